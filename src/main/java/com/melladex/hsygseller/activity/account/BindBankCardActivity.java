/*
 * Lists the stored user's bound bank cards page by page in a pull-to-refresh list, with a button
 * that opens AccountNewBindCardActivity to add one. Each request sends the user id, a fixed "2"
 * and the current page. onResume and pull-refresh restart at page 1, and load-more moves to the
 * next page before asking. handleMsg replaces the list on page 1 and appends on later pages. When
 * page 1 is empty it shows the placeholder, and it enables load-more only while the current page
 * is below the server's page count. On failure a later page is stepped back.
 */
package com.melladex.hsygseller.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.adapter.BankCardListAdapter;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.BankCardBean;
import com.melladex.hsygseller.bean.BankCardBeanResp;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.widget.MyTitleViewLeft;
import com.melladex.hsygseller.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class BindBankCardActivity extends BaseActivity implements MyTitleViewLeft.BackListener, XListView.IXListViewListener{
	
	private MyTitleViewLeft mMyTitleViewLeft;
	private XListView listview;
	private List<BankCardBean> list;
	private BankCardListAdapter adapter;
	private View list_no_data_lay;
	private ImageView list_no_data_imv;
	private TextView list_no_data_tv;
	private Button btn_newBankCard;
	private Intent intent;
	/**
	 * Read from the "choose_type" extra, defaulting to 0, and handed to the adapter together with
	 * the intent.
	 */
	private int choose_type;//从哪个页面进入
	
	/**
	 * Page number starting at 1, shared by getData and handleMsg; it is changed before each
	 * request, so handleMsg reads the page the response belongs to.
	 */
	private int cureentPage_ = 1;
	private int totalPageCount_;
	private String totalCount_ = "";
	
	
	UserBean user ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_bank_card);
		
		intent = getIntent();
		choose_type = intent.getIntExtra("choose_type", 0);
		
		new UserDBUtils(this);
		user = UserDBUtils.getDbUserData();
		
		findViews();
		setListeners();
		
		list = new ArrayList<BankCardBean>();
		adapter = new BankCardListAdapter(BindBankCardActivity.this,choose_type,intent);
		listview.setAdapter(adapter);
	}
	
	@Override
	public void onResume(){
		super.onResume();
		cureentPage_ = 1;
		getData();
	}
	
	private void getData(){
		UserApi.getBankCardList(handler, this, user.getId()+"","2", cureentPage_ + "",URLS.GET_BANK_CARD_LIST);
	}
	@Override
	public void onBackClick() {//返回键监听
		finish();
	}

	@Override
	protected void setListeners() {
		listview.setPullRefreshEnable(true);
		// Load-more stays off until a response reports more pages than the current one.
		listview.setPullLoadEnable(false);
		listview.setXListViewListener(this);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position,
					long id) {
			}
		});
		
		// Tapping the empty-state image reloads from page 1.
		list_no_data_imv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onRefresh();
			}
		});
		
		btn_newBankCard.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				jumpToPage(AccountNewBindCardActivity.class);
			}
		});
		
	}

	@Override
	protected void findViews() {
		mMyTitleViewLeft = (MyTitleViewLeft) findViewById(R.id.top_title);
		mMyTitleViewLeft.setVisibility(View.VISIBLE);
		mMyTitleViewLeft.setBackListener(this);
		mMyTitleViewLeft.setLeftText("卡号绑定");
		btn_newBankCard = (Button) findViewById(R.id.btn_newBankCard);
		listview = (XListView) findViewById(R.id.xListView);
		list_no_data_lay = (RelativeLayout) findViewById(R.id.list_no_data_lay);
		list_no_data_imv = (ImageView) list_no_data_lay.findViewById(R.id.list_no_data_imv);
		list_no_data_tv = (TextView) list_no_data_lay.findViewById(R.id.list_no_data_tv);
	}
	
	@Override
	public void onRefresh() {
		cureentPage_ = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		cureentPage_++;
		getData();
	}
	
	@Override
	protected void handleMsg(Message msg) {
			switch (msg.what) {
			case 10022:
				dismissProgressDialog();
				// Both the refresh and load-more indicators are stopped, whichever gesture sent
				// the request.
				listview.stopRefresh();
				listview.stopLoadMore();

				BankCardBeanResp resp = (BankCardBeanResp) msg.obj;
				if (resp.getData() != null && resp.getData().size() != 0) {
					// Page 1 replaces the cards already shown, so a refresh never duplicates them.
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
					listview.setVisibility(View.VISIBLE);
					list_no_data_lay.setVisibility(View.GONE);
				} else {
					// An empty later page keeps the cards already loaded on screen.
					if (cureentPage_ == 1) {
						listview.setVisibility(View.GONE);
						list_no_data_lay.setVisibility(View.VISIBLE);
						list_no_data_imv.setImageResource(R.drawable.order_no_data);
						list_no_data_tv.setText("尚无绑定银行卡，请去绑定");
					}
				}
				totalCount_ = resp.getTotal_count() + "";
				totalPageCount_ = resp.getTotal_page_count();
				// Example: with total_page_count 3, load-more is enabled after pages 1 and 2 and
				// disabled after page 3; a count of 0 disables it at page 1.
				if (cureentPage_ >= totalPageCount_) {
					listview.setPullLoadEnable(false);
				} else {
					listview.setPullLoadEnable(true);
				}
				break;
			case 10023:
				dismissProgressDialog();
				listview.stopRefresh();
				listview.stopLoadMore();
				if (cureentPage_ == 1) {
					list.clear();
					adapter.setData(list);
					adapter.notifyDataSetChanged();
					listview.setVisibility(View.GONE);
					list_no_data_lay.setVisibility(View.VISIBLE);
					list_no_data_imv.setImageResource(R.drawable.order_no_data);
					list_no_data_tv.setText("尚无绑定银行卡，请去绑定");
				} else {
					// Undoing the increment from onLoadMore leaves the page number on the last
					// page that loaded, so the next load-more asks for the failed page again.
					cureentPage_--;
				}
				break;
			}
	}
	
}
