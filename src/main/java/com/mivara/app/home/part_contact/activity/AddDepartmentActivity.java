/*
 * Shows an enterprise's department tree one level at a time, with four stacked fragments for
 * levels 1 to 4 and a four-label breadcrumb bar above them. On create it loads the department list
 * from the API and gives it to the level-1 fragment with the enterprise name as its label.
 * setFragment moves to a deeper level: it records the level in flag, keeps that level's parent id,
 * relabels the breadcrumb and shows the matching fragment. The plus button opens
 * AddOrRenameDepartmentActivity for the current level, and onActivityResult pushes the returned
 * department into the fragment named by the result's own flag. The flag field is the state shared
 * by tab clicks, setFragment and the plus button.
 */
package com.mivara.app.home.part_contact.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mivara.app.home.part_contact.entity.Childrendepartments;
import com.mivara.app.home.part_contact.fragment.Department1Fragment;
import com.mivara.app.home.part_contact.fragment.Department2Fragment;
import com.mivara.app.home.part_contact.fragment.Department3Fragment;
import com.mivara.app.home.part_contact.fragment.Department4Fragment;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddDepartmentActivity extends BaseActivity implements View.OnClickListener {
    private Context context;
    private HintDialog hintDialog;
    /**
     * Each changeFragment call overwrites these with a fresh transaction, because a committed
     * transaction cannot be committed again.
     */
    private FragmentTransaction ft;
    private FragmentManager fm;
    private TextView tv_department1, tv_department2, tv_department3, tv_department4;
    private ImageView img_department1, img_department2, img_department3, img_department4;
    private Department1Fragment department1Fragment;
    private Department2Fragment department2Fragment;
    private Department3Fragment department3Fragment;
    private Department4Fragment department4Fragment;
    /**
     * Last list received, overwritten both by a successful getData and by every setFragment call.
     */
    private List<Childrendepartments> childrendepartments;
    /**
     * Current level, starting at 1 so initView opens on the top level. The plus button reads it to
     * decide which level a new department is added under.
     */
    private int flag = 1;
    /**
     * Parent id per level, sent as the "id" extra when adding. id1 is set to "1" whenever it is
     * used, while id2 to id4 are filled only by setFragment for that level.
     */
    private String id1,id2,id3,id4;
    /**
     * Used as the level-1 label both after getData and when setFragment returns to level 1.
     */
    private String enterprisename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_department);
        isFullScreen(findViewById(R.id.rl_title));
        context = this;

        configActionBar();
        // initView must run before getData: getData shows hintDialog and its success callback
        // writes into department1Fragment, and both are created in initView.
        initView();

        // Read from the local database rather than the API, so the name is ready before the
        // request returns.
        enterprisename = DbManager.getInstance().getEnterpriseInfo(true).getEnterprisename();

        getData();
    }

    private void getData() {
        // Shown before the request and dismissed first thing in both callbacks, so every outcome
        // closes it.
        hintDialog.show();
        YqApiClient yqapi = new YqApiClient();
        yqapi.getDepartment(new Callback<ReturnVo<List<Childrendepartments>>>() {
            @Override
            public void success(ReturnVo<List<Childrendepartments>> listReturnVo, Response response) {
                hintDialog.dismiss();
                // Status codes are checked in order: 999 asks the user to log in again, 1999 drops
                // the stored token, 0 is success, and any other code shows the server's message as
                // an error.
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(AddDepartmentActivity.this, listReturnVo.getMessage());
                    return;
                }
                if (listReturnVo.getStatusCode() == 1999) {
                    // Both the stored token and the in-memory one are replaced before setNotWork
                    // runs, so later requests do not reuse the old token.
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), AddDepartmentActivity.this);
                    return;
                }
                if (listReturnVo.getStatusCode() == 0) {
                    // Only level 1 is filled here; the deeper fragments receive data only through
                    // setFragment.
                    childrendepartments = listReturnVo.getData();
                    department1Fragment.setData(childrendepartments,enterprisename);
                } else {
                    getNetError(listReturnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                hintDialog.dismiss();
                // The error's string form is passed as the message, since a transport failure
                // carries no server message.
                getNetError(retrofitError.toString());
            }
        });
    }

    private void initView() {
        hintDialog = new HintDialog(this);

        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        // Each fragment is given this activity in its constructor.
        department1Fragment = new Department1Fragment(this);
        department2Fragment = new Department2Fragment(this);
        department3Fragment = new Department3Fragment(this);
        department4Fragment = new Department4Fragment(this);

        // All four fragments are added once, with tags "1" to "4". Switching levels only hides and
        // shows them, so each level keeps its list while the user moves between tabs. The first is
        // a replace, so the four a recreated screen gets back are dropped rather than kept below.
        ft.replace(R.id.content_department, department1Fragment, "1");
        ft.add(R.id.content_department, department2Fragment, "2");
        ft.add(R.id.content_department, department3Fragment, "3");
        ft.add(R.id.content_department, department4Fragment, "4");
        // Commits run in order, so the transaction that changeFragment starts at the end of this
        // method is applied after these adds, and its hide and show calls find all four fragments
        // in place.
        ft.commit();

        img_department1 = (ImageView) findViewById(R.id.img_department1);
        img_department2 = (ImageView) findViewById(R.id.img_department2);
        img_department3 = (ImageView) findViewById(R.id.img_department3);
        img_department4 = (ImageView) findViewById(R.id.img_department4);

        // The rows are kept only as locals, because after their listeners are set only their ids
        // are needed in onClick.
        TableRow tab_department1 = (TableRow) findViewById(R.id.tab_department1);
        TableRow tab_department2 = (TableRow) findViewById(R.id.tab_department2);
        TableRow tab_department3 = (TableRow) findViewById(R.id.tab_department3);
        TableRow tab_department4 = (TableRow) findViewById(R.id.tab_department4);

        tv_department1 = (TextView) findViewById(R.id.tv_department1);
        tv_department2 = (TextView) findViewById(R.id.tv_department2);
        tv_department3 = (TextView) findViewById(R.id.tv_department3);
        tv_department4 = (TextView) findViewById(R.id.tv_department4);

        tab_department1.setOnClickListener(this);
        tab_department2.setOnClickListener(this);
        tab_department3.setOnClickListener(this);
        tab_department4.setOnClickListener(this);

        // Starts the bar and the visible fragment on level 1. For level 1 the title argument is
        // ignored.
        changeAppBar(flag,"");
        changeFragment(flag);
    }

    private void configActionBar() {
        TextView titleMain = (TextView) this.findViewById(R.id.msgActionBarLabTitle);
        View title_info = this.findViewById(R.id.msgActionBarBoxPlus);
        // The plus box is hidden by default in the shared action-bar layout, so it is shown here.
        // Back and plus clicks are both handled in onClick.
        title_info.setVisibility(View.VISIBLE);
        titleMain.setText(R.string.title_bmgl);
        this.findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        this.findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int rid = v.getId();
        switch (rid){
            case R.id.msgActionBarBoxBack:
                finish();
                break;

            case R.id.msgActionBarBoxPlus://new

                // At the top level the parent id is fixed to "1" and no parent name is sent.
                // Levels 2 to 4 send the id that setFragment stored and the breadcrumb label of
                // that level as the parent name. Every branch uses request code 1, so
                // onActivityResult treats the result as an add. The result's own "flag" extra, not
                // this field, picks the fragment that receives it.
                if(flag == 1) {
                    id1 = "1";
                    Intent intent = new Intent(context, AddOrRenameDepartmentActivity.class);
                    intent.putExtra("title", "添加部门");
                    intent.putExtra("flag", 1);
                    intent.putExtra("id", id1);
                    intent.putExtra("name", "");
                    startActivityForResult(intent, 1);
                }
                else if(flag==2){
                    Intent intent = new Intent(context, AddOrRenameDepartmentActivity.class);
                    intent.putExtra("title", "添加部门");
                    intent.putExtra("flag", 2);
                    intent.putExtra("id", id2);
                    intent.putExtra("name", tv_department2.getText().toString());
                    startActivityForResult(intent,1);
                }else if(flag==3){
                    Intent intent = new Intent(context, AddOrRenameDepartmentActivity.class);
                    intent.putExtra("title", "添加部门");
                    intent.putExtra("flag", 3);
                    intent.putExtra("id", id3);
                    intent.putExtra("name", tv_department3.getText().toString());
                    startActivityForResult(intent,1);
                }else if(flag==4){
                    Intent intent = new Intent(context, AddOrRenameDepartmentActivity.class);
                    intent.putExtra("title", "添加部门");
                    intent.putExtra("flag", 4);
                    intent.putExtra("id", id4);
                    intent.putExtra("name", tv_department4.getText().toString());
                    startActivityForResult(intent,1);
                }
                break;

            // Tab clicks only switch the visible level and restyle the bar. They pass an empty
            // title, so each level keeps the label it had, and the fragment keeps its list because
            // nothing is reloaded. For example, at level 3, tapping tab 1 hides labels 2 and 3.
            // Tapping tab 2 afterwards shows labels 1 and 2 with label 2 highlighted and still
            // showing its earlier text.
            case R.id.tab_department1:
                flag = 1;
                changeAppBar(1,"");
                changeFragment(flag);
                break;

            case R.id.tab_department2:
                flag = 2;
                changeAppBar(2,"");
                changeFragment(flag);
                break;

            case R.id.tab_department3:
                flag = 3;
                changeAppBar(3,"");
                changeFragment(flag);
                break;

            case R.id.tab_department4:
                flag = 4;
                changeAppBar(4,"");
                changeFragment(flag);
                break;
        }
    }

    /**
     * The parameter shadows the field and is only read. Any value outside 1 to 4 commits an empty
     * transaction and leaves visibility unchanged.
     */
    private void changeFragment(int flag){
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        switch (flag){
            case 1:
                // All four are hidden and then the chosen one is shown, all in one transaction, so
                // exactly one fragment is visible afterwards. Hiding the chosen fragment first
                // does no harm because the later show in the same transaction wins.
                ft.hide(department1Fragment)
                        .hide(department2Fragment)
                        .hide(department3Fragment)
                        .hide(department4Fragment)
                        .show(department1Fragment);
                break;

            case 2:
                ft.hide(department1Fragment)
                        .hide(department2Fragment)
                        .hide(department3Fragment)
                        .hide(department4Fragment)
                        .show(department2Fragment);
                break;

            case 3:
                ft.hide(department1Fragment)
                        .hide(department2Fragment)
                        .hide(department3Fragment)
                        .hide(department4Fragment)
                        .show(department3Fragment);
                break;

            case 4:
                ft.hide(department1Fragment)
                        .hide(department2Fragment)
                        .hide(department3Fragment)
                        .hide(department4Fragment)
                        .show(department4Fragment);
                break;
        }
        ft.commit();
    }

    private void changeAppBar(int flag,String title_bar) {
        // Every label is first reset to the normal colour, so only the label highlighted below
        // carries the theme colour.
        tv_department1.setTextColor(getResources().getColor(R.color.normal_font));
        tv_department2.setTextColor(getResources().getColor(R.color.normal_font));
        tv_department3.setTextColor(getResources().getColor(R.color.normal_font));
        tv_department4.setTextColor(getResources().getColor(R.color.normal_font));

        // For level n, labels 1 to n are visible and the images after labels 1 to n-1 are shown,
        // while image n and every later image are hidden. For example, at level 3 img_department1
        // and img_department2 are shown, img_department3 and img_department4 are gone, and labels
        // 1 to 3 are visible.
        switch (flag){
            case 1:
                img_department2.setVisibility(View.GONE);
                img_department3.setVisibility(View.GONE);
                img_department4.setVisibility(View.GONE);

                img_department1.setVisibility(View.GONE);

                tv_department1.setVisibility(View.VISIBLE);
                tv_department2.setVisibility(View.GONE);
                tv_department3.setVisibility(View.GONE);
                tv_department4.setVisibility(View.GONE);

                tv_department1.setTextColor(getResources().getColor(R.color.themcolor));
                // Level 1 always gets this fixed text, whatever title is passed.
                tv_department1.setText("全部部门");
                break;

            case 2:
                img_department1.setVisibility(View.VISIBLE);
                img_department3.setVisibility(View.GONE);
                img_department4.setVisibility(View.GONE);

                img_department2.setVisibility(View.GONE);

                tv_department1.setVisibility(View.VISIBLE);
                tv_department2.setVisibility(View.VISIBLE);
                tv_department3.setVisibility(View.GONE);
                tv_department4.setVisibility(View.GONE);

                tv_department2.setTextColor(getResources().getColor(R.color.themcolor));

                // An empty title keeps the label's current text. This is how tab clicks, which
                // pass "", bring back the name set earlier by setFragment.
                if(!title_bar.equals("")){
                    tv_department2.setText(title_bar);
                }
                break;

            case 3:
                img_department1.setVisibility(View.VISIBLE);
                img_department2.setVisibility(View.VISIBLE);
                img_department4.setVisibility(View.GONE);

                img_department3.setVisibility(View.GONE);

                tv_department1.setVisibility(View.VISIBLE);
                tv_department2.setVisibility(View.VISIBLE);
                tv_department3.setVisibility(View.VISIBLE);
                tv_department4.setVisibility(View.GONE);

                tv_department3.setTextColor(getResources().getColor(R.color.themcolor));

                if(!title_bar.equals("")){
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

                tv_department4.setTextColor(getResources().getColor(R.color.themcolor));

                if(!title_bar.equals("")){
                    tv_department4.setText(title_bar);
                }
                break;
        }

    }

    /**
     * Moves the screen to the given level with a new child list. flag and the stored list are
     * updated first, so a plus click that follows uses this level.
     */
    public void setFragment(String parentName, int flag, String parentid, List<Childrendepartments> childrendepartments) {
        this.flag = flag;
        this.childrendepartments = childrendepartments;
        if(flag==5) {
        }else{
            // The bar is relabelled before the fragment is switched and filled, so the label shows
            // parentName for levels 2 to 4.
            changeAppBar(flag,parentName);
            changeFragment(flag);
            if(flag==1){
                // Level 1 ignores parentid and parentName and uses "1" and the enterprise name
                // instead, matching what getData sets up.
                id1 = "1";
                department1Fragment.setData(childrendepartments,enterprisename);
            }else if(flag==2){
                // Keeping the parent id here lets a later plus click at this level send it as the
                // "id" extra.
                id2 = parentid;
                department2Fragment.setData(childrendepartments,parentName);
            }else if(flag==3){
                id3 = parentid;
                department3Fragment.setData(childrendepartments,parentName);
            }else if(flag==4){
                id4 = parentid;
                department4Fragment.setData(childrendepartments,parentName);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or otherwise unsuccessful results are ignored entirely.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1://新增
                    // Without data, nothing is added, but setResult(5) below still runs.
                    if (data != null) {
                        String departname = data.getStringExtra("departname");
                        String departnameid = data.getStringExtra("departnameid");
                        String minRing = data.getStringExtra("minRing");
                        String part = data.getStringExtra("part");
                        String responsiblepersonid = data.getStringExtra("responsiblepersonid");
                        String responsiblepersonname = data.getStringExtra("responsiblepersonname");
                        String deptDesc = data.getStringExtra("deptDesc");
                        Childrendepartments childrendepartments = new Childrendepartments();
                        // The child list starts empty, so the new department is added as a leaf
                        // with no sub-departments.
                        childrendepartments.setChildrendepartments(new ArrayList<Childrendepartments>());
                        childrendepartments.setDepartmentid(departnameid);
                        childrendepartments.setDepartmentname(departname);
                        childrendepartments.setMinRing(minRing);
                        childrendepartments.setIsmanager(part);
                        childrendepartments.setDepartmentdesc(deptDesc);
                        childrendepartments.setResponsiblepersonid(responsiblepersonid);
                        childrendepartments.setResponsiblepersonname(responsiblepersonname);
                        // The level comes from the result's "flag" extra, which defaults to 0. 0
                        // and values above 5 are dropped, and 5 is routed to the fourth fragment
                        // like 4. This local variable shadows the field, so a result never changes
                        // the current level.
                        int flag = data.getIntExtra("flag",0);
                        if(flag==1){
                            department1Fragment.addDepartment(childrendepartments);
                        }else if(flag==2){
                            department2Fragment.addDepartment(childrendepartments);
                        }else if(flag==3){
                            department3Fragment.addDepartment(childrendepartments);
                        }else if(flag==4){
                            department4Fragment.addDepartment(childrendepartments);
                        }else if(flag==5){
                            department4Fragment.addDepartment(childrendepartments);
                        }
                    }
                    // Sets this activity's own result code to 5 for whatever started it.
                    setResult(5);
                    break;
                case 2://编辑
                    // Builds an entry from the same extras as an add, but hands it to
                    // updataDepartment so the fragment changes an existing entry. Here
                    // setResult(5) runs only when data is present.
                    if (data != null) {
                        String departname = data.getStringExtra("departname");
                        String departnameid = data.getStringExtra("departnameid");
                        String minRing = data.getStringExtra("minRing");
                        String part = data.getStringExtra("part");
                        String responsiblepersonid = data.getStringExtra("responsiblepersonid");
                        String responsiblepersonname = data.getStringExtra("responsiblepersonname");
                        String deptDesc = data.getStringExtra("deptDesc");
                        Childrendepartments childrendepartments = new Childrendepartments();
                        childrendepartments.setChildrendepartments(new ArrayList<Childrendepartments>());
                        childrendepartments.setDepartmentid(departnameid);
                        childrendepartments.setDepartmentname(departname);
                        childrendepartments.setMinRing(minRing);
                        childrendepartments.setIsmanager(part);
                        childrendepartments.setDepartmentdesc(deptDesc);
                        childrendepartments.setResponsiblepersonid(responsiblepersonid);
                        childrendepartments.setResponsiblepersonname(responsiblepersonname);
                        int flag = data.getIntExtra("flag",0);
                        if(flag==1){
                            department1Fragment.updataDepartment(childrendepartments);
                        }else if(flag==2){
                            department2Fragment.updataDepartment(childrendepartments);
                        }else if(flag==3){
                            department3Fragment.updataDepartment(childrendepartments);
                        }else if(flag==4){
                            department4Fragment.updataDepartment(childrendepartments);
                        }else if(flag==5){
                            department4Fragment.updataDepartment(childrendepartments);
                        }
                        setResult(5);
                    }
                    break;
            }
        }
    }

    /**
     * Refreshes the fragment one level above the given level. 2 updates the level-1 fragment, 3
     * the level-2 fragment and 4 the level-3 fragment. 1 and any other value do nothing.
     */
    public void updateData(List<Childrendepartments> data,int flag){
        if(flag==2){
            department1Fragment.updateData(data);
        }else if(flag==3){
            department2Fragment.updateData(data);
        }else if(flag==4){
            department3Fragment.updateData(data);
        }
    }

    /**
     * Returns the current text of the second breadcrumb label. After setFragment has reached level
     * 2, this is the parentName passed to it.
     */
    public String getBarName() {
        return tv_department2.getText().toString();
    }
}
