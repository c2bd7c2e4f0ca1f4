/*
 * Lists the logged-in user's bound bank cards in a paged, pull-to-refresh list, with a link to the
 * screen that adds a card. onStart loads the user from the local database. onResume, onRefresh and
 * onLoadMore then set cureentPage_ and call getData, which asks for that page. handleMsg replaces
 * the list for page 1 or appends later pages, toggles the empty-state layout, and turns load-more
 * on or off from the total page count. cureentPage_ is the cursor shared by the request and the
 * reply handler, so it must be set before getData is called.
 */
package com.melladex.hsygseller.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.adapter.BankCardListAdapter;
import com.melladex.hsygseller.api.UserApi;
import com.melladex.hsygseller.bean.BankCardBean;
import com.melladex.hsygseller.bean.BankCardBeanResp;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.widget.MyTitleViewLeft;
import com.melladex.hsygseller.widget.XListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class AccountBindCardsActivity extends BaseActivity implements MyTitleViewLeft.BackListener, View.OnClickListener, XListView.IXListViewListener {

    private MyTitleViewLeft mMyTitleViewLeft;
    private UserBean user;
    private ImageView list_no_data_imv;
    private TextView list_no_data_tv;
    private RelativeLayout list_no_data_lay;

    private Button btn_newBankCard;
    private XListView xlistview;
    private BankCardListAdapter adapter;
    /**
     * Backing list shared with the adapter through setData; page 1 replies clear it, and later
     * pages append to it.
     */
    private List<BankCardBean> list;
    private String id;
    private Intent intent;
    private Bundle bundle;
    private int choose_type;

    /**
     * One-based page cursor sent with each request. handleMsg reads it to choose between replacing
     * and appending, and lowers it again when a later page comes back empty.
     */
    private int cureentPage_ = 1;
    private int totalPageCount_;
    private String totalCount_ = "";

    DisplayImageOptions options;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_bind_card);
        intent = getIntent();
        id = intent.getStringExtra("id");
        findViews();
        setListeners();
        list = new ArrayList<BankCardBean>();
        adapter = new BankCardListAdapter(this, choose_type, intent);
        xlistview.setAdapter(adapter);

    }

    @Override
    protected void onStart() {
        super.onStart();
        new UserDBUtils(this);
        // Runs before onResume on each start, so user is set by the time getData reads
        // user.getId().
        user = UserDBUtils.getDbUserData();
    }

    /**
     * Sends the current page number as text, for example page 2 becomes "2".
     */
    public void getData() {
        UserApi.getBankCardList(handler, this, user.getId() + "", "1", cureentPage_ + "", URLS.GET_BANK_CARD_LIST);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so a card added in AccountNewBindCardActivity
        // shows up. It starts again from page 1.
        cureentPage_ = 1;
        getData();
    }

    public void setData() {

    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case 10022:
                dismissProgressDialog();
                xlistview.stopRefresh();
                xlistview.stopLoadMore();
                BankCardBeanResp resp = ((BankCardBeanResp) msg.obj);
                if (resp.getData() != null && resp.getData().size() != 0) {
                    // Page 1 replaces the whole list, so a refresh does not leave stale cards
                    // behind.
                    if (cureentPage_ == 1) {
                        if (resp.getData().size() > 0) {
                            list.clear();
                            list.addAll(resp.getData());
                            adapter.setData(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Later pages are appended to what earlier pages loaded.
                    if (cureentPage_ > 1) {
                        if (resp.getData().size() > 0) {
                            list.addAll(resp.getData());
                            adapter.setData(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    xlistview.setVisibility(View.VISIBLE);
                    list_no_data_lay.setVisibility(View.GONE);
                } else {

                    // An empty reply switches to the empty-state view only on page 1; on later
                    // pages the cards already loaded stay visible.
                    if (cureentPage_ == 1) {
                        xlistview.setVisibility(View.GONE);
                        list_no_data_lay.setVisibility(View.VISIBLE);
                        list_no_data_tv.setText("尚无绑定银行卡，请去绑定");
                    }

                }

                totalCount_ = resp.getTotal_count() + "";
                totalPageCount_ = resp.getTotal_page_count();
                // Example: on page 2 of 3, load-more stays enabled. On page 3 of 3, or when the
                // total is 0, it is switched off so onLoadMore cannot ask past the end.
                if (cureentPage_ >= totalPageCount_) {
                    xlistview.setPullLoadEnable(false);
                } else {
                    xlistview.setPullLoadEnable(true);

                }
                break;
            case 10023: // 无数据
                dismissProgressDialog();
                xlistview.stopRefresh();
                xlistview.stopLoadMore();
                if (cureentPage_ == 1) {
                    list.clear();
                    adapter.setData(list);
                    adapter.notifyDataSetChanged();
                    xlistview.setVisibility(View.GONE);
                    list_no_data_lay.setVisibility(View.VISIBLE);
                    list_no_data_tv.setText("尚无绑定银行卡，请去绑定");
                } else {
                    // Undoes the increment made by onLoadMore, so the next load-more asks for the
                    // same page again.
                    cureentPage_--;
                }

                break;
        }
    }

    @Override
    protected void findViews() {
        mMyTitleViewLeft = (MyTitleViewLeft) findViewById(R.id.top_title);
        mMyTitleViewLeft.setVisibility(View.VISIBLE);
        mMyTitleViewLeft.setBackListener(this);
        mMyTitleViewLeft.setLeftText("卡号绑定");
        xlistview = (XListView) findViewById(R.id.xlistview);
        btn_newBankCard = (Button) findViewById(R.id.btn_newBankCard);

        list_no_data_lay = (RelativeLayout) findViewById(R.id.list_no_withdraw_lay);
        // The image and text are looked up inside the empty-state layout, not in the whole
        // activity.
        list_no_data_imv = (ImageView) list_no_data_lay.findViewById(R.id.list_no_data_imv);
        list_no_data_tv = (TextView) list_no_data_lay.findViewById(R.id.list_no_data_tv);

    }

    @Override
    protected void setListeners() {
        btn_newBankCard.setOnClickListener(this);
        xlistview.setPullRefreshEnable(true);
        xlistview.setPullLoadEnable(false);
        xlistview.setXListViewListener(this);
        // Tapping the empty-state image acts as a retry, reloading from page 1.
        list_no_data_imv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_newBankCard:
                bundle = new Bundle();
                // Passes on the id this screen received in its own intent.
                bundle.putString("id", id);
                jumpToPage(AccountNewBindCardActivity.class, bundle, false);
                break;

        }
    }

    @Override
    public void onRefresh() {
        cureentPage_ = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        cureentPage_++;
        getData();
    }

}
