/*
 * Loads the buyer comments for one order and shows them in an XListView, or shows a "no comments"
 * panel. The order id comes from the "id" intent extra and the shop from UserDBUtils. getData
 * sends the request through GoodsApi with this activity's handler, and handleMsg receives the
 * result. Pull-to-refresh and load-more both repeat the same request.
 */
package com.melladex.hsygseller.activity.goods.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.adapter.GoodOrderCommentAdapter;
import com.melladex.hsygseller.api.GoodsApi;
import com.melladex.hsygseller.bean.GoodShop;
import com.melladex.hsygseller.bean.GoodsCommentListBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.widget.MyTitleView;
import com.melladex.hsygseller.widget.XListView;

import java.util.List;

/**
 * 用户评价
 */

public class GoodsOrderCommentActivity extends BaseActivity implements MyTitleView.LeftBtnListener,
		View.OnClickListener, XListView.IXListViewListener{

	private MyTitleView mMyTitleView;
	private XListView xlistview;
	
	GoodOrderCommentAdapter adapter;
	List<GoodsCommentListBean> list;

	private RelativeLayout list_no_data_lay;
	private ImageView list_no_data_imv;
	private TextView list_no_data_tv;

	private Context context;
	private Intent intent;
	
	/**
	 * Nothing in this class reads or changes this page counter.
	 */
	private int cureentPage_ = 1;
	private GoodShop goodshop;
	
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_good_comment);
		this.context = this;
		this.intent = getIntent();
		// The UserDBUtils constructor runs with this context before the static getGoodShopData
		// read on the next line.
		new UserDBUtils(context);
		goodshop = UserDBUtils.getGoodShopData();
		id = this.intent.getStringExtra("id");
		findViews();
		// The progress dialog shown here is dismissed in handleMsg, in both of its branches.
		showProgressDialog();
		getData();
	}

	// 评价列表获取
	private void getData() {
		// Every call sends the same arguments: the shop id turned into a string, the order id from
		// the intent, and the comment URL. The reply arrives later as a message in handleMsg.
		GoodsApi.getOrderComment(handler, context, goodshop.getId()+"", id, URLS.GET_ORDER_COMMENT);
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// For this code, msg.obj is cast to the comment list. A new adapter is built from each
		// reply, so refresh and load-more replace what was shown instead of adding to it.
		case 11106:
			xlistview.stopRefresh();
			xlistview.stopLoadMore();
			dismissProgressDialog();
			list = (List<GoodsCommentListBean>) msg.obj;
			// A null list and an empty list are handled alike: both hide the list and show the
			// no-data panel.
			if (null != list && list.size() > 0) {// 已有数据
				adapter = new GoodOrderCommentAdapter(context, list);
				xlistview.setAdapter(adapter);
			} else {
				xlistview.setVisibility(View.GONE);
				list_no_data_lay.setVisibility(View.VISIBLE);
				list_no_data_imv.setBackgroundResource(R.drawable.no_search);
				list_no_data_tv.setText("尚无评价!");
			}
			break;
		// For this code, the list is hidden and the same no-data panel is shown as for an empty
		// result.
		case 11107:
			xlistview.stopRefresh();
			xlistview.stopLoadMore();
			xlistview.setVisibility(View.GONE);
			list_no_data_lay.setVisibility(View.VISIBLE);
			list_no_data_imv.setBackgroundResource(R.drawable.no_search);
			list_no_data_tv.setText("尚无评价!");
			dismissProgressDialog();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		getData();
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("用户评价");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		
		xlistview = (XListView) findViewById(R.id.xlistview);
		xlistview.setXListViewListener(this);
		// The image and text views are looked up inside this panel, not in the whole layout.
		list_no_data_lay = (RelativeLayout) findViewById(R.id.list_no_withdraw_lay);
		list_no_data_imv = (ImageView) list_no_data_lay.findViewById(R.id.list_no_data_imv);
		list_no_data_tv = (TextView) list_no_data_lay.findViewById(R.id.list_no_data_tv);
	}

	@Override
	protected void setListeners() {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	public void onLoadMore() {
		getData();
	}

}
