/*
 * Holds a shared Context and declares the native call that tells the game a UC login happened.
 */
package org.cocos2dx.RegulusX2XUC.uc;

import android.content.Context;

public class CommitUC {
	public static Context mtext;

	// 告诉游戏UC已登录（本地库实现）
	public static native void uclogined();
}
