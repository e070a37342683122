package com.mivara.app.part_cz.cz_standard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.part_cz.cz_audit.entity.ProductionType;
import com.mivara.app.part_cz.cz_salary.adapter.QueryByKindAdapter;
import com.mivara.app.part_cz.cz_salary.widget.SearchSelectButton;
import com.mivara.app.part_cz.cz_standard.fragment.CzExecuteStandardFragment;
import com.mivara.app.part_cz.cz_standard.fragment.CzSuggestStandardFragment;
import com.mivara.app.part_cz.cz_standard.net.iview.ICzStandardHomeView;
import com.mivara.app.part_cz.cz_standard.net.persent.CzStandardHomePersent;
import com.mivara.app.part_score.score_standard.activity.JkStandardProposedRewardActivity;
import com.mivara.app.yiqi.base.MBaseActivity;
import com.mivara.app.yiqi.base.MFragmentPagerAdapter;
import com.mivara.app.yiqi.entity.AppPermissionMk;
import com.mivara.app.yiqi.utils.PopWinDownUtil;
import com.mivara.app.yiqi.widgets.FourItemDialog;
import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.google.android.material.tabs.TabLayout;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 产值  标准总界面
 */
public class CzStandardHomeActivity extends MBaseActivity<ICzStandardHomeView, CzStandardHomePersent> implements ICzStandardHomeView {

