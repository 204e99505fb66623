/*
 * Started service that downloads the intent's "url" on a worker thread to update.apk in the app's
 * external files directory, then opens it with the package installer and stops itself whether or
 * not the download worked.
 */
package com.evriTia.mz.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本客户端 (intent 的 "url"), 下载完成后请系统安装
 */
public class UpdateService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		final String url = intent.getStringExtra("url");
		new Thread() {
			@Override
			public void run() {
				File apk = download(url);
				if (apk != null) {
					Intent install = new Intent(Intent.ACTION_VIEW);
					install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
					// Required because the installer is started from a Service, which has no
					// activity task of its own.
					install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(install);
				}
				stopSelf();
			}
		}.start();
		// Not sticky: if the service is killed mid-download, it is not restarted with a null
		// intent.
		return START_NOT_STICKY;
	}

	File download(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Any status but 200 returns null, so no install is attempted.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			File apk = new File(getExternalFilesDir(null), "update.apk");
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(apk);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			return apk;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
