package com.melladex.hsygseller;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.content.Intent;
import android.widget.EditText;

import com.melladex.hsygseller.activity.account.LoginActivity;
import com.melladex.hsygseller.db.CommunityDBUtils;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import cn.jpush.im.android.api.JMessageClient;

/** Each test runs the app under Robolectric against a fresh backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public abstract class AppTestBase {
	protected Backend backend;

	/** A fresh backend, and the app's static DAOs and chat login forgotten (they would keep the previous test's). */
	@Before
	public void startBackend() throws Exception {
		backend = Backend.start();
		UserDBUtils.dao = null;
		UserDBUtils.daoG = null;
		UserDBUtils.daoF = null;
		UserDBUtils.daoGr = null;
		CommunityDBUtils.dao = null;
		JMessageClient.logout();
	}

	/** Simple name of the next activity started (by any activity), or null. */
	protected static String started() {
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return i == null ? null : i.getComponent().getClassName().replaceAll(".*\\.", "");
	}

	protected static void forgetStarted() {
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	/** Runs the main looper until the condition holds (server replies arrive from another thread). */
	protected static void waitFor(BooleanSupplier done) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	/** Logs in a seed merchant through the app's own login screen (password 123456) and returns that screen. */
	protected static LoginActivity loginAs(String phone) throws InterruptedException {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_phone)).setText(phone);
		((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
		login.findViewById(R.id.btn_login).performClick();
		waitFor(() -> UserUtil.isLogin(login));
		settle();
		return login;
	}

	/** Lets pending replies and posted work run for a while. */
	protected static void settle() throws InterruptedException {
		for (int i = 0; i < 15; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}
}
