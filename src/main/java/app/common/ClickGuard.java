/*
 * Debounces clicks by keeping the time of the last accepted click in the view's tag.
 */
package app.common;

import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.galnenia.chat.R;

public class ClickGuard {

    public static boolean isFastClick(@NonNull View view) {
        return isFastClick(view, 1000);
    }

    public static boolean isFastClick(@NonNull View view, @IntRange(from = 0) long interval) {
        long curTime = System.currentTimeMillis();
        Object preTime = view.getTag(R.id.view_last_click_time);
        if (preTime == null) {
            view.setTag(R.id.view_last_click_time, curTime);
            return false;
        }
        // The stored time moves only when a click is accepted. With the 1000 ms default, clicks at
        // 0, 600 and 1100 ms give false, true and false.
        boolean flag = curTime - (long) preTime < interval;
        if (!flag) {
            view.setTag(R.id.view_last_click_time, curTime);
        }
        return flag;
    }
}
