package com.parse;

// Parse keeps static state across the tests of one JVM; this undoes Parse.initialize between them.
public class ParseReset {

	/**
	 * Lets the tests check that the app ran Parse.initialize.
	 */
	public static boolean initialized() {
		return Parse.isInitialized();
	}

	public static void reset() {
		if (Parse.eventuallyQueue != null) {
			Parse.eventuallyQueue.pause();
			Parse.eventuallyQueue.clear();
			Parse.eventuallyQueue = null;
		}
		ParseCorePlugins.getInstance().reset();
		ParsePlugins.reset();
	}
}
