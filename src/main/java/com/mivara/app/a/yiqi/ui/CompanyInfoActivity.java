/*
 * Shows the current enterprise's stored profile as read-only text. onCreate binds the text views.
 * setTextView loads the EnterpriseInfo row for the application's current enterprise id from the
 * local ORMLite database and fills each field; null values show as empty text, the area is split
 * into province and city, and the founding date is reformatted. configActionBar sets the title.
 * Tapping the address arrow opens AddressDetailActivity with the address as currently shown.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.EnterpriseInfo;
import com.mivara.app.a.yiqi.utils.DBHelper;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.j256.ormlite.dao.Dao;
import com.ralledor.app.R;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class CompanyInfoActivity extends BaseActivity implements View.OnClickListener {

    TextView addressTv;
    TextView cityTv;
    TextView enterpriseNameTv;
    TextView enterpriseSimpleNameTv;
    TextView foundingtimeTv;
    TextView portraitureTv;
    TextView enterpriseaccountTv;
    TextView provinceTv;
    TextView telephoneTv;
    TextView zipcodeTv;
    TextView websiteTv;
    private EnterpriseInfo enterprise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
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
        DBHelper dbHelper = DBHelper.getInstance();
        try {
            Dao<EnterpriseInfo, Integer> mEnterpriseInfoDao = dbHelper.getEnterpriseInfoDao();
            // Only the first row whose enterpriseid matches the current enterprise is used.
            enterprise = (EnterpriseInfo) mEnterpriseInfoDao.queryBuilder().where().eq("enterpriseid", YqApplication.getEnterprise().getEnterpriseid()).query().get(0);
            // sdfparse reads the stored yyyy-MM-dd form and sdfFormat writes it back as
            // yyyy年MM月dd日.
            SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy年MM月dd日");
            SimpleDateFormat sdfparse = new SimpleDateFormat("yyyy-MM-dd");
            addressTv.setText(enterprise.getAddress() != null ? enterprise.getAddress() : "");
            enterpriseNameTv.setText(enterprise.getEnterprisename() != null ? enterprise.getEnterprisename() : "");
            enterpriseSimpleNameTv.setText(enterprise.getEnterprisenameshort() != null ? enterprise.getEnterprisenameshort() : "");
            enterpriseaccountTv.setText(enterprise.getEnterpriseaccount() != null ? enterprise.getEnterpriseaccount() : "");
            telephoneTv.setText(enterprise.getTelephone() != null ? enterprise.getTelephone() : "");
            zipcodeTv.setText(enterprise.getZipcode() != null ? enterprise.getZipcode() : "");
            websiteTv.setText(enterprise.getWebsite() != null ? enterprise.getWebsite() : "");
            portraitureTv.setText(enterprise.getPortraiture() != null ? enterprise.getPortraiture() : "");
            /**
             * 需要分割出省和市
             */
            if (!StringUtil.isEmpty(enterprise.getArea())) {
                // A limit of 2 splits only at the first comma, so "A,B,C" gives province "A" and
                // city "B,C"; with no comma the whole string becomes the province and the city is
                // empty.
                String[] area = enterprise.getArea().split(",", 2);
                String province = area[0];
                String city = area.length > 1 ? area[1] : "";
                provinceTv.setText(province);
                cityTv.setText(city);
            } else {
                provinceTv.setText("");
                cityTv.setText("");
            }
            // Set last, so that if this parse throws, every other text view is already filled in;
            // the catch then shows the stored value as it is.
            foundingtimeTv.setText(enterprise.getFoundingtime() != null ? sdfFormat.format(sdfparse.parse(enterprise.getFoundingtime())) : "");
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
            // enterprise is always set here, because a ParseException can only come from the
            // parse, which runs after the query succeeded.
            foundingtimeTv.setText(enterprise.getFoundingtime());
        }
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText("企业资料");
        // INVISIBLE keeps the hidden boxes' space in the bar, so the title does not shift.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxFilter).setVisibility(View.INVISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.addressDetailArraw:
                // Sends the text as displayed, so a missing address is passed as an empty string,
                // not null.
                String address = addressTv.getText().toString();
                Intent intent = new Intent(this, AddressDetailActivity.class);
                intent.putExtra("address",address);
                startActivity(intent);
                break;


        }
    }
}
