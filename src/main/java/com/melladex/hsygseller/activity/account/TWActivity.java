/*
 * Shows a web page from the intent's "url" extra in a WebView, with the title bar showing the
 * "title" extra or the app name when that extra is absent. JavaScript, zoom, wide viewport and
 * no-cache loading are enabled. Links stay inside the view, and a progress dialog is shown on each
 * page start and dismissed on each page finish. Page scripts can call back into the activity
 * through the JavaScript bridge registered as "android", which either closes the screen or picks a
 * handler from the intent's "type" extra.
 */
package com.melladex.hsygseller.activity.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.widget.MyTitleView;

public class TWActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

	private final String TAG = "TWActivity";
	private String url;
	private String title;
	private String titletype;

	@SuppressWarnings("unused")
	private Context context;

	private WebView webview_;

	private MyTitleView mMyTitleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tw);
		context = this;

		// A UserDBUtils is built with this activity before its static getDbUserData is called;
		// this class keeps neither result.
		new UserDBUtils(this);
		UserDBUtils.getDbUserData();

		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		
		LogUtil.showPrint("url:" + url);
		findViews();

		// 获取webview控件
		webview_ = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webview_.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Loading starts before the zoom, viewport and cache settings below are applied to the
		// same WebSettings.
		webview_.loadUrl(url);
		webview_.getSettings().setJavaScriptEnabled(true);
		webview_.getSettings().setSupportZoom(true);
		webview_.getSettings().setBuiltInZoomControls(true);
		webview_.getSettings().setUseWideViewPort(true);
		webview_.getSettings().setLoadWithOverviewMode(true);
		webview_.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		// 不使用缓存
		webview_.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		webview_.requestFocus();
		// Page scripts reach the inner JavaScript class as window.android, and only its
		// @JavascriptInterface methods are callable.
		webview_.addJavascriptInterface(new JavaScript(), "android");

		// 覆盖WebView默认通过第三方或者系统浏览器打开网页的行为，
		// 使得网页可以在WebView中打开
		webview_.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
            
			@Override
			public void onPageFinished(WebView view, String url) {
				LogUtil.showLog(TAG, "webview:onPageFinished:"+url);
				// Any exception from the dialog call is logged, so it cannot escape the WebView
				// callback.
				try {
					dismissProgressDialog();
				} catch (Exception e) {
					LogUtil.showLog(TAG, "Exception:"+e);
				}
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				LogUtil.showLog(TAG, "webview:onPageStarted:"+url);
				try {
					showProgressDialog();
				} catch (Exception e) {
					LogUtil.showLog(TAG, "Exception:"+e);
				}
				super.onPageStarted(view, url, favicon);
			}

		});
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void handleMsg(Message msg) {

		// No message code is handled; every message falls through to default.
		switch (msg.what) {
		default:
			break;
		}
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		if (null != title) {
			mMyTitleView.setTitle(title);
		} else {
			mMyTitleView.setTitle(getResources().getString(R.string.app_name));
		}
		mMyTitleView.setLeftBtnListener(this);

		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.INVISIBLE);
	}

	@Override
	protected void setListeners() {

	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	/**
	 * Bridge exposed to page scripts under the name "android".
	 */
	public class JavaScript {

		@JavascriptInterface
		public void jumpToAppAndroid(final String id) {
			LogUtil.showPrint("jumpToAppAndroid");

			if ("0".equals(id)) {
				int type = getIntent().getIntExtra("type", 0);
				if (type == 0) {
					goodPaySucc();
				} else {
					servicePaySucc();
				}

			} else {
				finish();
			}
		}

	}

	@SuppressWarnings("unused")
	private void goodPaySucc() {
		String id2 = getIntent().getStringExtra("id");
		finish();
	}

	private void servicePaySucc() {
	}

}
