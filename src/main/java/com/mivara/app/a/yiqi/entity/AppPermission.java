/*
 * Holds one set of on/off switches for app features, grouped by area (score, reward, leave, task,
 * messages, rankings and charts). ORMLite's annotations map it to a table row. getPermission is
 * the factory: it starts from a new object with every switch false, sets switches for one of four
 * roles, and records a role code string. The rest of the class is plain accessors over the same
 * fields.
 */
package com.mivara.app.a.yiqi.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 首页身份类型
 * 
 */
@DatabaseTable
public class AppPermission implements Serializable {

    /**
     * The single annotation applies to every name in this declaration, so all sixteen flags are
     * columns; each starts false, and getPermission sets none of them.
     */
    @DatabaseField
    private boolean oameet_status = false,// 考勤新增
            attendance_punch = false, // 考勤
            announcement = false, // 待办事项
            growth_log = false,// 工作日志
            management_orientation = false, // 管理指向
            Apply_for_approval = false, // 我的审批
            daily_check = false, // 每日检查
            process_standard = false, // 流程标准
            happy_Fund = false, // 幸福基金
            my_performance = false, // 我的绩效
            rank_promotion = false,// 级别晋升
            job_responsibilities = false, // 岗位职责
            assessment_indicators = false,// 考核指标
            order_delivery = false, // 订单交付
            production_of_pieces = false, // 生产做件
            annual_bonus = false;// 年终奖金

    /**
     * The primary key column; as an Integer it stays null until setId is called, and getPermission
     * does not assign it.
     */
    @DatabaseField(id = true)
    private Integer id;

    // 积分相关
    /**
     * 我的积分
     */
    @DatabaseField
    private boolean score_myScore;// 积分相关的权限
    /**
     * 积分明细
     */
    @DatabaseField
    private boolean score_scoreDetail;// 积分明细

    // 奖励
    /**
     * 我要申请
     */
    @DatabaseField
    private boolean reward_applyAdd;
    /**
     * getPermission sets neither reward delete flag, so both stay false for every role it builds.
     */
    @DatabaseField
    private boolean reward_applyDelete;
    @DatabaseField
    private boolean reward_issueAdd;
    @DatabaseField
    private boolean reward_issueDelete;
    @DatabaseField
    private boolean reward_audit;// 积分审核

    // 请假
    /**
     * 我的请假
     */
    @DatabaseField
    private boolean leave_applyAdd;// 我的请假
    @DatabaseField
    private boolean leave_applyAudit;// 请假审核
    /**
     * getPermission does not set this flag either, so it is false for every role.
     */
    @DatabaseField
    private boolean leave_applyDelete;

    // 任务
    @DatabaseField
    private boolean task_issue;// 任务的发布
    @DatabaseField
    private boolean task_delete;
    @DatabaseField
    private boolean task_adjust;
    @DatabaseField
    private boolean task_evaluation;// 任务的评价
    @DatabaseField
    private boolean task_report;// 任务的报备

    // 任务激励
    /**
     * 任务激励
     */
    @DatabaseField
    private boolean score_rewardTask;// 任务激励

    // 消息中心
    /**
     * 请假
     */
    @DatabaseField
    private boolean message_absenceApply;
    @DatabaseField
    private boolean message_scoreReward;//奖励申请
    @DatabaseField
    private boolean message_scoreAudit;//加分审核
    @DatabaseField
    private boolean message_taskRemind; // 任务提醒
    @DatabaseField
    private boolean message_absenceApplyAdd;

    // 排行榜
    /**
     * 部门
     */
    @DatabaseField
    private boolean scoreRank_departmentRank;
    /**
     * 公司
     */
    @DatabaseField
    private boolean scoreRank_companyRank;

    // 积分图表
    /**
     * 部门图表
     */
    @DatabaseField
    private boolean scoreChart_departmentChart;
    /**
     * 公司图表
     */
    @DatabaseField
    private boolean scoreChart_companyChart;

    /**
     * ORMLite creates row objects through a no-argument constructor before filling in the columns,
     * so this constructor is needed.
     */
    public AppPermission() {
        super();
    }

