/*
 * Shows one text entry from the app's assets, chosen by the "type" and "prgno" extras in the
 * launching intent. The type picks an asset folder, and the file "<folder><prgno>.txt" is read
 * line by line into the scrolling TextView. The share button sends the displayed text plus a store
 * link through ACTION_SEND. The activity also loads a banner ad and a publisher interstitial. The
 * interstitial is shown as soon as its listener reports it loaded.
 */
package com.velvavo.cplusplus;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AllView extends Activity {

	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * Created in onCreate before loadInterstitial runs; loadInterstitial, showInterstitial and the
	 * listener all use this one instance.
	 */
	private PublisherInterstitialAd interstitialAd;
	ImageView img_back;
	ScrollView sv;
	private TextView tvprogram;
	ImageView img_share;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView, or the platform throws once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.programview);

		img_back = (ImageView)findViewById(R.id.imageview_back);
		
		sv =(ScrollView)findViewById(R.id.scrollView1);
		tvprogram=(TextView)findViewById(R.id.tvprogram);
		img_share=(ImageView)findViewById(R.id.imgShare);
		Intent intent = getIntent();
		// Entry number as a string, e.g. "3" when ShowAllList's third row was tapped, giving file
		// name "3.txt".
		String prog_no = intent.getStringExtra("prgno");
		String type=intent.getStringExtra("type");
		String path="";	
		img_back.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The type selects the folder, e.g. "tutorial" with "3" opens "tutorials/3.txt". Only
		// "prg" also changes the background colour and text style. An unmatched type leaves path
		// empty, so the file is looked up at the asset root.
		if (type.equals("prg"))
		{
			path="programs/";
			sv.setBackgroundColor(Color.BLUE);
			tvprogram.setTextAppearance(getApplicationContext(), R.style.boldText);
			
		}
		else if(type.equals("tutorial"))
		{
			path="tutorials/";
			
		}
		else if(type.equals("iq"))
		{
			path="IQ/";
			
			
		}
	
		AssetManager am = getAssets();
		// try-with-resources closes the asset stream whether reading ends normally or by
		// exception.
		try (InputStream is =am.open(path+prog_no+".txt")){

			BufferedReader reader =new BufferedReader(new InputStreamReader(is));
			String line = reader.readLine();
			while(line !=null){
				// Each line is appended to the current TextView text with a newline, so the text
				// builds up across iterations.
				if(line != null){tvprogram.setText(tvprogram.getText()+line+"\n");
				}
				line = reader.readLine();
			}
			// Two blank lines are added after the last line. On IOException the text keeps
			// whatever was appended before the failure, and a toast tells the user.
			tvprogram.setText(tvprogram.getText()+"\n\n");
		}catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "This entry could not be read", Toast.LENGTH_LONG).show();
		}

		img_share.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Built at click time, so the shared text is whatever tvprogram holds then,
				// followed by a link using this app's package name.
				String url="For More Tutorials Visit:\n"+"http://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT,tvprogram.getText()+"\n"+url);
				sendIntent.setType("text/plain");
				startActivity(sendIntent);			 
			}
		});

		//adView

		AdView adview = (AdView) this.findViewById(R.id.adView);

		final AdRequest adRequest = new AdRequest.Builder().build();
		// Initiate a generic request to load it with an ad
		adview.loadAd(adRequest);


		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);

		interstitialAd.setAdListener(new InterstitialAdListener());

		// The load is asynchronous. The show call that follows only does something if isLoaded
		// already reports true; otherwise onAdLoaded shows the ad when loading finishes.
		loadInterstitial(img_back);
		showInterstitial(img_back);

	}

	/**
	 * The View parameter is not read. Starts a new interstitial request and then tries to show it.
	 */
	public void loadInterstitial(View unusedview) {
		interstitialAd
		.loadAd(new PublisherAdRequest.Builder().build());
		showInterstitial(unusedview);
	}

	public void showInterstitial(View unusedview) {
		// show is only called on a loaded ad, so calling this early does nothing.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	// Listener for the PublisherInterstitialAd
	private class InterstitialAdListener extends AdListener {
		/**
		 * Only onAdLoaded acts, by showing the ad; a failed load leaves no interstitial on screen.
		 */
		@Override


		public void onAdLoaded() {
			showInterstitial(img_back);

		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
		}

		@Override
		public void onAdOpened() {

		}

		@Override
		public void onAdClosed() {

		}

		@Override
		public void onAdLeftApplication() {

		}
	}
}
