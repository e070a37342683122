/*
 * Holds a set of independent boolean flags, each reached through an is/set pair named after the
 * field with its first letter capitalized and underscores kept, such as isCzmanager_sb for
 * czmanager_sb. Every flag starts false, and no method reads or changes any flag other than its
 * own, so a flag becomes true only through its own setter. Nothing enforces relations between
 * flags; for example, an audit flag being true does not imply the matching add flag.
 */
package com.mivara.app.yiqi.entity;

public class AppPermissionMk {



    /**
     * The explicit false matches Java's default for boolean fields, so removing it would not
     * change behaviour; a fresh instance has every flag off.
     */
    private boolean zrjfgl_add=false;
    private boolean jk_event_add=false;
    private boolean jk_type_add=false;
    private boolean jk_bzevent_add=false;
    private boolean reward_apply=false;
    private boolean reward_issue=false;
    private boolean oameet_add=false;
    private boolean task_icon_xs=false;
    private boolean task_icon_zd=false;
    private boolean task_icon_lr=false;
    private boolean task_icon_js=false;
    private boolean leave_apply_add=false;
    private boolean leave_applyAudit=false;
    /**
     * The mixed case carries into the accessor names: isMessage_absenceApplyAdd and
     * setMessage_absenceApplyAdd.
     */
    private boolean message_absenceApplyAdd=false;

    //是否拥有适草权限
    private boolean shicao_topic=false;
    //是否拥有评分权限
    private boolean score_rewardTask_add=false;
    //是否有问政权限
    private boolean czevent_point=false;
    /**
     * czplace_add and cztype_add have no comment of their own and are separate from czevent_point;
     * each has its own accessor pair.
     */
    private boolean czplace_add=false;
    private boolean cztype_add=false;
    //新上报审核
    private boolean new_czevent_add=false;
    //是否有新上报上派权限箱
    private boolean czevent_add=false;

    /**
     * The accessors for new_czevent_chu and new_czevent_fu sit ahead of their field declarations
     * further down; Java allows methods to use fields declared later, so moving either has no
     * effect.
     */
    public boolean isNew_czevent_chu() {
        return new_czevent_chu;
    }

    public void setNew_czevent_chu(boolean new_czevent_chu) {
        this.new_czevent_chu = new_czevent_chu;
    }

    public boolean isNew_czevent_fu() {
        return new_czevent_fu;
    }

    public void setNew_czevent_fu(boolean new_czevent_fu) {
        this.new_czevent_fu = new_czevent_fu;
    }

    /**
     * Declared after the accessors above that read them; like the other flags they start false.
     */
    private boolean new_czevent_chu=false;
    private boolean new_czevent_fu=false;
    //是否有上报批示的权限
    private boolean czmanager_sb = false;

    //是否有下达的权限
    private boolean czmanager_xd = false;

    //创建自定义审批流程
    private boolean create_permissions =false;
    /**
     * audit_permissions is a separate field from create_permissions; setting one leaves the other
     * as it was.
     */
    private boolean audit_permissions=false;
    //是否有保干的添加权限
    private boolean baogan_add=false;
    //是否有无效审批的权限
    private boolean wuxiao_add = false;
    //是否有问政设置的权限
    private boolean czevent_bao_sz = false;

    //是否有工资添加录入权限
    private boolean salary_add = false;
    //是否有工资主管确认审批权限
    private boolean salary_manager = false;
    //是否有工资复核确认审批权限
    private boolean salary_check = false;

    //是否有特院客户添加分配权限
    private boolean ty_customer_distribution=false;
    //是否有特院分配权限
    private boolean ty_distribution = false;
    //是否有特院对接权限
    private boolean ty_docking = false;




    /**
     * Accessor pairs all follow one shape: the getter returns the field and the setter stores its
     * argument with no checks or side effects; renaming a field means renaming both methods to
     * keep the pattern.
     */
    public boolean isCzmanager_sb() {
        return czmanager_sb;
    }

    public void setCzmanager_sb(boolean czmanager_sb) {
        this.czmanager_sb = czmanager_sb;
    }

    public boolean isCzmanager_xd() {
        return czmanager_xd;
    }

    public void setCzmanager_xd(boolean czmanager_xd) {
        this.czmanager_xd = czmanager_xd;
    }

    public boolean isZrjfgl_add() {
        return zrjfgl_add;
    }

    public void setZrjfgl_add(boolean zrjfgl_add) {
        this.zrjfgl_add = zrjfgl_add;
    }

    public boolean isJk_event_add() {
        return jk_event_add;
    }

    public void setJk_event_add(boolean jk_event_add) {
        this.jk_event_add = jk_event_add;
    }

    public boolean isJk_type_add() {
        return jk_type_add;
    }

    public void setJk_type_add(boolean jk_type_add) {
        this.jk_type_add = jk_type_add;
    }

    public boolean isJk_bzevent_add() {
        return jk_bzevent_add;
    }

    public void setJk_bzevent_add(boolean jk_bzevent_add) {
        this.jk_bzevent_add = jk_bzevent_add;
    }

    public boolean isReward_apply() {
        return reward_apply;
    }

    public void setReward_apply(boolean reward_apply) {
        this.reward_apply = reward_apply;
    }

    public boolean isReward_issue() {
        return reward_issue;
    }

    public void setReward_issue(boolean reward_issue) {
        this.reward_issue = reward_issue;
    }

    public boolean isOameet_add() {
        return oameet_add;
    }

