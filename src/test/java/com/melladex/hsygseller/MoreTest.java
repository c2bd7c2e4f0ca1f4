/*
 * Robolectric tests of the More screen and the logout path. They cover the message-push switch
 * stored in PreferencesManager with its on and off images, and the cache-size label with its clear
 * row. Logout is reached by switching TabsActivity to its fourth tab through its static handler
 * and tapping the exit button there, after which the login is gone, the tabs are finishing and the
 * login screen is started.
 */
package com.melladex.hsygseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.melladex.hsygseller.activity.MoreActivity;
import com.melladex.hsygseller.activity.TabsActivity;
import com.melladex.hsygseller.util.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import cn.jpush.im.android.api.JMessageClient;

public class MoreTest extends AppTestBase {
	@Test
	public void pushSwitchIsStoredForThePushReceiver() throws Exception {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		ImageView sw = (ImageView) more.findViewById(R.id.iv_msg_push);
		// Pushes start switched on; each click flips the stored flag and swaps the switch's
		// background image.
		assertTrue(PreferencesManager.getInstance().isShowMessage());
		sw.performClick();
		assertFalse(PreferencesManager.getInstance().isShowMessage());
		assertEquals(R.drawable.guan, shadowOf(sw.getBackground()).getCreatedFromResId());
		sw.performClick();
		assertTrue(PreferencesManager.getInstance().isShowMessage());
		assertEquals(R.drawable.kai, shadowOf(sw.getBackground()).getCreatedFromResId());
	}

	@Test
	public void cacheSizeIsShownAndCleared() throws Exception {
		File big = new File(Contents.ROOT_PATH, "cache.bin");
		File pic = new File(Contents.TEMP_PIC_PATH + "1.jpg");
		try (RandomAccessFile f = new RandomAccessFile(big, "rw"); RandomAccessFile g = new RandomAccessFile(pic, "rw")) {
			// 1536 KiB + 512 KiB = 2 MiB across the root and picture folders, which the label
			// shows as "2.0M"; after clearing it shows "0M".
			f.setLength(1536 * 1024);
			g.setLength(512 * 1024);
		}
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		TextView size = (TextView) more.findViewById(R.id.mClearCache);
		waitFor(() -> "2.0M".equals(size.getText().toString()));
		assertEquals("2.0M", size.getText().toString());
		more.findViewById(R.id.rl_clear_clear).performClick();
		waitFor(() -> "0M".equals(size.getText().toString()));
		assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
		assertFalse(big.exists() || pic.exists());
	}

	@Test
	public void logoutLeavesNoLoginAndClosesTheTabs() throws Exception {
		loginAs("13800000001");
		TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class).setup().get();
		// Message CHANGE_TAB with arg1 3 selects the fourth tab, whose child activity holds the
		// exit button reached through getCurrentActivity.
		TabsActivity.handler_.obtainMessage(TabsActivity.CHANGE_TAB, 3, 0).sendToTarget();
		settle();
		forgetStarted();
		tabs.getCurrentActivity().findViewById(R.id.btn_exit_current_accont).performClick();
		settle();
		assertFalse(UserUtil.isLogin(tabs));
		assertTrue(tabs.isFinishing());
		// Logout also signs out of JMessageClient, leaving no current user.
		assertNull(JMessageClient.getMyInfo());
		assertEquals("LoginActivity", started());
	}
}
