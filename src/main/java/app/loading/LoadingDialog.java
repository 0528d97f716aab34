/*
 * Shows a small loading dialog with a transparent background, an animated icon and optional text,
 * all driven through the nested Builder. The Builder inflates the layout and sizes the window
 * once. show starts the animation, applies the text and cancel options, then displays the dialog.
 * reset switches to a success icon and text and closes the dialog one second later.
 */
package app.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.util.DensityUtil;
import com.galnenia.chat.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public static class Builder {
        public Context context;
        public LoadingDialog dialog;
        public View view;
        public ImageView icon;
        public TextView textView;
        public String message;

        public Builder(Context context) {
            this.context = context;
            dialog = new LoadingDialog(this.context);
            // Inflated with a null parent, so the root view's own layout sizes are not applied and
            // the window size set below governs.
            view = LayoutInflater.from(this.context).inflate(R.layout.view_loading, null, false);
            dialog.setContentView(view);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // The window is a fixed square of 120 dp per side, converted to pixels for the device
            // density.
            params.width = DensityUtil.dp2px(this.context, 120);
            params.height = DensityUtil.dp2px(this.context, 120);
            dialog.getWindow().setAttributes(params);
            icon = view.findViewById(R.id.iv_loading);
            textView = view.findViewById(R.id.tv_loading);
        }

        public LoadingDialog show(boolean cancelable, boolean canceledOnTouchOutside) {
            ((AnimationDrawable) icon.getBackground()).start();
            applyOptions(cancelable, canceledOnTouchOutside);
            dialog.show();
            return dialog;
        }

        public final void applyOptions(boolean cancelable, boolean canceledOnTouchOutside) {
            // If no message was set before show, the text from the layout stays as it is.
            if (message != null) {
                textView.setText(message);
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }

        public void reset() {
            ((AnimationDrawable) icon.getBackground()).stop();
            icon.setBackground(null);
            icon.setImageResource(R.drawable.url_icon_effect08);
            textView.setText(context.getString(R.string.data_success));
            // Dismissal is posted on the icon's view, so the success state stays visible for one
            // second.
            icon.postDelayed(this::dismissDialog, 1000);
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public boolean isShowing() {
            if (dialog != null) {
                return dialog.isShowing();
            }
            return false;
        }

        public void dismissDialog() {
            if (isShowing()) {
                icon.setBackground(null);
                dialog.dismiss();
            }
            if (context != null) {
                context = null;
            }
        }
    }

}
