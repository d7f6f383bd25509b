/*
 * Delayed step of the exit sequence: it runs the owning dialog's exit cleanup, then finishes the
 * main activity and ends the process.
 */
package com.abc.android.xiao.ui.dialog;

import com.abc.android.xiao.MainActivity;

class ExitTask implements Runnable {
    
    final ExitDialog owner;

    ExitTask(ExitDialog exitDialog) {
        owner = exitDialog;
    }

    @Override
    public void run() {
        owner.cleanupOnExit();
        //关闭主界面
        MainActivity.getInstance().finish();
        //杀死应用
        System.exit(0);
    }
}
