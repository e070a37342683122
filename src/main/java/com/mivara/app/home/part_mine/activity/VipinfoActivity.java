/*
 * Shows membership details taken from the last enterprise row in the local database: name,
 * account, seat limit, seats used, expiry date, days remaining, and a member label or a row of
 * stars. onCreate binds the views, sets the action bar and runs init, which uses a permission flag
 * to show or hide the upgrade button and star row and registers the click listeners. onResume
 * calls setTextView every time, so the data is reloaded whenever the screen comes back to the
 * foreground. onClick handles back, upgrade, company info and recommend taps.
 */
package com.mivara.app.home.part_mine.activity;

import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.table.AppPermission;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.mivara.app.yiqi.ui.CompanyInfoActivity;
import com.mivara.app.yiqi.utils.DBHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.sql.SQLException;
import java.util.List;

/**
 * 用户成员信息界面
 */
public class VipinfoActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Filled in by ButterKnife.bind in onCreate through VipinfoActivity_ViewBinding, so these
     * fields stay null until that call has run.
     */
    @BindView(R.id.re_company)
    RelativeLayout re_company;
    @BindView(R.id.let_recommend)
    RelativeLayout let_recommend;
    @BindView(R.id.company_nick)
    TextView company_nick;
    @BindView(R.id.upgrade_Btn)
    Button upgrade_Btn;
    @BindView(R.id.company_version)
    TextView company_version;
    @BindView(R.id.staff_account)
    TextView staff_account;
    @BindView(R.id.residue_date)
    TextView residue_date;
    @BindView(R.id.company_account)
    TextView company_account;
    @BindView(R.id.linear_star)
    LinearLayout linear_star;
    @BindView(R.id.expire_time)
    TextView expire_time;
    @BindView(R.id.start_tv)
    TextView start_tv;
    @BindView(R.id.line_star)
    View line_star;
    /**
     * Kept across onResume calls, so a later query that returns no rows leaves the previously
     * loaded enterprise on screen.
     */
    private EnterpriseInfo enterprise;

    /**
     * Seven star icons. setTextView only ever sets them VISIBLE and never hides them again.
     */
    @BindView(R.id.start1)
    ImageView start1;
    @BindView(R.id.start2)
    ImageView start2;
    @BindView(R.id.start3)
    ImageView start3;
    @BindView(R.id.start4)
    ImageView start4;
    @BindView(R.id.start5)
    ImageView start5;
    @BindView(R.id.start6)
    ImageView start6;
    @BindView(R.id.start7)
    ImageView start7;

    /**
     * Loaded once in init. Its isScore_myScore flag decides whether the upgrade and star views are
     * shown.
     */
    private AppPermission per;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipinfo);
        // Must come after setContentView so that every bound id exists in the inflated layout.
        ButterKnife.bind(this);
        isFullScreen(findViewById(R.id.rl_title));
        // configActionBar and init both use views, so they must run after bind.
        configActionBar();
        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first launch and again on every return, so the text always
        // reflects the current database rows.
        setTextView();
    }

    private void configActionBar() {

        TextView ms = (TextView) findViewById(R.id.msgActionBarLabTitle);

        ms.setText(R.string.title_viphy);

        // The back box is routed to onClick, which finishes the activity.
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    private void init() {

        per = DbManager.getInstance().getPermission(true);
        // When the flag is true, the upgrade button, star row and divider are all hidden.
        // Otherwise all three are shown.
        if (per.isScore_myScore()) {
            upgrade_Btn.setVisibility(View.GONE);
            linear_star.setVisibility(View.GONE);
            line_star.setVisibility(View.GONE);

        } else {
            upgrade_Btn.setVisibility(View.VISIBLE);
            linear_star.setVisibility(View.VISIBLE);
            line_star.setVisibility(View.VISIBLE);
        }
        re_company.setOnClickListener(this);
        let_recommend.setOnClickListener(this);
        upgrade_Btn.setOnClickListener(this);
    }

    /**
     * The last row of queryForAll is taken as the current enterprise. If the query comes back
     * empty, the field keeps whatever an earlier call loaded, and with none nothing is shown.
     */
    private void setTextView() {
        DBHelper dbHelper = DBHelper.getInstance();
        try {
            List<EnterpriseInfo> arr = dbHelper.getEnterpriseInfoDao().queryForAll();
            if (arr != null && !arr.isEmpty()) {

                enterprise = arr.get(arr.size() - 1);
            }
            if (enterprise == null) {
                return;
            }
            company_nick.setText(enterprise.getEnterprisename() != null ? enterprise.getEnterprisename() : "");
            company_account.setText(enterprise.getEnterpriseaccount() != null ? enterprise.getEnterpriseaccount() : "");
            // With a limit count of 50 this reads "50人版". A null limit gives empty text.
            company_version.setText(enterprise.getLimitcount() != null ? enterprise.getLimitcount() + "人版" : "");
            // Set only when usercount is present. A limit of 50 with 12 users reads "50已使用12人",
            // and a null limit leaves "已使用12人".
            staff_account.setText(enterprise.getUsercount() != null ? (enterprise.getLimitcount() != null ? enterprise.getLimitcount() : "") + "已使用" + enterprise.getUsercount() + "人" : "");
            expire_time.setText(enterprise.getAccountenddate() != null ? YqDateUtil.changeDateFormat(enterprise.getAccountenddate()) : "");
            // Days from the current time to the end date. This is computed even when the end date
            // is null. An android.net.ParseException thrown anywhere in the try is caught below
            // with no output, so views after the failing step keep their old text.
            long residue = YqDateUtil.getDaySub(YqDateUtil.currentInTime(), enterprise.getAccountenddate());
            // A result of 30 is shown as "30天".
            residue_date.setText(String.valueOf(residue) + "天");

            // Level stored in phone preferences, defaulting to "0". "0" shows 会员 and "1" shows
            // 非会员. Values "2" to "8" reveal one fewer star than the value, so "5" shows start1 to
            // start4. Any other value changes nothing.
            String PERSONSTART = YqApplication.getInstance().spUtilPhone.getString("PERSONSTART", "0");
            switch (PERSONSTART) {
                case "0":
                    start_tv.setText("会员");
                    break;
                case "1":
                    start_tv.setText("非会员");
                    break;
                case "2":
                    start1.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    start3.setVisibility(View.VISIBLE);
                    break;
                case "5":
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    start3.setVisibility(View.VISIBLE);
                    start4.setVisibility(View.VISIBLE);
                    break;
                case "6":
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    start3.setVisibility(View.VISIBLE);
                    start4.setVisibility(View.VISIBLE);
                    start5.setVisibility(View.VISIBLE);
                    break;
                case "7":
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    start3.setVisibility(View.VISIBLE);
                    start4.setVisibility(View.VISIBLE);
                    start5.setVisibility(View.VISIBLE);
                    start6.setVisibility(View.VISIBLE);
                    break;
                case "8":
                    start1.setVisibility(View.VISIBLE);
                    start2.setVisibility(View.VISIBLE);
                    start3.setVisibility(View.VISIBLE);
                    start4.setVisibility(View.VISIBLE);
                    start5.setVisibility(View.VISIBLE);
                    start6.setVisibility(View.VISIBLE);
                    start7.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

        } catch (SQLException e) {
            // A DAO failure is only printed, and the screen keeps whatever it showed before.
            e.printStackTrace();
        } catch (ParseException e) {
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.upgrade_Btn:
                // This screen finishes after launching the upgrade screen, so going back from
                // there does not return here. The company and recommend screens are opened on top
                // of this one instead.
                startActivity(new Intent(this, UpgradeActivity.class));
                finish();
                break;
            case R.id.re_company:
                startActivity(new Intent(this, CompanyInfoActivity.class));
                break;
            case R.id.let_recommend:
                startActivity(new Intent(this, MyCodeActivity.class));
                break;
        }
    }
}
