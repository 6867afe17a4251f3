// Stand-in for the host program's core image keys: the images the plug-in asks for.
package com.app.core.resources;

public enum ImageKeys {
    PDF_EXPORT
}
