/*
 * Lists the couriers of one area page by page and assigns the chosen one to an order. The intent's
 * type picks the order kind: 1 uses good_order_id and 2 uses food_order_id, each with its own
 * assignment URL. onResume and pull-to-refresh reload page 1, and load-more fetches the next page.
 * handleMsg takes the page replies and the adapter's selection events, merges pages into list and
 * tracks sender, the courier the footer button assigns.
 */
package com.melladex.hsygseller.activity.erqi.toshoppay;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.activity.account.LoginActivity;
import com.melladex.hsygseller.adapter.AppointSenderListAdapter;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.SenderBean;
import com.melladex.hsygseller.bean.SenderBeanResp;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.UserUtil;
import com.melladex.hsygseller.widget.MyTitleView;
import com.melladex.hsygseller.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 指派快递员列表
 *
 */
public class AppointSenderListActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener, XListView.IXListViewListener{

	private Context context;
	private MyTitleView mMyTitleView;
	private View footer_view;
	private XListView lv_sender;
	private AppointSenderListAdapter adapter;
	UserBean user;

	private View list_no_data_lay;
	private ImageView list_no_data_imv;
	private TextView list_no_data_tv;

	private List<SenderBean> list;
	private Button btn_appoint;
	
	private SenderBean sender;
	private String good_order_id;	//圈子商品订单id
	private String area_id;
	private String shop_name;
	
	private String food_order_id;//餐饮订单id
	private int type;	//订单类型 1圈子商品 2餐饮

