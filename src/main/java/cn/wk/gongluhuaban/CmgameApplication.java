/*
 * Application subclass whose only startup work is loading the native library megjb.
 */
package cn.wk.gongluhuaban;

import android.app.Application;

public class CmgameApplication extends Application {
	
	@Override
	public void onCreate() {
		
		System.loadLibrary("megjb");   //加载SO库
		
	}
}
