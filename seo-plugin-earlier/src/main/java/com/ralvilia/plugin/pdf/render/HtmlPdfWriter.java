/*
 * Builds an XHTML string from classpath templates, fills its ${key} placeholders from a report
 * data map and renders it to a PDF file with ITextRenderer. write() keeps a fixed order: splice in
 * the optional summary template, turn tables and strings into escaped markup, substitute
 * placeholders, parse as XML, then lay out and print. Both the templates and the files they
 * reference are loaded through openTemplateStream, which PdfResourceUserAgent calls back into.
 */
package com.ralvilia.plugin.pdf.render;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import lombok.SneakyThrows;

import org.apache.commons.lang3.StringEscapeUtils;
import org.w3c.dom.Document;
import org.xhtmlrenderer.pdf.ITextRenderer;

import com.ralvilia.plugin.pdf.render.model.ReportTable;

/**
 * This writer loads the report data and the xhtml template and outputs
 * the report as pdf file. Whether the summary section is included can be set.
 *
 */
public class HtmlPdfWriter {

    /**
     * Defaults to false, so all.xhtml is left out unless setIncludeSummary(true) is called before
     * write().
     */
    private boolean includeSummary;
    private File outputFile;

    public HtmlPdfWriter(File outputFile) {
        this.outputFile = outputFile;
    }

    /**
     * SneakyThrows lets parser, renderer and IO checked exceptions escape undeclared;
     * PdfGenerationTask catches them as Exception.
     */
    @SneakyThrows
    public void write(Map reportData) {
        StringBuilder xhtml = readTemplate("bin/alice.xhtml");

        // The ${afj} marker must be removed or replaced before fillPlaceholders runs, because the
        // report data also holds an "afj" table whose rows would otherwise land there; text
        // spliced in from all.xhtml has its own placeholders filled in the later steps.
        if (includeSummary) {
            StringBuilder allTemplate = readTemplate("bin/all.xhtml");

            replaceAllSection(xhtml, allTemplate);
        } else {
            replaceAllSection(xhtml, new StringBuilder(""));
        }

        // Must precede filling, so every table is already a markup string when it is inserted.
        formatValues(reportData);

        fillPlaceholders(xhtml, reportData);

        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        // The filled template must be well-formed XML, which is why values are escaped beforehand.
        Document doc = builder.parse(new ByteArrayInputStream(xhtml.toString().getBytes(StandardCharsets.UTF_8)));

        ITextRenderer renderer = new ITextRenderer();

        // Resources referenced by the template are resolved against the same classpath folder as
        // the templates.
        PdfResourceUserAgent resourceUserAgent = new PdfResourceUserAgent(this, renderer.getOutputDevice());
        resourceUserAgent.setSharedContext(renderer.getSharedContext());
        renderer.getSharedContext().setUserAgentCallback(resourceUserAgent);

        renderer.setDocument(doc, null);

        try (OutputStream fout = new FileOutputStream(this.outputFile)) {
            renderer.layout();
            renderer.createPDF(fout);
        }
    }

    public void setIncludeSummary(boolean includeSummary) {
        this.includeSummary = includeSummary;
    }

    private void replaceAllSection(StringBuilder xhtml, StringBuilder allTemplate) {
        // Only the first occurrence is handled; with no marker the template is left unchanged.
        String placeholder = "${afj}";
        int index = xhtml.indexOf(placeholder);

        if (index == -1) {
            return;
        }

        xhtml.delete(index, index + placeholder.length());

        if (allTemplate.length() > 0) {
            xhtml.insert(index, allTemplate);
        }

    }

