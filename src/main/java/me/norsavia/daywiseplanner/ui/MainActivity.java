package me.norsavia.daywiseplanner.ui;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.norsavia.daywiseplanner.R;

import unnamed.BaseActivity;
import androidx.fragment.app.FragmentManager;
import unnamed.HomeFragment;
import unnamed.SharedCallback;
import unnamed.SharedClickListener;
import unnamed.SplashController;
import unnamed.SplashControllerApi31;
import androidx.fragment.app.FragmentTransaction;

public class MainActivity extends BaseActivity {

    public BottomNavigationView bottomNav;
    public FloatingActionButton addButton;
    public int containerId = R.id.nav_host_fragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The splash controller is installed before super.onCreate so the splash theme is applied
        // ahead of the activity's own content; API 31 and later gets its own implementation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashControllerApi31 splashScreen = new SplashControllerApi31(this);
            splashScreen.install();
        } else {
            SplashController splashScreen = new SplashController(this);
            splashScreen.install();
        }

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

    /**
     * Replaces whatever sits in the host container with the given fragment, fading between them;
     * nothing is added to the back stack here.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
        // Zero pop animations mean no animation runs if this transaction is ever popped.
        transaction.replace(2131296729, fragment);
        // Committed with false, so a commit after state has been saved is not allowed to pass
        // silently.
        transaction.commit();
    }
}
