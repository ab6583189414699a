// Stand-in for Google Play services' Plus: names only.
package com.google.android.gms.plus;

public final class Plus {

	/**
	 * A string in this stub; in Google Play services this is an Api object.
	 */
	public static final String API = "Plus.API";
	public static final String SCOPE_PLUS_LOGIN = "https://www.googleapis.com/auth/plus.login";
}
