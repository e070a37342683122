/*
 * Gives the app one shared OrmLite helper for the SQLite database jilibao.db, which creates seven
 * tables on first open and hands out a cached DAO for each. getInstance builds the helper once
 * from the application object. Callers then reach the data through the get…Dao methods, each of
 * which asks OrmLite for its DAO on first use and reuses it afterwards. Raising DATABASE_VERSION
 * makes onUpgrade drop and recreate five of the tables, losing their rows.
 */
package com.mivara.app.yiqi.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.table.AppPermission;
import com.mivara.app.yiqi.table.ChatWatchVo;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.mivara.app.yiqi.table.PhoneBean;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.table.UserLoginInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Ormlite提供了数据库的管理类 OrmLiteSqliteOpenHelper
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {
	private static final String DB_NAME = "jilibao.db";
	/**
	 * Any increase over the version already on the device triggers onUpgrade on the next open, so
	 * keep it in step with column changes in the table classes.
	 */
	private static final int DATABASE_VERSION = 44;
	private Dao<EmployeeInfo, Integer> mEmployeeInfoDao;
	private Dao<EnterpriseInfo, Integer> mEnterpriseInfoDao;
	private Dao<SysToken, Integer> mSysTokenDao;
	private Dao<AppPermission, Integer> mAppPermissionDao;
	private Dao<UserLoginInfo, Integer> userLoginInfo;
	private Dao<PhoneBean, Integer> phoneBeanDao;
	private Dao<ChatWatchVo, Integer> chatWatchDao;
	/**
	 * The single instance; it is built from the application context, so it holds no Activity.
	 */
	private static DBHelper mDbHelper;
	private DBHelper(Context context) {
		super(context, DB_NAME, null, DATABASE_VERSION);
	} 
	/**
	 * Checks twice, outside and inside the class lock, so concurrent first callers still end up
	 * sharing one helper.
	 */
	public static DBHelper getInstance(){
		if(mDbHelper==null){
			synchronized (DBHelper.class) {
				if(mDbHelper==null){
					mDbHelper=new DBHelper(YqApplication.getInstance());
				}
			}
		}
		return mDbHelper;
	}

	@Override
	public void onCreate(SQLiteDatabase database,
			ConnectionSource connectionSource) {  
		// Each class goes through createTableIfNotExists, so running this on a database that
		// already has some tables only adds the missing ones; onUpgrade relies on that.
		createTableIfNotExists(connectionSource);
	} 

	/**
	 * 创建尚不存在的表
	 * @param connectionSource
	 */
	private void createTableIfNotExists(ConnectionSource connectionSource) {
		try {
			TableUtils.createTableIfNotExists(connectionSource, EmployeeInfo.class);
			TableUtils.createTableIfNotExists(connectionSource, EnterpriseInfo.class);
			TableUtils.createTableIfNotExists(connectionSource, SysToken.class);
			TableUtils.createTableIfNotExists(connectionSource, AppPermission.class);
			TableUtils.createTableIfNotExists(connectionSource, UserLoginInfo.class);
			TableUtils.createTableIfNotExists(connectionSource, PhoneBean.class);
			TableUtils.createTableIfNotExists(connectionSource, ChatWatchVo.class);
		} catch (SQLException e) {
			// A failure stops the remaining creates: tables listed after the failing one are not
			// made, and the error is only printed.
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// UserLoginInfo and ChatWatchVo are not dropped, so they keep their rows and schema, and
		// onCreate then skips them as existing. If any drop throws, the later drops and the
		// recreate are skipped.
		try {
			TableUtils.dropTable(connectionSource, EmployeeInfo.class, true);
			TableUtils.dropTable(connectionSource, EnterpriseInfo.class, true);
			TableUtils.dropTable(connectionSource, SysToken.class, true);
			TableUtils.dropTable(connectionSource, AppPermission.class, true);
			TableUtils.dropTable(connectionSource, PhoneBean.class, true);
			onCreate(database, connectionSource); 
		} catch (SQLException e) {
		}
	}

	/**
	 * Like every DAO getter below, this creates the DAO on the first call and returns the cached
	 * one after that. A SQLException goes to the caller and leaves the field null, so the next
	 * call tries again.
	 */
	public Dao<PhoneBean, Integer> getPhonebeanDao() throws SQLException {
		if (phoneBeanDao == null) {
			phoneBeanDao = getDao(PhoneBean.class);
		}
		return phoneBeanDao;
	}


	public Dao<ChatWatchVo, Integer> getChatWatchDao() throws SQLException {
		if (chatWatchDao == null) {
			chatWatchDao = getDao(ChatWatchVo.class);
		}
		return chatWatchDao;
	}
	public Dao<EmployeeInfo, Integer> getEmployeeInfoDao() throws SQLException {
		if (mEmployeeInfoDao == null) {
			mEmployeeInfoDao = getDao(EmployeeInfo.class);
		}
		return mEmployeeInfoDao;
	}

	public Dao<EnterpriseInfo, Integer> getEnterpriseInfoDao() throws SQLException {
		if (mEnterpriseInfoDao == null) {
			mEnterpriseInfoDao = getDao(EnterpriseInfo.class);
		}
		return mEnterpriseInfoDao;
	}

	public Dao<SysToken, Integer> getSysTokenDao() throws SQLException {
		if (mSysTokenDao == null) {
			mSysTokenDao = getDao(SysToken.class);
		}
		return mSysTokenDao;
	}

	public Dao<AppPermission, Integer> getAppPermissionDao() throws SQLException {
		if (mAppPermissionDao == null) {
			mAppPermissionDao = getDao(AppPermission.class);
		}
		return mAppPermissionDao;
	}

	public Dao<UserLoginInfo, Integer> getUserLoginInfo()throws SQLException{
		if(userLoginInfo == null){
			userLoginInfo = getDao(UserLoginInfo.class);
		}

		return userLoginInfo;
	}

}
