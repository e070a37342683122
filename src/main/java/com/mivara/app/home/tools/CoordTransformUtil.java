/*
 * Converts latitude/longitude between WGS84, GCJ02 and BD09. WGS84 to GCJ02 adds a
 * polynomial-and-sine offset centred on 105E 35N and scales it to degrees with ellipsoid radii.
 * GCJ02 to BD09 perturbs the polar form of the point and shifts it. The reverse methods undo these
 * steps, GCJ02 to WGS84 by iteration, and the composite and dispatch methods chain them. Every
 * method takes latitude first and returns a two-element {lat, lon} array.
 */
package com.mivara.app.home.tools;

/**
 * 地图坐标系转换工具（WGS84、GCJ02、BD09）
 * 用于处理国内地图SDK坐标系差异
 */
public class CoordTransformUtil {
    // 坐标系类型常量
    public static final int COORD_TYPE_WGS84 = 1;  // WGS84（GPS原始坐标）
    public static final int COORD_TYPE_GCJ02 = 2;  // 国测局坐标（高德/腾讯）
    public static final int COORD_TYPE_BD09II = 3; // 百度坐标

    // 核心常量
    private static final double PI = Math.PI;
    /**
     * About 52.36; used only inside the BD09 perturbation terms.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    /**
     * Ellipsoid semi-major axis in metres, combined with EE to get the radii that turn the offsets
     * into degrees.
     */
    private static final double A = 6378245.0;       // 长半轴
    private static final double EE = 0.00669342162296594323; // 偏心率平方

    /**
     * 将WGS84坐标转换为BD09坐标（百度坐标系）
     */
    public static double[] wgs84ToBd09(double wgsLat, double wgsLon) {
        // 第一步：WGS84 → GCJ02
        double[] gcj02 = wgs84ToGcj02(wgsLat, wgsLon);
        // 第二步：GCJ02 → BD09
        double[] bd09 = gcj02ToBd09(gcj02[0], gcj02[1]);
        return bd09;
    }

    /**
     * 通用转换方法：根据srcCoordType将任意坐标转BD09
     * @param lat 原始纬度
     * @param lon 原始经度
     * @param srcCoordType 原始坐标类型（COORD_TYPE_WGS84/GCJ02/BD09）
     * @return [bd09Lat, bd09Lon]
     */
    public static double[] toBd09(double lat, double lon, int srcCoordType) {
        // Unknown codes fall back to WGS84, so passing, for example, 0 converts the point as if it
        // were raw GPS.
        switch (srcCoordType) {
            case COORD_TYPE_WGS84:
                return wgs84ToBd09(lat, lon); // WGS84→BD09
            case COORD_TYPE_GCJ02:
                return gcj02ToBd09(lat, lon); // GCJ02→BD09
            case COORD_TYPE_BD09II:
                return new double[]{lat, lon}; // 已是BD09，直接返回
            default:
                System.out.println("不支持的坐标类型，默认按WGS84处理");
                return wgs84ToBd09(lat, lon);
        }
    }


    /**
     * 老数据按BD09转WGS84，新数据按WGS84转BD09
     */
    public static double[] smartTransform(double lat, double lon, boolean isOldData) {
        // The two directions are inverses only approximately, because the GCJ02 to WGS84 leg is
        // iterative.
        if (isOldData) {
            return bd09ToWgs84(lat, lon);
        } else {
            return wgs84ToBd09(lat, lon);
        }
    }


    /**
     * 将BD09坐标转换为WGS84坐标（GPS原始坐标）
     */
    public static double[] bd09ToWgs84(double bdLat, double bdLon) {
        // 第一步：BD09 → GCJ02
        double[] gcj02 = bd09ToGcj02(bdLat, bdLon);
        // 第二步：GCJ02 → WGS84
        double[] wgs84 = gcj02ToWgs84(gcj02[0], gcj02[1]);
        return wgs84;
    }

