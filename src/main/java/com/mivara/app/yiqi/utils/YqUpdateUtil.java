package com.mivara.app.yiqi.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.entity.Description;

/**
 * 版本升级：用系统下载管理器下载新版安装包，下载完成后打开安装
 */
public class YqUpdateUtil {

    private final Description desc;
    private final Activity activity;
    private long downloadId = -1;

    public YqUpdateUtil(Description desc, Activity activity) {
        this.desc = desc;
        this.activity = activity;
    }

    /**
     * 安装包地址：服务器给出的下载地址，没有时用服务器上的默认地址
     */
    private String getApkUrl() {
        if (desc != null && !TextUtils.isEmpty(desc.getDownloadurl())) {
            return ImageUtil.getImagePath(desc.getDownloadurl());
        }
        return YqConstants.getSERVER() + "/app/download/app.apk";
    }

    public void downloadApk() {
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (dm == null) {
            Toast.makeText(activity, "无法下载新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        String name = "app_" + (desc == null || desc.getVersionname() == null ? "new" : desc.getVersionname()) + ".apk";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(getApkUrl()));
        request.setTitle("版本升级");
        request.setDescription("正在下载新版本");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, name);
        request.setMimeType("application/vnd.android.package-archive");
        downloadId = dm.enqueue(request);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (id != downloadId) {
                    return;
                }
                context.unregisterReceiver(this);
                Uri apk = dm.getUriForDownloadedFile(downloadId);
                if (apk != null) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(apk, "application/vnd.android.package-archive");
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(install);
                }
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.getApplicationContext().registerReceiver(receiver, filter);
        }
        Toast.makeText(activity, "正在下载新版本", Toast.LENGTH_SHORT).show();
    }
}
