/*
 * Robolectric tests of merchant registration and the screens it relies on. StreetGeocoder replaces
 * the platform geocoder, and the helpers act as a user would. photo drives the camera popup and
 * returns a generated PNG; locate grants location, sets a last-known GPS position and taps the
 * locate row. pick walks a chain of list screens, tapping one named row on each, and back brings a
 * form to the front again so it shows what the pickers stored. goodsFormFilled and
 * takeoutFormFilled fill whole forms with these helpers, and the tests then submit and read the
 * rows written to the shared backend.
 */
package com.melladex.hsygseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static backend.Backend.str;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melladex.hsygseller.activity.HomeActivity;
import com.melladex.hsygseller.activity.account.FoodShopCategoryAgainActivity;
import com.melladex.hsygseller.activity.account.HintActivity;
import com.melladex.hsygseller.activity.account.RegisterGoodsSellerActivity;
import com.melladex.hsygseller.activity.account.RegisterGroupBuyActivity;
import com.melladex.hsygseller.activity.account.RegisterTakeoutActivity;
import com.melladex.hsygseller.activity.account.address.OpenCityListActivity;
import com.melladex.hsygseller.activity.account.address.Region_Xian_Activity;
import com.melladex.hsygseller.activity.goods.dianpu.GoodsCategoryActivity;
import com.melladex.hsygseller.activity.goods.order.GoodsDetailsActivity;
import com.melladex.hsygseller.activity.group.goods.CalendarChooseActivity;
import com.melladex.hsygseller.activity.map.MapAddressActivity;
import com.melladex.hsygseller.activity.erqi.toshoppay.ToShopPayOrderListActivity;
import com.melladex.hsygseller.bean.SelfLocation;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.widget.YearMonthView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Merchant registration (B1–B17): the three forms, their photo, locate, hours, yes-no and picker screens. */
@Config(shadows = RegistrationTest.StreetGeocoder.class)
public class RegistrationTest extends AppTestBase {
	/**
	 * Every form's address must equal this text after locate, whatever position was given.
	 */
	static final String STREET = "河南省郑州市金水区花园路8号";

	/** The platform geocoder answers one street for any place. */
	@Implements(Geocoder.class)
	public static class StreetGeocoder {
		@Implementation
		protected static boolean isPresent() {
			// Answering true makes the app use the geocoder at all.
			return true;
		}

		@Implementation
		protected List<Address> getFromLocation(double lat, double lng, int max) {
			// The coordinates and the result limit are ignored; one Address with one line is
			// always returned.
			Address a = new Address(Locale.CHINA);
			a.setAddressLine(0, STREET);
			return Collections.singletonList(a);
		}
	}

