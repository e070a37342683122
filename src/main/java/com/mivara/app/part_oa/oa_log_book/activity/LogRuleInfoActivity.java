/*
 * Screen that shows the log rules of one group for one employee. initData reads the group id, log
 * id and employee details from the launching Intent, then shows the avatar and name. It asks the
 * presenter for the rule info and shows a loading indicator, and each of the three
 * ILogRuleInfoView callbacks here dismisses that indicator. getLogRuleInfo turns the returned
 * LogGroupVo into texts, a template grid and a rule list, then reveals the scroll view. The
 * rl_time and rl_rule rows expand and collapse their sections on click.
 */
package com.mivara.app.part_oa.oa_log_book.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_salary.widget.ShowAllGridView;
import com.mivara.app.part_oa.oa_log_book.adapter.LogRuleAdapter;
import com.mivara.app.part_oa.oa_log_book.adapter.RuleLogModleGvAdapter;
import com.mivara.app.part_oa.oa_log_book.entity.LogGroupRuleVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogGroupVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogModleVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogWeekVo;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogRuleInfoView;
import com.mivara.app.part_oa.oa_log_book.network.persent.LogRuleInfoPresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 日志规则详情
 */
public class LogRuleInfoActivity extends MBaseActivity<ILogRuleInfoView,LogRuleInfoPresent> implements ILogRuleInfoView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.non_img)
    CustomCircleImageView nonImg;
    @BindView(R.id.non_avator)
    TextView nonAvator;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Shows the group name, although it is bound to R.id.tv_dept.
     */
    @BindView(R.id.tv_dept)
    TextView tvGroup;
    @BindView(R.id.gv_modle)
    ShowAllGridView gvModle;
    @BindView(R.id.tv_commit_times)
    TextView tvCommitTimes;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_finis_time)
    TextView tvFinisTime;
    @BindView(R.id.iv_warning_open)
    View ivWarningOpen;
    @BindView(R.id.tv_warning_time)
    TextView tvWarningTime;
    @BindView(R.id.tv_reapply_time)
    TextView tvReapplyTime;
    @BindView(R.id.rcl_rule)
    RecyclerView rclRule;
    @BindView(R.id.rl_week_detail)
    View rlWeekDetail;
    @BindView(R.id.tv_week_detail)
    TextView tvWeekDetail;
    /**
     * Container of the rule section. Its id R.id.rl_rule is also handled as a click in
     * onViewClicked.
     */
    @BindView(R.id.rl_rule)
    RelativeLayout rlAward;
    @BindView(R.id.iv_time)
    View ivTime;
    @BindView(R.id.iv_rule)
    View ivRule;
    @BindView(R.id.tv_rest_info)
    TextView tvRestInfo;
    @BindView(R.id.nsv)
    NestedScrollView nsv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log_rule_info;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_rzgz);
        isFullScreen(rlTitle);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Extras are read as strings. A missing extra gives null, which goes into the request map
        // unchanged.
        Intent intent = getIntent();
        String groupId = intent.getStringExtra("groupId");
        String logId = intent.getStringExtra("logId");
        String sex = intent.getStringExtra("empSex");
        String img = intent.getStringExtra("empImagePath");
        String name = intent.getStringExtra("empName");
        ImageUtil.setCircleImg(this, name, img, nonAvator, sex, nonImg);
        tvName.setText(name);
        HashMap<String, String> params = new HashMap<>();
        // The request key is lowercase logid while groupId keeps camel case. The presenter
        // receives the map exactly as built here.
        params.put("logid", logId);
        params.put("groupId", groupId);
        persenter.requestLogRuleInfo(params);
        // Loading is shown after the request is issued, and the callbacks below dismiss it.
        showLoading();
    }

    @Override
    protected LogRuleInfoPresent oncreatPersenter() {
        return new LogRuleInfoPresent();
    }

    @Override
    public void getLogRuleInfo(LogGroupVo ruleInfoVo) {
        dismissLoading();
        //每周提交
        StringBuilder sb = new StringBuilder();
        // Builds text such as 每周一、三. Week statuses 1,0,1,0,0,0,0 give 每周一、三、 in the loop, and the
        // trailing 、 is then removed.
        sb.append("每周");
        ArrayList<LogWeekVo> listWeek = ruleInfoVo.getWeeklist();
        for (int i = 0; i < listWeek.size(); i++) {
            // The position in weeklist picks the day character, index 0 giving 一 through index 6
            // giving 日. Only status "1" adds a day.
            if ("1".equals(listWeek.get(i).getStatus())) {
                switch (i) {
                    case 0:
                        sb.append("一");
                        break;
                    case 1:
                        sb.append("二");
                        break;
                    case 2:
                        sb.append("三");
                        break;
                    case 3:
                        sb.append("四");
                        break;
                    case 4:
                        sb.append("五");
                        break;
                    case 5:
                        sb.append("六");
                        break;
                    case 6:
                        sb.append("日");
                        break;
                }
                sb.append("、");
            }
        }
        // 去掉末尾多余的分隔符
        if (sb.length() > 2) {
            sb.deleteCharAt(sb.length() - 1);
            tvWeekDetail.setText(sb);
        }
        //提交模板
        ArrayList<LogModleVo> listModle = ruleInfoVo.getTemplist();
        ArrayList<String> modleName = new ArrayList<>();
        // Only the template names reach the grid adapter, in templist order.
        for (LogModleVo vo : listModle) {
            modleName.add(vo.getTempName());
        }
        RuleLogModleGvAdapter adapterModle = new RuleLogModleGvAdapter(this, modleName);
        gvModle.setAdapter(adapterModle);
        //组别
        tvGroup.setText(ruleInfoVo.getGroupName());
        int num = ruleInfoVo.getMintime();
        // For a mintime of 4 this reads 每月最少提交4次.
        tvCommitTimes.setText("每月最少提交".concat(String.valueOf(num)).concat("次"));
        tvStartTime.setText("提交开始时间为指定日".concat(ruleInfoVo.getBeginTime()));
        // An endTime_status of "0" gives 指定日, and any other value, including null, gives 次日. The
        // catch-up text below tests the negation, so it maps the same way and reads, for example,
        // 次日 + endTime + "-" + beginTime, followed by the halving note on a new line.
        tvFinisTime.setText("提交截止时间为".concat("0".equals(ruleInfoVo.getEndTime_status()) ? "指定日" : "次日").concat(ruleInfoVo.getEndTime()));
        // A remind value of "0" shows the off drawable. Any other value shows the open one.
        ivWarningOpen.setBackgroundResource("0".equals(ruleInfoVo.getRemind()) ? R.drawable.off_kq_rule : R.drawable.open_kq_rule);
        tvWarningTime.setText("提醒员工提交，提醒时间".concat("0".equals(ruleInfoVo.getRemindTime_status()) ? "指定日" : "次日").concat(ruleInfoVo.getRemindTime()));
        //补交时间
        tvReapplyTime.setText("日志未提交，补交时间为".concat(!"0".equals(ruleInfoVo.getEndTime_status()) ? "次日" : "指定日").concat(ruleInfoVo.getEndTime())
                .concat("-").concat(ruleInfoVo.getBeginTime())
                .concat("\r\n补交日志计算日志提交次数，日志积分奖励、产值奖励自动减半"));
        LogGroupRuleVo vo = ruleInfoVo.getRule();
        ArrayList<String> name = new ArrayList<>();
        // The labels are added in a fixed order and handed to LogRuleAdapter together with the
        // rule object.
        name.add("星级分值");
        name.add("未提交扣分");
        name.add("最少提交次数扣分");
        name.add("日志产值奖励");
        LogRuleAdapter adapter = new LogRuleAdapter(vo, name);
        rclRule.setLayoutManager(new LinearLayoutManager(this));
        rclRule.setAdapter(adapter);
        // The list sits inside the NestedScrollView, so its own nested scrolling is turned off and
        // the outer view scrolls the whole page.
        rclRule.setNestedScrollingEnabled(false);
        // The content becomes visible only after every view above has been filled.
        nsv.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.rl_time, R.id.rl_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.rl_time:
                // The arrow's selection and the section's visibility are flipped separately, so
                // they stay in step only if the layout starts them consistent.
                ivTime.setSelected(!ivTime.isSelected());
                rlWeekDetail.setVisibility(rlWeekDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.rl_rule:
                ivRule.setSelected(!ivRule.isSelected());
                rclRule.setVisibility(rclRule.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

                break;
        }
    }

    @Override
    public void getNetResultCode(int code, String reslt) {
        // Result codes from the presenter go to the base class's getNetErrorCode after loading is
        // dismissed.
        dismissLoading();
        getNetErrorCode(code, reslt);
    }

    @Override
    public void getNetError(String string) {
        dismissLoading();
        showWarning(string, 1);
    }
}
