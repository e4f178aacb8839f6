// Stand-in for cocos2d-x's engine activity: a plain Activity.
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Unlike cocos2d-x's activity, onCreate here builds no GL surface view.
 */
public class Cocos2dxActivity extends Activity {
}
