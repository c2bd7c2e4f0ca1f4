package com.melladex.hsygseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.melladex.hsygseller.activity.HomeActivity;
import com.melladex.hsygseller.activity.TabsActivity;

public class StartTest extends AppTestBase {
	@Test
	@SuppressWarnings("unchecked")
	public void launcherStartsTheTabsWithHomeShown() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity tabs = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch)
				.setup().get();
		assertTrue(tabs instanceof TabsActivity);
		TabHost host = ((TabsActivity) tabs).getTabHost();
		assertEquals(4, host.getTabWidget().getTabCount());
		assertEquals("home", host.getCurrentTabTag());
		assertTrue(((TabsActivity) tabs).getCurrentActivity() instanceof HomeActivity);
	}
}
