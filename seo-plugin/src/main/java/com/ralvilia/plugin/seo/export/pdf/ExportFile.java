/*
 * Holds the settings of one PDF export: a file name derived from the job name, the chosen target
 * file and whether to open the result afterwards.
 */
package com.ralvilia.plugin.seo.export.pdf;

import java.io.File;

public class ExportFile {
	
	public static final String EXTENSION = "pdf";

	private String jobName;
	private String fileName;
	private File file;
	private final String extension = EXTENSION;
	private boolean openAfter;

	public ExportFile(String jobName) {
		this.jobName = jobName;
		generateFileName();
	}

	/**
	 * Example: job name "My Site/a" gives "My_Site_a-", then the current milliseconds, then
	 * ".pdf", so names from repeated exports differ unless made in the same millisecond.
	 */
	private void generateFileName() {
		this.fileName = this.jobName.replace(" ", "_").replace("/", "_")
				.replace("\\", "_");
		this.fileName = this.fileName + "-" + System.currentTimeMillis();
		this.fileName = this.fileName + "." + extension;
	}

	public String getJobName() {
		return jobName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFile(File file) {
		this.file = file;
		this.fileName = file.getName();
	}

	public File getFile() {
		return file;
	}

	public String getExtension() {
		return extension;
	}
	
	public void setOpenAfter(boolean value){
		this.openAfter = value;
	}

	public boolean isOpenAfter() {
		return openAfter;
	}
	
	
}
