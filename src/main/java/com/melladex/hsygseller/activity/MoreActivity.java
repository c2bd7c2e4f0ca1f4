/*
 * Serves as a settings screen with a message-push toggle, a cache-size display with a clear
 * action, and logout. The push flag lives in PreferencesManager under "msgpush" and is reloaded on
 * every resume. Cache size is summed over two folders on a background thread and posted with code
 * 10093 to handler_, where arg1 tells a resume refresh (2) from a post-clear refresh (1). Logout
 * clears local user data, closes TabsActivity through its static handler and opens the login
 * screen.
 */
package com.melladex.hsygseller.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

import com.melladex.hsygseller.Contents;
import com.melladex.hsygseller.PreferencesManager;
import com.melladex.hsygseller.R;
import com.melladex.hsygseller.bean.FoodShop;
import com.melladex.hsygseller.bean.GoodShop;
import com.melladex.hsygseller.bean.GrouponShopBean;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.UserUtil;
import com.melladex.hsygseller.widget.MyTitleView;

import java.io.File;

public class MoreActivity extends BaseActivity implements
		MyTitleView.LeftBtnListener, View.OnClickListener {
	private MyTitleView mMyTitleView;
	private ImageView iv_msg_push;
	private RelativeLayout rl_clear_clear;
	private TextView mClearCache;
	private Context context;
	PreferencesManager preferencesManager;
	private Boolean msgpush;
	private Button btn_exit_current_accont;
	private File file1, file2;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_more);

		context = this;
		file1 = new File(Contents.ROOT_PATH);
		file2 = new File(Contents.TEMP_PIC_PATH);
		findViews();
		// initData must run before updateLayout, which unboxes msgpush and would throw while it is
		// still null.
		initData();
		updateLayout();
		setListeners();
	}

	private void updateLayout() {
		if (msgpush) {
			iv_msg_push.setBackgroundResource(R.drawable.kai);
		} else {
			iv_msg_push.setBackgroundResource(R.drawable.guan);
		}
	}

	private void initData() {
		preferencesManager = PreferencesManager.getInstance();
		msgpush = preferencesManager.getBoolean("msgpush", true);
	}

	@Override
	protected void handleMsg(Message msg) {

	}

	@Override
	protected void findViews() {
		mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setTitle("更多");
		mMyTitleView.setLeftButtonVisibility(View.GONE);
		mMyTitleView.setRightButtonVisibility(View.GONE);
		iv_msg_push = (ImageView) findViewById(R.id.iv_msg_push);
		rl_clear_clear = (RelativeLayout) findViewById(R.id.rl_clear_clear);
		mClearCache = (TextView) findViewById(R.id.mClearCache);
		btn_exit_current_accont = (Button) findViewById(R.id.btn_exit_current_accont);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded here so that a flag changed or cleared elsewhere shows correctly when the
		// screen returns.
		initData();
		updateLayout();
		getData(2);
	}

	@Override
	protected void setListeners() {

		btn_exit_current_accont.setOnClickListener(this);
		iv_msg_push.setOnClickListener(this);
		rl_clear_clear.setOnClickListener(this);
	}

	@Override
	public void onLeftBtnClick() {
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_msg_push:
			if (msgpush) {
				msgpush = false;
			} else {
				msgpush = true;
			}
			updateLayout();
			preferencesManager = PreferencesManager.getInstance();
			preferencesManager.putBoolean("msgpush", msgpush);

			break;
		case R.id.rl_clear_clear:
			// Only the second call passes type 1, so the size is recomputed once, after both
			// folders are emptied.
			deleteFilesByDirectory(file1, 0);
			deleteFilesByDirectory(file2, 1);
			break;
		case R.id.btn_exit_current_accont:
			// 退出账号
			if (UserUtil.isLogin(context)) {
				UserDBUtils uDBUtils = new UserDBUtils(context);
				// The user store and each shop store get a fresh empty bean; "msgpush" is then
				// removed so the next account starts from the default of true.
				uDBUtils.userCreateUpdate(true, new UserBean(), false);
				UserDBUtils uDB = new UserDBUtils(context);
				uDB.goodShopCreateUpdate(true, new GoodShop());
				UserDBUtils uDBUtils1 = new UserDBUtils(context);
				uDBUtils1.foodShopCreateUpdate(true, new FoodShop());
				UserDBUtils uDBUtils2 = new UserDBUtils(context);
				uDBUtils2.groupShopCreateUpdate(true, new GrouponShopBean());
				preferencesManager = PreferencesManager
						.getInstance();
				preferencesManager.clearData("msgpush");

				// The static handler is null when no TabsActivity is alive; TAB_FINISH makes that
				// activity finish itself.
				if (TabsActivity.handler_ != null) {
					Message msga = TabsActivity.handler_
							.obtainMessage(TabsActivity.TAB_FINISH);
					msga.arg1 = 0;
					msga.sendToTarget();
				}
				Logout();
				UserUtil.inintJiPush(context);
				finish();
				UserUtil.jumpToLogin(context);
			} else {
				UserUtil.jumpToLogin(context);
			}
			break;

		default:
			break;
		}
	}

	public void Logout() {
		UserInfo myInfo = JMessageClient.getMyInfo();
		if (myInfo != null) {
			JMessageClient.logout();
		}
	}

	@Override
	public void onBackPressed() {
		exitBy2Click();
	}

	private void deleteFilesByDirectory(File file, int type) {
		if (file != null && file.exists() && file.isDirectory()) {
			// Only the folder's direct children are deleted.
			for (File item : file.listFiles()) {
				item.delete();
			}
		}
		if (type == 1) {
			getData(1);
		}
	}

	private void getData(final int type) {

		new Thread() {

			public void run() {
				float l = getFolderSize(file1);

				float a = getFolderSize(file2);

				final float t1 = l + a;

				// handler_ was built on the main thread, so the text view is updated there rather
				// than on this worker thread.
				Message msg = handler_.obtainMessage();
				msg.obj = t1;
				msg.arg1 = type;
				msg.what = 10093;
				handler_.sendMessage(msg);
			}
		}.start();
	}

	private float size;

	protected Handler handler_ = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 10093:
				size = (Float) msg.obj;
				if (size > 0) {
					// size in MB, rounded to two decimals
					float tem = Math.round(size / (1024 * 1024f) * 100) / 100f;
					// For 1,500,000 bytes: 1.4305 MB times 100 is 143.05, which rounds to 143;
					// dividing by 100 gives "1.43M".
					mClearCache.setText(tem + "M");
				} else if (msg.arg1 == 1) {
					showToastMsg("清除成功");
					mClearCache.setText("0M");
				} else if (msg.arg1 == 2) {
					mClearCache.setText("0M");
				}
				break;
			}
		}

	};

	/**
	 * Recursively sums file lengths in bytes. If the file does not exist or is not a directory,
	 * listFiles returns null, the exception is caught and 0 is returned; an exception partway
	 * through returns the bytes counted so far.
	 */
	public static long getFolderSize(File file) {
		long size = 0;
		try {
			File[] fileList = file.listFiles();
			if (fileList.length == 0) {
				return size;
			}
			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].isDirectory()) {
					size = size + getFolderSize(fileList[i]);
				} else {
					size = size + fileList[i].length();

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}
}
