package game.common;

import android.j2me.Graphics;

import java.util.Random;

public class Tools {
	private static final Random random = new Random();

	public static void println(String s) {
		System.out.println(s);
	}

	/**
	 * A random int from min to max, both included.
	 */
	public static int getRan(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}

	/**
	 * Draws each piece of the frame at (x, y): the image in the ImageUtil slot that its area
	 * names. Key-frame data (top two bits 10) is not a piece. Nothing is drawn before GameData is
	 * loaded.
	 */
	public static void drawSprite(Graphics g, int typeDataName, int action, int frame, int x, int y) {
		if (GameData.nObjPos == null) {
			return;
		}
		for (int piece : GameData.nFramePos[GameData.nObjPos[typeDataName][action][frame]]) {
			if ((piece >> 30) != -2) {
				g.drawImage(ImageUtil.img[GameData.nArea[(piece >> 13) & 0x1fff]], x, y, 0);
			}
		}
	}
}
