/*
 * Home screen with four image buttons and a banner ad. Three buttons open ShowAllList with the
 * "type" extra set to "prg", "tutorial" or "iq"; ShowAllList passes that value on to AllView, and
 * both compare it against the same literals. The fourth opens a store page, using a market: URI
 * first and a web URL when no app handles it.
 */
package com.velvavo.cplusplus;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {
    TextView tv;
    ImageView img_program, img_theory, img_iq,img_moreApp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homesceeen);
         
        img_program = (ImageView) findViewById(R.id.img_prg);
         img_program.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(
                                getApplicationContext(),ShowAllList.class);
                        // Must match exactly the strings tested in ShowAllList and AllView; any
                        // other value selects no asset path there.
                        intent.putExtra("type", "prg");
                        startActivity(intent);
                    }
                });

        img_theory = (ImageView) findViewById(R.id.img_theory);
         img_theory.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(
                                getApplicationContext(),ShowAllList.class);
                        // "tutorial" selects the tutorials index in ShowAllList and the tutorials/
                        // folder in AllView.
                        intent.putExtra("type", "tutorial");

                        startActivity(intent);
                    }
                });

        img_iq = (ImageView) findViewById(R.id.img_iq);
         img_iq.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(
                                getApplicationContext(),ShowAllList.class);
                        // "iq" maps to the IQ/ asset folder in both later screens.
                        intent.putExtra("type", "iq");
                        startActivity(intent);
                    }
                });

         img_moreApp=(ImageView)findViewById(R.id.img_moreApp);
         img_moreApp.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The market: scheme needs an installed store app to handle it.
                        // startActivity throws ActivityNotFoundException when none does.
                        Uri uri = Uri.parse("market://details?id=com.velvavo.group.ctutorial");
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            // Fallback opens the same listing over http, which a browser can
                            // handle.
                            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=com.velvavo.group.ctutorial")));
                        }
                    }

                });


         
		// Look up the AdView as a resource and load a request.
        AdView adview = (AdView) this.findViewById(R.id.adViewHome);
        // Default request with no targeting, loaded into the home-screen banner.
        final AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the menu has no entries.
        return true;
    }
}
