/*
 * Tests the shop detail screen reached from search: the shown details, the favourite toggle and
 * its confirm dialog, the dial intent, the events and reviews tabs, writing a review, the error
 * report dialog, the chain-shop list and the list of accepted cards. The later rule tests start
 * the screen straight from a hand-built intent to reach the odd cases: favourites kept across
 * screens, a rejected phone number and failed error reports. Each test opens its own screen
 * through detail() or start(), after setup that reuses SearchTest's and calls WeiboSignIn.reset()
 * ahead of j24's check of WeiboSignIn.posted().
 */
package com.evriTia;

import static com.evriTia.SearchTest.list;
import static com.evriTia.SearchTest.openDetail;
import static com.evriTia.SearchTest.openSearch;
import static com.evriTia.SearchTest.row;
import static com.evriTia.SearchTest.rowOf;
import static com.evriTia.SearchTest.rows;
import static com.evriTia.SearchTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.evriTia.activity.ApplayCardActivity;
import com.evriTia.activity.CardDetailActivity;
import com.evriTia.activity.LoginActivity;
import com.evriTia.activity.MainActivity;
import com.evriTia.activity.MultipleShopActivity;
import com.evriTia.activity.NoticeDetailActivity;
import com.evriTia.activity.ShowStoreMapActivity;
import com.evriTia.activity.StoreDetailActivity;
import com.evriTia.mz.R;
import com.evriTia.mz.util.ParamBean;
import com.evriTia.mz.util.UserSession;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.social.WeiboSignIn;

/** A shop's details and what they open (J22-J25, J27, J28). */
public class StoreDetailTest extends AppTestBase {

	@Before
	public void session() {
		// SearchTest's session() is an instance method, so a throwaway instance runs it to give
		// openSearch and openDetail the state they are used with there.
		new SearchTest().session();
		WeiboSignIn.reset();
	}

	/**
	 * Each call opens a new search screen and from it the named shop's detail, so two calls in one
	 * test give two separate detail activities.
	 */
	private static StoreDetailActivity detail(String name) {
		return openDetail(openSearch(), name);
	}

	/**
	 * Favourite state is read from what the icon shows, not from any field: true only when its
	 * drawable was created from R.drawable.store_detail_collect.
	 */
	private static boolean collected(StoreDetailActivity d) {
		ImageView icon = (ImageView) d.findViewById(R.id.store_detail_collect);
		return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.store_detail_collect;
	}

