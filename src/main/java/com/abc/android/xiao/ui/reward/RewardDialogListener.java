/*
 * Tells the dialog's caller whether the player claimed the items or closed the dialog.
 */
package com.abc.android.xiao.ui.reward;

public interface RewardDialogListener {
    
    void onClaimed();
    
    void onDismissed();

}
