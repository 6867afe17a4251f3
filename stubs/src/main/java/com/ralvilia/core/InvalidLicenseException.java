// Stand-in for the host program's unreadable licence file.
package com.ralvilia.core;

public class InvalidLicenseException extends RuntimeException {

    public InvalidLicenseException(String message) {
        super(message);
    }
}