	/**
	 * Both the dialog's presence and the given view id are awaited, since a dialog opened earlier
	 * in the test can still be the latest one; the id is what tells which dialog has come up.
	 */
	private static Dialog dialogWith(int id) {
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void j22_detailsFavouriteAndCall() {
		StoreDetailActivity d = detail("味香园(徐汇店)");
		assertEquals("味香园(徐汇店)", text(d, R.id.sotre_detail_name));
		assertEquals("021-64001101", text(d, R.id.store_details_phone));
		// assertEquals compares exactly, so the leading, middle and trailing spaces of the
		// card-type line are part of what is checked.
		assertEquals("  味香园会员卡    申城通储值卡  ", text(d, R.id.store_detail_cardtype));
		assertTrue(shows(d, "本帮菜老字号"));
		// The shop starts out not favourited, which the first click below depends on.
		assertTrue(!collected(d));

		// The first click favourites at once; the second asks for confirmation in a dialog that
		// uses the logout_ok id for its confirm button.
		d.findViewById(R.id.store_detail_collect).performClick();
		await(() -> collected(d));
		assertEquals("收藏成功！", toast());
		d.findViewById(R.id.store_detail_collect).performClick();
		dialogWith(R.id.logout_ok).findViewById(R.id.logout_ok).performClick();
		await(() -> !collected(d));
		assertEquals("取消收藏！", toast());

		// The dial intent carries the shown phone number after "tel:", as an ACTION_DIAL.
		d.findViewById(R.id.store_detail_call).performClick();
		Intent dial = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-64001101", dial.getDataString());
	}

	@Test
	public void j23_eventsTab() {
		StoreDetailActivity d = detail("味香园(徐汇店)");
		d.findViewById(R.id.tab_action).performClick();
		// The events list is filled later, so its row count is awaited before a row is clicked.
		await(() -> rows(eventsOf(d)).size() == 2);
		ListView list = eventsOf(d);
		list.performItemClick(row(list, 0), 1, 0);
		NoticeDetailActivity notice = next(d, NoticeDetailActivity.class);
		assertEquals("新品红烧鮰鱼尝鲜价", notice.getIntent().getStringExtra("title"));

		// A shop without events shows a single row holding the message rather than an empty list.
		StoreDetailActivity none = detail("清风洗衣(漕溪路店)");
		none.findViewById(R.id.tab_action).performClick();
		await(() -> Arrays.asList("没有活动信息！").equals(rows(eventsOf(none))));
	}

	/**
	 * The events list is found by position, as child 1 of tab_content, so changing the order of
	 * that container's children breaks this helper.
	 */
	private static ListView eventsOf(StoreDetailActivity d) {
		return (ListView) ((android.view.ViewGroup) d.findViewById(R.id.tab_content)).getChildAt(1);
	}

	@Test
	public void j24_reviewsTabWriteAndShare() {
		StoreDetailActivity d = detail("味香园(徐汇店)");
		d.findViewById(R.id.tab_replay).performClick();
		ListView reviews = list(d, R.id.replay_listview);
		// The reviews come in after the tab is opened, three of them for this shop.
		await(() -> rows(reviews).size() == 3);
		// The matched row's text starts with the reviewer's masked number followed by "|".
		assertTrue(rowOf(reviews, "红烧肉很地道").startsWith("138*****678|"));

		// Without a saved user, submitting the review form opens LoginActivity instead of posting.
		d.findViewById(R.id.replay_btn).performClick();
		Dialog form = dialogWith(R.id.comment_submit);
		((EditText) form.findViewById(R.id.comment_content)).setText("很好");
		form.findViewById(R.id.comment_submit).performClick();
		next(d, LoginActivity.class);

		// Saving a user here lets the same form, still open, submit without going back through the
		// screen.
		ParamBean user = new ParamBean();
		user.setTitle("13911112222");
		UserSession.saveUser(user);
		((EditText) form.findViewById(R.id.comment_content)).setText("");
		form.findViewById(R.id.comment_submit).performClick();
		assertEquals("请输入评价内容", toast());

		// The System.nanoTime() suffix makes the text unique, so the later contains and rowOf
		// checks only match this submission.
		String text = "鱼香肉丝不错" + System.nanoTime();
		((EditText) form.findViewById(R.id.comment_content)).setText(text);
		((RatingBar) form.findViewById(R.id.comment_rating)).setRating(4);
		CheckBox share = (CheckBox) form.findViewById(R.id.comment_share);
		share.performClick();
		assertTrue(share.isChecked());
		form.findViewById(R.id.comment_submit).performClick();
		await(() -> rows(reviews).toString().contains(text));
		assertTrue(ShadowToast.showedToast("评论成功！"));
		// With sharing ticked, the post sent through WeiboSignIn is "#评价" plus the shop name plus
		// "#" followed by the review text.
		await(() -> WeiboSignIn.posted().contains("#评价味香园(徐汇店)#" + text));
		// The new row's rating must equal the 4 set on the form exactly, with a delta of 0.
		assertEquals(4.0f, ((RatingBar) row(reviews, rows(reviews).indexOf(rowOf(reviews, text)))
				.findViewById(R.id.replay_item_rating)).getRating(), 0);
	}

	@Test
	public void j25_reportAnError() {
		StoreDetailActivity d = detail("味香园(徐汇店)");
		d.findViewById(R.id.tv_btn).performClick();
		// The report dialog opens with the shop's name already in error_name.
		Dialog report = dialogWith(R.id.error_submit);
		assertEquals("味香园(徐汇店)", ((EditText) report.findViewById(R.id.error_name)).getText().toString());
		// All three fields are blanked so the empty check below has nothing to accept.
		for (int id : new int[] { R.id.error_name, R.id.error_phone, R.id.error_address }) {
			((EditText) report.findViewById(id)).setText("");
		}
		report.findViewById(R.id.error_submit).performClick();
		assertEquals("请输入纠错内容", toast());
		((EditText) report.findViewById(R.id.error_phone)).setText("021-64009999");
		report.findViewById(R.id.error_submit).performClick();
		await(() -> "提交成功".equals(toast()));
		// A successful submit closes the dialog.
		assertTrue(!report.isShowing());
	}

	@Test
	public void j27_chainShops() {
		StoreDetailActivity d = detail("味香园(徐汇店)");
		d.findViewById(R.id.store_detail_shops).performClick();
		MultipleShopActivity chain = next(d, MultipleShopActivity.class);
		ListView list = list(chain, R.id.mulitiple_listview);
		// The chain list fills later; its four rows match the count in the title checked next.
		await(() -> rows(list).size() == 4);
		assertEquals("连锁商户(4家)", text(chain, R.id.mulitiple_title));
		// The first row is the shop the detail was opened for, starting with its name and address.
		assertTrue(rows(list).get(0).startsWith("味香园(徐汇店)|上海市上海市漕溪北路88号"));

		// The locate icon in a row opens the map screen with that shop's latitude in the "lat"
		// extra, checked to within 1e-9.
		row(list, rows(list).indexOf(rowOf(list, "味香园(黄浦店)"))).findViewById(R.id.store_item_locate_iv).performClick();
		Intent map = shadowOf(chain).getNextStartedActivity();
		assertEquals(ShowStoreMapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals(31.2304, map.getDoubleExtra("lat", 0), 1e-9);
		row(list, rows(list).indexOf(rowOf(list, "味香园(黄浦店)"))).performClick();
		StoreDetailActivity other = next(chain, StoreDetailActivity.class);
		// settle() runs before the new detail's name is read, so the text is read after the screen
		// has been given time to fill.
		settle();
		assertEquals("味香园(黄浦店)", text(other, R.id.sotre_detail_name));
	}

	@Test
	public void j28_cardsTheShopTakes() {
		StoreDetailActivity d = detail("味香园(徐汇店)");
		d.findViewById(R.id.cardtype_re).performClick();
		ApplayCardActivity cards = next(d, ApplayCardActivity.class);
		ListView list = list(cards, R.id.applay_card_listview);
		await(() -> rows(list).size() == 2);
		assertTrue(rows(list).get(0).startsWith("味香园会员卡|味香园餐饮管理有限公司"));
		row(list, 0).findViewById(R.id.recommend_detail).performClick();
		// The card's detail button passes its number as the String extra "cardNo".
		assertEquals("1", next(cards, CardDetailActivity.class).getIntent().getStringExtra("cardNo"));

		cards.findViewById(R.id.store_detail_home).performClick();
		next(cards, MainActivity.class);
		// The back button finishes the cards screen instead of starting another one.
		cards.findViewById(R.id.store_detail_goback).performClick();
		assertTrue(cards.isFinishing());
	}

	// ---- rules

	@Test
	public void favouriteIconFollowsTheServer() {
		// A fresh activity started from the same intent shows the favourite, so the icon follows
		// what is stored for the shop and not the first activity's state.
		StoreDetailActivity first = detail("悦动健身(徐汇店)");
		first.findViewById(R.id.store_detail_collect).performClick();
		await(() -> collected(first));

		StoreDetailActivity again = start(StoreDetailActivity.class, first.getIntent());
		await(() -> collected(again));
		again.findViewById(R.id.store_detail_collect).performClick();
		// Cancelling the confirm dialog must leave the favourite in place; settle() runs before
		// the check so a late change of the icon would show.
		dialogWith(R.id.logout_cancel).findViewById(R.id.logout_cancel).performClick();
		settle();
		assertTrue(collected(again));
	}

	@Test
	public void callWithoutAValidNumberSaysSo() {
		// The screen is started straight from an intent whose phone "12345" the call button
		// refuses with a toast instead of dialing.
		StoreDetailActivity d = start(StoreDetailActivity.class, new Intent().putExtra("skip_flag", "search_detail")
				.putExtra("id", "1").putExtra("phoneno", "12345"));
		d.findViewById(R.id.store_detail_call).performClick();
		assertEquals("电话号码错误！", toast());
	}

	@Test
	public void errorReportFlagsAsToasts() {
		// Each pair is a shop id and the toast it must give: id "999" gives "提交失败", and a missing
		// id, a null extra, gives "提交参数有误".
		for (String[] c : new String[][] { { "999", "提交失败" }, { null, "提交参数有误" } }) {
			StoreDetailActivity d = start(StoreDetailActivity.class, new Intent().putExtra("skip_flag", "search_detail")
					.putExtra("id", c[0]).putExtra("name", "某店"));
			d.findViewById(R.id.tv_btn).performClick();
			// The report is submitted just as the dialog opens, without editing any field.
			dialogWith(R.id.error_submit).findViewById(R.id.error_submit).performClick();
			await(() -> c[1].equals(toast()));
		}
	}
}
