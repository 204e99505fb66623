/*
 * Drives the card screens end to end against the card service: binding cards from home and from
 * the bind list, listing and deleting one's own cards, card detail links, sale points, shops that
 * take a card with paging and sorting, the visitor's card list, recommendations, sale points near
 * the device with the map pager, and favourites. Each test starts from the Shanghai session set
 * before it, arranges users and favourites directly over HTTP, then clicks views and waits on
 * rows, toasts and dialogs. Helpers find rows by text, read private fields by reflection and read
 * a row's selection mark.
 */
package com.evriTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evriTia.activity.BuyCardInfoActivity;
import com.evriTia.activity.CanUseStoreActivity;
import com.evriTia.activity.CardBindActivity;
import com.evriTia.activity.CardBindLoginActivity;
import com.evriTia.activity.CardCollectionActivity;
import com.evriTia.activity.CardDetailActivity;
import com.evriTia.activity.CityActivity;
import com.evriTia.activity.CollectActivity;
import com.evriTia.activity.LoginActivity;
import com.evriTia.activity.MainActivity;
import com.evriTia.activity.NearCardActivity;
import com.evriTia.activity.RecommendActivity;
import com.evriTia.activity.ShowStoreMapActivity;
import com.evriTia.activity.StoreDetailActivity;
import com.baidu.mapapi.MapView;
import com.evriTia.mz.R;
import com.evriTia.mz.util.PrefsReader;
import com.evriTia.mz.util.UserSession;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Cards (J29-J33, J37), recommended, near me and favourites (J34-J36). */
public class CardsTest extends AppTestBase {

	@Before
	public void session() {
		// Runs before every test, so a user or city left in UserSession's static fields by an
		// earlier test never carries over.
		shanghai();
	}

	// ---- helpers

	static MainActivity home() {
		MainActivity main = start(MainActivity.class, new Intent());
		// Lets the home screen's start-up requests finish before a test clicks on it.
		settle();
		return main;
	}

