// Stand-in for Google Play services' Games: the leaderboard keeps the last score of each board.
package com.google.android.gms.games;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {

	public static final String API = "Games.API";
	public static final String SCOPE_GAMES = "https://www.googleapis.com/auth/games";

	public static final class Leaderboards {

		public static final Map<String, Long> scores = new HashMap<String, Long>();

		public static void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
			if (!apiClient.isConnected()) {
				throw new IllegalStateException("GoogleApiClient is not connected yet.");
			}
			// Keeps the last score even when it is worse, unlike Play Games, which keeps each
			// player's best.
			scores.put(leaderboardId, score);
		}
	}
}
