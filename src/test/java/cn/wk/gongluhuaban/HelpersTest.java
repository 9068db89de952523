package cn.wk.gongluhuaban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.j2me.GameRecord;
import android.j2me.Graphics;
import android.os.Vibrator;
import android.view.Window;

import game.common.GameData;
import game.common.ImageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Music, settings, screen helpers, image slots, sprite effects and the small helpers. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	GameDriver game = new GameDriver();

	@Test
	public void backgroundMusicLoopsWhileShownWhenTheSettingsAllow() throws Exception {
		game.launch().takeOver();
		assertTrue(GameScreen.backPlayer.isPlaying());
		assertTrue(GameScreen.backPlayer.isLooping());
		game.controller.pause();
		assertFalse(GameScreen.backPlayer.isPlaying());
		game.controller.resume();
		assertTrue(GameScreen.backPlayer.isPlaying());

		game.controller.pause();
		GameScreen.record.isBackPlayerMusic = false;
		GameScreen.record.writeSoundSet();
		game.controller.resume();
		assertFalse(GameScreen.backPlayer.isPlaying());
	}

	@Test
	public void settingsAndFlagsOutliveTheirRecord() throws Exception {
		game.launch().takeOver();
		GameRecord record = new GameRecord(game.screen);
		record.readSoundSet();
		assertTrue(record.isBackPlayerMusic);
		assertFalse(record.isStopMusic);
		record.isBackPlayerMusic = false;
		record.isStopMusic = true;
		record.writeSoundSet();
		GameRecord next = new GameRecord(game.screen);
		next.readSoundSet();
		assertFalse(next.isBackPlayerMusic);
		assertTrue(next.isStopMusic);

		GameRecord.setIsTB(true);
		GameRecord.writeIsTB();
		GameRecord.setIsTB(false);
		GameRecord.readIsTB();
		assertTrue(GameRecord.getIsTB());

		game.screen.writeZiDongDL(true);
		assertTrue(game.midlet.getSharedPreferences("zidong", 0).getBoolean("isZidong", false));
	}

	@Test
	public void vibratorAndBrightness() throws Exception {
		game.launch().takeOver();
		Vibrator vibrator = game.midlet.getSystemService(Vibrator.class);
		GameScreen.isVibrator = true;
		GameScreen.startVibrator();
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
		GameScreen.closeVibrator();
		assertFalse(shadowOf(vibrator).isVibrating());
		GameScreen.isVibrator = false;
		GameScreen.startVibrator();
		assertFalse(shadowOf(vibrator).isVibrating());

		GameScreen.setBrightness(0.1f);
		assertEquals(0.2f, game.midlet.getWindow().getAttributes().screenBrightness, 0.001f);
		GameScreen.setBrightness(0.7f);
		assertEquals(0.7f, game.midlet.getWindow().getAttributes().screenBrightness, 0.001f);
		Dialog dialog = new Dialog(game.midlet);
		GameScreen.setBrightnessDialog(dialog, 0f);
		assertEquals(0.2f, dialog.getWindow().getAttributes().screenBrightness, 0.001f);
	}

	@Test
	public void imageSlotsAreQueuedLoadedCountedAndFreed() throws Exception {
		game.launch().takeOver();
		ImageUtil loader = new ImageUtil();
		loader.destroy();
		int role = ImageUtil.getImage("role.png");
		assertEquals(role, ImageUtil.getImage("role"));
		assertEquals(1, ImageUtil.loadListLen);
		loader.loadResource(1);
		assertEquals(80, ImageUtil.img[role].getWidth());
		assertEquals(0, ImageUtil.loadListLen);

		ImageUtil.deleteImage("role");
		assertEquals(0, ImageUtil.releaseListLen);
		ImageUtil.deleteImage("role");
		assertEquals(1, ImageUtil.releaseListLen);
		loader.loadResource(0);
		assertNull(ImageUtil.img[role]);
		assertEquals(role, ImageUtil.getImage("enemy1"));
		assertEquals(1, ImageUtil.imgNum);
	}

	@Test
	public void spriteEffectsStepAndDrawTheirFrames() throws Exception {
		game.launch().takeOver();
		PDKEffect effect = new PDKEffect(4, 0, 2, 10, 20);
		Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		Graphics g = new Graphics(new Canvas(bitmap));
		GameData.nObjPos = null;
		effect.update();
		effect.draw(g);
		assertEquals(0, bitmap.getPixel(20, 30));

		ImageUtil.img[7] = ImageUtil.loadImage("role", 0);
		GameData.nArea = new int[] { 0, 7 };
		GameData.nFramePos = new int[][] { { 1 << 13 }, { 1 << 13, 0x80000000 } };
		GameData.nObjPos = new int[][][] { { { 0, 1 } } };
		effect.draw(g);
		assertEquals(0xffdc28a0, bitmap.getPixel(20, 30));
		effect.update();
		assertEquals(1, effect.curFrame);
		assertEquals(0x80000000, effect.getKeyFrameData());
		effect.update();
		assertEquals(0, effect.state);

		PDKEffect looping = new PDKEffect(1, 0, 2, 0, 0);
		looping.update();
		looping.update();
		assertEquals(0, looping.curFrame);
		assertEquals(2, looping.state);
		GameData.nObjPos = null;
	}

	@Test
	public void smallHelpers() throws Exception {
		game.launch().takeOver();
		game.midlet.openBrowser();
		Intent intent = shadowOf(game.midlet).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://g.10086.cn", intent.getDataString());

		MyDialog dialog = new MyDialog(game.midlet, android.R.style.Theme_Dialog);
		boolean[] cancelled = { false };
		dialog.setOnCancelListener(d -> cancelled[0] = true);
		dialog.show();
		assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		new Close(dialog).onClick(null);
		game.idle();
		assertTrue(cancelled[0]);
		assertFalse(dialog.isShowing());

		assertEquals(0, DataUtil.getSex(13));
		assertEquals(1, DataUtil.getSex(14));
		assertEquals(1, DataUtil.getSex(27));
		assertEquals(0, DataUtil.getSex(21));
		assertEquals(0, DataUtil.getSex(99));
		DataUtil.putPoint(new String[] { "a", "b" }, new int[][] { DataUtil.menuPoint[0], DataUtil.menuPoint[1] });
		DataUtil.putPoint(new String[] { "c" }, new int[][] { DataUtil.roleSelectPoint[0] });
		assertEquals(1, DataUtil.pointHashtable.size());
		assertSame(DataUtil.roleSelectPoint[0], DataUtil.pointHashtable.get("c"));
	}
}
