package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * What a DialogBuilder's dialog shows; callers fill the fields before the dialog is created.
 */
public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence[] items;
    /**
     * -1 means no item is checked.
     */
    public int checkedItem = -1;
    public DialogInterface.OnClickListener itemsListener;
    public CharSequence positiveButtonText;
    /**
     * A null listener still lets the button dismiss the dialog.
     */
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;

    public DialogParams(Context context) {
        this.context = context;
    }
}
