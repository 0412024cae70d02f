/*
 * Shows a fixed run of introductory pages once, then hands off to MainActivity. onCreate first
 * reads the "onboarding_completed" flag and jumps straight to MainActivity if it is set; otherwise
 * it binds views, builds one indicator dot per page and shows page 0. Next advances currentPage
 * until the last page, where it finishes the same way Skip does. finishOnboarding stores the flag,
 * so SplashActivity and this screen route past onboarding from then on. showPage keeps the text,
 * the buttons and the active dot in step with currentPage.
 */
package me.norsavia.daywiseplanner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.norsavia.daywiseplanner.R;

import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.OnboardingPage;

public class OnboardingActivity extends BaseActivity {

    public LinearLayout dotsContainer;
    public Button nextButton;
    public Button skipButton;
    public TextView titleView;
    public TextView descriptionView;
    public ImageView illustrationView;

    public int currentPage = 0;
    /**
     * Array order is display order, and the array length sets both the dot count and the last-page
     * checks.
     */
    public final OnboardingPage[] pages = {
            new OnboardingPage("Manage Your Tasks", R.drawable.onboarding_tasks,
                    "Create, organize, and track your tasks with priorities, due dates, and reminders."),
            new OnboardingPage("Quick Notes", R.drawable.onboarding_notes,
                    "Capture your thoughts instantly with colorful notes. Pin important ones for quick access."),
            new OnboardingPage("Daily Journal", R.drawable.onboarding_journal,
                    "Reflect on your day, track your mood, and practice gratitude with the built-in diary."),
            new OnboardingPage("Calendar View", R.drawable.onboarding_calendar,
                    "See all your tasks and events at a glance. Plan your days and weeks effectively.")
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check if onboarding is completed
        if (AppPreferences.get(this).getBoolean("onboarding_completed", false)) {
            // finish removes this screen so back from MainActivity never returns here; the return
            // stops the layout and views from ever being set up.
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_onboarding);

        initializeViews();
        setupOnboarding();
    }

    private void initializeViews() {
        dotsContainer = findViewById(R.id.dots_container);
        nextButton = findViewById(R.id.btn_next);
        skipButton = findViewById(R.id.btn_skip);
        titleView = findViewById(R.id.tv_title);
        descriptionView = findViewById(R.id.tv_description);
        illustrationView = findViewById(R.id.iv_illustration);
    }

    private void setupOnboarding() {
        // showPage(0) runs before any dots exist, so its updateDots loops over nothing;
        // createPagerIndicators then marks dot 0 itself.
        showPage(0);
        createPagerIndicators();
        nextButton.setOnClickListener(v -> {
            // With four pages, clicks at pages 0, 1 and 2 move to 1, 2 and 3; a click on page 3
            // ends onboarding.
            if (currentPage < pages.length - 1) {
                showPage(currentPage + 1);
            } else {
                finishOnboarding();
            }
        });
        skipButton.setOnClickListener(v -> finishOnboarding());
    }

    public final void showPage(int position) {
        currentPage = position;
        // An index outside the array throws, so callers pass only 0 or a next page already checked
        // against the length.
        OnboardingPage page = pages[position];
        illustrationView.setImageResource(page.imageRes);
        titleView.setText(page.title);
        descriptionView.setText(page.description);
        // On the last page Next already finishes, so it gets the finish label and Skip is hidden.
        if (position == pages.length - 1) {
            nextButton.setText(R.string.onboarding_next_finish);
            skipButton.setVisibility(View.GONE);
        } else {
            nextButton.setText(R.string.onboarding_next);
            skipButton.setVisibility(View.VISIBLE);
        }
        updateDots(position);
    }

    private void createPagerIndicators() {
        // Clearing first keeps a repeated call from stacking a second set of dots.
        dotsContainer.removeAllViews();
        for (int i = 0; i < pages.length; i++) {
            View dot = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.dot_size),
                    getResources().getDimensionPixelSize(R.dimen.dot_size)
            );
            // Margins are raw pixels, while the dot size comes from a dimension resource.
            params.setMargins(8, 0, 8, 0);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(R.drawable.dot_inactive);
            dotsContainer.addView(dot);
        }
        updateDots(0);
    }

    public final void updateDots(int position) {
        for (int i = 0; i < dotsContainer.getChildCount(); i++) {
            View dot = dotsContainer.getChildAt(i);
            // Exactly one dot is active for a valid position; an out-of-range position leaves
            // every dot inactive.
            if (i == position) {
                dot.setBackgroundResource(R.drawable.dot_active);
            } else {
                dot.setBackgroundResource(R.drawable.dot_inactive);
            }
        }
    }

    private void finishOnboarding() {
        AppPreferences.get(this).edit()
                .putBoolean("onboarding_completed", true)
                .apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
