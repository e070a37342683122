/*
 * Reads the installed package's version name and code through PackageManager, and each method
 * supplies its own fallback when the lookup throws.
 */
package com.mivara.app.yiqi.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.mivara.app.yiqi.YqApplication;
import com.ralledor.app.R;

/**
 * 获取系统信息类
 * 
 * 
 */
public class VersionUtil {
	/**
	 * 获取版本名称
	 */
	public static  String getVersionName() {
		String versionName = "";
		try {
			PackageManager manager = YqApplication.getContext().getPackageManager();
			PackageInfo info = manager.getPackageInfo(YqApplication.getContext().getPackageName(), 0);
			versionName = info.versionName;
			// The name gets the R.string.version_name text as a prefix; any failure returns the
			// R.string.can_not_find_version_name text instead.
			versionName = YqApplication.getContext().getString(R.string.version_name) + versionName;
		} catch (Exception e) {
			e.printStackTrace();
			versionName = YqApplication.getContext().getString(R.string.can_not_find_version_name);
		}
		return versionName;

	}
	/**
	 * 获取版本名称
	 */
	public static  String getVersionNameSimple() {
		String versionName = "";
		try {
			PackageManager manager = YqApplication.getContext().getPackageManager();
			PackageInfo info = manager.getPackageInfo(YqApplication.getContext().getPackageName(), 0);
			// On failure this returns the empty string with no prefix, and getAppVersion passes
			// that value on unchanged.
			versionName = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;

	}

	/**
	 * 接口请求头 appVersion 用的版本名称
	 */
	public static String getAppVersion() {
		return getVersionNameSimple();
	}

	/**
	 * 获取版本号
	 */
	public static int getVersionCode() {
		int ret = 0;
		try {
			PackageManager manager = YqApplication.getContext().getPackageManager();
			PackageInfo info = manager.getPackageInfo(YqApplication.getContext().getPackageName(), 0);
			// Read as an int from PackageInfo; it stays 0 if the lookup throws.
			ret = info.versionCode;
		} catch (Exception e) {
			e.printStackTrace();

		}
		return ret;
	}
}
