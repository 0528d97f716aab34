/*
 * Static registry of BaseActivity instances that callers add and remove. It is used to finish all
 * of them, or every one except MainActivity.
 */
package app.common;

import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    public static List<BaseActivity> activities = new ArrayList<>();

    public static void addActivity(BaseActivity activity) {
        // These null checks matter only if the public field is reassigned to null.
        if (activities == null) return;
        activities.add(activity);
    }

    public static void removeActivity(BaseActivity activity) {
        if (activities == null) return;
        activities.remove(activity);
    }

    /**
     * Finished activities stay in the list until removeActivity is called for them, whereas
     * finishAll clears the list.
     */
    public static void finishAllExceptMain() {
        if (activities == null) return;
        for (BaseActivity activity : activities) {
            if (activity instanceof MainActivity) {
                continue;
            }
            activity.finish();
        }
    }

    public static void finishAll() {
        if (activities == null) return;
        for (BaseActivity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

}
