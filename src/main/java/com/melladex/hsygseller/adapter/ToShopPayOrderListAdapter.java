/*
 * Backs a list of to-shop payment orders in which each row shows the payer's name and round head
 * image, the order date, the payment status with its pay time, an amount, the order code and the
 * amount excluded from discounts. setData swaps in the list, and getView binds each new or
 * recycled row via ViewHolder. getView hands the head image URL to SetImg, which loads it with
 * Universal Image Loader and the options built in the constructor. Rows get a click listener whose
 * body is empty.
 */
package com.melladex.hsygseller.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.bean.ToShopPayOrderBean;
import com.melladex.hsygseller.util.DateUtil;
import com.melladex.hsygseller.util.ImageTools;
import com.melladex.hsygseller.util.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ToShopPayOrderListAdapter extends BaseAdapter{
	
	private Context context;
	private List<ToShopPayOrderBean> data;
	DisplayImageOptions options;
	private LayoutInflater li;
	
	/**
	 * Built once in the constructor with pattern ######0.00, so output has exactly two decimals
	 * and at least one integer digit; 0.5 prints as 0.50.
	 */
	DecimalFormat df = null;
	
	public ToShopPayOrderListAdapter(Context context){
		this.context = context;
		li = LayoutInflater.from(context);
		df = new DecimalFormat("######0.00");
		data = new ArrayList<ToShopPayOrderBean>();
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.considerExifParams(false)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.showImageOnLoading(R.drawable.default_head_img)
				.showImageForEmptyUri(R.drawable.default_head_img)
				.showImageOnFail(R.drawable.default_head_img)
				.displayer(new RoundedBitmapDisplayer(20))
				.build();
	}
	
	public void setData(List<ToShopPayOrderBean> data){
		if(data != null)
			this.data = data;
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			// Views are looked up once per inflated row and cached in the tag; recycled rows only
			// rebind data.
			convertView = li.inflate(R.layout.item_to_shop_pay_order_list, null);
			holder.tv_shop_name = (TextView) convertView.findViewById(R.id.tv_shop_name);
			holder.tv = (TextView) convertView.findViewById(R.id.tv);
			holder.tv_no_youhui_money = (TextView) convertView.findViewById(R.id.tv_no_youhui_money);
			holder.tv_code = (TextView) convertView.findViewById(R.id.tv_code);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_pay_money = (TextView) convertView.findViewById(R.id.tv_pay_money);
			holder.tv_pay_time = (TextView) convertView.findViewById(R.id.tv_pay_time);
			holder.iv_shop = (ImageView) convertView.findViewById(R.id.iv_shop);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		final ToShopPayOrderBean tag = data.get(position);
		// A null or empty user name falls back to a fixed label.
		if(tag.getUser_name() != null && !tag.getUser_name().equals("")){
			holder.tv_shop_name.setText(tag.getUser_name());
		}else{
			holder.tv_shop_name.setText("示例商城用户");
		}
		// The URL goes to SetImg even when null or empty; the showImageForEmptyUri option then
		// supplies default_head_img, which also replaces a recycled row's old image.
		SetImg(tag.getUser_header(),holder.iv_shop);
		
		// Only the first 10 characters of create_time are shown; they are compared with
		// DateUtil.get_tody_date(), and on a match the row reads 今天 instead. A null create_time
		// shows an empty string.
		String time = tag.getCreate_time();
		String tDay = DateUtil.get_tody_date();
		if(time != null){
			time = time.substring(0, 10);
			if(tDay.equals(time))
				time = "今天";
		}else{
			time = "";
		}
		holder.tv_time.setText(time);
		// Status "2" shows the label 付款时间： followed by pay_time; any other status, null included,
		// shows 未付款 and clears the pay time a recycled row may still hold.
		if("2".equals(tag.getStatus())){
			holder.tv_pay_time.setText(tag.getPay_time() != null ? tag.getPay_time() : "");
			holder.tv.setText("付款时间：");
		}else{
			holder.tv.setText("未付款");
			holder.tv_pay_time.setText("");
		}
		
		// The shown amount is money times 0.994 formatted by df; for example, money 100 gives
		// 99.4, printed as 99.40.
		holder.tv_pay_money.setText(df.format(tag.getMoney()*0.994));
		holder.tv_code.setText("订单编号："+(tag.getCode() != null ? tag.getCode() : ""));
		// cut_limit is appended as it is, without df, so its text follows the getter's own type
		// and formatting.
		holder.tv_no_youhui_money.setText("不享受优惠金额：￥"+tag.getCut_limit());
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
	
		return convertView;
	}

	/**
	 * Loads url into iv with the shared options, then on success replaces the image with the copy
	 * from ImageTools.toRoundBitmap; the progress listener only logs the current and total counts
	 * the loader reports.
	 */
	private void SetImg(String url, final ImageView iv) {
		ImageLoader.getInstance().displayImage(url, iv,options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}

			@Override
			public void onLoadingFailed(String imageUri, View view,
					FailReason failReason) {
				super.onLoadingFailed(imageUri, view, failReason);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				if(loadedImage != null){
					Bitmap bm = null;
					bm = ImageTools.toRoundBitmap(loadedImage);
					iv.setImageBitmap(bm);
				}
			}
		},new ImageLoadingProgressListener() {
			
			@Override
			public void onProgressUpdate(String arg0, View arg1, int arg2,
					int arg3) {
				LogUtil.showPrint("arg2,:"+arg2+",arg3:"+arg3);
				
			}
		});
	}

	class ViewHolder{
		TextView tv_shop_name;//付款人
		TextView tv_time;//下单时间
		TextView tv_pay_money;//付款金额
		TextView tv_pay_time;//付款时间
		TextView tv_code;//订单编号
		ImageView iv_shop;//付款人头像
		TextView tv_no_youhui_money;//不享受优惠金额
		TextView tv;//付款状态标签
	}
}
