package com.ralvilia.plugin.license;

import net.nicholaswilliams.java.licensing.encryption.PublicKeyDataProvider;
import net.nicholaswilliams.java.licensing.exception.KeyNotFoundException;

/**
 * The project holds no licence key, so none is handed over and every licence is refused.
 */
public class PublicKeyProvider implements PublicKeyDataProvider
{
	final LicenseChecker owner;

	public PublicKeyProvider(LicenseChecker owner)
	{
		this.owner = owner;
	}

	public byte[] getEncryptedPublicKeyData() throws KeyNotFoundException
	{
		throw new KeyNotFoundException("No licence key is installed.");
	}
}
