/*
 * Supplies the license manager with raw license bytes for a LicenseRequest, and the deserializing
 * base class turns those bytes into a License. A STRING request carries the Base64 text directly;
 * any other source treats the text as a file path whose content is Base64.
 */
package com.ralvilia.plugin.license;

import com.narrowteq.util.IoUtils;

import java.io.File;
import java.io.FileInputStream;

import net.nicholaswilliams.java.licensing.DeserializingLicenseProvider;

import org.apache.commons.codec.binary.Base64;

public class LicenseDataProvider extends DeserializingLicenseProvider
{
	final LicenseChecker owner;

	public LicenseDataProvider(LicenseChecker owner)
	{
		super();
		this.owner = owner;
	}

	protected byte[] getLicenseData(Object param)
	{
		// Only LicenseRequest parameters are understood; anything else yields null.
		if (!(param instanceof LicenseRequest))
		{
			return null;
		}
		LicenseRequest request = (LicenseRequest) param;
		String licenseText = request.getLicenseText();

		SourceType from = request.getSource();
		String encoded = null;

		if (SourceType.STRING == from)
		{
			encoded = licenseText;
		}
		else
		{
			String f = licenseText;
			try
			{
				encoded = IoUtils.inputStreamToString(new FileInputStream(new File(f)));
			}
			catch (Exception e)
			{
				// unreadable file: no license data
			}
		}
		// encoded is still null here if the file could not be read.
		return Base64.decodeBase64(encoded);
	}
}
