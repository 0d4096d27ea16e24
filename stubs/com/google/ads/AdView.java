// Plain stand-in for the ad service's banner view, which cannot be had here. It fetches and shows
// no ads: loadAd only fills the banner's place with a solid band, so a loaded banner can be seen,
// and destroy has no loading work to stop.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(0xFF5A5F73);
	}

	public void destroy() {
	}
}
