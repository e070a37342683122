/*
 * Shows one employee's profile, fetched from the server by the id in the launch intent, and lets
 * the viewer call, message, edit or delete that employee. onCreate binds the header views and
 * click handlers, then getData requests the record. On success the callback copies each field into
 * the activity's string fields, and setData renders them and decides, through isshowbtn, whether
 * the message button appears. The same fields are handed to the edit screen and refreshed from its
 * result in onActivityResult, which calls setData again. The edit/delete panel is toggled through
 * the shared isShow flag and setShow, and deletion passes a confirmation dialog before delEmployee
 * calls the server.
 */
package com.mivara.app.a.contacts.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.changecontacts.DepartmentContactsFragment;
import com.mivara.app.a.contacts.entity.EmployeeInfoData;
import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.contacts.view.MyScrollView;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.hyphenate.easeui.domain.EaseUser;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EmployeeInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Raw string values copied from the server response in getData; several are later overwritten
     * by onActivityResult after an edit, and all are passed on to the edit screen.
     */
    private String name, phone, identity, jobnumber, departmentname, departmentid, job, duitiesno, sex, jobtime, roleid, rolename, type, gudingjifen, email;
    private TextView tv_name, tv_job, tv_duty, tv_departmentname, tv_jobtime, tv_phone, tv_mail, tv_score, tv_score2, del_employee, edit_employee;
    private CustomCircleImageView img_avator;
    private Intent intent;
    private ImageView iv_zoom, head_img;
    private Context context;
    private MyScrollView myScrollView;
    private String score;
    private TableRow tableRow3, title_bar, score_tab;
    private TableRow table_employee1, table_employee2, table_employee3, table_employee4, table_employee5, table_employee6;
    private HintDialog hintDialog;
    private String id, imgurl;
    private TextView myself_avatar;
    /**
     * Chat and permission flags from the response. Code tests isedit, feasible and privatechat
     * against "0" or "1", and a null easename means the employee has no chat account.
     */
    private String easename, isedit, feasible, privatechat, display, isWork, isOpen;
    private Button send_message;
    private Dialog dialog;
    private ImageView title_bar_back, title_right_more;
    private TextView title_bar_tv_title;
    private Button btn_cancel;
    private TextView tv_cancel;
    private RelativeLayout rl_edit_employee;
    /**
     * Whether the edit/delete panel is open. It is flipped by the cancel views and tableRow3, and
     * forced false after edit or delete is chosen.
     */
    private boolean isShow;
    /**
     * Display mode from the launch intent, defaulting to 2. Only the value 0 is tested: it hides
     * the message button and the score row.
     */
    private int show;
    /**
     * Popup holding head_img, which setData fills with the full-size avatar.
     */
    private PopupWindow pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_info);
        context = this;
        configActionBar();
        intent = getIntent();
        if (intent != null) {
            // A missing "show" extra yields 2, which behaves like any non-zero value.
            show = intent.getIntExtra("show", 2);
            // The employee id drives the fetch, the delete request and the chat target. A missing
            // extra leaves it null.
            id = intent.getStringExtra("id");
        }
        myScrollView = (MyScrollView) findViewById(R.id.myScrollView);
        iv_zoom = (ImageView) findViewById(R.id.iv_zoom);
        title_bar = (TableRow) findViewById(R.id.tableRow1);
        tableRow3 = (TableRow) findViewById(R.id.tableRow3);
        score_tab = (TableRow) findViewById(R.id.score_tab);
        send_message = (Button) findViewById(R.id.send_message);
        // 设置标题

        title_bar_tv_title = (TextView) findViewById(R.id.title_bar_tv_title);
        title_bar_tv_title.setText("个人资料");
        rl_edit_employee = (RelativeLayout) findViewById(R.id.rl_edit_employee);
        if (show == 0) {
            send_message.setVisibility(View.GONE);
        }
        isShow = false;
        // The score row is hidden when the current user's permission reports isScore_myScore true,
        // or when the caller passed show == 0. Otherwise it stays visible and opens the panel on
        // tap.
        if (DbManager.getInstance().getPermission(true).isScore_myScore() || show == 0) {
            tableRow3.setVisibility(View.GONE);
        } else {
            tableRow3.setVisibility(View.VISIBLE);
        }
        tableRow3.setOnClickListener(this);
        edit_employee = (TextView) findViewById(R.id.edit_employee);
        del_employee = (TextView) findViewById(R.id.del_employee);
        tv_duty = (TextView) findViewById(R.id.tv_duty);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);

        edit_employee.setOnClickListener(this);
        del_employee.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        send_message.setOnClickListener(this);
        title_bar_back = (ImageView) findViewById(R.id.title_bar_back);
        title_bar_back.setOnClickListener(this);
        // One HintDialog is shared as the progress indicator for both loading and deleting; each
        // request sets its own text before showing it.
        hintDialog = new HintDialog(this);
        hintDialog.setText("删除员工...");
        View view = LayoutInflater.from(this).inflate(R.layout.employeehead, null);
        head_img = (ImageView) view.findViewById(R.id.head_img);
        pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A background drawable is set together with outside-touchable and focusable so that a tap
        // outside the popup dismisses it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);//设置可以让它点击外面的部分时候消失
        pop.setFocusable(true);
        // Starts from a fully opaque window. backgroundAlpha can dim it with values below 1.0.
        backgroundAlpha(1.0f);
        // 设置渐变
        myScrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {

            @Override
            public void onScrollMoveChanged(MyScrollView scrollView, int l, float y,
                                            float oldy) {
                scrollView.getScaleY();
                // Downward drag distance becomes the title bar alpha at half rate. For example,
                // oldy 300 and y 100 give 200 / 2 = 100. The float difference is truncated to int
                // before halving.
                int h = (int) (oldy - y);
                h = h / 2;
                // Clamps alpha into the 0–255 range that Color.argb accepts. A drag of 600 gives
                // 300, capped to 255, and an upward move gives a negative value, floored to 0.
                if (h < 0 || h >= 255) {
                    if (h >= 255) {
                        h = 255;
                    } else {
                        h = 0;
                    }
                }
                title_bar.setBackgroundColor(Color.argb(h, 0, 146, 252));
            }

            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y,
                                        int oldx, int oldy) {
            }

            @Override
            public void onScrollUpChanged() {
                // Scrolling back up makes the title bar fully transparent again, in the same blue
                // as the drag colour.
                title_bar.setBackgroundColor(Color.argb(0, 0, 146, 252));
            }
        });
        // Loading starts only after the views, listeners and hintDialog exist, because the
        // callbacks and setData use them.
        getData();
    }

    private void configActionBar() {
        android.support.v7.app.ActionBar actionbar = getSupportActionBar();
        actionbar.hide();
    }

    private void getData() {
        // Builds a request carrying only the employee id. The callback runs later and reads the
        // activity fields it fills.
        YqApiClient apiClient = new YqApiClient();
        EmployeeInfo employeeInfo = new EmployeeInfo();
        employeeInfo.setEmployeeid(id);
        hintDialog.setText("获取员工信息...");
        hintDialog.show();
        apiClient.getEmployeeInfo(employeeInfo, new Callback<ReturnVo<EmployeeInfoData>>() {

            @Override
            public void success(ReturnVo<EmployeeInfoData> listReturnVo, Response response) {
                hintDialog.dismiss();
                // Status 999 asks the user to log in again, and nothing is rendered.
                if (listReturnVo.getStatusCode() == 999) {  // 通知用户重新登录
                    YqBizHelper.loginAgainDialog(EmployeeInfoActivity.this, listReturnVo.getMessage());
                } else if (listReturnVo.getStatusCode() == 1999) {
                    // Status 1999 clears the stored token, replaces the in-memory token with an
                    // empty SysToken, and shows the server message through setNotWork.
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), EmployeeInfoActivity.this);
                } else {
                    // Status 0 is success. Every field is copied before setData, because setData
                    // and isshowbtn read several of them together.
                    if (listReturnVo != null && listReturnVo.getStatusCode() == 0) {//get employee info success返回值为0
                        score = listReturnVo.getData().getEmployeeInfo().getZongfen();
                        rolename = listReturnVo.getData().getEmployeeInfo().getRolename();
                        type = listReturnVo.getData().getEmployeeInfo().getType();
                        name = listReturnVo.getData().getEmployeeInfo().getEmployeename();
                        departmentname = listReturnVo.getData().getEmployeeInfo().getDepartmentname();
                        imgurl = listReturnVo.getData().getEmployeeInfo().getImagepath();
                        departmentid = listReturnVo.getData().getEmployeeInfo().getDepartment();
                        job = listReturnVo.getData().getEmployeeInfo().getDutiesname();
                        jobnumber = listReturnVo.getData().getEmployeeInfo().getJobnumber();
                        duitiesno = listReturnVo.getData().getEmployeeInfo().getDutiesno();
                        phone = listReturnVo.getData().getEmployeeInfo().getAccount();
                        email = listReturnVo.getData().getEmployeeInfo().getMailbox();
                        jobtime = listReturnVo.getData().getEmployeeInfo().getJobtime();
                        gudingjifen = listReturnVo.getData().getEmployeeInfo().getGudingjifen();
                        identity = listReturnVo.getData().getEmployeeInfo().getIdentity();
                        sex = listReturnVo.getData().getEmployeeInfo().getSex();
                        roleid = listReturnVo.getData().getEmployeeInfo().getRoleid();
                        // isedit and feasible come from the response wrapper, not from the nested
                        // employee record like the other fields.
                        isedit = listReturnVo.getData().getIsedit();
                        feasible = listReturnVo.getData().getFeasible();
                        privatechat = listReturnVo.getData().getEmployeeInfo().getPrivatechat();
                        display = listReturnVo.getData().getEmployeeInfo().getCustomize();
                        easename = listReturnVo.getData().getEmployeeInfo().getEasemobusername();
                        isWork = listReturnVo.getData().getEmployeeInfo().getIswork();
                        isOpen = listReturnVo.getData().getEmployeeInfo().getStatus();
                        setData();
                    } else {
                        // Any other status code is reported as a connection failure, just like a
                        // transport error.
                        Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Shows or hides the edit/delete panel. It also hides delete when the viewed name matches the
     * logged-in employee's name, and hides edit when the viewed department is "执行部". Nothing here
     * makes those two buttons visible again, so once hidden they stay hidden.
     */
    private void setShow(boolean isShow1) {
        if (isShow1) {
            rl_edit_employee.setVisibility(View.VISIBLE);
        } else {
            rl_edit_employee.setVisibility(View.GONE);
        }
        if (name != null && name.equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeename())) {
            del_employee.setVisibility(View.GONE);
        }
        if (departmentname != null && departmentname.equals("执行部")) {
            edit_employee.setVisibility(View.GONE);
        }

    }

    /**
     * Views are looked up again on every call, because this runs both after the first load and
     * after an edit result.
     */
    private void setData() {
        myself_avatar = (TextView) findViewById(R.id.myself_avatar);
        img_avator = (CustomCircleImageView) findViewById(R.id.img_avator);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_score = (TextView) findViewById(R.id.tv_score);
        tv_departmentname = (TextView) findViewById(R.id.tv_departmentname);
        tv_job = (TextView) findViewById(R.id.tv_job);
        tv_jobtime = (TextView) findViewById(R.id.tv_jobtime);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_mail = (TextView) findViewById(R.id.tv_mail);
        tv_score2 = (TextView) findViewById(R.id.tv_score2);
        img_avator.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        // Debug log of the chat-related flags, next to the logged-in employee's privatechat value.
        Log.i("sing", isedit + "++" + feasible + "++" + privatechat + "++" + YqApplication.getEmployee().getPrivatechat());
        // The message button is considered only when the viewed employee has a chat name and a
        // non-empty department. A null chat name shows the "not enabled" dialog instead.
        if (easename != null) {
            if (departmentname != null && !departmentname.equals("")) {
                // Viewers whose own department is "企业负责人" or "执行部" go straight to isshowbtn. Other
                // viewers need their own privatechat to equal "1".
                if (DbManager.getInstance().getEmployeeInfo(true).getDepartmentname().equals("企业负责人") || DbManager.getInstance().getEmployeeInfo(true).getDepartmentname().equals("执行部")) {
                    isshowbtn();
                } else {
                    if (YqApplication.getEmployee().getPrivatechat() != null && !YqApplication.getEmployee().getPrivatechat().equals("")) {
                        if (YqApplication.getEmployee().getPrivatechat().equals("1")) {
                            isshowbtn();
                        }
                    }
                }
            }
        } else {
            showdialog();
        }
        if (imgurl != null && !imgurl.equals("")) {
            Log.i("IMG", YqConstants.IMAGE_URL + imgurl);
            // The same image is loaded twice: resized to 480×480 for the circular avatar, and full
            // size for the popup. RGB_565 halves the memory per pixel compared with ARGB_8888.
            Picasso.with(context).load(YqConstants.IMAGE_URL + imgurl).resize(480, 480).placeholder(context.getResources().getDrawable(R.drawable.no_photo)).config(Bitmap.Config.RGB_565).noFade().into(img_avator);
            Picasso.with(context).load(YqConstants.IMAGE_URL + imgurl).placeholder(context.getResources().getDrawable(R.drawable.no_photo)).config(Bitmap.Config.RGB_565).noFade().into(head_img);
            // A real photo replaces the text avatar, so that avatar is hidden.
            myself_avatar.setVisibility(View.GONE);
        } else {
            // Without a photo, the text avatar shows the name's last two characters, so a
            // four-character name shows its third and fourth. Names of two or fewer characters are
            // shown whole.
            if (name.length() > 2) {
                myself_avatar.setText(name.substring(name.length() - 2));
            } else {
                myself_avatar.setText(name);
            }
        }
        tv_name.setText(name);
        if (departmentname != null && !departmentname.equals("")) {
            tv_departmentname.setText(departmentname);
        } else {
            tv_departmentname.setText("暂无数据");
            // Empty values show "暂无数据" in the normal font colour. This branch sets the colour,
            // while the filled branch keeps the layout's colour.
            tv_departmentname.setTextColor(getResources().getColor(R.color.normal_font));
        }
        if (job != null && !job.equals("")) {
            tv_job.setText(job);
            // The job title also goes into tv_duty, which falls back to "无职务" when the title is
            // empty.
            tv_duty.setText(job);
        } else {
            tv_job.setText("暂无数据");
            tv_job.setTextColor(getResources().getColor(R.color.normal_font));
            tv_duty.setText("无职务");
        }
        if (jobtime != null && !jobtime.equals("")) {
            tv_jobtime.setText(jobtime);
        } else {
            tv_jobtime.setText("暂无数据");
            tv_jobtime.setTextColor(getResources().getColor(R.color.normal_font));
        }
        if (phone != null && !phone.equals("")) {
            // At most the first 11 characters are shown, so a 13-character value loses its last
            // two. Tapping dials this displayed text.
            if (phone.length() <= 11) {
                tv_phone.setText(phone);
            } else {
                tv_phone.setText(phone.substring(0, 11));
            }
        } else {
            tv_phone.setText("暂无数据");
            tv_phone.setTextColor(getResources().getColor(R.color.normal_font));
        }
        if (email != null && !email.equals("")) {
            tv_mail.setText(email);
        } else {
            tv_mail.setText("暂无数据");
            tv_mail.setTextColor(getResources().getColor(R.color.normal_font));
        }
        if (departmentname != null) {
            // These two departments have no score: the score row is hidden and the text cleared. A
            // null department leaves the score views untouched.
            if (departmentname.equals("执行部") || departmentname.equals("企业负责人")) {
                tv_score.setText("");
                score_tab.setVisibility(View.GONE);
            } else {
                score_tab.setVisibility(View.VISIBLE);
                if (score != null && !score.equals("")) {
                    tv_score.setText("总分：" + score);
                } else {
                    tv_score.setText("");
                }
            }
        }
        if (sex != null) { // 根据性别显示男女背景色
            // Only "1" selects the male background. Any other non-null value selects the female
            // one, and null leaves the current background.
            if (sex.equals("1")) {
                iv_zoom.setBackground(getResources().getDrawable(R.drawable.employee_man_bg));
            } else {
                iv_zoom.setBackground(getResources().getDrawable(R.drawable.employee_women_bg));
            }
        }
        // Fixed points are shown with the "分" suffix, and an empty value shows "0分".
        if (gudingjifen != null && !gudingjifen.equals("")) {
            tv_score2.setText(gudingjifen + "分");
        } else {
            tv_score2.setText("0分");
        }
    }

    /**
     * Tells the viewer that the employee has not enabled instant messaging. The reference is kept
     * in the dialog field so onDestroy can dismiss it.
     */
    private void showdialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.video_hint, null);
        TextView video_now = (TextView) view.findViewById(R.id.video_now);
        TextView hot_hint = (TextView) view.findViewById(R.id.hot_hint);
        hot_hint.setText("对方暂未开通即时通讯功能");
        // The dialog is built on the activity context, so it uses the activity window token and an
        // ordinary application window type.
        dialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        video_now.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
        // The content view is set after show(), so the custom layout replaces the alert layout
        // that AlertDialog installs when first shown.
        dialog.getWindow().setContentView(view);
    }

    /**
     * Shows the message button only when the viewed account differs from the logged-in account and
     * both isedit and feasible are "0". Outside the two special departments, the viewed employee's
     * privatechat must also be "1". This method only ever shows the button and never hides it.
     */
    private void isshowbtn() {
        if (departmentname.equals("执行部") || departmentname.equals("企业负责人")) {
            if (!DbManager.getInstance().getEmployeeInfo(true).getAccount().equals(phone) && isedit.equals("0") && feasible.equals("0")) {
                send_message.setVisibility(View.VISIBLE);
            } else if (DbManager.getInstance().getEmployeeInfo(true).getAccount().equals(phone)) {

            }
        } else {
            if (!DbManager.getInstance().getEmployeeInfo(true).getAccount().equals(phone) && isedit.equals("0") && feasible.equals("0") && privatechat.equals("1")) {
                send_message.setVisibility(View.VISIBLE);
            } else if (DbManager.getInstance().getEmployeeInfo(true).getAccount().equals(phone)) {

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_avator:
                if (imgurl != null && !imgurl.equals("")) {
                    // Passes the relative image path; the ShowBigImageActivity receives it under
                    // "uri" without the IMAGE_URL prefix.
                    Intent intent = new Intent(context, ShowBigImageActivity.class);
                    intent.putExtra("uri", imgurl);
                    startActivity(intent);
                }
                break;

            case R.id.btn_cancel:
                // Both cancel views and tableRow3 toggle the panel the same way.
                if (isShow) {
                    isShow = false;
                } else {
                    isShow = true;
                }
                setShow(isShow);
                break;
            case R.id.edit_employee:
                // This local declaration stays in scope for the rest of the switch block, so later
                // cases reach the field through this.intent. Type 1 and request code 0 pair with
                // the check in onActivityResult.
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
                // The employee's type is sent as "employeetype". Type, display, isWork and isOpen
                // are not read back in onActivityResult.
                intent.putExtra("employeetype", type);
                intent.putExtra("privatechat", privatechat);
                intent.putExtra("display", display);
                intent.putExtra("isWork", isWork);
                intent.putExtra("isOpen", isOpen);
                startActivityForResult(intent, 0);
                // The panel is closed once the edit screen is launched.
                isShow = false;
                setShow(isShow);
                break;
            case R.id.del_employee:
                // Type "4" is rejected as a virtual account before any confirmation is shown.
                if (type.equals("4")) {
                    Toast.makeText(this, "该账号为虚拟账号，不可删除", Toast.LENGTH_SHORT).show();
                } else {
                    isShow = false;
                    setShow(isShow);
                    showDialog();
                }
                break;
            case R.id.tv_cancel:
                if (isShow) {
                    isShow = false;
                } else {
                    isShow = true;
                }
                setShow(isShow);
                break;
            case R.id.tv_phone:
                // Dials whatever tv_phone shows, including the 11-character truncation or the
                // placeholder text. The launch intent field is overwritten with this dial intent.
                String p = tv_phone.getText().toString().trim();
                this.intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + p));
                this.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(this.intent);
                break;
            case R.id.send_message:
                // The chat target is the employee id in lower case, sent as userId with chatType
                // 1.
                EaseUser user = new EaseUser(id.toLowerCase());
                Intent intent1 = new Intent(EmployeeInfoActivity.this, ECChatActivity.class);
                intent1.putExtra("userId", user.getUsername());
                intent1.putExtra("chatType", 1);
                startActivity(intent1);
                break;
            case R.id.title_bar_back:
                this.finish();
                break;
            case R.id.tableRow3:
                if (isShow) {
                    isShow = false;
                } else {
                    isShow = true;
                }
                setShow(isShow);
                break;
            default:
                break;
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha 1.0 is fully opaque and 0.0 fully transparent. The change applies to this
        // activity's whole window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Builds the confirmation dialog. Only the positive button leads to delEmployee, and both
     * buttons dismiss it first.
     */
    private void showDialog() {
        final com.mivara.app.a.yiqi.widgets.AlertDialog alertDialog = new com.mivara.app.a.yiqi.widgets.AlertDialog(context);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定删除该员工吗？");
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                delEmployee();
            }
        });
        alertDialog.setNegativeButton("取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }


    /**
     * Every response branch dismisses hintDialog, so the progress indicator never stays up after a
     * reply.
     */
    private void delEmployee() {
        hintDialog.setText("正在删除员工...");
        hintDialog.show();
        YqApiClient apiClient = new YqApiClient();
        EmployeeInfo employeeInfo = new EmployeeInfo();
        employeeInfo.setEmployeeid(id);
        apiClient.delEmployee(employeeInfo, new Callback<ReturnVo<EmployeeInfo>>() {

            @Override
            public void success(ReturnVo<EmployeeInfo> listReturnVo, Response response) {
                if (listReturnVo.getStatusCode() == 999) {  // 通知用户重新登录
                    YqBizHelper.loginAgainDialog(EmployeeInfoActivity.this, listReturnVo.getMessage());
                    hintDialog.dismiss();
                } else if (listReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), EmployeeInfoActivity.this);
                    hintDialog.dismiss();
                } else if (listReturnVo.getStatusCode() == 20) {
                    Toast.makeText(context, listReturnVo.getMessage(), Toast.LENGTH_SHORT).show();
                    hintDialog.dismiss();
                } else {
                    if (listReturnVo != null && listReturnVo.getStatusCode() == 0) {//delete employee success返回值为0
                        hintDialog.dismiss();
                        // On success the activity closes, and the static TOREFRESH flag is set to
                        // 4 for the department contacts fragment to act on.
                        finish();
                        DepartmentContactsFragment.TOREFRESH = 4;
                    } else {
                        Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();
                        hintDialog.dismiss();
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                Toast.makeText(context, "连接服务器失败", Toast.LENGTH_SHORT).show();

            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the edit launch, and result code 1 is the value this method accepts as
        // a saved edit; other results keep the current data.
        if (requestCode == 0 && resultCode == 1 && data != null) {
            name = data.getStringExtra("name");
            phone = data.getStringExtra("phone");
            identity = data.getStringExtra("identity");
            jobnumber = data.getStringExtra("jobnumber");
            departmentname = data.getStringExtra("departmentname");
            departmentid = data.getStringExtra("departmentid");
            job = data.getStringExtra("job");
            duitiesno = data.getStringExtra("duitiesno");
            sex = data.getStringExtra("sex");
            jobtime = data.getStringExtra("jobtime");
            roleid = data.getStringExtra("roleid");
            rolename = data.getStringExtra("rolename");
            // Email, score, image path, fixed points and chat name are not returned here, so
            // setData re-renders them from their previous values.
            privatechat = data.getStringExtra("privatechat");
            // Re-rendering also repeats the chat checks, so the message button or the "not
            // enabled" dialog can appear again.
            setData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This dialog is dismissed here explicitly so it does not outlive the activity. It
        // stays null when the viewed employee has a chat name.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
