/*
 * Click listener whose handler does nothing when the view is clicked.
 */
package com.evriTia.mz.util;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener
{
  public final void onClick(View view)
  {
  }
}
