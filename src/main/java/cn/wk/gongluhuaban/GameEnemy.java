/*
 * Moving obstacle. The constructor stores a position and five images, then sets the height to 20
 * and the width from an image chosen by img_index: img1 for 1 to 3, img4 for 4, img5 for 5. paint
 * draws the image that matches the index. Each updata call moves the obstacle left by the speed.
 * isCollsion tests its box, shifted down 30 pixels, against a rectangle. An index outside 1 to 5
 * leaves w and h at 0 and draws nothing.
 */
package cn.wk.gongluhuaban;

import android.j2me.Graphics;
import android.j2me.Image;

public class GameEnemy {

	int x, y, img_index, w, h;

	Image img1;
	Image img2;
	Image img3;
	Image img4;
	Image img5;

	public GameEnemy(int x, int y, int img_index, Image img1, Image img2,
			Image img3, Image img4, Image img5) {
		super();
		this.x = x;
		this.y = y;
		this.img_index = img_index;
		this.img1 = img1;
		this.img2 = img2;
		this.img3 = img3;
		this.img4 = img4;
		this.img5 = img5;
		switch (img_index) {
		case 1:
			w = img1.getWidth();
			h = 20;
			break;
		case 2:
			w = img1.getWidth();
			h = 20;

			break;
		case 3:
			w = img1.getWidth();
			h = 20;
			break;
		case 4:
			w = img4.getWidth();
			h = 20;

			break;
		case 5:
			w = img5.getWidth();
			h = 20;
			break;
		}
	}

	public int getX() {
		return x;
	}

	public int getimg_index() {
		return img_index;
	}

	public void paint(Graphics g) {
		switch (img_index) {
		case 1:
			g.drawImage(img1, x, y, 0);

			break;
		case 2:
			g.drawImage(img2, x, y, 0);

			break;
		case 3:
			g.drawImage(img3, x, y, 0);

			break;
		case 4:
			g.drawImage(img4, x, y, 0);

			break;
		case 5:
			g.drawImage(img5, x, y, 0);

			break;
		}
	}

	/**
	 * @param sp 游戏中敌人移动的速度
	 */
	public void updata(int sp) {
		x -= sp;
	}

	public boolean isCollsion(int x1, int y1, int w1, int h1) {
		// With non-negative w1 and h1, this reduces to overlap of x..x+w with x1..x1+w1 and
		// y+30..y+30+h with y1..y1+h1. Example: x=100, w=40, y=0 gives a box 100..140 by 30..50.
		// The rectangle (120, 45, 10, 10) overlaps it because 100<130, 140>120, 30<55 and 50>45,
		// so the result is true.
		if ((x < x1 || x < x1 + w1) && (x > x1 || x + w > x1)
				&& (y + 30 < y1 || y + 30 < y1 + h1)
				&& (y + 30 > y1 || y + 30 + h > y1)) {
			return true;
		}
		return false;
	}
}
