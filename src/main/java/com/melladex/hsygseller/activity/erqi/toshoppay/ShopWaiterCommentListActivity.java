/*
 * Shows one waiter's picture, name and star rating above a paged list of that waiter's comments.
 * The waiter comes from the "WaiterBean" intent extra, and its id becomes server_id for every page
 * request. onResume and pull-to-refresh reset to page 1, and onLoadMore advances the page.
 * handleMsg merges each reply into the shared list, toggles the empty-state panel inside the
 * header, and enables load-more only while pages remain. A failed later page rolls the page
 * counter back, so the next load asks for it again.
 */
package com.melladex.hsygseller.activity.erqi.toshoppay;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.adapter.ToShopPayWaiterCommentListAdapter;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.ToShopPayOrderBean;
import com.melladex.hsygseller.bean.ToShopPayOrderBeanResp;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.bean.WaiterBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.ImageTools;
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.widget.MyTitleView;
import com.melladex.hsygseller.widget.XListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class ShopWaiterCommentListActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener, XListView.IXListViewListener {
	private MyTitleView mMyTitleView;
	private ImageView iv_waiter_header;
	private TextView tv_waiter_name;
	private TextView line;
	private RatingBar rb_comment_waiter;
	private Context context;
	private XListView listview;
	private WaiterBean waiter;
	private View list_no_data_lay;
	private ImageView list_no_data_imv;
	private TextView list_no_data_tv;
	/**
	 * One-based number of the page last requested; set before getData and read back in handleMsg
	 * to choose between replacing and appending.
	 */
	private int cureentPage_ = 1;
	private ToShopPayWaiterCommentListAdapter adapter;
	/**
	 * Comments gathered across pages; the adapter is handed this same list after every change.
	 */
	private List<ToShopPayOrderBean> list;
	/**
	 * Total pages from the latest reply; compared with cureentPage_ to switch load-more on or off.
	 */
	private int totalPageCount_;
	private String totalCount_ = "";
	private String server_id;
	UserBean user;

	DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_to_shop_pay_waiter_comment_list);
		context = this;
		// The default head drawable shows while loading, for an empty URI and on failure, and
		// corners are rounded with radius 20.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).considerExifParams(false)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.showImageOnLoading(R.drawable.default_head_img)
				.showImageForEmptyUri(R.drawable.default_head_img)
				.showImageOnFail(R.drawable.default_head_img)
				.displayer(new RoundedBitmapDisplayer(20)).build();

		// The database helper is constructed before the static user read, in the same order as the
		// waiter list screen.
		new UserDBUtils(this);
		user = UserDBUtils.getDbUserData();
		waiter = (WaiterBean) getIntent().getSerializableExtra("WaiterBean");

		findViews();
		setListeners();
		list = new ArrayList<ToShopPayOrderBean>();
		adapter = new ToShopPayWaiterCommentListAdapter(context);
		listview.setAdapter(adapter);
		// Must run after findViews, since it fills the header views created there.
		setHeaderData();
	}

	private void setHeaderData() {
		// Without a waiter extra nothing is filled in and server_id stays null for the page
		// requests.
		if (waiter != null) {
			server_id = waiter.getId();
			tv_waiter_name
					.setText(waiter.getName() != null ? waiter.getName() : "");
			rb_comment_waiter.setRating(waiter.getStar());
			SetImg(waiter.getHeader(), iv_waiter_header);
		}
	}

	private void SetImg(String imageUrl, final ImageView imageView) {
		ImageLoader.getInstance().displayImage(imageUrl, imageView, options,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String arg0, View arg1) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						super.onLoadingFailed(imageUri, view, failReason);

					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						// The loaded bitmap is also passed through ImageTools.toRoundBitmap before
						// display, on top of the rounded displayer in options.
						if (loadedImage != null) {
							imageView.setImageBitmap(ImageTools
									.toRoundBitmap(loadedImage));
						}
					}
				}, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String imageUri, View view,
							int arg2, int arg3) {
						LogUtil.showPrint("arg2,:" + arg2 + ",arg3:" + arg3);
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every return to the screen reloads from page 1, dropping the pages loaded before.
		onRefresh();
	}

	private void getData() {
		// The dialog is dismissed in both reply cases of handleMsg.
		showProgressDialog();
		UserApi.getShopWaiterCommentList(handler, context, server_id,
				cureentPage_ + "", URLS.GET_SHOP_WAITER_COMMENT_LIST);
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("营业员详情");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);

		listview = (XListView) findViewById(R.id.lv_myposts);
		// The header row is inflated without a parent and added to the list, so the waiter info
		// and the empty-state panel scroll with the comments.
		View header = LayoutInflater.from(context).inflate(
				R.layout.item_to_shop_pay_waiter_comment_header, null);
		iv_waiter_header = (ImageView) header
				.findViewById(R.id.iv_waiter_header);
		tv_waiter_name = (TextView) header.findViewById(R.id.tv_waiter_name);
		line = (TextView) header.findViewById(R.id.line);
		rb_comment_waiter = (RatingBar) header
				.findViewById(R.id.rb_comment_waiter);
		// The empty-state panel is looked up inside the header, not in the activity layout.
		list_no_data_lay = (RelativeLayout) header
				.findViewById(R.id.list_no_data_lay);
		list_no_data_imv = (ImageView) list_no_data_lay
				.findViewById(R.id.list_no_data_imv);
		list_no_data_tv = (TextView) list_no_data_lay
				.findViewById(R.id.list_no_data_tv);
		listview.addHeaderView(header);
	}

	@Override
	protected void setListeners() {
		listview.setPullRefreshEnable(true);
		// Load-more stays off until a reply reports more pages than the current one.
		listview.setPullLoadEnable(false);
		listview.setXListViewListener(this);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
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
		// The page is advanced before fetching; a failure reply undoes this in case 7181.
		cureentPage_++;
		getData();
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// Reply carrying a page of comments; both the refresh and the load-more indicators are
		// stopped, whichever one started the request.
		case 7180:
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();

			ToShopPayOrderBeanResp resp = (ToShopPayOrderBeanResp) msg.obj;

			// An empty page 1 clears the list and shows the "no comments" panel; an empty later
			// page leaves the shown list unchanged.
			if (resp.getData() == null || resp.getData().size() == 0) {
				if (cureentPage_ == 1) {
					list.clear();
					adapter.setData(list);
					adapter.notifyDataSetChanged();
					list_no_data_lay.setVisibility(View.VISIBLE);
					line.setVisibility(View.GONE);
					list_no_data_tv.setText("尚无评论");
				}
			} else {
				// Page 1 replaces the list and later pages append to it; then the panel is hidden
				// and the divider is shown.
				if (cureentPage_ == 1) {
					if (resp.getData().size() > 0) {
						list.clear();
						list.addAll(resp.getData());
						adapter.setData(list);
						adapter.notifyDataSetChanged();
					}
				}
				if (cureentPage_ > 1) {
					if (resp.getData().size() > 0) {
						list.addAll(resp.getData());
						adapter.setData(list);
						adapter.notifyDataSetChanged();
					}
				}
				list_no_data_lay.setVisibility(View.GONE);
				line.setVisibility(View.VISIBLE);
			}
			totalCount_ = resp.getTotal_count() + "";
			totalPageCount_ = resp.getTotal_page_count();
			// Example: with total_page_count 3, load-more stays on for pages 1 and 2 and turns off
			// once page 3 arrives; a total of 0 turns it off at page 1.
			if (cureentPage_ >= totalPageCount_) {
				listview.setPullLoadEnable(false);
			} else {
				listview.setPullLoadEnable(true);
			}
			break;

		// Failure: on page 1 the list is emptied and the panel shown; on a later page the counter
		// steps back so the next load asks for the same page again.
		case 7181:
			dismissProgressDialog();
			listview.stopRefresh();
			listview.stopLoadMore();
			if (cureentPage_ == 1) {
				list.clear();
				adapter.setData(list);
				adapter.notifyDataSetChanged();
				list_no_data_lay.setVisibility(View.VISIBLE);
				line.setVisibility(View.GONE);
				list_no_data_tv.setText("尚无评论");
			} else {
				cureentPage_--;
			}
			break;
		default:
			break;
		}
	}

}
