/*
 * Defines the app's SQLite database file and its seven ORMLite tables, one per bean class. Android
 * calls onCreate when the file is first made and onUpgrade when the stored version is below
 * DATABASE_VERSION. The upgrade does no migration: it drops every table and rebuilds them, so all
 * saved rows are lost whenever the version number is raised.
 */
package com.melladex.hsygseller.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.melladex.hsygseller.bean.CommunityBean;
import com.melladex.hsygseller.bean.ContentBean;
import com.melladex.hsygseller.bean.FoodShop;
import com.melladex.hsygseller.bean.GoodShop;
import com.melladex.hsygseller.bean.GrouponShopBean;
import com.melladex.hsygseller.bean.SearchHisBean;
import com.melladex.hsygseller.bean.UserBean;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DBHelper extends OrmLiteSqliteOpenHelper {
 
	private final String TAG = "DBHelper";
	private static final String DATABASE_NAME = "hsygseller.db";
	private static final int DATABASE_VERSION = 5;

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase sqlitedb,
			ConnectionSource connectionSource) {
		// All tables share one try block, so an SQLException stops at the failing table and the
		// tables listed after it are not created; the error is only logged.
		try {
			TableUtils.createTable(connectionSource,
					UserBean.class);
			TableUtils.createTable(connectionSource,
					GoodShop.class);
			TableUtils.createTable(connectionSource,
					FoodShop.class);
			TableUtils.createTable(connectionSource,
					GrouponShopBean.class);
			TableUtils.createTable(connectionSource,
					CommunityBean.class);
			TableUtils.createTable(connectionSource,
					SearchHisBean.class);
			TableUtils.createTable(connectionSource,
					ContentBean.class);
		} catch (SQLException e) {
			Log.e(TAG, "Unable to create datbases", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqlitedb,
			ConnectionSource connectionSource, int oldVer, int newVer) {
		try {
			// The true flag makes dropTable ignore errors, such as a table that does not exist
			// yet.
			TableUtils.dropTable(connectionSource,
					UserBean.class, true);
			TableUtils.dropTable(connectionSource,
					GoodShop.class, true);
			TableUtils.dropTable(connectionSource,
					FoodShop.class, true);
			TableUtils.dropTable(connectionSource,
					GrouponShopBean.class, true);
			TableUtils.dropTable(connectionSource,
					CommunityBean.class, true);
			TableUtils.dropTable(connectionSource,
					SearchHisBean.class, true);
			TableUtils.dropTable(connectionSource,
					ContentBean.class, true);
			// Recreates the empty tables from the same list that onCreate uses.
			onCreate(sqlitedb, connectionSource);
		} catch (SQLException e) {
			Log.e(TAG, "Unable to drop datbases", e);
		}
	}


}
