package org.cocos2dx.RegulusX2XUC.uc;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
	public final static boolean DEBUG = true;
}
