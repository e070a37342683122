/*
 * Lets the user pick one rank type from a list loaded from the server, then hands the chosen name
 * back to the calling screen. init shows a loading dialog and requests the types through
 * YqApiClient. On status 0 it copies each type's getJkname value into a DepartmentBean so
 * DepartmentAdapter can show it. The field ranktype holds the current choice: it starts as the
 * first entry, changes on each row tap, and is returned in the "ranktype" extra when the confirm
 * button in the custom action bar is pressed.
 */
package com.mivara.app.a.score.scorerank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.score.scorerank.adapter.DepartmentAdapter;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.DepartmentBean;
import com.mivara.app.a.yiqi.entity.RankTypeBean;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RankTypeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to this in init so the anonymous callbacks can reach the activity as a Context.
     */
    private RankTypeActivity context;
    private ListView lv_ranktype;
    private HintDialog hintDialog;
    private DepartmentAdapter adapter;
    /**
     * Shared with the adapter, so position i in this list is always row i in the ListView; the
     * click handler relies on that match.
     */
    private List<DepartmentBean> list;
    /**
     * Stays null until a load succeeds with at least one entry; onClick refuses to confirm while
     * it is null or empty.
     */
    private String ranktype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_type);
        init();
    }

    public void init() {
        context = this;
        lv_ranktype = (ListView) findViewById(R.id.lv_ranktype);
        hintDialog = new HintDialog(this);
        hintDialog.setText("名次奖类型加载...");
        // Both the success and the failure callback dismiss this dialog, so it never outlives the
        // request.
        hintDialog.show();
        list = new ArrayList<>();
        YqApiClient apiClient = new YqApiClient();
        apiClient.getRankTypeList(new Callback<ReturnVo<List<RankTypeBean>>>() {
            @Override
            public void success(ReturnVo<List<RankTypeBean>> listReturnVo, Response response) {
                hintDialog.dismiss();
                // Status 999 asks the user to log in again with the server's message. Status 1999
                // clears the stored token, resets the app token to an empty SysToken and calls
                // setNotWork. Status 0 fills the list. Any other status, or a null body, shows the
                // connection-failure toast.
                if (listReturnVo != null && listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(context, listReturnVo.getMessage());
                } else if (listReturnVo != null && listReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), RankTypeActivity.this);
                } else {
                    if (listReturnVo != null && listReturnVo.getStatusCode() == 0) {
                        // Server order is kept, and only the name is carried over: each
                        // RankTypeBean becomes a DepartmentBean whose department is its getJkname
                        // value.
                        for (int i = 0; i < listReturnVo.getData().size(); i++) {
                            DepartmentBean bean = new DepartmentBean();
                            bean.setDepartment(listReturnVo.getData().get(i).getJkname());
                            list.add(bean);
                        }
                        adapter = new DepartmentAdapter(RankTypeActivity.this.context, list);
                        lv_ranktype.setAdapter(adapter);
                        // Preselect the first type when the list is not empty
                        if (!adapter.getList().isEmpty()) {
                            ranktype = ((DepartmentBean) adapter.getList().get(0)).getDepartment();
                        }
                    } else {
                        Toast.makeText(RankTypeActivity.this.context, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    }
                }


            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                Toast.makeText(RankTypeActivity.this.context, "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });

        // The ListView has no adapter until the success callback sets one, so taps only arrive
        // after adapter exists. Tapping row 2 highlights that row and sets ranktype to
        // list.get(2)'s name.
        lv_ranktype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSecectedIndex(position);
                ranktype = list.get(position).getDepartment();
            }
        });


        // Runs right after the request is started; the list fills later, when the callback fires.
        configActionBar();
    }

    /**
     * Hides the plus box, shows confirm, and sends back and confirm taps to onClick.
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView actionBarTitle = ((TextView) actionbar.getCustomView().findViewById(
                R.id.msgActionBarLabTitle));
        actionBarTitle.setText("名次奖类型");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.GONE);
        actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setVisibility(View.VISIBLE);

        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack)
                .setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarconfirm:
                // After an empty or failed load, ranktype is still null, so pressing confirm only
                // shows the "choose a type" toast.
                if (ranktype != null && !ranktype.equals("")) {
                    Intent intent = new Intent(this, ScoreRankFilterActivity.class);
                    intent.putExtra("ranktype", ranktype);
                    // Returns result code 0 with the selected name in the intent, then closes this
                    // screen.
                    this.setResult(0, intent);
                    finish();
                } else {
                    Toast.makeText(RankTypeActivity.this, "请选择类型", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

}
