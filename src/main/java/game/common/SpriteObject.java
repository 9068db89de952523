/*
 * Holds one game object's mutable state: position, speed, size, collision boxes, state and
 * direction with their previous values, and animation frame. Animation and box data are read from
 * the GameData tables indexed by typeDataName and action. Drawing goes through Tools.drawSprite,
 * with world coordinates shifted by the GameScreen camera offset.
 */
package game.common;

import android.j2me.Graphics;

import cn.wk.gongluhuaban.GameScreen;

public class SpriteObject {
	public int x;
	public int y;
	public int lastx;
	public int lasty;
	public int w;
	public int h;
	public int x_speed;
	public int y_speed;
	public short curFrame;
	public short ID;
	public boolean islive;
	public int type;
	public int typeDataName;
	public int action;
	public short frameNumber;
	public short frameCount;
	public short frameIndex;
	public short hp;
	public int colx;
	public int coly;
	public int colw;
	public int colh;
	public int atColx;
	public int atColy;
	public int atColw;
	public int atColh;
	public byte direct;
	byte direction;
	public byte state;
	public byte lasStatus;
	public byte lasStatus1;
	public byte statuTime;
	public byte lasDirect;
	public byte jumpNum;
	public byte hitNum;
	public byte frameControl;
	public int actionIndex;
	public byte isAttack = -1;
	public byte time;
	public byte objectUpdateTime;
	public byte attackTime;
	public byte[] lasFrame = new byte[4];

	public SpriteObject() {

	}

	public SpriteObject(int Type, int TypeDataName, int State, int X, int Y) {
		type = Type;
		typeDataName = TypeDataName;
		x = X;
		y = Y;
		state = (byte) State;
	}

	/**
	 * Speeds pass through a byte cast, so 200 is stored as -56; setObjectSize casts to short, so
	 * 70000 becomes 4464.
	 */
	public void setSpeed(int xSpeed, int ySpeed) {
		x_speed = (byte) xSpeed;
		y_speed = (byte) ySpeed;
	}

	public void setObjectSize(int width, int height) {
		w = (short) width;
		h = (short) height;
	}

	/**
	 * Keeps two levels of state history and restarts the animation, so the new state begins at
	 * frame 0.
	 */
	public void changeStatus(int nextStatus) {
		lasStatus1 = lasStatus;
		lasStatus = state;
		state = (byte) nextStatus;
		frameIndex = -1;
		curFrame = 0;
		time = 0;
	}

	/**
	 * The action argument only picks the frame count and is not stored. Returns true when called
	 * while already on the last frame, which then wraps to 0 when looping or stays put. With 4
	 * frames, calls at frames 0 to 2 advance and return false, and the call at frame 3 returns
	 * true.
	 */
	public boolean frameUpdate(boolean loop, int action) {
		boolean inthelast = false;
		frameNumber = (short) GameData.nObjPos[typeDataName][action].length;
		if (curFrame >= frameNumber - 1) {
				curFrame = (short) (loop ? 0 : frameNumber - 1);
			inthelast = true;
		} else {
			curFrame++;
		}
		return inthelast;
	}

	/**
	 * Same stepping, using the stored action; does nothing and returns false while
	 * GameData.nObjPos is null.
	 */
	public boolean frameUpdate(boolean loop) {
		boolean inthelast = false;
		if (GameData.nObjPos != null) {
			frameNumber = (short) GameData.nObjPos[typeDataName][action].length;
			if (curFrame >= frameNumber - 1) {
					curFrame = (short) (loop ? 0 : frameNumber - 1);
				inthelast = true;
			} else {
				curFrame++;
			}
		}
		return inthelast;
	}

	/**
	 * Uses bits 13 to 25 of nIdx as the area index, e.g. 3 << 13 selects nArea[3]; out-of-range
	 * values give 0.
	 */
	public int getArea(int nIdx) {
		int n = (nIdx >> 13) & 0x1fff;
		if (n < 0 || n >= GameData.nArea.length)
			return (0);
		return GameData.nArea[n];
	}

	/**
	 * The last int of the current frame's nFramePos entry counts as key data only when its top two
	 * bits are 10, which the arithmetic shift turns into -2; any other value returns -1.
	 */
	public int getKeyFrameData() {
		int frame = GameData.nObjPos[typeDataName][action][curFrame];
		int nData = GameData.nFramePos[frame][GameData.nFramePos[frame].length - 1];
		if ((nData >> 30) != -2)
			nData = -1;
		return nData;
	}

	/**
	 * Each byte of nv stores a coordinate plus 128, in the order x1, y1, x2, y2, and the result is
	 * {x + x1, y + y1, x2 - x1, y2 - y1}. Example: 0x78788888 gives x1 = y1 = -8 and x2 = y2 = 8,
	 * so the result is {x - 8, y - 8, 16, 16}.
	 */
	public int[] getAttackRect(int nv) {
		int nAttRect[] = new int[4];
		nAttRect[0] = (byte) (((byte) ((nv >> 24) & 0xff)) - 128);
		nAttRect[1] = (byte) (((byte) ((nv >> 16) & 0xff)) - 128);
		nAttRect[2] = (byte) (((byte) ((nv >> 8) & 0xff)) - 128) - nAttRect[0];
		nAttRect[3] = (byte) (((byte) (nv & 0xff)) - 128) - nAttRect[1];
		nAttRect[0] = (byte) (((byte) ((nv >> 24) & 0xff)) - 128) + x;
		nAttRect[1] = (byte) (((byte) ((nv >> 16) & 0xff)) - 128) + y;
		return nAttRect;
	}

	public void update() {
		switch (state) {
		case 0:

			break;
		}
	}

	/**
	 * State 0 hides the object. The other draw overloads take coordinates, and one also takes an
	 * action, in place of the fields, but keep curFrame.
	 */
	public void draw(Graphics g) {
		if (state != 0)
			Tools.drawSprite(g, typeDataName, action, curFrame, x - GameScreen.x, y - GameScreen.y);
	}

	public void draw(Graphics g, int x, int y) {
		if (state != 0)
			Tools.drawSprite(g, typeDataName, action, curFrame, x - GameScreen.x, y
					- GameScreen.y);
	}

	public void draw(Graphics g, int action, int x, int y) {
		if (state != 0)
			Tools.drawSprite(g, typeDataName, action, curFrame, x - GameScreen.x, y
					- GameScreen.y);
	}

	public void changeDirect(int direct) {
		this.lasDirect = this.direct;
		this.direct = (byte) direct;
	}

};
