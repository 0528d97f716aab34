/*
 * Builds a bottom action sheet from values that chained setters store in public fields, and shows
 * it as a new Dialog on each show() call. show() reads every field at that moment, so a change
 * made after show() only affects the next sheet. Items keep the order they were added in, and that
 * order gives the index passed to OnItemClickListener. create() or reset() clears the fields
 * between sheets, while isShowing() and dismiss() act on the Dialog made by the latest show().
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * iOS-style action sheet: an optional grey title and a column of items in a rounded panel at the
 * bottom of the screen, with a separate cancel button below. Tapping an item closes the sheet and
 * runs its listener; the cancel button, the back key and (when allowed) a tap outside close it and
 * run the negative listener.
 */
public class DialogBuilder {

    /**
     * Called after the sheet has already been dismissed, so a listener can open another dialog
     * straight away.
     */
    public interface OnItemClickListener {
        /**
         * @param which position of the tapped item, 0 for the first one added
         */
        void onClick(int which);
    }

    /**
     * Text colour (as "#rrggbb") and gravity of one item.
     */
    public static class ButtonStyle {
        /**
         * Must be a string Color.parseColor accepts, such as "#FF0000"; otherwise show() throws
         * IllegalArgumentException when it builds the item.
         */
        public String color;
        /**
         * Horizontal Gravity of the label; button() combines it with CENTER_VERTICAL.
         */
        public int gravity;

        public ButtonStyle(String color, int gravity) {
            this.color = color;
            this.gravity = gravity;
        }
    }

    /**
     * Used when neither the item nor the default has a style, and always used for the cancel
     * button.
     */
    public static final String DEFAULT_COLOR = "#037BFF";

    public static class Item {
        public String text;
        public ButtonStyle style;
        public OnItemClickListener listener;

        public Item(String text, ButtonStyle style, OnItemClickListener listener) {
            this.text = text;
            this.style = style;
            this.listener = listener;
        }
    }

    public Context context;
    public Dialog dialog;
    public String title;
    /**
     * The position of an item in this list is the `which` reported when it is tapped.
     */
    public List<Item> items = new ArrayList<>();
    /**
     * Null means DEFAULT_COLOR with centred text.
     */
    public ButtonStyle defaultStyle;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    /**
     * Runs on the cancel button and on a cancel by back key or outside tap. It runs at most once
     * per close, because dismiss() does not fire the cancel listener.
     */
    public View.OnClickListener negativeListener;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Starts a new sheet: no title, no items, cancelable, default item style.
     */
    public DialogBuilder create() {
        title = null;
        items = new ArrayList<>();
        defaultStyle = null;
        cancelable = true;
        canceledOnTouchOutside = true;
        negativeListener = null;
        return this;
    }

