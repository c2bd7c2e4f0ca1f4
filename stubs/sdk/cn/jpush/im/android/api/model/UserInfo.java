// Stand-in for the JMessage SDK's UserInfo (chat service; not served by any registry): the
// signed-in chat user.
package cn.jpush.im.android.api.model;

public class UserInfo {

	private final String userName;

	public UserInfo(String userName) {
		this.userName = userName;
	}
}
