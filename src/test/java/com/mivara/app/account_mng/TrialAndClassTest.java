package com.mivara.app.account_mng;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mivara.app.StartSupport;
import com.mivara.app.account_mng.activity.AddMorePeopleActivity;
import com.mivara.app.account_mng.activity.CollectionActivity;
import com.mivara.app.account_mng.activity.DialogPhoneActivity;
import com.mivara.app.account_mng.activity.EnterpriseVideoCommentActivity;
import com.mivara.app.account_mng.activity.EnterpriseVideoRecyclerActivity;
import com.mivara.app.account_mng.fragment.MorePeopleFragment;
import com.mivara.app.account_mng.activity.SignUpActivity;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.part_mine.activity.MyCodeActivity;
import com.mivara.app.home.part_mine.activity.RecommendListActivity;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Jobs 3, 77, 79 and 80: the demo account's notice, recommending, the coaching-class sign-up, company videos and trial requests. */
@RunWith(RobolectricTestRunner.class)
public class TrialAndClassTest extends StartSupport {

    private static View lastWithId(View v, int id, View found) {
        if (v.getId() == id) found = v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found = lastWithId(((ViewGroup) v).getChildAt(i), id, found);
        }
        return found;
    }

    @Test
    public void demoAccountSeesTheNoticeAndCallsTheHotline() {
        server.store.employee("1001").addProperty("type", "1");     // a demo (experience) account; the app is the seed's current version (1.0)
        NewMainActivity main = startAndLogin();
        waitFor("the demo notice", () -> ShadowDialog.getLatestDialog() != null && dialogTexts().toString().contains("模拟体验账号"));
        click(main.findViewById(R.id.rl_test_call));
        follow(main, DialogPhoneActivity.class);
    }

    @Test
    public void signUpForTheCoachingClassLeavesAnUnpaidOrder() {
        NewMainActivity main = startAndLogin();
        click(main.findViewById(R.id.rl_test_class));
        CollectionActivity collection = follow(main, CollectionActivity.class);
        click(collection.findViewById(R.id.btn_sign_up));
        SignUpActivity signUp = follow(collection, SignUpActivity.class);
        click(signUp.findViewById(R.id.btn_submit));
        assertEquals("信息不能为空，请重新输入", latestToast());
        ((EditText) signUp.findViewById(R.id.et_company_name)).setText("明远制造有限公司");
        ((EditText) signUp.findViewById(R.id.et_boss_name)).setText("张伟");
        ((EditText) signUp.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) signUp.findViewById(R.id.et_people_num)).setText("2");
        ((EditText) signUp.findViewById(R.id.et_people_name)).setText("张伟,李娜");
        click(signUp.findViewById(R.id.btn_submit));
        waitFor("the order", () -> !server.store.list("dakeOrders").isEmpty());
        JsonObject order = server.store.list("dakeOrders").get(0);
        waitFor("the confirmation", () -> dialogTexts().toString().contains("订单编号" + order.get("order_id").getAsString()));
        assertEquals("3960", order.get("order_mon").getAsString());      // two places at 1980
        assertEquals("2", order.get("orderStatus").getAsString());       // awaiting payment
    }

    @Test
    public void recommendationListShowsTheReferredCompanies() {
        NewMainActivity main = startAndLogin();
        click(main.findViewById(R.id.mainBtnMy));
        click(main.findViewById(R.id.re_qycode));
        MyCodeActivity code = follow(main, MyCodeActivity.class);
        click(code.findViewById(R.id.tv_hint));
        RecommendListActivity list = follow(code, RecommendListActivity.class);
        ListView companies = list.findViewById(R.id.rwAudtPullLstView);
        waitFor("the referred companies", () -> companies.getAdapter() != null && companies.getAdapter().getCount() == 2);
    }

    @Test
    public void commentOnTheCompanyVideos() {
        NewMainActivity main = startAndLogin();
        click(main.findViewById(R.id.mainBtnMy));
        click(main.findViewById(R.id.rl_enterprise_video));
        EnterpriseVideoRecyclerActivity videos = follow(main, EnterpriseVideoRecyclerActivity.class);
        RecyclerView list = videos.findViewById(R.id.rcl_video);
        waitFor("the videos", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        layout(list);
        // the row's own share icon (the player's controller has one of the same id)
        View share = lastWithId(list.findViewHolderForAdapterPosition(0).itemView, R.id.iv_share, null);
        click(share);
        EnterpriseVideoCommentActivity comments = follow(videos, EnterpriseVideoCommentActivity.class);
        ((EditText) comments.findViewById(R.id.et_comment)).setText("讲得很清楚，准备在车间试行");
        click(comments.findViewById(R.id.tv_send));
        waitFor("the comment", () -> !server.store.list("videoComments").isEmpty());
        JsonObject c = server.store.list("videoComments").get(0);
        assertEquals("讲得很清楚，准备在车间试行", c.get("content").getAsString());
        assertEquals("E100", c.get("orgId").getAsString());
        RecyclerView shown = comments.findViewById(R.id.rcl_comment);
        waitFor("the comment list", () -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1);
    }

    @Test
    public void askForMoreTrialUsers() {
        startAndLogin();
        AddMorePeopleActivity more = launch(AddMorePeopleActivity.class);
        MorePeopleFragment people = null;
        for (androidx.fragment.app.Fragment f : more.getSupportFragmentManager().getFragments()) {
            if (f instanceof MorePeopleFragment) people = (MorePeopleFragment) f;
        }
        View page = people.getView();
        click(page.findViewById(R.id.tab_2));                      // five more users
        click(page.findViewById(R.id.btn_confirm));
        waitFor("the request", () -> !server.store.list("trialRequests").isEmpty());
        JsonObject request = server.store.list("trialRequests").get(0);
        assertEquals(1, request.get("applyType").getAsInt());
        assertEquals(5, request.get("applyNumber").getAsInt());
        waitFor("the notice", () -> dialogTexts().toString().contains("您的申请已经成功提交"));
    }
}
