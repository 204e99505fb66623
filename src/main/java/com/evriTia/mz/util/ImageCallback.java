/*
 * Callback passed to ImageLoader.display to receive the loaded bitmap.
 */
package com.evriTia.mz.util;

import android.graphics.Bitmap;

public abstract interface ImageCallback{
    /*
     * 成功下载图片后回调
     */
    public abstract void onLoaded(Bitmap bitmap);

    /*
     * 下载图片失败后回调
     */
    public abstract void onFailed(Bitmap bitmap);

}
