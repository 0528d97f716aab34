// Stand-in for DBFlow 4.x's sql.language.Operator (not served): one condition `column`=value,
// kept as SQL with a ? placeholder and its argument.
package com.raizlabs.android.dbflow.sql.language;

public class Operator<T> {

    private final String query;
    private final String arg;

    public Operator(String quotedColumn, Object value) {
        if (value == null) {
            query = quotedColumn + " IS NULL";
            arg = null;
        } else {
            query = quotedColumn + "=?";
            arg = value instanceof Boolean ? (((Boolean) value) ? "1" : "0") : String.valueOf(value);
        }
    }

    public String getQuery() {
        return query;
    }

    /** The ? argument, or null when the condition has none. */
    public String getArg() {
        return arg;
    }
}
