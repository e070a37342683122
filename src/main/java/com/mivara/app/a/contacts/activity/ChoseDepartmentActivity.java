package com.mivara.app.a.contacts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.contacts.entity.Childrendepartments;
import com.mivara.app.a.contacts.entity.State;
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

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Lets the user pick one department from a tree of up to four levels and returns the choice to the
 * caller as result code 1. The tree is drawn by addLinear1 through addLinear4, one method per
 * depth.
 */
public class ChoseDepartmentActivity extends BaseActivity implements View.OnClickListener {
	private List<Childrendepartments> childrendepartments;
	private LinearLayout ll_chose_department;
	private Context context;
	private Button btn_submmit;
	private HintDialog hintDialog;
	private ArrayList<View> views;
	/**
	 * Hold the last selected node. They stay null until a node whose state is null is clicked, and
	 * each click overwrites all six together.
	 */
	private String chose_department, chose_departmentname, chose_dutiesno, chose_dutiesname, chose_roleId, chose_roleName;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_chose_department );
		// Must be set before initView and initData: inflation, drawables and toasts in the
		// callbacks all use this context.
		context = this;
		// initView must run first because it creates hintDialog, which initData shows right away.
		initView();
		initData();
	}

	private void initData() {
		hintDialog.show();
		YqApiClient apiClient = new YqApiClient();
		apiClient.getDepartment( new Callback<ReturnVo<List<Childrendepartments>>>() {
			@Override
			public void success( ReturnVo<List<Childrendepartments>> listReturnVo , Response response ) {
				// 999 asks the user to log in again. 1999 clears the stored token, replaces it
				// with a fresh SysToken and reports through setNotWork. Only 0 counts as success,
				// and any other code shows the connection-failure toast.
				if ( listReturnVo.getStatusCode() == 999 ) {
					YqBizHelper.loginAgainDialog( ChoseDepartmentActivity.this , listReturnVo.getMessage() );
					hintDialog.dismiss();
				} else if ( listReturnVo.getStatusCode() == 1999 ) {
					clearTokenDb();
					YqApplication.setToken( new SysToken() );
					setNotWork( listReturnVo.getMessage() , ChoseDepartmentActivity.this);
				} else if ( listReturnVo != null && listReturnVo.getStatusCode() == 0 ) {
					hintDialog.dismiss();
					childrendepartments = listReturnVo.getData();
					setData();

				} else {
					Toast.makeText( context , "连接服务器失败" , Toast.LENGTH_SHORT ).show();
					hintDialog.dismiss();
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
		// Recreated on every build, so setCheckView only resets check images from the current
		// tree. It must exist before any addLinear call adds to it.
		views = new ArrayList<>();
		ll_chose_department = ( LinearLayout ) findViewById( R.id.ll_chose_department );
		for (int i = 0; i< childrendepartments.size();i++) {
			addLinear1( ll_chose_department ,childrendepartments.get( i ).getDepartmentid(),childrendepartments.get( i ).getDepartmentname(),childrendepartments.get( i ).getDutiesno(),childrendepartments.get( i ).getDutiesname(),childrendepartments.get( i ).getRoleId(),childrendepartments.get( i ).getRoleName() ,childrendepartments.get(i).getChildrendepartments(),childrendepartments.get( i ).getState());
		}
	}


	private void initView( ) {
		configActionBar();
		btn_submmit = ( Button ) findViewById( R.id.btn_submmit );
		btn_submmit.setOnClickListener( this );
		hintDialog = new HintDialog( this );
		hintDialog.setText( "联系人加载..." );

	}

	private void configActionBar( ) {
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled( true );
		actionbar.setDisplayShowHomeEnabled( false );
		actionbar.setDisplayShowTitleEnabled( false );
		actionbar.setCustomView( R.layout.action_bar_message );
		( ( TextView ) actionbar.getCustomView().findViewById( R.id.msgActionBarLabTitle ) ).setText( "所有部门" );
		actionbar.getCustomView().findViewById( R.id.msgActionBarBoxBack ).setOnClickListener( this );
	}

	/**
	 * Builds a top-level row and, below it, a child container that starts at height 0 so it is
	 * collapsed. The children are added to that container through addLinear2.
	 */
	public void addLinear1( ViewGroup parentView , final String departmentid , final String departmentname , final String dutiesno , final String dutiesname , final String roleId , final String roleName , List<Childrendepartments> childrendepartments , final State state) {
		// 1.得到子视图
		final View childerView = View.inflate( context , R.layout.item_chose_department , null );
		// 2.得到子视图-布局-内容-容器
		final View LinearLayoutChildView = View.inflate( context , R.layout.item_chose_department_child_layout , null );
		TextView tv_departmentName;
		ImageView img_checked_department , img_list_arrow;
		TableRow tab_checked_department;
		tv_departmentName = ( TextView ) childerView.findViewById( R.id.tv_departmentName );
		img_list_arrow = ( ImageView ) childerView.findViewById( R.id.img_list_arrow );
		tab_checked_department = ( TableRow ) childerView.findViewById( R.id.tab_checked_department );
		// The check row appears only when the node has no child list (null). An empty list still
		// hides it. Whether a click selects or expands depends on state, not on this test.
		if ( childrendepartments == null ){
			tab_checked_department.setVisibility( View.VISIBLE );
		} else {
			tab_checked_department.setVisibility( View.GONE );
		}
		img_checked_department = ( ImageView ) childerView.findViewById( R.id.img_checked_department );
		// Every check image at every depth goes into views, so setCheckView can reset all of them
		// before one is marked.
		views.add( img_checked_department );
		tv_departmentName.setText( departmentname );
		final LinearLayout LinearLayoutChild = ( LinearLayout ) LinearLayoutChildView.findViewById( R.id.linear_child );

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
				0 );
		// Collapse works by zero height, not visibility. Expanding switches the container to
		// WRAP_CONTENT.
		LinearLayoutChild.setLayoutParams( lp );

		// 七.添加实例(子)布局(包括其子孩子)
		parentView.addView( childerView );

		// 八.得到所有(子)子孩子
		if ( childrendepartments != null ) {
			for (int i = 0;i <childrendepartments.size();i ++){
			// 九.添加条目
			addLinear2( LinearLayoutChild , childrendepartments.get( i ).getDepartmentid() , childrendepartments.get(i).getDepartmentname() , childrendepartments.get( i ).getDutiesno() , childrendepartments.get( i ).getDutiesname() , childrendepartments.get( i ).getRoleId() , childrendepartments.get( i ).getRoleName(), childrendepartments.get(i).getChildrendepartments() ,childrendepartments.get( i ).getState());
			}}
		// 十.添加实例(子孩子)布局
		parentView.addView( LinearLayoutChildView );
		// 条目,点击事件,动态开关LinearLayoutChild内容容器
		childerView.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				// 判断是否打开内容容器
				if(state !=  null) {
					if ( !state.isOpened() ) {
						//设置打开内容容器
						state.setOpened( true );
						//显示箭头：打开状态
						img_list_arrow.setBackground( context.getResources().getDrawable( R.drawable.chose_arrows ) );
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT );

						LinearLayoutChild.setLayoutParams( lp );
					} else {
						state.setOpened( false );
						// 显示箭头：关闭状态
						img_list_arrow.setBackground( context.getResources().getDrawable( R.drawable.unchose_arrows ) );

						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
								0 );
						LinearLayoutChild.setLayoutParams( lp );
					}
				}else{
					// Clear every check mark first so only the clicked node shows check_on.
					setCheckView();
					img_checked_department.setBackground( context.getResources().getDrawable( R.drawable.check_on ) );
					chose_departmentname = departmentname;
					chose_department = departmentid;
					chose_dutiesno = dutiesno;
					chose_dutiesname = dutiesname;
					chose_roleId = roleId;
					chose_roleName = roleName;
				}

			}
		} );

	}
	/**
	 * Second depth. Same as addLinear1, but with its own row layout, and its children are built by
	 * addLinear3.
	 */
	public void addLinear2( ViewGroup parentView, final String departmentid , final String departmentname , final String dutiesno , final String dutiesname , final String roleId , final String roleName ,List<Childrendepartments> childrendepartments, final State state ) {
		// 1.得到子视图
		final View childerView = View.inflate( context , R.layout.item_chose_department2 , null );
		// 2.得到子视图-布局-内容-容器
		final View LinearLayoutChildView = View.inflate( context , R.layout.item_chose_department_child_layout , null );
		TextView tv_departmentName;
		ImageView img_list_arrow,img_checked_department;
		TableRow tab_checked_department;
		tv_departmentName = ( TextView ) childerView.findViewById( R.id.tv_departmentName );
		img_list_arrow = ( ImageView ) childerView.findViewById( R.id.img_list_arrow );
		tab_checked_department = (TableRow) childerView.findViewById( R.id.tab_checked_department );
		if(childrendepartments == null){
			tab_checked_department.setVisibility( View.VISIBLE );
		}else{
			tab_checked_department.setVisibility( View.GONE );
		}
		tv_departmentName.setText( departmentname );
		img_checked_department = (ImageView) childerView.findViewById( R.id.img_checked_department );
		views.add(img_checked_department);
		final LinearLayout LinearLayoutChild = ( LinearLayout ) LinearLayoutChildView.findViewById( R.id.linear_child );

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
				0 );
		LinearLayoutChild.setLayoutParams( lp );

		// 七.添加实例(子)布局(包括其子孩子)
		parentView.addView( childerView );

		// 八.得到所有(子)子孩子
		if (childrendepartments!= null){
		for (int i = 0; i<childrendepartments.size();i++){
		  // 九.添加条目
		  addLinear3(LinearLayoutChild, childrendepartments.get(i).getDepartmentid() , childrendepartments.get(i).getDepartmentname() , childrendepartments.get(i).getDutiesno() , childrendepartments.get(i).getDutiesname() , childrendepartments.get(i).getRoleId() , childrendepartments.get(i).getRoleName() , childrendepartments.get(i).getChildrendepartments(),childrendepartments.get(i).getState());
		}
		}
		// 十.添加实例(子孩子)布局
		parentView.addView( LinearLayoutChildView );
		// 条目,点击事件,动态开关LinearLayoutChild内容容器
		childerView.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				// 判断是否打开内容容器
				if(state !=  null) {
				if ( !state.isOpened() ) {
					state.setOpened( true );
					img_list_arrow.setBackground( context.getResources().getDrawable( R.drawable.chose_arrows ) );
					// 动态创建布局参数对象LayoutParams
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT );

					LinearLayoutChild.setLayoutParams( lp );
				} else {
					state.setOpened( false );
					img_list_arrow.setBackground( context.getResources().getDrawable( R.drawable.unchose_arrows ) );
					// 动态创建布局参数对象LayoutParams
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
							0 );
					LinearLayoutChild.setLayoutParams( lp );
				}
				}else{
					setCheckView();
					img_checked_department.setBackground( context.getResources().getDrawable( R.drawable.check_on ) );
					chose_departmentname = departmentname;
					chose_department = departmentid;
					chose_dutiesno = dutiesno;
					chose_dutiesname = dutiesname;
					chose_roleId = roleId;
					chose_roleName = roleName;
				}

			}
		} );

	}
	/**
	 * Third depth. Its children are built by addLinear4.
	 */
	public void addLinear3( ViewGroup parentView, final String departmentid , final String departmentname , final String dutiesno , final String dutiesname , final String roleId , final String roleName , List<Childrendepartments> childrendepartments, final State state) {
		// 1.得到子视图
		final View childerView = View.inflate( context , R.layout.item_chose_department3 , null );
		// 2.得到子视图-布局-内容-容器
		final View LinearLayoutChildView = View.inflate( context , R.layout.item_chose_department_child_layout , null );
		TextView tv_departmentName;
		ImageView img_list_arrow,img_checked_department;
		TableRow tab_checked_department;
		img_checked_department = (ImageView) childerView.findViewById( R.id.img_checked_department );
		views.add(img_checked_department);
		tv_departmentName = ( TextView ) childerView.findViewById( R.id.tv_departmentName );
		img_list_arrow = ( ImageView ) childerView.findViewById( R.id.img_list_arrow );
		tab_checked_department = (TableRow) childerView.findViewById( R.id.tab_checked_department );
		if(childrendepartments == null){
			tab_checked_department.setVisibility( View.VISIBLE );
		}else{
			tab_checked_department.setVisibility( View.GONE );
		}
		tv_departmentName.setText( departmentname );
		final LinearLayout LinearLayoutChild = ( LinearLayout ) LinearLayoutChildView.findViewById( R.id.linear_child );

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
				0 );
		LinearLayoutChild.setLayoutParams( lp );

		// 七.添加实例(子)布局(包括其子孩子)
		parentView.addView( childerView );

		// 八.得到所有(子)子孩子
		if ( childrendepartments != null ) {
			for (int i = 0;i <childrendepartments.size();i ++){
			// 九.添加条目
			addLinear4( LinearLayoutChild , childrendepartments.get( i ).getDepartmentid() , childrendepartments.get(i).getDepartmentname() , childrendepartments.get( i ).getDutiesno() , childrendepartments.get( i ).getDutiesname() , childrendepartments.get( i ).getRoleId() , childrendepartments.get( i ).getRoleName(), childrendepartments.get(i).getChildrendepartments() ,childrendepartments.get( i ).getState());
            }}
		// 十.添加实例(子孩子)布局
		parentView.addView( LinearLayoutChildView );
		// 条目,点击事件,动态开关LinearLayoutChild内容容器
		childerView.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				// 判断是否打开内容容器
				if(state !=  null) {
					if ( !state.isOpened() ) {
						state.setOpened( true );
						img_list_arrow.setBackground( context.getResources().getDrawable( R.drawable.chose_arrows ) );
						// 动态创建布局参数对象LayoutParams
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT );

						LinearLayoutChild.setLayoutParams( lp );
					} else {
						state.setOpened( false );
						img_list_arrow.setBackground( context.getResources().getDrawable( R.drawable.unchose_arrows ) );
						// 动态创建布局参数对象LayoutParams
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
								0 );
						LinearLayoutChild.setLayoutParams( lp );
					}
				}else{
					setCheckView();
					img_checked_department.setBackground( context.getResources().getDrawable( R.drawable.check_on ) );
					chose_departmentname = departmentname;
					chose_department = departmentid;
					chose_departmentname = departmentname;
					chose_department = departmentid;
					chose_dutiesno = dutiesno;
					chose_dutiesname = dutiesname;
					chose_roleId = roleId;
					chose_roleName = roleName;
				}

			}
		} );

	}
	/**
	 * Deepest level drawn. Its child list only decides whether the check row shows, and no rows
	 * are built under it. Its container is still added and toggled, but stays empty.
	 */
	public void addLinear4( ViewGroup parentView, final String departmentid , final String departmentname , final String dutiesno , final String dutiesname , final String roleId , final String roleName , List<Childrendepartments> childrendepartments, final State state ) {
		// 1.得到子视图
		final View childerView = View.inflate( context , R.layout.item_chose_department4 , null );
		// 2.得到子视图-布局-内容-容器
		final View LinearLayoutChildView = View.inflate( context , R.layout.item_chose_department_child_layout , null );
		TextView tv_departmentName;
		ImageView img_list_arrow,img_checked_department;
		TableRow tab_checked_department;
		tv_departmentName = ( TextView ) childerView.findViewById( R.id.tv_departmentName );
		img_list_arrow = ( ImageView ) childerView.findViewById( R.id.img_list_arrow );
		tab_checked_department = (TableRow) childerView.findViewById( R.id.tab_checked_department );
		if(childrendepartments == null){
			tab_checked_department.setVisibility( View.VISIBLE );
		}else{
			tab_checked_department.setVisibility( View.GONE );
		}
		tv_departmentName.setText( departmentname );
		img_checked_department = (ImageView) childerView.findViewById( R.id.img_checked_department );
		views.add(img_checked_department);
		final LinearLayout LinearLayoutChild = ( LinearLayout ) LinearLayoutChildView.findViewById( R.id.linear_child );

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
				0 );
		LinearLayoutChild.setLayoutParams( lp );

		// 七.添加实例(子)布局(包括其子孩子)
		parentView.addView( childerView );

		// 十.添加实例(子孩子)布局
		parentView.addView( LinearLayoutChildView );
		// 条目,点击事件,动态开关LinearLayoutChild内容容器
		childerView.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				// 判断是否打开内容容器
				if(state !=  null) {
					if ( !state.isOpened() ) {
						state.setOpened( true );
						img_list_arrow.setBackground( context.getResources().getDrawable( R.drawable.chose_arrows ) );
						// 动态创建布局参数对象LayoutParams
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT );

						LinearLayoutChild.setLayoutParams( lp );
					} else {
						state.setOpened( false );
						img_list_arrow.setBackground( context.getResources().getDrawable( R.drawable.unchose_arrows ) );
						// 动态创建布局参数对象LayoutParams
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
								0 );
						LinearLayoutChild.setLayoutParams( lp );
					}
				}else{
					setCheckView();
					img_checked_department.setBackground( context.getResources().getDrawable( R.drawable.check_on ) );
					chose_departmentname = departmentname;
					chose_department = departmentid;
					chose_departmentname = departmentname;
					chose_department = departmentid;
					chose_dutiesno = dutiesno;
					chose_dutiesname = dutiesname;
					chose_roleId = roleId;
					chose_roleName = roleName;
				}

			}
		} );

	}
	// 将所有选项重置为未选中
	private void setCheckView(){
		for (int i = 0;i< views.size();i++) {
			views.get( i ).setBackground( context.getResources().getDrawable( com.hyphenate.easeui.R.drawable.check_off ) );
		}

	}
	@Override
	public void onClick( View view ) {
		switch ( view.getId() ) {
			case R.id.msgActionBarBoxBack: {
				finish();
			}
			break;

			case R.id.btn_submmit:{
				// Submitting needs a non-empty department name, and that is only set by selecting
				// a leaf.
				if ( chose_departmentname == null || chose_departmentname.equals( "" )){
					Toast.makeText( this , "请选择职务" , Toast.LENGTH_SHORT ).show();
				}else{
				// The six extra keys are the result contract, and the receiver gets values only
				// under these exact names.
				Intent intent = new Intent ( this, AddEmployeeActivity.class);
				intent.putExtra( "department",chose_department );
				intent.putExtra( "departmentname",chose_departmentname );
				intent.putExtra( "roleId",chose_roleId );
				intent.putExtra( "roleName",chose_roleName );
				intent.putExtra( "dutiesno" , chose_dutiesno );
				intent.putExtra( "dutiesname" , chose_dutiesname );
				// Result code 1 marks a successful choice. Leaving through back sets no result
				// here.
				setResult( 1 ,intent );
				finish();}
			}
			break;
		}
	}
}
