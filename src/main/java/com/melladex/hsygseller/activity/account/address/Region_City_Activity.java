/*
 * Lists the cities of the province passed in the intent, sorted by pinyin with letter headers. A
 * tap saves the city to preferences and the shared static, then opens the district page with the
 * province and city carried forward. It reuses the province page's comparator and adapter, so both
 * levels sort and group the same way.
 */
package com.melladex.hsygseller.activity.account.address;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melladex.hsygseller.AppApplication;
import com.melladex.hsygseller.PreferencesManager;
import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.api.AddressApi;
import com.melladex.hsygseller.bean.RegionBean;

import java.util.Collections;
import java.util.List;

/**
 * 选择城市：列出 intent 里 provinceId 的城市，选中后存入 city_id/city_name，
 * 打开该市的区县列表（Region_Xian_Activity）
 */
public class Region_City_Activity extends BaseActivity implements View.OnClickListener {

	private ImageView im_title_left;
	private TextView tv_title_shequ;
	private ListView personList;
	private List<RegionBean> list;
	private String provinceId;
	private String province;

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		// 10001 carries the region list requested in onCreate; pinyin must be filled before
		// sorting because the comparator orders by it.
		case 10001:
			dismissProgressDialog();
			list = (List<RegionBean>) msg.obj;
			if (list != null) {
				list = getRegionPinYin(list);
				Collections.sort(list, Region_Sheng_Activity.comparator);
				personList.setAdapter(new Region_Sheng_Activity.RegionAdapter(this, list));
			}
			break;
		// 7030 carries an error text to show.
		case 7030:
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_list);
		provinceId = getIntent().getStringExtra("provinceId");
		province = getIntent().getStringExtra("province");
		findViews();
		setListeners();
		// The title shows the province name from the intent.
		tv_title_shequ.setText(province);
		showProgressDialog();
		// Level "2" with the province id asks for that province's cities; the reply comes back
		// through handler to handleMsg.
		AddressApi.getArea(handler, this, "2", provinceId, URLS.GET_AREA);
	}

	@Override
	protected void findViews() {
		im_title_left = (ImageView) findViewById(R.id.im_title_left);
		tv_title_shequ = (TextView) findViewById(R.id.tv_title_shequ);
		personList = (ListView) findViewById(R.id.list_view);
	}

	@Override
	protected void setListeners() {
		im_title_left.setOnClickListener(this);
		personList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// list is the same sorted list the adapter shows, so position maps to the tapped
				// row.
				RegionBean bean = list.get(position);
				PreferencesManager sp = PreferencesManager.getInstance();
				// The city is saved as soon as it is tapped, before any district is chosen, so it
				// stays saved if the user backs out of the district page.
				sp.putString("city_id", bean.getRegionID());
				sp.putString("city_name", bean.getRegionName());
				AppApplication.check_city_ = bean.getRegionName();
				Intent intent = new Intent(Region_City_Activity.this, Region_Xian_Activity.class);
				intent.putExtra("cityId", bean.getRegionID());
				intent.putExtra("provinceId", provinceId);
				intent.putExtra("province", province);
				intent.putExtra("region_name", bean.getRegionName());
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.im_title_left) {
			finish();
		}
	}
}
