// Stand-in for Genius-Android ui's UiCompat (not served; this scrambled name is its
// net.qiujuer.genius.ui.compat.UiCompat): a(resources, colorRes) = the colour of that resource.
package e.a.a.b.c;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

public final class a_2 {
    private a_2() {
    }

    public static int a(Resources resources, int colorRes) {
        return ResourcesCompat.getColor(resources, colorRes, null);
    }
}
