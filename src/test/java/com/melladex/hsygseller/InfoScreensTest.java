/*
 * Robolectric tests of informational screens: about, feedback, template details, the web-view
 * container with its JavaScript bridge, the notice page and the category page. start builds and
 * sets up an activity from an intent whose string extras are given as alternating keys and values.
 * text reads a TextView, and dialogUp tells whether a showing dialog belongs to the given
 * activity. The web test starts the service-fee screen before the bank-pay screen so the bridge
 * can be seen closing both.
 */
package com.melladex.hsygseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.melladex.hsygseller.activity.BaseWebViewActivity;
import com.melladex.hsygseller.activity.ClassifyActivity;
import com.melladex.hsygseller.activity.TemplateDetailsActivity;
import com.melladex.hsygseller.activity.account.AboutActivity;
import com.melladex.hsygseller.activity.account.AcountPayServiceActivity;
import com.melladex.hsygseller.activity.account.FeedbackActivity;
import com.melladex.hsygseller.activity.account.TWActivity;
import com.melladex.hsygseller.bankpay.BankPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class InfoScreensTest extends AppTestBase {
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static boolean dialogUp(Activity a) {
		// A dialog's context wraps its activity, so ownership is tested on the base context. The
		// cast assumes every shown dialog's context is a ContextWrapper.
		return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == a);
	}

	private static <T extends Activity> T start(Class<T> screen, String... extras) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
		// Extras are read in pairs: start(X, "url", u, "title", t) puts two extras. An odd count
		// fails at extras[k + 1].
		for (int k = 0; k < extras.length; k += 2) {
			i.putExtra(extras[k], extras[k + 1]);
		}
		return Robolectric.buildActivity(screen, i).setup().get();
	}

	@Test
	public void a16_aboutShowsVersionAndBothPhones() throws Exception {
		AboutActivity about = start(AboutActivity.class);
		// The version line is filled in after loading, so it is read once it is no longer empty.
		waitFor(() -> !text(about, R.id.tv_version).isEmpty());
		assertEquals("当前版本号：1.0", text(about, R.id.tv_version));
		assertEquals("4000-123-456", text(about, R.id.tv_service_phone));
		assertEquals("0371-6000-0000", text(about, R.id.tv_market_bussiness_phone));
		assertFalse(dialogUp(about));
	}

	@Test
	public void a16_aboutSaysSoWhenAPhoneParameterIsMissing() throws Exception {
		// Removing common parameter 12 leaves the about screen one phone short. It must show the
		// load-failure toast and still close its progress dialog.
		backend.list("common_params").remove(backend.find("common_params", "id", "12").getAsJsonObject());
		AboutActivity about = start(AboutActivity.class);
		waitFor(() -> "加载失败，系统维护中".equals(ShadowToast.getTextOfLatestToast()));
		settle();
		assertFalse(dialogUp(about));
	}

	@Test
	public void a17_feedbackRefusesEmptyTextAndSavesAndClosesOtherwise() throws Exception {
		loginAs("13800000001");
		FeedbackActivity f = start(FeedbackActivity.class);
		f.findViewById(R.id.btn_feedback).performClick();
		assertEquals("请填写意见或建议", ShadowToast.getTextOfLatestToast());
		// An empty text sends nothing, so no feedback row exists yet.
		assertEquals(0, backend.list("feedbacks").size());
		((EditText) f.findViewById(R.id.et_feedback)).setText("希望增加夜间模式");
		f.findViewById(R.id.btn_feedback).performClick();
		// The screen finishes only after a successful save; the saved row is then looked up by
		// user 1.
		waitFor(f::isFinishing);
		assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
		assertEquals("希望增加夜间模式", Backend.str(backend.find("feedbacks", "user_id", "1"), "content"));
	}

	@Test
	public void a18_templateDetailsShowTheTemplateHtml() {
		TemplateDetailsActivity t = start(TemplateDetailsActivity.class, "template", "<p>手工制作，当日新鲜</p>");
		assertEquals("图文详情", text(t, R.id.tv_title));
		String html = shadowOf((WebView) t.findViewById(R.id.wv_tuwen_details)).getLastLoadDataWithBaseURL().data;
		// The template is loaded with a base URL after a head element the screen prepends, so only
		// the two ends of the data are checked.
		assertTrue(html.startsWith("<head>") && html.endsWith("</head><p>手工制作，当日新鲜</p>"));
	}

	@Test
	public void a19_webContainerLoadsHandsOffLinksShowsProgressAndAnswersItsBridge() throws Exception {
		loginAs("13800000001");
		AcountPayServiceActivity fee = start(AcountPayServiceActivity.class);
		BankPayActivity bank = start(BankPayActivity.class, "order_code", "15", "sum", "300");
		WebView web = bank.webview_;
		// Only the prefix of the pay URL is compared, which covers the host, the action and the
		// start of the order number.
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://m.shop.example/shop/phone/wangYin_paySign.action?orderNumber=150a"));
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertEquals(WebSettings.LOAD_NO_CACHE, web.getSettings().getCacheMode());

		WebViewClient client = shadowOf(web).getWebViewClient();
		// tel, mailto and geo links are not loaded in the page. Each one is handed on as an
		// ACTION_VIEW intent carrying the same data string.
		for (String link : new String[] { "tel:4000123456", "mailto:a@shop.example", "geo:34.7,113.6" }) {
			client.shouldOverrideUrlLoading(web, link);
			Intent sent = shadowOf(bank).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, sent.getAction());
			assertEquals(link, sent.getDataString());
		}
		BaseWebViewActivity.JavaScript bridge = (BaseWebViewActivity.JavaScript) shadowOf(web).getJavascriptInterface("android");
		// While the last started page is on another host, the bridge's type 28 message closes
		// neither screen.
		client.onPageStarted(web, "https://other.example/shop/phone/paid", null);
		bridge.appsend("{\"type\":\"28\"}");
		settle();
		assertFalse(bank.isFinishing() || fee.isFinishing());
		// A link on the shop host is loaded in the same web view instead of being handed on.
		client.shouldOverrideUrlLoading(web, "https://m.shop.example/shop/next");
		assertEquals("https://m.shop.example/shop/next", shadowOf(web).getLastLoadedUrl());
		client.onPageStarted(web, "https://m.shop.example/shop/next", null);
		// The progress dialog is up between onPageStarted and onPageFinished.
		assertTrue(dialogUp(bank));
		client.onPageFinished(web, "https://m.shop.example/shop/next");
		assertFalse(dialogUp(bank));

		// Now that a shop-host page has started, the same message finishes both the bank-pay
		// screen and the earlier service-fee screen.
		bridge.appsend("{\"type\":\"28\"}");
		settle();
		assertTrue(bank.isFinishing());
		assertTrue(fee.isFinishing());
	}

	@Test
	public void a20_a21_pagesNothingStartsRunWhenStartedByIntent() {
		TWActivity tw = start(TWActivity.class, "url", "http://shop.example/hsyg/notice.html", "title", "平台公告");
		assertEquals("平台公告", text(tw, R.id.tv_title));
		WebView web = tw.findViewById(R.id.webview);
		assertEquals("http://shop.example/hsyg/notice.html", shadowOf(web).getLastLoadedUrl());
		((TWActivity.JavaScript) shadowOf(web).getJavascriptInterface("android")).jumpToAppAndroid("0");
		assertTrue(tw.isFinishing());

		ClassifyActivity c = start(ClassifyActivity.class);
		assertEquals("分类", text(c, R.id.tv_title));
		// The left title button closes the category screen.
		c.findViewById(R.id.ib_title_left).performClick();
		assertTrue(c.isFinishing());
	}
}
