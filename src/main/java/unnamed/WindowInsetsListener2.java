package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Receives the insets applied to a view and returns the insets to pass on.
 */
public interface WindowInsetsListener2 {
    WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets);
}
