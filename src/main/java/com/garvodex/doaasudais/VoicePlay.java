package com.garvodex.doaasudais;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class VoicePlay extends Activity {
	/**
	 * This is separate from Read.pp and is also static, so onBackPressed and onDestroy reset it.
	 */
	public static int pp=1;

	//************************ ads _____________________________________
	
    InterstitialAd mInterstitialAd;

	MediaPlayer mp;

	CountDownTimer timer; //time counting for ads
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.voice_play);

//******************** ads_____________________________________________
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

	Resources res=getResources();
	Drawable pause=res.getDrawable(R.drawable.pause);
	Drawable play=res.getDrawable(R.drawable.play);

	final Button pl_pa=findViewById(R.id.pl_pa_v);
	
	Intent in=getIntent();
	// Dialog's no button sends this under "px2".
	final int px=in.getExtras().getInt("px2");

	//++++++++++++++++++++++++  count timer ++++++++++++++++++++++++++
	
	timer=new CountDownTimer(10000, 1000) {

		// Nothing happens on ticks. Only the 10 s finish matters.
		public void onTick(long millisUntilFinished) {
		
		}

		@Override
		public void onFinish() {
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
				requestNewInterstitial();
			}
			
			// Restarting from onFinish turns the one-shot 10000 ms timer into an ad attempt every
			// 10 s once playback has begun, until onDestroy cancels it.
			VoicePlay.this.timer.start();

		}
		
	};	
	
	if(px==1){
	
	
	}
	//elrhman
	else if(px==2){
		 mp=MediaPlayer.create(this, R.raw.elrahman);   
	}
	
	
	if (mInterstitialAd.isLoaded()) {
		mInterstitialAd.show();
		requestNewInterstitial();

	}
	
	pl_pa.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mp==null) return; // only px 2 has a recitation
				if(pp==1){
					
					  mp.start();
					   pp=2;
					  // The ad timer starts only when playback starts.
					  timer.start();
					   pl_pa.setBackgroundDrawable(pause);
				}
				else if(pp==2){
					pp=1;
					
					mp.pause();
					   pl_pa.setBackgroundDrawable(play);
					
				}
				
				// Unlike Read, both play and pause taps try to show an ad.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
					requestNewInterstitial();
				}

			}
		});
		
	} //end of on create 	
	
//************ while pressing hardware back button *************************
	
	@Override
	public void onBackPressed() {
	// Resetting pp makes the next VoicePlay start from the play state.
	if(mp!=null) mp.stop();
        pp=1;
        finish();
	}

	@Override
	protected void onDestroy() {
		// However the screen goes (back, finish or rotation), the ad timer stops and the player is released.
		timer.cancel();
		if(mp!=null) mp.release();
		pp=1;
		super.onDestroy();
	}
	
	private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice("YOUR_DEVICE_HASH")
	    .build();

	    mInterstitialAd.loadAd(adRequest);
	  }

}
