/*
 * Shows one voucher's detail screen. It reads the voucher id from the launching intent and asks
 * the presenter for the detail. Results come back through the IVoucherDetailView callbacks:
 * getVoucherDetailVo styles the card by voucher name and status and shows either the QR code or
 * the expired info. A five-minute countdown starts only for a usable voucher, and when it ends it
 * covers the QR code with a shadow. Tapping the shadow fetches the detail again, and tapping the
 * use button sends a use request and stops the countdown. The timer is cancelled on finish and on
 * destroy.
 */
package com.mivara.app.vip_voucher.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.CountDownTimer;

import com.mivara.app.vip_voucher.entity.VoucherVo;
import com.mivara.app.vip_voucher.net.iview.IVoucherDetailView;
import com.mivara.app.vip_voucher.net.present.VoucherDetailPresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.code_scan.CodeUtils;
import com.ralledor.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 代金券二维码详情
 */
public class VoucherCodeDetailActivity extends MBaseActivity<IVoucherDetailView, VoucherDetailPresent> implements IVoucherDetailView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_code)
    View rlCode;//二维码的内容
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_card_from)
    TextView tvCardFrom;
    @BindView(R.id.tv_card_from_over_time)
    TextView tvCardFromOverTime;
    @BindView(R.id.rl_use_time)
    View rlUseTime;
    @BindView(R.id.ll_over_time_info)
    View llOverTimeInfo;
    @BindView(R.id.tv_overdue_time)
    TextView tvOverdueTime;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.rl_view)
    View rlView;//卡片的内容
    @BindView(R.id.tv_scan_info)
    TextView tvScanInfo;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_type_info)
    TextView tvTypeInfo;
    @BindView(R.id.tv_xjdy)
    TextView tvXjdy;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_use_desc)
    TextView tvUseDesc;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.tv_use_request_info)
    TextView tvUseRequestInfo;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_code_shadow)
    View rlCodeShadow;
    /**
     * Read once in initView, then sent under key "id" for the detail request and under key
     * "voucherId" for the use request.
     */
    private String voucherId;//二维码的id

    /**
     * Created in initListener and started by the detail callback only for a usable voucher.
     * Cancelled by the use click, finish and onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Stored by getVoucherDetailVo and read later by getRequestUserVoucherResult, so a detail
     * response must have arrived before the use result is handled.
     */
    private VoucherVo detailVo;
    @BindView(R.id.iv_barcode)
    ImageView ivBarcode;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    /**
     * Both formats are created lazily by changeDateFormat on its first call and reused after that.
     */
    private SimpleDateFormat sdfFormat;
    private SimpleDateFormat sdfparse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voucher_detail;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvTitle.setText("代金券详情");
        isFullScreen(rlTitle);
        // If the extra is absent this is null, and the request map then carries a null value for
        // "id".
        voucherId = getIntent().getStringExtra("voucherId");
        // The detail callback starts countDownTimer without a null check, so initListener must
        // have created the timer before a usable voucher's detail arrives.
        requestVoucherDetail();
    }

    private void requestVoucherDetail() {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", voucherId);
        // Each result callback (detail, use result, result code, error) calls dismissLoading to
        // close this indicator.
        showLoading();
        persenter.requestVoucherDetail(param);
    }

    @Override
    protected void initListener() {
        // 1000 * 60 * 5 = 300000 ms, which is five minutes ticking once a second. onTick does
        // nothing, so only the end of the countdown has an effect.
        countDownTimer = new CountDownTimer(1000 * 60 * 5, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                //弹出遮盖层
                rlCodeShadow.setVisibility(View.VISIBLE);

            }
        };
    }

    @Override
    protected VoucherDetailPresent oncreatPersenter() {
        return new VoucherDetailPresent();
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.tv_use, R.id.rl_code_shadow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack://点击返回
                finish();
                break;
            case R.id.tv_use://使用代金券
                HashMap<String, String> applyParam = new HashMap<>();
                applyParam.put("voucherId", voucherId);
                // The loading indicator is shown after the request is handed to the presenter, and
                // getRequestUserVoucherResult or an error callback dismisses it.
                persenter.requestVoucherUse(applyParam);
                showLoading();
                //暂停倒计时
                if (countDownTimer != null) {
                    // Stopping here keeps the shadow from covering the code while the use request
                    // is pending.
                    countDownTimer.cancel();
                }
                break;
            // Hiding the shadow and fetching again gives a new detail. If it is still status "1"
            // and not being applied for, the timer starts again for another five minutes.
            case R.id.rl_code_shadow:
                //点击二维码的遮盖层
                rlCodeShadow.setVisibility(View.GONE);
                //重新请求二维码信息
                requestVoucherDetail();
                break;
        }
    }

    @Override
    public void getRequestUserVoucherResult(String msg) {
        dismissLoading();
        // After a successful submit the use button is replaced by the request-in-progress notice,
        // the same notice the detail shows when applyStatus is "0".
        tvUse.setVisibility(View.GONE);
        tvUseRequestInfo.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        // The prefix is chosen by voucher name, and any name other than the first two falls to
        // 产值绩效班. Example: name 激励宝软件代金券 with money 100 gives 激励宝软件100元代金券使用申请已提交，代金券兑换码… followed
        // by the exchange code.
        if ("实操辅导班代金券".equals(detailVo.getVoucherName())) {
            sb.append("实操辅导班");
        } else if ("激励宝软件代金券".equals(detailVo.getVoucherName())) {
            sb.append("激励宝软件");
        } else {
            sb.append("产值绩效班");
        }
        sb.append(detailVo.getMonery()).append("元代金券使用申请已提交，代金券兑换码")
                .append(detailVo.getExchangeCode()).append("，稍候激励宝工作人员会第一时间与您联系，请保持手机畅通。");

        showWarning(sb.toString(), 3);
    }

    @Override
    public void getVoucherDetailVo(VoucherVo detailVo) {
        dismissLoading();
        this.detailVo = detailVo;
        //先隐藏使用按钮
        tvUse.setVisibility(View.GONE);
        // Stays null when the name is empty or matches none of the three cases, and is then passed
        // as-is to tvUseDesc.
        String applicationNature = null;
        // by1 is normalised to "" so the concat calls below get a non-null argument from it.
        String by1 = TextUtils.isEmpty(detailVo.getBy1()) ? "" : detailVo.getBy1();
        if (!TextUtils.isEmpty(detailVo.getVoucherName())) {
            String name = detailVo.getVoucherName();
            // All three cases follow the same steps with their own colour and drawables. They set
            // the type text, colour it unless the status is "3", and set the card name and button
            // background. They pick the ZY or other description string, then stamp used ("2") or
            // expired ("3"). Status "1" starts the timer and shows the use button only when
            // applyStatus is not "0".
            switch (name) {
                case "实操辅导班代金券":
                    tvTypeInfo.setText("限".concat(by1).concat("实操辅导班报名参课使用"));
//                    不是过期状态    //橙色
                    if (!"3".equals(detailVo.getStatus())) {
                        tvTypeInfo.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.orange));
                    }
                    tvXjdy.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.orange));
                    tvCardName.setText("实操辅导班自用代金券");
                    tvUse.setBackgroundResource(R.drawable.oval_orange_radius20);
                    applicationNature = getString("ZY".equals(detailVo.getApplicationNature()) ? R.string.voucher_sccdb_zy : R.string.voucher_scfdb_zz);
                    //可使用状态
                    if ("2".equals(detailVo.getStatus()) || "3".equals(detailVo.getStatus())) {//已使用   //已过期
                        ivState.setImageResource(
                                "2".equals(detailVo.getStatus()) ? R.drawable.voucher_used_orange_state : R.drawable.voucher_overtime_state);
                        ivState.setVisibility(View.VISIBLE);
                    } else if ("1".equals(detailVo.getStatus()) && !"0".equals(detailVo.getApplyStatus())) {//可使用
                        ivState.setVisibility(View.GONE);
                        // A voucher with status "1" and applyStatus "0" (application pending) gets
                        // neither the timer nor the use button.
                        countDownTimer.start();
                        tvUse.setVisibility(View.VISIBLE);
                    }
                    break;
                case "产值绩效班代金券":
                    tvTypeInfo.setText("限".concat(by1).concat("产值绩效班报名参课使用"));
                    //                    不是过期状态
                    if (!"3".equals(detailVo.getStatus())) {
                        tvTypeInfo.setTextColor(getResources().getColor(R.color.red_pink));
                    }
                    tvUse.setBackgroundResource(R.drawable.oval_red_radius20);
                    tvXjdy.setTextColor(getResources().getColor(R.color.red_pink));
                    tvCardName.setText("产值绩效班自用代金券");
                    applicationNature = getString("ZY".equals(detailVo.getApplicationNature()) ? R.string.voucher_czjx_zy : R.string.voucher_czjxb_zz);
                    //可使用状态
                    if ("2".equals(detailVo.getStatus()) || "3".equals(detailVo.getStatus())) {//已使用   //已过期
                        ivState.setImageResource(
                                "2".equals(detailVo.getStatus()) ? R.drawable.voucher_used_red_state : R.drawable.voucher_overtime_state);
                        ivState.setVisibility(View.VISIBLE);
                    } else if ("1".equals(detailVo.getStatus()) && !"0".equals(detailVo.getApplyStatus())) {//可使用
                        ivState.setVisibility(View.GONE);
                        countDownTimer.start();
                        tvUse.setVisibility(View.VISIBLE);
                    }
                    break;
                case "激励宝软件代金券":
                    tvTypeInfo.setText("限".concat(by1).concat("购买激励宝软件使用"));
                    //                    不是过期状态
                    if (!"3".equals(detailVo.getStatus())) {
                        tvTypeInfo.setTextColor(getResources().getColor(R.color.themcolor));
                    }
                    tvXjdy.setTextColor(getResources().getColor(R.color.themcolor));
                    tvUse.setBackgroundResource(R.drawable.oval_blue_radius20);
                    tvCardName.setText("激励宝软件自用代金券");
                    applicationNature = getString("ZY".equals(detailVo.getApplicationNature()) ? R.string.voucher_rjdjq_zy : R.string.voucher_rjdjq_zz);
                    //可使用状态
                    if ("2".equals(detailVo.getStatus()) || "3".equals(detailVo.getStatus())) {//已使用   //已过期
                        ivState.setImageResource(
                                "2".equals(detailVo.getStatus()) ? R.drawable.voucher_used_blue_state : R.drawable.voucher_overtime_state);
                        ivState.setVisibility(View.VISIBLE);
                    } else if ("1".equals(detailVo.getStatus()) && !"0".equals(detailVo.getApplyStatus())) {//可使用
                        ivState.setVisibility(View.GONE);
                        countDownTimer.start();
                        tvUse.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
        //有效期文字
        StringBuilder sb = new StringBuilder();
        // Builds the validity text with both dates reformatted by changeDateFormat. With
        // residualDay 12 the text ends in 剩余12天.
        sb.append("有效期").append(changeDateFormat(detailVo.getStartDate())).append("-")
                .append(changeDateFormat(detailVo.getEndDate())).append("  ").append("剩余")
                .append(detailVo.getResidualDay()).append("天");
//        已过期
        if ("3".equals(detailVo.getStatus())) {

            // Expired branch: the exchange code moves into the card text and the QR view is
            // hidden. The type text is reset to the normal font colour, overriding the colour set
            // in the switch.
            tvCardNumber.setText("券码-".concat(detailVo.getExchangeCode()));
            tvCardFromOverTime.setText("赠券-".concat(by1).concat("  ").concat(detailVo.getBy4()));
            tvOverdueTime.setText("失效时间-".concat(YqDateUtil.getDateDetailFromDateFormat(detailVo.getEndDate())));
            //隐藏二维码视图
            rlCode.setVisibility(View.GONE);
            llOverTimeInfo.setVisibility(View.VISIBLE);
            tvTypeInfo.setTextColor(getResources().getColor(R.color.normal_font));
            //可用时间
            tvTime.setText(sb.toString());
        } else {
            //显示二维码视图
            llOverTimeInfo.setVisibility(View.GONE);
            rlCode.setVisibility(View.VISIBLE);
            // The QR bitmap is built from the qrcode field at 400 by 400 with the launcher image
            // as the embedded picture.
            Bitmap bitmap = CodeUtils.createQrImage(detailVo.getQrcode(), 400, 400,
                    BitmapFactory.decodeResource(VoucherCodeDetailActivity.this.getResources(), R.drawable.ic_launcher_w), 450, 450);
            ivQrcode.setImageBitmap(bitmap);
            tvCode.setText("兑换码  ".concat(detailVo.getExchangeCode()));
            tvCardFrom.setText("赠券-".concat(by1).concat("  ").concat(detailVo.getBy4()));
            //剩余天数的颜色
            SpannableStringBuilder stb = new SpannableStringBuilder(sb.toString());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().
                    getColor("实操辅导班代金券".equals(detailVo.getVoucherName()) ? com.hyphenate.easeui.R.color.orange :
                            "激励宝软件代金券".equals(detailVo.getVoucherName()) ? R.color.themcolor : R.color.red));
            // The span starts two characters past 剩余, skipping those two characters, and runs to
            // the end. For …剩余12天 only 12天 is coloured: orange for 实操辅导班, themcolor for 激励宝软件 and
            // red for any other name.
            stb.setSpan(colorSpan, sb.indexOf("剩余") + 2, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTime.setText(stb);
        }
        //已使用
        if ("2".equals(detailVo.getStatus())) {
            // Only used vouchers show the use time, and every other status shows the scan hint
            // instead.
            tvScanInfo.setVisibility(View.GONE);
            tvUseTime.setText(YqDateUtil.getDateDetailFromDateFormat(detailVo.getUsetime()));
            rlUseTime.setVisibility(View.VISIBLE);
        } else {
            tvScanInfo.setVisibility(View.VISIBLE);
            rlUseTime.setVisibility(View.GONE);
        }
        tvUseDesc.setText(applicationNature);
        //金额
        tvMoney.setText("¥".concat(detailVo.getMonery()));
        rlView.setVisibility(View.VISIBLE);
        // Depends only on applyStatus, so the request notice can appear whatever the status branch
        // above chose.
        if ("0".equals(detailVo.getApplyStatus())) {//申请中
            tvUseRequestInfo.setVisibility(View.VISIBLE);
        } else {
            tvUseRequestInfo.setVisibility(View.GONE);
        }
    }

    //转化时间格式
    public String changeDateFormat(String oldFormatDate) {
        // Converts yyyy-MM-dd text to yyyy/MM/dd. If parsing throws ParseException, the stack
        // trace is printed and "" is returned, so the validity text then has an empty date.
        String date = "";
        if(sdfFormat == null){
            sdfFormat = new SimpleDateFormat("yyyy/MM/dd");
        }
        if(sdfparse == null){
            sdfparse = new SimpleDateFormat("yyyy-MM-dd");
        }
        try {
            date = sdfFormat.format(sdfparse.parse(oldFormatDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        dismissLoading();
        // Closes the loading indicator and passes the code and message to the base class handler.
        getNetErrorCode(code, msg);
    }

    @Override
    public void getNetError(String msg) {
        dismissLoading();
        // Shows the error message in a warning with mode 1, while the use result uses mode 3.
        showWarning(msg, 1);
    }


    @Override
    public void finish() {
        super.finish();
        // Cancelling after super.finish stops onFinish from showing the shadow on a screen that is
        // closing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled here as well for the case where the activity is destroyed without going
        // through finish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
