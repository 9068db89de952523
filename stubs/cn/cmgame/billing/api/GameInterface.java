/*
 * Stand-in for the operator's billing SDK, which can't be had here. It takes no payment: every
 * order answers unpaid, unless a test's own call to setPaid says otherwise. Like the SDK after its
 * payment screens, it answers after doBilling has returned, on the main thread.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class GameInterface {
	public static final int PAID = 1;
	public static final int UNPAID = 2;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	private static boolean paid;

	/** For tests only. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated, final String billingIndex,
			String cpParam, final IPayCallback callback) {
		final int result = paid ? PAID : UNPAID;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onResult(result, billingIndex, null);
			}
		});
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context)
		.setMessage("退出游戏？")
		.setCancelable(false)
		.setPositiveButton("退出", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				callback.onConfirmExit();
			}
		})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				callback.onCancelExit();
			}
		}).show();
	}
}
