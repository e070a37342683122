/*
 * Lets the user pick one employee from a list grouped by department and hands that employee's id
 * back to the calling screen. Each resume asks the server for the departments, keeps them in
 * orgList, and turns them into GroupItem rows with one ChildItem per employee for the expandable
 * list adapter. Typing in the search box rebuilds those rows from orgList, keeping only employees
 * whose name contains the text. Checks come first from the incoming targetId, then from the tapped
 * employeeid, and a tap that checks a child clears every other check. Submit refuses the signed-in
 * employee and otherwise returns the chosen id as "empid".
 */
package com.mivara.app.a.score.jktask;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.view.CustomCircleImageView;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.Organization;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqConstants;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.StringUtil;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.squareup.picasso.Picasso;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as its own click listener for the back box, the search controls and the submit button, and
 * as the child-click listener that keeps a tapped selection single.
 */
public class RewardTaskInfoActivity extends BaseActivity implements View.OnClickListener,ExpandableListView.OnChildClickListener {

	private ExpandableListView tarChoLstView;
	private ExpandableListAdapter adapter; 
	private Button tarChoBtnSubmit;
    private LinearLayout tarChoBoxControl;
    private Button tarChoBtnCancel;
    private Context context;
    private EditText edit_search;
    private ImageView search_img_deltext;
    private TableRow table_before_search;
    private TextView  text_search_cancel;
	/**
	 * Rows the adapter shows. Every rebuild (load or search) clears this list and refills it with
	 * new GroupItem objects; renderCheckState re-derives their checks from the tapped employeeid
	 * or, when there is none, from targetId.
	 */
	private List<GroupItem> listItems = new ArrayList<GroupItem>();  
	private List<ChildItem> subListItems = new ArrayList<ChildItem>();
	private HintDialog dialog;
	/**
	 * Id of the employee last checked by a tap, or null after an uncheck; submit recomputes it
	 * from the checked rows just before returning it.
	 */
	private String employeeid;
	/**
	 * Departments from the last successful load. Both search branches rebuild the rows from this
	 * list, so before the first load they produce no groups.
	 */
	List<Organization> orgList = new ArrayList<Organization>();
	    ArrayList<String> targetList = new ArrayList<String>();
	    /**
	     * Comma-separated employee ids from the caller, read by renderCheckState only while
	     * employeeid is null.
	     */
	    String targetId;
	    String targetName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_target_choose);
		context=this;
		tarChoLstView = (ExpandableListView)findViewById(R.id.tarChoLstView);
		tarChoBtnSubmit = (Button)findViewById(R.id.tarChoBtnSubmit);
		configActionBar();
		tarChoBtnSubmit.setOnClickListener(this);
		adapter = new ExpandableListAdapter(this);   
		tarChoLstView.setAdapter(adapter);  
		tarChoLstView.setOnChildClickListener(this);
		// The loading dialog is shown once here and dismissed by the getTargetList callbacks;
		// later resumes reload without showing it again.
		dialog = new HintDialog(this);
		dialog.setText("员工列表获取中");
		dialog.show();
		// targetId has to be read before onResume loads the list, because renderCheckState
		// consults it while the rows are built.
		getIntentData();
		setSearch();
	}

	@Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from another screen; a tapped choice
        // survives the rebuild because renderCheckState re-derives checks from employeeid.
        getTargetList();
	}

	/**
	 * Wires the search bar: the collapsed row opens the field, the clear icon and the cancel text
	 * empty it, and every text change rebuilds listItems from orgList.
	 */
	private void setSearch() {
	    search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
	    table_before_search = (TableRow) findViewById(R.id.table_be_search);
	    text_search_cancel= (TextView) findViewById(R.id.text_search_cancel);
	    edit_search=(EditText) findViewById(R.id.et_award_search);
	    search_img_deltext.setOnClickListener(this);
	    table_before_search.setOnClickListener(this);
	    text_search_cancel.setOnClickListener(this);
	    edit_search.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {          
               // Fires on every change, including the setText("") done by the clear icon and
               // cancel, which takes the else branch and restores the full list.
               String keyWords=s.toString();
                                     
               if(keyWords.length()>0){                     
                   // Non-empty text: every department is kept as a group, even one with no match,
                   // so group positions still line up with orgList for the expand loop below.
                   listItems.clear();      
                   List<GroupItem> groupList = new ArrayList<GroupItem>();
                    for(int j = 0; j< orgList.size(); j++){
                        GroupItem item = new GroupItem();
                        item.type = 0;
                        item.organ = orgList.get(j);
                        item.title = (orgList.get(j).getDepartmentname() != null)? orgList.get(j).getDepartmentname() : "";
                        groupList.add(item);                      
                   }
                    //判断群组里是否满足关键词
                    for(int k=0;k<groupList.size();k++){                 
                        List<ChildItem> childlist = new ArrayList<ChildItem>();
                        if(groupList.get(k).organ.getList()!=null){
                        for( EmployeeInfo employee:groupList.get(k).organ.getList()){
                            String sercher_employee=(employee.getEmployeename()!=null)?employee.getEmployeename() : "";
                            // Plain case-sensitive substring test: keyword "an" matches "Dan" but
                            // not "Andy", and a null name becomes "" and matches no non-empty
                            // keyword.
                            int index=sercher_employee.indexOf(keyWords);
                                if(index>=0){
                                    ChildItem cItem = new ChildItem();
                                    cItem.type = 0;cItem.title = (employee.getEmployeename()!=null)?employee.getEmployeename():"";
                                    cItem.emp = employee;
                                    cItem.sex=employee.getSex();
                                    cItem.imagepath=employee.getImagepath();
                                    // These ChildItems are new objects, so their check has to be
                                    // derived again from employeeid or targetId.
                                    renderCheckState(cItem);      
                                    childlist.add(cItem);
                                }                 
                           }    
                        }
                            groupList.get(k).childList=childlist;               
                      }
                    
                        listItems.addAll(groupList);   
                        adapter.notifyDataSetChanged(); 
                       // Expands by index up to orgList.size(); listItems holds exactly one group
                       // per orgList entry, so every index is valid.
                       for(int l =0; l< orgList.size(); l++){
                           tarChoLstView.expandGroup(l);
                       }
                   }else{ //反之填充原始数据
                       // Empty text rebuilds every department with all its employees, the same
                       // build the server load does.
                       listItems.clear();
                       List<GroupItem> groupList = new ArrayList<GroupItem>();
                        for(Organization org : orgList){
                            GroupItem item = new GroupItem();
                            item.type = 0;
                            item.organ = org;
                            item.title = (org.getDepartmentname() != null)? org.getDepartmentname() : "";
                            groupList.add(item);
                       }
                        for(GroupItem gItem : groupList){
                               List<ChildItem> childlist = new ArrayList<ChildItem>();
                               if(gItem.organ.getList()!=null && !gItem.organ.getList().isEmpty()){
                                   for( EmployeeInfo employee:gItem.organ.getList()){
                                   ChildItem cItem = new ChildItem();
                                   cItem.type = 0;cItem.title = (employee.getEmployeename()!=null)?employee.getEmployeename():"";
                                   cItem.emp = employee;
                                   cItem.sex=employee.getSex();
                                   cItem.imagepath=employee.getImagepath();
                                   renderCheckState(cItem);                            
                                   childlist.add(cItem);
                               }
                                   gItem.childList=childlist;
                               }else{
                                   // A department with a null or empty employee list still gets an
                                   // empty child list, so the adapter's size and get calls never
                                   // meet a null list.
                                   gItem.childList=childlist;
                               }                          
                          }
                           listItems.addAll(groupList);   
                           adapter.notifyDataSetChanged();
                           for(int l =0; l< orgList.size(); l++){
                               tarChoLstView.expandGroup(l);
                           } 
                   }                                   
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                
            }
        });
    }

    /**
     * Leaves targetId null when there are no extras or no "targetId" key, which switches off
     * preselection.
     */
    private void getIntentData(){
	        Bundle b = getIntent().getExtras();
	        if(b != null){
	            if(b.containsKey("targetId")){
	                targetId = b.getString("targetId");
	            }
	        }
	        
	    }
	    
	    /**
	     * Fetches departments with their employees. On status 0 with data, it replaces orgList and
	     * rebuilds all rows with every group expanded; other outcomes leave the rows as they were.
	     */
	    private void getTargetList(){
	        YqApiClient apiClient = new YqApiClient();
	        apiClient.rewardTaskEmp(new retrofit.Callback<ReturnVo<List<Organization>>>() {
	            @Override
	            public void success(ReturnVo<List<Organization>> rtVo, Response response){                  
	                dialog.dismiss();
	                // Status 999 shows a sign-in-again dialog with the server message. Status 1999
	                // clears the stored token, resets it in the application and passes the message
	                // to setNotWork. Neither touches the list.
	                if(rtVo.getStatusCode() == 999){
	                    YqBizHelper.loginAgainDialog(RewardTaskInfoActivity.this, rtVo.getMessage());
	                } else if(rtVo.getStatusCode() == 1999){
	                    clearTokenDb();
	                    YqApplication.setToken(new SysToken());
	                    setNotWork(rtVo.getMessage(), RewardTaskInfoActivity.this);
	                } else if(rtVo != null && rtVo.getData() != null && rtVo.getStatusCode() ==0){
	                    // An empty department list only shows a toast; orgList and the shown rows
	                    // keep their previous contents.
	                    if(rtVo.getData() == null || rtVo.getData().isEmpty()){
	                        Toast.makeText(RewardTaskInfoActivity.this, "请先至网页端添加员工", Toast.LENGTH_SHORT).show();
	                        return;
	                    }
	                    
	                    dialog.dismiss();
	                    
	                    // orgList is replaced before the rebuild, so later search keystrokes
	                    // filter this new data.
	                    orgList = rtVo.getData();
	                    
	                    listItems.clear();                       
	                    List<GroupItem> groupList = new ArrayList<GroupItem>();
	                    
	                    for(Organization org : orgList){
	                        GroupItem item = new GroupItem();
	                        item.type = 0;
	                        item.organ = org;
	                        item.title = (org.getDepartmentname() != null)? org.getDepartmentname() : "";
	                        groupList.add(item);                      
	                   }
	                        
                        // Same row build as the empty-search branch in setSearch; a change to how
                        // rows are made has to be repeated in both search branches as well.
                        for(GroupItem gItem : groupList){
                            List<ChildItem> childlist = new ArrayList<ChildItem>();
                            if(gItem.organ.getList()!=null && !gItem.organ.getList().isEmpty()){
                                for( EmployeeInfo employee:gItem.organ.getList()){
                                ChildItem cItem = new ChildItem();
                                cItem.type = 0;cItem.title = (employee.getEmployeename()!=null)?employee.getEmployeename():"";
                                cItem.emp = employee;
                                cItem.sex=employee.getSex();
                                cItem.imagepath=employee.getImagepath();
                                renderCheckState(cItem);                            
                                childlist.add(cItem);
                           }
                                gItem.childList=childlist;
                            }else{
                                gItem.childList=childlist;
                            }
                      }    
	                        
	                        listItems.addAll(groupList);
	                 
	                   adapter.notifyDataSetChanged();
	                   
	                   for(int j =0; j< orgList.size(); j++){
	                       tarChoLstView.expandGroup(j);
	                   }
	                   
	                   dialog.dismiss();
	                } else{
	                    // Reached for any other status, or for status 0 without data, and shows a
	                    // generic connection failure.
	                    Toast.makeText(RewardTaskInfoActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
	                }                   
	            }
	            @Override
	            public void failure(RetrofitError arg0) {
	                // Network or conversion failure: the dialog closes and the current rows stay
	                // as they are.
	                dialog.dismiss();
	                Toast.makeText(RewardTaskInfoActivity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
	            }
	        });
	    } 
	
	/**
	 * Checks the child of the tapped employee (employeeid). Without one, preselects a child whose
	 * employee id equals an entry of the comma-separated targetId: "12,34" marks ids "12" and "34"
	 * only. Only the child is marked. The group's childchecked flag is left false, so its header
	 * stays black until a tap sets it.
	 */
	private void renderCheckState(ChildItem cItem) {
	    // Once employeeid is set it decides alone: a child is checked only if it is that employee.
	    // An uncheck nulls employeeid, and targetId applies again on the next rebuild.
	    if(cItem.emp != null && employeeid != null){
	        cItem.checked = employeeid.equals(cItem.emp.getEmployeeid());
	    } else if(cItem.emp != null && StringUtil.isNotEmpty(targetId)){
	        // split(",") keeps tokens exactly as written, so "12, 34" yields " 34", which does not
	        // equal id "34".
	        if(Arrays.asList(targetId.split(",")).contains(cItem.emp.getEmployeeid())){
	            cItem.checked = true;
	        }
	    }
    }

    /**
     * Replaces the default action bar with a custom view that holds the title and a back box,
     * whose click reaches onClick and finishes the activity.
     */
    private void configActionBar() {
		
		ActionBar actionbar = getSupportActionBar();
		
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);

		actionbar.setCustomView(R.layout.action_bar_message);
	
		TextView tv = (TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
		tv.setText("选择人员");
		
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
		
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		case R.id.search_img_deltext:
		    // Emptying the field fires the text watcher, which restores the full list.
		    edit_search.setText("");
		    break;
		case R.id.text_search_cancel:
		    // Cancel brings the collapsed search row back, empties the field, which restores the
		    // full list, and closes the keyboard.
		    table_before_search.setVisibility(View.VISIBLE);
		    edit_search.setText("");
            closeKeyboard();            
            break;
		case R.id.table_be_search:
		    // Hides the collapsed row to reveal the search field and opens the keyboard on it.
		    table_before_search.setVisibility(View.GONE);          
		    showKeyboard(edit_search);     
		    break;
		case R.id.tarChoBtnSubmit:
			// Walks every visible row. If several children are checked, the last one in list order
			// sets employeeid. If none are checked, employeeid is null.
			boolean isMyself = false;
			employeeid = null;
	        // During a search listItems holds only matching employees, so a checked employee
	        // hidden by the filter is not found here.
	        for (GroupItem gItem : listItems)
	        {
	            List<ChildItem> cList = gItem.childList;
	            for(ChildItem cItem : cList){
	                // Compares with the employee record that DbManager returns; one checked row
	                // for the signed-in employee blocks submit even when another row is checked
	                // too.
	                if(cItem.checked && cItem.emp.getEmployeeid().equals(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid())){
	                    isMyself = true;
	                }
	                if(cItem.checked){
	                    employeeid=cItem.emp.getEmployeeid();
	                }
	            }
	        }
        
	        if(isMyself){
	            Toast.makeText(this, "不能选择自己，请重新选择", Toast.LENGTH_SHORT).show();
	            return;
	        }
			Intent data = new Intent();
			data.putExtra("empid", employeeid);
			// -1 is the value of Activity.RESULT_OK; "empid" is null when no row was checked.
			setResult(-1, data);
			finish();
			break;
		}
	}
	
	 /**
	  * Reads listItems directly on every call, so each change to that list must be followed by
	  * notifyDataSetChanged, as the rebuilds and onChildClick do.
	  */
	 private class ExpandableListAdapter extends BaseExpandableListAdapter{  
	        
	        private LayoutInflater mInflater;  
	          
	        public ExpandableListAdapter(Context context){  
	            mInflater = LayoutInflater.from(context);  
	        }  
	          
	        public int getGroupCount() {
	            return listItems.size();  
	        }  
	  
	        public int getChildrenCount(int groupPosition) {
	            GroupItem group = (GroupItem) listItems.get(groupPosition);  
	            return group.childList.size();  
	        }  
	  
	        public Object getGroup(int groupPosition) {
	            return listItems.get(groupPosition);  
	        }  
	  
	        public Object getChild(int groupPosition, int childPosition) {
	            GroupItem group = (GroupItem) listItems.get(groupPosition);  
	            return group.childList.get(childPosition);  
	        }  
	  
	        /**
	         * Every id is 0 and hasStableIds is false, so the list view can track rows only by
	         * position.
	         */
	        public long getGroupId(int groupPosition) {
	            return 0;  
	        }  
	  
	        public long getChildId(int groupPosition, int childPosition) {
	            return 0;  
	        }  
	  
	        public boolean hasStableIds() {
	            return false;  
	        }  
	  
	        /**
	         * The header shows the department name, turns blue only while a tap has set
	         * childchecked, and shows the down or right arrow by its expanded state.
	         */
	        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
	            GroupItem item = (GroupItem) listItems.get(groupPosition);  
	              
	            ViewHolder holder;  
	            if(convertView == null){  
	                convertView = mInflater.inflate(R.layout.item_view_expandable_event, null);  
	                  
	                holder = new ViewHolder();  
	                holder.itemEventLabTime = (TextView)convertView.findViewById(R.id.itemEventLabTime);  
	                holder.itemEventImg = (ImageView)convertView.findViewById(R.id.itemEventImg);  
	                convertView.setTag(holder);  
	            }else{  
	                holder = (ViewHolder) convertView.getTag();  
	            }
	            holder.itemEventLabTime.setText(item.title);  
              if(item.isChildchecked()){
                   holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.text_blue));
              }else{
                  holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.black));
              }
	            if(isExpanded){  
	                holder.itemEventImg.setBackgroundResource(R.drawable.down_arrow);  
	            }else{  
	                holder.itemEventImg.setBackgroundResource(R.drawable.right_arraw);  
	            }  
	            return convertView;  
	        }  
	  
	        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,  
	                View convertView, ViewGroup parent) {
	            GroupItem group = (GroupItem) listItems.get(groupPosition);  
	            ChildItem item = group.childList.get(childPosition);  
	              
	            SubViewHolder holder;
	            if(convertView == null){  
	                convertView = mInflater.inflate(R.layout.item_reward_arrival_arranger_chonse, null);  
	                holder = new SubViewHolder();  
	                holder.itemSubEventLabName = (TextView)convertView.findViewById(R.id.itemSubEventLabName); 
	                holder.item_contcats_avator = (TextView) convertView.findViewById(R.id.item_contcats_avator);    
	                holder.img_avator = (CustomCircleImageView) convertView.findViewById(R.id.img_avator);    
	                holder.itemSubEventImg = (ImageView)convertView.findViewById(R.id.itemSubEventImg);  
	                convertView.setTag(holder);  
	            }else{  
	                holder = (SubViewHolder) convertView.getTag();  
	            }  
	            // Initials badge: a name longer than two characters shows its last two, so a
	            // four-character name shows its 3rd and 4th characters; a shorter name shows in
	            // full. Any image path blanks the badge so the photo can show.
	            if(item.title.length() > 2){
	                if(item.imagepath != null && !item.imagepath.equals("")){
	                    holder.item_contcats_avator.setText("");
	                }else{
	                    holder.item_contcats_avator.setText(item.title.substring(item.title.length()-2));
	                }
	            }else{
	                if(item.imagepath != null && !item.imagepath.equals("")){
	                    holder.item_contcats_avator.setText("");
	                }else{
	                    holder.item_contcats_avator.setText(item.title);
	                }
	            }
	            // Both sex branches load the same thing: IMAGE_URL plus imagepath, resized to 480
	            // by 480, decoded as RGB_565, with no_photo as the placeholder.
	            if(item.imagepath != null && !item.imagepath.equals("")){
	                if(item.sex.equals("1")){
	                    Picasso.with(context).load(YqConstants.IMAGE_URL + item.imagepath).resize(480, 480).placeholder(context.getResources().getDrawable(R.drawable.no_photo)).config(Bitmap.Config.RGB_565).into(holder.img_avator);
	                }else{
	                    Picasso.with(context).load(YqConstants.IMAGE_URL + item.imagepath).resize(480, 480).placeholder(context.getResources().getDrawable(R.drawable.no_photo)).config(Bitmap.Config.RGB_565).into(holder.img_avator);
	                } 
	            }else{
	                // no photo: the placeholder serves as the default avatar
	                if(item.sex.equals("1")){
	                    // Sex "1" gets man_avator_bg as the placeholder, and any other value gets
	                    // women_avator_bg.
	                    Picasso.with(context).load("www.baidu.com").resize(480, 480).placeholder(context.getResources().getDrawable(R.drawable.man_avator_bg)).config(Bitmap.Config.RGB_565).into(holder.img_avator);
	                }else{
	                    Picasso.with(context).load("www.baidu.com").resize(480, 480).placeholder(context.getResources().getDrawable(R.drawable.women_avator_bg)).config(Bitmap.Config.RGB_565).into(holder.img_avator);
	                } 
	            }
	            holder.itemSubEventLabName.setText(item.title);
	            // Both branches set color and check icon, so a recycled row view never keeps a
	            // stale check from its previous row.
	            if(item.checked){
                     holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.text_blue));
	                holder.itemSubEventImg.setBackground(getResources().getDrawable(R.drawable.check_on));
	            }else{
                    holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.black));
	                holder.itemSubEventImg.setBackground(getResources().getDrawable(com.hyphenate.easeui.R.drawable.check_off));
	            }
	            return convertView;  
	        }  
	  
	        public boolean isChildSelectable(int groupPosition, int childPosition) {
	            return true;  
	        }  
	        
	        class ViewHolder{  
	            private TextView itemEventLabTime;  
	            private ImageView itemEventImg;  
	        }  
	        
	        class SubViewHolder{  
	            private TextView itemSubEventLabName; 
	            private LinearLayout task_info;
	            private TextView resp_total;
	            private TextView item_contcats_avator;
	            private CustomCircleImageView img_avator;
	            private ImageView itemSubEventImg;  
	        }  
	    }

    /**
     * Toggles the tapped child. Checking it records its employee id and marks its group, then
     * unchecks every child and clears the group flag in all other groups, and unchecks its
     * siblings, so only it stays checked. Unchecking clears the group flag and employeeid.
     * Example: with group 2 child 3 checked, tapping group 0 child 1 leaves only that child
     * checked and only group 0's header blue.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        GroupItem group=listItems.get(groupPosition);
        ChildItem childitem =group.childList.get(childPosition);
       
       childitem.setChecked(!childitem.isChecked());
            if(childitem.isChecked()){
                employeeid=childitem.emp.getEmployeeid();
                group.setChildchecked(true);
                for(int i=0;i<listItems.size();i++){
                    if(i!=groupPosition)
                    {

                        GroupItem group1=listItems.get(i);
                        for(int k=0;k<group1.childList.size();k++){
                            group1.childList.get(k).setChecked(false);

                        }
                        group1.setChildchecked(false);
                    }
                }
                for(int i=0;i<group.childList.size();i++){
                    if(i!=childPosition)
                    {
                        group.childList.get(i).setChecked(false);
                    }
                }
            }else{
                group.setChildchecked(false);
                employeeid=null;	
            }
            adapter.notifyDataSetChanged();
            // Returning true tells the list view that the click is handled.
            return true;
        
    }

    /**
     * Row model for one department: organ holds its data, title its name or "", and childList its
     * employee rows. childchecked is what colors the header.
     */
    private class GroupItem{
       public Organization organ;
       public YqPointEvent entity;
       public List<ChildItem> childList;
       public int type;
       public String title;
       public boolean checked;//前面的选择框的选中状态
       public boolean isChecked() {
           return checked;
       }
       public void setChecked(boolean checked) {
           this.checked = checked;
       }
       int childChkCount=0;
       public boolean childchecked=false;//孩子项
       public boolean isChildchecked(){
           return childchecked;
       }
       public void setChildchecked(boolean childchecked){
           this.childchecked=childchecked;
       }
   }
   
   /**
    * Row model for one employee. It copies name, photo path and sex from emp, and checked is the
    * flag that the adapter, submit and renderCheckState read or set.
    */
   private class ChildItem{
       public EmployeeInfo emp;
       public boolean checkedInfo=true;
       public boolean isCheckedInfo() {
           return checkedInfo;
       }
       public void setCheckedInfo(boolean checkedInfo) {
           this.checkedInfo = checkedInfo;
       }
       public int type;
       public String title;
       public String imagepath;
       public String sex;
       public boolean checked;
       public YqPointEvent entity;
       public boolean isChecked() {
           return checked;
       }
       public void setChecked(boolean checked) {
           this.checked = checked;
       }
   }
   
}
