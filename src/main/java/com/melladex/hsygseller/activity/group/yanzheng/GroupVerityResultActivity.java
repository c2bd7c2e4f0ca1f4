/*
 * Shows the details behind a group-buying verification code and lets the user confirm it for the
 * current shop. onCreate reads the "uncheck_code" extra and the shop id from the local database,
 * then sends both to GroupApi, and the reply comes back to handleMsg keyed on msg.what. Reply 8001
 * fills the logo, title, abstract and price views from a GroupGoodsVerifyResultResp, or closes the
 * screen when it is null; 8002 and 8003 show the message and close; 8004 only shows it. The
 * confirm button sends the same code and shop id to a second endpoint, so both fields must be set
 * before any request is made.
 */
package com.melladex.hsygseller.activity.group.yanzheng;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.api.GroupApi;
import com.melladex.hsygseller.bean.GroupGoodsVerifyResultResp;
import com.melladex.hsygseller.bean.GrouponShopBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.ImageTools;
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.widget.MyTitleView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class GroupVerityResultActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener {
	
	private MyTitleView mMyTitleView;
	private Context context;
	private GrouponShopBean groupShop;
	private GroupGoodsVerifyResultResp groupGoodsBean;
	private ImageView iv_good_logo;
	private TextView tv_goods_name,tv_good_abstr,tv_good_price;
	private Button btn_confirm_verify;
	/**
	 * Code handed over by the launching screen; it is sent unchanged with both the detail request
	 * and the confirm request.
	 */
	private String uncheck_code;
	/**
	 * Shop id read from the local database in onCreate and paired with the code in every request.
	 */
	private String shop_id;
	
	private DisplayImageOptions options;
	private ImageLoader imageLoader;
	private LinearLayout ll_good;
	
	private Intent intent;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_verity_result);
		
		imageLoader = ImageLoader.getInstance();
		// Options used by SetImg: images are cached in memory and on disk, EXIF orientation is
		// respected, the image is stretched to the view, and corners are rounded with radius 20.
		options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.considerExifParams(true)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.displayer(new RoundedBitmapDisplayer(20))
		.build();
		
		context=this;
		intent=getIntent();
		// GroupYanZhengActivity stores the digits the user entered under this key.
		uncheck_code=intent.getStringExtra("uncheck_code");
		
		UserDBUtils userDBUtils=new UserDBUtils(context);
		groupShop=userDBUtils.getGroupShopData();
		// Read before getData, because the detail request sends shop_id along with the code.
		shop_id=groupShop.getId();
		
		// getData shows a progress dialog, and every reply code handled in handleMsg dismisses it.
		getData();
		findViews();
		setListeners();
		
	}
	
	/**
	 * 设置图片
	 * @param img
	 * @param imageView
	 * @param options
	 */
	private void SetImg(String img,final ImageView imageView,DisplayImageOptions options){
		
		// Loads img through the shared loader; on completion the bitmap is set on imageView
		// directly, and each progress update logs its two counts.
		ImageLoader.getInstance().displayImage(img, imageView, options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}

			@Override
			public void onLoadingFailed(String imageUri, View view,
                    FailReason failReason) {
				super.onLoadingFailed (imageUri, view, failReason);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage ) {	imageView.setImageBitmap(loadedImage);
			}}, new ImageLoadingProgressListener() {

			@Override
			public void onProgressUpdate(String imageUri, View view,int arg2, int arg3 ) {
				LogUtil.showPrint("arg2,:"+arg2+",arg3:"+arg3);
			}
		});
	}
	private void getData(){
		showProgressDialog();
		GroupApi.getGroupVerifyDetail(handler, context, uncheck_code, shop_id, URLS.GET_GROUP_VERTIFY_DETAIL);
	}
	
	@Override
	public void onLeftBtnClick() {
		finish();
		
	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// Details arrived. Each field is written only when it is non-null, so a missing value
		// leaves the layout's default in place.
		case 8001:
			dismissProgressDialog();
			groupGoodsBean= (GroupGoodsVerifyResultResp) msg.obj;
			if(groupGoodsBean!=null){
				if (groupGoodsBean.getLogo()!=null) {
					imageLoader.displayImage(groupGoodsBean.getLogo(), iv_good_logo, ImageTools.getDefaultOptions());
				}
				if (groupGoodsBean.getTitle()!=null) {
					tv_goods_name.setText(groupGoodsBean.getTitle());
				}
				if (groupGoodsBean.getAbstr()!=null) {
					// The abstract view is made visible only when there is text to show.
					tv_good_abstr.setVisibility(View.VISIBLE);
					tv_good_abstr.setText(groupGoodsBean.getAbstr());
				}
				if (groupGoodsBean.getNow_price()!=null) {
					// A fixed prefix character is placed before the raw price string, so a price
					// of "12.5" is shown as that character followed by 12.5.
					tv_good_price.setText("\uffe5"+groupGoodsBean.getNow_price());
				}
			}else{
				// A null body hides the item block and the confirm button, shows a toast and
				// closes the screen.
				ll_good.setVisibility(View.GONE);
				btn_confirm_verify.setVisibility(View.GONE);
				showToastMsg("抱歉没有该商品信息");
				finish();
			}
			
			break;
		case 8002:
			dismissProgressDialog();
			// Hides the item and the button, shows the text carried in msg.obj, then closes.
			ll_good.setVisibility(View.GONE);
			btn_confirm_verify.setVisibility(View.GONE);
			showToastMsg(msg.obj.toString());
			finish();
			break;
		case 8003:
			// Shows the message and closes without hiding any views first.
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			finish();
			break;
		case 8004:
			// Only shows the message; the screen stays open, so confirm can be pressed again.
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			break;
		default:
			break;
		}
	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(this);
		mMyTitleView.setTitle("验证结果");
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		
		iv_good_logo=(ImageView)findViewById(R.id.iv_good_logo);
		tv_goods_name=(TextView)findViewById(R.id.tv_goods_name);
		tv_good_abstr=(TextView)findViewById(R.id.tv_good_abstr);
		tv_good_price=(TextView)findViewById(R.id.tv_good_price);
		ll_good=(LinearLayout)findViewById(R.id.ll_good);
		btn_confirm_verify=(Button)findViewById(R.id.btn_confirm_verify);
	}

	@Override
	protected void setListeners() {
		btn_confirm_verify.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dialog stays up until handleMsg receives the reply to this confirm request.
				showProgressDialog();
				GroupApi.groupVerifyResult(handler, context, uncheck_code, shop_id, URLS.GROUP_VERTIFY_RESULT);
			}
		});
		
	}

}
