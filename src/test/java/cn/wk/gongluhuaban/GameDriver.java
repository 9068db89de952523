package cn.wk.gongluhuaban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts GameMidlet as a device would and drives it as a player does. The game's statics outlive
 * an activity in one test JVM, as they never do in a new process, so launch puts them back first.
 */
class GameDriver {
	ActivityController<GameMidlet> controller;
	GameMidlet midlet;
	GameScreen screen;

	GameDriver launch() {
		GameScreen.isResLoad = false;
		GameScreen.state = -1;
		GameScreen.nextState = -2;
		GamePanel.isbuy_libao = false;
		GameScreen.backPlayer = null;
		// the host's part: Robolectric's MediaPlayer plays what it is told about
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://cn.wk.gongluhuaban/"
				+ R.raw.opening_sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(GameMidlet.class).setup();
		midlet = controller.get();
		screen = midlet.canvas;
		return this;
	}

	/** Stops the game's own thread, so that a test runs the frames itself. */
	GameDriver takeOver() throws InterruptedException {
		GameScreen.isRuning = false;
		GameScreen.runner.join();
		return frame();
	}

	/** START on the menu. */
	GameDriver startRun() throws InterruptedException {
		launch().takeOver();
		assertEquals(GameScreen.GOMENU, GameScreen.state);
		tap(310, 320);
		assertEquals(GameScreen.GOGAME, GameScreen.state);
		return this;
	}

	/** Lets the run's time run out: the time-up panel shows. */
	void timeUp() {
		GamePanel.game_startTime -= GamePanel.show_time;
		frame();
		assertTrue(GamePanel.isShow_getTime);
	}

	/** One frame, as GameScreen.run makes it. */
	GameDriver frame() {
		screen.destroy();
		screen.init();
		screen.update();
		screen.repaint();
		return this;
	}

	GameDriver frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
		return this;
	}

	GameDriver tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle();
		return frame();
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		screen.dispatchTouchEvent(event);
		event.recycle();
	}

	void back() {
		midlet.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		midlet.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	/** The newest dialog, once the handler has opened it; asserts its title. */
	AlertDialog dialog(String title) {
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	/** Clicks a dialog's button and lets the billing answer come. */
	void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
		frame();
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the screen shows. */
	Bitmap screenshot() {
		idle();
		View root = midlet.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		return shot;
	}
}
