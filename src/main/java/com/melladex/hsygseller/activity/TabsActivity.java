package com.melladex.hsygseller.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;

import cn.jmessage.android.uikit.chatting.ConversationListActivity;

import com.melladex.hsygseller.PreferencesManager;
import com.melladex.hsygseller.R;
import com.melladex.hsygseller.activity.account.AcountActivity;
import com.melladex.hsygseller.bean.CommunityBean;
import com.melladex.hsygseller.db.CommunityDBUtils;
import com.melladex.hsygseller.util.LogUtil;
import com.melladex.hsygseller.util.UserUtil;
import com.umeng.update.UmengUpdateAgent;

/** 
 * Tab host of the main ui with the home, account, conversation and more tabs.
 * The account tab requires the user to be logged in.
 */
public class TabsActivity extends TabActivity implements TabHost.OnTabChangeListener {

	static final String TAG = "TabsActivity";
	
	public static final int AUTO_LOGIN = 123456;
	/**
	 * This is a tab to open on the next create or resume. Values above 0 are used once and then
	 * reset to 0.
	 */
	public static int index_;
	/* tab bar main ui operation handlers */
	public static final int TAB_FINISH = 111;
	/**
	 * arg1 carries the index of the tab to show.
	 */
	public static final int CHANGE_TAB = 213;
	public static int lastTabIndex_ = 0;
	public static int currentTabIndex_ = 0;
	/**
	 * Set in onCreate. Other activities check it for null before posting.
	 */
	public static Handler handler_ = null;

	private TabHost tabHost_ = null;
	private TabWidget tabWidget_ = null;
	private Handler ownHandler_ = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Writes the same fixed community record on every create.
		CommunityBean com = new CommunityBean();
		com.setArea_id(110101);
		com.setCommunity_name("陈寨");
		CommunityDBUtils comUtil = new CommunityDBUtils(TabsActivity.this);
		comUtil.comunityCreateUpdate(true, com);
		overridePendingTransition(R.anim.translate_to_left,R.anim.translate_to_left_hide);
		
		// set current main ui layout
		setContentView(R.layout.activity_tabs);

		this.tabHost_ = this.getTabHost();
		this.tabWidget_ = this.tabHost_.getTabWidget();
		LayoutInflater _inflater = LayoutInflater.from(this);
		
		/* tab bar ui config*/
		View _view = _inflater.inflate(R.layout.tab_msg, null);
		// Tab order fixes the indices: 0 home, 1 account, 2 conversation, 3 more. Index 1 is
		// hard-coded for the login check below.
		_view = _inflater.inflate(R.layout.tab_home, null);
		this.tabHost_.addTab(tabHost_.newTabSpec("home").setIndicator(_view)
				.setContent(new Intent(this, HomeActivity.class)));
		_view = _inflater.inflate(R.layout.tab_acount, null);
		this.tabHost_.addTab(tabHost_.newTabSpec("space").setIndicator(_view)
				.setContent(new Intent(this, AcountActivity.class)));
		_view = _inflater.inflate(R.layout.tab_msg, null);
		this.tabHost_.addTab(tabHost_.newTabSpec("conversation").setIndicator(_view)
				.setContent(new Intent(this, ConversationListActivity.class)));

		_view = _inflater.inflate(R.layout.tab_more, null);
		this.tabHost_.addTab(tabHost_.newTabSpec("more").setIndicator(_view)
				.setContent(new Intent(this, MoreActivity.class)));

		/* reduce the bottom padding of the tab host */
		this.tabHost_.setPadding(tabHost_.getPaddingLeft(),  
				tabHost_.getPaddingTop(),  
				tabHost_.getPaddingRight(),  
				tabHost_.getPaddingBottom() - 5); 

		/* set the on tab change listener */
		this.tabHost_.setOnTabChangedListener(this);

		/**
		 * handles requests to finish this activity or to change the tab
		 */
		handler_ = new Handler(new android.os.Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case CHANGE_TAB:
					tabHost_.setCurrentTab(msg.arg1);
					break;
				case TAB_FINISH:
					// finish current tabs
					TabsActivity.this.finish();
					break;
				default:
					break;
				}
				// Returning false lets the Handler's own handleMessage run too, which does nothing
				// here.
				return false;
			}
		});
		ownHandler_ = handler_;

		/* the account tab opens only when logged in, otherwise go to login */
		tabWidget_.getChildTabViewAt(1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This listener replaces TabHost's own tab switching, so it must call
				// setCurrentTab itself after the login check.
				if (UserUtil.isLogin(TabsActivity.this)) {
					/* save current tab index */
					lastTabIndex_ = currentTabIndex_;
					/* change to space tab */
					currentTabIndex_ = 1;
					tabHost_.setCurrentTab(1);
				} else {
					UserUtil.jumpToLogin(TabsActivity.this);
				}
			}
		});
		
		// Index 0 needs no special case, because 0 is also the default tab.
		if (index_ > 0) {
			this.tabHost_.setCurrentTab(index_);
			index_ = 0;
		} else {
			this.tabHost_.setCurrentTab(0);
		}
		
		initService();
	}


	/* Listen to any tab change, and store the current and last tab index */
	@Override
	public void onTabChanged(String tabId) {
		// save current index as last tab index
		lastTabIndex_ = currentTabIndex_;
		currentTabIndex_ = this.tabHost_.getCurrentTab();
		LogUtil.showLog(TAG, tabId);
		LogUtil.showLog(TAG, "currentTab index:" + currentTabIndex_);
	}

	@Override
	protected void onDestroy() {
		LogUtil.showPrint(" tables Ondestroy");
		if (ownHandler_ != null) {
			ownHandler_.removeCallbacksAndMessages(null);
			if (handler_ == ownHandler_) {
				handler_ = null;
			}
			ownHandler_ = null;
		}
         try {	
         // The login state is saved as "login_state". A failure is only printed, so
         // super.onDestroy still runs.
         boolean firststart=	 UserUtil.isLogin(TabsActivity.this);
        		 PreferencesManager.getInstance().putBoolean(
        				 "login_state", firststart);
         
         
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		super.onDestroy();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// tabHost_ is null only before onCreate has set it up.
		if (this.tabHost_ != null && index_ > 0) {
			this.tabHost_.setCurrentTab(index_);
			index_ = 0;
		}
	}
	
	private void initService(){
		LogUtil.showPrint(" initService ");
		// Update checks run on any network, not only Wi-Fi.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
	}

}
