/*
 * A screen for editing an existing goods record that arrives as the "GoodsBean" intent extra.
 * onCreate sets up image options, binds views and listeners, then copies the bean into the edit
 * fields, the instance fields and a row of thumbnails. onResume reloads any category choice stored
 * in PreferencesManager, and the category row opens GoodsCategoryActivity. Confirming reads the
 * edit fields and sends everything through GoodsApi.alterGoodsInfo with this activity's handler;
 * handleMsg reacts to the reply. onDestroy removes the four stored category keys so a later
 * editing screen does not inherit them.
 */
package com.melladex.hsygseller.activity.goods.dianpu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.AppApplication;
import com.melladex.hsygseller.PreferencesManager;
import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.activity.ImagePagerActivity;
import com.melladex.hsygseller.api.GoodsApi;
import com.melladex.hsygseller.bean.GoodsBean;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.util.UIUtil;
import com.melladex.hsygseller.widget.MyTitleView;
import com.melladex.hsygseller.widget.MyTitleView.LeftBtnListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements LeftBtnListener for the title bar's back button and OnClickListener so one onClick
 * method routes every row and button click by view id.
 */
public class GoodsXiugaiActivity extends BaseActivity implements LeftBtnListener, OnClickListener {

    private Context context;
    private UserBean user;

    private MyTitleView mMyTitleView;
    private RelativeLayout lay_goods_category;
    private TextView tv_goods_category;

    private TextView tv_goods_global;
    private RelativeLayout lay_goods_is_global;
    private TextView tv_goods_local;
    private RelativeLayout lay_goods_is_local;

    private RelativeLayout lay_goods_gg;
    private RelativeLayout lay_goods_tw;
    private Button btn_ensure;
    private Button btn_cancel;

    private String goods_name;
    private String goods_price;
    private String goods_old_price;
    private String goods_code;
    private String goods_images;
    private String goods_frist_category_id;
    private String goods_frist_category_name;
    private String goods_again_category_id;
    private String goods_again_category_name;

    private String merchant_id;
    private String goods_id;

    /**
     * Holds 1 for yes and 0 for no; set from the bean in initData and changed by the dialog
     * buttons, then sent to the server as a string.
     */
    private int goods_is_global;
    private int goods_is_local;

    /**
     * Stays null when the extra is missing; initData then fills nothing, so goods_id and
     * merchant_id remain null.
     */
    private GoodsBean old_goods;
    private EditText et_goods_title;
    private EditText et_goods_old_price;
    private EditText et_goods_price;
    private EditText et_goods_code;
    private String type;
    private Display currDisplay;
    /**
     * Screen width in pixels, read once in onCreate and used only to size the thumbnails.
     */
    private int displayWidth;
    private LinearLayout lay_goods_image;
    private LinearLayout lay_goods_images;

