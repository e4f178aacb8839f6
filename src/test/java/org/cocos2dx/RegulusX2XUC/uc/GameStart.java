/*
 * Looks up the launcher activity's class name through the package manager and builds it. It then
 * calls initUC, UcUserInfo and Pay in the order the game would, and drains the main looper at the
 * end.
 */
package org.cocos2dx.RegulusX2XUC.uc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the launcher activity, then makes the native game's calls. */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	@Test
	public void start() throws Exception {
		// getLaunchIntentForPackage gives null when no launcher activity is declared for the
		// package, and the next line would then throw.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("org.cocos2dx.RegulusX2XUC.uc");
		// setup() takes the activity through create, start and resume before any static call is
		// made.
		Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup();
		RegulusX2XUC.initUC();
		RegulusX2XUC.UcUserInfo();
		// Passing -Dpay=... sends another product string; without it 1445 is sent.
		RegulusX2XUC.Pay(System.getProperty("pay", "1445"));
		// Work the calls above posted to the main looper runs only once it is idled here.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
