package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A small AlertDialog builder: the caller fills `params`, then prepare() builds the dialog and
 * show() shows it (building it first if needed).
 */
public final class DialogBuilder {
    public final DialogParams params;
    public AlertDialog dialog;

    public DialogBuilder(Context context) {
        this.params = new DialogParams(context);
    }

    public final DialogBuilder setTitle(int titleId) {
        params.title = params.context.getText(titleId);
        return this;
    }

    public final AlertDialog prepare() {
        dialog = new MaterialAlertDialogBuilder(params.context)
                .setTitle(params.title)
                .setView(params.view)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .create();
        return dialog;
    }

    public final AlertDialog show() {
        if (dialog == null) {
            prepare();
        }
        dialog.show();
        return dialog;
    }
}
