// Stand-in for Huawei scan kit (not served; a camera device): one scanned code.
package com.huawei.hms.ml.scan;

public class HmsScan {
    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int AZTEC_SCAN_TYPE = 2;
    public static final int DATAMATRIX_SCAN_TYPE = 4;
    public static final int PDF417_SCAN_TYPE = 8;
    public static final int CODE128_SCAN_TYPE = 64;
    public static final int EAN13_SCAN_TYPE = 128;

    public final String originalValue;
    public final int scanType;

    public HmsScan(int scanType, String originalValue) {
        this.scanType = scanType;
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    /**
     * Gives the raw value here, whereas the scan kit's HmsScan keeps its display text in a field
     * of its own.
     */
    public String showResult() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }
}
