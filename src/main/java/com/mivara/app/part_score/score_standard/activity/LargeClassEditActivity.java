/*
 * Screen for editing an existing major class that the caller passes under the "class" extra.
 * initView fills the name and explanation inputs from that object and shows the save action in the
 * bar. The name is held to four characters by the same kind of watcher as in the add screen.
 * Saving posts type "4" with the id from jkclass.getOne() through awardClassAdd. On status code 0
 * it finishes with result code 6, which LargeClassManagerActivity uses to reload its list.
 */
package com.mivara.app.part_score.score_standard.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.part_score.score_standard.enity.JkLargeClass;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.ralledor.app.R;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 奖扣大类编辑
 */
public class LargeClassEditActivity extends MBaseActivity {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Here the explanation is an EditText that is edited directly, with no dialog as in the add
     * screen.
     */
    @BindView(R.id.tv_explain)
    EditText tvExplain;
    @BindView(R.id.value_name)
    EditText valueName;
    /**
     * The bar's text area serves as the save button. It is bound as a RelativeLayout and made
     * visible in initView.
     */
    @BindView(R.id.msgActionBarText)
    RelativeLayout rlsave;

    private JkLargeClass jkclass;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jk_large_edit;
    }

    @Override
    protected BasePersenter oncreatPersenter() {
        return null;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_xbjjkdl);
        rlsave.setVisibility(View.VISIBLE);
        // The starting intent must carry a JkLargeClass under "class". Without it, jkclass is null
        // and the next line throws.
        jkclass = (JkLargeClass) getIntent().getSerializableExtra("class");
        tvExplain.setText(jkclass.getFour());
        valueName.setText(jkclass.getTwo());
        //光标移到末尾
        valueName.setSelection(valueName.getText().toString().length());
    }

    @Override
    protected void initListener() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same four-character cap as the add screen. For example, pasting "abcdef" leaves
                // "abcd" with the cursor at 4, and the nested call from setText sees length 4 and
                // does nothing.
                if (s.toString().length() > 4) {
                    valueName.setText(s.toString().substring(0, 4));
                    //光标移到末尾
                    valueName.setSelection(valueName.getText().toString().length());
                    showWarning(getResources().getString(R.string.warning_dlmcwarn), 1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        valueName.removeTextChangedListener(textWatcher);
        valueName.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.msgActionBarBoxBack, R.id.msgActionBarText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.msgActionBarText:
                commitJkClass();
                break;
        }
    }

    private void commitJkClass() {
        String className = valueName.getText().toString().trim();
        // Unlike the add screen, the explanation is read from the input and sent even when it is
        // empty.
        String classInfo = tvExplain.getText().toString().trim();
        if (TextUtils.isEmpty(className)) {
            showWarning("请填写奖扣大类名称", 1);
            return;
        }
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "4");
        params.put("typeremark", classInfo);
        params.put("jkname", className);
        // jktypeid carries the id taken from the class passed in by the caller.
        params.put("jktypeid", jkclass.getOne());
        YqApiClient.getAPIService().awardClassAdd(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() == 0) {
                    //修改成功
                    dismissLoading();
                    // Result 6 matches the request code that LargeClassManagerActivity checks, so
                    // that screen reloads its list.
                    setResult(6);
                    finish();
                } else {
                    //显示提示信息
                    dismissLoading();
                    getNetErrorCode(returnVo.getStatusCode(), returnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                getNetError(error.toString());
            }
        });
    }
}
