/*
 * Immutable carrier passed to LicenseManager.getLicense: the license text, which is either the
 * Base64 data itself or a file path, plus the checker that created it.
 */
package com.ralvilia.plugin.license;

public class LicenseRequest
{

	private final String licenseText;
	private final SourceType source;
	final LicenseChecker owner;

	public LicenseRequest(final LicenseChecker owner, final String what, SourceType from)
	{
		this.owner = owner;

		this.licenseText = what;
		this.source = from;
	}

	public String getLicenseText()
	{
		return licenseText;
	}

	public SourceType getSource()
	{
		return source;
	}
}
