/*
 * Lists the shop's takeout orders, fetched with the fixed argument "0", in a pull-to-refresh list
 * that loads one page at a time, and sends agree or refuse requests for single orders. onCreate
 * and onResume request a page through FoodApi using cureentPage_. handleMsg receives the reply,
 * replaces the list on page 1, appends on later pages and enables load-more only while pages
 * remain. Agree and refuse messages send one request to the same endpoint with different flags.
 * Their result messages show the returned text and reload page 1. Every reply and action reaches
 * handleMsg through handler and is dispatched on msg.what.
 */
package com.melladex.hsygseller.activity.takeout.neworder;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.adapter.FoodOrderListAdapter;
import com.melladex.hsygseller.api.FoodApi;
import com.melladex.hsygseller.bean.FoodShop;
import com.melladex.hsygseller.bean.TakeoutOrderListBean;
import com.melladex.hsygseller.bean.TakeoutOrderListBeanResp;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.StringUtil;
import com.melladex.hsygseller.widget.MyTitleView;
import com.melladex.hsygseller.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class TakeoutNewOrderActivity extends BaseActivity implements
        XListView.IXListViewListener, MyTitleView.LeftBtnListener {

    private Context context;

    private int status;

    private View layoutView;
    private XListView listview;
    private FoodOrderListAdapter adapter;
    /**
     * The 1-based number of the last requested page; onRefresh resets it, onLoadMore advances it,
     * and handleMsg compares it with 1 to choose between replacing and appending.
     */
    private int cureentPage_ = 1;
    /**
     * The page total from the latest successful reply; load-more stays enabled only while
     * cureentPage_ is below it.
     */
    private int totalPageCount_;
    private String totalCount_ = "";
    /**
     * The rows the adapter shows; page-1 replies replace its contents and later pages append to
     * it.
     */
    private List<TakeoutOrderListBean> list;
    private View list_no_data_lay;
    private ImageView list_no_data_imv;
    private TextView list_no_data_tv;
    private FoodShop foodShop;
    private int type_;
    private MyTitleView mMyTitleView;
    private List<TakeoutOrderListBean> orders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_new);
        // The dialog stays up until a 10036 or 10037 reply dismisses it.
        showProgressDialog();
        context = this;
        UserDBUtils userDBUtils = new UserDBUtils(context);
        foodShop = userDBUtils.getFoodShopData();

        // findViews must run first, because setListeners and the adapter setup both use listview.
        findViews();
        setListeners();
        list = new ArrayList<TakeoutOrderListBean>();
        adapter = new FoodOrderListAdapter(context, handler);
        listview.setAdapter(adapter);
        // On first start onResume also runs right after onCreate, so page 1 is requested by both;
        // each page-1 reply replaces the list, so the later reply overwrites the earlier one.
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 1, and the page-1 reply replaces any
        // pages loaded before.
        onRefresh();
    }

    private void getData() {
        // Without a stored shop, no request is sent.
        if (foodShop != null) {
            // The second text argument is always "0", and the page number is sent as text.
            FoodApi.getTakeoutOrderList(handler, context, foodShop.getId(), "0", cureentPage_ + "",
                    URLS.FOOD_SHOP_ORDER_LIST);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the page to 1 makes the next reply replace the list instead of appending to
        // it.
        cureentPage_ = 1;
        getData();

    }

    @Override
    public void onLoadMore() {
        // The page counter is advanced before the response arrives. If that page fails, it is
        // stepped back and the loaded rows are kept.
        cureentPage_++;
        // 刷新订单列表
        getData();

    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case 10036:
                dismissProgressDialog();
                // Both pull indicators are stopped, whichever of them started the request.
                listview.stopRefresh();
                listview.stopLoadMore();
                TakeoutOrderListBeanResp info1 = (TakeoutOrderListBeanResp) msg.obj;
                // A null or empty data list is the empty case; only on page 1 does it switch to
                // the no-data view, while an empty later page leaves the loaded rows as they are.
                if (info1.getData() != null
                        && info1.getData().size() != 0) {
                    if (cureentPage_ == 1) {
                        if (info1.getData().size() > 0) {
                            list.clear();
                            list.addAll(info1.getData());
                            adapter.setData(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            showToastMsg("暂无新订单");
                        }
                    }
                    // Later pages are appended to list, and the whole list is handed to the
                    // adapter again.
                    if (cureentPage_ > 1) {
                        if (info1.getData().size() > 0) {
                            list.addAll(info1.getData());
                            adapter.setData(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    listview.setVisibility(View.VISIBLE);
                    list_no_data_lay.setVisibility(View.GONE);
                } else {
                    if (cureentPage_ == 1) {
                        listview.setVisibility(View.GONE);
                        list_no_data_lay.setVisibility(View.VISIBLE);
                        list_no_data_imv
                                .setImageResource(R.drawable.order_no_data);
                        list_no_data_tv.setText("尚无新订单");
                    }
                }
                totalCount_ = info1.getTotal_count() + "";
                totalPageCount_ = info1.getTotal_page_count();
                // With total_page_count 3, loading page 3 disables pull-to-load while page 2 keeps
                // it enabled; a count of 0 also disables it on page 1.
                if (cureentPage_ >= totalPageCount_) {
                    listview.setPullLoadEnable(false);
                } else {
                    listview.setPullLoadEnable(true);
                }
                break;
            case 10037:
                dismissProgressDialog();
                listview.stopRefresh();
                listview.stopLoadMore();
                // A failed first page clears the rows and shows the no-data view, as an empty
                // first page does.
                if (cureentPage_ == 1) {
                    list.clear();
                    adapter.setData(list);
                    adapter.notifyDataSetChanged();
                    listview.setVisibility(View.GONE);
                    list_no_data_lay.setVisibility(View.VISIBLE);
                    list_no_data_imv.setImageResource(R.drawable.order_no_data);
                    list_no_data_tv.setText("尚无新订单");
                } else {
                    cureentPage_--;
                }
                break;
            case 18116:// 同意
                // The text of msg.obj names the order sent to the agree/refuse endpoint, and empty
                // text sends nothing; this case passes flag "1" and the next one passes "0".
                if (!StringUtil.isNullOrEmpty(msg.obj.toString())) {
                    showProgressDialog();
                    FoodApi.setTakeoutOrderAgreeOrRefuse(handler, context, msg.obj.toString(), "1",
                            URLS.FOOD_SHOP_ORDER_AGREE_OR_REFUSE);
                }
                break;
            case 18117:// 拒绝
                if (!StringUtil.isNullOrEmpty(msg.obj.toString())) {
                    showProgressDialog();
                    FoodApi.setTakeoutOrderAgreeOrRefuse(handler, context, msg.obj.toString(), "0",
                            URLS.FOOD_SHOP_ORDER_AGREE_OR_REFUSE);
                }
                break;
            case 18118:
                // 18118 and 18119 are handled the same way: any returned text is shown, then page
                // 1 is reloaded even when no text came back.
                if (!StringUtil.isNullOrEmpty(msg.obj.toString())) {
                    dismissProgressDialog();
                    showToastMsg(msg.obj.toString());
                }
                onRefresh();
                break;
            case 18119:
                if (!StringUtil.isNullOrEmpty(msg.obj.toString())) {
                    dismissProgressDialog();
                    showToastMsg(msg.obj.toString());
                }
                onRefresh();
                break;
            default:
                break;
        }

    }

    public void showDialog(final String id, final String type) {
        // show() runs before setContentView because AlertDialog installs its own layout when first
        // shown; setting the window content afterwards replaces it with dialog_delete_order.
        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_delete_order);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        // Only the two type strings set a title; any other type keeps the layout's title text, and
        // its right button only dismisses.
        if ("取消订单".equals(type)) {
            tv_title.setText("确定要取消该订单吗？");
        } else if ("确认收货".equals(type)) {
            tv_title.setText("确认收货？");
        }
        Button left = (Button) window.findViewById(R.id.btn_left);
        Button right = (Button) window.findViewById(R.id.btn_right);
        left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cancel-order text maps to 1 and the confirm-receipt text to 2 before
                // sureGetGood receives the id; the dialog is closed in every case.
                if ("取消订单".equals(type)) {
                    sureGetGood(id, 1);
                } else if ("确认收货".equals(type)) {
                    sureGetGood(id, 2);
                }
                dlg.dismiss();
            }
        });
    }

    private void sureGetGood(String id, int type_id) {
    }

    @Override
    protected void findViews() {
        mMyTitleView = (MyTitleView) findViewById(R.id.myTitleView1);
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setTitle("新订单");
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.top_left_wright);
        // The right title button is hidden, so the only title action is the left back button,
        // through onLeftBtnClick.
        mMyTitleView.setRightButtonVisibility(View.GONE);
        listview = (XListView) findViewById(R.id.xListView1);
        list_no_data_lay = (RelativeLayout) findViewById(R.id.list_no_data_lay);
        list_no_data_imv = (ImageView) list_no_data_lay
                .findViewById(R.id.list_no_data_imv);
        list_no_data_tv = (TextView) list_no_data_lay
                .findViewById(R.id.list_no_data_tv);
    }

    @Override
    protected void setListeners() {
        listview.setPullRefreshEnable(true);
        // Load-more starts off and is turned on only by a reply that reports more pages than the
        // current one.
        listview.setPullLoadEnable(false);
        // The list calls onRefresh and onLoadMore through this listener.
        listview.setXListViewListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long arg3) {

            }
        });
    }

    @Override
    public void onLeftBtnClick() {
        finish();
    }

}
