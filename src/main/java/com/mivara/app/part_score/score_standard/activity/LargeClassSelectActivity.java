/*
 * Shows a single-choice list of large classes fetched from the award class query with type "1". It
 * preselects the entry whose getOne() equals the "jktypeid" passed in the launching intent. On
 * submit it returns the chosen entry's getOne() and getTwo() as "jktypeid" and "jktypename" with
 * RESULT_OK. The data list and adapter are only set once a successful response arrives, so a
 * submit tap before then does nothing.
 */
package com.mivara.app.part_score.score_standard.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_score.score_standard.adapter.LargeClassSelectAdapter;
import com.mivara.app.part_score.score_standard.enity.JkLargeClass;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.ralledor.app.R;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 选择大类
 */
public class LargeClassSelectActivity extends MBaseActivity {


    /**
     * Holds the list the adapter was built from; the submit handler indexes into it with the
     * adapter's selected position, so both must refer to the same list.
     */
    private List<JkLargeClass> data;
    private LargeClassSelectAdapter adapter;
    /**
     * Id read from the launching intent; when it is null no row is preselected.
     */
    private String jktypeid;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.submitlinear)
    LinearLayout submitlinear;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_scope;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_xzzjkdl);
        jktypeid = getIntent().getStringExtra("jktypeid");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The request runs here rather than in initData, and the loading indicator is dismissed on
        // both the success and the failure path.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        YqApiClient.getAPIService().awardClassQuery(YqApplication.getToken().getToken(),map,
                new Callback<ReturnVo<List<JkLargeClass>>>() {
                    @Override
                    public void success(ReturnVo<List<JkLargeClass>> returnVo, Response response) {
                        // Any non-zero status code is reported as an error; only status 0 fills
                        // the list.
                        if (returnVo.getStatusCode() != 0) {
                            getNetErrorCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            updateRcl(returnVo.getData());
                        }
                        dismissLoading();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        dismissLoading();
                        getNetError(error.toString());
                    }
                });
    }

    /**
     * Rebuilds the layout manager and adapter on every call. Preselection stops at the first
     * match, e.g. if rows 2 and 5 both have getOne() equal to jktypeid, only row 2 is marked.
     */
    private void updateRcl(List<JkLargeClass> data) {
        this.data=data;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new LargeClassSelectAdapter(data);
        if (jktypeid!=null){
            for (int i = 0; i < data.size(); i++) {
                if (jktypeid.equals(data.get(i).getOne())){
                    adapter.setSlePosition(i);
                    break;
                }
            }
        }
        // Binding after setSlePosition means the first draw already shows the preselected row.
        adapter.bindToRecyclerView(recyclerView);

    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.submitlinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.submitlinear:
                // adapter stays null until the query succeeds, so the submit button is ignored
                // until then.
                if (adapter != null) {
                    int slePosition = adapter.getSlePosition();
                    // -1 means nothing is selected; a toast asks the user to choose instead of
                    // returning a result.
                    if (slePosition != -1) {
                        String jktypeid = data.get(slePosition).getOne();
                        Intent intent = new Intent();
                        intent.putExtra("jktypeid", jktypeid);
                        intent.putExtra("jktypename", data.get(slePosition).getTwo());
                        setResult(RESULT_OK, intent);
                        finish();

                    } else {
                        showToast(R.string.txt_qxzjkdl);
                    }

                }

                break;
        }
    }


}
