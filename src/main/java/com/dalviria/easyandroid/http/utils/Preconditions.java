package com.dalviria.easyandroid.http.utils;

/** Simple static methods to be called at the start of your own methods to verify correct arguments and state. */
public class Preconditions {
	/** Throws an {@link IllegalArgumentException} whose message is the formatted template. */
	public static void fail(String errorMessageTemplate, Object... errorMessageArgs) {
		// Always throws; the arguments fill the template through String.format, so the template
		// uses %s-style placeholders.
		throw new IllegalArgumentException(String.format(errorMessageTemplate, errorMessageArgs));
	}

}
