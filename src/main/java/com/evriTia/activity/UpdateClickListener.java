/*
 * Update button: for an http or https URL it starts UpdateService with that URL unless the service
 * is already running, in which case it shows a download-in-progress toast. In both cases it then
 * closes the dialog; any other URL leaves the dialog open.
 */
package com.evriTia.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evriTia.mz.service.UpdateService;

import java.util.List;

//更新按钮事件监听器
final class UpdateClickListener implements View.OnClickListener {

	final SettingActivity activity;
	private final String url;
	private final Dialog dialog;
	
	UpdateClickListener(SettingActivity settingActivity,String url,Dialog dialog){
		this.activity=settingActivity;
		this.url=url;
		this.dialog=dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (url != null && !"".equals(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
			boolean started = false;
			ActivityManager am = (ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
			String className = UpdateService.class.getName();
			// Running services are matched by class name, looking at up to 100 entries, so a
			// second tap during a download starts no second service.
			List<ActivityManager.RunningServiceInfo> infos = am.getRunningServices(100);
			if (infos.size() > 0) {
				for (int i = 0; i < infos.size(); i++) {
					if (infos.get(i).service.getClassName().equals(className)) {
						started = true;
						break;
					}
				}
			}
			if (!started) {
				Intent intent = new Intent(
						activity.getApplicationContext(),
						UpdateService.class);
				intent.putExtra("url", url);
				activity.startService(intent);
			} else
				activity							
								.showToast("新版本客户端正在下载中，请稍后...");
			dialog.dismiss();
		}
	}
}
