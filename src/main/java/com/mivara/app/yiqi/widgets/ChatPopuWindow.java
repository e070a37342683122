/*
 * Shows a small copy, delete and save menu just above a chat message bubble. showUp reads the
 * current ChatModle, whose type and sender decide which actions appear and how wide the popup is.
 * It then finds the bubble view by fixed child positions in the row layout and centres the popup
 * above it. Taps are forwarded to IChatEditListener if one is set. saveVideo and savePhoto
 * download on new threads and report the outcome with Toasts posted back to the activity's UI
 * thread.
 */
package com.mivara.app.yiqi.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_cz.cz_project.view.VoiceSoundButton;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;

public class ChatPopuWindow extends PopupWindow {
    private Activity context;
    private final View tvCopy;
    private final View tvDelete;
    private final View tvSave;
    private final View line;
    private final View llRoot;
    private IChatEditListener listener;
    /**
     * The width is chosen per message in showUp, while the height is fixed at 50dp in the
     * constructor.
     */
    private int popupWidth;
    private int popupHeight;
    private ChatModle chatModle;

    /**
     * Compared with the message's empid to decide whether delete is offered for text and media
     * messages.
     */
    private String empId;

    public ChatPopuWindow(Activity context, ChatModle chatModle, String empid) {
        super(context);
        this.context = context;
        this.chatModle = chatModle;
        this.empId = empid;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_chat_edit,null);

         tvCopy = view.findViewById(R.id.tv_copy);
         tvDelete = view.findViewById(R.id.tv_delete);
         tvSave = view.findViewById(R.id.tv_save);
         line = view.findViewById(com.heiko.scan.R.id.line);
         llRoot = view.findViewById(R.id.ll_root);
        // Outside taps dismiss the popup, which works together with the background drawable set
        // below.
        setOutsideTouchable(true);
        //测量PopupWindow本身的高度和宽度
        popupHeight = dp2px(context, 50);
         setHeight(popupHeight);
         setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        view.measure(0, 0);

