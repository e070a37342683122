/*
 * Fetches the department tree from the server, turns it into nested rows of inflated views, and
 * hands the user's pick back to the caller. onCreate must run initView before initData, because
 * the request shows the dialog that initView creates. A successful reply goes to setData, which
 * builds the rows depth-first through addLinear1 to addLinear4 and addRow. Each row's check image
 * is appended to the shared views list, which select uses to clear all marks before setting one.
 * The six chose_ fields are written only by select and read only when submit is pressed.
 */
package com.mivara.app.home.part_contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.home.part_contact.entity.Childrendepartments;
import com.mivara.app.home.part_contact.entity.State;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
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

/**
 * Lets the user pick one department from a tree of up to four levels and returns the choice to the
 * caller as result code 1. The tree is drawn by addLinear1 through addLinear4, one method per
 * depth. A row with a State opens or closes its children; a row without one is selected. The
 * check row of a leaf selects it too. The department passed as "curDept" starts out checked.
 */
public class ChoseDepartmentActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Top-level nodes from the last successful reply; each may carry its own nested list, and that
	 * nesting sets how deep the rows go.
	 */
	private List<Childrendepartments> childrendepartments;
	private LinearLayout ll_chose_department;
	private Context context;
	private Button btn_submmit;
	private HintDialog hintDialog;
	/**
	 * Check images of every row built, in the order addRow creates them; setData empties it and
	 * setCheckView walks it.
	 */
	private ArrayList<View> views;
	/**
	 * Department id from the caller's intent; when it is null, no row starts checked.
	 */
	private String curDept;
	/**
	 * Hold the last selected node. Each selection overwrites all six together.
	 */
	private String chose_department, chose_departmentname, chose_dutiesno, chose_dutiesname, chose_roleId, chose_roleName;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_chose_department );
		isFullScreen(findViewById(R.id.rl_title));
		// Kept for inflating rows and loading drawables inside the callbacks and helpers below.
		context = this;
		curDept = getIntent().getStringExtra( "curDept" );
		initView();
		initData();
	}

	private void initData() {
		// Both callback paths dismiss the dialog, so any reply or error closes it.
		hintDialog.show();
		YqApiClient apiClient = new YqApiClient();
		apiClient.getDepartment( new Callback<ReturnVo<List<Childrendepartments>>>() {
			@Override
			public void success( ReturnVo<List<Childrendepartments>> listReturnVo , Response response ) {
				hintDialog.dismiss();
				// Status codes are checked in order; only 0 delivers data, and any code not listed
				// shows the same connection toast as a network failure.
				if ( listReturnVo.getStatusCode() == 999 ) {
					YqBizHelper.loginAgainDialog( ChoseDepartmentActivity.this , listReturnVo.getMessage() );
				} else if ( listReturnVo.getStatusCode() == 1999 ) {
					// Calls clearTokenDb and installs an empty SysToken in YqApplication before
					// setNotWork shows the message.
					clearTokenDb();
					YqApplication.setToken( new SysToken() );
					setNotWork( listReturnVo.getMessage() , ChoseDepartmentActivity.this);
				} else if ( listReturnVo.getStatusCode() == 0 ) {
					// The data may be null; setData then leaves the list empty.
					childrendepartments = listReturnVo.getData();
					setData();
				} else {
					Toast.makeText( context , "连接服务器失败" , Toast.LENGTH_SHORT ).show();
				}
			}

			@Override
			public void failure( RetrofitError error ) {
				hintDialog.dismiss();
				Toast.makeText( context , "连接服务器失败" , Toast.LENGTH_SHORT ).show();
			}
		} );
	}

	private void setData( ) {
		// views is reset before any row is built because addRow appends to it; without the reset,
		// setCheckView would also touch images from an earlier build.
		views = new ArrayList<>();
		// Old rows are removed first, so a repeated call replaces the tree instead of adding a
		// second copy.
		ll_chose_department.removeAllViews();
		if ( childrendepartments == null ) {
			return;
		}
		// Each top node starts a depth-first build. Example: for a list [A] where A has children B
		// and C, both leaves, A's row and container go into ll_chose_department, then B's and C's
		// rows go inside A's container, so views becomes [A, B, C].
		for (int i = 0; i< childrendepartments.size();i++) {
			Childrendepartments c = childrendepartments.get( i );
			addLinear1( ll_chose_department , c.getDepartmentid(), c.getDepartmentname(), c.getDutiesno(), c.getDutiesname(), c.getRoleId(), c.getRoleName(), c.getChildrendepartments(), c.getState());
		}
	}

	private void initView( ) {
		TextView tvTitle = ( TextView ) findViewById( R.id.msgActionBarLabTitle );
		tvTitle.setText( "所有部门" );
		findViewById( R.id.msgActionBarBoxBack ).setOnClickListener( this );
		ll_chose_department = ( LinearLayout ) findViewById( R.id.ll_chose_department );
		btn_submmit = ( Button ) findViewById( R.id.btn_submmit );
		btn_submmit.setOnClickListener( this );
		// Created once here and reused by the single request in initData.
		hintDialog = new HintDialog( this );
		hintDialog.setText( "联系人加载..." );
	}

	/**
	 * Builds one row and, below it, a child container that starts at height 0 so it is
	 * collapsed. Returns the container; the row's views go into holder[0..2]: the arrow, the check
	 * image and the check row.
	 */
	private LinearLayout addRow( ViewGroup parentView , int rowLayout , String departmentid , String departmentname , String dutiesno , String dutiesname , String roleId , String roleName , List<Childrendepartments> children , View[] holder ) {
		final View childerView = View.inflate( context , rowLayout , null );
		// There are two inflations: the row and a wrapper holding the child container. Both are
		// added to parentView as siblings, row first, so children appear directly below their row.
		final View LinearLayoutChildView = View.inflate( context , R.layout.item_chose_department_child_layout , null );
		TextView tv_departmentName = ( TextView ) childerView.findViewById( R.id.tv_departmentName );
		ImageView img_list_arrow = ( ImageView ) childerView.findViewById( R.id.img_list_arrow );
		TableRow tab_checked_department = ( TableRow ) childerView.findViewById( R.id.tab_checked_department );
		// The check row appears only when the node has no children (a null or empty list).
		tab_checked_department.setVisibility( children == null || children.isEmpty() ? View.VISIBLE : View.GONE );
		ImageView img_checked_department = ( ImageView ) childerView.findViewById( R.id.img_checked_department );
		views.add( img_checked_department );
		tv_departmentName.setText( departmentname );
		LinearLayout LinearLayoutChild = ( LinearLayout ) LinearLayoutChildView.findViewById( R.id.linear_child );
		// Collapse works by zero height, not visibility.
		LinearLayoutChild.setLayoutParams( new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0 ) );
		parentView.addView( childerView );
		parentView.addView( LinearLayoutChildView );
		// When several nodes share curDept's id, each later match calls select again and clears
		// the earlier mark, so the last one built stays checked.
		if ( curDept != null && curDept.equals( departmentid ) ) {
			select( img_checked_department , departmentid , departmentname , dutiesno , dutiesname , roleId , roleName );
		}
		holder[0] = img_list_arrow;
		holder[1] = img_checked_department;
		holder[2] = tab_checked_department;
		// holder[3] is the row itself; the addLinear methods attach the toggle-or-select listener
		// to it and the select-only listener to holder[2].
		holder[3] = childerView;
		// The returned container is where the caller adds the next level's rows.
		return LinearLayoutChild;
	}

	public void addLinear1( ViewGroup parentView , final String departmentid , final String departmentname , final String dutiesno , final String dutiesname , final String roleId , final String roleName , List<Childrendepartments> childrendepartments , final State state) {
		View[] h = new View[4];
		LinearLayout child = addRow( parentView , R.layout.item_chose_department , departmentid , departmentname , dutiesno , dutiesname , roleId , roleName , childrendepartments , h );
		// A null child list builds nothing below, and addRow treats null like empty, so this row's
		// check row is visible.
		if ( childrendepartments != null ) {
			for ( Childrendepartments c : childrendepartments ) {
				addLinear2( child , c.getDepartmentid(), c.getDepartmentname(), c.getDutiesno(), c.getDutiesname(), c.getRoleId(), c.getRoleName(), c.getChildrendepartments(), c.getState());
			}
		}
		// The listeners are set after the children are built, and each receives this row's own
		// values, so each row selects or toggles only itself.
		h[3].setOnClickListener( new DepartmentLevel1ToggleOrSelectListener( this , state , ( ImageView ) h[0] , child , ( ImageView ) h[1] , departmentid , departmentname , dutiesno , dutiesname , roleId , roleName ) );
		h[2].setOnClickListener( new DepartmentLevel1SelectListener( this , ( ImageView ) h[1] , departmentid , departmentname , dutiesno , dutiesname , roleId , roleName ) );
	}

	public void addLinear2( ViewGroup parentView, final String departmentid , final String departmentname , final String dutiesno , final String dutiesname , final String roleId , final String roleName ,List<Childrendepartments> childrendepartments, final State state ) {
		View[] h = new View[4];
		// Same steps as addLinear1 with the second-level row layout; children go to addLinear3.
		LinearLayout child = addRow( parentView , R.layout.item_chose_department2 , departmentid , departmentname , dutiesno , dutiesname , roleId , roleName , childrendepartments , h );
		if ( childrendepartments != null ) {
			for ( Childrendepartments c : childrendepartments ) {
				addLinear3( child , c.getDepartmentid(), c.getDepartmentname(), c.getDutiesno(), c.getDutiesname(), c.getRoleId(), c.getRoleName(), c.getChildrendepartments(), c.getState());
			}
		}
		h[3].setOnClickListener( new DepartmentLevel2ToggleOrSelectListener( this , state , ( ImageView ) h[0] , child , ( ImageView ) h[1] , departmentid , departmentname , dutiesno , dutiesname , roleId , roleName ) );
		h[2].setOnClickListener( new DepartmentLevel2SelectListener( this , ( ImageView ) h[1] , departmentid , departmentname , dutiesno , dutiesname , roleId , roleName ) );
	}

	public void addLinear3( ViewGroup parentView, final String departmentid , final String departmentname , final String dutiesno , final String dutiesname , final String roleId , final String roleName , List<Childrendepartments> childrendepartments, final State state) {
		View[] h = new View[4];
		// Third level: children go to addLinear4, the last method in the chain.
		LinearLayout child = addRow( parentView , R.layout.item_chose_department3 , departmentid , departmentname , dutiesno , dutiesname , roleId , roleName , childrendepartments , h );
		if ( childrendepartments != null ) {
			for ( Childrendepartments c : childrendepartments ) {
				addLinear4( child , c.getDepartmentid(), c.getDepartmentname(), c.getDutiesno(), c.getDutiesname(), c.getRoleId(), c.getRoleName(), c.getChildrendepartments(), c.getState());
			}
		}
		h[3].setOnClickListener( new DepartmentLevel3ToggleOrSelectListener( this , state , ( ImageView ) h[0] , child , ( ImageView ) h[1] , departmentid , departmentname , dutiesno , dutiesname , roleId , roleName ) );
		h[2].setOnClickListener( new DepartmentLevel3SelectListener( this , ( ImageView ) h[1] , departmentid , departmentname , dutiesno , dutiesname , roleId , roleName ) );
	}

	/**
	 * Deepest level drawn: no rows are built under it, so its container stays empty.
	 */
	public void addLinear4( ViewGroup parentView, final String departmentid , final String departmentname , final String dutiesno , final String dutiesname , final String roleId , final String roleName , List<Childrendepartments> childrendepartments, final State state ) {
		View[] h = new View[4];
		LinearLayout child = addRow( parentView , R.layout.item_chose_department4 , departmentid , departmentname , dutiesno , dutiesname , roleId , roleName , childrendepartments , h );
		h[3].setOnClickListener( new DepartmentLevel4ToggleOrSelectListener( this , state , ( ImageView ) h[0] , child , ( ImageView ) h[1] , departmentid , departmentname , dutiesno , dutiesname , roleId , roleName ) );
		// Copied to a final local so the anonymous listener below can use it.
		final ImageView check = ( ImageView ) h[1];
		// The check row here uses an inline listener that calls select directly.
		h[2].setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View view ) {
				select( check , departmentid , departmentname , dutiesno , dutiesname , roleId , roleName );
			}
		} );
	}

	/**
	 * Row click: a node with a State opens or closes its child container, any other node is
	 * selected.
	 */
	private void toggleOrSelect( State state , ImageView img_list_arrow , ViewGroup LinearLayoutChild , ImageView img_checked_department , String departmentid , String departmentname , String dutiesno , String dutiesname , String roleId , String roleName ) {
		// A State marks an expandable node even when it has no children. Such a row only toggles,
		// so an empty node can be chosen only through its check row. A node with both a State and
		// children has no check row, so it can only be opened, never chosen.
		if ( state != null ) {
			// Each tap flips the open flag, which lives on the data's State object rather than on
			// the view: opening sets chose_arrows and WRAP_CONTENT height, and closing restores
			// unchose_arrows and height 0.
			if ( !state.isOpened() ) {
				state.setOpened( true );
				img_list_arrow.setBackground( context.getResources().getDrawable( R.drawable.chose_arrows ) );
				LinearLayoutChild.setLayoutParams( new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
			} else {
				state.setOpened( false );
				img_list_arrow.setBackground( context.getResources().getDrawable( R.drawable.unchose_arrows ) );
				LinearLayoutChild.setLayoutParams( new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 0 ) );
			}
		} else {
			select( img_checked_department , departmentid , departmentname , dutiesno , dutiesname , roleId , roleName );
		}
	}

	/**
	 * Example with views [A, B, C]: selecting B sets all three to check_off, then B to check_on,
	 * and replaces all six chose_ fields with B's values, including any that are null.
	 */
	private void select( ImageView img_checked_department , String departmentid , String departmentname , String dutiesno , String dutiesname , String roleId , String roleName ) {
		// Clear every check mark first so only the chosen node shows check_on.
		setCheckView();
		img_checked_department.setBackground( context.getResources().getDrawable( R.drawable.check_on ) );
		chose_departmentname = departmentname;
		chose_department = departmentid;
		chose_dutiesno = dutiesno;
		chose_dutiesname = dutiesname;
		chose_roleId = roleId;
		chose_roleName = roleName;
	}

	/**
	 * These public per-level methods forward unchanged to toggleOrSelect or select; the trailing
	 * view argument is not passed on.
	 */
	public void toggleOrSelectLevel1Row( State state , ImageView arrow , ViewGroup child , ImageView check , String departmentid , String departmentname , String dutiesno , String dutiesname , String roleId , String roleName , View view ) {
		toggleOrSelect( state , arrow , child , check , departmentid , departmentname , dutiesno , dutiesname , roleId , roleName );
	}

	public void selectLevel1Row( ImageView check , String departmentid , String departmentname , String dutiesno , String dutiesname , String roleId , String roleName , View view ) {
		select( check , departmentid , departmentname , dutiesno , dutiesname , roleId , roleName );
	}

	public void toggleOrSelectLevel2Row( State state , ImageView arrow , ViewGroup child , ImageView check , String departmentid , String departmentname , String dutiesno , String dutiesname , String roleId , String roleName , View view ) {
		toggleOrSelect( state , arrow , child , check , departmentid , departmentname , dutiesno , dutiesname , roleId , roleName );
	}

	public void selectLevel2Row( ImageView check , String departmentid , String departmentname , String dutiesno , String dutiesname , String roleId , String roleName , View view ) {
		select( check , departmentid , departmentname , dutiesno , dutiesname , roleId , roleName );
	}

	public void toggleOrSelectLevel3Row( State state , ImageView arrow , ViewGroup child , ImageView check , String departmentid , String departmentname , String dutiesno , String dutiesname , String roleId , String roleName , View view ) {
		toggleOrSelect( state , arrow , child , check , departmentid , departmentname , dutiesno , dutiesname , roleId , roleName );
	}

	public void selectLevel3Row( ImageView check , String departmentid , String departmentname , String dutiesno , String dutiesname , String roleId , String roleName , View view ) {
		select( check , departmentid , departmentname , dutiesno , dutiesname , roleId , roleName );
	}

	public void toggleOrSelectLevel4Row( State state , ImageView arrow , ViewGroup child , ImageView check , String departmentid , String departmentname , String dutiesno , String dutiesname , String roleId , String roleName , View view ) {
		toggleOrSelect( state , arrow , child , check , departmentid , departmentname , dutiesno , dutiesname , roleId , roleName );
	}

	// 将所有选项重置为未选中
	private void setCheckView(){
		// Walks every check image from the last build, including those inside collapsed
		// containers.
		for (int i = 0;i< views.size();i++) {
			views.get( i ).setBackground( context.getResources().getDrawable( R.drawable.check_off ) );
		}
	}

	@Override
	public void onClick( View view ) {
		// initView wires only the back box and the submit button to this listener.
		switch ( view.getId() ) {
			case R.id.msgActionBarBoxBack:
				finish();
				break;
			case R.id.btn_submmit:
				// Submitting needs a non-empty department name, which only a selection sets.
				if ( chose_departmentname == null || chose_departmentname.equals( "" )){
					Toast.makeText( this , "请选择部门" , Toast.LENGTH_SHORT ).show();
				} else {
					// The intent only carries the six extras back to the caller through setResult;
					// finishing here does not start AddEmployeeActivity.
					Intent intent = new Intent ( this, AddEmployeeActivity.class);
					intent.putExtra( "department",chose_department );
					intent.putExtra( "departmentname",chose_departmentname );
					intent.putExtra( "roleId",chose_roleId );
					intent.putExtra( "roleName",chose_roleName );
					intent.putExtra( "dutiesno" , chose_dutiesno );
					intent.putExtra( "dutiesname" , chose_dutiesname );
					// Result code 1 marks a successful choice. Leaving through back sets no result.
					setResult( 1 ,intent );
					// finish comes after setResult, so the caller receives this intent with code
					// 1.
					finish();
				}
				break;
		}
	}
}
