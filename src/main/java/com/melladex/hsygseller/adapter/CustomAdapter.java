/*
 * Feeds the right-hand food list of a two-pane menu and keeps the left category pane in step with
 * it. getView draws each food and puts a category header above the first food of each run of equal
 * type values. configurePinnedHeader fills the pinned header with a given food's title. On scroll,
 * the first visible food's type is looked up in typeMap and the matching left row is stored,
 * passed to the hosting activity, redrawn and scrolled into view.
 */
package com.melladex.hsygseller.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.activity.takeout.mygoods.TakeoutMyGoodsActivity;
import com.melladex.hsygseller.bean.Food;
import com.melladex.hsygseller.util.ImageTools;
import com.melladex.hsygseller.widget.PinnedHeaderListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

/**
 * 菜单右侧列表：每个分类的第一道菜上方显示分类名，顶部固定当前分类名；滚动时选中左侧对应分类
 */
public class CustomAdapter extends BaseAdapter implements AbsListView.OnScrollListener,
		PinnedHeaderListView.PinnedHeaderAdapter {

	private Context context;
	private LayoutInflater li;
	private List<Food> foods;
	private ListView leftListView;
	// 分类type(从1开始) -> 左侧第几行(从1开始)
	private HashMap<Integer, Integer> typeMap;
	/**
	 * Zero-based left row last chosen by scrolling. It starts at 0, so reaching the first
	 * category's foods sends no update.
	 */
	private int checkedLeft = 0;

	public CustomAdapter(Context context, List<Food> foods) {
		this.context = context;
		this.li = LayoutInflater.from(context);
		this.foods = foods;
	}

	/**
	 * Wires up the left pane. Until both values are set, onScroll returns at once.
	 */
	public void setLeftListView(ListView leftListView, HashMap<Integer, Integer> typeMap) {
		this.leftListView = leftListView;
		this.typeMap = typeMap;
	}

	@Override
	public int getCount() {
		return foods.size();
	}

	@Override
	public Object getItem(int position) {
		return foods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_takeout_food, null);
			holder.ll_header = convertView.findViewById(R.id.ll_header);
			holder.tv_header = (TextView) holder.ll_header.findViewById(R.id.tv_header);
			holder.iv_food = (ImageView) convertView.findViewById(R.id.iv_food);
			holder.tv_food_name = (TextView) convertView.findViewById(R.id.tv_food_name);
			holder.tv_sell_number = (TextView) convertView.findViewById(R.id.tv_sell_number);
			holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.tv_old_price = (TextView) convertView.findViewById(R.id.tv_old_price);
			// The strike-through flag is added once, at inflation. The holder keeps the same
			// TextView, so reused rows keep the flag.
			holder.tv_old_price.getPaint().setFlags(holder.tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Food food = foods.get(position);
		// A header shows where the type changes from the previous food, so each category's foods
		// must be contiguous to get a single header. For example, types 1,1,2 give headers at
		// positions 0 and 2.
		if (position == 0 || foods.get(position - 1).getType() != food.getType()) {
			holder.ll_header.setVisibility(View.VISIBLE);
			holder.tv_header.setText(food.getTittle() != null ? food.getTittle() : "");
		} else {
			holder.ll_header.setVisibility(View.GONE);
		}
		ImageLoader.getInstance().displayImage(food.getIpgUrl(), holder.iv_food, ImageTools.getDefaultOptions());
		holder.tv_food_name.setText(food.getFoodName() != null ? food.getFoodName() : "");
		holder.tv_sell_number.setText("月售" + food.getSell_number() + "份");
		holder.tv_price.setText("￥" + food.getPrice());
		// The old price shows only when it is set and differs as text from the price, so "10" and
		// "10.0" count as different. Otherwise it is cleared, so a recycled row drops a stale
		// value.
		if (food.getOld_price() != null && !food.getOld_price().equals(food.getPrice())) {
			holder.tv_old_price.setText("￥" + food.getOld_price());
		} else {
			holder.tv_old_price.setText("");
		}
		return convertView;
	}

	@Override
	public void configurePinnedHeader(View header, int position) {
		// Past the end of foods, the header keeps whatever text it already had.
		if (position < foods.size()) {
			String tittle = foods.get(position).getTittle();
			((TextView) header.findViewById(R.id.tv_header)).setText(tittle != null ? tittle : "");
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (leftListView == null || typeMap == null || firstVisibleItem >= foods.size()) {
			return;
		}
		Integer left = typeMap.get(foods.get(firstVisibleItem).getType());
		// typeMap holds 1-based rows, so left 3 selects index 2. An unmapped type, or a row that
		// is already selected, returns early and avoids a redraw and scroll on every scroll event.
		if (left == null || left - 1 == checkedLeft) {
			return;
		}
		checkedLeft = left - 1;
		((TakeoutMyGoodsActivity) context).setCheckedLeft(checkedLeft);
		ListAdapter adapter = leftListView.getAdapter();
		if (adapter instanceof BaseAdapter) {
			((BaseAdapter) adapter).notifyDataSetChanged();
		}
		leftListView.smoothScrollToPosition(checkedLeft);
	}

	class ViewHolder {
		View ll_header;
		TextView tv_header;
		ImageView iv_food;
		TextView tv_food_name;
		TextView tv_sell_number;
		TextView tv_price;
		TextView tv_old_price;
	}
}
