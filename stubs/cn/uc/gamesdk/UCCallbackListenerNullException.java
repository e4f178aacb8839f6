// Stand-in for the UC game SDK.
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends RuntimeException {
}
