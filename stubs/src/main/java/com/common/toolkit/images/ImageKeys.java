// Stand-in for the host program's toolkit image keys: the images the plug-in asks for.
package com.common.toolkit.images;

public enum ImageKeys {
    POPOVER_ICON
}
