/*
 * Hosts one WebView for pages that can talk back to native payment screens. onCreate builds and
 * configures the WebView, and setUrl records the start address and loads it. setUrl needs webview_
 * to sit inside a LinearLayout already. The WebViewClient hands a few URI schemes to other apps
 * and keeps every other link inside the WebView. On each page start it recomputes ownPage and
 * shows a progress dialog, which closes when the page finishes. The bridge object, exposed to page
 * script as "android", forwards a type "28" message to the payment screens' static handlers only
 * while ownPage holds.
 */
package com.melladex.hsygseller.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.activity.account.AcountPayDepositActivity;
import com.melladex.hsygseller.activity.account.AcountPayServiceActivity;
import com.melladex.hsygseller.bankpay.BankPayActivity;
import com.melladex.hsygseller.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseWebViewActivity extends BaseActivity {
	private final String TAG = "BaseWebViewActivity";
	public WebView webview_;
	private String url;
	private Context context;
	/** Whether the page on show comes from the scheme, host and port that setUrl loaded. */
	private volatile boolean ownPage;

	@Override
	protected void findViews() {

	}

	@Override
	protected void setListeners() {

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context must be set before initWebView, which builds the WebView from it; dial also
		// builds its dialog from it.
		context = this;
		initWebView();

	}


	@Override
	protected void handleMsg(Message msg) {

	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		// The address is stored before loading so that onPageStarted compares the new page against
		// this value, not the previous one.
		this.url = url;
		LogUtil.showPrint("url===========" + url);
		webview_.loadUrl(url);
		// The cast assumes a LinearLayout parent; if the WebView has not been added to a layout
		// yet, getLayoutParams returns null and the next line throws.
		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) webview_
				.getLayoutParams();
		param.width = LinearLayout.LayoutParams.MATCH_PARENT;
		param.height = LinearLayout.LayoutParams.MATCH_PARENT;
		webview_.setLayoutParams(param);
	}


	//加载webview
	public void initWebView() {
		webview_ = new WebView(context);
		WebSettings settings = webview_.getSettings();
		settings.setJavaScriptEnabled(true);

		webview_.getSettings().setJavaScriptEnabled(true);
		webview_.getSettings().setSupportZoom(true);
		webview_.getSettings().setBuiltInZoomControls(false);
		webview_.getSettings().setUseWideViewPort(true);
		webview_.getSettings().setLoadWithOverviewMode(true);
		webview_.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webview_.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 清缓存

		webview_.requestFocus();
		// Every page the WebView shows can call the bridge methods, so appsend checks ownPage
		// itself instead of relying on which page is loaded.
		webview_.addJavascriptInterface(new JavaScript(), "android");
		webview_.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
										String contentDisposition, String mimetype, long contentLength) {
				// Downloads are not saved by the WebView; the URL goes to whichever app handles
				// ACTION_VIEW for it.
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		webview_.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				LogUtil.showPrint("url----:" + url);
				// These schemes leave the WebView as intents; if no app can handle one, the
				// failure is only logged and the page stays as it is.
				if (url.startsWith("mailto:") || url.startsWith("geo:")
						|| url.startsWith("tel:") || url.startsWith("tmast:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(url));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						LogUtil.showLog(TAG, "Exception:" + e);
					}
				} else {
					// Every other link loads in this same WebView, and returning true tells
					// WebView that the app has handled the navigation.
					view.loadUrl(url);
				}
				return true;
			}

			// 网页加载完成
			@Override
			public void onPageFinished(WebView view, String url) {
				LogUtil.showLog(TAG, "webview:onPageFinished:" + url);
				try {
					dismissProgressDialog();
				} catch (Exception e) {
					LogUtil.showLog(TAG, "Exception:" + e);
				}
				super.onPageFinished(view, url);
			}

			// 网页开始加载
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				LogUtil.showLog(TAG, "webview:onPageStarted:" + url);
				// String.valueOf turns a null start address into "null", which parses with no
				// host, so ownPage stays false until setUrl has run.
				Uri page = Uri.parse(url), own = Uri.parse(String.valueOf(getUrl()));
				// The host, scheme and port must all match. For example, the same host over http
				// against https gives false, and so does a port written in one address but left
				// out of the other, because getPort returns -1 when no port is given.
				ownPage = own.getHost() != null && own.getHost().equals(page.getHost())
						&& String.valueOf(own.getScheme()).equals(page.getScheme()) && own.getPort() == page.getPort();
				try {
					// Subclasses can override isShowProgress to suppress the dialog; this class
					// always returns true.
					if (isShowProgress()) {
						showProgressDialog();
					}
				} catch (Exception e) {
					LogUtil.showLog(TAG, "Exception:" + e);
				}
				super.onPageStarted(view, url, favicon);
			}
		});

	}

	public class JavaScript {
		@JavascriptInterface()
		public void appsend(String type_) {
			LogUtil.showPrint("<----------appsend---------->" + type_);
			String type = null;
			String subtype = null;
			String itemid = null;
			String name = null;
			try {
				JSONObject object = new JSONObject(type_);
				if (object.has("type")) {
					type = object.get("type").toString();
				}
				if (object.has("subtype")) {
					subtype = object.get("subtype").toString();
				}
				if (object.has("itemid")) {
					itemid = object.get("itemid").toString();
				}
				if (object.has("name")) {
					name = object.get("name").toString();
				}
				System.out.println("--type-->" + type + ",---subtype--->"
						+ subtype + ",---item_id--->" + itemid
						+ ",----name--->" + name);
				// Only a page of the app's own site may report a finished payment.
				if ("28".equals(type) && ownPage) {
					// Each payment screen is notified only while its static handler is non-null.
					// The message codes and arg1 values are whatever those screens' handlers
					// expect.
					if (AcountPayServiceActivity.handler_ != null) {
						Message m = AcountPayServiceActivity.handler_.obtainMessage(7186);
						m.arg1 = 369;
						m.sendToTarget();
					}
					if (AcountPayDepositActivity.handler_ != null) {
						Message m = AcountPayDepositActivity.handler_.obtainMessage(7185);
						m.arg1 = 369;
						m.sendToTarget();
					}
					if (BankPayActivity.handler_ != null) {
						Message m = BankPayActivity.handler_.obtainMessage(7184);
						m.arg1 = 123;
						m.sendToTarget();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/** 拨打电话 */
	public void dial(final String phone) {
		// show() comes first so that the dialog's window exists and the custom layout replaces its
		// default content.
		final AlertDialog dlg = new AlertDialog.Builder(context).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_check_kaitong);

		TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
		TextView tv_content = (TextView) window.findViewById(R.id.tv_content);

		tv_content.setGravity(Gravity.CENTER_HORIZONTAL);
		tv_title.setText("提示");
		tv_title.setTextColor(Color.BLACK);
		tv_content.setText("确认拨打电话？");
		Button left = (Button) window.findViewById(R.id.btn_left);
		Button right = (Button) window.findViewById(R.id.btn_right);
		View layright = window.findViewById(R.id.lay_right);
		layright.setVisibility(View.VISIBLE);
		left.setTextColor(Color.BLUE);
		left.setText("确定");
		right.setVisibility(View.VISIBLE);
		left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_DIAL only opens the dialer with the number filled in. A null phone gives
				// a bare "tel:" URI, which opens the dialer with no number.
				Intent intent = new Intent(Intent.ACTION_DIAL,
						Uri.parse("tel:" + (phone != null ? phone : "")));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				dlg.dismiss();
			}
		});
		right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});
	}

	public boolean isShowProgress() {
		return true;
	}

}
