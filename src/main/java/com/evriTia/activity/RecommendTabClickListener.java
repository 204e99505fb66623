/*
 * Switches StoreDetailActivity to its recommend tab. It highlights that tab, hides the activity
 * list and pending view if they exist, and shows the recommend view. The view is inflated, filled
 * with the store introduction and added to tabContent only on the first click. Later clicks only
 * make it visible again, so the introduction text is not reloaded.
 */
package com.evriTia.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.evriTia.mz.R;
import com.evriTia.mz.ui.MyTextView;

final class RecommendTabClickListener implements View.OnClickListener{
    
    /** 该类所属 */
    final StoreDetailActivity parent;
    
    RecommendTabClickListener(StoreDetailActivity p) {
        parent = p;
    }
    
    @Override
    public final void onClick(View v) {
        parent.recommendTab.setBackgroundResource(R.drawable.tab_recommmend_pressed);
        parent.actionTab.setBackgroundResource(R.drawable.tab_action);
        parent.replyTab.setBackgroundResource(R.drawable.tab_replays);
        
        if (parent.activityList != null) {
            parent.activityList.setVisibility(View.GONE);
        }
        if (parent.pendingView != null) {
            parent.pendingView.setVisibility(View.GONE);
        }
        // Creating the view only when it is null keeps a single recommend view inside tabContent.
        if (parent.recommendView == null) {
            parent.recommendView = LayoutInflater.from(parent).inflate(R.layout.tab_recomment, null);
            MyTextView tvContent = (MyTextView) parent.recommendView.findViewById(R.id.tv_content);
            Button recommendBtn = (Button)parent.recommendView.findViewById(R.id.tv_btn);
            tvContent.setTextSize(14);
            if (parent.introduction != null && !"".equals(parent.introduction)) {// $NON-NLS-1$
                // The text is prefixed with two full-width spaces as a first-line indent; a null
                // or empty introduction leaves the text view as inflated.
                tvContent.setText("　　" + parent.introduction);// $NON-NLS-1$
            }
            
            recommendBtn.setOnClickListener(new RecommendButtonClickListener(this));
            
            parent.tabContent.addView(parent.recommendView);
        } else {
            parent.recommendView.setVisibility(View.VISIBLE);
        }
    }
}
