/*
 * Gives one shared access point to the DBHelper tables. The get methods read a whole table and
 * return its last row; when the table is empty or the read fails, they return a new object or
 * null, depending on createNew. checkChatWatch and updateChatWatch keep a per-employee,
 * per-voice-path watched flag, and updateChatWatch only changes a record that checkChatWatch has
 * already created.
 */
package com.mivara.app.yiqi.base;

import com.mivara.app.yiqi.table.AppPermission;
import com.mivara.app.yiqi.table.ChatWatchVo;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.mivara.app.yiqi.table.UserLoginInfo;
import com.mivara.app.yiqi.utils.DBHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class DbManager {

	private static DbManager instance;
	private DBHelper dbHelper;

	private DbManager() {
		dbHelper = DBHelper.getInstance();
	}

	public static DbManager getInstance() {
		// Created on first call and reused after that.
		if (instance == null)
			instance = new DbManager();
		return instance;
	}

	/** 获取员工 */
	public EmployeeInfo getEmployeeInfo(boolean createNew) {
		try {
			List<EmployeeInfo> list = dbHelper.getEmployeeInfoDao().queryForAll();
			if (list != null && !list.isEmpty()) {
				// The last row counts as current: with three rows, index 2 is returned.
				return list.get(list.size() - 1);
			}
		} catch (Exception e) {
		}
		return createNew ? new EmployeeInfo() : null;
	}
	
	/** 更新员工 */
	public void updateEmployeeInfo(EmployeeInfo entity) {
		try {
			dbHelper.getEmployeeInfoDao().createOrUpdate(entity);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the watched flag for this employee and voice path.
	 */
	public boolean checkChatWatch(String empId, String voicePath){
		try {
			Dao<ChatWatchVo, Integer> chatWatchDao = dbHelper.getChatWatchDao();
			List<ChatWatchVo> voList = chatWatchDao.queryBuilder().where().eq
					("empId", empId).and().eq("voicePath",voicePath).query();
			// On the first query for a pair, an unwatched record is inserted and false is
			// returned, so the pair is known from then on.
			if (voList.size()==0){
				ChatWatchVo chatWatchVo = new ChatWatchVo(empId, voicePath, false);
				chatWatchDao.createOrUpdate(chatWatchVo);
				return false;
			} else {
				// When several records match, only the first one's flag is used.
				return voList.get(0).getIsWatch();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Reached only after an SQLException, which reports the pair as not watched.
		return false;
	}

	public void updateChatWatch(String empId, String voicePath){
		try {
			Dao<ChatWatchVo, Integer> chatWatchDao = dbHelper.getChatWatchDao();
			List<ChatWatchVo> voList = chatWatchDao.queryBuilder().where().eq
					("empId", empId).and().eq("voicePath",voicePath).query();
			// Without a prior checkChatWatch for this pair there is no record, and nothing is
			// stored.
			if (voList.size()>0){
				ChatWatchVo chatWatchVo = voList.get(0);
				chatWatchVo.setIsWatch(true);
				chatWatchDao.createOrUpdate(chatWatchVo);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/** 获取企业 */
	public EnterpriseInfo getEnterpriseInfo(boolean createNew) {
		try {
			List<EnterpriseInfo> list = dbHelper.getEnterpriseInfoDao().queryForAll();
			if (list != null && !list.isEmpty()) {
				return list.get(list.size() - 1);
			}
		} catch (Exception e) {
		}
		return createNew ? new EnterpriseInfo() : null;
	}

	/** 返回用户登陆信息 */
	public UserLoginInfo getUserloginInfo(boolean createNew) {
		try {
			List<UserLoginInfo> loginInfolist = dbHelper.getUserLoginInfo().queryForAll();
			if (loginInfolist != null && loginInfolist.size() !=0) {
				return loginInfolist.get(loginInfolist.size() - 1);
			}
		} catch (Exception e) {
		}
		return createNew ? new UserLoginInfo() : null;
		
	}
	
	/** 保存用户登陆信息 */
	public void updateUserloginInfo(UserLoginInfo infoEntity) {
		try {
			dbHelper.getUserLoginInfo().createOrUpdate(infoEntity);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/** 权限信息 */
	public AppPermission getPermission(boolean createNew) {
		try {
			List<AppPermission> list = dbHelper.getAppPermissionDao().queryForAll();
			if (list != null && !list.isEmpty()) {
				return list.get(list.size() - 1);
			}
		} catch (Exception e) {
		}
		return createNew ? new AppPermission() : null;
	}


}
