/*
 * Shows an animated splash for 1500 ms, then starts MainActivity or OnboardingActivity depending
 * on the "onboarding_completed" flag, and finishes itself. The platform splash screen is installed
 * first and kept up by a SplashKeepCondition. The logo, title and slogan animations are staggered
 * by start offsets. Routing is posted on a main-thread Handler, which onDestroy clears.
 */
package me.norsavia.daywiseplanner.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.splashscreen.SplashScreen;

import me.norsavia.daywiseplanner.R;

import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.SplashKeepCondition;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity {

    /** Holds the delayed routing, which is dropped when the screen is destroyed first. */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // installSplashScreen has to run before super.onCreate so the splash theme is set before
        // the window is created.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // While the condition object reports true, the system splash stays on screen.
        splashScreen.setKeepOnScreenCondition(new SplashKeepCondition(1));

        // Get views
        ImageView logo = findViewById(R.id.iv_logo);
        TextView title = findViewById(R.id.tv_app_name);
        TextView slogan = findViewById(R.id.tv_slogan);

        logo.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_scale));

        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        // Offsets of 0, 300 and 500 ms bring in the logo first, then the title, then the slogan.
        slideUp.setStartOffset(300);
        title.startAnimation(slideUp);

        Animation slideUpSlogan = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slideUpSlogan.setStartOffset(500);
        slogan.startAnimation(slideUpSlogan);

        handler.postDelayed(() -> {
            // The flag is read when the delay fires, not when the screen is created.
            boolean completed = AppPreferences.get(this)
                    .getBoolean("onboarding_completed", false);

            Intent intent;
            if (completed) {
                intent = new Intent(this, MainActivity.class);
            } else {
                intent = new Intent(this, OnboardingActivity.class);
            }

            startActivity(intent);
            // Finishing keeps back from the next screen from returning to the splash.
            finish();
        }, 1500);
    }

    @Override
    public final void onDestroy() {
        // A null token removes every pending callback and message, including the routing task.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
