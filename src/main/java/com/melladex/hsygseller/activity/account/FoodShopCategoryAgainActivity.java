/*
 * Shows the second-level takeout shop categories under the parent id passed in the "id" intent
 * extra, and saves the one the user picks before closing. onCreate binds the views and then starts
 * the FoodApi request with the activity's handler. The reply comes back in handleMsg, which stores
 * the categories in the list field and attaches the adapter. The item click handler reads that
 * same list field, so picks are only possible once a non-empty reply has filled it.
 */
package com.melladex.hsygseller.activity.account;

import android.content.Context;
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

/*
 * @describe 外卖商家二级分类
 */
public class FoodShopCategoryAgainActivity extends BaseActivity {

	private ImageView im_title_left, iv_text_left, iv_rights;
	private TextView tv_title_shequ;
	private ListView listview;
	private Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_list);
		findViews();
		context = this;
		// May be null if the caller set no "id" extra; it is passed on unchanged as the parent
		// category id for the request.
		String id = getIntent().getStringExtra("id");
		getFoodShopCategoryLists(id);
		setListeners();

	}

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case 10044:
			dismissProgressDialog();
			// Unlike the group-buy screens, this reply is a wrapper object, and the categories
			// come from getData.
			FoodShopCategoryBeanResp beanResp = (FoodShopCategoryBeanResp) msg.obj;
			if(beanResp != null){
				list = beanResp.getData();
				// A null or empty category list attaches no adapter, so the list stays blank and
				// no message is shown.
				if (list != null && list.size() > 0) {
					adapter = new FoodShopCategoryAdapter(context,list);
					listview.setAdapter(adapter);
				}
			}
			
			break;

		// Error reply; msg.obj carries the text shown to the user.
		case 10045:
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			break;
		default:
			break;
		}
	}

	@Override
	protected void findViews() {
		im_title_left = (ImageView) findViewById(R.id.im_title_left);
		iv_text_left = (ImageView) findViewById(R.id.iv_text_left);
		iv_rights = (ImageView) findViewById(R.id.iv_rights);
		iv_rights.setVisibility(View.GONE);
		iv_text_left.setVisibility(View.GONE);
		tv_title_shequ = (TextView) findViewById(R.id.tv_title_shequ);
		listview = (ListView) findViewById(R.id.list_view);
		tv_title_shequ.setText("外卖商家二级分类");
	}

	@Override
	protected void setListeners() {
		im_title_left.setOnClickListener(new View.OnClickListener() {   //取消
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				PreferencesManager manager = PreferencesManager.getInstance();
				// position indexes straight into list, which relies on the adapter showing the
				// categories in list order. The choice is handed back through PreferencesManager
				// under these keys rather than through a result intent.
				manager.putString("again_category_id", list.get(position)
						.getId());
				manager.putString("again_category_id", list.get(position)
						.getId());
				manager.putString("again_category_name", list.get(position)
						.getName());
				// Closing returns to the previous screen; the choice survives only in the
				// preferences written above.
				FoodShopCategoryAgainActivity.this.finish();
			}
		});
	}

	
	FoodShopCategoryAdapter adapter;
	List<FoodShopCategoryBean> list; 

	/**
	 * 从服务器获取外卖商家二级分类
	 */
	private void getFoodShopCategoryLists(String father_id) {
		// The dialog is dismissed in handleMsg for codes 10044 and 10045; any other reply leaves
		// it showing.
		showProgressDialog();
		FoodApi.getFoodShopCategory(handler, context,father_id,
				URLS.GET_FOOD_SHOP_CATEGORY);
	}
}
