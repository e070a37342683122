// Stand-in for ShareSDK (not served; a vendor service): the one-key share panel; show() tells the user sharing is not available and the callback hears "not done" (onError).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Imitates the one-key share panel without showing any panel: show() runs the customize callback
 * on the chosen platform (Wechat by default), shows a toast and lets Platform.share report onError
 * to the callback; the theme is stored but never read.
 */
public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private OnekeyShareTheme theme = OnekeyShareTheme.CLASSIC;
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;
    private String platform = Wechat.NAME;

    public void setTheme(OnekeyShareTheme theme) {
        this.theme = theme;
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setImagePath(String imagePath) {
        params.setImagePath(imagePath);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setVideoUrl(String videoUrl) {
        params.setVideoUrl(videoUrl);
    }

    public void setSite(String site) {
        params.setSite(site);
    }

    public void setSiteUrl(String siteUrl) {
        params.setSiteUrl(siteUrl);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public PlatformActionListener getCallback() {
        return callback;
    }

    public void show(Context context) {
        Platform p = ShareSDK.getPlatform(platform);
        if (customizeCallback != null) {
            customizeCallback.onShare(p, params);
        }
        Toast.makeText(context, "分享不可用", Toast.LENGTH_SHORT).show();
        p.setPlatformActionListener(callback);
        p.share(params);
    }
}
