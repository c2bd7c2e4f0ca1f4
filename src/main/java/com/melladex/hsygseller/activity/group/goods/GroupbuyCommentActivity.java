/*
 * Hosts two comment-list tabs in a ViewPager and keeps a two-label title bar in step with the
 * visible page. Both GroupbuyCommentFragment instances are built once, with indexes 0 and 1, and
 * receive this activity's handler. Message 10063 arrives on that handler with counts in arg1 and
 * arg2, which go into the tab labels. Title clicks and the starting "type" extra call
 * setOnPageSelect and then setCurrentItem, while swipes reach setOnPageSelect through the
 * indicator's listener.
 */
package com.melladex.hsygseller.activity.group.goods;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melladex.hsygseller.R;
import com.melladex.hsygseller.activity.BaseActivity;
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.widget.MyTitleViewTop;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class GroupbuyCommentActivity extends BaseActivity implements
        MyTitleViewTop.Top_BackListener,MyTitleViewTop.Top_view1Listener,MyTitleViewTop.Top_view2Listener {
    TabPageIndicator indicator;
    ViewPager viewpager;
    Context context;
    private int position;//传值：若为0则跳到全部评论第一个tab，若为1则跳到晒图第二个tab
    Fragment frag0;
    Fragment frag1;
    private MyTitleViewTop mMyTitleViewTop;
    private ArrayList<Fragment> fragmentList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shouhuo_arddess);
        // findViews must run before the pager is filled, since the adapter and the indicator
        // attach to the views it looks up.
        findViews();
        setListeners();

        context = this;
        // for viewpager
        fragmentList = new ArrayList<Fragment>();
        // Each fragment gets the handler that handleMsg serves.
        frag0 = GroupbuyCommentFragment.newInstance(0, null, handler);
        frag1 = GroupbuyCommentFragment.newInstance(1, null, handler);
        fragmentList.add(frag0);
        fragmentList.add(frag1);
        viewpager.setAdapter(new MyFragmentPagerAdapter(
                getSupportFragmentManager(), fragmentList));

        position = getIntent().getIntExtra("type", 0);

        // With only two pages, a limit of 1 keeps both fragments alive, so switching tabs never
        // rebuilds either one.
        viewpager.setOffscreenPageLimit(1);
        indicator.setViewPager(viewpager);
        // The listener is set after setViewPager, so page swipes reach setOnPageSelect and keep
        // the title highlight in step.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int pos) {
                setOnPageSelect(pos);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Picks the starting tab from the intent; any value outside 0..1, such as 2 or -1, opens
        // tab 0.
        if (position <= 1 && position >= 0) {
            setOnPageSelect(position);
            viewpager.setCurrentItem(position);
        } else {
            setOnPageSelect(0);
            viewpager.setCurrentItem(0);
        }
    }
    /**
     * Highlights exactly one title label and records the page in position; any value other than 0
     * or 1 changes nothing.
     */
    public void setOnPageSelect(int pos) {
        switch (pos) {
            case 0:
                mMyTitleViewTop.setTop_view1TextColor(true);
                mMyTitleViewTop.setTop_view2TextColor(false);
                position = 0;
                break;
            case 1:
                mMyTitleViewTop.setTop_view1TextColor(false);
                mMyTitleViewTop.setTop_view2TextColor(true);
                position = 1;
                break;
            default:
                break;
        }
    }
    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case 10063://评论总数和带图评论数
                System.out.println("评论总数和带图评论数接收成功:"+msg.arg1+","+msg.arg2);
                // arg1 and arg2 fill the two labels; for example, 12 and 3 give "评价(12)" and
                // "晒图(3)".
                mMyTitleViewTop.setTop_view1Text("评价("+msg.arg1+")");
                mMyTitleViewTop.setTop_view2Text("晒图("+msg.arg2+")");
                break;
            default:
                break;
        }
    }
    /**
     * Serves the prebuilt fragments by index. FragmentPagerAdapter calls getItem only for a page
     * that is not yet held by the fragment manager.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> list;

        public MyFragmentPagerAdapter(FragmentManager fm,
                                      ArrayList<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int p) {
            LogUtil.showPrint("getItem:" + p);
            return list.get(p);
        }
    }
    @Override
    protected void findViews() {
        mMyTitleViewTop = (MyTitleViewTop) findViewById(R.id.top_title);
        mMyTitleViewTop.setVisibility(View.VISIBLE);
        mMyTitleViewTop.setRight1Visibility(View.GONE);
        mMyTitleViewTop.setTop_BackListener(this);
        mMyTitleViewTop.setTop_view1Listener(this);
        mMyTitleViewTop.setTop_view2Listener(this);
        mMyTitleViewTop.setTop_view1Text("评价");
        mMyTitleViewTop.setTop_view2Text("晒图");
        // These starting colors are replaced when onCreate calls setOnPageSelect for the starting
        // tab.
        mMyTitleViewTop.setTop_view1TextColor(false);
        mMyTitleViewTop.setTop_view2TextColor(true);

        viewpager = (ViewPager) findViewById(R.id.pvr_user_pager);
        indicator = (TabPageIndicator) findViewById(R.id.indicator);
    }

    @Override
    protected void setListeners() {

    }
    /**
     * Each title click switches the highlight and the pager together, so both stay matched.
     */
    @Override
    public void onTop_view2Click() {
        setOnPageSelect(1);
        viewpager.setCurrentItem(1);
    }
    @Override
    public void onTop_view1Click() {
        setOnPageSelect(0);
        viewpager.setCurrentItem(0);
    }
    @Override
    public void onTop_BackClick() {
        finish();
    }
}
