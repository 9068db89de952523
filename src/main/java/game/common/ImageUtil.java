/*
 * Manages game bitmaps in two ways. Named static Image fields are filled lazily from "<name>.png"
 * assets by the screen load methods. A 500-slot reference-counted table is keyed by name and
 * palette id. getImage and deleteImage only adjust counts and queue slot indices on loadList or
 * releaseList; nothing is decoded or freed until loadResource(step), loadImage(int) or
 * deleteUselessResource runs, so callers register their needs first and then drive loading. The
 * two queues cancel each other: a slot dropped before it loads leaves loadList, and one requested
 * again before it is freed leaves releaseList. All of this state is static and shared, even where
 * the methods are instance methods.
 */
package game.common;

import android.graphics.BitmapFactory;
import android.j2me.Image;

import cn.wk.gongluhuaban.GameScreen;

import java.io.IOException;
import java.io.InputStream;

public final class ImageUtil {
	public static final int MODE_POINT_SAMPLE = 0;
	public static final int MODE_BOX_FILTER = 1;
	/**
	 * Initial length of loadList and releaseList, and the number of entries each grows by when it
	 * fills.
	 */
	private static final int RESOURCE_SPACE = 10;
	// PNG signature followed by the IHDR chunk header
	private static final byte[] HEAD = { (byte) 137, 80, 78, 71, 13, 10, 26, 10,
			0, 0, 0, 13, 73, 72, 68, 82 };
	/**
	 * Parallel slot arrays of length imgNumAll: a slot is occupied while imgName is non-null,
	 * imgPal holds its palette id (-1 from the one-argument overloads), and imgUsed counts the
	 * getImage calls not yet matched by deleteImage.
	 */
	public static Image[] img;
	public static String[] imgName;
	public static int[] imgPal;
	public static byte[] imgUsed;
	/**
	 * Number of occupied slots; getImage and deleteImage stop scanning once they have passed this
	 * many, so it has to agree with the non-null imgName entries.
	 */
	public static int imgNum;
	public static int imgNumAll = 500;
	/**
	 * Slot indices waiting to be decoded; only the first loadListLen entries are live.
	 */
	public static int[] loadList;
	public static int loadListLen;
	/**
	 * Slot indices whose count reached zero and that wait for deleteUselessResource; only the
	 * first releaseListLen entries are live.
	 */
	public static int[] releaseList;
	public static int releaseListLen;
	static {
		img = new Image[imgNumAll];
		imgName = new String[imgNumAll];
		imgPal = new int[imgNumAll];
		imgUsed = new byte[imgNumAll];
		loadList = new int[RESOURCE_SPACE];
		releaseList = new int[RESOURCE_SPACE];
	}
	public static Image back_menu_img;
	public static Image menu_bg;
	public static Image menu_start;
	public static Image over_frame;
	public static Image goon_imh;
	public static Image game_down_img;
	public static Image game_up_img;
	public static Image game_role_img;
	public static Image road_line_img;
	public static Image road_line1_img;
	public static Image hui_bg_img;
	public static Image time_plus_img;
	public static Image game_bg1;
	public static Image game_bg2;
	public static Image buy_libao_img;
	public static Image buy_time_img;
	public static Image time_count_img;
	public static Image enemy1;
	public static Image enemy2;
	public static Image enemy3;
	public static Image jiasu;
	public static Image shijian;
	public static Image road_img;
	public static Image distance_img;
	public static Image number_img;
	public static Image yes_getTime_img;
	public static Image no_getTime_img;
	public static Image colock_num_img;
	public static Image getTime_img;
	/**
	 * Each image is loaded only while its field is null, so calling these methods again on
	 * re-entering a screen decodes nothing that is already held.
	 */
	public static void loadMenuRe() {
		if (menu_bg == null)
			menu_bg = loadImage("menu_bg", 0);
		if (menu_start == null)
			menu_start = loadImage("menu_start", 0);
	}
	public static void loadGameRe() {
		if(buy_libao_img == null)
			buy_libao_img = loadImage("libao_button", 0);
		if(buy_time_img == null)
			buy_time_img = loadImage("add_time", 0);
		if(time_plus_img == null)
			time_plus_img = loadImage("time3", 0);
		if(time_count_img == null)
			time_count_img = loadImage("clock", 0);
		if(distance_img == null)
			distance_img = loadImage("distance", 0);
		if(colock_num_img == null)
			colock_num_img = loadImage("time_time", 0);
		if(number_img == null)
			number_img = loadImage("num2", 0);
		if(enemy1 == null)
			enemy1 = loadImage("enemy1", 0);
		if(enemy2 == null)
			enemy2 = loadImage("enemy2", 0);
		if(enemy3 == null)
			enemy3 = loadImage("enemy3", 0);
		if(jiasu == null)
			jiasu = loadImage("speedup", 0);
		if(shijian == null)
			shijian = loadImage("time_add", 0);
		if (game_up_img == null)
			game_up_img = loadImage("up_button", 0);
		if (game_down_img == null)
			game_down_img = loadImage("down_button", 0);
		if (game_role_img == null)
			game_role_img = loadImage("role", 0);
		if (road_line1_img == null)
			road_line1_img = loadImage("road_line", 0);
		if (road_line_img == null)
			road_line_img = loadImage("road_line", 0);
		if (game_bg1 == null)
			game_bg1 = loadImage("move_bg1", 0);
		if (game_bg2 == null)
			game_bg2 = loadImage("move_bg2", 0);
		if (road_img == null)
			road_img = loadImage("road", 0);
		if (getTime_img == null)
			getTime_img = loadImage("show_gettime", 0);
		if (yes_getTime_img == null)
			yes_getTime_img = loadImage("yes_gettime", 0);
		if (no_getTime_img == null)
			no_getTime_img = loadImage("no_gettime", 0);
	}
	public static void loadGameOver() {
		if (hui_bg_img == null)
			hui_bg_img = loadImage("hui_bg", 0);
		if (over_frame == null)
			over_frame = loadImage("over_frame", 0);
		if (goon_imh == null)
			goon_imh = loadImage("restart", 0);
		if(back_menu_img == null)
			back_menu_img = loadImage("back_menu", 0);
	}
	/**
	 * Shared byte buffer and cursor used by readInt and changeColor; close resets them.
	 */
	private static byte[] data;
	private static int dataSize;
	private static InputStream res_png;
	private static InputStream res_pal;
	private static int index;
	/**
	 * Reads four bytes at index as unsigned values in little-endian order and advances index by 4;
	 * e.g. bytes 1, 2, 0, 0 give 1 + 2*256 = 513.
	 */
	private static int readInt() {
		return ((data[index++] + 256) & 255)
				+ (((data[index++]) + 256 & 255) << 8)
				+ (((data[index++]) + 256 & 255) << 16)
				+ (((data[index++]) + 256 & 255) << 24);
	}
	public ImageUtil() {
	}
	/**
	 * Clears the shared decode buffer and drops the slot image array; destroy allocates a fresh
	 * one.
	 */
	public void close() {
		index = 0;
		dataSize = 0;
		data = null;
		img = null;
	}
	/**
	 * A slot waiting for release still holds its bitmap, so requesting it again only removes it
	 * from releaseList, shifting later entries left to keep their order, and does not queue it to
	 * load. Otherwise the slot is appended once, and the array grows by RESOURCE_SPACE when full.
	 */
	private static void addToLoadList(int index) {
		boolean isFound = false;
		if (releaseListLen > 0) {
			int i = releaseListLen - 1;
			for (; i >= 0; i--) {
				if (releaseList[i] == index) {
					isFound = true;
					break;
				}
			}
			if (isFound == true) {
				for (; i < releaseListLen - 1; i++) {
					releaseList[i] = releaseList[i + 1];
				}
				releaseListLen--;
				return;
			}
		}
		int i = loadListLen - 1;
		for (; i >= 0; i--) {
			if (loadList[i] == index) {
				return;
			}
		}
		if (loadListLen == loadList.length) {
			int[] tmp = new int[loadListLen + RESOURCE_SPACE];
			System.arraycopy(loadList, 0, tmp, 0, loadListLen);
			loadList = tmp;
		}
		loadList[loadListLen++] = index;
	}
	public static int getImage(String imgName) {
		return getImage(imgName, -1);
	}
	/**
	 * Strips everything from the first dot, so "road.png" and "road" share a slot. Then walks the
	 * slots, counting occupied ones, until a name and palette match, imgNum occupied slots have
	 * been passed, or the end is reached, and notes the first empty slot on the way.
	 */
	public static int getImage(String name, int palID) {
		int count = 0;
		int index = 0;
		int firstSpace = -1;
		int pos = name.indexOf(".");
		if (pos > -1) {
			name = name.substring(0, pos);
		}
		while (count < imgNum && (imgName[index] == null
				|| name.equals(imgName[index]) != true || palID != imgPal[index])) {
			if (imgName[index] == null) {
				if (firstSpace == -1) {
					firstSpace = index;
				}
			} else {
				count++;
			}
			index++;
			if (index == imgNumAll) {
				break;
			}
		}
		// The whole table was walked: the first hole is claimed, or -1 is returned when every slot
		// is taken.
		if (index == imgNumAll) {
			if (firstSpace != -1) {
				imgName[firstSpace] = name;
				imgPal[firstSpace] = palID;
				imgUsed[firstSpace] = 1;
				imgNum++;
				addToLoadList(firstSpace);
			} else {
				Tools.println("Error: Image buffer overflow.");
				firstSpace = -1;
			}
		} else if (count == imgNum) {
			if (firstSpace != -1) {
				imgName[firstSpace] = name;
				imgPal[firstSpace] = palID;
				imgUsed[firstSpace] = 1;
				addToLoadList(firstSpace);
				imgNum++;
			} else {
				imgName[count] = name;
				imgPal[count] = palID;
				imgUsed[count] = 1;
				addToLoadList(count);
				imgNum++;
				firstSpace = count;
			}
		} else {
			if (imgUsed[index] == 0) {
				addToLoadList(index);
			}
			imgUsed[index]++;
			firstSpace = index;
		}
		return firstSpace;
	}
	/**
	 * Mirrors addToLoadList: a slot still waiting to load has no bitmap, so dropping it only
	 * removes it from loadList; otherwise it is queued once for deleteUselessResource.
	 */
	private static void addToReleaseList(int index) {
		boolean isFound = false;
		if (loadListLen > 0) {
			int i = loadListLen - 1;
			for (; i >= 0; i--) {
				if (loadList[i] == index) {
					isFound = true;
					break;
				}
			}
			if (isFound == true) {
				for (; i < loadListLen - 1; i++) {
					loadList[i] = loadList[i + 1];
				}
				loadListLen--;
				return;
			}
		}
		int i = releaseListLen - 1;
		for (; i >= 0; i--) {
			if (releaseList[i] == index) {
				return;
			}
		}
		if (releaseListLen == releaseList.length) {
			int[] tmp = new int[releaseListLen + RESOURCE_SPACE];
			System.arraycopy(releaseList, 0, tmp, 0, releaseListLen);
			releaseList = tmp;
		}
		releaseList[releaseListLen++] = index;
	}
	public static void deleteImage(String imgName) {
		deleteImage(imgName, -1);
	}
	/**
	 * Runs the same name and palette search as getImage. The slot is queued for release only when
	 * its count falls to zero or below, and its bitmap stays usable until deleteUselessResource
	 * runs.
	 */
	public static void deleteImage(String name, int palID) {
		int count = 0;
		int index = 0;
		int pos = name.indexOf(".");
		if (pos > -1) {
			name = name.substring(0, pos);
		}
		while (count < imgNum && (imgName[index] == null
				|| name.equals(imgName[index]) != true || palID != imgPal[index])) {
			if (imgName[index] != null) {
				count++;
			}
			index++;
			if (index == imgNumAll) {
				break;
			}
		}
		if (count == imgNum) {
			Tools.println("Error: " + name + ".rsp not exist when deleteImage.");
		}else{
			imgUsed[index]--;
			if(imgUsed[index] <= 0){
				addToReleaseList(index);
			}
		}
	}
	/**
	 * Index form for the values getImage returns; out-of-range indices, including -1, are ignored.
	 */
	public static void deleteImage(int index) {
		if(index >= 0 && index < imgUsed.length){
			imgUsed[index]--;
			if(imgUsed[index] <= 0){
				addToReleaseList(index);
			}
		}else{
			return;
		}
	}
	public static void loadResource() {
	}
	/**
	 * Driven with step 0, 1, ..., loadListLen: step 0 frees released slots and step k decodes
	 * loadList[k-1]. Example with three queued slots: step 3 loads loadList[2] and, being the last
	 * step, empties the list; a run stopped early leaves the queue in place.
	 */
	public void loadResource(int step) {
		if(step > loadListLen || step < 0){
			return;
		}else if(step == 0){
			deleteUselessResource();
		}else{
			img[loadList[step - 1]] = loadImage(imgName[loadList[step - 1]], imgPal[loadList[step - 1]]);
			if(step -1 == loadListLen - 1){
				loadListLen = 0;
			}
		}
	}
	/**
	 * Takes a zero-based position, one less than the matching loadResource step.
	 */
	public String getLoadListName(int step) {
		return imgName[loadList[step]];
	}
	/**
	 * Loads one queued slot outside the stepped sequence and returns its index. The backward
	 * search reports failure only after entry 0 has been checked. A slot that is not queued, or
	 * whose decode returns null, gives -1 and stays where it was; on success it is removed from
	 * loadList and later entries shift left.
	 */
	public int loadImage(int index) {
		if (loadListLen != 0) {
			int i = loadListLen - 1;
			for (; i >= 0; i--) {
				if (loadList[i] == index) {
					break;
				}
				if (i == 0) {
					Tools.println("Error: image " + imgName[index] + ".rsp not found in load list.");
					return -1;
				}
			}
			img[index] = loadImage(imgName[index], imgPal[index]);
			if(img[index] == null){
				return -1;
			}
			for (; i < loadListLen - 1; i++) {
				loadList[i] = loadList[i + 1];
			}
			loadListLen--;
		} else {
			Tools.println("Error: image " + imgName[index] + ".rsp not found in load list.");
			return -1;
		}
		return index;
	}
	/**
	 * Frees every queued slot: recycles its bitmap, clears its name so getImage sees a hole,
	 * zeroes its count, and lowers imgNum once per entry.
	 */
	public static void deleteUselessResource() {
		for (int i = releaseListLen - 1; i >= 0; i--) {
			imgNum--;
			if(img[releaseList[i]] != null){
				img[releaseList[i]].recycle();
			}
			img[releaseList[i]] = null;
			imgName[releaseList[i]] = null;
			imgUsed[releaseList[i]] = 0;
		}
		releaseListLen = 0;
	}
	/**
	 * Recycles every held bitmap, replaces all slot arrays and queues with fresh empty ones of 500
	 * slots, then hints the collector.
	 */
	public void destroy() {
		index = 0;
		imgNumAll = 500;
		imgNum = 0;
		int i;
		if(img != null){
			for(i = 0; i < img.length; i++){
				if(img[i] != null){
					img[i].recycle();
				}
			}
		}
		img = new Image[imgNumAll];
		imgName = new String[imgNumAll];
		imgPal = new int[imgNumAll];
		imgUsed = new byte[imgNumAll];
		for (i = imgNumAll - 1; i >= 0; i--) {
			imgUsed[i] = 0;
		}
		loadListLen = 0;
		loadList = new int[RESOURCE_SPACE];
		releaseListLen = 0;
		releaseList = new int[RESOURCE_SPACE];
		System.gc();
	}
	/**
	 * Opens "<imgName>.png" from the app assets through GameScreen.mid and decodes it with
	 * BitmapFactory; palID is not used here. Any exception is printed and null is returned, so the
	 * screen load methods try again on their next call and loadImage(int) reports -1.
	 */
	public static Image loadImage(String imgName, int palID) {
		Image image = null;
		try {
			Tools.println(imgName+".png");
			InputStream in = GameScreen.mid.getAssets().open(imgName+".png");
			image=Image.creatImage(BitmapFactory.decodeStream(in));
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;
	}
	/**
	 * Looks up a slot from the highest index down without touching its count; returns -1 when no
	 * slot matches the name and palette.
	 */
	public static int getImageIndex(String name, int palID) {
		int pos = name.indexOf(".");
		if (pos > -1) {
			name = name.substring(0, pos);
		}
		int i = imgNumAll - 1;
		for (; i >= 0; i--) {
			if (imgName[i] == null) {
				continue;
			}
			if (name.equals(imgName[i]) == true && palID == imgPal[i]) {
				return i;
			}
		}
		return -1;
	}
	/**
	 * Drops only the Image reference: the name, palette and count stay, so checkImage can decode
	 * the slot again later.
	 */
	public static void releaseImage(int index) {
		if (index >= 0) {
			img[index] = null;
		}
	}
	/**
	 * Decodes a slot again when its image was dropped but its name is still registered.
	 */
	public void checkImage(int index) {
		if (index >= 0) {
			if (img[index] == null && imgName[index] != null) {
				img[index] = loadImage(imgName[index], imgPal[index]);
			}
		}
	}
	// Finds the PLTE chunk and overwrites its contents with the palette read from res_pal
	private static void changeColor(String ChangColorName) {
		int start = 0;
		for (int idx = 0; idx < dataSize; idx++) {
			if (data[idx] == 80 && data[idx + 1] == 76 && data[idx + 2] == 84
					&& data[idx + 3] == 69) {
				start = idx;
				break;
			}
		}
		// start stays 0 when no chunk type matched, and then data is left untouched.
		if (start != 0) {
			// Builds the big-endian chunk length from the four bytes before the type and adds 4,
			// so the copy from res_pal runs past the palette data into the CRC that follows it.
			int len = ((data[start - 4] & 0xff) << 24)
					| ((data[start - 3] & 0xff) << 16)
					| ((data[start - 2] & 0xff) << 8)
					| (data[start - 1] & 0xff) + 4;
			byte[] dataChangColor = null;
			try {
				// Without a palette stream, the method returns before writing anything.
				if (res_pal == null) {
					return;
				}
				dataChangColor = new byte[len];
				res_pal.read(dataChangColor, 0, len);
				res_pal.close();
			} catch (IOException x) {
				Tools.println("Resource() error:" + x);
			}
			// Writes from start + 4, just past the chunk type, over the palette data.
			for (int i = 0; i < len; i++) {
				data[start + 4 + i] = dataChangColor[i];
			}
		}
	}
	private synchronized InputStream getResourceAsStream(String filename) {
		return this.getClass().getResourceAsStream(filename);
	}
}
