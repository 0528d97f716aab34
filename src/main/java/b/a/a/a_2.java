// The project's own alert dialog (app.widget.dialog.MessageDialog) under the short names some
// screens call it by: a() = create, b(String) = setMessage, c(String) = setTitle,
// a(String, d_2) = setPositiveButton, a(String, View.OnClickListener) = setNegativeButton, c() = show.
package b.a.a;

import android.content.Context;
import android.view.View;

import app.widget.dialog.MessageDialog;

public class a_2 extends MessageDialog {

    /**
     * Listener of the positive button (a plain click listener under its own type, so the two
     * button setters can share a name).
     */
    public interface d_2 extends View.OnClickListener {
    }

    public a_2(Context context) {
        super(context);
    }

    public a_2 a() {
        create();
        return this;
    }

    public a_2 b(String message) {
        setMessage(message);
        return this;
    }

    public a_2 c(String title) {
        setTitle(title);
        return this;
    }

    public a_2 a(String text, d_2 listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public a_2 a(String text, View.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public void c() {
        show();
    }
}
