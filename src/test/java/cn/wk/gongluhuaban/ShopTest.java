package cn.wk.gongluhuaban;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import cn.cmgame.billing.api.GameInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The shop dialogs that GamePanel's buttons open through GameMidlet's handler, and the saves. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	GameDriver game = new GameDriver();

	@After
	public void unpaid() {
		GameInterface.setPaid(false);
	}

	void timeUpWithNoClocks() {
		GamePanel.colock_num = 0;
		game.timeUp();
		game.tap(230, 290);
	}

	AlertDialog openShop() {
		game.tap(620, 60);
		assertTrue(GamePanel.isGamePause);
		return game.dialog("购买时钟");
	}

	/** Leaves the shop by a button after six seconds in it: the run resumes and does not count them,
	 * whatever second the click lands in. */
	void leaveAfterSixSeconds(AlertDialog shop, int button) {
		long paused = GamePanel.pauseTime;
		GamePanel.pauseStart_time = System.currentTimeMillis() / 1000 - 6;
		game.click(shop, button);
		assertFalse(GamePanel.isGamePause);
		assertEquals(paused + GamePanel.pause_end_time - GamePanel.pauseStart_time, GamePanel.pauseTime);
		assertTrue(GamePanel.pause_end_time - GamePanel.pauseStart_time >= 6);
	}

	@Test
	public void noClocksLeftOffersTheShopOrEndsTheRun() throws Exception {
		game.startRun();
		timeUpWithNoClocks();
		game.click(game.dialog("时钟不足"), BUTTON_NEGATIVE);
		game.frame();
		assertEquals(GameScreen.GOGAMEOVER, GameScreen.state);

		game.tap(480, 290);
		game.frame();
		timeUpWithNoClocks();
		game.click(game.dialog("时钟不足"), BUTTON_POSITIVE);
		AlertDialog shop = game.dialog("购买时钟");
		assertEquals(9, shadowOf(shop).getItems().length);
		game.click(shop, BUTTON_POSITIVE);
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
		game.frame();
		assertEquals(GameScreen.GOGAMEOVER, GameScreen.state);
	}

	@Test
	public void paidClocksAreCreditedAndSaved() throws Exception {
		game.startRun();
		int[] clocks = { 1, 3, 7, 12, 17, 22, 27, 50, 85 };
		int total = 0;
		GameInterface.setPaid(true);
		for (int row = 0; row < clocks.length; row++) {
			AlertDialog shop = openShop();
			shadowOf(shop).clickOnItem(row);
			leaveAfterSixSeconds(shop, BUTTON_POSITIVE);
			total += clocks[row];
			assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
			assertEquals(total, GamePanel.colock_num);
		}
		GamePanel.colock_num = 0;
		GameMidlet.readData();
		assertEquals(total, GamePanel.colock_num);
	}

	@Test
	public void anUnpaidOrCancelledPurchaseResumesTheRun() throws Exception {
		game.startRun();
		AlertDialog shop = openShop();
		shadowOf(shop).clickOnItem(2);
		leaveAfterSixSeconds(shop, BUTTON_POSITIVE);
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
		assertEquals(0, GamePanel.colock_num);

		leaveAfterSixSeconds(openShop(), BUTTON_NEGATIVE);
	}

	@Test
	public void theGiftPackIsBoughtOnce() throws Exception {
		game.startRun();
		game.tap(370, 420);
		game.click(game.dialog("首次登陆礼包"), BUTTON_NEGATIVE);
		assertFalse(GamePanel.isGamePause);
		game.tap(370, 420);
		game.click(game.dialog("首次登陆礼包"), BUTTON_POSITIVE);
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
		assertFalse(GamePanel.isGamePause);
		assertEquals(0, GamePanel.colock_num);

		GameInterface.setPaid(true);
		game.tap(370, 420);
		game.click(game.dialog("首次登陆礼包"), BUTTON_POSITIVE);
		assertEquals(2, GamePanel.colock_num);
		assertTrue(GamePanel.isbuy_libao);
		assertFalse(GamePanel.isGamePause);
		assertEquals(0xff6e6e6e, game.screenshot().getPixel(370, 420)); // road where the button was
		game.tap(370, 420);
		assertFalse(GamePanel.isGamePause);
	}

	@Test
	public void savesAreReadBackByTheNextRun() throws Exception {
		GameInterface.setPaid(true);
		game.startRun();
		game.tap(370, 420);
		game.click(game.dialog("首次登陆礼包"), BUTTON_POSITIVE);
		AlertDialog shop = openShop();
		shadowOf(shop).clickOnItem(1);
		game.click(shop, BUTTON_POSITIVE);
		assertEquals(5, GamePanel.colock_num);

		game.controller.pause().stop().destroy();
		game.startRun();
		assertEquals(5, GamePanel.colock_num);
		assertTrue(GamePanel.isbuy_libao);
	}
}
