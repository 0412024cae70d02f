/*
 * Shows the privacy policy text from a string resource below a toolbar that has an up arrow. The
 * up arrow (android.R.id.home) goes through the back-pressed dispatcher, so it acts like the
 * system back action. Any other menu item is left to the superclass.
 */
package me.norsavia.daywiseplanner.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import me.norsavia.daywiseplanner.R;

import unnamed.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        setSupportActionBar((MaterialToolbar) findViewById(R.id.toolbar));
        // getSupportActionBar can return null, so the up arrow and title are set only when a bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.privacy_policy_link);
        }

        TextView privacyTextView = findViewById(R.id.tv_privacy_content);
        privacyTextView.setText(getString(R.string.privacy_policy));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
