/*
 * Tag object that display attaches to a view when a callback is given, so ImageHandler and
 * reloadPending can read both the callback and the requested url.
 */
package com.evriTia.mz.util;

public final class ImageTag {
	/**
	 * ImageCallback
	 */
    private ImageCallback callback;
    /**
     * String
     */
    private String url;

    public final String getUrl() {
        return url;
    }

    public final void setCallback(ImageCallback callback) {
        this.callback = callback;
    }

    public final void setUrl(String url) {
        this.url = url;

    }
    public final ImageCallback getCallback() {
        return callback;
    }

	
}
