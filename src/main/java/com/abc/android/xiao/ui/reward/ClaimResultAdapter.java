/*
 * Connects a claim result to the reward dialog. Success schedules the dialog's close after a delay
 * of 600 and then reports the claim to the dialog's listener; an error leaves the dialog open.
 */
package com.abc.android.xiao.ui.reward;

class ClaimResultAdapter implements ClaimResultListener {
    final ClaimButtonListener owner;

    ClaimResultAdapter(ClaimButtonListener claimButtonListener) {
        owner = claimButtonListener;
    }

    @Override
    public void onSuccess() {
        owner.owner.scheduleDismiss(600);
        if (owner.owner.resultListener != null) {
            owner.owner.resultListener.onClaimed();
        }
    }

    @Override
    public void onError(Throwable error) {
    }
}
