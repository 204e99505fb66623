/*
 * ListView with a pull-to-refresh header and a load-more footer, both built in code.
 * dispatchTouchEvent sees each gesture before the list does: a press while the header row is the
 * first visible position and no refresh runs arms the pull, moves grow the header, and lifting
 * past the threshold calls the refresh listener. Callers end a refresh with onRefreshComplete and
 * drive the footer with onLoading and onLoadComplecte.
 */
package com.evriTia.mz.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 列表: 第0行是下拉刷新的表头(拉过一定距离松开即刷新), 最后是"加载更多"按钮
 * 触摸在分给各行之前先经过列表, 所以从一行上开始的下拉也能刷新
 */
public class MyListView extends ListView {
	private final TextView headerText;
	private final Button loadButton;
	/**
	 * Pull distance that triggers a refresh: 60 dp, e.g. 90 px at density 1.5.
	 */
	private final float threshold;
	private ChangeListener refreshListener = null;
	/**
	 * Y of the arming press, or -1 when this gesture cannot refresh.
	 */
	private float startY = -1;
	/**
	 * True from release until onRefreshComplete; it blocks new pulls and keeps the header shown.
	 */
	private boolean refreshing = false;

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		threshold = 60 * context.getResources().getDisplayMetrics().density;
		LinearLayout header = new LinearLayout(context);
		headerText = new TextView(context);
		headerText.setGravity(Gravity.CENTER);
		headerText.setVisibility(View.GONE);
		header.addView(headerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		addHeaderView(header);
		LinearLayout footer = new LinearLayout(context);
		loadButton = new Button(context);
		loadButton.setText("加载更多");
		loadButton.setVisibility(View.GONE);
		footer.addView(loadButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		addFooterView(footer);
	}

	public void setonRefreshListener(ChangeListener listener) {
		refreshListener = listener;
	}

	public void setOnLoadListener(View.OnClickListener listener) {
		loadButton.setOnClickListener(listener);
	}

	/** 刷新结束, 收起表头 */
	public void onRefreshComplete() {
		refreshing = false;
		headerText.setVisibility(View.GONE);
	}

	/** 正在加载下一页 */
	public void onLoading() {
		loadButton.setText("加载中...");
		loadButton.setEnabled(false);
	}

	/** 下一页加载完成, visibility为按钮之后是否可见 */
	public void onLoadComplecte(int visibility) {
		loadButton.setText("加载更多");
		loadButton.setEnabled(true);
		loadButton.setVisibility(visibility);
	}

	public void setLoadBtnVisible(int visibility) {
		loadButton.setVisibility(visibility);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = getFirstVisiblePosition() == 0 && !refreshing ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (startY >= 0 && event.getY() > startY) {
				float distance = event.getY() - startY;
				headerText.setVisibility(View.VISIBLE);
				headerText.setText(distance > threshold ? "松开刷新" : "下拉刷新");
				// Padding grows at a third of the pull, so a 150 px pull pads the header top by 50
				// px.
				headerText.setPadding(0, (int) (distance / 3), 0, 0);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Past the threshold with a listener set, release starts a refresh; otherwise the
			// header hides unless a refresh is still running. CANCEL is treated like UP.
			if (startY >= 0 && event.getY() - startY > threshold && refreshListener != null) {
				refreshing = true;
				headerText.setText("正在刷新...");
				headerText.setPadding(0, 0, 0, 0);
				refreshListener.onChanged();
			} else if (!refreshing) {
				headerText.setVisibility(View.GONE);
			}
			startY = -1;
			break;
		}
		// The event always reaches normal ListView handling, so scrolling and row taps keep
		// working during a pull.
		return super.dispatchTouchEvent(event);
	}
}
