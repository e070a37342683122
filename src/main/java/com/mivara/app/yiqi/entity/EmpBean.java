/*
 * Serializable type with no fields or methods beyond its fixed UID.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

public class EmpBean implements Serializable {

    private static final long serialVersionUID = 1L;

}
