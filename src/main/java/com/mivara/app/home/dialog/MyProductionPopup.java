/*
 * Shows a popup for editing one employee's three two-way settings, named jd, time and fw in the
 * layout, and hands the chosen values back through an overridable hook. setData fills the header
 * from a ProductionBFBBean and copies its baseNumber, effectiveTime and effectiveScope into
 * fields. Each option row's click then overwrites one field with 1 or 2 and redraws that pair.
 * Pressing OK dismisses the popup and packs the current fields and empId into a
 * SaveProductionBFBBean passed to okClick; Close dismisses and calls closeClick. Both hooks are
 * empty here, so a caller overrides them to act on the result.
 */
package com.mivara.app.home.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivara.app.home.bean.ProductionBFBBean;
import com.mivara.app.home.bean.SaveProductionBFBBean;
import com.mivara.app.home.view.RoundImageView;
import com.mivara.app.yiqi.base.YqConstants;
import com.ralledor.app.R;

import razerdp.basepopup.BasePopupWindow;

public class MyProductionPopup extends BasePopupWindow {

    private Context mContext;

    private RoundImageView headView;
    private TextView nameView;
    private TextView timeView;

    private LinearLayout jd1Layout;
    private TextView jd1Text;
    private ImageView jd1Image;

    private LinearLayout jd2Layout;
    private TextView jd2Text;
    private ImageView jd2Image;

    private LinearLayout time1Layout;
    private TextView time1Text;
    private ImageView time1Image;

    private LinearLayout time2Layout;
    private TextView time2Text;
    private ImageView time2Image;

    private LinearLayout fw1Layout;
    private TextView fw1Text;
    private ImageView fw1Image;

    private LinearLayout fw2Layout;
    private TextView fw2Text;
    private ImageView fw2Image;

    private Button mBtnClose;
    private Button mBtnOk;

    /**
     * Current choice for each pair of rows. Clicks only ever store 1 or 2, but setData copies
     * whatever the bean holds, and that copied value is what OK saves until a row is clicked.
     */
    private int baseNumber;
    private int effectiveTime ;
    private int effectiveScope;

    /**
     * Employee id taken from setData and passed unchanged into the saved bean.
     */
    private String empId;

    /**
     * Outside taps and the back key are both disabled, so the popup closes only through its two
     * buttons.
     */
    public MyProductionPopup(Context context) {
        super(context);
        setContentView(R.layout.my_production_dialog);
        mContext = context;
        setOutSideDismiss(false) ;
        setBackPressEnable(false);


    }

    /**
     * Finds every view in the inflated content and wires the clicks. setData writes into these
     * views, so it has to run after this.
     */
    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        mBtnOk = (Button) findViewById(R.id.ok_button);
        mBtnClose = (Button) findViewById(R.id.cancel_button);

        headView = (RoundImageView) findViewById(R.id.image_view);
        nameView = (TextView) findViewById(R.id.name_view);
        timeView = (TextView) findViewById(R.id.time_view);

        jd1Layout = (LinearLayout) findViewById(R.id.jd1_layout);
        jd1Text = (TextView) findViewById(R.id.jd1_text);
        jd1Image = (ImageView) findViewById(R.id.jd1_image);

        jd2Layout = (LinearLayout) findViewById(R.id.jd2_layout);
        jd2Text = (TextView) findViewById(R.id.jd2_text);
        jd2Image = (ImageView) findViewById(R.id.jd2_image);

        time1Layout = (LinearLayout) findViewById(R.id.time1_layout);
        time1Text = (TextView) findViewById(R.id.time1_text);
        time1Image = (ImageView) findViewById(R.id.time1_image);

        time2Layout = (LinearLayout) findViewById(R.id.time2_layout);
        time2Text = (TextView) findViewById(R.id.time2_text);
        time2Image = (ImageView) findViewById(R.id.time2_image);

        fw1Layout = (LinearLayout) findViewById(R.id.fw1_layout);
        fw1Text = (TextView) findViewById(R.id.fw1_text);
        fw1Image = (ImageView) findViewById(R.id.fw1_image);

