package game.common;

import java.util.HashSet;
import java.util.Set;

/**
 * Which keys are down, and which went down in the current frame.
 */
public final class Key {
	private static final Set<Integer> down = new HashSet<Integer>();
	private static final Set<Integer> pressedThisFrame = new HashSet<Integer>();

	public static synchronized void keyPressed(int keyCode) {
		down.add(keyCode);
		pressedThisFrame.add(keyCode);
	}

	public static synchronized void keyReleased(int keyCode) {
		down.remove(keyCode);
	}

	/**
	 * Closes a frame: keys pressed in it are no longer new.
	 */
	public static synchronized void updateKey() {
		pressedThisFrame.clear();
	}
}
