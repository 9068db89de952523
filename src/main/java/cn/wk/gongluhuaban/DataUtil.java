/*
 * Shared static game data. It holds stone type ids, per-level and per-area tables, reward and
 * experience tables, and screen touch rectangles given as two corner points. It also holds mutable
 * per-level progress and item counters. putPoint rebuilds pointHashtable from parallel key and
 * rectangle arrays, so any code reading that table sees whichever set was loaded last. getSex
 * classifies head indices that appear in the head tables.
 */
package cn.wk.gongluhuaban;

import java.util.Hashtable;

public class DataUtil {
	
	// 石头类型编号
	public static final int BXTONE = 8;
	public static final int HBSTONE = 5;
	public static final int HSHUISTONE = 3;
	public static final int HYSTONE = 9;
	public static final int LSTONE = 0;
	public static final int LVSSTONE = 4;
	public static final int MYANSTONE = 2;
	public static final int SLSTONE = 6;
	public static final int ZSSTONE = 7;
	/**
	 * The ten stone ids cover 0 through 9 with no gaps, so each one can index stoneNum directly.
	 */
	public static final int ZUMUSTONE = 1;

	public static final long delayTime = 42L;
	public static long start_time;

	// 地区区域数据
	// int[i][0]—百分比
	// int[i][1]—经验
	// int[i][2]—时间（单位：秒）
	// int[i][3]—精力消耗
	// int[i][4]—金钱
	// int[i][5]—所需等级
	public static final int[][] areaData = { { 376, 37, 1 }, { 60, 216, 2, 196 }, { 158, 300, 10, 960 },
			{ 580, 220, 60, 60, 5760 }, { 563, 78, 500, 48000 }, { 423, 261, 8000, 768000 },
			{ 231, 36, 60000, 5760000 }, { 120, 60, 500, 50000 } };

	// NPC角色守擂Npc 的守擂时勤值：期 初修为，期初防守修为，期初双修修为，中期初速度，中期初防守速度，中后期初双修速度，
	// 中后期初的速度，中后期双修速度
	public static final int[] npcShouqi = { 1000, 5000, 30000, 250000, 40000000, 500000000, 0 };
	
	/**
	 * Seven rows, the same count as npcShouqi. Row lengths differ (two or three heads), so use
	 * each row's own length.
	 */
	public static final int[][] npcHeadIndex = { { 16, 17 }, { 20, 19, 16 },
		{ 15, 18 }, { 17, 24 }, { 19, 25, 16 },{ 23, 18 }, { 26, 16 } };
	
	// 头像数据 分别为：主角男女
	public static final int[] roleHeadIndex = { 13, 14 };

	/**
	 * getSex returns 0 for every index in this array: 13 and 21 through 26.
	 */
	public static final int[] allBoyHead = { 13, 21, 22, 23, 24, 25, 26 };
	/**
	 * getSex returns 1 for every index in this array: 14 through 20, and 27.
	 */
	public static final int[] allGirlHead = { 14, 15, 16, 17, 18, 19, 20, 27 };

	// 关卡+名称+难道数据
	// 0.星级需要
	// 1.循环次数
	// 2.坑
	// 3.石头
	public static final int[][] levelData = { { 500, 50000, 5, 5 }, { 500, 50000, 10, 5 }, { 1000, 100000, 15, 5 },
			{ 2000, 200000, 20, 5 }, { 2000, 200000, 25, 5 }, { 5000, 500000, 30, 5 }, { 5000, 500000, 35, 5 },
			{ 10000, 1000000, 40, 5 }, { 10000, 1000000, 45, 5 }, { 20000, 2000000, 50, 5 } };

	// 打坑奖励：
	// int 金钱：0
	// int 经验值: 1
	public static final int[][] gutReward = { { 20, 20 }, { 100, 40 }, { 600, 80 }, { 5000, 160 }, { 80000, 320 },
			{ 1000000, 640 } };

	// 通关奖励
	// int 金钱：0
	// int 经验值: 1
	public static final int[][] levelReward = { { 10000, 20 }, { 10000, 25 }, { 25000, 30 }, { 50000, 40 },
			{ 80000, 50 }, { 125000, 70 }, { 200000, 100 }, { 500000, 150 }, { 500000, 2000 }, { 1500000, 5000 } };