        tvCopy.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCopyClick();
            }
        });

        tvDelete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteClick();
            }
        });
        tvSave.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSaveClick();
            }
        });
    }
    public void updateLoacation(LinearLayout view,ChatModle chatModle){
        this.chatModle = chatModle;
        showUp(view);
    }
    public void showUp(LinearLayout v) {
        View vt = null;
        // Depends on the row layout: child 1 of v is a RelativeLayout whose child 1 is the
        // RelativeLayout holding the bubble views. If that structure changes, the casts throw
        // ClassCastException.
        RelativeLayout childAt = (RelativeLayout) ((RelativeLayout) v.getChildAt(1)).getChildAt(1);
        switch (chatModle.getType()){

            case "0"://文本消息
                vt = childAt.getChildAt(1);
                tvCopy.setVisibility(View.VISIBLE);
                tvSave.setVisibility(View.GONE);
                // Own messages get delete, the divider and a 130dp, two-item background. Messages
                // from others get one item at 70dp.
                if ((chatModle.getEmpid().equals(empId))){
                    popupWidth = dp2px(context, 130);
                    line.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    llRoot.setBackgroundResource(R.drawable.chat_edit_bg);
                }else {
                    tvDelete.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    popupWidth = dp2px(context, 70);
                    llRoot.setBackgroundResource(R.drawable.chat_edit_bg_single);
                }
                setWidth(popupWidth);
                break;
            // Voice messages only offer delete, whoever sent them, at the single-item width.
            case "1"://语音消息
                vt = childAt.getChildAt(2);
                tvDelete.setVisibility(View.VISIBLE);
                popupWidth = dp2px(context, 70);
                tvSave.setVisibility(View.GONE);
                tvCopy.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                llRoot.setBackgroundResource(R.drawable.chat_edit_bg_single);
                setWidth(popupWidth);
                break;
            // Types "2" and "3" offer save instead of copy and differ only in which child view is
            // the bubble: index 4 for type "2" and index 3 for type "3".
            case "2":
                vt = childAt.getChildAt(4);
                tvSave.setVisibility(View.VISIBLE);
                tvCopy.setVisibility(View.GONE);
                if ((chatModle.getEmpid().equals(empId))){
                    popupWidth = dp2px(context, 130);
                    line.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    llRoot.setBackgroundResource(R.drawable.chat_edit_bg);
                }else {
                    tvDelete.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    popupWidth = dp2px(context, 70);
                    llRoot.setBackgroundResource(R.drawable.chat_edit_bg_single);
                }
                setWidth(popupWidth);
                break;
            case "3":
                vt = childAt.getChildAt(3);
                tvSave.setVisibility(View.VISIBLE);
                tvCopy.setVisibility(View.GONE);
                if ((chatModle.getEmpid().equals(empId))){
                    popupWidth = dp2px(context, 130);
                    line.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    llRoot.setBackgroundResource(R.drawable.chat_edit_bg);
                }else {
                    tvDelete.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    popupWidth = dp2px(context, 70);
                    llRoot.setBackgroundResource(R.drawable.chat_edit_bg_single);
                }
                setWidth(popupWidth);
                break;
        }
        // An unknown type leaves vt null, so nothing is shown, and the width from the previous
        // call is kept.
        if (null == vt) {
            return;
        }
        int[] location = new int[2];
        vt.getLocationOnScreen(location);
        // If getLocationOnScreen gives (0,0), the top-left corner of the global visible rectangle
        // is used instead.
        if (location[0] == 0 && location[1] == 0) {
            Rect rect = new Rect();
            vt.getGlobalVisibleRect(rect);
            location[0] = rect.left;
            location[1] = rect.top;
        }
        if (Objects.equals("1", chatModle.getType())){
            VoiceSoundButton voiceSoundButton = (VoiceSoundButton) vt;
            // Centres the popup over the bubble. For example, with a bubble at x=200 that is 100px
            // wide and a popup of 260px, x = 200 + 50 − 130 = 120. Voice bubbles use getViewWidth
            // instead of getWidth. Subtracting popupHeight puts the popup directly above the
            // bubble's top edge.
            int location_x = location[0] + voiceSoundButton.getViewWidth() / 2 - popupWidth / 2;
            int location_y = location[1] - popupHeight;
            showAtLocation(vt,Gravity.NO_GRAVITY,location_x,location_y);
        }else {
            int location_x = location[0] + vt.getWidth() / 2 - popupWidth / 2;
            int location_y = location[1] - popupHeight;
            showAtLocation(vt,Gravity.NO_GRAVITY,location_x,location_y);
        }
    }

    /**
     * dp转px
     */
    public int dp2px(Context context, float dpVal) {
        // Adding 0.5f before the int cast rounds to the nearest pixel: 50dp at density 2.75 is
        // 137.5, which becomes 138.
        return (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources()
                        .getDisplayMetrics()) + 0.5f);
    }

    public void setChatEidtListener(IChatEditListener listener){
        this.listener = listener;
    }
    public interface IChatEditListener{
        void onCopyClick();
        void onDeleteClick();
        void onSaveClick();
    }


    /**
     * 下载视频保存到本地
     * @param loadUrl 视频地址
     */
    public  void saveVideo(String loadUrl){
        // The target folder is the package name directly under external storage. mkdir creates
        // only that last level.
        String sdCardPath = Environment.getExternalStorageDirectory()+"/"+context.getPackageName();
        File fileDir = new File(sdCardPath);
        if (!fileDir.exists()){//判断文件目录是否存在
            fileDir.mkdir();
        }
        // The file name is the URL's last path segment with its leading slash, so ".../v/a.mp4"
        // becomes root + "/" + package + "/a.mp4". A URL without "/" makes substring throw
        // StringIndexOutOfBoundsException.
        String medial_path = Environment.getExternalStorageDirectory()+"/"+context.getPackageName()+loadUrl.substring(loadUrl.lastIndexOf("/"),loadUrl.length());
        File file = new File(medial_path);
        // If the file already exists, nothing is downloaded and no Toast appears.
        if (!file.exists()){
            //用子线程下载视频
            new Thread(() -> {
                try {
                    URL url = new URL(loadUrl);
                    URLConnection conn = url.openConnection();
                    try (InputStream inputStream = conn.getInputStream();
                         OutputStream os = new FileOutputStream(medial_path)) {
                        byte[] bs = new byte[1024];
                        int len;
                        // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                        while ((len=inputStream.read(bs))!=-1){
                            os.write(bs,0,len);
                        }
                    }
                    // Toast needs a Looper, so it is shown on the UI thread.
                    context.runOnUiThread(() -> Toast.makeText(context,"保存视频成功",Toast.LENGTH_SHORT).show());
                } catch (Exception e) {
                    /****视频下载失败****/
                    e.printStackTrace();
                    // Deletes the partial file so that a later call downloads again instead of
                    // skipping it as already saved.
                    file.delete();
                    context.runOnUiThread(() -> Toast.makeText(context,"保存视频失败",Toast.LENGTH_SHORT).show());
                }
            }).start();

        }
    }

    public void savePhoto(String savePath){
        new Thread(new Runnable() {
            Bitmap bitmap = null;
            @Override
            public void run() {
                try {
                    //访问网络,获取图片
                    URL url = new URL(savePath);
                    //拿到InputStream
                    try (InputStream is = url.openConnection().getInputStream()) {
                        // decodeStream returns null for data it cannot decode, and that result is
                        // passed to ImageUtil as is.
                        bitmap = BitmapFactory.decodeStream(new BufferedInputStream(is));
                        //保存图片
                        if (ImageUtil.saveImageToGallery(context, bitmap,  YqDateUtil.currentInTime())!=null) {
                            context.runOnUiThread(() -> Toast.makeText(context,"保存图片成功",Toast.LENGTH_SHORT).show());
                        }else {
                            context.runOnUiThread(() -> Toast.makeText(context,"保存失败,请查看您是否开启权限",Toast.LENGTH_SHORT).show());
                        }
                    } catch (IOException e) {
                        // Read errors are only printed, so the user sees no Toast in this case.
                        e.printStackTrace();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
