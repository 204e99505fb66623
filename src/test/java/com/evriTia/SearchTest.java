/*
 * Tests shop search, its filters and paging, the card-type picker and the map screens against the
 * stub server's shop data. openSearch is the entry point: it opens SearchActivity from home and
 * waits for the first page, and the row, list, text and loadMore helpers from AppTestBase read the
 * results; openDetail, rowOf, pull and pick are shared with StoreDetailTest. The results load ten
 * at a time, so most checks wait for the row list to change size or content after each action.
 * session sets the city before every test.
 */
package com.evriTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.RouteOverlay;
import com.evriTia.activity.MainActivity;
import com.evriTia.activity.SearchActivity;
import com.evriTia.activity.SelectCardActivity;
import com.evriTia.activity.ShowMapActivity;
import com.evriTia.activity.ShowStoreMapActivity;
import com.evriTia.activity.StoreDetailActivity;
import com.evriTia.mz.R;
import com.evriTia.mz.util.CardIdStore;
import com.evriTia.mz.util.HttpClientHolder;
import com.evriTia.mz.util.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


/** Shop search (J19-J21) and the map screens (J26, J38). */
public class SearchTest extends AppTestBase {

	@Before
	public void session() {
		shanghai();
	}

	// ---- helpers shared with StoreDetailTest

	static SearchActivity openSearch() {
		// settle lets home finish loading before its search icon is clicked.
		MainActivity main = start(MainActivity.class, new Intent());
		settle();
		main.findViewById(R.id.main_search_iv).performClick();
		SearchActivity search = next(main, SearchActivity.class);
		// Returns only once the first page of shops has loaded.
		await(() -> !rows(list(search, R.id.search_listview)).isEmpty());
		return search;
	}

	static StoreDetailActivity openDetail(SearchActivity search, String name) {
		ListView list = list(search, R.id.search_listview);
		// Finds the row containing the name, then clicks the row view at that index.
		row(list, rows(list).indexOf(rowOf(list, name))).performClick();
		StoreDetailActivity detail = next(search, StoreDetailActivity.class);
		settle();
		return detail;
	}

	static String rowOf(ListView list, String text) {
		// Returns the first row whose text contains the given text, so a short text can match more
		// than one row; with no match it fails and lists the rows.
		for (String r : rows(list)) {
			if (r.contains(text)) {
				return r;
			}
		}
		throw new AssertionError(text + " not in " + rows(list));
	}

