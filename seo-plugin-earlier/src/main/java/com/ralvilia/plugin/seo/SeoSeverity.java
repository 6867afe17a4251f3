/*
 * Severity levels for SEO issues; only OK selects the OK icon.
 */
package com.ralvilia.plugin.seo;

public enum SeoSeverity {

    ERROR, WARNING, OK
}
