/*
 * Shows one voucher's detail card and lets an eligible employee transfer it to a recommended
 * enterprise or share it to WeChat. initView reads voucherId from the intent and initData asks the
 * presenter for the detail. getVoucherUseDetailVo then fills the card from the voucher name, the
 * expiry status "3" and the transfer status statuszz, and decides hasSendPower. When the employee
 * has send power, the share button is shown and page 1 of recommended enterprises is queried. The
 * count stored through getSharedEnterpriseCount then decides whether a send click opens enterprise
 * selection (request 8) or a dialog leading to GenerateActivity (request 10). Both request codes
 * are handled in onActivityResult.
 */
package com.mivara.app.vip_voucher.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.mivara.app.home.part_mine.activity.GenerateActivity;
import com.mivara.app.part_oa.oa_schedule.view.AlignTextView;
import com.mivara.app.vip_voucher.entity.VoucherVo;
import com.mivara.app.vip_voucher.net.iview.IVoucherUseDetailView;
import com.mivara.app.vip_voucher.net.present.VoucherUseDetailPersent;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 代金券详情
 *      显示已过期、已转赠、可转赠三种状态
 *      有转赠权限时先推荐企业注册，再选择推荐企业转赠
 */
public class VoucherSentDetailActivity extends MBaseActivity<IVoucherUseDetailView, VoucherUseDetailPersent>
        implements IVoucherUseDetailView, ShareContentCustomizeCallback {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_send)
    View rlSend;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.iv_card_state)
    ImageView ivCardState;
    @BindView(R.id.tv_type_info)
    TextView tvTypeInfo;
    @BindView(R.id.tv_user_desc)
    AlignTextView tvUserDesc;
    @BindView(R.id.tv_sent_name)
    TextView tvSentName;
    @BindView(R.id.tv_sent_time)
    TextView tvSentTime;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_shared)
    TextView tvShared;
    @BindView(R.id.ll_view)
    View llView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_no_send_power)
    View tvNoSendPower;

    /**
     * voucherId comes from the launching intent; voucherName is set on each detail load and picks
     * the title and text in showShare.
     */
    private String voucherId, voucherName;
    /**
     * Reset to false on every detail load; becomes true only when the voucher is not expired, not
     * transferred and the employee's ranking is not "1". It gates the send click and the share
     * button.
     */
    private boolean hasSendPower;
    /**
     * Reset to 0 on every detail load and set through getSharedEnterpriseCount; zero makes the
     * send click show the no-enterprise dialog instead of opening selection.
     */
    private int sharedEnterpriseCount;
    /**
     * Both are created lazily on the first changeDateFormat call and reused for every later date.
     */
    private SimpleDateFormat sdfFormat, sdfparse;  //日期格式转换

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voucher_over_time_detail;
    }

    @Override
    protected void initView() {
        tvTitle.setText("代金券详情");
        isFullScreen(rlTitle);
        // The id is sent as the "id" parameter by initData, by the share-jump record, and in the
        // shared link.
        voucherId = getIntent().getStringExtra("voucherId");
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", voucherId);
        // The loading indicator is dismissed by whichever callback answers: getVoucherUseDetailVo,
        // getNetResultCode or getNetError.
        showLoading();
        // Also called again from onActivityResult after a transfer, so the card redraws with the
        // new status.
        persenter.requestVoucherUserDetail(params);
    }

    @Override
    protected VoucherUseDetailPersent oncreatPersenter() {
        return new VoucherUseDetailPersent();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.tv_send, R.id.tv_shared})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.tv_send:  //转赠
                // tvSend stays visible for expired and transferred vouchers, so this check makes
                // those clicks do nothing.
                if (hasSendPower) {
                    if (sharedEnterpriseCount != 0) {  //选企业赠送
                        Intent intent = new Intent(VoucherSentDetailActivity.this, SelectSendEnterpriseActivity.class);
                        intent.putExtra("voucherId", voucherId);
                        // Request code 8 must come back with result code 8 for the page to reload.
                        startActivityForResult(intent, 8);
                    } else {  //无推荐注册企业，弹窗提示
                        showNoneSharedEnterpriseDialog();
                    }
                }
                break;
            case R.id.tv_shared: //推荐
                HashMap<String, String> params = new HashMap<>();
                params.put("id", voucherId);
                // The jump is recorded and the WeChat share starts at once, without waiting for
                // addJumpWxEmpResult, which ignores its argument.
                persenter.addVoucherJumpWxEmp(params);
                showShare();
                break;
        }
    }

    private void showNoneSharedEnterpriseDialog() {
        AlertDialog alertDialog = new AlertDialog(VoucherSentDetailActivity.this);
        alertDialog.setTitle("暂无推荐注册企业");
        alertDialog.setMessage("暂无推荐注册企业！推荐企业注册成功即可转赠代金券，现在就推荐激励宝给企业朋友");
        alertDialog.setTextGravity(Gravity.LEFT);
        // The positive button dismisses the dialog and opens GenerateActivity under request 10
        // with a recommendation text, so a successful registration can re-query the enterprise
        // list.
        alertDialog.setPositiveButton("确定", true, v -> {
            alertDialog.dismiss();
            Intent intent = new Intent(VoucherSentDetailActivity.this, GenerateActivity.class);
            intent.putExtra("recommend", "推荐一个实效落地的积分制管理软件");
            startActivityForResult(intent, 10);
        });
        alertDialog.setNegativeButton("取消", true, v -> alertDialog.dismiss());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 8. The detail is reloaded, and result 8 is passed on so the screen
        // that opened this one also sees the change.
        if (requestCode == 8 && resultCode == 8) {  //刷新页面
            initData();
            setResult(8);
        } else if (requestCode == 10 && resultCode == 10){ //推荐企业注册成功后，重新查询推荐企业以支持直接转赠
            HashMap<String, String> params = new HashMap<>();
            params.put("page", "1");
            persenter.queryIntroductEnterprise(params);
        }
    }

    @Override
    public void getSharedEnterpriseCount(int sharedEnterpriseCount) {
        this.sharedEnterpriseCount = sharedEnterpriseCount;
    }

    @Override
    public void getVoucherUseDetailVo(VoucherVo voucherUseDetailVo) {
        dismissLoading();
        // Clearing both values first keeps a reload from keeping permission or a count left over
        // from an earlier state of the voucher.
        hasSendPower = false;
        sharedEnterpriseCount = 0;
        tvMoney.setText("¥".concat(voucherUseDetailVo.getMonery()));   //金额
        voucherName = voucherUseDetailVo.getVoucherName();
        // -1 means no state badge and no change to the button background; a voucher name outside
        // the three cases leaves both at -1.
        int resId = -1, stateId = -1;
        if (!TextUtils.isEmpty(voucherUseDetailVo.getVoucherName())) {
            switch (voucherUseDetailVo.getVoucherName()) {
                case "实操辅导班代金券":
                    tvCardName.setText("实操辅导班转赠代金券");
                    tvUserDesc.setText(getString(R.string.voucher_scfdb_yzz));
                    // statuszz "1" means transferred. The type line then embeds by1, so by1 "X"
                    // gives "限X实操辅导班报名参课使用" and shows the orange badge.
                    if ("1".equals(voucherUseDetailVo.getStatuszz())) {
                        tvTypeInfo.setText("限".concat(voucherUseDetailVo.getBy1().concat("实操辅导班报名参课使用")));
                        stateId = R.drawable.voucher_send_orange_state;
                    } else {
                        tvTypeInfo.setText("限转赠给推荐企业，用于实操辅导班报名参课使用");
                        stateId = -1;
                    }
                    // Expiry is checked after the transfer branch, so an expired voucher shows the
                    // overtime badge and grey button even if it was transferred.
                    if ("3".equals(voucherUseDetailVo.getStatus())) {  //已到期
                        tvTypeInfo.setTextColor(getResources().getColor(R.color.normal_font));
                        resId = R.drawable.oval_gray_radius20;
                        stateId = R.drawable.voucher_overtime_state;
                    } else {
                        resId = R.drawable.oval_orange_radius20;
                        tvTypeInfo.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.orange));
                    }
                    break;
                case "产值绩效班代金券":
                    tvCardName.setText("产值绩效班转赠代金券");
                    tvUserDesc.setText(getString(R.string.voucher_czjxb_yzz));
                    if ("1".equals(voucherUseDetailVo.getStatuszz())) {  //已转赠
                        tvTypeInfo.setText("限".concat(voucherUseDetailVo.getBy1().concat("产值绩效班报名参课使用")));
                        stateId = R.drawable.voucher_send_red_state;
                    } else {
                        tvTypeInfo.setText("限转赠给推荐企业，用于产值绩效班报名参课");
                        stateId = -1;
                    }
                    // Same order as the first case: expiry replaces the red transferred badge and
                    // the red button style.
                    if ("3".equals(voucherUseDetailVo.getStatus())) {
                        tvTypeInfo.setTextColor(getResources().getColor(R.color.normal_font));
                        resId = R.drawable.oval_gray_radius20;
                        stateId = R.drawable.voucher_overtime_state;
                    } else {
                        tvTypeInfo.setTextColor(getResources().getColor(R.color.red_pink));
                        resId = R.drawable.oval_red_radius20;
                    }
                    break;
                case "激励宝软件代金券":
                    tvCardName.setText("激励宝软件转赠代金券");
                    tvUserDesc.setText(getString(R.string.voucher_rjdjq_yzz));
                    if ("1".equals(voucherUseDetailVo.getStatuszz())) {
                        tvTypeInfo.setText("限".concat(voucherUseDetailVo.getBy1().concat("购买激励宝软件使用")));
                        stateId = R.drawable.voucher_send_blue_state;
                    } else {
                        tvTypeInfo.setText("限转赠给推荐企业，用于购买激励宝软件使用");
                        stateId = -1;
                    }
                    // Same order again: expiry replaces the blue transferred badge and the blue
                    // button style.
                    if ("3".equals(voucherUseDetailVo.getStatus())) {
                        tvTypeInfo.setTextColor(getResources().getColor(R.color.normal_font));
                        resId = R.drawable.oval_gray_radius20;
                        stateId = R.drawable.voucher_overtime_state;
                    } else {
                        tvTypeInfo.setTextColor(getResources().getColor(R.color.themcolor));
                        resId = R.drawable.oval_blue_radius20;
                    }
                    break;
            }
        }
        // When no case set a badge, the image is hidden rather than keeping one from a previous
        // load.
        if (stateId != -1) {
            ivCardState.setImageResource(stateId);
            ivCardState.setVisibility(View.VISIBLE);
        } else {
            ivCardState.setVisibility(View.GONE);
        }
        if (resId != -1) {
            tvSend.setBackgroundResource(resId);
        }
        //显示状态
        if ("3".equals(voucherUseDetailVo.getStatus())) {  //已到期
            // Expired wins over every transfer state; the recipient name is hidden and a fixed
            // notice fills the time line.
            tvSend.setText("已过期");
            tvSentTime.setText("未在有效期内转赠成功，已自动失效");
            tvSentName.setVisibility(View.GONE);
            tvSentTime.setVisibility(View.VISIBLE);
        } else {
            // An empty statuszz is treated like "0" (not transferred). Any other value except "1"
            // leaves the button text and visibility as they were.
            if ("0".equals(voucherUseDetailVo.getStatuszz()) || TextUtils.isEmpty(voucherUseDetailVo.getStatuszz())) {
                // Ranking "1" means no transfer right: the no-power notice is shown, the send
                // button is hidden, and hasSendPower stays false.
                if ("1".equals(DbManager.getInstance().getEmployeeInfo(true).getRanking())) {    //未转赠且无转赠权限，不显示转赠按钮
                    tvSend.setText("转赠给推荐企业");
                    tvNoSendPower.setVisibility(View.VISIBLE);
                    tvSentTime.setText("仅不参与排名账号有权转赠代金券");
                    tvSentName.setVisibility(View.GONE);
                    tvSentTime.setVisibility(View.GONE);
                    tvSend.setTextColor(getResources().getColor(R.color.text_nomal));
                    tvSend.setVisibility(View.GONE);
                } else {  //未过期未转赠有转赠权限，显示转赠按钮
                    tvSend.setText("转赠给推荐企业");
                    tvSentName.setVisibility(View.GONE);
                    tvSentTime.setVisibility(View.GONE);
                    tvSend.setTextColor(getResources().getColor(R.color.white));
                    hasSendPower = true;
                }
            } else if ("1".equals(voucherUseDetailVo.getStatuszz())) {  //已转赠
                // For a transferred voucher, by4 fills the recipient line and updateDate is shown
                // through YqDateUtil, or left blank when empty.
                tvSentName.setVisibility(View.VISIBLE);
                tvSentTime.setVisibility(View.VISIBLE);
                tvSentName.setText(voucherUseDetailVo.getBy4());
                tvSentTime.setText(!TextUtils.isEmpty(voucherUseDetailVo.getUpdateDate()) ?
                        YqDateUtil.getDateFromAppDateFormat(voucherUseDetailVo.getUpdateDate()) : "");
                tvSend.setText("已转赠");
                tvSend.setTextColor(getResources().getColor(R.color.text_nomal));
            }
        }
        // The content area is revealed only after the detail has been applied.
        llView.setVisibility(View.VISIBLE);
        // Only a voucher with send power gets the share button and the enterprise query, which
        // feeds sharedEnterpriseCount.
        if (hasSendPower) { //未到期，未转赠有推荐代金券的权限
            tvShared.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<>();
            params.put("page", "1");
            persenter.queryIntroductEnterprise(params);
        }

        //有效期和剩余时间
        String time = "有效期"
                + changeDateFormat(voucherUseDetailVo.getStartDate()) + "-"
                + changeDateFormat(voucherUseDetailVo.getEndDate()) + "  剩余"
                + voucherUseDetailVo.getResidualDay() + "天";
        //有效期剩余天数修改字体颜色
        if ("3".equals(voucherUseDetailVo.getStatus())) {
            // An expired voucher shows the validity line without colour.
            tvTime.setText(time);
        } else {
            // For a voucher that has not expired, only the remaining-days part is coloured: orange
            // for 实操辅导班, theme colour for 激励宝软件, red for any other name.
            SpannableStringBuilder builder = new SpannableStringBuilder(time);
            ForegroundColorSpan span;
            if ("实操辅导班代金券".equals(voucherUseDetailVo.getVoucherName())) {
                span = new ForegroundColorSpan(getResources().getColor(com.hyphenate.easeui.R.color.orange));
            } else if ("激励宝软件代金券".equals(voucherUseDetailVo.getVoucherName())) {
                span = new ForegroundColorSpan(getResources().getColor(R.color.themcolor));
            } else {
                span = new ForegroundColorSpan(getResources().getColor(R.color.red));
            }
            // The span starts two characters after "剩余" and runs to the end. For "有效期A-B  剩余12天"
            // it covers "12天".
            builder.setSpan(span, time.indexOf("剩余") + 2, time.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTime.setText(builder);
        }

    }

    /**
     * 转化日期格式
     */
    public String changeDateFormat(String oldFormatDate) {
        // Reformats "yyyy-MM-dd" input into "yyyy/MM/dd"; text that cannot be parsed prints the
        // stack trace and yields "".
        if (sdfFormat == null) {
            sdfFormat = new SimpleDateFormat("yyyy/MM/dd");
        }
        if (sdfparse == null) {
            sdfparse = new SimpleDateFormat("yyyy-MM-dd");
        }
        try {
            Date date = sdfparse.parse(oldFormatDate);
            return sdfFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void getNetResultCode(int netResultCode, String errorMsg) {
        dismissLoading();
        // Result codes are handed to the base activity's getNetErrorCode after the loading
        // indicator is closed.
        getNetErrorCode(netResultCode, errorMsg);
    }

    @Override
    public void getNetError(String errorMsg) {
        dismissLoading();
        // Network failures show the message through the base activity's warning with argument 1.
        showWarning(errorMsg, 1);
    }

    private void showShare() {
        // The voucher is shared as a web page whose title and text depend on the voucher name.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // A name outside the three cases leaves the title and text unset. The 产值绩效班 voucher is
        // shared under the title "产值辅导班代金券".
        switch (voucherName) {
            case "实操辅导班代金券":
                sp.setTitle("实操辅导班代金券");
                sp.setText("此券适用于激励宝实操辅导班报名参课，凭此券兑换码可抵用等额现金...");
                break;
            case "激励宝软件代金券":
                sp.setTitle("激励宝软件代金券");
                sp.setText("此券适用于激励宝软件租用服务费，凭此券兑换码可抵用等额现金...");
                break;
            case "产值绩效班代金券":
                sp.setTitle("产值辅导班代金券");
                sp.setText("此券适用于激励宝产值辅导班报名参课，凭此券兑换码可抵用等额现金...");
                break;
        }
        // The current time in milliseconds is appended, so each share requests a distinct image
        // URL.
        sp.setImageUrl("http://www.voucher-app.example/description/banner.jpg?timestamp=" + new Date().getTime());
        // The link carries the voucher id and the sharing employee's id as source.
        sp.setUrl("https://voucher-app.example/#/WechatCouponDetails?id=" + voucherId + "&source=" + DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // All three callbacks are empty, so the outcome of the share is not acted on here.
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        wechat.share(sp);
    }

    /**
     * Empty, so share content is not customised per platform through this callback.
     */
    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

    }

    /**
     * The id returned after recording the WeChat jump is not used.
     */
    @Override
    public void addJumpWxEmpResult(String id) {

    }
}
