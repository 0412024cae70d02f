package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A small AlertDialog builder: the caller fills `params`, then create (or prepare) builds the
 * dialog and show shows it, building it first if needed.
 */
public final class DialogBuilder {
    public final DialogParams params;
    public AlertDialog dialog;

    public DialogBuilder(Context context) {
        this.params = new DialogParams(context);
    }

    public void setTitle(int titleId) {
        // The string is resolved now, using the builder's context.
        params.title = params.context.getText(titleId);
    }

    /** A list with one checked item; the listener receives the tapped index. */
    public void setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        params.items = items;
        params.checkedItem = checkedItem;
        params.itemsListener = listener;
    }

    public AlertDialog create() {
        // Null fields are passed through as they are. The negative button has no listener, so it
        // only dismisses the dialog.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(params.context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setView(params.view)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setNegativeButton(params.negativeButtonText, null);
        if (params.items != null) {
            // A checkedItem of -1, the default, shows the list with nothing checked.
            builder.setSingleChoiceItems(params.items, params.checkedItem, params.itemsListener);
        }
        dialog = builder.create();
        return dialog;
    }

    public AlertDialog prepare() {
        // Same as create: each call builds a new dialog.
        return create();
    }

    public AlertDialog show() {
        // Reuses a dialog that was already built; params changed after that do not reach it.
        if (dialog == null) {
            create();
        }
        dialog.show();
        return dialog;
    }
}
