/*
 * Gives fragments one shared warning dialog and turns a network error string into a warning or a
 * toast.
 */
package com.mivara.app.yiqi.base;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.mivara.app.yiqi.widgets.WarningDialog;

public class BaseFragment extends Fragment{

    private WarningDialog warningDialog;

    /**
     * 全局提示
     */
    public void showWarning(String msg, int gravity) {

        // The dialog is created once, with its title and the first message; later calls reuse it.
        if (warningDialog == null)
            warningDialog = new WarningDialog(getActivity(), "提示", msg);
        warningDialog.setTextGravity(gravity);
        // While the dialog is showing, a new message is dropped and only the gravity set above
        // takes effect.
        if (warningDialog.isShowing())
            return;
        warningDialog.setMessage(msg);
        warningDialog.show();
    }

    public void getNetError(String str){
        if (!TextUtils.isEmpty(str)){
            // Tests run in order and the first match wins: "HTTP 404 ... timeout" shows the 404
            // warning, and a string holding both "404" and "500" also gets the 404 one.
            if (str.contains("failed to connect") || str.contains("Failed to connect")){//网络异常
                showWarning(YqConstants.NET_ERROR_UN_NET, Gravity.CENTER_HORIZONTAL);
            }else if (str.contains("Connection refused")){//网络被拒绝
                showWarning(YqConstants.NET_ERROR_REFUSED_NET, Gravity.CENTER_HORIZONTAL);
            }else if (str.contains("404")){
                showWarning(YqConstants.NET_ERROR_UN_NET_404, Gravity.CENTER_HORIZONTAL);
            }else if (str.contains("500")){
                showWarning(YqConstants.NET_ERROR_UN_NET_500, Gravity.CENTER_HORIZONTAL);
            }else if (str.contains("timed out") || str.contains("timedout") || str.contains("timeout")){
                showWarning(YqConstants.NET_ERROR_UN_NET_TIME_OUT, Gravity.CENTER_HORIZONTAL);
            }else if (str.contains("unreachable")){
                //未找到服务地址（网络未连接、域名未解析）

            }else {
                Toast.makeText(getActivity(), YqConstants.NET_ERROR_UN_KNOW, Toast.LENGTH_SHORT).show();
            }
        }else{
            // A null or empty string falls through to the same toast as an unrecognised error.
            Toast.makeText(getActivity(), YqConstants.NET_ERROR_UN_KNOW, Toast.LENGTH_SHORT).show();
        }

    }


}
