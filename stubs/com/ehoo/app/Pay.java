// Stand-in for the ehoo billing SDK, which cannot be had here; not the SDK. Members its callers use only.
package com.ehoo.app;

import android.content.Context;

public class Pay {
	final Context context;
	PayOption option;
	OnPayListener listener;

	public Pay(Context context) {
		this.context = context;
	}

	public void setPayOptions(PayOption option) {
		this.option = option;
	}

	public void setOnPayListener(OnPayListener listener) {
		this.listener = listener;
	}

	public void start() {
		listener.onPostPayResult(PaySDK.paying ? new ResultBean(true, "0000") : new ResultBean(false, "unpaid"));
	}
}
