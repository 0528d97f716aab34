package com.client.core.base;

/**
 * Presenter contract the model calls back; also what a screen holds as its presenter.
 */
public interface BasePresenter extends lib.core.app.mvp.BasePresenter {
}
