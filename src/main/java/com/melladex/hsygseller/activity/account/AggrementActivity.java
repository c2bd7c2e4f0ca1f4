/*
 * Shows an agreement text fetched from the server. onCreate binds the title bar and the WebView
 * and then requests common parameter "7". handleMsg renders the returned content as HTML under
 * code 10044, or shows the error text under 10045.
 */
package com.melladex.hsygseller.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.api.CommonApi;
import com.melladex.hsygseller.bean.CommonParameterBean;
import com.melladex.hsygseller.widget.MyTitleView;

public class AggrementActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener {
	private WebView webview;
	private String html;

	private MyTitleView mMyTitleView;

	private Context mContext;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_webview);
		mContext = this;
		findViews();
		setListeners();
		getData();
	}

	private void getData() {
		// Sent once per onCreate; the reply is handled in handleMsg under 10044 or 10045.
		CommonApi.getCommonParams(handler, mContext, "7", URLS.GET_COMMON_PARAMENT);
	}
	
	@Override
	public void onLeftBtnClick() {
		finish();
	}
	
	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case 10044:
			dismissProgressDialog();
			CommonParameterBean parameterBean = (CommonParameterBean) msg.obj;
			// The content is treated as an HTML fragment; if it is null, nothing is rendered.
			html = parameterBean.getContent();
			// 显示协议内容
			if (html != null) {
				webview.getSettings().setJavaScriptEnabled(true);
				webview.getSettings().setBuiltInZoomControls(true);
				// Prepended so the fragment renders at device width with zoom locked at 1.0, and
				// every img becomes a full-width block with 10px vertical margins.
				String head = "<head>" +
						"<meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/>" +
						"<meta http-equiv='content-type' content='text/html; charset=UTF-8'>" +
						"<meta charset='utf-8'>" +
						"<meta name='apple-mobile-web-app-capable' content='yes'>" +
						"<meta name='apple-touch-fullscreen' content='yes'>" +
						"<meta name='apple-mobile-web-app-status-bar-style' content='black'>" +
						"<meta name='format-detection' content='telephone=no'>" +
						"<meta name='format-detection' content='address=no'>" +
						"<style type='text/css'>img{display: block;margin: 10px 0;data-height:435; width: 100%;}" +
						"</style>" +
						"</head>" ;
				
				// Setting a plain WebViewClient keeps link taps loading inside this WebView
				// instead of handing the URL to another app.
				webview.setWebViewClient(new WebViewClient());
				// With a null base URL, relative links and image paths in the content have no base
				// to resolve against.
				webview.loadDataWithBaseURL(null, head+html, "text/html", "utf-8", null);
			} else {
				showToastMsg("");
			}
			break;
		case 10045:
			dismissProgressDialog();
			String message = msg.obj.toString();
			showToastMsg(message);
			break;
		}
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) this.findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("注册协议");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		webview = (WebView) findViewById(R.id.webview_xieyi);
	}

	@Override
	protected void setListeners() {
	}


}
