/*
 * Receives one pay order's outcome: success, or failure with its cause.
 */
package com.abc.android.xiao.logic;

import com.abc.android.xiao.domain.PayOrder;

public interface PurchaseListener {
	void onPurchased(PayOrder transaction);
	void onPurchaseFailed(PayOrder transaction, Throwable error);
}
