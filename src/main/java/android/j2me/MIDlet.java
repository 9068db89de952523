/*
 * Activity base class that mirrors the MIDlet lifecycle. onCreate locks the screen to landscape,
 * keeps it awake, then calls startApp, which subclasses override. notifyDestroyed and destroyApp
 * call onDestroy directly. The pause hooks do nothing, and getAppProperty always returns null.
 */
package android.j2me;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

public class MIDlet extends Activity {
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 保持屏幕常亮
        startApp();
    }
	public void startApp(){
		
	}
	public void notifyDestroyed(){
		this.onDestroy();
	}
	public void notifyPaused(){
		
	}
	public void destroyApp(boolean b) {
		this.onDestroy();
	}
	public void pauseApp() {
		
	}
	public String getAppProperty(String str) {
		return null;
	}
}
