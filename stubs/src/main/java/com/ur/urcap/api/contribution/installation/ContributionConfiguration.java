package com.ur.urcap.api.contribution.installation;

/**
 * Stand-in of the host's URCap API: the configuration the host lets a node service adjust.
 */
public interface ContributionConfiguration {
}
