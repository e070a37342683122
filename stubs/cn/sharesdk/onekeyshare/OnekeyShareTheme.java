// Stand-in for ShareSDK (not served; a vendor service): the look of the one-key share panel.
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC, SKYBLUE
}
