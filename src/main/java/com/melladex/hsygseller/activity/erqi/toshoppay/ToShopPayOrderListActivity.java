/*
 * Shows one month of orders from URLS.TO_SHOP_PAY_ORDER_LIST for the stored user's shop in a paged
 * pull-to-refresh list. The header holds a month picker, a total text and an empty-state panel.
 * setDate turns the picked month into start_time and end_time, and each refresh or page load sends
 * them with cureentPage_. handleMsg replaces the rows on page 1, appends them on later pages, and
 * turns load-more on or off from the total page count.
 */
package com.melladex.hsygseller.activity.erqi.toshoppay;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.adapter.ToShopPayOrderListAdapter;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.ToShopPayOrderBean;
import com.melladex.hsygseller.bean.ToShopPayOrderBeanResp;
import com.melladex.hsygseller.bean.ToShopPayOrderBeanResp_;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.DateUtil;
import com.melladex.hsygseller.widget.MyTitleViewLeft;
import com.melladex.hsygseller.widget.XListView;
import com.melladex.hsygseller.widget.YearMonthView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ToShopPayOrderListActivity extends BaseActivity implements
		MyTitleViewLeft.BackListener, XListView.IXListViewListener, YearMonthView.OnMoneyChangeListener {

	private MyTitleViewLeft mMyTitleViewLeft;
	private XListView listview;
	/**
	 * One-based page index: onRefresh resets it to 1 and onLoadMore raises it before the request,
	 * so handleMsg can tell a first page from a later one.
	 */
	private int cureentPage_ = 1;
	private int totalPageCount_;// 总页数
	private String totalCount_ = "";// 总条数
	private Context context;

	private View list_no_data_lay;
	private ImageView list_no_data_imv;
	private TextView list_no_data_tv;

	UserBean user;

	private List<ToShopPayOrderBean> list;
	private ToShopPayOrderListAdapter adapter;

	private YearMonthView ym_date;
	private TextView tv_money;
	private String start_time, end_time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_to_shop_pay_order_list);

		// Must be set before findViews, which inflates the header through
		// LayoutInflater.from(context).
		context = this;

		new UserDBUtils(this);
		user = UserDBUtils.getDbUserData();

		findViews();
		setListeners();

		list = new ArrayList<ToShopPayOrderBean>();
		adapter = new ToShopPayOrderListAdapter(context);
		listview.setAdapter(adapter);
	}

	@Override
	protected void onResume() {

		super.onResume();

		// Reloads page 1 each time the screen returns to the front; the date range already exists
		// because findViews calls setDate during onCreate.
		onRefresh();

	}

	private void getData() {

		// Without a stored user no request is sent and no progress dialog appears.
		if (user != null) {

			showProgressDialog();
			UserApi.toShopPayOrderList(handler, context,
					"" + user.getShop_id(), user.getType(), start_time,
					end_time, cureentPage_ + "", URLS.TO_SHOP_PAY_ORDER_LIST);

		}
	}

	@Override
	protected void findViews() {
		mMyTitleViewLeft = (MyTitleViewLeft) findViewById(R.id.top_title);
		mMyTitleViewLeft.setVisibility(View.VISIBLE);
		mMyTitleViewLeft.setBackListener(this);
		mMyTitleViewLeft.setLeftText("到店消费");

		listview = (XListView) findViewById(R.id.lv_myposts);

		// The picker, the total and the empty-state panel sit in a list header, so they scroll
		// with the rows and stay visible when there are none.
		View header = LayoutInflater.from(context).inflate(
				R.layout.item_to_shop_pay_order_list_header, null);

		ym_date = (YearMonthView) header.findViewById(R.id.ym_date);

		tv_money = (TextView) header.findViewById(R.id.tv_money);

		list_no_data_lay = (RelativeLayout) header
				.findViewById(R.id.list_no_data_lay);
		list_no_data_imv = (ImageView) list_no_data_lay
				.findViewById(R.id.list_no_data_imv);
		list_no_data_tv = (TextView) list_no_data_lay
				.findViewById(R.id.list_no_data_tv);

		listview.addHeaderView(header);
		
		Calendar c = Calendar.getInstance();
		final int year = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, hence the +1 before the picker and setDate see it.
		final int month = c.get(Calendar.MONTH);
		
		ym_date.setOnMoneyChangeListener(this);
		ym_date.setDate(year, month+1);
		
		setDate(year, month+1);
	}

	
	/**
	 * Builds an inclusive range over the whole month, with month taken as 1 to 12: month 3 with a
	 * day count of 31 from DateUtil gives start_time ending "-03-01" and end_time ending "-03-31".
	 */
	private void setDate(int year ,int month){
		int day_conut = DateUtil.getDaysByYearMonth(year, month);
		
		String m;
		
		// pad single-digit months to two digits
		if (month >= 0 && month <= 9) {
			m = "0" + month;
		} else {
			m = month + "";
		}
		
		
		start_time = year+"-"+m+"-01";
		end_time = year+"-"+m+"-"+day_conut;
	}
	
	@Override
	public void onRefresh() {
		cureentPage_ = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		cureentPage_ = cureentPage_ + 1;
		getData();
	}

	@Override
	public void onBackClick() {
		finish();
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case 7176:

			dismissProgressDialog();

			listview.stopRefresh();
			listview.stopLoadMore();

			ToShopPayOrderBeanResp_ resp_ = (ToShopPayOrderBeanResp_) msg.obj;

			tv_money.setText(resp_.getDesc());
			
			ToShopPayOrderBeanResp resp = resp_.getData();

			if (resp.getData() == null || resp.getData().size() == 0) {

				// An empty later page leaves the loaded rows alone; only an empty first page
				// clears the list and shows the empty panel.
				if (cureentPage_ == 1) {

					list.clear();
					adapter.setData(list);
					adapter.notifyDataSetChanged();

					list_no_data_lay.setVisibility(View.VISIBLE);

					list_no_data_tv.setText("本月尚无订单");
				}

			} else {

				if (cureentPage_ == 1 && resp.getData().size() > 0) {
					list.clear();
					list.addAll(resp.getData());
					adapter.setData(list);
					adapter.notifyDataSetChanged();
				}

				if (cureentPage_ > 1 && resp.getData().size() > 0) {
					list.addAll(resp.getData());
					adapter.setData(list);
					adapter.notifyDataSetChanged();
				}

				list_no_data_lay.setVisibility(View.GONE);
			}

			totalCount_ = resp.getTotal_count() + "";
			totalPageCount_ = resp.getTotal_page_count();

			// Load-more stays on only while pages remain: page 2 of 3 keeps it on, page 3 of 3
			// turns it off.
			if (cureentPage_ >= totalPageCount_) {
				listview.setPullLoadEnable(false);
			} else {
				listview.setPullLoadEnable(true);
			}

			break;

		// Failure branch: on page 1 the rows are cleared; otherwise the counter steps back so the
		// next pull-up asks for the same page again.
		case 7177:
			tv_money.setText("0.0");
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();

			if (cureentPage_ == 1) {

				list.clear();
				adapter.setData(list);
				adapter.notifyDataSetChanged();

				list_no_data_lay.setVisibility(View.VISIBLE);

				list_no_data_tv.setText("本月尚无订单");
			} else {
				cureentPage_ = cureentPage_ - 1;
			}

			break;

		}
	}

	@Override
	protected void setListeners() {
		listview.setPullRefreshEnable(true);
		listview.setPullLoadEnable(false);
		listview.setXListViewListener(this);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {


			}
		});
		
		// Tapping the empty-state image retries the first page of the current month.
		list_no_data_imv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onRefresh();
			}
		});
		
	}

	@Override
	public void returnDate() {
		setDate(ym_date.getYear(), ym_date.getMonth());
		
		onRefresh();
		
	}

}
