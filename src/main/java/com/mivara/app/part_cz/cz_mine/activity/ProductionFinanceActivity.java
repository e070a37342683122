/*
 * Shows one employee's production-value record and lets the user fill it in or edit it. The record
 * is fetched with type "1" on start. Submitting sends the same request object with type "2" plus
 * the typed amount and responsibility scope. Either response is drawn by setData, which decides
 * whether the form opens editable or read-only. The amount field takes input from a digit keyboard
 * whose done action checks the value against the bounds shown on screen, and a layout listener
 * scrolls the page so the focused remark field stays above the soft keyboard until onDestroy
 * removes it.
 */
package com.mivara.app.part_cz.cz_mine.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.part_cz.cz_audit.entity.ProductionFinance;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 产值
 */

public class ProductionFinanceActivity extends BaseActivity implements  View.OnClickListener {
    @BindView(R.id.production_remark_et)
    EditText production_remark_et;
    @BindView(R.id.et_production_sum)
    EditText et_production_sum;
    @BindView(R.id.enterNameTv)
    TextView enterNameTv;//录入者
    @BindView(R.id.production_min)
    TextView production_min;

    @BindView(R.id.production_max)
    TextView production_max;

    @BindView(R.id.production_typeNameTv)
    TextView production_typeNameTv;//模型大类
    @BindView(R.id.production_moldNameTv)
    TextView production_moldNameTv;//模型小类
    @BindView(R.id.production_standardEt)
    TextView production_standardEt;//考核指标
    @BindView(R.id.submitlinear)
    LinearLayout submitlinear;
    @BindView(R.id.issTaskBtnSubmit)
    TextView issTaskBtnSubmit;
    @BindView(R.id.ll_parent)
    View llParent;
    @BindView(R.id.scrollerView)
    View scrollerView;

    private KeyboardManager keyboardManagerNumber;

    @BindView(R.id.line_change)
    View lineChange;
    @BindView(R.id.rl_change)
    View rlChange;
    @BindView(R.id.tv_change_name)
    TextView tvChangeCame;

    @BindView(R.id.tv_date_title)
    TextView tvDateTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;

