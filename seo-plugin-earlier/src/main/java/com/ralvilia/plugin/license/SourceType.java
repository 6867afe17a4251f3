package com.ralvilia.plugin.license;

/**
 * Where a LicenseRequest's text comes from: STRING, the text is the licence; FILE, it is a path.
 */
public enum SourceType
{
	STRING, FILE
}
