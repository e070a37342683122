/*
 * Creates or edits a top-level category and saves it through the server API. initView reads the
 * launch extras: type 0 means add, and any other type also reads the existing name and id. The
 * rank choice lives in isrank as "0" for the yes row or "1" for the no row, and setRadioButton
 * repaints both rows to match. Tapping the action-bar text checks the name and calls addBigClass,
 * which posts a JkType. Only a status-0 reply returns success=true to the caller.
 */
package com.mivara.app.a.score.jkstandard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.JkType;
import com.mivara.app.a.yiqi.entity.JkTypeResultVo;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddAwardBigClassActivity extends BaseActivity implements View.OnClickListener {

    private Context context;
    private TableRow tab_yes;
    private TableRow tab_no;
    private TextView tv_yes;
    private TextView tv_no;
    private ImageView img_yes;
    private ImageView img_no;
    private EditText et_jkname;
    private Intent intent;
    private String jkname;
    private String title;
    /**
     * Copied unchanged from the launch extras into the JkType that addBigClass sends.
     */
    private String jkparentid;
    /**
     * 分类ID
     */
    private String jktypeid;
    /**
     * 是否排名
     */
    private String isrank;
    private JkType jkType;
    private HintDialog hintDialog;
    private TextView tv_add_update;
    /**
     * 0 means add and any other value means edit. It is read in initView, configActionBar and
     * addBigClass.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_award_big_class);
        initView();
    }

    private void initView() {
        context = this;
        intent = getIntent();
        // Both branches read isrank, title and jkparentid. Only the non-zero branch also reads the
        // current name and type id for editing.
        if(intent!=null) {
            type = intent.getIntExtra("type", 0);
            if(type==0){
                isrank = intent.getStringExtra("isrank");
                title = intent.getStringExtra("title");
                jkparentid = intent.getStringExtra("jkparentid");
            }else{
                isrank = intent.getStringExtra("isrank");
                title = intent.getStringExtra("title");
                jkparentid = intent.getStringExtra("jkparentid");
                jkname=intent.getStringExtra("jkname");
                jktypeid=intent.getStringExtra("jktypeid");
            }
        }
        hintDialog=new HintDialog(this);
        hintDialog.setText("保存中...");
        tab_yes = (TableRow) findViewById(R.id.tab_yes);
        tab_no = (TableRow) findViewById(R.id.tab_no);
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);
        tv_add_update = (TextView) findViewById(R.id.tv_add_update);
        img_yes = (ImageView) findViewById(R.id.img_yes);
        img_no = (ImageView) findViewById(R.id.img_no);
        et_jkname = (EditText) findViewById(R.id.et_jkname);
        tab_yes.setOnClickListener(this);
        tab_no.setOnClickListener(this);
        // A missing isrank defaults to "0" with the yes row selected. Any value other than "0",
        // including "1", selects the no row.
        if(isrank!=null){
            if(isrank.equals("0")){
                setRadioButton(tv_yes,tv_no,img_yes,img_no,true);
            }else{
                setRadioButton(tv_yes,tv_no,img_yes,img_no,false);
            }
        }else{
            isrank="0";
            setRadioButton(tv_yes,tv_no,img_yes,img_no,true);
        }
        configActionBar();
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        // msgActionBarText is made visible and acts as the save control; its click is handled by
        // onClick.
        actionbar.getCustomView().findViewById(R.id.msgActionBarText).setVisibility(View.VISIBLE);
        labTitle.setText(title);
        if(type==0){
            tv_add_update.setText("请输入大类名称：");
        }else{
            tv_add_update.setText("请输入大类名称：");
            et_jkname.setText(jkname);
            Editable etext = et_jkname.getText();
            int position = etext.length();
            Selection.setSelection(etext,position);
        }
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarText).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.tab_yes:
                isrank="0";
                setRadioButton(tv_yes,tv_no,img_yes,img_no,true);
                break;
            case R.id.tab_no:
                isrank="1";
                setRadioButton(tv_yes,tv_no,img_yes,img_no,false);
                break;
            case R.id.msgActionBarText:
                jkname = et_jkname.getText().toString();
                // An empty field shows a toast and sends nothing. Whitespace-only text passes this
                // check.
                if(jkname==null||jkname.equals("")){
                    Toast.makeText(context,"请输入奖扣大类名称",0).show();
                }else {
                    addBigClass();
                }
                break;
        }
    }
    /**
     * 添加和修改大类名称
     */
    private void addBigClass() {
        // The saving dialog stays up until one of the callbacks dismisses it.
        hintDialog.show();
        YqApiClient apiClient = new YqApiClient();
        jkType = new JkType();
        jkType.setIsrank(isrank);
        jkType.setJkname(jkname);
        jkType.setJkparentid(jkparentid);
        // jktypeid is attached only when type is exactly 1. Type 0, or any other value, sends the
        // JkType without an id.
        if(type==1){
            jkType.setJktypeid(jktypeid);
        }
        apiClient.getAddorUpdataBigClass(jkType, new Callback<ReturnVo<JkTypeResultVo>>() {
            @Override
            public void success(ReturnVo<JkTypeResultVo> vo, Response response) {
                hintDialog.dismiss();
                // Status 999 shows the login-again dialog with the server message. Status 1999
                // clears the stored token table, resets the app token to an empty SysToken and
                // passes the message to setNotWork.
                if (vo.getStatusCode()==999) {
                    YqBizHelper.loginAgainDialog(AddAwardBigClassActivity.this, vo.getMessage());
                } else if(vo.getStatusCode()==1999){
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(vo.getMessage(),AddAwardBigClassActivity.this);
                }else if(vo!=null&&vo.getStatusCode()==20){
                    Toast.makeText(AddAwardBigClassActivity.this, vo.getMessage(), Toast.LENGTH_SHORT).show();
                } else if(vo!=null&&vo.getStatusCode()==0){
                    Toast.makeText(AddAwardBigClassActivity.this,"保存成功",0).show();
                    Intent intent = new Intent();
                    intent.putExtra("success",true);
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    hintDialog.dismiss();
                    Toast.makeText(AddAwardBigClassActivity.this, "列表获取出错", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                Toast.makeText(AddAwardBigClassActivity.this, "连接服务器出错", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * With b true, the yes row gets check_on and the theme color while the no row gets check_off
     * and black; false does the reverse. It only repaints, so callers update isrank themselves.
     */
    private void setRadioButton(TextView tv_yes,TextView tv_no,ImageView img_y,ImageView img_n,boolean b){
        if(b){
            img_y.setBackground(getResources().getDrawable(R.drawable.check_on));
            img_n.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            tv_yes.setTextColor(getResources().getColor(R.color.themcolor));
            tv_no.setTextColor(getResources().getColor(R.color.black));
        }else{
            img_y.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
            img_n.setBackground(getResources().getDrawable(R.drawable.check_on));
            tv_yes.setTextColor(getResources().getColor(R.color.black));
            tv_no.setTextColor(getResources().getColor(R.color.themcolor));
        }
    }

}
