/*
 * Drives the app's photo, screenshot and video flows end to end under Robolectric and checks what
 * reaches local storage and the test server. Each test logs in, taps through the real screens, and
 * hands each screen the inputs an outside party would send: the JPEG from the camera, the
 * gallery's Uri, the screen-capture bitmap and the recorded clip. The @Before method routes only
 * the map service's host through a proxy to the local test server and puts the device's last GPS
 * location beside the workshop gate. The @After method restores the JVM-wide proxy selector
 * captured in DIRECT. Screens started for a result are launched or answered by hand with
 * receiveResult, so results travel the same way they would between real activities.
 */
package com.mivara.app.yiqi.dhcam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mivara.app.StartSupport;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.part_mine.activity.SettingActivity;
import com.mivara.app.home.part_mine.activity.SettingFeedbackActivity;
import com.mivara.app.part_cz.cz_project.activity.CreateCzProjectActivity;
import com.mivara.app.yiqi.ui.CameraVideoActivity;
import com.ralledor.app.R;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The watermark camera, the floating-window screenshot, feedback photos, recording a video
 * for an attachment.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraAndPhotoTest extends StartSupport {

    /**
     * Lists the watermark camera's saved photos: files under DCIM/GalleryFinal in the shadowed
     * external storage whose names start with IMG_waterMask_take_.
     */
    private static File[] watermarked() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "DCIM/GalleryFinal")
                .listFiles((dir, name) -> name.startsWith("IMG_waterMask_take_"));
        // File.listFiles returns null when the folder does not exist yet, so polling before the
        // first save sees an empty array instead of throwing.
        return files == null ? new File[0] : files;
    }

    /** The device's network: the map service's host reaches the stand-in; the device's fix is 25 m north of 生产车间大门. */
    @Before
    public void nearTheWorkshop() {
        // An HTTP proxy on the loopback address at the test server's port, so requests sent
        // through it are answered by the test server.
        java.net.Proxy standIn = new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress("127.0.0.1", server.port()));
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            public List<java.net.Proxy> select(java.net.URI uri) {
                // Only requests for the map service's host go through the proxy; every other URI,
                // including the app's own server calls, connects directly.
                return java.util.Collections.singletonList("api.tianditu.gov.cn".equals(uri.getHost()) ? standIn : java.net.Proxy.NO_PROXY);
            }

            // Connection failures are ignored; the selector has no other proxy to try.
            public void connectFailed(java.net.URI uri, java.net.SocketAddress sa, java.io.IOException e) {
            }
        });
        // Enables the GPS provider and sets its last known location, so the app's location lookup
        // gets this point without waiting for updates.
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.500225);
        fix.setLongitude(114.3);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * ProxySelector.setDefault is global to the JVM, so without this restore later tests in the
     * same run would keep the map-host routing.
     */
    @After
    public void directNetwork() {
        java.net.ProxySelector.setDefault(DIRECT);
    }

    private static final java.net.ProxySelector DIRECT = java.net.ProxySelector.getDefault();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void watermarkCameraSavesAPhotoStampedWithThePickedPlace() throws Exception {
        // Creates the DCIM folder in the shadowed external storage, the parent of the folder
        // watermarked() lists.
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        NewMainActivity main = startAndLogin();
        // The scan button opens a popup menu; its sy_take entry starts the watermark camera.
        click(main.findViewById(R.id.rl_scan));
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.sy_take));
        DhCamActivity cam = follow(main, DhCamActivity.class);
        // the display creates the preview surface, the camera opens on it
        SurfaceView surface = cam.findViewById(R.id.surface_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Each callback the camera registered gets surfaceCreated and then surfaceChanged with
        // format 0 and a 720 by 1280 size, the order a real display delivers them.
        for (SurfaceHolder.Callback c : holder.getCallbacks()) {
            c.surfaceCreated(holder);
            c.surfaceChanged(holder, 0, 720, 1280);
        }
        // a nearby place is picked on the map screen: the device stands 25 m from the clock-in place 生产车间大门, which
        // the map service (its host routed to the stand-in) names and lists after the point itself
        String[] picked = new String[1];
        pick(cam, cam.findViewById(R.id.market_location), SelMapActivity.class, map -> {
            ListView places = map.findViewById(R.id.lv_address);
            // Two rows are expected, the located point first and the named place second, so index
            // 1 below is the workshop gate.
            waitFor("the nearby places", () -> places.getAdapter() != null && places.getAdapter().getCount() == 2);
            // A ListView makes no child views until it is laid out, so getChildAt would return
            // null without this.
            layout(places);
            assertEquals("生产车间大门", ((TextView) places.getChildAt(1).findViewById(R.id.locationpois_name)).getText().toString());
            picked[0] = ((TextView) places.getChildAt(1).findViewById(R.id.locationpois_address)).getText().toString();
            // Clicks row 1 with id 1, then the confirm button sends the chosen place back to the
            // camera screen.
            places.performItemClick(places.getChildAt(1), 1, 1);
            click(map.findViewById(R.id.rl_scan));
        });
        // the camera hands over the JPEG it took
        cam.onPictureTaken(jpeg(480, 640), null);
        // The stamped photo is written in the background, so the test polls for the file instead
        // of reading it right after the callback.
        waitFor("the stamped photo", () -> watermarked().length > 0);
        // the stamp is drawn from the overlay, which still names the picked place
        assertEquals("浙江省杭州市工业园区创新路8号", picked[0]);
        assertEquals(picked[0], ((TextView) cam.findViewById(R.id.marke_address_view)).getText().toString());
        byte[] jpeg = java.nio.file.Files.readAllBytes(watermarked()[0].toPath());
        Bitmap saved = android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // the back camera's picture is turned a quarter for the portrait screen
        assertEquals(640, saved.getWidth());
        assertEquals(480, saved.getHeight());
        // Samples every fourth pixel in both directions: 160 by 120, or 19200 samples for a 640 by
        // 480 photo. A sample counts as stamped when its red, green and blue differences from (40,
        // 120, 200) sum to more than 60.
        int stamped = 0;
        for (int x = 0; x < saved.getWidth(); x += 4) {
            for (int y = 0; y < saved.getHeight(); y += 4) {
                int p = saved.getPixel(x, y);
                if (Math.abs(Color.red(p) - 40) + Math.abs(Color.green(p) - 120) + Math.abs(Color.blue(p) - 200) > 60) stamped++;
            }
        }
        // More than 100 differing samples means an overlay was drawn; the counted number is in the
        // failure message.
        assertTrue("stamped samples: " + stamped, stamped > 100);
    }

    /** A keyword search moves the map, not the located point: a place found 300 m from the device is too far to fine-tune to. */
    @Test
    public void searchedPlaceIsStillMeasuredFromTheLocatedPoint() {
        // Replaces the location set by @Before with a point farther north before the app starts,
        // so both the map and the distance check start from it.
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5027);
        fix.setLongitude(114.3);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        NewMainActivity main = startAndLogin();
        click(main.findViewById(R.id.rl_scan));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.sy_take));
        DhCamActivity cam = follow(main, DhCamActivity.class);
        click(cam.findViewById(R.id.market_location));
        SelMapActivity map = follow(cam, SelMapActivity.class);
        ListView places = map.findViewById(R.id.lv_address);
        waitFor("the nearby places", () -> places.getAdapter() != null && places.getAdapter().getCount() == 2);
        EditText search = map.findViewById(R.id.input_text);
        search.setText("生产车间");
        // Sends the keyboard's search action the way the IME's search key does; the typed text
        // alone starts no search.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The search result replaces the nearby list, leaving the one found place at index 0.
        waitFor("the found place", () -> places.getAdapter().getCount() == 1);
        layout(places);
        places.performItemClick(places.getChildAt(0), 0, 0);
        click(map.findViewById(R.id.rl_scan));
        // Confirming a place beyond the fine-tune distance shows a warning dialog and keeps the
        // map screen open instead of returning the place.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        // The message view's id comes from the com.heiko.scan library's resources, not the app's.
        String said = ((TextView) warning.findViewById(com.heiko.scan.R.id.message)).getText().toString();
        assertTrue(said, said.startsWith("超过可以微调的距离："));
        assertFalse(map.isFinishing());
    }

    /** Without the overlay permission the user grants it on the settings screen: back on the main screen the capture is asked for. */
    @Test
    public void screenshotGoesOnOnceTheOverlayIsAllowedInSettings() {
        // With overlays refused, the screenshot entry must first ask the user to allow them.
        ShadowSettings.setCanDrawOverlays(false);
        NewMainActivity main = startAndLogin();
        click(main.findViewById(R.id.rl_scan));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.sy_mask));
        // Accepting the dialog sends the user to the system overlay-permission screen, started for
        // a result.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        // The permission is granted while the settings screen is open, but that screen returns
        // RESULT_CANCELED. The app must check the permission again rather than trust the result
        // code.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // The next started-for-result intent is the screen-capture consent, under request code
        // 1898.
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("the screen capture consent", capture);
        assertEquals(1898, capture.requestCode);
    }

    @Test
    public void floatingScreenshotIsStampedAndPreviewed() {
        // With overlays already allowed, the screenshot entry goes straight to the capture consent
        // without a dialog.
        ShadowSettings.setCanDrawOverlays(true);
        NewMainActivity main = startAndLogin();
        click(main.findViewById(R.id.rl_scan));
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.sy_mask));
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("the screen capture consent", capture);
        assertEquals(1898, capture.requestCode);
        // the user allows the capture
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, new Intent("capture-granted"));
        Intent service;
        // Other services may be started before the floating window service; the loop skips them
        // and fails on null if the queue runs out first.
        do {
            service = shadowOf(app).getNextStartedService();
            assertNotNull("the floating window service", service);
        } while (!FloatWindowsService.class.getName().equals(service.getComponent().getClassName()));
        // the service shows its floating button over the screen
        FloatWindowsService floating = Robolectric.buildService(FloatWindowsService.class, service).create().get();
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        // the screen capture delivers the current screen; it is stamped, saved and shown as a preview float
        Bitmap screen = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        // Calls the capture callback directly with a blank 360 by 640 screen, and idle() runs the
        // stamping and saving posted from it.
        floating.onCaptured(screen);
        idle();
        android.view.WindowManager wm = (android.view.WindowManager) main.getSystemService(android.content.Context.WINDOW_SERVICE);
        // Reads every view added through the window manager; the preview float is the one that
        // contains an image_view.
        List<android.view.View> floats = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews();
        android.view.View preview = null;
        // The loop does not stop at the first match, so if several floats hold an image_view, the
        // last one added is the one tapped.
        for (android.view.View v : floats) {
            if (v.findViewById(R.id.image_view) != null) {
                preview = v;
            }
        }
        assertNotNull("the screenshot preview float", preview);
        // Tapping the preview opens ShowImgViewActivity, and its url extra is the path of the
        // saved screenshot.
        click(preview);
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ShowImgViewActivity.class.getName(), open.intent.getComponent().getClassName());
        String path = open.intent.getStringExtra("url");
        // A screenshot is saved under the IMG_waterMask_clp_ prefix, unlike camera photos, and
        // must not be empty.
        assertTrue(path, new File(path).length() > 0 && new File(path).getName().startsWith("IMG_waterMask_clp_"));
        // Removes the service's floats so they do not remain in the window manager's list.
        floating.onDestroy();
    }

    @Test
    public void feedbackCarriesTheSecondOfTwoPhotos() throws Exception {
        NewMainActivity main = startAndLogin();
        click(main.findViewById(R.id.mainBtnMy));
        click(main.findViewById(R.id.myBoxSetting));
        SettingActivity settings = follow(main, SettingActivity.class);
        click(settings.findViewById(R.id.settingBoxFeedback));
        SettingFeedbackActivity feedback = follow(settings, SettingFeedbackActivity.class);

        // Two rounds of the same pick; the assertions after the loop show what the screen kept
        // from them.
        for (int i = 0; i < 2; i++) {
            click(feedback.findViewById(R.id.feedback_add_photo));
            Dialog choose = ShadowDialog.getLatestDialog();
            click(choose.findViewById(R.id.rl_photobygallery));
            ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
            assertNotNull("the gallery", pick);
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            // the gallery hands back one picture
            File picture = new File(app.getFilesDir(), "gallery-photo-" + i + ".jpg");
            byte[] picked = jpeg(300, 200);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                out.write(picked);
            }
            // Clears earlier toasts so this round's wait cannot be satisfied by the first round's
            // identical 上传成功 toast.
            org.robolectric.shadows.ShadowToast.reset();
            // The gallery's answer is a file Uri in the result's data, matched to the pending
            // request by the intent that started it.
            shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            waitFor("the upload", () -> "上传成功".equals(latestToast()));
            // the upload is a compressed copy; the user's picture stays as it was
            org.junit.Assert.assertArrayEquals(picked, java.nio.file.Files.readAllBytes(picture.toPath()));
        }

        ((EditText) feedback.findViewById(R.id.feedBackTxt)).setText("考勤页面希望增加月历视图");
        // Submitting finishes the screen once the server has accepted the feedback, and the test
        // waits for that.
        click(feedback.findViewById(R.id.feedBackConfirm));
        waitFor("the feedback", feedback::isFinishing);
        // The newest stored feedback is the one just sent; earlier feedbacks in the store are
        // ignored.
        List<JsonObject> saved = server.store.list("feedbacks");
        JsonObject last = saved.get(saved.size() - 1);
        assertEquals("考勤页面希望增加月历视图", last.get("feeresc").getAsString());
        com.google.gson.JsonArray photos = last.getAsJsonArray("photos");
        // one photo a feedback: the second pick replaced the first on the screen
        assertEquals(1, photos.size());
        assertTrue(photos.get(0).getAsString(), photos.get(0).getAsString().endsWith("gallery-photo-1.jpg"));
        // Every photo path in the feedback must name a file the server actually received.
        for (com.google.gson.JsonElement path : photos) {
            assertNotNull(path.getAsString(), server.store.file(path.getAsString()));
        }
    }

    /** The system camera is another app: it writes the feedback photo through a content Uri, and the screen uploads that photo. */
    @Test
    public void feedbackPhotoFromTheSystemCamera() throws Exception {
        // Marks external storage as mounted so the screen can create the file the camera will
        // write.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        NewMainActivity main = startAndLogin();
        click(main.findViewById(R.id.mainBtnMy));
        click(main.findViewById(R.id.myBoxSetting));
        SettingActivity settings = follow(main, SettingActivity.class);
        click(settings.findViewById(R.id.settingBoxFeedback));
        SettingFeedbackActivity feedback = follow(settings, SettingFeedbackActivity.class);
        click(feedback.findViewById(R.id.feedback_add_photo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_photobycamer));
        // The camera intent is started for another app, not for one of this app's screens.
        Intent shoot = nextStarted(feedback);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shoot.getAction());
        // a file:// Uri handed to another app throws FileUriExposedException on Android 7+
        Uri output = shoot.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertTrue((shoot.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // Writes the picture through the content resolver, as the camera app would, using the Uri
        // and the write grant checked above.
        try (java.io.OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(jpeg(300, 200));
        }
        // Null data: a camera given EXTRA_OUTPUT returns no Uri, so the screen must read the photo
        // from the Uri it chose itself.
        shadowOf(feedback).receiveResult(shoot, Activity.RESULT_OK, null);
        waitFor("the upload", () -> "上传成功".equals(latestToast()));
        ((EditText) feedback.findViewById(R.id.feedBackTxt)).setText("拍照反馈");
        click(feedback.findViewById(R.id.feedBackConfirm));
        waitFor("the feedback", feedback::isFinishing);
        List<JsonObject> saved = server.store.list("feedbacks");
        // The uploaded image decodes to the 300-pixel width that was written, so the upload is the
        // camera's picture.
        byte[] uploaded = server.store.file(saved.get(saved.size() - 1).getAsJsonArray("photos").get(0).getAsString()).bytes;
        assertEquals(300, android.graphics.BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length).getWidth());
    }

    /** The feedback screen turned while the gallery is open: the gallery is not opened a second time. */
    @Test
    public void feedbackTurnedWhileTheGalleryIsOpen() {
        NewMainActivity main = startAndLogin();
        click(main.findViewById(R.id.mainBtnMy));
        click(main.findViewById(R.id.myBoxSetting));
        SettingActivity settings = follow(main, SettingActivity.class);
        click(settings.findViewById(R.id.settingBoxFeedback));
        SettingFeedbackActivity feedback = follow(settings, SettingFeedbackActivity.class);
        click(feedback.findViewById(R.id.feedback_add_photo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_photobygallery));
        // Recreates the last started screen, the feedback screen, as a rotation would, while the
        // gallery request is outstanding.
        controllers.get(controllers.size() - 1).recreate();
        idle();
        int galleries = 0;
        // Drains every started-for-result intent and counts only the gallery requests, so other
        // requests do not affect the count.
        for (ShadowActivity.IntentForResult s; (s = shadowOf(feedback).getNextStartedActivityForResult()) != null; ) {
            if (Intent.ACTION_GET_CONTENT.equals(s.intent.getAction())) galleries++;
        }
        // Exactly one gallery request: the recreated screen must not open the gallery again.
        assertEquals(1, galleries);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromTheGalleryIsCroppedAndUploaded() throws Exception {
        NewMainActivity main = startAndLogin();
        click(main.findViewById(R.id.mainBtnMy));
        click(main.findViewById(R.id.myPhoto));
        // The avatar is tapped on the 我的 page, and the chooser dialog's gallery row starts the
        // picker.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_photobygallery));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = new File(app.getCacheDir(), "gallery-avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(jpeg(300, 200));
        }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // the compressed picture opens in uCrop's square crop screen, which crops it and hands it back
        ShadowActivity.IntentForResult[] crop = new ShadowActivity.IntentForResult[1];
        // Pulls started intents until one targets UCropActivity, skipping any others; the lambda
        // stores each one in crop[0] so the match survives the wait.
        waitFor("the crop screen", () -> (crop[0] = shadowOf(main).getNextStartedActivityForResult()) != null
                && new android.content.ComponentName(app, UCropActivity.class).equals(crop[0].intent.getComponent()));
        // Launches the real uCrop screen with the app's crop intent, so the crop settings come
        // from the app.
        UCropActivity cropper = launch(UCropActivity.class, crop[0].intent);
        android.widget.ImageView image = ((UCropView) cropper.findViewById(com.yalantis.ucrop.R.id.ucrop)).getCropImageView();
        // uCrop loads the picture in the background; its crop action works only once the image
        // view has a drawable.
        waitFor("the picture to crop", () -> image.getDrawable() != null);
        // The crop menu item crops and saves, then finishes the screen with the cropped Uri as its
        // result.
        shadowOf(cropper).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        waitFor("the cropped picture", cropper::isFinishing);
        // Hands uCrop's result code and intent back to the main screen, which then uploads the
        // cropped file.
        shadowOf(main).receiveResult(crop[0].intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitFor("the upload", () -> "上传头像成功".equals(latestToast()));
        // the upload is the user's avatar: square, and kept on 我的
        String path = server.store.employeeByAccount(PHONE).get("imagepath").getAsString();
        byte[] saved = server.store.file(path).bytes;
        Bitmap avatar = android.graphics.BitmapFactory.decodeByteArray(saved, 0, saved.length);
        assertEquals(avatar.getWidth(), avatar.getHeight());
        // The local employee record must also carry the new path before 我的 can show the new
        // avatar.
        waitFor("the new avatar on 我的", () -> path.equals(com.mivara.app.yiqi.base.DbManager.getInstance().getEmployeeInfo(true).getImagepath()));
    }

    @Test
    public void recordedVideoIsAttachedToANewProject() throws Exception {
        NewMainActivity main = startAndLogin();
        // the project list asks for its permissions before its pages exist
        com.mivara.app.part_cz.cz_project.activity.CzProjectHomeActivity home = openWithSlowAnswer("/system/getQueryByQxIdIOS.html", () -> {
            tapWorkEntry(main, 24);
            return follow(main, com.mivara.app.part_cz.cz_project.activity.CzProjectHomeActivity.class);
        });
        // The add button opens the new-project form, whose requirement images row offers the
        // camera.
        click(home.findViewById(R.id.iv_add));
        CreateCzProjectActivity create = follow(home, CreateCzProjectActivity.class);
        // project requirements: the camera, then "拍视频"
        click(create.findViewById(R.id.update_img_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_camera));
        Dialog way = ShadowDialog.getLatestDialog();
        assertEquals("拍视频", ((TextView) way.findViewById(R.id.tv_item_two)).getText().toString());
        // Clicks the row whose second item reads 拍视频; the shot is expected to start
        // CameraVideoActivity for a result.
        click(way.findViewById(R.id.rl_photobygallery));
        ShadowActivity.IntentForResult shoot = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(CameraVideoActivity.class.getName(), shoot.intent.getComponent().getClassName());
        CameraVideoActivity camera = launch(CameraVideoActivity.class, shoot.intent);
        // Lays the camera screen out so its buttons can be found by text and clicked.
        layout(camera.getWindow().getDecorView());

        // record: the device's encoder fills the clip and its decoder reads the first frame back
        click(findText(camera, "录像"));
        // Starting the recording creates exactly one clip file under JCamera in the app's external
        // files folder.
        File[] clips = new File(camera.getExternalFilesDir(null), "JCamera").listFiles();
        assertEquals(1, clips.length);
        try (FileOutputStream out = new FileOutputStream(clips[0])) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        // (Robolectric's retriever answers getFrameAtTime() with the frame it holds for time 1)
        ShadowMediaMetadataRetriever.addFrame(clips[0].getAbsolutePath(), 1, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        click(findText(camera, "停止"));
        // The camera screen finishes with result code 2 and returns both the clip path and a
        // thumbnail path; the thumbnail file must not be empty.
        assertEquals(2, shadowOf(camera).getResultCode());
        Intent recorded = shadowOf(camera).getResultIntent();
        assertEquals(clips[0].getAbsolutePath(), recorded.getStringExtra("path"));
        assertTrue(new File(recorded.getStringExtra("thpath")).length() > 0);

        // the project uploads the video with its picture and lists it
        shadowOf(create).receiveResult(shoot.intent, 2, recorded);
        // Polls the form's photo list for a video entry whose video path the server holds, so both
        // the attach step and the upload must have finished.
        waitFor("the attached video", () -> {
            for (Object m : items(create, R.id.rcl_photo)) {
                com.mivara.app.part_cz.cz_project.entity.PicOrVideoModle media = (com.mivara.app.part_cz.cz_project.entity.PicOrVideoModle) m;
                if (com.mivara.app.part_cz.cz_project.entity.PicOrVideoModle.TYPE_VIDEO.equals(media.getName())
                        && media.getVideopath() != null && server.store.file(media.getVideopath()) != null) return true;
            }
            return false;
        });
    }
}
