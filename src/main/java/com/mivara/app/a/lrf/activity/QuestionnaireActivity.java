/*
 * Loads questions and their possible answers from the server and flattens them into one row list
 * for a list view. On submit it checks that every question has a chosen answer before sending the
 * chosen answer ids. getQuestionnaire turns each question into a type "0" row followed by its
 * answers as type "1" rows, and sets up commits with one false flag per question. The adapter
 * built from those rows is what onClick later reads back; commit posts the comma-joined ids and
 * moves on to AddMorePeopleActivity. Leaving by the action bar back view or by the back key first
 * calls toStarService on MainActivity's static instance.
 */
package com.mivara.app.a.lrf.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.lrf.adapter.QuestionListAdapter;
import com.mivara.app.a.lrf.entity.Answers;
import com.mivara.app.a.lrf.entity.MorePeopleDay;
import com.mivara.app.a.lrf.entity.MyQuestion;
import com.mivara.app.a.lrf.entity.QuestionRoot;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.ui.MainActivity;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.view.MyListView;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class QuestionnaireActivity extends
        BaseActivity implements View.OnClickListener {
    private Button rwArvBtnSubmit;
    private Context context;
    private List<MyQuestion> list = new ArrayList<>();
    private HintDialog hintDialog;
    private QuestionListAdapter questionListAdapter;
    private MyListView question_list;
    private int type;
    /**
     * One flag per question, indexed by the question's position in server order; during submit it
     * turns true once a chosen answer for that question is found.
     */
    private ArrayList<Boolean> commits;
    /**
     * Comma-joined chosen answer ids, rebuilt from empty on every submit, with a comma after each
     * id, e.g. "12,15,".
     */
    private String tyAnswerIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire);

        // initView must run before getQuestionnaire, because getQuestionnaire shows the hint
        // dialog that initView creates.
        initView();
        getQuestionnaire();
        configActionBar();
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);

        TextView textView = (TextView) actionbar.getCustomView()
                .findViewById(R.id.msgActionBarLabTitle);
        textView.setText("5个建议问题");
        // The confirm view is hidden here but still gets the click listener below; onClick has no
        // case for its id, so a click on it would reach the default branch.
        actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm).setVisibility(View.GONE);

        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack)
                .setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarconfirm)
                .setOnClickListener(this);
    }

    private void initView() {
        // Falls back to 3 when the intent carries no "type" extra.
        type = getIntent().getIntExtra("type", 3);
        hintDialog = new HintDialog(this);
        hintDialog.setText("加载题目...");
        context = this;
        rwArvBtnSubmit = (Button) findViewById(R.id.rwArvBtnSubmit);
        rwArvBtnSubmit.setOnClickListener(this);
        question_list = (MyListView) findViewById(R.id.question_list);
        question_list.setDividerHeight(0);


    }

    /**
     * Fetches the questions asynchronously while the hint dialog shows; both callbacks dismiss the
     * dialog before doing anything else.
     */
    private void getQuestionnaire() {
        YqApiClient apiClient = new YqApiClient();
        hintDialog.show();

        apiClient.getQuestionnaire(new Callback<ReturnVo<List<QuestionRoot>>>() {
            @Override
            public void success(ReturnVo<List<QuestionRoot>> returnVo, Response response) {
                hintDialog.dismiss();
                // Status 999 asks the user to log in again. 1999 clears the stored token and
                // resets the in-memory one to an empty SysToken before showing the message. 0
                // builds the rows, and any other code shows the server's message.
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog((Activity) QuestionnaireActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), QuestionnaireActivity.this);

                } else if (returnVo != null && returnVo.getStatusCode() == 0) {
                    // Both lists are replaced rather than appended to, so each successful load
                    // starts fresh and commits ends with exactly one flag per question.
                    list = new ArrayList<MyQuestion>();
                    commits = new ArrayList<Boolean>();
                    for (int i = 0; i < returnVo.getData().size(); i++) {
                        commits.add(false);
                        MyQuestion question = new MyQuestion();
                        question.setType("0");
                        question.setTytype(returnVo.getData().get(i).getTytype());
                        question.setTytopicid(returnVo.getData().get(i).getId());
                        question.setContent(returnVo.getData().get(i).getTytipic());

                        list.add(question);
                        // Answer rows keep the answer's own tytopicid, which submit compares with
                        // the id of the question row before them. Example: questions with 2 and 3
                        // answers give seven rows Q,A,A,Q,A,A,A and two flags.
                        for (int j = 0; j < returnVo.getData().get(i).getAnswers().size(); j++) {
                            MyQuestion question1 = new MyQuestion();
                            question1.setType("1");
                            question1.setTytype(returnVo.getData().get(i).getTytype());
                            question1.setTytopicid(((Answers) returnVo.getData().get(i).getAnswers().get(j)).getTytopicid());
                            question1.setContent(((Answers) returnVo.getData().get(i).getAnswers().get(j)).getTyanswer());
                            question1.setTyChooses(false);
                            question1.setAnswerid(((Answers) returnVo.getData().get(i).getAnswers().get(j)).getId());
                            list.add(question1);

                        }

                    }


                    // The adapter exists only after a successful load, and submit treats a null
                    // adapter as nothing to send.
                    questionListAdapter = new QuestionListAdapter(context, list);
                    question_list.setAdapter(questionListAdapter);

                } else {
                    Toast.makeText(getApplicationContext(), returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void failure(RetrofitError error) {
                // On failure no adapter is made, so the submit button does nothing.
                Toast.makeText(getApplicationContext(), "连接服务器出错", Toast.LENGTH_SHORT).show();
                hintDialog.dismiss();
            }
        });


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                MainActivity.mainActivity.toStarService();
                finish();
                break;
            case R.id.rwArvBtnSubmit:
                tyAnswerIds = "";
                if (questionListAdapter == null) {
                    break;
                }
                // Rows are read back from the adapter, so the check uses whatever chosen flags the
                // adapter's list now holds.
                list = questionListAdapter.getList();

                // Resets every flag to false in place; removing and re-adding at the same index
                // keeps one flag per question.
                for (int i = 0; i < commits.size(); i++) {
                    commits.remove(i);
                    commits.add(i, false);
                }
                int typeId = 0;
                // topic starts at -1, so the first question row moves it to 0, which matches the
                // first flag's index.
                int topic = -1;
                boolean cancommit = true;
                // 题目行之后的答案行属于该题，记录所选答案并标记该题已回答
                for (int i = 0; i < list.size(); i++) {

                    if (list.get(i).getType().equals("0")) {

                        typeId = list.get(i).getTytopicid();
                        topic++;
                    } else {

                        if (typeId == list.get(i).getTytopicid()&&list.get(i).isTyChooses()) {

                            tyAnswerIds = tyAnswerIds + list.get(i).getAnswerid() + ",";
                            // The flag index is the question's place in server order, whatever
                            // its id, so the third question marks commits[2]. Every chosen answer
                            // is appended, so a question with several chosen answers adds several
                            // ids.
                            commits.remove(topic);
                            commits.add(topic, true);
                        }
                    }


                }
                // Finds the first question still marked false and reuses typeId as its 1-based
                // number; once cancommit is false, later misses are ignored. Example: flags
                // true,false,false give typeId 2, and the toast asks for question 2.
                for (int i = 0; i < commits.size(); i++) {
                    if (cancommit) {
                        if (!commits.get(i)) {
                            cancommit = false;
                            typeId = i + 1;
                        }
                    }

                }
                if (!cancommit) {
                    Toast.makeText(context, "请回答第" + typeId + "题", Toast.LENGTH_SHORT).show();
                } else {
                    // The last character is the trailing comma, so "12,15," is sent as "12,15".
                    commit(tyAnswerIds.substring(0, tyAnswerIds.length() - 1));

                }

                break;

            default:
                break;
        }

    }

    /**
     * Sends the joined ids together with the enterprise id from the employee record in DbManager.
     * No hint dialog is shown here, and status codes are handled as in getQuestionnaire.
     */
    private void commit(String AnswerIds) {
        YqApiClient apiClient = new YqApiClient();
        MorePeopleDay morePeopleDay = new MorePeopleDay();
        morePeopleDay.setTyAnswerIds(AnswerIds);
        morePeopleDay.setOrgId(DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());
        apiClient.getAnswer(morePeopleDay, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog((Activity) QuestionnaireActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(), QuestionnaireActivity.this);

                } else if (returnVo != null && returnVo.getStatusCode() == 0) {
                    Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(QuestionnaireActivity.this, AddMorePeopleActivity.class);
                    // The next screen starts with the new-task flag, and this activity finishes,
                    // so the questionnaire is not left behind it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();

                } else {
                    Toast.makeText(getApplicationContext(), returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(getApplicationContext(), "连接服务器出错", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled here. It acts like the action bar back view and
        // returns true, so the default back handling does not also run; repeats and other keys go
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            MainActivity.mainActivity.toStarService();
            finish();
            return true;
        } else {
            return super
                    .onKeyDown(keyCode, event);
        }
    }

}
