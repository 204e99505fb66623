// Stand-in for Baidu's map SDK class BMapManager: the SDK's engine handle, not rebuilt; it keeps
// the key, the listener and a started flag, with only the members the app calls. There is no key
// server and no network, so init always succeeds and the listener is never called.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    private final Context context;
    private String key;
    private MKGeneralListener listener;
    private boolean started;

    public BMapManager(Context context) {
        this.context = context;
    }

    public boolean init(String key, MKGeneralListener listener) {
        this.key = key;
        this.listener = listener;
        return true;
    }

    public boolean start() {
        started = true;
        return true;
    }

    public boolean stop() {
        started = false;
        return true;
    }

    public void destroy() {
        started = false;
        listener = null;
    }
}
