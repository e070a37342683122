/*
 * Base fragment that inflates a subclass layout, binds ButterKnife, applies cutout and notch
 * handling, then calls initView and initData in that order. The presenter from oncreatPersenter is
 * attached in onCreate, detached and cleared in onDestroyView, and built again in onResume if it
 * is null. Shared helpers show a loading dialog, warnings and toasts, and turn server status codes
 * and failure messages into user messages. Two status codes start a version query whose result
 * opens an update dialog. Its update button checks install permission, and request codes 10010 and
 * 10012 route the permission request and the settings screen back to the download.
 */
package com.mivara.app.part_cz.cz_project.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.mivara.app.home.part_work.WorkFragment;
import com.mivara.app.part_login.LoginActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.entity.Description;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.SwitchFullScreenUtils;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqUpdateUtil;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class BaseFragment<V, T extends BasePersenter> extends Fragment {

    /**
     * Host activity, set in onAttach; most dialog and toast helpers return early while it is null.
     */
    public FragmentActivity activity;
    /**
     * Stays 0 unless a notch is detected, and isFullScreen and isFullScreenLL do nothing while it
     * is 0.
     */
    public int headHeight = 0;//头部的高度
    protected T persenter;//BasePersenter
    private HintDialog hintDialog;
    private WarningDialog warningDialog;
    public boolean hasNotchScreen;//是否存在刘海屏
    /**
     * Set by getNetErrorCode before the version query; when true, the update dialog hides its
     * cancel button and divider.
     */
    private boolean isNow;//是否是强制更新
    private AlertDialog mSetUpdateDialog;//升级的dialog
    /**
     * Set only when the version query returns data; the download calls read it, so they depend on
     * that query having filled it first.
     */
    private Description desc;//版本信息

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        persenter = oncreatPersenter();
        if (persenter != null) {
            persenter.attatch(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The cast means hosting this fragment in a Context that is not a FragmentActivity throws
        // ClassCastException.
        super.onAttach(context);
        activity = (FragmentActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.activity = (FragmentActivity) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View  mView = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, mView);
        // 兼容刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and above the host window may draw into short-edge cutouts; this changes
            // the whole activity's window, not just this fragment.
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getActivity().getWindow().setAttributes(lp);
        }
        // 全面屏
        switchModle();
        initView();
        initData();
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the presenter when onDestroyView has cleared it and the fragment resumes again.
        if (persenter == null) {
            persenter = oncreatPersenter();
            if (persenter != null) {
                persenter.attatch(this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // detach pairs with attatch in onCreate or onResume; nulling the field lets onResume
        // create a fresh presenter.
        if (persenter != null) {
            persenter.detach();
            persenter = null;
            System.gc();
        }
    }

    public abstract int getLayout();

    public abstract void initView();

    protected abstract void initData();

    public abstract T oncreatPersenter();


    /**
     * 显示dialog
     */
    public void showLoading() {
        // Creates the shared HintDialog on first use; nothing is shown without a host activity or
        // a network connection.
        if (activity == null) {
            return;
        }
        if (!YqApplication.isNetConnect()) {
            return;
        }
        if (hintDialog == null) {
            hintDialog = new HintDialog(activity);
        }
        hintDialog.show();
    }

    public void showLoadingText(String hint) {
        if (activity == null) {
            return;
        }
        if (!YqApplication.isNetConnect()) {
            return;
        }
        // Only changes the text of a dialog that is already showing; it never opens one.
        if (hintDialog != null && hintDialog.isShowing()) {
            hintDialog.setText(hint);
        }
    }

    public void setCanTouch() {
        if (activity == null) {
            return;
        }
        if (!YqApplication.isNetConnect()) {
            return;
        }
        if (hintDialog != null && hintDialog.isShowing()) {
            hintDialog.setCanTouch();
        }
    }

    /**
     * 隐藏dialog
     */
    public void dismissLoading() {
        // Unlike the show helpers, this does not check the network, so a dialog shown earlier can
        // still be closed after connectivity drops.
        if (hintDialog != null && hintDialog.isShowing()) {
            hintDialog.dismiss();
        }
    }

    /**
     * 网络200错误码统一处理
     */
    public void getNetErrorCode(int code, String msg) {
        // Code 0 shows nothing, and any code not matched below shows msg as a warning. The two
        // update codes differ only in the isNow value set before the same version query.
        if (activity == null) {
            return;
        }
        if (code == 999) {
            //token失效，重新登录
            YqBizHelper.loginAgainDialog(activity, msg);
        } else if (code == 1999) {
            //未认证，去认证
            YqBizHelper.clearTokenDb();
            // The stored token is cleared and replaced with an empty SysToken before the dialog
            // leads back to login.
            YqApplication.setToken(new SysToken());
            setNotWork(msg, activity);
        } else if (code == 10002) {// 强制升级
            isNow = true;
            queryVersion();
        } else if (code == 10001) {// 非强制升级
            isNow = false;
            queryVersion();
        } else if (code != 0) {
            showWarning(msg, 1);
        }
    }

    private void queryVersion() {
        YqApiClient client = new YqApiClient();
        client.queryDescription(new Callback<ReturnVo<Description>>() {
            @Override
            public void success(ReturnVo<Description> vo, Response response) {
                // Checked first because the fragment may be detached by the time the response
                // arrives.
                if (getActivity() == null) {
                    return;
                }
                if (vo.getStatusCode() == 999) {//token过期
                    YqBizHelper.loginAgainDialog(getActivity(), vo.getMessage());
                } else if (vo.getStatusCode() == 1999) { // 认证过期
                    YqBizHelper.clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(vo.getMessage(), getActivity());
                } else if ((vo.getStatusCode() == 10002 || vo.getStatusCode() == 10001) && vo.getData() != null) {
                    desc = vo.getData();
                    showSetUpdateDialog(vo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });

    }

    /**
     * 版本升级
     */
    private void showSetUpdateDialog(String versionMessage) {
        // The custom layout is put on the window after show(), so it replaces the content the
        // dialog installs when it is shown.
        mSetUpdateDialog = new AlertDialog.Builder(getActivity()).create();
        mSetUpdateDialog.show();
        mSetUpdateDialog.setCanceledOnTouchOutside(false);
        // Neither an outside touch nor the back key closes it, so only the cancel button can, and
        // forced updates hide that button.
        mSetUpdateDialog.setCancelable(false);
        Window window = mSetUpdateDialog.getWindow();
        window.setContentView(R.layout.dialog_setting_update_new);
        window.setBackgroundDrawableResource(com.huawei.hms.scankit.R.color.transparent);
        TextView tvTitl = (TextView) window.findViewById(R.id.setUsLabVersion);
        TextView tvConent = (TextView) window.findViewById(R.id.setUsLabIntroduction);
        View lineView = window.findViewById(R.id.line_update);
        if (StringUtil.isNotEmpty(desc.getVersionname())) {
            tvTitl.setText("版本升级");
        }
        if (isNow) {//强制升级
            lineView.setVisibility(View.GONE);
            window.findViewById(R.id.setUpdateBtnCancel).setVisibility(View.GONE);
            TextView tvSubmit = window.findViewById(R.id.setUpdateBtnSubmit);
            tvSubmit.setText("现在更新");
        }
        if (!TextUtils.isEmpty(versionMessage)) {
            tvConent.setText(versionMessage);
        }
        window.findViewById(R.id.setUpdateBtnCancel).setOnClickListener(v -> {
            mSetUpdateDialog.dismiss();
        });
        window.findViewById(R.id.setUpdateBtnSubmit).setOnClickListener(v -> {
            checkIsAndroidO();
        });
        WindowManager.LayoutParams p = mSetUpdateDialog.getWindow().getAttributes();
        // Width is three quarters of the screen; for example, 1080px gives 810px.
        p.width = (int) (DisplayUtil.getScreenWidth(getActivity()) * 0.75);
        mSetUpdateDialog.getWindow().setAttributes(p);
    }

    /**
     * 判断是否为安卓8以上的
     */
    private void checkIsAndroidO() {
        // From Android 8 on, installing the downloaded APK needs this app's unknown-sources
        // permission, so the download starts only if canRequestPackageInstalls is true; older
        // releases download at once.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getActivity().getPackageManager().canRequestPackageInstalls();
            if (b) {//允许安装，直接下载
                new YqUpdateUtil(desc, getActivity()).downloadApk();
            } else {
                // The answer comes back to onRequestPermissionsResult under request code 10010.
                requestPermissions(
                        new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 10010);
            }
        }
        // 安卓 8 以下
        else {
            new YqUpdateUtil(desc, getActivity()).downloadApk();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10010) {
            // On denial, the unknown-sources settings page for this package opens, and its return
            // is handled in onActivityResult under 10012.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意权限申请
                new YqUpdateUtil(desc, getActivity()).downloadApk();
            } else {//拒绝权限申请
                Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, 10012);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On return from that settings page the permission is checked again, rather than
            // relying on resultCode.
            if (requestCode == 10012) {
                boolean b = getActivity().getPackageManager().canRequestPackageInstalls();
                if (b) {
                    new YqUpdateUtil(desc, getActivity()).downloadApk();
                } else {
                    showWarning("升级新版本安装应用需要打开未知来源权限，请去设置中开启权限", 1);
                }
            }
        }
    }

    /**
     * 网络请求错误码统一处理
     */
    public void getNetFailure(String errorMessage) {
        // Substrings are checked in this order and the first match wins: a message containing both
        // "500" and "timeout" shows the 500 warning. Unmatched text is appended below the
        // unknown-error warning.
        if (!TextUtils.isEmpty(errorMessage)) {
            if (errorMessage.contains("failed to connect") || errorMessage.contains("Failed to connect")) {
                showWarning(YqConstants.NET_ERROR_UN_NET, 1);
            } else if (errorMessage.contains("Connection refused")) {
                showWarning(YqConstants.NET_ERROR_REFUSED_NET, 1);
            } else if (errorMessage.contains("404")) {
                showWarning(YqConstants.NET_ERROR_UN_NET_404, 1);
            } else if (errorMessage.contains("500")) {
                showWarning(YqConstants.NET_ERROR_UN_NET_500, 1);
            } else if (errorMessage.contains("timed out") || errorMessage.contains("timedout") || errorMessage.contains("timeout")) {
                showWarning(YqConstants.NET_ERROR_UN_NET_TIME_OUT, 1);
            } else {
                showWarning(YqConstants.NET_ERROR_UN_KNOW + "\n" + errorMessage, 1);
            }
        } else {
            showWarning(YqConstants.NET_ERROR_UN_KNOW, 1);
        }
    }


    /**
     * 提示后返回登录页
     */
    public void setNotWork(String message, final Activity activity) {
        if(activity==null){
            return;
        }
        // The dialog's only button opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes
        // the given activity, not the fragment's own field.
        View view_content = LayoutInflater.from(activity).inflate(R.layout.not_working_hint, null);
        TextView video_now = (TextView) view_content.findViewById(R.id.video_now);
        TextView not_hint = (TextView) view_content.findViewById(R.id.not_hint);
        not_hint.setText(message);
        final MyDialog dialog2 = new MyDialog(activity, R.style.MyDialog, view_content);
        video_now.setOnClickListener(v -> {
            dialog2.dismiss();
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            activity.finish();
        });
        dialog2.show();
    }

    /**
     * Silently skipped with no host, an empty tip, a detached fragment, or WorkFragment.HAVE_NET
     * false.
     */
    public void showToast(String tip) {
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(tip)) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (!WorkFragment.HAVE_NET) {
            return;
        }
        Toast toast = Toast.makeText(activity, tip, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showWarning(String tip, int gravity) {
        // One WarningDialog is reused: its title is fixed when first created and its message is
        // replaced on each call. A call made while it is already showing is dropped, so the first
        // warning stays on screen.
        if (!WorkFragment.HAVE_NET) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (warningDialog == null) {
            warningDialog = new WarningDialog(activity, "提示", tip);
        }
        if (warningDialog.isShowing()) {
            return;
        }
        warningDialog.setTextGravity(gravity);
        warningDialog.setMessage(tip);
        warningDialog.show();
    }

    /**
     * 刘海屏与虚拟键兼容
     */
    private void switchModle() {
        if(activity==null){
            return;
        }
        // headHeight is set only on notched screens; otherwise it keeps its default of 0.
        hasNotchScreen = SwitchFullScreenUtils.hasNotchScreen(activity);
        if (hasNotchScreen) {
            headHeight = SwitchFullScreenUtils.getHeight(activity);
        }
    }

    /**
     * Pushes a title view down by the notch height; the cast requires its parent to be a
     * RelativeLayout.
     */
    protected void isFullScreen(View rlTitle) {
        if (headHeight == 0) {
            return;
        }
        if (rlTitle == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
        layoutParams.topMargin = headHeight;
        rlTitle.setLayoutParams(layoutParams);
    }

    /**
     * Same as isFullScreen, for a view whose parent is a LinearLayout.
     */
    protected void isFullScreenLL(View rlTitle) {
        if (headHeight == 0) {
            return;
        }
        if (rlTitle == null) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
        layoutParams.topMargin = headHeight;
        rlTitle.setLayoutParams(layoutParams);
    }
}
