/*
 * Shows a popup that lists a product's specifications. The JSON text from GoodsBean.getStandards()
 * is parsed by GsonUtil into GoodsStandard items. Those items feed a GoodsStandardAdapter that
 * gets the caller's Handler. If the bean is null, the text is empty, parsing throws or the list is
 * empty, the ListView gets no adapter and the no-specification label stays as the layout defines
 * it.
 */
package com.melladex.hsygseller.popwin;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.adapter.GoodsStandardAdapter;
import com.melladex.hsygseller.bean.GoodsBean;
import com.melladex.hsygseller.bean.GoodsStandard;
import com.melladex.hsygseller.util.GsonUtil;
import com.melladex.hsygseller.util.StringUtil;

import java.util.List;

/**
 * 商品规格弹出层：列出 GoodsBean.standards（JSON 规格列表），没有规格时显示“暂无规格”
 */
public class GoodsStandardPopupWindow extends PopupWindow {

	public GoodsStandardPopupWindow(Activity context, Handler handler, GoodsBean data, int type, int position) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.pop_goods_standard, null);
		List<GoodsStandard> standards = null;
		// A null bean or an empty string skips parsing entirely, leaving standards null.
		if (data != null && !StringUtil.isNullOrEmpty(data.getStandards())) {
			try {
				// A parse failure is only logged, so the popup still opens and shows its empty
				// state instead of crashing.
				standards = GsonUtil.getGoodsStandardList(data.getStandards());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (standards != null && standards.size() > 0) {
			GoodsStandardAdapter adapter = new GoodsStandardAdapter(context, handler);
			adapter.setData(standards);
			((ListView) view.findViewById(R.id.lv_pop_standard)).setAdapter(adapter);
			// The empty-state label is hidden only once at least one specification is shown.
			view.findViewById(R.id.tv_pop_no_standard).setVisibility(View.GONE);
		}
		view.findViewById(R.id.btn_pop_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0x00000000));
	}
}
