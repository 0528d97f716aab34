// Thin hand-on for Gson 2.8 (served): this scrambled name stands for com.google.gson.ExclusionStrategy.
// a(c_2) = shouldSkipField, a(Class) = shouldSkipClass; g_2.a(b_2) adapts it to the real interface.
package b.l.a;

public interface b_2 {
    boolean a(c_2 fieldAttributes);

    boolean a(Class<?> clazz);
}
