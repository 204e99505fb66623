/*
 * Shows one store's details taken from Intent extras, with action icons and recommend, activity
 * and comment tabs. onCreate fills the header, picks a logo by type, lists card types, builds the
 * introduction tab, disables map and call when their data is missing, and asks the server whether
 * the store is collected. Static helpers taking the activity perform collect and uncollect,
 * comment submission with optional sharing, error reports, and paged loading of activities and
 * comments through ApiRequestTask. Pages hold 10 items: the first result builds a list's adapter,
 * a refresh refills the same list object, and an append posts a delayed code to loadHandler.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.mz.adapter.ShopListAdapter;
import com.evriTia.mz.ui.MyImageView;
import com.evriTia.mz.ui.MyListView;
import com.evriTia.mz.ui.MyTextView;
import com.evriTia.mz.util.ApiRequestTask;
import com.evriTia.mz.util.ApiUrls;
import com.evriTia.mz.util.RequestParams;
import com.evriTia.mz.util.ShareHelper;
import com.evriTia.mz.util.UserSession;

import java.util.HashMap;
import java.util.List;

public class StoreDetailActivity extends BaseActivity
{
	private MyImageView goBackImage;
	private MyImageView homeImage;
	MyImageView collectImage;
	private MyImageView callImage;
	private MyImageView mapImage;
	private MyImageView shopsImage;
	private TextView nameText;
	private TextView addressText;
	private TextView phoneText;
	private MyImageView logoImage;
	private TextView cardTypeText;
	private RelativeLayout cardTypeLayout;
	private String cardType;
	private View tabBar;
	TextView recommendTab;
	TextView actionTab;
	TextView replyTab;
	FrameLayout tabContent;
	View recommendView;

	String storeName;
	String storeAddress;
	String phoneNo;
	String introduction;
	String longitude;
	String latitude;
	private String storeType;
	boolean loaded;
	CheckBox notifyCheck;
	RatingBar ratingBar;

	/**
	 * Page numbers sent as pageNum for the activity and comment requests; both start at 1.
	 */
	int activityPage = 1;
	int commentPage = 1;

	MyListView activityList;
	MyListView commentList;
	/**
	 * These stay null until a first page is shown, and the refresh helpers use that null to choose
	 * between building a list and refilling it.
	 */
	List activityItems = null;
	List commentItems = null;
	ShopListAdapter activityAdapter;
	ShopListAdapter commentAdapter;
	View pendingView;
	String storeId;
	/**
	 * Receives the codes that appendActivities and appendComments post with an 1800 ms delay.
	 */
	Handler loadHandler = new StoreDetailHandler(this);
	String logoBaseUrl;

	// 收藏门店
	static void collectStore(StoreDetailActivity activity)
	{
		// Sends the user's facNo and this storeId as store.businessid, with CollectCallback
		// handling the reply; the last argument is true here but false for the status check in
		// onCreate.
		new ApiRequestTask(activity, ApiUrls.storeBusinessUrl, new CollectCallback(activity), true)
				.execute(new HashMap[] { RequestParams.build(new String[] { "store.facNo", "store.businessid" },
						new String[] { UserSession.getFacNo(activity), activity.storeId }) });
	}

	/**
	 * Reuses the logout dialog layout with the collect message. OK is bound to
	 * DialogConfirmClickListener, cancel to DialogDismissClickListener, and the root gets
	 * PopupTouchListener with the dialog body and top bar.
	 */
	static void showCollectDialog(StoreDetailActivity activity)
	{
		Dialog dialog = new Dialog(activity, R.style.dialog_full);
		View view = LayoutInflater.from(activity).inflate(R.layout.logout_dialog_c, null);
		TextView topView = (TextView) view.findViewById(R.id.loginout_top_bg);
		LinearLayout dialogLayout = (LinearLayout) view.findViewById(R.id.loginout_dialog);
		TextView messageView = (TextView) view.findViewById(R.id.loginout_message);
		Button okButton = (Button) view.findViewById(R.id.logout_ok);
		Button cancelButton = (Button) view.findViewById(R.id.logout_cancel);
		messageView.setText(activity.getResources().getString(R.string.collect_message));
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		okButton.setOnClickListener(new DialogConfirmClickListener(activity, dialog));
		cancelButton.setOnClickListener(new DialogDismissClickListener(activity, dialog));
		dialog.show();
		view.setOnTouchListener(new PopupTouchListener(activity, dialogLayout, topView, dialog));
	}

	static void cancelCollect(StoreDetailActivity activity)
	{
		// The store id goes under the key idcheck here, not under store.businessid as in
		// collectStore, and UncollectCallback handles the reply.
		new ApiRequestTask(activity, ApiUrls.cancelBusinessUrl, new UncollectCallback(activity), true)
				.execute(new HashMap[] { RequestParams.build(new String[] { "store.facNo", "idcheck" },
						new String[] { UserSession.getFacNo(activity), activity.storeId }) });
	}

	// 提交评价，勾选时同时分享
	static void submitComment(StoreDetailActivity activity, String content, float level)
	{
		// The task is made first but run last, so when notifyCheck is ticked, ShareHelper.share
		// starts before the comment is sent. The share text looks like "#评价A#good" for store name
		// A and content good.
		ApiRequestTask task = new ApiRequestTask(activity, ApiUrls.addAssUrl, new CommentResultCallback(activity), true);
		if (activity.notifyCheck.isChecked())
		{
			String shareText = "#评价" + activity.storeName + "#" + content;
			ShareHelper.share(activity.getApplicationContext(), shareText, new ShareResultCallback(activity));
		}
		// The level is sent in String.valueOf form, so 4.5f becomes "4.5" and 3f becomes "3.0".
		task.execute(new HashMap[] { RequestParams.build(new String[] { "assdata.username", "assdata.businessid",
				"assdata.content", "assdata.level" },
				new String[] { UserSession.getUser().getUserName(), activity.storeId, content,
						new StringBuilder(String.valueOf(level)).toString() }) });
	}

	// 报错
	static void reportError(StoreDetailActivity activity, String name, String phone, String address, Dialog dialog)
	{
		// Sends the edited address, phone and name with this storeId; CorrectionSubmitCallback
		// receives the dialog along with the activity.
		new ApiRequestTask(activity, ApiUrls.busErrorBusinessUrl, new CorrectionSubmitCallback(activity, dialog), true)
				.execute(new HashMap[] { RequestParams.build(new String[] { "buserror.address", "buserror.phoneno",
						"buserror.busId", "buserror.name" }, new String[] { address, phone, activity.storeId, name }) });
	}

	/**
	 * Puts a refreshed result into the activity list. An existing list is cleared and refilled in
	 * place, so the adapter keeps the same object; before any page has been shown, a non-null
	 * result goes through initActivityList instead.
	 */
	static void refreshActivityList(StoreDetailActivity activity, List list)
	{
		if (activity.activityItems != null)
		{
			// The clear runs even when list is null, so a null result leaves the shown list empty.
			activity.activityItems.clear();
		}
		if (activity.activityItems != null && list != null)
		{
			activity.activityItems.addAll(list);
		}
		else if (activity.activityItems == null && list != null)
		{
			// initActivityList already sets the adapter and load button, so this path only ends
			// the refresh and returns.
			activity.initActivityList(list);
			activity.activityList.onRefreshComplete();
			return;
		}
		// The load button only shows when a full page of 10 arrives. Fewer
		// items means there is no next page.
		if (list != null && list.size() >= 10)
			activity.activityList.setLoadBtnVisible(View.VISIBLE);
		else
			activity.activityList.setLoadBtnVisible(View.INVISIBLE);
		// When both the old list and the result are null, the code reaches here with no adapter,
		// so it only hides the load button and ends the refresh.
		if (activity.activityAdapter != null && activity.activityList != null)
		{
			activity.activityAdapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.activityList.onRefreshComplete();
	}

	/**
	 * Requests page activityPage of this store's activities; refresh goes only to
	 * ActivityListCallback, not into the request.
	 */
	static void loadActivities(StoreDetailActivity activity, boolean refresh)
	{
		new ApiRequestTask(activity, ApiUrls.listActivityUrl, new ActivityListCallback(activity, refresh), true)
				.execute(new HashMap[] { RequestParams.build(new String[] { "pageNum", "activdata.businessid" },
						new String[] { new StringBuilder(String.valueOf(activity.activityPage)).toString(), activity.storeId }) });
	}

	/**
	 * Takes the given list itself as activityItems, so later clear and addAll calls change the
	 * same object the adapter received; a null or short list hides the load button.
	 */
	private void initActivityList(List arraylist)
	{
		activityItems = arraylist;
		activityAdapter = new ShopListAdapter(this, arraylist, 10, handler, logoBaseUrl, "没有活动信息！");
		if (arraylist == null || arraylist.size() < 10)
			activityList.setLoadBtnVisible(View.INVISIBLE);
		else
			activityList.setLoadBtnVisible(View.VISIBLE);
		activityList.setAdapter(activityAdapter);
	}

	// 加载更多活动，不足一页时通知没有更多
	static void appendActivities(StoreDetailActivity activity, List list)
	{
		// A non-null list is added to activityItems without a null check, so a first page must
		// already be shown. After 1800 ms, loadHandler gets code 22 for a null or short page (such
		// as 7 items) and code 23 for 10 or more.
		if (list != null)
		{
			activity.activityItems.addAll(list);
			if (list.size() < 10)
			{
				Message message = Message.obtain();
				message.what = 22;
				activity.loadHandler.sendMessageDelayed(message, 1800L);
			}
			else
			{
				Message message = Message.obtain();
				message.what = 23;
				activity.loadHandler.sendMessageDelayed(message, 1800L);
			}
		}
		else
		{
			Message message = Message.obtain();
			message.what = 22;
			activity.loadHandler.sendMessageDelayed(message, 1800L);
		}
	}

	/**
	 * Same request shape as loadActivities, but using commentPage and CommentListCallback.
	 */
	static void loadComments(StoreDetailActivity activity, boolean refresh)
	{
		new ApiRequestTask(activity, ApiUrls.listAssUrl, new CommentListCallback(activity, refresh), true)
				.execute(new HashMap[] { RequestParams.build(new String[] { "pageNum", "assdata.businessid" },
						new String[] { new StringBuilder(String.valueOf(activity.commentPage)).toString(), activity.storeId }) });
	}

	/**
	 * Gives callers in the package a static way to reach the private initActivityList.
	 */
	static void showActivityList(StoreDetailActivity activity, List list)
	{
		activity.initActivityList(list);
	}

	/**
	 * Same steps as refreshActivityList, applied to comments, except that the first page is built
	 * through initCommentList.
	 */
	static void refreshCommentList(StoreDetailActivity activity, List list)
	{
		if (activity.commentItems != null)
		{
			activity.commentItems.clear();
		}
		if (activity.commentItems != null && list != null)
		{
			activity.commentItems.addAll(list);
		}
		else if (activity.commentItems == null && list != null)
		{
			initCommentList(activity, list);
			activity.commentList.onRefreshComplete();
			return;
		}
		if (list != null && list.size() >= 10)
			activity.commentList.setLoadBtnVisible(View.VISIBLE);
		else
			activity.commentList.setLoadBtnVisible(View.INVISIBLE);
		if (activity.commentAdapter != null && activity.commentList != null)
		{
			activity.commentAdapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.commentList.onRefreshComplete();
	}

	// 加载更多评价，不足一页时通知没有更多
	static void appendComments(StoreDetailActivity activity, List list)
	{
		// Same rules as appendActivities, with code 29 for a null or short page and 30 for a full
		// one.
		if (list != null)
		{
			activity.commentItems.addAll(list);
			if (list.size() < 10)
			{
				Message message = Message.obtain();
				message.what = 29;
				activity.loadHandler.sendMessageDelayed(message, 1800L);
			}
			else
			{
				Message message = Message.obtain();
				message.what = 30;
				activity.loadHandler.sendMessageDelayed(message, 1800L);
			}
		}
		else
		{
			Message message = Message.obtain();
			message.what = 29;
			activity.loadHandler.sendMessageDelayed(message, 1800L);
		}
	}

	static void initCommentList(StoreDetailActivity activity, List list)
	{
		// As with activities, the list object itself is kept, and the load button shows only for
		// 10 or more items.
		activity.commentItems = list;
		// The logo base is empty here, while the activity adapter gets logoBaseUrl.
		activity.commentAdapter = new ShopListAdapter(activity, list, 2, activity.handler, "", "该商户暂无评价！");
		if (list == null || list.size() < 10)
			activity.commentList.setLoadBtnVisible(View.INVISIBLE);
		else
			activity.commentList.setLoadBtnVisible(View.VISIBLE);
		activity.commentList.setAdapter(activity.commentAdapter);
	}

	// 报错对话框，预先填入门店信息
	static void showReportErrorDialog(StoreDetailActivity activity)
	{
		Dialog dialog = new Dialog(activity, R.style.dialog_full);
		View view = LayoutInflater.from(activity).inflate(R.layout.recovery_error, null);
		LinearLayout errorLayout = (LinearLayout) view.findViewById(R.id.error_ll);
		TextView topView = (TextView) view.findViewById(R.id.error_top_tv);
		EditText nameEdit = (EditText) view.findViewById(R.id.error_name);
		EditText phoneEdit = (EditText) view.findViewById(R.id.error_phone);
		EditText addressEdit = (EditText) view.findViewById(R.id.error_address);
		// Each field is filled only when its value is non-null and non-empty, and the cursor goes
		// to the end, for example position 6 for a six-character name.
		if (activity.storeName != null && !"".equals(activity.storeName))
		{
			nameEdit.setText(activity.storeName);
			nameEdit.setSelection(activity.storeName.length());
		}
		if (activity.phoneNo != null && !"".equals(activity.phoneNo))
		{
			phoneEdit.setText(activity.phoneNo);
			phoneEdit.setSelection(activity.phoneNo.length());
		}
		if (activity.storeAddress != null && !"".equals(activity.storeAddress))
		{
			addressEdit.setText(activity.storeAddress);
			addressEdit.setSelection(activity.storeAddress.length());
		}
		Button submitButton = (Button) view.findViewById(R.id.error_submit);
		dialog.setContentView(view);
		dialog.show();
		// The listener receives the EditText views, not their current text, along with the dialog.
		submitButton.setOnClickListener(new CorrectionClickListener(activity, nameEdit, phoneEdit, addressEdit, dialog));
		view.setOnTouchListener(new ReportErrorDialogTouchListener(activity, errorLayout, topView, dialog));
	}

	String skipFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below.
		setContentView(R.layout.store_details);
		Intent intent = getIntent();
		// Any of these extras may be null; later checks treat null and empty alike for card type,
		// introduction, coordinates and phone.
		skipFlag = intent.getStringExtra("skip_flag");
		storeName = intent.getStringExtra("name");
		storeId = intent.getStringExtra("id");
		storeAddress = intent.getStringExtra("address");
		phoneNo = intent.getStringExtra("phoneno");
		introduction = intent.getStringExtra("introduction");
		longitude = intent.getStringExtra("longitude1");
		latitude = intent.getStringExtra("latitude1");
		cardType = intent.getStringExtra("cardtype");
		storeType = intent.getStringExtra("type");

		// 获取控件对象
		goBackImage = (MyImageView) findViewById(R.id.store_detail_goback);
		homeImage = (MyImageView) findViewById(R.id.store_detail_home);
		collectImage = (MyImageView) findViewById(R.id.store_detail_collect);
		callImage = (MyImageView) findViewById(R.id.store_detail_call);
		mapImage = (MyImageView) findViewById(R.id.store_detail_map);
		shopsImage = (MyImageView) findViewById(R.id.store_detail_shops);
		nameText = (TextView) findViewById(R.id.sotre_detail_name);
		addressText = (TextView) findViewById(R.id.store_details_address);
		phoneText = (TextView) findViewById(R.id.store_details_phone);
		logoImage = (MyImageView) findViewById(R.id.store_details_logo);
		cardTypeText = (TextView) findViewById(R.id.store_detail_cardtype);
		tabBar = findViewById(R.id.store_detail_tab);
		recommendTab = (TextView) tabBar.findViewById(R.id.tab_recommend);
		actionTab = (TextView) tabBar.findViewById(R.id.tab_action);
		replyTab = (TextView) tabBar.findViewById(R.id.tab_replay);
		tabContent = (FrameLayout) tabBar.findViewById(R.id.tab_content);
		cardTypeLayout = (RelativeLayout) findViewById(R.id.cardtype_re);

		// 绑定事件
		cardTypeLayout.setOnClickListener(new ApplyCardClickListener(this));
		goBackImage.setOnClickListener(new StoreDetailBackClickListener(this));
		homeImage.setOnClickListener(new HomeClickListener(this));
		callImage.setOnClickListener(new StoreDetailCallListener(this));
		mapImage.setOnClickListener(new StoreMapClickListener(this));
		shopsImage.setOnClickListener(new MultipleShopClickListener(this));
		recommendTab.setOnClickListener(new RecommendTabClickListener(this));// 推荐标签
		actionTab.setOnClickListener(new ActionTabClickListener(this));// 活动标签
		replyTab.setOnClickListener(new ReplyTabClickListener(this));// 回复标签
		collectImage.setOnClickListener(new FavoriteClickListener(this));

		// parseInt throws on a null or non-numeric type, and the catch logs it after the three
		// texts are already set. In that case the logo is left as the layout has it, as it also is
		// for types outside 1 to 5.
		try
		{
			nameText.setText(this.storeName);
			addressText.setText(this.storeAddress);
			phoneText.setText(this.phoneNo);
			// 出现图片加载判断
			switch (Integer.parseInt(storeType))
			{
			// 餐饮
			case 1:
				logoImage.setImageResource(R.drawable.store_cate_logo);
				break;
			// 娱乐
			case 2:
				logoImage.setImageResource(R.drawable.store_amusement_logo);
				break;
			// 服务
			case 3:
				logoImage.setImageResource(R.drawable.store_server_logo);
				break;
			// 商场
			case 4:
				logoImage.setImageResource(R.drawable.store_shop_logo);
				break;
			// 其他
			case 5:
				logoImage.setImageResource(R.drawable.store_other_logo);
				break;
			default:
				break;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		StringBuffer stringBuffer = new StringBuffer();
		if (cardType != null && !"".equals(cardType))
		{
			// Each comma-separated entry is padded by two spaces on both sides, so "A,B" shows as
			// "  A    B  "; with no card type, the text is left as the layout has it.
			String cardTypeArr[] = cardType.split(",");
			for (int i = 0; i < cardTypeArr.length; i++)
			{
				stringBuffer.append("  ").append(cardTypeArr[i]).append("  ");
			}
			this.cardTypeText.setText(stringBuffer.toString());
		}

		// With no introduction the tab still appears, with its button wired to
		// NoIntroReportErrorClickListener.
		if (introduction == null || "".equals(introduction))
		{
			// 无介绍
			recommendView = LayoutInflater.from(StoreDetailActivity.this).inflate(R.layout.tab_recomment, null);
			Button button2 = (Button) recommendView.findViewById(R.id.tv_btn);
			button2.setOnClickListener(new NoIntroReportErrorClickListener(this));
			tabContent.addView(recommendView);
		}
		else
		{
			// recommendView is still null at this point in onCreate, so this branch always
			// inflates the tab.
			if (recommendView == null)
			{
				recommendView = LayoutInflater.from(this).inflate(R.layout.tab_recomment, null);
				MyTextView textview = (MyTextView) recommendView.findViewById(R.id.tv_content);
				Button button1 = (Button) recommendView.findViewById(R.id.tv_btn);
				// Two ideographic spaces (U+3000) indent the introduction, and the button here is
				// bound to IntroReportErrorClickListener.
				textview.setText("\u3000\u3000" + introduction);
				button1.setOnClickListener(new IntroReportErrorClickListener(this));
				tabContent.addView(recommendView);
			}
		}

		// 地图
		if (this.latitude == null || this.longitude == null || "".equals(this.latitude) || "".equals(this.longitude))
		{
			// A missing or empty coordinate swaps in the empty map icon and disables the button.
			this.mapImage.setImageResource(R.drawable.map_null);
			// This has to follow the setOnClickListener call above, since setting a listener makes
			// a view clickable again.
			this.mapImage.setClickable(false);
		}
		else
		{
			this.mapImage.setClickable(true);
		}
		// 电话
		if (phoneNo == null || "".equals(phoneNo))
		{
			this.callImage.setImageResource(R.drawable.call_null);
			// Same ordering as the map icon: for a null or empty phone, clicks are turned off
			// after the listener was set.
			this.callImage.setClickable(false);
		}
		else
		{
			this.callImage.setClickable(true);
		}
		// 门店收藏状态
		new ApiRequestTask(this, ApiUrls.ifStoreBusinessUrl, new CollectStatusCallback(this), false)
				.execute(new HashMap[] { RequestParams.build(new String[] { "store.facNo", "store.businessid" },
						new String[] { UserSession.getFacNo(this), storeId }) });

	}
}
