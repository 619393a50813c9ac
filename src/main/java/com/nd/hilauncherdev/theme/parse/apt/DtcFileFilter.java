/*
 * Collects theme collection files while a directory is being listed: a file named collectall.dtc
 * has its absolute path added to the shared result list, and a subdirectory is handed back to the
 * parser's listCollectFiles for recursive collection.
 */
package com.nd.hilauncherdev.theme.parse.apt;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

class DtcFileFilter implements FileFilter {
	 final AptThemeParser parser;
    
    private final List results;
    private final String type;
    
    DtcFileFilter(AptThemeParser parser, List results, String type) {
    	this.parser = parser;
    	this.results = results;
    	this.type = type;
    }
    
    public boolean accept(File file) {
    	 boolean accept = true;
    	 if ("collectall.dtc".equals(file.getName())) {
    		  this.results.add(file.getAbsolutePath());
    	 } else if (file.isDirectory()) {
    		  this.results.addAll(parser.listCollectFiles(file, type));
    	 } else {
    		  accept = false;
    	 }
    	 return accept;
    }
}
