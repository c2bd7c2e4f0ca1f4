/*
 * Shows a pull-to-refresh list of goods orders under the title "退款管理" (refund management), with a
 * back button that closes the screen. The list view, its adapter and the empty-state views are
 * wired up in onCreate, which then calls getData. cureentPage_ tracks the page: onRefresh resets
 * it to 1 and onLoadMore increments it, and both then call getData. onResume calls onRefresh, so
 * the list restarts from page 1 whenever the screen returns. showDialog builds a two-button
 * confirmation dialog and turns its type string into the action code that sureGetGood receives.
 */
package com.melladex.hsygseller.activity.goods.tuikuan;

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
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.adapter.GoodsOrderListAdapter;
import com.melladex.hsygseller.bean.GoodsOrderListBean;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.widget.MyTitleView;
import com.melladex.hsygseller.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class GoodsOrderManaTuikuanActivity extends BaseActivity implements
		XListView.IXListViewListener, MyTitleView.LeftBtnListener{

	private Context context;
	private List<GoodsOrderListBean> list, orders;
	private int type_;
	private XListView listview;
	private UserBean user;
	private GoodsOrderListAdapter adapter;
	private View list_no_data_lay, layoutView;
	private int cureentPage_ = 1;
	private ImageView list_no_data_imv;
	private TextView list_no_data_tv;
	private int status;
	private MyTitleView mMyTitleView;
	private int totalPageCount_;
	private String totalCount_ = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goodorder_mana_tuikuan);
		showProgressDialog();
		context = this;
		findViews();
		setListeners();

		list = new ArrayList<GoodsOrderListBean>();
		// Nothing assigns type_ before this line, so the adapter receives the int default of 0.
		adapter = new GoodsOrderListAdapter(context, type_, handler);
		listview.setAdapter(adapter);

		getData();
		

	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the first display goes through getData here
		// as well.
		onRefresh();
	}

	private void getData() {
	}

	@Override
	public void onRefresh() {
		// A refresh always restarts at page 1, whatever page was loaded last.
		cureentPage_ = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		// The counter is advanced before the fetch, so getData sees the page to load next, e.g. 1
		// becomes 2.
		cureentPage_++;
		getData();
	}

	@Override
	protected void handleMsg(Message msg) {
	}
	
	
	public void showDialog(final String id,final String type){
		// 获取Dialog布局
		final AlertDialog  dlg=new AlertDialog.Builder(context).create();
		// The custom layout is set on the window only after show(), because AlertDialog installs
		// its own content when it is first shown and would replace a layout set earlier.
		dlg.show();
		Window  window=dlg.getWindow();
		window.setContentView(R.layout.dialog_delete_order);
		TextView tv_title =(TextView)window.findViewById(R.id.tv_title);
		// A type matching neither label leaves the title at whatever text the dialog layout
		// defines.
		if("取消订单".equals(type)){
			tv_title.setText("确定要取消该订单吗？");
		}else if("确认收货".equals(type)){
			tv_title.setText("确认收货？");
		}
		Button left =(Button)window.findViewById(R.id.btn_left);
		Button right=(Button)window.findViewById(R.id.btn_right);
		left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dlg.dismiss();
			}
		});
		
		right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The confirm button maps "取消订单" to code 1 and "确认收货" to code 2, matching the
				// sureGetGood doc. Any other type only dismisses the dialog.
				if("取消订单".equals(type)){
					sureGetGood(id, 1);
				}else if("确认收货".equals(type)){
					sureGetGood(id, 2);
				}
				dlg.dismiss();
				
			}
		});
		
	}
	
	/**
	 * 确认收货
	 * @param order_id
	 * @param type 1:取消2:收货
	 */
	private void sureGetGood(final String order_id,final int type){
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
		list_no_data_lay = (RelativeLayout) findViewById(R.id.list_no_data_lay);
		list_no_data_imv = (ImageView) list_no_data_lay
				.findViewById(R.id.list_no_data_imv);
		list_no_data_tv = (TextView) list_no_data_lay
				.findViewById(R.id.list_no_data_tv);
	}

	@Override
	protected void setListeners() {
		listview.setPullRefreshEnable(true);
		// Pull-up loading is off, so the list gesture never triggers onLoadMore. Only pull-down
		// refresh is active.
		listview.setPullLoadEnable(false);
		listview.setXListViewListener(this);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
			}
		});

		// The empty-state image works as a retry button and reloads from page 1.
		list_no_data_imv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onRefresh();
			}
		});
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

}
