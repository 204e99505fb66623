/*
 * Delivers a bitmap from LoadTask to its view on the thread that created the handler, then removes
 * the view from ImageLoader's pendingViews. The view's tag decides what happens: an ImageTag
 * passes the bitmap to its callback, and a String tag sets it on an ImageView.
 */
package com.evriTia.mz.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

final class ImageHandler extends Handler{
    private String url;
    private View view;
    final ImageLoader asyncImageLoader;
    private ImageCallback callback = null;

    public ImageHandler(ImageLoader asyncImageLoader, String url, View view) {
    	super();
        this.asyncImageLoader = asyncImageLoader;
        this.url = url;
        this.view =view;
        callback = null;
    }

    @Override
	public final void handleMessage(Message msg) {
        Object tag = view.getTag();
        if(tag instanceof ImageTag){
            ImageTag imageTag = (ImageTag)tag;
            ImageCallback imageCallback = imageTag.getCallback();
            // onLoaded receives whatever arrived, including null, without comparing the tag's url
            // to this handler's url.
            imageCallback.onLoaded((Bitmap)msg.obj);
            if (null != asyncImageLoader.pendingViews) {
                asyncImageLoader.pendingViews.remove(Integer.toString(view.hashCode()));
            }
        }
        if(tag instanceof String){
        	if (null != callback) {
        		ImageCallback imageCallback = callback;
        		imageCallback.onFailed((Bitmap)msg.obj);
        	} else {
        		// The tag is read at delivery time, so a view reused for another url in the
        		// meantime keeps its new picture.
        		if (tag.equals(url)) {
        			if (null != msg.obj) {
        				Bitmap bitmap = (Bitmap) msg.obj;
        				if (null != bitmap && view instanceof ImageView) {
        					ImageView imageView = (ImageView) view;
        					imageView.setImageBitmap(bitmap);
        				}
        			}
        		}
        	}
            if (null != asyncImageLoader.pendingViews) {
                asyncImageLoader.pendingViews.remove(Integer.toString(view.hashCode()));
            }
        }
    }
}
