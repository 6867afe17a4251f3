package com.ralvilia.plugin.license;

/**
 * The project holds no licence password either, so none is handed over.
 */
public class LicensePasswordProvider extends KeyPasswordProvider
{
	public LicensePasswordProvider(LicenseChecker owner)
	{
		super(owner);
	}
}
