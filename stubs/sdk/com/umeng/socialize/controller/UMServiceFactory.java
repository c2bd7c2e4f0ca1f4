// Stand-in for the Umeng social SDK's UMServiceFactory (sign-in/share service; not served by any
// registry): hands out the service object for a descriptor.
package com.umeng.socialize.controller;

public class UMServiceFactory {

	public static UMSocialService getUMSocialService(String descriptor) {
		return new UMSocialService();
	}
}
