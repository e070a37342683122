/*
 * Shows one release note, taking its title and body from the "logtitle" and "logcontent" extras
 * that UpDateHistoryActivity sets. The extras are read in onCreate before configActionBar runs,
 * and configActionBar also fills the body text, so that order must stay.
 */
package com.mivara.app.home.part_mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivara.app.yiqi.base.BaseActivity;
import com.ralledor.app.R;

//更新记录详情
public class UpDateHistoryDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_detail)
    TextView tvDetail;

    private String logtitle;
    private String logcontent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_up_date_history_detail );
        ButterKnife.bind( this );
        isFullScreen( findViewById( R.id.rl_title ) );

        logtitle = getIntent().getStringExtra( "logtitle" );
        logcontent = getIntent().getStringExtra( "logcontent" );

        configActionBar();

    }

    private void configActionBar()
    {
        // ActionBar
        TextView title = ((TextView) findViewById(R.id.msgActionBarLabTitle));
        // A missing or empty title falls back to a fixed heading; empty content leaves tv_detail
        // with its layout text.
        if (TextUtils.isEmpty( logtitle )){
            title.setText("更新详情");
        }else {
            title.setText(logtitle);
        }
        if (!TextUtils.isEmpty( logcontent )) {
            tvDetail.setText( logcontent );
        }
        findViewById(R.id.msgActionBarBoxFilter).setVisibility(View.INVISIBLE);
        findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            default:
                break;
        }
    }
}
