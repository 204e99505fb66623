/*
 * Clears the owning BaseActivity's content view when an animation ends; start and repeat events do
 * nothing.
 */
package com.evriTia.activity;

import android.view.animation.Animation;

final class BaseAnimationListener implements Animation.AnimationListener {

    public void onAnimationEnd(final Animation animation) {
        activity.clearContentView();
    }

    public void onAnimationRepeat(final Animation animation) {
    }

    public void onAnimationStart(final Animation animation) {
    }

    BaseAnimationListener(BaseActivity activity) {
        this.activity = activity;
    }

    final BaseActivity activity;

}
