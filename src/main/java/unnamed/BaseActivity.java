package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's activities. Each screen sets its own toolbar (the theme has no action bar).
 */
public class BaseActivity extends AppCompatActivity {
}
