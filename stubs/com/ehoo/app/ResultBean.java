// Stand-in for the ehoo billing SDK, which cannot be had here; not the SDK. Members its callers use only.
package com.ehoo.app;

public class ResultBean {
	final boolean success;
	final String detailCode;

	public ResultBean(boolean success, String detailCode) {
		this.success = success;
		this.detailCode = detailCode;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getDetailCode() {
		return detailCode;
	}
}
