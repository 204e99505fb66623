/*
 * Contract for a wheel picker's data: count, item text and maximum text length.
 */
package com.evriTia.mz.adapter;

/**
 * 滚轮的数据
 */
public interface WheelAdapter {
	int getCount();

	String getItemText();

	int getMaxLength();
}
