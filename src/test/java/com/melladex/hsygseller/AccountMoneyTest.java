/*
 * Drives the account and money screens under Robolectric after logging in a seed merchant by phone
 * number. Each test clicks through activities, then checks both the text on screen and the records
 * held by the backend. pickCard and chooseBank act out a start-for-result round trip: they start
 * the child activity from the recorded intent, click a row, and feed the child's result back to
 * the caller. Failed network requests come from pointing the http.proxyPort property at a port
 * that does not answer, or at a server that replies with no body.
 */
package com.melladex.hsygseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melladex.hsygseller.activity.account.AboutActivity;
import com.melladex.hsygseller.activity.account.AccountBindCardsActivity;
import com.melladex.hsygseller.activity.account.AccountNewBindCardActivity;
import com.melladex.hsygseller.activity.account.AccountWithdrawActivity;
import com.melladex.hsygseller.activity.account.AcountActivity;
import com.melladex.hsygseller.activity.account.AcountBalanceActivity;
import com.melladex.hsygseller.activity.account.AcountPayDepositActivity;
import com.melladex.hsygseller.activity.account.AcountPayServiceActivity;
import com.melladex.hsygseller.activity.account.BankListActivity;
import com.melladex.hsygseller.activity.account.BindBankCardActivity;
import com.melladex.hsygseller.activity.account.FeedbackActivity;
import com.melladex.hsygseller.activity.account.LoginActivity;
import com.melladex.hsygseller.alipay.wx.WeiXinPayActivity;
import com.melladex.hsygseller.bankpay.BankPayActivity;
import com.melladex.hsygseller.bean.BankCardBean;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

public class AccountMoneyTest extends AppTestBase {

	private static <T extends Activity> T start(Class<T> cls) {
		return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
	}

	private static <T extends Activity> T start(Class<T> cls, Intent intent) {
		// setup runs the activity through create, start and resume, so its first requests are
		// already sent when this returns.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	private static ListAdapter rows(ListView list) {
		ListAdapter a = list.getAdapter();
		// XListView adds a header and a footer, which wraps the adapter in a
		// HeaderViewListAdapter. Unwrapping it counts only data rows.
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	private static boolean dialogUp() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Only the most recent dialog is checked.
		return d != null && d.isShowing();
	}

	private String field(String list, String id, String name) {
		// Reads one string field of the backend record whose id matches, for checks on what the
		// server stored.
		return backend.find(list, "id", id).get(name).getAsString();
	}

