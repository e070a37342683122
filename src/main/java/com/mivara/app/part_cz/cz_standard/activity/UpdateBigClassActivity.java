/*
 * Shows the production-value categories fetched from the server in a vertical RecyclerView, with
 * RecyclerViewValueAdapter building the rows. onCreate sets the layout and title bar, then init
 * wires the back button and starts the first load through getData. When a screen returns with
 * request code 6 and RESULT_OK, the list is reloaded and this screen's own result is set to OK for
 * its caller.
 */
package com.mivara.app.part_cz.cz_standard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_cz.cz_audit.adapter.RecyclerViewValueAdapter;
import com.mivara.app.part_cz.cz_audit.entity.ProductionType;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UpdateBigClassActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private RecyclerViewValueAdapter adapter;
    /**
     * Replaced wholesale by the server list on each successful load. The initial empty list is
     * never given to an adapter, so the RecyclerView has no adapter until the first load succeeds.
     */
    private ArrayList<ProductionType> productionTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_bigclass);
        View titleView = findViewById(R.id.rl_title);
        isFullScreen(titleView);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        //查询相关控件
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_zcdlgl);
        //返回按钮监听
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(v -> finish());
        getData();
    }


    /**
     * Loads the categories asynchronously. Both callbacks call dismissLoading, so the spinner
     * closes on every outcome. The status code picks one branch: 999 goes to
     * YqBizHelper.loginAgainDialog, 1999 clears the stored token and installs an empty SysToken, 0
     * shows the data, and any other code shows the message as a network error.
     */
    private void getData() {
        showLoading();
        YqApiClient apiClient = new YqApiClient();
        apiClient.getCztype(new Callback<ReturnVo<List<ProductionType>>>() {
            @Override
            public void success(ReturnVo<List<ProductionType>> returnVo, Response response) {
                dismissLoading();
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(UpdateBigClassActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {//	AccessToken过期;
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), UpdateBigClassActivity.this);
                } else if (returnVo.getStatusCode() == 0) {
                    productionTypes = (ArrayList<ProductionType>) returnVo.getData();
                    // A new adapter is built on every successful load rather than updating the old
                    // one, so a reload simply swaps in the fresh list.
                    adapter = new RecyclerViewValueAdapter(UpdateBigClassActivity.this, productionTypes);
                    recyclerView.setAdapter(adapter);
                } else {
                    getNetError(returnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                getNetError(error.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 6 with RESULT_OK triggers a reload. RESULT_OK is also set here so the
        // screen that opened this one sees a change when it returns.
        if (requestCode == 6 && resultCode == RESULT_OK) {
            getData();
            setResult(RESULT_OK);
        }
    }
}
