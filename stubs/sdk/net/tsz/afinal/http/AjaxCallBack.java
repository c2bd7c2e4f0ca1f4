// Stand-in for the afinal library's AjaxCallBack (result callback of an HTTP request; afinal is not
// served by any registry): the app's util.FinalHttp calls onSuccess or onFailure on the main thread.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
