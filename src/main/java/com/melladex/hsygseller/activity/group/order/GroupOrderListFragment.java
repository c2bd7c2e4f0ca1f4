/*
 * Shows a paged list of group-buy orders for one status, requested for the group shop stored in
 * the local user database. onCreateView reads the status, loads the stored user and shop, sets up
 * the XListView and requests page one. onResume, pull-to-refresh and a tap on the empty view all
 * reset to page one, and load-more advances the page. Responses come back as handler messages in
 * handleMsg, which replaces or extends the shared list, switches between the list and the empty
 * layout, and allows load-more only while pages remain. Adapter messages open a confirmation
 * dialog whose right button sends an accept or cancel request, after which the list reloads.
 */
package com.melladex.hsygseller.activity.group.order;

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
import com.melladex.hsygseller.adapter.GroupOrderListAdapter;
import com.melladex.hsygseller.api.GroupApi;
import com.melladex.hsygseller.bean.GroupOrderBean;
import com.melladex.hsygseller.bean.GroupOrderListResp;
import com.melladex.hsygseller.bean.GrouponShopBean;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.widget.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupOrderListFragment extends BaseFragment implements
		XListView.IXListViewListener {

	/**
	 * One-based page index sent with each request; handleMsg uses it to choose between replacing
	 * and appending rows, and steps it back when a later page fails.
	 */
	private int cureentPage_ = 1;
	private GroupOrderListAdapter adapter;
	private List<GroupOrderBean> list;
	private XListView listview;

	private View layoutView;
	private int status;
	private List<GroupOrderBean> orders;

	private String totalCount_ = "";
	private int totalPageCount_;
	private Context context;
	/**
	 * The data map is not read. Status is set on the field and also saved in the arguments, so
	 * onCreateView can restore it when the fragment is recreated.
	 */
	public static GroupOrderListFragment newInstance(int status,
			Map<String, String> data) {
		GroupOrderListFragment fragment = new GroupOrderListFragment();
		fragment.setStatus(status);
		Bundle args = new Bundle();
		args.putInt("status", status);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	public List<GroupOrderBean> getOrders() {
		return orders;
	}

	public void setOrders(List<GroupOrderBean> orders) {
		this.orders = orders;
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
			// A saved argument takes precedence; the field value set by setStatus serves as the
			// default.
			status = getArguments().getInt("status", status);
		}
		layoutView = inflater.inflate(R.layout.fragment_goodorder, container,
				false);
		showProgressDialog();
		new UserDBUtils(context);
		user = UserDBUtils.getDbUserData();
		new UserDBUtils(context);
		groupShop =  UserDBUtils.getGroupShopData();
		// onCreateView needs a stored group shop, because its id is read directly and then sent
		// with every list request.
		shop_id = groupShop.getId();
		type = groupShop.getCategory_father_id();
		findViews(layoutView);
		setListeners();
		list = new ArrayList<GroupOrderBean>();
		adapter = new GroupOrderListAdapter(context,handler);
		listview.setAdapter(adapter);
		// onResume runs after this and calls onRefresh, so a first display issues a second
		// page-one request.
		getData();
		return layoutView;
	}

	@Override
	public void onResume() {
		super.onResume();
		onRefresh();
	}
	private UserBean user;
	private GrouponShopBean groupShop;
	private String type;
	private String shop_id;

	private void getData() {
		showProgressDialog();
		// The status and page number are sent as strings; the result returns on handler as 8005 on
		// success or 8006 on failure.
		GroupApi.getGroupOrderList(handler, context, status+"",this.shop_id,  "",
				cureentPage_+"",  URLS.GET_GROUP_ORDER);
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

	private View list_no_data_lay;
	private ImageView list_no_data_imv;
	private TextView list_no_data_tv;

	protected void findViews(View view) {
		listview = (XListView) view.findViewById(R.id.lv_myposts);
		list_no_data_lay = (RelativeLayout) view
				.findViewById(R.id.list_no_data_lay);
		list_no_data_imv = (ImageView) list_no_data_lay
				.findViewById(R.id.list_no_data_imv);
		list_no_data_tv = (TextView) list_no_data_lay
				.findViewById(R.id.list_no_data_tv);
	}

	@Override
	public void onRefresh() {
		cureentPage_ = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request; if that page fails, case 8006 decrements it
		// again.
		cureentPage_++;
		getData();
	}
	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		
		// order list loaded
		case 8005:
			
			
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			GroupOrderListResp orderListEntityResp = (GroupOrderListResp) msg.obj;
			// An empty later page leaves the shown rows untouched, but the page totals below are
			// still updated.
			if (orderListEntityResp.getData() == null
					|| orderListEntityResp.getData().size() == 0) {
				if (cureentPage_ == 1) {
					listview.setVisibility(View.GONE);
					list_no_data_lay.setVisibility(View.VISIBLE);
					list_no_data_imv
							.setImageResource(R.drawable.order_no_data);
					list_no_data_tv.setText("尚无该类型的订单");
				}
			} else {
				// Page one replaces the list so that a refresh does not duplicate rows; later
				// pages append to it.
				if (cureentPage_ == 1
						&& orderListEntityResp.getData().size() > 0) {
					list.clear();
					list.addAll(orderListEntityResp.getData());
					adapter.setData(list);
					adapter.notifyDataSetChanged();
				}
				if (cureentPage_ > 1
						&& orderListEntityResp.getData().size() > 0) {
					list.addAll(orderListEntityResp.getData());
					adapter.setData(list);
					adapter.notifyDataSetChanged();
				}

				listview.setVisibility(View.VISIBLE);
				list_no_data_lay.setVisibility(View.GONE);
			}

			totalCount_ =orderListEntityResp.getTotal_count()+ "";
			
			totalPageCount_ = orderListEntityResp.getTotal_page_count();
			
			// Example: on page 2 of 3, load-more stays on; on page 3 of 3 it turns off. A total of
			// 0 also turns it off, since 1 >= 0.
			if (cureentPage_ >= totalPageCount_) {
				
				listview.setPullLoadEnable(false);
				
			} else {
				
				listview.setPullLoadEnable(true);
				
			}
			break;
			
		
		// order list failed
		case 8006:
			
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			// A failure on page one clears the rows and shows the empty view. A failure on a later
			// page keeps the rows and steps the page back, so the next load-more requests the same
			// page again.
			if (cureentPage_ == 1) {
				list.clear();
				adapter.setData(list);
				adapter.notifyDataSetChanged();
				listview.setVisibility(View.GONE);
				list_no_data_lay.setVisibility(View.VISIBLE);
				list_no_data_imv
						.setImageResource(R.drawable.order_no_data);
				list_no_data_tv.setText("尚无该类型的订单");
			} else {
				cureentPage_--;
			}
			
			break;
		
		// accept order requested from the adapter
		case 8007:
			// Cases 8007 and 8008 carry the order id in msg.obj; the label passed to showDialog
			// picks the dialog title and the action code.
			String id = msg.obj.toString();
			if(id != null){
				showDialog(id,"确认接单");
			}
			break;
		// cancel acceptance requested from the adapter
		case 8008:
			String idr = msg.obj.toString();
			if(idr != null){
				showDialog(idr,"取消接单");
			}
			break;
			
		// agree/refuse succeeded
		case 8009:
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			// Reloads from page one so the changed order shows its new state.
			onRefresh();
			break;
			
		// agree/refuse failed
		case 8010:
			dismissProgressDialog();
			onRefresh();
			showToastMsg(msg.obj.toString());
			break;
			
		default:
			break;

		
		}

	}

	public void showDialog(String id,String name) {
		
		final AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_delete_order);
		TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
		// Only these two labels set a title; any other label leaves the layout's default text.
		if("取消接单".equals(name)){
			tv_title.setText("确定要取消接单吗？");
		}else if("确认接单".equals(name)){
			tv_title.setText("确定要确认接单吗？");
		}
		
		final String order_idd=id;
		final String types=name;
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
				// The cancel label maps to type "2" and the confirm label to "1"; any other label
				// only dismisses the dialog.
				if("取消接单".equals(types)){
					agreeOrRefuse(order_idd,"2");
				}else if("确认接单".equals(types)){
					agreeOrRefuse(order_idd,"1");
				}
				dlg.dismiss();
			}
		});
		
	}
	
	private void agreeOrRefuse(String order_id,String type) {
		showProgressDialog();
		// The outcome returns as 8009 or 8010, and both cases show the message and refresh the
		// list.
		GroupApi.groupOrderAgreeOrRefuse(handler, context,order_id,  type,  URLS.GROUP_ORDER_AGREE_OR_REFUSE);
		
	}
}
