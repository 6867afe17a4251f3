// Stand-in for the host program's page preview (the plug-in only hands it on).
package com.crawler.app.preview;

public class PreviewProxy {
}
