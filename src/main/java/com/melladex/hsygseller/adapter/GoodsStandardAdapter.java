/*
 * Shows each goods standard as a row with its name and a horizontal list of its values, and tracks
 * which value is chosen. getView gives each newly inflated row its own GoodsStandardValueAdapter,
 * then rebinds that adapter to the current position's values on every call. A tap in the inner
 * list runs checkValue for that row, redraws this list and posts message 1 to the handler given to
 * the constructor.
 */
package com.melladex.hsygseller.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.bean.GoodsStandard;
import com.melladex.hsygseller.bean.GoodsStandardValue;
import com.melladex.hsygseller.widget.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class GoodsStandardAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater li;
	private List<GoodsStandard> data;
	private Handler handler;
	/**
	 * Reassigned on every getView call, so it holds the holder of whichever row was bound last.
	 */
	ViewHolder holder = null;
	class ViewHolder{
		TextView name;
		HorizontalListView horazList;
		GoodsStandardValueAdapter valueAdapter;
	}
	
	public GoodsStandardAdapter(Context context, Handler handler){
		this.context = context;
		li = LayoutInflater.from(context);
		data = new ArrayList<GoodsStandard>();
		this.handler = handler;
	}
	/**
	 * 更新list视图
	 * @param datas
	 */
	public void setData(List<GoodsStandard> datas){
		// A null list is ignored and the previous data kept; otherwise the caller's list object
		// itself is stored, not a copy.
		if(datas != null){
			this.data = datas;
		}
	}
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int arg0) {
		return data.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}



	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = li.inflate(R.layout.item_good_standard, null);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.horazList = (HorizontalListView) convertView.findViewById(R.id.horizontalListView);
			holder.valueAdapter = new GoodsStandardValueAdapter(context);
			holder.valueAdapter.setData(data.get(position).getValues());
			holder.horazList.setAdapter(holder.valueAdapter);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GoodsStandard good = data.get(position);
		holder.name.setText(data.get(position).getName() != null ? data.get(position).getName() : "");
		holder.valueAdapter.setData(data.get(position).getValues());
		holder.valueAdapter.notifyDataSetChanged();
		// The inner list is hidden when the standard has no value list.
		if(data.get(position).getValues()!= null){
			holder.horazList.setVisibility(View.VISIBLE);
		}else{
			holder.horazList.setVisibility(View.GONE);
		}
		
		// The listener captures the outer position, so a tap is applied to this row's standard
		// even though the inner list reports only the inner index.
		holder.horazList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position2, long id) {
				checkValue(position, data.get(position).getValues(), position2);
				notifyDataSetChanged();
				handler.obtainMessage(1).sendToTarget();
			}
		});
		return convertView;
	}
	
	/**
	 * Marks the value at inPositon as checked and every other value unchecked, and stores the
	 * checked one as the standard's checked value. Example: with three values and inPositon 1,
	 * index 1 becomes checked and the checked value, while 0 and 2 are cleared. An index outside
	 * the list clears every value and leaves the checked value as it was.
	 */
	public void checkValue(int outposition, List<GoodsStandardValue> valuse, int inPositon) { 
    	for(int i = 0; i < valuse.size(); i++){
    		GoodsStandardValue value = valuse.get(i);
    		if(inPositon == i){
    			data.get(outposition).setCheckedValue(value);
    			value.setCheched(true);
    			valuse.set(i, value);
    		}else{
    			value.setCheched(false);
    		}
    		valuse.set(i, value);
    	}
    	data.get(outposition).setValues(valuse);
    }

	public List<GoodsStandard> getData() {
		return data;
	}
	
}
