/*
 * Validates the stored license and turns the result into an on/off switch for a chain range, plus
 * a map of lines for display. The constructor registers this object's providers with the licensing
 * library. loadCurrentLicense reads the "license" file in the global work directory, drops a
 * 10-character prefix, and Base64-decodes and decrypts the rest. It takes the user name between
 * <a> and </a> and hands the remainder as a STRING LicenseRequest to the license manager, whose
 * LicenseDataProvider Base64-decodes it. A license counts only if it validates, covers feature
 * 1300 and the current time falls inside its validity window; otherwise trial entries are written
 * instead.
 */
package com.ralvilia.plugin.license;

import com.ralvilia.app.env.AppEnvironment;
import com.ralvilia.app.util.FormatUtils;
import com.ralvilia.core.Chains;
import com.ralvilia.core.InvalidLicenseException;
import com.ralvilia.core.Lm;
import com.ralvilia.core.LmException;
import com.narrowteq.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.nicholaswilliams.java.licensing.License;
import net.nicholaswilliams.java.licensing.LicenseManager;
import net.nicholaswilliams.java.licensing.LicenseManagerProperties;

import org.apache.commons.codec.binary.Base64;

public final class LicenseChecker implements Lm
{

    private final char[] algorithm = {'A', 'E', 'S'};
    /**
     * String.copyValueOf joins this into the cipher transformation name used by
     * decryptLicenseFile; the algorithm array likewise gives the key algorithm.
     */
    private static final char[] transformation = {'A', 'E', 'S', '/', 'E', 'C', 'B', '/',
        'P', 'K', 'C', 'S', '5', 'P', 'a', 'd',
        'd', 'i', 'n', 'g'};
    private LicenseManager licenseManager;
    private LicenseDataProvider licenseProvider;
    /**
     * loadCurrentLicense fills this map and nothing here clears it, so a repeated load overwrites
     * keys of the same name and keeps the rest.
     */
    private Map licenseInfo;

    public LicenseChecker()
    {
        super();
        setupLicensing();
    }

    private void setupLicensing()
    {
        // All four providers are set on the library's static properties before the manager
        // instance is fetched, and each one receives this checker as its owner.
        this.licenseProvider = new LicenseDataProvider(this);
        LicenseManagerProperties.setPublicKeyDataProvider(new PublicKeyProvider(this));
        LicenseManagerProperties.setPublicKeyPasswordProvider(new KeyPasswordProvider(this));
        LicenseManagerProperties.setLicenseProvider(this.licenseProvider);
        LicenseManagerProperties.setLicensePasswordProvider(new LicensePasswordProvider(this));
        this.licenseManager = LicenseManager.getInstance();
        this.licenseInfo = new HashMap();
    }

    @Override
    public void loadCurrentLicense()
    {
        // state starts false, so the finally block resets the chain range whenever checkLicense
        // returns false or throws. One case is a StringIndexOutOfBoundsException from a decrypted
        // text that lacks </a>. setChain runs only for a valid license.
        boolean state = false;
        try
        {
            state = checkLicense(licenseInfo);
            if (state)
            {
                Chains.instance.setChain(1300,
                        1399);
            }
        }
        finally
        {

            if (!state)
            {
                Chains.instance.resetChain(1300,
                        1399);
            }
        }
    }

    public boolean checkLicense(final Map informationContainer)
    {
        File f = getLicenseFile();

        // check license
        boolean isValid = false;
        try
        {
            // An LmException from an undecryptable file or a missing <a> tag is swallowed here and
            // treated as an invalid license.
            isValid = checkLicense(f, informationContainer);
        }
        catch (LmException e)
        {
            // no action
        }

        // A missing or invalid license fills the container with trial display lines, including a
        // 25-file limit that matches the counter in HtmlSeoProcessor, and reports false.
        if (!isValid)
        {
            informationContainer.put("License Type: ", new String[]
                    {
                        "Trial"
                    });
            informationContainer.put("Feature: ", new String[]
                    {
                        "SEO Checker - Trial"
                    });
            informationContainer.put("Limitations:", new String[]
                    {
                        "No Export options", "SEO processed files number = 25"
                    });
            return false;
        }
        return true;
    }

