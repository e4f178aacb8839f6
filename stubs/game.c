/* Stand-in for the native game libgame.so: writes a line to System.err. */
#include <jni.h>

JNIEXPORT void JNICALL Java_org_cocos2dx_RegulusX2XUC_uc_CommitUC_uclogined(JNIEnv *env, jclass cls)
{
	jclass sys = (*env)->FindClass(env, "java/lang/System");
	jobject err = (*env)->GetStaticObjectField(env, sys,
			(*env)->GetStaticFieldID(env, sys, "err", "Ljava/io/PrintStream;"));
	(*env)->CallVoidMethod(env, err,
			(*env)->GetMethodID(env, (*env)->GetObjectClass(env, err), "println", "(Ljava/lang/String;)V"),
			(*env)->NewStringUTF(env, "libgame: the game heard uclogined()"));
}
