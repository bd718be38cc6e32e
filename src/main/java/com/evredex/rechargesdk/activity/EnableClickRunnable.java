/*
 * Runs on the UI thread and makes the pay-type selector and the pay-type list clickable again once
 * the switch animation has finished.
 */
package com.evredex.rechargesdk.activity;

final class EnableClickRunnable implements Runnable {
    final ReEnableClickTask task;

    EnableClickRunnable(ReEnableClickTask reEnableClickTask) {
        task = reEnableClickTask;
    }

    @Override
    public final void run() {
        task.animationListener.activity.payView.payTypeSelect.setClickable(true);
    	task.animationListener.activity.payTypeView.setItemClickEnabled(true);
    }
}