	/** Opens the card list from the withdraw screen, taps the card at the row and hands the result back. */
	private BindBankCardActivity pickCard(AccountWithdrawActivity w, int row) throws Exception {
		w.findViewById(R.id.rl_bank_card_choose).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(w).getNextStartedActivityForResult();
		// 555 is the request code the withdraw screen uses for picking a card.
		assertEquals(555, pick.requestCode);
		BindBankCardActivity b = start(BindBankCardActivity.class, pick.intent);
		ListView list = b.findViewById(R.id.xListView);
		// The rows arrive asynchronously, and settle lets the list lay them out so that getChildAt
		// finds them.
		waitFor(() -> rows(list).getCount() > row);
		settle();
		// getChildAt counts the header view too, so the row index is shifted by the number of
		// headers.
		list.getChildAt(list.getHeaderViewsCount() + row).performClick();
		assertTrue(b.isFinishing());
		// Hands the picker's result code and intent back to the withdraw screen, as the system
		// would when the picker finishes.
		shadowOf(w).receiveResult(pick.intent, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
		return b;
	}

	/** Opens the bank list from the new-card form and taps the bank at the position. */
	private void chooseBank(AccountNewBindCardActivity form, int position) throws Exception {
		form.findViewById(R.id.lay_bank_choose).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
		// 109 is the request code of the bank picker. The bank list has no header, so the position
		// passes straight to performItemClick.
		assertEquals(109, pick.requestCode);
		BankListActivity banks = start(BankListActivity.class, pick.intent);
		ListView lv = banks.findViewById(R.id.lv_name);
		waitFor(() -> lv.getAdapter() != null);
		lv.performItemClick(null, position, position);
		assertTrue(banks.isFinishing());
		shadowOf(form).receiveResult(pick.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
	}

	/**
	 * The shop logo loads asynchronously, so the test waits for a drawable. The balance entry
	 * forwards balance and frozen money as strings. The three other entries are clicked in turn,
	 * and each must start the screen at the same index in the array.
	 */
	@Test
	public void profileTabShowsTheShopAndOpensItsScreens() throws Exception {
		loginAs("13800000001");
		AcountActivity a = start(AcountActivity.class);
		ImageView logo = a.findViewById(R.id.iv_account_img);
		waitFor(() -> logo.getDrawable() != null);
		assertNotNull(logo.getDrawable());
		assertEquals("便民超市", text(a, R.id.tv_account_name));
		assertEquals("账号：13800000001", text(a, R.id.tv_account_zhanghao));
		assertEquals("￥1200.00", text(a, R.id.tv_balance));
		a.findViewById(R.id.rl_balance).performClick();
		Intent balance = shadowOf(a).getNextStartedActivity();
		assertEquals(AcountBalanceActivity.class.getName(), balance.getComponent().getClassName());
		assertEquals("1200.00", balance.getStringExtra("balance"));
		assertEquals("100.00", balance.getStringExtra("frozen_money"));
		int[] entries = { R.id.rl_withdraw, R.id.rl_suggest, R.id.rl_guanyu };
		Class<?>[] screens = { AccountWithdrawActivity.class, FeedbackActivity.class, AboutActivity.class };
		for (int i = 0; i < entries.length; i++) {
			a.findViewById(entries[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
	}

	/**
	 * The first page holds 10 detail rows, and a second page adds 2. The footer view comes from
	 * the last adapter position, which is XListView's footer.
	 */
	@Test
	public void balanceScreenShowsTheBalanceAndPagesTheDetails() throws Exception {
		loginAs("13800000003");
		Intent i = new Intent(RuntimeEnvironment.getApplication(), AcountBalanceActivity.class)
				.putExtra("balance", "2000.00").putExtra("frozen_money", "0");
		ActivityController<AcountBalanceActivity> c = Robolectric.buildActivity(AcountBalanceActivity.class, i).setup();
		AcountBalanceActivity a = c.get();
		ListView list = a.findViewById(R.id.xlv_balance_detail);
		waitFor(() -> rows(list).getCount() == 10);
		assertEquals("￥2000.00", text(a, R.id.tv_balance));
		View newest = rows(list).getView(0, null, list);
		assertEquals("提现到账", ((TextView) newest.findViewById(R.id.tv_remark)).getText().toString());
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		// a failed page 2 is asked for again by the next load-more
		System.setProperty("http.proxyPort", "1");
		footer.findViewById(R.id.xlistview_footer_hint).performClick();
		settle();
		System.setProperty("http.proxyPort", String.valueOf(backend.port()));
		footer.findViewById(R.id.xlistview_footer_hint).performClick();
		waitFor(() -> rows(list).getCount() == 12);
		assertEquals(12, rows(list).getCount());
		// With no further page, the footer hint is hidden, which setPullLoadEnable(false) does by
		// setting it to GONE.
		assertEquals(View.GONE, footer.findViewById(R.id.xlistview_footer_hint).getVisibility());
		// A lifecycle round trip reloads from page 1. The count is checked again after settle, to
		// show that the 2 extra rows are not appended a second time.
		c.pause().stop().restart().start().resume();
		waitFor(() -> rows(list).getCount() == 10);
		settle();
		assertEquals(10, rows(list).getCount());
	}

	/**
	 * Withdrawing 200 from a balance of 1200 with 100 frozen leaves 1000 in the balance and 300
	 * frozen, and writes one withdrawal of 200.00. The card picker returns result code 666.
	 */
	@Test
	public void withdrawMovesTheAmountFromBalanceToFrozen() throws Exception {
		loginAs("13800000001");
		AccountWithdrawActivity w = start(AccountWithdrawActivity.class);
		assertEquals(666, shadowOf(pickCard(w, 0)).getResultCode());
		assertEquals("6222020200001234567", text(w, R.id.tv_bank_card_choose));
		type(w, R.id.et_withdraw_money, "200");
		w.findViewById(R.id.btn_ensure).performClick();
		waitFor(w::isFinishing);
		assertEquals("提现申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
		assertEquals("1000.00", field("good_shops", "101", "balance"));
		assertEquals("300.00", field("good_shops", "101", "frozen_money"));
		assertEquals(1, backend.where("withdrawals", r -> "200.00".equals(r.get("money").getAsString())).size());
	}

	/**
	 * Checks run in this order: an empty amount, a missing card, an amount that cannot be parsed
	 * ("."), and then an amount over the 1200 balance loaded at login. The over-balance case is
	 * refused without opening a progress dialog.
	 */
	@Test
	public void withdrawChecksTheFormAndTheStoredBalance() throws Exception {
		loginAs("13800000001");
		AccountWithdrawActivity w = start(AccountWithdrawActivity.class);
		w.findViewById(R.id.btn_ensure).performClick();
		assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
		type(w, R.id.et_withdraw_money, "100");
		w.findViewById(R.id.btn_ensure).performClick();
		assertEquals("请选择提现银行卡", ShadowToast.getTextOfLatestToast());
		pickCard(w, 0);
		type(w, R.id.et_withdraw_money, ".");
		w.findViewById(R.id.btn_ensure).performClick();
		assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
		type(w, R.id.et_withdraw_money, "1200.01");
		w.findViewById(R.id.btn_ensure).performClick();
		assertEquals("您的提现金额大于您的账户余额！", ShadowToast.getTextOfLatestToast());
		assertFalse(dialogUp());
		// the stored balance fell since login: the server refuses and the form stays usable
		backend.find("good_shops", "id", "101").addProperty("balance", "50.00");
		type(w, R.id.et_withdraw_money, "100");
		w.findViewById(R.id.btn_ensure).performClick();
		waitFor(() -> !dialogUp());
		assertFalse(dialogUp());
		assertFalse(w.isFinishing());
		assertEquals("50.00", field("good_shops", "101", "balance"));
		assertEquals(3, backend.list("withdrawals").size());
	}

	/**
	 * Changes only the locally stored user. With a null type the screen closes at once; with type
	 * "1" and status "2" it also closes, showing a toast.
	 */
	@Test
	public void withdrawClosesForMerchantsWhoCannotWithdraw() throws Exception {
		LoginActivity login = loginAs("13800000001");
		UserBean u = UserDBUtils.getDbUserData();
		u.setType(null);
		new UserDBUtils(login).userCreateUpdate(true, u, true);
		assertTrue(start(AccountWithdrawActivity.class).isFinishing());
		u.setType("1");
		u.setStatus("2");
		new UserDBUtils(login).userCreateUpdate(true, u, true);
		assertTrue(start(AccountWithdrawActivity.class).isFinishing());
		assertEquals("您还还不是正式的商家", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Ten copies of card 1 are added with distinct numbers. This makes the first page a full 10
	 * and the second page 1 more.
	 */
	@Test
	public void newCardIsSavedAndListed() throws Exception {
		loginAs("13800000001");
		for (int n = 0; n < 10; n++) {
			JsonObject card = backend.find("bank_cards", "id", "1").deepCopy();
			card.addProperty("card_id", "62220202000000000" + n);
			backend.insert("bank_cards", card);
		}
		ActivityController<BindBankCardActivity> cards = Robolectric.buildActivity(BindBankCardActivity.class).setup();
		ListView list = cards.get().findViewById(R.id.xListView);
		waitFor(() -> rows(list).getCount() == 10);
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		footer.findViewById(R.id.xlistview_footer_hint).performClick();
		waitFor(() -> rows(list).getCount() == 11);
		cards.get().findViewById(R.id.btn_newBankCard).performClick();
		Intent next = shadowOf(cards.get()).getNextStartedActivity();
		// The card list is paused and stopped while the form is on top, so that restarting it
		// later runs its reload on resume.
		cards.pause().stop();
		AccountNewBindCardActivity form = start(AccountNewBindCardActivity.class, next);
		chooseBank(form, 5);
		type(form, R.id.et_opening_bank, "郑州农业路支行");
		type(form, R.id.et_bank_name, "王便民");
		type(form, R.id.et_bank_phone, "13800000001");
		type(form, R.id.et_bank_cardcode, "6225880100009999999");
		form.findViewById(R.id.btn_ensure).performClick();
		waitFor(form::isFinishing);
		assertEquals("银行卡绑定成功", ShadowToast.getTextOfLatestToast());
		// After the reload, the first page is 10 again, and one load-more brings 12 rows. The new
		// card is the last one.
		cards.restart().start().resume();
		waitFor(() -> rows(list).getCount() == 10);
		settle();
		assertEquals(10, rows(list).getCount());
		// The footer view taken earlier is still usable, because XListView keeps a single footer
		// instance.
		footer.findViewById(R.id.xlistview_footer_hint).performClick();
		waitFor(() -> rows(list).getCount() == 12);
		assertEquals("招商银行", ((BankCardBean) rows(list).getItem(11)).getBank_name());
	}

	/**
	 * Each click checks the next empty or malformed field in the order the form validates. The
	 * last step submits a card number that is already bound: the server refuses it, the form stays
	 * open, and the backend still holds 4 cards.
	 */
	@Test
	public void newCardFormChecksEachFieldAndRefusesADuplicate() throws Exception {
		loginAs("13800000001");
		AccountNewBindCardActivity form = start(AccountNewBindCardActivity.class);
		View ensure = form.findViewById(R.id.btn_ensure);
		ensure.performClick();
		assertEquals("请选择开户银行", ShadowToast.getTextOfLatestToast());
		chooseBank(form, 0);
		ensure.performClick();
		assertEquals("请输入开户行", ShadowToast.getTextOfLatestToast());
		type(form, R.id.et_opening_bank, "郑州金水路支行");
		ensure.performClick();
		assertEquals("请输入户主姓名", ShadowToast.getTextOfLatestToast());
		type(form, R.id.et_bank_name, "王便民");
		ensure.performClick();
		assertEquals("请输入户主手机号", ShadowToast.getTextOfLatestToast());
		type(form, R.id.et_bank_phone, "2380000000");
		ensure.performClick();
		assertEquals("请输入正确的户主手机号", ShadowToast.getTextOfLatestToast());
		type(form, R.id.et_bank_phone, "13800000001");
		ensure.performClick();
		assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
		type(form, R.id.et_bank_cardcode, "6222020200001234567");
		ensure.performClick();
		waitFor(() -> !dialogUp());
		assertEquals("该银行卡已绑定", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
		assertFalse(dialogUp());
		assertEquals(4, backend.list("bank_cards").size());
	}

	/**
	 * Paying the 1000 deposit from a balance of 1200 leaves 200 and sets margin to "1" on the
	 * server. The test waits for the local user to pick this up. After that, reopening the pay
	 * screen closes it at once with a toast.
	 */
	@Test
	public void depositPaidFromTheBalance() throws Exception {
		loginAs("13800000001");
		AcountPayDepositActivity a = start(AcountPayDepositActivity.class);
		waitFor(() -> "1000/元".equals(text(a, R.id.tv_money_deposit)));
		assertEquals("1000/元", text(a, R.id.tv_money_deposit));
		a.findViewById(R.id.rl_zhanghuyue).performClick();
		a.findViewById(R.id.btn_pay).performClick();
		waitFor(a::isFinishing);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals("200.00", field("good_shops", "101", "balance"));
		assertEquals("1", field("users", "1", "margin"));
		waitFor(() -> "1".equals(UserDBUtils.getDbUserData().getMargin()));
		assertTrue(start(AcountPayDepositActivity.class).isFinishing());
		assertEquals("您已经交过保证金了!", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Merchant 2 pays a 300 service fee from its food-shop balance of 800, which leaves 500, and
	 * service_charge becomes "1".
	 */
	@Test
	public void serviceFeePaidFromTheBalance() throws Exception {
		loginAs("13800000002");
		AcountPayServiceActivity a = start(AcountPayServiceActivity.class);
		waitFor(() -> "300/元".equals(text(a, R.id.tv_money_deposit)));
		assertEquals("服务费", text(a, R.id.tv_type_name));
		a.findViewById(R.id.rl_zhanghuyue).performClick();
		a.findViewById(R.id.btn_pay).performClick();
		waitFor(a::isFinishing);
		assertEquals("500.00", field("food_shops", "201", "balance"));
		assertEquals("1", field("users", "2", "service_charge"));
	}

	/**
	 * A balance of 800 cannot cover the 1000 deposit. The refusal closes the dialog, keeps the
	 * screen open and leaves the pay button clickable again. Neither the balance nor the margin
	 * changes.
	 */
	@Test
	public void balanceTooLowForTheDepositIsRefused() throws Exception {
		loginAs("13800000002");
		AcountPayDepositActivity a = start(AcountPayDepositActivity.class);
		waitFor(() -> "1000/元".equals(text(a, R.id.tv_money_deposit)));
		a.findViewById(R.id.rl_zhanghuyue).performClick();
		a.findViewById(R.id.btn_pay).performClick();
		waitFor(() -> !dialogUp());
		assertEquals("账户余额不足，请选择其他支付方式", ShadowToast.getTextOfLatestToast());
		assertFalse(dialogUp());
		assertFalse(a.isFinishing());
		assertTrue(a.findViewById(R.id.btn_pay).isClickable());
		assertEquals("800.00", field("food_shops", "201", "balance"));
		assertEquals("0", field("users", "2", "margin"));
	}

	@Test
	public void alipayAndWeChatLeaveTheDepositUnpaid() throws Exception {
		loginAs("13800000001");
		// The deposit amount comes from common_params record 14, so changing it here changes the
		// amount shown.
		backend.find("common_params", "id", "14").addProperty("content", "19.99");
		AcountPayDepositActivity a = start(AcountPayDepositActivity.class);
		waitFor(() -> "19.99/元".equals(text(a, R.id.tv_money_deposit)));
		// The default payment choice is refused with a toast before any screen starts.
		a.findViewById(R.id.btn_pay).performClick();
		assertEquals("支付宝支付暂不可用，保证金缴纳未支付", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.rl_weixin).performClick();
		a.findViewById(R.id.btn_pay).performClick();
		WeiXinPayActivity wx = start(WeiXinPayActivity.class, shadowOf(a).getNextStartedActivity());
		// The amount 19.99 appears as 1999, which is the value multiplied by 100.
		assertTrue(text(wx, R.id.tv_pay_info).startsWith("保证金缴纳:1999\n"));
		assertTrue(text(wx, R.id.tv_pay_info).endsWith("本次未付款"));
		wx.findViewById(R.id.btn_back).performClick();
		assertTrue(wx.isFinishing());
		settle();
		assertFalse(a.isFinishing());
		assertEquals("0", field("users", "1", "margin"));
		assertEquals("1200.00", field("good_shops", "101", "balance"));
	}

	/**
	 * The bank page must load a URL that carries the order number and a trade amount of 1000.
	 * Going back from it, and then destroying it, finishes the pay screen while the margin stays
	 * unpaid.
	 */
	@Test
	public void bankPageOpensTheSignedUrlAndLeavingClosesThePayScreen() throws Exception {
		loginAs("13800000001");
		AcountPayDepositActivity a = start(AcountPayDepositActivity.class);
		waitFor(() -> "1000/元".equals(text(a, R.id.tv_money_deposit)));
		a.findViewById(R.id.rl_bankpay).performClick();
		a.findViewById(R.id.btn_pay).performClick();
		ActivityController<BankPayActivity> bank = Robolectric.buildActivity(BankPayActivity.class,
				shadowOf(a).getNextStartedActivity()).setup();
		String url = shadowOf(bank.get().webview_).getLastLoadedUrl();
		assertTrue(url, url.matches("https://m\\.shop\\.example/shop/phone/wangYin_paySign\\.action\\?orderNumber=15a\\d+&tradeAmount=1000"));
		bank.get().findViewById(R.id.iv_back).performClick();
		assertTrue(bank.get().isFinishing());
		bank.pause().stop().destroy();
		settle();
		assertTrue(a.isFinishing());
		assertEquals("0", field("users", "1", "margin"));
	}

	@Test
	public void boundCardsScreenListsTheCards() throws Exception {
		loginAs("13800000003");
		AccountBindCardsActivity a = start(AccountBindCardsActivity.class);
		ListView list = a.findViewById(R.id.xlistview);
		// Merchant 3 has two bound cards, listed in this order.
		waitFor(() -> rows(list).getCount() == 2);
		assertEquals("6225880100003456789", ((BankCardBean) rows(list).getItem(0)).getCard_id());
		assertEquals("6228480400004567890", ((BankCardBean) rows(list).getItem(1)).getCard_id());
	}

	/**
	 * The local HttpServer answers every path with status 200, and a length of -1 means no body is
	 * sent. With the proxy port aimed at it, the parameter request and the payment request both
	 * get empty replies.
	 */
	@Test
	public void emptyRepliesToParameterAndPaymentShowTheNetworkText() throws Exception {
		loginAs("13800000001");
		HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		empty.createContext("/", ex -> {
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		empty.start();
		System.setProperty("http.proxyPort", String.valueOf(empty.getAddress().getPort()));
		try {
			AcountPayDepositActivity a = start(AcountPayDepositActivity.class);
			waitFor(() -> a.findViewById(R.id.ll_total).getVisibility() == View.GONE);
			assertEquals("暂无数据，请检查网络或稍候再试", ShadowToast.getTextOfLatestToast());
			// Without the deposit parameters, the total is hidden and the pay button is disabled.
			// A click forced on it still must not leave a dialog open or close the screen.
			assertFalse(a.findViewById(R.id.btn_pay).isEnabled());
			a.findViewById(R.id.rl_zhanghuyue).performClick();
			a.findViewById(R.id.btn_pay).performClick();
			waitFor(() -> !dialogUp());
			assertFalse(dialogUp());
			assertTrue(a.findViewById(R.id.btn_pay).isClickable());
			assertFalse(a.isFinishing());
		} finally {
			// Stops the server even when an assertion fails, so the port is released.
			empty.stop(0);
		}
	}
}