    public void setOameet_add(boolean oameet_add) {
        this.oameet_add = oameet_add;
    }

    public boolean isTask_icon_xs() {
        return task_icon_xs;
    }

    public void setTask_icon_xs(boolean task_icon_xs) {
        this.task_icon_xs = task_icon_xs;
    }

    public boolean isTask_icon_zd() {
        return task_icon_zd;
    }

    public void setTask_icon_zd(boolean task_icon_zd) {
        this.task_icon_zd = task_icon_zd;
    }

    public boolean isTask_icon_lr() {
        return task_icon_lr;
    }

    public void setTask_icon_lr(boolean task_icon_lr) {
        this.task_icon_lr = task_icon_lr;
    }

    public boolean isTask_icon_js() {
        return task_icon_js;
    }

    public void setTask_icon_js(boolean task_icon_js) {
        this.task_icon_js = task_icon_js;
    }

    /**
     * leave_apply_add and leave_applyAudit differ only in their suffix, so isLeave_apply_add and
     * isLeave_applyAudit are easy to mix up.
     */
    public boolean isLeave_apply_add() {
        return leave_apply_add;
    }

    public void setLeave_apply_add(boolean leave_apply_add) {
        this.leave_apply_add = leave_apply_add;
    }

    public boolean isLeave_applyAudit() {
        return leave_applyAudit;
    }

    public void setLeave_applyAudit(boolean leave_applyAudit) {
        this.leave_applyAudit = leave_applyAudit;
    }

    public boolean isMessage_absenceApplyAdd() {
        return message_absenceApplyAdd;
    }

    public void setMessage_absenceApplyAdd(boolean message_absenceApplyAdd) {
        this.message_absenceApplyAdd = message_absenceApplyAdd;
    }

    public boolean isShicao_topic() {
        return shicao_topic;
    }

    public void setShicao_topic(boolean shicao_topic) {
        this.shicao_topic = shicao_topic;
    }

    public boolean isScore_rewardTask_add() {
        return score_rewardTask_add;
    }

    public void setScore_rewardTask_add(boolean score_rewardTask_add) {
        this.score_rewardTask_add = score_rewardTask_add;
    }

    public boolean isCzevent_point() {
        return czevent_point;
    }

    public void setCzevent_point(boolean czevent_point) {
        this.czevent_point = czevent_point;
    }

    public boolean isCzplace_add() {
        return czplace_add;
    }

    public void setCzplace_add(boolean czplace_add) {
        this.czplace_add = czplace_add;
    }

    public boolean isCztype_add() {
        return cztype_add;
    }

    public void setCztype_add(boolean cztype_add) {
        this.cztype_add = cztype_add;
    }

    /**
     * isNew_czevent_add and isCzevent_add read two distinct fields; setting new_czevent_add does
     * not change czevent_add or the chu and fu flags.
     */
    public boolean isNew_czevent_add() {
        return new_czevent_add;
    }

    public void setNew_czevent_add(boolean new_czevent_add) {
        this.new_czevent_add = new_czevent_add;
    }

    public boolean isCzevent_add() {
        return czevent_add;
    }

    public void setCzevent_add(boolean czevent_add) {
        this.czevent_add = czevent_add;
    }

    public boolean isCreate_permissions() {
        return create_permissions;
    }

    public void setCreate_permissions(boolean create_permissions) {
        this.create_permissions = create_permissions;
    }

    public boolean isAudit_permissions() {
        return audit_permissions;
    }

    public void setAudit_permissions(boolean audit_permissions) {
        this.audit_permissions = audit_permissions;
    }

    public boolean isBaogan_add() {
        return baogan_add;
    }

    public void setBaogan_add(boolean baogan_add) {
        this.baogan_add = baogan_add;
    }

    public boolean isWuxiao_add() {
        return wuxiao_add;
    }

    public void setWuxiao_add(boolean wuxiao_add) {
        this.wuxiao_add = wuxiao_add;
    }

    public boolean isCzevent_bao_sz() {
        return czevent_bao_sz;
    }

    public void setCzevent_bao_sz(boolean czevent_bao_sz) {
        this.czevent_bao_sz = czevent_bao_sz;
    }

    /**
     * The three salary flags are independent: salary_check can be true while salary_add is false,
     * since no setter consults another flag.
     */
    public boolean isSalary_add() {
        return salary_add;
    }

    public void setSalary_add(boolean salary_add) {
        this.salary_add = salary_add;
    }

    public boolean isSalary_manager() {
        return salary_manager;
    }

    public void setSalary_manager(boolean salary_manager) {
        this.salary_manager = salary_manager;
    }

    public boolean isSalary_check() {
        return salary_check;
    }

    public void setSalary_check(boolean salary_check) {
        this.salary_check = salary_check;
    }

    /**
     * The three ty flags work the same way: setting ty_customer_distribution does not set
     * ty_distribution or ty_docking.
     */
    public boolean isTy_customer_distribution() {
        return ty_customer_distribution;
    }

    public void setTy_customer_distribution(boolean ty_customer_distribution) {
        this.ty_customer_distribution = ty_customer_distribution;
    }

    public boolean isTy_distribution() {
        return ty_distribution;
    }

    public void setTy_distribution(boolean ty_distribution) {
        this.ty_distribution = ty_distribution;
    }

    public boolean isTy_docking() {
        return ty_docking;
    }

    public void setTy_docking(boolean ty_docking) {
        this.ty_docking = ty_docking;
    }
}
