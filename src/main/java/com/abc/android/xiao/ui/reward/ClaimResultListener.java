/*
 * Callback for the outcome of a claim-all purchase: success, or failure with its cause.
 */
package com.abc.android.xiao.ui.reward;

public interface ClaimResultListener {
    
    void onSuccess();

    void onError(Throwable error);
}
