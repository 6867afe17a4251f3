package com.ralvilia.plugin.pdf.render;

import java.io.InputStream;

import org.xhtmlrenderer.pdf.ITextOutputDevice;
import org.xhtmlrenderer.pdf.ITextUserAgent;

/**
 * This user agent is configured in the pdf render. It is called, if the rendering pdf process tries to open files which are
 * referenced in the xhtml template.
 *
 */
class PdfResourceUserAgent extends ITextUserAgent {

    final HtmlPdfWriter writer;

    public PdfResourceUserAgent(HtmlPdfWriter writer, ITextOutputDevice outputDevice) {
        super(outputDevice);

        this.writer = writer;
    }


    /**
     * Resolves the referenced uri and opens it from the template resources.
     *
     */
    @Override
    protected InputStream resolveAndOpenStream(String uri) {
        // templatePath keeps only the last path segment, so any resolved URI loads the file of
        // that name from the template package.
        String path = resolveURI(uri);
        return writer.openTemplateStream(path);
    }
}
