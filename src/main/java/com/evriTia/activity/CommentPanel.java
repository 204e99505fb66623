/*
 * Each click inflates a new full-screen dialog from comment_dialog, so the fields start empty. The
 * submit listener gets the text field and the dialog, and the share box gets
 * SessionCheckClickListener. OutsideTouchDismissListener gets the comment area so it can close the
 * dialog on touches outside it.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.evriTia.mz.R;

/**
 * Opens the comment form of the comment tab: text, rating and the box that also shares the
 * comment to Sina Weibo. The rating bar and the box are handed to the activity, which reads them
 * when the comment is submitted.
 */
final class CommentPanel implements View.OnClickListener {

	final ReplyTabClickListener parent;

	CommentPanel(ReplyTabClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		Dialog dialog = new Dialog(parent.activity, R.style.dialog_full);
		View view = LayoutInflater.from(parent.activity).inflate(R.layout.comment_dialog, null);
		LinearLayout commentLayout = (LinearLayout) view.findViewById(R.id.comment_ll);
		EditText commentEdit = (EditText) view.findViewById(R.id.comment_content);
		Button submitButton = (Button) view.findViewById(R.id.comment_submit);
		// These activity fields are replaced on every open, so they point to the latest dialog's
		// controls.
		parent.activity.ratingBar = (RatingBar) view.findViewById(R.id.comment_rating);
		parent.activity.notifyCheck = (CheckBox) view.findViewById(R.id.comment_share);
		dialog.setContentView(view);
		dialog.show();
		submitButton.setOnClickListener(new SubmitCommentClickListener(this, commentEdit, dialog));
		parent.activity.notifyCheck.setOnClickListener(new SessionCheckClickListener(this));
		// The touch listener sits on the whole inflated view, and commentLayout is the area whose
		// outside closes the dialog.
		view.setOnTouchListener(new OutsideTouchDismissListener(this, commentLayout, dialog));
	}
}
