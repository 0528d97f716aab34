// The project's own action sheet (app.widget.dialog.DialogBuilder) under the short names some
// screens call it by: a() = create, a(String) = setTitle, a(boolean) = setCancelable,
// b(boolean) = setCanceledOnTouchOutside, a(e_2) = default item style, a(int) = item text colour,
// a(String, listener) and a(String, e_2, listener) = addItem, d() = show; e_2 = ButtonStyle.
package b.a.a;

import android.content.Context;

import app.widget.dialog.DialogBuilder;

public class b_2 extends DialogBuilder {

    public static class e_2 extends DialogBuilder.ButtonStyle {
        public e_2(String color, int gravity) {
            super(color, gravity);
        }
    }

    public b_2(Context context) {
        super(context);
    }

    public b_2 a() {
        create();
        return this;
    }

    public b_2 a(String title) {
        setTitle(title);
        return this;
    }

    public b_2 a(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public b_2 b(boolean canceledOnTouchOutside) {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public b_2 a(e_2 style) {
        setDefaultStyle(style);
        return this;
    }

    public b_2 a(int color) {
        setItemTextColor(color);
        return this;
    }

    public b_2 a(String text, OnItemClickListener listener) {
        addItem(text, null, listener);
        return this;
    }

    public b_2 a(String text, e_2 style, OnItemClickListener listener) {
        addItem(text, style, listener);
        return this;
    }

    public void d() {
        show();
    }
}
