package com.client.core.base;

/**
 * Screen contract the presenter forwards results to.
 */
public interface BaseView {
}
