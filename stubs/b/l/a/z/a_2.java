// Thin hand-on for Gson 2.8 (served): this scrambled name stands for com.google.gson.reflect.TypeToken.
// Subclassed as new a_2<List<X>>(){} or named subclasses; b() = getType(), the Type handed to Gson's fromJson.
package b.l.a.z;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> {
    private final Type type;

    protected a_2() {
        // The type argument is read from the generic superclass of the subclass, as TypeToken does.
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("Missing type parameter.");
        }
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public Type b() {
        return type;
    }
}
