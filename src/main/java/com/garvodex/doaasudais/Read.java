/*
 * Shows the reading screen for the px1 value passed from Dialog. For value 2 it also sets the
 * background image and creates a recitation player. One button switches that player between
 * playing and paused using the static pp flag, and each pause may show an interstitial ad. Back
 * stops the player, destroy releases it, and both reset pp.
 */
package com.garvodex.doaasudais;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Read extends Activity {
	/**
	 * 1 means not playing and 2 means playing. The field is static, so it outlives this activity
	 * and onBackPressed and onDestroy must reset it.
	 */
	public static int pp=1;
	MediaPlayer mp;

	//******************** ads __________________________________
	
    InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.read);
		
		// All three drawables are loaded up front, so the click handler can swap the button image
		// without going back to resources.
		Resources res=getResources();
		Drawable elrahman=res.getDrawable(R.drawable.elrahman);
		Drawable pause=res.getDrawable(R.drawable.pause);
		Drawable play=res.getDrawable(R.drawable.play);

		final Button pl_pa=findViewById(R.id.pl_pa_r);
		LinearLayout sora=findViewById(R.id.sora);
		

		
	//get extra from Dialog Activity
		Intent in=getIntent();
		// This is the same key Dialog puts on its yes route, and the intent must carry extras.
		final int px=in.getExtras().getInt("px1");
		
//______________________________ admodbanner___________________________________________
		AdView mAdView = findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);

//______________________________ admob inter______________________________________________	    
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().
				getString(R.string.admob_intersitials));
		requestNewInterstitial();
		
		mInterstitialAd.setAdListener(new AdListener() {
			
				public void onAdClosed() {
					requestNewInterstitial();
				}
			});
	
	// Value 1 keeps the layout as designed and leaves mp null.
	if(px==1){
	
	
	}
	//elrhman
	else if(px==2){
		sora.setBackgroundDrawable(elrahman);
		 mp=MediaPlayer.create(this, R.raw.elrahman);   
	}
	
	
	// loadAd runs asynchronously, so this show only happens if an ad has already finished loading.
	if (mInterstitialAd.isLoaded()) {
		mInterstitialAd.show();
		requestNewInterstitial();
		
	}
	
	pl_pa.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mp==null) return; // only px 2 has a recitation
				// A tap at pp 1 starts playback, shows the pause image and sets pp to 2. A tap at
				// pp 2 pauses, shows the play image, sets pp back to 1 and may show an ad.
				if(pp==1){
					pp=2;		
					  mp.start();
					   pl_pa.setBackgroundDrawable(pause);
					
				}
				else if(pp==2){
					pp=1;
						mp.pause();
					   pl_pa.setBackgroundDrawable(play);
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			requestNewInterstitial();
				   }
			
			   
				}
			}
		});
	
	}
	
	
//#################################### ads  ##############################################
	  private void requestNewInterstitial() {
		    // Loads a test-device request into the shared interstitial. It runs at creation, after
		    // every close and after every show.
		    AdRequest adRequest = new AdRequest.Builder()
		    .addTestDevice("YOUR_DEVICE_HASH")
		    .build();

		    mInterstitialAd.loadAd(adRequest);
		  }
	
	
	@Override
	public void onBackPressed() {
		// Playback stops here, and finish leads to onDestroy, which releases the player.
		if(mp!=null) mp.stop();	
        pp=1;
		finish();	
	}

	@Override
	protected void onDestroy() {
		// However the screen goes (back, finish or rotation), its player is released and it stops playing.
		if(mp!=null) mp.release();
		pp=1;
		super.onDestroy();
	}
}
