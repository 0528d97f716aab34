// Thin hand-on for Glide 4.11 (served): this scrambled name stands for com.bumptech.glide.request.RequestOptions.
// a(int) = placeholder(int), a(i_2) = diskCacheStrategy(...), c() = dontAnimate(); a() hands the real options on.
package b.f.a.s;

import b.f.a.o.n.i_2;

import com.bumptech.glide.request.RequestOptions;

public class e_2 {
    private RequestOptions options = new RequestOptions();

    public e_2 a(int resourceId) {
        options = options.placeholder(resourceId);
        return this;
    }

    public e_2 a(i_2 strategy) {
        options = options.diskCacheStrategy(strategy.a());
        return this;
    }

    public e_2 c() {
        options = options.dontAnimate();
        return this;
    }

    public RequestOptions a() {
        return options;
    }
}
