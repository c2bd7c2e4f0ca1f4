/*
 * Shows a paged list of group-buy comments for one shop or one product, picked from the hosting
 * activity's intent extras. onResume, pull-to-refresh and a tap on the empty-state icon request
 * page 1, and load-more requests the next page, all through getData and the shared cureentPage_
 * counter. handleMsg takes what 10059 as a GroupbuyCommentBeanRespBean reply and 10060 as a
 * failure. It replaces or extends commentList, switches between the list and the empty-state
 * layout, and enables load-more only while pages remain. Non-empty replies also send the total and
 * with-image comment counts to the handler_ given to newInstance, as what 10063.
 */
package com.melladex.hsygseller.activity.group.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseFragment;
import com.melladex.hsygseller.adapter.GroupbuyCommentAdapter;
import com.melladex.hsygseller.api.GroupApi;
import com.melladex.hsygseller.bean.GoodOrderBean;
import com.melladex.hsygseller.bean.GroupbuyCommentBean;
import com.melladex.hsygseller.bean.GroupbuyCommentBeanRespBean;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.widget.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupbuyCommentFragment extends BaseFragment implements
		XListView.IXListViewListener {

	private View layoutView;
	private Context context;
	private XListView listview;
	private GroupbuyCommentAdapter commentAdapter;
	private List<GroupbuyCommentBean> commentList;// 评论
	/**
	 * 1-based page of the latest request; handleMsg reads it to decide whether a reply replaces
	 * the list or is appended, so it must still match the page that was requested.
	 */
	private int cureentPage_ = 1;
	/**
	 * Page count from the last reply that carried a comment block; it stays 0 until one arrives,
	 * which keeps load-more off.
	 */
	private int totalPageCount_;

	private String totalCount_ = "";
	/**
	 * listview 没有数据时的空界面设置
	 */
	private View list_no_data_lay;
	private ImageView list_no_data_imv; // 图标
	private TextView list_no_data_tv; // 文字
	private UserBean user;
	Handler handler_;
	Intent intent;
	private int type_;
	private static Map<String,String> mapData;
	private String shop_id;// item_type 为 0 时传 shop_id
	private String goods_id;// item_type 为 1 时传 goods_id
	private String item_type;
	
	/**
	 * Only type and handler_ are stored. type is sent with every comment request, and handler_
	 * receives the counts message, so it must be non-null before a non-empty reply arrives.
	 */
	public static GroupbuyCommentFragment newInstance(int type,Map<String,String> data,
			Handler handler_) {
		GroupbuyCommentFragment fragment = new GroupbuyCommentFragment();
		fragment.setType_(type);
		fragment.setHandler_(handler_);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
	}

	public void setHandler_(Handler handler_) {
		this.handler_ = handler_;
	}

	public int getType_() {
		return type_;
	}

	public void setType_(int type_) {
		this.type_ = type_;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		
		context = getActivity();
		layoutView = inflater.inflate(R.layout.fragment_goodorder, container,
				false);
		showProgressDialog();
		new UserDBUtils(context);
		user = UserDBUtils.getDbUserData();
		intent = getActivity().getIntent();
		// Only "0" (shop) and "1" (goods) pick an id; any other value leaves both shop_id and
		// goods_id null in the request.
		item_type = intent.getStringExtra("item_type");
		if ("0".equals(item_type)) {
			shop_id = intent.getStringExtra("shop_id");
			goods_id = null;
		} else if ("1".equals(item_type)) {
			shop_id = null;
			goods_id = intent.getStringExtra("goods_id");
			
		}
		// findViews must run before setListeners, which uses listview and list_no_data_imv.
		findViews(layoutView);
		setListeners();
		commentList = new ArrayList<GroupbuyCommentBean>();
		commentAdapter = new GroupbuyCommentAdapter(context);
		listview.setAdapter(commentAdapter);
		return layoutView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// This fetches page 1 again on every resume, so the reply replaces the list.
		cureentPage_ = 1;
		getData();
	}

	/**
	 * 获取评论
	 */
	private void getData() {
		
		// Numbers go out as strings: type_ and the current page are concatenated with "", and the
		// fourth argument is always "0".
		GroupApi.getGrouybuyComment(handler, context, shop_id, goods_id, type_
				+ "", "0", cureentPage_ + "", URLS.GET_GROUPBUY_COMMENT);
	}


	private void setListeners() {
		listview.setPullRefreshEnable(true);
		listview.setPullLoadEnable(false);
		listview.setXListViewListener(this);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

			}
		});

		// Tapping the empty-state icon retries from page 1.
		list_no_data_imv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onRefresh();
			}
		});
	}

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
		// The page is advanced before the request so handleMsg sees the page that was asked for; a
		// 10060 reply moves it back.
		cureentPage_++;
		getData();
	}


	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case 10059:
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			GroupbuyCommentBeanRespBean resp = (GroupbuyCommentBeanRespBean) msg.obj;
			// A reply counts as non-empty only if it has a comment block with at least one item.
			// Otherwise page 1 shows the empty state and a later page leaves the list as it is.
			if(resp.getComment() != null && resp.getComment().getData().size() != 0){
				
				   //将评论总数和带图评论数 发送
				Message ms = handler_.obtainMessage(
						10063, resp.getComment_num(),resp.getImages_number());
				ms.sendToTarget();
				
				System.out.println("给 评论总数和带图评论数发给主activity");	
				
				if (cureentPage_ == 1 && resp.getComment().getData().size() > 0) {
					System.out.println("----------->adapter添加评论数据"+resp.getComment().getData().get(0));
					commentList.clear();
					commentList.addAll(resp.getComment().getData());
					commentAdapter.setData(commentList);
					commentAdapter.notifyDataSetChanged();
				}
				// Later pages are appended, so page 2's items follow page 1's in the same list.
				if (cureentPage_ > 1 && resp.getComment().getData().size() > 0) {
					commentList.addAll(resp.getComment().getData());
					commentAdapter.setData(commentList);
					commentAdapter.notifyDataSetChanged();
				}
				listview.setVisibility(View.VISIBLE);
				list_no_data_lay.setVisibility(View.GONE);
			}else{
				if (cureentPage_ == 1) {
					listview.setVisibility(View.GONE);
					list_no_data_lay.setVisibility(View.VISIBLE);
					list_no_data_imv.setImageResource(R.drawable.order_no_data);
					list_no_data_tv.setText("尚无评论");
				}
			}
			
			if (resp.getComment() != null) {
				totalCount_ = resp.getComment().getTotal_count() + "";
				totalPageCount_ = resp.getComment().getTotal_page_count();
			}
			// Example: with 3 total pages, page 2 enables load-more and page 3 disables it.
			if (cureentPage_ < totalPageCount_) {
				listview.setPullLoadEnable(true);
			} else {
				listview.setPullLoadEnable(false);
			}
			break;
		case 10060:
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			// A failed later page keeps the comments already shown, and the page goes back so
			// the next load-more asks for it again.
			if (cureentPage_ > 1) {
				cureentPage_--;
			} else if (cureentPage_ == 1) {
				listview.setVisibility(View.GONE);
				list_no_data_lay.setVisibility(View.VISIBLE);
				list_no_data_imv.setImageResource(R.drawable.order_no_data);
				list_no_data_tv.setText("尚无评论");
			}
			break;
		}
	}

	public void showTellDialog(final GoodOrderBean order) {
		
	}

	public void showDeleteDialog(final GoodOrderBean order) {
	
	}

}
