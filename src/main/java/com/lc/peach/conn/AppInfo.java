/*
 * Plain holder for title, business name, logo and contact strings, with no behaviour.
 */
package com.lc.peach.conn;

/**
 * 用来取得客服
 */
public class AppInfo {

	public String title;
	public String business_name;
	public String logo;
	public String contact;

}
