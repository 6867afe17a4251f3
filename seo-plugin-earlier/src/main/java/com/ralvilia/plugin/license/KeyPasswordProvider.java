package com.ralvilia.plugin.license;

import net.nicholaswilliams.java.licensing.encryption.PasswordProvider;

/**
 * The project holds no public key password, so none is handed over.
 */
public class KeyPasswordProvider implements PasswordProvider
{
	final LicenseChecker owner;

	public KeyPasswordProvider(LicenseChecker owner)
	{
		this.owner = owner;
	}

	public char[] getPassword()
	{
		return new char[0];
	}
}
