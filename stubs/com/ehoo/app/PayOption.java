// Stand-in for the ehoo billing SDK, which cannot be had here; not the SDK. Members its callers use only.
package com.ehoo.app;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Only records each value passed to its setters in package fields, without checking or displaying
 * anything.
 */
public class PayOption {
	String chargePoint;
	String orderDate;
	String orderId;
	String bgImage;
	ViewGroup.LayoutParams bgParams;
	RelativeLayout.LayoutParams okParams;
	Drawable okImage;
	RelativeLayout.LayoutParams cancelParams;
	Drawable cancelImage;

	public void setOpenChargePoint(String chargePoint) {
		this.chargePoint = chargePoint;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public void setOrderID(String orderId) {
		this.orderId = orderId;
	}

	public void setVipBgImageUI(String image, ViewGroup.LayoutParams params) {
		bgImage = image;
		bgParams = params;
	}

	public void setOKButtonUI(RelativeLayout.LayoutParams params, Drawable image) {
		okParams = params;
		okImage = image;
	}

	public void setCancleButtonUI(RelativeLayout.LayoutParams params, Drawable image) {
		cancelParams = params;
		cancelImage = image;
	}
}
