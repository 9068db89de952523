/*
 * Saves and loads three flags in Android SharedPreferences through the activity held in
 * GameScreen.mid. The two sound flags are instance fields kept in the "set" file under the keys
 * "back" and "music". The static flag is kept in the "TB" file under the key "TB". Read methods
 * fill the fields from storage, and write methods commit whatever the fields hold at the time, so
 * set the fields before writing.
 */
package android.j2me;

import android.content.SharedPreferences;

import cn.wk.gongluhuaban.GameScreen;

public class GameRecord {
	private GameScreen screen;
	public boolean isBackPlayerMusic;
	public boolean isStopMusic;

	public GameRecord(GameScreen screen) {
		this.screen = screen;
	}

	public void readSoundSet(){
		
		SharedPreferences sharedPre=GameScreen.mid.getSharedPreferences("set", 0);
		// A missing key yields the defaults here: background music on and stop-music off.
		isBackPlayerMusic=sharedPre.getBoolean("back", true);
		isStopMusic=sharedPre.getBoolean("music", false);
		
		
	}
	public void writeSoundSet(){
		SharedPreferences.Editor editor=GameScreen.mid.getSharedPreferences("set", 0).edit();
		editor.putBoolean("back", isBackPlayerMusic);
		editor.putBoolean("music", isStopMusic);
		// commit writes synchronously, so the values are on disk when this method returns.
		editor.commit();
	}

    private static boolean isTB;
	public static void writeIsTB(){
		SharedPreferences.Editor editor=GameScreen.mid.getSharedPreferences("TB", 0).edit();
		editor.putBoolean("TB", isTB);
		editor.commit();
	}
	public static void readIsTB(){
		
		SharedPreferences sharedPre=GameScreen.mid.getSharedPreferences("TB", 0);
		isTB = sharedPre.getBoolean("TB", false);
	}
	public static boolean getIsTB(){
		return isTB;
	}
	public static void setIsTB(boolean TB){
		isTB = TB;
	}

}
