// Stand-in for the Play Store's side of in-app billing, bound for its intent as a device's store would.
// It answers unpaid: only a test's own call owns an item or pays a purchase. A purchase token is its SKU.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class BillingStore extends IInAppBillingService.Stub {

	private final Context mContext;
	private final Set<String> mOwned = new HashSet<String>();

	public BillingStore(Context context) {
		mContext = context;
	}

	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
		ArrayList<String> details = new ArrayList<String>();
		for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
			// Each detail holds only productId; the Play Store's also give type, price, title and
			// description.
			details.add("{\"productId\":\"" + sku + "\"}");
		}
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", 0);
		bundle.putStringArrayList("DETAILS_LIST", details);
		return bundle;
	}

	// 7: the item is already owned; else 0 and the intent of its purchase screen.
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Bundle bundle = new Bundle();
		if (mOwned.contains(sku)) {
			bundle.putInt("RESPONSE_CODE", 7);
			return bundle;
		}
		Intent screen = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending").putExtra("productId", sku);
		bundle.putInt("RESPONSE_CODE", 0);
		bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(mContext, 0, screen, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
		return bundle;
	}

	// 0 when the item was owned and is freed, 8 (not owned) else.
	public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		return mOwned.remove(purchaseToken) ? 0 : 8;
	}

	public void own(String sku) {
		mOwned.add(sku);
	}

	// The result data of a paid purchase screen; the item is then owned.
	public Intent pay(String sku) {
		own(sku);
		return new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + sku + "\"}");
	}
}