	private String totalCount_ = "";
	private int totalPageCount_;
	/**
	 * The last page requested, starting at 1; handleMsg compares it with totalPageCount_ to decide
	 * whether load-more stays enabled.
	 */
	private int cureentPage_ = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_appoint_sender_list);
		context = this;
		area_id = getIntent().getStringExtra("area_id");
		
		// A type other than 1 or 2 only shows a toast; the screen stays open, but the footer
		// button then sends nothing.
		type=getIntent().getIntExtra("type", 0);
		if(type==1){
			good_order_id = getIntent().getStringExtra("good_order_id");
		}else if(type==2){
			food_order_id=getIntent().getStringExtra("food_order_id");
		}else{
			showToastMsg("未传入订单id");
		}
		
		// When no user is logged in the login screen is opened, but the rest of onCreate still
		// runs with user left null.
		if (UserUtil.isLogin(context)) {
			@SuppressWarnings("unused")
			UserDBUtils userDb = new UserDBUtils(AppointSenderListActivity.this);
			user = UserDBUtils.getDbUserData();
		} else {
			jumpToPage(LoginActivity.class);
		}
		

		this.findViews();
		this.setListeners();
		
		list = new ArrayList<SenderBean>();
		adapter=new AppointSenderListAdapter(this, handler);
		lv_sender.setAdapter(adapter);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume restarts from page 1 and resets the selection to the first
		// courier.
		onRefresh();
	}
	/**
	 * 获取快递员列表
	 */
	private void getData() {
		showProgressDialog();
		UserApi.getAreaSenderList(handler, context,area_id, cureentPage_ + "",
				URLS.GET_SENDER_LIST);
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
		// The page number is advanced before the request; a failed page is rolled back by message
		// 7197.
		cureentPage_++;
		getData();
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("指派快递员");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		
		this.footer_view = LayoutInflater.from(context).inflate(
				R.layout.activity_appoint_sender_list_footer, null);
		
		this.lv_sender = (XListView) findViewById(R.id.lv_sender);
		this.btn_appoint=(Button)this.footer_view.findViewById(R.id.btn_appoint);
		// The assign button sits in a footer added to the list, so it scrolls below the last
		// courier.
		this.lv_sender.addFooterView(footer_view);
		this.list_no_data_lay = (RelativeLayout) findViewById(R.id.list_no_data_lay);
		this.list_no_data_imv = (ImageView) list_no_data_lay
				.findViewById(R.id.list_no_data_imv);
		this.list_no_data_tv = (TextView) list_no_data_lay
				.findViewById(R.id.list_no_data_tv);
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// Message 7196 carries one page. Page 1 replaces the list and preselects its first
		// courier, so the button has a sender as soon as any courier exists; later pages are
		// appended. An empty later page changes nothing.
		case 7196:
			dismissProgressDialog();
			lv_sender.stopRefresh();
			lv_sender.stopLoadMore();
			SenderBeanResp bean = (SenderBeanResp)msg.obj;
			if (bean.getData() != null&&bean.getData().size()>0) {
				if (cureentPage_ == 1) {
					list.clear();
					list.addAll(bean.getData());
					this.list.get(0).setIs_check(true);
					this.sender=this.list.get(0);
					adapter.setData(list);
					adapter.notifyDataSetChanged();
					
				}
				if (cureentPage_ > 1) {
					list.addAll(bean.getData());
					adapter.setData(list);
					adapter.notifyDataSetChanged();
				}
				lv_sender.setVisibility(View.VISIBLE);
				list_no_data_lay.setVisibility(View.GONE);
			} else {
				if (cureentPage_ == 1) {
					
					lv_sender.setVisibility(View.GONE);
					list_no_data_lay.setVisibility(View.VISIBLE);
					list_no_data_imv.setImageResource(R.drawable.order_no_data);
					list_no_data_tv.setText("尚无快递员");
				
				}
			}
			totalCount_ = bean.getTotal_count()+"";
			totalPageCount_ = bean.getTotal_page_count();

			// Load-more is allowed only while pages remain: with total_page_count 3, pages 1 and 2
			// enable it and page 3 disables it.
			if (cureentPage_ >= totalPageCount_) {
				lv_sender.setPullLoadEnable(false);
			} else {
				lv_sender.setPullLoadEnable(true);
			}
			break;

		// Message 7197 reports a failed or empty fetch. On page 1 it empties the list and shows
		// the no-data text; on a later page it steps cureentPage_ back, so the next load-more asks
		// for the same page again.
		case 7197:
			dismissProgressDialog();
			lv_sender.stopRefresh();
			lv_sender.stopLoadMore();
			if (cureentPage_ == 1) {
				list.clear();
				adapter.setData(list);
				adapter.notifyDataSetChanged();
				list_no_data_lay.setVisibility(View.VISIBLE);
				list_no_data_tv.setText("尚无快递员");		

			} else {
				cureentPage_--;
			}
			break;
		// Message 7195 is the adapter's selection event, with the courier in obj and its row in
		// arg1; every other row is unchecked so only one stays selected.
		case 7195:
			sender =(SenderBean)msg.obj;
			int position_=msg.arg1;
			for(int i=0;i<list.size();i++){
				if(i!=position_){
					list.get(i).setIs_check(false);
				}
			}
			
			adapter.setData(list);
			adapter.notifyDataSetChanged();
			
			break;
		// 7198 and 7199 are the assignment results; only success closes the screen.
		case 7198:
			dismissProgressDialog();
			showToastMsg("指派快递员成功");
			finish();
			break;
		case 7199:
			dismissProgressDialog();
			showToastMsg("指派快递员失败");
			break;
		default:
			break;
		}

	}

	@Override
	protected void setListeners() {
		lv_sender.setPullRefreshEnable(true);
		lv_sender.setPullLoadEnable(false);
		lv_sender.setXListViewListener(this);
		btn_appoint.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Without a selected courier nothing is sent; type decides which order id and
				// which URL go with the courier id.
				if(sender!=null){
					if(type==1){
						showProgressDialog();
						UserApi.orderAppointSender(handler, context, good_order_id,sender.getId(), URLS.GOODS_ORDER_APPOINT_SENDER);
					
					}else if(type==2){
						showProgressDialog();
						UserApi.orderAppointSender(handler, context, food_order_id, sender.getId(), URLS.FOOD_ORDER_APPOINT_SENDER);
					}
				}else{
					showToastMsg("未指定快递员");
				}
				
			}
		});
		
	
		
		// Tapping the empty-list image retries from page 1.
		list_no_data_imv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onRefresh();
			}
		});
	}

}
