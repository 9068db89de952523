/*
 * Runs the game loop on its own thread: each frame, run() calls destroy, init, update and repaint
 * while holding the canvas lock, then yields until DataUtil.delayTime has passed since the frame
 * began. A screen change is requested by writing nextState; init() runs the matching GamePanel
 * initializer once and copies nextState into state. state then decides how touches, updates and
 * painting are routed to GamePanel. Touches are divided by scalx/scaly and painting is scaled by
 * the same factors, so GamePanel works in base-resolution coordinates. In GOGAME, gameUpdate
 * advances the scrolling, speed, spawning, lane moves, collisions and countdown kept in static
 * fields shared with GamePanel, and resetGame restores their starting values.
 */
package cn.wk.gongluhuaban;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.j2me.GameCanvas;
import android.j2me.GameRecord;
import android.j2me.Graphics;
import android.j2me.Image;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import game.common.Const;
import game.common.ImageUtil;
import game.common.Key;
import game.common.TextView;

import java.util.Random;

public class GameScreen extends GameCanvas implements Runnable {

	public static GameMidlet mid;
	public static boolean isRuning;
	public static boolean isPause;
	/**
	 * Starts below every screen id, so paint only fills black and the touch switches match nothing
	 * until init copies in a real nextState.
	 */
	public static int state = -1;
	public static int nextState = -2;
	public static int lasState = -3;

	public static final int MENU = 0;
	public static final int GAMEMAIN = 1;
	public static final int MENU_TITLE = 2;
	public static final int REGISTER = 3;
	public static final int ROOM = 5;
	public static final int LINEUP = 6;
	public static final int LOADING = 7;
	public static final int HELP = 8;
	public static final int GAMESET = 9;
	public static final int FILLMONEY = 10;
	public static final int FILES = 11;// 个人档案
	public static final int ROLESELECT = 12;
	public static final int AREASELECT = 13;
	public static final int STATE_GUT = 14;
	public static final int BANK = 15;
	public static final int ACCOUNT = 16;
	public static final int MOSHI = 17;// 模式选择
	public static final int LOTTERY = 18;// 抽奖
	/**
	 * Only GOGAME, GOMENU and GOGAMEOVER are matched by the switches in this class.
	 */
	public static final int GOGAME = 55;
	public static final int GOMENU = 66;
	public static final int GOGAMEOVER = 77;
	public static Thread runner;
	public static GameRecord record;
	/**
	 * Guards start(), so resources, music and the frame thread are set up only on the first call.
	 */
	public static boolean isResLoad;
	public static String netType = "";
	public static boolean isVibrator = true;
	public static MediaPlayer backPlayer;
	public static TextView textView;
	public static TextView textView1;
	public static String testString = "";

	public static DisplayMetrics dm;
	public static int mseWaitTime;
	public static boolean isPauseUpadeMsg;
	/**
	 * Ratio of real pixels to the base size; for example, a screen twice the base width gives
	 * scalx 2.0, so a touch at x 1000 maps to 500.
	 */
	public static float scalx, scaly;
	public static int height;
	public static int width;
	public static Vibrator vibrator;
	public static int x;
	public static int y;

	/**
	 * Fills the display metrics from the activity's window manager and derives the scale factors
	 * that every pointer and paint method depends on.
	 */
	public GameScreen(GameMidlet game) {
		super(game);
		setFullScreenMode(true);
		GameScreen.mid = game;
		record = new GameRecord(this);
		dm = new DisplayMetrics();
		mid.getWindowManager().getDefaultDisplay().getMetrics(dm);
		width = dm.widthPixels;
		height = dm.heightPixels;
		// 以 800x480 为基准计算缩放比例
		scalx = ((float) dm.widthPixels) / GameMidlet.BasicW;
		scaly = ((float) dm.heightPixels) / GameMidlet.BasicH;
	}

	
	public void initRousource() {
		textView = new TextView();
		textView1 = new TextView();
		creatBuffer();
		isRuning = true;
		isPause = false;
		runner = new Thread(this);
		// Set before the thread starts, so the first frame's init already sees GOMENU and builds
		// the menu.
		nextState = GOMENU;

		runner.start();
	}

	@Override
	public void start() {
		isRuning = true;
		isPause = false;
		// Later calls, such as on resume, only clear the pause flag and do not start a second loop
		// thread.
		if (!isResLoad) {
			isResLoad = true;
			initRousource();
			playerBackMusic();
		}
	}

