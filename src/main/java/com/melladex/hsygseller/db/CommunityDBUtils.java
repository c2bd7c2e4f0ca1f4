/*
 * Keeps community data in a SQLite table through an ORMLite DAO stored in a static field, so every
 * instance shares the DAO built by the first successful construction. Callers save a bean with
 * comunityCreateUpdate, which can wipe the table first, and read it back with getDbCommunityData,
 * which returns only the first stored row.
 */
package com.melladex.hsygseller.db;

import android.content.Context;

import com.melladex.hsygseller.bean.CommunityBean;
import com.melladex.hsygseller.util.LogUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

public class CommunityDBUtils {

	public static Dao<CommunityBean, Integer> dao = null;

	private DBHelper dbHelper;

	public CommunityDBUtils(Context context) {
		// If getDao threw on an earlier construction, dao is still null, so this construction
		// tries again.
		if (dao == null) {
			dbHelper = new DBHelper(context);
			try {
				dao = dbHelper.getDao(CommunityBean.class);

			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

	}

	public Dao.CreateOrUpdateStatus comunityCreateUpdate(boolean isClear,
			CommunityBean bean) {
		Dao.CreateOrUpdateStatus status = null;
		try {
			if (isClear) {
				DeleteBuilder<CommunityBean, Integer> delete = dao
						.deleteBuilder();
				delete.delete();
			}
			status = dao.createOrUpdate(bean);
			List<CommunityBean> list = dao.queryForAll();
			if (list != null && list.size() > 0) {

				LogUtil.showPrint("list.size0" + list.size());
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	public CommunityBean getDbCommunityData() {
		CommunityBean userBean = null;
		try {
			List<CommunityBean> list = dao.queryForAll();
			if(list!=null && list.size()>0){
				// Null is returned both for an empty table and after an SQLException.
				userBean = list.get(0);
			}

		} catch (SQLException e) {
			LogUtil.showPrint("getDbUserDataSQLException");
		}
		return userBean;
	}
}