    public DialogBuilder reset() {
        return create();
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    /**
     * Style of items added without one.
     */
    public DialogBuilder setDefaultStyle(ButtonStyle style) {
        this.defaultStyle = style;
        return this;
    }

    /**
     * Text colour of items added without a style.
     */
    public DialogBuilder setItemTextColor(int color) {
        // Keeps the gravity of a style set earlier, or centres the text. The mask drops alpha, so
        // Color.RED (0xFFFF0000) becomes "#FF0000", and a colour with alpha 0x80 still shows fully
        // opaque.
        int gravity = defaultStyle != null ? defaultStyle.gravity : Gravity.CENTER;
        this.defaultStyle = new ButtonStyle(String.format("#%06X", 0xFFFFFF & color), gravity);
        return this;
    }

    /**
     * Adds an item in the default style.
     */
    public DialogBuilder addItem(String text, OnItemClickListener listener) {
        // A null style makes show() fall back to defaultStyle, which is looked up at show() time,
        // so setDefaultStyle may be called after this.
        addItem(text, null, listener);
        return this;
    }

    public DialogBuilder addItem(String text, ButtonStyle style, OnItemClickListener listener) {
        items.add(new Item(text, style, listener));
        return this;
    }

    /**
     * Appends another item like addItem; a second call adds a second item rather than replacing
     * the first.
     */
    public DialogBuilder setPositiveButton(String text, ButtonStyle style, OnItemClickListener listener) {
        return addItem(text, style, listener);
    }

    /**
     * Also just appends an item, in the same list and order as addItem.
     */
    public DialogBuilder addButton(String text, ButtonStyle style, OnItemClickListener listener) {
        return addItem(text, style, listener);
    }

    public DialogBuilder setNegativeListener(View.OnClickListener listener) {
        this.negativeListener = listener;
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public Dialog show() {
        // The field is overwritten, so isShowing() and dismiss() refer to this newest Dialog.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // dp() rounds to the nearest pixel: at density 2.75, 8dp gives 22.
        int margin = dp(8);
        root.setPadding(margin, margin, margin, margin);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackground(rounded());
        // An empty title is skipped like null, so the panel then starts with the first item.
        if (title != null && title.length() > 0) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(Color.parseColor("#8F8F8F"));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(dp(16), dp(12), dp(16), dp(12));
            panel.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        for (int i = 0; i < items.size(); i++) {
            // Adds a divider before every item except the first, unless a title sits above it: a
            // title and two items give title, divider, item 0, divider, item 1.
            if (i > 0 || panel.getChildCount() > 0) {
                panel.addView(divider());
            }
            // Copied into final locals because the click lambda needs effectively final values.
            final int which = i;
            final Item item = items.get(i);
            // The item's own style wins, then defaultStyle, and then DEFAULT_COLOR with centred
            // text.
            ButtonStyle style = item.style != null ? item.style : defaultStyle;
            TextView itemView = button(item.text, style != null ? style.color : DEFAULT_COLOR,
                    style != null ? style.gravity : Gravity.CENTER, false);
            itemView.setOnClickListener(v -> {
                // Dismissing first means the listener runs with the sheet closed. dismiss() does
                // not trigger the cancel listener set below, so the negative listener does not run
                // as well.
                dialog.dismiss();
                if (item.listener != null) {
                    item.listener.onClick(which);
                }
            });
            panel.addView(itemView);
        }
        root.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The label is the system cancel string, so it follows the device language.
        TextView cancelView = button(context.getString(android.R.string.cancel), DEFAULT_COLOR, Gravity.CENTER, true);
        cancelView.setBackground(rounded());
        cancelView.setOnClickListener(v -> {
            dialog.dismiss();
            if (negativeListener != null) {
                negativeListener.onClick(v);
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = margin;
        root.addView(cancelView, cancelParams);

        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The back key and an outside tap count as the cancel button.
        dialog.setOnCancelListener(d -> {
            // Passes cancelView so the listener gets the same view as on a tap of the cancel
            // button.
            if (negativeListener != null) {
                negativeListener.onClick(cancelView);
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the window's own background so that only the two white rounded panels and the
            // gap between them are drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Pinned to the bottom at full width; the root's 8dp padding keeps both panels off the
            // screen edges.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }

    private TextView button(String text, String color, int gravity, boolean bold) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // The style's horizontal gravity is combined with vertical centring, so the label sits in
        // the middle of the 50dp minimum height.
        view.setGravity(gravity | Gravity.CENTER_VERTICAL);
        view.setMinHeight(dp(50));
        view.setPadding(dp(16), 0, dp(16), 0);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return view;
    }

    private View divider() {
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E0E0E0"));
        // Half a dp but never less than one pixel: at density 0.75, 0.5dp rounds to 0 and Math.max
        // turns that into 1.
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f))));
        return line;
    }

    /**
     * Each call returns a new drawable, so the item panel and the cancel button each get their own
     * background.
     */
    private GradientDrawable rounded() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dp(10));
        return drawable;
    }

    private int dp(float value) {
        // Adds 0.5 before truncating in order to round: 10dp at density 1.5 is 15 px, and 0.5dp at
        // density 3 is 2 px.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