    private ImageLoader imageloader_;
    DisplayImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_xiugai);
        context = this;
        old_goods = (GoodsBean) getIntent().getSerializableExtra("GoodsBean");
        currDisplay = ((Activity) context).getWindowManager()
                .getDefaultDisplay();
        displayWidth = currDisplay.getWidth();
        imageloader_ = ImageLoader.getInstance();
        // One options object shared by every thumbnail: placeholder on load, empty address and
        // failure, memory-only caching, RGB_565 decoding and a 100 ms delay before each load.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.normal_loadfail)
                // 设置图片Uri为空或是错误时返回的图片
                .showImageForEmptyUri(R.drawable.normal_loadfail)
                // 设置图片加载/解码过程中错误时返回的图片
                .showImageOnFail(R.drawable.normal_loadfail)
                // 设置下载的图片缓存在内存中，不缓存本地
                .cacheInMemory(true).cacheOnDisc(false)
                .considerExifParams(false)
                .bitmapConfig(Bitmap.Config.RGB_565)  //设置图片的解码类型
                .delayBeforeLoading(100)  //加载图片前的延迟时间
                .imageScaleType(ImageScaleType.EXACTLY)  //缩放类型
                .build();

        // findViews must run first because setListeners and initData both use the view fields it
        // assigns; calling them earlier would dereference null views.
        findViews();
        setListeners();
        initData();
    }

    private void initData() {

        if (old_goods != null) {
            goods_name = old_goods.getName();
            if (!StringUtil.isNullOrEmpty(goods_name)) {
                et_goods_title.setText(goods_name);
            }
            // A price of 0 or less leaves the field empty and the string field null, but
            // alterGoods reads the field again at submit time, so the null is never sent.
            if (old_goods.getOld_price() > 0) {
                goods_old_price = String.valueOf(old_goods.getOld_price());
                et_goods_old_price.setText(goods_old_price);
            }
            if (old_goods.getPrice() > 0) {
                goods_price = String.valueOf(old_goods.getPrice());
                et_goods_price.setText(goods_price);
            }
            goods_is_global = old_goods.getGlobal();
            // Any value other than 1, including 0 or an unexpected number, shows "否".
            if (goods_is_global == 1) {
                tv_goods_global.setText("是");
            } else {
                tv_goods_global.setText("否");
            }
            goods_is_local = old_goods.getLocal();
            if (goods_is_local == 1) {
                tv_goods_local.setText("是");
            } else {
                tv_goods_local.setText("否");
            }
            goods_code = old_goods.getBar();
            if (!StringUtil.isNullOrEmpty(goods_code)) {
                et_goods_code.setText(goods_code);
            }
            // The ids become strings because alterGoodsInfo takes strings; getGoodsCategory may
            // replace them in onResume if a new category was stored.
            goods_frist_category_id = String.valueOf(old_goods.getCategory_fatherid());
            goods_again_category_id = String.valueOf(old_goods.getCategory_sonid());
            // The first-level category name is not taken from the bean; it is only set from stored
            // preferences.
            goods_again_category_name = old_goods.getCategory_name();

            goods_id = String.valueOf(old_goods.getId());
            merchant_id = String.valueOf(old_goods.getMerchant_id());
            setGoodsImags(old_goods.getImages());
        }
    }

    /**
     * 显示图片
     *
     * @param imags 以分号分隔的图片地址
     */
    private void setGoodsImags(String imags) {
        // Null hides the whole image row; an empty string is not null, so it falls to the
        // single-image branch with an empty address and the empty-URI placeholder.
        if (imags != null) {
            lay_goods_image.setVisibility(View.VISIBLE);
            // Clears earlier thumbnails so a repeated call does not append a second set.
            lay_goods_images.removeAllViewsInLayout();
            // Five thumbnails fit across the width minus 20 dp; e.g. 1080 px wide with dip2px
            // returning 60 gives (1080 - 60) / 5 = 204 px squares.
            int wight = (displayWidth - UIUtil.dip2px(context, 20)) / 5;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    wight, wight);
            if (imags.contains(";")) {
                // String.split drops trailing empty strings, so "a;b;" gives two addresses and two
                // thumbnails.
                String[] imas = imags.split(";");
                // Copied into a final list so the click listeners can hand the full set of
                // addresses to the viewer.
                final List<String> list = new ArrayList<String>();
                for (int i = 0; i < imas.length; i++) {
                    list.add(imas[i]);
                }
                for (int i = 0; i < imas.length; i++) {
                    ImageView image = new ImageView(context);
                    image.setPadding(5, 0, 5, 0);
                    image.setLayoutParams(params);
                    lay_goods_images.addView(image);
                    imageloader_.displayImage(imas[i], image, options);
                    // The tag holds the thumbnail's index; the listener parses it back so the
                    // viewer opens on the tapped image.
                    image.setTag(i);
                    image.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageBrower(Integer.parseInt(v.getTag().toString()), list);
                        }
                    });
                }
            } else {
                // Without a semicolon the whole string is one address, and tapping it opens the
                // viewer at position 0.
                final List<String> list = new ArrayList<String>();
                list.add(imags);
                ImageView image = new ImageView(context);
                image.setLayoutParams(params);
                lay_goods_images.addView(image);
                imageloader_.displayImage(imags, image, options);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageBrower(0, list);
                    }
                });
            }

        } else {
            lay_goods_image.setVisibility(View.GONE);
        }

    }

    /**
     * 打开图片查看器
     *
     * @param position 初始显示的图片位置
     * @param list     图片地址列表
     */
    protected void imageBrower(int position, List<String> list) {
        // Sets the application-wide isClear flag to false before the viewer starts.
        AppApplication.isClear = false;
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // The list is always an ArrayList, which is Serializable, so the cast succeeds for either
        // branch of setGoodsImags.
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void onLeftBtnClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and again on returning from GoodsCategoryActivity, so the
        // category label refreshes after a choice is made there.
        getGoodsCategory();
    }

    public void getGoodsCategory() {

        PreferencesManager pm = PreferencesManager.getInstance();
        // Each stored value replaces the current one only when it is non-empty, so the bean's
        // category stays in place when nothing has been stored.
        String fn = pm.getString("goods_frist_category_name", null);
        if (!StringUtil.isNullOrEmpty(fn)) {
            this.goods_frist_category_name = fn;
        }
        String fi = pm.getString("goods_frist_category_id", null);
        if (!StringUtil.isNullOrEmpty(fi)) {
            this.goods_frist_category_id = fi;
        }
        String si = pm.getString("goods_again_category_id", null);
        if (!StringUtil.isNullOrEmpty(si)) {
            this.goods_again_category_id = si;
        }
        String sn = pm.getString("goods_again_category_name", null);
        if (!StringUtil.isNullOrEmpty(sn)) {
            this.goods_again_category_name = sn;
        }
        // The label needs both the second-level name and id; with a bean name "Tea" and no stored
        // values, "Tea" is shown, otherwise the prompt to choose a category.
        if (goods_again_category_name != null && goods_again_category_id != null) {
            tv_goods_category.setText(goods_again_category_name);
        } else {
            tv_goods_category.setText("请选择您的商品所属分类");
        }
    }

    /**
     * Removes exactly the four keys that getGoodsCategory reads.
     */
    public void clearGoodsCategory() {
        PreferencesManager pm = PreferencesManager.getInstance();
        pm.clearData("goods_frist_category_id");
        pm.clearData("goods_frist_category_name");
        pm.clearData("goods_again_category_id");
        pm.clearData("goods_again_category_name");
    }

    @Override
    protected void handleMsg(android.os.Message msg) {
        // The request started in alterGoods reports back here; both handled codes close the
        // progress dialog it opened.
        switch (msg.what) {
            case 7189:
                dismissProgressDialog();
                showToastMsg("修改商品信息成功！");
                // On success the screen closes, which runs onDestroy and clears the stored
                // category.
                finish();
                break;
            case 7190:
                dismissProgressDialog();
                // On the other code the screen stays open and shows the message carried in
                // msg.obj, so the user can edit and submit again.
                showToastMsg(msg.obj.toString());
                break;

            default:
                break;
        }
    }

    @Override
    protected void findViews() {
        mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
        // The title bar shows only the left back button, whose click reaches onLeftBtnClick.
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setTitle("商品编辑");
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
        mMyTitleView.setRightButtonVisibility(View.GONE);

        /*商品分类*/
        tv_goods_category = (TextView) findViewById(R.id.tv_goods_category);
        /*是否全网购*/
        tv_goods_global = (TextView) findViewById(R.id.tv_goods_global);
        /*是否本地购*/
        tv_goods_local = (TextView) findViewById(R.id.tv_goods_local);

        et_goods_title = (EditText) findViewById(R.id.et_goods_title);
        et_goods_old_price = (EditText) findViewById(R.id.et_goods_old_price);
        et_goods_price = (EditText) findViewById(R.id.et_goods_price);
        et_goods_code = (EditText) findViewById(R.id.et_goods_code);
        lay_goods_images = (LinearLayout) findViewById(R.id.lay_goods_images);
        lay_goods_image = (LinearLayout) findViewById(R.id.lay_goods_image);

        lay_goods_category = (RelativeLayout) findViewById(R.id.lay_goods_category);
        lay_goods_is_global = (RelativeLayout) findViewById(R.id.lay_goods_is_global);
        lay_goods_is_local = (RelativeLayout) findViewById(R.id.lay_goods_is_local);
        lay_goods_gg = (RelativeLayout) findViewById(R.id.lay_goods_gg);
        lay_goods_tw = (RelativeLayout) findViewById(R.id.lay_goods_tw);
        btn_ensure = (Button) findViewById(R.id.btn_ensure);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);

    }

    /**
     * 修改商品信息
     */
    private void alterGoods() {
        // Fields are read at submit time, so edits override the bean's values; text is passed
        // exactly as typed, including empty strings.
        goods_name = et_goods_title.getText().toString();
        goods_price = et_goods_price.getText().toString();
        goods_old_price = et_goods_old_price.getText().toString();
        goods_code = et_goods_code.getText().toString();

        showProgressDialog();
        // Category ids come from the bean or from stored preferences; goods_images is not sent in
        // this call.
        GoodsApi.alterGoodsInfo(handler, context, goods_id, merchant_id, goods_name, goods_price, goods_old_price,
                goods_frist_category_id, goods_again_category_id, goods_code, String.valueOf(goods_is_local), String.valueOf(goods_is_global),
                URLS.ALTER_GOODS_INFO);
    }

    @Override
    protected void setListeners() {
        lay_goods_category.setOnClickListener(this);
        lay_goods_is_global.setOnClickListener(this);
        lay_goods_is_local.setOnClickListener(this);
        lay_goods_gg.setOnClickListener(this);
        lay_goods_tw.setOnClickListener(this);
        btn_ensure.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both the gg and tw rows open the same "提示" dialog, which only tells the user to set
        // these in the backend.
        switch (v.getId()) {
            case R.id.btn_ensure:
                alterGoods();
                break;
            case R.id.lay_goods_category:
                Intent intent = new Intent(context, GoodsCategoryActivity.class);
                startActivity(intent);
                break;
            case R.id.lay_goods_is_global:
                showDialog("全网购");
                break;
            case R.id.lay_goods_is_local:
                showDialog("本地购");
                break;
            case R.id.lay_goods_gg:
                showDialog("提示");
                break;
            case R.id.lay_goods_tw:
                showDialog("提示");
                break;
            case R.id.btn_cancel:
                finish();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Clears the stored category before the base class tears down.
        clearGoodsCategory();
        super.onDestroy();
    }

    public void showDialog(final String type) {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        // The dialog is shown first so its window exists; the custom layout then replaces the
        // window's content.
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_check_kaitong);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) window.findViewById(R.id.tv_content);
        tv_content.setGravity(Gravity.CENTER_HORIZONTAL);
        tv_title.setText("提示");
        tv_title.setTextColor(Color.BLACK);
        // Any type other than the three known strings leaves the content text as the layout
        // defines it.
        if ("全网购".equals(type)) {
            tv_content.setText("是否支持全网购？");
        } else if ("本地购".equals(type)) {
            tv_content.setText("是否支持本地购？");
        } else if ("提示".equals(type)) {
            tv_content.setText("请登录后台进行设置");
        }
        Button btnleft = (Button) window.findViewById(R.id.btn_left);
        Button btnright = (Button) window.findViewById(R.id.btn_right);

        // The "提示" type hides the right button area, leaving a single "确定" that just dismisses.
        if ("提示".equals(type)) {
            window.findViewById(R.id.lay_right).setVisibility(View.GONE);
            btnleft.setTextColor(Color.BLUE);
            btnleft.setText("确定");

        } else {
            window.findViewById(R.id.lay_right).setVisibility(View.VISIBLE);
            btnleft.setTextColor(Color.BLUE);
            btnleft.setText("是");
            btnright.setText("否");

        }
        btnleft.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The left button means yes: it sets the chosen flag to 1 and its label to "是";
                // for "提示" it only dismisses.
                if ("全网购".equals(type)) {
                    tv_goods_global.setText("是");
                    goods_is_global = 1;
                } else if ("本地购".equals(type)) {
                    tv_goods_local.setText("是");
                    goods_is_local = 1;
                }
                dlg.dismiss();

            }
        });
        btnright.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The right button means no and sets the chosen flag to 0; it is hidden for "提示",
                // so only the two yes/no types reach it.
                if ("全网购".equals(type)) {
                    tv_goods_global.setText("否");
                    goods_is_global = 0;
                } else if ("本地购".equals(type)) {
                    tv_goods_local.setText("否");
                    goods_is_local = 0;
                }
                dlg.dismiss();

            }
        });
    }


}
