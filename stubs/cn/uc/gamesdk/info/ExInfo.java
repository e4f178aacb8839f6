// Stand-in for the UC game SDK.
package cn.uc.gamesdk.info;

public class ExInfo {
	private String cpServiceContact;

	public void setCpServiceContact(String contact) { cpServiceContact = contact; }

	public String toString() {
		return "cpServiceContact=" + cpServiceContact;
	}
}
