/*
 * Shows the details of one voucher and lets the user call its applicant or redeem it. initData
 * reads the voucher id and receiving employee id from the intent and asks the presenter for the
 * detail. The presenter calls back into getVoucherDetailVo, which styles the screen by voucher
 * name and stores the phone, exchange code, name and money in fields. The call and use buttons
 * read those stored fields, so they do nothing until a detail has arrived. Redeeming sends a
 * deduct request; on success the detail is requested again and result code 5 is set for the
 * caller.
 */
package com.mivara.app.vip_voucher.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.vip_voucher.entity.VoucherApplyInfo;
import com.mivara.app.vip_voucher.entity.VoucherDeductVo;
import com.mivara.app.vip_voucher.entity.VoucherVo;
import com.mivara.app.vip_voucher.net.iview.IMoneyDeductDetailView;
import com.mivara.app.vip_voucher.net.present.MoneyDeductDetailPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.HashMap;

/**
 * The presenter is built in oncreatPersenter and reaches this screen back through the
 * IMoneyDeductDetailView callbacks.
 */
public class MoneyDeductDetailActivity extends MBaseActivity<IMoneyDeductDetailView, MoneyDeductDetailPersent> implements IMoneyDeductDetailView{

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_type_info)
    TextView tvTypeInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_apply_enterprise)
    TextView tvApplyEnterprise;
    @BindView(R.id.tv_apply_account)
    TextView tvApplyAccount;
    @BindView(R.id.tv_apply_user)
    TextView tvApplyUser;
    @BindView(R.id.tv_voucher_code)
    TextView tvVoucherCode;
    @BindView(R.id.tv_apply_desc)
    TextView tvApplyDesc;
    @BindView(R.id.tv_xjdy)
    TextView tvXjdy;
    @BindView(R.id.tv_card_from)
    TextView tvCardFrom;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.tv_use_desc)
    TextView tvUseDesc;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    @BindView(R.id.rl_view)
    View rlView;
    @BindView(R.id.rl_customer_mng)
    View rlCustomerMng;

    /**
     * Filled from the apply info's account in getVoucherDetailVo; while it is empty, tapping
     * tv_call is ignored.
     */
    private String applyPhone;
    /**
     * Stored from the detail so the redeem dialog and the deduct request use the same exchange
     * code that is on screen.
     */
    private String voucherCode;
    private String voucherId;
    /**
     * Empty both before the first detail arrives and right after a deduction, which makes tv_use a
     * no-op in both states.
     */
    private String voucherName;
    private String voucherMoney;
    private String receiveEmpId;
    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText("代金券详情");
    }

    @Override
    protected void initData() {
        // Missing extras come back as null; HashMap accepts null values, so they are sent in the
        // request map as they are.
        voucherId = getIntent().getStringExtra("voucherId");
        receiveEmpId = getIntent().getStringExtra("receiveEmpId");
        requestVoucherDetail();
    }

    private void requestVoucherDetail() {
        HashMap<String,String> map = new HashMap<>();
        map.put("id", voucherId);
        map.put("receiveEmpId", receiveEmpId);
        // Each request shows the loader; it is dismissed by getVoucherDetailVo or by either error
        // callback.
        showLoading();
        persenter.requestVoucherDetail(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voucher_money_deduction_detail;
    }

    @Override
    protected MoneyDeductDetailPersent oncreatPersenter() {
        return new MoneyDeductDetailPersent();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.tv_call, R.id.tv_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                this.finish();
                break;
            case R.id.tv_call:
                // No phone yet, or the applicant has no account, so the tap is ignored.
                if (TextUtils.isEmpty(applyPhone)) {
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel" + ":" + applyPhone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.tv_use:
                // Blocks redeeming before the detail loads and again between a successful
                // deduction and the refreshed detail, so repeated taps cannot send a second deduct
                // request.
                if (TextUtils.isEmpty(voucherName)) {
                    return;
                }
                AlertDialog useDialog = new AlertDialog(this);
                useDialog.setTitle(voucherName);
                // For example, money "100" and code "AB12" give the title voucherName and a
                // two-line message, the amount line followed by the code line.
                useDialog.setMessage("现金抵扣"+voucherMoney+"元\r\n兑换码-"+voucherCode);
                useDialog.setTextGravity(1);
                useDialog.setOnMClickListener(new AlertDialog.IClickListner() {
                    @Override
                    public void onPositive() {
                        // The dialog closes before the request, so the loader, not the dialog,
                        // covers the wait.
                        useDialog.dismiss();
                        HashMap<String,String> map = new HashMap<>();
                        map.put("id",voucherId);
                        // The deduction is recorded against the employee currently stored by
                        // DbManager, not against receiveEmpId.
                        map.put("userEmpId", DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
                        map.put("exchangeCode",voucherCode);
                        persenter.requestVoucherDeduct(map);
                        showLoading();
                    }

                    @Override
                    public void onNegative() {
                        useDialog.dismiss();
                    }
                });
                useDialog.show();
                break;
        }
    }

    @Override
    public void getVoucherDeductResult(String success) {
        voucherName = "";
        requestVoucherDetail();
        MoneyDeductDetailActivity.this.setResult(5);
    }

    @Override
    public void getVoucherDetailVo(VoucherDeductVo detailMap) {
        VoucherVo voucher = detailMap.getVoucher();
        VoucherApplyInfo applyInfo = detailMap.getApplyInfo();
        dismissLoading();
        voucherName = voucher.getVoucherName();
        // Hidden by default; each voucher branch shows it again only while the apply status is not
        // "1".
        rlCustomerMng.setVisibility(View.GONE);
        voucher.setStatus("3");
        String tihouDesc = null;
        // String.concat throws on a null argument, so a missing by1 becomes "".
        String by1 = TextUtils.isEmpty(voucher.getBy1()) ? "" : voucher.getBy1();
        // A null name would throw in the string switch, hence the guard. A name that matches no
        // case leaves the views as they were, and tihouDesc stays null.
        if (!TextUtils.isEmpty(voucher.getVoucherName())) {
            switch (voucher.getVoucherName()) {
                case "实操辅导班代金券":
                    tvTypeInfo.setText("限".concat(by1).concat("实操辅导班报名参课使用"));
                    tvXjdy.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.orange));
                    tvTypeInfo.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.orange));
                    tvCardName.setText("实操辅导班自用代金券");
                    // Only the application nature "ZY" selects the self-use title and description;
                    // any other value, null included, selects the transfer ones.
                    tvCardName.setText(!"ZY".equals(voucher.getApplicationNature()) ? "实操辅导班转赠代金券" : "实操辅导班自用代金券");
                    tihouDesc = getString("ZY".equals(voucher.getApplicationNature()) ? R.string.voucher_sccdb_zy : R.string.voucher_scfdb_zz);
                    // Status "1" shows the state stamp and hides both buttons. Any other value,
                    // null included, shows the call and use buttons and the customer row in this
                    // voucher's color.
                    if ("1".equals(voucher.getApplyStatus())) {
                        ivState.setImageResource(R.drawable.voucher_deduct_orange_state);
                        ivState.setVisibility(View.VISIBLE);
                        tvCall.setVisibility(View.GONE);
                        tvUse.setVisibility(View.GONE);
                    } else {
                        ivState.setVisibility(View.GONE);
                        tvCall.setBackground(getResources().getDrawable(R.drawable.oval_orange_radius20));
                        ivPoint.setBackground(getResources().getDrawable(R.drawable.oval_orange_radius20));
                        tvCall.setVisibility(View.VISIBLE);
                        tvUse.setVisibility(View.VISIBLE);
                        rlCustomerMng.setVisibility(View.VISIBLE);
                    }
                    tvApplyDesc.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.orange));
                    break;
                case "产值绩效班代金券":
                    // Same layout as the case above, in red_pink with this course's text and
                    // description strings.
                    tvTypeInfo.setText("限".concat(by1).concat("产值绩效班报名参课使用"));
                    tvTypeInfo.setTextColor(getResources().getColor(R.color.red_pink));
                    tvXjdy.setTextColor(getResources().getColor(R.color.red_pink));
                    tvCardName.setText("ZY".equals(voucher.getApplicationNature()) ? "产值绩效班自用代金券" : "产值绩效班转赠代金券");
                    tihouDesc = getString("ZY".equals(voucher.getApplicationNature()) ? R.string.voucher_czjx_zy : R.string.voucher_czjxb_zz);
                    if ("1".equals(voucher.getApplyStatus())) {
                        ivState.setImageResource(R.drawable.voucher_deduct_red_state);
                        ivState.setVisibility(View.VISIBLE);
                        tvCall.setVisibility(View.GONE);
                        tvUse.setVisibility(View.GONE);
                    } else {
                        ivState.setVisibility(View.GONE);
                        tvCall.setBackground(getResources().getDrawable(R.drawable.oval_red_radius20));
                        ivPoint.setImageResource(R.drawable.oval_red_radius20);
                        tvCall.setVisibility(View.VISIBLE);
                        tvUse.setVisibility(View.VISIBLE);
                        rlCustomerMng.setVisibility(View.VISIBLE);
                    }
                    tvApplyDesc.setTextColor(getResources().getColor(R.color.red_pink));
                    break;
                case "激励宝软件代金券":
                    // Same pattern again, using themcolor and the software voucher strings and
                    // stamp.
                    tvTypeInfo.setText("限".concat(by1).concat("购买激励宝软件使用"));
                    tvTypeInfo.setTextColor(getResources().getColor(R.color.themcolor));
                    tvXjdy.setTextColor(getResources().getColor(R.color.themcolor));
                    tvCardName.setText("ZY".equals(voucher.getApplicationNature()) ? "激励宝软件自用代金券" : "激励宝软件转赠代金券");
                    tihouDesc = getString("ZY".equals(voucher.getApplicationNature()) ? R.string.voucher_rjdjq_zy : R.string.voucher_rjdjq_zz);
                    if ("1".equals(voucher.getApplyStatus())) {
                        ivState.setImageResource(R.drawable.voucher_deduct_blue_state);
                        ivState.setVisibility(View.VISIBLE);
                        tvCall.setVisibility(View.GONE);
                        tvUse.setVisibility(View.GONE);
                    } else {
                        ivState.setVisibility(View.GONE);
                        tvCall.setBackground(getResources().getDrawable(R.drawable.oval_blue_radius20));
                        ivPoint.setBackground(getResources().getDrawable(R.drawable.oval_blue_radius20));
                        tvCall.setVisibility(View.VISIBLE);
                        tvUse.setVisibility(View.VISIBLE);
                        rlCustomerMng.setVisibility(View.VISIBLE);
                    }
                    tvApplyDesc.setTextColor(getResources().getColor(R.color.themcolor));
                    break;
            }
        }
        // The displayed code and the stored voucherCode come from the same getter, so the dialog
        // always matches the screen.
        tvVoucherCode.setText(voucher.getExchangeCode());
        voucherCode = voucher.getExchangeCode();
        // by3 and by4 default to "" for the same concat reason as by1, and are joined by two
        // spaces after the fixed prefix.
        tvCardFrom.setText("赠券-".concat(TextUtils.isEmpty(voucher.getBy3()) ? "" : voucher.getBy3()).concat("  ")
                .concat(TextUtils.isEmpty(voucher.getBy4()) ? "" : voucher.getBy4()));
        // Null when no voucher name matched, which leaves the text view empty.
        tvUseDesc.setText(tihouDesc);
        String time = "有效期" + YqDateUtil.changeDateFormat(voucher.getStartDate()) + "-" + YqDateUtil.changeDateFormat(voucher.getEndDate())+"  "+"剩余"+voucher.getResidualDay()+"天";
        // The span starts two characters after "剩余", so only the day count and the unit are
        // colored; with getResidualDay() of 12, "12天" is highlighted. The color is orange or
        // themcolor for two names and red for every other name, including the red_pink voucher
        // type.
        SpannableStringBuilder style = new SpannableStringBuilder(time);
        // highlight the remaining days in the voucher type's color
        style.setSpan(new ForegroundColorSpan(getResources().getColor("实操辅导班代金券".equals(voucher.getVoucherName()) ? com.hyphenate.easeui.R.color.orange : "激励宝软件代金券".equals(voucher.getVoucherName()) ? R.color.themcolor : R.color.red)), time.indexOf("剩余")+2, time.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTime.setText(style);
        // An empty or missing amount shows "¥" alone, and the dialog message shows no number.
        voucherMoney = voucher.getMonery();
        if (TextUtils.isEmpty(voucherMoney)) {
            voucherMoney = "";
        }
        tvMoney.setText("¥".concat(voucherMoney));
        // The content block becomes visible only once a detail has been applied.
        rlView.setVisibility(View.VISIBLE);
        // A placeholder avoids null dereferences below; each empty field then shows "暂无信息".
        if (applyInfo == null) {
            applyInfo = new VoucherApplyInfo();
        }
        applyPhone = applyInfo.getAccount();
        tvApplyAccount.setText(TextUtils.isEmpty(applyPhone) ? "暂无信息" : applyPhone);
        tvApplyUser.setText(TextUtils.isEmpty(applyInfo.getEmpName()) ? "暂无信息" : applyInfo.getEmpName());
        tvApplyEnterprise.setText(!TextUtils.isEmpty(applyInfo.getOrgName()) ? applyInfo.getOrgName() : "暂无信息");
    }

    @Override
    public void getNetResultCode(int resultCode, String msg) {
        dismissLoading();
        getNetErrorCode(resultCode, msg);
    }

    @Override
    public void getNetError(String error) {
        // The loader is closed before the base class shows the error text as a warning.
        dismissLoading();
        showWarning(error, 1);
    }
}
