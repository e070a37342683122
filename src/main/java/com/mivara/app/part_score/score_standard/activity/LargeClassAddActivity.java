/*
 * Screen for creating a new 奖扣大类 (award-deduction major class). The user types a name of at most
 * four characters, can write an explanation in a popup dialog, and then submits. commitJkClass
 * checks the name and posts it with type "2" through YqApiClient's awardClassAdd. On status code 0
 * it finishes with result code 5. The explanation is kept in classInfo: the dialog's callback
 * fills it, and it is sent as typeremark.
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

import com.mivara.app.part_cz.cz_salary.dialog.PerformanceUselessDialog;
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
 * 奖扣大类添加
 */
public class LargeClassAddActivity extends MBaseActivity {
    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.value_name)
    EditText valueName;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    private PerformanceUselessDialog uselessDialog;
    /**
     * Explanation text chosen in the dialog. It stays null until the dialog's callback fires, and
     * if still null it goes into the request map as null.
     */
    private String classInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jk_large_type;
    }

    @Override
    protected BasePersenter oncreatPersenter() {
        // No presenter is used here, because the network call is made directly in commitJkClass.
        return null;
    }

    @Override
    protected void initView() {
        isFullScreen(rlTitle);
        tvTitle.setText(R.string.title_xzjkdl);
    }

    @Override
    protected void initListener() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the name at four characters. For example, typing a fifth character turns
                // "abcde" into "abcd", moves the cursor to position 4 and shows the warning. The
                // setText call re-enters this method with a length of 4, which fails the check, so
                // the re-entry stops after one step. Length counts UTF-16 chars.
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

    @OnClick({R.id.msgActionBarBoxBack,R.id.rl_explain, R.id.submitlinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.submitlinear:
                commitJkClass();
                break;
            case R.id.rl_explain:
                // The dialog is built once and then reused, so its starting text is taken from
                // tvExplain only on the first open, and only if tvExplain is visible.
                if (uselessDialog == null) {
                    uselessDialog = new PerformanceUselessDialog(this, getResources().getString(R.string.txt_dlsm),
                            getResources().getString(R.string.warning_dlmczf), 300);
                    uselessDialog.setText(tvExplain.getVisibility() == View.VISIBLE ? tvExplain.getText().toString() : "");
                    uselessDialog.setIEditResasonIfo(new PerformanceUselessDialog.IEditReasonInfo() {
                        @Override
                        public void getReasonInfo(String reasonInfo) {
                            // Stores the text for the request and shows it in tvExplain.
                            classInfo = reasonInfo;
                            tvExplain.setText(reasonInfo);
                        }
                    });
                }
                uselessDialog.show();
                break;
        }
    }

    private void commitJkClass() {
        String className = valueName.getText().toString().trim();
        // Only the trimmed name is required, so a name of only spaces is rejected here. The
        // explanation may be absent.
        if (TextUtils.isEmpty(className)) {
            showWarning("请填写奖扣大类名称", 1);
            return;
        }
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("typeremark", classInfo);
        params.put("jkname", className);
        // The same awardClassAdd endpoint serves both add and edit. The "type" value in params
        // tells them apart: 2 here, 4 in the edit screen.
        YqApiClient.getAPIService().awardClassAdd(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() == 0) {
                    //添加成功
                    dismissLoading();
                    // Result code 5 tells the calling screen that a class was added.
                    setResult(5);
                    finish();
                } else {
                    //显示提示信息
                    getNetErrorCode(returnVo.getStatusCode(), returnVo.getMessage());
                    dismissLoading();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
                // Transport failures pass the error's text to getNetError, after the loading
                // indicator is hidden.
                getNetError(error.toString());
            }
        });
    }
}
