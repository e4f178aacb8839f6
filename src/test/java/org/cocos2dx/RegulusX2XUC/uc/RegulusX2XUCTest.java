/*
 * Drives RegulusX2XUC's static entry points against the stubbed UC SDK under Robolectric. setUp
 * swaps in a new SDK singleton, clears sWakeLock, routes System.err into a buffer and creates the
 * activity. Each test makes a call, then run() drains the main looper and folds the outcome into
 * one string: dialogs shown so far, how often uclogined appears in the captured error output, and
 * the last UCGameSDK log line.
 */
package org.cocos2dx.RegulusX2XUC.uc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.PowerManager;

import cn.uc.gamesdk.UCGameSDK;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RegulusX2XUCTest {
	private RegulusX2XUC activity;
	/**
	 * Receives everything written to System.err after setUp, and run() counts uclogined in it.
	 */
	private ByteArrayOutputStream game = new ByteArrayOutputStream();

	@Before
	public void setUp() {
		// Each test starts with a fresh SDK, not initialised, and fresh locks.
		ReflectionHelpers.setStaticField(UCGameSDK.class, "sdk", new UCGameSDK());
		ReflectionHelpers.setStaticField(RegulusX2XUC.class, "sWakeLock", null);
		System.setErr(new PrintStream(game));
		activity = Robolectric.buildActivity(RegulusX2XUC.class).create().get();
	}

	// Runs what was posted: dialogs shown, logins the game heard, the SDK's last answer.
	private String run() {
		shadowOf(Looper.getMainLooper()).idle();
		List<ShadowLog.LogItem> sdk = ShadowLog.getLogsForTag("UCGameSDK");
		// The limit -1 keeps trailing empty pieces, so pieces minus one counts every match, even
		// one at the end: "a uclogined b uclogined" gives 3 pieces, so 2 logins. run() needs at
		// least one UCGameSDK log line, since get(size - 1) fails on an empty list.
		return ShadowDialog.getShownDialogs().size() + " dialogs, " + (game.toString().split("uclogined", -1).length - 1)
				+ " logins, " + sdk.get(sdk.size() - 1).msg;
	}

	@Test
	public void startSetsStaticsAndHoldsEachLockUntilDestroyed() {
		// Creating the activity stores it in all three static context fields.
		assertSame(activity, RegulusX2XUC.mActivity);
		assertSame(activity, RegulusX2XUC.mtext);
		assertSame(activity, CommitUC.mtext);
		// A second activity is created and destroyed, and the statically kept locks must still be
		// held afterwards.
		Robolectric.buildActivity(RegulusX2XUC.class).create().destroy();
		PowerManager.WakeLock wake = ReflectionHelpers.getStaticField(RegulusX2XUC.class, "sWakeLock");
		WifiManager.WifiLock wifi = ReflectionHelpers.getStaticField(RegulusX2XUC.class, "sWifiLock");
		assertTrue(wake.isHeld() && wifi.isHeld());
		wake.release();
		wifi.release();
		// One release each must leave both free, so the two activity creations did not stack two
		// holds on either lock.
		assertFalse(wake.isHeld() || wifi.isHeld());
	}

	@Test
	public void initUCShowsALoadingDialogUntilLoggedIn() {
		RegulusX2XUC.initUC();
		// The stub inits and logs in at once, so one dialog, one login and a login answer of 0.
		assertEquals("1 dialogs, 1 logins, login: 0", run());
		ProgressDialog first = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("登录加载中。。。", shadowOf(first).getMessage());
		// The dialog cannot be cancelled by the user and is already closed after the successful
		// login.
		assertFalse(shadowOf(first).isCancelable() || first.isShowing());

		// A dialog still showing is used again; once closed, a fresh one shows.
		RegulusX2XUC.dialog = first;
		first.show();
		RegulusX2XUC.initUC();
		// Logins rise by one per initUC call, whether the showing dialog is reused or a new one is
		// made.
		assertEquals("2 dialogs, 2 logins, login: 0", run());
		RegulusX2XUC.initUC();
		assertEquals("3 dialogs, 3 logins, login: 0", run());
	}

	@Test
	public void payBeforeInitRunsInitUCThenIsAnsweredUnpaid() {
		// Pay before init only runs initUC, and the last SDK line is still the login.
		RegulusX2XUC.Pay("1445-6");
		assertEquals("1 dialogs, 1 logins, login: 0", run());
		RegulusX2XUC.Pay("1445-30");
		// Once logged in, the product string goes through as customInfo with continuous pay
		// allowed, the stub answers -2, and no dialog or login is added.
		assertEquals("1 dialogs, 1 logins, pay customInfo=1445-30 allowContinuousPay=true: -2", run());
	}

	@Test
	public void userCenterRunsInitUCOrLoginAgain() {
		RegulusX2XUC.UcUserInfo();
		assertEquals("1 dialogs, 1 logins, login: 0", run());
		RegulusX2XUC.UcUserInfo();
		// Logged in, the call opens the user centre with a service contact and logs in no further.
		assertEquals("1 dialogs, 1 logins, enterUserCenter cpServiceContact=客服电话：02000000000: 0", run());

		// A fresh SDK that is initialised but not logged in makes UcUserInfo log in again without
		// initUC, as no new dialog shows.
		ReflectionHelpers.setStaticField(UCGameSDK.class, "sdk", new UCGameSDK());
		UCGameSDK.defaultSDK().initSDK(activity, null, false, null, (code, msg) -> {});
		RegulusX2XUC.UcUserInfo();
		assertEquals("1 dialogs, 2 logins, login: 0", run());
	}
}
