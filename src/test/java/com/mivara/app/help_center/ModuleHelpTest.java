/*
 * One Robolectric test adds an accelerometer to the sensor manager before login, sends a shake
 * while the attendance module is open, and checks that 本模块帮助 opens that module's help list. The
 * first article's video address is then fetched over HTTP, and its bytes are compared with the
 * clip file on disk.
 */
package com.mivara.app.help_center;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ListView;

import com.mivara.app.StartSupport;
import com.mivara.app.help_center.activity.HelpContentActivity;
import com.mivara.app.help_center.activity.HelpVideoNewActivity;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.part_oa.oa_attendance.activity.AttendanceHomeActivity;
import com.mivara.app.yiqi.entity.TyHelp;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shaking the phone in a module and choosing 本模块帮助 lists that module's help articles; its video plays. */
@RunWith(RobolectricTestRunner.class)
public class ModuleHelpTest extends StartSupport {

    @Test
    public void shakeInAttendanceListsItsHelp() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor is added before the app starts so that the app's shake listener can find an
        // accelerometer.
        shadowOf(sensors).addSensor(accelerometer);
        NewMainActivity main = startAndLogin();
        // Shaking only after switchTag reads 1 keeps the event from arriving before the setting is
        // saved.
        waitFor("the shake setting", () -> "1".equals(app.getSharedPreferences("canShake", Context.MODE_PRIVATE).getString("switchTag", "0")));
        tapWorkEntry(main, 25);
        AttendanceHomeActivity home = follow(main, AttendanceHomeActivity.class);

        // An x reading of 30 with gravity on z is a strong sideways jolt, and this single event
        // must be enough to open the module's dialog.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{30, 0, 9.8f}).setTimestamp(1).build());
        // The dialog is looked for only after idle, once the work queued by the event has run.
        idle();
        click(inDialog("本模块帮助"));
        HelpContentActivity help = follow(home, HelpContentActivity.class);
        assertEquals("考勤打卡", text(help, R.id.msgActionBarLabTitle));
        ListView list = help.findViewById(R.id.help_content);
        waitFor("the module's articles", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) titles.add(((TyHelp) list.getAdapter().getItem(i)).getTitle());
        // The titles must come in this order, the video tutorial first, because row 0 is clicked
        // next.
        assertEquals("[考勤打卡视频教程, 考勤打卡步骤]", titles.toString());

        // the video plays from the stand-in's full address, where its clip is served
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        HelpVideoNewActivity video = follow(help, HelpVideoNewActivity.class);
        String url = video.getIntent().getStringExtra("url");
        // The video URL must be the full address on the server, not a bare path.
        assertEquals(server.url() + "/upload/video/help-kq.mp4", url);
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, get.getResponseCode());
        assertEquals("video/mp4", get.getContentType());
        ByteArrayOutputStream clip = new ByteArrayOutputStream();
        // The stream is copied byte by byte until read returns -1, then matched in full against
        // clip.mp4 on disk.
        try (InputStream in = get.getInputStream()) {
            for (int b; (b = in.read()) >= 0; ) clip.write(b);
        }
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/clip.mp4")), clip.toByteArray());
    }
}
