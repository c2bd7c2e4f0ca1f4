/*
 * Shows one shop's orders filtered by type and status, with pull-to-refresh and page-by-page
 * loading. onCreateView reads the arguments, loads the shop from UserDBUtils, wires up the
 * XListView and adapter, and calls getData. getData asks GoodsApi for page cureentPage_, and the
 * reply comes back as a Message to handleMsg through the handler. handleMsg then replaces or
 * appends the list contents, toggles the empty-state layout, and enables load-more only while
 * pages remain. The same handler is given to the adapter, and 11005 messages carrying an order id
 * start a local express request.
 */
package com.melladex.hsygseller.activity.goods.order;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseFragment;
import com.melladex.hsygseller.adapter.GoodsOrderListAdapter;
import com.melladex.hsygseller.api.GoodsApi;
import com.melladex.hsygseller.bean.GoodShop;
import com.melladex.hsygseller.bean.GoodsOrderListBean;
import com.melladex.hsygseller.bean.GoodsOrderListBeanResp;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.widget.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsOrderListFragment extends BaseFragment implements
		XListView.IXListViewListener {

	/**
	 * Per instance, set from the hosting activity in onCreateView.
	 */
	private Context context;

	private XListView listview;
	private List<GoodsOrderListBean> list;
	private int totalPageCount_;// 总页数
	private String totalCount_ = "";// 总条数
	/**
	 * One-based page number: onRefresh resets it to 1, onLoadMore raises it, and a failed later
	 * page lowers it back.
	 */
	private int cureentPage_ = 1;// 当前页数
	private int type_;
	private View layoutView;
	private View list_no_data_lay;// 无数据界面
	private ImageView list_no_data_imv;
	private TextView list_no_data_tv;

	private GoodShop goodshop;
	private List<GoodsOrderListBean> orders;
	private GoodsOrderListAdapter adapter;
	private int status;// 0全部 2待发货 4待收货 5待评价

	/**
	 * Type and status go into both the fields and the arguments; onCreateView prefers the argument
	 * values.
	 */
	public static GoodsOrderListFragment newInstance(int type, int status,
			Map<String, String> map) {
		GoodsOrderListFragment f = new GoodsOrderListFragment();
		f.setType_(type);
		f.setStatus(status);
		Bundle args = new Bundle();
		args.putInt("type", type);
		args.putInt("status", status);
		f.setArguments(args);
		return f;
	}

	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	public List<GoodsOrderListBean> getOrders() {
		return orders;
	}

	public void setOrders(List<GoodsOrderListBean> orders) {
		this.orders = orders;
	}

	public int getType_() {
		return type_;
	}

	public void setType_(int type_) {
		this.type_ = type_;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		if (getArguments() != null) {
			type_ = getArguments().getInt("type", type_);
			status = getArguments().getInt("status", status);
		}
		layoutView = inflater.inflate(R.layout.fragment_goodorder, container,
				false);

		showProgressDialog();
		new UserDBUtils(context);
		// goodshop must be non-null from here on, because getData and the 11005 branch read its
		// id.
		goodshop = UserDBUtils.getGoodShopData();
		findViews(layoutView);
		setListeners();
		list = new ArrayList<GoodsOrderListBean>();
		adapter = new GoodsOrderListAdapter(context, type_,
				handler);
		listview.setAdapter(adapter);
		// onResume also calls onRefresh, so on first display the first page is requested twice,
		// once here and once on resume.
		getData();
		return layoutView;
	}

	@Override
	public void onResume() {
		super.onResume();
		onRefresh();
	}

	private void getData() {
		showProgressDialog();
		// Every value is sent as a string; for example, shop id 17, type 1, status 2 and page 3
		// become "17", "1", "2", "2", "3".
		GoodsApi.getGoodsOrderList(handler, context, goodshop.getId() + "",
				type_ + "", status + "", "2", cureentPage_ + "",
				URLS.GET_GOODS_ORDER_LIST);
	}

	private void setListeners() {
		listview.setPullRefreshEnable(true);
		// Load-more stays off until a response reports more pages than the current one.
		listview.setPullLoadEnable(false);
		listview.setXListViewListener(this);
		list_no_data_imv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onRefresh();
			}
		});

	}

	protected void findViews(View view) {
		listview = (XListView) view.findViewById(R.id.lv_myposts);
		list_no_data_lay = (RelativeLayout) view.findViewById(R.id.list_no_data_lay);
		list_no_data_imv = (ImageView) list_no_data_lay
				.findViewById(R.id.list_no_data_imv);
		list_no_data_tv = (TextView) list_no_data_lay
				.findViewById(R.id.list_no_data_tv);
	}

	@Override
	public void onRefresh() {
		// Resetting to page 1 makes the reply replace the list instead of appending to it.
		cureentPage_ = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		// The counter is raised before the request, and the 8112 branch lowers it again if that
		// page fails.
		cureentPage_++;
		getData();
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case 8111: // 订单列表获取成功
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			GoodsOrderListBeanResp rsp = (GoodsOrderListBeanResp) msg.obj;
			// A non-empty reply on page 1 replaces the list, and on later pages it is appended; an
			// empty reply on page 1 shows the empty state, while on later pages it leaves the list
			// as it is.
			if (rsp.getData() != null && rsp.getData().size() != 0) {
				if (cureentPage_ == 1 && rsp.getData().size() > 0) {
					list.clear();
					list.addAll(rsp.getData());
					adapter.setData(list);
					adapter.notifyDataSetChanged();
				}
				if (cureentPage_ > 1 && rsp.getData().size() > 0) {
					list.addAll(rsp.getData());
					adapter.setData(list);
					adapter.notifyDataSetChanged();
				}
				listview.setVisibility(View.VISIBLE);
				list_no_data_lay.setVisibility(View.GONE);
			} else {
				if (cureentPage_ == 1) {
					listview.setVisibility(View.GONE);
					list_no_data_lay.setVisibility(View.VISIBLE);
					list_no_data_imv.setImageResource(R.drawable.order_no_data);
					list_no_data_tv.setText("尚无该类型的订单");
				}
			}
			// Totals are read even when data is empty, so rsp itself must be non-null.
			totalCount_ = rsp.getTotal_count() + "";
			totalPageCount_ = rsp.getTotal_page_count();
			// Example: page 2 of 3 enables load-more, while page 3 of 3, or page 1 with a total of
			// 0, disables it.
			if (cureentPage_ >= totalPageCount_) {
				listview.setPullLoadEnable(false);
			} else {
				listview.setPullLoadEnable(true);
			}
			break;
		case 8112: // 订单列表获取失败
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			// On a failed first page the list is cleared and the empty state is shown, and tapping
			// its image retries through onRefresh. On a later page the counter rolls back, so if
			// page 3 fails it returns to 2 and the next load-more asks for page 3 again.
			if (cureentPage_ == 1) {
				list.clear();
				adapter.setData(list);
				adapter.notifyDataSetChanged();
				listview.setVisibility(View.GONE);
				list_no_data_lay.setVisibility(View.VISIBLE);
				list_no_data_imv.setImageResource(R.drawable.normal_loading);
				list_no_data_tv.setText("尚无该类型的订单");
			} else {
				cureentPage_--;
			}
			break;

		// msg.obj must be non-null for toString. The express request is sent only for a non-empty
		// id, but onRefresh runs either way, right after sending and not after the reply.
		case 11005:// 启动本地快递
			String orderid = msg.obj.toString();

			if (!StringUtil.isNullOrEmpty(orderid)) {
				showProgressDialog();
				GoodsApi.startLocalExpress(handler, context,
						goodshop.getId() + "", orderid,
						URLS.START_LOCAL_EXPRESS);
			}
			onRefresh();
			break;
		// 11006 and 11007 are handled the same way: close the progress dialog, toast the text
		// carried in msg.obj, and reload page 1.
		case 11006:
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			onRefresh();
			break;
		case 11007:
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			onRefresh();
			break;
		}
	}

	/**
	 * The content is set after show() because the dialog's window builds its content on show. Any
	 * type other than the two matched strings keeps the layout's title, and its right button only
	 * dismisses; the two matched types pass code 1 or 2 respectively.
	 */
	public void showDialog(final String id, final String type) {
		final AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_delete_order);
		TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
		if ("取消订单".equals(type)) {
			tv_title.setText("确定要取消该订单吗？");
		} else if ("确认收货".equals(type)) {
			tv_title.setText("确认收货？");
		}
		Button left = (Button) window.findViewById(R.id.btn_left);
		Button right = (Button) window.findViewById(R.id.btn_right);
		left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});
		right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if ("取消订单".equals(type)) {
					sureGetGood(id, 1);
				} else if ("确认收货".equals(type)) {
					sureGetGood(id, 2);
				}
				dlg.dismiss();
			}
		});

	}

	private void sureGetGood(String order_no, int status) {
	}

}
