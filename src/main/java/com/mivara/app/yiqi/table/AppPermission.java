/*
 * Holds one row of per-feature permission flags, persisted through ORMLite annotations, with a
 * plain getter and setter for each flag and no other logic. The first features each carry an Icon
 * flag and an Open flag; most later features carry a base flag and a partner whose name adds kt,
 * and bzzx stands alone. Every flag starts false except jifenScanOpen, which starts true, so a new
 * instance is not all-false until a setter clears it. Rows are keyed by a caller-supplied id. A
 * nested Role enum is declared alongside, but no field stores it.
 */
package com.mivara.app.yiqi.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class AppPermission implements Serializable {

    /**
     * The key uses id = true rather than generatedId, so nothing assigns it. The caller must call
     * setId before the row is first created, and reusing an existing value addresses that same
     * row.
     */
    @DatabaseField(id = true)
    private Integer id;

    /**
     * The first five features (ticketManager, myTicket, jifenScan, outputScan and checkItem) each
     * have an Icon flag and an Open flag. They are stored as separate columns and set
     * independently, and nothing in the class ties one to the other.
     */
    @DatabaseField
    private boolean ticketManagerIcon;

    @DatabaseField
    private boolean ticketManagerOpen;

    @DatabaseField
    private boolean myTicketIcon;

    @DatabaseField
    private boolean myTicketOpen;

    @DatabaseField
    private boolean jifenScanIcon;

    /**
     * This is the only field initialised to true. A new object, including the one ORMLite builds
     * before filling it from a row, starts with true. Loading a row overwrites it with the stored
     * value, so the default matters only for objects not yet saved.
     */
    @DatabaseField
    private boolean jifenScanOpen = true;

    //产出扫描二维码
    @DatabaseField
    private boolean outputScanIcon;

    @DatabaseField
    private boolean outputScanOpen;

    @DatabaseField
    private boolean checkItemIcon;

    @DatabaseField
    private boolean checkItemOpen;

    /**
     * Unlike the fields around it, bzzx has neither an Icon/Open partner nor a kt partner.
     */
    @DatabaseField
    private boolean bzzx;//闭着着服务菜单


    /**
     * From here to the last field, each feature is a pair: a base flag and a flag with the same
     * name plus kt. Both are plain columns and neither is derived from the other; for example,
     * setScore_query(true) leaves isScore_querykt() false until setScore_querykt(true) is called.
     */
    @DatabaseField
    private boolean score_myScore;//我的工分

    /**
     * The explicit false here and on the scoreRank and duty_integral fields changes nothing, since
     * an unset boolean field is already false in Java.
     */
    @DatabaseField
    private boolean score_myScorekt = false;//是否可用

    @DatabaseField
    private boolean score_query;//工分查询

    @DatabaseField
    private boolean score_querykt;//是否可用

    @DatabaseField
    private boolean scoreRank_rank = false;//工分排名

    @DatabaseField
    private boolean scoreRank_rankkt = false;//是否可用

    @DatabaseField
    private boolean duty_integral = false;//值班加分

    @DatabaseField
    private boolean duty_integralkt = false;//是否可用

    @DatabaseField
    private boolean reward_standard;//奖惩标准

    @DatabaseField
    private boolean reward_standardkt;//是否可用

    @DatabaseField
    private boolean reward_audit;//奖惩审核

    @DatabaseField
    private boolean reward_auditkt;//是否可用

    @DatabaseField
    private boolean ty_customer;//团员缴费管理

    @DatabaseField
    private boolean ty_customerkt;//是否可用

    @DatabaseField
    private boolean regular_manager;//红黑榜

    @DatabaseField
    private boolean regular_managerkt;//是否可用

    @DatabaseField
    private boolean attendance_icon;//出勤查询

    @DatabaseField
    private boolean attendance_iconkt;//是否可用

    @DatabaseField
    private boolean growth_log;//成长日志

    @DatabaseField
    private boolean growth_logkt;//是否可用

    @DatabaseField
    private boolean oameet_status;//请假停车

    @DatabaseField
    private boolean oameet_statuskt;//是否可用

    @DatabaseField
    private boolean task_icon;//任务派发

    @DatabaseField
    private boolean task_iconkt;//是否可用

    @DatabaseField
    private boolean apply_for_approval;//审批申请

    @DatabaseField
    private boolean apply_for_approvalkt;//是否可用

    @DatabaseField
    private boolean leave_apply;//请假申请

    @DatabaseField
    private boolean leave_applykt;//是否可用

    @DatabaseField
    private boolean message_absenceApply;//短信缺勤申请

    @DatabaseField
    private boolean message_absenceApplykt;//是否可用

    @DatabaseField
    private boolean czmanager_icon;//尺子图标

    @DatabaseField
    private boolean czmanager_iconkt;//是否可用

    @DatabaseField
    private boolean czquery_my;//尺子查询我的尺子

    @DatabaseField
    private boolean czquery_mykt;//是否可用

    @DatabaseField
    private boolean mycz_icon;//我的尺子

    @DatabaseField
    private boolean mycz_iconkt;//是否可用

    @DatabaseField
    private boolean czrank_icon;//尺子排行

    @DatabaseField
    private boolean czrank_iconkt;//是否可用

    @DatabaseField
    private boolean czevent_icon;//尺子事件查询

    @DatabaseField
    private boolean czevent_iconkt;//是否可用

    @DatabaseField
    private boolean cztarget_icon;//尺子目标完成查询

    @DatabaseField
    private boolean cztarget_iconkt;//尺子目标是否可用

    @DatabaseField
    private boolean czevent_bao;//尺子事件报

    @DatabaseField
    private boolean czevent_baokt;//尺子事件报是否可用

    @DatabaseField
    private boolean salary_anxin;//年薪默认申请进驻

    @DatabaseField
    private boolean salary_anxinkt;//是否可用

    @DatabaseField
    private boolean wage_icon;//工薪查询权限

    @DatabaseField
    private boolean wage_iconkt;//是否可用

    @DatabaseField
    private boolean sumscore_icon;//核定分

    @DatabaseField
    private boolean sumscore_iconkt;//是否可用

    @DatabaseField
    private boolean shicao;//失草随时申请

    @DatabaseField
    private boolean shicaokt;//是否可用

    @DatabaseField
    private boolean score_rewardTask;//附加工分任务准备状态

    @DatabaseField
    private boolean score_rewardTaskkt;//是否可用


    /**
     * Boolean getters use the is prefix plus the field name, so isTicketManagerIcon reads
     * ticketManagerIcon. Setters assign the argument with no checks or side effects.
     */
    public boolean isTicketManagerIcon() {
        return ticketManagerIcon;
    }

    public void setTicketManagerIcon(boolean ticketManagerIcon) {
        this.ticketManagerIcon = ticketManagerIcon;
    }

    public boolean isTicketManagerOpen() {
        return ticketManagerOpen;
    }

    public void setTicketManagerOpen(boolean ticketManagerOpen) {
        this.ticketManagerOpen = ticketManagerOpen;
    }

    public boolean isMyTicketIcon() {
        return myTicketIcon;
    }

    public void setMyTicketIcon(boolean myTicketIcon) {
        this.myTicketIcon = myTicketIcon;
    }

    public boolean isMyTicketOpen() {
        return myTicketOpen;
    }

    public void setMyTicketOpen(boolean myTicketOpen) {
        this.myTicketOpen = myTicketOpen;
    }

    /**
     * On a new object this pair starts unequal: the Icon flag is false and the Open flag is true.
     */
    public boolean isJifenScanIcon() {
        return jifenScanIcon;
    }

    public void setJifenScanIcon(boolean jifenScanIcon) {
        this.jifenScanIcon = jifenScanIcon;
    }

    public boolean isJifenScanOpen() {
        return jifenScanOpen;
    }

    /**
     * Passing false is the only way to clear the true default on a new instance before it is
     * saved.
     */
    public void setJifenScanOpen(boolean jifenScanOpen) {
        this.jifenScanOpen = jifenScanOpen;
    }
    public boolean isOutputScanIcon() {
        return outputScanIcon;
    }
    public void setOutputScanIcon(boolean outputScanIcon) {
        this.outputScanIcon = outputScanIcon;
    }
    public boolean isOutputScanOpen() {
        return outputScanOpen;
    }
    public void setOutputScanOpen(boolean outputScanOpen) {
        this.outputScanOpen = outputScanOpen;
    }

    public boolean isCheckItemIcon() {
        return checkItemIcon;
    }

    public void setCheckItemIcon(boolean checkItemIcon) {
        this.checkItemIcon = checkItemIcon;
    }

    public boolean isCheckItemOpen() {
        return checkItemOpen;
    }

    public void setCheckItemOpen(boolean checkItemOpen) {
        this.checkItemOpen = checkItemOpen;
    }

    /**
     * Returns the boxed key, which is null on an instance whose id was never set or loaded.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Call this before the first save, since the key is not generated. Changing it on a loaded
     * object makes later writes address the row with the new key.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * The remaining accessors are one-line forms whose names keep the field's underscores, for
     * example isScore_myScore and setScore_myScorekt, rather than converting to camel case.
     */
    public boolean isBzzx() { return bzzx; }

    public void setBzzx(boolean bzzx) { this.bzzx = bzzx; }

    public boolean isScore_myScore() { return score_myScore; }

    public void setScore_myScore(boolean score_myScore) { this.score_myScore = score_myScore; }

    public boolean isScore_myScorekt() { return score_myScorekt; }

    public void setScore_myScorekt(boolean score_myScorekt) { this.score_myScorekt = score_myScorekt; }

    public boolean isScore_query() { return score_query; }

    public void setScore_query(boolean score_query) { this.score_query = score_query; }

    public boolean isScore_querykt() { return score_querykt; }

    public void setScore_querykt(boolean score_querykt) { this.score_querykt = score_querykt; }

    public boolean isScoreRank_rank() { return scoreRank_rank; }

    public void setScoreRank_rank(boolean scoreRank_rank) { this.scoreRank_rank = scoreRank_rank; }

    public boolean isScoreRank_rankkt() { return scoreRank_rankkt; }

    public void setScoreRank_rankkt(boolean scoreRank_rankkt) { this.scoreRank_rankkt = scoreRank_rankkt; }

    public boolean isDuty_integral() { return duty_integral; }

    public void setDuty_integral(boolean duty_integral) { this.duty_integral = duty_integral; }

    public boolean isDuty_integralkt() { return duty_integralkt; }

    public void setDuty_integralkt(boolean duty_integralkt) { this.duty_integralkt = duty_integralkt; }

    public boolean isReward_standard() { return reward_standard; }

    public void setReward_standard(boolean reward_standard) { this.reward_standard = reward_standard; }

    public boolean isReward_standardkt() { return reward_standardkt; }

    public void setReward_standardkt(boolean reward_standardkt) { this.reward_standardkt = reward_standardkt; }

    public boolean isReward_audit() { return reward_audit; }

    public void setReward_audit(boolean reward_audit) { this.reward_audit = reward_audit; }

    public boolean isReward_auditkt() { return reward_auditkt; }

    public void setReward_auditkt(boolean reward_auditkt) { this.reward_auditkt = reward_auditkt; }

    public boolean isRegular_manager() { return regular_manager; }

    public void setRegular_manager(boolean regular_manager) { this.regular_manager = regular_manager; }

    public boolean isRegular_managerkt() { return regular_managerkt; }

    public void setRegular_managerkt(boolean regular_managerkt) { this.regular_managerkt = regular_managerkt; }

    public boolean isAttendance_icon() { return attendance_icon; }

    public void setAttendance_icon(boolean attendance_icon) { this.attendance_icon = attendance_icon; }

    public boolean isAttendance_iconkt() { return attendance_iconkt; }

    public void setAttendance_iconkt(boolean attendance_iconkt) { this.attendance_iconkt = attendance_iconkt; }

    public boolean isGrowth_log() { return growth_log; }

    public void setGrowth_log(boolean growth_log) { this.growth_log = growth_log; }

    public boolean isGrowth_logkt() { return growth_logkt; }

    public void setGrowth_logkt(boolean growth_logkt) { this.growth_logkt = growth_logkt; }

    public boolean isOameet_status() { return oameet_status; }

    public void setOameet_status(boolean oameet_status) { this.oameet_status = oameet_status; }

    public boolean isOameet_statuskt() { return oameet_statuskt; }

    public void setOameet_statuskt(boolean oameet_statuskt) { this.oameet_statuskt = oameet_statuskt; }

    public boolean isTask_icon() { return task_icon; }

    public void setTask_icon(boolean task_icon) { this.task_icon = task_icon; }

    public boolean isTask_iconkt() { return task_iconkt; }

    public void setTask_iconkt(boolean task_iconkt) { this.task_iconkt = task_iconkt; }

    /**
     * From here the accessors leave field order: leave_apply, message_absenceApply, shicao and
     * score_rewardTask come before apply_for_approval, even though apply_for_approval is declared
     * first among the fields.
     */
    public boolean isLeave_apply() { return leave_apply; }

    public void setLeave_apply(boolean leave_apply) { this.leave_apply = leave_apply; }

    public boolean isLeave_applykt() { return leave_applykt; }

    public void setLeave_applykt(boolean leave_applykt) { this.leave_applykt = leave_applykt; }

    public boolean isMessage_absenceApply() { return message_absenceApply; }

    public void setMessage_absenceApply(boolean message_absenceApply) { this.message_absenceApply = message_absenceApply; }

    public boolean isMessage_absenceApplykt() { return message_absenceApplykt; }

    public void setMessage_absenceApplykt(boolean message_absenceApplykt) { this.message_absenceApplykt = message_absenceApplykt; }

    public boolean isShicao() { return shicao; }

    public void setShicao(boolean shicao) { this.shicao = shicao; }

    public boolean isShicaokt() { return shicaokt; }

    public void setShicaokt(boolean shicaokt) { this.shicaokt = shicaokt; }

    public boolean isScore_rewardTask() { return score_rewardTask; }

    public void setScore_rewardTask(boolean score_rewardTask) { this.score_rewardTask = score_rewardTask; }

    public boolean isScore_rewardTaskkt() { return score_rewardTaskkt; }

    public void setScore_rewardTaskkt(boolean score_rewardTaskkt) { this.score_rewardTaskkt = score_rewardTaskkt; }

    public boolean isApply_for_approval() { return apply_for_approval; }

    public void setApply_for_approval(boolean apply_for_approval) { this.apply_for_approval = apply_for_approval; }

    public boolean isApply_for_approvalkt() { return apply_for_approvalkt; }

    public void setApply_for_approvalkt(boolean apply_for_approvalkt) { this.apply_for_approvalkt = apply_for_approvalkt; }

    public boolean isCzmanager_icon() { return czmanager_icon; }

    public void setCzmanager_icon(boolean czmanager_icon) { this.czmanager_icon = czmanager_icon; }

    public boolean isCzmanager_iconkt() { return czmanager_iconkt; }

    public void setCzmanager_iconkt(boolean czmanager_iconkt) { this.czmanager_iconkt = czmanager_iconkt; }

    public boolean isCzquery_my() { return czquery_my; }

    public void setCzquery_my(boolean czquery_my) { this.czquery_my = czquery_my; }

    public boolean isCzquery_mykt() { return czquery_mykt; }

    public void setCzquery_mykt(boolean czquery_mykt) { this.czquery_mykt = czquery_mykt; }

    public boolean isMycz_icon() { return mycz_icon; }

    public void setMycz_icon(boolean mycz_icon) { this.mycz_icon = mycz_icon; }

    public boolean isMycz_iconkt() { return mycz_iconkt; }

    public void setMycz_iconkt(boolean mycz_iconkt) { this.mycz_iconkt = mycz_iconkt; }

    public boolean isCzrank_icon() { return czrank_icon; }

    public void setCzrank_icon(boolean czrank_icon) { this.czrank_icon = czrank_icon; }

    public boolean isCzrank_iconkt() { return czrank_iconkt; }

    public void setCzrank_iconkt(boolean czrank_iconkt) { this.czrank_iconkt = czrank_iconkt; }

    public boolean isCzevent_icon() { return czevent_icon; }

    public void setCzevent_icon(boolean czevent_icon) { this.czevent_icon = czevent_icon; }

    public boolean isCzevent_iconkt() { return czevent_iconkt; }

    public void setCzevent_iconkt(boolean czevent_iconkt) { this.czevent_iconkt = czevent_iconkt; }

    public boolean isCztarget_icon() { return cztarget_icon; }

    public void setCztarget_icon(boolean cztarget_icon) { this.cztarget_icon = cztarget_icon; }

    public boolean isCztarget_iconkt() { return cztarget_iconkt; }

    public void setCztarget_iconkt(boolean cztarget_iconkt) { this.cztarget_iconkt = cztarget_iconkt; }

    public boolean isCzevent_bao() { return czevent_bao; }

    public void setCzevent_bao(boolean czevent_bao) { this.czevent_bao = czevent_bao; }

    public boolean isCzevent_baokt() { return czevent_baokt; }

    public void setCzevent_baokt(boolean czevent_baokt) { this.czevent_baokt = czevent_baokt; }

    public boolean isSalary_anxin() { return salary_anxin; }

    public void setSalary_anxin(boolean salary_anxin) { this.salary_anxin = salary_anxin; }

    public boolean isSalary_anxinkt() { return salary_anxinkt; }

    public void setSalary_anxinkt(boolean salary_anxinkt) { this.salary_anxinkt = salary_anxinkt; }

    public boolean isWage_icon() { return wage_icon; }

    public void setWage_icon(boolean wage_icon) { this.wage_icon = wage_icon; }

    public boolean isWage_iconkt() { return wage_iconkt; }

    public void setWage_iconkt(boolean wage_iconkt) { this.wage_iconkt = wage_iconkt; }

    public boolean isSumscore_icon() { return sumscore_icon; }

    public void setSumscore_icon(boolean sumscore_icon) { this.sumscore_icon = sumscore_icon; }

    public boolean isSumscore_iconkt() { return sumscore_iconkt; }

    public void setSumscore_iconkt(boolean sumscore_iconkt) { this.sumscore_iconkt = sumscore_iconkt; }

    /**
     * The ty_customer pair is declared among the fields next to reward_audit, but its accessors
     * are placed last, so look accessors up by name.
     */
    public boolean isTy_customer() { return ty_customer; }

    public void setTy_customer(boolean ty_customer) { this.ty_customer = ty_customer; }

    public boolean isTy_customerkt() { return ty_customerkt; }

    public void setTy_customerkt(boolean ty_customerkt) { this.ty_customerkt = ty_customerkt; }

    /**
     * The enum is nested with package-private access, so only code in this package can refer to
     * it. No field above has this type, so a role is never stored in the permission row.
     */
    enum Role {

        //员工（后台未授权，未打开）
        Employer,

        //主管（后台不检测，只要打开）
        Manager,

        //执行人（后台检测）
        Executor,

        //boss（总裁、院长、党委）（后台检测，也算授权价模块）
        Boss

    }

}
