/*
 * Asks a yes/no question picked by the px1 extra, then opens one of two screens while showing
 * banner and interstitial ads. A "yes" tap starts a short countdown that shows a progress dialog
 * and then opens Read with the same px1 value. A "no" tap opens VoicePlay with that value under
 * the key px2 and may show an interstitial. Both routes finish this activity, so going back from
 * the next screen skips it.
 */
package com.garvodex.doaasudais;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Dialog extends Activity {

	//******************** ads __________________________________
	
    InterstitialAd mInterstitialAd;

	//sound variables
	
	MediaPlayer mp;
	
	//load variable______________
	
	CountDownTimer timer;
	//___________________________
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//complete layout design to the screen 
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog);


//______________________________ admodbanner___________________________________________
		AdView mAdView = findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);

//______________________________ admob inter______________________________________________	    
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().
				getString(R.string.admob_intersitials));
		requestNewInterstitial();
		
		// Each closed interstitial starts a new load, so another one can be ready for the next
		// show call.
		mInterstitialAd.setAdListener(new AdListener() {
			
				public void onAdClosed() {
					requestNewInterstitial();
				}
			});
	    
    Intent in=getIntent();
    // The starting intent must carry extras. A missing px1 reads as 0, which matches neither
    // branch below and leaves the layout's own question text.
    final int px=in.getExtras().getInt("px1");

    
    final  ProgressDialog pd=new ProgressDialog(this);
    pd.setMessage("انتظر من فضلك ...");
	
  //goto the next activity if clicked------
	final Button no=findViewById(R.id.no);
	final Button yes=findViewById(R.id.yes);
	TextView tx=findViewById(R.id.ask);
	if(px==1){tx.setText(R.string.ask1);}
	else if(px==2){tx.setText(R.string.ask2);}
	
//++++++++++++++++++++++++  count timer ++++++++++++++++++++++++++
	timer=new CountDownTimer(1100, 1000) {

			// With 1100 ms in total and a 1000 ms step, onTick runs once at start to show the
			// dialog, and onFinish follows about 1100 ms later.
			public void onTick(long millisUntilFinished) {
				pd.show();
			}

		@Override
		public void onFinish() {
			Intent in=new Intent(Dialog.this,Read.class);
			in.putExtra("px1", px);
			   Dialog.this.timer.cancel();
			pd.dismiss();
			Dialog.this.startActivity(in);
			Dialog.this.finish();
		}
		
	};	

	no.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in=new Intent(Dialog.this,VoicePlay.class);
				in.putExtra("px2", px);
				startActivity(in);
			// The ad shows only if one has already loaded; otherwise the route goes on without it.
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
				requestNewInterstitial();
	
			}
			

				Dialog.this.finish();
				
			}
		});

	yes.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Dialog.this.timer.start();
		
		}
	});
	
   }//end of protected onCreate 

	
//##################################  ads  #######################################
	private void requestNewInterstitial() {
		// Loads a test-device request into the shared interstitial. It runs at creation, after
		// each close and after each show.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("YOUR_DEVICE_HASH")
	    .build();	    

	    mInterstitialAd.loadAd(adRequest);
	  }
	
}
