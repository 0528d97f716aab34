// Stand-in for DBFlow 4.x's sql.language.property.TypeConvertedProperty (not served): a column
// whose model type V is stored as T through a TypeConverter the getter supplies.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class TypeConvertedProperty<T, V> extends Property<V> {

    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final boolean convertToDB;
    private final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB, TypeConverterGetter getter) {
        super(table, columnName);
        this.convertToDB = convertToDB;
        this.getter = getter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Operator<V> eq(V value) {
        if (!convertToDB || value == null) {
            return super.eq(value);
        }
        Object dbValue = getter.getTypeConverter(getTable()).getDBValue(value);
        return new Operator<>(getQuery(), dbValue);
    }
}
