/*
 * Sign-in screen for a meeting. It shows the current clock time and fetches the meeting named by
 * the "meetid" extra from the server, then shows its start and end time once loaded. A button
 * opens ConferenceContentActivity with the fetched meeting and closes this screen.
 */
package com.mivara.app.a.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mivara.app.a.schedule.vo.OaMeet;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 签到
 *
 */
public class ConferenceSignInActivity extends BaseActivity implements View.OnClickListener {

    private Button check_conference;
    private String meetid;
    private TextView sign_text;
    private TextView sign_time;
    /**
     * Set only by a successful fetch with status code 0; until then it stays null.
     */
    private OaMeet oaMeet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_signin);
        configActionBar();
        init();
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        View mActionBarView = actionbar.getCustomView();
        TextView labTitle = (TextView) mActionBarView.findViewById(R.id.msgActionBarLabTitle);
        labTitle.setText("会议签到");
        mActionBarView.findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.check_conference:
                Intent intent = new Intent(ConferenceSignInActivity.this, ConferenceContentActivity.class);
                // Passes whatever oaMeet holds at tap time, which is null if the fetch has not yet
                // succeeded.
                intent.putExtra("oameet",oaMeet);
                startActivity(intent);
                // Finishing removes the sign-in screen, so going back from the meeting page does
                // not return here.
                finish();
                break;
        }
    }

    private void init() {
        meetid = getIntent().getStringExtra("meetid");
        sign_text = (TextView) findViewById(R.id.sign_text);
        sign_time = (TextView) findViewById(R.id.sign_time);
        check_conference = (Button) findViewById(R.id.check_conference);
        check_conference.setOnClickListener(this);
        // The clock value is read once here and is not refreshed.
        sign_text.setText(YqDateUtil.currentclock());
        YqApiClient apiClient = new YqApiClient();
        // The request body is an OaMeet carrying only the meeting ID.
        OaMeet people = new OaMeet();
        people.setMeetID(meetid);
        apiClient.getSingleConference(people, new Callback<ReturnVo<OaMeet>>() {
            @Override
            public void success(ReturnVo<OaMeet> oaMeetList, Response response) {
                // A null body or a non-zero status code leaves the screen unchanged and shows no
                // message.
                if (oaMeetList != null) {
                    int statusCode = oaMeetList.getStatusCode();
                    if (statusCode == 0) {
                        oaMeet = oaMeetList.getData();
                        // The start time goes through serviceToAppFormatWithTime and the end time
                        // through currentTime, joined by a hyphen.
                        sign_time.setText(YqDateUtil.serviceToAppFormatWithTime(oaMeet.getMeetstarttime())+"-"+YqDateUtil.currentTime(oaMeet.getMeetendtime()));
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network or conversion failures show the error text after the prefix.
                showToast("签到失败" + error.getMessage());
            }
        });

    }
}
