package android.j2me;

import android.graphics.Bitmap;

/**
 * A picture the game draws: wraps one Bitmap.
 */
public class Image {
	Bitmap bitmap;

	private Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * Gives null for a bitmap that could not be decoded, so ImageUtil.loadImage can report it.
	 */
	public static Image creatImage(Bitmap bitmap) {
		return bitmap == null ? null : new Image(bitmap);
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	public void recycle() {
		bitmap.recycle();
	}
}
