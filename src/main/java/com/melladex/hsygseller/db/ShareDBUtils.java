/*
 * Keeps content data in a table through an ORMLite DAO stored statically and shared by all
 * instances. contentCreateUpdate saves a bean and can clear the table first; getDbContentData
 * returns the first row read back, or null.
 */
package com.melladex.hsygseller.db;

import android.content.Context;

import com.melladex.hsygseller.bean.ContentBean;
import com.melladex.hsygseller.util.LogUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

public class ShareDBUtils {

	public static Dao<ContentBean, Integer> dao = null;

	private DBHelper dbHelper;

	public ShareDBUtils(Context context) {
		if (dao == null) {
			dbHelper = new DBHelper(context);
			try {
				dao = dbHelper.getDao(ContentBean.class);

			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

	}

	public Dao.CreateOrUpdateStatus contentCreateUpdate(boolean isClear,
			ContentBean bean) {
		Dao.CreateOrUpdateStatus status = null;
		try {
			// The delete builder has no where clause, so every row goes; for example, three stored
			// rows are removed, the bean is saved, and the log then shows a size of 1.
			if (isClear) {
				DeleteBuilder<ContentBean, Integer> delete = dao
						.deleteBuilder();
				delete.delete();
			}
			status = dao.createOrUpdate(bean);
			List<ContentBean> list = dao.queryForAll();
			if (list != null && list.size() > 0) {

				LogUtil.showPrint("list.size0" + list.size());
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	public ContentBean getDbContentData() {
		ContentBean userBean = null;
		try {
			List<ContentBean> list = dao.queryForAll();
			if(list!=null && list.size()>0){
				userBean = list.get(0);
			}

		} catch (SQLException e) {
			LogUtil.showPrint("getDbUserDataSQLException");
		}
		return userBean;
	}
}
