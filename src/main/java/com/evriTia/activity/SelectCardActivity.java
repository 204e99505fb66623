/*
 * Lets the user choose card types that filter the store search. onCreate copies the shared store
 * selection into the shared city list, shows the current selection and requests the card-type list
 * for the user's city. buildSortItems turns raw entries into items keyed by PinyinUtil initials.
 * groupBySortKey merges items sharing a key into groups whose "storeNames" and "storeIds" keys
 * match the ones SearchActivity reads back on result code 26. showCardList installs the groups in
 * the list with selectHandler.
 */
package com.evriTia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.mz.adapter.ShopListAdapter;
import com.evriTia.mz.ui.MyImageView;
import com.evriTia.mz.ui.MyListView;
import com.evriTia.mz.util.ApiRequestTask;
import com.evriTia.mz.util.ApiUrls;
import com.evriTia.mz.util.HttpClientHolder;
import com.evriTia.mz.util.PinyinUtil;
import com.evriTia.mz.util.PrefsReader;
import com.evriTia.mz.util.RequestParams;
import com.evriTia.mz.util.UserSession;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SelectCardActivity extends BaseActivity {
	ShopListAdapter cardAdapter;
	List cardList = null;
	MyListView listView;
	private MyImageView backButton;
	private MyImageView homeButton;
	private String cityName = "";
	String cardSelect;
	TextView selectedCardText;
	private Button confirmButton;
	private Button clearButton;

	Handler selectHandler = new StoreSelectHandler(this);

	/**
	 * Groups keep first-seen order. For example, items with key "b", names x and y and numbers 1
	 * and 2 become one group with storeNames "x,y" and storeIds "1,2". An item is appended only
	 * when all three maps already hold its key, and starts a group only when none do.
	 */
	static List groupBySortKey(List list) {
		List sortKeys = new ArrayList();
		HashMap namesByKey = new HashMap();
		HashMap idsByKey = new HashMap();
		HashMap flagsByKey = new HashMap();
		for (int i = 0; i < list.size(); i++) {
			HashMap item = (HashMap) list.get(i);
			Object sortKey = item.get("sort_key");
			if (namesByKey.containsKey(sortKey) && idsByKey.containsKey(sortKey)
					&& flagsByKey.containsKey(sortKey)) {
				// append to an existing group, comma separated
				namesByKey.put((String) sortKey, (String) namesByKey.get(sortKey)
						+ "," + (String) item.get("name"));
				idsByKey.put((String) sortKey, (String) idsByKey.get(sortKey)
						+ "," + (String) item.get("number"));
				flagsByKey.put((String) sortKey, (String) flagsByKey.get(sortKey)
						+ "," + (String) item.get("flag"));
			} else if (!namesByKey.containsKey(sortKey)
					&& !idsByKey.containsKey(sortKey)
					&& !flagsByKey.containsKey(sortKey)) {
				namesByKey.put((String) sortKey, (String) item.get("name"));
				idsByKey.put((String) sortKey, (String) item.get("number"));
				flagsByKey.put((String) sortKey, (String) item.get("flag"));
				sortKeys.add((String) sortKey);
			}
		}

		List groups = new ArrayList();
		for (Iterator iterator = sortKeys.iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			HashMap group = new HashMap();
			group.put("mark", key);
			group.put("storeNames", (String) namesByKey.get(key));
			group.put("storeIds", (String) idsByKey.get(key));
			group.put("flags", (String) flagsByKey.get(key));
			groups.add(group);
		}
		return groups;
	}

	static void showCardList(SelectCardActivity activity, List list) {
		activity.cardAdapter = new ShopListAdapter(activity, list, 19, activity.selectHandler);
		activity.listView.setAdapter(activity.cardAdapter);
		activity.cardAdapter.notifyDataSetChangedAndClearCachedViews();
	}

	/**
	 * Maps each entry's "name", "flag" and "id" to "name", "flag" and "number", adding a
	 * "sort_key" from the name's initials. Any exception during the pass makes the method return
	 * null instead of a partial list.
	 */
	static List buildSortItems(List allDate) {
		Object obj = new ArrayList();
		HashMap item;
		String name;
		try {
			// The add runs in the loop's update clause, so each item is added after its body has
			// filled it.
			for (Iterator iterator = allDate.iterator(); iterator.hasNext(); ((List) (obj))
					.add(item)) {
				HashMap map = (HashMap) iterator.next();
				name = (String) map.get("name");
				item = new HashMap();
				item.put("sort_key", PinyinUtil.toInitials(name));
				item.put("name", name);
				item.put("flag", (String) map.get("flag"));
				item.put("number", (String) map.get("id"));
			}

		} catch (Exception exception) {
			obj = null;
		}
		return ((List) (obj));
	}

 

	Comparator sortComparator = new SelectCardSortKeyComparator(this);

	/**
	 * Shows the incoming selection and resolves the city name for the request.
	 */
	private void initProgressDialog() {
		if (cardSelect.equals("all")) {
			selectedCardText.setText("全部卡种");
		} else {
			// Splitting drops trailing empty parts, so "x;y;" is shown as "x;y".
			String[] card_nums = cardSelect.split(";");
			StringBuffer selectCards = new StringBuffer();
			if (card_nums != null && card_nums.length > 0) {
				for (int i = 0; i < card_nums.length; i++) {
					if (i != card_nums.length - 1) {
						selectCards.append(card_nums[i]).append(";");
					} else {
						selectCards.append(card_nums[i]);
					}

				}

				selectedCardText.setText(selectCards.toString());
			}
		}

		cityName = UserSession.getLocateName();
		if (cityName == null || "".equals(cityName)) {
			cityName = PrefsReader
					.getPrefString(this, "city", "locateName");
			// Only a city name taken from preferences is trimmed. When it contains the suffix
			// character, its last character is removed, whatever its position.
			if(!"".equals(cityName) && !"NULL".equals(cityName)&& !"null".equals(cityName)&&cityName.contains("市"))
			{
				cityName=cityName.substring(0,cityName.length()-1);
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.select_cards);

		cardSelect = getIntent().getStringExtra("card_select");
		backButton = (MyImageView) this.findViewById(R.id.store_detail_goback);
		homeButton = (MyImageView) this.findViewById(R.id.store_detail_home);
		selectedCardText = (TextView) this.findViewById(R.id.selected_card);
		listView = (MyListView) this.findViewById(R.id.select_card_listview);
		confirmButton = (Button) this.findViewById(R.id.select_btn);
		clearButton = (Button) this.findViewById(R.id.select_clear);

		backButton.setOnClickListener(new CancelClickListener(this));
		homeButton.setOnClickListener(new MainNavClickListener(this));

		confirmButton.setOnClickListener(new ConfirmSelectClickListener(this));

		clearButton.setOnClickListener(new ClearSelectionClickListener(this));

		// Makes a new list holding the same map objects as the shared store list and stores it as
		// the city list; if there is no store list, an empty list is stored.
		List cardSelectedList = new ArrayList();
		if (HttpClientHolder.getStoreList() != null) {
			List list = HttpClientHolder.getStoreList();
			HashMap map = null;
			for (Iterator iterator = list.iterator(); iterator.hasNext(); cardSelectedList
					.add(map))
				map = (HashMap) iterator.next();

		}
		HttpClientHolder.setCityList(cardSelectedList);

		initProgressDialog();

		ApiRequestTask task = new ApiRequestTask(this,
				ApiUrls.typeBusinessUrl, new CardTypeListCallback(this), true);
		// recommendFlag is always sent empty; only the city name varies.
		HashMap params = RequestParams.build(new String[] { "recommendFlag","cityName" },
				new String[] { "", cityName });
		task.execute(params);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen, and the event is still passed on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
