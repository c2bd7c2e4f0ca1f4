/*
 * Lists the goods of the shop stored in the local user database, one page at a time and filtered
 * by a type, in a pull-to-refresh XListView. getData sends the type, the shop id and cureentPage_;
 * the reply arrives in handleMsg as message 11010 for success or 11011 for failure. onRefresh
 * resets to page 1 and onLoadMore advances the page, and the value of cureentPage_ when a reply
 * arrives decides whether rows replace or extend the list and whether load-more stays enabled.
 */
package com.melladex.hsygseller.activity.goods.sp;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseFragment;
import com.melladex.hsygseller.adapter.GoodGridListAdapter;
import com.melladex.hsygseller.api.GoodsApi;
import com.melladex.hsygseller.bean.GoodListBean;
import com.melladex.hsygseller.bean.GoodListBeanResp;
import com.melladex.hsygseller.bean.GoodShop;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.widget.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * @Description:商品列表Fragment
 */
public class GoodsListFragment extends BaseFragment implements
		XListView.IXListViewListener {

	private Context context;
	private XListView listview;
	private List<GoodListBean> list;
	private GoodGridListAdapter adapter;
	/**
	 * 1-based page number sent with each request; a failed load-more steps it back.
	 */
	private int cureentPage_ = 1;
	private View layoutView;
	private int type_;
	private RelativeLayout list_no_data_lay;
	private ImageView list_no_data_imv;
	private TextView list_no_data_tv;

	private String totalCount_ = "";
	private int totalPageCount_;
	private GoodShop goodshop;
	GoodListBeanResp goodListBeanResp;

	/**
	 * Only the type is kept, both in the field and in the arguments, so a recreated fragment still
	 * knows it.
	 */
	public static GoodsListFragment newInstance(int type, Map<String, String> m) {

		GoodsListFragment fragment = new GoodsListFragment();
		fragment.setType_(type);
		Bundle args = new Bundle();
		args.putInt("type", type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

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
		context = getActivity();
		if (getArguments() != null) {
			// The argument overrides the field, so the type survives recreation through the
			// arguments.
			type_ = getArguments().getInt("type", type_);
		}
		layoutView = inflater.inflate(R.layout.fragment_goods_sp, viewGroup,
				false);
		// A UserDBUtils is built with this context before the static shop read; the instance
		// itself is not kept.
		new UserDBUtils(context);
		// Read once per view creation; every getData call uses this shop's id, so a shop record
		// must exist before the list loads.
		goodshop = UserDBUtils.getGoodShopData();
		findViews(layoutView);
		setListeners();
		list = new ArrayList<GoodListBean>();
		// The adapter receives the fragment's handler, so it can post messages that handleMsg
		// sees; codes other than 11010 and 11011 reach the default branch.
		adapter = new GoodGridListAdapter(context, type_, handler);
		listview.setAdapter(adapter);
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
		// Unlike the comment list, the progress dialog is shown on every request, including
		// refreshes and load-more.
		showProgressDialog();
		GoodsApi.getGoodsList(handler, context, type_ + "", goodshop.getId()
				+ "", cureentPage_ + "", URLS.GET_GOODS_LIST);
	}

	/**
	 * 
	 * 设置 监听
	 */
	private void setListeners() {
		listview.setPullRefreshEnable(true);
		listview.setPullLoadEnable(false);
		listview.setXListViewListener(this);
		list_no_data_imv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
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
		cureentPage_++;
		getData();
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {

		case 11010:// 获取商品列表成功
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			GoodListBeanResp goodListBeanResp = (GoodListBeanResp) msg.obj;
			if (goodListBeanResp.getData() != null
					&& goodListBeanResp.getData().size() != 0) {
				// Page 1 replaces the whole list; a later page appends to it.
				if (cureentPage_ == 1 && goodListBeanResp.getData().size() > 0) {
					list.clear();
					list.addAll(goodListBeanResp.getData());
					adapter.setData(list);
					Log.i("1", "1");
					adapter.notifyDataSetChanged();
				}
				if (cureentPage_ > 1 && goodListBeanResp.getData().size() > 0) {
					list.addAll(goodListBeanResp.getData());
					adapter.setData(list);
					adapter.notifyDataSetChanged();
				}
				listview.setVisibility(View.VISIBLE);
				list_no_data_lay.setVisibility(View.GONE);
			} else {
				// An empty reply shows the empty state only on page 1; an empty later page leaves
				// the list as it was.
				if (cureentPage_ == 1) {
					listview.setVisibility(View.GONE);
					list_no_data_lay.setVisibility(View.VISIBLE);
					list_no_data_imv.setImageResource(R.drawable.order_no_data);
					list_no_data_tv.setText("尚无商品，\n请联系后台添加");
				}
			}
			totalCount_ = goodListBeanResp.getTotal_count() + "";
			totalPageCount_ = goodListBeanResp.getTotal_page_count();
			// For example, with 4 pages in total, page 3 keeps load-more on and page 4 turns it
			// off.
			if (cureentPage_ >= totalPageCount_) {
				listview.setPullLoadEnable(false);
			} else {
				listview.setPullLoadEnable(true);
			}
			break;
		case 11011:// 获取商品列表失败
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			// A failed page 1 clears the rows and shows the empty state with the loading image; a
			// failed later page is stepped back so it is requested again.
			if (cureentPage_ == 1) {
				list.clear();
				adapter.setData(list);
				adapter.notifyDataSetChanged();
				listview.setVisibility(View.GONE);
				list_no_data_lay.setVisibility(View.VISIBLE);
				list_no_data_imv.setImageResource(R.drawable.normal_loading);
				list_no_data_tv.setText("尚无商品，\n请联系后台添加");
			} else {
				cureentPage_--;
			}
			break;
		default:
			break;
		}
	}

}
