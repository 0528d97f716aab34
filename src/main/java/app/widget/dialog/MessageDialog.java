/*
 * Builds a centred alert from values stored by chained setters, creating a new Dialog each time
 * show() runs. show() stacks a body (title, message, optional view), then a hairline, then a row
 * of buttons whose count depends on which button texts are set. create() or init() clears every
 * field so that one instance can be reused for another alert. isShowing() and dismiss() refer to
 * the Dialog from the latest show().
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
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS-style alert: a centred rounded panel with an optional bold title, a message, an optional
 * extra view and one or two buttons (negative on the left, positive on the right). A button closes
 * the dialog and then runs its listener, which may be null. Without any button set, a single OK
 * button closes it.
 */
public class MessageDialog {

    public static final String BUTTON_COLOR = "#037BFF";

    public Context context;
    public Dialog dialog;
    public String title;
    public String message;
    /**
     * Added under the message with a 12dp gap. A View can have only one parent, so it must not be
     * attached anywhere else when show() runs.
     */
    public View contentView;
    public String positiveText;
    public View.OnClickListener positiveListener;
    public String negativeText;
    public View.OnClickListener negativeListener;
    /**
     * Only passed to Dialog.setCancelable. No cancel listener is set, so closing with the back key
     * runs neither button listener.
     */
    public boolean cancelable = true;

    public MessageDialog(Context context) {
        this.context = context;
    }

    /**
     * Starts a new dialog with no texts and no buttons.
     */
    public MessageDialog create() {
        title = null;
        message = null;
        contentView = null;
        positiveText = null;
        positiveListener = null;
        negativeText = null;
        negativeListener = null;
        cancelable = true;
        return this;
    }

    public MessageDialog init() {
        return create();
    }

    public MessageDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * A view shown under the message, such as an input field.
     */
    public MessageDialog setView(View view) {
        this.contentView = view;
        return this;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public MessageDialog setPositiveButton(String text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public MessageDialog setNegativeButton(String text, View.OnClickListener listener) {
        this.negativeText = text;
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
        // The field is replaced, and isShowing() and dismiss() use the newest Dialog.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        panel.setBackground(background);

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(dp(20), dp(20), dp(20), dp(16));
        // An empty string is skipped just like null.
        if (title != null && title.length() > 0) {
            TextView titleView = text(title, 17, Color.BLACK);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            body.addView(titleView, matchWrap());
        }
        if (message != null && message.length() > 0) {
            TextView messageView = text(message, 15, Color.parseColor("#333333"));
            LinearLayout.LayoutParams params = matchWrap();
            // The 8dp gap is added only when a title sits above the message.
            if (body.getChildCount() > 0) {
                params.topMargin = dp(8);
            }
            body.addView(messageView, params);
        }
        if (contentView != null) {
            LinearLayout.LayoutParams params = matchWrap();
            params.topMargin = dp(12);
            body.addView(contentView, params);
        }
        panel.addView(body, matchWrap());

        // Hairline between the body and the button row, half a dp but at least one pixel.
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E0E0E0"));
        panel.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f))));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        String positive = positiveText;
        // With neither text set, a lone button with the system OK label is shown. Its listener is
        // positiveListener, which is only non-null if setPositiveButton was called with a null
        // text.
        if (positive == null && negativeText == null) {
            positive = context.getString(android.R.string.ok);
        }
        // The negative button is added first, so it ends up on the left of the horizontal row.
        if (negativeText != null) {
            buttons.addView(button(negativeText, false, negativeListener), weighted());
        }
        // The vertical divider appears only when both buttons exist.
        if (negativeText != null && positive != null) {
            View divider = new View(context);
            divider.setBackgroundColor(Color.parseColor("#E0E0E0"));
            buttons.addView(divider, new LinearLayout.LayoutParams(Math.max(1, dp(0.5f)), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (positive != null) {
            buttons.addView(button(positive, true, positiveListener), weighted());
        }
        panel.addView(buttons, matchWrap());

        dialog.setContentView(panel);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is 80% of the screen, truncated: 1080 px gives 864.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }

    private TextView button(String label, boolean bold, View.OnClickListener listener) {
        // The labels use text(), so they are centred in their half or in the full row.
        TextView view = text(label, 17, Color.parseColor(BUTTON_COLOR));
        view.setMinHeight(dp(45));
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Dismisses first and then hands the tapped button view to the listener.
        view.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return view;
    }

    private TextView text(String value, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private LinearLayout.LayoutParams weighted() {
        // Zero width with weight 1 lets one button fill the row, or two buttons share it equally.
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
    }

    private int dp(float value) {
        // Adds 0.5 before truncating in order to round: 10dp at density 2.75 gives 28 px.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
