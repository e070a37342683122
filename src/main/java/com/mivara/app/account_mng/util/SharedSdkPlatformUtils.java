/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.mivara.app.account_mng.util;

public class SharedSdkPlatformUtils {
}