        fw2Layout = (LinearLayout) findViewById(R.id.fw2_layout);
        fw2Text = (TextView) findViewById(R.id.fw2_text);
        fw2Image = (ImageView) findViewById(R.id.fw2_image);

        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss happens before the hook, so closeClick runs with the popup already
                // closing.
                dismiss();
                closeClick();
            }
        });

        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is built from the fields at click time, so it reflects the last row
                // clicked or, with no clicks, the values from setData.
                dismiss();
                SaveProductionBFBBean saveProductionBFBBean = new SaveProductionBFBBean() ;
                saveProductionBFBBean.setEmpId(empId);
                saveProductionBFBBean.setBaseNumber(baseNumber);
                saveProductionBFBBean.setEffectiveTime(effectiveTime);
                saveProductionBFBBean.setEffectiveScope(effectiveScope);
                okClick(saveProductionBFBBean);
            }
        });

        jd1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows act as a radio pair: storing the value and redrawing both rows keeps
                // exactly one of them marked.
                baseNumber = 1 ;
                setJdView();
            }
        });

        jd2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseNumber = 2 ;
                setJdView();
            }
        });

        time1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effectiveTime = 1 ;
                setTimeView();

            }
        });

        time2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effectiveTime = 2 ;
                setTimeView();
            }
        });

        fw1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effectiveScope = 1;
                setFwView();
            }
        });

        fw2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effectiveScope = 2;
                setFwView();
            }
        });

    }

    /**
     * Fills the header and seeds the three choices, then redraws all three pairs so the marks
     * match the bean. The avatar URL is the image server prefix from YqConstants joined directly
     * with the employee's image path. getSettingEmployee() is dereferenced twice, so a null
     * employee throws.
     */
    public void setData(ProductionBFBBean dataBean){
        Glide.with(mContext).load(YqConstants.getShowImageServer() + dataBean.getSettingEmployee().getImagepath()).into(headView);
        empId = dataBean.getEmpId();
        nameView.setText(dataBean.getSettingEmployee().getEmployeename());
        timeView.setText(dataBean.getRawUpdateTime());

        baseNumber = dataBean.getBaseNumber();
        effectiveTime = dataBean.getEffectiveTime();
        effectiveScope = dataBean.getEffectiveScope();
        setJdView();
        setTimeView();
        setFwView();

    }

    /**
     * Marks the first row only when baseNumber is 1; any other value, including 0 or 3 from
     * setData, marks the second row. Example: baseNumber 0 takes the else branch, so jd2 shows
     * check_on while the field still holds 0. Text colour follows the same choice, bfb_btn_on for
     * the marked row and bfb_btn_off for the other.
     */
    private void setJdView(){
        if(baseNumber==1){
            jd1Image.setImageResource(R.drawable.check_on);
            jd1Text.setTextColor(mContext.getResources().getColor(R.color.bfb_btn_on));
            jd2Image.setImageResource(com.hyphenate.easeui.R.drawable.check_off);
            jd2Text.setTextColor(mContext.getResources().getColor(R.color.bfb_btn_off));

        }else{
            jd1Image.setImageResource(com.hyphenate.easeui.R.drawable.check_off);
            jd1Text.setTextColor(mContext.getResources().getColor(R.color.bfb_btn_off));
            jd2Image.setImageResource(R.drawable.check_on);
            jd2Text.setTextColor(mContext.getResources().getColor(R.color.bfb_btn_on));

        }
    }

    /**
     * Same rule for effectiveTime: 1 marks time1, and every other value marks time2.
     */
    public void setTimeView(){
        if(effectiveTime==1){
            time1Image.setImageResource(R.drawable.check_on);
            time1Text.setTextColor(mContext.getResources().getColor(R.color.bfb_btn_on));
            time2Image.setImageResource(com.hyphenate.easeui.R.drawable.check_off);
            time2Text.setTextColor(mContext.getResources().getColor(R.color.bfb_btn_off));

        }else{
            time1Image.setImageResource(com.hyphenate.easeui.R.drawable.check_off);
            time1Text.setTextColor(mContext.getResources().getColor(R.color.bfb_btn_off));
            time2Image.setImageResource(R.drawable.check_on);
            time2Text.setTextColor(mContext.getResources().getColor(R.color.bfb_btn_on));

        }
    }

    /**
     * Same rule for effectiveScope: 1 marks fw1, and every other value marks fw2.
     */
    private void setFwView(){
        if(effectiveScope==1){
            fw1Image.setImageResource(R.drawable.check_on);
            fw1Text.setTextColor(mContext.getResources().getColor(R.color.bfb_btn_on));
            fw2Image.setImageResource(com.hyphenate.easeui.R.drawable.check_off);
            fw2Text.setTextColor(mContext.getResources().getColor(R.color.bfb_btn_off));

        }else{
            fw1Image.setImageResource(com.hyphenate.easeui.R.drawable.check_off);
            fw1Text.setTextColor(mContext.getResources().getColor(R.color.bfb_btn_off));
            fw2Image.setImageResource(R.drawable.check_on);
            fw2Text.setTextColor(mContext.getResources().getColor(R.color.bfb_btn_on));

        }
    }

    /**
     * Fades the popup in from fully transparent to opaque over 600 ms. The true argument makes the
     * set's animations share one interpolator.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        alpha.setDuration(600);
        set.addAnimation(alpha);
        return set;
    }

    /**
     * Mirror of the show animation: a 600 ms fade from opaque to transparent.
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        AnimationSet set = new AnimationSet(true);
        AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
        alpha.setDuration(600);
        set.addAnimation(alpha);
        return set;
    }



    /**
     * Empty hook called after Close dismisses the popup; override it to react.
     */
    public void closeClick(){};

    /**
     * Empty hook that receives the assembled SaveProductionBFBBean after OK; override it to
     * persist or send the values.
     */
    public void okClick(SaveProductionBFBBean saveProductionBFBBean){};


}
