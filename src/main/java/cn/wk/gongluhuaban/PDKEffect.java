/*
 * Effect sprite whose per-frame behaviour depends on its type and, for types 7 and 9 to 13, on its
 * state; other states of those types do nothing. Most types loop frames through the inherited
 * frameUpdate with action 0. Types 4 and 5, and type 7 in state 2, switch to status 0 when
 * frameUpdate returns true. Type 3 only slides downward and is skipped by the one-argument draw.
 * Type 9 alternates between an idle state 2 and state 3, which plays action 1, while types 12 and
 * 13 advance every second call.
 */
package cn.wk.gongluhuaban;

import android.j2me.Graphics;

import game.common.Const;
import game.common.SpriteObject;
import game.common.Tools;

public class PDKEffect extends SpriteObject {

	/**
	 * Counts update calls, so types 12 and 13 advance a frame only on even counts.
	 */
	private int frame_delay = 0;

	public PDKEffect() {
		super();
	}

	public PDKEffect(int type, int typeDataName, int state, int x, int y) {
		super(type, typeDataName, state, x, y);
		frame_delay = 0;
	}

	public int getTypeDataName() {
		return typeDataName;
	}

	@Override
	public void update() {
		switch (type) {
		case 1:
			action = 0;
			frameUpdate(true);
			break;
		case 2:
			action = 0;
			frameUpdate(true);
			break;
		case 3:
			// The step grows as time increments, so the effect speeds up (0, 2, 4, ...) until it
			// is held at SCREEN_HEIGHT/2 - 150.
			y += time++ * 2;
			if (y > Const.SCREEN_HEIGHT / 2 - 150) {
				y = Const.SCREEN_HEIGHT / 2 - 150;
			}
			break;
		case 4:
			action = 0;
			if (frameUpdate(true)) {
				changeStatus(0);
			}
			break;
		case 5:
			action = 0;
			if (frameUpdate(true)) {
				changeStatus(0);
			}
			break;
		case 6:
			action = 0;
			frameUpdate(true);
			break;
		case 7:
			switch (state) {
			case 2:
				action = 0;
				if (frameUpdate(true)) {
					changeStatus(0);
				}
				break;
			}
			break;
		case 8:
			action = 0;
			frameUpdate(true);
			break;
		case 9:
			switch (state) {
			case 2:
				action = 0;
				frameControl++;
				// 随机停留一段时间后切换到状态 3
				if (frameControl > Tools.getRan(30, 100)) {
					frameControl = 0;
					changeStatus(3);
				}
				frameUpdate(true);
				break;
			case 3:
				action = 1;
				// After frameUpdate returns true, frameControl counts up; the sprite returns to
				// state 2 at count 1 if the random draw matches, otherwise at count 2.
				if (frameUpdate(true)) {
					frameControl++;
					if (frameControl == Tools.getRan(1, 2)) {
						frameControl = 0;
						changeStatus(2);
					}
					if (frameControl >= 2) {
						frameControl = 0;
						changeStatus(2);
					}
				}
				break;
			}
			break;
		case 10:
			switch (state) {
			case 2:
				action = 0;
				frameUpdate(true);
				break;
			}
			break;
		case 11:
			switch (state) {
			case 2:
				action = 0;
				frameUpdate(true);
				break;
			}
			break;
		case 12:
			switch (state) {
			case 2:
				// 每两帧播放一次
				frame_delay++;
				if (frame_delay % 2 == 0) {
					action = 0;
					frameUpdate(true);
				}
				break;
			}
			break;
		case 13:
			switch (state) {
			case 2:
				frame_delay++;
				if (frame_delay % 2 == 0) {
					action = 0;
					frameUpdate(true);
				}
				break;
			}
			break;
		}
	}

	@Override
	public void draw(Graphics g) {

		// Type 3 is never drawn through this method.
		if (type != 3) {
			super.draw(g);
		}
	}

	@Override
	public void draw(Graphics g, int x, int y) {
		super.draw(g, x, y);
	}

}
