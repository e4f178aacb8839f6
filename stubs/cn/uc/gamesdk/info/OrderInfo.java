// Stand-in for the UC game SDK.
package cn.uc.gamesdk.info;

public class OrderInfo {
}
