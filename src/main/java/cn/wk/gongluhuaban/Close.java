/*
 * Click listener that cancels the MyDialog it was given whenever its view is clicked.
 */
package cn.wk.gongluhuaban;

import android.view.View;

class Close implements View.OnClickListener {
	MyDialog dialog;

	public Close(MyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
