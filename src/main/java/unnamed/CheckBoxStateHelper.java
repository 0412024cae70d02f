package unnamed;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Holds the check box whose button icon is animated.
 */
public abstract class CheckBoxStateHelper {
    /**
     * Set at construction, so one helper serves a single check box.
     */
    public final MaterialCheckBox checkBox;

    public CheckBoxStateHelper(MaterialCheckBox checkBox) {
        this.checkBox = checkBox;
    }
}
