/*
 * A Gson exclusion rule that drops any field declared with DbFlow's ModelAdapter type and keeps
 * every class.
 */
package app.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class DbFlowModelFilter implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes fieldAttributes) {
        Class<?> clazz = fieldAttributes.getDeclaredClass();
        // The declared type must match exactly, so a field declared as a subclass of ModelAdapter
        // is not skipped.
        return clazz.equals(ModelAdapter.class); // 跳过DbFlow的ModelAdapter
    }

    @Override
    public boolean shouldSkipClass(Class<?> aClass) {
        return false;
    }
}
