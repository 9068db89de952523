package android.j2me;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Drawing on the Canvas of the frame being painted. The newest Graphics is that frame, which the
 * static drawClipBitmapNum draws on.
 */
public class Graphics {
	private static Graphics current;
	private final Canvas canvas;
	private final Paint paint = new Paint();

	public Graphics(Canvas canvas) {
		this.canvas = canvas;
		current = this;
	}

	public Canvas getGraphics() {
		return canvas;
	}

	public void drawColor(int argb) {
		canvas.drawColor(argb);
	}

	/**
	 * Anchor 0 puts the image's top left at (x, y).
	 */
	public void drawImage(Image img, int x, int y, int anchor) {
		canvas.drawBitmap(img.bitmap, x, y, paint);
	}

	/**
	 * Draws the decimal digits of num from a strip of ten w x h cells (0 to 9, left to right), the
	 * first at (x, y) and each next one w further right.
	 */
	public static void drawClipBitmapNum(Image bitmap, int num, int align, int x, int y, int direction, int w,
			int h, int atomWidth) {
		Canvas canvas = current.canvas;
		String digits = String.valueOf(num);
		for (int i = 0; i < digits.length(); i++) {
			int left = x + i * w;
			canvas.save();
			canvas.clipRect(left, y, left + w, y + h);
			canvas.drawBitmap(bitmap.bitmap, left - (digits.charAt(i) - '0') * w, y, current.paint);
			canvas.restore();
		}
	}
}
