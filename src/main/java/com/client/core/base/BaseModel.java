package com.client.core.base;

/**
 * Model contract the presenter calls.
 */
public interface BaseModel {
}
