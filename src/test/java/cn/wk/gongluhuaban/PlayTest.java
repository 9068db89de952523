package cn.wk.gongluhuaban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import java.security.Permission;

import game.common.ImageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A run played from the menu, by touches at the buttons' own positions and the Back key. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	GameDriver game = new GameDriver();

	/** Puts an obstacle or item of the given type where the runner is. */
	void meet(int type) {
		GamePanel.enemy_data.clear();
		GamePanel.enemy_data.add(new GameEnemy(50, GamePanel.role_y + 27, type, ImageUtil.enemy1, ImageUtil.enemy2,
				ImageUtil.enemy3, ImageUtil.jiasu, ImageUtil.shijian));
		game.frame();
	}

	/** NO on the time-up panel. */
	void endRun() {
		game.timeUp();
		game.tap(480, 290);
		game.frame();
		assertEquals(GameScreen.GOGAMEOVER, GameScreen.state);
	}

	@Test
	public void startOpensARunWithTheSavedClocks() throws Exception {
		game.launch().takeOver();
		GamePanel.colock_num = 4;
		GameMidlet.writeData();
		game.tap(310, 320);
		assertEquals(GameScreen.GOGAME, GameScreen.state);
		assertEquals(249, GamePanel.role_y);
		assertEquals(20, GamePanel.show_time);
		assertEquals(1, GamePanel.distace);
		assertEquals(4, GamePanel.colock_num);
		Bitmap shot = game.screenshot();
		assertEquals(0xffdc28a0, shot.getPixel(60, 300)); // runner, middle lane
		assertEquals(0xff6e6e6e, shot.getPixel(700, 200)); // road
		assertEquals(0xff78bef0, shot.getPixel(400, 100)); // scenery
	}

	@Test
	public void upAndDownMoveOneLanePerTapWithinTheRoad() throws Exception {
		game.startRun();
		int[] expected = { 194, 194, 249, 304, 304 };
		int[][] taps = { { 110, 420 }, { 110, 420 }, { 580, 420 }, { 580, 420 }, { 580, 420 } };
		for (int i = 0; i < taps.length; i++) {
			game.tap(taps[i][0], taps[i][1]);
			game.frames(3);
			assertEquals(expected[i], GamePanel.role_y);
		}
	}

	@Test
	public void theRoadScrollsAndSpeedRampsTo30() throws Exception {
		game.startRun();
		int road = GamePanel.game_road_x;
		for (int i = 0; i < 320; i++) {
			GamePanel.enemy_data.clear();
			game.frame();
		}
		assertEquals(30, GameScreen.speed_upDown);
		assertTrue(GamePanel.distace > 320);
		assertTrue(GamePanel.game_road_x != road);
		GamePanel.enemy_data.clear();
		game.frames(80);
		assertFalse(GamePanel.enemy_data.isEmpty());
	}

	@Test
	public void meetingObstaclesAndItems() throws Exception {
		game.startRun();
		GameScreen.speed_upDown = 30;
		meet(2);
		assertEquals(20, GameScreen.speed_upDown);
		assertTrue(GamePanel.enemy_data.isEmpty());
		meet(3);
		assertEquals(10, GameScreen.speed_upDown);
		meet(1);
		assertEquals(10, GameScreen.speed_upDown);

		meet(4);
		assertEquals(20, GameScreen.daoju_speed);
		GamePanel.enemy_data.clear();
		game.frames(20);
		assertEquals(0, GameScreen.daoju_speed);

		long time = GamePanel.count_time;
		meet(5);
		assertEquals(time + 3, GamePanel.count_time);
		assertTrue(GamePanel.isPlus_time);
		assertEquals(0xff1eaa3c, game.screenshot().getPixel(132, GamePanel.role_y + 2)); // "+3"
	}

	@Test
	public void anObstacleInAnotherLaneIsPassed() throws Exception {
		game.startRun();
		GamePanel.enemy_data.add(new GameEnemy(50, 337, 1, ImageUtil.enemy1, ImageUtil.enemy2, ImageUtil.enemy3,
				ImageUtil.jiasu, ImageUtil.shijian));
		game.frame();
		assertEquals(15, GameScreen.speed_upDown);
		assertEquals(1, GamePanel.enemy_data.size());
	}

	@Test
	public void timeUpSpendsAClockOrEndsTheRun() throws Exception {
		game.startRun();
		GamePanel.colock_num = 1;
		game.timeUp();
		assertTrue(GamePanel.isGamePause);
		int distance = GamePanel.distace;
		game.frames(5);
		assertEquals(distance, GamePanel.distace);

		// seven seconds or more in the panel, as the clock's second turns, are not counted against the run
		GamePanel.pauseStart_time = System.currentTimeMillis() / 1000 - 7;
		game.tap(230, 290);
		assertFalse(GamePanel.isGamePause);
		assertEquals(GamePanel.pause_end_time - GamePanel.pauseStart_time, GamePanel.pauseTime);
		assertTrue(GamePanel.pauseTime >= 7);
		assertEquals(25, GamePanel.count_time);
		assertEquals(0, GamePanel.colock_num);
		assertTrue(GameMidlet.readData());
		assertEquals(0, GamePanel.colock_num);

		endRun();
	}

	@Test
	public void gameOverRestartsOrGoesToTheMenu() throws Exception {
		game.startRun();
		game.frames(30);
		endRun();
		assertEquals(32, GamePanel.distace);
		Bitmap shot = game.screenshot();
		assertEquals(0xfffaf0d2, shot.getPixel(390, 195)); // the panel
		assertEquals(0xffffe600, shot.getPixel(376, 207)); // the distance's first digit, 3
		game.tap(480, 290);
		game.frame();
		assertEquals(GameScreen.GOGAME, GameScreen.state);
		assertEquals(2, GamePanel.distace);
		endRun();
		game.tap(230, 290);
		game.frame();
		assertEquals(GameScreen.GOMENU, GameScreen.state);
	}

	@Test
	public void backGoesToTheMenuThenAsksToExit() throws Exception {
		game.startRun();
		game.back();
		assertEquals(GameScreen.GOMENU, GameScreen.state);
		game.tap(310, 320);
		endRun();
		game.back();
		assertEquals(GameScreen.GOMENU, GameScreen.state);

		game.back();
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotNull(exit);
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		game.idle();
		assertFalse(exit.isShowing());
		game.frame();
		assertEquals(GameScreen.GOMENU, GameScreen.state);

		// 退出 ends the process, here where no process line names the package
		game.back();
		int[] exitStatus = { -1 };
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				exitStatus[0] = status;
				throw new SecurityException("exit");
			}
		});
		try {
			game.click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals(0, exitStatus[0]);
	}
}
