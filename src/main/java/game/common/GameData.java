package game.common;

/**
 * Sprite tables: nObjPos[type][action][frame] is a frame number, nFramePos[frame] that frame's
 * pieces, nArea the ImageUtil.img slot of each area. Null until a game loads them.
 */
public class GameData {
	public static int[][][] nObjPos;
	public static int[][] nFramePos;
	public static int[] nArea;
}
