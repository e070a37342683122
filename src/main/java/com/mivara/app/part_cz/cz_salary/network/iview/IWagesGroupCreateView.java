/*
 * An empty class rather than an interface; it declares no callbacks.
 */
package com.mivara.app.part_cz.cz_salary.network.iview;

public class IWagesGroupCreateView {
}
