/*
 * Callback that reports either a text result through onSuccess or an error string through onError.
 */
package com.evriTia.mz.util;

public abstract interface TextCallback
{
  public abstract void onSuccess(String text);

  public abstract void onError(String error);
}
