/*
 * Shows one employee's profile, loaded by the id passed in the launching intent, and lets the
 * viewer dial them, open a chat, or edit or delete them where permitted. onCreate wires the views,
 * decides from the logged-in employee stored by DbManager whether the edit row appears, and then
 * calls getData. getData fetches the record through YqApiClient, copies its fields into this
 * activity and calls setData to render them. The edit/delete panel is driven by the isShow flag
 * through setShow. An edit returns through onActivityResult with request code 0, which reloads the
 * record, and a completed edit or successful delete sets result 5 for the caller.
 */
package com.mivara.app.home.part_contact.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.home.part_contact.entity.EmployeeInfoData;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.home.part_contact.view.MyScrollView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.ui.SinglePhotoPreViewActivity;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.hyphenate.easeui.domain.EaseUser;
import com.ralledor.app.R;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 员工详细信息
 *
 */

public class EmployeeInfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_zoom;
    private Context context;
    //视频提示框
    private Dialog dialog;
    //登录人信息
    private EmployeeInfo empInfo;

    /**
     * Starts as the launching intent; the phone-number click later replaces it with the dial
     * intent.
     */
    private Intent intent;
    private String name;
    private String imgurl;
    private String departmentname;
    private String departmentid;
    private String job;
    private String phone;
    private String email;
    private ImageView head_img;
    private String jobtime;
    private String gudingjifen;
    private String score;
    private String identity;
    private String sex;
    /**
     * Starts as an empty string so the delete click's type.equals check can run before any data
     * has loaded.
     */
    private String type = "";
    private String duitiesno;
    private String jobnumber;
    private String rolename;
    private String isedit;
    private String feasible;
    private String roleid;
    private String privatechat;
    private String id;
    private String display;
    private String easename;
    private String isWork;
    private String isOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_info);
        context = EmployeeInfoActivity.this;
        intent = this.getIntent();
        if (intent != null) {
            // Defaults to 2 when the extra is absent; only the value 0 is tested, and it hides
            // both the send-message button and the edit row.
            show = intent.getIntExtra("show", 2);
            id = this.intent.getStringExtra("id");
            sex = this.intent.getStringExtra("sex");
        }
        //MyScrollview引用
        MyScrollView myScrollView = (MyScrollView) findViewById(R.id.myScrollView);
        iv_zoom = (ImageView) findViewById(R.id.iv_zoom);
        lineGd = findViewById(R.id.line_gd);
        lineDelete = findViewById(R.id.line_delete);
        TableRow tableRow1 = (TableRow) findViewById(R.id.tableRow1);
        //设置全屏
        isFullScreen(myScrollView);
        isFullScreen(tableRow1);
        TableRow tableRow3 = (TableRow) findViewById(R.id.tableRow3);
        score_tab = (TableRow) findViewById(R.id.score_tab);
        send_message = (Button) findViewById(R.id.send_message);
        iv_pohone = findViewById(R.id.iv_pohone);
        // 标题

        TextView title_tv_title = (TextView) findViewById(R.id.title_bar_tv_title);
        title_tv_title.setText("个人信息");
        rl_edit_employee = (RelativeLayout) findViewById(R.id.rl_edit_employee);

        // Sets the header background from the intent's sex before the network load; setData
        // repeats this with the server value. "1" picks the male background and any other non-null
        // value picks the female one.
        if (sex != null) {
            if (sex.equals("1")) {
                iv_zoom.setBackground(getResources().getDrawable(R.drawable.employee_man_bg));
            } else {
                iv_zoom.setBackground(getResources().getDrawable(R.drawable.employee_women_bg));
            }
        }

        //show为0时不显示发消息按钮
        if (show == 0) {
            send_message.setVisibility(View.GONE);
        }
        //获取登录人信息
        //主管信息，主要用于根据数据判断是否显示
        isShow = false;
        // The logged-in employee's record; setData and setShow compare the viewed employee against
        // it for phone visibility and panel options.
        empInfo = DbManager.getInstance().getEmployeeInfo(true);
        if (empInfo != null) {
            // A ranking of "1" or show 0 always hides the edit row. Otherwise the row is hidden
            // only when the viewer belongs to 执行部 and is viewing their own profile. When no
            // logged-in record exists, the row keeps its layout visibility.
            if (empInfo.getRanking().equals("1") || show == 0) {
                //不显示编辑栏目
                tableRow3.setVisibility(View.GONE);
            } else {
                //显示
                if ("执行部".equals(empInfo.getDepartmentname()) && id.equals(empInfo.getEmployeeid())) {
                    //登陆人在执行部并且是登陆人本身，则不显示
                    tableRow3.setVisibility(View.GONE);
                } else {
                    //显示编辑图标
                    tableRow3.setVisibility(View.VISIBLE);
                }
            }
        }
        // Tapping the edit row toggles the edit/delete panel through isShow and setShow.
        tableRow3.setOnClickListener(this);
        edit_employee = (TextView) findViewById(R.id.edit_employee);
        lineEdit = findViewById(R.id.line_edit);
        del_employee = (TextView) findViewById(R.id.del_employee);
        tv_duty = (TextView) findViewById(R.id.tv_duty);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        View btn_cancel = findViewById(R.id.btn_cancel);
        edit_employee.setOnClickListener(this);
        del_employee.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        send_message.setOnClickListener(this);
        ImageView tb_iv_back = (ImageView) findViewById(R.id.title_bar_back);
        tb_iv_back.setOnClickListener(this);
        // Progress dialog shown while each network request is in flight and dismissed in both
        // callbacks.
        hintDialog = new HintDialog(this);
        View popupwindow = LayoutInflater.from(this).inflate(R.layout.employeehead, null);
        head_img = (ImageView) popupwindow.findViewById(R.id.head_img);
        PopupWindow popupwindow1 = new PopupWindow(popupwindow, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, false);
        popupwindow1.setBackgroundDrawable(new BitmapDrawable());
        popupwindow1.setOutsideTouchable(true);
        popupwindow1.setFocusable(true);
        // An alpha of 1 keeps the activity window fully opaque.
        backgroundAlpha(1f);
        myScrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {

            @Override
            public void onScrollUpChanged() {
            }

            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
            }

            @Override
            public void onScrollMoveChanged(MyScrollView scrollViewListener, int y, float dy, float oldy) {
            }

        });
        // Called last so every view field is assigned before the callback reaches setData.
        getData();
    }

    /**
     * 获取员工信息数据
     */
    private void getData() {
        // Requests the record for the current id and stores each returned field in this activity's
        // fields. The fields are read later by setData, the edit intent, the delete check and the
        // chat button.
        YqApiClient api_client = new YqApiClient();
        EmployeeInfo qry = new EmployeeInfo();
        qry.setEmployeeid(id);
        hintDialog.show();
        api_client.getEmployeeInfo(qry, new retrofit.Callback<ReturnVo<EmployeeInfoData>>() {
            @Override
            public void success(ReturnVo<EmployeeInfoData> returnVo, Response response) {
                hintDialog.dismiss();
                // The dialog is dismissed first for every status. 999 shows the login-again
                // dialog, and 1999 clears the stored token, swaps in an empty SysToken and calls
                // setNotWork with the server message. 0 loads the data, and any other code shows
                // the server message as an error.
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(EmployeeInfoActivity.this,returnVo.getMessage());
                } else if(returnVo.getStatusCode() == 1999){
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(),EmployeeInfoActivity.this);
                }else if (returnVo.getStatusCode() == 0) {
                    score = returnVo.getData().getEmployeeInfo().getZongfen();
                    rolename = returnVo.getData().getEmployeeInfo().getRolename();
                    type = returnVo.getData().getEmployeeInfo().getType();
                    name = returnVo.getData().getEmployeeInfo().getEmployeename();
                    departmentname = returnVo.getData().getEmployeeInfo().getDepartmentname();
                    imgurl = returnVo.getData().getEmployeeInfo().getImagepath();
                    departmentid = returnVo.getData().getEmployeeInfo().getDepartment();
                    job = returnVo.getData().getEmployeeInfo().getDutiesname();
                    jobnumber = returnVo.getData().getEmployeeInfo().getJobnumber();
                    duitiesno = returnVo.getData().getEmployeeInfo().getDutiesno();
                    phone = returnVo.getData().getEmployeeInfo().getAccount();
                    email = returnVo.getData().getEmployeeInfo().getMailbox();
                    jobtime = returnVo.getData().getEmployeeInfo().getJobtime();
                    gudingjifen = returnVo.getData().getEmployeeInfo().getGudingjifen();
                    identity = returnVo.getData().getEmployeeInfo().getIdentity();
                    sex = returnVo.getData().getEmployeeInfo().getSex();
                    roleid = returnVo.getData().getEmployeeInfo().getRoleid();
                    // isedit and feasible come from the response's outer data object, not from the
                    // employee record.
                    isedit = returnVo.getData().getIsedit();
                    feasible = returnVo.getData().getFeasible();
                    privatechat = returnVo.getData().getEmployeeInfo().getPrivatechat();
                    display = returnVo.getData().getEmployeeInfo().getCustomize();
                    easename = returnVo.getData().getEmployeeInfo().getEasemobusername();
                    isWork = returnVo.getData().getEmployeeInfo().getIswork();
                    isOpen = returnVo.getData().getEmployeeInfo().getStatus();
                    rank = returnVo.getData().getEmployeeInfo().getRanking();
                    isLook = returnVo.getData().getEmployeeInfo().getIslook();
                    iszxb = returnVo.getData().getEmployeeInfo().getIszxb();
                    // Runs only after every field above is assigned, because it reads them.
                    setData();
                } else {
                    getNetError(returnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                hintDialog.dismiss();
                // A transport failure shows the error's string form.
                getNetError(error.toString());
            }
        });
    }

    /**
     * Whether the edit/delete panel is open. Toggled by the edit row and both cancel controls, and
     * forced to false after edit or delete is chosen.
     */
    private boolean isShow;//编辑栏显示标志

    /**
     * 设置显示编辑或删除
     */
    private void setShow(boolean show) {
        // Besides opening or closing the panel, this hides the delete option when the viewed name
        // equals the logged-in employee's name. It hides the edit option when the viewed
        // employee's department is 执行部. No code in this class sets those options visible again, so
        // they stay hidden for the life of the screen.
        if (show) {
            rl_edit_employee.setVisibility(View.VISIBLE);
        } else {
            rl_edit_employee.setVisibility(View.GONE);
        }
        if (name != null && name.equals(empInfo.getEmployeename())) {
            del_employee.setVisibility(View.GONE);
            lineDelete.setVisibility(View.GONE);
        }
        if (departmentname != null && departmentname.equals("执行部")) {
            edit_employee.setVisibility(View.GONE);
            lineEdit.setVisibility(View.GONE);
        }
    }

    private String isLook;
    private View lineDelete;
    private View lineEdit, lineGd, iv_pohone;
    private TextView tv_duty;
    private Button send_message;
    private TableRow score_tab;
    private TextView edit_employee;
    private TextView del_employee;
    private RelativeLayout rl_edit_employee;
    private HintDialog hintDialog;
    private TextView tv_phone;
    /**
     * Display mode from the intent; see onCreate for how 0 is handled.
     */
    private int show;
    /**
     * Viewed employee's ranking; "2" hides every score row in setData.
     */
    private String rank;
    private String iszxb;

    /**
     * 设置显示数据
     */
    private void setData() {
        // Looks up the profile views and fills them from the loaded fields. Missing department,
        // job, hire date or email shows 暂无数据 in the normal_font colour. It also decides how much
        // of the phone number the viewer may see and which score rows appear.
        TextView avator = (TextView) findViewById(R.id.myself_avatar);
        CustomCircleImageView img_avator = (CustomCircleImageView) findViewById(R.id.img_avator);
        TextView tv_name = (TextView) findViewById(R.id.tv_name);
        TextView tv_score = (TextView) findViewById(R.id.tv_score);
        View trScoreL = findViewById(R.id.tr_score);
        TextView tv_departmentname = (TextView) findViewById(R.id.tv_departmentname);
        TextView tv_job = (TextView) findViewById(R.id.tv_job);
        TextView tv_jobtime = (TextView) findViewById(R.id.tv_jobtime);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        TextView tv_mail = (TextView) findViewById(R.id.tv_mail);
        TextView tv_score2 = (TextView) findViewById(R.id.tv_score2);

        img_avator.setOnClickListener(this);

        // 员工头像
        ImageUtil.setCircleImg(context, name, imgurl, avator, sex, img_avator);
        tv_name.setText(name);//姓名
        // Null and empty strings both count as missing here.
        if (departmentname != null && !departmentname.equals("")) {
            tv_departmentname.setText(departmentname);//部门名
        } else {
            tv_departmentname.setText("暂无数据");//部门名
            tv_departmentname.setTextColor(getResources().getColor(R.color.normal_font));
        }

        if (job != null && !job.equals("")) {
            tv_job.setText(job);//职务
            // tv_duty feeds the edit panel and falls back to 无职务 rather than the placeholder used
            // for tv_job.
            tv_duty.setText(job);//用于编辑页面
        } else {
            tv_job.setText("暂无数据");//职务
            tv_job.setTextColor(getResources().getColor(R.color.normal_font));
            tv_duty.setText("无职务");//用于编辑页面
        }
        if (jobtime != null && !jobtime.equals("")) {
            tv_jobtime.setText(jobtime);//入职时间
        } else {
            tv_jobtime.setText("暂无数据");//入职时间
            tv_jobtime.setTextColor(getResources().getColor(R.color.normal_font));
        }
        // Three tiers decide phone visibility. The viewer's own number is always shown in full. A
        // viewer in 企业负责人, 执行部 or 管理层 sees any number in full. Any other viewer sees it in full
        // only when both checks below pass.
        if (phone != null && !TextUtils.isEmpty(phone)) {
            //手机号码
            String deportName = empInfo.getDepartmentname();
            // Every letter A is stripped before display, so "12A34" becomes "1234". The dial icon
            // appears, and the number becomes clickable.
            if (phone.equals(empInfo.getAccount())) {
                if (phone.contains("A")) {
                    //去掉A
                    phone = phone.replace("A", "");
                }
                //自己的手机号显示拨打电话按钮
                iv_pohone.setVisibility(View.VISIBLE);
                tv_phone.setText(phone);
                tv_phone.setOnClickListener(this);
            } else if ("企业负责人".equals(deportName) || "执行部".equals(deportName) || "管理层".equals(deportName)) {
                //企业负责人，执行部，管理层也是可以看到手机号码。
                //看到登陆人是企业负责人、执行部、管理层，则显示拨打电话按钮
                iv_pohone.setVisibility(View.VISIBLE);
                tv_phone.setText(phone);
                tv_phone.setOnClickListener(this);
            } else {
                //员工
                if (phone.contains("A")) {
                    //去掉A
                    phone = phone.replace("A", "");
                }
                //后台数据是否允许查看电话，"1"是能看到电话，"0"不能看到电话
                if ("1".equals(empInfo.getPhoneview())) {
                    //管理员授权是否可以查看电话
                    if ("1".equals(isLook)) {
                        //可以查看
                        iv_pohone.setVisibility(View.VISIBLE);
                        tv_phone.setText(phone);
                        tv_phone.setOnClickListener(this);
                    } else {
                        //不可以查看，显示*号
                        iv_pohone.setVisibility(View.GONE);
                        // The regex keeps 3 digits, replaces the next 5 with asterisks and keeps 3
                        // more, so 12345678901 becomes 123*****901. A value with no run of 11
                        // digits is shown unchanged. The masked number gets no click listener.
                        tv_phone.setText(phone.replaceAll("(\\d{3})\\d{5}(\\d{3})", "$1" + "*****" + "$2"));
                    }
                } else {
                    iv_pohone.setVisibility(View.GONE);
                    tv_phone.setText(phone.replaceAll("(\\d{3})\\d{5}(\\d{3})", "$1" + "*****" + "$2"));
                }
            }

        }
        if (email != null && !email.equals("")) {
            tv_mail.setText(email);//邮箱
        } else {
            tv_mail.setText("暂无数据");//邮箱
            tv_mail.setTextColor(getResources().getColor(R.color.normal_font));
        }
        // Rank "2" hides the score tab, its divider and the total row. Any other rank shows the
        // tab and divider, and shows the total row only for a non-empty score, such as "85"
        // becoming 总分：85. A null rank leaves the visibility untouched.
        if (rank != null) {
            if (rank.equals("2")) {
                tv_score.setText("");
                score_tab.setVisibility(View.GONE);
                lineGd.setVisibility(View.GONE);
                trScoreL.setVisibility(View.GONE);
            } else {
                score_tab.setVisibility(View.VISIBLE);
                lineGd.setVisibility(View.VISIBLE);
                if (score != null && !score.equals("")) {
                    tv_score.setText("总分：" + score);//总分
                    trScoreL.setVisibility(View.VISIBLE);
                } else {
                    tv_score.setText("");//总分
                    trScoreL.setVisibility(View.GONE);
                }
            }
        }
        if (sex != null) {
            if (sex.equals("1")) {
                iv_zoom.setBackground(getResources().getDrawable(R.drawable.employee_man_bg));
            } else {
                iv_zoom.setBackground(getResources().getDrawable(R.drawable.employee_women_bg));
            }
        }
        // A fixed score of "12" shows as 12分, while null or empty shows 0分.
        if (gudingjifen != null && !gudingjifen.equals("")) {

            tv_score2.setText(gudingjifen + "分");//固定总分
        } else {
            tv_score2.setText("0分");//固定总分
        }
        // The header row is revealed only here, so it stays at its layout visibility until a load
        // succeeds.
        View tr_header = findViewById(R.id.tr_header);
        tr_header.setVisibility(View.VISIBLE);
    }

    private void showdialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.video_hint, null);
        TextView btnVideoNow = (TextView) view.findViewById(R.id.video_now);
        TextView tvText = (TextView) view.findViewById(R.id.hot_hint);
        tvText.setText("对方暂未开通即时通讯功能");
        dialog = new AlertDialog.Builder(this.getApplicationContext(), R.style.MyDialog).create();
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        btnVideoNow.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setContentView(view);
    }

    private void isshowbtn() {
        String tel = DbManager.getInstance().getEmployeeInfo(true).getAccount();
        if (!tel.equals(phone) && isedit.equals("0") && feasible.equals("0") && privatechat.equals("1")) {
            send_message.setVisibility(View.VISIBLE);
        } else {
            send_message.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        String number;
        // A single listener serves every clickable view, and the view id chooses the action.
        switch (view.getId()) {
            case R.id.title_bar_back:
                this.finish();
                break;
            case R.id.img_avator:
                // Opens the full-size preview only when an image path was loaded.
                if (!TextUtils.isEmpty(imgurl)) {
                    Intent i = new Intent(context, SinglePhotoPreViewActivity.class);
                    i.putExtra("photoUrl", imgurl);
                    startActivity(i);
                }
                break;
            case R.id.tableRow3:
                isShow = !isShow;
                setShow(isShow);
                break;
            case R.id.edit_employee:
                // Sends every loaded field to AddEmployeeActivity, with type 1 and this activity's
                // type under the key employeetype. Request code 0 is what onActivityResult matches
                // to reload after the edit.
                Intent intent = new Intent(this, AddEmployeeActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("identity", identity);
                intent.putExtra("jobnumber", jobnumber);
                intent.putExtra("departmentname", departmentname);
                intent.putExtra("departmentid", departmentid);
                intent.putExtra("job", job);
                intent.putExtra("duitiesno", duitiesno);
                intent.putExtra("sex", sex);
                intent.putExtra("jobtime", jobtime);
                intent.putExtra("roleid", roleid);
                intent.putExtra("rolename", rolename);
                intent.putExtra("employeetype", type);
                intent.putExtra("privatechat", privatechat);
                intent.putExtra("display", display);
                intent.putExtra("isWork", isWork);
                intent.putExtra("isOpen", isOpen);
                intent.putExtra("rank", rank);
                intent.putExtra("iszxb", iszxb);
                startActivityForResult(intent, 0);
                // The panel is closed after the editor is launched.
                isShow = false;
                setShow(isShow);
                break;
            case R.id.del_employee:
                // A type of "4" blocks deletion with a toast, and the panel stays as it was.
                if (type.equals("4")) {
                    Toast.makeText(this, "该账号为虚拟账号，不可删除", Toast.LENGTH_SHORT).show();
                } else {
                    isShow = false;
                    setShow(isShow);
                    // Opens the delete confirmation below, not the chat notice dialog.
                    showDialog();
                }
                break;
            case R.id.tv_cancel:
                isShow = !isShow;
                setShow(isShow);
                break;
            case R.id.btn_cancel:
                isShow = !isShow;
                setShow(isShow);
                break;
            case R.id.tv_phone:
                // Dials whatever tv_phone shows. setData attaches this listener only in branches
                // that display the number unmasked.
                number = tv_phone.getText().toString().trim();
                // ACTION_DIAL opens the dialer with the number prefilled and does not place the
                // call itself.
                this.intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + number));
                this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(this.intent);
                break;
            case R.id.send_message:
                //发送消息给联系人
                EaseUser user = new EaseUser(id.toLowerCase());
                Intent chatIntent = new Intent(this, ECChatActivity.class);
                chatIntent.putExtra("userId", user.getUsername());
                chatIntent.putExtra("chatType", 1);
                startActivity(chatIntent);
                break;

            default:
                break;
        }
    }

    /**
     * 背景透明
     *
     * @param bgAlpha background alpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the whole window's alpha, where 0 is fully transparent and 1 fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 删除提示
     */
    private void showDialog() {
        // The confirm button dismisses the dialog and then calls delEmployee, and the cancel
        // button only dismisses it.
        final com.mivara.app.yiqi.widgets.AlertDialog dialog = new com.mivara.app.yiqi.widgets.AlertDialog(context);
        dialog.setTitle("提示");
        dialog.setTextGravity(Gravity.LEFT);
        dialog.setMessage(context.getResources().getString(R.string.delete_emp));
        dialog.setPositiveButton("确定", true, v -> {
            dialog.dismiss();
            delEmployee();
        });
        dialog.setNegativeButton("取消", true, v -> dialog.dismiss());
    }

    /**
     * 删除员工信息
     */
    private void delEmployee() {
        // Sends a delete request for the current id. 999 and 1999 are handled as in getData. 20
        // shows the server message and keeps the screen open. 0 sets result 5 and closes the
        // screen so the caller can refresh, and any other code shows an error.
        hintDialog.show();
        YqApiClient api_client = new YqApiClient();
        EmployeeInfo lastData = new EmployeeInfo();
        lastData.setEmployeeid(id);
        api_client.delEmployee(lastData, new retrofit.Callback<ReturnVo<EmployeeInfo>>() {
            @Override
            public void success(ReturnVo<EmployeeInfo> returnVo, Response response) {
                hintDialog.dismiss();
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(EmployeeInfoActivity.this,returnVo.getMessage());
                } else if(returnVo.getStatusCode() == 1999){
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(),EmployeeInfoActivity.this);
                }else if (returnVo.getStatusCode() == 20) {
                    Toast.makeText(context, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                } else if (returnVo.getStatusCode() == 0) {
                    setResult(5);
                    finish();
                } else {
                    getNetError(returnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                hintDialog.dismiss();
                getNetError(error.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to request code 0 from the editor combined with result code 1. It reloads
        // the profile and sets result 5 so the list that opened this screen also learns of the
        // change.
        if (requestCode == 0 && resultCode == 1) {
            getData();
            setResult(5);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog field is assigned only by showdialog, so it may still be null here.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
