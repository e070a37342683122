/*
 * Hosts a search box and up to three tabs, and shows one of three list fragments in
 * R.id.layout_body_small, chosen by taskFrag. onCreateView reads the stored AppPermission to
 * decide which tabs are visible and which list loads first. It also builds the bundle whose "KEY"
 * entry carries the search text. Tab clicks, the keyboard search action and clearing the box all
 * lead to switchFragment, which builds a fresh child fragment from that bundle. setBar keeps the
 * tab highlight in step with taskFrag, so the two must be updated together.
 */
package com.mivara.app.a.score.jkarrival.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.mivara.app.a.yiqi.entity.AppPermission;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.widgets.IFragmentNotifier;
import com.ralledor.app.R;

import java.util.List;

public class RewardArrivalAllFragment extends Fragment implements View.OnClickListener, IFragmentNotifier {
    /**
     * Set to true on every path through onCreateView and read only by onShowing.
     */
    private boolean hasCreate;
    private View rootView;
    private ViewGroup evChoBoxTab;
    private ViewGroup evChoBoxTaskMy;
    private ViewGroup evChoBoxTaskIssue;
    private ViewGroup evChoBoxTaskOther;
    /**
     * Values other than 0 and 1 fall through to RewardArrivalOtherFragment in the search handlers
     * and to the other-tab highlight in setBar.
     */
    private int taskFrag = 0;    //0->我的奖扣；1->我的下达；2->他的下达
    private EditText et_search;
    private ImageView search_img_deltext;
    private TableRow table_before_search;
    private TextView text_search_cancel;
    /**
     * Holds the last text submitted with the keyboard search action; the text watcher uses its own
     * local variable of the same name instead.
     */
    private String keyWords;
    private Bundle bundle;//这个bundle用来传递查询条件参数
    private TextView evChoLabRewChart, evChoLabPunishChart, evChoLabRewChartlOther;
    private ViewGroup evChoSplitRewChart, evChoSplitPunishChart, evChoSplitRewChartOther;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_arrival_all, null);
        evChoBoxTab = (ViewGroup) rootView.findViewById(R.id.evChoBoxTab);

        evChoBoxTaskMy = (ViewGroup)rootView.findViewById(R.id.evChoBoxTaskMy);
        evChoBoxTaskIssue = (ViewGroup)rootView.findViewById(R.id.evChoBoxTaskIssue);
        evChoBoxTaskOther = (ViewGroup)rootView.findViewById(R.id.evChoBoxTaskOther);
        et_search = (EditText) rootView.findViewById(R.id.edit_search);
        search_img_deltext = (ImageView) rootView.findViewById(R.id.search_img_deltext);
        table_before_search = (TableRow) rootView.findViewById(R.id.table_before_search);
        text_search_cancel = (TextView) rootView.findViewById(R.id.text_search_cancel);
        search_img_deltext.setOnClickListener(this);
        table_before_search.setOnClickListener(this);
        text_search_cancel.setOnClickListener(this);

        evChoLabRewChart = (TextView) rootView.findViewById(R.id.evChoLabRewChartl);
        evChoLabPunishChart = (TextView) rootView.findViewById(R.id.evChoLabPunishChart);
        evChoLabRewChartlOther = (TextView) rootView.findViewById(R.id.evChoLabRewChartlOther);

        evChoSplitRewChart = (ViewGroup)rootView.findViewById(R.id.evChoSplitRewChart);
        evChoSplitPunishChart = (ViewGroup) rootView.findViewById(R.id.evChoSplitPunishChart);
        evChoSplitRewChartOther = (ViewGroup) rootView.findViewById(R.id.evChoSplitRewChartOther);

        // These are the three tab containers looked up above, so each tab click reaches onClick
        // with its container's id.
        rootView.findViewById(R.id.evChoBoxTaskMy).setOnClickListener(this);
        rootView.findViewById(R.id.evChoBoxTaskIssue).setOnClickListener(this);
        rootView.findViewById(R.id.evChoBoxTaskOther).setOnClickListener(this);

        // The permission object decides the layout below and is dereferenced without a check, so
        // getPermission(true) must return a non-null value here.
        AppPermission per=DbManager.getInstance().getPermission(true);
        bundle = new Bundle();
        // KEY is set to empty before any switchFragment call, because switchFragment logs
        // args.getString("KEY") and the children receive this bundle as their arguments.
        bundle.putString("KEY", "");
        setSearchEvent();
        // Without issue permission, only the own-list view exists, so the whole tab bar is hidden
        // and a different search hint from the tabbed modes is used.
        if(!per.isReward_issueAdd()){
            taskFrag = 0;
            evChoBoxTab.setVisibility(View.GONE);
            et_search.setHint("\u8bf7\u8f93\u5165\u5956\u6263\u6807\u51c6\u3001\u70b9\u5bf9\u70b9\u4e8b\u4ef6\u641c\u7d22");
            switchFragment(RewardArrivalMyRewardFragment.class, bundle);
            hasCreate = true;

        }else {
            // With issue permission, exactly one of these two branches runs, since the second
            // tests the opposite of isScore_myScore. For example, issueAdd=true and myScore=false
            // starts on tab 1 with the My tab hidden.
            if (per.isReward_issueAdd() && per.isScore_myScore()) {
                taskFrag = 0;
                setBar(0);
                evChoLabPunishChart.setText("\u6211\u7684\u4e0b\u8fbe");
                evChoLabRewChart.setText("\u6211\u7684\u5956\u6263");
                et_search.setHint("\u8bf7\u8f93\u5165\u5956\u6263\u5bf9\u8c61\u3001\u5956\u6263\u6807\u51c6\u3001\u70b9\u5bf9\u70b9\u4e8b\u4ef6\u641c\u7d22");
                hasCreate = true;
                evChoBoxTaskOther.setVisibility(View.GONE); // 允许设置我的积分，且有下发权限则隐藏（他的下达）tab
                switchFragment(RewardArrivalMyRewardFragment.class, bundle);
            } else if (!per.isScore_myScore() && per.isReward_issueAdd()) {

                taskFrag = 1;
                evChoLabPunishChart.setText("\u6211\u7684\u4e0b\u8fbe");
                evChoLabRewChartlOther.setText("\u4ed6\u7684\u4e0b\u8fbe");
                et_search.setHint("\u8bf7\u8f93\u5165\u5956\u6263\u5bf9\u8c61\u3001\u5956\u6263\u6807\u51c6\u3001\u70b9\u5bf9\u70b9\u4e8b\u4ef6\u641c\u7d22");
                evChoBoxTaskMy.setVisibility(View.GONE); //没有权限设置我的积分，只有下发权限则隐藏（我的奖扣）tab
                switchFragment(RewardArrivalMyFragment.class, bundle);
                setBar(1);
                hasCreate = true;
                return rootView;
            }
            hasCreate = true;
        }
        return rootView;
    }

    /**
     * Registers two listeners on et_search. The IME search action loads the current tab's list
     * with the typed text, and a text watcher reloads it with an empty key as soon as the box
     * becomes blank. Both write into the same bundle, so whichever ran last decides the key the
     * next tab switch carries.
     */
    private void setSearchEvent() {
        //当点击搜索按钮时触发事件
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other IME actions return false, so the EditText keeps its default handling for
                // them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWords = et_search.getText().toString().trim();
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The window token comes from getCurrentFocus(), so a view in the activity
                    // must hold focus when the search key is pressed.
                    imm.hideSoftInputFromWindow(
                            getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Storing the key in the bundle means later tab clicks keep filtering by it,
                    // since onClick passes the same bundle.
                    bundle.putString("KEY", keyWords);
                    if (taskFrag == 0) {
                        switchFragment(RewardArrivalMyRewardFragment.class, bundle);
                    } else if (taskFrag == 1) {
                        switchFragment(RewardArrivalMyFragment.class, bundle);
                    } else {
                        switchFragment(RewardArrivalOtherFragment.class, bundle);
                    }
                    return true;
                }
                return false;
            }
        });

        //根据输入框输入值的改变来过滤搜索
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list reloads only when the trimmed text is empty, for example after deleting
                // the last letter or typing only spaces, which restores the unfiltered list.
                // Non-empty text waits for the search action.
                String keyWords = s.toString().trim();
                if (keyWords.length() == 0) {
                    bundle.putString("KEY", "");
                    if (taskFrag == 0) {
                        switchFragment(RewardArrivalMyRewardFragment.class, bundle);
                    } else if (taskFrag == 1) {
                        switchFragment(RewardArrivalMyFragment.class, bundle);
                    } else {
                        switchFragment(RewardArrivalOtherFragment.class, bundle);
                    }
                }
                // 根据edittext中是否有内容决定是否显示 删除小图标
                if (s.toString().trim().length() > 0) {
                    search_img_deltext.setVisibility(View.VISIBLE);
                } else {
                    search_img_deltext.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_img_deltext:// 清空edittext内容
                // Only non-blank text is cleared. setText("") then fires onTextChanged, which
                // reloads the list with an empty key. A box holding only spaces is left as it is.
                if (!et_search.getText().toString().trim().equals("")) {
                    et_search.setText("");
                }
                closeKeyboard();
                break;
            case R.id.text_search_cancel:
                // Cancel makes table_before_search visible again, undoing the tap handled in the
                // next case.
                table_before_search.setVisibility(View.VISIBLE);
                if (!et_search.getText().toString().trim().equals("")) {
                    et_search.setText("");
                }
                closeKeyboard();
                break;
            case R.id.table_before_search:
                // Tapping the row hides it and asks for the soft keyboard on et_search.
                table_before_search.setVisibility(View.GONE);
                showKeyboard();
                break;
            case R.id.evChoBoxTaskMy:
                // Each tab sets taskFrag before calling setBar and switchFragment, so the
                // highlight and the search handlers agree on the current tab. The bundle keeps
                // whatever key was stored last.
                taskFrag = 0;
                setBar(taskFrag);
                switchFragment(RewardArrivalMyRewardFragment.class, bundle);
                break;
            case R.id.evChoBoxTaskOther:
                taskFrag = 2;
                setBar(taskFrag);
                switchFragment(RewardArrivalOtherFragment.class, bundle);
                break;
            case R.id.evChoBoxTaskIssue:
                taskFrag = 1;
                setBar(taskFrag);
                switchFragment(RewardArrivalMyFragment.class, bundle);
                break;
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_search, 0);
    }

    private void closeKeyboard() {
        // The decor view supplies the window token; when the window has no decor view yet, nothing
        // is hidden.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // 第二个参数一般为0 | 1,我们选择0
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Resets all three labels to normal_font with gray underlines, then colors one tab blue. For
     * example, setBar(1) highlights only the issue label and underline, and any value other than 0
     * or 1 highlights the other tab.
     */
    private void setBar(int taskFrag) {
        evChoLabRewChart.setTextColor(getResources().getColor(R.color.normal_font));
        evChoSplitRewChart.setBackgroundResource(R.drawable.underline_gray);
        evChoLabPunishChart.setTextColor(getResources().getColor(R.color.normal_font));
        evChoSplitPunishChart.setBackgroundResource(R.drawable.underline_gray);
        evChoSplitRewChartOther.setBackgroundResource(R.drawable.underline_gray);
        evChoLabRewChartlOther.setTextColor(getResources().getColor(R.color.normal_font));
        if (taskFrag == 0) {
            evChoLabRewChart.setTextColor(getResources().getColor(R.color.text_blue));
            evChoSplitRewChart.setBackgroundResource(R.drawable.underline_blue);
        } else if (taskFrag == 1) {
            evChoLabPunishChart.setTextColor(getResources().getColor(R.color.text_blue));
            evChoSplitPunishChart.setBackgroundResource(R.drawable.underline_blue);
        } else {
            evChoSplitRewChartOther.setBackgroundResource(R.drawable.underline_blue);
            evChoLabRewChartlOther.setTextColor(getResources().getColor(R.color.text_blue));
        }
    }

    /**
     * Creates a new instance of type by reflection on each call, so each child class needs a
     * public no-argument constructor. The new fragment gets args and replaces whatever is in
     * R.id.layout_body_small, tagged with the class's simple name.
     */
    public void switchFragment(Class<? extends Fragment> type, Bundle args) {
        Log.i("BUNDLE", taskFrag+"+++++++++"+args.getString("KEY"));
        FragmentManager manager = getChildFragmentManager();
        String tagString = type.getSimpleName();
        Fragment fragment = manager.findFragmentByTag(tagString);
        try {
            fragment = type.newInstance();
            if (args != null) {
                fragment.setArguments(args);
            }
            FragmentTransaction ts = manager.beginTransaction();
            ts.replace(R.id.layout_body_small, fragment, tagString);
            ts.commit();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides every fragment the given manager returns in one committed transaction. It returns
     * without starting a transaction when that list is null or empty.
     */
    private void hideAllFragment(FragmentManager manager) {
        List<Fragment> fragmentList = manager.getFragments();
        if (fragmentList == null || fragmentList.isEmpty())
            return;
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment f : fragmentList) {
            transaction.hide(f);
        }
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onShowing() {
        // hasCreate is true once onCreateView has run, since every path through it sets the flag.
        if (hasCreate) {

        }
    }
}
