/*
 * Shows a meeting sign-in screen for the "meetid" extra: the current clock, then the meeting's
 * time span once the server returns it. init sends an OaMeet holding only that ID to
 * getSingleConference. On statusCode 0, the returned meeting is stored in oaMeet and its start and
 * end are written to sign_time; otherwise the server message or network error is shown. The
 * view-meeting button does nothing until oaMeet is set. After that it opens
 * ConferenceContentActivity with the meeting ID and closes this screen.
 */
package com.mivara.app.part_oa.oa_schedule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_schedule.entity.OaMeet;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ConferenceSignInActivity extends BaseActivity implements View.OnClickListener {
    private TextView sign_time;
    private OaMeet oaMeet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_signin);
        isFullScreen(findViewById(R.id.rl_title));
        configActionBar();
        init();
    }

    private void configActionBar() {
        TextView labTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText(R.string.title_hyqd);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);

    }

    private void init() {
        String meetid = getIntent().getStringExtra("meetid");
        TextView sign_text = (TextView) findViewById(R.id.sign_text);
        sign_time = (TextView) findViewById(R.id.sign_time);
        Button check_conference = (Button) findViewById(R.id.check_conference);
        check_conference.setOnClickListener(this);
        // Shows the clock as it was when the screen opened; it is not refreshed.
        sign_text.setText(YqDateUtil.currentclock());
        YqApiClient yqApiClient = new YqApiClient();
        OaMeet meet = new OaMeet();
        meet.setMeetID(meetid);
        yqApiClient.getSingleConference(meet, new Callback<ReturnVo<OaMeet>>() {
            @Override
            public void success(ReturnVo<OaMeet> returnVo, Response response) {
                // A null reply shows nothing, and any non-zero status shows the server's message.
                if (returnVo != null && returnVo.getStatusCode() == 0) {
                    oaMeet = returnVo.getData();
                    // Start and end go through different YqDateUtil helpers and are joined with
                    // "-".
                    String time = YqDateUtil.serviceToAppFormatWithTime(oaMeet.getMeetstarttime()) + "-" + YqDateUtil.currentTime(oaMeet.getMeetendtime());
                    sign_time.setText(time);
                } else if (returnVo != null) {
                    showToast(returnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.check_conference:
                // meeting details not loaded yet
                if (oaMeet == null) {
                    break;
                }
                Intent intent = new Intent(this, ConferenceContentActivity.class);
                // The ID string is passed under the key "oameet".
                intent.putExtra("oameet", oaMeet.getMeetID());
                startActivity(intent);
                // Finishing after the start removes this screen from the back stack.
                finish();
                break;
        }
    }
}
