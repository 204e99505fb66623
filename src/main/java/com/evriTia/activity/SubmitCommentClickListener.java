/*
 * Submits a comment from the comment dialog, or sends the user to LoginActivity if no one is
 * logged in.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evriTia.mz.util.ActivityJumper;
import com.evriTia.mz.util.UserSession;

final class SubmitCommentClickListener implements View.OnClickListener {

    final CommentPanel panel;
    private final Dialog dialog;
    private final EditText commentInput;

    SubmitCommentClickListener(final CommentPanel panel, final EditText commentInput, final Dialog dialog) {
        this.panel = panel;
        this.commentInput = commentInput;
        this.dialog = dialog;
    }

    public void onClick(final View v) {
        // A user counts as logged in only when UserSession holds one with a non-empty id.
        if (UserSession.getUser() != null && !UserSession.getUser().getUserId().equals("")) {
            final String comment = commentInput.getText().toString();
            final float score = panel.parent.activity.ratingBar.getRating();

            // The emptiness check runs on the untrimmed text, and trimming applies only to what is
            // sent. Non-empty text goes out with the rating bar's score, e.g. 4.5, and the dialog
            // then closes; on empty text the dialog stays open.
            if (!comment.equals("")) {
                StoreDetailActivity.submitComment(panel.parent.activity, comment.trim(), score);
                dialog.dismiss();
            } else {
                panel.parent.activity.showToast("请输入评价内容");
            }
        } else {
            ActivityJumper.openActivity(panel.parent.activity, new Intent(panel.parent.activity, LoginActivity.class), false);
        }
    }

}
