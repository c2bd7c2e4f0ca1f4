/*
 * Holds the WeChat Pay app id, merchant number and API key as public string constants for other
 * classes to read.
 */
package com.melladex.hsygseller.alipay.wx;

public class WeiXinConfig {
	

	/**APP_Id*/
	public static final String APP_ID="YOUR_WX_APP_ID";
	
	/**商户号*/
	public static final String MCH_ID="YOUR_MCH_ID";
	
	/**自定义的Key*/
	public static final String API_KEY="YOUR_API_KEY";
	
}
