// Stand-in for DBFlow 4.x's sql.language.property.IProperty (not served): a table column.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /** The quoted column name as used in SQL, e.g. `id`. */
    String getQuery();
}