    /**
     * Check the licence of a text file.
     *
     * @param f - license file
     * @param informationContainer - the information about the license.
     */
    public boolean checkLicense(final File f, final Map informationContainer)
    {
        String lt = null;
        try
        {
            lt = decryptLicenseFile(f);
        }
        catch (InvalidLicenseException e)
        {
            // Decryption errors reach callers of this method as LmException.
            throw new LmException("Invalid License!");
        }

        // The decrypted text is expected as "<a>name</a>" followed by the license payload. For
        // example, "<a>user1</a>QUJD" gives the user "user1" and the payload "QUJD". Text without
        // <a> is rejected; a missing </a> makes ue -1, and substring then throws.
        int us = lt.indexOf("<a>");
        if (us == -1)
        {
            throw new LmException("Invalid License!");
        }

        int ue = lt.indexOf("</a>", us + "<a>".length());

        String userName = lt.substring(us + "<a>".length(), ue);

        // The user entry is added before validation, so it stays in the container even when the
        // license is then rejected.
        informationContainer.put("User", new String[]
                {
                    userName
                });

        return validateLicenseText(
                lt.substring(ue + "</a>".length()),
                informationContainer);
    }

    private boolean validateLicenseText(final String text, final Map informationContainer)
    {

        // readLicense yields null on any failure in the library, and isLicenseValid rejects null.
        License license = readLicense(text);
        if (!isLicenseValid(license))
        {
            return false;
        }

        try
        {

            // buildLicenseInfo repeats the validity check and throws LmException if it fails; in
            // that case this returns false and adds no license lines.
            informationContainer.putAll(buildLicenseInfo(license));
            return true;
        }
        catch (LmException e)
        {
            return false;
        }
    }

    private License readLicense(final String licText)
    {
        return readLicenseFrom(licText, SourceType.STRING);
    }

    private License readLicenseFrom(final String what, final SourceType from)
    {

        try
        {
            LicenseRequest request = new LicenseRequest(this, what, from);
            // The library fetches the bytes through LicenseDataProvider using this request, then
            // validates the license. Any exception, checked or not, becomes null.
            License license = licenseManager.getLicense(request);
            licenseManager.validateLicense(license);

            return license;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    private boolean isLicenseValid(final License license)
    {
        if (license == null)
        {
            return false;
        }

        // Feature names are strings, so the number is passed as "1300".
        if (!license.hasLicenseForAllFeatures(
                new String[]
                {
                    String.valueOf(1300)
                }))
        {
            return false;
        }

        long now = System.currentTimeMillis();

        // Both bounds are exclusive. A license whose good-before time equals now is already
        // expired, and one whose good-after time equals now is not yet valid.
        if (!(license.getGoodAfterDate() < now && now < license.getGoodBeforeDate()))
        {
            return false;
        }

        return true;
    }

    private Map buildLicenseInfo(final License license)
    {
        // LinkedHashMap keeps the four display lines in insertion order.
        Map content = new LinkedHashMap();

        if (!isLicenseValid(license))
        {
            throw new LmException("Invalid Darcy License.");
        }
        content.put("License Type: ", new String[]
                {
                    "Standard"
                });
        content.put("Feature: ", new String[]
                {
                    "SEO Checker - Standard"
                });
        content.put("Valid After Date:", new String[]
                {
                    FormatUtils.formatDate(license.getGoodAfterDate())
                });
        content.put("Valid Before Date:", new String[]
                {
                    FormatUtils.formatDate(license.getGoodBeforeDate())
                });
        return content;
    }

    public boolean saveLicense(File file)
    {
        // The candidate file is fully checked with a throwaway map before it is copied over the
        // stored license, so the stored license is replaced only by a valid one. An LmException
        // from an undecryptable file reaches the caller instead of a false result.
        boolean isValid = checkLicense(file, new HashMap());
        if (!isValid)
        {
            return false;
        }

        return FileUtils.copyFileSilent(file, getLicenseFile());
    }

    private String decryptLicenseFile(File lf)
    {
        final String password = "REPLACE_ME_16BYT";

        Cipher cipher = null;
        SecretKeySpec seckey = null;
        byte[] decred = null;

        String text = null;
        try
        {
            text = FileUtils.readFile(lf);
        }
        catch (IOException ex)
        {
            throw new InvalidLicenseException("Invalid Darcy License file.");
        }

        // skip the first 10 characters
        text = text.substring(10);

        // The text after the 10-character prefix is Base64; a file shorter than 10 characters
        // throws before this block. The key is the password's bytes in the platform's default
        // charset, and any cipher or padding failure becomes InvalidLicenseException.
        try
        {
            // Make a Key out of our password
            seckey = new SecretKeySpec(password.getBytes(), String.copyValueOf(algorithm));

            cipher = Cipher.getInstance(String.copyValueOf(transformation));
            cipher.init(Cipher.DECRYPT_MODE, seckey);

            decred = cipher.doFinal(Base64.decodeBase64(text));
        }
        catch (Exception ex)
        {
            throw new InvalidLicenseException("Invalid Darcy License file.");
        }

        // The decrypted bytes are decoded with the platform's default charset.
        return new String(decred);
    }
    
    private File getLicenseFile()
    {
        // Loading and saveLicense both use this one fixed location.
        return new File(AppEnvironment.getGlobalWorkDirectory(), "license");
    }
}
