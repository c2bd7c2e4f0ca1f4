/*
 * Loads the comments on one goods item one page at a time, filtered by a type, into a
 * pull-to-refresh XListView. onRefresh resets to page 1 and onLoadMore advances the page; both
 * call getData, whose reply comes back later in handleMsg as message 8129 for success or 8130 for
 * failure. cureentPage_ is the state shared between request and reply: its value when the reply
 * arrives decides whether rows replace the list or are appended, whether the empty view shows, and
 * whether load-more stays enabled.
 */
package com.melladex.hsygseller.activity.goods.sp;

import android.content.Context;
import android.os.Bundle;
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
import com.melladex.hsygseller.adapter.GoodsCommentAdapter;
import com.melladex.hsygseller.api.GoodsApi;
import com.melladex.hsygseller.bean.GoodOrderBean;
import com.melladex.hsygseller.bean.GoodsComment;
import com.melladex.hsygseller.bean.GoodsCommentListResp;
import com.melladex.hsygseller.widget.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * @Description: 商品评价列表Fragment
 */
public class GoodsCommentFragment extends BaseFragment implements
		XListView.IXListViewListener {

	private Context context;
	private XListView listview;
	private List<GoodsComment> list;
	private GoodsCommentAdapter adapter;
	/**
	 * 1-based page number sent with each request; a failed load-more steps it back.
	 */
	private int cureentPage_ = 1;
	private View layoutView;
	private int type_;
	private static Map<String, String> mapData;
	private View list_no_data_lay;
	private ImageView list_no_data_imv;
	private TextView list_no_data_tv;
	private String totalCount_ = "";
	/**
	 * Page count reported by the last successful reply; it gates load-more.
	 */
	private int totalPageCount_;
	private String good_id;

	/**
	 * Type 0..3 is sent to the server as the comment filter. Both values are kept in fields of
	 * this instance and in its arguments.
	 */
	public static GoodsCommentFragment newInstance(int type, String good_id) {
		GoodsCommentFragment fragment = new GoodsCommentFragment();
		fragment.setType_(type);
		fragment.setGood_id(good_id);
		Bundle args = new Bundle();
		args.putInt("type", type);
		args.putString("good_id", good_id);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	public String getGood_id() {
		return good_id;
	}

	public void setGood_id(String good_id) {
		this.good_id = good_id;
	}

	public int getType_() {
		return type_;
	}

	public void setType_(int type_) {
		this.type_ = type_;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
			Bundle savedInstanceState) {
		// Values from the arguments override the fields, so a fragment recreated by the system
		// from its arguments still has the type and goods id even though the fields start empty.
		context = getActivity();
		if (getArguments() != null) {
			type_ = getArguments().getInt("type", type_);
			good_id = getArguments().getString("good_id", good_id);
		}
		layoutView = inflater.inflate(R.layout.fragment_goodorder, viewGroup,
				false);
		// Shown once here; both reply branches in handleMsg dismiss it.
		showProgressDialog();
		findViews(layoutView);
		setListeners();
		list = new ArrayList<GoodsComment>();
		adapter = new GoodsCommentAdapter(context);
		listview.setAdapter(adapter);
		// onResume then calls onRefresh, so a first display requests page 1 from here and again
		// from onResume.
		getData();
		return layoutView;
	}

	@Override
	public void onResume() {
		super.onResume();
		onRefresh();
	}

	/**
	 * 获取数据
	 */
	private void getData() {
		// The page and type go to the server as strings, for example page 1 and type 2 become "1"
		// and "2".
		GoodsApi.getGoodsCommentList(handler, context, good_id, "" + cureentPage_, ""+type_,
				URLS.GET_GOODS_COMMENT_LIST);
	}

	/**
	 * 
	 * 设置 监听
	 */
	private void setListeners() {
		listview.setPullRefreshEnable(true);
		// Load-more stays off until a successful reply reports more pages than the current one.
		listview.setPullLoadEnable(false);
		listview.setXListViewListener(this);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});

		// Tapping the empty-state image retries from page 1.
		list_no_data_imv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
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
		// The page is advanced before the request; a failure reply undoes the step.
		cureentPage_++;
		getData();
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {

		case 8129:// 获取评价列表成功
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			GoodsCommentListResp orderResp = (GoodsCommentListResp) msg.obj;
			// Null or empty data on a page after the first leaves the shown list unchanged and
			// does not show the empty view.
			if (orderResp.getData() != null
					&& orderResp.getData().size() != 0) {
				// Page 1 replaces the whole list, so a refresh drops rows from earlier pages.
				if (cureentPage_ == 1 && orderResp.getData().size() > 0) {
					list.clear();
					list.addAll(orderResp.getData());
					adapter.setData(list);
					adapter.notifyDataSetChanged();
				}
				if (cureentPage_ > 1 && orderResp.getData().size() > 0) {
					list.addAll(orderResp.getData());
					adapter.setData(list);
					adapter.notifyDataSetChanged();
				}
				listview.setVisibility(View.VISIBLE);
				list_no_data_lay.setVisibility(View.GONE);
			} else {
				if (cureentPage_ == 1) {
					listview.setVisibility(View.GONE);
					list_no_data_lay.setVisibility(View.VISIBLE);
					list_no_data_imv.setImageResource(R.drawable.normal_loadfail);
					list_no_data_tv.setText("尚无评价");
				}
			}
			totalCount_ = orderResp.getTotal_count() + "";
			totalPageCount_ = orderResp.getTotal_page_count();
			// For example, with 3 pages in total, page 2 enables load-more and page 3 disables it;
			// a count of 0 also disables it on page 1.
			if (cureentPage_ >= totalPageCount_) {
				listview.setPullLoadEnable(false);
			} else {
				listview.setPullLoadEnable(true);
			}
			break;
		case 8130:// 获取评价列表失败
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			// A failed page after the first is stepped back so the next load-more asks for it
			// again; for example, page 3 fails, the page returns to 2, and the next onLoadMore
			// requests 3.
			if (cureentPage_ > 1) {
				cureentPage_--;
			} else if (cureentPage_ == 1) {
				// A failed first page clears the rows and shows the same empty state as a reply
				// with no comments.
				list.clear();
				adapter.notifyDataSetChanged();
				listview.setVisibility(View.GONE);
				list_no_data_lay.setVisibility(View.VISIBLE);
				list_no_data_imv.setImageResource(R.drawable.normal_loadfail);
				list_no_data_tv.setText("尚无评价");
			}
			break;
		}
	}

	public void showTellDialog(final GoodOrderBean bean) {
	}

	public void showDeleteDialog(final GoodOrderBean bean) {
	}
}
