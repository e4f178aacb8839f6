// Stand-in for the UC game SDK.
package cn.uc.gamesdk.info;

public class PaymentInfo {
	private boolean allowContinuousPay;
	private String customInfo;

	public void setAllowContinuousPay(boolean allow) { allowContinuousPay = allow; }
	public void setCustomInfo(String info) { customInfo = info; }

	public String toString() {
		return "customInfo=" + customInfo + " allowContinuousPay=" + allowContinuousPay;
	}
}
