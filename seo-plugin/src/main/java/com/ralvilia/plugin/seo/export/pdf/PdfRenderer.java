/*
 * Turns a map of report values into a PDF file. render() reads the XHTML template from the
 * classpath, splices in the optional all.xhtml section, converts tables and strings in the map
 * into XHTML text, substitutes the ${key} placeholders, parses the result as XML and lays it out
 * with ITextRenderer. A PdfUserAgent opens resources the document references through openTemplate,
 * from the same classpath package.
 */
package com.ralvilia.plugin.seo.export.pdf;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import lombok.SneakyThrows;

import org.apache.commons.lang3.StringEscapeUtils;
import org.w3c.dom.Document;
import org.xhtmlrenderer.pdf.ITextRenderer;

import com.ralvilia.plugin.seo.export.pdf.model.IssueTable;
import com.ralvilia.plugin.seo.export.pdf.model.ReportRow;
import com.ralvilia.plugin.seo.export.pdf.model.ReportTable;

/**
 * Produces PDF reports from an XHTML template using the xhtmlrenderer. Placeholders of the form ${key} in the template
 * are replaced with the value stored under key.
 */
public class PdfRenderer {

	/**
	 * Created or overwritten by each render call.
	 */
	private File outputFile;
	/**
	 * When true, all.xhtml is inserted at the ${afj} marker; false by default.
	 */
	private boolean includeAll;

	public PdfRenderer(File outputFile) {
		this.outputFile = outputFile;
	}

	@SneakyThrows
	public void render(Map values){
		StringBuilder sb = readTemplate("bin/alice.xhtml");

		// Inserted before filling, so placeholders inside all.xhtml are filled too; without it the
		// marker is removed so it is not filled with the afj value.
		if(includeAll){
			StringBuilder insert = readTemplate("bin/all.xhtml");
			replaceMarker(sb, insert);
		}else{
			StringBuilder insert = new StringBuilder("");
			replaceMarker(sb, insert);
		}
		
		// Must precede fillTemplate, which inserts the values as formatValues left them.
		formatValues(values);
		fillTemplate(sb,values);

		Document document = DocumentBuilderFactory.newInstance()
				.newDocumentBuilder()
				.parse(new ByteArrayInputStream(sb.toString().getBytes(StandardCharsets.UTF_8)));

		ITextRenderer renderer = new ITextRenderer();
		PdfUserAgent userAgent = new PdfUserAgent(this,renderer.getOutputDevice());
		userAgent.setSharedContext(renderer.getSharedContext());
		renderer.getSharedContext().setUserAgentCallback(userAgent);
		renderer.setDocument(document, null);
		try (OutputStream os = new FileOutputStream(outputFile);) {
			// Layout must precede createPDF; the stream is closed even if either throws.
			renderer.layout();
			renderer.createPDF(os);
		}
	}
	
	public void setIncludeAll(boolean value){
		this.includeAll = value;
	}

	/** Replaces the ${afj} marker with the given content, or removes it when the content is empty. */
	private void replaceMarker(StringBuilder sb, StringBuilder insert) {
		String marker = "${afj}";
		// Only the first marker is handled.
		int startPos = sb.indexOf(marker);
		if (startPos == -1) {
			return;
		}
		int endPos = startPos + marker.length();

		sb.delete(startPos, endPos);

		if (insert.length() > 0) {
			sb.insert(startPos, insert);
		}
	}

	/**
	 * Replaces each ${key} with values.get(key). A key missing from the map is inserted as the
	 * text "null". The search goes on after the inserted value. Every "${" needs a closing "}".
	 */
	private void fillTemplate(StringBuilder sb,Map values) {
		int start = -1;
		// indexOf reads the starting -1 as 0. Example: "Hi ${a}!" with a="x" becomes "Hi x!" and
		// the search resumes at 4, so a value containing "${" is not expanded again.
		while ((start = sb.indexOf("${", start)) > -1) {
			int end = sb.indexOf("}", start);
			String key = sb.substring(start + 2, end);

			sb.delete(start, end + 1);

			String value = String.valueOf(values.get(key));
			sb.insert(start, value);
			start += value.length();
		}
	}

