/*
 * Shows the company's employees so the user can pick a department leader; tapping an employee row
 * hands its name and id back to the calling activity and closes it. Each onResume fetches the
 * employees through YqApiClient, and on success getData sorts them, groups them under one header
 * row per head character, records each header's row position in map_IsHead and puts an others row
 * and a group row at the top. The search box rewrites list_show and map_IsHead in place and
 * refreshes the adapter built over them. The letter index scrolls to a header by looking its
 * letter up in the adapter's map.
 */
package com.mivara.app.a.contacts.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.activity.AddOrRenameDepartmentActivity;
import com.mivara.app.a.contacts.activity.DepartmentLeaderActivity;
import com.mivara.app.a.contacts.adapter.ChoseDepartmentleaderAdapter;
import com.mivara.app.a.contacts.entity.PhoneBean;
import com.mivara.app.a.contacts.view.LetterIndexView;
import com.mivara.app.a.contacts.view.PinnedSectionListView;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 选择部门负责人Fragment
 */
public class ChoseDepartmentLeaderFragment extends Fragment implements View.OnClickListener {

    private View view;
    EditText edit_search;
    LetterIndexView letterIndexView;
    PinnedSectionListView listView;
    TextView txt_center;
    private TableRow table_before_search;
    private TextView text_search_cancel;
    private ImageView search_img_deltext;// 搜索字段清空按钮

    /**
     * Last list fetched from the server; clearing the search text regroups the rows from it by
     * calling getData again.
     */
    private List<PhoneBean> list = new ArrayList<PhoneBean>();
    /**
     * Rows in the order the list view shows them, mixing TITLE, ITEM, GROUP and OTHERS rows, so a
     * click position indexes straight into it.
     */
    private ArrayList<PhoneBean> list_show;
    /**
     * Sorted employees with no header rows, scanned by the search; getData swaps in a new list
     * rather than refilling this one.
     */
    private ArrayList<PhoneBean> list_all;
    private ChoseDepartmentleaderAdapter adapter;
    /**
     * Maps a head character to the position of its header row in list_show.
     */
    public HashMap<String,Integer> map_IsHead;

    public static final int ITEM = 0;
    public static final int TITLE = 1;
    public static final int GROUP = 2;
    public static final int OTHERS=3;
    private HintDialog hintDialog;
    private boolean isSearch = false;

    public ChoseDepartmentLeaderFragment() {
    }

    private DepartmentLeaderActivity getBaseActivity()
    {
        return (DepartmentLeaderActivity) getActivity();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root layout params are not applied against the
        // fragment container.
        view = View.inflate(getBaseActivity(), R.layout.fragment_contacts, null);

        edit_search = (EditText) view.findViewById(R.id.edit_search);//输入框
        search_img_deltext = (ImageView) view.findViewById(R.id.search_img_deltext);
        table_before_search = (TableRow) view.findViewById(R.id.table_before_search);// 搜索输入框
        text_search_cancel = (TextView) view.findViewById(R.id.text_search_cancel);// 取消

        listView = (PinnedSectionListView) view.findViewById(R.id.phone_listview);// 搜索内容的列表
        letterIndexView = (LetterIndexView) view.findViewById(R.id.phone_LetterIndexView);// 右边的索引
        txt_center = (TextView) view.findViewById(R.id.phone_txt_center);

        search_img_deltext.setOnClickListener(this);
        table_before_search.setOnClickListener(this);
        text_search_cancel.setOnClickListener(this);

        hintDialog=new HintDialog(getBaseActivity());
        hintDialog.setText("联系人加载...");

        initView();

        return view;
    }

