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

    public final void setCallback(ImageCallback callback2) {
        this.callback = callback2;
    }

    public final void setUrl(String url2) {
        this.url = url2;

    }
    public final ImageCallback getCallback() {
        return callback;
    }

	
}