	static CardBindActivity bindScreen() {
		CardBindActivity bind = start(CardBindActivity.class, new Intent().putExtra("skip_flag", "main_cardbind"));
		// Waits for more than one row, so a single row shown before the cards arrive does not
		// count as loaded.
		await(() -> rows(list(bind, R.id.bind_card_listview)).size() > 1);
		return bind;
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) throws Exception {
		// getDeclaredField looks only at the object's own class, so the field must be declared on
		// the activity itself, not inherited.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}

	static int index(ListView list, String text) {
		List<String> rows = rows(list);
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).contains(text)) {
				return i;
			}
		}
		// The failure message lists every row, showing what the screen held instead.
		throw new AssertionError(text + " not in " + rows);
	}

	/** Lets the lists' load-more messages, sent 100 ms later, arrive. */
	static boolean later(BooleanSupplier condition) {
		// idleFor moves Robolectric's clock on by 100 ms and runs what falls due then, which the
		// plain idle in await never does because that clock stands still.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return condition.getAsBoolean();
	}

	static int mark(View row) {
		ImageView mark = (ImageView) row.findViewById(R.id.bind_shopcard_select_mark);
		// Gives 0 for a hidden mark and otherwise the drawable resource it was created from, so
		// tests can tell the bound flag from the new-pick mark.
		return mark.getVisibility() != View.VISIBLE ? 0 : shadowOf(mark.getDrawable()).getCreatedFromResId();
	}

	// ---- issue 7

	@Test
	public void bindCardsFromHomeThenMyCardsShowThem() throws Exception {
		// A user with no cards, so 申城通储值卡 can be picked.
		user();
		MainActivity main = home();
		main.findViewById(R.id.main_search_card_iv).performClick();
		CardBindActivity bind = next(main, CardBindActivity.class);
		ListView list = list(bind, R.id.bind_card_listview);
		await(() -> rows(list).size() > 1);
		// A card is picked by clicking its logo, not the row.
		row(list, index(list, "申城通储值卡")).findViewById(R.id.bind_shopcard_logo).performClick();
		bind.findViewById(R.id.bind_card_submit).performClick();
		await(() -> "绑定卡成功!".equals(toast()));
		// On success the bind screen closes and opens the user's card list, which must then show
		// the newly bound card.
		assertTrue(bind.isFinishing());
		CardCollectionActivity mine = next(bind, CardCollectionActivity.class);
		await(() -> rows(list(mine, R.id.card_collection_listview)).toString().contains("申城通储值卡"));
	}

	@Test
	public void bindListMarksBoundCardsAndNewPicksAndWantsANewPick() throws Exception {
		// The user holds card 1, which the list shows as 味香园会员卡 already bound.
		user("1");
		CardBindActivity bind = bindScreen();
		ListView list = list(bind, R.id.bind_card_listview);
		View bound = row(list, index(list, "味香园会员卡"));
		// getItemAtPosition counts header views, so the data index from index() is shifted by
		// getHeaderViewsCount() to reach the same item.
		assertEquals("味香园会员卡", ((java.util.Map) list.getItemAtPosition(list.getHeaderViewsCount() + index(list, "味香园会员卡"))).get("name"));
		assertEquals(R.drawable.card_binded_flag, mark(bound));
		// A bound card's logo is disabled, so it cannot be picked again.
		assertFalse(bound.findViewById(R.id.bind_shopcard_logo).isEnabled());
		// With only an already-bound card and nothing new picked, submitting asks for a pick.
		bind.findViewById(R.id.bind_card_submit).performClick();
		assertEquals("请选择所绑定的卡", toast());
		View other = row(list, index(list, "申城通储值卡"));
		other.findViewById(R.id.bind_shopcard_logo).performClick();
		assertEquals(R.drawable.bind_select, mark(other));
		// A second click on the logo undoes the pick and hides the mark.
		other.findViewById(R.id.bind_shopcard_logo).performClick();
		assertEquals(0, mark(other));
		// Clears the earlier toast, so the next assert proves a new one appeared after the pick
		// was undone.
		ShadowToast.reset();
		bind.findViewById(R.id.bind_card_submit).performClick();
		assertEquals("请选择所绑定的卡", toast());
	}

	@Test
	public void bindAndMyCardsAskForLoginFirst() throws Exception {
		// Nobody is logged in here, as shanghai() leaves it.
		MainActivity main = home();
		main.findViewById(R.id.main_cards_iv).performClick();
		Intent login = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("cardcollection_login", login.getStringExtra("skip_flag"));
		CardBindActivity bind = bindScreen();
		// Without a login the bind screen hides its submit bar.
		assertEquals(View.GONE, bind.findViewById(R.id.bind_card_button_ll).getVisibility());
		bind.findViewById(R.id.bind_card_login).performClick();
		IntentForResult asked = shadowOf(bind).getNextStartedActivityForResult();
		// Login is opened for a result with request code 34; returning that code with no data
		// makes the screen look at the session again.
		assertEquals(34, asked.requestCode);
		assertEquals("cardbind_login", asked.intent.getStringExtra("skip_flag"));
		// The user is logged in before the result comes back, so the screen finds a session when
		// it reloads.
		user("1");
		shadowOf(bind).receiveResult(asked.intent, 34, null);
		assertEquals(View.VISIBLE, bind.findViewById(R.id.bind_card_button_ll).getVisibility());
		ListView list = list(bind, R.id.bind_card_listview);
		// After the result the list reloads and marks the user's card 1 as bound.
		await(() -> mark(row(list, index(list, "味香园会员卡"))) == R.drawable.card_binded_flag);
	}

	@Test
	public void myCardsEditAndDeleteACard() throws Exception {
		user("1");
		MainActivity main = home();
		main.findViewById(R.id.main_cards_iv).performClick();
		CardCollectionActivity mine = next(main, CardCollectionActivity.class);
		ListView list = list(mine, R.id.card_collection_listview);
		await(() -> rows(list).toString().contains("味香园会员卡"));
		// Delete buttons stay hidden until the header button puts the list into edit mode.
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.card_delete_btn).getVisibility());
		mine.findViewById(R.id.store_detail_home).performClick();
		View delete = row(list, 0).findViewById(R.id.card_delete_btn);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		// Lets the dialog finish showing and laying out, so the box has real bounds for the touch
		// below.
		settle();
		View box = ShadowDialog.getLatestDialog().findViewById(R.id.loginout_dialog);
		((View) box.getParent()).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				box.getLeft() + box.getWidth() / 2f, box.getTop() + box.getHeight() / 2f, 0));
		// A touch in the middle of the dialog's box must leave the dialog showing.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().findViewById(R.id.logout_ok).performClick();
		await(() -> "删除成功".equals(toast()));
		// After the delete the list holds only the empty-list message.
		assertEquals("[没有绑定卡信息！]", rows(list).toString());
		// A new screen asks the service again, proving the card was removed there and not only
		// from the old screen's list.
		CardCollectionActivity again = start(CardCollectionActivity.class, null);
		await(() -> "[没有绑定卡信息！]".equals(rows(list(again, R.id.card_collection_listview)).toString()));
	}

	@Test
	public void aRefusedDeleteKeepsTheCard() throws Exception {
		String phone = user("1");
		CardCollectionActivity mine = start(CardCollectionActivity.class, null);
		ListView list = list(mine, R.id.card_collection_listview);
		await(() -> rows(list).toString().contains("味香园会员卡"));
		// Removes the card on the service behind the screen's back, so the screen's own delete of
		// it fails.
		call("/appuserInter/deleteCardAppuserInter.dhtml?data.username=" + phone + "&cardNo=1");
		mine.findViewById(R.id.store_detail_home).performClick();
		row(list, 0).findViewById(R.id.card_delete_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.logout_ok).performClick();
		await(() -> "删除失败".equals(toast()));
		// A failed delete leaves the row on screen.
		assertTrue(rows(list).toString().contains("味香园会员卡"));
	}

	@Test
	public void cardDetailShowsTheCardItsShopCountAndSalePoints() {
		// Runs with nobody logged in: the bind list and card details open without a login.
		CardBindActivity bind = bindScreen();
		ListView list = list(bind, R.id.bind_card_listview);
		row(list, index(list, "味香园会员卡")).findViewById(R.id.bind_card_detail).performClick();
		CardDetailActivity detail = next(bind, CardDetailActivity.class);
		ViewGroup points = (ViewGroup) detail.findViewById(R.id.shopcard_address_collection);
		// Waits for both the shop count and the two sale-point rows, which arrive from the service
		// after the screen starts.
		await(() -> shows(detail, "(4家)") && points.getChildCount() == 2);
		assertEquals("味香园会员卡", text(detail, R.id.card_title));
		assertEquals("味香园餐饮管理有限公司", text(detail, R.id.shopcard_merchant));
		detail.findViewById(R.id.card_detail_call).performClick();
		// The call button dials the card's phone through a tel: URI.
		assertEquals("tel:021-64001001", shadowOf(detail).getNextStartedActivity().getDataString());
		detail.findViewById(R.id.card_detail_link).performClick();
		assertEquals("http://www.example.com/cards/wxy", shadowOf(detail).getNextStartedActivity().getDataString());
		// Each sale-point row opens the where-to-buy screen.
		points.getChildAt(0).performClick();
		next(detail, BuyCardInfoActivity.class);
	}

	@Test
	public void cardDetailWithoutPhoneOrWebAddressSaysSoAndOpensASecureOne() {
		// An empty phone and a link without a scheme both count as missing, so each button shows a
		// toast instead of opening anything.
		CardDetailActivity detail = start(CardDetailActivity.class, new Intent().putExtra("cardNo", "3")
				.putExtra("cardName", "悦动健身年卡").putExtra("phone", "").putExtra("link", "www.example.com/cards/yd"));
		detail.findViewById(R.id.card_detail_call).performClick();
		assertEquals("暂无此卡的电话查询方式", toast());
		detail.findViewById(R.id.card_detail_link).performClick();
		assertEquals("暂无此卡的网址查询方式", toast());
		// A link with an https scheme opens unchanged.
		detail = start(CardDetailActivity.class, new Intent().putExtra("cardNo", "3")
				.putExtra("cardName", "悦动健身年卡").putExtra("link", "https://www.example.com/cards/yd"));
		detail.findViewById(R.id.card_detail_link).performClick();
		assertEquals("https://www.example.com/cards/yd", shadowOf(detail).getNextStartedActivity().getDataString());
	}

	@Test
	public void whereToBuyShowsTheSalePointCallsAndMaps() throws Exception {
		NearCardActivity near = start(NearCardActivity.class, null);
		ListView list = list(near, R.id.near_card_listview);
		// The near list loads ten sale points per page.
		await(() -> rows(list).size() == 10);
		row(list, 0).performClick();
		BuyCardInfoActivity buy = next(near, BuyCardInfoActivity.class);
		for (String s : new String[] { "味香园徐汇店前台", "漕溪北路88号", "021-64001101", "10:00-21:30", "充500送50" }) {
			assertTrue(s, shows(buy, s));
		}
		buy.findViewById(R.id.buy_card_call).performClick();
		assertEquals("tel:021-64001101", shadowOf(buy).getNextStartedActivity().getDataString());
		buy.findViewById(R.id.buy_card_map).performClick();
		ShowStoreMapActivity map = next(buy, ShowStoreMapActivity.class);
		// The map screen gets the sale point's own latitude, not the device's 31.188 from
		// shanghai().
		assertEquals(31.1895, map.getIntent().getDoubleExtra("lat", 0), 1e-9);
		buy.findViewById(R.id.buy_card_goback).performClick();
		// The back button finishes the screen.
		assertTrue(buy.isFinishing());
	}

	@Test
	public void shopsTakingACardPageFilterAndOpen() {
		CardBindActivity bind = bindScreen();
		ListView cards = list(bind, R.id.bind_card_listview);
		row(cards, index(cards, "申城通储值卡")).findViewById(R.id.bind_card_user).performClick();
		CanUseStoreActivity shops = next(bind, CanUseStoreActivity.class);
		assertEquals("申城通储值卡", text(shops, R.id.can_use_store_title));
		ListView list = list(shops, R.id.can_use_store_listview);
		// The first page holds ten shops.
		await(() -> rows(list).size() == 10);
		loadMore(list).performClick();
		// Thirteen shops in all; the second page brings three, fewer than ten, and the load-more
		// button then turns invisible.
		await(() -> later(() -> rows(list).size() == 13 && loadMore(list).getVisibility() == View.INVISIBLE));
		shops.findViewById(R.id.can_use_store_sort).performClick();
		ListView sorts = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.sort_listview);
		// Picks the third sort entry; its label replaces the sort text and the list reloads with
		// fewer than ten shops.
		sorts.performItemClick(sorts.getAdapter().getView(2, null, sorts), 2, 2);
		assertEquals("餐饮美食", text(shops, R.id.can_use_store_sort_tv));
		await(() -> rows(list).size() < 10);
		row(list, 0).performClick();
		next(shops, StoreDetailActivity.class);
	}

	@Test
	public void visitorsCardListChangesCityAndHandsOnToLogin() {
		CardBindLoginActivity a = start(CardBindLoginActivity.class, new Intent().putExtra("skip_flag", "main_cardbind"));
		ListView list = list(a, R.id.bind_card_listview);
		await(() -> rows(list).toString().contains("味香园会员卡"));
		a.findViewById(R.id.bind_card_locate_tv).performClick();
		// The city picker is opened for a result; the test answers with code 25 and Beijing's name
		// and number.
		IntentForResult city = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(CityActivity.class.getName(), city.intent.getComponent().getClassName());
		shadowOf(a).receiveResult(city.intent, 25, new Intent().putExtra("selectName", "北京市").putExtra("selectCityNo", "010"));
		// The card list reloads for the new city and shows Beijing's cards.
		await(() -> rows(list).toString().contains("京味坊会员卡"));
		assertEquals("北京市", text(a, R.id.bind_card_locate_tv));
		a.findViewById(R.id.bind_card_login).performClick();
		assertEquals("cardbindLogin_login", next(a, LoginActivity.class).getIntent().getStringExtra("skip_flag"));
	}

	// ---- issue 8

	@Test
	public void recommendedCardsAndShopsOpenTheirDetails() throws Exception {
		MainActivity main = home();
		main.findViewById(R.id.main_recommend_iv).performClick();
		RecommendActivity rec = next(main, RecommendActivity.class);
		ListView cards = field(rec, "shopCardList");
		// Rows join their texts with "|", so this expects the card name, its issuer and its shop
		// count in that order.
		await(() -> rows(cards).toString().contains("味香园会员卡|味香园餐饮管理有限公司|(3家)"));
		cards.performItemClick(row(cards, 0), 1, 1);
		assertEquals(rows(cards).get(0).split("\\|")[0],
				next(rec, CardDetailActivity.class).getIntent().getStringExtra("cardName"));
		rec.findViewById(R.id.recommend_merchant).performClick();
		ListView shops = field(rec, "merchantList");
		await(() -> !rows(shops).isEmpty() && !rows(shops).get(0).isEmpty());
		// Shop rows show no "(n家)" shop count, unlike card rows.
		assertFalse(rows(shops).toString().contains("家)"));
		((ViewGroup) row(shops, 0).findViewById(R.id.recommend_merchant_iv)).getChildAt(0).performClick();
		// The first shop row's text begins with the name the detail screen was given.
		assertTrue(rows(shops).get(0).startsWith(next(rec, StoreDetailActivity.class).getIntent().getStringExtra("name")));
	}

	@Test
	public void loadMoreEndsOnAShortPageAndRefreshKeepsToItsTab() throws Exception {
		RecommendActivity rec = start(RecommendActivity.class, null);
		ListView cards = field(rec, "shopCardList");
		await(() -> rows(cards).size() > 1);
		int n = rows(cards).size();
		loadMore(cards).performClick();
		// Waits until the button is enabled again, which shows the load has finished; a page that
		// adds nothing hides the button and leaves the row count as it was.
		await(() -> later(() -> loadMore(cards).isEnabled()));
		assertEquals(View.INVISIBLE, loadMore(cards).getVisibility());
		assertEquals(n, rows(cards).size());
		rec.findViewById(R.id.recommend_merchant).performClick();
		ListView shops = field(rec, "merchantList");
		await(() -> rows(shops).size() > 1);
		loadMore(shops).performClick();
		await(() -> later(() -> loadMore(shops).isEnabled()));
		// The button's label is back to 加载更多 once loading ends.
		assertEquals("加载更多", loadMore(shops).getText().toString());
		assertEquals(View.INVISIBLE, loadMore(shops).getVisibility());
		List<String> before = rows(cards);
		// A downward drag of 890 pixels on the shop list asks for a refresh, which must reload
		// only the shop tab and leave the card rows as they were.
		shops.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		shops.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 900, 0));
		settle();
		assertEquals(before, rows(cards));
		assertFalse(rows(shops).toString().contains("家)"));
	}

	@Test
	public void salePointsNearMeNearestFirstAndOnTheMapTenAPage() {
		MainActivity main = home();
		main.findViewById(R.id.main_near_iv).performClick();
		// Clicking the near button stores 99 under FIRSTFLAG in the CARDLIST preferences before
		// the next screen is started.
		assertEquals(99, PrefsReader.getPrefInt(main, "CARDLIST", "FIRSTFLAG"));
		NearCardActivity near = next(main, NearCardActivity.class);
		ListView list = list(near, R.id.near_card_listview);
		await(() -> rows(list).size() == 10);
		String first = rows(list).get(0);
		// The nearest sale point comes first, showing its card, opening hours and a distance
		// ending in M.
		assertTrue(first, first.contains("味香园会员卡") && first.contains("10:00-21:30") && first.endsWith("M"));
		near.findViewById(R.id.near_map_show).performClick();
		assertEquals(View.VISIBLE, near.findViewById(R.id.near_map_view).getVisibility());
		View map = ((ViewGroup) near.findViewById(R.id.near_map_view)).getChildAt(0);
		TextView label = (TextView) map.findViewById(R.id.map_show_num);
		MapView markers = (MapView) map.findViewById(R.id.bmapView);
		// The map shows ten points per page, and the label gives the range shown.
		assertEquals("第1-10家", label.getText().toString());
		await(() -> markers(markers) == 10);
		map.findViewById(R.id.map_show_next).performClick();
		// The next map page needs the list's second page, so the label changes only after that
		// page, delivered 100 ms later, has loaded.
		await(() -> later(() -> "第11-15家".equals(label.getText().toString())));
		// Fifteen points in all, so the second map page holds five markers and the list now has
		// fifteen rows.
		await(() -> markers(markers) == 5);
		assertEquals(15, rows(list).size());
		map.findViewById(R.id.map_show_up).performClick();
		// Going back uses points already loaded, so the label changes at once.
		assertEquals("第1-10家", label.getText().toString());
		await(() -> markers(markers) == 10);
	}

	@Test
	public void favouritesRefreshFromTheFirstPageAfterLoadingMore() throws Exception {
		// Favourites are kept under the device number, so the test uses the one the app sends.
		String fac = UserSession.getFacNo(RuntimeEnvironment.getApplication());
		for (int id = 1; id <= 30; id++) {
			// Ids 1-12 are favourited and 13-30 unfavourited, leaving exactly twelve among them
			// whatever earlier tests stored.
			call("/businessInter/" + (id <= 12 ? "storeBusinessInter.dhtml?store.businessid=" : "cancelBusinessInter.dhtml?idcheck=")
					+ id + "&store.facNo=" + fac);
		}
		CollectActivity collect = start(CollectActivity.class, null);
		ListView list = list(collect, R.id.search_listview);
		await(() -> rows(list).size() == 10);
		loadMore(list).performClick();
		// The second page adds the remaining two.
		await(() -> rows(list).size() == 12);
		// A pull refresh starts again from the first page, so the list drops back to ten rows
		// instead of growing to twenty-two.
		SearchTest.pull(list);
		await(() -> rows(list).size() == 10);
	}

	@Test
	public void favouriteShopsOpenAndUnfavourite() throws Exception {
		String fac = UserSession.getFacNo(RuntimeEnvironment.getApplication());
		for (int id = 1; id <= 30; id++) {
			// Clears ids 1 to 30, so only the two added next remain.
			call("/businessInter/cancelBusinessInter.dhtml?store.facNo=" + fac + "&idcheck=" + id);
		}
		call("/businessInter/storeBusinessInter.dhtml?store.facNo=" + fac + "&store.businessid=1");
		call("/businessInter/storeBusinessInter.dhtml?store.facNo=" + fac + "&store.businessid=2");
		MainActivity main = home();
		main.findViewById(R.id.main_collect_iv).performClick();
		CollectActivity collect = next(main, CollectActivity.class);
		ListView list = list(collect, R.id.search_listview);
		await(() -> rows(list).size() == 2);
		// Tapping the favourite icon asks for confirmation; confirming removes the shop from the
		// list.
		row(list, index(list, "味香园(徐汇店)")).findViewById(R.id.colloect_icon).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.logout_ok).performClick();
		await(() -> "取消收藏！".equals(toast()) && rows(list).size() == 1);
		View shop = row(list, 0);
		// A down and up touch at one point acts as a tap, which opens the shop detail for a
		// result.
		shop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		shop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		IntentForResult opened = shadowOf(collect).getNextStartedActivityForResult();
		StoreDetailActivity detail = start(StoreDetailActivity.class, opened.intent);
		// The second shop is unfavourited on the service while its detail is open, so the list
		// must reload when the detail closes.
		call("/businessInter/cancelBusinessInter.dhtml?store.facNo=" + fac + "&idcheck=2");
		detail.findViewById(R.id.store_detail_goback).performClick();
		// Hands the result code the detail screen set on closing back to the list screen, which
		// then reloads and shows its empty message.
		shadowOf(collect).receiveResult(opened.intent, shadowOf(detail).getResultCode(), null);
		await(() -> "[未检索到收藏商户!]".equals(rows(list).toString()));
	}
}
