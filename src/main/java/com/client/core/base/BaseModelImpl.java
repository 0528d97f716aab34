package com.client.core.base;

/**
 * Holds the presenter the model calls back.
 */
public abstract class BaseModelImpl<P extends BasePresenter> {

    public P presenter;

    public BaseModelImpl(P presenter) {
        this.presenter = presenter;
    }
}
