package com.ur.urcap.api.domain.script;

/**
 * Stand-in of the host's URCap API: where a node writes its robot script.
 */
public interface ScriptWriter {
}
