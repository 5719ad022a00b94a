// Stand-in for the Daum ad SDK, which no registry serves: an empty view that keeps its listener.
// There is no ad server here, so it never downloads and never calls the listener.
package net.daum.mobilead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MobileAdView extends View {
	AdHttpListener listener;

	public MobileAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdHttpListener l) {
		listener = l;
	}

	public void destroy() {
		listener = null;
	}
}
