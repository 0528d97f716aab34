// Stand-in for DBFlow 4.x's converter.TypeConverter (not served; reached here under its scrambled
// package b.t.a.a.d): turns a model value into the value stored in a column and back.
package b.t.a.a.d;

public abstract class TypeConverter<DataClass, ModelClass> {

    /** The value written to the database for the given model value. */
    public abstract DataClass getDBValue(ModelClass model);

    /** The model value for the given database value. */
    public abstract ModelClass getModelValue(DataClass data);
}
