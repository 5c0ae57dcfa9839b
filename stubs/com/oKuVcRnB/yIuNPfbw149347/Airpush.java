// Stand-in for the Airpush ad SDK, which is not rebuilt here: it takes the app's calls and shows no ads.
package com.oKuVcRnB.yIuNPfbw149347;

import android.content.Context;

public class Airpush {

	public Airpush(Context context) {
	}

	public void startPushNotification(boolean test) {
	}

	public void startIconAd() {
	}
}
