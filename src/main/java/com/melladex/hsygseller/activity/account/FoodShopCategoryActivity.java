/*
 * Shows the top-level takeaway shop categories, requested with father id "0", and moves on to
 * FoodShopCategoryAgainActivity for the chosen one. onCreate sets context before the request, and
 * handleMsg later builds the adapter with that context. A tap stores the category's id and name in
 * PreferencesManager under "frist_category_id" and "frist_category_name", and it also passes the
 * id as the "id" extra. It then finishes this screen, so going back from the next screen does not
 * return here.
 */
package com.melladex.hsygseller.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melladex.hsygseller.PreferencesManager;
import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.adapter.FoodShopCategoryAdapter;
import com.melladex.hsygseller.api.FoodApi;
import com.melladex.hsygseller.bean.FoodShopCategoryBean;
import com.melladex.hsygseller.bean.FoodShopCategoryBeanResp;

import java.util.List;

public class FoodShopCategoryActivity extends BaseActivity {

	private ImageView im_title_left; // 返回按钮
	private ListView listview;
	private ImageView iv_text_left;
	private ImageView iv_rights;
	private Context context;
	private TextView tv_title_shequ; // 标题

	FoodShopCategoryAdapter adapter;
	/**
	 * Set from each successful response and read by position in the item listener to find the
	 * tapped category.
	 */
	List<FoodShopCategoryBean> list;

	@Override
	protected void handleMsg(Message msg) {
			switch (msg.what) {
			case 10044:
				dismissProgressDialog();
				FoodShopCategoryBeanResp beanResp = (FoodShopCategoryBeanResp) msg.obj;
				if(beanResp != null){
					list = beanResp.getData();
					// A null or empty category list leaves whatever adapter the ListView already
					// has.
					if(list!=null && list.size() >0){
						adapter = new FoodShopCategoryAdapter(context,list);
						listview.setAdapter(adapter);
					}
				}				
				break;

			case 10045:
				dismissProgressDialog();
				// The error text from the request is shown while the screen stays open with its
				// current list.
				showToastMsg(msg.obj.toString());
				break;
			}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_list);
		findViews();
		context = FoodShopCategoryActivity.this;
		getFoodShopCategoryLists("0");
		setListeners();
	}

	@Override
	protected void findViews() {
		im_title_left = (ImageView) findViewById(R.id.im_title_left); // 返回按钮
		iv_text_left = (ImageView) findViewById(R.id.iv_text_left);
		iv_rights = (ImageView) findViewById(R.id.iv_rights);
		iv_rights.setVisibility(View.GONE);
		iv_text_left.setVisibility(View.GONE);
		listview = (ListView) findViewById(R.id.list_view);
		tv_title_shequ = (TextView) findViewById(R.id.tv_title_shequ); // 标题
		tv_title_shequ.setText("外卖商家一级分类");
	}

	@Override
	protected void setListeners() {
		im_title_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The first-level choice is stored in preferences besides being sent as an extra.
				PreferencesManager preferencesManager = PreferencesManager.getInstance();
				preferencesManager.putString("frist_category_id", list.get(position).getId());
				preferencesManager.putString("frist_category_name", list.get(position).getName());
				
				Intent intent = new Intent(context,FoodShopCategoryAgainActivity.class);
				intent.putExtra("id",list.get(position).getId());
				startActivity(intent);
				finish();
			}
		});
		
	}

	private void getFoodShopCategoryLists(String father_id) {
		showProgressDialog();
		FoodApi.getFoodShopCategory(handler, FoodShopCategoryActivity.this,father_id,URLS.GET_FOOD_SHOP_CATEGORY);
	}

}
