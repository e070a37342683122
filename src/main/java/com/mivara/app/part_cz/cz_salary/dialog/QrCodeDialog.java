/*
 * Shows a full-width, bottom-anchored dialog that displays the image at qrCode. When the save text
 * is tapped, it downloads the image at down_url, writes it as a JPEG under the public Pictures
 * folder, asks the media scanner to index it, then dismisses and launches an external app. The
 * constructor stores every argument before initView runs, because initView reads title,
 * showCloseBtn, type and down_url while filling and wiring the views. Saving runs through a Glide
 * target: drawableToBitmap draws the loaded drawable onto a new Bitmap and saveImage writes it.
 * Only a write that throws nothing goes on to galleryAddPic, the toast, dismiss and
 * toWeChatScanDirect.
 */
package com.mivara.app.part_cz.cz_salary.dialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ralledor.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

public class QrCodeDialog extends Dialog {
    
    /**
     * Set through setEditListener; while it is null, tapping the close text does nothing.
     */
    private IEditListener listener = null;
    private TextView tv_title;
    private ImageView img_close;
    private ImageView img_code;
    private String qrCode;
    private String title;
    private String showCloseBtn;
    private int type;
    private TextView tvClose;
    private TextView tvSave;
    private String down_url;
    private Context context;

    public QrCodeDialog(Context context, String qrCode,String title,String showCloseBtn,int type,String down_url) {
        super(context, R.style.dialog_custom);

        this.context = context;
        this.qrCode = qrCode;
        this.title = title;
        this.showCloseBtn = showCloseBtn;
        this.type = type;
        this.down_url = down_url;
        View contentView = initView();
        setContentView(contentView);
        // Runs after setContentView because img_code is only assigned inside initView.
        Glide.with(context).load(qrCode).centerCrop().into(img_code);


        // Full width, wrap-content height, pinned to the bottom edge, with the content behind
        // dimmed to 40 percent; setAttributes applies the edited params.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        lp.dimAmount = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);

        // With both flags off, neither an outside touch nor the back key closes the dialog; in
        // this class dismiss runs from the close icon and after a successful save.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_qrcode,null);

        img_code = view.findViewById(R.id.img_code);
        img_close = view.findViewById(R.id.img_close);
        tv_title = view.findViewById(R.id.tv_title);
        tvSave = view.findViewById(R.id.tv_save);
        tvClose = view.findViewById(R.id.tv_close);

        // title must be non-null; each pipe becomes a line break, so "A|B" shows on two lines.
        tv_title.setText(title.replace("|","\n"));

        // Any value other than "1", null included, leaves both close controls at the visibility
        // the layout gives them.
        if("1".equals(showCloseBtn)){
            tvClose.setVisibility(View.VISIBLE);
            img_close.setVisibility(View.VISIBLE);
        }

        if(type == 1) tvClose.setText("不再提醒");

        // Each tap starts a fresh load of down_url into a target rather than a view, so the
        // drawable can be turned into a bitmap and saved; a failed load only runs the default
        // handling and the dialog stays open.
        tvSave.setOnClickListener(view1 -> Glide.with(context).load(down_url).centerCrop().into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                Bitmap bitmap = drawableToBitmap(resource);
                saveImage(bitmap);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
            }
        }));

        // The icon closes the dialog, while the close text below leaves closing to the listener.
        img_close.setOnClickListener(view1 -> dismiss());
        tvClose.setOnClickListener(view1 -> {
            if(listener != null){
                listener.onSaveClick();
            }
        });
        
        return view;
    }

    /**
     * Drawable转换成Bitmap
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        // The bitmap takes the drawable's intrinsic size, and createBitmap throws on a drawable
        // that reports none (-1). Non-opaque drawables get ARGB_8888 (4 bytes per pixel) to keep
        // alpha, opaque ones RGB_565 (2 bytes), so a 300×300 opaque image takes 180,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);//创建对应大小的bitmap
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Writes at JPEG quality 100 to Pictures/test under a name ending in a random digit 0 to 9, so
     * there are ten possible names and a repeated one replaces the earlier file. Each failure path
     * returns without a toast or dismiss.
     */
    final void saveImage(Bitmap bitmap) {
        String time = "JPEG_down" + new Random().nextInt(10) + ".jpg";
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "test");
        if (!appDir.exists() && !appDir.mkdirs()) {
            return;
        }
        File file = new File(appDir, time);
        String picAbsolutePath = file.getAbsolutePath();
        try {
            OutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //保存图片到相册
        galleryAddPic(picAbsolutePath);
        Toast.makeText(context,"二维码已保存到相册",Toast.LENGTH_LONG).show();
        dismiss();
        toWeChatScanDirect(); // 进入微信
    }
    public void toWeChatScanDirect() {
        try {
            Intent intent = new Intent();
            // An explicit component plus the extra asks that app to open its scanner directly.
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity. Any
            // exception, such as the app being absent, is swallowed.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setComponent(cmp);
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
    private void galleryAddPic(String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }


    public QrCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected QrCodeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Called from tvClose, not from the save action, despite its method name.
     */
    public interface IEditListener {
        void onSaveClick();
    }

    public void setEditListener(IEditListener listener) {
        this.listener = listener;
    }
}
