/*
 * Severity levels used by Status; only OK selects a different icon there.
 */
package com.ralvilia.plugin.seo.stats;

public enum StatusType {
	ERROR, WARNING, OK
}
