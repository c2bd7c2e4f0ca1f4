// Stand-in for the JMessage SDK's JMessageClient (chat service; not served by any registry):
// keeps the signed-in chat user in memory; login answers through the callback on the main thread.
// No chat server is reached.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

	private static boolean inited;
	private static UserInfo myInfo;

	public static void init(Context context) {
		inited = true;
	}

	public static void login(final String userName, String password, final BasicCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				if (!inited) {
					callback.gotResult(-1, "not initialized");
					return;
				}
				myInfo = new UserInfo(userName);
				callback.gotResult(0, "Success");
			}
		});
	}

	public static UserInfo getMyInfo() {
		return myInfo;
	}

	public static void logout() {
		myInfo = null;
	}
}