    /**
     * BD09坐标转换为GCJ02坐标
     */
    public static double[] bd09ToGcj02(double bdLat, double bdLon) {
        // Removes the BD09 shift before reversing the polar perturbation; the z and theta
        // corrections have the opposite sign to those in gcj02ToBd09.
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gcjLon = z * Math.cos(theta);
        double gcjLat = z * Math.sin(theta);
        return new double[]{gcjLat, gcjLon};
    }

    /**
     * GCJ02坐标转换为WGS84坐标
     */
    public static double[] gcj02ToWgs84(double gcjLat, double gcjLon) {
        // 逆向转换（无直接公式，通过迭代近似）
        if (outOfChina(gcjLat, gcjLon)) {
            return new double[]{gcjLat, gcjLon};
        }
        // Fixed-point iteration: start with the GCJ02 point as the guess, run the guess forward,
        // and subtract the error from it. Exactly three rounds run, however small the error
        // already is.
        double wgsLat = gcjLat;
        double wgsLon = gcjLon;
        // 迭代修正
        for (int i = 0; i < 3; i++) {
            double[] gcj02 = wgs84ToGcj02(wgsLat, wgsLon);
            double dLat = gcj02[0] - gcjLat;
            double dLon = gcj02[1] - gcjLon;
            wgsLat -= dLat;
            wgsLon -= dLon;
        }
        return new double[]{wgsLat, wgsLon};
    }

    /**
     * WGS84坐标转换为GCJ02坐标
     */
    public static double[] wgs84ToGcj02(double wgsLat, double wgsLon) {
        // Outside the box the input is returned as-is; for example, lon 140.0 is above 135.05, so
        // no offset is added.
        if (outOfChina(wgsLat, wgsLon)) {
            return new double[]{wgsLat, wgsLon};
        }
        // Offsets are computed relative to 105E, 35N and are in metres until they are scaled
        // below.
        double dLat = transformLat(wgsLon - 105.0, wgsLat - 35.0);
        double dLon = transformLon(wgsLon - 105.0, wgsLat - 35.0);
        double radLat = wgsLat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Divides by the meridian radius of curvature a(1-e²)/(1-e² sin²φ)^1.5, which turns the
        // latitude offset into degrees.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        // Divides by the parallel radius (a/sqrt(1-e² sin²φ))·cosφ, so the same offset becomes
        // more degrees of longitude at higher latitudes.
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        double gcjLat = wgsLat + dLat;
        double gcjLon = wgsLon + dLon;
        return new double[]{gcjLat, gcjLon};
    }

    /**
     * GCJ02坐标转换为BD09坐标
     */
    public static double[] gcj02ToBd09(double gcjLat, double gcjLon) {
        double x = gcjLon;
        double y = gcjLat;
        // Adds a small sine/cosine perturbation to the radius and angle, then the fixed 0.0065 /
        // 0.006 shift; there is no bounding-box check here, so every point is moved.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        double bdLon = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new double[]{bdLat, bdLon};
    }


    /**
     * 纬度转换辅助方法
     * 基于国测局GCJ-02坐标转换核心算法
     * 用于计算WGS84与GCJ-02坐标的纬度偏移量
     */
    private static double transformLat(double x, double y) {
        // 初始化基础偏移量（包含x、y的多项式和三角函数项）
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));

        // 添加三角函数修正项
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;       // y/3*PI 周期为6
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0; // y/30*PI 周期为60

        return ret;
    }

    /**
     * 经度转换辅助方法
     * 基于国测局GCJ-02坐标转换核心算法
     * 用于计算WGS84与GCJ-02坐标的经度偏移量
     */
    private static double transformLon(double x, double y) {
        // 初始化基础偏移量（包含x、y的多项式和三角函数项）
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));

        // 添加x方向的复杂三角函数修正项
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;       // x/3*PI 周期为6
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0; // x/30*PI 周期为60

        return ret;
    }

    /**
     * 判断坐标是否在中国境内（国外坐标无需转换）
     */
    private static boolean outOfChina(double lat, double lon) {
        // A plain rectangle, not a border: for example, lat 40, lon 100 is inside, while lon 140
        // is outside and is returned unconverted.
        if (lon < 73.66 || lon > 135.05) return true;
        return lat < 3.86 || lat > 53.55;
    }
}
