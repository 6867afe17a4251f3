/*
 * Declares a package-private enum that has no constants.
 */
package com.ralvilia.plugin.seo.ui.details;

enum SeoConstants
{
}
