/*
 * Shows the county-level regions of one city as a list grouped by the first letter of each
 * region's pinyin, and records the region the user picks. onStart sets the title and asks
 * AddressApi for level "3" regions under cityId. handleMsg takes the reply, adds pinyin, sorts by
 * first letter, publishes the list on AppApplication and builds a ListAdapter. The adapter and
 * getAlpha share alphaIndexer, which maps each letter to the first row carrying it. A row tap
 * saves the region id and name in preferences and closes the province, city and county pickers.
 */
package com.melladex.hsygseller.activity.account.address;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melladex.hsygseller.AppApplication;
import com.melladex.hsygseller.AppManager;
import com.melladex.hsygseller.PreferencesManager;
import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.api.AddressApi;
import com.melladex.hsygseller.bean.RegionBean;
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.widget.MyLetterListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class Region_Xian_Activity extends BaseActivity implements View.OnClickListener {
	private String TAG = "Region_Xian_ListActivity";

	private ImageView im_title_left;
	private TextView tv_title_shequ;

	private List<RegionBean> allRegionBean_lists;
	private BaseAdapter adapter;
	private String cityId;
	private String provinceId;
	private String province;
	private String city;

	@Override
	protected void handleMsg(Message msg) {
		switch (msg.what) {
		case 10001:
			dismissProgressDialog();
			// Message 10001 carries the fetched region list, and a null list leaves the screen as
			// it was. The list is stored on AppApplication only after sorting, so that shared copy
			// is already in letter order.
			allRegionBean_lists = (List<RegionBean>) msg.obj;
			if (allRegionBean_lists != null) {
				allRegionBean_lists = getRegionPinYin(allRegionBean_lists);
				Collections.sort(allRegionBean_lists, comparator);
				AppApplication.allRegionBean_lists = allRegionBean_lists;
				setAdapter(allRegionBean_lists);
			}
			break;
		// Message 7030 carries an error text, which is shown as a toast.
		case 7030:
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			break;

		default:
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so coming back to this screen fetches the list again and rebuilds
		// the adapter.
		showProgressDialog();
		hotRegionBeanInit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_list);
		showProgressDialog();
		personList = (ListView) findViewById(R.id.list_view);
		alphaIndexer = new HashMap<String, Integer>();
		allRegionBean_lists = new ArrayList<RegionBean>();
		personList.setAdapter(adapter);
		// The ids and names come from the previous picker's intent; region_name holds the city
		// name used for the title and to decide whether to fetch.
		cityId = getIntent().getStringExtra("cityId");
		provinceId = getIntent().getStringExtra("provinceId");
		province = getIntent().getStringExtra("province");
		city = getIntent().getStringExtra("region_name");
		LogUtil.showLog("cityId:", cityId);
		findViews();
		setListeners();
		initOverlay();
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
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle bundle = new Bundle();
				RegionBean bean = (RegionBean) parent.getAdapter().getItem(
						position);
				/**
				 * 把要受用的部分存储到本地
				 */
				PreferencesManager sp = PreferencesManager.getInstance();
				// The picked county is saved under area_id and area_name, then each picker screen
				// in the chain is closed through AppManager and this one is finished.
				sp.putString("area_id", bean.getRegionID());
				sp.putString("area_name", bean.getRegionName());
				// Joins the stored province name, the city name and the county name into one
				// string with no separator.
				String region_ = AppApplication.check_sheng_
						+ AppApplication.check_city_ + bean.getRegionName();
				bundle.putString("region_name", region_);
				bundle.putString("provinceId", provinceId);
				bundle.putString("cityId", cityId);
				bundle.putString("area", bean.getRegionName());

				bundle.putString("province", province);
				bundle.putString("city", city);
				bundle.putString("areaId", bean.getRegionID());
				LogUtil.showPrint("region_" + region_);
				AppManager.getAppManager().finishActivity(
						Region_Xian_Activity.class);
				AppManager.getAppManager().finishActivity(
						Region_City_Activity.class);
				AppManager.getAppManager().finishActivity(
						Region_Sheng_Activity.class);
				finish();
			}
		});

	}

	public void hotRegionBeanInit() {
		// Publishes the city on AppApplication and in the title before fetching; when no city name
		// was passed, no request is made.
		AppApplication.check_city_ = city;
		tv_title_shequ.setText(AppApplication.check_city_);
		if (city != null) {
			getSchoolLists("3", cityId);
		}

	}

	/**
	 * A new adapter is built for each list because the letter index is computed only once, in its
	 * constructor.
	 */
	private void setAdapter(List<RegionBean> list) {
		adapter = new ListAdapter(this, list);
		personList.setAdapter(adapter);
	}

	private void initOverlay() {
	}

	private class OverlayThread implements Runnable {

		@Override
		public void run() {
		}

	}

	public class ListAdapter extends BaseAdapter {
		private List<RegionBean> list;

		private LayoutInflater inflater;

		final int VIEW_TYPE = 3;

		/**
		 * Walks the sorted list once and records, for each letter, the first position whose letter
		 * differs from the row before. For pinyin an, bei, bo this maps A to 0 and B to 1, fills
		 * sections[0] and sections[1] and leaves sections[2] null. The list must already be
		 * grouped by letter, or a letter seen twice keeps only its last starting position.
		 */
		public ListAdapter(Context context, List<RegionBean> list) {
			inflater = LayoutInflater.from(context);
			this.list = list;
			alphaIndexer = new HashMap<String, Integer>();
			sections = new String[list.size()];

			for (int i = 0; i < list.size(); i++) {
				String currentStr = getAlpha(list.get(i).getPinyi());

				String previewStr = (i - 1) >= 0 ? getAlpha(list.get(i - 1)
						.getPinyi()) : " ";
				if (!previewStr.equals(currentStr)) {
					String name = getAlpha(list.get(i).getPinyi());
					alphaIndexer.put(name, i);
					sections[i] = name;
				}
			}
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
			return position;
		}

		/**
		 * Rows 0 and 1 get types 2 and 1 and every other row type 0, so ListView recycles rows 0
		 * and 1 only into their own type; VIEW_TYPE must stay above the largest type returned
		 * here.
		 */
		@Override
		public int getItemViewType(int position) {
			if (position == 0) {
				return 2;
			} else if (position == 1) {
				return 1;
			} else {
				return 0;
			}

		}

		@Override
		public int getViewTypeCount() {
			return VIEW_TYPE;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_check_item, null);
				holder = new ViewHolder();
				holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.divide = (TextView) convertView.findViewById(R.id.divide);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.name.setText(list.get(position).getRegionName());
			// A letter header shows only on the first row of each letter group, found by comparing
			// with the previous row's letter. Row 0 compares with a space, which getAlpha never
			// returns, so it always gets a header. The "#" group is labelled 热门城市 instead of its
			// symbol.
			String currentStr = getAlpha(list.get(position).getPinyi());
			String previewStr = (position - 1) >= 0 ? getAlpha(list.get(
					position - 1).getPinyi()) : " ";
			// Hiding the header first clears any header left on a recycled row.
			holder.alpha.setVisibility(View.GONE);
			if (!previewStr.equals(currentStr)) {
				if (currentStr.equals("#")) {
					currentStr = "热门城市";
				}

				holder.divide.setVisibility(View.VISIBLE);
				holder.alpha.setVisibility(View.VISIBLE);
				holder.alpha.setText(currentStr);

			} else {
				holder.divide.setVisibility(View.VISIBLE);
			}
			return convertView;
		}

		private class ViewHolder {
			TextView alpha, name, divide;
		}

		private class TopViewHolder {
			TextView alpha, name;
		}

		private class ShViewHolder {
			EditText editText;
		}
	}

	private class LetterListViewListener implements
			MyLetterListView.OnTouchingLetterChangedListener {
		@Override
		public void onTouchingLetterChanged(String s) {
			// Letters with no group in alphaIndexer are ignored. Otherwise the list jumps to that
			// letter's first row, and the overlay task is rescheduled 1.5 seconds later with any
			// pending run cancelled, so only the last touch fires.
			if (alphaIndexer.get(s) != null) {
				int position = alphaIndexer.get(s);
				personList.setSelection(position);
				handler.removeCallbacks(overlayThread);
				handler.postDelayed(overlayThread, 1500);
			}
		}
	}

	private OverlayThread overlayThread;

	private ListView personList;

	/** 自定义比较器 **/
	Comparator comparator = new Comparator<RegionBean>() {
		@Override
		public int compare(RegionBean o1, RegionBean o2) {
			String str1 = o1.getPinyi().substring(0, 1);
			String str2 = o2.getPinyi().substring(0, 1);

			int flag = str1.compareTo(str2);
			if (flag == 0) {
				flag = str1.compareTo(str2);
			}
			return flag;
		}
	};
	ListAdapter.TopViewHolder topViewHolder;

	private HashMap<String, Integer> alphaIndexer;// 存放存在的汉语拼音首字母和与之对应的列表位置
	/**
	 * Indexed by row: only the first row of each letter group holds that letter, and the other
	 * entries stay null.
	 */
	private String[] sections;

	/**
	 * Reduces a pinyin to its group key. Null or blank gives "#", exactly "-" gives "&", a leading
	 * ASCII letter gives that letter in upper case, and anything else gives "#". For example "
	 * beijing" yields "B" and "9a" yields "#".
	 */
	private String getAlpha(String str) {
		String sortStr;
		if (str == null) {
			sortStr = "#";

		} else if (str.equals("-")) {
			sortStr = "&";
		} else if (str.trim().length() == 0) {
			sortStr = "#";
		} else {
			char c = str.trim().substring(0, 1).charAt(0);
			Pattern pattern = Pattern.compile("^[A-Za-z]+$");
			if (pattern.matcher(c + "").matches()) {
				sortStr = (c + "").toUpperCase();

			} else {
				sortStr = "#";

			}
		}
		return sortStr;
	}

	/**
	 * 获取区县列表
	 */
	private void getSchoolLists(String region_level, String region_id) {
		// The level and parent id select which regions the server returns; the request is handed
		// the activity's handler, and handleMsg reads the outcome as message 10001 or 7030.
		AddressApi.getArea(handler, this, region_level, region_id,
				URLS.GET_AREA);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.im_title_left:
			// The back icon finishes only this screen, leaving the earlier pickers open.
			finish();
			break;

		default:
			break;
		}
	}

}
