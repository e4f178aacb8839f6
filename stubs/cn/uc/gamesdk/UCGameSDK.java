// Stand-in for the UC game SDK (sign-in and billing): answers at once, logs; never paid (-2).
package cn.uc.gamesdk;

import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.ExInfo;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

/**
 * Shows no screen of its own, unlike the real SDK, which opens its own sign-in, user-center and
 * payment pages.
 */
public class UCGameSDK {
	private static UCGameSDK sdk = new UCGameSDK();
	private boolean inited, logined;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo gpi,
			UCCallbackListener<String> listener) {
		inited = true;
		answer("initSDK", listener, 0, "init ok");
	}

	public void login(Context context, UCCallbackListener<String> listener) {
		logined |= inited;
		answer("login", listener, inited ? 0 : -10, null);
	}

	public void pay(Context context, PaymentInfo pay, UCCallbackListener<OrderInfo> listener) {
		answer("pay " + pay, listener, state(-2), null);
	}

	public void enterUserCenter(Context context, UCCallbackListener<String> listener, ExInfo exInfo) {
		answer("enterUserCenter " + exInfo, listener, state(0), null);
	}

	private int state(int ready) {
		return !inited ? -10 : !logined ? -11 : ready;
	}

	private static <T> void answer(String call, UCCallbackListener<T> listener, int code, T data) {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
		Log.v("UCGameSDK", call + ": " + code);
		listener.callback(code, data);
	}
}
