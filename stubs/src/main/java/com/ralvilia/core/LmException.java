// Stand-in for the host program's licence manager failure.
package com.ralvilia.core;

public class LmException extends RuntimeException {

    public LmException(String message) {
        super(message);
    }
}