    private void initView() {

        // 编辑框 监听
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // adapter is null until the first fetch succeeds, so text typed earlier is
                // ignored.
                if (adapter!=null){
                    list_show.clear();
                    map_IsHead.clear();
                    // The query is trimmed and upper-cased, so a row matches only where its
                    // employee name or name_en holds that upper-case text; both getters must
                    // return non-null for every employee.
                    String str = s.toString().trim().toUpperCase();
                    if (!TextUtils.isEmpty(str)&&!str.equals("")){
                        for (int i = 0; i < list_all.size(); i++) {
                            PhoneBean ct = list_all.get(i);
                            if (ct.getEmployeename().indexOf(str)!=-1 ||ct.getName_en().indexOf(str)!=-1){
                                // Search results get one header per head character the first time
                                // it is met, stored at its real index because no rows are put in
                                // front of the results later.
                                if(!map_IsHead.containsKey(ct.getHeadChar())){
                                    PhoneBean phoneBean=new PhoneBean();
                                    phoneBean.setEmployeename(ct.getEmployeename());
                                    phoneBean.setType(TITLE);
                                    list_show.add(phoneBean);
                                    map_IsHead.put(phoneBean.getHeadChar(),list_show.size()-1);

                                }
                                ct.setType(ITEM);
                                list_show.add(ct);
                            }
                        }
                    }else {
                        // An empty query rebuilds the full grouped list, with its others and group
                        // rows, from the fetched data.
                        if (list!=null&&list.size()>0){
                            getData(list);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        });

        // 索引滑动监听
        letterIndexView.init(new LetterIndexView.OnTouchLetterIndex() {
            @Override
            public void touchLetterWitch(String letter) {
                txt_center.setVisibility(View.VISIBLE);
                txt_center.setText(letter);
                // A letter with no header row does nothing, except "!", which jumps to the first
                // row.
                if(adapter!=null&&adapter.map_IsHead.containsKey(letter)){
                    int section = adapter.map_IsHead.get(letter);
                    listView.setSelection(section);
                }else if(letter.equals("!")){
                    listView.setSelection(0);
                }
            }

            @Override
            public void touchFinish() {
                txt_center.setVisibility(View.GONE);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only an employee row returns a choice, with result code 1 and the extras
                // department_leader_name and responsiblepersonid; a group row just shows a notice,
                // and header and others rows ignore taps.
                if (list_show.get(position).getType()==ITEM){
                    Intent intent=new Intent(getBaseActivity(), AddOrRenameDepartmentActivity.class);
                    intent.putExtra("department_leader_name",list_show.get(position).getEmployeename());//联系人名字
                    intent.putExtra("responsiblepersonid",list_show.get(position).getEmployeeid());//联系人id
                    getBaseActivity().setResult(1, intent);
                    getBaseActivity().finish();
                } else if(list_show.get(position).getType()==GROUP){
                    Toast.makeText(getBaseActivity(), "该功能正在开发，请等待...", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Runs on every onResume. It makes the collections on the first run only, so the rows the
     * adapter still shows stay in list_show until the refetch refills it; it fetches again and
     * builds a new adapter each time.
     */
    protected void initData() {
        if (list_show==null){
            list_all=new ArrayList<PhoneBean>();
            list_show=new ArrayList<PhoneBean>();
            map_IsHead=new HashMap<String, Integer>();
        }
        hintDialog.show();
        YqApiClient apiClient = new YqApiClient();
        apiClient.getEmployeesList(new Callback<ReturnVo<List<PhoneBean>>>() {
            @Override
            public void success(ReturnVo<List<PhoneBean>> listReturnVo, Response response) {
                // A reply that comes after the fragment has left its activity is dropped; onDestroy
                // has dismissed the dialog already.
                if (getActivity() == null) {
                    return;
                }
                // Status 999 asks the user to log in again, status 0 is success, and any other
                // status or a null reply is shown as a connection failure; every branch dismisses
                // the loading dialog.
                if (listReturnVo != null && listReturnVo.getStatusCode() == 999) {
                    //弹出重新登录提示
                    YqBizHelper.loginAgainDialog(getBaseActivity(), listReturnVo.getMessage());
                    hintDialog.dismiss();
                }else if (listReturnVo != null && listReturnVo.getStatusCode() == 0) {
                    list = listReturnVo.getData();
                    getData(list);
                    // A new adapter is made on each successful fetch, so a search typed before the
                    // first fetch returns has no effect.
                    adapter = new ChoseDepartmentleaderAdapter(getBaseActivity(),list_show,map_IsHead);
                    listView.setAdapter(adapter);
                    hintDialog.dismiss();
                } else {
                    Toast.makeText(getBaseActivity(),"连接服务器失败",Toast.LENGTH_SHORT).show();
                    hintDialog.dismiss();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (getActivity() == null) {
                    return;
                }
                hintDialog.dismiss();
                Toast.makeText(getBaseActivity(), "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //整理联系人列表数据：排序并按首字母分组
    private void getData(List<PhoneBean> list){

        // All three collections are emptied first, so calling this again after a search replaces
        // the results instead of adding to them.
        list_all.clear();
        list_show.clear();
        map_IsHead.clear();

        for (int i = 0; i < list.size(); i++) {
            PhoneBean phoneBean=new PhoneBean();
            PhoneBean cityBean = list.get(i);
            cityBean.setEmployeename(list.get(i).getEmployeename());
            list_all.add(cityBean);
        }

        MemberSortUtil util=new MemberSortUtil();
        // Employees are ordered by name_en under a Chinese-locale collator before any grouping.
        Collections.sort(list_all, util);
        String Letter="[a-zA-Z]";       //用正则表达式匹配字母

        ArrayList<PhoneBean> lits_a_z=new ArrayList<>();
        ArrayList<PhoneBean> lits_n=new ArrayList<>();
        for (int i = 0; i <list_all.size() ; i++) {
            // matches needs the whole head character to be one ASCII letter: "A" goes to the first
            // list, while "#" or a two-character value goes to the second.
            if(list_all.get(i).getHeadChar().matches(Letter)){
                lits_a_z.add(list_all.get(i));
            }else{
                lits_n.add(list_all.get(i));
            }
        }
        // Appending the non-letter entries after the lettered ones keeps each part in its sorted
        // order and pushes symbols and digits to the end.
        for (int i = 0; i <lits_n.size() ; i++) {
            lits_a_z.add(lits_n.get(i));
        }
        list_all.clear();
        list_all=lits_a_z;

        // Walks the sorted employees once and adds a header row before the first employee of each
        // head character, so every group sits under its own header.
        for (int i = 0; i < list_all.size(); i++) {
            PhoneBean phoneBean=list_all.get(i);
            if(!map_IsHead.containsKey(phoneBean.getHeadChar())){
                PhoneBean phoneBean2=new PhoneBean();
                phoneBean2.setEmployeename(phoneBean.getEmployeename());
                phoneBean2.setType(TITLE);
                list_show.add(phoneBean2);
                // The stored value is the header's index plus three, to match the three rows put
                // at the front afterwards when the branch below runs; for example, a first header
                // added to an empty list is stored as 1 + 2 = 3, and after inserting at 0, then at
                // 1, then at 0 again it sits at index 3.
                map_IsHead.put(phoneBean2.getHeadChar(),list_show.size()+2);
            }
            list_show.add(phoneBean);
        }
        // The group row is built with an empty head character and goes in at index 1, after the
        // header row inserted at 0.
        PhoneBean groupBean = new PhoneBean();
        groupBean.setEmployeename("群组");              //字段设置为“群组”
        groupBean.setHeadChar("");
        if(!map_IsHead.containsKey(groupBean.getHeadChar())){
            PhoneBean phoneBean2=new PhoneBean();
            groupBean.setEmployeename("群组");              //字段设置为“群组”
            groupBean.setHeadChar("");
            phoneBean2.setType(TITLE);
            list_show.add(0, phoneBean2);
            map_IsHead.put(phoneBean2.getHeadChar(),list_show.size()-1);
        }
        groupBean.setType(GROUP);
        list_show.add(1,groupBean);

        // The others row goes in last at index 0, so the list opens with the others row, then the
        // header row and the group row.
        PhoneBean othersBean = new PhoneBean();
        othersBean.setEmployeename("其他");              //字段设置为“其他”
        othersBean.setType(OTHERS);
        list_show.add(0,othersBean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.search_img_deltext:
                // Clearing the text fires the watcher, which rebuilds the full list.
                edit_search.setText("");
                break;
            case R.id.text_search_cancel://取消搜索 隐藏搜索框
                // Cancel shows the search placeholder again, empties the query and hides the
                // keyboard.
                table_before_search.setVisibility(View.VISIBLE);
                edit_search.setText("");
                closeKeyboard();// 把输入法收起来
                break;
            case R.id.table_before_search://点击搜索框 显示搜索框
                // Tapping the placeholder hides it to expose the edit box and raises the keyboard.
                table_before_search.setVisibility(View.GONE);
                showKeyboard();// 显示输入法
                break;
        }
    }

    public class MemberSortUtil implements Comparator<PhoneBean> {
        @SuppressWarnings("unchecked")
        @Override
        public int compare(PhoneBean arg0, PhoneBean arg1) {
            // A collator is made on every comparison, so a sort of n employees builds one for each
            // of its roughly n log n compares.
            Comparator cmp = Collator.getInstance(java.util.Locale.CHINA);
            return cmp.compare(arg0.getName_en(), arg1.getName_en());
        }
    }

    /**
     * 打开输入法
     */
    private void showKeyboard() {
        // Needs the fragment attached, since getActivity is used without a null check.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit_search, 0); // 显示输入法
    }

    /**
     * 关闭输入法
     */
    private void closeKeyboard() {
        // peekDecorView returns null until the window's decor view exists, and the keyboard is
        // then left alone.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches every time the fragment comes back to the front, so returning from another
        // screen reloads the list.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog so it does not outlive the fragment if a fetch is still
        // pending.
        hintDialog.dismiss();
    }
}
