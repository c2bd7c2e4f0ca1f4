/*
 * Shows the detail screen for one group-buy item, whose id arrives as the "groupbuygoodsid" intent
 * extra. Each time the screen resumes it asks GroupApi for the item's details and its comments,
 * passing the activity's handler. The replies come back as messages to handleMsg. That method
 * either fills the views through setData, rebuilds the comment rows through addComments, or shows
 * the error text in a toast. For items of type "2" a semicolon-separated facility string is
 * matched to icons, which fill a grid and an on-tap dialog. Other taps open the template page or
 * the full comment list.
 */
package com.melladex.hsygseller.activity.group.goods;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.activity.TemplateDetailsActivity;
import com.melladex.hsygseller.adapter.HotelFacilityAdapter;
import com.melladex.hsygseller.adapter.HotelFacilityDescAdapter;
import com.melladex.hsygseller.api.GroupApi;
import com.melladex.hsygseller.bean.GroupbuyCommentBean;
import com.melladex.hsygseller.bean.GroupbuyCommentBeanRespBean;
import com.melladex.hsygseller.bean.GroupbuyGoodsBean;
import com.melladex.hsygseller.util.ImageTools;
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.util.UIUtil;
import com.melladex.hsygseller.widget.MyTitleView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class GroupGoodsDetailInfoActivity extends BaseActivity implements MyTitleView.LeftBtnListener, View.OnClickListener {

	private MyTitleView mMyTitleView;
	
	private ImageLoader imageloader_;
	private RelativeLayout btn_rob_buy;//马上抢购 
	private TextView tv_home_top_shop_name,tv_home_top_goods_desc;
	private ImageView iv_home_top_vp;
	private TextView tv_sell_number;
	private TextView tv_shop_name;
	private TextView tv_shop_address;
	private TextView tv_juli;
	private ImageView iv_shop_phone;
	private TextView tv_price;
	private TextView tv_old_price;
	private LinearLayout lay_template;
	private List<GroupbuyGoodsBean> list;
	private LinearLayout lay_comments;
	private TextView tv_comment_count;
	private TextView tv_hotel_desc;
	private WebView web_lay_taocan;
	private WebView web_lay_goumaixuzhi;
	private Context context;
	private RatingBar rb_star;
	private TextView tv_star;
	private TextView tv_comment_number;
	private GridView gv_facility;
	private DisplayImageOptions imageOptions;
	private LinearLayout lay_comments_jinru;
	private LinearLayout lay_hotel_yuyue;
	private HotelFacilityAdapter hf_adapter;
	/**
	 * Facility names kept parallel to list_imgs, index for index. searchHotelFacility fills it as
	 * a side effect, and the facility dialog reads it.
	 */
	private List<String> list_facility_name;
	/**
	 * Icon resource ids of the matched facilities. The grid adapter and the facility dialog both
	 * use this list.
	 */
	private List<Integer> list_imgs;
	private LinearLayout lay_hotel_desc;
	private String longitude = "113.5";
	private String latitude = "34.1";
	/**
	 * May be null if the extra is missing. Later concatenations with "" then turn it into the text
	 * "null".
	 */
	private String goods_id;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_good_detail);
		startBaiduLocation();
		
		context = this;
		
		//获取Intent中的值
	    goods_id = getIntent().getStringExtra("groupbuygoodsid");
	   
		
		imageloader_ = ImageLoader.getInstance();
		// Memory- and disk-cached options with corners rounded by 20 pixels. They are shared by
		// the top logo and the commenter avatars.
		imageOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.considerExifParams(true)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.displayer(new RoundedBitmapDisplayer(20))
		.build();
		// The dialog is closed only by the detail reply (10053 or 10054), not by the comment
		// replies.
		showProgressDialog();
		findViews();
		setListeners();
		getBaiduLocationResult();
		
		// The lists are created after setListeners, which is fine because the listeners read them
		// only when tapped.
		list = new ArrayList<GroupbuyGoodsBean>();
		list_facility_name = new ArrayList<String>();
		list_imgs = new ArrayList<Integer>();
		
		// The grid starts empty and receives icons only once setData finds matching facilities.
		hf_adapter = new HotelFacilityAdapter(context);
		gv_facility.setAdapter(hf_adapter);
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, so details and comments are refetched whenever
		// the user comes back to this screen.
		getGoods();
		getComment();
		
	}
	
	
	/**
	 * 获取 团购商品详情数据
	 */
	private void getGoods() {
		// The reply is delivered to handleMsg as message 10053 (a GroupbuyGoodsBean) or 10054
		// (error text).
		GroupApi.getGrouybuyGoodsDetails(handler, this, goods_id + "", "2.0", "1.0", URLS.GET_GROUPBUY_GOODS_DETAILS);
	}
	
	/**
	 * 获取团购商品评论列表
	 */
	private void getComment(){
		 // The reply is delivered to handleMsg as message 10059 (a GroupbuyCommentBeanRespBean) or
		 // 10060 (error text).
		 GroupApi.getGrouybuyComment(handler, this,null, goods_id + "", "0", "1", "1", URLS.GET_GROUPBUY_COMMENT);
	}
	
	/**
	 * Stays null until a detail reply arrives. The template click listener checks for null and
	 * shows a toast instead of opening the page.
	 */
	protected String template;
	/**
	 * 将团购商品数据显示到界面
	 * @param goods
	 */
	private void setData(GroupbuyGoodsBean goods) {
		
		// Shop must be present because its name and address are read below. Otherwise no view is
		// touched and earlier content stays on screen.
		if(goods != null && goods.getShop() != null){
			System.out.println("============>在set团购商品数据");
			
			template = goods.getTemplate();
			
			//酒店设施产品
			if("2".equals(goods.getType())){
				//添加预约按钮,开始显示
				if("1".equals(goods.getIs_appointment())){
					lay_hotel_yuyue.setVisibility(View.VISIBLE);
				}else{
					lay_hotel_yuyue.setVisibility(View.GONE);
				}
				
				//酒店设施
				if(!StringUtil.isNullOrEmpty(goods.getFacility())){
					// The first call already appends names to list_facility_name as a side effect.
					// Clearing both lists before the second call keeps names and icons at equal
					// length instead of doubling the names.
					if( !searchHotelFacility(goods.getFacility()).isEmpty()){
						list_imgs.clear();
						list_facility_name.clear();
						list_imgs.addAll(searchHotelFacility(goods.getFacility()));
						// Only the icons go to the grid adapter; the names stay in
						// list_facility_name for the dialog.
						hf_adapter.setIv_list(list_imgs);
						hf_adapter.notifyDataSetChanged();
					}else{
						lay_hotel_desc.setVisibility(View.GONE);
					}
				}else{
					lay_hotel_desc.setVisibility(View.GONE);
				}
			
			}else{
				lay_hotel_yuyue.setVisibility(View.GONE);
				lay_hotel_desc.setVisibility(View.GONE);
			}
			
			//商家名称|地址
			tv_home_top_shop_name.setText(goods.getShop().getName() != null ? goods.getShop().getName() : "");
			tv_shop_name.setText(goods.getShop().getName() != null ? goods.getShop().getName() : "");
			tv_shop_address.setText(goods.getShop().getAddress() != null ? goods.getShop().getAddress() : "");
			tv_home_top_goods_desc.setText(goods.getAbstr() != null ? goods.getAbstr() : "");
			// Prices are shown raw after a yen sign, with no formatting of decimals.
			tv_price.setText("￥" + goods.getNow_price());
			tv_old_price.setText("￥" + goods.getOld_price());
			// OR-ing with the current flags adds the strike-through without dropping flags already
			// set on the paint.
			tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			tv_sell_number.setText("已售"+goods.getSell_num());
			tv_star.setText(goods.getStar() + "分");
			tv_comment_count.setText(goods.getComment_num() + "人评论");
			tv_comment_number.setText("查看全部" + goods.getComment_num() + "条评论");
			rb_star.setRating(goods.getStar());
					
			imageloader_.displayImage(goods.getLogo(),iv_home_top_vp , imageOptions);			
			
			//套餐详情
			String head = "<head>"
					+ "<meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/>"
					+ "<meta http-equiv='content-type' content='text/html; charset=UTF-8'>"
					+ "<meta charset='utf-8'>"
					+ "<meta name='apple-mobile-web-app-capable' content='yes'>"
					+ "<meta name='apple-touch-fullscreen' content='yes'>"
					+ "<meta name='apple-mobile-web-app-status-bar-style' content='black'>"
					+ "<meta name='format-detection' content='telephone=no'>"
					+ "<meta name='format-detection' content='address=no'>"
					+ "<style type='text/css'>img{display: block;margin: 10px 0;data-height:435; width: 100%;}</style>"
					+ "</head>";
			// With a plain WebViewClient set, links tapped in the fragment load inside this
			// WebView rather than in an outside browser.
			web_lay_taocan.setWebViewClient(new WebViewClient());
			// The HTML is loaded as a UTF-8 string with no base URL, so only absolute resource
			// URLs in the detail can resolve.
			web_lay_taocan.loadDataWithBaseURL(null, head + goods.getDetail(), "text/html", "utf-8", null);
			
			//购买须知
			web_lay_goumaixuzhi.setWebViewClient(new WebViewClient());
			web_lay_goumaixuzhi.loadDataWithBaseURL(null, head + goods.getDescribe(), "text/html", "utf-8", null);
		}else{
			System.out.println("---------有空");
		}
		
	}

	//酒店设施数据为字符串按分号分割
	private List<Integer> searchHotelFacility(String str){
		
		List<Integer> list = new ArrayList<Integer>();
		
		// strs and imgs are parallel arrays matched by index. Adding a facility needs both arrays
		// changed in the same position.
		String[] strs = {"无线上网","有线上网","停车场","行李寄存","热水洗浴","电吹风","洗漱用品","叫醒服务","刷卡消费","餐厅","茶室","咖啡厅"};
		int[] imgs = {R.drawable.h_wxwifi ,R.drawable.h_yxwifi,R.drawable.h_tcc,R.drawable.h_xljc,R.drawable.h_rsxy,
					R.drawable.h_cfj,R.drawable.h_xsyp,R.drawable.h_jxfw,R.drawable.h_skxf,R.drawable.h_ct,R.drawable.h_cs,R.drawable.h_kft};
		
		
		if(str.contains(";")){
			String[] s = str.split(";");
			
			for(int i=0;i<s.length;i++){
				for(int j=0;j<strs.length;j++){
					if(s[i].equals(strs[j])){
						list.add(imgs[j]);
						// Also appends to the field list_facility_name, so callers must clear it
						// first to avoid duplicates.
						list_facility_name.add(s[i]);
					}
				}
			}
		}else{
			// Without a semicolon the whole string must equal one known name exactly.
			for(int j=0;j<strs.length;j++){
				if(str.equals(strs[j])){
					list.add(imgs[j]);
					list_facility_name.add(str);
				}
			}
			
		}
		return list;
	}
	
	/**
	 * Dispatches API replies by code. The detail codes also close the progress dialog, while the
	 * comment codes leave it alone.
	 */
	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case 10053:
			System.out.println("-------->>>holder 返回成功");
			dismissProgressDialog();
			GroupbuyGoodsBean goods = (GroupbuyGoodsBean)msg.obj;
			setData(goods);
			break;
		case 10054:
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			break;
		case 10059:
			System.out.println("-------->>>holder 返回成功");
			GroupbuyCommentBeanRespBean resp=(GroupbuyCommentBeanRespBean) msg.obj;
			// Only a non-empty comment list rebuilds the rows. An empty or missing list keeps
			// whatever rows were shown before.
			if(resp.getComment()!=null&&resp.getComment().getData().size()!=0&&resp.getComment().getData().size()>0)
			addComments(resp.getComment().getData());
			break;
		case 10060:
			showToastMsg(msg.obj.toString());
			break;		
		default:
			break;
		}
	}


	private void addComments(List<GroupbuyCommentBean> data){
		View convertView ;
		ViewHolder holder;
		// Clearing first matters because onResume refetches comments. Without it, each return to
		// the screen would append a second copy of every row.
		lay_comments.removeAllViews();
		 for(GroupbuyCommentBean tag:data){
			 // A fresh holder and a fresh inflated row are made for each comment. Nothing is
			 // recycled, and the holder only groups the row's views.
			 holder=new ViewHolder();
	convertView=LayoutInflater.from(context).inflate(R.layout.item_groupbuy_comment_details, null);

	 holder.tv_name=(TextView) convertView.findViewById(R.id.tv_name);
	 holder.tv_time=(TextView) convertView.findViewById(R.id.tv_time);
	 holder.tv_comment=(TextView) convertView.findViewById(R.id.tv_comment);
	 holder.img_touxiang=(ImageView) convertView.findViewById(R.id.img_touxiang);
	 holder.lay_tupian=(LinearLayout) convertView.findViewById(R.id.lay_tupian);
	 holder.rb_comment=(RatingBar) convertView.findViewById(R.id.rb_comment);
		holder.tv_name.setText(tag.getNick_name());
		holder.tv_time.setText(tag.getCreate_time());
		holder.tv_comment.setText(tag.getContent());
	holder.rb_comment.setRating(tag.getStar());
		//图片
		if(StringUtil.isNullOrEmpty(tag.getImages())){
		
			holder.lay_tupian.setVisibility(View.GONE);
		}else{
		
			holder.lay_tupian.removeAllViewsInLayout();//移除其中的view
			
			// One 57dp square params object is shared by every thumbnail in the row.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtil.dip2px(context, 57), UIUtil.dip2px(context, 57));
			//多张图片
			if(tag.getImages().contains(";")){
				// For example, "a.jpg;b.jpg" adds two thumbnails in order, each padded 5 pixels
				// left and right.
				String[] imas = tag.getImages().split(";");
				
				for(int i=0;i<imas.length;i++){
					ImageView image = new ImageView(context);
					image.setPadding(5, 0, 5, 0);
					image.setLayoutParams(params);
					holder.lay_tupian.addView(image);
					imageloader_.displayImage(imas[i], image,ImageTools.getDefaultOptions());	
				}
				
			}else{
				//一张图片
				ImageView image = new ImageView(context);
				image.setPadding(5, 0, 5, 0);
				
				image.setLayoutParams(params);
				holder.lay_tupian.addView(image);
				imageloader_.displayImage(tag.getImages(), image,ImageTools.getDefaultOptions());
			}
			holder.lay_tupian.setVisibility(View.VISIBLE);
		}
		//头像
		if(!StringUtil.isNullOrEmpty(tag.getHeader())){
			// A non-empty header URL loads a rounded avatar; otherwise the default head image is
			// shown.
			SetImg(tag.getHeader(), holder);
		}else{
			holder.img_touxiang.setImageResource(R.drawable.default_head_img);
		}
		

		 lay_comments.addView(convertView);
		

		 }
	

	}
	
	/**
	 * Loads the avatar with the rounded-corner options, then replaces it on completion with
	 * ImageTools.toRoundBitmap's version of the bitmap. The holder is final so the listener can
	 * reach the row's image view.
	 */
	private void SetImg(String header, final ViewHolder holder) {
		
		ImageLoader.getInstance().displayImage(header, holder.img_touxiang, imageOptions, new SimpleImageLoadingListener(){  

            @Override  
            public void onLoadingStarted(String imageUri, View view) {  
            }  
            @Override  
            public void onLoadingFailed(String imageUri,View view, FailReason failReason) {  
                super.onLoadingFailed(imageUri, view, failReason);
            }  
            @Override  
            public void onLoadingComplete(String imageUri, View view,  
                    Bitmap loadedImage) { 
                 holder.img_touxiang.setImageBitmap(ImageTools.toRoundBitmap(loadedImage));
            }  
              
        },   
                new ImageLoadingProgressListener() {  
                    @Override  
                    public void onProgressUpdate(String arg0, View arg1,  
                            int arg2, int arg3) {  
                    	// Logs the current and total sizes reported by the image loader while the
                    	// avatar downloads.
                    	LogUtil.showPrint("arg2,:"+arg2+",arg3:"+arg3);
                    }  
        });  
				
	}


	/**
	 * Must run after setContentView, since every lookup reads the inflated layout. It also
	 * configures the title bar with a visible back button and no right button.
	 */
	@Override
	protected void findViews() {
		
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("商品详情");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		
	
		iv_home_top_vp = (ImageView) findViewById(R.id.iv_home_top_vp);
		tv_home_top_shop_name = (TextView) findViewById(R.id.tv_home_top_shop_name);
		tv_home_top_goods_desc = (TextView) findViewById(R.id.tv_home_top_goods_desc);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_old_price = (TextView) findViewById(R.id.tv_old_price);
		btn_rob_buy = (RelativeLayout) findViewById(R.id.btn_rob_buy);
		tv_sell_number = (TextView) findViewById(R.id.tv_sell_number);
		tv_shop_name = (TextView) findViewById(R.id.tv_shop_name);
		tv_shop_address = (TextView) findViewById(R.id.tv_shop_address);
		tv_juli = (TextView) findViewById(R.id.tv_juli);
		iv_shop_phone = (ImageView) findViewById(R.id.iv_shop_phone);
		lay_template = (LinearLayout) findViewById(R.id.lay_template);
		web_lay_taocan = (WebView) findViewById(R.id.web_lay_taocan);
		web_lay_goumaixuzhi = (WebView) findViewById(R.id.web_lay_goumaixuzhi);
		rb_star = (RatingBar) findViewById(R.id.rb_star);
		tv_star = (TextView) findViewById(R.id.tv_star);
		tv_comment_count = (TextView) findViewById(R.id.tv_comment_count);
		lay_comments = (LinearLayout) findViewById(R.id.lay_comments);
		lay_comments_jinru = (LinearLayout) findViewById(R.id.lay_comments_jinru);
		tv_comment_number = (TextView) findViewById(R.id.tv_comment_number);
		
		gv_facility = (GridView) findViewById(R.id.gv_facility);
		// The transparent selector removes the pressed highlight from facility grid cells.
		gv_facility.setSelector(new ColorDrawable(Color.TRANSPARENT));
		lay_hotel_yuyue = (LinearLayout) findViewById(R.id.lay_hotel_yuyue);
		lay_hotel_desc = (LinearLayout) findViewById(R.id.lay_hotel_desc);
	}

	/**
	 * Listeners read template, goods_id and the facility lists at tap time, so they see whatever
	 * the latest reply stored.
	 */
	@Override
	protected void setListeners() {
		//图文详情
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
		
		//全部评论点击
		lay_comments_jinru.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle bun = new Bundle();
				bun.putInt("type", 0);
				bun.putString("item_type", "1");
				// The comment page receives type 0 and item_type "1" along with the goods id as
				// text.
				bun.putString("goods_id", goods_id + "");
				jumpToPage(GroupbuyCommentActivity.class, bun, false);
				
			}
		});
		
		// 酒店设施 点击 
		gv_facility.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
				
				System.out.println("点击显示，酒店配置详细 信息 Dialog" + list_imgs.size() +"," +list_facility_name.size() );
				// Opens the dialog only when icons exist and the name count equals the icon count.
				// Any cell opens the same dialog listing every facility, whatever position was
				// tapped.
				if(list_imgs != null && list_imgs.size() > 0 && list_facility_name != null && list_facility_name.size() == list_imgs.size() ){
					System.out.println("点击显示，酒店配置详细 信息 Dialog");
					showHotelFactility(list_imgs,list_facility_name);
				}
			}
		});
	}
	
	/**
	 * 酒店设施弹出dialog
	 * @param list
	 * @param list_facility_name
	 */
	public void showHotelFactility(List<Integer> list,List<String> list_facility_name){
		
		// show() runs before setContentView because AlertDialog builds its own content when shown.
		// Setting the layout afterwards replaces that content with the facility layout.
		final AlertDialog dlg = new AlertDialog.Builder(GroupGoodsDetailInfoActivity.this).create();
		dlg.show();
		Window window = dlg.getWindow();
		// 设置布局
		window.setContentView(R.layout.dialog_show_hotel_facility);
		GridView gv_hotel_facility = (GridView) window.findViewById(R.id.gv_hotel_facility);
		ImageView btn_over = (ImageView) window.findViewById(R.id.btn_over);
		
		List<Integer> list_imgs = list;
		List<String> Strings = list_facility_name;
		// A separate adapter takes both names and icons, unlike the page grid's adapter, which
		// holds icons only.
		HotelFacilityDescAdapter hf_adapter = new HotelFacilityDescAdapter(context, Strings);
		hf_adapter.setIv_list(list_imgs);
		gv_hotel_facility.setAdapter(hf_adapter);
		
		btn_over.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});
	}

	@Override
	public void onLeftBtnClick() {
		// The title bar's back button simply closes this screen.
		finish();
	}

	@Override
	public void onClick(View arg0) {
	}
	
	/**
	 * Groups the views of one comment row while addComments fills it. Each row gets its own
	 * instance.
	 */
	class ViewHolder {
		TextView tv_name;
		TextView tv_time;
		TextView tv_comment;
		RatingBar rb_comment;
		LinearLayout lay_tupian;
		ImageView img_touxiang;
	}
}
