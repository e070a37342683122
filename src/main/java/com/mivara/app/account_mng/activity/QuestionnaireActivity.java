/*
 * Loads a questionnaire from the server, shows it as one flat list, and submits the chosen
 * answers. The list holds a type "0" row for each topic, followed by type "1" rows for that
 * topic's answers, and is shown through QuestionListAdapter. On submit, the selection state is
 * read back from the adapter. The code checks that each topic has at least one chosen answer,
 * using the commits flags, which are indexed by topic order. It then sends the chosen answer ids,
 * joined by commas, with the employee's enterprise id, and on success opens AddMorePeopleActivity.
 */
package com.mivara.app.account_mng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.account_mng.adapter.QuestionListAdapter;
import com.mivara.app.account_mng.entity.MorePeopleDay;
import com.mivara.app.account_mng.entity.MyQuestion;
import com.mivara.app.account_mng.entity.QuestionRoot;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.view.MyListView;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class QuestionnaireActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Flattened topic and answer rows; replaced on each load and re-read from the adapter on
     * submit, so it reflects the user's selections.
     */
    private List<MyQuestion> list = new ArrayList<MyQuestion>();
    private Button rwArvBtnSubmit;
    private MyListView question_list;
    private HintDialog hintDialog;
    private QuestionListAdapter questionListAdapter;
    private Context context;
    private String tyAnswerIds;
    private int type;
    /**
     * One flag per topic, in server order, recording whether that topic has a chosen answer;
     * created only when a load succeeds.
     */
    private ArrayList<Boolean> commits;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire);
        isFullScreen(findViewById(R.id.rl_title));
        // initView must run before getQuestionnaire because the request shows and dismisses
        // hintDialog, which initView creates.
        initView();
        getQuestionnaire();
        configActionBar();
    }
    private void configActionBar() {
        TextView tv = (TextView) findViewById(R.id.msgActionBarLabTitle);
        tv.setText(R.string.title_5gjywt);
        // The confirm button is hidden but still gets the listener; onClick has no case for it, so
        // its clicks fall to default.
        findViewById(R.id.msgActionBarconfirm).setVisibility(
                View.GONE);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarconfirm).setOnClickListener(this);
    }
    private void initView(){
    	type=getIntent().getIntExtra("type",3);
        hintDialog=new HintDialog(this);
        context=this;
        rwArvBtnSubmit=(Button)findViewById(R.id.rwArvBtnSubmit);
        rwArvBtnSubmit.setOnClickListener(this);
        question_list=(MyListView)findViewById(R.id.question_list);
        question_list.setDividerHeight(0);
    }
    /**
     * 获取问卷信息
     */
    private  void getQuestionnaire(){
        YqApiClient restClient=new YqApiClient();
        hintDialog.show();
        // The dialog is dismissed before any status check, so it closes on every reply and also on
        // failure.
        restClient.getQuestionnaire(new Callback<ReturnVo<List<QuestionRoot>>>() {
            @Override
            public void success(ReturnVo<List<QuestionRoot>> returnVo, Response response) {
                hintDialog.dismiss();
                // Status 999 opens the login-again dialog, and 1999 clears the stored token and
                // shows the message via setNotWork; only status 0 builds the list, and any other
                // status toasts the server message.
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(QuestionnaireActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode()==1999){
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(),QuestionnaireActivity.this);
                }else if (returnVo != null && returnVo.getStatusCode() == 0) {
                    // Fresh list and flags, so a repeated load never appends to old rows.
                    list = new ArrayList<MyQuestion>();
                    commits=new ArrayList<Boolean>();
                 for (int i=0;i<returnVo.getData().size();i++){
                     commits.add(false);
                     MyQuestion mq=new MyQuestion();
                     mq.setType("0");
                     mq.setTytype(returnVo.getData().get(i).getTytype());
                     // A topic row stores the topic's own id in tytopicid, while answer rows below
                     // store the topic id carried by each answer; submit matches the two.
                     mq.setTytopicid(returnVo.getData().get(i).getId());
                     mq.setContent(returnVo.getData().get(i).getTytipic());
                     list.add(mq);
                     for (int j=0;j<returnVo.getData().get(i).getAnswers().size();j++){
                         MyQuestion mq1=new MyQuestion();
                         mq1.setType("1");
                         mq1.setTytype(returnVo.getData().get(i).getTytype());
                         mq1.setTytopicid(returnVo.getData().get(i).getAnswers().get(j).getTytopicid());
                         mq1.setContent(returnVo.getData().get(i).getAnswers().get(j).getTyanswer());
                         // Every answer starts unchosen; the adapter changes this flag as the user
                         // selects.
                         mq1.setTyChooses(false);
                         mq1.setAnswerid(returnVo.getData().get(i).getAnswers().get(j).getId());
                         list.add(mq1);
                     }
                 }
                    // The adapter is created only here, so a non-null adapter in onClick also
                    // means commits exists.
                    questionListAdapter=new QuestionListAdapter(context,list);
                    question_list.setAdapter(questionListAdapter);
                } else {
                    Toast.makeText(getApplicationContext(),
                            returnVo.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                getNetError(retrofitError.toString());
                hintDialog.dismiss();
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msgActionBarBoxBack:
                this.finish();
                break;
            case R.id.rwArvBtnSubmit:
            	// Reset on every press so ids from an earlier attempt are not sent twice.
            	tyAnswerIds="";
                int tycount=0;//第几题
                int topic=-1;//题目在commits中的下标
                // Nothing is loaded yet, so there is nothing to check or send.
                if (questionListAdapter == null) {
                    break;
                }
                list=questionListAdapter.getList();
                // Sets every flag back to false in place, keeping the size equal to the topic
                // count.
                for (int i=0;i<commits.size();i++){
                    commits.remove(i);
                    commits.add(i,false);
                }
                for (int i=0;i<list.size();i++){
                    // A topic row makes its id the current one and advances the topic index, so
                    // later answer rows are credited to it. Example: topic 7 with chosen answers
                    // 12 and 15 gives "12,15," and sets that topic's flag.
                    if(list.get(i).getType().equals("0")){//题目
                        tycount = list.get(i).getTytopicid();
                        topic++;
                    }else if(tycount==list.get(i).getTytopicid()//添加题目下标一样
                            &&list.get(i).isTyChooses()){//答案只要有被选中的就赋值上
                        tyAnswerIds+=list.get(i).getAnswerid()+",";
                       // The flag index is the topic's place in server order, whatever its id;
                       // the third topic sets commits[2].
                       commits.remove(topic);
                       commits.add(topic,true);
                    }
                }
                // Finds the first topic without an answer; notComCount is 1-based for the message.
                // Example: flags [true,false,false] give notComCount 2, so the toast asks for
                // question 2 even though question 3 is also open.
                boolean  isSubmit=true;//是否都回答完题目
                int notComCount=0;//未回答第几题
                for (int i=0;i<commits.size();i++){
                    if(isSubmit&&!commits.get(i)){
                        notComCount=i+1;
                        isSubmit=false;
                    }
                }
                if(!isSubmit){
                    Toast.makeText(context,"请回答第"+notComCount+"题",Toast.LENGTH_SHORT).show();
                }else{
                    // Each true flag means at least one id and a comma were appended, so the
                    // trailing comma is cut off: "12,15," becomes "12,15".
                    commit(tyAnswerIds.substring(0,tyAnswerIds.length()-1));
                }
                break;
            default:
                break;
        }
    }
    /**
     *提交问题答案
     */
    private  void commit(String AnswerIds){
        YqApiClient restClient=new YqApiClient();
        MorePeopleDay mpd=new MorePeopleDay();
        mpd.setTyAnswerIds(AnswerIds);//1,2,3
        // The organisation id comes from the enterprise id of the stored employee record.
        mpd.setOrgId(DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());
        restClient.getAnswer(mpd, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                // The status handling mirrors the load: 999 asks the user to log in again, 1999
                // drops the token, and 0 means accepted.
                if (returnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(QuestionnaireActivity.this, returnVo.getMessage());
                } else if (returnVo.getStatusCode()==1999){
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(returnVo.getMessage(),QuestionnaireActivity.this);
                }else if (returnVo != null && returnVo.getStatusCode() == 0) {
                    Toast.makeText(getApplicationContext(),
                           "提交成功",
                            Toast.LENGTH_SHORT).show();
                    	Intent intent = new Intent(QuestionnaireActivity.this, AddMorePeopleActivity.class);
                    	// The next screen is started, and this one finishes so Back does not
                    	// return to a questionnaire that was already submitted.
                    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                       	finish();
                } else {
                    Toast.makeText(getApplicationContext(),
                            returnVo.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                getNetError(retrofitError.toString());
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back press finishes the screen; repeated key events and other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finish();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
