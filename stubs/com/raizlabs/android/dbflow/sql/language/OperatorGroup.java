// Stand-in for DBFlow 4.x's sql.language.OperatorGroup (not served): conditions joined by AND,
// rendered with ? placeholders and their arguments.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup {

    private final List<Operator<?>> conditions = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(Operator<?> condition) {
        conditions.add(condition);
        return this;
    }

    public boolean isEmpty() {
        return conditions.isEmpty();
    }

    public String getQuery() {
        StringBuilder query = new StringBuilder();
        for (Operator<?> condition : conditions) {
            if (query.length() > 0) {
                query.append(" AND ");
            }
            query.append(condition.getQuery());
        }
        return query.toString();
    }

    /**
     * getArgs has no DBFlow counterpart. DBFlow writes each condition's value into the SQL text,
     * while here the values stay ? arguments.
     */
    public String[] getArgs() {
        List<String> args = new ArrayList<>();
        for (Operator<?> condition : conditions) {
            if (condition.getArg() != null) {
                args.add(condition.getArg());
            }
        }
        return args.toArray(new String[0]);
    }
}
