package com.abc.android.xiao.lifecycle;

import android.app.Activity;

/**
 * Told by MainActivity when it pauses and resumes.
 */
public interface LifecycleHandler {
	void pause(Activity activity);

	void resume(Activity activity);
}
