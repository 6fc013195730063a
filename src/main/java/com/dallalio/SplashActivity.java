/*
 * Shows the splash layout with its splash view hidden and a skip button, and schedules
 * SplashRunnable for 2000 ms later. finish is overridden so that a still-pending runnable is
 * dropped whenever the activity ends.
 */
package com.dallalio;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

public class SplashActivity extends Activity {
    View splashView;
    private ImageButton skipButton;
    private Handler splashHandler;
    private Runnable splashRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        splashView = findViewById(R.id.splash_view);
        splashView.setVisibility(View.GONE);
        skipButton = (ImageButton) findViewById(R.id.skip_button);
        skipButton.setOnClickListener(new SplashSkipClickListener(this));
        // SplashRunnable runs 2000 ms after creation on the main looper, unless the activity
        // finishes first (skip or Back), which removes it.
        splashHandler = new Handler();
        splashRunnable = new SplashRunnable(this);
        splashHandler.postDelayed(splashRunnable, 2000);
    }

    @Override
    public void finish() {
        // splashHandler is null until onCreate runs, so the check lets finish work even then.
        // Removing the callback keeps SplashRunnable from running on an activity that is already
        // finishing.
        if (splashHandler != null) {
            splashHandler.removeCallbacks(splashRunnable);
        }
        super.finish();
    }
}
