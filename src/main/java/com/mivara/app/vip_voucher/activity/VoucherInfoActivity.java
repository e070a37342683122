/*
 * Shows one voucher's details and lets an employee with the right permission redeem it. initView
 * asks the presenter whether the current employee may use vouchers, and initData asks for the
 * voucher whose id came in the intent. The two replies can arrive in either order, so
 * loadDataSuccess tracks them and whichever comes second renders the screen through
 * setVoucherInfo. Tapping the commit bar sends the voucher id, the employee string and the
 * exchange code saved during rendering to useVoucher. On success the voucher is fetched again so
 * the screen shows its new state, and network failures close the loading indicator and show a
 * message.
 */
package com.mivara.app.vip_voucher.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.vip_voucher.entity.VoucherVo;
import com.mivara.app.vip_voucher.net.iview.IVoucherInfoView;
import com.mivara.app.vip_voucher.net.present.VoucherInfoPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.utils.Num2CN;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 代金券使用页面
 */

public class VoucherInfoActivity extends MBaseActivity<IVoucherInfoView, VoucherInfoPersent> implements IVoucherInfoView {


    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_voucher_name)
    TextView tvVoucherName;
    @BindView(R.id.tv_card_from)
    TextView tvCardFrom;
    @BindView(R.id.tv_voucher_code)
    TextView tvVoucherCode;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_sent_name)
    TextView tvSentName;
    @BindView(R.id.tv_expire_date)
    TextView tvExpireDate;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_surplus_time)
    TextView tvSurplusTime;
    @BindView(R.id.tv_support_money)
    TextView tvSupportMoney;
    @BindView(R.id.tv_exchange_code)
    TextView tvExchangeCode;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.tv_use_hint)
    TextView tvUseHint;
    @BindView(R.id.tv_use_info)
    TextView tvUseInfo;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.rl_send)
    View rlSend;
    @BindView(R.id.line_send)
    View lineSend;
    @BindView(R.id.ll_check)
    View llCheck;
    @BindView(R.id.iv_card_state)
    ImageView ivCardState;

    /**
     * Null until the first of the two replies arrives, then "1". The second reply sets it to "2",
     * and from then on every reply renders at once.
     */
    private String loadDataSuccess;
    private String voucherId;
    /**
     * Employee string from the intent, sent as userEmpId on commit. Only its text before the first
     * '|' is displayed. It is replaced with the voucher's stored userEmpId when a status "2"
     * voucher is shown.
     */
    private String empNameId;
    /**
     * Set only in the branch of setVoucherInfo that also makes the commit bar visible.
     */
    private String exchangeCode;
    /**
     * Result of the permission check. The commit bar appears only when this is true and the
     * voucher status is "1".
     */
    private boolean usePower;
    private EmployeeInfo employeeInfo;
    private VoucherVo voucherVo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voucher_use;
    }

    @Override
    protected void initView() {
        tvTitle.setText("使用代金券");
        isFullScreen(rlTitle);
        // Read once here. setVoucherInfo shows this employee's name as the checker when the
        // voucher can be redeemed.
        employeeInfo = DbManager.getInstance().getEmployeeInfo(true);
        HashMap<String, String> map = new HashMap<>();
        // The permission request needs no parameters, so an empty map is sent.
        persenter.getUseVoucherPower(map);
    }

    @Override
    protected void initData() {

        // Read again on every call, including the reload that follows a successful redeem.
        voucherId = getIntent().getStringExtra("voucherId");
        empNameId = getIntent().getStringExtra("empNameId");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", voucherId);

        persenter.requestVoucherInfo(map);
        // Stays visible until both replies are in, or until an error callback dismisses it.
        showLoading();

    }

    @Override
    protected VoucherInfoPersent oncreatPersenter() {
        return new VoucherInfoPersent();
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.ll_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.ll_commit:
                // The server receives the same id, the intent's employee string and the exchange
                // code stored when the commit bar was shown.
                HashMap<String, String> map = new HashMap<>();
                map.put("id", voucherId);
                map.put("userEmpId", empNameId);
                map.put("exchangeCode", exchangeCode);
                persenter.useVoucher(map);
                showLoading();
                break;
            default:
                break;
        }
    }

    // The voucher is shown only once both the power check and the voucher data have arrived
    @Override
    public void getUseVoucherPower(boolean isUse) {
        // Stored before the check so that setVoucherInfo sees it whether this reply comes first or
        // second.
        usePower = isUse;
        if ("2".equals(loadDataSuccess) || "1".equals(loadDataSuccess)) {
            loadDataSuccess = "2";
            dismissLoading();
            // Reaching this branch means the voucher reply has already stored voucherVo, so the
            // saved field is used.
            setVoucherInfo(voucherVo);
        } else {
            loadDataSuccess = "1";
        }
    }

    @Override
    public void useVoucherSuccess() {
        // Hides the bar at once so it cannot be tapped again during the reload. loadDataSuccess is
        // already "2" at this point, so the reload's reply renders directly.
        llCommit.setVisibility(View.GONE);
        initData();
    }

    @Override
    public void getVoucherInfoVo(VoucherVo voucherInfoVo) {
        voucherVo = voucherInfoVo;
        if ("2".equals(loadDataSuccess) || "1".equals(loadDataSuccess)) {
            loadDataSuccess = "2";
            dismissLoading();
            setVoucherInfo(voucherInfoVo);
        } else {
            loadDataSuccess = "1";
        }
    }

    /**
     * Fills every field from the voucher and then picks one of three panel layouts by status and
     * permission.
     */
    private void setVoucherInfo(VoucherVo voucherInfoVo) {

        tvVoucherName.setText(voucherInfoVo.getVoucherName());
        tvCardFrom.setText(voucherInfoVo.getBy1());
        tvVoucherCode.setText(voucherInfoVo.getVoucherCode());
        // Only three voucher names are matched. Any other name leaves the service text and the
        // state image as they were.
        switch (voucherInfoVo.getVoucherName()) {
            case "激励宝软件代金券":
                tvService.setText("激励宝《软件续费升级》");
                if ("2".equals(voucherInfoVo.getStatus())) {
                    ivCardState.setImageResource(R.drawable.voucher_used_blue_state);
                }
                break;
            case "产值绩效班代金券":
                tvService.setText("激励宝《新绩效管理产值绩效班》");
                if ("2".equals(voucherInfoVo.getStatus())) {
                    ivCardState.setImageResource(R.drawable.voucher_used_red_state);
                }
                break;
            case "实操辅导班代金券":
                tvService.setText("激励宝《新绩效管理实操辅导班》");
                if ("2".equals(voucherInfoVo.getStatus())) {
                    ivCardState.setImageResource(R.drawable.voucher_used_orange_state);
                }
                break;
            default:
                break;
        }
        // The sender row stays hidden unless by3 is non-empty. When by4 is present it is appended
        // after two spaces.
        if (!TextUtils.isEmpty(voucherInfoVo.getBy3())) {
            tvSentName.setText(voucherInfoVo.getBy3().concat("  ").concat(TextUtils.isEmpty(voucherInfoVo.getBy4()) ? "" : voucherInfoVo.getBy4()));
            rlSend.setVisibility(View.VISIBLE);
            lineSend.setVisibility(View.VISIBLE);
        }
        tvExpireDate.setText(voucherInfoVo.getResidualDay() + "天");
        tvStartDate.setText(YqDateUtil.changeDateFormat(voucherInfoVo.getStartDate()).concat("-").concat(YqDateUtil.changeDateFormat(voucherInfoVo.getEndDate())));
        // An empty remaining-day value is shown as 0.
        tvSurplusTime.setText("有效代金券，有效期剩余".concat(TextUtils.isEmpty(voucherInfoVo.getResidualDay()) ? "0" : voucherInfoVo.getResidualDay()).concat("天"));
        Num2CN ncn2 = new Num2CN();
        // Example: "500" formats to "500.00" and the label ends with （¥ 500.00）. An empty amount
        // becomes "0", which this pattern formats as ".00".
        DecimalFormat df = new DecimalFormat("#.00");
        String moneyInfo = df.format(Double.valueOf(TextUtils.isEmpty(voucherInfoVo.getMonery()) ? "0" : voucherInfoVo.getMonery()));
        tvSupportMoney.setText(ncn2.cvt(Long.valueOf(TextUtils.isEmpty(voucherInfoVo.getMonery()) ? "0" : voucherInfoVo.getMonery())).concat("元整  ").concat("（¥ ").concat(moneyInfo).concat("）"));
        // Status "1" with permission fills the check panel with current values and shows the
        // commit bar. Status "2" fills the panel from the stored usage record. Anything else shows
        // the hint texts instead.
        if ("1".equals(voucherInfoVo.getStatus()) && usePower) {
            llCheck.setVisibility(View.VISIBLE);
            tvExchangeCode.setText(voucherInfoVo.getExchangeCode());
            if (!TextUtils.isEmpty(empNameId)) {
                // The pattern "\\|" matches a literal pipe, so "A|7" splits into ["A", "7"] and
                // only "A" is appended after the card source.
                String[] empName = empNameId.split("\\" + "|");
                tvUser.setText(voucherInfoVo.getBy1().concat(" ").concat(TextUtils.isEmpty(empName[0]) ? "" : empName[0]));
            } else {
                tvUser.setText(voucherInfoVo.getBy1());
            }
            // The use time and checker come from the device clock and the logged-in employee, not
            // from the voucher.
            tvUseTime.setText(YqDateUtil.currentDateTime());
            tvCheckName.setText(employeeInfo.getEmployeename());
            ivCardState.setVisibility(View.GONE);
            // Saved here for onViewClicked to send on commit.
            exchangeCode = voucherInfoVo.getExchangeCode();
            llCommit.setVisibility(View.VISIBLE);
        } else if ("2".equals(voucherInfoVo.getStatus())) {
            llCheck.setVisibility(View.VISIBLE);
            tvExchangeCode.setText(voucherInfoVo.getExchangeCode());
            String userEmpId = voucherInfoVo.getUserEmpId();
            if (!TextUtils.isEmpty(userEmpId)) {
                String[] empName = userEmpId.split("\\" + "|");
                tvUser.setText(voucherInfoVo.getBy1().concat(" ").concat(TextUtils.isEmpty(empName[0]) ? "" : empName[0]));
            } else {
                tvUser.setText(voucherInfoVo.getBy1());
            }
            String whoEmpId = voucherInfoVo.getWhoEmpId();
            if (!TextUtils.isEmpty(whoEmpId)) {
                String[] whoName = whoEmpId.split("\\" + "|");
                // A string made only of pipes, such as "|", splits into an empty array, and this
                // check skips that case.
                if (whoName.length > 0)
                    tvCheckName.setText(whoName[0]);
            }
            tvUseTime.setText(YqDateUtil.getDateDetailFromDateFormat(voucherInfoVo.getUsetime()));
            ivCardState.setVisibility(View.VISIBLE);
            // Replaces the intent's employee string with the user string stored on the voucher.
            empNameId = voucherInfoVo.getUserEmpId();
        } else {
            tvUseHint.setVisibility(View.VISIBLE);
            tvUseInfo.setVisibility(View.VISIBLE);
            ivCardState.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getNetResultCode(int code, String msg) {
        // Both error callbacks close the loading indicator first, so it does not stay on after a
        // failed request.
        dismissLoading();
        getNetErrorCode(code, msg);

    }

    @Override
    public void getNetError(String msg) {
        dismissLoading();
        // Shows the message text passed in from the failed request.
        showWarning(msg, 1);
    }
}
