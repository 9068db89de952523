package android.j2me;

/**
 * Puts a GameCanvas on the MIDlet's screen.
 */
public class Display {
	private final MIDlet midlet;

	private Display(MIDlet midlet) {
		this.midlet = midlet;
	}

	public static Display getDisplay(MIDlet midlet) {
		return new Display(midlet);
	}

	public void setCurrent(GameCanvas canvas) {
		midlet.setContentView(canvas);
		canvas.requestFocus();
	}
}
