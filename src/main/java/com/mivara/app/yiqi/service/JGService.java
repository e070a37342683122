/*
 * Subclasses the JPush common service without adding or overriding anything.
 */
package com.mivara.app.yiqi.service;

import cn.jpush.android.service.JCommonService;

public class JGService extends JCommonService {
}
