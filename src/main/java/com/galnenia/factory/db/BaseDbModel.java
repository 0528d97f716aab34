package com.galnenia.factory.db;

import com.galnenia.factory.utils.DiffUiDataCallback;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.io.Serializable;

/**
 * Base of the database models: save, update, delete and exists go through the model's table
 * adapter, like DBFlow's BaseModel. No adapter is kept in a field, so Gson and Serializable see
 * only the model's own columns.
 */
public abstract class BaseDbModel<T> implements DiffUiDataCallback.DiffItem<T>, Serializable {

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ModelAdapter<Object> adapter() {
        return (ModelAdapter) FlowManager.getModelAdapter(getClass());
    }

    /**
     * Fills the columns the server JSON does not carry (the owning user, a key derived from it)
     * before the row is looked up or written. Nothing to fill by default.
     */
    protected void fillKeys() {
    }

    /** Inserts the row, or updates it when a row with the same key exists. */
    public boolean save() {
        fillKeys();
        return adapter().save(this);
    }

    public boolean update() {
        fillKeys();
        return adapter().update(this);
    }

    public boolean delete() {
        fillKeys();
        return adapter().delete(this);
    }

    public boolean exists() {
        fillKeys();
        return adapter().exists(this);
    }
}