	// ---- helpers: what a user does on these screens ----

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	static View popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	static String toastAfterClick(Activity a, int id) {
		// The toast log is reset first, so a click that shows no toast returns null rather than an
		// earlier text.
		ShadowToast.reset();
		a.findViewById(id).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	static File picture(int color) throws Exception {
		// A 120×90 PNG filled with one color; tests later read a pixel of the form's image to tell
		// which picture it shows.
		File f = File.createTempFile("pic", ".png");
		Bitmap bm = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
		bm.eraseColor(color);
		FileOutputStream out = new FileOutputStream(f);
		bm.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return f;
	}

	/** Taps an image slot, takes a camera photo and hands the picture back to the form. */
	static void photo(Activity a, int slot) throws Exception {
		a.findViewById(slot).performClick();
		// The camera button in the photo popup starts ACTION_IMAGE_CAPTURE with request code 128
		// and an output URI.
		popup().findViewById(R.id.paizhao).performClick();
		ShadowActivity.IntentForResult cam = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.intent.getAction());
		assertEquals(128, cam.requestCode);
		// The picture is moved to the output path, so the form reads it from where the camera
		// would have written it; the result then arrives with no data intent.
		picture(0xFF4CAF50).renameTo(new File(((Uri) cam.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(a).receiveResult(cam.intent, Activity.RESULT_OK, null);
	}

	/** Gives the platform a position fix and taps "定位". */
	static void locate(Activity a) {
		// Fine location permission, an enabled GPS provider and a last-known position of 34.78,
		// 113.66 are set before the tap, so the form can read the position right away. The
		// longitude is later checked in the saved shop.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager lm = (LocationManager) a.getSystemService(Activity.LOCATION_SERVICE);
		shadowOf(lm).setLocationEnabled(true);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(34.78);
		l.setLongitude(113.66);
		l.setTime(1);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
		a.findViewById(R.id.ll_dingwei).performClick();
	}

	static boolean shows(View v, String s) {
		// A visible TextView matches only on equal text, and hidden ones never match. Groups are
		// searched depth-first, so the result is true as soon as any child matches.
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
			return s.equals(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (shows(((ViewGroup) v).getChildAt(i), s)) {
					return true;
				}
			}
		}
		return false;
	}

	static List<View> rows(Activity a) throws Exception {
		ListView lv = (ListView) a.findViewById(R.id.list_view);
		// The list screens load their data from the server, so rows are read only once the adapter
		// has entries.
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
		List<View> rows = new ArrayList<View>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			// Each row view is built fresh with no recycled view, which is enough to search its
			// text with shows.
			rows.add(lv.getAdapter().getView(i, null, lv));
		}
		return rows;
	}

	static void tapRow(Activity a, String name) throws Exception {
		List<View> rows = rows(a);
		ListView lv = (ListView) a.findViewById(R.id.list_view);
		for (int i = 0; i < rows.size(); i++) {
			if (shows(rows.get(i), name)) {
				// The click passes the position as the id too.
				lv.performItemClick(rows.get(i), i, i);
				return;
			}
		}
		throw new AssertionError("no row " + name);
	}

	/** Taps a form row and picks the names in the list screens it opens, one screen after the other. */
	static List<Activity> pick(Activity form, int row, String... names) throws Exception {
		// The form row starts the first screen. Each later screen is built from the intent the
		// previous screen started, and then its named row is tapped. For example, three names
		// (province, city, county) give three screens.
		form.findViewById(row).performClick();
		List<Activity> screens = new ArrayList<Activity>();
		Activity from = form;
		for (String name : names) {
			Intent next = shadowOf(from).getNextStartedActivity();
			from = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			screens.add(from);
			tapRow(from, name);
		}
		return screens;
	}

	/** The form comes back to the front. */
	static void back(ActivityController<?> c) {
		// Pause, stop, restart and resume run the form's return-to-front callbacks, which show the
		// values the pickers saved.
		c.pause().stop().restart().resume();
	}

	static ActivityController<RegisterGoodsSellerActivity> goodsFormFilled() throws Exception {
		ActivityController<RegisterGoodsSellerActivity> c = Robolectric.buildActivity(RegisterGoodsSellerActivity.class).setup();
		Activity a = c.get();
		// The logo and both licence photos are filled before the name, phone, position and region.
		photo(a, R.id.iv_seller_update_touxiang);
		photo(a, R.id.iv_lincense_photo_one);
		photo(a, R.id.iv_lincense_photo_two);
		type(a, R.id.et_seller_name, "新开便利店");
		type(a, R.id.et_seller_phone, "13912345678");
		locate(a);
		pick(a, R.id.rl_choose_city_type, "河南省", "郑州市", "金水区");
		back(c);
		return c;
	}

	static ActivityController<RegisterTakeoutActivity> takeoutFormFilled(Intent start) throws Exception {
		ActivityController<RegisterTakeoutActivity> c = Robolectric.buildActivity(RegisterTakeoutActivity.class, start).setup();
		Activity a = c.get();
		for (int slot : new int[] { R.id.iv_seller_update_touxiang, R.id.iv_lincense_photo_one, R.id.iv_lincense_photo_two,
				R.id.iv_live_action_one, R.id.iv_live_action_two }) {
			photo(a, slot);
		}
		type(a, R.id.et_seller_name, "好运面馆");
		type(a, R.id.et_send_price, "15");
		type(a, R.id.et_peisong_time, "40");
		type(a, R.id.et_peisongfei, "4.5");
		type(a, R.id.et_send_scope, "3");
		type(a, R.id.et_seller_phone, "13912345678");
		// Online payment is answered yes and invoice no, which b2 reads back as is_fu 1 and
		// is_piao 0.
		a.findViewById(R.id.rl_is_online_pay).performClick();
		popup().findViewById(R.id.btn_true).performClick();
		a.findViewById(R.id.rl_is_ask_bill).performClick();
		popup().findViewById(R.id.btn_false).performClick();
		locate(a);
		pick(a, R.id.rl_choose_city_type, "江苏省", "苏州市", "姑苏区");
		back(c);
		return c;
	}

	// ---- B1–B3 the three forms ----

	@Test
	public void b1GoodsFormPostsTheShopAndLoginThenShowsReviewPending() throws Exception {
		// Account 6 has no shop yet (status 1), so submitting creates a new goods shop for it.
		loginAs("13800000006");
		RegisterGoodsSellerActivity a = goodsFormFilled().get();
		a.findViewById(R.id.btn_confirm_apply).performClick();
		waitFor(a::isFinishing);
		assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
		JsonObject user = backend.find("users", "id", "6");
		// After submitting, the user waits for approval with status 2 and type 1.
		assertEquals("2", str(user, "status"));
		assertEquals("1", str(user, "type"));
		JsonObject shop = backend.find("good_shops", "id", str(user, "shop_id"));
		assertEquals("新开便利店", str(shop, "name"));
		assertEquals("13912345678", str(shop, "telephone"));
		assertEquals(STREET, str(shop, "address"));
		// The server field is spelled longtitude; it holds the longitude given by locate.
		assertEquals("113.66", str(shop, "longtitude"));
		assertEquals("410105", str(shop, "area_id"));
		// The two licence pictures are joined with ';'. Three uploads in all: the logo and the two
		// licences.
		assertEquals(2, str(shop, "lincenses").split(";").length);
		assertEquals(3, backend.list("uploads").size());
		// Logging in again now routes to HintActivity because the status is 2.
		Activity login = loginAs("13800000006");
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(HintActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void b2TakeoutFormOfARejectedMerchantIsSentAgainWithItsFee() throws Exception {
		Activity login = loginAs("13800000005");
		Intent start = shadowOf(login).getNextStartedActivity();
		assertEquals(RegisterTakeoutActivity.class.getName(), start.getComponent().getClassName());
		RegisterTakeoutActivity a = takeoutFormFilled(start).get();
		// The form of a rejected merchant opens with the stored category already picked.
		assertEquals("中餐", text(a, R.id.tv_choose_type));
		// a send that fails keeps the stored shop
		System.setProperty("http.proxyPort", "1");
		a.findViewById(R.id.btn_confirm_apply).performClick();
		// After the failed send, the submit button becomes clickable again, and the proxy is then
		// pointed back at the backend.
		waitFor(() -> a.findViewById(R.id.btn_confirm_apply).isClickable());
		System.setProperty("http.proxyPort", String.valueOf(backend.port()));
		assertEquals("未通过餐厅", UserDBUtils.getFoodShopData().getName());
		a.findViewById(R.id.btn_confirm_apply).performClick();
		waitFor(a::isFinishing);
		JsonObject user = backend.find("users", "id", "5");
		assertEquals("2", str(user, "status"));
		JsonObject shop = backend.find("food_shops", "id", "202");
		assertEquals("好运面馆", str(shop, "name"));
		// The typed fee "4.5" is saved as the number 4.5. The category picked during registration
		// is kept as father 2, son 21.
		assertEquals(4.5, shop.get("ship_fee").getAsDouble(), 0);
		assertEquals("2", str(shop, "shop_category_father_id"));
		assertEquals("21", str(shop, "shop_category_son_id"));
		assertEquals("1", str(shop, "is_fu"));
		assertEquals("0", str(shop, "is_piao"));
		// The region picked in takeoutFormFilled is saved as area 320508.
		assertEquals("320508", str(shop, "area_id"));
		assertEquals(2, str(shop, "scenery_image").split(";").length);
	}

	@Test
	public void b3GroupBuyFormForASceneryShopSendsIntroAndHours() throws Exception {
		loginAs("13800000006");
		ActivityController<RegisterGroupBuyActivity> c = Robolectric.buildActivity(RegisterGroupBuyActivity.class).setup();
		Activity a = c.get();
		for (int slot : new int[] { R.id.iv_seller_update_touxiang, R.id.iv_lincense_photo_one, R.id.iv_lincense_photo_two,
				R.id.iv_live_action_one, R.id.iv_live_action_two }) {
			photo(a, slot);
		}
		// A category under the scenery group shows the scenery-only section, as asserted next.
		pick(a, R.id.rl_choose_type, "周边游", "农家乐");
		back(c);
		assertEquals("农家乐", text(a, R.id.tv_choose_type));
		assertEquals(View.VISIBLE, a.findViewById(R.id.ll_jingqu_type).getVisibility());
		type(a, R.id.et_seller_name, "田园农家");
		type(a, R.id.et_person_price, "60");
		type(a, R.id.et_seller_phone, "13912345678");
		type(a, R.id.et_abstr, "采摘垂钓");
		locate(a);
		pick(a, R.id.rl_choose_city_type, "河南省", "开封市", "龙亭区");
		back(c);
		a.findViewById(R.id.btn_confirm_apply).performClick();
		waitFor(a::isFinishing);
		JsonObject user = backend.find("users", "id", "6");
		assertEquals("2", str(user, "status"));
		JsonObject shop = backend.find("groupon_shops", "id", str(user, "shop_id"));
		assertEquals("采摘垂钓", str(shop, "describe"));
		// Hours were never chosen, so the default 08:00-22:00 is sent along with the category son
		// id 62.
		assertEquals("08:00-22:00", str(shop, "open_time"));
		assertEquals("62", str(shop, "category_son_id"));
		assertEquals("60", str(shop, "per_price"));
	}

	@Test
	public void groupBuyFormOfARejectedMerchantSendsItsStoredCategory() throws Exception {
		// Status 4 sends account 3 to the group-buy form. The stored pictures are set on shop 301
		// so the form has all its images without new photos.
		backend.find("users", "id", "3").addProperty("status", "4");
		JsonObject ktv = backend.find("groupon_shops", "id", "301");
		ktv.addProperty("lincenses", "http://shop.example/hsyg/upload/lic301.png;http://shop.example/hsyg/upload/lic302.png");
		ktv.addProperty("scenery_image", "http://shop.example/hsyg/upload/scene301.png;http://shop.example/hsyg/upload/scene302.png");
		Activity login = loginAs("13800000003");
		Intent start = shadowOf(login).getNextStartedActivity();
		assertEquals(RegisterGroupBuyActivity.class.getName(), start.getComponent().getClassName());
		// turning the screen rebuilds the form, whose old copy clears the picked category on its way out
		Activity a = Robolectric.buildActivity(RegisterGroupBuyActivity.class, start).setup().recreate().get();
		// The KTV category must still show after the rebuild, and 31 must still be sent.
		assertEquals("KTV", text(a, R.id.tv_choose_type));
		type(a, R.id.et_seller_phone, "13912345678");
		a.findViewById(R.id.btn_confirm_apply).performClick();
		waitFor(a::isFinishing);
		assertEquals("2", str(backend.find("users", "id", "3"), "status"));
		assertEquals("31", str(ktv, "category_son_id"));
	}

	@Test
	public void goodsFormChecksInOrderAndTestsTheTypedContactNumber() throws Exception {
		loginAs("13800000006");
		ActivityController<RegisterGoodsSellerActivity> c = Robolectric.buildActivity(RegisterGoodsSellerActivity.class).setup();
		Activity a = c.get();
		// Each click shows the first check that fails: logo, name, phone present, phone valid,
		// position, two photos, and then region.
		assertEquals("请上传头像", toastAfterClick(a, R.id.btn_confirm_apply));
		photo(a, R.id.iv_seller_update_touxiang);
		assertEquals("请添加商铺名称", toastAfterClick(a, R.id.btn_confirm_apply));
		type(a, R.id.et_seller_name, "新开便利店");
		assertEquals("请添加店铺的联系电话", toastAfterClick(a, R.id.btn_confirm_apply));
		type(a, R.id.et_seller_phone, "1391234");
		assertEquals("请输入正确的联系电话", toastAfterClick(a, R.id.btn_confirm_apply));
		type(a, R.id.et_seller_phone, "13912345678");
		assertEquals("请点击定位", toastAfterClick(a, R.id.btn_confirm_apply));
		locate(a);
		assertEquals("请传两张实景图", toastAfterClick(a, R.id.btn_confirm_apply));
		photo(a, R.id.iv_lincense_photo_one);
		photo(a, R.id.iv_lincense_photo_two);
		assertEquals("请选择省市县", toastAfterClick(a, R.id.btn_confirm_apply));
		// None of these clicks submitted anything, so the user keeps status 1.
		assertEquals("1", str(backend.find("users", "id", "6"), "status"));
	}

	@Test
	public void aRefusedFormStaysOpenWithItsButtonUsable() throws Exception {
		loginAs("13800000001");
		// Account 1 is already an approved goods merchant (status 3), so the server refuses the
		// takeout form.
		ActivityController<RegisterTakeoutActivity> c = takeoutFormFilled(null);
		RegisterTakeoutActivity a = c.get();
		pick(a, R.id.rl_choose_type, "快餐小吃", "面食粥点");
		back(c);
		a.findViewById(R.id.btn_confirm_apply).performClick();
		waitFor(() -> "您已入驻为其他类型的商家".equals(ShadowToast.getTextOfLatestToast()));
		settle();
		assertFalse(a.isFinishing());
		// After the refusal the form stays open, the button is clickable again, the dialog is
		// closed, and the status is unchanged.
		assertTrue(a.findViewById(R.id.btn_confirm_apply).isClickable());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("3", str(backend.find("users", "id", "1"), "status"));
	}

	// ---- B4–B7 photo, locate, hours, yes-no ----

	@Test
	public void b4AlbumPhotoIsCroppedAgainOnRequest() throws Exception {
		loginAs("13800000006");
		Activity a = Robolectric.buildActivity(RegisterGoodsSellerActivity.class).setup().get();
		View logo = a.findViewById(R.id.iv_seller_update_touxiang);
		logo.performClick();
		popup().findViewById(R.id.xiangce).performClick();
		ShadowActivity.IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
		// The album button starts ACTION_GET_CONTENT with crop "true" and request code 127; the
		// result carries the picture as its data URI.
		assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
		assertEquals("true", album.intent.getStringExtra("crop"));
		assertEquals(127, album.requestCode);
		shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(0xFF2196F3))));
		// A picked logo shows the header hint, and the logo's pixel at (5, 5) has the picked
		// color.
		assertEquals(View.VISIBLE, a.findViewById(R.id.tv_desc_header).getVisibility());
		assertEquals(0xFF2196F3, ((BitmapDrawable) logo.getBackground()).getBitmap().getPixel(5, 5));

		logo.performClick();
		popup().findViewById(R.id.crop_photo).performClick();
		ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
		// Cropping again uses the camera CROP action with the same code 127. The file at its data
		// path is replaced by an orange picture, which the logo then shows.
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(127, crop.requestCode);
		picture(0xFFFF9800).renameTo(new File(crop.intent.getData().getPath()));
		shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, null);
		assertEquals(0xFFFF9800, ((BitmapDrawable) logo.getBackground()).getBitmap().getPixel(5, 5));

