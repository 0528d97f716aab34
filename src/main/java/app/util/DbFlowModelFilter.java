package app.util;

import b.l.a.b_2;
import b.l.a.c_2;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class DbFlowModelFilter implements b_2 {
    @Override
    public boolean a(c_2 fieldAttributes) {
        Class<?> clazz = fieldAttributes.a();
        return clazz.equals(ModelAdapter.class); // 跳过DbFlow的ModelAdapter
    }

    @Override
    public boolean a(Class<?> aClass) {
        return false;
    }
}