    @BindView(R.id.msgActionBarLabTitle)
    TextView tvTitle;
    @BindView(R.id.tab_cz_standard)
    TabLayout tabCzStandard;
    @BindView(R.id.vp_cz_home)
    NoScrollerViewpager vpCzHome;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.msgActionBarBoxMore)
    RelativeLayout rlMore;
    @BindView(R.id.msgActionBarconfirm)
    RelativeLayout msgActionBarconfirm;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ssb_class)
    SearchSelectButton ssbClass;
    @BindView(R.id.ssb_kind)
    SearchSelectButton ssbKind;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.text_search_cancel)
    TextView textSearchCancel;
    @BindView(R.id.search_img_deltext)
    ImageView searchImgDeltext;
    @BindView(R.id.table_before_search)
    TableRow tableBeforeSearch;
    private CzExecuteStandardFragment executeFragment;
    private CzSuggestStandardFragment czSuggestFragment;
    private TextView tvUnRead;
    private PopWinDownUtil popClass;
    private PopWinDownUtil popKind;
    private ArrayList<String> classList = new ArrayList<>();
    private QueryByKindAdapter typeAdapter;
    private QueryByKindAdapter clasAdapter;
    private String unread;
    private boolean bztyAdd;
    private boolean zxbzAdd;
    private String classId;
    private String typeId;
    private List<ProductionType> classVoList;
    private String searchStr;
    private FourItemDialog editDialog;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        ButterKnife.bind( this );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cz_standard_home;
    }

    @Override
    protected void initView() {
        isFullScreen( rlTitle );
        editSearch.setHint( R.string.warning_ssgjz );
        tvTitle.setText( R.string.title_czbz );
        unread = getIntent().getStringExtra( "unread" );
        ArrayList<Fragment> list = new ArrayList<>();
        executeFragment = new CzExecuteStandardFragment();
        czSuggestFragment = new CzSuggestStandardFragment();
        list.add( executeFragment );
        list.add( czSuggestFragment );
        MFragmentPagerAdapter adapter = new MFragmentPagerAdapter( getSupportFragmentManager(), this, list );
        vpCzHome.setAdapter( adapter );
        vpCzHome.setOffscreenPageLimit( 2 );
        tabCzStandard.setupWithViewPager( vpCzHome );
        initTabLayout();
        ssbClass.setDefalut();
    }


    @Override
    protected void initListener() {
        editSearch.setOnEditorActionListener( new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction( TextView v, int actionId, KeyEvent event ) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏输入法操作
                    closeKeyboard();
                    String s = editSearch.getText().toString().trim();
                    if (TextUtils.isEmpty( s )) {
                        searchStr = null;
                    } else {
                        searchStr = s;
                    }
                    //执行搜索操作
                    switchStatus();
                    return true;
                }
                return false;
            }
        } );
    }

    @Override
    protected void initData() {
        //请求权限
        HashMap<String, String> map = new HashMap<>();
        map.put( "menuname", "jx_czbz" );
        persenter.queryMkPermisstion( map );
        //获取产值大类
        HashMap<String, String> map1 = new HashMap<>();
        persenter.queryCzTypes( map1 );
    }

    @Override
    protected CzStandardHomePersent oncreatPersenter() {
        return new CzStandardHomePersent();
    }

    @OnClick( {R.id.msgActionBarBoxBack, R.id.table_before_search, R.id.text_search_cancel, R.id.search_img_deltext, R.id.img_add, R.id.msgActionBarBoxMore, R.id.msgActionBarconfirm, R.id.ssb_class, R.id.ssb_kind} )
    public void onViewClicked( View view ) {
        switch (view.getId()) {
            case R.id.msgActionBarconfirm:
                Intent intent = new Intent( this, JkStandardProposedRewardActivity.class );
                //普通用户
                intent.putExtra( "isEdit", false );
                intent.putExtra( "model_type", 2 );
                startActivity( intent );
                break;
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.img_add:
                Intent intentAdd = new Intent( this, ProductionStandardActivity.class );
                if (zxbzAdd) {
                    intentAdd.putExtra( "addType", "2" );
                } else if (bztyAdd) {
                    intentAdd.putExtra( "addType", "1" );
                }
                startActivityForResult( intentAdd, 5 );
                break;
            case R.id.msgActionBarBoxMore:
                //更多操作
                showEditDialog();
                break;
            case R.id.ssb_class:
                initSelectBtDefalut( ssbClass );
                showClassWindow();
                break;
            case R.id.ssb_kind:
                initSelectBtDefalut( ssbKind );
                showKindWindow();
                break;
            case R.id.search_img_deltext:
                if (!editSearch.getText().toString().trim().equals( "" )) {
                    editSearch.setText( "" );
                }
                closeKeyboard();
                //清空搜索条件，查询全部
                searchStr = null;
                switchStatus();
                break;
            case R.id.text_search_cancel:
                //取消搜索，表格显示、输入框清空、键盘消失、将搜索的text置为null
                tableBeforeSearch.setVisibility( View.VISIBLE );
                if (!editSearch.getText().toString().trim().equals( "" )) {
                    editSearch.setText( "" );
                }
                //隐藏输入法操作
                closeKeyboard();
                //关闭搜索模式，表格回来，查询全部
                searchStr = null;
                switchStatus();
                break;
            case R.id.table_before_search:
                //表格隐藏、输入框出来、键盘弹出、popwindow默认
                tableBeforeSearch.setVisibility( View.GONE );
                setPopDefault();
                showKeyboard( editSearch );
                break;
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        if (requestCode == 5 && resultCode == 5) {
            //添加标准完成、刷新列表 和设置消息数量
            switchStatus();
            refreshMessageCount();

        } else if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            //产值大类添加
            HashMap<String, String> map1 = new HashMap<>();
            persenter.queryCzTypes( map1 );
        } else if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            //更新标准大类列表
            HashMap<String, String> map1 = new HashMap<>();
            persenter.queryCzTypes( map1 );
        }
    }

    private void showEditDialog() {
        if (editDialog == null) {
            editDialog = new FourItemDialog( this );
            editDialog.setFirstText( "标准提议奖励", 0 );
            editDialog.setSecoendText( "新增产值大类", 0 );
            editDialog.setThirdText( "产值大类管理", 0 );
            editDialog.setEditListener( new FourItemDialog.IEditListener() {
                @Override
                public void onFirstClick() {
                    editDialog.dismiss();
                    Intent intent = new Intent( CzStandardHomeActivity.this, JkStandardProposedRewardActivity.class );
                    intent.putExtra( "isEdit", true );
                    intent.putExtra( "model_type", 2 );
                    startActivity( intent );
                }

                @Override
                public void onSeconedClick() {
                    editDialog.dismiss();
                    Intent intent = new Intent( CzStandardHomeActivity.this, AddValueTypeActivity.class );
                    intent.putExtra( "add", 1 );
                    startActivityForResult( intent, 6 );
                }

                @Override
                public void onThirdClick() {
                    editDialog.dismiss();
                    Intent updateIntent = new Intent( CzStandardHomeActivity.this, UpdateBigClassActivity.class );
                    startActivityForResult( updateIntent, 10 );
                }
            } );
        }
        editDialog.show();
    }

    private void showClassWindow() {

        if (tableBeforeSearch.getVisibility() == View.GONE) {
            //正在显示输入框和键盘状态、仅隐藏键盘
            if (TextUtils.isEmpty( editSearch.getText().toString().trim() )) {
                //输入框为空、输入框消失、表格出现、键盘消失
                tableBeforeSearch.setVisibility( View.VISIBLE );
            }
            closeKeyboard();
        }
        if (classList.size() == 0) {
            return;
        }
        if (popClass == null) {
            View inflate = getLayoutInflater().inflate( R.layout.pop_window_kind, null );
            GridView gridKind;
            gridKind = inflate.findViewById( R.id.gv_kind );
            inflate.findViewById( R.id.ll_kind_root ).setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    popClass.hide();
                    ssbClass.setSelect();
                }
            } );
            clasAdapter = new QueryByKindAdapter( this, classList );
            clasAdapter.setIClickPosion( new QueryByKindAdapter.IItemClickListener() {
                @Override
                public void onItemClick( int position ) {
                    if (position == 0) {
                        classId = "";
                    } else {
                        classId = classVoList.get( position - 1 ).getCztypeid();
                    }
                    switchStatus();
                    popClass.hide();
                    ssbClass.setSelect();
                }
            } );
            gridKind.setAdapter( clasAdapter );
            popClass = new PopWinDownUtil( this, inflate, ssbClass, headHeight );
            popClass.show();
        } else if (popClass.isShowing()) {
            popClass.hide();
        } else {
            if (clasAdapter != null && classId == null) {
                clasAdapter.setCurrentPosion( 0 );
            }
            popClass.show();
        }
    }

    private void showKindWindow() {

        if (popKind == null) {
            View inflate = getLayoutInflater().inflate( R.layout.pop_window_kind, null );
            GridView gridKind;
            gridKind = inflate.findViewById( R.id.gv_kind );
            inflate.findViewById( R.id.ll_kind_root ).setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    popKind.hide();
                    ssbKind.setSelect();
                }
            } );
            ArrayList<String> list = new ArrayList<>();
            list.add( "全部" );
            list.add( "实产值" );
            list.add( "虚产值" );
            typeAdapter = new QueryByKindAdapter( this, list );
            typeAdapter.setIClickPosion( new QueryByKindAdapter.IItemClickListener() {
                @Override
                public void onItemClick( int position ) {
                    //产值类别（null代表不区分,1代表实产值,2代表虚产值）
                    switch (position) {
                        case 0:
                            typeId = null;
                            break;
                        case 1:
                            typeId = "1";
                            break;
                        case 2:
                            typeId = "2";
                            break;
                    }
                    switchStatus();
                    popKind.hide();
                    ssbKind.setSelect();
                }
            } );
            gridKind.setAdapter( typeAdapter );
            popKind = new PopWinDownUtil( this, inflate, ssbKind, headHeight );
            popKind.show();
        } else if (popKind.isShowing()) {
            popKind.hide();
        } else {
            if (typeAdapter != null && typeId == null) {
                typeAdapter.setCurrentPosion( 0 );
            }
            popKind.show();
        }
    }

    private void initTabLayout() {
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabCzStandard.getTabAt( i );
            if (tab != null) {
                tab.setCustomView( getCustom( i ) );
            }
        }
        if (tvUnRead != null) {
            if (unread.equals( "0" )) {
                tvUnRead.setVisibility( View.INVISIBLE );
            } else {
                tvUnRead.setVisibility( View.VISIBLE );
                tvUnRead.setText( unread );
            }
        }

        vpCzHome.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled( int i, float v, int i1 ) {

            }

            @Override
            public void onPageSelected( int i ) {
                switchStatus();
            }

            @Override
            public void onPageScrollStateChanged( int i ) {

            }
        } );
    }


    //切换搜索状态
    private void switchStatus() {
        int currentItem = vpCzHome.getCurrentItem();
        switch (currentItem) {
            case 0:
                if (executeFragment != null) {
                    executeFragment.updateRefreshCondition( searchStr, classId, typeId );
                }
                break;
            case 1:
                if (czSuggestFragment != null) {
                    czSuggestFragment.updateRefreshCondition( searchStr, classId, typeId );
                }
                break;
        }
    }

    public View getCustom( int position ) {
        View view = LayoutInflater.from( this ).inflate( R.layout.adapter_redcount_mgs_tab_item, null );
        ImageView ivRight = view.findViewById( R.id.tab_iv );
        TextView tvRight = view.findViewById( R.id.tab_tv );
        switch (position) {
            case 0:
                ivRight.setImageDrawable( getResources().getDrawable( R.drawable.my_value_selector ) );
                tvRight.setText( "执行标准" );
                break;
            case 1:
                tvUnRead = view.findViewById( R.id.tv_count );
                ivRight.setImageDrawable( getResources().getDrawable( R.drawable.add_my_value_selector ) );
                tvRight.setText( "标准提议" );
                break;
        }
        return view;
    }

    public void initSelectBtDefalut( SearchSelectButton bt ) {
        if (tableBeforeSearch.getVisibility() == View.GONE) {
            //正在显示输入框和键盘状态、仅隐藏键盘
            if (TextUtils.isEmpty( editSearch.getText().toString().trim() )) {
                //输入框为空、输入框消失、表格出现、键盘消失
                tableBeforeSearch.setVisibility( View.VISIBLE );
            }
            closeKeyboard();
        }
        if (ssbClass == bt) {
            ssbClass.setSelect();
        } else {
            ssbClass.setUnSelect();
            if (popClass != null && popClass.isShowing()) {
                popClass.hide();
            }
        }
        if (ssbKind == bt) {
            ssbKind.setSelect();
        } else {
            ssbKind.setUnSelect();
            if (popKind != null && popKind.isShowing()) {
                popKind.hide();
            }
        }
    }

    public void refreshMessageCount() {
        MessageCount model = new MessageCount();
        persenter.requestMessageCount( model );
    }

    @Override
    public void getMessageCount( MessageCount modle ) {
        int czEventCounts = modle.getCzEventCounts();
        if (tvUnRead != null) {
            if (czEventCounts == 0) {
                tvUnRead.setVisibility( View.INVISIBLE );
            } else {
                tvUnRead.setVisibility( View.VISIBLE );
                tvUnRead.setText( czEventCounts + "" );
            }
        }
    }

    @Override
    public void getCztype( List<ProductionType> list ) {
        classVoList = list;
        classList.clear();
        classList.add( "全部" );
        for (ProductionType classVo : list) {
            classList.add( classVo.getCzname() );
        }
    }

    @Override
    public void getMkPermission( AppPermissionMk permissionMk ) {
        //新建产值大类权限
        boolean cztypeAdd = permissionMk.isCztype_add();
        bztyAdd = permissionMk.isNew_czevent_add();
        zxbzAdd = permissionMk.isCzevent_add();
        if (cztypeAdd) {
            rlMore.setVisibility( View.VISIBLE );
            msgActionBarconfirm.setVisibility( View.GONE );
        } else {
            rlMore.setVisibility( View.GONE );
            msgActionBarconfirm.setVisibility( View.VISIBLE );
            tvConfirm.setText( "奖励规则" );
        }
        if (bztyAdd || zxbzAdd) {
            imgAdd.setVisibility( View.VISIBLE );
        }
        //执行标准和标准提议的添加权限
        if (executeFragment != null) {
            executeFragment.setZxbzAdd( zxbzAdd );
        }
        if (czSuggestFragment != null) {
            czSuggestFragment.setZxbzAdd( zxbzAdd );
        }
    }

    @Override
    public void getNetResultCode( int resultCode, String message ) {
        dismissLoading();
        getNetErrorCode( resultCode, message );
    }

    @Override
    public void getNetError( String ermsg ) {
        dismissLoading();
        super.getNetError( ermsg );
    }

    private void setPopDefault() {
        if (popKind != null && popKind.isShowing()) {
            popKind.hide();
            ssbKind.setDefalut();
        }
        if (popClass != null && popClass.isShowing()) {
            popClass.hide();
            ssbClass.setDefalut();
        }
    }

}
