/*
 * Callback that receives a view, its insets and its initial padding, and returns insets.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets, InitialPadding initialPadding);
}
