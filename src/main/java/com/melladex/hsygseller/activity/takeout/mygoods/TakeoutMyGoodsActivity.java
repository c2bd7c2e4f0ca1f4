/*
 * Shows the shop's menu as two linked lists: food categories on the left and, on the right, a
 * pinned-header list of every food in category order. onCreate reads the shop from the local
 * database and requests its goods. handleMsg takes the reply, flattens each category's foods into
 * one list and records in hash the row where each category starts. It marks the first category
 * checked and only then builds both adapters, because BaseLeft reads cateList directly. Tapping a
 * category scrolls the right list to that category's first food. An empty reply shows the no-data
 * view, and a failed one hides both the lists and that view.
 */
package com.melladex.hsygseller.activity.takeout.mygoods;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.adapter.CustomAdapter;
import com.melladex.hsygseller.api.FoodApi;
import com.melladex.hsygseller.bean.Food;
import com.melladex.hsygseller.bean.FoodBean;
import com.melladex.hsygseller.bean.FoodCategory;
import com.melladex.hsygseller.bean.FoodShop;
import com.melladex.hsygseller.bean.FoodShopGoods;
import com.melladex.hsygseller.bean.FoodcategoryBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.widget.ChildListView;
import com.melladex.hsygseller.widget.MyTitleView;
import com.melladex.hsygseller.widget.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TakeoutMyGoodsActivity extends BaseActivity implements
        MyTitleView.LeftBtnListener, View.OnClickListener, MyTitleView.RightBtnListener {


    /**
     * Holds both lists; it is shown when the reply has categories and hidden when the reply is
     * empty or fails.
     */
    private LinearLayout ll_sp;
    /**
     * Categories in reply order, built in handleMsg; it stays null until a non-empty reply
     * arrives, and both BaseLeft and setCheckedLeft read it.
     */
    private List<FoodCategory> cateList;
    // 储存Type位置和该Type在右侧列表中首次出现的位置
    private HashMap<Integer, Integer> hash = new HashMap<Integer, Integer>();
    // 储存Tittle位置和该位置对应的左边Type
    private HashMap<Integer, Integer> hash1 = new HashMap<Integer, Integer>();
    String text;
    public ChildListView lv_Left;
    private BaseLeft leftAdaper;
    private PinnedHeaderListView lv_right;
    private LayoutInflater inflater;
    private MyTitleView mMyTitleView;
    private Context context;
    private String shop_id;
    private FoodShop foodshop;
    private RelativeLayout list_no_data_lay;
    private ImageView list_no_data_imv;
    private TextView list_no_data_tv;
    /**
     * Every food of every category in one flat list, in category order; it backs the right list,
     * and the positions stored in hash are indices into it.
     */
    private List<Food> foods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeout_sp);
        context = this;
        inflater = LayoutInflater.from(context);
        UserDBUtils userDBUtils = new UserDBUtils(context);
        foodshop = userDBUtils.getFoodShopData();
        // The shop id comes from the locally stored shop record and is the only value that selects
        // whose goods are requested.
        shop_id = foodshop.getId();
        // The request is sent before findViews runs, but handleMsg shows and hides ll_sp and the
        // no-data views, so it relies on the fields findViews assigns.
        getDataFrist();
        findViews();
    }

    private void getDataFrist() {
        showProgressDialog();
        // The reply comes back as a message to handler: what 10038 carries a FoodShopGoods and
        // 10039 an error text, and both cases dismiss the progress dialog shown here.
        FoodApi.getFoodGoodsList(handler, context, shop_id, URLS.FOOD_SHOP_FOODS_LIST);
    }

    /**
     * 设置listView属性
     */
    private void setListViewAdapter() {
        // The right list shows the flat foods list under a pinned header view; the same adapter is
        // also its scroll listener and is given lv_Left and hash1, which pairs each category's
        // 1-based type number with that same number.
        CustomAdapter rightAdapter = new CustomAdapter(context, foods);
        lv_right.setAdapter(rightAdapter);
        View HeaderView = inflater.inflate(
                R.layout.listview_item_header,
                lv_right, false);
        lv_right.setPinnedHeader(HeaderView);
        lv_right.setOnScrollListener(rightAdapter);
        rightAdapter.setLeftListView(lv_Left, hash1);
        // 创建Loftadaper对象
        leftAdaper = new BaseLeft();
        lv_Left.setAdapter(leftAdaper);

        // lv_Left点击事件
        lv_Left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentView, View view,
                                    int position, long id) {
                // 获得点击位置对应的hash中该位置存的值，该值是右边listiewview该types首次出现的位置
                int rightSection = hash.get(position);
                int counts = lv_right.getAdapter().getCount();
                // 设置listview显示从哪个item开始
                lv_right.setSelection(hash.get(position));
            }
        });

        // 设置listview的item点击事件
        lv_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentView, View view,
                                    int position, long id) {
            }
        });
    }

    @Override
    public void onLeftBtnClick() {
        finish();
    }

    @Override
    protected void handleMsg(Message msg) {
        // Codes other than 10038 and 10039 are ignored.
        switch (msg.what) {
            case 10038:
                FoodShopGoods shop_goods = (FoodShopGoods) msg.obj;
                dismissProgressDialog();
                // A null reply only dismisses the dialog and leaves both views as they were.
                if (shop_goods != null) {
                    List<FoodcategoryBean> list = shop_goods.getFoodcategory_bean();
                    // list.size() is read without a null check, so the reply must carry a category
                    // list, even if it is empty.
                    if (list.size() > 0) {
                        cateList = new ArrayList<FoodCategory>();
                        foods = new ArrayList<Food>();
                        // nums counts the foods placed so far, so before category i is added it
                        // equals that category's first index in foods.
                        for (int i = 0, nums = 0; i < list.size(); i++) {
                            FoodCategory cate = new FoodCategory();
                            // 初始化保存foods的list对象
                            List<Food> temfoods = new ArrayList<Food>();

                            List<FoodBean> goods = list.get(i).getFoods();

                            // For i == 0, nums is still 0 when the start is recorded, so both
                            // branches store the start before adding the category's size and give
                            // the same result.
                            if (i == 0) {
                                nums += goods.size();
                                hash.put(i, 0);
                            } else {
                                hash.put(i, nums);
                                nums += goods.size();
                            }

                            // hash1 is keyed by the same 1-based number that is later stored as
                            // each food's type.
                            hash1.put(i + 1, i + 1);
                            // The data is set only inside this loop. A category with no foods is
                            // added with its name and no data.
                            cate.setName(list.get(i).getName());
                            for (int j = 0; j < goods.size(); j++) {
                                // Food类保存某个item的信息
                                Food tem = new Food();// 创建food对象
                                // Type numbers start at 1, so the type is the category index plus
                                // one; tittle repeats the category name on every food.
                                tem.setType(i + 1);
                                tem.setTittle(list.get(i).getName());
                                tem.setId(goods.get(j).getId());
                                tem.setFoodName(goods.get(j).getName());
                                tem.setIpgUrl(goods.get(j).getIcon());
                                // The count and prices are turned into text by string
                                // concatenation, so Food keeps them as strings.
                                tem.setSell_number(goods.get(j).getSell_number() + "");
                                tem.setPrice(goods.get(j).getPrice() + "");
                                tem.setOld_price(goods.get(j).getOld_price() + "");
                                temfoods.add(tem);
                                // Each Food object goes into both the category's own list and the
                                // flat foods list, so both lists refer to the same instance.
                                foods.add(tem);
                                cate.setData(temfoods);
                            }

                            cateList.add(cate);
                        }
                        // The first category is marked checked before BaseLeft is created, so its
                        // first draw highlights that category.
                        setCheckedLeft(0);
                        setListViewAdapter();
                        ll_sp.setVisibility(View.VISIBLE);
                        list_no_data_lay.setVisibility(View.GONE);
                    } else {
                        ll_sp.setVisibility(View.GONE);
                        list_no_data_lay.setVisibility(View.VISIBLE);
                        list_no_data_imv.setImageResource(R.drawable.order_no_data);
                        list_no_data_tv.setText("尚无美食，\n请联系后台添加");
                    }
                }
                break;
            case 10039:
                dismissProgressDialog();
                showToastMsg(msg.obj.toString());
                // On failure, both the lists and the no-data view are hidden, leaving only the
                // toast text.
                ll_sp.setVisibility(View.GONE);
                list_no_data_lay.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void findViews() {
        // The left title button finishes the activity through onLeftBtnClick, and the right one
        // only shows a toast through onRightBtnClick.
        mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setTitle("菜单管理");
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
        mMyTitleView.setRightButtonVisibility(View.VISIBLE);
        mMyTitleView.setRightBtnListener(this);
        mMyTitleView.setRightBackGround(R.drawable.tianjia);

        lv_Left = (ChildListView) findViewById(R.id.lv_Left);
        lv_right = (PinnedHeaderListView) findViewById(R.id.lv_right);
        ll_sp = (LinearLayout) findViewById(R.id.ll_sp);
        list_no_data_lay = (RelativeLayout) findViewById(R.id.list_no_data_lay);
        // The no-data image and text are looked up inside list_no_data_lay, so they must be
        // children of that layout.
        list_no_data_imv = (ImageView) list_no_data_lay
                .findViewById(R.id.list_no_data_imv);
        list_no_data_tv = (TextView) list_no_data_lay.findViewById(R.id.list_no_data_tv);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onRightBtnClick() {
        Toast.makeText(context, "请联系后台", Toast.LENGTH_LONG).show();
    }

    /**
     * lv_Left左侧适配器
     */
    class BaseLeft extends BaseAdapter {

        @Override
        public int getCount() {
            // There is one row per category; cateList is null until the goods reply is handled,
            // which is why the adapter is attached only afterwards.
            return cateList.size();
        }

        @Override
        public Object getItem(int position) {
            return cateList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row's children are found once, when it is first inflated, and cached in a
            // ViewHolder stored as the view's tag; a reused row only gets its text and colours
            // reset.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(
                        R.layout.left_baseadapter, null);
                holder.tv_type_food_name = (TextView) convertView
                        .findViewById(R.id.tv_type_food_name);
                holder.iv_item_left = (ImageView) convertView
                        .findViewById(R.id.iv_item_left);
                holder.iv_item_top = (ImageView) convertView
                        .findViewById(R.id.iv_item_top);
                holder.iv_item_bottom = (ImageView) convertView
                        .findViewById(R.id.iv_item_bottom);
                holder.re = (RelativeLayout) convertView
                        .findViewById(R.id.re);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_type_food_name.setText(cateList.get(position).getName());
            ColorStateList oranges = TakeoutMyGoodsActivity.this.getResources()
                    .getColorStateList(R.color.seller_bg_green);
            ColorStateList greys = TakeoutMyGoodsActivity.this.getResources()
                    .getColorStateList(R.color.seller_list_no_check);
            // The checked row gets a white background, text from R.color.seller_bg_green and three
            // indicator images coloured #06c1ae. Any other row uses #f0f0f0 for both the
            // background and the indicators, so the indicators blend into the row, and takes its
            // text colour from R.color.seller_list_no_check. Both branches set every view because
            // a recycled row may carry the other state's colours.
            if (cateList.get(position).isChecked()) {
                holder.re.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.tv_type_food_name.setTextColor(oranges);
                holder.iv_item_left
                        .setBackgroundColor(Color.parseColor("#06c1ae"));
                holder.iv_item_top
                        .setBackgroundColor(Color.parseColor("#06c1ae"));
                holder.iv_item_bottom
                        .setBackgroundColor(Color.parseColor("#06c1ae"));
            } else {
                holder.re.setBackgroundColor(Color.parseColor("#f0f0f0"));
                holder.tv_type_food_name.setTextColor(greys);
                holder.iv_item_left
                        .setBackgroundColor(Color.parseColor("#f0f0f0"));
                holder.iv_item_bottom
                        .setBackgroundColor(Color.parseColor("#f0f0f0"));
                holder.iv_item_top
                        .setBackgroundColor(Color.parseColor("#f0f0f0"));
            }

            return convertView;
        }

        /**
         * Caches a row's child views so findViewById runs only when that row is first inflated.
         */
        private class ViewHolder {
            TextView tv_type_food_name;
            ImageView iv_item_left;
            ImageView iv_item_top;
            ImageView iv_item_bottom;
            RelativeLayout re;
        }

    }

    /**
     * 设置左侧选中效果方法
     */
    public void setCheckedLeft(int position) {
        // Exactly one category ends up checked when position is in range; an out-of-range position
        // unchecks all of them, and a null cateList does nothing.
        if (cateList != null) {
            for (int i = 0; i < cateList.size(); i++) {
                if (i == position) {
                    // Only the flags change here; a row shows its new state the next time
                    // BaseLeft.getView draws it.
                    cateList.get(i).setChecked(true);
                } else {
                    cateList.get(i).setChecked(false);
                }
            }
        }
    }

}
