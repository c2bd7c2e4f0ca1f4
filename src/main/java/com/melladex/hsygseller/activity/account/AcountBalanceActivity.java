/*
 * Shows the merchant's balance history page by page in an XListView whose header displays the
 * balance and frozen amount passed in the Intent. cureentPage_ is the shared cursor: refresh,
 * onStart and onResume reset it to 1, onLoadMore advances it, and handleMsg reads it to choose
 * between replacing and appending rows. A failed later page steps the cursor back. Pull-to-load
 * stays enabled only while the current page is below the page count from the last response.
 */
package com.melladex.hsygseller.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.adapter.BalanceDetailListAdapter;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.BalanceDetailBean;
import com.melladex.hsygseller.bean.BalanceDetailBeanResp;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.widget.MyTitleView;
import com.melladex.hsygseller.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户余额
 */
public class AcountBalanceActivity extends BaseActivity implements MyTitleView.LeftBtnListener,XListView.IXListViewListener{

	private MyTitleView mMyTitleView;
	Bundle bundle;
	private XListView listview;
	private Context context;
	private Intent intent;
	private TextView tv_balance;
	private String id,balance,frozen_money;
	
	private UserBean user;
	private List<BalanceDetailBean> list;
	private BalanceDetailListAdapter adapter;
	/**
	 * One-based page index sent with each request.
	 */
	private int cureentPage_=1;
	private String totalCount_="";
	/**
	 * Page count from the last successful response; compared with cureentPage_ to switch load-more
	 * on or off.
	 */
	private int totalPageCount_;
	

	private RelativeLayout list_no_data_lay;
	private ImageView list_no_data_imv;
	private TextView list_no_data_tv;
	
	private LayoutInflater li;
	View headerView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_balance);
		
		context=this;
		
		li=LayoutInflater.from(this);
		
		findViews();
		setListeners();
		// Must run after findViews, since tv_balance lives in the header, and before the adapter
		// is built, since it creates the list the adapter shares with handleMsg.
		initData();
		
		adapter=new BalanceDetailListAdapter(context, list);
		listview.setAdapter(adapter);
		
	}
	
	private void initData() {
		intent = getIntent();
		id = intent.getStringExtra("id");
		balance = intent.getStringExtra("balance");
		frozen_money = intent.getStringExtra("frozen_money");
		// Only the exact string "0" hides the frozen part; e.g. balance "100" and frozen "12.50"
		// show "￥100  |  冻结：￥12.50".
		if ("0".equals(frozen_money)) {
			tv_balance.setText("￥"+balance);
		}else {
			tv_balance.setText("￥"+balance +"  |  冻结：￥"+frozen_money);
		}
		
		new UserDBUtils(this);
		user = UserDBUtils.getDbUserData();
		
		list=new ArrayList<BalanceDetailBean>();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		cureentPage_=1;
		getData();
	}
	
	/**
	 * onStart and onResume both request page 1, so a return replaces the list as a refresh does.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		cureentPage_=1;
		getData();
	}
	
	@Override
	public void onLeftBtnClick() {
		finish();
	}
	
	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// Success: both stopRefresh and stopLoadMore are called, so the indicator ends whichever
		// action started the request.
		case 11026:
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();

			BalanceDetailBeanResp balanceDetailBeanResp=(BalanceDetailBeanResp) msg.obj;
			
			if (balanceDetailBeanResp.getData()==null||balanceDetailBeanResp.getData().size()==0) {
				// An empty later page leaves the rows already shown in place; only an empty first
				// page shows the empty-state view.
				if (cureentPage_==1) {
					list.clear();
					adapter.setData(list);
					adapter.notifyDataSetChanged();
					
					listview.setVisibility(View.GONE);
					list_no_data_lay.setVisibility(View.VISIBLE);
					list_no_data_imv.setBackgroundResource(R.drawable.no_search);
					list_no_data_tv.setText("尚无历史收益记录!");
					
				}
			}else{
				if (cureentPage_==1&&balanceDetailBeanResp.getData().size()>0) {
					list.clear();
					list.addAll(balanceDetailBeanResp.getData());
					adapter.setData(list);
					adapter.notifyDataSetChanged();
				}
				if (cureentPage_>1&&balanceDetailBeanResp.getData().size()>0) {
					list.addAll(balanceDetailBeanResp.getData());
					adapter.setData(list);
					adapter.notifyDataSetChanged();
				}
				listview.setVisibility(View.VISIBLE);
				list_no_data_lay.setVisibility(View.GONE);
			}
			listview.setVisibility(View.VISIBLE);
			
			totalCount_=balanceDetailBeanResp.getTotal_count()+"";
			totalPageCount_=balanceDetailBeanResp.getTotal_page_count();
			
			// E.g. page 2 of 2 disables load-more and page 1 of 3 enables it; a page count of 0
			// also disables it.
			if (cureentPage_>=totalPageCount_) {
				listview.setPullLoadEnable(false);
			}else {
				listview.setPullLoadEnable(true);
			}
			break;
			
		// Failure: a later page steps cureentPage_ back, so after page 3 fails the cursor is 2 and
		// the next load-more asks for 3 again.
		case 11027:
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			
			if (cureentPage_==1) {
				list.clear();
				adapter.setData(list);
				adapter.notifyDataSetChanged();
				
				listview.setVisibility(View.GONE);
				list_no_data_lay.setVisibility(View.VISIBLE);
				list_no_data_imv.setBackgroundResource(R.drawable.no_search);
				list_no_data_tv.setText("尚无历史收益记录!");
				
			}
			
			if (cureentPage_>1) {
				cureentPage_--;
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("账户余额");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		
		// The empty-state image and text are looked up inside this layout, not the whole window.
		list_no_data_lay = (RelativeLayout) findViewById(R.id.list_no_withdraw_lay);
		list_no_data_imv = (ImageView) list_no_data_lay.findViewById(R.id.list_no_data_imv);
		list_no_data_tv = (TextView) list_no_data_lay.findViewById(R.id.list_no_data_tv);
		
		listview=(XListView) findViewById(R.id.xlv_balance_detail);
		// The header is added here, before onCreate calls setAdapter; ListView on Android versions
		// before 4.4 rejects headers added after the adapter.
		headerView = li.inflate(R.layout.activity_balance_detail_header, null);
		listview.addHeaderView(headerView);
		tv_balance = (TextView) headerView.findViewById(R.id.tv_balance);
	}

	@Override
	protected void setListeners() {
		listview.setPullRefreshEnable(true);
		// Load-more starts off and is turned on only when a response reports more pages.
		listview.setPullLoadEnable(false);
		listview.setXListViewListener(this);
		
		// Tapping the empty-state image reloads from page 1.
		list_no_data_imv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				onRefresh();
			}
		});
		
	}

	@Override
	public void onRefresh() {
		cureentPage_ = 1;
		getData();
	}
	
	/**
	 * Sends nothing when no user is stored; otherwise sends the user id, a fixed "2" argument and
	 * the page number as strings.
	 */
	private void getData() {
		if (user!=null) {
			showProgressDialog();
			UserApi.getBalanceDetail(handler, this, user.getId()+"","2", cureentPage_+"",URLS.GET_BALANCE_DETAIL);
		}
	}

	@Override
	public void onLoadMore() {
		// Advanced before the request; the 11027 branch undoes this if the page fails.
		cureentPage_ = cureentPage_+1;
		getData();
	}
	

}
