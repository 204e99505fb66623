/*
 * Exercises the launch flow and the home screen: locating and choosing a city, the notice banner,
 * the first-run guide, search, logout and the notice centre. City and user state lives in
 * SharedPreferences and UserSession, so reset wipes both and home writes the city prefs before
 * starting MainActivity, which reads them while it loads. The stub.location system property
 * switches the stub locator to failing. Most checks wait with await, because location, server
 * replies and banner scrolling arrive asynchronously.
 */
package com.evriTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evriTia.activity.LauncherApplication;
import com.evriTia.activity.MainActivity;
import com.evriTia.activity.NoticeDetailActivity;
import com.evriTia.mz.R;
import com.evriTia.mz.util.ParamBean;
import com.evriTia.mz.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start, home, city, account, settings and notices (issue 5, J1-J18). */
public class EntryTest extends AppTestBase {

	@Before
	public void reset() {
		// Without this property the stub locator succeeds; tests that set it to fail would
		// otherwise leak into the next test.
		System.clearProperty("stub.location");
		UserSession.saveUser(null);
		UserSession.saveCityNo("");
		UserSession.saveCityName("");
		UserSession.saveCityList(null);
		// A stored FIRSTFLAG keeps the first-run guide dialog from opening in every other test;
		// the guide test clears this file to bring the guide back.
		prefs("GUIDER_1.2").edit().putInt("FIRSTFLAG", 99).commit();
	}

	static android.content.SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	static MainActivity home(String cityNo) {
		// Written before MainActivity starts, because the activity reads the kept city number and
		// located name while it loads the banner.
		prefs("city").edit().putString("cityNo", cityNo).putString("locateName", "上海市").commit();
		MainActivity main = start(MainActivity.class, null);
		// The banner adapter is set only after the city's notices arrive, so this waits until the
		// pager has one.
		await(() -> main.findViewById(R.id.ad_vPager) != null
				&& ((ViewPager) main.findViewById(R.id.ad_vPager)).getAdapter() != null);
		return main;
	}

	static int pages(Activity main) {
		return ((ViewPager) main.findViewById(R.id.ad_vPager)).getAdapter().getCount();
	}

	@Test
	public void startLocatesAsksTheCityNumberAndOpensHomeAfterThreeSeconds() {
		// The launcher must wait at least three seconds before opening home, even though locating
		// finishes sooner.
		long t0 = System.currentTimeMillis();
		LauncherApplication launcher = start(LauncherApplication.class, null);
		await(() -> shadowOf(launcher).peekNextStartedActivity() != null);
		assertTrue(System.currentTimeMillis() - t0 >= 3000);
		// The stub location resolves to city number 021; the district name is kept as cityName and
		// the stub's three cities are stored in UserSession.
		assertEquals("021", prefs("city").getString("cityNo", null));
		assertEquals("上海市", prefs("city").getString("locateName", null));
		assertEquals("徐汇区", prefs("city").getString("cityName", null));
		assertEquals(3, UserSession.getCityList().size());
		MainActivity main = next(launcher, MainActivity.class);
		await(() -> ((ViewPager) main.findViewById(R.id.ad_vPager)).getAdapter() != null);
		// The home label is checked as 上海, while locateName holds 上海市.
		assertEquals("上海", ((TextView) main.findViewById(R.id.main_locate_tv)).getText().toString());
		assertEquals(3, pages(main));
	}

	@Test
	public void startOpensHomeAfterThreeSecondsWhenLocatingFails() throws Exception {
		System.setProperty("stub.location", "fail");
		LauncherApplication launcher = start(LauncherApplication.class, null);
		settle();
		// After two seconds nothing may have started yet; the three-second delay holds even when
		// locating fails.
		Thread.sleep(2000);
		assertNull(shadowOf(launcher).peekNextStartedActivity());
		await(() -> shadowOf(launcher).peekNextStartedActivity() != null);
		next(launcher, MainActivity.class);
	}
	@Test
	public void bannerShowsTheCityNoticesScrollsAndOpensTheDetail() {
		MainActivity main = home("021");
		assertEquals(3, pages(main));
		ViewPager pager = (ViewPager) main.findViewById(R.id.ad_vPager);
		long t0 = System.currentTimeMillis();
		// Waits for the banner's own auto-scroll to reach page 1, or gives up after 9.5 seconds so
		// that the assertion below reports the failure.
		await(() -> pager.getCurrentItem() == 1 || System.currentTimeMillis() - t0 > 9500);
		assertEquals(1, pager.getCurrentItem());
		pager.getChildAt(0).findViewById(R.id.adViewImg).performClick();
		NoticeDetailActivity detail = next(main, NoticeDetailActivity.class);
		String title = ((TextView) detail.findViewById(R.id.message_detail_title)).getText().toString();
		// Any of the city's three notices can be on page 0, so the title only has to be one of
		// them.
		assertTrue(java.util.Arrays.asList("夏季美食节开幕", "申城通储值卡新增服务点", "影城周二半价").contains(title));
		assertTrue(shows(detail, "发布时间：2013-0"));
	}

