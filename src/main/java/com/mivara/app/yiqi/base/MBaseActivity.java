/*
 * Ties the activity's lifetime to its presenter: onCreate attaches this activity, as V, to the
 * presenter that oncreatPersenter returns, and onDestroy detaches it again.
 */
package com.mivara.app.yiqi.base;

import android.os.Bundle;

import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;

import butterknife.ButterKnife;

/**
 * MVP 页面基类：子类给出布局、Persenter 和三个初始化步骤（initView → initListener → initData），
 * 视图绑定在 initView 之前完成；网络返回的错误码由 getNetErrorCode 统一处理。
 */
public abstract class MBaseActivity<V, T extends BasePersenter<V>> extends BaseActivity {

    protected T persenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must happen before initView so subclass views are non-null there.
        ButterKnife.bind(this);
        // A null presenter is allowed; attaching and detaching are then skipped.
        persenter = oncreatPersenter();
        if (persenter != null) {
            // The cast is unchecked, so a subclass must itself implement V; otherwise the mismatch
            // shows up only when the presenter calls the view.
            persenter.attatch((V) this);
        }
        initView();
        initListener();
        initData();
    }

    protected abstract T oncreatPersenter();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * 网络200错误码统一处理：999 重新登录，1999 清除登录信息并提示，其它非 0 码显示服务器信息
     */
    public void getNetErrorCode(int code, String msg) {
        // Example: code 0 matches no branch and shows nothing; code 5 shows msg as a warning; 1999
        // deletes the stored token and installs an empty SysToken before calling setNotWork.
        if (code == 999) {
            //token失效，重新登录
            YqBizHelper.loginAgainDialog(this, msg);
        } else if (code == 1999) {
            YqBizHelper.clearTokenDb();
            YqApplication.setToken(new SysToken());
            setNotWork(msg, this);
        } else if (code != 0) {
            showWarning(msg, 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (persenter != null && persenter.weakReference != null) {
            persenter.detach();
        }
    }
}
