// Thin hand-on for Gson 2.8 (served): this scrambled name stands for com.google.gson.GsonBuilder.
// a(String) = setDateFormat, a(b_2) = setExclusionStrategies, a() = create.
package b.l.a;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;

public class g_2 {
    private final GsonBuilder builder = new GsonBuilder();

    public g_2 a(String pattern) {
        builder.setDateFormat(pattern);
        return this;
    }

    /** The scrambled strategy is adapted to Gson's own ExclusionStrategy. */
    public g_2 a(final b_2 strategy) {
        builder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return strategy.a(new c_2(f));
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return strategy.a(clazz);
            }
        });
        return this;
    }

    public f_2 a() {
        return new f_2(builder.create());
    }
}
