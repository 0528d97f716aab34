package lib.app.common.ui.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a button-like TextView: the remaining seconds are shown and the view is disabled
 * while counting; at the end it shows the finish text and is enabled again.
 */
public class CountDownButtonTimer {
    /** The remaining seconds alone, e.g. "59". */
    public static final int MODE_SECONDS = 0;
    /** The remaining seconds with a unit, e.g. "59s". */
    public static final int MODE_SECONDS_UNIT = 1;

    private final TextView view;
    private final long millisInFuture;
    private final long interval;
    private int mode = MODE_SECONDS;
    private String finishText;
    private CountDownTimer timer;

    public CountDownButtonTimer(TextView view, long millisInFuture, long interval) {
        this.view = view;
        this.millisInFuture = millisInFuture;
        this.interval = interval;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setFinishText(String finishText) {
        this.finishText = finishText;
    }

    public void start() {
        cancel();
        view.setEnabled(false);
        timer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = (millisUntilFinished + 999) / 1000;
                view.setText(mode == MODE_SECONDS_UNIT ? seconds + "s" : String.valueOf(seconds));
            }

            @Override
            public void onFinish() {
                if (finishText != null) {
                    view.setText(finishText);
                }
                view.setEnabled(true);
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
