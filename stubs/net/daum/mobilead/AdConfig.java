// Stand-in for the Daum ad SDK, which no registry serves: there is no ad server to give the id to.
package net.daum.mobilead;

public class AdConfig {
	public static void setClientId(String id) {
	}
}