	/**
	 * Both arrays have ten slots, the same count as the rows of levelData, levelReward and
	 * leveBossData. The array reference is final, but its elements can still change.
	 */
	public static final boolean[] levelPass = new boolean[10];// 关卡通关
	public static int[] levelPassCurNum = new int[10];// 关卡完成数
	
	/**
	 * Every entry is 5, matching the last column of every levelData row.
	 */
	public static final int[] levelPassCondition={5,5,5,5,5,5,5,5,5,5};

	// Boss 信息 int[i][0]血量 int[i][1]击败后的经验
	public static final int[][] leveBossData = { { 10000, 10000 }, { 10000, 10000 }, { 25000, 25000 },
			{ 50000, 50000 }, { 40000, 40000 }, { 125000, 100000 }, { 100000, 100000 }, { 250000, 250000 },
			{ 250000, 250000 }, { 1000000, 500000 } };

	// Boss名称（分成几段显示）
	public static final int[][] boosNameData = { { 0, 1 }, { 0, 1 }, { 2, 0 }, { 2, 0 }, { 2, 1 }, { 3, 2 },
			{ 3, 2 }, { 3, 4 }, { 3, 4 }, { 5, 1 } };

	// 每个关卡是否上阵的头像（1表示使用）
	public static final int[] battleBoss = { 0, 1, 0, 0, -1, 0, -1, -1, -1, 0 };

	// DaBossHeadIndex 分别为十分BOSS的头像的下标
	public static final int[] bossHead = { 26 ,22, 21, 24, 25, 23 };

	public static int[] skillNum = new int[3];// 法技能次数

	/**
	 * Indexed by the stone type ids above, 0 through 9.
	 */
	public static int[] stoneNum = new int[10];// 石头数量

	// 炼石奖励需要的经验
	public static final int[] roomExp = { 3, 3, 6, 9, 12, 15 };

	// 每个修为阶段的最大经验
	public static final int maxExp[] = { 3, 6, 14, 27, 36, 52, 76, 98, 128, 165, 200, 230, 260, 290, 320, 350,
			380, 410, 440, 470, 500, 530, 560, 590, 620,
			650, 680, 710, 740, 786, 828, 860,
			935, 970, 980, 1020, 1060, 1100, 1154, 1200,
			1300, 1400, 1500, 1600, 1700, 1800, 1900, 2000, 2000, 2000 };

	/**
	 * Each row holds two corners, {x1, y1, x2, y2}, within an 800 by 480 layout. For example,
	 * "start" {337, 240, 474, 300} is 137 wide and 60 high. The exit, back, again and return-play
	 * rows are repeated with the same values in roomPoint and areaPoint, so a change must be made
	 * in every copy.
	 */
	public static final int[][] GamePoint = {
			// 筹赢
			{ 462, 240, 599, 300 },
			// 开始
			{ 337, 240, 474, 300 },
			// 继续
			{ 194, 240, 331, 300 },
			// 修复
			{ 0, 0, 125, 125 },
			// 属性
			{ 675, 0, 800, 131 },
			// 状态
			{ 0, 211, 130, 341 },
			// 技能升级1
			{ 195, 0, 264, 52 },
			// 技能升级2
			{ 279, 0, 350, 52 },
			// 技能升级3
			{ 467, 0, 541, 52 },
			// 技能升级4
			{ 556, 0, 633, 52 },
			// 退出
			{ 599, 39, 674, 111 },
			// 返回
			{ 323, 133, 397, 200 },
			// 再来
			{ 322, 221, 397, 296 },
			// 返回play
			{ 345, 332, 652, 367 },
			// 上一个角色
			{ 65, 140, 98, 181 },
			// 下一个角色
			{ 382, 140, 422, 181 }, { 101, 80, 379, 272 }, { 589, 2, 650, 52 },
			// 关卡按ol确认
			{ 395, 79, 488, 128 },
			// 3个技能button
			{ 532, 446, 800, 480 }, { 301, 186, 500, 289 }, { 237, 79, 317, 128 }, { 325, 79, 409, 128 }, { 418, 79, 497, 128 }, { 508, 79, 589, 128 },
			// 升入修仙界图
			{ 0, 428, 297, 480 },
			// 警告确认
			{ 606, 240, 746, 300 },

	};

