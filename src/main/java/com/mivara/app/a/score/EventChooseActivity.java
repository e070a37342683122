/*
 * Lets the user pick one reward/deduction standard from two server-supplied lists, shown on an
 * "inside" and an "outside" tab, and returns it to the calling activity through setResult.
 * onCreate starts getJkTypeResult. Its callback stores the full result in vo and builds
 * GroupItem/ChildItem rows with initInsideData and initOutsideData. Only then does it attach the
 * search watcher, which filters locally from vo. The private ExpandableListAdapter reads whichever
 * row list the kind field selects. onChildClick keeps at most one child checked across both lists,
 * and the submit button either returns that event at once or, for the editable custom row, first
 * fetches a score from the server.
 */
package com.mivara.app.a.score;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.JkApply;
import com.mivara.app.a.yiqi.entity.JkEvent;
import com.mivara.app.a.yiqi.entity.JkTargetPower;
import com.mivara.app.a.yiqi.entity.JkType;
import com.mivara.app.a.yiqi.entity.JkTypeResultVo;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.model.YqPointEvent;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The activity is its own click listener for the buttons and action bar, and its own child-click
 * listener for the expandable list.
 */
public class EventChooseActivity extends BaseActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener {
	
	private TextView evChoLabInside;
	private ViewGroup evChoSplitInside;
	private TextView evChoLabOutside;
	private ViewGroup evChoSplitOutside;
	private ExpandableListView evChoLstView;
	
	private EditText et_search;
	private ImageView search_img_deltext;
	
	private TableRow table_before_search;
	private TextView text_search_cancel;
	
	/**
	 * Holds no data of its own; every adapter method reads insideListItems or outsideListItems
	 * according to kind, so kind and the lists must be updated before notifyDataSetChanged is
	 * called.
	 */
	private ExpandableListAdapter adapter;
	
	/**
	 * These list objects are never replaced, only cleared and refilled by
	 * initInsideData/initOutsideData, so the adapter and the submit loop always see the current
	 * rows.
	 */
	private List<GroupItem> insideListItems = new ArrayList<>();
	private List<GroupItem> outsideListItems = new ArrayList<>();
	
	/**
	 * The unfiltered type lists from the last successful fetch; clearing or cancelling the search
	 * rebuilds the rows from these.
	 */
	private List<JkType> njkTypes = new ArrayList<>();
	private List<JkType> wjkTypes = new ArrayList<>();
	/**
	 * The full server result; every search keystroke filters from this, not from the rows
	 * currently shown, so narrowing and widening the keyword both work.
	 */
	private JkTypeResultVo vo;
	private JkApply jkApply;
	
	/**
	 * Either "inside" or "outside"; it picks the list for the adapter, for onChildClick and for
	 * submit.
	 */
	private String kind = "inside";
	
	/**
	 * When true, each outside group gets an extra custom row, and submitting that row asks the
	 * server for a score range instead of a B score.
	 */
	private boolean isRewardArrival;
    /**
     * Set from the checked row's title on submit and read later inside the async score callbacks.
     */
    String event="";
	private HintDialog dialog;