	/**
	 * Rewrites each value in place: an IssueTable becomes rows or an escaped empty message in a
	 * span, a ReportTable becomes three-cell rows, a String is XML-escaped, other values stay as
	 * they are. Only existing keys are written, so iterating the key set stays valid.
	 */
	private void formatValues(Map map) {

		Set<String> keys = map.keySet();
		for (String key : keys) {
			Object value = map.get(key);
			
			if (value != null && value instanceof IssueTable) {
				IssueTable table = (IssueTable) value;
				Map rows = table.getRows();
				StringBuilder sb = new StringBuilder();
				if (rows.isEmpty()) {
					sb.append(table.getEmptyMessage());
					String resultHtml = "<span>" + StringEscapeUtils.escapeXml10(sb.toString())
							+ "</span>";
					map.put(key, resultHtml);
				} else {
					Set<String> subKeys = rows.keySet();
					for (String subKey : subKeys) {
						sb.append("<tr>");
						// Points at the '>' of "<tr>", so an insert there gives "<tr
						// class='errorline'>".
						int startLen = sb.length()-1;

						sb.append("<td>");
						sb.append(StringEscapeUtils.escapeXml10(subKey)).append(
								"</td>");

						List subValues = (List) rows.get(subKey);
						if (subValues == null) {
							sb.append("</tr>");
							continue;
						}

						boolean firstLine = true;
						for (Iterator iter = subValues.iterator(); iter
								.hasNext();) {
							String subValue = (String) iter.next();
							// Only the first value decides: anything other than "0" highlights the
							// row.
							if(firstLine && !subValue.equals("0")){
								sb.insert(startLen, " class='errorline'");
							}
							sb.append("<td>");
							sb.append(StringEscapeUtils.escapeXml10(subValue));
							sb.append("</td>");
							firstLine = false;
						}

						sb.append("</tr>");
					}
					map.put(key, sb.toString());
				}
			} else if (value instanceof ReportTable) {
				StringBuilder sb = new StringBuilder();
				ReportTable table = (ReportTable) value;
				for (ReportRow row : (List<ReportRow>) table.getRows()) {
					sb.append("<tr>");
					int startLen = sb.length()-1;
					sb.append("<td>").append(row.getLabel())
							.append("</td>");
					String val = row.getValue();
					// Highlighted rows always show details; others show them only with
					// showDetails, else a blank cell, so each row has three cells.
					boolean isErrorLine = table.isHighlightErrors() && !val.equals("0");
					sb.append("<td>").append(val).append("</td>");
					if(isErrorLine){
						sb.insert(startLen, " class='errorline'");
						sb.append("<td>").append(row.getDetails()).append("</td>");
					}else{
						if(table.isShowDetails()){
							sb.append("<td>").append(row.getDetails()).append("</td>");	
						}else{
							sb.append("<td>").append(" ").append("</td>");
						}
					}
					sb.append("</tr>");
				}

				map.put(key, sb.toString());
				continue;
			} else if (value instanceof String) {
				map.put(key, StringEscapeUtils.escapeXml10((String) value));
			}
		}
	}

	private StringBuilder readTemplate(String template) {
		File t = new File(template);
		// The length is only a capacity hint; the text is read from the classpath.
		StringBuilder sb = new StringBuilder((int) t.length());

		Scanner sc = new Scanner(openTemplate(template), "UTF-8");
		String nl = System.getProperty("line.separator");
		try {
			
			while(sc.hasNextLine()) {
				// Each line, the last included, ends with the platform line separator.
				sb.append(sc.nextLine()+nl);
			}
			
		} finally {
			sc.close();
		}

		return sb;
	}

	InputStream openTemplate(String template) {
		String path = resourcePath(template);
		return PdfRenderer.class.getResourceAsStream(path);
	}

	/**
	 * Example: "bin/alice.xhtml" gives "/com/ralvilia/plugin/seo/export/pdf/alice.xhtml".
	 */
	private String resourcePath(String template) {
		// Without a slash the whole name is used.
		int p = template.lastIndexOf("/");
		if (p != -1) {
			template = template.substring(p + 1, template.length());
		}
		return "/com/ralvilia/plugin/seo/export/pdf/" + template;
	}

}
