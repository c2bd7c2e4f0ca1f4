// Stand-in for the Umeng update SDK's UmengUpdateAgent (app update service; not served by any
// registry): there is no update server, so a check never finds an update.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

	private static boolean updateOnlyWifi = true;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	public static void update(Context context) {
		Log.d("UmengUpdateAgent", "update check (only wifi: " + updateOnlyWifi + "): no update");
	}
}
