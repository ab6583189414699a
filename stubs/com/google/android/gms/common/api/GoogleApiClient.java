// Stand-in for Google Play services' GoogleApiClient: nobody is signed in unless a test sets signedIn.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

	public static boolean signedIn;

	private final ConnectionCallbacks mConnectionCallbacks;
	private final OnConnectionFailedListener mOnConnectionFailedListener;
	private boolean mConnected;

	GoogleApiClient(Builder pBuilder) {
		mConnectionCallbacks = pBuilder.mConnectionCallbacks;
		mOnConnectionFailedListener = pBuilder.mOnConnectionFailedListener;
	}

	// Reports on the main looper, as the service answers later.
	public void connect() {
		// The outcome comes only from the static signedIn flag, failing with SIGN_IN_REQUIRED and
		// no resolution; the real client contacts Play services.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				mConnected = signedIn;
				if (mConnected) {
					mConnectionCallbacks.onConnected(null);
				} else {
					mOnConnectionFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, null));
				}
			}
		});
	}

	public boolean isConnected() {
		return mConnected;
	}

	public interface ConnectionCallbacks {

		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {

		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {

		ConnectionCallbacks mConnectionCallbacks;
		OnConnectionFailedListener mOnConnectionFailedListener;

		public Builder(Context context) {
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
			mConnectionCallbacks = listener;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			mOnConnectionFailedListener = listener;
			return this;
		}

		/**
		 * Takes a String and ignores it; the real builder takes an Api object.
		 */
		public Builder addApi(String api) {
			return this;
		}

		public Builder addScope(String scope) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(this);
		}
	}
}
