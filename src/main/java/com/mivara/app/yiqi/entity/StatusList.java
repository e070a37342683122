/*
 * Serializable class with no fields or methods beyond its serialVersionUID.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 考勤状态（考勤更改参数里的状态列表）
 */
public class StatusList implements Serializable {

    private static final long serialVersionUID = 1L;

}