    /**
     * The enum is package-private, so code outside this package cannot name a role, though it can
     * still pass null to getPermission.
     */
    enum Role {
        Employer, // 员工
        Manager, // 管理者
        Executor,//执行者
        Boss,//老板
    }

    /**
     * This field has no DatabaseField annotation, so ORMLite does not store it; an object read
     * back from the table has a null type even though getPermission set one.
     */
    private String type;

    /**
     * Builds a new object on every call, so callers can change the result without affecting
     * others. Each branch assigns the same set of switches, false ones included. A null role
     * matches no branch and returns every switch false, with a null type and a null id.
     */
    public static AppPermission getPermission(Role role) {

        // The constructor leaves every boolean false, so any switch that a branch does not name
        // stays off.
        AppPermission vo = new AppPermission();
        if (role == Role.Employer) {
            // 积分是否能使用
            vo.setScore_myScore(true);
            vo.setScore_scoreDetail(true);

            // 奖励页面
            vo.setReward_applyAdd(true);
            vo.setReward_issueAdd(false);
            vo.setReward_audit(false);

            // 请假页面
            vo.setLeave_applyAdd(true);
            vo.setLeave_applyAudit(false);

            // 任务页面
            vo.setTask_issue(false);
            vo.setTask_delete(false);
            vo.setTask_adjust(false);
            vo.setTask_evaluation(false); // 任务评价
            vo.setTask_report(true);// 任务报备

            // 任务激励
            vo.setScore_rewardTask(false);

            // 消息中心
            vo.setMessage_taskRemind(true);// 任务提醒
            vo.setMessage_scoreReward(true);//奖励申请
            vo.setMessage_scoreAudit(true);//加分审核
            vo.setMessage_absenceApply(false);//请假审核
            vo.setMessage_absenceApplyAdd(false);

            // 部门排行
            vo.setScoreRank_departmentRank(true);
            // 公司排行
            vo.setScoreRank_companyRank(false);

            // 部门图表
            vo.setScoreChart_departmentChart(true);
            // 公司图表
            vo.setScoreChart_companyChart(true);

            // Employer gets code "4". It has its own score and score detail, reward and leave
            // applications, and task reports. It receives task, reward and audit messages and sees
            // the department ranking and both charts. It has no company ranking, no reward or
            // leave auditing, and cannot issue, delete, adjust or evaluate tasks.
            vo.setType("4");

        } else if (role == Role.Manager) {

            // 积分是否能使用
            vo.setScore_myScore(true);
            vo.setScore_scoreDetail(true);

            // 奖励页面
            vo.setReward_applyAdd(true); // 我要申请
            vo.setReward_issueAdd(true);// 我要发布
            vo.setReward_audit(true); // 审核

            // 请假页面
            vo.setLeave_applyAdd(true);
            vo.setLeave_applyAudit(true);

            // 任务页面
            vo.setTask_issue(true);
            vo.setTask_delete(true);
            vo.setTask_adjust(true);
            vo.setTask_evaluation(true); // 任务评价
            vo.setTask_report(true);// 任务报备

            // 任务激励
            vo.setScore_rewardTask(true);

            // 消息中心
            vo.setMessage_taskRemind(true);// 任务提醒
            vo.setMessage_scoreReward(true);//奖励申请
            vo.setMessage_scoreAudit(true);//加分审核
            vo.setMessage_absenceApply(true);//请假审核
            vo.setMessage_absenceApplyAdd(true);

            // 部门排行
            vo.setScoreRank_departmentRank(true);
            // 公司排行
            vo.setScoreRank_companyRank(true);

            // 部门图表
            vo.setScoreChart_departmentChart(true);
            // 公司图表
            vo.setScoreChart_companyChart(true);

            // Manager gets code "3" and is the only role with every switch this method touches
            // turned on, including message_absenceApplyAdd, which no other role has.
            vo.setType("3");

        } else if(role==Role.Executor){
//执行者
            // 积分是否能使用
            vo.setScore_myScore(false);
            // Executor and Boss both have their own score and score detail turned off.
            vo.setScore_scoreDetail(false);

            // 奖励页面
            vo.setReward_applyAdd(false); // 我要申请
            vo.setReward_issueAdd(true);// 我要发布
            vo.setReward_audit(true); // 审核

            // 请假页面
            vo.setLeave_applyAdd(false);
            vo.setLeave_applyAudit(true);

            // 任务页面
            vo.setTask_issue(false);
            vo.setTask_delete(false);
            vo.setTask_adjust(false);
            vo.setTask_evaluation(false); // 任务评价
            vo.setTask_report(false);// 任务报备

            // 任务激励
            vo.setScore_rewardTask(true);

            // 消息中心
            vo.setMessage_taskRemind(false);// 任务提醒
            vo.setMessage_scoreReward(false);//奖励申请
            vo.setMessage_scoreAudit(false);//加分审核
            vo.setMessage_absenceApply(true);//请假审核
            vo.setMessage_absenceApplyAdd(false);

            // 部门排行
            vo.setScoreRank_departmentRank(false);
            // 公司排行
            vo.setScoreRank_companyRank(true);

            // 部门图表
            vo.setScoreChart_departmentChart(false);
            // 公司图表
            vo.setScoreChart_companyChart(true);

            // Executor gets code "2". It issues and audits rewards, audits leave, runs task
            // incentives, and gets leave messages, the company ranking and the company chart. It
            // has no task actions, no task reminders and no department ranking or chart.
            vo.setType("2");

        } else if(role== Role.Boss){
//老板
            // 积分是否能使用
            vo.setScore_myScore(false);
            vo.setScore_scoreDetail(false);

            // 奖励页面
            vo.setReward_applyAdd(false); // 我要申请
            vo.setReward_issueAdd(true);// 我要发布
            vo.setReward_audit(true); // 审核

            // 请假页面
            vo.setLeave_applyAdd(false);
            vo.setLeave_applyAudit(true);

            // 任务页面
            vo.setTask_issue(true);
            vo.setTask_delete(true);
            vo.setTask_adjust(true);
            vo.setTask_evaluation(true); // 任务评价
            vo.setTask_report(false);// 任务报备

            // 任务激励
            vo.setScore_rewardTask(true);

            // 消息中心
            vo.setMessage_taskRemind(true);// 任务提醒
            vo.setMessage_scoreReward(false);//奖励申请
            vo.setMessage_scoreAudit(false);//加分审核
            vo.setMessage_absenceApply(true);//请假审核
            vo.setMessage_absenceApplyAdd(false);

            // 部门排行
            vo.setScoreRank_departmentRank(false);
            // 公司排行
            vo.setScoreRank_companyRank(true);

            // 部门图表
            vo.setScoreChart_departmentChart(false);
            // 公司图表
            vo.setScoreChart_companyChart(true);

            // Boss gets code "1" and matches Executor, except that it can also issue, delete,
            // adjust and evaluate tasks and receives task reminders.
            vo.setType("1");
        }
        return vo;
    }

