// Stand-in for DBFlow 4.x's structure.ModelAdapter (not served): the per-table adapter the
// *_Table classes extend. It runs the adapter's own queries: save() = exists ? update : insert,
// insert/update/delete through the compiled statements the subclass binds, and loads rows through
// loadFromCursor.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public abstract class ModelAdapter<TModel> {

    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<TModel> getModelClass();

    public abstract String getTableName();

    public abstract IProperty[] getAllColumnProperties();

    public abstract Property getProperty(String columnName);

    public abstract TModel newInstance();

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract void bindToInsertValues(ContentValues values, TModel model);

    public abstract OperatorGroup getPrimaryConditionClause(TModel model);

    /**
     * DBFlow generates these binders, exists and loadFromCursor for every table. Here, an adapter
     * that leaves one out throws UnsupportedOperationException when it is used.
     */
    public void bindToInsertStatement(DatabaseStatement statement, TModel model, int start) {
        throw new UnsupportedOperationException(getClass().getName() + " binds no insert statement");
    }

    public void bindToUpdateStatement(DatabaseStatement statement, TModel model) {
        throw new UnsupportedOperationException(getClass().getName() + " binds no update statement");
    }

    public void bindToDeleteStatement(DatabaseStatement statement, TModel model) {
        throw new UnsupportedOperationException(getClass().getName() + " binds no delete statement");
    }

    public boolean exists(TModel model, DatabaseWrapper wrapper) {
        throw new UnsupportedOperationException(getClass().getName() + " has no exists check");
    }

    public void loadFromCursor(FlowCursor cursor, TModel model) {
        throw new UnsupportedOperationException(getClass().getName() + " loads no cursor");
    }

    private DatabaseWrapper database() {
        return databaseDefinition.getWritableDatabase();
    }

    public boolean exists(TModel model) {
        return exists(model, database());
    }

    public boolean save(TModel model) {
        DatabaseWrapper wrapper = database();
        // If exists is true but the update changes no row, this stub returns false, whereas
        // DBFlow's save then falls back to an insert. The stub also sends none of the model-change
        // notifications that DBFlow sends after a save, insert, update or delete.
        if (exists(model, wrapper)) {
            return update(model);
        }
        return insert(model) != -1;
    }

    public long insert(TModel model) {
        DatabaseStatement statement = database().compileStatement(getCompiledStatementQuery());
        try {
            bindToInsertStatement(statement, model, 0);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    public boolean update(TModel model) {
        DatabaseStatement statement = database().compileStatement(getUpdateStatementQuery());
        try {
            bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    public boolean delete(TModel model) {
        DatabaseStatement statement = database().compileStatement(getDeleteStatementQuery());
        try {
            bindToDeleteStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    /** Runs a SELECT over this table (values as ? arguments) and loads each row into a new model. */
    public List<TModel> queryList(String query, String... args) {
        List<TModel> models = new ArrayList<>();
        try (FlowCursor cursor = database().rawQuery(query, args)) {
            while (cursor.moveToNext()) {
                TModel model = newInstance();
                loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }
}
