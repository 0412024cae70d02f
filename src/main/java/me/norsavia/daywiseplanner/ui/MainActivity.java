/*
 * Hosts the main screen: a bottom navigation bar, a floating add button and a fragment container
 * whose content showFragment swaps. onCreate installs the splash screen before super.onCreate,
 * inflates the layout and hands the button and the navigation bar to shared listener objects that
 * receive this activity. It shows HomeFragment only on a fresh start, because after recreation the
 * fragment manager restores whichever fragment was showing.
 */
package me.norsavia.daywiseplanner.ui;

import android.os.Bundle;

import androidx.core.splashscreen.SplashScreen;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.norsavia.daywiseplanner.R;

import unnamed.BaseActivity;
import unnamed.HomeFragment;
import unnamed.SharedCallback;
import unnamed.SharedClickListener;
import androidx.fragment.app.FragmentTransaction;

public class MainActivity extends BaseActivity {

    public BottomNavigationView bottomNav;
    public FloatingActionButton addButton;
    public int containerId = R.id.nav_host_fragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SplashScreen.installSplashScreen(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bottomNav = findViewById(R.id.bottom_navigation);
        addButton = findViewById(R.id.fab_add);

        addButton.setOnClickListener(new SharedClickListener(2, this));

        bottomNav.setOnItemSelectedListener(new SharedCallback(6, this));

        // Load default fragment on first launch
        if (savedInstanceState == null) {
            showFragment(new HomeFragment());
        }
    }

    public final void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fade in for the entering fragment and fade out for the leaving one; the zeros mean no
        // pop animations.
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
        // replace drops whatever fragment occupies the container, and with no addToBackStack call
        // the back button never undoes a switch.
        transaction.replace(containerId, fragment);
        // commit(), not commitAllowingStateLoss(): a commit after the state has been saved throws
        // instead of passing silently.
        transaction.commit();
    }
}
