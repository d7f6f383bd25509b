// Stand-in for the ehoo billing SDK, which cannot be had here; not the SDK. Members its callers use only.
package com.ehoo.app;

public interface OnPayListener {
	boolean onPostPayResult(ResultBean result);
}
