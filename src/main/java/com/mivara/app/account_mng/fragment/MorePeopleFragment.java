/*
 * Lets the user pick one of three amounts, 3, 5 or 10, and submit it as an application of type 1
 * for the current employee's enterprise. Building the view wires three selectable rows and a
 * confirm button, marks the first row, and starts an async fetch of the enterprise's existing
 * counts. Confirm refuses to submit while the fetched people count is above zero; otherwise it
 * posts the request and builds a notice dialog on success. In both responses status 999 opens the
 * log-in-again dialog and other non-zero statuses toast the server message.
 */
package com.mivara.app.account_mng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.Toast;

import com.mivara.app.account_mng.entity.DayPeople;
import com.mivara.app.account_mng.entity.MorePeopleDay;
import com.mivara.app.account_mng.entity.RadipCommit;
import com.mivara.app.yiqi.base.BaseFragment;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MorePeopleFragment extends BaseFragment implements View.OnClickListener{
    private View view;
    private TableRow  tab_1,tab_2,tab_3;
    private Intent intent;
    private Button btn_confirm;
    private int count;
    /**
     * Selected row, 1 to 3; it is only passed to setRadioButton.
     */
    private int type;
    private ImageView img_1,img_2,img_3;
    /**
     * Stays 0 until the count request succeeds, so a confirm before the reply arrives, or after
     * the request fails, goes on to commit.
     */
    private int apply_people_count;
    /**
     * Amount sent by commit, kept paired with type: 1 gives 3, 2 gives 5, 3 gives 10.
     */
    private int applyNumber;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without attaching to the container; init must run before returning because it
        // looks its views up in this layout.
        view = inflater.inflate(R.layout.activity_add_more_people, container, false);
        init();
        return view;
    }
    /**
     * Views must be found before setRadioButton touches img_1 to img_3, and the defaults type 1
     * and applyNumber 3 match tab_1, so confirming without a tap sends 3.
     */
    private void init() {
        type=1;
        tab_1=(TableRow) view.findViewById(R.id.tab_1);
        tab_2=(TableRow) view.findViewById(R.id.tab_2);
        tab_3=(TableRow) view.findViewById(R.id.tab_3);
        img_1=(ImageView) view.findViewById(R.id.img_1);
        img_2=(ImageView) view.findViewById(R.id.img_2);
        img_3=(ImageView) view.findViewById(R.id.img_3);
        btn_confirm=(Button) view.findViewById(R.id.btn_confirm);
        tab_1.setOnClickListener(this);
        tab_2.setOnClickListener(this);
        tab_3.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        applyNumber=3;
        setRadioButton(type);
        getPeopleApplyCount();
    }

    /**
     * Queries the existing counts keyed only by the enterprise id from stored employee info; this
     * fragment reads just applyPeople.
     */
    private void getPeopleApplyCount() {
        YqApiClient client=new YqApiClient();
        RadipCommit radipCommit=new RadipCommit();
        radipCommit.setOrgId(DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());
        client.getApplyCount(radipCommit, new Callback<ReturnVo<DayPeople>>() {

            @Override
            public void failure(RetrofitError arg0) {
                // The error text goes to the base fragment's getNetError and apply_people_count
                // keeps its old value.
                getNetError(arg0.toString());
            }

            @Override
            public void success(ReturnVo<DayPeople> arg0, Response arg1) {
                if (arg0 == null) {
                    return;
                }
                // 999: session expired, ask the user to log in again
                if(arg0.getStatusCode()== 999) {
                    YqBizHelper.loginAgainDialog(getActivity(), arg0.getMessage());
                    return;
                }
                // Status 0 stores the count; for example applyPeople 1 makes each later confirm
                // show the once-only toast instead of committing.
                if(arg0!=null&&arg0.getStatusCode()==0){
                    apply_people_count=arg0.getData().getApplyPeople();
                }else{
                    Toast.makeText(getActivity(), arg0.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_1:
                type=1;
                applyNumber=3;
                setRadioButton(type);
                break;
            case R.id.tab_2:
                type=2;
                applyNumber=5;
                setRadioButton(type);
                break;
            case R.id.tab_3:
                type=3;
                applyNumber=10;
                setRadioButton(type);
                break;
            case R.id.btn_confirm:
                // Any positive count blocks the submission; the toast says this kind of
                // application may be submitted only once.
                if(apply_people_count>0){
                    Toast.makeText(getActivity(), "该类申请只能提交一次", Toast.LENGTH_SHORT).show();
                }else{
                    commit();
                }

                break;
        }
    }

    /**
     * Sends applyType 1 with the applyNumber selected at tap time and the enterprise id.
     */
    private void commit() {
        YqApiClient client=new YqApiClient();
        MorePeopleDay morePeopleDay=new MorePeopleDay();
        morePeopleDay.setApplyType(1);
        morePeopleDay.setApplyNumber(applyNumber);
        morePeopleDay.setOrgId(DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());
        client.getMorePeopleDay(morePeopleDay, new Callback<ReturnVo<String>>() {

            @Override
            public void failure(RetrofitError arg0) {
                getNetError(arg0.toString());
            }

            @Override
            public void success(ReturnVo<String> arg0, Response arg1) {
                if(arg0.getStatusCode()== 999) {
                    YqBizHelper.loginAgainDialog(getActivity(), arg0.getMessage());
                    return;
                }
                if(arg0.getStatusCode()==0){
                    show();
                }else{
                    Toast.makeText(getActivity(), arg0.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Builds a reminder notice telling a trial user the submission went through and asking them to
     * wait; both buttons only dismiss it.
     */
    public void show(){
        final AlertDialog alertDialog=new AlertDialog(getActivity());
        alertDialog.setTitle("温馨提示");
        alertDialog.setMessage("尊敬的体验用户，您的申请已经成功提交，目前注册的企业较多，请您耐心等待！");
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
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
     * Resets all three markers to unselected before marking one, so exactly one shows as selected;
     * any type other than 1 or 2 marks the third.
     */
    private void setRadioButton(int type) {
        img_1.setBackground(getResources().getDrawable(R.drawable.chk_circle));
        img_2.setBackground(getResources().getDrawable(R.drawable.chk_circle));
        img_3.setBackground(getResources().getDrawable(R.drawable.chk_circle));

        if(type==1){
            img_1.setBackground(getResources().getDrawable(R.drawable.chk_circle_selected));
        }else if(type==2){
            img_2.setBackground(getResources().getDrawable(R.drawable.chk_circle_selected));
        }else{
            img_3.setBackground(getResources().getDrawable(R.drawable.chk_circle_selected));
        }
    }
}
