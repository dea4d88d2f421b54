package com.ur.urcap.api.domain.data;

/**
 * Stand-in of the host's URCap API: the node's persisted key-value data.
 */
public interface DataModel {
    void set(String key, String value);

    boolean isSet(String key);

    String get(String key, String defaultValue);
}
