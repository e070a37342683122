/*
 * Serializable class with no fields or methods beyond its serialVersionUID.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 积分事件
 */
public class YqPointEvent implements Serializable {

    private static final long serialVersionUID = 1L;

}
