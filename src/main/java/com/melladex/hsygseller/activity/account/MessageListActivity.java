/*
 * Shows the logged-in shop's messages as a paged pull-to-refresh list. Each refresh or load-more
 * sets cureentPage_ and calls getData, which reads the stored user, maps its shop type to a
 * message type and requests that page through UserApi with this activity's handler. The reply
 * comes back to handleMsg, which replaces or extends the shared list, switches between the list
 * and the empty view and turns load-more on only while pages remain. cureentPage_ is the state
 * that links each request to its reply.
 */
package com.melladex.hsygseller.activity.account;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.adapter.MessageListAdapter;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.MessageBean;
import com.melladex.hsygseller.bean.MessageResp;
import com.melladex.hsygseller.bean.RegionBean;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.widget.MyTitleViewLeft;
import com.melladex.hsygseller.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity implements
		XListView.IXListViewListener,MyTitleViewLeft.BackListener {

	private Context context;
	private String cId;
	private XListView listview;

	private List<MessageBean> list;
	private MessageListAdapter adapter;

	/**
	 * Page requested or last shown; starts at 1, is reset by onRefresh and incremented by
	 * onLoadMore, and handleMsg compares it with 1 to choose between replacing and appending.
	 */
	private int cureentPage_ = 1;
	private String totalCount_ = "";
	private MessageBean temOrder;

	private View list_no_data_lay;
	private ImageView list_no_data_imv;
	private TextView list_no_data_tv;

	private UserBean user;

	private RegionBean community;

	private String type;

	private MyTitleViewLeft mMyTitleViewLeft;

	private RelativeLayout mTitleLay;
	/**
	 * Page count from the last reply; load-more stays enabled only while cureentPage_ is below it.
	 */
	private int totalPageCount_;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_list);
		context = this;
		new UserDBUtils(context);
		user = UserDBUtils.getDbUserData();
		findViews();
		setListeners();

		list = new ArrayList<MessageBean>();
		adapter = new MessageListAdapter(context, handler);
		listview.setAdapter(adapter);

	}

	@Override
	public void onResume() {
		super.onResume();

		// Requests page 1 again on every resume, so the list is refetched after returning from
		// another screen.
		onRefresh();

	}

	/**
	 * Sends the request for the page in cureentPage_. Nothing is sent when no user is stored or
	 * the user's type is null or empty, so no progress dialog appears then either.
	 */
	private void getData() {
		new UserDBUtils(this);
		UserBean ub_ = UserDBUtils.getDbUserData();
		
		if(ub_!=null){
			
			String uid = ""+ub_.getShop_id();
			if(!StringUtil.isNullOrEmpty(ub_.getType())){
				// Map the user's shop type to the message type
				switch (ub_.getType().charAt(0)) {
				case '1':
					type = "2";
					break;
				case '2':
					type = "3";
					break;
				case '3':
					type = "4";
					break;

				default:
					break;
				}
				
				// The dialog is dismissed in handleMsg under either result code.
				showProgressDialog();
				UserApi.getMessageList(handler, uid,type,""+cureentPage_,
						URLS.URL_GET_MESSAGE_LIST);
			}
		}

	}

	@Override
	public void setListeners() {

		listview.setPullRefreshEnable(true);
		// Load-more starts off and is switched on by handleMsg once a reply reports more pages.
		listview.setPullLoadEnable(false);
		listview.setXListViewListener(this);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
			}

		});

		// Tapping the empty-state image retries from page 1.
		list_no_data_imv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onRefresh();

			}
		});
	}

	@Override
	protected void findViews() {
		mTitleLay = (RelativeLayout) findViewById(R.id.title_lay);
		mMyTitleViewLeft = (MyTitleViewLeft) findViewById(R.id.top_title);
		mMyTitleViewLeft.setVisibility(View.VISIBLE);
		mMyTitleViewLeft.setBackListener(this);
		mMyTitleViewLeft.setLeftText("我的消息");
		
		listview = (XListView) findViewById(R.id.lv_myposts);

		list_no_data_lay = (RelativeLayout) findViewById(R.id.list_no_data_lay);
		list_no_data_imv = (ImageView) list_no_data_lay
				.findViewById(R.id.list_no_data_imv);
		list_no_data_tv = (TextView) list_no_data_lay
				.findViewById(R.id.list_no_data_tv);
		
		mTitleLay.setVisibility(View.GONE);
	}

	@Override
	public void onRefresh() {
		cureentPage_ = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request; if that page fails, handleMsg steps it back.
		cureentPage_ = cureentPage_ + 1;
		getData();
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case 7163:
			dismissProgressDialog();
			// Both indicators are stopped because the reply may answer either a refresh or a
			// load-more.
			listview.stopRefresh();
			listview.stopLoadMore();
			MessageResp resp = (MessageResp) msg.obj;

			// A missing or empty reply shows the empty view only on page 1; on a later page the
			// rows already shown stay.
			if(resp==null|| resp.getData() == null || resp.getData().size() <=0 ){
				if(cureentPage_ == 1 ){
					listview.setVisibility(View.GONE);
					list_no_data_lay.setVisibility(View.VISIBLE);
					list_no_data_tv.setText("暂无消息");
				}
				
				
			}else{
				
				if(cureentPage_ == 1 && resp.getData().size() > 0){
					
					// Page 1 replaces the list, so refreshing after reaching page 3 drops the rows
					// of pages 2 and 3.
					list.clear();
					list.addAll(resp.getData());
					adapter.setData(list);
					adapter.notifyDataSetChanged();
					
				}
				
				// Later pages append, e.g. 10 rows on page 2 after 10 on page 1 give 20.
				if(cureentPage_ > 1 &&  resp.getData().size() > 0){
					list.addAll(resp.getData());
					adapter.setData(list);
					adapter.notifyDataSetChanged();
				}
				
				listview.setVisibility(View.VISIBLE);
				list_no_data_lay.setVisibility(View.GONE);
			}
			
			// A null reply counts as 0 pages, so cureentPage_, which is at least 1, is >= 0 and
			// load-more turns off. On page 2 of 5 it stays on; on page 5 of 5 it turns off.
			totalCount_ = resp == null ? "0" : resp.getTotal_count()+"";
			totalPageCount_ = resp == null ? 0 : resp.getTotal_page_count();
			if(cureentPage_ >= totalPageCount_){
				listview.setPullLoadEnable(false);
			}else{
				listview.setPullLoadEnable(true);
			}
			break;
			
		case 7164:
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			
			// On page 1 the list is emptied so stale rows are not left beside the empty view.
			if(cureentPage_ == 1 ){
				list.clear();
				adapter.setData(list);
				adapter.notifyDataSetChanged();
				listview.setVisibility(View.GONE);
				list_no_data_lay.setVisibility(View.VISIBLE);
				list_no_data_tv.setText("暂无消息");
			}
			
			// A failed later page is requested again on the next load-more.
			if(cureentPage_ > 1){
				cureentPage_ = cureentPage_ - 1;
			}
			break;
		default:
			break;
		}
	}

	public void confirmClearMessages(){
		
		// The custom layout is put into the dialog's window after show(), replacing the default
		// alert content.
		final AlertDialog dlg = new AlertDialog.Builder(MessageListActivity.this).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_delete_order);
		TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
		tvTitle.setText("\n温馨提示\n亲！确定要清空消息列表吗？\n");

		// btn_left acts as the confirm button and btn_right as cancel.
		Button btnOk = (Button) window.findViewById(R.id.btn_left);
		Button btnCancel = (Button) window.findViewById(R.id.btn_right);
		
		btnOk.setText("确定");
		btnCancel.setText("取消");
		
		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				new UserDBUtils(context);
				UserBean ub_ = UserDBUtils.getDbUserData();
				
				if(ub_!=null){
					String uid_ = ub_.getId()+"";
				}
				
				dlg.dismiss();
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});
	}

	@Override
	public void onBackClick() {
		finish();
		
	}


}
