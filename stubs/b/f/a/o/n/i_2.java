// Thin hand-on for Glide 4.11 (served): this scrambled name stands for
// com.bumptech.glide.load.engine.DiskCacheStrategy; b_4 = NONE (the second of its constants).
package b.f.a.o.n;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class i_2 {
    public static final i_2 b_4 = new i_2(DiskCacheStrategy.NONE);

    private final DiskCacheStrategy strategy;

    private i_2(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }

    public DiskCacheStrategy a() {
        return strategy;
    }
}
