/*
 * Splash screen that starts location and requests the city list as soon as it is created.
 * showLocatedCity shows a toast with the found city and requests that city's number by name.
 * stopLocation stops the shared location client. openMainLater runs SplashRunnable on a new
 * thread.
 */
package com.evriTia.activity;

import android.os.Bundle;

import com.evriTia.mz.R;
import com.evriTia.mz.util.ApiRequestTask;
import com.evriTia.mz.util.ApiUrls;
import com.evriTia.mz.util.LocationHelper;
import com.evriTia.mz.util.RequestParams;

import java.util.HashMap;

public class LauncherApplication extends BaseActivity {
	long startTime;

	void loadCityList() {
		new ApiRequestTask(this, ApiUrls.cityBusinessUrl, new LauncherCityListCallback(this), false)
				.execute(new HashMap[]{null});
	}

	void loadCityByName(String cityName) {
		ApiRequestTask task = new ApiRequestTask(this, ApiUrls.cityNoByNameBusinessUrl, new LauncherStartCallback(this), false);
		// startTime is recorded just before the city-number request is sent. Callbacks holding
		// this activity can read it.
		startTime = System.currentTimeMillis();
		task.execute(RequestParams.build(new String[]{"cityName"}, new String[]{cityName}));
	}

	static void stopLocation(LauncherApplication application) {
		// This stops the static client in LocationHelper whichever instance is passed.
		LocationHelper.locationClient.stop();
	}

	static void showLocatedCity(LauncherApplication application, String city) {
		application.showToast("当前城市：" + city);
		application.loadCityByName(city);
	}

	public final void openMainLater() {
		new Thread(new SplashRunnable(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launch);
		LocationHelper.startLocation(getApplicationContext(),new LauncherNoopStartListener(this) ,new LauncherNoopFailListener(this),new LocationCallback(this));
		loadCityList();
	}

	
}
