/*
 * Reads and writes the locally cached records kept through DBHelper's ORMLite DAOs, with one
 * getter and usually one updater per entity. Most getters return the last row of the table. On an
 * empty table or a caught exception they return either a fresh unsaved object or null, as
 * newIfNull asks. Several updaters keep a table down to one record by deleting every row when the
 * stored record's id differs from the incoming one. Score audits and score rewards share one
 * JkGrant table, told apart by jkxjiantype, and user preferences live in one TbUserPrefs row that
 * getUserPrefs creates on demand.
 */
package com.mivara.app.a.yiqi.model;

import android.content.Context;

import com.mivara.app.a.yiqi.entity.AppPermission;
import com.mivara.app.a.yiqi.entity.DoNotPostApply;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.JkGrant;
import com.mivara.app.a.yiqi.entity.TargetInfo;
import com.mivara.app.a.yiqi.entity.UserLoginInfo;
import com.mivara.app.a.yiqi.entity.VacationApply;
import com.mivara.app.a.yiqi.utils.DBHelper;
import com.mivara.app.a.yiqi.utils.TimeUtil;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class DbManager {

    private static DbManager instance;
    private DBHelper dbHelper;
    private Context mContext;

    /**
     * The DBHelper is captured once, when the singleton is built, and every method reuses it.
     */
    private  DbManager(){
        dbHelper = DBHelper.getInstance();
    }

    public void setContext(Context ctx){
        mContext = ctx;
    }

    public static DbManager getInstance(){
        if(instance == null){
            instance = new DbManager();
        }
        return instance;
    }



    /**
     * Returns the last row queryForAll yields. Exceptions are swallowed, so callers get the same
     * result as for an empty table.
     */
    public EmployeeInfo getEmployeeInfo(boolean newIfNull) {
        try {
            Dao<EmployeeInfo, Integer> mEmployeeInfoDao = dbHelper.getEmployeeInfoDao();
            List<EmployeeInfo> list = mEmployeeInfoDao.queryForAll();
            if (null != list && !list.isEmpty()) {
                return list.get(list.size() - 1);
            }
        } catch (Exception e) {

        }
        return newIfNull?new EmployeeInfo():null;
    }

    /**
     * createOrUpdate inserts when the entity's id is not in the table and updates the row
     * otherwise; a SQLException is dropped without logging.
     */
    public void updateEmployeeInfo(EmployeeInfo entity){
        try {
            dbHelper.getEmployeeInfoDao().createOrUpdate(entity);
        }catch (SQLException e){

        }
    }

    /**
     * Follows the same last-row rule as getEmployeeInfo, reading from the DAO that
     * DBHelper.getUserLoginInfo returns.
     */
    public UserLoginInfo getUserloginInfo(boolean newIfNull) {
        try {
            Dao<UserLoginInfo, Integer> mUserloginInfoDao = dbHelper.getUserLoginInfo();
            List<UserLoginInfo> list = mUserloginInfoDao.queryForAll();
            if (null != list && !list.isEmpty()) {
                return list.get(list.size() - 1);
            }
        } catch (Exception e) {

        }
        return newIfNull?new UserLoginInfo():null;
    }

    public void updateUserloginInfo(UserLoginInfo entity){
        try {
            dbHelper.getUserLoginInfo().createOrUpdate(entity);
        }catch (SQLException e){

        }
    }




    /**
     * 更新本地库的免登岗申请
     */
    public void updateAbsenceApply(DoNotPostApply dbAbsenceInfo) {
        try {
            Dao<DoNotPostApply, Integer> doNotPostApplyDao = dbHelper.getDoNotPostApplyDao();
            List<DoNotPostApply> list = doNotPostApplyDao.queryForAll();
            // Example: the stored rows hold postapplyid A. Saving B deletes them all and inserts
            // B, while saving A again skips the delete and lets createOrUpdate overwrite. The
            // stored postapplyid must be non-null because equals is called on it.
            if(null != list && !list.isEmpty()){
                DoNotPostApply item = list.get(list.size()-1);
                if(null != item){
                    if(!item.getPostapplyid().equals(dbAbsenceInfo.getPostapplyid())){
                        doNotPostApplyDao.delete(list);
                    }
                }
            }
            // Runs whether or not the delete happened; on an empty table it simply inserts.
            doNotPostApplyDao.createOrUpdate(dbAbsenceInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取本地库的免登岗申请
     */
    public DoNotPostApply getAbsenceApply(boolean newIfNull){
        try {
            Dao<DoNotPostApply,Integer> doNotPostApplyDao = dbHelper.getDoNotPostApplyDao();
            List<DoNotPostApply> list = doNotPostApplyDao.queryForAll();
            if(null != list && !list.isEmpty()){
                return list.get(list.size()-1);
            }
        } catch (SQLException ex) {

        }
        return newIfNull?new DoNotPostApply():null;
    }

    public void updateLeaveApply(VacationApply apply){
        try {
            Dao<VacationApply,Integer> mVacationApplyDao = dbHelper.getVacationApplyDao();
            List<VacationApply> list = mVacationApplyDao.queryForAll();
            if(null != list && !list.isEmpty()){
                VacationApply item = list.get(list.size()-1);
                if(null != item){
                    // Keeps the same one-record rule as updateAbsenceApply, keyed on vacid; here
                    // every Exception is swallowed without logging.
                    if(!item.getVacid().equals(apply.getVacid())){
                        mVacationApplyDao.delete(list);
                    }
                }
            }
            mVacationApplyDao.createOrUpdate(apply);
        } catch (Exception ex) {

        }
    }

    public VacationApply getLeaveApply(boolean newIfNull){
        try {
            Dao<VacationApply,Integer> mVacationApplyDao = dbHelper.getVacationApplyDao();
            List<VacationApply> list = mVacationApplyDao.queryForAll();
            if(null != list && !list.isEmpty()){
                // Unlike the other getters, this returns the first row queryForAll yields, not the
                // last.
                return list.get(0);
            }
        } catch (Exception ex) {

        }
        return newIfNull?new VacationApply():null;
    }

    public void updateScoreAudit(JkGrant vo){
        try{
            Dao<JkGrant,Integer> mJkGrantDao = dbHelper.getJkGrantDao();
            // Stamping type "2" before saving is what lets getScoreAudit find this record; the
            // passed object itself is changed.
            vo.setJkxjiantype("2");
            mJkGrantDao.createOrUpdate(vo);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    public JkGrant getScoreAudit(boolean newIfNull){
        try {
            Dao<JkGrant,Integer> mJkGrantDao = dbHelper.getJkGrantDao();
            // Filters the shared JkGrant table to type "2", the value updateScoreAudit writes, and
            // returns the last match.
            List<JkGrant> list = mJkGrantDao.queryBuilder().where().eq("jkxjiantype", "2").query();
            if(null != list && !list.isEmpty()){
                return list.get(list.size() - 1);
            }
        } catch (Exception e) {

        }
        return newIfNull?new JkGrant():null;
    }



    public void updateScoreReward(JkGrant vo){
        try{
            Dao<JkGrant,Integer> mJkGrantDao = dbHelper.getJkGrantDao();
            // Type "1" marks rewards and keeps them apart from audits, which use type "2" in the
            // same table.
            vo.setJkxjiantype("1");
            mJkGrantDao.createOrUpdate(vo);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    public JkGrant getScoreReward(boolean newIfNull){
        try{
            Dao<JkGrant,Integer> mJkGrantDao = dbHelper.getJkGrantDao();
            List<JkGrant> list = mJkGrantDao.queryBuilder().where().eq("jkxjiantype", "1").query();
            if(null != list && !list.isEmpty()){
                return list.get(list.size()-1);
            }
        }catch (Exception e){
        }
        return newIfNull?new JkGrant():null;

    }

    /**
     * Reads the permission row that BizManager.reloadUserInfo saves with id 1; if more rows exist,
     * the last-row rule applies.
     */
    public AppPermission getPermission(boolean newIfNull){
        try{
            Dao<AppPermission,Integer> mPermissionDao = dbHelper.getAppPermissionDao();
            List<AppPermission> list = mPermissionDao.queryForAll();
            if(null != list && !list.isEmpty()){
                return list.get(list.size()-1);
            }
        }catch (Exception e){
        }
        return newIfNull?new AppPermission():null;
    }

    public TargetInfo getTaskRemind(boolean newIfNull) {
        try{
            Dao<TargetInfo,Integer> mTargetInfoDao = dbHelper.getTargetInfoDao();
            List<TargetInfo> list = mTargetInfoDao.queryForAll();
            if(null != list && !list.isEmpty()){
                return list.get(list.size()-1);
            }
        }catch (Exception e){
        }
        return newIfNull?new TargetInfo():null;
    }

    public void updateTaskRemind(TargetInfo info){
        try{
            Dao<TargetInfo,Integer> mTargetInfoDao = dbHelper.getTargetInfoDao();
            List<TargetInfo> list = mTargetInfoDao.queryForAll();
            if(null != list && !list.isEmpty()){
                TargetInfo item = list.get(list.size()-1);
                if(null != item){
                    // Keeps the same one-record rule, keyed on targetid: a different target clears
                    // the table before the save.
                    if(!item.getTargetid().equals(info.getTargetid())){
                        mTargetInfoDao.delete(list);
                    }
                }
            }
            mTargetInfoDao.createOrUpdate(info);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the first preferences row, creating and persisting one with id "1" if the table is
     * empty. If anything throws, it returns a new unsaved object that has no id.
     */
    public TbUserPrefs getUserPrefs(){
        TbUserPrefs entity;
        try{
            Dao<TbUserPrefs,Integer> mUserPrefsDao = dbHelper.getUserPrefsDao();
            List<TbUserPrefs> list = mUserPrefsDao.queryForAll();
            if(null != list && !list.isEmpty()){
                entity = list.get(0);
            }else{
                entity = new TbUserPrefs();
                entity.setId("1");
                mUserPrefsDao.create(entity);
            }
        }catch (Exception e){
            entity = new TbUserPrefs();
        }
        return entity;
    }

    public void updateUserPrefs(TbUserPrefs entity){
        try {
            Dao<TbUserPrefs,Integer> mUserPrefsDao = dbHelper.getUserPrefsDao();
            // update changes only an existing row matched by id, which is why getUserPrefs creates
            // the row first; errors here are ignored.
            mUserPrefsDao.update(entity);
        }catch (Exception e){

        }
    }

    /**
     * Returns null while the preferences row has never been stamped by newVacApplyUtime.
     */
    public String getVacApplyUtime(){
        return getUserPrefs().getVacApplyUtime();
    }

    /**
     * Does a read-modify-write: it loads or creates the preferences row, stamps the current time
     * as formatted by TimeUtil.getDF19Date, then saves the row through updateUserPrefs.
     */
    public void newVacApplyUtime(){
        TbUserPrefs entity = getUserPrefs();
        entity.setVacApplyUtime(TimeUtil.getDF19Date(new Date()));
        updateUserPrefs(entity);
    }
}
