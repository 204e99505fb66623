/*
 * When run, dismisses the shared progress dialog of a BaseActivity, the reverse of
 * ShowDialogRunnable.
 */
package com.evriTia.activity;

final class DismissDialogRunnable implements Runnable {

    /** 父对象 */
    final BaseActivity parent;
    
    DismissDialogRunnable(BaseActivity activity){
        super();
        this.parent = activity;
    }
    
    @Override
    public final void run() {
        parent.progressDialog.dismiss();
    }
}
