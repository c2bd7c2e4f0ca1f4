/*
 * Shows the app version and two contact phone numbers, fetched from the server one after the
 * other. initData reads the version locally and requests the first common parameter. handleMsg
 * stores the first phone and only then requests the second. When that reply arrives, setData
 * writes all three values into the views. So the views are filled only once both requests have
 * succeeded; a failure code shows a toast and leaves them as the layout set them.
 */
package com.melladex.hsygseller.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.URLS;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.api.CommonApi;
import com.melladex.hsygseller.bean.CommonParameterBean;
import com.melladex.hsygseller.util.UserUtil;
import com.melladex.hsygseller.widget.MyTitleViewLeft;

public class AboutActivity extends BaseActivity implements MyTitleViewLeft.BackListener {

    private MyTitleViewLeft mMyTitleViewLeft;

    private Context context;

    private TextView tv_version;
    /**
     * initData replaces this value with getAppVersionName before setData can ever run, so setData
     * never shows this default.
     */
    private String versionName = "1.0";
    private String kePhone;
    private String shangPhone;
    private TextView tv_market_bussiness_phone;
    private TextView tv_service_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        context = this;
        findViews();
        setListeners();
        initData();
    }

    private void initData() {
        showProgressDialog();
        versionName = UserUtil.getAppVersionName(context);
        CommonApi.getCommonParams(handler, context, "11", URLS.GET_COMMON_PARAMENT);
    }

    public void setData() {
        tv_version.setText("当前版本号：" + versionName);
        tv_service_phone.setText(kePhone);
        tv_market_bussiness_phone.setText(shangPhone);
    }

    @Override
    protected void handleMsg(Message msg) {
        // Every reply closes the dialog, so the chain has to show it again before its second
        // request.
        dismissProgressDialog();
        switch (msg.what) {

            case 10044:  //客服电话
                CommonParameterBean msgStr = (CommonParameterBean) msg.obj;
                if (msgStr != null) {
                    // A reply whose content is null falls back to the fixed placeholder string; a
                    // null bean leaves kePhone unchanged, which is null on first load.
                    kePhone = msgStr.getContent() != null ? msgStr.getContent() : "4000-000-0000-0";
                }
                showProgressDialog();
                // The second request is started here rather than in initData, so it begins only
                // after the first reply has been stored.
                CommonApi.getCommonParamsS(handler, context, "12", URLS.GET_COMMON_PARAMENT);
                break;

            case 10001:  //商务电话
                CommonParameterBean msgStrS = (CommonParameterBean) msg.obj;
                if (msgStrS != null) {
                    shangPhone = msgStrS.getContent() != null ? msgStrS.getContent() : "4000-000-0000-0";
                }
                // This is the final step of the chain and the only branch that updates the screen.
                setData();
                break;

            case 10045:
                showToastMsg("加载失败，系统维护中");
                break;
            case 90002:
                showToastMsg("加载失败，系统维护中");
                break;
        }
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void findViews() {
        mMyTitleViewLeft = (MyTitleViewLeft) findViewById(R.id.top_title);
        mMyTitleViewLeft.setVisibility(View.VISIBLE);
        mMyTitleViewLeft.setBackListener(this);
        mMyTitleViewLeft.setLeftText("设置");
        tv_version = (TextView) findViewById(R.id.tv_version);
        tv_market_bussiness_phone = (TextView) findViewById(R.id.tv_market_bussiness_phone);
        tv_service_phone = (TextView) findViewById(R.id.tv_service_phone);

    }

    @Override
    public void onBackClick() {
        finish();
    }

}