    /**
     * Replaces each ${key} placeholder with the matching value of the report data.
     */
    private void fillPlaceholders(StringBuilder xhtml, Map reportData) {
        int index = -1;
        int endIndex;
        String key;

        // A start index of -1 searches from 0. Example: "<p>${a}</p>" with a="x": index 3,
        // endIndex 6, key "a", deleting gives "<p></p>", inserting gives "<p>x</p>", and index
        // moves to 4.
        while ((index = xhtml.indexOf("${", index)) > -1) {
            endIndex = xhtml.indexOf("}", index);

            key = xhtml.substring(index + 2, endIndex);

            xhtml.delete(index, endIndex + 1);

            // A key missing from the map inserts the text "null".
            String value = String.valueOf(reportData.get(key));
            xhtml.insert(index, value);

            // Skipping past the inserted value keeps a value that contains "${" from being
            // expanded again.
            index += value.length();
        }

    }

    /**
     * Escapes string values and renders tables as html rows. A row whose first value is not "0"
     * is marked as error line.
     */
    private void formatValues(Map reportData) {
        Set keySet = reportData.keySet();

        for (Object keyObject : keySet) {
            String key = (String) keyObject;

            Object valueObject = reportData.get(key);

            if (valueObject instanceof ReportTable) {
                ReportTable reportTable = (ReportTable) valueObject;

                Map rows = reportTable.getRows();

                StringBuilder formattedValue = new StringBuilder();

                for (Object rowKeyObject : rows.keySet()) {
                    String rowKey = (String) rowKeyObject;

                    formattedValue.append("<tr>");
                    // tagIndex points at the '>' of "<tr>", so inserting there yields "<tr
                    // class='errorline'>".
                    int tagIndex = formattedValue.length() - 1;
                    formattedValue.append("<td>")
                            .append(StringEscapeUtils.escapeXml10(rowKey))
                            .append("</td>");

                    List rowValues = (List) rows.get(rowKey);
                    if (rowValues == null) {
                        formattedValue.append("</tr>");
                        continue;
                    }

                    boolean first = true;
                    for (Object rowValueObject : rowValues) {
                        String rowValue = (String) rowValueObject;

                        // Only the first value is compared: ["3","x"] gives an errorline row,
                        // ["0"] does not, and an empty list leaves a plain row with just the key
                        // cell.
                        if (first) {
                            if (!rowValue.equals("0")) {
                                formattedValue.insert(tagIndex, " class='errorline'");
                            }
                            first = false;
                        }

                        formattedValue.append("<td>")
                                .append(StringEscapeUtils.escapeXml10(rowValue))
                                .append("</td>");

                    }

                    formattedValue.append("</tr>");
                }

                reportData.put(key, formattedValue.toString());
            } else if (valueObject instanceof String) {
                // Values that are neither tables nor strings stay as they are.
                reportData.put(key, StringEscapeUtils.escapeXml10((String) valueObject));
            }
        }
    }

    private StringBuilder readTemplate(String template) {
        // The file length serves only as initial capacity; the text itself is read from the
        // classpath.
        int size = (int) new File(template).length();

        StringBuilder builder = new StringBuilder(size);
        Scanner scanner = new Scanner(openTemplateStream(template), "UTF-8");
        // Every line, the last one included, gets the platform line separator appended.
        String lineSeparator = System.getProperty("line.separator");
        try {
            while (scanner.hasNextLine()) {
                builder.append(scanner.nextLine() + lineSeparator);
            }
        } finally {
            scanner.close();
        }

        return builder;
    }

    /**
     * Package-private so PdfResourceUserAgent can load referenced files through it; a name not
     * found on the classpath yields null.
     */
    InputStream openTemplateStream(String template) {

        String path = templatePath(template);

        return HtmlPdfWriter.class.getResourceAsStream(path);
    }

    /**
     * Directories are dropped: "bin/alice.xhtml" becomes
     * "/com/ralvilia/plugin/seo/export/pdf/alice.xhtml".
     */
    private String templatePath(String template) {
        int lastSlash = template.lastIndexOf("/");
        if (lastSlash != -1) {
            template = template.substring(lastSlash + 1, template.length());
        }

        template = "/com/ralvilia/plugin/seo/export/pdf/" + template;

        return template;
    }
}
