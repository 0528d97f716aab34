// Thin hand-on for Glide 4.11 (served): this scrambled name stands for com.bumptech.glide.RequestBuilder.
// a(e_2) = apply(RequestOptions), a(ImageView) = into(ImageView).
package b.f.a;

import android.widget.ImageView;

import b.f.a.s.e_2;

import com.bumptech.glide.RequestBuilder;

public class j<T> {
    private RequestBuilder<T> builder;

    j(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public j<T> a(e_2 options) {
        builder = builder.apply(options.a());
        return this;
    }

    public void a(ImageView view) {
        builder.into(view);
    }
}