    private boolean isSearch = false;
	private JkEvent arrEvent = new JkEvent();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_event_choose);
		
		isRewardArrival = getIntent().getBooleanExtra("isRewardArrival", false);       
		
		evChoLabInside = (TextView)this.findViewById(R.id.evChoLabInside);
		evChoSplitInside = (ViewGroup)this.findViewById(R.id.evChoSplitInside);
		evChoLabOutside = (TextView)this.findViewById(R.id.evChoLabOutside);
		evChoSplitOutside = (ViewGroup)this.findViewById(R.id.evChoSplitOutside);
		evChoLstView = (ExpandableListView)this.findViewById(R.id.evChoLstView);
		et_search = (EditText) findViewById(R.id.et_award_search);
		search_img_deltext = (ImageView) findViewById(R.id.search_img_deltext);
        table_before_search = (TableRow) findViewById(R.id.table_before_search);
        text_search_cancel = (TextView) findViewById(R.id.text_search_cancel);
		
		this.findViewById(R.id.evChoBtnSubmit).setOnClickListener(this);
		this.findViewById(R.id.evChoBoxInside).setOnClickListener(this);
		this.findViewById(R.id.evChoBoxOutside).setOnClickListener(this);
		this.findViewById(R.id.search_img_deltext).setOnClickListener(this);
		this.findViewById(R.id.table_before_search).setOnClickListener(this);
		this.findViewById(R.id.text_search_cancel).setOnClickListener(this);
		
		this.configActionBar();

		adapter = new ExpandableListAdapter(this);
		evChoLstView.setAdapter(adapter);
		evChoLstView.setOnChildClickListener(this);
		
		// Dismissed in every branch of the fetch callback except the 1999 status branch.
		dialog=new HintDialog(this);
		dialog.setText("事件列表获取中");
		dialog.show();
		
		// Fetches everything with an empty search string; search is done locally afterwards.
		getJkTypeResult("");
		
	}

	/**
	 * 搜索事件
	 */
	private void setSearchEvent(){
        // Attached only after a successful fetch. A keystroke rebuilds both lists as new ChildItem
        // objects, so any checked row and any text typed into a custom row are discarded.
        et_search.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String keyWords = s.toString();
				//搜索
				// 遍历数据源，如果找到匹配的话
				if(vo!=null){
					int j = 0;
					int k = 0;

					List<JkType> new_njkTypes = new ArrayList<JkType>();
					for(j=0;j<vo.getNjkTypes().size();j++){
						List<JkEvent> n_list = new ArrayList<JkEvent>();

						for (k = 0; vo.getNjkTypes().get(j).getList() != null && k < vo.getNjkTypes().get(j).getList().size(); k++) {
							String n_event = vo.getNjkTypes().get(j).getList()
									.get(k).getEventname();
							// Case-sensitive substring test; an empty keyword gives index 0 and
							// matches every event. Example: names "late arrival" and "left early"
							// with keyword "late" keep only the first.
							int index = n_event.indexOf(keyWords);
							if (index >= 0) {
								n_list.add(vo.getNjkTypes().get(j).getList().get(k));
							}
						}

						// A group with no matching events is dropped entirely. A kept group is a
						// new JkType copy holding only the matches, so the lists inside vo stay
						// complete.
						if(n_list.size()>0){
							JkType new_Jktype = new JkType();
							new_Jktype.setOrgid(vo.getNjkTypes().get(j).getOrgid());
							new_Jktype.setIsrank(vo.getNjkTypes().get(j).getIsrank());
							new_Jktype.setJkname(vo.getNjkTypes().get(j).getJkname());
							new_Jktype.setJkparentid(vo.getNjkTypes().get(j).getJkparentid());
							new_Jktype.setJkParentName(vo.getNjkTypes().get(j).getJkParentName());
							new_Jktype.setJktypeid(vo.getNjkTypes().get(j).getJktypeid());
							new_Jktype.setList(n_list);
							new_njkTypes.add(new_Jktype);
						}
					}
					//设置网内组织针对事件的视图
					initInsideData(new_njkTypes);

					List<JkType> new_wjkTypes = new ArrayList<JkType>();
					for(j=0;j<vo.getWjkTypes().size();j++){
						List<JkEvent> w_list = new ArrayList<JkEvent>();

						for (k = 0; vo.getWjkTypes().get(j).getList() != null && k < vo.getWjkTypes().get(j).getList().size(); k++) {
							String w_event = vo.getWjkTypes().get(j).getList()
									.get(k).getEventname();
							int index = w_event.indexOf(keyWords);
							if (index >= 0) {
								w_list.add(vo.getWjkTypes().get(j).getList().get(k));
							}
						}

						if(w_list.size()>0){
							JkType new_Jktype = new JkType();
							new_Jktype.setOrgid(vo.getWjkTypes().get(j).getOrgid());
							new_Jktype.setIsrank(vo.getWjkTypes().get(j).getIsrank());
							new_Jktype.setJkname(vo.getWjkTypes().get(j).getJkname());
							new_Jktype.setJkparentid(vo.getWjkTypes().get(j).getJkparentid());
							new_Jktype.setJkParentName(vo.getWjkTypes().get(j).getJkParentName());
							new_Jktype.setJktypeid(vo.getWjkTypes().get(j).getJktypeid());
							new_Jktype.setList(w_list);
							new_wjkTypes.add(new_Jktype);
						}
					}
					//设置网外组织针对事件的视图
					initOutsideData(new_wjkTypes);
					//展开所有组节点
					int groupCount = adapter.getGroupCount();
					for (int k1 = 0; k1 < groupCount; k1++) {
						evChoLstView.expandGroup(k1);
					}
					if(s.toString().length()>0){
                        search_img_deltext.setVisibility(View.VISIBLE);
                    }else{
                        search_img_deltext.setVisibility(View.GONE);
                    }
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
	
	private void getJkTypeResult(String searchStr) {
		YqApiClient apiClient = new YqApiClient();
		jkApply = new JkApply();
		jkApply.setSearchStr(searchStr);
		
		apiClient.getJkTypeResult(jkApply, new Callback<ReturnVo<JkTypeResultVo>>(){

			@Override
			public void success(ReturnVo<JkTypeResultVo> returnVo,
					Response arg1) {
				// A 999 status dismisses the dialog before showing the login prompt, so the two
				// dialogs do not stack.
				if(returnVo.getStatusCode() == 999){
					dialog.dismiss();
					//登陆失效，需要重新登陆
					 YqBizHelper.loginAgainDialog(EventChooseActivity.this,returnVo.getMessage());
				}else if(returnVo.getStatusCode() == 1999){
					clearTokenDb();
					YqApplication.setToken(new SysToken());
					setNotWork(returnVo.getMessage(), EventChooseActivity.this);
				}else if( returnVo!= null && returnVo.getStatusCode() == 0){
					vo = returnVo.getData();
					njkTypes = vo.getNjkTypes();
					wjkTypes = vo.getWjkTypes();
					//设置网内组织针对事件的视图
					initInsideData(njkTypes);
					//设置网外组织针对事件的视图
					initOutsideData(wjkTypes);

					//设置搜索
					setSearchEvent();
					dialog.dismiss();
					
				}else{
					dialog.dismiss();
					Toast.makeText(EventChooseActivity.this, "列表获取出错", Toast.LENGTH_SHORT).show();
					
				}
				
			}

			@Override
			public void failure(RetrofitError arg0) {
				dialog.dismiss();
				Toast.makeText(EventChooseActivity.this, "连接服务器出错", Toast.LENGTH_SHORT).show();
				
			}
			
		});
	}
	
	/**
	 * Replaces the standard action bar with a custom view. The plus box is hidden but still routed
	 * to onClick, where no case handles it.
	 */
	private void configActionBar(){
		android.support.v7.app.ActionBar actionbar = this.getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);
		
		TextView labTitle = (TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
		labTitle.setText("奖扣标准");
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
	}
	
	/**
	 * Turns each JkType into a group row and each of its events into a type-0 child row. A type
	 * with a null event list becomes a group with no children.
	 */
	private void initInsideData(List<JkType> njkTypes){

		insideListItems.clear();
		List<GroupItem> groupList = new ArrayList<GroupItem>();
		for(int i=0;i<njkTypes.size();i++) {
			
			JkType jkType = njkTypes.get(i);
			GroupItem groupItem = new GroupItem();
			groupItem.type = 0;
			groupItem.title = jkType.getJkname();
			groupItem.jktypeid = jkType.getJktypeid();
			groupItem.jktype = jkType;
			
			List<ChildItem> childlist = new ArrayList<EventChooseActivity.ChildItem>();

			List<JkEvent> eventList = jkType.getList();
			if(eventList != null) {
				for (int r = 0; r < eventList.size(); r++) {
					ChildItem childItem = new ChildItem();
					JkEvent jKevent = eventList.get(r);
					childItem.type = 0;
					childItem.title = jKevent.getEventname();
					childItem.eventId = jKevent.getEventid();
					childItem.jkEvent = jKevent;
					childlist.add(childItem);
				}
			}

			groupItem.childList = childlist;
			groupList.add(groupItem);
			
		}
		
		// The rows are built in a local list first and then copied into the shared list before the
		// adapter is notified.
		insideListItems.addAll(groupList);
		adapter.notifyDataSetChanged();
		
	}
	
	/**
	 * Works like initInsideData, except that each outside group may also get a custom row.
	 */
	private void initOutsideData(List<JkType> wjkTypes){

		outsideListItems.clear();
		List<GroupItem> groupList = new ArrayList<GroupItem>();
		for(int i=0;i<wjkTypes.size();i++) {
			
			JkType jkType = wjkTypes.get(i);
			GroupItem groupItem = new GroupItem();
			groupItem.type = 0;
			groupItem.title = jkType.getJkname();
			groupItem.jktypeid = jkType.getJktypeid();
			groupItem.jktype = jkType;
			
			List<ChildItem> childlist = new ArrayList<EventChooseActivity.ChildItem>();
			
			List<JkEvent> eventList = jkType.getList();
			if(eventList != null) {
				for (int r = 0; r < eventList.size(); r++) {
					ChildItem childItem = new ChildItem();
					JkEvent jKevent = eventList.get(r);
					childItem.type = 0;
					childItem.title = jKevent.getEventname();
					childItem.eventId = jKevent.getEventid();
					childItem.jkEvent = jKevent;
					childlist.add(childItem);
				}
			}

			// The custom row is appended after the server events with an empty title, so submit
			// refuses it until the user types a name into it.
			if(isRewardArrival) {
				ChildItem defindChildItem = new ChildItem();
				defindChildItem.type = 2;
				defindChildItem.title = "";
				childlist.add(defindChildItem);
			}
			

			groupItem.childList = childlist;
			groupList.add(groupItem);
			
		}
		
		outsideListItems.addAll(groupList);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onClick(View v) {
		// Created up front because the async score callbacks below fill it in and pass it to
		// setResult.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.msgActionBarBoxBack:
			this.finish();
			break;
		// setText("") already triggers the search watcher with an empty keyword, which drops
		// groups that have no events. The explicit rebuild from the full lists restores those
		// groups.
		case R.id.search_img_deltext:
			et_search.setText("");
			//设置网内组织针对事件的视图
            initInsideData(njkTypes);
            //设置网外组织针对事件的视图
            initOutsideData(wjkTypes);
            break;
        // Besides clearing the text, this shows the pre-search row again and collapses every group
        // that the search expanded.
        case R.id.text_search_cancel:
            table_before_search.setVisibility(View.VISIBLE);
			et_search.setText("");
            //设置网内组织针对事件的视图
            initInsideData(njkTypes);
            //设置网外组织针对事件的视图
            initOutsideData(wjkTypes);

            //收起所有组节点
            int groupCount = adapter.getGroupCount();
            for (int k1 = 0; k1 < groupCount; k1++) {
                evChoLstView.collapseGroup(k1);
            }
            closeKeyboard();
            break;
        // Tapping the pre-search row hides it and brings up the keyboard for the search field.
        case R.id.table_before_search:
            table_before_search.setVisibility(View.GONE);
            showKeyboard(et_search);
            break;
		// Switching tabs only recolors the headers and changes kind. A check made on the other tab
		// stays set but is not seen by submit, which then reports that nothing is selected.
		case R.id.evChoBoxInside:
			evChoLabInside.setTextColor(this.getResources().getColor(R.color.text_blue));
			evChoSplitInside.setBackgroundResource(R.drawable.underline_blue);
			evChoLabOutside.setTextColor(this.getResources().getColor(R.color.normal_font));
			evChoSplitOutside.setBackgroundResource(R.drawable.underline_gray);
			kind = "inside";
			adapter.notifyDataSetChanged();
			break;
		case R.id.evChoBoxOutside:
			evChoLabInside.setTextColor(this.getResources().getColor(R.color.normal_font));
			evChoSplitInside.setBackgroundResource(R.drawable.underline_gray);
			evChoLabOutside.setTextColor(this.getResources().getColor(R.color.text_blue));
			evChoSplitOutside.setBackgroundResource(R.drawable.underline_blue);
			kind = "outside";
			adapter.notifyDataSetChanged();
			break;
		// Submit first requires that the current tab has rows, then that one of them is checked,
		// then that its title is not empty.
		case R.id.evChoBtnSubmit:
			//检查是否有列表数据
			if(kind.equals("inside")){
				if(insideListItems == null || insideListItems.size() == 0){
					Toast.makeText(this, "请选择奖扣标准！", Toast.LENGTH_SHORT).show();
					break;
				}
			}else{
				if(outsideListItems == null || outsideListItems.size() == 0){
					Toast.makeText(this, "请选择奖扣标准！", Toast.LENGTH_SHORT).show();
					break;
				}
			}
			
			//取得当前选中的类型和事件
			JkType jktype;
			ChildItem cItem; 
			GroupItem chkGroup = null;
			ChildItem chkChild = null;
			// onChildClick keeps at most one child checked, so this loop finds either that row or
			// nothing.
			for(GroupItem g : kind.equals("inside") ? insideListItems : outsideListItems){
				for(ChildItem c : g.childList){
					if(c.checked){
						chkGroup = g;
						chkChild = c;
					}
				}
			}
			if(chkChild == null){
				Toast.makeText(this, "请选择奖扣标准！", Toast.LENGTH_SHORT).show();
				break;
			}
			jktype = chkGroup.jktype;
			cItem = chkChild;
			// For a custom row the title is whatever the user typed, written back by the adapter's
			// TextWatcher. For an event row it is the event name.
			event= cItem.title;
			//事件名称不能为空
			if(event.equals("")){
				Toast.makeText(this, "奖扣标准不能为空！", Toast.LENGTH_SHORT).show();
				break;
			}

			// The custom row carries no JkEvent. Its score information comes from the server, and
			// the activity finishes only inside the success callback.
			if(cItem.type == 2){
				//自定义事件，需要获取分值区间
				if(isRewardArrival){
					YqApiClient apiClient = new YqApiClient();
					// Looks up the score range for the current employee. On success it returns the
					// range, the typed name, the tab kind and the group's JkType.
					apiClient.getJkScorePower(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid(), new Callback<ReturnVo<JkTargetPower>>() {
						@Override
						public void success(ReturnVo<JkTargetPower> returnVo, Response resp) {
							if( returnVo!= null && returnVo.getData() != null && returnVo.getStatusCode() == 0){
								JkTargetPower jkScorePower = returnVo.getData();
								intent.putExtra("JkScorePower", jkScorePower);
								intent.putExtra("defindeventname", event);
								intent.putExtra("process", kind);
								intent.putExtra("jktype", jktype);
								setResult(RESULT_OK, intent);
								finish();
							}else{
								Toast.makeText(EventChooseActivity.this, "获取自定义事件分值区间失败", Toast.LENGTH_SHORT).show();
							}
						}
						@Override
						public void failure(RetrofitError resp) {
							Toast.makeText(EventChooseActivity.this, "获取自定义事件分值区间失败", Toast.LENGTH_SHORT).show();
						}
					});
				}else{
					//否则从服务器获取自定义事件的B分
					YqApiClient apiClient = new YqApiClient();

					// Without isRewardArrival the server returns an Integer B score, which is
					// unboxed into b only after the null check.
					apiClient.getDefindEventBScore( new Callback<ReturnVo<Integer>>() {
						@Override
						public void success(ReturnVo<Integer> returnVo, Response resp) {
							if( returnVo!= null && returnVo.getData() != null && returnVo.getStatusCode() == 0){
								int  b = returnVo.getData();
								intent.putExtra("defindBScore", b);
								intent.putExtra("defindeventname", event);
								intent.putExtra("process", kind);
								intent.putExtra("jktype", jktype);
								setResult(RESULT_OK, intent);
								finish();
							}else{
								Toast.makeText(EventChooseActivity.this, "获取自定义事件分值区间失败", Toast.LENGTH_SHORT).show();
							}
						}
						@Override
						public void failure(RetrofitError error) {
							Toast.makeText(EventChooseActivity.this, "获取自定义事件分值区间失败", Toast.LENGTH_SHORT).show();
						}
					});
				}
				
				
				// Leaves the switch right after starting the request, so failures keep the
				// activity open and show a toast.
				break;
			}
			
			// A regular event returns its JkEvent and its group's JkType and closes at once.
			JkEvent jkEvent = cItem.jkEvent;

			intent.putExtra("jkEvent", jkEvent);
			intent.putExtra("jktype", jktype);
			setResult(RESULT_OK, intent);
			finish();			
			break;
		}
	}

	/**
	 * Record the position of the last checked child.
	 */
	private int chkGroupPosition;
	private int chkChildPosition;
	
	/**
	 * Toggles the tapped child. Checking it unchecks every other child in both lists, so at most
	 * one child is checked at a time. The parent and view arguments are never read, which lets the
	 * custom row's field call this method with nulls.
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		GroupItem group = null;
		if(kind.equals("inside")){
			group = insideListItems.get(groupPosition);
		}else{
			group = outsideListItems.get(groupPosition);
		}
		ChildItem childitem = group.childList.get(childPosition);
		// Example: tapping an already checked row unchecks it and only clears its group's
		// highlight; nothing else changes.
		childitem.checked = !childitem.checked;
		if(childitem.checked){
			group.childChkCount = true;
			chkChildPosition = childPosition;
			chkGroupPosition = groupPosition;
			//如果当前节点选中，周围节点未选中
			if(kind.equals("inside")){
				for(int i=0;i<insideListItems.size();i++){
					if(i != groupPosition){
						GroupItem tmpGroup = insideListItems.get(i);
						for(int r=0;r<tmpGroup.childList.size();r++){
							tmpGroup.childList.get(r).checked = false;
						}
						tmpGroup.childChkCount = false;
					}
				}
				for(int i=0;i<outsideListItems.size();i++){
					GroupItem tmpGroup = outsideListItems.get(i);
					for(int r=0;r<tmpGroup.childList.size();r++){
						tmpGroup.childList.get(r).checked = false;
					}
					tmpGroup.childChkCount = false;
				}
			}else{
				for(int i=0;i<outsideListItems.size();i++){
					if(i != groupPosition){
						GroupItem tmpGroup = outsideListItems.get(i);
						for(int r=0;r<tmpGroup.childList.size();r++){
							tmpGroup.childList.get(r).checked = false;
						}
						tmpGroup.childChkCount = false;
					}
				}
				
				for(int i=0;i<insideListItems.size();i++){
					GroupItem tmpGroup = insideListItems.get(i);
					for(int r=0;r<tmpGroup.childList.size();r++){
						tmpGroup.childList.get(r).checked = false;
					}
					tmpGroup.childChkCount = false;
				}
			}
			
			//当前节点的周围节点清零
			for(int i=0;i<group.childList.size();i++){
				if(i != childPosition){
					group.childList.get(i).checked = false;
				}
			}
			
		}else{
			group.childChkCount = false;
		}
		// Redraws the rows so the check marks and the blue group titles follow the new state.
		adapter.notifyDataSetChanged();
		return true;
	}
	
	/**
	 * Serves rows from the list chosen by kind, so after kind changes a notifyDataSetChanged call
	 * is enough to switch tabs.
	 */
	private class ExpandableListAdapter extends BaseExpandableListAdapter {
		private LayoutInflater mInflater;

		public ExpandableListAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getGroupCount() {
			return kind.equals("inside") ? insideListItems.size() : outsideListItems.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			GroupItem group = null;
			if(kind.equals("inside")){
				group = insideListItems.get(groupPosition);
			}else{
				group = outsideListItems.get(groupPosition);
			}
			return group.childList.size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return kind.equals("inside") ? insideListItems.get(groupPosition) : outsideListItems.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			GroupItem group = null;
			if(kind.equals("inside")){
				group = insideListItems.get(groupPosition);
			}else{
				group = outsideListItems.get(groupPosition);
			}
			return group.childList.get(childPosition);
		}

		/**
		 * Ids are simply positions and hasStableIds is false, because the rows are rebuilt on
		 * every search and tab change.
		 */
		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}
		
		class ViewHolder {
			private TextView itemEventLabTime;
			private ImageView itemEventImg;
		}
		class SubViewHolder {
			private TextView itemSubEventLabName;
			private EditText itemSubEventDefind;
			private ImageView itemSubEventImg;
			private boolean hasWatcher;
		}

		/**
		 * Reuses convertView through a ViewHolder. The title turns blue when one of the group's
		 * children is checked, and the arrow follows the expanded state.
		 */
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				
				convertView = mInflater.inflate(R.layout.item_view_expandable_event, null);
				holder = new ViewHolder();
				holder.itemEventLabTime = (TextView) convertView.findViewById(R.id.itemEventLabTime);
				holder.itemEventImg = (ImageView)convertView.findViewById(R.id.itemEventImg);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			GroupItem item = null;
			if(kind.equals("inside")){
				item = insideListItems.get(groupPosition);
			}else{
				item = outsideListItems.get(groupPosition);
			}		
			
			holder.itemEventLabTime.setText(item.title);
            if (item.childChkCount) {
            	holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.text_blue));
            } else {
            	holder.itemEventLabTime.setTextColor(getResources().getColor(R.color.black));
            }
			
			if (isExpanded) {
				holder.itemEventImg.setBackgroundResource(R.drawable.down_arrow);
			} else {
				holder.itemEventImg.setBackgroundResource(R.drawable.right_arraw);
			}
			return convertView;	
		}

		/**
		 * One layout serves both row types: type 0 shows the label, and type 2 shows the editable
		 * field in the same spot.
		 */
		@Override
		public View getChildView(final int groupPosition,final int childPosition,boolean isLastChild, View convertView, ViewGroup parent) {
			SubViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_view_expandable_sub_defind, null);
				holder = new SubViewHolder();
				holder.itemSubEventLabName = (TextView)convertView.findViewById(R.id.itemSubEventLabName);
				holder.itemSubEventImg = (ImageView)convertView.findViewById(R.id.itemSubEventImg);
				holder.itemSubEventDefind = (EditText)convertView.findViewById(R.id.itemSubEventDefind);
				convertView.setTag(holder);
			} else {
				holder = (SubViewHolder) convertView.getTag();
			}
			
			GroupItem group = null;
			if (kind.equals("inside")) {
				group = insideListItems.get(groupPosition);
			} else {
				group = outsideListItems.get(groupPosition);
			}
			
			final ChildItem item = group.childList.get(childPosition);
			
			switch (item.type) {
			case 0:
				holder.itemSubEventLabName.setVisibility(View.VISIBLE);
				holder.itemSubEventDefind.setVisibility(View.INVISIBLE);
				holder.itemSubEventLabName.setText(item.title);
				
				if(item.checked){
					holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.text_blue));
					holder.itemSubEventImg.setVisibility(View.VISIBLE);
					break;
				}
				holder.itemSubEventLabName.setTextColor(getResources().getColor(R.color.black));
				holder.itemSubEventImg.setVisibility(View.INVISIBLE);
				break;
			case 2:
				holder.itemSubEventLabName.setVisibility(View.INVISIBLE);
				holder.itemSubEventDefind.setVisibility(View.VISIBLE);
				// Tapping the unchecked custom field selects it through onChildClick. Tapping it
				// while checked does not uncheck it, so the user can keep editing.
				holder.itemSubEventDefind.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						if(!item.checked){
							onChildClick(null, null, groupPosition, childPosition, 0);
						}
					}
					
				});
				// The tag must point to the new item before setText runs, because setText fires
				// the watcher. If the order were reversed, the new text would be written into the
				// previous item bound to this recycled view.
				holder.itemSubEventDefind.setTag(item);
				// Recycled rows keep their old text, so the field is set to this item's title on every bind.
				if(!item.title.equals(holder.itemSubEventDefind.getText().toString())){
					holder.itemSubEventDefind.setText(item.title);
				}
				
				final EditText itemSubEventDefind = holder.itemSubEventDefind;
				// A recycled view keeps its watcher, so it is added only once per view. It finds
				// its target through the tag instead of capturing an item.
				if(!holder.hasWatcher){
				holder.hasWatcher = true;
				holder.itemSubEventDefind.addTextChangedListener(new TextWatcher(){

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
						
					}

					@Override
					public void afterTextChanged(Editable s) {
						String t = s.toString();
						// Writes the typed text into the ChildItem now bound to this view; submit
						// later reads that title.
						ChildItem item = (ChildItem)itemSubEventDefind.getTag();
						item.title = t;
					}
					
				});
				}
				
				// Only the checked custom row is editable; an unchecked one cannot take focus, so
				// a tap reaches the click listener and selects it.
				if(item.checked){
					holder.itemSubEventDefind.setFocusable(true);
					holder.itemSubEventDefind.setFocusableInTouchMode(true);
					holder.itemSubEventDefind.setTextColor(getResources().getColor(R.color.black));
					holder.itemSubEventImg.setVisibility(View.VISIBLE);
					break;
				}
				holder.itemSubEventDefind.setFocusable(false);
				holder.itemSubEventDefind.setFocusableInTouchMode(false);
				holder.itemSubEventDefind.setTextColor(getResources().getColor(R.color.hint_color));
				holder.itemSubEventImg.setVisibility(View.INVISIBLE);
				break;
			// Other type values leave the reused view as it was.
			default:
				break;
			}
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

	}

	/**
	 * type 0 is an event from the server, carrying jkEvent and eventId; type 2 is the custom row,
	 * whose title is the typed text and whose jkEvent stays null.
	 */
	private class ChildItem {
		public YqPointEvent entity;
		public int type;
		public String title;
		public String eventId;
		public boolean checked;
		public JkEvent jkEvent;
	}

	/**
	 * One list header per JkType, holding its child rows and the JkType that submit returns.
	 */
	private class GroupItem {
		public YqPointEvent entity;
		public int type;
		public String title;
		public String jktypeid;
		public boolean checked;
		
		public List<ChildItem> childList;
		public JkType jktype;
		/**
		 * True while one of this group's children is checked; getGroupView then draws the title in
		 * blue.
		 */
		boolean childChkCount = false;
	}
	
	
}