    /**
     * The accessors below only read or write their own field, with no checks or side effects; the
     * boolean getters use the is prefix.
     */
    public boolean isMessage_scoreReward() {
        return message_scoreReward;
    }

    public void setMessage_scoreReward(boolean message_scoreReward) {
        this.message_scoreReward = message_scoreReward;
    }

    public boolean isMessage_scoreAudit() {
        return message_scoreAudit;
    }

    public void setMessage_scoreAudit(boolean message_scoreAudit) {
        this.message_scoreAudit = message_scoreAudit;
    }

    public boolean isMessage_absenceApply() {
        return message_absenceApply;
    }

    public void setMessage_absenceApply(boolean message_absenceApply) {
        this.message_absenceApply = message_absenceApply;
    }

    public boolean isMessage_taskRemind() {
        return message_taskRemind;
    }

    public void setMessage_taskRemind(boolean message_taskRemind) {
        this.message_taskRemind = message_taskRemind;
    }

    public boolean isScore_rewardTask() {
        return score_rewardTask;
    }

    public void setScore_rewardTask(boolean score_rewardTask) {
        this.score_rewardTask = score_rewardTask;
    }

    public boolean isTask_issue() {
        return task_issue;
    }

    public void setTask_issue(boolean task_issue) {
        this.task_issue = task_issue;
    }

    public boolean isTask_delete() {
        return task_delete;
    }

