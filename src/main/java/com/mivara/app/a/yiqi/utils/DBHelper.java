/*
 * Opens the SQLite database through OrmLite as one lazily created, process-wide helper. It makes
 * sure the eleven entity tables exist both when the helper is constructed and when the database
 * file is first created. It hands out one DAO per entity, built on first request and then reused.
 * Raising the schema version drops the listed tables and rebuilds them through onCreate, so their
 * rows are discarded.
 */
package com.mivara.app.a.yiqi.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mivara.app.a.contacts.entity.PhoneBean;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.AppPermission;
import com.mivara.app.a.yiqi.entity.DoNotPostApply;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.EnterpriseInfo;
import com.mivara.app.a.yiqi.entity.JkGrant;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.entity.TargetInfo;
import com.mivara.app.a.yiqi.entity.UserLoginInfo;
import com.mivara.app.a.yiqi.entity.VacationApply;
import com.mivara.app.a.yiqi.model.TbUserPrefs;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DBHelper extends OrmLiteSqliteOpenHelper {
	private static DBHelper mDbHelper;
	/**
	 * Any increase makes Android call onUpgrade on an existing database, which drops and recreates
	 * the listed tables and loses their contents.
	 */
	private static final int DATABASE_VERSION = 9;
	private static final String DB_NAME = "jilibao.db";

	/**
	 * Each DAO field starts null and is filled by its getter on the first call, then reused for
	 * the life of the single helper. The fields are package-visible, so same-package code reading
	 * them directly may see null before the getter runs.
	 */
	Dao<EmployeeInfo, Integer> mEmployeeInfoDao;
	Dao<EnterpriseInfo, Integer> mEnterpriseInfoDao;
	Dao<SysToken, Integer> mSysTokenDao;
	Dao<AppPermission, Integer> mAppPermissionDao;
	Dao<JkGrant, Integer> mJkGrantDao;
	Dao<VacationApply, Integer> mVacationApplyDao;
	Dao<DoNotPostApply, Integer> mDoNotPostApplyDao;
	Dao<TbUserPrefs, Integer> mUserPrefsDao;
	Dao<TargetInfo,Integer> mTargetInfoDao;
	Dao<PhoneBean,Integer> phoneBeanDao;
	Dao<UserLoginInfo,Integer> userLoginInfo;




	private DBHelper(Context context) {
		super(context, DB_NAME, null, DATABASE_VERSION);
		// onCreate only runs when the database file is first created. This call therefore adds
		// tables for newly listed entities to a database that already exists at the current
		// version, and it leaves existing tables untouched.
		this.createTableIfNotExists(getConnectionSource());

	}

	public static DBHelper getInstance() {

		// The first caller builds the helper from the application context; later calls return the
		// same instance, so every DAO shares one connection source.
		if (null == mDbHelper) {
			mDbHelper = new DBHelper(YqApplication.getContext());
		}
		return mDbHelper;

	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource conn) {
		// Delegates to the same routine the constructor uses, so fresh and existing databases get
		// identical table creation.
		this.createTableIfNotExists(conn);
	}

	private void createTableIfNotExists(ConnectionSource conn) {

		// All tables are created in one try block, in this order. An SQLException on one table
		// skips every table after it, and the error is only printed.
		try {
			TableUtils.createTableIfNotExists(conn, EmployeeInfo.class);
			TableUtils.createTableIfNotExists(conn, EnterpriseInfo.class);
			TableUtils.createTableIfNotExists(conn, SysToken.class);
			TableUtils.createTableIfNotExists(conn, AppPermission.class);
			TableUtils.createTableIfNotExists(conn, JkGrant.class);
			TableUtils.createTableIfNotExists(conn, VacationApply.class);
			TableUtils.createTableIfNotExists(conn, DoNotPostApply.class);
			TableUtils.createTableIfNotExists(conn, TbUserPrefs.class);
			TableUtils.createTableIfNotExists(conn, TargetInfo.class);
			TableUtils.createTableIfNotExists(conn,UserLoginInfo.class);
			TableUtils.createTableIfNotExists(conn,PhoneBean.class);

		} catch (SQLException e) {
			e.printStackTrace();

		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource conn,
			int oldVersion, int newVersion) {
		try {
			// The true flag tells OrmLite to ignore errors, so a table that was never created does
			// not stop the remaining drops.
			TableUtils.dropTable(conn, EmployeeInfo.class, true);
			TableUtils.dropTable(conn, EnterpriseInfo.class, true);
			TableUtils.dropTable(conn, SysToken.class, true);
			TableUtils.dropTable(conn, AppPermission.class, true);
			TableUtils.dropTable(conn, JkGrant.class, true);
			TableUtils.dropTable(conn, VacationApply.class, true);
			TableUtils.dropTable(conn, DoNotPostApply.class, true);
			TableUtils.dropTable(conn, TbUserPrefs.class, true);
			TableUtils.dropTable(conn, TargetInfo.class, true);
			TableUtils.dropTable(conn, PhoneBean.class, true);
			// Recreating through onCreate means every dropped table comes back empty after an
			// upgrade.
			onCreate(db, conn);
		} catch (SQLException e) {
			e.printStackTrace();

		}
	}

	public Dao<PhoneBean,Integer> getPhonebeanDao() throws SQLException
	{
		// getDao comes from the OrmLite base helper. If it throws, the SQLException propagates and
		// the field stays null, so the next call tries again; every getter below follows this
		// pattern.
		if(null==phoneBeanDao){
			phoneBeanDao=getDao(PhoneBean.class);
		}
		return  phoneBeanDao;
	}

	public Dao<EmployeeInfo, Integer> getEmployeeInfoDao() throws SQLException {

		if (null == mEmployeeInfoDao) {
			mEmployeeInfoDao = getDao(EmployeeInfo.class);
		}
		return mEmployeeInfoDao;
	}

	public Dao<EnterpriseInfo, Integer> getEnterpriseInfoDao()
			throws SQLException {
		if (null == mEnterpriseInfoDao) {
			mEnterpriseInfoDao = getDao(EnterpriseInfo.class);
		}

		return mEnterpriseInfoDao;
	}

	public Dao<SysToken, Integer> getSysTokenDao() throws SQLException {
		if (null == mSysTokenDao) {
			mSysTokenDao = getDao(SysToken.class);
		}
		return mSysTokenDao;

	}

	public Dao<AppPermission, Integer> getAppPermissionDao() throws SQLException {

		if (null == mAppPermissionDao) {
			mAppPermissionDao = getDao(AppPermission.class);
		}
		return mAppPermissionDao;

	}

	public Dao<JkGrant, Integer> getJkGrantDao() throws SQLException {
		if (null == mJkGrantDao) {
			mJkGrantDao = getDao(JkGrant.class);
		}
		return mJkGrantDao;

	}

	public Dao<VacationApply, Integer> getVacationApplyDao()
			throws SQLException {

		if (null == mVacationApplyDao) {
			mVacationApplyDao = getDao(VacationApply.class);
		}
		return mVacationApplyDao;

	}

	public Dao<DoNotPostApply, Integer> getDoNotPostApplyDao()
			throws SQLException {

		if (null == mDoNotPostApplyDao) {
			mDoNotPostApplyDao = getDao(DoNotPostApply.class);
		}
		return mDoNotPostApplyDao;

	}

	public Dao<TbUserPrefs, Integer> getUserPrefsDao() throws SQLException {

		if (null == mUserPrefsDao) {
			mUserPrefsDao = getDao(TbUserPrefs.class);
		}
		return mUserPrefsDao;

	}
	public Dao<TargetInfo, Integer> getTargetInfoDao() throws SQLException {

		if (null == mTargetInfoDao) {
			mTargetInfoDao = getDao(TargetInfo.class);
		}
		return mTargetInfoDao;

	}

	public Dao<UserLoginInfo,Integer> getUserLoginInfo()throws SQLException{
		// Returns a Dao for UserLoginInfo rows, created on the first call and cached like the
		// other getters.
		if(null==userLoginInfo){
			userLoginInfo=getDao(UserLoginInfo.class);
		}
		return userLoginInfo;
	}



}
