/*
 * Holds four static ORMLite DAOs, for the UserBean, GoodShop, FoodShop and GrouponShopBean tables;
 * every instance shares them and the constructor fills them in. Each table is written through its
 * own create-or-update method, which can wipe the table first. Each is read back through a static
 * getter that returns the first row, so the static getters work only after some instance has been
 * constructed. The user table also has variants that set the login state or the password on the
 * bean before saving.
 */
package com.melladex.hsygseller.db;

import android.content.Context;

import com.melladex.hsygseller.bean.FoodShop;
import com.melladex.hsygseller.bean.GoodShop;
import com.melladex.hsygseller.bean.GrouponShopBean;
import com.melladex.hsygseller.bean.UserBean;
import com.melladex.hsygseller.util.LogUtil;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

public class UserDBUtils {

	public static Dao<UserBean, Integer> dao = null;
	
	public static Dao<GoodShop, Integer> daoG = null;
	
	public static Dao<FoodShop, Integer> daoF = null;
	
	public static Dao<GrouponShopBean, Integer> daoGr = null;
	

	private DBHelper dbHelper;

	/**
	 * Each DAO is checked on its own, so a construction after a partial failure fills only the
	 * ones still null. The helper is created at most once per instance and reused for the rest.
	 */
	public UserDBUtils(Context context) {
		if (dao == null) {
			dbHelper = new DBHelper(context);
			try {
				dao = dbHelper.getDao(UserBean.class);

			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		if (daoG == null) {
			// The helper may not exist yet here, because dao may already have been set by an
			// earlier instance.
			if (dbHelper == null) {
				dbHelper = new DBHelper(context);
			}
			try {
				daoG = dbHelper.getDao(GoodShop.class);

			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		if (daoF == null) {
			if (dbHelper == null) {
				dbHelper = new DBHelper(context);
			}
			try {
				daoF = dbHelper.getDao(FoodShop.class);

			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		
		if (daoGr == null) {
			if (dbHelper == null) {
				dbHelper = new DBHelper(context);
			}
			try {
				daoGr = dbHelper.getDao(GrouponShopBean.class);

			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * isClear wipes the whole user table before saving; loginState is written onto the bean first,
	 * so the stored row carries it.
	 */
	public Dao.CreateOrUpdateStatus userCreateUpdate(boolean isClear,
			UserBean bean, boolean loginState) {
		Dao.CreateOrUpdateStatus status = null;
		try {
			if (isClear) {
				DeleteBuilder<UserBean, Integer> delete = dao.deleteBuilder();
				delete.delete();
			}
			bean.setLogin_state(loginState);
			// createOrUpdate inserts when no row has the bean's id and updates that row otherwise;
			// the returned status tells which, and it stays null if any step threw.
			status = dao.createOrUpdate(bean);
			List<UserBean> list = dao.queryForAll();
			if (list != null && list.size() > 0) {

				LogUtil.showPrint("list.size0" + list.size());
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}
	
	
	/**
	 * Follows the same pattern as userCreateUpdate for the GoodShop table through daoG, and logs
	 * the full list after the save.
	 */
	public Dao.CreateOrUpdateStatus goodShopCreateUpdate(boolean isClear,
			GoodShop bean) {
		Dao.CreateOrUpdateStatus status = null;
		try {
			if (isClear) {
				DeleteBuilder<GoodShop, Integer> delete = daoG.deleteBuilder();
				delete.delete();
			}
			status = daoG.createOrUpdate(bean);
			List<GoodShop> list = daoG.queryForAll();
			if (list != null && list.size() > 0) {

				LogUtil.showPrint("list.size0" + list.size());
				LogUtil.showPrint("list" + list.toString());
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}
	
	public Dao.CreateOrUpdateStatus foodShopCreateUpdate(boolean isClear,
			FoodShop bean) {
		Dao.CreateOrUpdateStatus status = null;
		try {
			if (isClear) {
				DeleteBuilder<FoodShop, Integer> delete = daoF.deleteBuilder();
				delete.delete();
			}
			status = daoF.createOrUpdate(bean);
			List<FoodShop> list = daoF.queryForAll();
			if (list != null && list.size() > 0) {

				LogUtil.showPrint("list.size0" + list.size());
				LogUtil.showPrint("list" + list.toString());
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}
	
	public Dao.CreateOrUpdateStatus groupShopCreateUpdate(boolean isClear,
			GrouponShopBean bean) {
		Dao.CreateOrUpdateStatus status = null;
		try {
			if (isClear) {
				DeleteBuilder<GrouponShopBean, Integer> delete = daoGr.deleteBuilder();
				delete.delete();
			}
			status = daoGr.createOrUpdate(bean);
			List<GrouponShopBean> list = daoGr.queryForAll();
			if (list != null && list.size() > 0) {

				LogUtil.showPrint("list.size0" + list.size());
				LogUtil.showPrint("list" + list.toString());
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	/**
	 * Static, so it reads dao directly and needs a constructor to have run first; it returns the
	 * first row from queryForAll, or null when the table is empty or the query fails.
	 */
	public static UserBean getDbUserData() {
		UserBean userBean = null;
		try {
			List<UserBean> list = dao.queryForAll();
			if(list!=null && list.size()>0){
				userBean = list.get(0);
			}

		} catch (SQLException e) {
			LogUtil.showPrint("getDbUserDataSQLException");
		}
		return userBean;
	}
	
	public static GoodShop getGoodShopData() {
		GoodShop goodShop = null;
		try {
			List<GoodShop> list = daoG.queryForAll();
			if(list!=null && list.size()>0){
				goodShop = list.get(0);
			}

		} catch (SQLException e) {
			LogUtil.showPrint("getDbUserDataSQLException");
		}
		return goodShop;
	}
	
	public static FoodShop getFoodShopData() {
		FoodShop foodShop = null;
		try {
			List<FoodShop> list = daoF.queryForAll();
			if(list!=null && list.size()>0){
				foodShop = list.get(0);
			}

		} catch (SQLException e) {
			LogUtil.showPrint("getDbUserDataSQLException");
		}
		return foodShop;
	}
	
	public static GrouponShopBean getGroupShopData() {
		GrouponShopBean goodShop = null;
		try {
			List<GrouponShopBean> list = daoGr.queryForAll();
			if(list!=null && list.size()>0){
				goodShop = list.get(0);
			}

		} catch (SQLException e) {
			LogUtil.showPrint("getDbUserDataSQLException");
		}
		return goodShop;
	}
	

	/**
	 * Unlike userCreateUpdate, this does not re-read the table afterwards; the password is set on
	 * the bean before it is saved.
	 */
	public Dao.CreateOrUpdateStatus userCreateUpdatePWD(boolean isClear,
			UserBean bean, String pwd) {
		Dao.CreateOrUpdateStatus status = null;
		try {
			if (isClear) {
				DeleteBuilder<UserBean, Integer> delete = dao.deleteBuilder();
				delete.delete();
			}
			bean.setPassword(pwd);
			status = dao.createOrUpdate(bean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}
	
	public Dao.CreateOrUpdateStatus userCreateUpdateImg(boolean isClear,
			UserBean bean, String img) {
		Dao.CreateOrUpdateStatus status = null;
		try {
			if (isClear) {
				DeleteBuilder<UserBean, Integer> delete = dao.deleteBuilder();
				delete.delete();
			}
			status = dao.createOrUpdate(bean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	/**
	 * Only the helper reference is dropped; the static DAOs stay set for later instances and for
	 * the static getters.
	 */
	public void release() {
		OpenHelperManager.releaseHelper();
		dbHelper = null;
	}
}
