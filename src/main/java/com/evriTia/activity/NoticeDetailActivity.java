/*
 * Shows one notice, built entirely from intent extras: title, publish date, indented body text and
 * a logo image. The skip_flag extra picks the title background. The link area is hidden when there
 * is no usable link. The back, home and link views each get a listener defined in a separate
 * class.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.mz.ui.MyImageView;
import com.evriTia.mz.util.SharedImageLoader;

/**
 * 消息详情
 */
public class NoticeDetailActivity extends BaseActivity{

	private TextView titleView;
	private TextView timeView;
	private TextView introView;
	private TextView titleBackground;
	private MyImageView logoImage;
	private MyImageView goBackButton;
	private MyImageView homeButton;
	
	private LinearLayout webContainer;
	/**
	 * Compared with "message_detail" to choose between two title backgrounds; it must not be null,
	 * because equals is called on it.
	 */
	private String skipFlag;
	private String logoUrl;
	private String headUrl;
	private String content;
	private String title;
	private String createTime;
	
	/**
	 * Package-visible, unlike the other fields, so other classes in the package can read it.
	 */
	String link;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_item_detail);
		
		Intent intent = getIntent();
		
		skipFlag = intent.getStringExtra("skip_flag");
		logoUrl = intent.getStringExtra("logo");
		headUrl = intent.getStringExtra("headUrl");
		content = intent.getStringExtra("content");
		title =  intent.getStringExtra("title");
		createTime =  intent.getStringExtra("createTime");
		link = intent.getStringExtra("link");
		
		goBackButton=(MyImageView)findViewById(R.id.store_detail_goback);
		homeButton=(MyImageView)findViewById(R.id.store_detail_home);
		
		logoImage = (MyImageView)findViewById(R.id.message_detail_logo);
		titleView = (TextView)findViewById(R.id.message_detail_title);
		timeView = (TextView)findViewById(R.id.message_detail_time);
		introView = (TextView)findViewById(R.id.message_detail_introduction);
		titleBackground = (TextView)findViewById(R.id.message_detail_title_bg);
		webContainer = (LinearLayout)findViewById(R.id.notice_detail_web);
		
		// createTime must be non-null and at least 10 characters long; only its first 10
		// characters are shown.
		timeView.setText("发布时间："+createTime.substring(0, 10));
		// The two full-width spaces indent the first line of the body text.
		introView.setText("　　"+content);
		titleView.setText(title);
		// Base and path are joined as they are, with no separator added; a missing extra becomes
		// the text "null" inside the URL.
		SharedImageLoader.load(logoImage, headUrl+logoUrl);
		
		if(skipFlag.equals("message_detail")){
			titleBackground.setBackgroundResource(R.drawable.message_detail_title);
		}else{
			titleBackground.setBackgroundResource(R.drawable.action_title);
		}
		
		// A link that is null, empty or the literal text "null" counts as absent; a GONE container
		// gets no clicks, so the listener set below never fires for it.
		if(link == null || "".equals(link) || "null".equals(link)){
			webContainer.setVisibility(View.GONE);
		}
		
		goBackButton.setOnClickListener(new NoticeDetailBackListener(this));
		homeButton.setOnClickListener(new NoticeDetailHomeListener(this));
		webContainer.setOnClickListener(new NoticeLinkListener(this));
	}

}
