/*
 * Holds the server endpoint URLs the app calls, each built by appending a servlet path to baseUrl.
 * baseUrl is read once from the system property cardservice.baseUrl, with a built-in fallback, so
 * that property must be set before this class is first loaded. All fields are public, static and
 * non-final. The derived URLs are concatenated during class initialisation, so reassigning baseUrl
 * later leaves every other field pointing at the old base.
 */
package com.evriTia.mz.util;

/**
 *接口类
 */
public final class ApiUrls {
    
    /*json地址*/
	public static String baseUrl = System.getProperty("cardservice.baseUrl", "http://app.cardservice.example:8088/allcard");
	/**
	 * Each derived URL is a plain concatenation of baseUrl and a path that starts with a slash, so
	 * a baseUrl ending in a slash produces a double slash in every endpoint.
	 */
	public static String listBusinessUrl = baseUrl + "/businessInter/listBusinessInter.dhtml";
	public static String typeBusinessUrl = baseUrl + "/businessInter/typeBusinessInter.dhtml";
	public static String listActivityUrl = baseUrl +  "/businessInter/listActivityInter.dhtml";
	/**
	 * Resolves to exactly the same endpoint as typeBusinessUrl, as does typeBusinessUrl3, so
	 * editing the path in one of these fields does not change the others.
	 */
	public static String typeBusinessUrl2 = baseUrl +  "/businessInter/typeBusinessInter.dhtml";
	public static String linkListBusinessUrl = baseUrl + "/businessInter/linkListBusinessInter.dhtml";
	public static String ifStoreBusinessUrl = baseUrl + "/businessInter/ifStoreBusinessInter.dhtml";
	public static String storeBusinessUrl = baseUrl + "/businessInter/storeBusinessInter.dhtml";
	public static String cancelBusinessUrl = baseUrl + "/businessInter/cancelBusinessInter.dhtml";
	public static String listAssUrl = baseUrl + "/businessInter/listAssInter.dhtml";
	public static String storeListBusinessUrl = baseUrl + "/businessInter/storeListBusinessInter.dhtml";
	public static String cityBusinessUrl = baseUrl + "/businessInter/cityBusinessInter.dhtml";
	public static String addAppuserUrl = baseUrl + "/appuserInter/addAppuserInter.dhtml";
	public static String loginWbAppuserUrl = baseUrl + "/appuserInter/loginWbAppuserInter.dhtml";
	public static String loginAppuserUrl = baseUrl + "/appuserInter/loginAppuserInter.dhtml";
	public static String cardListAppuserUrl = baseUrl + "/appuserInter/cardListAppuserInter.dhtml";
	public static String typeBusinessUrl3 = baseUrl +  "/businessInter/typeBusinessInter.dhtml";
	public static String addCardAppuserUrl = baseUrl +  "/appuserInter/addCardAppuserInter.dhtml";
    /*定制接口*/
	public static String listSaleCardUrl = baseUrl + "/salecardInter/listSaleCardInter.dhtml";
	/**
	 * Although grouped under the custom-interface heading, this path sits under businessInter like
	 * the business endpoints.
	 */
	public static String addAssUrl = baseUrl + "/businessInter/addAssInter.dhtml";
    /*消息接口*/
	public static String listNoticeUrl = baseUrl + "/noticeInter/listNoticeInter.dhtml";
	public static String listMsgNoticeUrl = baseUrl + "/noticeInter/listMsgNoticeInter.dhtml"; // 消息列表
	
	public static String busCountBusinessUrl = baseUrl + "/businessInter/busCountBusinessInter.dhtml";
	
	/*区域卡列表*/
	public static String areaBusinessUrl = baseUrl + "/businessInter/areaBusinessInter.dhtml";
	
	/*根据城市名称得到城市编号*/
	public static String cityNoByNameBusinessUrl = baseUrl + "/businessInter/cityNoByNameBusinessInter.dhtml";
	
	/*添加用户反馈*/
	public static String addSuggestAppuserUrl = baseUrl + "/appuserInter/addSuggestAppuserInter.dhtml";
	
	public static String moreCardBusinessUrl = baseUrl + "/businessInter/moreCardBusinessInter.dhtml";
	
	/*更新版本信息*/
	public static String listVersionUrl = baseUrl +"/versionInter/listVersionInter.dhtml"; 
	
	/* 卡列表 */
	public static String cardIdsAndNamesAppuserUrl = baseUrl + "/appuserInter/cardIdsAndNamesAppuserInter.dhtml";
	
	/* 会员编号 */
	public static String codeAppuserUrl = baseUrl + "/appuserInter/codeAppuserInter.dhtml";
	
	/* 商家报错 */
	public static String busErrorBusinessUrl = baseUrl + "/businessInter/busErrorBusinessInter.dhtml";
	
	/* 删除单个卡 */
	public static String deleteCardAppuserUrl = baseUrl + "/appuserInter/deleteCardAppuserInter.dhtml";
	
	/* 删除全部卡 */
	public static String deleteAllCardAppuserUrl = baseUrl + "/appuserInter/deleteAllCardAppuserInter.dhtml";
	
	/*定制接口周边推荐*/
	public static String listNearSaleCardUrl = baseUrl + "/salecardInter/listNearSaleCardInter.dhtml";
}
