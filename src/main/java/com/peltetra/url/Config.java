/*
 * Shared constants: the API base URL, ending in a query separator, and a TIMEOUT value.
 */
package com.peltetra.url;

public interface Config {
	
	String url = "http://quizapp.example/api.php?";
	
	int TIMEOUT = 5000;
}