	public void readPass() {

	}

	public void writePass(boolean isSave) {
	}

	public void readName() {
	}

	public void writeName(boolean isSave) {
	}

	public void writeZiDongDL(boolean isSave) {
		// Stored in the private preference file "zidong"; commit writes it synchronously.
		SharedPreferences user = mid.getSharedPreferences("zidong", 0);
		SharedPreferences.Editor edit = user.edit();
		edit.putBoolean("isZidong", isSave);
		edit.commit();
	}

	public void readLoginType() {
	}

	public void writeLoginType() {

	}

	@Override
	public void stop() {
		// The run loop keeps going but skips all frame work until start clears this flag.
		isPause = true;
	}

	protected void hideNotify() {
		stopBackMusic();
		closeVibrator();
	}

	public static void closeVibrator() {
		if (vibrator != null) {
			// Dropping the handle lets the next startVibrator call vibrate again.
			vibrator.cancel();
			vibrator = null;
		}
	}

	public static void startVibrator() {
		if (isVibrator) {
			// The handle is kept after vibrating for 100 ms, so further calls do nothing until
			// closeVibrator clears it.
			if (vibrator == null) {
				vibrator = (Vibrator) mid.getSystemService("vibrator");
				vibrator.vibrate(100);
			}
		}
	}

	public static void setBrightness(Float f) {
		// Brightness below 0.2 is raised to 0.2; for example, 0.05 becomes 0.2, while 0.5 is used
		// as given.
		if (f < 0.2) {
			f = 0.2f;
		}
		WindowManager.LayoutParams lp = mid.getWindow().getAttributes();
		lp.screenBrightness = f;
		mid.getWindow().setAttributes(lp);
	}

	public static void setBrightnessDialog(Dialog dialog, Float f) {
		// Same 0.2 floor as setBrightness, applied to the dialog's own window instead of the
		// activity's.
		if (f < 0.2) {
			f = 0.2f;
		}
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.screenBrightness = f;
		dialog.getWindow().setAttributes(lp);
	}

	protected void showNotify() {
		playerBackMusic();
	}

	public void creatBuffer() {

	}
 
	/**
	 * Plays the looping background tune when the sound settings allow it; the player is made once.
	 */
	public void playerBackMusic() {
		// Reloads the sound setting on each call, so a changed setting takes effect the next time
		// music is resumed.
		record.readSoundSet();
		if (record.isBackPlayerMusic) {
			// The player is kept after the first creation; stopBackMusic only pauses it, so
			// start() here resumes the same looping track.
			if (backPlayer == null) {
				backPlayer = MediaPlayer.create(mid, R.raw.opening_sound);
				backPlayer.setLooping(true);
			}
			backPlayer.start();
		}
	}

	public void stopBackMusic() {
		if (backPlayer != null && backPlayer.isPlaying()) {
			backPlayer.pause();
		}
	}

	public void keyPressed(int keyCode) {
		// Only records the key in Key's static state; update() advances that state through
		// Key.updateKey once per frame.
		Key.keyPressed(keyCode);

	}

	public void keyReleased(int keyCode) {
		Key.keyReleased(keyCode);

	}

	@Override
	public void pointerPressed(float x, float y) {
		// Converts the raw touch to base coordinates (scalx 2.0 turns 640 into 320); touches in
		// any state other than the three below are dropped.
		x = x / scalx;
		y = y / scaly;
		switch (state) {
		case GOMENU:
			GamePanel.menuPointerPressed(x, y);
			break;
		case GOGAME:
			GamePanel.GamePointerPressed(x, y);
			break;
		case GOGAMEOVER:
			GamePanel.OverPointerPressed(x, y);
			break;
		}
	}

	@Override
	public void pointerDragged(float x, float y) {
		x = x / scalx;
		y = y / scaly;
		switch (state) {
		case GOMENU:
			GamePanel.menuPointerDrag(x, y);
			break;
		case GOGAME:
			GamePanel.GamePointerDrag(x, y);
			break;
		case GOGAMEOVER:
			GamePanel.OverPointerDrag(x, y);
			break;
		}

	}

	@Override
	public void pointerReleased(float x, float y) {
		x = x / scalx;
		y = y / scaly;

		switch (state) {
		case GOMENU:
			GamePanel.menuPointerReleased(x, y);
			break;
		case GOGAME:
			GamePanel.GamePointerReleased(x, y);
			break;
		case GOGAMEOVER:
			GamePanel.OverPointerReleased(x, y);
			break;
		}

	}

