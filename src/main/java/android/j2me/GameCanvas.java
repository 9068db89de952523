package android.j2me;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The game's view. repaint(), called from the game thread, paints a frame into a bitmap that the
 * view then puts on the screen.
 */
public abstract class GameCanvas extends View {
	private final Activity activity;
	private final Object frameLock = new Object();
	private Bitmap frame;

	public GameCanvas(Activity activity) {
		super(activity);
		this.activity = activity;
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public void setFullScreenMode(boolean mode) {
		if (mode) {
			activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	public void start() {
	}

	public void stop() {
	}

	protected void showNotify() {
	}

	protected void hideNotify() {
	}

	public void keyPressed(int keyCode) {
	}

	public void keyReleased(int keyCode) {
	}

	public void pointerPressed(float x, float y) {
	}

	public void pointerDragged(float x, float y) {
	}

	public void pointerReleased(float x, float y) {
	}

	public abstract void paint(Graphics g);

	public void repaint() {
		if (getWidth() == 0 || getHeight() == 0) {
			return;
		}
		synchronized (frameLock) {
			if (frame == null || frame.getWidth() != getWidth() || frame.getHeight() != getHeight()) {
				frame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
			}
			paint(new Graphics(new Canvas(frame)));
		}
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		synchronized (frameLock) {
			if (frame != null) {
				canvas.drawBitmap(frame, 0, 0, null);
			}
		}
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (visibility == VISIBLE) {
			start();
		} else {
			stop();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			pointerPressed(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			pointerDragged(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_UP:
			pointerReleased(event.getX(), event.getY());
			break;
		}
		return true;
	}

	/**
	 * Keys not handled here, Back among them, go on to the activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		keyPressed(keyCode);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		keyReleased(keyCode);
		return super.onKeyUp(keyCode, event);
	}
}
