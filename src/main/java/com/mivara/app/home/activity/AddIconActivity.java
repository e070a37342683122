/*
 * Screen for choosing more application entries to add to a saved, comma-separated selection of
 * ids. initData reads the already chosen ids from the sleIcon intent extra and walks the fixed
 * iconIndex order. Through queryPowerIcon and the loaded permission record, it puts each id into a
 * selected, normal or no-permission list. The three lists are joined into one adapter list in a
 * vertical RecyclerView. On commit, the checked entries' ids are appended to the saved string and
 * sent through the presenter's updateIconPower. updateIconResult then returns result code 9 and
 * closes the screen.
 */
package com.mivara.app.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.part_application.entity.BannerData;
import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.home.part_application.entity.ScoreBean;
import com.mivara.app.home.part_work.net.iview.IHomeWorkView;
import com.mivara.app.home.part_work.net.persent.HomeWorkPersent;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.part_cz.cz_salary.adapter.AddIconAdapter;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.entity.Course;
import com.mivara.app.yiqi.table.AppPermission;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddIconActivity extends MBaseActivity<IHomeWorkView, HomeWorkPersent> implements IHomeWorkView {
    /**
     * Permission record loaded in initView; queryPowerIcon reads it for every id, so it must be
     * set before initData runs.
     */
    private AppPermission per;
    /**
     * Saved ids from the sleIcon extra, may be null; on commit it is put in front of the newly
     * checked ids.
     */
    private String sleIconStr;
    /**
     * Visible entries whose id appears in sleIconStr; they are placed last in the shown list, and
     * its size counts toward the limit of 12.
     */
    private ArrayList<ScoreBean> sleList;//被选中的list
    private ArrayList<ScoreBean> norList;//普通list
    private ArrayList<ScoreBean> noPowerList;//无权限list
    /**
     * Passed to setItemViewCacheSize, so up to 27 item views are kept instead of being rebound.
     */
    private int iconCount = 27;
    /**
     * Fixed display order for every candidate id. initData walks this array, so the order inside
     * each list follows it, not the order of sleIconStr. Ids that have no case in queryPowerIcon
     * (21, 11, 10, 18, 17, 27, 28) produce no entry.
     */
    private String[] iconIndex = {"0", "1", "2", "7", "8", "4", "21", "23", "12", "9", "11", "10", "20", "3", "25", "26"
            , "6", "15", "19", "14", "13", "22"
            , "18", "16", "17", "24", "27", "28","29","30","31"};

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;

    @BindView(R.id.msgActionBarBoxBack)
    RelativeLayout msgActionBarBoxBack;
    @BindView(R.id.rcl_icon)
    RecyclerView rclIcon;

    private AddIconAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_icon;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText("添加应用");
        // Loads the permission record that queryPowerIcon consults for each id.
        per = DbManager.getInstance().getPermission(true);
    }

    @Override
    protected void initData() {
        // The three lists start empty; queryPowerIcon only appends to them.
        sleList = new ArrayList<>();
        norList = new ArrayList<>();
        noPowerList = new ArrayList<>();
        // getStringExtra gives null when the extra is absent, which takes the else branch below.
        sleIconStr = getIntent().getStringExtra("sleIcon");

        //拆分获取常用应用
        if (null != sleIconStr) {
            // Each iconIndex id is matched against the saved ids. A match is queried as selected
            // and anything else as not selected; for example, with sleIcon "0,8", ids 0 and 8 go
            // in with true and all others with false. Saved ids that are not in iconIndex are
            // ignored.
            String[] split = sleIconStr.split(",");
            for (String str : iconIndex) {
                // Records whether this iconIndex id was found, so each id is queried exactly once
                // either way.
                boolean isContains = false;
                for (String in : split) {
                    if (in.equals(str)) {
                        queryPowerIcon(in, true);
                        isContains = true;
                        // Stops at the first match, so an id repeated in sleIconStr still adds
                        // only one entry.
                        break;
                    }
                }
                if (!isContains) {
                    queryPowerIcon(str, false);
                }
            }
        } else {
            // With no saved selection every id is queried as not selected, so sleList stays empty
            // and the limit check on commit counts only new ids.
            for (String str : iconIndex) {
                queryPowerIcon(str, false);
            }
        }

        // Display order: unselected entries, then entries lacking permission, then the already
        // selected ones.
        List<ScoreBean> list = new ArrayList<>();
        list.addAll(norList);
        list.addAll(noPowerList);
        list.addAll(sleList);
        // The adapter gets the joined list, while sleList stays separate and is read again on
        // commit for its size.
        adapter = new AddIconAdapter(list);
        rclIcon.setLayoutManager(new LinearLayoutManager(this));
        rclIcon.setItemViewCacheSize(iconCount);
        // The adapter is kept in a field because the commit handler reads its data back.
        adapter.bindToRecyclerView(rclIcon);
    }

    @Override
    protected HomeWorkPersent oncreatPersenter() {
        return new HomeWorkPersent();
    }


    @OnClick({R.id.ll_commit, R.id.msgActionBarBoxBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_commit:
                if (adapter != null) {
                    List<ScoreBean> data = adapter.getData();
                    // Builds ",id" for each checked entry, so the text starts with a comma; for
                    // example, checked ids 3 and 9 give ",3,9".
                    StringBuilder sb = new StringBuilder();
                    for (ScoreBean bean : data) {
                        if (bean.isCheck()) {
                            sb.append(",");
                            sb.append(bean.getId());
                        }
                    }
                    // A comma is present only if at least one entry was checked; with none checked
                    // nothing is sent and no message is shown.
                    if (sb.toString().contains(",")) {
                        // Drops the leading comma: ",3,9" becomes "3,9", whose split gives 2 ids.
                        String str = sb.substring(1, sb.toString().length());
                        String[] split = str.split(",");
                        // The limit adds the new ids to the selected entries that survived
                        // permission filtering in initData, not to the raw sleIconStr ids. For
                        // example, 2 new ids plus 11 selected entries is 13, which triggers the
                        // warning.
                        if (split.length + sleList.size() > 12) {
                            // Nothing is sent when the limit is exceeded, and the screen stays
                            // open.
                            showWarning("最多可添加12个功能模块到常用应用工作界面");
                        } else {
                            // Appends to the saved string: sleIconStr "0,8" with new ids "3,9"
                            // gives homeimg "0,8,3,9", and a null or empty sleIconStr gives just
                            // "3,9".
                            String iconStr = TextUtils.isEmpty(sleIconStr) ? "" : sleIconStr + ",";
                            HashMap<String, String> map = new HashMap<>();
                            map.put("homeimg", iconStr + str);
                            // The request also carries the employee id from the locally stored
                            // employee record.
                            map.put("employeeid", DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
                            // The outcome comes back through updateIconResult or the error
                            // callbacks at the end of the class.
                            persenter.updateIconPower(map);
                        }
                    }
                }
                break;

            case R.id.msgActionBarBoxBack:
                // Back closes the screen without setting a result.
                finish();
                break;
        }
    }


    /**
     * Looks up one id and adds at most one entry. In each case the first permission flag decides
     * availability: if it is false, the entry goes to noPowerList with state 2 whatever isInGV is.
     * If it is true, the second flag decides visibility, and only when that is also true does the
     * entry go to sleList with 1 (isInGV) or to norList with 0. True then false adds nothing, and
     * an id with no case adds nothing.
     */
    private void queryPowerIcon(String id, boolean isInGV) {
        switch (id) {
            // Example: with both flags true and isInGV true, id 0 becomes a sleList entry with
            // state 1. With the first flag false, it lands in noPowerList with state 2.
            case "0":
                if (per.isScore_myScorekt()) {
                    if (per.isScore_myScore()) {
                        //我的积分
                        if (isInGV) {
                            // In each case the last argument repeats the case id as a number, and
                            // the fourth argument is always "0".
                            sleList.add(new ScoreBean(getString(R.string.title_wdjf), R.drawable.menu_my_score, 1, "0", 0));
                        } else {
                            norList.add(new ScoreBean(getString(R.string.title_wdjf), R.drawable.menu_my_score, 0, "0", 0));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean(getString(R.string.title_wdjf), R.drawable.menu_my_score, 2, "0", 0));
                }

                break;
            case "22":
                if (per.isCztarget_iconkt()) {
                    if (per.isCztarget_icon()) {
                        if (isInGV) {
                            sleList.add(new ScoreBean(getString(R.string.title_czxm), R.drawable.menu_cz_project, 1, "0", 22));
                        } else {
                            norList.add(new ScoreBean(getString(R.string.title_czxm), R.drawable.menu_cz_project, 0, "0", 22));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean(getString(R.string.title_czxm), R.drawable.menu_cz_project, 2, "0", 22));
                }

                break;
            case "8":
                if (per.isReward_standardkt()) {
                    if (per.isReward_standard()) {
                        //奖励标准
                        if (isInGV) {
                            sleList.add(new ScoreBean(getString(R.string.award_criteria), R.drawable.menu_reward_normal, 1, "0", 8));
                        } else {
                            norList.add(new ScoreBean(getString(R.string.award_criteria), R.drawable.menu_reward_normal, 0, "0", 8));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean(getString(R.string.award_criteria), R.drawable.menu_reward_normal, 2, "0", 8));
                }

                break;
            case "7":
                if (per.isReward_auditkt()) {
                    if (per.isReward_audit()) {
                        if (isInGV) {
                            sleList.add(new ScoreBean(getString(R.string.title_jkdt), R.drawable.menu_reward_hall, 1, "0", 7));
                        } else {
                            norList.add(new ScoreBean(getString(R.string.title_jkdt), R.drawable.menu_reward_hall, 0, "0", 7));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean(getString(R.string.title_jkdt), R.drawable.menu_reward_hall, 2, "0", 7));
                }

                break;
            case "6":
                if (per.isMycz_iconkt()) {
                    if (per.isMycz_icon()) {
                        //我的产值
                        if (isInGV) {
                            sleList.add(new ScoreBean(getString(R.string.title_wdcz), R.drawable.menu_my_production, 1, "0", 6));
                        } else {
                            norList.add(new ScoreBean(getString(R.string.title_wdcz), R.drawable.menu_my_production, 0, "0", 6));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean(getString(R.string.title_wdcz), R.drawable.menu_my_production, 2, "0", 6));
                }

                break;
            case "1":
                if (per.isScore_querykt()) {
                    if (per.isScore_query()) {
                        //积分查询
                        if (isInGV) {
                            sleList.add(new ScoreBean(getString(R.string.title_jfcx), R.drawable.menu_reward_search, 1, "0", 1));
                        } else {
                            norList.add(new ScoreBean(getString(R.string.title_jfcx), R.drawable.menu_reward_search, 0, "0", 1));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean(getString(R.string.title_jfcx), R.drawable.menu_reward_search, 2, "0", 1));
                }

                break;
            case "20":
                if (per.isShicaokt()) {
                    if (per.isShicao()) {
                        if (isInGV) {
                            sleList.add(new ScoreBean(getString(R.string.title_scst), R.drawable.menu_exam_icon, 1, "0", 20));
                        } else {
                            norList.add(new ScoreBean(getString(R.string.title_scst), R.drawable.menu_exam_icon, 0, "0", 20));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean(getString(R.string.title_scst), R.drawable.menu_exam_icon, 2, "0", 20));
                }

                break;
            case "23":
                if (per.isAttendance_iconkt()) {
                    if (per.isAttendance_icon()) {
                        if (isInGV) {
                            sleList.add(new ScoreBean(getString(R.string.title_cqlw), R.drawable.menu_atten, 1, "0", 23));
                        } else {
                            norList.add(new ScoreBean(getString(R.string.title_cqlw), R.drawable.menu_atten, 0, "0", 23));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean(getString(R.string.title_cqlw), R.drawable.menu_atten, 2, "0", 23));
                }

                break;
            case "14":
                if (per.isCzevent_iconkt()) {
                    if (per.isCzevent_icon()) {
                        //产值
                        if (isInGV) {
                            sleList.add(new ScoreBean(getString(R.string.title_czbz), R.drawable.menu_value, 1, "0", 14));
                        } else {
                            norList.add(new ScoreBean(getString(R.string.title_czbz), R.drawable.menu_value, 0, "0", 14));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean(getString(R.string.title_czbz), R.drawable.menu_value, 2, "0", 14));
                }

                break;
            case "16":
                if (per.isWage_iconkt()) {
                    if (per.isWage_icon()) {
                        //工资绩效
                        if (isInGV) {
                            sleList.add(new ScoreBean(getString(R.string.title_gzjx), R.drawable.menu_wages_master, 1, "0", 16));
                        } else {
                            norList.add(new ScoreBean(getString(R.string.title_gzjx), R.drawable.menu_wages_master, 0, "0", 16));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean(getString(R.string.title_gzjx), R.drawable.menu_wages_master, 2, "0", 16));
                }

                break;
            case "3":
                if (per.isScore_rewardTaskkt()) {
                    if (per.isScore_rewardTask()) {
                        if (isInGV) {
                            sleList.add(new ScoreBean(getString(R.string.title_lzlh), R.drawable.menu_reward_task, 1, "0", 3));
                        } else {
                            norList.add(new ScoreBean(getString(R.string.title_lzlh), R.drawable.menu_reward_task, 0, "0", 3));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean(getString(R.string.title_lzlh), R.drawable.menu_reward_task, 2, "0", 3));
                }

                break;
            case "13":
                if (per.isCzmanager_iconkt()) {
                    if (per.isCzmanager_icon()) {
                        //产值审批
                        if (isInGV) {
                            sleList.add(new ScoreBean(getString(R.string.title_czsp), R.drawable.menu_production_value, 1, "0", 13));
                        } else {
                            norList.add(new ScoreBean(getString(R.string.title_czsp), R.drawable.menu_production_value, 0, "0", 13));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean(getString(R.string.title_czsp), R.drawable.menu_production_value, 2, "0", 13));
                }

                break;
            case "4":
                if (per.isDuty_integralkt()) {
                    if (per.isDuty_integral()) {
                        if (isInGV) {
                            sleList.add(new ScoreBean(getString(R.string.title_zrlh), R.drawable.menu_resp_score, 1, "0", 4));
                        } else {
                            norList.add(new ScoreBean(getString(R.string.title_zrlh), R.drawable.menu_resp_score, 0, "0", 4));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean(getString(R.string.title_zrlh), R.drawable.menu_resp_score, 2, "0", 4));
                }

                break;
            case "15":
                if (per.isCzquery_mykt()) {
                    if (per.isCzquery_my()) {
                        //产值查询
                        if (isInGV) {
                            sleList.add(new ScoreBean(getString(R.string.title_czcx), R.drawable.menu_production_query, 1, "0", 15));
                        } else {
                            norList.add(new ScoreBean(getString(R.string.title_czcx), R.drawable.menu_production_query, 0, "0", 15));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean(getString(R.string.title_czcx), R.drawable.menu_production_query, 2, "0", 15));
                }

                break;

            case "25":
                if (per.isApply_for_approvalkt()) {
                    if (per.isApply_for_approval()) {
                        //申请审批
                        if (isInGV) {
                            sleList.add(new ScoreBean(getString(R.string.title_sqsp), R.drawable.menu_apply_info, 1, "0", 25));
                        } else {
                            norList.add(new ScoreBean(getString(R.string.title_sqsp), R.drawable.menu_apply_info, 0, "0", 25));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean(getString(R.string.title_sqsp), R.drawable.menu_apply_info, 2, "0", 25));
                }

                break;
            case "26":
                if (per.isGrowth_logkt()) {
                    if (per.isGrowth_log()) {
                        if (isInGV) {
                            sleList.add(new ScoreBean(getString(R.string.title_gzlh), R.drawable.menu_group_log, 1, "0", 26));
                        } else {
                            norList.add(new ScoreBean(getString(R.string.title_gzlh), R.drawable.menu_group_log, 0, "0", 26));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean(getString(R.string.title_gzlh), R.drawable.menu_group_log, 2, "0", 26));
                }

                break;
            case "19":
                if (per.isCzrank_iconkt()) {
                    if (per.isCzrank_icon()) {
                        if (isInGV) {
                            sleList.add(new ScoreBean(getString(R.string.title_czpm), R.drawable.menu_production_rank, 1, "0", 19));
                        } else {
                            norList.add(new ScoreBean(getString(R.string.title_czpm), R.drawable.menu_production_rank, 0, "0", 19));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean(getString(R.string.title_czpm), R.drawable.menu_production_rank, 2, "0", 19));
                }

                break;

            case "24":
                if (per.isSumscore_iconkt()) {
                    if (per.isSumscore_icon()) {
                        if (isInGV) {
                            sleList.add(new ScoreBean(getString(R.string.title_jxxs), R.drawable.menu_mix_score, 1, "0", 24));
                        } else {
                            norList.add(new ScoreBean(getString(R.string.title_jxxs), R.drawable.menu_mix_score, 0, "0", 24));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean(getString(R.string.title_jxxs), R.drawable.menu_mix_score, 2, "0", 24));
                }

                break;
            case "2":
                if (per.isScoreRank_rankkt()) {
                    if (per.isScoreRank_rank()) {
                        //积分排名

                        if (isInGV) {
                            sleList.add(new ScoreBean(getString(R.string.title_jfpm), R.drawable.menu_score_rank, 1, "0", 2));
                        } else {
                            norList.add(new ScoreBean(getString(R.string.title_jfpm), R.drawable.menu_score_rank, 0, "0", 2));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean(getString(R.string.title_jfpm), R.drawable.menu_score_rank, 2, "0", 2));
                }

                break;
            case "9":
                if (per.isTask_iconkt()) {
                    if (per.isTask_icon()) {
                        if (isInGV) {
                            sleList.add(new ScoreBean(getString(R.string.title_zxlh), R.drawable.menu_task_execute, 1, "0", 9));
                        } else {
                            norList.add(new ScoreBean(getString(R.string.title_zxlh), R.drawable.menu_task_execute, 0, "0", 9));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean(getString(R.string.title_zxlh), R.drawable.menu_task_execute, 2, "0", 9));
                }

                break;
            case "12":
                if (per.isOameet_statuskt()) {
                    if (per.isOameet_status()) {
                        if (isInGV) {
                            sleList.add(new ScoreBean(getString(R.string.title_rcdb), R.drawable.schedule, 1, "0", 12));
                        } else {
                            norList.add(new ScoreBean(getString(R.string.title_rcdb), R.drawable.schedule, 0, "0", 12));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean(getString(R.string.title_rcdb), R.drawable.schedule, 2, "0", 12));
                }

                break;
            case "29":
                if (per.isCheckItemOpen()) {
                    if (per.isCheckItemIcon()) {
                        if (isInGV) {
                            // Ids 29, 30 and 31 use literal titles instead of string resources,
                            // under the same two-flag rule.
                            sleList.add(new ScoreBean("打卡考核", R.drawable.home_dkkh, 1, "0", 29));
                        } else {
                            norList.add(new ScoreBean("打卡考核", R.drawable.home_dkkh, 0, "0", 29));
                        }
                    }
                } else {
                    noPowerList.add(new ScoreBean("打卡考核", R.drawable.home_dkkh, 2, "0", 29));
                }
                break;
            case "30":
                // Id 30 is considered only when DhTools.isNotPmAccount() is true and id 31 only
                // when it is false, so at most one of the two can appear. When the account check
                // fails, not even a no-permission entry is added.
                if (DhTools.isNotPmAccount()) {
                    if (per.isTicketManagerOpen()) {
                        if (per.isTicketManagerIcon()) {
                            if (isInGV) {
                                sleList.add(new ScoreBean("奖票管理", R.drawable.home_jp_icon, 1, "0", 30));
                            } else {
                                norList.add(new ScoreBean("奖票管理", R.drawable.home_jp_icon, 0, "0", 30));
                            }
                        }
                    } else {
                        noPowerList.add(new ScoreBean("奖票管理", R.drawable.home_jp_icon, 2, "0", 30));
                    }
                }
                break;
            case "31":
                // Opposite account check to id 30; both ids share the same drawable.
                if (!DhTools.isNotPmAccount()) {
                    if (per.isMyTicketOpen()) {
                        if (per.isMyTicketIcon()) {
                            if (isInGV) {
                                sleList.add(new ScoreBean("我的奖票", R.drawable.home_jp_icon, 1, "0", 31));
                            } else {
                                norList.add(new ScoreBean("我的奖票", R.drawable.home_jp_icon, 0, "0", 31));
                            }
                        }
                    } else {
                        noPowerList.add(new ScoreBean("我的奖票", R.drawable.home_jp_icon, 2, "0", 31));
                    }
                }
                break;
        }
    }

    /**
     * Of the view contract, this screen acts only on updateIconResult and the error callbacks; the
     * banner, course and message-count callbacks are left empty.
     */
    @Override
    public void getBannerData(BannerData returnVo) {

    }

    @Override
    public void getCourseData(Course returnVo) {

    }

    @Override
    public void updateIconResult(String s) {
        // Reports result code 9 to the launching screen, then closes this one.
        setResult(9);
        this.finish();
    }

    @Override
    public void getMessageCount(MessageCount modle) {

    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        // Server-side error codes are handled by the base class's getNetErrorCode.
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        // Network errors are handled by the base activity.
        super.getNetError(error.toString());
    }
}