	public void init() {
		// Acts only when a change is pending; the new screen is initialized before state switches,
		// and lasState keeps the one being left.
		if (state != nextState) {
			switch (nextState) {
			case GOMENU:
				GamePanel.initMenu();
				break;
			case GOGAME:
				GamePanel.initGame();
				break;
			case GOGAMEOVER:
				GamePanel.initGameOver();
				break;
			}
			lasState = state;
			state = nextState;
		}
	}

	/**
	 * Y positions of the three rows where items and obstacles spawn.
	 */
	int[] show_daoju_Y = { 290, 347, 240 };
	int[] show_enemy_Y = { 221, 280, 337 };
	Image[] enemy_pic = { ImageUtil.enemy1, ImageUtil.enemy2, ImageUtil.enemy3 };
	Image[] daoju_pic = { ImageUtil.jiasu, ImageUtil.shijian };
	static int enemy_flush_time = 0;
	static int daoju_flush_time = 0;
	/**
	 * Base scroll speed in pixels per frame; it starts at 15, climbs to 30 and is cut when an
	 * obstacle is hit.
	 */
	static int speed_upDown = 15;
	static int speed_index = 0;
	/**
	 * Extra scroll speed from the speed item; it decays back to 0.
	 */
	static int daoju_speed = 0;
	static boolean isdoSpeed = true;
	static boolean isDodaoju_speedDwon = false;
	/**
	 * Counts the frames during which GamePanel.isPlus_time stays set.
	 */
	static int puls3 = 0;

