/*
 * Wraps a MessageDialog with a single-line text field and chained setters. build creates the
 * dialog and then sets the field as its view. The positive button's listener reads the field only
 * when clicked, so setPositiveButton may come before or after build, and if build never ran the
 * listener receives an empty string. show just shows the wrapped dialog.
 */
package lib.widget.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import app.widget.dialog.MessageDialog;

/**
 * An alert (app.widget.dialog.MessageDialog) with a one-line text field under the title; the
 * positive button hands the typed text to its listener.
 */
public class ConfirmDialog {

    public interface OnConfirmListener {
        void onConfirm(String text);
    }

    public Context context;
    public MessageDialog dialog;
    public EditText editText;

    public ConfirmDialog(Context context) {
        this.context = context;
        this.dialog = new MessageDialog(context);
    }

    public ConfirmDialog build() {
        // The dialog is created before the field is attached; each build call makes a new EditText
        // and replaces the view.
        dialog.create();
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        dialog.setView(editText);
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public ConfirmDialog setPositiveButton(String text, OnConfirmListener listener) {
        dialog.setPositiveButton(text, v -> {
            if (listener != null) {
                listener.onConfirm(editText == null ? "" : editText.getText().toString());
            }
        });
        return this;
    }

    public ConfirmDialog setNegativeButton(String text, View.OnClickListener listener) {
        dialog.setNegativeButton(text, listener);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
