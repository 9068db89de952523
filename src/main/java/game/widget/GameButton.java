package game.widget;

import android.graphics.Paint;
import android.j2me.Graphics;
import android.j2me.Image;

import game.event.ActionEvent;
import game.event.ActionListener;

import java.util.Vector;

/**
 * A button drawn from one image; positions are in the 800x480 screen. It fires when a touch that
 * began on it ends on it.
 */
public class GameButton {
	private static final Paint PRESSED = new Paint();
	static {
		PRESSED.setColor(0x60000000);
	}
	private final Image img;
	private int x, y;
	private boolean pressed;
	private final Vector<ActionListener> listeners = new Vector<ActionListener>();

	public GameButton(Image img, String name, int id) {
		this.img = img;
	}

	public void setPotion(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void addActionListener(ActionListener listener) {
		listeners.add(listener);
	}

	/**
	 * A held button is drawn darker.
	 */
	public void paint(Graphics g) {
		g.drawImage(img, x, y, 0);
		if (pressed) {
			g.getGraphics().drawRect(x, y, x + img.getWidth(), y + img.getHeight(), PRESSED);
		}
	}

	private boolean contains(float px, float py) {
		return px >= x && px < x + img.getWidth() && py >= y && py < y + img.getHeight();
	}

	public void pointerPressed(float px, float py) {
		pressed = contains(px, py);
	}

	public void pointerDragged(float px, float py) {
		if (pressed && !contains(px, py)) {
			pressed = false;
		}
	}

	public void pointerReleased(float px, float py) {
		boolean fire = pressed && contains(px, py);
		pressed = false;
		if (fire) {
			ActionEvent e = new ActionEvent(this);
			for (ActionListener listener : listeners) {
				listener.actionPerformed(e);
			}
		}
	}
}
