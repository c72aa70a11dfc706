/*
 * Holds HTTP constants: the connect and read timeouts in milliseconds, the GET and POST method
 * names, and header and cookie key names. The private constructor prevents instances.
 */
package com.torbeno.android.agnetty.constant;

/**
 * HTTP协议常量
 * */
public class HttpCst {
	
	/**
	 * 超时时间
	 * */
	public static final int CONNECTION_TIMEOUT = 10 * 1000;
	/**
	 * 15,000 ms, five seconds longer than the connection timeout.
	 */
	public static final int READ_TIMEOUT = 15 * 1000;
	
	/**
	 * HTTP请求方式
	 * */
	public static final String GET = "GET";
	public static final String POST = "POST";
	
	/**
	 * HTTP请求头参数key
	 * */
	public static final String CONTENT_TYPE = "Content-Type";
	public static final String ACCEPT_ENCODING = "Accept-Encoding";
	public static final String ACCEPT_LANGUAGE = "Accept-Language";
	public static final String USER_AGNET = "User-Agent";
	
	/**
	 * cookie
	 * */
	public static final String COOKIE = "Cookie";
	public static final String SET_COOKIE = "Set-Cookie";
	
	private HttpCst() {
	}
}
