// Stand-in for the JMessage SDK's BasicCallback (chat service; not served by any registry):
// the answer of a chat call, status 0 meaning success.
package cn.jpush.im.api;

public abstract class BasicCallback {

	public abstract void gotResult(int status, String desc);
}
