/*
 * Shows one image in a zoomable PhotoView and lets the user save it to the gallery. newInstance
 * packs the address and a type code into the arguments, onCreate reads them back, and onCreateView
 * loads the image and wires the tap and long-press handlers. A long press opens a bottom dialog.
 * Its save action downloads the same address on a worker thread, decodes it to a Bitmap, writes it
 * to the gallery and reports the result with a toast posted to the main thread.
 */
package com.mivara.app.part_oa.oa_schedule.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.ralledor.app.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoFragment extends Fragment {

    private PhotoView mPhotoView;
    private int type;
    private String url;
    /**
     * The values go into the arguments Bundle so they are restored when the system recreates the
     * fragment. The flag is stored under the key "isNeedPostion".
     */
    public static PhotoFragment newInstance(String url,int type,boolean isNeedIp) {
            PhotoFragment photoFragment = new PhotoFragment();
            Bundle bundle = new Bundle();
        bundle.putString("url",url);
        bundle.putInt("type",type);
        bundle.putBoolean("isNeedPostion",isNeedIp);
            photoFragment.setArguments(bundle);
            return photoFragment;
        }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("url");
        // getInt returns 0 when the key is absent, and the tap handler treats 0 as the case that
        // reveals the title view.
        type=getArguments().getInt("type");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_img,container,false);
        mPhotoView = (PhotoView) view.findViewById(R.id.photoview);
        mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSave();
                // Returning true consumes the long press, so no other long-click handling runs.
                return true;
            }
        });
        mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Type 0 needs the host activity to contain a view with id img_title, which is
                // looked up and made visible. Every other type closes the activity on a tap.
                if(type==0){
                    getActivity().findViewById(R.id.img_title).setVisibility(View.VISIBLE);
                }else{
                    getActivity().finish();
                }

            }
        });
        // Type 99 loads url as given. Every other type first passes it through
        // ImageUtil.getImagePath. fitCenter scales the whole image to fit inside the view.
        if (type==99){
            Log.e("TAGxxx", "onCreateView: "+url+" type:"+type );
            Glide.with(getContext()).load(url).fitCenter().into(mPhotoView);
        }else {
            Glide.with(getContext()).load(ImageUtil.getImagePath(url)).fitCenter().into(mPhotoView);
        }
        return view;
   }



    /**
     * 保存图片
     */
    private MyDialog dialog;
    private void showSave(){
        View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.schedule_save_img,null);
        final RelativeLayout rl_save=  view2.findViewById(R.id.rl_save);//保存
        final RelativeLayout dianji=  view2.findViewById(R.id.dianji);
        final Button button_cancle= view2.findViewById(R.id.button_cancle);
        // A new dialog is built on every long press and kept in the field so all three click
        // handlers can dismiss it.
        dialog=new MyDialog(getActivity(),R.style.MyDialog,view2);

        rl_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The activity is captured on the main thread before the worker starts, because
                // getActivity() returns null once the fragment is detached and the download can
                // outlast the screen.
                final FragmentActivity activity = getActivity();
                new Thread(new Runnable() {
                    URL fileurl =null;
                    Bitmap bitmap = null;
                    @Override
                    public void run() {
                        try {
                            // Saving uses the same address as the one displayed for this type.
                            fileurl = new URL(type==99 ? url : ImageUtil.getImagePath(url));

                            try {
                                URLConnection conn = fileurl.openConnection();
                                InputStream is = conn.getInputStream();
                                // The finally block closes the stream and disconnects an HTTP
                                // connection even if decoding throws.
                                try {
                                    bitmap = BitmapFactory.decodeStream(new BufferedInputStream(is));
                                } finally {
                                    is.close();
                                    if (conn instanceof HttpURLConnection) {
                                        ((HttpURLConnection) conn).disconnect();
                                    }
                                }
                                Uri uri=ImageUtil.saveImageToGallery(activity, bitmap, YqDateUtil.currentInTime());
                                if (uri!=null){
                                    // A Toast is shown from the main thread, so it is posted there.
                                    showToastOnMain(activity.getApplicationContext(),"保存图片成功");
                                }else {
                                    showToastOnMain(activity.getApplicationContext(),"保存失败,请查看您是否开启权限");
                                }
                            } catch (IOException e) {
                                // I/O errors are printed, and the user is told the save failed.
                                e.printStackTrace();
                                showToastOnMain(activity.getApplicationContext(),"保存图片失败");
                            }
                        } catch (MalformedURLException e) {
                            // Only the URL constructor reaches this handler, since the inner block
                            // catches I/O errors from the download. A malformed address is printed
                            // and no toast is shown.
                            e.printStackTrace();
                        }
                    }
                }).start();
                // The dialog closes as soon as the thread starts, so the download and its toast
                // continue after it is gone.
                dialog.dismiss();
            }
        });

                // Tapping this area or the cancel button only dismisses the dialog, without
                // saving.
                dianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                dialog.dismiss();
                }
                });

        button_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        // With bottom gravity, the y value set below is measured up from the bottom edge, so 20
        // lifts the dialog 20 pixels above it.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.y = 20; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Static and given the application context, so the posted toast does not depend on the
     * fragment or activity still being alive. Posting to a Handler on the main Looper lets worker
     * threads call it.
     */
    private static void showToastOnMain(final Context context, final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    }
