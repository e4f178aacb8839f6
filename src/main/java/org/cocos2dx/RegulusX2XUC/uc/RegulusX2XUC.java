/*
 * Hosts the native game library in an Android activity and bridges it to the UCGameSDK through
 * static entry points that post their work to the main thread. While the activity lives it holds a
 * screen-dim wake lock and a Wi-Fi lock. initUC shows a spinner, initialises the SDK and, on
 * success, calls Login, which reports a successful login through CommitUC.uclogined. Pay and
 * UcUserInfo rerun initUC when the SDK returns -10, and UcUserInfo calls Login on -11. The static
 * fields are set in onCreate, so onCreate must run before any static entry point is called.
 */
package org.cocos2dx.RegulusX2XUC.uc;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.info.ExInfo;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.cocos2dx.lib.Cocos2dxActivity;

public class RegulusX2XUC extends Cocos2dxActivity {
	/**
	 * Set in onCreate and read by every posted Runnable as the SDK and dialog context.
	 */
	public static Context mtext;
	public static RegulusX2XUC mActivity;
	/**
	 * Non-null only while the init spinner exists; closeDialog resets it so a later initUC can
	 * build a new one.
	 */
	public static ProgressDialog dialog;
	// 游戏内部的支付区别
	public static String gametype;

	static {
		// Runs once when the class loads, so the native "game" library is present before any
		// activity code runs.
		System.loadLibrary("game");
	}

	private static PowerManager.WakeLock sWakeLock;
	private static WifiManager.WifiLock sWifiLock;

	/**
	 * The locks are created only on the first call; each onCreate adds a hold, which its onDestroy
	 * releases.
	 */
	private static void acquireWakeLock(Context context) {
		if (sWakeLock == null) {
			// 锁屏唤醒
			PowerManager pm = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			sWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
					"org.cocos2dx.RegulusX2X.WakeLock");
		    //Wifi 不锁屏
	         sWifiLock = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE))
	         .createWifiLock("org.cocos2dx.RegulusX2X.WifiLock"); 
		}
        // PowerManager and WifiManager locks count references by default, so each acquire here
        // needs its own release in onDestroy.
        sWakeLock.acquire();
        sWifiLock.acquire();
	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mtext = this;
		mActivity = this;
		CommitUC.mtext = this;
		acquireWakeLock(mtext);
	}

	@Override
	protected void onDestroy() {
		// Releases once for each acquire made in onCreate, which keeps the hold count balanced
		// across activity recreations.
		sWakeLock.release();
		sWifiLock.release();
		super.onDestroy();
	}


	public static void closeDialog() {
		// Repeated calls, or a call when no dialog was shown, do nothing.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}

	}

	//SDK初始化函数
	public  static void initUC() {
		// Posting to the main looper lets callers on any thread use these methods, because
		// ProgressDialog and SDK UI must run on the UI thread.
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// Only builds a spinner when none exists, so repeated initUC calls do not stack
				// dialogs.
				if (dialog == null) {
					dialog = new ProgressDialog(mtext);
					dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					dialog.setCancelable(false);
					dialog.setMessage("登录加载中。。。");
					dialog.show();
				}
				GameParamInfo gpi = new GameParamInfo();
				gpi.setCpId(618);
				gpi.setGameId(501019);
				gpi.setServerId(1445);
				try {
					UCGameSDK.defaultSDK()
							.initSDK(
									mtext,
									UCLogLevel.ERROR,
									false,
									gpi,
									new UCCallbackListener<String>() {
										public void callback(int code, String msg) {
											System.out.println("msg:" + msg);
											// Code 0 starts login and then hides the spinner, -100
											// only hides it, and any other code leaves the spinner
											// showing.
											switch (code) {
											// SDK初始化成功，此时用户还没有登录
											case 0:

												mActivity.Login();
												closeDialog();
												break;

											case -100:
												Log.v("initWebUi", "初始化失败");
												closeDialog();
												break;

											default:
												break;
											}
										}
									});
				} catch (UCCallbackListenerNullException e) {
				}
			}

		});

	}
	
	public void Login(){
		try {
			Log.v("initWebUi", "开始初始化sdk");		
				// 登陆接口
				UCGameSDK.defaultSDK().login(getApplicationContext(),
						new UCCallbackListener<String>() {
							// Only code 0 is acted on; a failed or cancelled login is silently
							// ignored.
							public void callback(int code, String msg) {
								switch (code) {
								case 0:
									// 登陆成功
									Handler mainHandler = new Handler(Looper.getMainLooper());
									// Hops back to the main thread before notifying CommitUC,
									// whatever thread the SDK calls back on.
									mainHandler.post(new Runnable() {
										@Override
										public void run() {
											Log.v("JNI_DEBUG",
													"********************SUCCESS");
											CommitUC.uclogined();
										}
									});

									break;
								default:
									break;
								}
							}
						});
		} catch (Exception e) {

			Log.v("initWebUi", "异常");
		}

	
		
		
	}

	//充值函数
	public static void Pay(String gameTypeQuHao) {
		// Kept in a static field so the posted Runnable can read it as the payment's custom info.
		gametype = gameTypeQuHao;
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post(new Runnable() {
			@Override
			public void run() {

				PaymentInfo pay = new PaymentInfo();

				pay.setAllowContinuousPay(true);
				pay.setCustomInfo(gametype);
				try {
					UCGameSDK.defaultSDK().pay(mtext, pay,
							new UCCallbackListener<OrderInfo>() {
								public void callback(int code,
										OrderInfo orderInfo) {
									switch (code) {
									// -10 runs the whole init sequence again, which logs the user
									// in again when it succeeds.
									case -10:
										initUC();
										break;

									default:
										break;
									}
								}

							});
				} catch (UCCallbackListenerNullException e) {
				}

			}
		});

	}

	//个人中心函数
	public static void UcUserInfo() {
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post(new Runnable() {
			@Override
			public void run() {

				ExInfo exInfo = new ExInfo();
				exInfo.setCpServiceContact("客服电话：02000000000");
				try {

					UCGameSDK.defaultSDK().enterUserCenter(mtext,
							new UCCallbackListener<String>() {

								@Override
								public void callback(int code, String msg) {
									// -10 reinitialises the SDK, while -11 only repeats the login
									// on the existing activity.
									if (code == -10) {
										initUC();
									}
									else if (code == -11) {
										mActivity.Login();
									}

								}
							}, exInfo);
				} catch (UCCallbackListenerNullException e) {

					e.printStackTrace();
				}
			}

		});
	}

}
