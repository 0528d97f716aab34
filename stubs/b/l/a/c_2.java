// Thin hand-on for Gson 2.8 (served): this scrambled name stands for com.google.gson.FieldAttributes.
// a() = getDeclaredClass.
package b.l.a;

import com.google.gson.FieldAttributes;

public class c_2 {
    private final FieldAttributes attributes;

    public c_2(FieldAttributes attributes) {
        this.attributes = attributes;
    }

    public Class<?> a() {
        return attributes.getDeclaredClass();
    }
}
