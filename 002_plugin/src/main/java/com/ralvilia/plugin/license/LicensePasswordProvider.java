package com.ralvilia.plugin.license;

import net.nicholaswilliams.java.licensing.encryption.PasswordProvider;

/**
 * The project holds no licence password, so none is handed over.
 */
public class LicensePasswordProvider implements PasswordProvider
{
	final LicenseChecker owner;

	public LicensePasswordProvider(LicenseChecker owner)
	{
		this.owner = owner;
	}

	public char[] getPassword()
	{
		return new char[0];
	}
}
