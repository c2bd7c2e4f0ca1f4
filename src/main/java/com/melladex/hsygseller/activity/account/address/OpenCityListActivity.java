/*
 * Shows an alphabetically grouped list of regions: first all open cities, then, after a city is
 * tapped, that city's areas. getData picks the starting level from the intent's "type" extra and
 * sends the AddressApi request. handleMsg receives the list, passes it through getRegionPinYin,
 * sorts it by first pinyin letter and installs a new ListAdapter. Each ListAdapter rebuilds
 * alphaIndexer and sections, which the letter side bar uses to jump to the first row of a letter.
 * The type field records the current level, and the item click handler branches on it.
 */
package com.melladex.hsygseller.activity.account.address;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.api.AddressApi;
import com.melladex.hsygseller.bean.RegionBean;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.widget.MyLetterListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * @Description: 已开通城市 list
 */
public class OpenCityListActivity extends BaseActivity implements View.OnClickListener{
	private final String TAG = "CommunityListActivity";
	private Context context;
	private ListView personList;
	private ListAdapter adapter;
	private List<RegionBean> seachRegionBean_lists,homeRegionBean_lists;
	/**
	 * Maps a section letter to the index of its first row. Each new ListAdapter replaces it, and
	 * LetterListViewListener reads it.
	 */
	private HashMap<String, Integer> alphaIndexer;
	private MyLetterListView letterListView;
	/**
	 * Sized to the list, with a letter only at indexes that start a section; every other slot
	 * stays null.
	 */
	private String[] sections;
	private OverlayThread overlayThread;
	private ImageView im_title_left;
	private TextView tv_title_shequ;
	private String temCity_;
	/**
	 * "1" while the city list is shown and "2" while areas are shown; item clicks branch on it.
	 */
	private String type;
	private String status="";
	private View header_;
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_citylist);
		showProgressDialog();
		context = this;
		overlayThread = new OverlayThread();
		status = getIntent().getStringExtra("status");
		findViews();
		setListeners();
		getData();

	}
	
	private void getData(){
		
		showProgressDialog();
		
		type = getIntent().getStringExtra("type");
		
		// Any type other than "5", including a null or empty one, starts at the open-city level.
		if(StringUtil.isNullOrEmpty(type)||!"5".equals(type)){			
			type="1";
			tv_title_shequ.setText("所有已开通城市");
			AddressApi.getOpenCity(handler, context, URLS.GETALL_OPENCITY_LIST);
		}else {			
			// The "5" path relies on the "district" extra for the title and the "cityId" extra for
			// the area request.
			String city = getIntent().getStringExtra("district");
			String cityId = getIntent().getStringExtra("cityId");
			tv_title_shequ.setText(city);
			type="2";
			AddressApi.getArea(handler, context, "3", cityId, URLS.GET_AREA);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.im_title_left:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void handleMsg(Message msg) {
		dismissProgressDialog();
		switch (msg.what) {
		case 7027:
			dismissProgressDialog();

			dismissProgressDialog();
			// If obj is null, the adapter already installed stays as it is.
			seachRegionBean_lists = (List<RegionBean>) msg.obj;
			if (seachRegionBean_lists != null) {
				seachRegionBean_lists = getRegionPinYin(seachRegionBean_lists);
				// Collections.sort is stable, so rows that compare equal keep the order
				// getRegionPinYin returned.
				Collections.sort(seachRegionBean_lists, comparator);
				
				setAdapter(seachRegionBean_lists);
			}
			break;
			
		case 10001:
			dismissProgressDialog();
			homeRegionBean_lists = (List<RegionBean>) msg.obj;
			if (homeRegionBean_lists != null) {
				homeRegionBean_lists = getRegionPinYin(homeRegionBean_lists);
				Collections.sort(homeRegionBean_lists, comparator);
				
				setAdapter(homeRegionBean_lists);
			}
			break;
			
		case 7028:
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			break;
			
		case 7032:
			dismissProgressDialog();
			showToastMsg(msg.obj.toString());
			break;
		}
	}

	/**
	 * Only the first pinyin character is compared, so "beijing" and "baoding" tie on "b" and keep
	 * their incoming order instead of being sorted further.
	 */
	private Comparator comparator = new Comparator<RegionBean>() {
		@Override
		public int compare(RegionBean lhs, RegionBean rhs) {
			String string1 = lhs.getPinyi().substring(0, 1);
			String string2 = rhs.getPinyi().substring(0, 1);
			int flag = string1.compareTo(string2);
			if (flag == 0) {
				flag = string1.compareTo(string2);
			}
			return flag;
		}
	};

	public void setData() {
		alphaIndexer = new HashMap<String, Integer>();
		homeRegionBean_lists = new ArrayList<RegionBean>();

		personList.setAdapter(adapter);

	}

	public class ListAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private List<RegionBean> list;
		final int VIEW_TYPE = 3;

		public ListAdapter(Context context, List<RegionBean> list) {
			this.inflater = LayoutInflater.from(context);
			this.list = list;
			// A row starts a section when its letter differs from the previous row's. The first
			// row is compared with " ", which getAlpha never returns, so it always starts one. For
			// pinyins anshan, beijing, baoding this gives A→0 and B→1, and sections is [A, B,
			// null].
			alphaIndexer = new HashMap<String, Integer>();
			sections = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				String currentStr = getAlpha(((RegionBean) list.get(i))
						.getPinyi());
				String previewStr = (i - 1) >= 0 ? getAlpha(((RegionBean) list
						.get(i - 1)).getPinyi()) : " ";
				if (!previewStr.equals(currentStr)) {
					String name = getAlpha(((RegionBean) list.get(i))
							.getPinyi());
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

		@Override
		public int getItemViewType(int position) {

			// Row 0 gets type 2, row 1 type 1 and the rest type 0, so views are recycled only
			// within each type, while getView inflates list_item for every type.
			return position == 0 ? 2 : (position == 1 ? 1 : 0);
		}

		@Override
		public int getViewTypeCount() {
			return VIEW_TYPE;
		}

		/**
		 * Uses the same previous-letter test as the constructor: a section's first row shows its
		 * letter header and hides the divider, and the other rows do the reverse. The "#" header
		 * is shown as the fixed label 热门城市.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_item, null);
				holder = new ViewHolder();
				holder.alpha = (TextView) convertView
						.findViewById(R.id.alpha);
				holder.name = (TextView) convertView
						.findViewById(R.id.name);
				holder.divide=(TextView)convertView.findViewById(R.id.divide);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();					
			}
			holder.name.setText(((RegionBean) list.get(position))
					.getRegionName());
			String currentStr = getAlpha(((RegionBean) list.get(position))
					.getPinyi());
			String previewStr = (position - 1) >= 0 ? getAlpha(((RegionBean) list
					.get(position - 1)).getPinyi()) : " ";
			if (!previewStr.equals(currentStr)) {
				holder.alpha.setVisibility(View.VISIBLE);
				if (currentStr.equals("#")) {
					currentStr = "热门城市";
				}
				holder.divide.setVisibility(View.GONE);
				holder.alpha.setText(currentStr);
			} else {
				holder.alpha.setVisibility(View.GONE);
				holder.divide.setVisibility(View.VISIBLE);
			}
			return convertView;
		}

		private class ViewHolder {
			TextView alpha;
			TextView name;
			TextView divide;
		}

		private class ShViewHolder {
			EditText editText;
		}

		private class TopViewHolder {
			TextView alpha;
			TextView name;
		}
	}

	@Override
	protected void findViews() {
		im_title_left = (ImageView) findViewById(R.id.im_title_left);
		tv_title_shequ = (TextView) findViewById(R.id.tv_title_shequ);
		personList = (ListView) findViewById(R.id.list_view);
		
		letterListView = (MyLetterListView) findViewById(R.id.MyLetterListView01);
		// Whenever a "guid" extra is present, the back image is hidden.
		String flag_ = getIntent().getStringExtra("guid");
		if (flag_ != null) {
			im_title_left.setVisibility(View.GONE);
		}
	}

	@Override
	protected void setListeners() {
		im_title_left.setOnClickListener(this);
		letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
		personList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						RegionBean regionBean = (RegionBean) ((Adapter) parent	.getAdapter()).getItem(position);
						
						// Tapping a city retitles the screen, switches to the area level and
						// requests that city's areas. The list is replaced only when the reply
						// arrives in handleMsg.
						if("1".equals(type)){
							tv_title_shequ.setText(regionBean.getRegionName());					
							type="2";
							AddressApi.getArea(handler, context, "3", regionBean.getRegionID(), URLS.GET_AREA);
						}else if("2".equals(type)){
							// At the area level the tapped region's id and name go into a Bundle,
							// with "type" set to "4" when status is "1" and to "2" otherwise.
							Bundle b=new Bundle();
							b.putString("id", regionBean.getRegionID());
							b.putString("area", regionBean.getRegionName());
							if("1".equals(status)){
								b.putString("type", "4");
							}else{
								b.putString("type", "2");
							}
						}
					}
				});
	}
	
	private class LetterListViewListener implements
	MyLetterListView.OnTouchingLetterChangedListener {
	@Override
	public void onTouchingLetterChanged(final String s) {
		// Letters with no index are ignored. Each jump removes any pending overlayThread before
		// reposting it for 1500 ms, so only the latest touch's timer remains.
		if (alphaIndexer != null && (alphaIndexer.get(s)) != null) {
			int position = alphaIndexer.get(s);
			personList.setSelection(position);
			handler.removeCallbacks(overlayThread);
			handler.postDelayed(overlayThread, 1500);
			}
		}
	}
	
	private void setAdapter(List<RegionBean> list) {
		// Building a new adapter on every load is what refreshes alphaIndexer and sections for the
		// side bar.
		adapter = new ListAdapter(OpenCityListActivity.this, list);
		personList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
	
	private class OverlayThread implements Runnable {
		@Override
		public void run() {
		}
	}
	private void initOverlay() {
	}
	
	/**
	 * "-" maps to "&" and a blank string to "#". Otherwise the first character after trimming is
	 * checked: an ASCII letter is upper-cased, so " beijing" gives "B", and anything else, such as
	 * a Chinese character, gives "#".
	 */
	private String getAlpha(String str) {
		String strr;
		if (str.equals("-")) {
			return "&";
		}
		if (str == null) {
			return "#";
		}
		if (str.trim().length() == 0) {
			return "#";
		}
		char c = str.trim().substring(0, 1).charAt(0);
		Pattern pattern = Pattern.compile("^[A-Za-z]+$");
		if (pattern.matcher(c + "").matches()) {
			strr = (c + "").toUpperCase();
		} else {
			strr = "#";
		}
		return strr;
	}
	
	/**
	 * Closes the page.
	 * 
	 * @param name
	 *            选择的城市列表的城市名称
	 */
	public void checkCity(String name) {
		// The screen closes whether or not the "self" extra is present.
		String flag_ = getIntent().getStringExtra("self");
		if (flag_ == null) {
			finish();
		} else {
			finish();
		}
	}
}
