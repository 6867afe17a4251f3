/*
 * Named table mapping each row key to a list of messages, kept in insertion order; PdfRenderer
 * turns it into XHTML rows.
 */
package com.ralvilia.plugin.seo.export.pdf.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IssueTable {
	
	private final String name;
	
	private final Map rows;
	
	private final String emptyMessage;
	
	public IssueTable(String name){
		this.name = name;
		this.rows = new LinkedHashMap();
		this.emptyMessage = "No such issues were found.";
	}
	
	public String getName(){
		return this.name;
	}
	
	/**
	 * A null message only registers the key with an empty list; a repeated key appends to its
	 * existing list.
	 */
	public void addIssue(String key,String message){
		List row = (List) rows.get(key);
		if(row == null){
			row = new ArrayList();
			rows.put(key, row);
		}
		if (message == null) {
			return;
		}
		row.add(message);
	}

	public List getIssues(String key){
		return (List)this.rows.get(key);
	}

	public Map getRows(){
		return rows;
	}
	
	public String getEmptyMessage(){
		return emptyMessage;
	}

}
