package com.google.soap.search;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import org.apache.commons.text.similarity.LevenshteinDistance;

/**
 * Stands in for the remote search service. Its web is a local folder of pages laid out as
 * host/path, named by the system property google.web (by default stubs/web); a page's URL is
 * http:// followed by that path. The key is taken but not checked: the service's sign-in is not rebuilt.
 */
public class GoogleSearch {
	private String key;
	private int start;
	private String query;

	public void setKey(String key) {
		this.key = key;
	}

	public void setStartResult(int start) {
		this.start = start;
	}

	public void setQueryString(String query) {
		this.query = query;
	}

	/** Pages whose text holds every word of the query, ignoring case, in URL order. */
	public GoogleSearchResult doSearch() throws GoogleSearchFault {
		List<String> urls = new ArrayList<>();
		List<String> words = List.of(query.toLowerCase().split("\\s+"));
		for (Map.Entry<String, byte[]> page : pages().entrySet()) {
			String text = new String(page.getValue()).toLowerCase();
			if (words.stream().allMatch(text::contains))
				urls.add(page.getKey());
		}
		return new GoogleSearchResult(query, start, urls);
	}

	public byte[] doGetCachedPage(String url) throws GoogleSearchFault {
		byte[] page = pages().get(url);
		if (page == null)
			throw new GoogleSearchFault("No cached page for " + url);
		return page;
	}

	/** Replaces each word that no page holds by the pages' nearest word. */
	public String doSpellingSuggestion(String phrase) throws GoogleSearchFault {
		TreeSet<String> words = new TreeSet<>();
		for (byte[] page : pages().values())
			words.addAll(List.of(new String(page).toLowerCase().split("\\W+")));
		words.remove("");
		LevenshteinDistance distance = LevenshteinDistance.getDefaultInstance();
		return Pattern.compile("\\S+").matcher(phrase).replaceAll(word -> {
			String lower = word.group().toLowerCase();
			return Matcher.quoteReplacement(words.contains(lower) ? word.group()
					: words.stream().min(Comparator.comparing(w -> distance.apply(lower, w))).orElse(word.group()));
		});
	}

	/** Every page of the folder by its URL, read anew on each call. */
	private Map<String, byte[]> pages() throws GoogleSearchFault {
		Path web = Paths.get(System.getProperty("google.web", "stubs/web"));
		Map<String, byte[]> pages = new TreeMap<>();
		try (Stream<Path> files = Files.walk(web)) {
			for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator)
				pages.put("http://" + web.relativize(file).toString().replace(File.separatorChar, '/'), Files.readAllBytes(file));
		} catch (IOException e) {
			throw new GoogleSearchFault(e.toString());
		}
		return pages;
	}
}
