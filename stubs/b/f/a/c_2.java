// Thin hand-on for Glide 4.11 (served): this scrambled name stands for com.bumptech.glide.Glide, and the
// object e(Context) returns for the RequestManager it gives. e(Context) = with(Context), a(Object) = load(Object).
package b.f.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class c_2 {
    private final RequestManager requestManager;

    c_2(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static c_2 e(Context context) {
        return new c_2(Glide.with(context));
    }

    public j<Drawable> a(Object model) {
        return new j<>(requestManager.load(model));
    }
}
