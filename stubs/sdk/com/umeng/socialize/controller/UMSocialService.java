// Stand-in for the Umeng social SDK's UMSocialService (sign-in/share service; not served by any
// registry): the app only holds one; no member is called.
package com.umeng.socialize.controller;

public class UMSocialService {
}
