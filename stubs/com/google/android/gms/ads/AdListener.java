// Stand-in for the ads SDK's AdListener: the real SDK is not served here, and no ad service is rebuilt.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdClosed() {
	}
}