	/**
	 * 游戏运行逻辑
	 */
	public void gameUpdate() {
		// **************************** 公路花伴状态逻辑处理 ***************************/
		GamePanel.distace += speed_upDown / 10;
		// The time-bonus flag is cleared after 10 frames.
		if (GamePanel.isPlus_time) {
			puls3++;
			if (puls3 >= 10) {
				puls3 = 0;
				GamePanel.isPlus_time = false;
			}
		}

		// Speed rises by 1 every 20 frames and stops at 30; from 15 that takes 15 steps, or 300
		// frames.
		if (isdoSpeed) {
			speed_index++;
			if (speed_index % 20 == 0) {
				speed_upDown++;
				if (speed_upDown >= 30) {
					speed_upDown = 30;
					isdoSpeed = false;
				}
			}
		}
		// The item boost of 20 drops by 1 per frame, so it lasts 20 frames.
		if (isDodaoju_speedDwon) {
			daoju_speed -= 1;
			if (daoju_speed <= 0) {
				daoju_speed = 0;
				isDodaoju_speedDwon = false;
			}
		}

		enemy_flush_time++;
		daoju_flush_time++;
		// An obstacle (image index 1 to 3) spawns every 40 frames on a random enemy row; every 80
		// frames an item (index 4 or 5) also spawns 150 px further right.
		if (enemy_flush_time % 40 == 0) {
			GamePanel.enemy_data.add(new GameEnemy(Const.SCREEN_WIDTH, show_enemy_Y[new Random().nextInt(3)],
					new Random().nextInt(3) + 1, ImageUtil.enemy1, ImageUtil.enemy2, ImageUtil.enemy3, ImageUtil.jiasu, ImageUtil.shijian));
		}
		if (daoju_flush_time % 80 == 0) {
			GamePanel.enemy_data.add(new GameEnemy(Const.SCREEN_WIDTH + 150, show_daoju_Y[new Random().nextInt(3)], new Random()
					.nextInt(2) + 4, ImageUtil.enemy1, ImageUtil.enemy2, ImageUtil.enemy3, ImageUtil.jiasu, ImageUtil.shijian));
		}
		// Background copies move a fixed 2 px per frame whatever the speed; a copy that passes
		// -SCREEN_WIDTH jumps back to SCREEN_WIDTH.
		GamePanel.game_bg_x1 -= 2;
		GamePanel.game_bg_x -= 2;
		if (GamePanel.game_bg_x1 < -Const.SCREEN_WIDTH) {
			GamePanel.game_bg_x1 = Const.SCREEN_WIDTH;
		}
		if (GamePanel.game_bg_x < -Const.SCREEN_WIDTH) {
			GamePanel.game_bg_x = Const.SCREEN_WIDTH;
		}

		// The road moves at base plus boost speed; on wrapping it is placed one step left of
		// SCREEN_WIDTH.
		GamePanel.game_road_x -= speed_upDown + daoju_speed;
		GamePanel.game_road_x1 -= speed_upDown + daoju_speed;
		if (GamePanel.game_road_x < -Const.SCREEN_WIDTH) {
			GamePanel.game_road_x = Const.SCREEN_WIDTH - (speed_upDown + daoju_speed);
		}
		if (GamePanel.game_road_x1 < -Const.SCREEN_WIDTH) {
			GamePanel.game_road_x1 = Const.SCREEN_WIDTH - (speed_upDown + daoju_speed);

		}

		// ********************************* 人物移动 *******************************//
		// 向上移动
		if (GamePanel.isdo_up) {
			// Moving up steps 20 px per frame and snaps to the next row at 249 or 194; from 304 it
			// takes 284, 264, then 244, which is clamped to 249.
			if (GamePanel.role_y <= (194)) {
				GamePanel.role_y = 194;
				GamePanel.isdo_up = false;
			} else if (GamePanel.role_y <= 249 && GamePanel.role_y > 194) {
				GamePanel.role_y -= 20;
				if (GamePanel.role_y <= 194) {
					GamePanel.role_y = 194;
					GamePanel.isdo_up = false;
				}
			} else if (GamePanel.role_y <= 304 && GamePanel.role_y > 249) {
				GamePanel.role_y -= 20;
				if (GamePanel.role_y <= 249) {
					GamePanel.role_y = 249;
					GamePanel.isdo_up = false;
				}
			}
		}
		// 向下移动
		if (GamePanel.isdo_down) {
			// Moving down mirrors moving up; from 194 it takes 214, 234, then 254, which is
			// clamped to 249, and from 249 it ends clamped at 304.
			if (GamePanel.role_y >= (194) && GamePanel.role_y < 249) {
				GamePanel.role_y += 20;
				if (GamePanel.role_y >= 249) {
					GamePanel.role_y = 249;
					GamePanel.isdo_down = false;
				}
			} else if (GamePanel.role_y >= 249 && GamePanel.role_y <= 304) {
				GamePanel.role_y += 20;
				if (GamePanel.role_y >= 304) {
					GamePanel.role_y = 304;
					GamePanel.isdo_down = false;

				}

			} else if (GamePanel.role_y >= 304) {
				GamePanel.role_y = 304;
				GamePanel.isdo_down = false;
			}
		}
		// 运行障碍物的移动
		if (GamePanel.enemy_data.size() > 0) {
			for (int i = 0; i < GamePanel.enemy_data.size(); i++) {
				// Every spawned object moves by the same combined speed as the road.
				GamePanel.enemy_data.get(i).updata(speed_upDown + daoju_speed);
			}
		}
		// 移除移出屏幕的障碍物
		if (GamePanel.enemy_data.size() > 0) {
			for (int i = 0; i < GamePanel.enemy_data.size(); i++) {

				// Objects further left than -100 are dropped from the list.
				if (GamePanel.enemy_data.get(i).getX() < -(100)) {
					GamePanel.enemy_data.remove(i);
				}
			}
		}
		// 障碍物、道具与人物的碰撞
		if (GamePanel.enemy_data.size() > 0) {
			for (int i = 0; i < GamePanel.enemy_data.size(); i++) {
				// The player's hit box sits at x 50 and y role_y+50, as wide as the role image and
				// 40 px tall.
				if (GamePanel.enemy_data.get(i).isCollsion(50, GamePanel.role_y + 50, ImageUtil.game_role_img.getWidth(), 40)) {
					switch (GamePanel.enemy_data.get(i).getimg_index()) {
					case 1:
					case 2:
					case 3:
						// An obstacle cuts speed by 10 with a floor of 10 (25 becomes 15, while 18
						// or 20 becomes 10), restarts acceleration and is removed.
						if (speed_upDown > 20) {
							speed_upDown -= 10;
						} else {
							speed_upDown = 10;
						}
						isdoSpeed = true;
						GamePanel.enemy_data.remove(i);
						break;
					case 4:
						// The speed item sets a boost of 20 and starts its per-frame decay.
						daoju_speed = 20;
						isDodaoju_speedDwon = true;
						break;
					case 5:

						// The time item adds 3 seconds to the countdown and turns on the bonus
						// flag.
						GamePanel.isPlus_time = true;
						GamePanel.count_time += 3;
						GamePanel.enemy_data.remove(i);
						break;
					}
				}
			}
		}

		GamePanel.game_doingTime = System.currentTimeMillis() / 1000;
		// Remaining seconds are count_time minus elapsed time plus paused time; for example, 20 −
		// 12 + 0 gives 8. At 0 or below, the game pauses and records when the pause began.
		GamePanel.show_time = (int) (GamePanel.count_time - (GamePanel.game_doingTime - GamePanel.game_startTime) + GamePanel.pauseTime);
		if (GamePanel.show_time <= 0) {
			GamePanel.isShow_getTime = true;
			GamePanel.isGamePause = true;
			GamePanel.takeway_time1 = 0;
			GamePanel.takeway_time = 0;
			GamePanel.pauseStart_time = System.currentTimeMillis() / 1000;
		}
	}

