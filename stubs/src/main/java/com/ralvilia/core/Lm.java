// Stand-in for the host program's licence manager interface.
package com.ralvilia.core;

public interface Lm {

    void loadCurrentLicense();
}