    private Context context;
    private String empid;
    /**
     * Request object reused for every call: empid and type are set on each call, and the amount
     * and scope are copied into it only on submit.
     */
    private ProductionFinance productionFinance = new ProductionFinance();
    /**
     * Latest record returned by the server; replaced on each successful response and read by
     * setData.
     */
    private ProductionFinance proFinance = new ProductionFinance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_production_finance);
        isFullScreen(findViewById(R.id.rl_title));
        ButterKnife.bind(this);
        context=this;
        // Employee id from the launching intent, sent unchanged with every request; getStringExtra
        // yields null when the extra is absent.
        empid=getIntent().getStringExtra("empid");
        configActionBar();
        init() ;
    }

    private void init() {
        // Both fields stay disabled until the first response lets setData decide the mode.
        isEditFalse();
        issTaskBtnSubmit.setOnClickListener(this);
        initData("1");
        keyboardManagerNumber = new KeyboardManager(this, llParent);
        // Decimal-point input is turned off, so only digits reach the amount field through this
        // keyboard.
        final NumberKeyboard keyboard = new NumberKeyboard(this, R.xml.keyboard_no_point_number);
        keyboard.setEnableDotInput(false);
        keyboard.setActionDoneClickListener(new NumberKeyboard.ActionDoneClickListener() {
            @Override
            public void onActionChange(CharSequence text) {

            }

            @Override
            public void onActionDone(CharSequence text) {
                // Bounds come from the label text setData wrote: max holds the value shown in
                // production_min and min the value in production_max. The check below rejects sums
                // under the first or over the second.
                int max=Integer.parseInt(production_min.getText().toString());
                int min=Integer.parseInt(production_max.getText().toString());
                int theSum;
                try {
                    theSum=Integer.parseInt(text.toString());
                } catch (NumberFormatException e) {
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    // Only digits can be typed, so a number too long to parse lies above any bound.
                    theSum=Integer.MAX_VALUE;
                }
                // Example: with 100 and 500 in the labels, typing 80 or 600 shows the toast,
                // resets the field to 500 (the production_max text) and moves the cursor to its
                // end; 300 passes unchanged.
                if(max>theSum||theSum>min){
                    showToast("产值金额不在区间内");
                    et_production_sum.setText(production_max.getText());
                    et_production_sum.setSelection(et_production_sum.getText().toString().length());
                }

            }
        });
        keyboardManagerNumber.bindToEditor(et_production_sum, keyboard, true);
        // The returned listener is kept so onDestroy can unregister it.
        onGlobalLayoutListener=addKeyBoardListener(ProductionFinanceActivity.this,scrollerView,llParent);
    }

    private void configActionBar() {
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_bgcz);
        ((TextView) findViewById(R.id.msgActionBarTextPlus)).setText("编辑");
        findViewById(R.id.msgActionBarText).setVisibility(View.VISIBLE);
        findViewById(R.id.msgActionBarText).setOnClickListener(this);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    /**
     * Serves both loading and saving: init passes "1", and the submit path passes "2" after
     * filling in the amount and scope. Whatever record comes back replaces proFinance and is
     * redrawn.
     */
    private void initData(String status) {
        YqApiClient yqApiClient=new YqApiClient();
        productionFinance.setType(status);
        productionFinance.setEmpid(empid);
        showLoading();
        yqApiClient.getFinanceQuery(productionFinance, new Callback<ReturnVo<ProductionFinance>>() {
            @Override
            public void success(ReturnVo<ProductionFinance> productionFinanceReturnVo, Response response) {
                dismissLoading();
                // Code 999 opens the re-login dialog, 0 draws the returned record, and any other
                // code shows the server message. The loading indicator is dismissed first on every
                // path, transport failure included.
                if (productionFinanceReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(ProductionFinanceActivity.this, productionFinanceReturnVo.getMessage());
                } else if (productionFinanceReturnVo.getStatusCode() == 0) {
                    proFinance = productionFinanceReturnVo.getData();
                     setData();
                    // The form container is shown here only after a successful response.
                    scrollerView.setVisibility(View.VISIBLE);

                } else {
                    getNetError(productionFinanceReturnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                getNetError(error.toString());
            }
        });
    }

    private void setData() {
        production_typeNameTv.setText(proFinance.getCztype());
        production_moldNameTv.setText(proFinance.getTypedl());
        production_standardEt.setText(proFinance.getCzname());
        production_min.setText(proFinance.getCzmin());
        production_max.setText(proFinance.getCzmax());
        enterNameTv.setText(proFinance.getUsername());

        // A record counts as unfilled when its scope is empty and its amount is null or "0". It
        // then opens editable, with the edit button hidden and the submit bar shown. Otherwise the
        // form is read-only, shows the stored values and offers the edit button instead.
        if (TextUtils.isEmpty(proFinance.getDutyrange())&&(proFinance.getCzscore()==null||proFinance.getCzscore().equals("0")
        )) {
            isEditTrue();
            findViewById(R.id.msgActionBarText).setVisibility(View.INVISIBLE);
            submitlinear.setVisibility(View.VISIBLE);
        } else {
            isEditFalse();
            if (!TextUtils.isEmpty(proFinance.getDutyrange())){
                production_remark_et.setText(proFinance.getDutyrange());
            }
            if (proFinance.getCzscore()!=null&&!proFinance.getCzscore().equals("0")) {
                et_production_sum.setText(proFinance.getCzscore());
            }
            // Unless both a modify time and a modifier name are present, the modifier row is
            // hidden and the creation time is shown. With both present, the modifier and the
            // modify time are shown.
            if (TextUtils.isEmpty(proFinance.getModifyTime()) || TextUtils.isEmpty(proFinance.getModifyUserName())) {//是最开始的录入人
                lineChange.setVisibility(View.GONE);
                rlChange.setVisibility(View.GONE);
                tvDateTitle.setText("录入时间");
                tvDate.setText(YqDateUtil.getDateFromAppDateFormat(proFinance.getCreattime()));

            } else {
                rlChange.setVisibility(View.VISIBLE);
                tvChangeCame.setText(proFinance.getModifyUserName());
                lineChange.setVisibility(View.VISIBLE);
                tvDateTitle.setText("修改时间");
                tvDate.setText(YqDateUtil.getDateFromAppDateFormat(proFinance.getModifyTime()));
            }

            findViewById(R.id.msgActionBarText).setVisibility(View.VISIBLE);
            submitlinear.setVisibility(View.GONE);
        }


    }


    private void isEditTrue() {
        production_remark_et.setEnabled(true);
        et_production_sum.setEnabled(true);
    }

    private void isEditFalse() {
        et_production_sum.setEnabled(false);
        production_remark_et.setEnabled(false);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Edit only unlocks the two fields and swaps the edit button for the submit bar;
            // nothing is sent until submit.
            case R.id.msgActionBarText://右上角编辑
                isEditTrue();
                findViewById(R.id.msgActionBarText).setVisibility(View.GONE);
                submitlinear.setVisibility(View.VISIBLE);
                break;

            case R.id.issTaskBtnSubmit://提交
                // The only checks made here are for empty text in the two fields.
                if (StringUtil.isEmpty(production_remark_et.getText().toString())){
                    showToast("请输入包干责任范围");
                    return;
                }
                if (StringUtil.isEmpty(et_production_sum.getText().toString())){
                    showToast("请输入产值金额");
                    return;
                }
                productionFinance.setCzscore(et_production_sum.getText().toString());
                productionFinance.setDutyrange(production_remark_et.getText().toString());
                // The reply to the submit is drawn by setData like a load, so a saved non-empty
                // scope turns the form read-only again.
                initData("2");
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
        }

    }

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    /**
     * How far llParent is currently scrolled up, built up across layout passes and reset to 0 when
     * the keyboard closes.
     */
    private int preScroll = 0;
    /**
     * Cached on first use; a reported 0 is queried again on the next call.
     */
    private int navigationBarHeight = 0;
    /**
     * Submit bar height, counted as covered screen while the bar is visible.
     */
    private int llcommitHeight = 0;

    /**
     * Builds and registers a layout listener that acts only while the remark field has focus. It
     * measures how much of the root lies below the visible window frame and scrolls rlParent so
     * the field clears that band.
     */
    private ViewTreeObserver.OnGlobalLayoutListener addKeyBoardListener(Context context, final View rlRootView, final View rlParent) {
        if (navigationBarHeight == 0) {
            navigationBarHeight = DisplayUtil.getNavigationBarHeightIfRoom(context);
        }
        final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () -> {
            if (rlRootView == null) {
                return;
            }

            View focusEt = null;
            if (production_remark_et.isFocused()) {
                focusEt = production_remark_et;
            }
            if (focusEt == null) {
                return;
            }
            // The 52dp height is computed once while the bar is visible and cleared when it is
            // gone; an invisible bar keeps the last value.
            if (llcommitHeight == 0 && submitlinear.getVisibility() == View.VISIBLE) {
                llcommitHeight = DisplayUtil.dp2px(context, 52.0F);
            } else if (submitlinear.getVisibility() == View.GONE) {
                llcommitHeight = 0;
            }
            Rect rect = new Rect();
            //获取root在窗体的可视区域
            rlRootView.getWindowVisibleDisplayFrame(rect);
            //获取root在窗体的不可视区域高度(被遮挡的高度)
            int rootInvisibleHeight = rlRootView.getRootView().getHeight() - rect.bottom - navigationBarHeight - llcommitHeight;

            Rect focusEtRect = new Rect();
            Rect rootRect = new Rect();
            focusEt.getGlobalVisibleRect(focusEtRect);
            rlRootView.getGlobalVisibleRect(rootRect);
            //获取焦点距底端的距离
            int focusEdt2BottomDis = rootRect.bottom - focusEtRect.bottom;

            // The field lies inside the hidden band; the reassignment leaves the distance
            // unchanged, and the block below scrolls by the overlap.
            if (focusEdt2BottomDis < rootInvisibleHeight) {
                focusEdt2BottomDis = rootRect.bottom - focusEtRect.bottom;
            } else if (rootInvisibleHeight > 200) {
                if (preScroll != 0) {
                    preScroll = preScroll + rootInvisibleHeight - focusEdt2BottomDis;
                    if (preScroll < 0) {
                        preScroll = 0;
                    }
                    rlParent.scrollTo(0, preScroll);//滑动到输入框位置
                }

                return;
            } else {
                //软键盘已经关闭
                focusEdt2BottomDis = 0;
            }
            // More than 200 hidden pixels is taken as an open keyboard. Continuing the example
            // with the field 300px above the root's bottom and no earlier scroll, preScroll
            // becomes 644 - 300 + 0 = 344.
            if (rootInvisibleHeight > 200) {
                preScroll = rootInvisibleHeight - focusEdt2BottomDis + preScroll;
                rlParent.scrollTo(0, preScroll);//滑动到输入框位置
            } else if (preScroll != 0) {
                rlParent.scrollTo(0, 0);
                preScroll = 0;
            }
        };
        rlParent.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        return onGlobalLayoutListener;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so later layout passes no longer reach this activity's views.
        if (llParent != null && onGlobalLayoutListener != null) {
            llParent.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        super.onDestroy();
    }
}
