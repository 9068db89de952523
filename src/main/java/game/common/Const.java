package game.common;

public final class Const {
	/** The 800x480 screen that every position in the game is given in. */
	public static final int SCREEN_WIDTH = 800;
	public static final int SCREEN_HEIGHT = 480;
}
