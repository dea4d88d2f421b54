package com.ur.urcap.api.contribution;

/**
 * Stand-in of the host's URCap API: what the host hands to a node service when it creates a view.
 */
public interface ViewAPIProvider {
}
