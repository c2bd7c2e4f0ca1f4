/*
 * Lists the current shop's waiters and opens the add-waiter screen from the title bar's right
 * button. The user is read from the database only when logged in; otherwise the login page opens
 * and the user field stays null. Every onResume fetches the list again, so a waiter added on the
 * next screen appears on return. handleMsg replaces the adapter's contents or shows the
 * empty-state text.
 */
package com.melladex.hsygseller.activity.erqi.toshoppay;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.activity.account.LoginActivity;
import com.melladex.hsygseller.adapter.ShopWaiterListAdapter;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.bean.WaiterBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.UserUtil;
import com.melladex.hsygseller.widget.MyTitleView;

import java.util.ArrayList;
import java.util.List;

public class ShopWaiterListActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener {
	private MyTitleView mMyTitleView;
	private ListView lv_shop_waiter;
	private ShopWaiterListAdapter adapter;
	private List<WaiterBean> list;
	private Context context;
	/**
	 * Null when not logged in; getdata then sends no request.
	 */
	UserBean user;

	private String shop_name;

	private View list_no_data_lay;
	private ImageView list_no_data_imv;
	private TextView list_no_data_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_waiter_list);
		context = this;
		if (UserUtil.isLogin(context)) {
			new UserDBUtils(this);
			user = UserDBUtils.getDbUserData();
		} else {
			// onCreate carries on after this jump, so the views and adapter are still set up.
			jumpToPage(LoginActivity.class);
		}

		findViews();
		setListeners();
		list = new ArrayList<WaiterBean>();
		adapter = new ShopWaiterListAdapter(this);
		lv_shop_waiter.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on each resume, including the first one right after onCreate.
		getdata();
	}

	private void getdata() {
		if (user != null) {
			showProgressDialog();
			// The shop id is sent as a string together with the user type, and the reply comes
			// back as message 7178 or 7179.
			UserApi.getShopWaiterList(handler, context, user.getShop_id() + "",
					user.getType(), URLS.GET_SHOP_WAITER_LIST);
		}

	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setRightBtnListener(this);
		mMyTitleView.setTitle("我的营业员");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightBackGround(R.drawable.add_waiter);
		mMyTitleView.setRightButtonVisibility(View.VISIBLE);

		lv_shop_waiter = (ListView) findViewById(R.id.lv_shop_waiter);

		list_no_data_lay = (RelativeLayout) findViewById(R.id.list_no_data_lay);
		list_no_data_imv = (ImageView) list_no_data_lay
				.findViewById(R.id.list_no_data_imv);
		list_no_data_tv = (TextView) list_no_data_lay
				.findViewById(R.id.list_no_data_tv);
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case 7178:
			dismissProgressDialog();
			// This local variable shadows the field, which is why the field is reached through
			// this.list below.
			List<WaiterBean> list = (List<WaiterBean>) msg.obj;

			// A null or empty reply is treated like a failure: the list is cleared and "no
			// waiters" is shown.
			if (list != null && list.size() > 0) {
				this.list.clear();
				this.list.addAll(list);
				adapter.setData(this.list);
				adapter.notifyDataSetChanged();
				list_no_data_lay.setVisibility(View.GONE);
			} else {
				this.list.clear();
				adapter.setData(this.list);
				adapter.notifyDataSetChanged();
				list_no_data_lay.setVisibility(View.VISIBLE);
				list_no_data_tv.setText("尚无营业员");
			}
			break;

		// Failure shows the same empty state as an empty list.
		case 7179:
			dismissProgressDialog();
			this.list.clear();
			adapter.setData(this.list);
			adapter.notifyDataSetChanged();
			list_no_data_lay.setVisibility(View.VISIBLE);
			list_no_data_tv.setText("尚无营业员");
			break;

		default:
			break;
		}
	}

	@Override
	protected void setListeners() {
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	public void onRightBtnClick() {
		jumpToPage(ShopAddWaiterActivity.class);
	}

}
