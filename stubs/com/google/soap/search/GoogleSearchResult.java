package com.google.soap.search;

import java.util.List;

/** Stands in for the remote search service's result: the query, the start index and the matching URLs. */
public class GoogleSearchResult {
	private final String query;
	private final int start;
	private final List<String> urls;

	GoogleSearchResult(String query, int start, List<String> urls) {
		this.query = query;
		this.start = start;
		this.urls = urls;
	}

	/** The number of matches and the query, then at most ten results from the start index on. */
	public String toString() {
		StringBuilder text = new StringBuilder(urls.size() + " results for " + query + "\n");
		for (int i = start; i < Math.min(start + 10, urls.size()); i++)
			text.append(i + 1).append(". ").append(urls.get(i)).append("\n");
		return text.toString();
	}
}
