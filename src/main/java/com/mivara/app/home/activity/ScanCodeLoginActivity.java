/*
 * Confirms a scanned login code: tapping login sends the scanned text to the presenter, which
 * reports back through the IScanCodeView callbacks. Success and cancel both return result code 5
 * to the scanner with a loginSuccess flag, while the back button leaves with no result.
 */
package com.mivara.app.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivara.app.home.net.iview.IScanCodeView;
import com.mivara.app.home.net.persent.ScanCodePresent;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.ralledor.app.R;

import java.util.HashMap;

//扫码登录
public class ScanCodeLoginActivity extends MBaseActivity<IScanCodeView, ScanCodePresent> implements IScanCodeView {

    @BindView(R.id.itemTaskImg)
    ImageView itemTaskImg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @Override
    protected void initView() {
        itemTaskImg.setImageResource(R.drawable.black_left_arrow);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        rlRoot.setBackgroundColor(getResources().getColor(R.color.white));
        isFullScreen(rlTitle);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected ScanCodePresent oncreatPersenter() {
        return new ScanCodePresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_by_scan_code;
    }


    @OnClick({R.id.msgActionBarBoxBack, R.id.tv_login,R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.tv_cancel:
                // Cancel still returns code 5, so the scanner's check reaches the flag and stays
                // open on false.
                setResult(5, new Intent().putExtra("loginSuccess", false));
                finish();
                break;
            case R.id.tv_login:
                // The whole scanned text, including its 'login|' marker, is sent under the key
                // uuid.
                String code = getIntent().getStringExtra("code");
                HashMap<String, String> map = new HashMap<>();
                map.put("uuid", code);
                persenter.checkScannerCode(map);
                break;
        }
    }

    @Override
    public void checkCodeSuccess(String res) {
        dismissLoading();
        showToast("登录成功");
        // A loginSuccess of true makes ScanCodeActivity close as well, so the user returns past
        // the scanner.
        setResult(5, new Intent().putExtra("loginSuccess", true));
        finish();
    }

    @Override
    public void getNetResultCode(int code, String msg) {
        // Both error paths hide the loading indicator but keep this screen open, so login can be
        // retried.
        getNetErrorCode(code,msg);
        dismissLoading();
    }

    @Override
    public void getNetError(String text) {
        showWarning(text,1);
        dismissLoading();
    }
}
