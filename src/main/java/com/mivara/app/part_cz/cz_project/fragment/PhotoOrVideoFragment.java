/*
 * Shows one ChatModle item full screen, either as a zoomable PhotoView image or as a
 * NiceVideoPlayer with a TxVideoPlayerController, picked by the item's type string. newInstance
 * packs the item's paths, type and share flag into the arguments, onCreate copies them into
 * fields, and onCreateView builds the view from those fields, so the fragment must be created
 * through newInstance. Once the view exists, a host can start playback through startVideo or
 * startCurVideo. Long-pressing the PhotoView opens a bottom dialog whose save row downloads the bg
 * image on a worker thread and stores it in the gallery, reporting the outcome through toasts
 * posted to the main thread.
 */
package com.mivara.app.part_cz.cz_project.fragment;

import android.content.Context;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.utils.nicevideoplayer.NiceVideoPlayer;
import com.mivara.app.yiqi.utils.nicevideoplayer.TxVideoPlayerController;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.ralledor.app.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import uk.co.senab.photoview.PhotoView;

public class PhotoOrVideoFragment extends Fragment {
    /**
     * Video path, taken from ChatModle.getPath2(); it is only read when type is not "2".
     */
    private String url;
    private String type;
    /**
     * Image path from ChatModle.getPath(): the full image when type is "2", otherwise the video
     * cover, and in every case the source for the save action.
     */
    private String bg;
    /**
     * Both views stay null until onCreateView runs, which is why the start methods check the
     * player for null so an early call does nothing.
     */
    private PhotoView mPhotoView;
    private NiceVideoPlayer niceVideoPlayer;
    /**
     * When false, the controller is told to hide its share option.
     */
    private boolean hasShare;

    /**
     * Values go into the arguments Bundle so the framework can re-create the fragment with them;
     * "url" gets path2 and "bg" gets path.
     */
    public static PhotoOrVideoFragment newInstance(ChatModle modle, boolean hasShare) {
        PhotoOrVideoFragment fragment = new PhotoOrVideoFragment();
        Bundle args = new Bundle();
        args.putString("url", modle.getPath2());
        args.putString("type", modle.getType());
        args.putString("bg", modle.getPath());
        args.putBoolean("hasShare", hasShare);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only non-null when the fragment came from newInstance, so any other
        // way of creating it fails here.
        url = getArguments().getString("url");
        type = getArguments().getString("type");
        bg = getArguments().getString("bg");
        hasShare = getArguments().getBoolean("hasShare");
    }

    /**
     * Acts only for type "3" with a created, idle player; posting through the player view runs
     * start on the main thread 500 ms later.
     */
    public void startVideo() {
        if ("3".equals(type)) {
            if (niceVideoPlayer != null && !niceVideoPlayer.isPlaying()) {
                niceVideoPlayer.postDelayed(()->{niceVideoPlayer.start();}, 500);
            }
        }
    }


    /**
     * Same checks as startVideo, but starts playback at once on the calling thread.
     */
    public void startCurVideo() {
        if ("3".equals(type)) {
            if (niceVideoPlayer != null && !niceVideoPlayer.isPlaying()) {
                niceVideoPlayer.start();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_img_or_video, container, false);
        mPhotoView = (PhotoView) rootView.findViewById(R.id.photoview);
        niceVideoPlayer = rootView.findViewById(R.id.nice_video_player);
        // The native player type is set before setUp and setController run below.
        niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        // Returning true consumes the long press so no other long-click handling runs.
        mPhotoView.setOnLongClickListener((v)->{
            showSave();
            return true;
        });
        // A tap closes the hosting activity only for type "2"; for other types the tap is ignored.
        mPhotoView.setOnPhotoTapListener((View v, float x, float y)-> {
            if ("2".equals(type)) {
                getActivity().finish();
            }
        });
        // Type "2" shows bg in the PhotoView and hides the player; every other value, not just
        // "3", takes the video branch.
        if ("2".equals(type)) {
            Glide.with(getContext()).load(ImageUtil.getImagePath(bg)).fitCenter().into(mPhotoView);
            niceVideoPlayer.setVisibility(View.GONE);
        } else {
            // If either path is empty, the player gets no URL or controller and the view is
            // returned as is.
            if (TextUtils.isEmpty(bg) || TextUtils.isEmpty(url)) {
                return rootView;
            }
            // The controller gets the resolved video URL, hides its back icon, shows share only
            // when hasShare is true and shows bg as the cover; the player is then set up with the
            // same URL.
            TxVideoPlayerController controller = new TxVideoPlayerController(getActivity());
            controller.setVideoUrl(ImageUtil.getImagePath(url));
            controller.setHasBackIv(false);
            controller.isUnNeedShare(!hasShare);
            Glide.with(getContext()).load(ImageUtil.getImagePath(bg)).fitCenter().into(controller.imageView());
            niceVideoPlayer.setUp(ImageUtil.getImagePath(url), null);
            niceVideoPlayer.setController(controller);
        }
        return rootView;
    }

    /**
     * Replaced on every long press; the listeners below dismiss whichever dialog is current.
     */
    private MyDialog dialog;

    /**
     * Toasts must be shown from a looper thread, so the worker posts through a main-looper Handler
     * instead of calling Toast directly.
     */
    private void showToast(final Context context, final String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    /**
     * The dialog has three targets: rl_save starts the download, while dianji and button_cancle
     * only dismiss.
     */
    private void showSave() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.schedule_save_img, null);
        RelativeLayout rlSave = (RelativeLayout) view.findViewById(R.id.rl_save);
        RelativeLayout dianji = (RelativeLayout) view.findViewById(R.id.dianji);
        Button buttonCancle = (Button) view.findViewById(R.id.button_cancle);
        dialog = new MyDialog(getActivity(), R.style.MyDialog, view);
        rlSave.setOnClickListener((v)->{
            // Download the cover image and save it to the gallery off the main thread
            Context appContext = getActivity().getApplicationContext();
            // The Bitmap is a field of the anonymous Runnable, so each save click decodes into its
            // own instance.
            new Thread(new Runnable() {
                Bitmap bitmap = null;
                @Override
                public void run() {
                    URL url = null;
                    try {
                        // ImageUtil.getImagePath turns bg into the URL to fetch; a
                        // MalformedURLException is only logged, so no toast appears in that case.
                        url = new URL(ImageUtil.getImagePath(bg));
                        try {
                            URLConnection conn = url.openConnection();
                            InputStream is = conn.getInputStream();
                            // decodeStream returns null when the bytes are not a decodable image.
                            bitmap = BitmapFactory.decodeStream(new BufferedInputStream(is));
                            is.close();
                            // The third argument comes from YqDateUtil.currentInTime(); a null Uri
                            // from the save counts as failure.
                            Uri ret = ImageUtil.saveImageToGallery(appContext, bitmap,  YqDateUtil.currentInTime());
                            if (ret != null) {
                                // Toasts are posted to the main thread.
                                showToast(appContext, "保存图片成功");
                            }else {
                                showToast(appContext, "保存失败,请查看您是否开启权限");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            showToast(appContext, "保存失败");
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            // Dismisses at once; the download keeps running on its own thread and reports only
            // through toasts.
            dialog.dismiss();
        });
        dianji.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        buttonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        // With BOTTOM gravity, lp.y is an offset from the bottom edge, so y = 20 lifts the dialog
        // 20 pixels above it.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
}
