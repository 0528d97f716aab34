// Thin hand-on for Gson 2.8 (served): a plainly renamed alias of com.google.gson.reflect.TypeToken.
// Subclassed anonymously; getType() gives the Type handed to Gson's fromJson.
package json.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeCapture<T> {
    private final Type type;

    protected TypeCapture() {
        // The type argument is read from the generic superclass of the subclass, as TypeToken does.
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("Missing type parameter.");
        }
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
