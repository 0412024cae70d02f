package me.norsavia.daywiseplanner.ui;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.a;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.norsavia.daywiseplanner.R;

import unnamed.BaseActivity;
import unnamed.FragmentStack;
import unnamed.HomeFragment;
import unnamed.SharedCallback;
import unnamed.SharedClickListener;
import unnamed.SplashController;
import unnamed.SplashControllerApi31;
import unnamed.TransactionRecord;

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
    public final void showFragment(a fragment) {
        FragmentStack fm = getSupportFragmentManager();

        TransactionRecord transaction = new TransactionRecord(fm);
        transaction.enterAnim = android.R.anim.fade_in;
        transaction.exitAnim = android.R.anim.fade_out;
        // Zero pop animations mean no animation runs if this transaction is ever popped.
        transaction.popEnterAnim = 0;
        transaction.popExitAnim = 0;
        transaction.addOperation(2131296729, fragment, null, 2);
        // Committed with false, so a commit after state has been saved is not allowed to pass
        // silently.
        transaction.commitInternal(false);
    }
}
