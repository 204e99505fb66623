/*
 * When run, sets up and shows the shared progress dialog of a BaseActivity: whether it can be
 * cancelled, its message text and, if given, its title, then it calls the activity's afterShow.
 */
package com.evriTia.activity;

final class ShowDialogRunnable implements Runnable {
    
    /** 父对象 */
    final BaseActivity parent;
    
    /** 可否取消*/
    private final boolean cancelable;
    
    /** 所要显示的文字 */
    private final String messageStr;
    
    /** 对话框标题 */
    private final String title;
    
    ShowDialogRunnable(BaseActivity activity,boolean cancelable,String messageStr,String title) {
        parent = activity;
        this.cancelable = cancelable;
        this.messageStr = messageStr;
        this.title=title;
    }

    @Override
    public final void run() {
        parent.progressDialog.setCancelable(cancelable);
        parent.messageView.setText(messageStr);   
        // A null title leaves whatever title the dialog already had.
        if(title!=null){
            parent.progressDialog.setTitle(title);
        }
        parent.progressDialog.show();
        // afterShow is called right after show.
        parent.afterShow();
    }
}