    public void setTask_delete(boolean task_delete) {
        this.task_delete = task_delete;
    }

    public boolean isTask_adjust() {
        return task_adjust;
    }

    public void setTask_adjust(boolean task_adjust) {
        this.task_adjust = task_adjust;
    }

    public boolean isTask_evaluation() {
        return task_evaluation;
    }

    public void setTask_evaluation(boolean task_evaluation) {
        this.task_evaluation = task_evaluation;
    }

    public boolean isTask_report() {
        return task_report;
    }

    public void setTask_report(boolean task_report) {
        this.task_report = task_report;
    }

    public boolean isLeave_applyAdd() {
        return leave_applyAdd;
    }

    public void setLeave_applyAdd(boolean leave_applyAdd) {
        this.leave_applyAdd = leave_applyAdd;
    }

    public boolean isLeave_applyAudit() {
        return leave_applyAudit;
    }

    public void setLeave_applyAudit(boolean leave_applyAudit) {
        this.leave_applyAudit = leave_applyAudit;
    }

    public boolean isLeave_applyDelete() {
        return leave_applyDelete;
    }

    public void setLeave_applyDelete(boolean leave_applyDelete) {
        this.leave_applyDelete = leave_applyDelete;
    }

    public boolean isScore_scoreDetail() {
        return score_scoreDetail;
    }

    public void setScore_scoreDetail(boolean score_scoreDetail) {
        this.score_scoreDetail = score_scoreDetail;
    }

    public boolean isScore_myScore() {
        return score_myScore;
    }

    public void setScore_myScore(boolean score_myScore) {
        this.score_myScore = score_myScore;
    }

    public boolean isReward_applyAdd() {
        return reward_applyAdd;
    }

    public void setReward_applyAdd(boolean reward_applyAdd) {
        this.reward_applyAdd = reward_applyAdd;
    }

    public boolean isReward_applyDelete() {
        return reward_applyDelete;
    }

    public void setReward_applyDelete(boolean reward_applyDelete) {
        this.reward_applyDelete = reward_applyDelete;
    }

    public boolean isReward_issueAdd() {
        return reward_issueAdd;
    }

    public void setReward_issueAdd(boolean reward_issueAdd) {
        this.reward_issueAdd = reward_issueAdd;
    }

    public boolean isReward_issueDelete() {
        return reward_issueDelete;
    }

    public void setReward_issueDelete(boolean reward_issueDelete) {
        this.reward_issueDelete = reward_issueDelete;
    }

    public boolean isReward_audit() {
        return reward_audit;
    }

    public void setReward_audit(boolean reward_audit) {
        this.reward_audit = reward_audit;
    }

    public boolean isScoreRank_departmentRank() {
        return scoreRank_departmentRank;
    }

    public void setScoreRank_departmentRank(boolean scoreRank_departmentRank) {
        this.scoreRank_departmentRank = scoreRank_departmentRank;
    }

    public boolean isScoreRank_companyRank() {
        return scoreRank_companyRank;
    }

    public void setScoreRank_companyRank(boolean scoreRank_companyRank) {
        this.scoreRank_companyRank = scoreRank_companyRank;
    }

    public boolean isScoreChart_departmentChart() {
        return scoreChart_departmentChart;
    }

    public void setScoreChart_departmentChart(boolean scoreChart_departmentChart) {
        this.scoreChart_departmentChart = scoreChart_departmentChart;
    }

    public boolean isScoreChart_companyChart() {
        return scoreChart_companyChart;
    }

    public void setScoreChart_companyChart(boolean scoreChart_companyChart) {
        this.scoreChart_companyChart = scoreChart_companyChart;
    }

    /**
     * The id chooses which table row this object maps to, since it is the ORMLite key column.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }


    public boolean isMessage_absenceApplyAdd() {
        return message_absenceApplyAdd;
    }

    public void setMessage_absenceApplyAdd(boolean message_absenceApplyAdd) {
        this.message_absenceApplyAdd = message_absenceApplyAdd;
    }

    /**
     * The role code set by getPermission: "1" Boss, "2" Executor, "3" Manager, "4" Employer. It is
     * null for objects not built by getPermission for a known role.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


}
