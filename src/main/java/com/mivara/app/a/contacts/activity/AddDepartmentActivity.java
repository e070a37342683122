/*
 * Shows a department tree one layer at a time: four layer fragments are stacked in one container,
 * and a row of four breadcrumb tabs sits above them. On start the activity fetches the whole tree
 * from the server and gives it to the first layer. setFragment moves the shared flag to a deeper
 * layer, fills that layer with a child list and stores the parent id for it. Tapping a tab moves
 * flag back to that layer without reloading. The action-bar plus button opens
 * AddOrRenameDepartmentActivity for the current layer, and onActivityResult turns the returned
 * extras into a Childrendepartments and adds or updates it in the layer named by the result's
 * flag.
 */
package com.mivara.app.a.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.entity.Childrendepartments;
import com.mivara.app.a.contacts.fragment.Department1Fragment;
import com.mivara.app.a.contacts.fragment.Department2Fragment;
import com.mivara.app.a.contacts.fragment.Department3Fragment;
import com.mivara.app.a.contacts.fragment.Department4Fragment;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddDepartmentActivity extends BaseActivity implements View.OnClickListener {
    private ImageView img_department1;
    private ImageView img_department2;
    private ImageView img_department3;
    private ImageView img_department4;
    private TableRow tab_department1;
    private TableRow tab_department2;
    private TableRow tab_department3;
    private TableRow tab_department4;
    private TextView tv_department1;
    private TextView tv_department2;
    private TextView tv_department3;
    private TextView tv_department4;

    /**
     * Each call to changeFragment reassigns both fields, because a FragmentTransaction can be
     * committed only once, so every switch needs a fresh one.
     */
    private FragmentManager fm;
    private FragmentTransaction ft;
    private Department1Fragment department1Fragment;
    private Department2Fragment department2Fragment;
    private Department3Fragment department3Fragment;
    private Department4Fragment department4Fragment;

    private Context context;
    private List<Childrendepartments> childrendepartments;
    /**
     * Holds the layer on screen, 1 to 4. It can also be 5 after setFragment was asked to go below
     * layer 4. The plus button reads it to pick which layer and stored id to send.
     */
    private int flag = 1;//标志去哪个fragment
    private Intent intent;

    /**
     * The parent id sent with the plus button for each layer. id1 is set to "1" whenever layer 1
     * is used. id2 to id4 come from setFragment, so each stays null until that layer has been
     * reached.
     */
    private String id1;//更新二三四层时候所需要的id
    private String id2;
    private String id3;
    private String id4;

    private HintDialog hintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_department);
        context = this;
        // initView must run before getData, because getData shows hintDialog and its callback
        // writes into department1Fragment, and initView creates both.
        configActionBar();
        initView();
        getData();
    }
    private void getData() {
        // The dialog is shown before the request. Every branch of both callbacks dismisses it, so
        // it never stays up after a reply or an error.
        hintDialog.show();
        YqApiClient apiClient=new YqApiClient();
        apiClient.getDepartment(new retrofit.Callback<ReturnVo<List<Childrendepartments>>>() {
            @Override
            public void success(ReturnVo<List<Childrendepartments>> listReturnVo, Response response) {
                // Status 999 shows the login-again dialog with the server message and loads no
                // data.
                if(listReturnVo!=null&&listReturnVo.getStatusCode()==999){
                    YqBizHelper.loginAgainDialog(AddDepartmentActivity.this,listReturnVo.getMessage());
                    hintDialog.dismiss();
                }else if (listReturnVo!=null&&listReturnVo.getStatusCode()==1999){
                    // For status 1999 the stored token is cleared and the in-memory token is
                    // replaced with an empty SysToken before setNotWork shows the message.
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    hintDialog.dismiss();
                    setNotWork(listReturnVo.getMessage(),AddDepartmentActivity.this);
                }else if (listReturnVo!=null&&listReturnVo.getStatusCode()==0){
                    hintDialog.dismiss();
                    // Only layer 1 is filled from this response. Deeper layers get their lists
                    // later through setFragment.
                    childrendepartments=listReturnVo.getData();
                    department1Fragment.setData(childrendepartments);
                }else{
                    Toast.makeText(context,"连接服务器失败",Toast.LENGTH_SHORT).show();
                    hintDialog.dismiss();
                }
            }
            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                Toast.makeText(context,"连接服务器失败",Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void initView(){
        // The dialog is created here, before getData calls show on it.
        hintDialog = new HintDialog(this);
        hintDialog.setText("获取部门数据...");
        //fragment
        fm=getSupportFragmentManager();
        // This first transaction only adds the four fragments. The changeFragment call at the end
        // of this method commits a second transaction after it, and that one hides all but layer
        // 1.
        ft=fm.beginTransaction();
        department1Fragment=new Department1Fragment(this);
        department2Fragment=new Department2Fragment(this);
        department3Fragment=new Department3Fragment(this);
        department4Fragment=new Department4Fragment(this);
        // All four layers go into the same container once and are later switched only by
        // hide/show, so each keeps its list while another layer is on screen. The first is a
        // replace, so the four a recreated screen gets back are dropped rather than kept below.
        ft.replace(R.id.content_department,department1Fragment,"1");
        ft.add(R.id.content_department,department2Fragment,"2");
        ft.add(R.id.content_department,department3Fragment,"3");
        ft.add(R.id.content_department,department4Fragment,"4");
        ft.commit();

        // The views are looked up before changeAppBar runs below, which would otherwise touch null
        // fields.
        img_department1 = (ImageView) findViewById(R.id.img_department1);
        img_department2 = (ImageView) findViewById(R.id.img_department2);
        img_department3 = (ImageView) findViewById(R.id.img_department3);
        img_department4 = (ImageView) findViewById(R.id.img_department4);
        tab_department1 = (TableRow) findViewById(R.id.tab_department1);
        tab_department2 = (TableRow) findViewById(R.id.tab_department2);
        tab_department3 = (TableRow) findViewById(R.id.tab_department3);
        tab_department4 = (TableRow) findViewById(R.id.tab_department4);
        tv_department1 = (TextView) findViewById(R.id.tv_department1);
        tv_department2 = (TextView) findViewById(R.id.tv_department2);
        tv_department3 = (TextView) findViewById(R.id.tv_department3);
        tv_department4 = (TextView) findViewById(R.id.tv_department4);
        tab_department1.setOnClickListener(this);
        tab_department2.setOnClickListener(this);
        tab_department3.setOnClickListener(this);
        tab_department4.setOnClickListener(this);
        // Starts on layer 1: only its tab label is shown, in blue, with no arrow images.
        changeAppBar(flag, "");
        changeFragment(flag);
    }
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
        // The plus box is made visible here, and both it and the back box route to onClick.
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.VISIBLE);
        labTitle.setText("部门管理");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.msgActionBarBoxPlus:
                // Each branch starts the same screen with request code 1, the current layer number
                // as "flag" and that layer's stored parent id. For layer 1 the id is forced to "1"
                // first.
                if (flag==1){
                    id1="1";
                    intent = new Intent(context, AddOrRenameDepartmentActivity.class);
                    intent.putExtra("title", "添加部门");
                    intent.putExtra("flag", 1);
                    intent.putExtra("id", id1);
                    startActivityForResult(intent, 1);
                }else if(flag==2){
                    intent = new Intent(context, AddOrRenameDepartmentActivity.class);
                    intent.putExtra("title", "添加部门");
                    intent.putExtra("flag", 2);
                    intent.putExtra("id", id2);
                    startActivityForResult(intent, 1);
                }else if (flag==3){
                    intent = new Intent(context, AddOrRenameDepartmentActivity.class);
                    intent.putExtra("title", "添加部门");
                    intent.putExtra("flag", 3);
                    intent.putExtra("id", id3);
                    startActivityForResult(intent, 1);
                }else if (flag==4){
                    intent = new Intent(context, AddOrRenameDepartmentActivity.class);
                    intent.putExtra("title", "添加部门");
                    intent.putExtra("flag", 4);
                    intent.putExtra("id", id4);
                    startActivityForResult(intent, 1);
                }else if (flag==5){
                    intent = new Intent(context, AddOrRenameDepartmentActivity.class);
                    intent.putExtra("title", "添加部门");
                    intent.putExtra("flag", 4);
                    intent.putExtra("id", id4);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            // A tab tap passes an empty title, so changeAppBar keeps whatever label that tab had.
            // The target fragment is only shown again and keeps the list it already holds. Deeper
            // fragments keep their lists while hidden.
            case R.id.tab_department1:
                flag = 1;
                changeAppBar(flag, "");
                changeFragment(flag);
                break;
            case R.id.tab_department2:
                flag = 2;
                changeAppBar(flag, "");
                changeFragment(flag);
                break;
            case R.id.tab_department3:
                flag = 3;
                changeAppBar(flag, "");
                changeFragment(flag);
                break;
            case R.id.tab_department4:
                flag = 4;
                changeAppBar(flag, "");
                changeFragment(flag);
                break;
            default:
                break;
        }
    }
    /**
     * Hides all four layers and shows one in a single transaction, so exactly one layer is visible
     * afterwards. For example, flag 3 hides 1 to 4 and then shows department3Fragment.
     */
    private void changeFragment(int flag){

        fm=getSupportFragmentManager();
        ft=fm.beginTransaction();
        switch (flag){
            case 1:
                ft.hide(department1Fragment)
                        .hide(department2Fragment)
                        .hide(department3Fragment)
                        .hide(department4Fragment);
                ft.show(department1Fragment);
                break;
            case 2:
                ft.hide(department1Fragment)
                        .hide(department2Fragment)
                        .hide(department3Fragment)
                        .hide(department4Fragment);
                ft.show(department2Fragment);
                break;
            case 3:
                ft.hide(department1Fragment)
                        .hide(department2Fragment)
                        .hide(department3Fragment)
                        .hide(department4Fragment);
                ft.show(department3Fragment);
                break;
            case 4:
                ft.hide(department1Fragment)
                        .hide(department2Fragment)
                        .hide(department3Fragment)
                        .hide(department4Fragment);
                ft.show(department4Fragment);
                break;
            // Any other value, such as 5, commits an empty transaction and leaves the current
            // layer on screen.
            default:
                break;
        }
        ft.commit();
    }
    /**
     * Draws the breadcrumb for a layer. It greys all four labels, shows labels 1 to flag with the
     * current one in blue, and shows the arrow images before every label except the first. For
     * example, flag 3 shows tv1 to tv3 and img1 and img2, and colours tv3 blue.
     */
    private void changeAppBar(int flag, String title_bar) {
        tv_department1.setTextColor(getResources().getColor(R.color.c666666));
        tv_department2.setTextColor(getResources().getColor(R.color.c666666));
        tv_department3.setTextColor(getResources().getColor(R.color.c666666));
        tv_department4.setTextColor(getResources().getColor(R.color.c666666));
        switch (flag) {
            case 1:
                img_department1.setVisibility(View.GONE);
                img_department2.setVisibility(View.GONE);
                img_department3.setVisibility(View.GONE);
                img_department4.setVisibility(View.GONE);
                tv_department1.setVisibility(View.VISIBLE);
                tv_department2.setVisibility(View.GONE);
                tv_department3.setVisibility(View.GONE);
                tv_department4.setVisibility(View.GONE);
                tv_department1.setTextColor(getResources().getColor(R.color.more_blue));
                // Layer 1 always gets the same fixed label and ignores title_bar.
                tv_department1.setText("全部部门");
                break;

            case 2:
                img_department1.setVisibility(View.VISIBLE);
                img_department2.setVisibility(View.GONE);
                img_department3.setVisibility(View.GONE);
                img_department4.setVisibility(View.GONE);
                tv_department1.setVisibility(View.VISIBLE);
                tv_department2.setVisibility(View.VISIBLE);
                tv_department3.setVisibility(View.GONE);
                tv_department4.setVisibility(View.GONE);
                tv_department2.setTextColor(getResources().getColor(R.color.more_blue));
                // An empty title keeps the label set when this layer was last opened, which is how
                // tab taps keep their department names.
                if (!title_bar.equals("")) {
                    tv_department2.setText(title_bar);
                }
                break;

            case 3:
                img_department1.setVisibility(View.VISIBLE);
                img_department2.setVisibility(View.VISIBLE);
                img_department3.setVisibility(View.GONE);
                img_department4.setVisibility(View.GONE);
                tv_department1.setVisibility(View.VISIBLE);
                tv_department2.setVisibility(View.VISIBLE);
                tv_department3.setVisibility(View.VISIBLE);
                tv_department4.setVisibility(View.GONE);
                tv_department3.setTextColor(getResources().getColor(R.color.more_blue));
                if (!title_bar.equals("")) {
                    tv_department3.setText(title_bar);
                }
                break;

            case 4:
                img_department1.setVisibility(View.VISIBLE);
                img_department2.setVisibility(View.VISIBLE);
                img_department3.setVisibility(View.VISIBLE);
                img_department4.setVisibility(View.GONE);
                tv_department1.setVisibility(View.VISIBLE);
                tv_department2.setVisibility(View.VISIBLE);
                tv_department3.setVisibility(View.VISIBLE);
                tv_department4.setVisibility(View.VISIBLE);
                tv_department4.setTextColor(getResources().getColor(R.color.more_blue));
                if (!title_bar.equals("")) {
                    tv_department4.setText(title_bar);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Moves the view to layer position, shows titleBar in that layer's tab and gives that layer
     * the list and parent id. flag and the childrendepartments field are overwritten before the
     * range check, so a call with 5 still leaves flag at 5.
     */
    public void setFragment(String titleBar, int position, String id, List<Childrendepartments> childrendepartments){
        flag=position;
        this.childrendepartments=childrendepartments;
        // Position 5 changes neither the breadcrumb nor the visible fragment. It only shows a
        // toast that titleBar is already the lowest layer, so layer 4 stays on screen.
        if (flag==5){
            Toast.makeText(this,titleBar+"已是最底层部门",Toast.LENGTH_SHORT).show();
        }else{
        changeAppBar(flag, titleBar);
        changeFragment(flag);


            if (flag==1){
                // Layer 1 ignores the id argument and always stores "1".
                id1="1";
                department1Fragment.setData(childrendepartments);
            }else if (flag==2){
                id2=id;
                department2Fragment.setData(childrendepartments);
            }else if (flag==3){
                id3=id;
                department3Fragment.setData(childrendepartments);
            }else if (flag==4){
                id4=id;
                department4Fragment.setData(childrendepartments);
            }
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        String departname=data.getStringExtra("departname");
                        String departnameid=data.getStringExtra("departnameid");
                        String minRing=data.getStringExtra("minRing");
                        String responsiblepersonid=data.getStringExtra("responsiblepersonid");
                        String responsiblepersonname=data.getStringExtra("responsiblepersonname");
                        Childrendepartments childrendepartment=new Childrendepartments();
                        // The new department gets its own empty child list rather than null, so
                        // code that walks its children sees zero entries.
                        List<Childrendepartments>   childrendepartments=new ArrayList<>();
                        childrendepartment.setChildrendepartments(childrendepartments);
                        childrendepartment.setDepartmentid(departnameid);
                        childrendepartment.setDepartmentname(departname);
                        childrendepartment.setMinRing(minRing);
                        childrendepartment.setResponsiblepersonid(responsiblepersonid);
                        childrendepartment.setResponsiblepersonname(responsiblepersonname);
                        // This local variable hides the field flag. A reply with no "flag" extra
                        // gives 0, which matches no branch, so nothing is added.
                        int flag=data.getIntExtra("flag",0);
                        if (flag==1){
                            department1Fragment.addDepartment(childrendepartment);
                        }else if(flag==2){
                            department2Fragment.addDepartment(childrendepartment);
                        }else if (flag==3){
                            department3Fragment.addDepartment(childrendepartment);
                        }else if (flag==4){
                            department4Fragment.addDepartment(childrendepartment);
                        }else if (flag==5){
                            department4Fragment.addDepartment(childrendepartment);
                        }
                    }
                    break;
                // Request code 2 uses the same extras but calls updataDepartment, so the layer
                // fragment updates an existing entry instead of adding one.
                case 2:
                    if (data != null) {
                        String departname=data.getStringExtra("departname");
                        String departnameid=data.getStringExtra("departnameid");
                        String minRing=data.getStringExtra("minRing");
                        String responsiblepersonid=data.getStringExtra("responsiblepersonid");
                        String responsiblepersonname=data.getStringExtra("responsiblepersonname");
                        Childrendepartments childrendepartment=new Childrendepartments();
                        List<Childrendepartments>   childrendepartments=new ArrayList<>();
                        childrendepartment.setChildrendepartments(childrendepartments);
                        childrendepartment.setDepartmentid(departnameid);
                        childrendepartment.setDepartmentname(departname);
                        childrendepartment.setMinRing(minRing);
                        childrendepartment.setResponsiblepersonid(responsiblepersonid);
                        childrendepartment.setResponsiblepersonname(responsiblepersonname);
                        int flag=data.getIntExtra("flag",0);
                        if (flag==1){
                            department1Fragment.updataDepartment(childrendepartment);
                        }else if(flag==2){
                            department2Fragment.updataDepartment(childrendepartment);
                        }else if (flag==3){
                            department3Fragment.updataDepartment(childrendepartment);
                        }else if (flag==4){
                            department4Fragment.updataDepartment(childrendepartment);
                        }else if (flag==5){
                            department4Fragment.updataDepartment(childrendepartment);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Refreshes the layer one above the given number. For example, id 3 sends the list to
     * department2Fragment, and id 4 sends it to department3Fragment. Any value other than 2, 3 or
     * 4 does nothing.
     */
    public void updateData(List<Childrendepartments> departments, int id) {

        if (id==2){
            department1Fragment.updateData(departments);
        }else if (id==3){
            department2Fragment.updateData(departments);
        }else if (id==4){
            department3Fragment.updateData(departments);
        }
    }

    /**
     * Returns the text of the second breadcrumb label. That label is the title last passed to
     * setFragment with position 2, or its earlier text if that title was empty.
     */
    public String getBarName(){
      return  tv_department2.getText().toString();
    }

}
