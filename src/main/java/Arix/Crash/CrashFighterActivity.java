/*
 * Runs the game in a landscape, full-screen window that keeps the screen on, and shows one of two
 * ad banners depending on the device locale's country. For country "KR" the Daum MobileAdView is
 * shown and reports back through the AdHttpListener callbacks below. If it fails to get an ad, the
 * AdMob view is loaded in its place. Other countries load the AdMob view directly. The Back key
 * opens a confirm dialog whose positive button ends the process.
 */
package Arix.Crash;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import net.daum.mobilead.AdConfig;
import net.daum.mobilead.AdHttpListener;
import net.daum.mobilead.MobileAdView;

public class CrashFighterActivity extends Activity implements AdHttpListener {
	/**
	 * Static so StartVibrator can be called without an activity reference; it stays null until
	 * onCreate has run.
	 */
	static Vibrator mVib;
	private MobileAdView adView = null;
	private AdView adMop = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); 
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.main);
		mVib = (Vibrator)(this.getSystemService(Service.VIBRATOR_SERVICE));
		
		// The locale's country picks the ad network: a ko_KR device takes this branch, and an
		// en_US device takes the else branch.
		if(this.getResources().getConfiguration().locale.getCountry().equals("KR")) 
	    {
			AdConfig.setClientId("YOUR_DAUM_AD_CLIENT_ID");
			
	        adView = (MobileAdView) findViewById(R.id.adview);
			// Registers this activity so the didDownloadAd and failedDownloadAd callbacks below
			// are delivered to it.
			adView.setAdListener(this);
	        adView.setVisibility(View.VISIBLE);
	    }
	    else 
	    {
	    	adMop = (AdView)findViewById(R.id.adView);
	    	adMop.setVisibility(View.VISIBLE);
	    	adMop.loadAd(new AdRequest());
	    }
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Both views are null-checked because either one may be unassigned. After a failed Daum
		// download, both are set.
		if(adView != null)
		{
			adView.destroy();
		    adView = null;
		}
		if (adMop != null) {
	        adMop.destroy();
	        adMop = null;
	    }
		// Stops any vibration still running when the activity is torn down.
		mVib.cancel();
	}

	@Override
	public void didDownloadAd_AdListener() {
		// adMop is non-null here only if an earlier failed download assigned it.
		if (adMop != null) {
	        adMop.setVisibility(View.INVISIBLE);
	    }
		
	}

	@Override
	public void failedDownloadAd_AdListener(int arg0, String arg1) {
		// Falls back to the AdMob banner. Each failure repeats the view lookup and sends a fresh
		// ad request.
		adMop = (AdView)findViewById(R.id.adView);
    	adMop.setVisibility(View.VISIBLE);
    	adMop.loadAd(new AdRequest());
		
	}
	
	static public void StartVibrator(long lDelay)
	{
		mVib.vibrate(lDelay);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    // Only the key-down action of Back is intercepted. Every other key or action goes to the
	    // default handling.
	    switch( event.getAction() )
	    {
	    case KeyEvent.ACTION_DOWN:
	        switch( keyCode )
	        {
	        case KeyEvent.KEYCODE_BACK:
		        AlertDialog.Builder ab = new AlertDialog.Builder(this);
		        ab.setMessage("退出游戏 ?")
		                .setCancelable(false)
		                .setPositiveButton("是", new DialogInterface.OnClickListener() {
		                        public void onClick(DialogInterface dialog, int id) {
		                                dialog.cancel();
		                                // Ends the whole process, not just this activity.
		                                System.exit(0);
		                        }
		                })
		                .setNegativeButton("否", new DialogInterface.OnClickListener() {
		                        public void onClick(DialogInterface dialog, int id) {
		                                dialog.cancel();
		                        }
		                });
		        AlertDialog alert = ab.create();
		        alert.setIcon(R.drawable.icon);
		        alert.show();
		        // Returning here skips super.onKeyDown, so Back does not finish the activity while
		        // the dialog is up.
		        return false;
	        }
	    break;
	    }
	    return super.onKeyDown(keyCode, event);
	}
}
