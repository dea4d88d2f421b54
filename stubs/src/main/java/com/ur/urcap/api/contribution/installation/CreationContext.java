package com.ur.urcap.api.contribution.installation;

/**
 * Stand-in of the host's URCap API: the context in which the host creates an installation node.
 */
public interface CreationContext {
}
