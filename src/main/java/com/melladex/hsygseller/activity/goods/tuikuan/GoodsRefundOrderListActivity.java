/*
 * Shows a shop's refund orders in a pull-to-refresh list and sends accept or refuse actions to the
 * server. The shop read from the local database in onCreate supplies the id for every request.
 * getData requests cureentPage_, and the reply arrives as a Message in handleMsg, which fills or
 * appends to the list behind the adapter. onRefresh resets paging to page 1, onLoadMore advances
 * it, and handleMsg undoes that advance if a later page fails. The same handler is given to the
 * adapter, and messages carrying an order id start the accept or refuse call, whose result
 * triggers a reload.
 */
package com.melladex.hsygseller.activity.goods.tuikuan;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.adapter.GoodsRefundOrderListAdapter;
import com.melladex.hsygseller.api.GoodsApi;
import com.melladex.hsygseller.bean.GoodShop;
import com.melladex.hsygseller.bean.GoodsRefundOrderListBean;
import com.melladex.hsygseller.bean.GoodsRefundOrderListBeanResp;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.widget.MyTitleView;
import com.melladex.hsygseller.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品退款订单列表
 */
public class GoodsRefundOrderListActivity extends BaseActivity 
	implements MyTitleView.LeftBtnListener,XListView.IXListViewListener{

	/**
	 * Set in onCreate to this instance.
	 */
	private Context context;
	private MyTitleView mMyTitleView;
	private XListView listview;
	private View list_no_data_lay;
	private ImageView list_no_data_imv;
	private TextView list_no_data_tv;
	/**
	 * Backing data for the adapter: a page-1 reply replaces it and later pages append to it, and
	 * the adapter is handed this same list each time.
	 */
	private List<GoodsRefundOrderListBean> list;
	private GoodsRefundOrderListAdapter adapter;
	/**
	 * 1-based page to request. onRefresh resets it, onLoadMore advances it, and a failed later
	 * page rolls it back.
	 */
	private int cureentPage_ = 1;
	/**
	 * Page count from the last successful reply, compared with cureentPage_ to decide whether
	 * pull-to-load-more is offered.
	 */
	private int totalPageCount_;
	private String totalCount_="";
	private GoodShop goodShop;
	private int status;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_refund_order_list);

		context = this;
		showProgressDialog();
	
		UserDBUtils userdb = new UserDBUtils(context);
		goodShop = userdb.getGoodShopData();//获取店铺信息
		findViews();
		setListeners();
		list = new ArrayList<GoodsRefundOrderListBean>();
		// The adapter receives the activity's handler, so it can post messages that land in
		// handleMsg.
		adapter = new GoodsRefundOrderListAdapter(context,handler);
		listview.setAdapter(adapter);
		
		getData();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Reloads page 1 each time the screen comes to the front, which on first launch follows
		// the request already sent from onCreate.
		onRefresh();
		
	}


	private void getData() {
		// Without a stored shop no request is sent, so the list keeps its current state.
		if(goodShop != null){
			GoodsApi.getGoodsRefundOrderList(handler, context, goodShop.getId()+"", "2", cureentPage_+"", URLS.GET_REFUND_GOODS_ORDER_LIST);
		}
	}


	@Override
	protected void setListeners() {
		listview.setPullRefreshEnable(true);
		// Load-more stays off until a reply reports more pages than the current one.
		listview.setPullLoadEnable(false);
		listview.setXListViewListener(this);
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
			}
		});
		
		list_no_data_imv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping the empty-state image retries from page 1.
				onRefresh();
			}
		});
	}
	

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("退款管理");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);

		listview = (XListView) findViewById(R.id.lv_myposts);
		list_no_data_lay = (RelativeLayout)findViewById(R.id.list_no_data_lay);
		list_no_data_imv = (ImageView)list_no_data_lay.findViewById(R.id.list_no_data_imv);
		list_no_data_tv = (TextView)list_no_data_lay.findViewById(R.id.list_no_data_tv);
	}
	


	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	public void onRefresh() {
		cureentPage_ = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		// Advanced before the request is sent. A failure reply for a page above 1 decrements it
		// again, so the next pull asks for the same page.
		cureentPage_++;
		getData();
	}
	


	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {	
		case 8113://获取退款订单列表成功
			
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			
			GoodsRefundOrderListBeanResp resp =  (GoodsRefundOrderListBeanResp) msg.obj;
			// An empty reply only changes the screen on page 1, and a later empty page leaves the
			// list as it is. On page 1 the old entries stay in list, but the list view is hidden.
			if (resp.getData() == null || resp.getData().size() == 0) {
				if(cureentPage_ == 1)
				{
					listview.setVisibility(View.GONE);
					list_no_data_lay.setVisibility(View.VISIBLE);
					list_no_data_imv.setImageResource(R.drawable.order_no_data);
					list_no_data_tv.setText("尚无该类型的订单");
				}
			}else{
				if(cureentPage_ == 1&& resp.getData().size() > 0){
					
					list.clear();
					list.addAll(resp.getData());
					adapter.setData(list);
					adapter.notifyDataSetChanged();
				}
				if (cureentPage_>1&&resp.getData().size()>0 ) {
					list.addAll(resp.getData());
					adapter.setData(list);
					adapter.notifyDataSetChanged();
				}
				listview.setVisibility(View.VISIBLE);
				list_no_data_lay.setVisibility(View.GONE);
				
			}
			// Example: on page 1 of 3 total pages, load-more is turned on; once page 3 arrives it
			// is turned off.
			totalCount_ = resp.getTotal_count()+"";
			totalPageCount_ = resp.getTotal_page_count();
			if (cureentPage_ < totalPageCount_) {
				listview.setPullLoadEnable(true);
			}else{
				listview.setPullLoadEnable(false);
			}
			
			break;
			
		case 8114://获取退款订单列表失败
			
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			if(cureentPage_ == 1)
			{
				// Unlike an empty success reply, a failed first page also empties the adapter.
				list.clear();
				adapter.setData(list);
				adapter.notifyDataSetChanged();
				listview.setVisibility(View.GONE);
				list_no_data_lay.setVisibility(View.VISIBLE);
				list_no_data_imv.setImageResource(R.drawable.order_no_data);
				list_no_data_tv.setText("尚无该类型的订单");
			}
			else
			{
				cureentPage_--;
			}
			break;
		
		// Both results reload page 1 so the list reflects the server after the action, then show
		// the text carried in msg.obj.
		case 18116:
			
			dismissProgressDialog();
			onRefresh();
			showToastMsg(msg.obj.toString());
			break;
			
		case 18117:
			
			dismissProgressDialog();
			onRefresh();
			showToastMsg(msg.obj.toString());
			break;
			
			case 8116://拒绝退款
				// msg.obj carries the order id, and a null or empty id sends nothing. The call
				// differs from the accept case only in the "2" flag.
				String id = msg.obj.toString();
				if (!StringUtil.isNullOrEmpty(id)) {
					showProgressDialog("拒绝中...", null);
					GoodsApi.setRefundConfrimOrRefuse(handler, context,goodShop.getId(), id, "2",URLS.GOOD_SHOP_REFUND_AGGRESS_OR_REFUSE);
				}
				
				break;
		// Same path as refusing, but it sends "1" instead of "2".
		case 8117://同意退款
				String orderid = msg.obj.toString();
				if (!StringUtil.isNullOrEmpty(orderid)) {
					showProgressDialog("同意中...", null);
					GoodsApi.setRefundConfrimOrRefuse(handler, context,goodShop.getId(), orderid, "1",URLS.GOOD_SHOP_REFUND_AGGRESS_OR_REFUSE);
				}
			break;
			
		default:
			break;
		}
		
	}

}
