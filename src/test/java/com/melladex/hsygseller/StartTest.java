/*
 * Launches the app through its package launch intent under Robolectric and walks the tab frame. It
 * checks the tab count and first screen, the account tab that opens only after login, tab changes
 * and finishing sent through TabsActivity's static handler, and the chat tab's empty conversation
 * list.
 */
package com.melladex.hsygseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabWidget;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.melladex.hsygseller.activity.HomeActivity;
import com.melladex.hsygseller.activity.MoreActivity;
import com.melladex.hsygseller.activity.TabsActivity;
import com.melladex.hsygseller.activity.account.AcountActivity;

import cn.jmessage.android.uikit.chatting.ConversationListActivity;
import cn.jpush.im.android.api.JMessageClient;

public class StartTest extends AppTestBase {
	@SuppressWarnings("unchecked")
	private static TabsActivity launch() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		return (TabsActivity) Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch)
				.setup().get();
	}

	@Test
	public void tabsOpenTheAccountOnlyAfterLoginAndObeyTheirHandler() throws Exception {
		TabsActivity tabs = launch();
		TabWidget widget = tabs.getTabHost().getTabWidget();
		assertEquals(4, widget.getTabCount());
		assertTrue(tabs.getCurrentActivity() instanceof HomeActivity);
		// Before login, tapping tab 1 must start LoginActivity and leave tab 0 selected.
		widget.getChildTabViewAt(1).performClick();
		assertEquals("LoginActivity", started());
		assertEquals(0, tabs.getTabHost().getCurrentTab());

		loginAs("13800000001");
		widget.getChildTabViewAt(1).performClick();
		assertTrue(tabs.getCurrentActivity() instanceof AcountActivity);
		// arg1 is the tab index, so 3 selects the fourth tab, the MoreActivity one; sendToTarget
		// only queues the message, hence settle() before checking.
		TabsActivity.handler_.obtainMessage(TabsActivity.CHANGE_TAB, 3, 0).sendToTarget();
		settle();
		assertTrue(tabs.getCurrentActivity() instanceof MoreActivity);
		TabsActivity.handler_.obtainMessage(TabsActivity.TAB_FINISH).sendToTarget();
		settle();
		assertTrue(tabs.isFinishing());
	}

	@Test
	public void conversationsTabShowsTheChatKitsEmptyList() throws Exception {
		// Logging in before launch lets the chat tab open directly; getMyInfo must already name a
		// current chat user.
		loginAs("13800000003");
		assertNotNull(JMessageClient.getMyInfo());
		TabsActivity tabs = launch();
		tabs.getTabHost().getTabWidget().getChildTabViewAt(2).performClick();
		Activity chat = tabs.getCurrentActivity();
		assertTrue(chat instanceof ConversationListActivity);
		// Takes the list as the first child of the first child of the content frame, so a change
		// to ConversationListActivity's layout breaks this cast.
		ListView list = (ListView) ((ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		assertEquals(0, list.getCount());
		assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
	}
}
