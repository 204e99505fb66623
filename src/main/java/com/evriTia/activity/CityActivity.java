/*
 * Lets the user pick a city from a list, with a letter side bar and a floating overlay letter.
 * Cities come from the session cache when it is nonempty. The cache is converted on a background
 * thread behind a progress dialog; otherwise the list is requested from the server. toCityItems
 * maps raw server entries to sort_key, name and number. showList attaches them to the ListView.
 * The overlay is added to the window in onCreate and removed in onDestroy.
 */
package com.evriTia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.mz.ui.MyImageView;
import com.evriTia.mz.ui.MyLetterListView;
import com.evriTia.mz.util.ApiRequestTask;
import com.evriTia.mz.util.ApiUrls;
import com.evriTia.mz.util.PrefsReader;
import com.evriTia.mz.util.UserSession;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class CityActivity extends BaseActivity {

	TextView overlayText;
	View overlayView;
	private MyLetterListView letterListView;
	HideLetterRunnable hideLetterTask;

	String[] sectionLetters;
	HashMap cityIndexMap;
	Handler letterHandler;
	
	String currentName;
	String locateName;
	ListView cityListView;
	BaseAdapter cityAdapter;

	private MyImageView backButton;
	String skipFlag ;
	List cityList = null;
	Comparator comparator = new CitySortKeyComparator(this);
	Handler cityHandler = new CityHandler(this);
	

	void showList(List baseList) {
		// A null or empty list detaches the adapter, so no stale rows remain.
		if (baseList != null && baseList.size() > 0) {
			cityAdapter = new CityListAdapter(this, this, baseList);
			cityListView.setAdapter(cityAdapter);
		} else {
			cityListView.setAdapter(null);
		}
	}

	/** Upper-case first letter of the name, or "#" when it does not start with a Latin letter. */
	static String toSectionLetter(String name) {
		// The name is trimmed first. For example, " beijing" gives "B", "上海" gives "#", and null
		// or blanks give "#".
		if (name != null && name.trim().length() != 0) {
			char first = name.trim().substring(0, 1).charAt(0);
			if (Pattern.compile("^[A-Za-z]+$").matcher(String.valueOf(first)).matches()) {
				return String.valueOf(first).toUpperCase();
			}
		}
		return "#";
	}
	
	static List toCityItems(List citysList) {
		List dataList = new ArrayList<HashMap>();
		// Any failure, such as a null input list or an entry that is not a HashMap of Strings,
		// makes the whole result null rather than partial. Callers must handle null.
		try {
			for (Iterator iterator = citysList.iterator(); iterator.hasNext();) {
				HashMap map = (HashMap) iterator.next();
				HashMap sortMap = new HashMap();
				// enNo becomes sort_key, areaName becomes name, and areaNo becomes number.
				sortMap.put("sort_key", (String) map.get("enNo"));
				sortMap.put("name", (String) map.get("areaName"));
				sortMap.put("number", (String) map.get("areaNo"));
				dataList.add(sortMap);
			}
		} catch (Exception e) {
			dataList = null;
		}
		return dataList;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_select);
		 // This switches Arrays.sort and Collections.sort to the legacy merge sort. That sort does
		 // not throw "Comparison method violates its general contract" when a comparator is
		 // inconsistent.
		 System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
		Intent intent=getIntent();
		skipFlag=intent.getStringExtra("skip_flag");
		currentName=intent.getStringExtra("currentName");
		locateName =PrefsReader.getPrefString(CityActivity.this,"city", "locateName");
		backButton = (MyImageView) findViewById(R.id.search_goback);
		cityListView = (ListView) findViewById(R.id.list_view);
		letterListView = (MyLetterListView) findViewById(R.id.MyLetterListView01);
		letterListView.setOnLetterChangedListener(new CityLetterSelectListener(this));
		backButton.setOnClickListener(new CityBackClickListener(this));
		cityIndexMap = new HashMap();
		letterHandler = new Handler();
		hideLetterTask = new HideLetterRunnable(this);
		overlayText = (TextView) LayoutInflater.from(this).inflate(
						R.layout.test_overlay, null);
		overlayText.setVisibility(View.INVISIBLE);
		// The overlay window cannot be touched or focused, so it floats over the list without
		// taking input. It starts invisible.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		WindowManager windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		// Failure to add the overlay is ignored. The list still works without the floating letter.
		try {
			windowManager.addView(overlayText, lp);
		} catch (Exception e) {
		}
		
		final List cities = UserSession.getCityList();
		if(cities!=null&&cities.size()>0){
			// The progress dialog is shown before the thread starts, so the conversion in
			// CityListRunnable runs behind it off the main thread.
			showProgress("","加载中...",true);
			new Thread(new CityListRunnable(this,cities)).start();
		}else{
			// A single null map means the request carries no parameters.
			new ApiRequestTask(this, ApiUrls.cityBusinessUrl, new CityListCallback(this),true).execute(new HashMap[]{null});
		}
	
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The overlay must be removed here, or its window outlives the activity. A failure, such
		// as when it was never added, is ignored.
		try {
			((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(overlayText);
		} catch (Exception e) {
		}
	}

	}
