/*
 * Lists the child categories of the category whose id arrives in the "id" intent extra and records
 * the user's pick. The request goes out in onCreate, and handleMsg shows a non-empty reply in a
 * new adapter. A tap saves the chosen id and name in PreferencesManager under second-level keys,
 * then closes the screen.
 */
package com.melladex.hsygseller.activity.goods.dianpu;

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
import com.melladex.hsygseller.adapter.GoodsCategoryAdapter;
import com.melladex.hsygseller.api.FoodApi;
import com.melladex.hsygseller.bean.GoodsCategoryBean;
import com.melladex.hsygseller.bean.GoodsCategoryBeanResp;

import java.util.List;

public class GoodsCategoryAgainActivity extends BaseActivity {

	private ImageView im_title_left;
	private ImageView iv_text_left;
	private ImageView iv_rights;
	private TextView tv_title_shequ;// 标题内容
	private ListView listview;
	private Context context;
	GoodsCategoryAdapter adapter;

	List<GoodsCategoryBean> list;

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case 7187:
			dismissProgressDialog();
			// Same reply handling as the first-level screen: nothing is shown until a non-empty
			// list arrives, and an empty reply keeps any earlier adapter.
			GoodsCategoryBeanResp beanResp = (GoodsCategoryBeanResp) msg.obj;
			if (beanResp != null) {
				list = beanResp.getData();
				if (list != null && list.size() > 0) {
					adapter = new GoodsCategoryAdapter(context, list);
					listview.setAdapter(adapter);
				}
			}
			break;
		// Error branch shows msg.obj as a toast.
		case 7188:
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_list);
		findViews();
		context = this;
		// Null when the extra is absent, in which case this sends the same top-level request as
		// the first-level screen.
		String id = getIntent().getStringExtra("id");
		getFoodShopCategoryLists(id);
		setListeners();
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
		tv_title_shequ.setText("商品二级分类");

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
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				
				// The first-level id and name were stored before this screen opened, so after this
				// tap both levels are in preferences.
				PreferencesManager manager = PreferencesManager.getInstance();
				manager.putString("goods_again_category_id", list.get(position).getId());
				manager.putString("goods_again_category_name", list.get(position).getName());
				
				// No activity result is set, so callers read the choice from PreferencesManager.
				finish();

			}
		});
	}

	private void getFoodShopCategoryLists(String father_id) {
		showProgressDialog();
		FoodApi.getGoodsCategory(handler, context, father_id,
				URLS.GET_GOODS_CATEGORY);
	}

}
