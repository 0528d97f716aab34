package com.client.core.base;

/**
 * Holds the screen (view) and creates its model at construction.
 */
public abstract class BasePresenterImpl<V extends BaseView, M extends BaseModel> {

    public V view;

    public M model;

    public BasePresenterImpl(V view) {
        this.view = view;
        this.model = createModel();
    }

    public abstract M createModel();
}
