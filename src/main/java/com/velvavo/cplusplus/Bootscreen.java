/*
 * Splash screen shown at launch. A background thread sleeps in 100 ms steps until _splashTime
 * (1500 ms, so 15 steps) has passed, then starts MainActivity and finishes this activity. Touching
 * the screen clears _active, so the loop stops at its next check and skips the rest of the wait.
 */
package com.velvavo.cplusplus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

public class Bootscreen extends Activity {
    /**
     * Written by the UI thread in onTouchEvent and read by the splash thread's loop.
     */
    protected boolean _active = true;
    protected int _splashTime = 1500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);

        // thread for displaying the SplashScreen
        Thread splashthread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    while (_active && (waited < _splashTime)) {
                        sleep(100);
                            waited += 100;
                    }
                } catch (Exception e) {
                    // do nothing
                } finally {
                    // In finally, so navigation happens whether the wait ends by timeout, by
                    // touch, or by an exception from sleep.
                    Intent intent = new Intent(Bootscreen.this,MainActivity.class);
                    overridePendingTransition(0, 0);
                    startActivity(intent);
                    finish();
                }
            }
        };

        splashthread.start();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        _active = false;
        return super.onTouchEvent(event);
    }
}