		logo.performClick();
		popup().findViewById(R.id.choose_photo).performClick();
		popup().findViewById(R.id.xiangce).performClick();
		// Choosing a photo again and cancelling the album gives the user-cancelled toast.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void b5LocateFillsTheAddressFromThePositionFix() throws Exception {
		loginAs("13800000005");
		Activity a = Robolectric.buildActivity(RegisterTakeoutActivity.class).setup().get();
		// The address field is emptied first, so the text afterwards can only come from locate.
		type(a, R.id.et_seller_addr, "");
		locate(a);
		assertEquals(STREET, text(a, R.id.et_seller_addr));
	}

	@Test
	public void b6OpeningHoursAreChosenInTheTimeDialog() throws Exception {
		loginAs("13800000006");
		Activity a = Robolectric.buildActivity(RegisterTakeoutActivity.class).setup().get();
		a.findViewById(R.id.rl_bussiness_hours).performClick();
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		TimePicker from = (TimePicker) d.findViewById(R.id.timepicker01);
		// The start picker opens at hour 8. Setting 9:05 to 20 with the end minute left at 0 shows
		// as 09:05-20:00.
		assertEquals(8, (int) from.getCurrentHour());
		from.setCurrentHour(9);
		from.setCurrentMinute(5);
		((TimePicker) d.findViewById(R.id.timepicker02)).setCurrentHour(20);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("营业时间：09:05-20:00", text(a, R.id.tv_bussiness_hours));
	}

	@Test
	public void b7PayAndInvoiceAreAnsweredInTheYesNoPopup() throws Exception {
		loginAs("13800000006");
		Activity a = Robolectric.buildActivity(RegisterTakeoutActivity.class).setup().get();
		a.findViewById(R.id.rl_is_online_pay).performClick();
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertEquals("是否支持在线支付？", ((TextView) pop.getContentView().findViewById(R.id.tv_pop_title)).getText().toString());
		// The no answer closes the popup and writes its text into the row.
		pop.getContentView().findViewById(R.id.btn_false).performClick();
		assertFalse(pop.isShowing());
		assertEquals("不支持在线支付", text(a, R.id.tv_is_online_pay));
		a.findViewById(R.id.rl_is_ask_bill).performClick();
		popup().findViewById(R.id.btn_true).performClick();
		assertEquals("支持索要发票", text(a, R.id.tv_is_ask_bill));
	}

	// ---- B8–B13 pickers, open cities, map ----

	@Test
	public void b8RegionPickersAreLetterGroupedAndFillTheForm() throws Exception {
		loginAs("13800000006");
		ActivityController<RegisterGoodsSellerActivity> c = Robolectric.buildActivity(RegisterGoodsSellerActivity.class).setup();
		List<Activity> screens = pick(c.get(), R.id.rl_choose_city_type, "河南省", "洛阳市", "洛龙区");
		List<View> rows = rows(screens.get(0));
		// Rows carry a letter header: row 0 of the province list shows B, and row 3 shows J.
		assertTrue(shows(rows.get(0), "B") && shows(rows.get(0), "北京市"));
		assertTrue(shows(rows.get(3), "J") && shows(rows.get(3), "江苏省"));
		rows = rows(screens.get(2));
		assertTrue(shows(rows.get(0), "L") && shows(rows.get(0), "老城区"));
		// Row 1 of the county list shares the letter L with row 0, so its header is hidden, and
		// row 2 begins X.
		assertFalse(shows(rows.get(1), "L"));
		assertTrue(shows(rows.get(2), "X"));
		for (Activity s : screens) {
			// Every picker screen finishes once a row is tapped.
			assertTrue(s.isFinishing());
		}
		back(c);
		assertEquals("河南省洛阳市洛龙区", text(c.get(), R.id.tv_choose_city_type));
		// The county's id is stored under area_id for the form to send.
		assertEquals("410311", PreferencesManager.getInstance().getString("area_id", null));
	}

	@Test
	public void b9b10TakeoutAndGroupBuyCategoriesShowOnTheirForms() throws Exception {
		loginAs("13800000006");
		ActivityController<RegisterTakeoutActivity> t = Robolectric.buildActivity(RegisterTakeoutActivity.class).setup();
		assertEquals("请选择您的店铺所属分类", text(t.get(), R.id.tv_choose_type));
		List<Activity> screens = pick(t.get(), R.id.rl_choose_type, "甜品饮品", "蛋糕甜点");
		// Both category screens finish after the pick, and the son id 32 is stored under
		// again_category_id.
		assertTrue(screens.get(0).isFinishing() && screens.get(1).isFinishing());
		back(t);
		assertEquals("蛋糕甜点", text(t.get(), R.id.tv_choose_type));
		assertEquals("32", PreferencesManager.getInstance().getString("again_category_id", null));
		// The takeout form is destroyed before the group-buy form is built.
		t.destroy();
		ActivityController<RegisterGroupBuyActivity> g = Robolectric.buildActivity(RegisterGroupBuyActivity.class).setup();
		pick(g.get(), R.id.rl_choose_type, "休闲娱乐", "KTV");
		back(g);
		assertEquals("KTV", text(g.get(), R.id.tv_choose_type));
		// KTV is not a scenery category, so the scenery section stays hidden.
		assertEquals(View.GONE, g.get().findViewById(R.id.ll_jingqu_type).getVisibility());
	}

	@Test
	public void b11GoodsCategoryIsSavedForTheGoodsEditor() throws Exception {
		loginAs("13800000001");
		Activity first = Robolectric.buildActivity(GoodsCategoryActivity.class).setup().get();
		tapRow(first, "家用电器");
		Intent next = shadowOf(first).getNextStartedActivity();
		// Tapping the first-level category passes its id 3 to the second screen. The second pick
		// stores the first id, the second id and the second name in preferences.
		assertEquals("3", next.getStringExtra("id"));
		Activity second = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		tapRow(second, "厨房电器");
		assertTrue(second.isFinishing());
		PreferencesManager pm = PreferencesManager.getInstance();
		assertEquals("3", pm.getString("goods_frist_category_id", null));
		assertEquals("32", pm.getString("goods_again_category_id", null));
		assertEquals("厨房电器", pm.getString("goods_again_category_name", null));
	}

	@Test
	public void pickersCloseTheirProgressWhenTheReplyFails() throws Exception {
		loginAs("13800000006");
		// City id 999999 does not exist, so the county screen shows its error toast and must close
		// its progress dialog.
		Intent county = new Intent().putExtra("cityId", "999999").putExtra("region_name", "无此市");
		Robolectric.buildActivity(Region_Xian_Activity.class, county).setup();
		waitFor(() -> "地区不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		Robolectric.buildActivity(FoodShopCategoryAgainActivity.class, new Intent().putExtra("id", "99")).setup();
		waitFor(() -> "分类不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void b12OpenCitiesListTheirCounties() throws Exception {
		Activity a = Robolectric.buildActivity(OpenCityListActivity.class).setup().get();
		assertEquals("所有已开通城市", text(a, R.id.tv_title_shequ));
		List<View> rows = rows(a);
		// Three open cities, each row led by its letter. Tapping one retitles the screen and lists
		// its four counties.
		assertEquals(3, rows.size());
		assertTrue(shows(rows.get(0), "K") && shows(rows.get(0), "开封市"));
		assertTrue(shows(rows.get(2), "Z") && shows(rows.get(2), "郑州市"));
		tapRow(a, "郑州市");
		assertEquals("郑州市", text(a, R.id.tv_title_shequ));
		waitFor(() -> ((ListView) a.findViewById(R.id.list_view)).getAdapter().getCount() == 4);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// a letter touched while no city has arrived does nothing
		System.setProperty("http.proxyPort", "1");
		// With the proxy on port 1 no city arrives. A touch on the letter bar then only has to
		// pass without an exception.
		Activity b = Robolectric.buildActivity(OpenCityListActivity.class).setup().get();
		b.findViewById(R.id.MyLetterListView01).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		System.setProperty("http.proxyPort", String.valueOf(backend.port()));
	}

	@Test
	public void b13MapShowsThePickupPoint() throws Exception {
		// Gson's default lenient parsing accepts the single-quoted names and values.
		SelfLocation self = new Gson().fromJson("{name:'花园路自提点',lat:'34.78',lon:'113.66'}", SelfLocation.class);
		ActivityController<MapAddressActivity> c = Robolectric.buildActivity(MapAddressActivity.class,
				new Intent().putExtra("type", 2).putExtra("self", self)).setup();
		assertEquals("花园路自提点", text(c.get(), R.id.tv_didian));
		c.get().findViewById(R.id.im_title_left).performClick();
		assertTrue(c.get().isFinishing());
		// The controller runs pause, stop and destroy so the map screen is torn down too.
		c.pause().stop().destroy();
	}

	// ---- B14–B17 calendar, month switcher, notice and spec popups ----

	@Test
	public void b14CalendarSavesTheAppointmentDates() throws Exception {
		// DatePicker months start at 0, so month 2 is saved as 03 and month 3 as 04. An end day
		// before the start day gives the toast and keeps the screen open.
		Activity a = Robolectric.buildActivity(CalendarChooseActivity.class).setup().get();
		((DatePicker) a.findViewById(R.id.dp_date_in)).updateDate(2026, 2, 10);
		((DatePicker) a.findViewById(R.id.dp_date_out)).updateDate(2026, 2, 9);
		assertEquals("结束日期不能早于开始日期", toastAfterClick(a, R.id.btn_calendar_confirm));
		assertFalse(a.isFinishing());
		((DatePicker) a.findViewById(R.id.dp_date_out)).updateDate(2026, 3, 2);
		a.findViewById(R.id.btn_calendar_confirm).performClick();
		assertTrue(a.isFinishing());
		assertEquals("2026-03-10", PreferencesManager.getInstance().getString("dateIn", null));
		assertEquals("2026-04-02", PreferencesManager.getInstance().getString("dateOut", null));
	}

	@Test
	public void b15MonthSwitcherReloadsTheMonthsPayAtShopOrders() throws Exception {
		loginAs("13800000001");
		Activity a = Robolectric.buildActivity(ToShopPayOrderListActivity.class).setup().get();
		YearMonthView ym = (YearMonthView) a.findViewById(R.id.ym_date);
		// Months are compared as year × 12 + month. Child 0 steps back while past December of the
		// target year, child 2 steps forward while before it, and each step waits for the reload
		// dialog to close.
		while (ym.getYear() * 12 + ym.getMonth() != 2026 * 12 + 12) {
			ym.getChildAt(ym.getYear() * 12 + ym.getMonth() > 2026 * 12 + 12 ? 0 : 2).performClick();
			waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		}
		assertEquals("2026年12月", ((TextView) ym.getChildAt(1)).getText().toString());
		// The December orders total 95.32.
		assertEquals("95.32", text(a, R.id.tv_money));
		// Stepping forward from December goes to January of the next year, which has no orders.
		ym.getChildAt(2).performClick();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(2027, ym.getYear());
		assertEquals(1, ym.getMonth());
		assertEquals("本月尚无订单", text(a, R.id.list_no_data_tv));
	}

	@Test
	public void b16AddGoodsShowsTheNoticeForApprovedMerchantsOnly() throws Exception {
		loginAs("13800000001");
		// Position 7 is the add-goods cell. An approved merchant gets the notice popup and its OK
		// button closes it, while account 4 gets the toast instead.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		((GridView) home.findViewById(R.id.gv_shouye)).performItemClick(null, 7, 7);
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertEquals("请登录网页版后台录入商品", ((TextView) pop.getContentView().findViewById(R.id.tv_pop_message)).getText().toString());
		pop.getContentView().findViewById(R.id.btn_pop_ok).performClick();
		assertFalse(pop.isShowing());
		loginAs("13800000004");
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		((GridView) home.findViewById(R.id.gv_shouye)).performItemClick(null, 7, 7);
		assertEquals("您还还不是正式的商家", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void b17SpecPopupListsTheGoodsStandards() throws Exception {
		loginAs("13800000001");
		// The goods id 3 is passed as an int extra. The detail load must finish before the spec
		// row is tapped.
		Activity a = Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent().putExtra("goodsorderid", 3)).setup().get();
		settle();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		a.findViewById(R.id.lay_color_jinru).performClick();
		View pop = popup();
		// Goods 3 has two standards, so the list shows two rows and the no-standard text is
		// hidden.
		assertEquals(2, ((ListView) pop.findViewById(R.id.lv_pop_standard)).getAdapter().getCount());
		assertEquals(View.GONE, pop.findViewById(R.id.tv_pop_no_standard).getVisibility());
	}
}
