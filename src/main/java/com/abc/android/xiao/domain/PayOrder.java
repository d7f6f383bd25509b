/*
 * Pairs a product id and amount with an order id built from the creation time in milliseconds.
 */
package com.abc.android.xiao.domain;

public class PayOrder {
	public String orderId;
	public int productId;
	public int amount;
	
	public PayOrder(int productId, int amount) {
		super();
		this.productId = productId;
		this.amount = amount;

		// 以当前时间作为订单id
		this.orderId = "" + System.currentTimeMillis();
	}
}
