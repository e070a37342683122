/*
 * Robolectric tests of the demo account, the coaching-class sign-up and its orders, the
 * recommendation code and posters, comments on company videos, and the trial questionnaire and
 * extension requests. Each test logs in, drives the screens by clicks, and checks both what the
 * screens show and what the server's store recorded, such as dakeOrders, videoComments,
 * questionnaireAnswers and trialRequests. A screen with no entry in the app is launched directly.
 * Where timing matters, a route of the server's router is wrapped in a delaying handler and
 * restored in a finally block. fillIn and openOrders hold the sign-up steps that two tests share.
 */
package com.mivara.app.account_mng;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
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
import com.mivara.app.account_mng.activity.MoreTimeActivity;
import com.mivara.app.account_mng.activity.QuestionnaireActivity;
import com.mivara.app.account_mng.activity.SignUpActivity;
import com.mivara.app.account_mng.pay.PaymentDetailsActivity;
import com.mivara.app.account_mng.pay.PaymentOrderDetailsActivity;
import com.mivara.app.account_mng.pay.PaymentOrderListActivity;
import com.mivara.app.yiqi.ui.SignUpClassActivity;
import com.mivara.app.yiqi.ui.SignUpClassInfoActivity;
import com.mivara.app.home.activity.NewMainActivity;
import com.mivara.app.home.part_mine.activity.GenerateActivity;
import com.mivara.app.home.part_mine.activity.MyCodeActivity;
import com.mivara.app.home.part_mine.activity.RecommendListActivity;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.ralledor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The demo account's notice, recommending, the coaching-class sign-up, company videos and trial requests. */
@RunWith(RobolectricTestRunner.class)
public class TrialAndClassTest extends StartSupport {