	@Test
	public void relocateToastsTheAddressAndKeepsThePosition() {
		MainActivity main = home("021");
		main.findViewById(R.id.main_locate_btn).performClick();
		await(() -> toast() != null && toast().startsWith("您当前所在位置"));
		assertEquals("您当前所在位置：上海市徐汇区漕溪北路", toast());
		assertEquals("31.188", prefs("location").getString("lat", null));
		System.setProperty("stub.location", "fail");
		main.findViewById(R.id.main_locate_btn).performClick();
		await(() -> "定位失败".equals(toast()));
	}

	@Test
	public void choosingACityJumpsByLetterAndShowsThatCitysNotices() {
		// Built with a controller so the test can pause and resume MainActivity by hand around
		// CityActivity, as happens when one screen covers another; resume is what reloads the
		// banner for the new city.
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class);
		prefs("city").edit().putString("cityNo", "021").putString("locateName", "上海市").commit();
		MainActivity main = home.setup().get();
		await(() -> ((ViewPager) main.findViewById(R.id.ad_vPager)).getAdapter() != null);
		main.findViewById(R.id.main_locate_tv).performClick();
		home.pause();
		Activity city = next(main, com.evriTia.activity.CityActivity.class);
		ListView list = (ListView) city.findViewById(R.id.list_view);
		await(() -> list.getAdapter() != null);
		String[] names = new String[3];
		// Only the first three rows are checked; row 0 carries the letter header, and only the row
		// of the located city shows the locate mark.
		for (int i = 0; i < 3; i++) {
			View row = list.getAdapter().getView(i, null, list);
			names[i] = ((TextView) row.findViewById(R.id.city_name)).getText().toString();
			if (i == 0) {
				assertEquals("B", ((TextView) row.findViewById(R.id.alpha)).getText().toString());
			}
			assertEquals(names[i].equals("上海市") ? View.VISIBLE : View.GONE,
					row.findViewById(R.id.city_locate).getVisibility());
		}
		assertEquals("北京市", names[0]);
		View bar = city.findViewById(R.id.MyLetterListView01);
		// Touches at 19.5/27 of the letter bar's height, the middle of the twentieth of 27 equal
		// bands, and expects the list to jump to position 1.
		bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 1, bar.getHeight() * 19.5f / 27, 0));
		assertEquals(1, list.getSelectedItemPosition());
		list.getAdapter().getView(0, null, list).performClick();
		assertTrue(city.isFinishing());
		// Picking a city finishes CityActivity with result code 24, which home handles on resume
		// by showing that city's two notices.
		assertEquals(24, shadowOf(city).getResultCode());
		home.resume();
		await(() -> pages(main) == 2);
		assertEquals("北京市", ((TextView) main.findViewById(R.id.main_locate_tv)).getText().toString());
	}

	@Test
	public void aRecycledRowOfTheMarkedCityPicksTheCityItNowShows() {
		Activity city = start(com.evriTia.activity.CityActivity.class, new Intent()
				.putExtra("skip_flag", "cardbind_city").putExtra("currentName", "北京市"));
		ListView list = (ListView) city.findViewById(R.id.list_view);
		await(() -> list.getAdapter() != null);
		View marked = list.getAdapter().getView(0, null, list);
		assertEquals(View.VISIBLE, marked.findViewById(R.id.city_selectore).getVisibility());
		// Passes the marked row as the recycled view for position 1, so the click must report the
		// name that row now shows and not the marked city.
		View reused = list.getAdapter().getView(1, marked, list);
		reused.performClick();
		assertTrue(city.isFinishing());
		// In the cardbind_city flow the result code is 25 and selectName carries the chosen name.
		assertEquals(25, shadowOf(city).getResultCode());
		assertEquals(((TextView) reused.findViewById(R.id.city_name)).getText().toString(),
				shadowOf(city).getResultIntent().getStringExtra("selectName"));
	}

	@Test
	public void guideShowsFourPagesUntilItsLastButtonClosesIt() {
		prefs("GUIDER_1.2").edit().clear().commit();
		start(MainActivity.class, null);
		Dialog guide = ShadowDialog.getLatestDialog();
		assertTrue(guide.isShowing());
		ViewPager pager = (ViewPager) guide.findViewById(R.id.index_vPager);
		assertEquals(4, pager.getAdapter().getCount());
		// Jumps straight to the last of the four pages; settle lets the pager lay out its
		// children.
		pager.setCurrentItem(3, false);
		settle();
		View last = null;
		// The pager keeps several pages as children; only the last page shows index_but, so the
		// visible one is taken.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View button = pager.getChildAt(i).findViewById(R.id.index_but);
			last = button.getVisibility() == View.VISIBLE ? button : last;
		}
		last.performClick();
		assertFalse(guide.isShowing());
		start(MainActivity.class, null);
		// A second start shows no new dialog, so the latest dialog is still the closed guide;
		// closing it must have stored the first-run flag.
		assertTrue(ShadowDialog.getLatestDialog() == guide);
	}

	@Test
	public void searchBoxOpensTheSearchWithTheKeywordAndBackAsksForASecondPress() {
		// Touch mode is switched on so the search box can take focus as it does under a real tap.
		new Instrumentation().setInTouchMode(true); // as a finger taps
		MainActivity main = home("021");
		EditText box = (EditText) main.findViewById(R.id.main_search_et);
		assertTrue(box.isInTouchMode());
		box.requestFocus();
		main.findViewById(R.id.main_search_btn_ok).performClick();
		// An empty keyword only toasts; a keyword starts the search screen with it in the content
		// extra.
		assertEquals("输入搜索关键字", toast());
		box.requestFocus();
		box.setText("咖啡");
		main.findViewById(R.id.main_search_btn_ok).performClick();
		Intent search = shadowOf(main).getNextStartedActivity();
		assertEquals("咖啡", search.getStringExtra("content"));
		// onKeyDown returns true for the first back press, keeping the app open and asking for a
		// second press.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("在按一次返回键退出程序", toast());
	}

	@Test
	public void logoutFromHomeAsksAndClearsTheUser() {
		ParamBean user = new ParamBean();
		user.setCardNo("13800000000");
		UserSession.saveUser(user);
		MainActivity main = home("021");
		main.findViewById(R.id.main_login_iv).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.logout_ok).performClick();
		assertEquals("注销成功", toast());
		assertNull(UserSession.getUser());
		// After logout the login icon goes back to the user_btn_bg drawable.
		assertEquals(R.drawable.user_btn_bg, shadowOf(((android.widget.ImageView)
				main.findViewById(R.id.main_login_iv)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void noticeCentreLoadsEachTabOnItsFirstVisitAndOpensTheDetail() {
		MainActivity main = home("021");
		main.findViewById(R.id.main_search_message_iv).performClick();
		Activity notices = next(main, com.evriTia.activity.NoticeActivity.class);
		ViewPager pager = (ViewPager) notices.findViewById(R.id.notice_vPager);
		// Reads the pager adapter's items list directly; index 0 is the news tab and index 3 the
		// other tab, each a ListView filled on the tab's first visit.
		ListView news = (ListView) ((com.evriTia.activity.NoticePagerAdapter) pager.getAdapter()).items.get(0);
		await(() -> news.getAdapter() != null);
		// Counts only the data rows, leaving out the list's header and footer views.
		assertEquals(2, news.getAdapter().getCount() - news.getHeaderViewsCount() - news.getFooterViewsCount());
		notices.findViewById(R.id.notice_other).performClick();
		ListView other = (ListView) ((com.evriTia.activity.NoticePagerAdapter) pager.getAdapter()).items.get(3);
		await(() -> other.getAdapter() != null);
		View row = other.getAdapter().getView(other.getHeaderViewsCount(), null, other);
		assertEquals("转让健身年卡一张", ((TextView) row.findViewById(R.id.message_title)).getText().toString());
		row.performClick();
		NoticeDetailActivity detail = next(notices, NoticeDetailActivity.class);
		// This notice has no link, so the detail hides the web button.
		assertEquals(View.GONE, detail.findViewById(R.id.notice_detail_web).getVisibility());
	}

	@Test
	public void homeReadsANullKeptCityAsAllCitiesAndShowsASingleNotice() {
		// A kept city of NULL or null is read as no city and shows all six notices; 0512 shows its
		// single notice.
		assertEquals(6, pages(home("NULL")));
		assertEquals(6, pages(home("null")));
		assertEquals(1, pages(home("0512")));
	}
}
