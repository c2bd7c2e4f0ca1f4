/*
 * Shows a shop's takeout orders for one status, page by page, reloading on every resume and
 * pull-down. It also handles accept and cancel requests that arrive on the handler, which is also
 * passed to the list adapter. The shop comes from the local user database, and without it no
 * request is sent. Results arrive as messages: 10036 with data, 10037 on failure, and 18118 or
 * 18119 after an accept or cancel, which then reload page 1.
 */
package com.melladex.hsygseller.activity.takeout.order;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseFragment;
import com.melladex.hsygseller.adapter.FoodOrderListAdapter;
import com.melladex.hsygseller.api.FoodApi;
import com.melladex.hsygseller.bean.FoodShop;
import com.melladex.hsygseller.bean.TakeoutOrderListBean;
import com.melladex.hsygseller.bean.TakeoutOrderListBeanResp;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.widget.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 外卖订单列表(一个标签页)：type 1已确定 2已完成 3已失效，作为status发给服务器
 */
public class TakeoutOrderListFragment extends BaseFragment implements
		XListView.IXListViewListener {

	private XListView listview;
	private RelativeLayout list_no_data_lay;
	private ImageView list_no_data_imv;
	private TextView list_no_data_tv;
	private FoodOrderListAdapter adapter;
	private List<TakeoutOrderListBean> list;
	private FoodShop foodShop;
	private int type_;
	private int cureentPage_ = 1;

	public static TakeoutOrderListFragment newInstance(int type, Map<String, String> map) {
		TakeoutOrderListFragment f = new TakeoutOrderListFragment();
		// The type is also put in the arguments so it survives the system recreating the fragment,
		// which would reset this field.
		f.type_ = type;
		Bundle args = new Bundle();
		args.putInt("type", type);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layoutView = inflater.inflate(R.layout.fragment_takeout_order_list, container, false);
		if (getArguments() != null) {
			type_ = getArguments().getInt("type", type_);
		}
		new UserDBUtils(getActivity());
		foodShop = UserDBUtils.getFoodShopData();
		listview = (XListView) layoutView.findViewById(R.id.lv_myposts);
		list_no_data_lay = (RelativeLayout) layoutView.findViewById(R.id.list_no_data_lay);
		list_no_data_imv = (ImageView) list_no_data_lay.findViewById(R.id.list_no_data_imv);
		list_no_data_tv = (TextView) list_no_data_lay.findViewById(R.id.list_no_data_tv);
		listview.setPullRefreshEnable(true);
		listview.setPullLoadEnable(false);
		listview.setXListViewListener(this);
		list_no_data_imv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onRefresh();
			}
		});
		list = new ArrayList<TakeoutOrderListBean>();
		adapter = new FoodOrderListAdapter(getActivity(), handler);
		listview.setAdapter(adapter);
		return layoutView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads page 1 each time the fragment becomes visible, so returning to the tab shows
		// fresh data.
		onRefresh();
	}

	private void getData() {
		if (foodShop != null) {
			showProgressDialog();
			// Status and page number are sent as strings.
			FoodApi.getTakeoutOrderList(handler, getActivity(), foodShop.getId(), type_ + "",
					cureentPage_ + "", URLS.FOOD_SHOP_ORDER_LIST);
		}
	}

	@Override
	public void onRefresh() {
		cureentPage_ = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request; handleMsg steps it back if that page comes back
		// empty or fails.
		cureentPage_++;
		getData();
	}

	private void showNoData() {
		listview.setVisibility(View.GONE);
		list_no_data_lay.setVisibility(View.VISIBLE);
		list_no_data_imv.setImageResource(R.drawable.order_no_data);
		list_no_data_tv.setText("尚无该类型的订单");
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case 10036:
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			TakeoutOrderListBeanResp resp = (TakeoutOrderListBeanResp) msg.obj;
			if (resp != null && resp.getData() != null && resp.getData().size() > 0) {
				// Page 1 replaces the list; later pages append to it.
				if (cureentPage_ == 1) {
					list.clear();
				}
				list.addAll(resp.getData());
				adapter.setData(list);
				adapter.notifyDataSetChanged();
				listview.setVisibility(View.VISIBLE);
				list_no_data_lay.setVisibility(View.GONE);
			} else if (cureentPage_ == 1) {
				list.clear();
				adapter.notifyDataSetChanged();
				showNoData();
			} else {
				cureentPage_--;
			}
			// Load-more stays on only while pages remain: on page 1 of 3 it is enabled, on page 3
			// of 3 it is disabled, and a null response disables it.
			listview.setPullLoadEnable(resp != null && cureentPage_ < resp.getTotal_page_count());
			break;
		case 10037:
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			// A failure on page 1 shows the no-data view, whose image calls onRefresh when tapped
			// to retry.
			if (cureentPage_ == 1) {
				list.clear();
				adapter.notifyDataSetChanged();
				showNoData();
			} else {
				cureentPage_--;
			}
			break;
		// obj holds the order id; flag "1" is sent here to accept, and "0" is sent below to
		// cancel.
		case 18116:// 自由抢单
			if (!StringUtil.isNullOrEmpty(msg.obj.toString())) {
				showProgressDialog();
				FoodApi.setTakeoutOrderAgreeOrRefuse(handler, getActivity(), msg.obj.toString(), "1",
						URLS.FOOD_SHOP_ORDER_AGREE_OR_REFUSE);
			}
			break;
		case 18117:// 取消订单
			if (!StringUtil.isNullOrEmpty(msg.obj.toString())) {
				showProgressDialog();
				FoodApi.setTakeoutOrderAgreeOrRefuse(handler, getActivity(), msg.obj.toString(), "0",
						URLS.FOOD_SHOP_ORDER_AGREE_OR_REFUSE);
			}
			break;
		case 18118:
		case 18119:
			dismissProgressDialog();
			if (msg.obj != null && !StringUtil.isNullOrEmpty(msg.obj.toString())) {
				showToastMsg(msg.obj.toString());
			}
			// Whatever the outcome, the list reloads from page 1 to show the new order state.
			onRefresh();
			break;
		default:
			break;
		}
	}

}
