/*
 * Shows the stored enterprise profile from DbManager.getEnterpriseInfo(true) as read-only text.
 * Tapping the address arrow opens AddressDetailActivity with the full address. onCreate finds
 * every TextView before setTextView fills them, so the lookups must stay ahead of that call.
 * setTextView turns null fields into empty text, reformats the founding date and splits area into
 * province and city.
 */
package com.mivara.app.yiqi.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.mivara.app.yiqi.utils.StringUtil;
import com.ralledor.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class CompanyInfoActivity extends BaseActivity implements View.OnClickListener {

   TextView addressTv;
    TextView provinceTv;
    TextView cityTv;
    TextView enterpriseNameTv;
    TextView enterpriseSimpleNameTv;
    TextView foundingtimeTv;
    TextView enterpriseaccountTv;
    TextView telephoneTv;
    TextView zipcodeTv;
    TextView websiteTv;
    TextView portraitureTv;

   private EnterpriseInfo enterprise;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
        isFullScreen(findViewById(R.id.rl_title));

        findViewById(R.id.addressDetailArraw).setOnClickListener(this);
        addressTv = (TextView) findViewById(R.id.addressTv);
        enterpriseNameTv = (TextView) findViewById(R.id.enterpriseNameTv);
        enterpriseSimpleNameTv = (TextView) findViewById(R.id.enterpriseSimpleNameTv);
        foundingtimeTv = (TextView) findViewById(R.id.foundingtimeTv);
        enterpriseaccountTv = (TextView) findViewById(R.id.enterpriseaccountTv);
        provinceTv = (TextView) findViewById(R.id.provinceTv);
        cityTv = (TextView) findViewById(R.id.cityTv);
        telephoneTv = (TextView) findViewById(R.id.telephoneTv);
        zipcodeTv = (TextView) findViewById(R.id.zipcodeTv);
        websiteTv = (TextView) findViewById(R.id.websiteTv);
        portraitureTv = (TextView) findViewById(R.id.portraitureTv);
        setTextView();
        configActionBar();
    }

    private void setTextView() {
        enterprise = DbManager.getInstance().getEnterpriseInfo(true);

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");


        addressTv.setText(enterprise.getAddress()!=null? enterprise.getAddress():"");
        enterpriseNameTv.setText(enterprise.getEnterprisename()!=null? enterprise.getEnterprisename():"");
        enterpriseSimpleNameTv.setText(enterprise.getEnterprisenameshort()!=null? enterprise.getEnterprisenameshort():"");
        // A value that fails to parse only prints the stack trace, and foundingtimeTv keeps
        // whatever text the layout gave it.
        try {
            foundingtimeTv.setText(enterprise.getFoundingtime()!=null? sdf.format(sdf1.parse(enterprise.getFoundingtime())):"");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        enterpriseaccountTv.setText(enterprise.getEnterpriseaccount()!=null? enterprise.getEnterpriseaccount():"");
        telephoneTv.setText(enterprise.getTelephone()!=null? enterprise.getTelephone():"");
        zipcodeTv.setText(enterprise.getZipcode()!=null? enterprise.getZipcode():"");
        websiteTv.setText(enterprise.getWebsite()!=null? enterprise.getWebsite():"");
        portraitureTv.setText(enterprise.getPortraiture()!=null? enterprise.getPortraiture():"");

        if (!StringUtil.isEmpty(enterprise.getArea())) {
            // Limit 2 means only the first comma splits: "A,B,C" gives province "A" and city
            // "B,C". A value with no comma gives city "".
            String[] area = enterprise.getArea().split(",", 2);
            String province = area[0];
            String city = area.length > 1 ? area[1] : "";

            provinceTv.setText(province);
            cityTv.setText(city);
        } else {
            provinceTv.setText("");
            cityTv.setText("");
        }
    }

    private void configActionBar() {
        ((TextView) this.findViewById(R.id.msgActionBarLabTitle)).setText("企业资料");
        this.findViewById(R.id.msgActionBarBoxFilter).setVisibility(View.INVISIBLE);
        this.findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
        this.findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        // The plus box is hidden but still registered; onClick has no case for it, so a click on
        // it falls to default and does nothing.
        this.findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addressDetailArraw:
                //跳转到地址详情页面
                String address=addressTv.getText().toString();
                Intent intent = new Intent(this, AddressDetailActivity.class);
                intent.putExtra("address",address);
                startActivity(intent);
                break;
            case R.id.msgActionBarBoxBack:
                this.finish();
                break;
            default:
                break;
        }
    }
}
