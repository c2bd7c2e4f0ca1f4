/*
 * Shows one goods item's details to the seller and lets them edit it, delete it or move it on or
 * off the shelf. onCreate reads the goods id and the local_or_global flag from the intent, and
 * each onResume asks GoodsApi to fetch the item. Every server reply comes back through the handler
 * into handleMsg, which picks the action by message code. On a successful fetch the GoodsBean is
 * kept in data, and setData fills the text views, the image carousel and the comment list. The
 * action buttons open showDialog, whose confirm button sends the delete or shelf request;
 * handleMsg then applies the result to is_on_shelf.
 */
package com.melladex.hsygseller.activity.goods.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melladex.hsygseller.AppApplication;
import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.activity.ImagePagerActivity;
import com.melladex.hsygseller.activity.TemplateDetailsActivity;
import com.melladex.hsygseller.activity.goods.dianpu.GoodsXiugaiActivity;
import com.melladex.hsygseller.activity.goods.sp.GoodsCommentActivity;
import com.melladex.hsygseller.adapter.GoodsCommentAdapter;
import com.melladex.hsygseller.api.GoodsApi;
import com.melladex.hsygseller.bean.GoodsBean;
import com.melladex.hsygseller.bean.GoodsComment;
import com.melladex.hsygseller.bean.GoodsImgBean;
import com.melladex.hsygseller.popwin.GoodsStandardPopupWindow;
import com.melladex.hsygseller.util.ImageTools;
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.util.UIUtil;
import com.melladex.hsygseller.widget.FlowIndicator;
import com.melladex.hsygseller.widget.GoodImgViewPageGood;
import com.melladex.hsygseller.widget.MyTitleView;
import com.melladex.hsygseller.widget.MyTitleViewLeft;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.viewpagerindicator.TabPageIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsActivity  extends BaseActivity implements MyTitleView.LeftBtnListener, MyTitleViewLeft.Right1Listener{

	Context context;
	private ImageView iv_recommend_pic1,iv_recommend_pic2;
	private TextView tv_recommend_goods_name1,tv_recommend_goods_name2,tv_recommend_old_price1,
	tv_recommend_old_price2,tv_recommend_price1,tv_recommend_price2;
	private TextView tv_comment_count,tv_old_price;
	private LinearLayout lay_template,lay_comments,lay_color_jinru;
	ViewPager viewpager;
	private ScrollView lay_goods_details_activity;
	private TabPageIndicator indicator;
	private FlowIndicator flowIndicator;
	GoodImgViewPageGood viewPage;
	private MyTitleView mMyTitleView;
	private MyTitleViewLeft mMyTitleViewLeft;
	private Button btn_delete, btn_edit, btn_sold_out;
	private TextView tv_sell_number,tv_local_fee,tv_send_news,tv_manjian,
	tv_shop_name,tv_price,tv_goods_name,tv_local_ship_fee,tv_shop_address,tv_juli,tv_manjian_type;
	private LinearLayout ll_man_jian,lay_comments_jinru;
	private ViewPager home_top_vp;
	private RelativeLayout lay_jinru_shop,lay_lianxikefu;
	private Display currDisplay;
    private int displayWidth;
	protected GoodsStandardPopupWindow pop;
	GoodsCommentAdapter gcAdapter;
	private List<GoodsComment> gcList;
	/**
	 * Read from the "goodsorderid" extra, falling back to 1 when it is absent, and sent to every
	 * GoodsApi call as a decimal string.
	 */
	int goodsid;

	private ImageLoader imageloader_;
	private DisplayImageOptions imageOptions;
	
	private int on_shelf;
	private String template;
	/**
	 * Starts true, so the shelf button behaves as "take off shelf" until setData replaces it with
	 * the server's on_shelf value; after that, 7193 replies flip it.
	 */
	private boolean is_on_shelf = true;
	
	/**
	 * Read from the "local_or_global" extra, defaulting to 0, and passed to the details request as
	 * a string.
	 */
	int type_;
	
	Intent intent;
	/**
	 * Null until the first 10012 reply; the edit button checks it before use.
	 */
	GoodsBean data;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_good_info);
		findViews();
		setListeners();
		context = this;
		
		intent = getIntent();
		// The activity cannot run without these two extras set by the caller, because the defaults
		// still produce a request for goods id 1.
		type_ = intent.getIntExtra("local_or_global", 0);
		goodsid = intent.getIntExtra("goodsorderid", 1);
		gcList = new ArrayList<GoodsComment>();
		currDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
	    // Saved for the square image carousel, which setGoodsImgViewPager sizes to displayWidth by
	    // displayWidth.
	    displayWidth = currDisplay.getWidth();
	    
		imageloader_ = ImageLoader.getInstance();
		// Avatar options: memory and disk caching, exact stretch scaling and rounded corners with
		// radius 20; only SetImg uses them.
		imageOptions=  new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.considerExifParams(true)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.displayer(new RoundedBitmapDisplayer(20))
		.build();//构建完成
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Refetches on every return to the foreground, so changes made in the edit screen are
		// shown when the user comes back.
		getData();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// releaseBitmap is the loading listener handed to every comment thumbnail load and to the
		// carousel, so its bitmaps are released together here.
		releaseBitmap.cleanBitmaps();
	}
	
	private void getData(){
		showProgressDialog();
		// The call only starts the request; the progress dialog stays up until handleMsg gets one
		// of the fetch reply codes.
		GoodsApi.getGoodsDetails(handler, context, goodsid + "", type_ + "", URLS.URL_GET_GOODS_INFO);
	}
	
	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) this.findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("商品详情");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		
		home_top_vp =(ViewPager)findViewById(R.id.home_top_vp);
		flowIndicator = (FlowIndicator) findViewById(R.id.flowIndicator);
		tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_old_price = (TextView) findViewById(R.id.tv_old_price);
		tv_local_ship_fee = (TextView) findViewById(R.id.tv_local_ship_fee);
		tv_sell_number = (TextView) findViewById(R.id.tv_sell_number);
		tv_local_fee = (TextView) findViewById(R.id.tv_local_fee);
		tv_send_news = (TextView) findViewById(R.id.tv_send_news);
		tv_manjian = (TextView) findViewById(R.id.tv_manjian);
		tv_comment_count = (TextView) findViewById(R.id.tv_comment_count);
		tv_shop_name = (TextView) findViewById(R.id.tv_shop_name);
		tv_shop_address = (TextView) this.findViewById(R.id.tv_shop_address);
		tv_juli = (TextView) this.findViewById(R.id.tv_juli);
		btn_edit = (Button) findViewById(R.id.btn_edit);
		btn_delete = (Button) findViewById(R.id.btn_delete);
		btn_sold_out = (Button) findViewById(R.id.btn_sold_out);
		
		tv_manjian_type = (TextView) findViewById(R.id.tv_manjian_type);
		ll_man_jian = (LinearLayout) findViewById(R.id.ll_man_jian);
		
		lay_template = (LinearLayout) this.findViewById(R.id.lay_template);
		lay_color_jinru = (LinearLayout) this.findViewById(R.id.lay_color_jinru);
		lay_comments_jinru = (LinearLayout) findViewById(R.id.lay_comments_jinru);
		lay_goods_details_activity = (ScrollView) this.findViewById(R.id.lay_goods_details_activity);
		viewpager = (ViewPager) this.findViewById(R.id.pvr_user_pager);
		home_top_vp = (ViewPager) this.findViewById(R.id.home_top_vp);
		lay_comments = (LinearLayout) this.findViewById(R.id.lay_comments);
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(displayWidth, displayWidth);
		home_top_vp.setLayoutParams(params);
	}
	
	@Override
	protected void setListeners() {
		// template stays null until setData has run, so a tap before the first load, or on an item
		// without a template, only shows a toast.
		lay_template.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(template != null){
					Intent intent = new Intent(context,TemplateDetailsActivity.class);
					intent.putExtra("template", template);
					startActivity(intent);
				}else{
					showToastMsg("暂无图文详情");
				}
			}
		});
		
		lay_color_jinru.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new popup is built on each tap from whatever data holds at that moment.
				pop = new GoodsStandardPopupWindow(GoodsDetailsActivity.this,handler,data,2,0);
				pop.showAtLocation((View) GoodsDetailsActivity.this.findViewById(R.id.lay_goods_details_activity), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
		});
		
		lay_comments_jinru.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(context,GoodsCommentActivity.class);
				// The comment screen gets the id as a string under "goodsid", not as an int like
				// this screen's own extra.
				in.putExtra("goodsid", goodsid+"");
				context.startActivity(in);
			}
		});
		
		btn_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps before the first successful fetch do nothing; afterwards the whole bean is
				// passed serialized under the key "GoodsBean".
				if(data != null){
					Bundle bundle = new Bundle();
					bundle.putSerializable("GoodsBean", data);
					jumpToPage(GoodsXiugaiActivity.class, bundle, false);
				}
			}
		});
		
		btn_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog("删除");
			}
		});
		
		btn_sold_out.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("static-access")
			@Override
			public void onClick(View v) {
				// The dialog type follows the current flag, so the confirmation text always
				// matches the button label set by isOnShelf.
				if(is_on_shelf){
					showDialog("下架");
					
				}else{
					showDialog("上架");
				}
			}
		});
	}

	private void setData(GoodsBean data){
		if(data != null){
			template = data.getTemplate();
			tv_goods_name.setText(data.getName()  != null ? data.getName() : "");
			tv_price.setText("￥" + data.getPrice());
			tv_old_price.setText("￥" + data.getOld_price());
			// ORs the strike-through flag into the existing paint flags so other flags such as
			// antialiasing are kept.
			tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			tv_local_ship_fee.setText(data.getLocal_ship_fee() + "元");
			tv_sell_number.setText(data.getSell_number() + "笔");
			tv_local_fee.setText(data.getLocal_ship_fee() + "元");
			// Example: a limit of 30.0 gives "满30.0元免配送费"; a limit of zero or less clears the
			// line.
			tv_send_news.setText(data.getLocal_fee_ship_limit() > 0.0 ? "满"+data.getLocal_fee_ship_limit()+"元免配送费" : "");
			if(data.getCut_money() > 0.0 && !StringUtil.isNullOrEmpty(data.getCut_type())){
				ll_man_jian.setVisibility(View.VISIBLE);
				tv_manjian.setText("立减" + data.getCut_money() + "元");
				// Only the first non-blank character is checked. For example, cut_money 5.0 with
				// cut_type " 2" shows the birthday label. Any other character leaves the label
				// text as it was.
				switch (data.getCut_type().trim().charAt(0)) {
				case '1':
					tv_manjian_type.setText("新用户专享：");
					break;
				case '2':
					tv_manjian_type.setText("生日用户专享：");
					break;
				case '3':
					tv_manjian_type.setText("活动优惠：");
					break;

				default:
					break;
				}
			}else{
				ll_man_jian.setVisibility(View.GONE);
			}
			tv_comment_count.setText("(" + data.getComment_number() +")");
			on_shelf = data.getOn_shelf();
			// Only the value 1 counts as on shelf; every other value is shown as off shelf.
			if(on_shelf == 1){
				is_on_shelf = true;
			}else{
				is_on_shelf = false;
			}
			isOnShelf(is_on_shelf);
			setGoodsImgViewPager(data);
			addComments(data.getComments());
		}
	}
	
	private void isOnShelf(boolean flag){
		if(flag){
			btn_sold_out.setText("下架");
		}else {
			btn_sold_out.setText("上架");
		}
	}
	
	private void addComments(List<GoodsComment> data){
		// Clears the previous rows first, because setData runs again on each resume and would
		// otherwise stack duplicate comments.
		lay_comments.removeAllViews();
		for (GoodsComment tag : data) {
			ViewHolder holder = new ViewHolder();
			// Each comment is inflated fresh and added directly to the linear container; no
			// adapter or view recycling is involved.
			View convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_details, null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_comment = (TextView) convertView.findViewById(R.id.tv_comment);
			holder.img_touxiang = (ImageView) convertView.findViewById(R.id.img_touxiang);
			holder.lay_tupian = (LinearLayout) convertView.findViewById(R.id.lay_tupian);
			
			holder.tv_name.setText(tag.getNickname() != null ? tag.getNickname() : "华尚易购用户");
			holder.tv_time.setText(tag.getCreate_time());
			holder.tv_comment.setText(tag.getContent());
			if(StringUtil.isNullOrEmpty(tag.getImages())){
				holder.lay_tupian.setVisibility(View.GONE);
			}else{
				// Image URLs are separated by ";" and each becomes a 57dp square thumbnail.
				holder.lay_tupian.removeAllViewsInLayout();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtil.dip2px(context, 57), UIUtil.dip2px(context, 57));
				if(tag.getImages().contains(";")){
					// String.split drops trailing empty pieces, so "a.jpg;" yields one thumbnail
					// and "a.jpg;b.jpg" yields two, tagged 0 and 1.
					String[] imas = tag.getImages().split(";");
					List<String> list = new ArrayList<String>();
					for(int i = 0; i < imas.length; i ++){
						list.add(imas[i]);
					}
					for(int i = 0; i < imas.length; i ++){
						ImageView image = new ImageView(context);
						image.setPadding(5,0,5,0);
						image.setLayoutParams(params);
						holder.lay_tupian.addView(image);
						imageloader_.displayImage(imas[i], image, ImageTools.getDefaultOptions(),releaseBitmap);
						// The tag records the thumbnail's index within its comment.
						image.setTag(i);
					}
				}else{
					// A lone URL gets the same size but, unlike the split case, no horizontal
					// padding.
					List<String> list = new ArrayList<String>();
					list.add(tag.getImages());
					ImageView image = new ImageView(context);
					image.setLayoutParams(params);
					holder.lay_tupian.addView(image);
					imageloader_.displayImage(tag.getImages(), image, ImageTools.getDefaultOptions(),releaseBitmap);
				}
				holder.lay_tupian.setVisibility(View.VISIBLE);
			}
			// An empty or missing avatar URL falls back to the bundled default head image instead
			// of starting a load.
			if(!StringUtil.isNullOrEmpty(tag.getHeader())){
	    		SetImg(tag.getHeader(), holder);
			}else{
				holder.img_touxiang.setImageResource(R.drawable.default_head_img);
			}
			lay_comments.addView(convertView);
		}
	}
	
	/**
	 * Loads the avatar with the rounded-corner options, then replaces the shown bitmap with
	 * ImageTools.toRoundBitmap of the loaded image once loading completes. Download progress is
	 * only logged.
	 */
	private void SetImg(String header,final ViewHolder holder){
		ImageLoader.getInstance().displayImage(header, holder.img_touxiang, imageOptions, new SimpleImageLoadingListener(){
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            	
            }
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
            }
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            	holder.img_touxiang.setImageBitmap(ImageTools.toRoundBitmap(loadedImage));
            }
		}, new ImageLoadingProgressListener() {
			
			@Override
			public void onProgressUpdate(String imageUri, View view, int current,
					int total) {
				LogUtil.showPrint("arg2,:"+current+",arg3:"+total);
			}
		});
	}
	
	/**
	 * Holds one comment row's views while addComments fills it; a new holder is made per comment
	 * and is not kept afterwards.
	 */
	class ViewHolder{
		TextView tv_name,tv_time,tv_comment;
		ImageView img_touxiang;
		LinearLayout lay_tupian;
		RatingBar rb_comment;
	}
	
    protected void imageBrower(int position, List<String> list2) {
		// Clears the application-wide isClear flag before starting the viewer, which receives the
		// URL list and the starting index.
		AppApplication.isClear = false;
		// 打开图片查看器
		Intent intent = new Intent(context, ImagePagerActivity.class);
		intent.putExtra("list", (Serializable)list2);
		intent.putExtra("position", position);
		context.startActivity(intent);
    }
    
    /**
     * 设置商品图片轮播
     * @param goods
     */
    private void setGoodsImgViewPager(GoodsBean goods){
		// split(";") on a string made only of separators, such as ";", returns an empty array, so
		// the length check below also skips building the carousel in that case.
		if(!StringUtil.isNullOrEmpty(goods.getImages())){
			String[] imgs = goods.getImages().split(";");
			if(imgs.length > 0){
				List<GoodsImgBean> goodsImg = new ArrayList<GoodsImgBean>();
				for(int i = 0;i < imgs.length; i ++){
					goodsImg.add(new GoodsImgBean(imgs[i]));
				}
				
				// Resizes the pager to a square of the screen width, the size read in onCreate.
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(displayWidth, displayWidth);
				home_top_vp.setLayoutParams(params);
				// The dot indicator gets one dot per image so that onPageSelected indices stay
				// within its range.
				flowIndicator.setCount(goodsImg.size());
				viewPage = new GoodImgViewPageGood(home_top_vp, goodsImg, context,releaseBitmap);
				viewPage.init();

				// The tab indicator is attached to the pager only so that its page-change listener
				// can move the dot indicator; it is never added to the layout.
				indicator = new TabPageIndicator(this);
				indicator.setViewPager(home_top_vp);
				indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					
					@Override
					public void onPageSelected(int arg0) {
						flowIndicator.setSeletion(arg0);
					}
					
					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
						
					}
					
					@Override
					public void onPageScrollStateChanged(int arg0) {
						
					}
				});
			}
		}
    }
	
	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// Details fetch reply: a null payload keeps whatever data was shown before, but the
		// progress dialog is closed either way.
		case 10012:
			if(msg.obj != null){
				data = (GoodsBean) msg.obj;
				System.out.println("----商品详情数据-----data-----" +data);
				setData(data);
			}
			dismissProgressDialog();
			break;
			
        // Fetch failure: the payload's text is shown as a long toast.
        case 10013:
        	dismissProgressDialog();
        	showToastMsgLong(msg.obj.toString());
            break;
            
		// Delete succeeded, so the screen closes; the caller sees the change when it next loads.
		case 7191:
			dismissProgressDialog();
			showToastMsgLong("删除商品成功!");
			finish();
			break;
			
		// Delete reply without success: shows the payload's message and changes no state.
		case 7192:
			dismissProgressDialog();
			showToastMsgLong(msg.obj.toString());
			break;	
			
		// Shelf change succeeded: the local flag and the button label are flipped instead of
		// fetching the item again.
		case 7193:
			dismissProgressDialog();
			showToastMsgLong(msg.obj.toString());
			is_on_shelf = !is_on_shelf;
			isOnShelf(is_on_shelf);
			break;
		// Shelf change reply without success: the message is shown and is_on_shelf stays as it
		// was.
		case 7194:
			dismissProgressDialog();
			showToastMsgLong(msg.obj.toString());
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onRight1Click() {
		
	}

	@Override
	public void onLeftBtnClick() {
		this.finish();
	}
	
	public void showDialog(final String type){
		// show() runs before setContentView so that the custom layout replaces the dialog's own
		// content instead of being overwritten when the dialog builds its views.
		final AlertDialog dlg = new AlertDialog.Builder(this).create();
		dlg.show();
		Window window = dlg.getWindow();
		// 设置窗口的内容页面
		window.setContentView(R.layout.dialog_check_kaitong);
		TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
		TextView tv_content = (TextView) window.findViewById(R.id.tv_content);
		tv_content.setGravity(Gravity.CENTER_HORIZONTAL);
		tv_title.setText("提示");
		tv_title.setTextColor(Color.BLACK);
		// The type string must be exactly one of the three labels used by the buttons; any other
		// value leaves the layout's default content text.
		if("删除".equals(type)){
			tv_content.setText("确定删除本商品？");	
		}else if("下架".equals(type)){
			tv_content.setText("确定下架本商品？");
		}else if("上架".equals(type)){
			tv_content.setText("确定上架本商品？");
		}
		// 为确认按钮添加事件
		Button left = (Button) window.findViewById(R.id.btn_left);
		Button right = (Button) window.findViewById(R.id.btn_right);
		window.findViewById(R.id.lay_right).setVisibility(View.VISIBLE);
		left.setTextColor(Color.BLUE);
		left.setText("确定");
		right.setVisibility(View.VISIBLE);
		left.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				// This is the confirm button.
				if ("删除".equals(type)) {
					showProgressDialog();
					GoodsApi.deleteGoods(handler, context, goodsid
							+ "", URLS.DELETE_GOODS);
				} else if ("下架".equals(type) || "上架".equals(type)) {
					showProgressDialog();
					// The request is chosen from the flag at tap time: status "2" when the item is
					// on shelf and "1" when it is off, matching on_shelf == 1 for items on the
					// shelf.
					if(is_on_shelf){
						GoodsApi.SoldOutGoods(handler,
								context, goodsid + "", "2",
								URLS.SOLD_OUT_GOODS);
					}else{
						GoodsApi.SoldOutGoods(handler,
								context, goodsid + "", "1",
								URLS.SOLD_OUT_GOODS);
					}
				}
				// The dialog closes right away, while the progress dialog stays open until
				// handleMsg receives the reply.
				dlg.dismiss();
			}
		});
		// 关闭alert对话框架
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cancel button: every branch is empty, so any type only closes the dialog.
				if ("删除".equals(type)) {
					

				} else if ("下架".equals(type)) {
					
				} else if ("上架".equals(type)) {
					
				}
				dlg.dismiss();
			}
		});
	}

}