	/** 重置游戏 */
	public static void resetGame() {
		// Restores speeds, timers (countdown 20), scroll offsets, the middle row 249 and an empty
		// object list before a new run.
		enemy_flush_time = 0;
		daoju_flush_time = 0;
		speed_upDown = 15;
		speed_index = 0;
		daoju_speed = 0;
		isdoSpeed = true;
		isDodaoju_speedDwon = false;
		puls3 = 0;

		GamePanel.takeway_time = 9;
		GamePanel.takeway_time1 = 0;
		GamePanel.takeway_time_index = 0;
		GamePanel.show_time = 0;
		GamePanel.isDoMainGame = true;
		GamePanel.isGamePause = false;
		GamePanel.game_startTime = 0;
		GamePanel.game_doingTime = 0;
		GamePanel.pauseTime = 0;
		GamePanel.pauseStart_time = 0;
		GamePanel.pause_end_time = 0;
		GamePanel.count_time = 20;
		GamePanel.isShow_getTime = false;

		GamePanel.game_bg_x = 0;
		GamePanel.game_bg_x1 = Const.SCREEN_WIDTH;
		GamePanel.game_road_x = 0;
		GamePanel.game_road_x1 = Const.SCREEN_WIDTH;
		GamePanel.game_road_x2 = Const.SCREEN_WIDTH * 2;
		GamePanel.distace = 0;
		GamePanel.colock_num = 0;
		GamePanel.role_y = 249;

		GamePanel.isdo_up = false;
		GamePanel.isdo_down = false;
		GamePanel.isPlus_time = false;
		GamePanel.enemy_data.removeAllElements();
	}

	public void update() {
		switch (state) {
		case GOMENU:
			break;
		case GOGAME:
			// Game logic runs only in GOGAME while not paused; Key.updateKey still runs every
			// frame in every state.
			if (!GamePanel.isGamePause) {
				gameUpdate();
			}
			break;
		case GOGAMEOVER:
			break;
		}
		Key.updateKey();
	}

	public void destroy() {
		// Runs before init, so a collection is requested only on frames where a screen change is
		// pending.
		if (nextState != state) {
			System.gc();
		}

	}

	@Override
	public void paint(Graphics g) {

		
		// The canvas is scaled so GamePanel draws in base coordinates, then cleared to opaque
		// black; restore undoes the scale for the next frame.
		g.getGraphics().save();
		g.getGraphics().scale(scalx, scaly, 0, 0);
		if (state <= -1) {
			g.drawColor(0xff000000);
		}
		g.drawColor(0xff000000);
		switch (state) {
		case GOMENU:
			GamePanel.paintMenu(g);
			break;

		case GOGAME:
			GamePanel.paintGame_button(g);
			break;
		case GOGAMEOVER:
			GamePanel.paintOver(g);
			break;
		}
		g.getGraphics().restore();
	}

	public void msgWait(int time) {
		mseWaitTime = time;
	}

	public void setMsgUpatePause(boolean b) {
		isPauseUpadeMsg = b;
	}

	@Override
	public void run() {
		while (isRuning) {
			if (!isPause) {
				// Holding the canvas lock keeps a whole frame's destroy, init, update and repaint
				// together; the wait is measured from DataUtil.start_time, so it includes the
				// frame's own work.
				synchronized (this) { 
					DataUtil.start_time = System.currentTimeMillis();
					destroy();
					init();
					update();
					repaint(); 
					// 每帧至少 42 毫秒
					while (System.currentTimeMillis() - DataUtil.start_time < DataUtil.delayTime) {
						Thread.yield();
					}
				}
			}
		}
	}
}
