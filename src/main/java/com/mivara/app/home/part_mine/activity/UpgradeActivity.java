/*
 * Renewal screen that quotes a price for the company's plan and lets the user change the seat
 * count or the number of years before going to payment. setTextView reads the enterprise record
 * from DbManager and requests a quote for its limit count, 3 years and account end date. Each
 * choice returned from RenewVersionActivity (request 1) or RenewTimeActivity (request 2) updates
 * people or time and requests a new quote. The latest successful quote is kept in renewVersionon,
 * and the renew button passes its values on to RenewPaymentModeActivity. A static field holds the
 * most recently created instance.
 */
package com.mivara.app.home.part_mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.RenewVersion;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 升级续费
 */
public class UpgradeActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout choose_time, upgrade_version;
    private TextView upgrade_scheme, upgrade_time, upgrade_money, residue_date, expire_time;
    private Button renew_Btn;
    /**
     * Seat count as a string, first from the enterprise record and then from
     * RenewVersionActivity's result; every re-quote sends it.
     */
    private String people;
    /**
     * Renewal length in years. It starts at 3 and takes RenewTimeActivity's result, which also
     * falls back to 3.
     */
    private int time;
    private RenewVersion renewVersionon;
    private EnterpriseInfo enterprise;

    /**
     * Set in onCreate and never cleared here, so it points to the last created instance even after
     * that activity finishes.
     */
    public static UpgradeActivity upgradeActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_upgrade );
        isFullScreen( findViewById( R.id.rl_title ) );
        upgradeActivity=this;
        configActionBar();
        init();

    }

    private void configActionBar() {
        ((TextView) findViewById( R.id.msgActionBarLabTitle )).setText( R.string.title_sjxf );
        findViewById( R.id.msgActionBarBoxBack ).setOnClickListener( this );
    }

    private void init() {
        choose_time = (RelativeLayout) findViewById( R.id.choose_time );
        upgrade_version = (RelativeLayout) findViewById( R.id.upgrade_version );
        upgrade_scheme = (TextView) findViewById( R.id.upgrade_scheme );
        upgrade_time = (TextView) findViewById( R.id.upgrade_time );
        upgrade_money = (TextView) findViewById( R.id.upgrade_money );
        residue_date = (TextView) findViewById( R.id.residue_date );
        expire_time = (TextView) findViewById( R.id.expire_time );
        renew_Btn = (Button) findViewById( R.id.renew_Btn );

        // Default term of 3 years. setTextView passes a literal 3 rather than this field, so the
        // two must be changed together.
        time = 3;

        upgrade_time.setText( 3 + "年" );
        choose_time.setOnClickListener( this );
        upgrade_version.setOnClickListener( this );
        renew_Btn.setOnClickListener( this );
        setTextView();
    }

    /**
     * Builds a message dialog whose positive button closes both the dialog and this screen; the
     * negative button gets an empty label and a listener that does nothing.
     */
    private void showDialog(String mess) {
        final AlertDialog alertDialog = new AlertDialog( this );
        alertDialog.setTitle( "提示" );
        alertDialog.setMessage( mess );
        alertDialog.setNegativeButton( "", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        } );
        alertDialog.setPositiveButton( "确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                UpgradeActivity.this.finish();
            }
        } );
    }

    private void setTextView() {
        // The record is kept in a field because onActivityResult reuses its account end date for
        // every re-quote.
        enterprise = DbManager.getInstance().getEnterpriseInfo( true );
        people = enterprise.getLimitcount();
        // A null limit count leaves the plan label empty rather than showing "null" before the
        // suffix.
        upgrade_scheme.setText( enterprise.getLimitcount() != null ? enterprise.getLimitcount() + "人版" : "" );
        getMoney( enterprise.getLimitcount(), 3, enterprise.getAccountenddate() );

    }

    private void getMoney(String people, int time, String endtime) {
        YqApiClient api = new YqApiClient();
        RenewVersion renewVersion = new RenewVersion();
        renewVersion.setPeoples( people );
        renewVersion.setYears( time );
        renewVersion.setEnttime( endtime );
        api.getMoney( renewVersion, new Callback<ReturnVo<RenewVersion>>() {
            @Override
            public void success(ReturnVo<RenewVersion> renewVersionReturnVo, Response response) {
                // Status 999 shows the re-login dialog. Status 1999 clears the stored token and
                // replaces it with an empty SysToken before calling setNotWork. Status 0 fills in
                // the amount, the reformatted end date and the remaining days. Any other status
                // shows the dialog that closes the screen.
                if (renewVersionReturnVo.getStatusCode() == 999) {//表示token无效

                    YqBizHelper.loginAgainDialog( UpgradeActivity.this, renewVersionReturnVo.getMessage() );

                } else if (renewVersionReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken( new SysToken() );
                    setNotWork( renewVersionReturnVo.getMessage(), UpgradeActivity.this );
                } else if (renewVersionReturnVo.getStatusCode() == 0) {
                    // renewVersionon is set only here. The choose-time and renew buttons read it,
                    // so they do nothing until a quote has succeeded.
                    renewVersionon = renewVersionReturnVo.getData();
                    Log.i( "RenewVersion", renewVersionon.toString() );
                    upgrade_money.setText( renewVersionon.getYfmoney() + "元" );
                    expire_time.setText( renewVersionon.getEnttime() != null ? YqDateUtil.changeDateFormat(renewVersionon.getEnttime())  : "" );//续费到期日
                    residue_date.setText( renewVersionon.getDays() + "天" );
                } else {
                    showDialog( renewVersionReturnVo.getMessage() );
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network failures only show a toast; any earlier quote stays in renewVersionon
                // and can still be used.
                Toast.makeText( getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT ).show();
            }
        } );
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // Passes the current years and the quote's money to the time picker, whose result
            // comes back under request code 2.
            case R.id.choose_time:
                if (renewVersionon == null) break;
                intent = new Intent( this, RenewTimeActivity.class );
                intent.putExtra( "time", time );
                intent.putExtra( "money",renewVersionon.getMoney() );
                startActivityForResult( intent, 2 );
                break;
            // Changing the seat count needs no prior quote; the result comes back under request
            // code 1.
            case R.id.upgrade_version:
                intent = new Intent( this, RenewVersionActivity.class );
                intent.putExtra( "limitcount", people );
                startActivityForResult( intent, 1 );
                break;
            // Sends the quote's end time, payable amount and seat count, not the local people and
            // time fields, so payment uses exactly what the server last quoted.
            case R.id.renew_Btn:
                if (renewVersionon == null) break;
                intent = new Intent(UpgradeActivity.this,RenewPaymentModeActivity.class);
                intent.putExtra("time",renewVersionon.getEnttime());//结束日期
                intent.putExtra("money",renewVersionon.getYfmoney());
                intent.putExtra( "peoples",renewVersionon.getPeoples());
                startActivity(intent);
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // -1 is Activity.RESULT_OK, so cancelled pickers change nothing. Any request code other
        // than 1 is treated as the time picker's result. Both branches re-quote using the end date
        // of the enterprise record read in setTextView.
        if (resultCode == -1) {
            if (requestCode == 1) {
                people = data.getStringExtra("people");
                upgrade_scheme.setText( people + "人版" );
                getMoney( people, time, enterprise.getAccountenddate() );
            } else {
                time = data.getIntExtra( "time", 3 );
                upgrade_time.setText( time + "年" );
                getMoney( people, time, enterprise.getAccountenddate() );
            }
        }
    }
}