	// 后台数组（有后退键的数组）
	public static final int[][] roomPoint = {
			// 留城
			{ 18,0,87,65 },
			// 休息
			{ 120,0,200,65 },
			// 升级
			{ 512,0,623,65 },
			// 修复
			{ 253,0,370,65 },
			// 聊天
			{ 596,0,679,65 },
			// 设置
			{ 699,0,777,65 },
			// 世界地图
			{ 265, 426, 538, 477 },
			// 修复金币确定
			{ 0, 73, 799, 410 },
			// 退出
			{ 599, 39, 674, 111 },
			// 返回
			{ 323, 133, 397, 200 },
			// 再来
			{ 322, 221, 397, 296 },
			// 返回play
			{ 345, 332, 652, 367 },
			{ 0, 426, 240, 479 }, { 566, 426, 798, 479 },
	};

	// 退出组队界面的按钮
	public static final int[][] menuPoint = { { 227, 200, 583, 268 }, { 227, 280, 583, 348 }, { 27, 348, 201, 426 },
			{ 605, 348, 766, 426 },
			{ 597, 50, 710, 151 } };

	// 角色选择界面按钮
	public static final int[][] roleSelectPoint = { { 620, 50, 707, 129 }, { 252, 99, 390, 380 },
			{ 421, 99, 561, 380 }, { 270, 400, 545, 452 } };

	// 世界地图块分布区域
	public static final int[][] areaPoint = {
			// 大王峰
			{ 223, 48, 299, 157 },
			// 筹赢塔
			{ 359, 69, 400, 154 },
			// 后山
			{ 552, 91, 625, 160 },
			// 止水河
			{ 79, 92, 159, 178 },
			// 大漠
			{ 0, 244, 114, 336 },
			// 大雪
			{ 125, 326, 199, 409 },
			// 大山
			{ 407, 273, 481, 359 },
			// 小石台
			{ 563, 224, 654, 373 },
			// 原始森林
			{ 0, 441, 152, 480 },
			// 城市
			{ 175, 441, 282, 480 },
			// 大山口
			{ 324, 432, 476, 480 },
			// 居民区
			{ 536, 441, 638, 480 },
			// 校场
			{ 678, 441, 800, 480 },
			// 退出
			{ 599, 39, 674, 111 },
			// 返回
			{ 323, 133, 397, 200 },
			// 再来
			{ 322, 221, 397, 296 },
			// 返回play
			{ 345, 332, 652, 367 },
			//开始游戏
			{ 0, 400,  669,  480 },
			//摸摸头
			{ 669,  400,  800, 480 }
	};

	/**存放游戏内CgGroup范围的Hashatable*/
	public static Hashtable<String, int[]> pointHashtable=new Hashtable<String, int[]>();

	public static int[] loginType={0,2,5,3};

	public static void loadUIResource() {
	}

	public static void closeResouse() {
		// Only a hint; the VM may ignore it.
		System.gc();
	}

	/**
	 * 根据头像下标判断性别：0为男，1为女
	 */
	public static int getSex(int headIndex) {
		// Index 13 gives 0, 14 through 20 or 27 gives 1, and 21 through 26 gives 0. Any other
		// value also falls through to 0, so getSex(30) returns 0, the same as a male head.
		if (headIndex == 13) {
			return 0;
		} else if ((headIndex >= 14 && headIndex <= 20) || headIndex == 27) {
			return 1;
		} else if (headIndex >= 21 && headIndex <= 26) {
			return 0;
		}
		return 0;
	}

	/**
	 * 用key数组与范围数组重建pointHashtable
	 */
	public static final void putPoint(String[] key, int[][] point) {
		// Clearing first stops keys from a previously loaded screen from still matching.
		pointHashtable.clear();
		// The loop runs over point.length, so key needs at least that many entries or this throws
		// ArrayIndexOutOfBoundsException. Extra keys are ignored. A repeated key keeps the later
		// rectangle. A null key or rectangle throws NullPointerException from Hashtable.
		for (int i = 0; i < point.length; i++) {
			pointHashtable.put(key[i], point[i]);
		}
	}

}
