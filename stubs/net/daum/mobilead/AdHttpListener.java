// Stand-in for the Daum ad SDK, which no registry serves: the listener the ad view reports to.
package net.daum.mobilead;

public interface AdHttpListener {
	void didDownloadAd_AdListener();

	void failedDownloadAd_AdListener(int errorCode, String message);
}
