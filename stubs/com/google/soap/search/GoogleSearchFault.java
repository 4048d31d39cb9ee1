package com.google.soap.search;

/** Stands in for the remote search service's fault: a call that failed, and why. */
public class GoogleSearchFault extends Exception {
	public GoogleSearchFault(String message) {
		super(message);
	}
}