	/** A finger pulls the list down, starting on its first row (the rows take touches). */
	static void pull(ListView list) {
		int[] at = new int[2];
		// Child 1 is used because the comment's first row sits after the list's header child; the
		// touch starts 10 px right and 5 px down from that row's corner.
		list.getChildAt(1).getLocationInWindow(at);
		Activity window = (Activity) list.getContext();
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 5, 0));
		// Moves 195 px down and releases 395 px below the start, far enough for the list to
		// refresh from the server.
		window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, at[0] + 10, at[1] + 200, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 400, 0));
	}

	/** Clicks row position (1-based, after the list's header) of the latest dialog's list. */
	static void pick(int listId, int position) {
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(listId);
		// The position goes both to getView and to performItemClick, so it must count the header
		// row.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
	}

	private static void keyword(SearchActivity search, String word) {
		search.findViewById(R.id.search_search).performClick();
		EditText edit = (EditText) search.findViewById(R.id.store_search_et);
		edit.setText(word);
		search.findViewById(R.id.store_search_btn).performClick();
		// The activity clears the box once it has taken the keyword, so an empty box marks the
		// search as sent.
		await(() -> edit.getText().length() == 0);
	}

	private static void awaitRows(ListView list, List<String> before) {
		// Waits until the rows differ from the snapshot, which is how a filter reply is detected.
		await(() -> !rows(list).equals(before));
	}

	// ---- jobs

	@Test
	public void j19_searchListKeywordAndEmptyResult() {
		SearchActivity search = openSearch();
		ListView list = list(search, R.id.search_listview);
		// The first page holds ten shops; the row text shows the fields of each shop with a bar
		// between them.
		assertEquals(10, rows(list).size());
		assertEquals("味香园(徐汇店)|漕溪北路88号|味香园会员卡|  |申城通储值卡|  |地图|180M", rowOf(list, "味香园(徐汇店)"));

		// An empty keyword is refused with a toast and sends nothing.
		keyword(search, "");
		assertEquals("请输入搜索条件", toast());
		keyword(search, "味香园");
		assertEquals(3, rows(list).size());
		// A successful keyword is stored in CardIdStore's list of searches.
		assertTrue(CardIdStore.getCardList(search).contains("味香园"));

		keyword(search, "不存在的商户");
		// With no match the list holds only the single not-found row.
		assertEquals(Arrays.asList("未检索到商户！"), rows(list));
	}

	@Test
	public void j20_cardTypeFilter() {
		SearchActivity search = openSearch();
		assertEquals("全部卡种", text(search, R.id.search_cardtype));
		search.findViewById(R.id.store_select_card_ll).performClick();
		SelectCardActivity select = next(search, SelectCardActivity.class);
		ListView groups = list(select, R.id.select_card_listview);
		await(() -> rowAdapter(groups) != null);
		// Card groups are headed by letter marks, in this order.
		assertEquals(Arrays.asList("G", "J", "L", "Q", "S", "W", "X", "Y"), marks(groups));

		// A touch selects a card; select_clear then resets the selection to all card types.
		touchCard(groups, "S", "申城通储值卡");
		select.findViewById(R.id.select_clear).performClick();
		assertEquals("全部卡种", text(select, R.id.selected_card));
		touchCard(groups, "W", "味香园会员卡");
		assertEquals("味香园会员卡;", text(select, R.id.selected_card));
		select.findViewById(R.id.select_btn).performClick();
		assertTrue(select.isFinishing());

		ListView list = list(search, R.id.search_listview);
		List<String> before = rows(list);
		// Hands SelectCardActivity's result back to SearchActivity, which reloads with the chosen
		// card type as its filter.
		shadowOf(search).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), null);
		awaitRows(list, before);
		// The card type label ends with two spaces after the card name.
		assertEquals("味香园会员卡  ", text(search, R.id.search_cardtype));
		assertEquals(3, rows(list).size());
	}

	private static List<String> marks(ListView groups) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < rowAdapter(groups).getCount(); i++) {
			out.add(((TextView) row(groups, i).findViewById(R.id.select_card_item_mark_tv)).getText().toString());
		}
		return out;
	}

	private static void touchCard(ListView groups, String mark, String card) {
		// Finds the group by its letter mark, then the card cell by its exact name within that
		// group's grid.
		View group = row(groups, marks(groups).indexOf(mark));
		GridView grid = (GridView) group.findViewById(R.id.select_card_item_horizontal);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View cell = grid.getAdapter().getView(i, null, grid).findViewById(R.id.select_card_name_tv);
			if (((TextView) cell).getText().toString().equals(card)) {
				// A DOWN and UP pair is dispatched on the cell instead of a click, because the
				// cell reacts to touches.
				cell.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
				cell.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
				settle();
			}
		}
	}

	@Test
	public void j21_resultsOnTheMapTenAPage() {
		SearchActivity search = openSearch();
		search.findViewById(R.id.store_show_map).performClick();
		assertEquals(View.VISIBLE, search.findViewById(R.id.store_map_view).getVisibility());
		View embedded = ((ViewGroup) search.findViewById(R.id.store_map_view)).getChildAt(0);
		MapView map = (MapView) embedded.findViewById(R.id.bmapView);
		TextView label = (TextView) embedded.findViewById(R.id.map_show_num);
		// Ten markers means the first page of ten shops.
		await(() -> markers(map) == 10);
		assertEquals("第1-10家", label.getText().toString());

		embedded.findViewById(R.id.map_show_next).performClick();
		await(() -> "第11-20家".equals(label.getText().toString()));
		embedded.findViewById(R.id.map_show_next).performClick();
		// The 23 shops fill pages 1-10 and 11-20 and a last page of three, where the next button
		// is hidden.
		await(() -> "第21-23家".equals(label.getText().toString()) && markers(map) == 3);
		assertEquals(View.INVISIBLE, embedded.findViewById(R.id.map_show_next).getVisibility());
		embedded.findViewById(R.id.map_show_up).performClick();
		await(() -> markers(map) == 10);
		assertEquals("第11-20家", label.getText().toString());

		search.findViewById(R.id.store_show_unmap).performClick();
		assertEquals(View.VISIBLE, search.findViewById(R.id.search_listview).getVisibility());
		// Paging on the map loaded all 23 shops into the list too.
		assertEquals(23, rows(list(search, R.id.search_listview)).size());
	}

	@Test
	public void j19_pullFromARowRefreshesFromTheServer() {
		SearchActivity search = openSearch();
		ListView list = list(search, R.id.search_listview);
		// Loading more gives 20 rows; the pull refreshes back to the first ten.
		loadMore(list).performClick();
		await(() -> rows(list).size() == 20);
		pull(list);
		await(() -> rows(list).size() == 10);
	}

	@Test
	public void j26_shopMapWithWalkingRoute() {
		StoreDetailActivity detail = openDetail(openSearch(), "味香园(徐汇店)");
		detail.findViewById(R.id.store_detail_map).performClick();
		ShowStoreMapActivity storeMap = next(detail, ShowStoreMapActivity.class);
		MapView map = (MapView) storeMap.findViewById(R.id.bmapView);
		// The shop map holds two overlays: the second is the walking route and the map is centred
		// on the shop.
		await(() -> map.getOverlays().size() == 2);
		assertTrue(map.getOverlays().get(1) instanceof RouteOverlay);
		// GeoPoint takes millionths of a degree, so the center is 31.1895, 121.4372.
		assertEquals(new GeoPoint(31189500, 121437200).toString(), map.getMapCenter().toString());
		assertEquals("漕溪北路88号", text(storeMap, R.id.storeMapAddress));
		RouteOverlay first = (RouteOverlay) map.getOverlays().get(1);
		storeMap.findViewById(R.id.map_recover).performClick();
		// map_recover replaces the route overlay with a new one, so the count stays two while the
		// object changes.
		await(() -> map.getOverlays().get(1) != first);
		assertEquals(2, map.getOverlays().size());

		storeMap.findViewById(R.id.map_home).performClick();
		// The home button opens MainActivity without finishing this screen; back then finishes it.
		next(storeMap, MainActivity.class);
		storeMap.findViewById(R.id.map_show_back).performClick();
		assertTrue(storeMap.isFinishing());
	}

	@Test
	public void j38_showMapActivityShowsTheCardListPoints() {
		HashMap<String, String> card = new HashMap<String, String>();
		card.put("latitude1", "31.19");
		card.put("longitude1", "121.43");
		// The card list is set before the screen starts, so it must be in place when the map draws
		// its points; two entries plus the screen's own overlay make three.
		HttpClientHolder.setCardList(Arrays.asList(card, card));
		ShowMapActivity mapScreen = start(ShowMapActivity.class, new Intent().putExtra("lat", 31.18).putExtra("lon", 121.43));
		MapView map = (MapView) mapScreen.findViewById(R.id.bmapView);
		await(() -> map.getOverlays().size() == 3);
	}

	// ---- rules

	@Test
	public void filtersSendTheirParametersAndResetPaging() {
		SearchActivity search = openSearch();
		ListView list = list(search, R.id.search_listview);

		List<String> before = rows(list);
		search.findViewById(R.id.search_busniess).performClick();
		await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.busniess_listview) != null);
		ListView areaList = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.busniess_listview);
		// The area dialog lists six entries; index 2 leaves five shops.
		assertEquals(6, areaList.getAdapter().getCount());
		areaList.performItemClick(areaList.getAdapter().getView(2, null, areaList), 2, 0);
		awaitRows(list, before);
		assertEquals("浦东新区", text(search, R.id.busniess_name_tv));
		assertEquals(5, rows(list).size());

		before = rows(list);
		search.findViewById(R.id.search_sort).performClick();
		// Sort and order pick positions 2 and 3 counting the list header, and each choice reloads
		// the list.
		pick(R.id.sort_listview, 2);
		awaitRows(list, before);
		assertEquals("餐饮美食", text(search, R.id.sort_name_tv));
		assertEquals(2, rows(list).size());

		before = rows(list);
		search.findViewById(R.id.search_order).performClick();
		pick(R.id.order_listview, 3);
		awaitRows(list, before);
		assertEquals("按距离", text(search, R.id.order_name_tv));
		assertTrue(rows(list).get(0).startsWith("滨江咖啡馆"));
	}

	@Test
	public void loadMoreAppendsUntilTheShortLastPageAndRefreshDropsTheKeyword() {
		SearchActivity search = openSearch();
		ListView list = list(search, R.id.search_listview);
		assertEquals(View.VISIBLE, loadMore(list).getVisibility());
		// Load more appends pages until a short page arrives: 10, 20, then 23 rows, after which
		// its button is hidden.
		loadMore(list).performClick();
		await(() -> rows(list).size() == 20);
		assertEquals(View.VISIBLE, loadMore(list).getVisibility());
		loadMore(list).performClick();
		await(() -> rows(list).size() == 23 && loadMore(list).getVisibility() == View.INVISIBLE);

		keyword(search, "味香园");
		// The keyword search fits one page, so load more is hidden.
		assertEquals(View.INVISIBLE, loadMore(list).getVisibility());
		// A pull drops the keyword, so loading more pages through all shops again.
		pull(list);
		await(() -> rows(list).size() == 10);
		loadMore(list).performClick();
		await(() -> rows(list).size() == 20);
	}

	@Test
	public void mapNextPageKeepsTheKeywordAndPrevStopsAtPageOne() {
		SearchActivity search = openSearch();
		ListView list = list(search, R.id.search_listview);
		keyword(search, "路");
		loadMore(list).performClick();
		await(() -> rows(list).size() == 20);
		List<String> twoPages = rows(list);

		// The same keyword again restarts at page one, so the next map page must load the same 20
		// rows as keyword paging did.
		keyword(search, "路");
		search.findViewById(R.id.store_show_map).performClick();
		View embedded = ((ViewGroup) search.findViewById(R.id.store_map_view)).getChildAt(0);
		embedded.findViewById(R.id.map_show_next).performClick();
		await(() -> rows(list).size() == 20);
		assertEquals(twoPages, rows(list));

		search.findViewById(R.id.store_show_unmap).performClick();
		// The pull resets to the first page; the previous-page button on page one must leave the
		// ten rows as they are.
		pull(list);
		await(() -> rows(list).size() == 10);
		search.findViewById(R.id.store_show_map).performClick();
		embedded.findViewById(R.id.map_show_up).performClick();
		assertEquals(10, rows(list).size());
	}

	@Test
	public void areaDialogForACityWithoutAreasSaysSo() {
		SearchActivity search = openSearch();
		// The city is changed after the search screen opened; the area dialog reads it and toasts
		// when that city has no areas.
		UserSession.saveCityNo("0512");
		search.findViewById(R.id.search_busniess).performClick();
		await(() -> "该城市暂无城区".equals(toast()));
	}

	@Test
	public void loggedInUsersSearchSendsTheirCardsFirst() throws Exception {
		user("1");
		SearchActivity search = openSearch();
		// A logged-in user's search starts filtered by that user's card type, giving three shops.
		await(() -> rows(list(search, R.id.search_listview)).size() == 3);
		assertEquals("味香园会员卡  ", text(search, R.id.search_cardtype));
	}
}
