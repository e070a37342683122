/*
 * Shows score figures for one month, either the user's own or those of an employee picked for
 * lookup, and opens detail and chart screens for the person shown. On start it reads a permission
 * flag, shows a progress dialog and fetches the current month's scores. The flag chooses between
 * two API calls that both fill the same views. Picking a month or an employee reuses the shared
 * query object and fetches again. Which employee id the detail and chart screens get depends on
 * which fetch last succeeded and whether an employee was chosen.
 */
package com.mivara.app.a.score.myscore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.JfQueryRank;
import com.mivara.app.a.yiqi.entity.ScoreVo;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.TimeUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.view.TimePickerDialog;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * @desc 我的积分 & 积分查询
 */
public class MyScoreActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Reused for every request: the date string is set before each call, and the employee id, once
     * set in lookup mode, stays on the object for later calls.
     */
    private JfQueryRank jfRank = new JfQueryRank();
    TextView zrjfassageTv, chanzhiassageTv, benyuefenTv, zongfenTv, gudingfenTv, benyuejfenTv, benyuekfenTv, quanjinfenTv, jkapplyscoreTv, jkarrivalscoreTv, jfjktaskTv, targetinfoTv,
            tv_employeename, tv_employeelable, tv_myscore_month, tv_all_score, tv_department, tv_date,tv_rowNum;

    /**
     * Set only by successful responses: myempoyeeid by the own-score call, manager_empoyeeid by
     * the lookup call, and employeename by both. onClick uses which of these is null to pick the
     * id it passes on.
     */
    private String employeename,myempoyeeid,manager_empoyeeid;
 private    LinearLayout ll_lable;
    TableRow tab_date;

    private HintDialog dialog;
    /**
     * Null until an employee is returned from the picker screen. From then on, month changes fetch
     * that employee's scores.
     */
    private String employeeid;
    /**
     * When true, the screen shows the user's own scores. When false, it is in lookup mode, with an
     * employee picker in the action bar.
     */
    private boolean isEmployee;

    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_score);
        init();
    }

    private void init() {
        jkapplyscoreTv = (TextView) findViewById(R.id.jkapplyscoreTv);
        jkarrivalscoreTv = (TextView) findViewById(R.id.jkarrivalscoreTv);
        benyuejfenTv = (TextView) findViewById(R.id.benyuejfenTv);
        benyuekfenTv = (TextView) findViewById(R.id.benyuekfenTv);
        quanjinfenTv = (TextView) findViewById(R.id.quanjinfenTv);
        gudingfenTv = (TextView) findViewById(R.id.gudingfenTv);
        jfjktaskTv = (TextView) findViewById(R.id.jfjktaskTv);
        targetinfoTv = (TextView) findViewById(R.id.targetinfoTv);
        zrjfassageTv = (TextView) findViewById(R.id.zrjfassageTv);
        chanzhiassageTv = (TextView) findViewById(R.id.chanzhiassageTv);
        benyuefenTv = (TextView) findViewById(R.id.benyuefenTv);
        zongfenTv = (TextView) findViewById(R.id.zongfenTv);

        tv_employeename = (TextView) findViewById(R.id.tv_employeename);
        tv_employeelable = (TextView) findViewById(R.id.tv_employeelable);
        tv_all_score = (TextView) findViewById(R.id.tv_all_score);
       tv_rowNum = (TextView) findViewById(R.id.tv_rowNum);
        tv_myscore_month = (TextView) findViewById(R.id.tv_myscore_month);
        tv_department = (TextView) findViewById(R.id.tv_department);
        tv_date = (TextView) findViewById(R.id.tv_date);
       ll_lable = (LinearLayout) findViewById(R.id.ll_lable);


        tab_date = (TableRow) findViewById(R.id.tab_date);



        // isEmployee must be set before the first fetch and before configActionBar, since both
        // branch on it.
        isEmployee = DbManager.getInstance().getPermission(true).isScore_myScore();

        findViewById(R.id.myPoBtnDetail).setOnClickListener(this);
       findViewById(R.id.btn_button_chart).setOnClickListener(this);
        tab_date.setOnClickListener(this);

        dialog = new HintDialog(this);
        dialog.setText("获取积分中...");
        dialog.show();

        // tv_date's text is later reused as the date string for a fetch in onActivityResult. So
        // this format has to match what TimeUtil.getYearMonth sends.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);//获取当前时间并设置格式
        tv_date.setText(sdf.format(new Date()));

        // The first fetch passes an empty id. In own-score mode the id is ignored. In lookup mode
        // the empty string is sent as the employee id.
        getMyScore(TimeUtil.getYearMonth(new Date()), "");

        configActionBar();
    }

    /**
     * Sets the month on the shared query and calls one of two endpoints. Each callback dismisses
     * the progress dialog that the caller showed, then handles the response in this order: null
     * response, status 999, status 1999, data with status 0, and any other case. The employeeid
     * parameter hides the field of the same name.
     */
    private void getMyScore(String dateStr, String employeeid) {
        YqApiClient apiClient = new YqApiClient();
        jfRank.setDateStr(dateStr);
        if (isEmployee) {
            // Own-score mode does not set an employee id on the query.
            apiClient.getMyScore(jfRank, new Callback<ReturnVo<ScoreVo>>() {
                @Override
                public void success(ReturnVo<ScoreVo> returnVo, Response resp) {
                    dialog.dismiss();
                    //登录超时判断
                    if(returnVo == null){
                        Toast.makeText(MyScoreActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    }
                    else if(returnVo.getStatusCode()==999){
                        YqBizHelper.loginAgainDialog(MyScoreActivity.this, returnVo.getMessage());
                    }
                    else if (returnVo.getStatusCode()==1999){
                        clearTokenDb();
                        YqApplication.setToken(new SysToken());
                        setNotWork(returnVo.getMessage(),MyScoreActivity.this);
                    }
                    else if (returnVo != null && returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                        ScoreVo score = returnVo.getData();

                        employeename = score.getEmployeeinfo().getEmployeename();
                        myempoyeeid = score.getEmployeeinfo().getEmployeeid();
                        tv_employeename.setText(score.getEmployeeinfo().getEmployeename());
                        tv_employeelable.setText(score.getEmployeeinfo().getDutiesname());
                        tv_department.setText(score.getEmployeeinfo().getDepartmentname());
                       tv_myscore_month.setText(score.getBenyuefen()+"");
                        tv_all_score.setText(score.getZongfen()+"");

                        // Type 0 colours a value by its sign. Only the deduction field uses type
                        // 1, which shows any non-zero value in red.
                        setScoreText(jkapplyscoreTv, 0, score.getJkapplyscore());
                        setScoreText(jkarrivalscoreTv, 0, score.getJktransmit());
                        setScoreText(benyuejfenTv, 0, score.getBenyuejfen());
                        setScoreText(benyuekfenTv, 1, score.getBenyuekfen());
                        setScoreText(quanjinfenTv, 0, score.getQuanjinfen());
                        setScoreText(gudingfenTv, 0, score.getGudingfen());

                        setScoreText(jfjktaskTv, 0, score.getJfjktask());
                        setScoreText(targetinfoTv, 0, score.getTargetinfo());
                        setScoreText(zrjfassageTv, 0, score.getZrjfassage());
                        setScoreText(chanzhiassageTv, 0, score.getChanzhiassage());

                        setScoreText(benyuefenTv, 0, score.getBenyuefen());
                        setScoreText(zongfenTv, 0, score.getZongfen());

                    } else {
                        Toast.makeText(MyScoreActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    dialog.dismiss();
                    Toast.makeText(MyScoreActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // The query keeps this id, so later fetches in this mode send it again until a new one
            // is chosen.
            jfRank.setEmpid(employeeid);
            apiClient.getOtherScore(jfRank, new Callback<ReturnVo<ScoreVo>>() {
                @Override
                public void success(ReturnVo<ScoreVo> returnVo, Response resp) {
                    dialog.dismiss();
                    //登录超时判断
                    if(returnVo == null){
                        Toast.makeText(MyScoreActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    }
                    else if(returnVo.getStatusCode()==999){
                        YqBizHelper.loginAgainDialog(MyScoreActivity.this, returnVo.getMessage());
                    }
                    else if (returnVo.getStatusCode()==1999){
                        clearTokenDb();
                        YqApplication.setToken(new SysToken());
                        setNotWork(returnVo.getMessage(),MyScoreActivity.this);
                    }
                    else if (returnVo != null && returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                        ScoreVo score = returnVo.getData();
                       employeename = score.getEmployeeinfo().getEmployeename();
                        // The id from a lookup response is kept apart from the user's own id.
                        // onClick falls back to it when no employee was picked and no own-score
                        // response arrived.
                        manager_empoyeeid = score.getEmployeeinfo().getEmployeeid();




                        tv_employeename.setText(employeename);
                        tv_employeelable.setText(score.getEmployeeinfo().getDutiesname());
                        tv_department.setText(score.getEmployeeinfo().getDepartmentname());
                        tv_all_score.setText(score.getZongfen()+"");
                        // The label and value in the month slot depend on the department. If the
                        // department or parent department equals the fixed management name, the
                        // slot shows a rank such as "第3名". Otherwise it shows the month's score.
                        // If the department name is null, the slot is left as it was.
                        if(score.getEmployeeinfo().getDepartmentname() !=null) {
                            if (score.getEmployeeinfo().getDepartmentname().equals("管理层")||score.getEmployeeinfo().getParentment().equals("管理层")){
                                tv_rowNum.setText("本月排名");
                                tv_myscore_month.setText("第"+score.getRowno() +"名");




                            }else{
                                tv_myscore_month.setText(score.getBenyuefen()+"");
                                tv_rowNum.setText("本月积分");

                            }
                        }

                        setScoreText(jkapplyscoreTv, 0, score.getJkapplyscore());
                        setScoreText(jkarrivalscoreTv, 0, score.getJktransmit());
                        setScoreText(benyuejfenTv, 0, score.getBenyuejfen());
                        setScoreText(benyuekfenTv, 1, score.getBenyuekfen());
                        setScoreText(quanjinfenTv, 0, score.getQuanjinfen());
                        setScoreText(gudingfenTv, 0, score.getGudingfen());

                        setScoreText(jfjktaskTv, 0, score.getJfjktask());
                        setScoreText(targetinfoTv, 0, score.getTargetinfo());
                        setScoreText(zrjfassageTv, 0, score.getZrjfassage());
                        setScoreText(chanzhiassageTv, 0, score.getChanzhiassage());

                        setScoreText(benyuefenTv, 0, score.getBenyuefen());
                        setScoreText(zongfenTv, 0, score.getZongfen());

                    } else {
                        Toast.makeText(MyScoreActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    dialog.dismiss();
                    Toast.makeText(MyScoreActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The score is unboxed for the comparisons, so it must not be null. Type 0 example: 5 gives
     * green "5分", -5 gives red "-5分", and 0 uses the normal font colour. Any other type: 0 uses
     * the normal colour and any non-zero value, even positive, is red.
     */
    private void setScoreText(TextView textView, int type, Integer score) {
        if (type == 0) {
            if (score > 0) {
                textView.setTextColor(getResources().getColor(R.color.btn_green));
            } else if (score < 0) {
                textView.setTextColor(getResources().getColor(R.color.red));
            } else {
                textView.setTextColor(getResources().getColor(R.color.normal_font));
            }
            textView.setText(score + "分");
        } else {
            if (score == 0) {
                textView.setTextColor(getResources().getColor(R.color.normal_font));
                textView.setText(score + "分");
            } else {
                textView.setTextColor(getResources().getColor(R.color.red));
                textView.setText(score + "分");
            }
        }
    }

    /**
     * 配置actionbar
     */

    private void configActionBar() {
        // Replaces the default action bar with a custom view and then looks up its boxes. It needs
        // a support action bar to be present.
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);

        actionbar.setCustomView(R.layout.action_bar_message);
        TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);

        // Only lookup mode makes the filter box visible. That box opens the employee picker in
        // onClick.
        if (isEmployee) {
            labTitle.setText("我的积分");
        } else {
            labTitle.setText("积分查询");
            actionbar.getCustomView().findViewById(R.id.msgActionBarBoxFilter2).setVisibility(View.VISIBLE);
        }

        // The plus box is hidden, although a listener is still attached below. onClick has no case
        // for it, so a click would reach the default branch.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.GONE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxFilter2).setOnClickListener(this);

    }

    /**
     * 选择月份
     */
    private void showMonthTimeDialog() {
        // The chosen date is checked against the current time. A later date shows a toast and
        // changes nothing. Otherwise the label is updated and a fetch runs with the employee id
        // field, which is null until someone is picked.
        final TimePickerDialog timedialog = new TimePickerDialog(this);
        timedialog.setOnDatePicListener(new TimePickerDialog.DatePicListener() {
            @Override
            public void confirmDate(Date date) {

                if (date.getTime() > new Date().getTime()) {
                    showToast("选择日期大于当前日期，请重新选择");
                } else {
                    tv_date.setText(TimeUtil.getYearMonth(date));
                    dialog.setText("获取积分中...");
                    dialog.show();
                    getMyScore(TimeUtil.getYearMonth(date), employeeid);
                }

            }
        });
        timedialog.show();
        // Makes the picker window's background transparent, using a colour resource from the zxing
        // library.
        timedialog.getWindow().setBackgroundDrawableResource(com.uuzuche.lib_zxing.R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Dispatches on the view id. The back box finishes the screen. The filter box opens the
        // employee picker with request code 0, which onActivityResult checks for. The date row
        // opens the month picker.
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;

            case R.id.msgActionBarBoxFilter2:
                intent = new Intent(this, SelectEmployeeActivity.class);
                startActivityForResult(intent, 0);
                break;

            case R.id.tab_date:
                showMonthTimeDialog();
                break;

            case R.id.myPoBtnDetail:
                intent = new Intent(this, ScoreDetailActivity.class);
                 // Chooses the id to pass on. If no employee was picked and no own-score response
                 // arrived, the lookup response's id is sent with a fixed company label. If only
                 // the own id is known, that id is sent. Otherwise the picked employee's id is
                 // sent. In the last case the name is whatever the most recent response held.
                 if (employeeid == null && myempoyeeid == null){
                    intent.putExtra( "employeeid", manager_empoyeeid);
                    intent.putExtra( "employeename","公司");
                } else if (employeeid == null && myempoyeeid != null){
                    intent.putExtra( "employeeid", myempoyeeid);
                    intent.putExtra( "employeename", employeename);

                }
                else {
                    intent.putExtra("employeeid", employeeid);
                    intent.putExtra( "employeename", employeename);
                }
                // The detail screen also gets the month currently shown in tv_date. The chart
                // screen below does not.
                intent.putExtra("time", tv_date.getText().toString().trim());
                startActivity(intent);
                break;

            case R.id.btn_button_chart:

                intent = new Intent(this, RewardChartActivity.class);
                // This uses the same id choice as the detail button, except that the first case
                // sends the stored employee name instead of the fixed company label.
                if (employeeid == null && myempoyeeid == null){
                    intent.putExtra( "employeeid", manager_empoyeeid);
                    intent.putExtra( "employeename", employeename);

                } else if (employeeid == null && myempoyeeid != null){
                    intent.putExtra( "employeeid", myempoyeeid);
                    intent.putExtra( "employeename", employeename);
                }else {
                    intent.putExtra("employeeid", employeeid);
                    intent.putExtra("employeename", employeename);
                }

                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data) {
        // Only request code 0, result code 0 and non-null data start a new fetch. Any other result
        // leaves the screen unchanged.
        if (requestCode == 0 && resultCode == 0 && data != null) {

            employeeid = data.getStringExtra("employeeid");


            dialog.setText("获取积分中...");
            dialog.show();
            // The new employee's scores are fetched for the month currently shown, reusing the
            // label text as the date string.
            getMyScore(tv_date.getText().toString(), employeeid);

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

}
