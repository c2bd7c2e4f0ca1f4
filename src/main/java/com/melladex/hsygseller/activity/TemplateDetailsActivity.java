/*
 * Shows an HTML fragment passed in the intent under "template" in a WebView, under a title bar
 * whose left button closes the screen. findViews prepends a fixed head to the fragment and loads
 * the result straight from the string.
 */
package com.melladex.hsygseller.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.widget.MyTitleView;

/**
 * 图文详情
 */
public class TemplateDetailsActivity extends BaseWebViewActivity implements MyTitleView.LeftBtnListener {

	private MyTitleView mMyTitleView;
	private WebView wv_tuwen_details;
	private String template;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_js_fenlei_goods);

		template = getIntent().getStringExtra("template");
		
		findViews();
		setListeners();
	}

	@Override
	protected void handleMsg(Message msg) {

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("图文详情");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);

		wv_tuwen_details = (WebView) findViewById(R.id.wv_tuwen_details);

		// The viewport meta pins the scale at 1.0 and turns off user zoom. The style makes every
		// image a full-width block with a 10px vertical margin, so wide images fit the screen.
		String head = "<head>" + "<meta name='viewport' content='width=device-width,"
				+ "initial-scale=1.0, minimum-scale=1.0, "
				+ "maximum-scale=1.0, user-scalable=no'/>"
				+ "<meta http-equiv='content-type' content='text/html; charset=UTF-8'>"
				+ "<meta charset='utf-8'>"
				+ "<meta name='apple-mobile-web-app-capable' content='yes'>"
				+ "<meta name='apple-touch-fullscreen' content='yes'>"
				+ "<meta name='apple-mobile-web-app-status-bar-style' content='black'>"
				 + "<meta name='format-detection' content='telephone=no'>" + "<meta name='format-detection' content='address=no'>"
				+ "<style type='text/css'>img{display: block;" + "margin: 10px 0;data-height:435; width: 100%;" + 
				"}</style>" + "</head>";

		// Setting a WebViewClient keeps link clicks inside this WebView instead of handing them to
		// a browser.
		wv_tuwen_details.setWebViewClient(new WebViewClient());

		// The page is loaded from the string with no base URL; if the extra is missing, template
		// is null and concatenation turns it into the text null.
		wv_tuwen_details.loadDataWithBaseURL(null , head + template, "text/html", "utf-8", null);
	}

	@Override
	protected void setListeners() {

	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

}
