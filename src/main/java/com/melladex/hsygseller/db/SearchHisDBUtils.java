/*
 * Stores search history rows through an ORMLite DAO held in a static field shared by all
 * instances. insertHis removes earlier rows with the same key_word before saving the new bean.
 * getSearchHisList reads back the newest eight rows by time. release closes the helper and clears
 * the shared DAO, so a later construction builds a new one.
 */
package com.melladex.hsygseller.db;

import android.content.Context;

import com.melladex.hsygseller.bean.SearchHisBean;
import com.melladex.hsygseller.util.LogUtil;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class SearchHisDBUtils {

	public static Dao<SearchHisBean, Integer> dao = null;

	private DBHelper dbHelper;

	public SearchHisDBUtils(Context context) {
		if (dao == null) {
			dbHelper = new DBHelper(context);
			try {
				dao = dbHelper.getDao(SearchHisBean.class);

			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public Dao.CreateOrUpdateStatus insertHis(SearchHisBean bean) {
		Dao.CreateOrUpdateStatus status = null;
		try {

			// drop an earlier entry with the same keyword before storing it again
			QueryBuilder<SearchHisBean, Integer> qb = dao.queryBuilder();
			qb.where().eq("key_word", bean.getKey_word());
			List<SearchHisBean> list_ = qb.query();

			// For example, a keyword already stored twice gives two rows here; both are deleted,
			// and the save below leaves one row with that keyword.
			if (list_.size() > 0) {
				DeleteBuilder<SearchHisBean, Integer> updateBuilder = dao
						.deleteBuilder();
				updateBuilder.where().eq("key_word", bean.getKey_word());
				updateBuilder.delete();
			}

			status = dao.createOrUpdate(bean);
			List<SearchHisBean> list = dao.queryForAll();
			if (list != null && list.size() > 0) {
				LogUtil.showPrint("list.size0" + list.size());

				for (int i = 0; i < list.size(); i++) {
					SearchHisBean ss = list.get(i);
					LogUtil.showPrint(ss.toString());
				}
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	public List<SearchHisBean> getSearchHisList(){
		List<SearchHisBean> list = null;
		try {
			QueryBuilder<SearchHisBean, Integer> qb = dao.queryBuilder();
			// Sorts descending on the time column and caps the result at 8 rows; an empty table
			// gives an empty list and an SQLException gives null.
			qb.orderBy("time", false);
			qb.limit(8);
			list = qb.query();
		} catch (SQLException e) {
			LogUtil.showPrint("getDbUserDataSQLException");
		}
		return list;
	}
	
	public void release() {
		// Only the instance whose constructor built the shared dao holds a helper, so only that
		// instance's release clears dao.
		if (dbHelper != null) {
			dbHelper.close();
			dao = null;
		}
		OpenHelperManager.releaseHelper();
		dbHelper = null;
	}
}
