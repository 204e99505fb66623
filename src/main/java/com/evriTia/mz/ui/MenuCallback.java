/*
 * Empty interface; MenuLayoutListener only stores the instance it is given.
 */
package com.evriTia.mz.ui;

public interface MenuCallback {
}