    /**
     * Walks the tree depth first, parent before children, and each match overwrites found, so the
     * result is the last view with that id in that order, or the passed-in found when none
     * matches; with a controller icon earlier in the row and the row's own icon later, the row's
     * icon is returned.
     */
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
        // the 奖扣任务 reminder of his quota may open after it: look through every dialog shown
        waitFor("the demo notice", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> {
            List<String> texts = new ArrayList<>();
            collectTexts(d.getWindow().getDecorView(), texts);
            return texts.toString().contains("模拟体验账号");
        }));
        click(main.findViewById(R.id.rl_test_call));
        follow(main, DialogPhoneActivity.class);
    }

    @Test
    public void signUpForTheCoachingClassLeavesAnUnpaidOrder() {
        NewMainActivity main = startAndLogin();
        click(main.findViewById(R.id.rl_test_class));
        CollectionActivity collection = follow(main, CollectionActivity.class);
        assertEquals("实操辅导班", text(collection, R.id.msgActionBarLabTitle));
        click(collection.findViewById(R.id.btn_sign_up));
        SignUpActivity signUp = follow(collection, SignUpActivity.class);
        click(signUp.findViewById(R.id.btn_submit));
        // Submitting the empty form must show this toast before any order exists.
        assertEquals("信息不能为空，请重新输入", latestToast());
        fillIn(signUp, "2", "张伟,李娜");
        click(signUp.findViewById(R.id.btn_submit));
        waitFor("the order", () -> !server.store.list("dakeOrders").isEmpty());
        JsonObject order = server.store.list("dakeOrders").get(0);
        // The confirmation quotes the new order's own order_id, so the wait passes only once that
        // order and its dialog both exist.
        waitFor("the confirmation", () -> dialogTexts().toString().contains("订单编号" + order.get("order_id").getAsString()));
        assertEquals("3960", order.get("order_mon").getAsString());      // two places at 1980
        assertEquals("2", order.get("orderStatus").getAsString());       // awaiting payment

        // the order, opened from the order list, waits for its payment
        PaymentOrderListActivity orders = openOrders(signUp);
        ListView rows = orders.findViewById(R.id.poAdtLstView);
        // The list shows a date title above the orders, so a count of two is the title plus this
        // order, and row 1 is the order itself.
        waitFor("the order in the list", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // Fires the list's item listener as a tap on row 1 would, using a freshly built row view.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        PaymentOrderDetailsActivity unpaid = follow(orders, PaymentOrderDetailsActivity.class);
        assertEquals("未支付", text(unpaid, R.id.class_orders));
        assertEquals(android.view.View.VISIBLE, unpaid.findViewById(R.id.payBtn).getVisibility());
        // no payment time before a payment
        layout(unpaid.getWindow().getDecorView());
        // The decor view is laid out first so the visibility of each text is settled before
        // visibleTexts reads the screen; the failure message lists what was visible.
        assertTrue(visibleTexts(unpaid).toString(), !visibleTexts(unpaid).contains("支付时间"));

        // the platform's staff find the sign-up under 报名信息 in their messages
        NewMainActivity platform = loginAs("13800000006");
        ListView messages = platform.findViewById(R.id.lv_msg);
        // Row 1 of the message list is expected to be the 报名信息 entry, so at least two rows must
        // have loaded.
        waitFor("the sign-ups entry", () -> messages.getAdapter() != null && messages.getAdapter().getCount() > 1);
        messages.performItemClick(messages.getAdapter().getView(1, null, messages), 1, 1);
        SignUpClassActivity signUps = follow(platform, SignUpClassActivity.class);
        ListView list = signUps.findViewById(R.id.poAdtLstView);
        waitFor("the company's sign-up", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        SignUpClassInfoActivity info = follow(signUps, SignUpClassInfoActivity.class);
        // Joining the three fields with | checks company, head count and names in one assertion
        // whose failure message shows all three.
        assertEquals("明远制造有限公司|2|张伟,李娜", text(info, R.id.firm_name_tv) + "|" + text(info, R.id.signup_num) + "|" + text(info, R.id.signup_name));
    }

    @Test
    public void orderListLoadsTheNextPageBelowTheFirst() {
        NewMainActivity main = startAndLogin();
        click(main.findViewById(R.id.rl_test_class));
        CollectionActivity collection = follow(main, CollectionActivity.class);
        click(collection.findViewById(R.id.btn_sign_up));
        SignUpActivity signUp = follow(collection, SignUpActivity.class);
        // The form is filled once and each submission below resends the same text, so each creates
        // another one-person order.
        fillIn(signUp, "1", "张伟");
        // eleven sign-ups: a page of ten orders and one more on the next page
        for (int i = 1; i <= 11; i++) {
            final int n = i;
            click(signUp.findViewById(R.id.btn_submit));
            // Waiting for both the nth order and the confirmation's 确定 keeps each tap from landing
            // while the previous submission is still pending; openOrders then needs that last
            // dialog.
            waitFor("order " + n, () -> server.store.list("dakeOrders").size() == n && inDialog("确定") != null);
        }
        PaymentOrderListActivity orders = openOrders(signUp);
        ListView rows = orders.findViewById(R.id.poAdtLstView);
        // one date title over the first ten orders
        waitFor("the first page", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 11);
        // pulling the footer adds the eleventh order below them
        orders.onFooterRefresh(orders.findViewById(R.id.main_pull_refresh_view));
        waitFor("the second page", () -> rows.getAdapter().getCount() == 12);
    }

    /** The sign-up form filled for 明远制造有限公司 (boss 张伟, 13800000001) with that many people. */
    private void fillIn(SignUpActivity signUp, String number, String names) {
        ((EditText) signUp.findViewById(R.id.et_company_name)).setText("明远制造有限公司");
        ((EditText) signUp.findViewById(R.id.et_boss_name)).setText("张伟");
        ((EditText) signUp.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) signUp.findViewById(R.id.et_people_num)).setText(number);
        ((EditText) signUp.findViewById(R.id.et_people_name)).setText(names);
    }

    /** The order list, opened from the confirmation of the last sign-up through the payment details. */
    private PaymentOrderListActivity openOrders(SignUpActivity signUp) {
        // Works only while the sign-up's confirmation dialog is showing; its 确定 leads to the
        // payment details, from which the order list is reached.
        click(inDialog("确定"));
        PaymentDetailsActivity details = follow(signUp, PaymentDetailsActivity.class);
        click(details.findViewById(R.id.msgActionBarBoxOrder));
        return follow(details, PaymentOrderListActivity.class);
    }

    @Test
    public void recommendationListShowsTheReferredCompanies() {
        NewMainActivity main = startAndLogin();
        click(main.findViewById(R.id.mainBtnMy));
        click(main.findViewById(R.id.re_qycode));
        MyCodeActivity code = follow(main, MyCodeActivity.class);
        // the owner sees what his company's recommendations brought, and words his recommendation
        waitFor("the count", () -> "推荐注册成功2家".equals(text(code, R.id.recommend_num)));
        click(code.findViewById(R.id.tv_recommend));
        // The latest dialog is the one tv_recommend opened, and the words saved with yes must show
        // on tv_recommend at once.
        android.app.Dialog words = ShadowDialog.getLatestDialog();
        ((EditText) words.findViewById(R.id.et_recommend)).setText("车间积分落地，推荐试用");
        click(words.findViewById(R.id.yes));
        assertEquals("车间积分落地，推荐试用", text(code, R.id.tv_recommend));
        // the posters carry those words; poster 3, saved from the share sheet, lands in the gallery as imgcode3.jpg
        click(code.findViewById(R.id.rwAppBtnGenerate));
        GenerateActivity posters = follow(code, GenerateActivity.class);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // the device's media store numbers the test's first picture 1; its bytes are kept here
        shadowOf(posters.getContentResolver()).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        click(posters.findViewById(R.id.img_code3));
        // Choosing poster 3 must show the recommendation words entered above on the poster screen.
        assertTrue(findText(posters, "车间积分落地，推荐试用") != null);
        click(posters.findViewById(R.id.msgActionBarBoxshare));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_save));
        assertEquals("保存成功", latestToast());
        // The first insert made through the content resolver is the saved poster; its display name
        // names the chosen poster, and the captured bytes must not be empty.
        ContentValues picture = shadowOf(posters.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("imgcode3.jpg", picture.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertTrue(saved.size() > 0);
        click(code.findViewById(R.id.tv_hint));
        RecommendListActivity list = follow(code, RecommendListActivity.class);
        ListView companies = list.findViewById(R.id.rwAudtPullLstView);
        // The list starts with both referred companies, and the two tabs below must each narrow it
        // to one.
        waitFor("the referred companies", () -> companies.getAdapter() != null && companies.getAdapter().getCount() == 2);
        // 我的推荐: 张伟's own recommendation; 团队推荐: the one of 李娜
        click(list.findViewById(R.id.recommend_my));
        waitFor("我的推荐", () -> companies.getAdapter().getCount() == 1
                && "华兴电子科技有限公司".equals(((EnterpriseInfo) companies.getAdapter().getItem(0)).getEnterprisename()));
        click(list.findViewById(R.id.recommend_team));
        waitFor("团队推荐", () -> companies.getAdapter().getCount() == 1
                && "顺达物流有限公司".equals(((EnterpriseInfo) companies.getAdapter().getItem(0)).getEnterprisename()));
    }

    @Test
    public void commentOnTheCompanyVideos() {
        NewMainActivity main = startAndLogin();
        click(main.findViewById(R.id.mainBtnMy));
        click(main.findViewById(R.id.rl_enterprise_video));
        EnterpriseVideoRecyclerActivity videos = follow(main, EnterpriseVideoRecyclerActivity.class);
        RecyclerView list = videos.findViewById(R.id.rcl_video);
        waitFor("the videos", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Laid out so the first row's view holder exists before its share icon is looked up.
        layout(list);
        // the row's own share icon (the player's controller has one of the same id)
        View share = lastWithId(list.findViewHolderForAdapterPosition(0).itemView, R.id.iv_share, null);
        click(share);
        EnterpriseVideoCommentActivity comments = follow(videos, EnterpriseVideoCommentActivity.class);
        ((EditText) comments.findViewById(R.id.et_comment)).setText("讲得很清楚，准备在车间试行");
        click(comments.findViewById(R.id.tv_send));
        // The comment is stored after tv_send without the test waiting on it, so the store is
        // polled.
        waitFor("the comment", () -> !server.store.list("videoComments").isEmpty());
        JsonObject c = server.store.list("videoComments").get(0);
        assertEquals("讲得很清楚，准备在车间试行", c.get("content").getAsString());
        assertEquals("E100", c.get("orgId").getAsString());
        RecyclerView shown = comments.findViewById(R.id.rcl_comment);
        // The comment list must refresh to hold exactly the new comment.
        waitFor("the comment list", () -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1);
        // 留言 opens the company's comments
        click(comments.findViewById(R.id.iv_comment));
        // After 留言 the list must be visible and hold a row with the sent text.
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertNotNull(row(shown, "讲得很清楚，准备在车间试行"));
    }

    /**
     * The company answers the five business questions (each one is required), asks for five more users, and
     * for seven more days; nothing in the app opens the questionnaire or the days' screen, so they are opened as such.
     */
    @Test
    public void askForALargerAndLongerTrial() {
        startAndLogin();
        QuestionnaireActivity questions = launch(QuestionnaireActivity.class);
        ListView rows = questions.findViewById(R.id.question_list);
        // The 24 rows hold the five questions and their answers in one list; the wait ends only
        // when all of them have loaded.
        waitFor("the questions and their answers", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 24);
        click(questions.findViewById(R.id.rwArvBtnSubmit));
        // Submitting with nothing chosen names the first unanswered question.
        assertEquals("请回答第1题", latestToast());
        // Rows 1, 5, 9, 13 and 16 are each the first answer under one of the five questions;
        // tapping a row's tab chooses it, and 1,4,7,10,12 below are those answers' ids in question
        // order.
        for (int first : new int[]{1, 5, 9, 13, 16}) click(rows.getAdapter().getView(first, null, rows).findViewById(R.id.tab));
        click(questions.findViewById(R.id.rwArvBtnSubmit));
        waitFor("the answers", () -> !server.store.list("questionnaireAnswers").isEmpty());
        assertEquals("1,4,7,10,12", server.store.list("questionnaireAnswers").get(0).get("tyAnswerIds").getAsString());

        // Submitting the answers starts the next screen; its Intent is taken and launched as
        // AddMorePeopleActivity.
        AddMorePeopleActivity more = launch(AddMorePeopleActivity.class, waitForStart(questions));
        MorePeopleFragment people = null;
        // The fragment is looked up among all attached fragments, and the last MorePeopleFragment
        // found is used.
        for (androidx.fragment.app.Fragment f : more.getSupportFragmentManager().getFragments()) {
            if (f instanceof MorePeopleFragment) people = (MorePeopleFragment) f;
        }
        View page = people.getView();
        click(page.findViewById(R.id.tab_2));                      // five more users
        click(page.findViewById(R.id.btn_confirm));
        waitFor("the request", () -> !server.store.list("trialRequests").isEmpty());
        JsonObject request = server.store.list("trialRequests").get(0);
        // applyType 1 marks a request for more users, with applyNumber the count chosen; the days
        // request below uses applyType 2.
        assertEquals(1, request.get("applyType").getAsInt());
        assertEquals(5, request.get("applyNumber").getAsInt());
        waitFor("the notice", () -> dialogTexts().toString().contains("您的申请已经成功提交"));

        MoreTimeActivity days = launch(MoreTimeActivity.class);
        click(days.findViewById(R.id.tab_2));                      // seven more days
        click(days.findViewById(R.id.msgActionBarconfirm));
        // The days screen finishes once its request is sent, so the second trialRequests entry is
        // read only after that.
        waitFor("the days asked for", days::isFinishing);
        JsonObject longer = server.store.list("trialRequests").get(1);
        assertEquals("2|7", longer.get("applyType").getAsInt() + "|" + longer.get("applyNumber").getAsInt());
    }

    /** Questions whose ids are ordinary record ids, not 1 to 5, are answered all the same. */
    @Test
    public void questionsWithRecordIdsAreAnswered() {
        startAndLogin();
        // Each question's id is raised by 100 before its answers are read, so each answer's
        // tytopicid gets the new id; question 3 becomes 103 and its answers carry tytopicid 103.
        // Reading the id before addProperty would leave the answers on the old ids.
        for (JsonObject q : server.store.list("trialQuestions")) {
            q.addProperty("id", q.get("id").getAsInt() + 100);
            for (com.google.gson.JsonElement a : q.getAsJsonArray("answers")) {
                a.getAsJsonObject().addProperty("tytopicid", q.get("id").getAsInt());
            }
        }
        QuestionnaireActivity questions = launch(QuestionnaireActivity.class);
        ListView rows = questions.findViewById(R.id.question_list);
        waitFor("the questions and their answers", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 24);
        for (int first : new int[]{1, 5, 9, 13, 16}) click(rows.getAdapter().getView(first, null, rows).findViewById(R.id.tab));
        click(questions.findViewById(R.id.rwArvBtnSubmit));
        waitFor("the answers", () -> !server.store.list("questionnaireAnswers").isEmpty());
        // The answer ids are unchanged, so the submission must match the one made with questions 1
        // to 5.
        assertEquals("1,4,7,10,12", server.store.list("questionnaireAnswers").get(0).get("tyAnswerIds").getAsString());
    }

    @Test
    public void submitBeforeTheQuestionsArriveWaitsForThem() {
        startAndLogin();
        String path = "/apply/queryAllTopics.html";
        server.Route answer = server.router.routes().get(path);
        // The topics route is wrapped so the questions arrive half a second late, leaving time for
        // the early tap.
        server.router.routes().put(path, req -> {
            Thread.sleep(500);
            return answer.handle(req);
        });
        QuestionnaireActivity questions;
        try {
            questions = launch(QuestionnaireActivity.class);
            click(questions.findViewById(R.id.rwArvBtnSubmit));       // the questions are still on their way
            // A submit made before the questions exist must store no answers.
            assertTrue(server.store.list("questionnaireAnswers").isEmpty());
        } finally {
            // The original handler goes back even when a check fails; questions is assigned inside
            // try, and if launch throws, the exception leaves the method before questions is read.
            server.router.routes().put(path, answer);
        }
        ListView rows = questions.findViewById(R.id.question_list);
        waitFor("the questions and their answers", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 24);
        click(questions.findViewById(R.id.rwArvBtnSubmit));
        // Once the questions have loaded, an empty submit must show the first-question toast, so
        // the early tap left no answers behind.
        assertEquals("请回答第1题", latestToast());
    }
}
