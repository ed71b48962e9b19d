// Stand-in for the ads SDK's AdRequest: the real SDK is not served here, and no ad service is rebuilt.
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {

		/**
		 * The hash is ignored here, while the SDK's builder records it as a test device.
		 */
		public Builder addTestDevice(String deviceHash) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
