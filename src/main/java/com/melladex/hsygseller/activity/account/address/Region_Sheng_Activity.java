/*
 * Fetches all provinces, fills in each one's pinyin, sorts by it and shows them with a letter
 * header at the start of each group. A tap saves the province to preferences and the shared static
 * and opens the city page. The comparator, getAlpha and RegionAdapter are package-visible so the
 * city page reuses them on its own list.
 */
package com.melladex.hsygseller.activity.account.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import java.util.Comparator;
import java.util.List;

/**
 * 选择省份：按拼音排序列出所有省，选中后存入 province_id/province_name，
 * 打开该省的城市列表（Region_City_Activity）。选完区县后三个页面由 Region_Xian_Activity 一起关闭
 */
public class Region_Sheng_Activity extends BaseActivity implements View.OnClickListener {

	private ImageView im_title_left;
	private TextView tv_title_shequ;
	private ListView personList;
	private List<RegionBean> list;

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case 10001:
			dismissProgressDialog();
			// A null list leaves the screen empty and only dismisses the dialog.
			list = (List<RegionBean>) msg.obj;
			if (list != null) {
				list = getRegionPinYin(list);
				Collections.sort(list, comparator);
				personList.setAdapter(new RegionAdapter(this, list));
			}
			break;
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
		findViews();
		setListeners();
		tv_title_shequ.setText("选择省份");
		showProgressDialog();
		// Level "1" with no parent id asks for the top level, the provinces.
		AddressApi.getArea(handler, this, "1", null, URLS.GET_AREA);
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
				// Position indexes the same sorted list the adapter shows.
				RegionBean bean = list.get(position);
				PreferencesManager sp = PreferencesManager.getInstance();
				sp.putString("province_id", bean.getRegionID());
				sp.putString("province_name", bean.getRegionName());
				AppApplication.check_sheng_ = bean.getRegionName();
				Intent intent = new Intent(Region_Sheng_Activity.this, Region_City_Activity.class);
				intent.putExtra("provinceId", bean.getRegionID());
				intent.putExtra("province", bean.getRegionName());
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

	/**
	 * Orders by the pinyin string, ignoring case; String.valueOf turns a null pinyin into the text
	 * "null" rather than throwing.
	 */
	static Comparator<RegionBean> comparator = new Comparator<RegionBean>() {
		@Override
		public int compare(RegionBean o1, RegionBean o2) {
			return String.valueOf(o1.getPinyi()).compareToIgnoreCase(String.valueOf(o2.getPinyi()));
		}
	};

	/**
	 * 拼音首字母，非字母为 "#"
	 */
	static String getAlpha(String pinyin) {
		// For example, "BEIJING" gives "B", while "#", "1A" or a blank string give "#".
		if (pinyin == null || pinyin.trim().length() == 0) {
			return "#";
		}
		char c = Character.toUpperCase(pinyin.trim().charAt(0));
		return (c >= 'A' && c <= 'Z') ? String.valueOf(c) : "#";
	}

	/**
	 * 地区列表，每组第一行显示拼音首字母
	 */
	static class RegionAdapter extends BaseAdapter {
		private List<RegionBean> list;
		private LayoutInflater inflater;

		RegionAdapter(Context context, List<RegionBean> list) {
			inflater = LayoutInflater.from(context);
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are positions, so they are not stable across a new list.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Views are recycled without a holder, so the header visibility below is set in both
			// branches; otherwise a reused row would keep the previous row's header.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_check_item, null);
			}
			TextView alpha = (TextView) convertView.findViewById(R.id.alpha);
			((TextView) convertView.findViewById(R.id.name)).setText(list.get(position).getRegionName());
			String current = getAlpha(list.get(position).getPinyi());
			// A header shows on the first row and wherever the letter differs from the row above;
			// for the sorted pinyin "AA", "AB", "BA", only rows 0 and 2 show headers, "A" and "B".
			if (position == 0 || !current.equals(getAlpha(list.get(position - 1).getPinyi()))) {
				alpha.setText(current);
				alpha.setVisibility(View.VISIBLE);
			} else {
				alpha.setVisibility(View.GONE);
			}
			return convertView;
		}
	}
}
