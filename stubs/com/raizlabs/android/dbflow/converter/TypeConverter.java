// Stand-in for DBFlow 4.x's converter.TypeConverter (not served): turns a model value into the
// value stored in a column and back.
package com.raizlabs.android.dbflow.converter;

public abstract class TypeConverter<DataClass, ModelClass> {

    /** The value written to the database for the given model value. */
    public abstract DataClass getDBValue(ModelClass model);

    /** The model value for the given database value. */
    public abstract ModelClass getModelValue(DataClass data);
}
