// Stand-in for the old AdMob SDK, which no registry serves: an empty view.
// There is no ad server here, so loadAd loads nothing.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}

	/**
	 * Empty in this stub, unlike the SDK's destroy, which releases the ad view.
	 */
	public void destroy() {
	}
}
