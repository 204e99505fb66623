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
		ApiRequestTask task = new ApiRequestTask(this, ApiUrls.cityByNameUrl, new LauncherCityCallback(this), false);
		startTime = System.currentTimeMillis();
		task.execute(RequestParams.build(new String[]{"cityName"}, new String[]{cityName}));
	}

	public final void initProgressDialog() {
		new Thread(new SplashRunnable(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launch);
		LocationHelper.startLocation(getApplicationContext(),new LauncherNoopListener(this) ,new LauncherIdleListener(this),new LocationCallback(this));
	
	}

	
}
