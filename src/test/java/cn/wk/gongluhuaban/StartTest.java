package cn.wk.gongluhuaban;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: GameMidlet launched by the host, its own loop run until the main menu is up. What the
 * screen then shows is saved to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startsToTheMainMenu() throws Exception {
		GameDriver game = new GameDriver().launch();
		long deadline = System.currentTimeMillis() + 10000;
		while (GameScreen.state != GameScreen.GOMENU && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
		}
		Thread.sleep(200);
		assertEquals(GameScreen.GOMENU, GameScreen.state);
		Bitmap shot = game.screenshot();
		GameScreen.isRuning = false;
		GameScreen.runner.join();
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertEquals(800, shot.getWidth());
		// the START button's orange inside its frame, on the menu's blue
		assertEquals(0xffe67814, shot.getPixel(310, 341));
		assertEquals(0xff285aa0, shot.getPixel(100, 100));
	}
}
