/*
 * Builds one row view for the app's lists from a HashMap of string fields, with createItemView as
 * the only public entry, which picks a private builder by an integer type code. Each builder
 * inflates its own layout, copies fields into child views, and attaches listener objects that
 * carry the row and the activity to later clicks and touches. Most fields are set inside their own
 * try block, so a missing key or bad value leaves just that view at its layout default.
 * showConfirmDialog, requestCardOperation and requestStoreCheck are package-level helpers that
 * build no row; they open a confirm dialog or send a card or store request.
 */
package com.evriTia.mz.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.activity.BaseActivity;
import com.evriTia.activity.NoticeDetailActivity;
import com.evriTia.mz.adapter.ShopListAdapter;
import com.evriTia.mz.ui.MyImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class ListItemFactory {
	/**
	 * Read only by createMessageView, where it decides whether message logos are loaded; nothing
	 * in this class assigns it after initialisation, so it stays true.
	 */
	private static boolean loadLogo = true;
	static List cachedItems = null;

	/**
	 * Builds a reply row with user name, date, text and star rating; the four fields fail
	 * independently, so one bad value blanks only its own view.
	 */
	private static View createReplayView(LayoutInflater inflater,
			HashMap row) {
		View replayItem = inflater.inflate(R.layout.tab_replay_item, null);
		TextView tv_replayName = (TextView) replayItem
				.findViewById(R.id.replay_item_name);
		TextView tv_replayTime = (TextView) replayItem
				.findViewById(R.id.replay_item_time);
		TextView tv_replayContent = (TextView) replayItem
				.findViewById(R.id.replay_item_content);
		RatingBar rating_replayItem = (RatingBar) replayItem
				.findViewById(R.id.replay_item_rating);
		try {
			String username = (String) row.get("username");
			boolean noFlag = UserSession
					.isValidPhone(username);
			if (noFlag) {
				// Hides the middle of a phone-like name: with an 11-character name, substring(3,
				// 8) is the five middle characters, giving the first three, five asterisks, the
				// last three. replace swaps every occurrence of that middle text, not just the one
				// at index 3.
				tv_replayName.setText(username.replace(username.substring(3,
						username.length() - 3), "*****"));
			} else {
				tv_replayName.setText(username);
			}
		} catch (Exception e) {
		}
		try {
			String content = (String) row.get("content");

			tv_replayContent.setText(content);
		} catch (Exception e) {
		}
		try {
			String timeSub = (String) row.get("createTime");

			// Takes the first ten characters as year-month-day split on '-' and shows only month
			// and day. A string under ten characters, or one with fewer than three parts, throws
			// and is swallowed, so the time view stays empty.
			String newTime = timeSub.substring(0, 10);
			String[] dta = newTime.split("-");

			if ((dta != null) && (dta.length > 0)
					&& (!"".equals(dta[1]))
					&& (!dta[2].equals("")))
				tv_replayTime.setText(dta[1] + "月" + dta[2] + "日");
		} catch (Exception e) {
		}
		try {
			// level must parse as a float; a missing or non-numeric level leaves the rating bar at
			// its layout default.
			String str_rate = (String) row.get("level");
			float f = Float.parseFloat(str_rate);

			rating_replayItem.setRating(f);
		} catch (Exception e) {
		}
		return replayItem;
	}

	/**
	 * Builds the recommended-card row; the logo URL is the icon base URL with the row's logo path
	 * appended.
	 */
	private static View createRecommendShopCardView(LayoutInflater inflater,
			HashMap row, String mIconUrl) {
		View recommendShopcardItem = inflater.inflate(
				R.layout.recommend_shopcard_item, null);
		MyImageView logo = (MyImageView) recommendShopcardItem
				.findViewById(R.id.recommend_shopcard_logo);

		TextView tv_cardname = (TextView) recommendShopcardItem
				.findViewById(R.id.recommend_cardname);
		TextView tv_merchant = (TextView) recommendShopcardItem
				.findViewById(R.id.recommend_merchant);
		TextView tb_user = (TextView) recommendShopcardItem
				.findViewById(R.id.recommend_user);
		try {
			SharedImageLoader.load(logo, mIconUrl
					+ (String) row.get("logo"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			String str_cardname = (String) row.get("name");

			tv_cardname.setText(str_cardname);
		} catch (Exception e) {
		}
		try {
			String str_company = (String) row.get("company");

			tv_merchant.setText(str_company);
		} catch (Exception e) {
		}
		try {
			String str_count = (String) row.get("busCount");

			// Shows the count in parentheses followed by the 家 suffix; the value is placed as
			// given, with no parsing.
			tb_user.setText("(" + str_count + "家)");
		} catch (Exception e) {
		}
		return recommendShopcardItem;
	}

	/**
	 * Returns null for types 5 to 9, 15, 21 and any code with no case, so callers must handle a
	 * null view. Types 1, 2 and 3 return inside their cases; all the others break out and return
	 * through the final line, which gives the same result.
	 */
	public static View createItemView(BaseActivity currentActivity,
			Handler handler, int type, HashMap row, String mIconUrl) {
		LayoutInflater inflater = (LayoutInflater) currentActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View localView;
		switch (type) {
		case 1:
			localView = createStoreListView(currentActivity, inflater,
					row);
			return localView;
		case 2:
			localView = createReplayView(inflater, row);
			return localView;
		case 3:
			localView = createCardCollectionView(currentActivity, handler,
					inflater, row, mIconUrl);
			return localView;
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 15:
		case 21:
		// default is grouped with the listed codes, so they all fall to localView = null and
		// break; the cases after it are still reached by their own labels.
		default:
			localView = null;
			break;
		case 12:
			localView = createRecommendShopCardView(inflater, row,
					mIconUrl);
			break;
		case 10:
			localView = createTabActionView(currentActivity, inflater,
					row, mIconUrl);
			break;
		case 11:
			localView = createRecommendMerchantView(currentActivity, inflater,
					row, mIconUrl);
			break;
		case 13:
			localView = createOrderView(inflater, row);
			break;
		case 14:
			localView = createBusinessView(inflater, row);
			break;
		case 16:
			localView = createStoreCollectView(currentActivity, handler,
					inflater, row);
			break;
		case 17:
			localView = createMessageView(currentActivity, inflater,
					row, mIconUrl);
			break;
		case 18:
			localView = createAreaView(currentActivity, inflater, row,
					mIconUrl);
			break;
		case 19:
			localView = createSelectCardView(currentActivity, handler,
					inflater, row);
			break;
		case 22:
			localView = createSelectCardTvView(currentActivity, handler,
					inflater, row);
			break;
		case 23:
			localView = createStoreAddressView(currentActivity, inflater,
					row);
			break;
		case 24:
			localView = createBindCardView(currentActivity, inflater,
					row, mIconUrl);
			break;
		case 20:
			localView = createRecommendCardView(currentActivity, inflater,
					row, mIconUrl);
			break;
		case 25:
			localView = createNearCardView(currentActivity, inflater,
					row, mIconUrl);
		}
		return localView;
	}

	/**
	 * Store row for the favourites list: same logo, name, address, distance and tag handling as
	 * createStoreListView, but with a collect icon and a touch listener on the whole row instead
	 * of a click listener.
	 */
	private static View createStoreCollectView(
			final BaseActivity currentActivity, Handler handler,
			LayoutInflater inflater, final HashMap row) {
		View localView = inflater.inflate(R.layout.collect_list_item, null);
		MyImageView logo = (MyImageView) localView
				.findViewById(R.id.stroe_item_logo);

		MyImageView im_locate = (MyImageView) localView
				.findViewById(R.id.store_item_locate_iv);
		TextView tv_name = (TextView) localView
				.findViewById(R.id.stroe_item_name);

		MyImageView iv_icon = (MyImageView) localView
				.findViewById(R.id.colloect_icon);
		TextView tv_address = (TextView) localView
				.findViewById(R.id.stroe_item_address);
		TextView tv_distance = (TextView) localView
				.findViewById(R.id.store_item_distance);
		LinearLayout ll_cardType = (LinearLayout) localView
				.findViewById(R.id.store_item_cardType);
		try {
			// type picks one of five fixed logos; a value outside 1 to 5 matches no case and
			// leaves the layout's image, and a non-numeric one is swallowed.
			String str_logo = (String) row.get("type");
			int type = Integer.parseInt(str_logo);
			switch (type) {
			case 1:
				logo.setImageResource(R.drawable.store_item_logo_lift);
				break;
			case 2:
				logo.setImageResource(R.drawable.store_item_logo_amusement);
				break;
			case 3:
				logo.setImageResource(R.drawable.store_item_logo_server);
				break;
			case 4:
				logo.setImageResource(R.drawable.store_item_logo_shop);
				break;
			case 5:
				logo.setImageResource(R.drawable.store_item_logo_other);
			}

		} catch (Exception localException) {
		}
		try {
			String str_name = (String) row.get("name");
			tv_name.setText(str_name);
		} catch (Exception localException) {
		}
		try {
			String str_address = (String) row.get("address");

			tv_address.setText(str_address);
		} catch (Exception localException) {
		}
		try {
			String str_distance = (String) row.get("distance");
			// distance is a decimal string in metres, truncated to int. Above 1000 it shows
			// kilometres with one truncated decimal: 2345 gives 2 and 345 / 100 = 3, so "2.3KM";
			// exactly 1000 stays "1000M".
			int distance = (int) Double.parseDouble(str_distance);
			if (distance > 1000) {
				tv_distance.setText(distance / 1000 + "." + distance % 1000
						/ 100 + "KM");
			} else {
				tv_distance.setText(distance + "M");
			}

		} catch (Exception localException) {
		}
		try {
			String str_cardType = (String) row.get("cardtype");
			if ((str_cardType == null) || ("".equals(str_cardType))) {
			} else {
				String[] cardType = str_cardType.split(",");
				// index is a 48-character budget for the tag strip. Each non-empty tag is added
				// only if at least twice its length remains; otherwise a single "..." is added and
				// the loop stops. With tags of length 20, 20 and 10: 48 - 20 = 28 is not under 20,
				// so the first is added and index drops to 28; 28 - 20 = 8 is under 20, so "..."
				// ends the strip.
				int index = 48;
				for (int i = 0; i < cardType.length; i++) {
					if (!"".equals(cardType[i])) {
						int length = cardType[i].length();
						int surplus = index - length;
						if (surplus < length) {
							TextView tv_cardType = new TextView(
									currentActivity);
							tv_cardType.setTextColor(Color.BLACK);
							tv_cardType.setText("...");
							ll_cardType.addView(tv_cardType);
							break;
						}
						// Each tag is followed by a separate two-space TextView as a gap, so the
						// strip holds two children per tag shown.
						TextView tv_cardType = new TextView(currentActivity);
						TextView tv_colon = new TextView(currentActivity);
						tv_cardType.setTextColor(Color.BLACK);
						tv_cardType
								.setBackgroundResource(R.drawable.store_cardtype_bg);
						tv_cardType.setTextSize(11);
						tv_cardType.setText(cardType[i]);
						tv_colon.setText("  ");
						ll_cardType.addView(tv_cardType);
						ll_cardType.addView(tv_colon);
						index -= length;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// All three listeners keep the row, so later taps act on this store's own data.
		im_locate.setOnClickListener(new ShowStoreMapClickListener(currentActivity, row));
		iv_icon.setOnClickListener(new CollectClickListener(row, currentActivity, handler));
		localView.setOnTouchListener(new StoreTouchListener(localView, currentActivity, row));
		return localView;
	}

	/**
	 * Collected-card row: the delete icon starts hidden and is shown only when mark is present and
	 * not "0"; a missing or empty mark leaves it hidden. The logo uses the cardLogo key, not logo.
	 */
	private static View createCardCollectionView(
			BaseActivity currentActivity, Handler handler,
			LayoutInflater inflater, HashMap row, String mIconUrl) {
		View collectedItem = inflater.inflate(R.layout.card_collection_item,
				null);
		MyImageView logo = (MyImageView) collectedItem
				.findViewById(R.id.recommend_shopcard_logo);
		MyImageView iv_delete = (MyImageView) collectedItem
				.findViewById(R.id.card_delete_btn);
		TextView tv_cardname = (TextView) collectedItem
				.findViewById(R.id.recommend_cardname);
		TextView tv_merchant = (TextView) collectedItem
				.findViewById(R.id.recommend_merchant);
		Button btn_detail = (Button) collectedItem
				.findViewById(R.id.recommend_detail);
		Button btn_user = (Button) collectedItem
				.findViewById(R.id.recommend_user);
		iv_delete.setVisibility(View.GONE);
		try {
			SharedImageLoader.load(logo, mIconUrl
					+ (String) row.get("cardLogo"));
		} catch (Exception e) {
		}
		try {
			String cardName = (String) row.get("cardName");
			tv_cardname.setText(cardName);
		} catch (Exception e) {
		}
		try {
			String mark = (String) row.get("mark");
			if ((mark == null) || ("".equals(mark))) {
			} else {
				if ("0".equals(mark))
					iv_delete.setVisibility(View.GONE);//0--不能删除
				else
					iv_delete.setVisibility(View.VISIBLE);//其它状态都可以删除图标显示
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			String number = (String) row.get("cardCom");
			tv_merchant.setText(number);
		} catch (Exception e) {
		}
		// Detail, to-store and delete actions each receive the same row; delete also gets the
		// handler, which the other two don't need.
		btn_detail
				.setOnClickListener(new CardDetailClickListener(currentActivity, row, mIconUrl));
		btn_user
				.setOnClickListener(new CardToStoreClickListener(currentActivity, row));
		iv_delete
				.setOnClickListener(new DeleteCardClickListener(row, currentActivity, handler));
		return collectedItem;
	}

	/**
	 * Store row for a search list; the row click opens store detail, and the locate icon opens the
	 * map.
	 */
	private static View createStoreListView(BaseActivity currentActivity,
			LayoutInflater inflater, HashMap row) {
		View localView = inflater.inflate(R.layout.store_list_item, null);
		MyImageView logo = (MyImageView) localView
				.findViewById(R.id.stroe_item_logo);

		MyImageView im_locate = (MyImageView) localView
				.findViewById(R.id.store_item_locate_iv);
		TextView tv_name = (TextView) localView
				.findViewById(R.id.stroe_item_name);
		TextView tv_address = (TextView) localView
				.findViewById(R.id.stroe_item_address);
		TextView tv_distance = (TextView) localView
				.findViewById(R.id.store_item_distance);
		LinearLayout ll_cardType = (LinearLayout) localView
				.findViewById(R.id.store_item_cardType);
		HorizontalScrollView hs = (HorizontalScrollView) localView
				.findViewById(R.id.store_horizontal);

		try {
			String str_logo = (String) row.get("type");
			int type = Integer.parseInt(str_logo);
			switch (type) {
			case 1:
				logo.setImageResource(R.drawable.store_item_logo_lift);
				break;
			case 2:
				logo.setImageResource(R.drawable.store_item_logo_amusement);
				break;
			case 3:
				logo.setImageResource(R.drawable.store_item_logo_server);
				break;
			case 4:
				logo.setImageResource(R.drawable.store_item_logo_shop);
				break;
			case 5:
				logo.setImageResource(R.drawable.store_item_logo_other);
			}

		} catch (Exception localException) {
		}
		try {
			String str_name = (String) row.get("name");
			tv_name.setText(str_name);
		} catch (Exception localException) {
		}
		try {
			String str_address = (String) row.get("address");

			tv_address.setText(str_address);
		} catch (Exception localException) {
		}
		try {
			String str_distance = (String) row.get("distance");
			int distance = (int) Double.parseDouble(str_distance);
			if (distance > 1000) {
				tv_distance.setText(distance / 1000 + "." + distance % 1000
						/ 100 + "KM");
			} else {
				tv_distance.setText(distance + "M");
			}

		} catch (Exception localException) {
		}
		try {
			String str_cardType = (String) row.get("cardtype");
			if ((str_cardType == null) || ("".equals(str_cardType))) {
			} else {
				String[] cardType = str_cardType.split(",");
				int index = 48;
				for (int i = 0; i < cardType.length; i++) {
					if (!"".equals(cardType[i])) {
						int length = cardType[i].length();
						int surplus = index - length;
						if (surplus < length) {
							TextView tv_cardType = new TextView(
									currentActivity);
							tv_cardType.setTextColor(Color.BLACK);
							tv_cardType.setText("...");
							ll_cardType.addView(tv_cardType);
							break;
						}
						TextView tv_cardType = new TextView(currentActivity);
						TextView tv_colon = new TextView(currentActivity);
						tv_cardType.setTextColor(Color.BLACK);
						tv_cardType
								.setBackgroundResource(R.drawable.store_cardtype_bg);
						tv_cardType.setTextSize(11);
						tv_cardType.setText(cardType[i]);
						tv_colon.setText("  ");
						ll_cardType.addView(tv_cardType);
						ll_cardType.addView(tv_colon);
						index -= length;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Gives the tag strip's scroll view its own touch listener, apart from the row's click
		// listener.
		hs.setOnTouchListener(new NoOpTouchListener());
		im_locate.setOnClickListener(new ShowStoreMapClickListener(currentActivity, row));
		localView.setOnClickListener(new SearchStoreDetailClickListener(currentActivity, row));
		return localView;
	}

	/**
	 * Builds an activity/offer row; the time line is "有效期至：" plus the first ten characters of
	 * endTime, and a null or shorter endTime throws and leaves the line empty.
	 */
	private static View createTabActionView(BaseActivity currentActivity,
			LayoutInflater inflater, HashMap row, String mIconUrl) {
		View tabActionItem = inflater.inflate(R.layout.tab_action_item, null);
		MyImageView logo = (MyImageView) tabActionItem
				.findViewById(R.id.action_logo);
		TextView tv_name = (TextView) tabActionItem
				.findViewById(R.id.action_name);
		TextView tv_time = (TextView) tabActionItem
				.findViewById(R.id.action_time);
		TextView tv_discount = (TextView) tabActionItem
				.findViewById(R.id.action_discount);
		try {
			SharedImageLoader.load(logo, mIconUrl
					+ (String) row.get("logo"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			String str_name = (String) row.get("businessname");
			tv_name.setText(str_name);
		} catch (Exception e) {
		}
		try {
			String endTime = (String) row.get("endTime");
			String noendTime = "有效期至："+endTime.substring(0, 10);
			tv_time.setText(noendTime);
		} catch (Exception e) {
		}
		try {
			String title = (String) row.get("title");
			tv_discount.setText(title);
		} catch (Exception e) {
		}
		// The row listener gets the row and icon base URL so the detail screen can build its own
		// logo URL.
		tabActionItem
				.setOnClickListener(new NoticeDetailClickListener(currentActivity, row, mIconUrl));
		return tabActionItem;
	}

	/**
	 * 弹出确认对话框，点击确定后交给监听器处理
	 */
	static void showConfirmDialog(int type, String id,
			BaseActivity currentActivity, Handler handler, String message) {
		// Shows a full-style dialog with the given message. OK hands the type, id, handler and
		// dialog to ConfirmDialogClickListener; cancel only dismisses.
		Dialog dialog = new Dialog(currentActivity, R.style.dialog_full);
		View dialogView = LayoutInflater.from(currentActivity).inflate(
				R.layout.logout_dialog_c, null);
		TextView tv_top = (TextView) dialogView
				.findViewById(R.id.loginout_top_bg);
		LinearLayout ll_dialog = (LinearLayout) dialogView
				.findViewById(R.id.loginout_dialog);
		TextView tv_message = (TextView) dialogView
				.findViewById(R.id.loginout_message);
		Button btn_ok = (Button) dialogView.findViewById(R.id.logout_ok);
		Button btn_cancel = (Button) dialogView
				.findViewById(R.id.logout_cancel);
		tv_message.setText(message);
		dialog.setContentView(dialogView);
		// Outside touches cancel the dialog as well, and the touch listener set after show() gets
		// the inner panel and top bar to tell inside touches from outside ones.
		dialog.setCanceledOnTouchOutside(true);
		btn_ok.setOnClickListener(new ConfirmDialogClickListener(type, id,
				currentActivity, handler, dialog));
		btn_cancel.setOnClickListener(new DismissDialogClickListener(dialog));
		dialog.show();
		dialogView.setOnTouchListener(new OutsideTouchDismissListener(
				ll_dialog, tv_top, dialog));
	}

	static void requestCardOperation(BaseActivity currentActivity,
			String cardNo, Handler handler) {
		// Field names and values are two arrays matched by position, so keep them aligned when
		// adding a field. The request sends the current user's username with cardNo, and the
		// result goes to DeleteCardCallback with the handler.
		new ApiRequestTask(currentActivity, ApiUrls.deleteCardAppuserUrl,
				new DeleteCardCallback(cardNo, handler, currentActivity), true)
				.execute(new HashMap[] { RequestParams.build(new String[] {
						"data.username", "cardNo" }, new String[] {
						UserSession.getUser().getUsername(), cardNo }) });
	}

	static void requestStoreCheck(String idCheck,
			BaseActivity currentActivity, Handler handler) {
		// Sends this device's number with the id to check, and the result goes to
		// CancelFavoriteCallback. Names and values are matched by position, as in
		// requestCardOperation.
		new ApiRequestTask(currentActivity, ApiUrls.cancelBusinessUrl,
				new CancelFavoriteCallback(currentActivity, handler), true)
				.execute(new HashMap[] { RequestParams.build(new String[] {
						"store.facNo", "idcheck" }, new String[] {
						UserSession.getFacNo(currentActivity), idCheck }) });
	}

	/**
	 * Minimal row that shows the markKey text and nothing else.
	 */
	private static View createOrderView(LayoutInflater inflater,
			HashMap row) {
		View orderItem = inflater.inflate(R.layout.order_list_item, null);
		TextView tv_key = (TextView) orderItem.findViewById(R.id.order_tv);
		try {
			String str_key = (String) row.get("markKey");
			tv_key.setText(str_key);
		} catch (Exception localException) {
		}
		return orderItem;
	}

	/**
	 * Card-selection row: mark is upper-cased into the header, and a grid lists the stores from
	 * three comma-separated, position-matched strings.
	 */
	private static View createSelectCardView(
			BaseActivity currentActivity,
			Handler handler,
			LayoutInflater inflater, HashMap row) {
		View click = inflater.inflate(R.layout.select_card_item, null);
		GridView gv = (GridView) click.findViewById(R.id.select_card_item_horizontal);
		TextView tv_mark = (TextView) click
				.findViewById(R.id.select_card_item_mark_tv);
		// The grid is made focusable, including in touch mode.
		gv.setFocusable(true);
		gv.setFocusableInTouchMode(true);

		try {
			tv_mark.setText(((String) row.get("mark")).toUpperCase());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			String storeNames = (String) row.get("storeNames");
			String storeIds = (String) row.get("storeIds");
			String flags = (String) row.get("flags");
			HashMap maps = null;
			List<HashMap> ls = new ArrayList();
			// Without a comma the three strings are taken as one store, and the grid height is
			// left to the layout.
			if (storeNames.contains(",")) {
				String[] str1 = storeNames.split(",");
				// Names, ids and flags are matched by index; if ids or flags split into fewer
				// parts than names, indexing throws, the outer catch logs it, and the grid gets no
				// adapter.
				String[] str2 = storeIds.split(",");
				String[] str3 = flags.split(",");
				for (int i = 0; i < str1.length; i++) {
					maps = new HashMap();
					maps.put("storeNames", str1[i]);
					maps.put("storeIds", str2[i]);
					maps.put("flags", str3[i]);
					ls.add(maps);
				}
				
				ShopListAdapter adapter = new ShopListAdapter(currentActivity, ls, 22, handler);
				gv.setAdapter(adapter);
				// The height of the empty-card background bitmap sets the grid row height so all
				// rows fit without scrolling.
				Bitmap bm = BitmapFactory.decodeResource(currentActivity.getResources(), R.drawable.store_card_bg_null);
				// A count that is a multiple of three gets one extra row at h + 10 each: 6 stores
				// give 3 rows. Other counts round up at h + 15 each: 7 stores give (7 + 2) / 3 = 3
				// rows.
				if (adapter.getCount() % 3 == 0) {
					gv.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT, (bm.getHeight() + 10) * (adapter.getCount()/3+1)));
                }else {
                	int i = (adapter.getCount() + 2) / 3;
                    gv.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT, (bm.getHeight() + 15) * i));
				}
			} else {
				maps = new HashMap();
				maps.put("storeNames", storeNames);
				maps.put("storeIds", storeIds);
				maps.put("flags", flags);
				ls.add(maps);
				ShopListAdapter adapter = new ShopListAdapter(currentActivity, ls, 22, handler);
				gv.setAdapter(adapter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		click.setOnClickListener(new EmptyClickListener());
		return click;
	}

	/**
	 * Single store tag used inside the selection grid; its background shows the tag's state and a
	 * touch listener handles selection.
	 */
	private static View createSelectCardTvView(
			BaseActivity currentActivity,
			Handler handler,
			LayoutInflater inflater, HashMap row) {
		View click = inflater.inflate(R.layout.select_card_item_tv, null);
		TextView breakTv = (TextView) click
				.findViewById(R.id.select_card_name_tv);
		// Requests focus as soon as the view is built.
		breakTv.setFocusable(true);
		breakTv.requestFocus();
		breakTv.requestFocusFromTouch();
		breakTv.setFocusableInTouchMode(true);
		// flags "1" gives the empty background; if the store name also appears as a value in any
		// map from HttpClientHolder.getCityList(), the pressed background below replaces it, since
		// it is set later.
		if ("1".equals(row.get("flags"))) {
			breakTv.setBackgroundResource(R.drawable.store_card_bg_null);
		}
		try {
			if (HttpClientHolder.getCityList() != null) {
				for (Iterator it = HttpClientHolder.getCityList().iterator(); it.hasNext();) {
					HashMap map = (HashMap) it.next();
					// containsValue checks all values of each map, not one key, so a match on any
					// field counts.
					if (map.containsValue(row.get("storeNames"))) {
						breakTv.setBackgroundResource(R.drawable.store_card_bg_pressed);
						break;
					}
				}
			}
		} catch (Exception e) {
		}
		try {
			String storeNames = (String) row.get("storeNames");
			breakTv.setText(storeNames);
		} catch (Exception e) {
		}
		// The touch listener keeps the row, the text view and the handler so it can change this
		// tag's background.
		breakTv.setOnTouchListener(new StoreCardTouchListener(row, currentActivity, breakTv, handler));
		return click;
	}

	/**
	 * Reuses the collected-card layout but never touches the delete icon, so it keeps the layout's
	 * own visibility; the detail and to-store buttons get the search-result listeners.
	 */
	private static View createRecommendCardView(BaseActivity currentActivity,
			LayoutInflater inflater, HashMap row, String mIconUrl) {
		View recommendShopcardItem = inflater.inflate(
				R.layout.card_collection_item, null);
		MyImageView logo = (MyImageView) recommendShopcardItem
				.findViewById(R.id.recommend_shopcard_logo);

		TextView tv_cardname = (TextView) recommendShopcardItem
				.findViewById(R.id.recommend_cardname);
		TextView tv_merchant = (TextView) recommendShopcardItem
				.findViewById(R.id.recommend_merchant);
		Button btn_detail = (Button) recommendShopcardItem
				.findViewById(R.id.recommend_detail);
		Button btn_user = (Button) recommendShopcardItem
				.findViewById(R.id.recommend_user);
		try {
			SharedImageLoader.load(logo, mIconUrl
					+ (String) row.get("logo"));
		} catch (Exception e) {
		}
		try {
			String str_cardname = (String) row.get("name");
			tv_cardname.setText(str_cardname);
		} catch (Exception e) {
		}
		try {
			String str_merchant = (String) row.get("company");
			tv_merchant.setText(str_merchant);
		} catch (Exception e) {
		}
		btn_detail.setOnClickListener(new SearchCardDetailClickListener(currentActivity, row, mIconUrl));
		btn_user.setOnClickListener(new SearchCardToStoreClickListener(currentActivity, row));
		return recommendShopcardItem;
	}

	/**
	 * Same as createStoreListView except that the address is prefixed with province and city names
	 * when those keys are present, and the scroll strip gets its own touch listener.
	 */
	private static View createStoreAddressView(
			BaseActivity currentActivity,
			LayoutInflater inflater, HashMap row) {
		View localView = inflater.inflate(R.layout.store_list_item, null);
		MyImageView logo = (MyImageView) localView.findViewById(R.id.stroe_item_logo);

		MyImageView im_locate = (MyImageView) localView.findViewById(R.id.store_item_locate_iv);
		TextView tv_name = (TextView) localView.findViewById(R.id.stroe_item_name);
		TextView tv_address = (TextView) localView.findViewById(R.id.stroe_item_address);
		TextView tv_distance = (TextView) localView.findViewById(R.id.store_item_distance);
		LinearLayout ll_cardType = (LinearLayout) localView.findViewById(R.id.store_item_cardType);
		HorizontalScrollView hs = (HorizontalScrollView) localView.findViewById(R.id.store_horizontal);

		try {
			String str_logo = (String) row.get("type");
			int type = Integer.parseInt(str_logo);
			switch (type) {
			case 1:
				logo.setImageResource(R.drawable.store_item_logo_lift);
				break;
			case 2:
				logo.setImageResource(R.drawable.store_item_logo_amusement);
				break;
			case 3:
				logo.setImageResource(R.drawable.store_item_logo_server);
				break;
			case 4:
				logo.setImageResource(R.drawable.store_item_logo_shop);
				break;
			case 5:
				logo.setImageResource(R.drawable.store_item_logo_other);
			}

		} catch (Exception localException) {
		}
		try {
			String str_name = (String) row.get("name");
			tv_name.setText(str_name);
		} catch (Exception localException) {
		}
		try {
			String str_provinceName = (String) row.get("provinceName");
			String str_cityName = (String) row.get("cityName");
			String str_address = "";
			// Each prefix is added only when non-null: province + city + address, or one of them +
			// address, or address alone.
			if (str_provinceName != null) {
				if (str_cityName != null) {
					str_address = str_provinceName + str_cityName + (String) row.get("address");
				} else {
					str_address = str_provinceName + (String) row.get("address");
				}
			} else {
				if (str_cityName != null) {
					str_address = str_cityName + (String) row.get("address");
				} else {
					str_address = (String) row.get("address");
				}
			}
			tv_address.setText(str_address);
		} catch (Exception localException) {
		}
		try {
			String str_distance = (String) row.get("distance");
			int distance = (int) Double.parseDouble(str_distance);
			// Same metres-to-kilometres format as the other store rows: 1500 becomes "1.5KM", 999
			// stays "999M".
			if (distance > 1000) {
				tv_distance.setText(distance / 1000 + "."
						+ distance % 1000/ 100 + "KM");
			} else {
				tv_distance.setText(distance + "M");
			}

		} catch (Exception localException) {
		}
		try {
			String str_cardType = (String) row.get("cardtype");
			if ((str_cardType == null) || ("".equals(str_cardType))) {
			} else {
				String[] cardType = str_cardType.split(",");
				int index = 48;
				for (int i = 0; i < cardType.length; i++) {
					if (!"".equals(cardType[i])) {
						int length = cardType[i].length();
						int surplus = index - length;
						if (surplus < length) {
							TextView tv_cardType = new TextView(
									currentActivity);
							tv_cardType.setTextColor(Color.BLACK);
							tv_cardType.setText("...");
							ll_cardType.addView(tv_cardType);
							break;
						}
						TextView tv_cardType = new TextView(
								currentActivity);
						TextView tv_colon = new TextView(
								currentActivity);
						tv_cardType.setTextColor(Color.BLACK);
						tv_cardType.setBackgroundResource(R.drawable.store_cardtype_bg);
						tv_cardType.setTextSize(11);
						tv_cardType.setText(cardType[i]);
						tv_colon.setText("  ");
						ll_cardType.addView(tv_cardType);
						ll_cardType.addView(tv_colon);
						index -= length;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		hs.setOnTouchListener(new StoreAddressTagTouchListener());
		im_locate.setOnClickListener(new ShowStoreMapClickListener(currentActivity, row));
		localView.setOnClickListener(new SearchStoreDetailClickListener(currentActivity, row));
		return localView;
	}

	/**
	 * Recommended-merchant block: one tile per JSON array entry, added to a horizontal container,
	 * with a background chosen by category type.
	 */
	private static View createRecommendMerchantView(
			final BaseActivity currentActivity, LayoutInflater inflater,
			HashMap row, final String mIconUrl) {
		View click = inflater.inflate(R.layout.recomment_merchant_item, null);
		// The row stays hidden unless type is 0 to 4 and the list is non-empty.
		// Any other type returns the row, children included, still hidden.
		click.setVisibility(View.GONE);
		final LinearLayout iv = (LinearLayout) click
				.findViewById(R.id.recommend_merchant_iv);
		try {
			final String list = (String) row.get("list");

			String type = (String) row.get("type");
			final int t;
			// A missing, empty or literal "null" type counts as 0. Any other non-numeric text
			// throws NumberFormatException, which this method does not catch because only
			// JSONException is handled.
			if (type == null || "".equals(type) || "null".equals(type)) {
				t = 0;
			}else {
				t = Integer.parseInt((String) row.get("type"));
	                
			}

			// An empty or missing list makes this method return null; bad JSON is caught below and
			// returns the still-hidden row.
			if (list != null && list.length() != 0) {
				JSONArray temp = new JSONArray(list);
				switch (t) {
				case 0:
					click.setBackgroundResource(R.drawable.recomment_meishi);
					click.setVisibility(View.VISIBLE);
					break;
				case 1:
					click.setBackgroundResource(R.drawable.recomment_yule);
					click.setVisibility(View.VISIBLE);
					break;
				case 2:
					click.setBackgroundResource(R.drawable.recomment_fuwu);
					click.setVisibility(View.VISIBLE);
					break;
				case 3:
					click.setBackgroundResource(R.drawable.recomment_gouwu);
					click.setVisibility(View.VISIBLE);
					break;
				case 4:
					click.setBackgroundResource(R.drawable.recomment_qita);
					click.setVisibility(View.VISIBLE);
					break;

				}

				for (int i = 0; i < temp.length(); i++) {
					// Each tile reads name and logo from array entry i; each read has its own
					// catch so a missing name still shows the logo.
					View itemView = inflater.inflate(R.layout.recommend_item, null);
					ImageView itemIv = (ImageView) itemView.findViewById(R.id.itemLogo);
					TextView itemTv = (TextView) itemView.findViewById(R.id.itemName);
					// Each tile is a third of the screen wide, and its logo is as tall as a quarter
					// of the screen width. With screenWidth 720 that is 240 × 180 px.
					itemIv.setLayoutParams(new LinearLayout.LayoutParams(currentActivity.screenWidth / 3, currentActivity.screenWidth / 4));
					itemTv.setLayoutParams(new LinearLayout.LayoutParams(currentActivity.screenWidth / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
					try {
						String name = JsonUtil.getStringAt(temp, "name", i);
						itemTv.setText(name);
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						SharedImageLoader.load(itemIv, mIconUrl + JsonUtil.getStringAt(temp, "logo", i));
					} catch (Exception e) {
						e.printStackTrace();
					}
					iv.addView(itemView);
					// The listener gets the whole array and the index, so a tap opens the merchant
					// at that position.
					itemView.setOnClickListener(new MerchantDetailClickListener(currentActivity, temp, i));
				}

			} else {
				return null;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return click;
	}

	/**
	 * Category row: index 0 to 5 picks a pressed-state icon, and markKey is the label.
	 */
	private static View createBusinessView(LayoutInflater inflater,
			HashMap row) {
		View businessItem = inflater.inflate(R.layout.business_list_item, null);
		MyImageView logo = (MyImageView) businessItem
				.findViewById(R.id.business_logo);
		TextView tv_business = (TextView) businessItem
				.findViewById(R.id.business_tv);
		// index is parsed outside any try, so a missing or non-numeric index throws out to
		// createItemView's caller; a number outside 0 to 5 keeps the layout's icon.
		String str_index = (String) row.get("index");
		switch (Integer.parseInt(str_index)) {

		case 0:
			logo.setImageResource(R.drawable.sort_all_pressed);
			break;
		case 1:
			logo.setImageResource(R.drawable.sort_shop_pressed);
			break;
		case 2:
			logo.setImageResource(R.drawable.sort_server_pressed);
			break;
		case 3:
			logo.setImageResource(R.drawable.sort_sing_pressed);
			break;
		case 4:
			logo.setImageResource(R.drawable.sort_cate_pressed);
			break;
		case 5:
			logo.setImageResource(R.drawable.sort_other_pressed);
			break;
		}
		try {
			String str_markKey = (String) row.get("markKey");
			tv_business.setText(str_markKey);
		} catch (Exception localException) {
		}
		return businessItem;
	}

	/**
	 * Message row: logo, title, content and the first ten characters of createTime; a tap goes
	 * through NoticeMessageDetailClickListener with the row and icon base URL.
	 */
	private static View createMessageView(BaseActivity currentActivity,
			LayoutInflater inflater, HashMap row, String mIconUrl) {
		View messageItem = inflater.inflate(R.layout.message_item, null);
		MyImageView logo = (MyImageView) messageItem
				.findViewById(R.id.message_logo);
		TextView tv_title = (TextView) messageItem
				.findViewById(R.id.message_title);
		TextView tv_time = (TextView) messageItem
				.findViewById(R.id.message_time);
		TextView tv_introduction = (TextView) messageItem
				.findViewById(R.id.message_introduction);
		/**
		 * 详情页面的公共数据
		 */
		Intent intent = new Intent(currentActivity, NoticeDetailActivity.class);
		try {
			// The logo loads only while loadLogo is true, which is its only use.
			if (loadLogo)
				SharedImageLoader.load(logo, mIconUrl
						+ (String) row.get("logo"));
			
			/**
			 * 详情页面的logo
			 */
			String logo_intent = (String) mIconUrl
					+ (String) row.get("logo");
			intent.putExtra("logo", logo_intent);
		} catch (Exception e) {

		}
		try {
			String str_title = (String) row.get("title");
			tv_title.setText(str_title);
			/**
			 * 详情页面的标题
			 */
			String title = (String) row.get("title");
			intent.putExtra("title", title);
		} catch (Exception e) {
		}
		try {
			String str_content = (String) row.get("content");
			tv_introduction.setText(str_content);
			/**
			 * 详情页面的内容
			 */
			String content = (String) row.get("content");
			intent.putExtra("content", content);
		} catch (Exception e) {
		}
		try {
			String str_createTime = (String) row.get("createTime");
			tv_time.setText(str_createTime.substring(0, 10));
			String time = (String) row.get("createTime");
			/**
			 * 详情页面的时间
			 */
			intent.putExtra("time", time.substring(0, 10));
		} catch (Exception e) {
		}
		messageItem
				.setOnClickListener(new NoticeMessageDetailClickListener(currentActivity, row, mIconUrl));
		return messageItem;
	}

	/**
	 * Area row: the text height is one twelfth of the screen height, and the area whose areaNo
	 * equals string is marked as selected.
	 */
	private static View createAreaView(final BaseActivity currentActivity,
			LayoutInflater inflater, HashMap row, String string) {
		View areaItem = inflater.inflate(R.layout.business_list_item, null);
		MyImageView logo = (MyImageView) areaItem
				.findViewById(R.id.business_logo);
		TextView tv_business = (TextView) areaItem
				.findViewById(R.id.business_tv);
		/**
		 * 动态设置TextView的高
		 */
		tv_business.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, currentActivity.screenHeight / 12));
		tv_business.postInvalidate();

		// Every row starts with the pressed-locate icon; only the matching area switches to the
		// plain icon and the text colour.
		logo.setImageResource(R.drawable.business_locate_pressed);
		try {
			String id = (String) row.get("areaNo");
			// An empty string selects nothing; a null areaNo throws on equals and is swallowed, so
			// that row stays unselected.
			if ((!"".equals(string)) && (id.equals(string))) {
				logo.setImageResource(R.drawable.business_locate);
				tv_business.setTextColor(currentActivity.getResources().getColor(
						R.color.text_color));
			}
		} catch (Exception e) {
		}
		try {
			String str_title = (String) row.get("areaName");
			tv_business.setText(str_title);
		} catch (Exception e) {
		}
		return areaItem;
	}

	/**
	 * Bound-card row: the selection mark is always hidden here, and the logo, card name and
	 * company come from the row.
	 */
	private static View createBindCardView(BaseActivity currentActivity,
			LayoutInflater inflater, HashMap row, String mIconUrl) {
		View bindCardItem = inflater.inflate(R.layout.bind_card_item, null);
		MyImageView logo = (MyImageView) bindCardItem
				.findViewById(R.id.bind_shopcard_logo);
		TextView tv_merchant = (TextView) bindCardItem
				.findViewById(R.id.bind_card_merchant);
		TextView tv_card = (TextView) bindCardItem
				.findViewById(R.id.bind_card_cardname);
		ImageView iv_mark = (ImageView) bindCardItem
				.findViewById(R.id.bind_shopcard_select_mark);
		Button btn_detail = (Button) bindCardItem
				.findViewById(R.id.bind_card_detail);
		Button btn_user = (Button) bindCardItem
				.findViewById(R.id.bind_card_user);
		iv_mark.setVisibility(View.GONE);
		try {
			SharedImageLoader.load(logo, mIconUrl
					+ (String) row.get("logo"));
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		try {
			String str_name = (String) row.get("name");
			tv_card.setText(str_name);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		try {
			String str_company = (String) row.get("company");
			tv_merchant.setText(str_company);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		// Both buttons use the simple listener variants and receive the same row.
		btn_user
				.setOnClickListener(new SimpleCardToStoreClickListener(currentActivity, row));
		
		btn_detail
				.setOnClickListener(new SimpleCardDetailClickListener(currentActivity, row, mIconUrl));
		return bindCardItem;
	}

	/**
	 * Nearby-card row: logo, office hours, offer text, card name, company and distance, plus call,
	 * map and row-tap actions.
	 */
	private static View createNearCardView(final BaseActivity currentActivity,
			LayoutInflater inflater, HashMap row, String mIconUrl) {
		View nearCardItem = inflater.inflate(R.layout.near_card_item, null);
		MyImageView logo = (MyImageView) nearCardItem
				.findViewById(R.id.near_top_logo);
		TextView tv_time = (TextView) nearCardItem.findViewById(R.id.near_time);
		TextView tv_cardname = (TextView) nearCardItem
				.findViewById(R.id.near_top_tv);
		TextView tv_free = (TextView) nearCardItem.findViewById(R.id.near_free);
		TextView tv_company = (TextView) nearCardItem
				.findViewById(R.id.near_company);
		TextView tv_distance = (TextView) nearCardItem
				.findViewById(R.id.near_distance);
		Button btn_call = (Button) nearCardItem
				.findViewById(R.id.near_call_btn);
		Button btn_map = (Button) nearCardItem.findViewById(R.id.near_map_btn);
		try {
			SharedImageLoader.load(logo, mIconUrl
					+ (String) row.get("logo"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			String str_time = (String) row.get("officehours");
			tv_time.setText(str_time);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			String str_money = (String) row.get("moneyContent");
			tv_free.setText(str_money);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			String str_cardName = (String) row.get("cardName");
			// Null or the literal text "null" leaves the card name at its layout default rather
			// than showing "null"; company below is handled the same way.
			if ((str_cardName == null)
					|| ("null".equals(str_cardName))) {

			} else {
				tv_cardname.setText((String) row.get("cardName"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			String str_money = (String) row.get("moneyContent");
			tv_free.setText(str_money);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			String str_company = (String) row.get("company");
			if ((str_company == null)
					|| ("null".equals(str_company))) {

			} else {
				tv_company.setText(str_company);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			String str_distance = (String) row.get("distance");
			// Distance uses the same format as the store rows: 3070 gives 3 and 70 / 100 = 0, so
			// "3.0KM".
			int count = (int) Double.parseDouble(str_distance);
			if (count > 1000) {
				tv_distance.setText(count / 1000 + "." + count % 1000
						/ 100 + "KM");
			} else {
				tv_distance.setText(count + "M");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Call, map and row tap each get the row, so they act on this card's phone, location and
		// purchase data.
		btn_call
				.setOnClickListener(new DialPhoneClickListener(row, currentActivity));
		btn_map
				.setOnClickListener(new ShowStoreMapSafeClickListener(currentActivity, row));
		nearCardItem
				.setOnClickListener(new BuyCardInfoClickListener(currentActivity, row));
		return nearCardItem;
	}
}
