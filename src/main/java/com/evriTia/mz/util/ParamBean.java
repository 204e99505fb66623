/*
 * Serializable holder for request parameters. Only title, cardNo and phone can be set, and name
 * and remark stay null.
 */
package com.evriTia.mz.util;

import java.io.Serializable;

/**
 * 接口参数封装类
 */
public final class ParamBean implements Serializable {
	/**
	 * 商家名
	 */
	private String name = null;
	/**
	 * 标题
	 */
	private String title = null;
	/**
	 * 备注
	 */
	private String remark = null;
	/**
	 * 卡号
	 */
	private String cardNo = null;
	/**
	 * 电话
	 */
	private String phone = null;

	/**
	 * @param title
	 */
	public final void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return 登录时保存的用户名(title)
	 */
	public final String getUsername() {
		return title;
	}

	/**
	 * getUsername, getUserName and getUserId all return title, so setTitle decides all three.
	 */
	public final String getUserName() {
		return title;
	}

	public final String getUserId() {
		return title;
	}

	/**
	 * @return cardNo
	 */
	public final String getCardNo() {
		return cardNo;
	}
	/**
	 * @param cardNo
	 */
	public final void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	/**
	 * @param phone
	 */
	public final void setPhone(String phone) {
		this.phone = phone;
	}


}
