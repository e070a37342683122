package com.mivara.app.home.tools;

import java.io.Serializable;

/**
 * 我的打卡事项（getMyopt 的列表项）：调用方只看列表条数
 */
public class MyOptBean implements Serializable {
}
