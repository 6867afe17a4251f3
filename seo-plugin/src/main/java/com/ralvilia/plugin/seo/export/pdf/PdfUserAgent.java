/*
 * Lets the XHTML renderer load every referenced resource through PdfRenderer.openTemplate, which
 * keeps only the last path segment and reads it from the template package on the classpath.
 */
package com.ralvilia.plugin.seo.export.pdf;

import java.io.InputStream;

import org.xhtmlrenderer.pdf.ITextOutputDevice;
import org.xhtmlrenderer.pdf.ITextUserAgent;

class PdfUserAgent extends ITextUserAgent {
	
	final PdfRenderer renderer;

	public PdfUserAgent(PdfRenderer renderer,ITextOutputDevice outputDevice) {
		super(outputDevice);
		this.renderer = renderer;
	}

	protected InputStream resolveAndOpenStream(String uri) {
		String path = resolveURI(uri);
		return renderer.openTemplate(path);
	}
}
