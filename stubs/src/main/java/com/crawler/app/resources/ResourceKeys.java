// Stand-in for the host program's crawler resource keys: the icons and images the plug-in asks for.
package com.crawler.app.resources;

public enum ResourceKeys {
    OK, WARNING, INFO, CLOSE, SEO_CHECK
}
