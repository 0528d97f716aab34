// Stand-in for Genius-Android ui's UiCompat (not served): getColor(resources, colorRes) = the colour of
// that resource.
package net.qiujuer.genius.ui.compat;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

public final class UiCompat {
    private UiCompat() {
    }

    public static int getColor(Resources resources, int colorRes) {
        return ResourcesCompat.getColor(resources, colorRes, null);
    }
}
