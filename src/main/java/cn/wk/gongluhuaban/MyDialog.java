/*
 * Dialog built with the given theme whose window requests no title bar.
 */
package cn.wk.gongluhuaban;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class MyDialog extends Dialog {

	public MyDialog(Context context, int theme) {
		super(context, theme);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
	}

}
