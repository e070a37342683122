/*
 * Release-history screen: it fetches the list of releases once from onCreate and opens
 * UpDateHistoryDetailActivity for a tapped entry. The adapter, layout manager and click listener
 * are all created inside the success callback, and only for status 0 with a non-empty list, so the
 * RecyclerView stays empty until then. The tap handler derives a short version label from the
 * entry's log title and passes it, with the cleaned log content, as intent extras.
 */
package com.mivara.app.home.part_mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.app.home.part_mine.adapter.UpdateHistoryAdapter;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.UpDateHistory;
import com.ralledor.app.R;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

//更新记录
public class UpDateHistoryActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private UpdateHistoryAdapter updateHistoryAdapter;

    /**
     * Kept so the item click listener can look up the tapped entry by position; it is set from the
     * same response as the adapter, so positions match.
     */
    private List<UpDateHistory.ReleaseList> releaseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_up_date_history );
        ButterKnife.bind( this );
        isFullScreen( findViewById( R.id.rl_title ) );

        configActionBar();

        getData();

    }

    private void getData() {
        new YqApiClient().getUpDateHistoryList(new Callback<ReturnVo<UpDateHistory>>() {
            @Override
            public void success(ReturnVo<UpDateHistory> returnVo, Response response) {
                // A non-zero status toasts the server message. A zero status with null data or an
                // empty list leaves the screen blank.
                if (returnVo.getStatusCode() == 0) {

                    if (returnVo.getData() != null && returnVo.getData().getReleaseList().size() > 0) {
                        releaseList = returnVo.getData().getReleaseList();
                        updateHistoryAdapter = new UpdateHistoryAdapter(UpDateHistoryActivity.this, returnVo.getData().getReleaseList());
                        recyclerView.setLayoutManager(new LinearLayoutManager(UpDateHistoryActivity.this));
                        recyclerView.setAdapter(updateHistoryAdapter);

                        updateHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                // The version is the text between "日" plus an opening bracket and
                                // the word "版本", with spaces removed. For example, "…日( 3.2.1 版本…"
                                // gives "3.2.1" and the title "For Android V3.2.1". The half-width
                                // bracket is tried first, then the full-width one. If neither
                                // matches, the version stays empty and the title is just "For
                                // Android V".
                                String[] versionArray = releaseList.get(position).getLogtitle().split("版本");
                                String[] versionArray2 = versionArray[0].replace(" ","").split("日\\(");//半角括号
                                String[] versionArray3 = versionArray[0].replace(" ","").split("日（");//全角括号
                                String version="";
                                if (versionArray2.length>1){
                                    version =releaseList.get(position).getLogtitle().split("版本")[0].replace(" ","").split("日\\(")[1];
                                }else if (versionArray3.length>1){
                                    version = releaseList.get(position).getLogtitle().split("版本")[0].replace(" ","").split("日（")[1];
                                }

                                Intent intent = new Intent(UpDateHistoryActivity.this,UpDateHistoryDetailActivity.class );
                                intent.putExtra( "logtitle","For Android V"+version);
                                // Each "<br>" is removed rather than turned into a line break, and
                                // the detail screen shows the result as plain text.
                                intent.putExtra( "logcontent",releaseList.get(position).getLogcontent().replace("<br>",""));
                                startActivity( intent );

                            }
                        });
                    }
                } else {
                    Toast.makeText(UpDateHistoryActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Network failures are passed as text to the base class's error handler; the list
                // is left as it was.
                getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * Sets a fixed title and hides the filter and plus boxes. The plus box keeps a listener, but
     * onClick ignores it.
     */
    private void configActionBar()
    {
        // ActionBar
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText("更新记录");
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
