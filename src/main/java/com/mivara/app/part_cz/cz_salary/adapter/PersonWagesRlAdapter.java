/*
 * Shows salary rows as an expandable list, where each row has a name, an amount and a nested list
 * of child values. Each row's children are handled by its own PersonWagesSubRlAdapter. Binding
 * sets up behaviour by the row's parentId. Row "1" gets a custom number keyboard whose done action
 * clamps the typed amount and recomputes that row's children from the counts of rows 1 to 3. Edits
 * in the children of rows "1", "2" and "5" are written into other rows, found by fixed list index.
 * adapterMap and tvMap hold the views of positions 0 and 1, so a callback bound in one row can
 * refresh another. Recomputed totals are reported through IOnCountChangeListener.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.home.part_contact.entity.DepartmentEmployee;
import com.mivara.app.part_cz.cz_salary.entity.OaSalarySon;
import com.mivara.app.part_cz.cz_salary.entity.WagesSetParent;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.widgets.keyboard.KeyboardManager;
import com.mivara.app.yiqi.widgets.keyboard.MoneyValueFilter;
import com.mivara.app.yiqi.widgets.keyboard.NumberKeyboard;
import com.ralledor.app.R;

import java.util.HashMap;
import java.util.List;

/**
 * 工资条适配器
 */
public class PersonWagesRlAdapter extends RecyclerView.Adapter<PersonWagesRlAdapter.WagesHolder> {
    /**
     * Used to build sub adapters, layout managers and the keyboard, and to read colours and show
     * toasts.
     */
    private final Context context;
    private List<WagesSetParent> list;//最外层适配器的存储集合对象
    /**
     * Controls whether amounts and children can be edited, and is also each row's default expanded
     * state at bind time.
     */
    private boolean isSubEnable;//内层适配器中的每一个EidtText是否可编辑的标识
    /**
     * Keyed by adapter position; every bind resets the entry to isSubEnable, and a row click flips
     * it.
     */
    private HashMap<Integer,Boolean> isOpenMap = new HashMap<>();//标识外层条目展开或闭合的Map容器
    /**
     * Only keys 0 and 1 are filled, and only when those rows have children; callbacks of other
     * rows use them to update the views of rows 0 and 1.
     */
    private HashMap<Integer, PersonWagesSubRlAdapter> adapterMap = new HashMap<>();
    /**
     * Only key 1 is filled: the amount EditText of the row at position 1, which the row "1" child
     * callback rewrites.
     */
    private HashMap<Integer, TextView> tvMap = new HashMap<>();
    /**
     * Scrolled when a row expands; its layout manager is cast to LinearLayoutManager, so it must
     * use one.
     */
    private RecyclerView mRecycleview;//接收外层列表控件RecyclerView的容器对象
    private IOnCountChangeListener countListener;//当工资模块中的经营超产或基准产生变化时,外部监听接口的容器对象
    public final String czbaodi;//保低值

    /**
     * isExpend becomes isSubEnable; rootView is later handed to every sub adapter and to each
     * KeyboardManager.
     */
    public PersonWagesRlAdapter(Context context, List<WagesSetParent> list, RecyclerView mRecycleview, boolean isExpend, String czbaodi, View rootView) {//接收外层集合、外层列表控件、是否可编辑的标识、保低值及根布局
        this.list = list;
        this.context = context;
        isSubEnable = isExpend;
        this.mRecycleview = mRecycleview;
        this.czbaodi = czbaodi;
        this.rootView = rootView;
    }

    /**
     * 外部设置新状态的方法
     */
    public void setNewState(List<WagesSetParent> list, boolean isSuBEnable) {
        // Only the list reference is replaced; adapterMap and tvMap keep the entries from earlier
        // binds until positions 0 and 1 are bound again.
        this.list = list;
        isSubEnable = isSuBEnable;
        // Only flips positions already in isOpenMap, and onBindViewHolder then overwrites each one
        // with isSubEnable anyway.
        setAllItemOpen();//设置所有item处于打开状态
        notifyDataSetChanged();//刷新集合
    }

    /**
     * 获取适配器对应的集合的方法，提供给使用者操作数据
     */
    public List<WagesSetParent> getAdapterDate() {
        return list;
    }

    /**
     * 设置所有item处于展开状态
     */
    private void setAllItemOpen() {
        // Iterates only existing keys, so positions never bound get no entry here.
        for (Integer integer : isOpenMap.keySet()) {
            isOpenMap.put(integer, true);
        }
    }

    @Override
    public WagesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so RecyclerView does the attaching and
        // the parent's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_elv_personal_wages, parent, false);
        WagesHolder vieHolder = new WagesHolder(view);
        return vieHolder;
    }
    /**
     * Host layout passed to KeyboardManager and to each PersonWagesSubRlAdapter.
     */
    private View rootView;
    @Override
    public void onBindViewHolder(final WagesHolder holder, final int position) {
        // When editing is off, the last row has no bottom divider; the click handler further down
        // also changes this for the last row.
        if (isSubEnable) {//是否可编辑，如果可编辑则显示虚线
            holder.line.setVisibility(View.VISIBLE);
        } else {//否则隐藏集合中最后一个条目底部的虚线
            holder.line.setVisibility(position == list.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
        // Because this runs on every bind, a state set by a click lasts only until the row is
        // bound again.
        isOpenMap.put(position, isSubEnable);//设置展开与收缩的默认状态

        if (isOpenMap.get(position)) {//判断当前item对应的position在map中对应的属性，如果为true：则展开
            holder.rlcSub.setVisibility(View.VISIBLE);//显示内层列表
            holder.ivDownOrUp.setBackgroundResource(R.drawable.chose_arrows);//设置小箭头为根据小标注中给出的图片
        } else {
            holder.rlcSub.setVisibility(View.GONE);//隐藏内层列表
            holder.ivDownOrUp.setBackgroundResource(R.drawable.unchose_arrows);//设置小箭头为根据小标注中给出的图片
        }

        // getCount is concatenated as a float, so 1500 shows as "1500.0".
        holder.itemEventLabMoney.setText(list.get(position).getCount() + "");//设置每个item中的EditText的文本
        holder.itemEventLabName.setText(list.get(position).getParentName());//设置item中textView的文本
        // A new layout manager is set on every bind; holders are never recycled, so each holder
        // binds its own row.
        holder.rlcSub.setLayoutManager(new LinearLayoutManager(context));//设置内部RecycleView的布局管理器
        final List<OaSalarySon> childlist = list.get(position).getSonList();//获取与当前条目对应的内部存储集合
        // A row without children gets no sub adapter and no callbacks; its click handler can still
        // flip the arrow, but the inner list stays hidden.
        if (childlist == null || childlist.size() == 0) {
            holder.rlcSub.setVisibility(View.GONE);//隐藏item中的内部RecycleView
            holder.itemEventLabMoney.setEnabled(false);
            holder.tvFlagMoney.setEnabled(false);
        } else {
            // The sub adapter receives the whole list and this position, so it can read sibling
            // rows.
            PersonWagesSubRlAdapter subRlAdapter = new PersonWagesSubRlAdapter(context, childlist, list, position, rootView);//为内部适配器实例化
            holder.rlcSub.setAdapter(subRlAdapter);//设置内部适配器

            // Registers the sub adapters of positions 0 and 1 (and the amount view of 1), so
            // callbacks bound in other rows can reach them.
            if(position==1){
                adapterMap.put(1, subRlAdapter);
                tvMap.put(1, holder.itemEventLabMoney);
            }else if(position == 0){
                adapterMap.put(0, subRlAdapter);
            }

            // parentId is compared as a string; only "1" and "2" enter this branch, and every
            // other id falls to the disabled branch below.
            if (list.get(position).getParentId().equals("1") || list.get(position).getParentId().equals("2")) {
                if (list.get(position).getParentId().equals("1")) {
                    holder.itemEventLabName.setFocusable(true);
                    holder.itemEventLabMoney.setEnabled(isSubEnable);
                    holder.tvFlagMoney.setEnabled(isSubEnable);
                    // Decimal number input, limited further by MoneyValueFilter.
                    holder.itemEventLabMoney.setInputType(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL);//设置只能输入数字且可以输入小数点
                    holder.itemEventLabMoney.setFilters(new InputFilter[]{new MoneyValueFilter()});//金额输入过滤器
                    KeyboardManager keyboardManager = new KeyboardManager(context,rootView);//主键盘管理和控制类
                    keyboardManager.setLostFocuseAutoDismiss(true);//失去焦点时自动隐藏键盘
                    // A new keyboard and manager are created on every bind of this row.
                    final NumberKeyboard numberKeyboard = new NumberKeyboard(context, R.xml.keyboard_number);//自定义的键盘对象
                    numberKeyboard.setEnableDotInput(true);
                    numberKeyboard.setActionDoneClickListener(new NumberKeyboard.ActionDoneClickListener() {
                        @Override
                        public void onActionDone(CharSequence edt) {
                            float wellWagesDecoration = 0;//经营基准工资的毛坯值
                            float overWagesDecoration = 0;//经营超产工资的毛坯值
                            float cWadeDeCoRation = 0;
                            int overWagesCz = 0;//经营超产工资对应的超产差值绩效
                            float cz = 0;
                            float cz0 = 0;
                            float bdCz0 = 0;

                            // Empty text or a lone "." counts as 0, so the clamps below raise it.
                            float currentTextValue = (edt.toString().equals(".") || edt.toString().equals("") || edt.toString().length() < 1) ? 0 : (Float.parseFloat(edt.toString()));//取出显示的金额值
                            holder.itemEventLabMoney.setText(currentTextValue + "");
                            List<OaSalarySon> floatArr = list.get(position).getSonList();
                            // Child 0 is the floor. Example: child 0 is 3000 and 2500 is typed;
                            // the amount becomes 3000 and a toast is shown.
                            float bdFlage = floatArr.get(0).getValues();//保底工资
                            if (bdFlage > currentTextValue) {//当手动设置的经营工资金额小于保底时，提示警告信息，并设置经营金额为保底
                                currentTextValue = bdFlage;
                                holder.itemEventLabMoney.setText(currentTextValue + "");
                                Toast.makeText(context, "保底工资应大于固定部分", Toast.LENGTH_SHORT).show();
                            }

                            // Rows are read by fixed index 1, 2 and 3, whatever this row's own
                            // position is.
                            WagesSetParent wagesSetParentDecoration = list.get(3);//获取桌面对象
                            float wagesMoney = wagesSetParentDecoration.getCount();//获取桌面值

                            WagesSetParent wagesSetParentCost = list.get(2);//获取费用定额集合
                            float costMoney = wagesSetParentCost.getCount();//获取费用定额值

                            WagesSetParent wagesSetParentWell = list.get(1);//获取基准工资集合
                            OaSalarySon wadeSonWell = wagesSetParentWell.getSonList().get(0);//获取基准工资显示在子适配器中的集合
                            float wellMoney = wagesSetParentWell.getCount();//获取基准工资值

                            //计算基准绩效
                            wellWagesDecoration = formatDouble(costMoney + wagesMoney + wellMoney);
                            // The second floor. If rows 3, 2 and 1 hold 800, 700 and 1700, the sum
                            // is 3200, so an amount of 3000 is raised to 3200.
                            if (wellWagesDecoration > currentTextValue) {//判断重设的经营工资的值是否小于基准工资的存储值
                                currentTextValue = wellWagesDecoration;
                                holder.itemEventLabMoney.setText(currentTextValue + "");
                                Toast.makeText(context, "保底工资不能小于基准工资", Toast.LENGTH_SHORT).show();
                            }

                            //基准差值绩效
                            cWadeDeCoRation = formatDouble(bdFlage - wellWagesDecoration);
                            // The difference is child 0 of this row minus the row sum, rounded.
                            // Example: 3000 - 2800 = 200 > 0, so child 4 becomes 0 and child 3
                            // becomes row 1's child 0 value + 200, shown in green.
                            if (cWadeDeCoRation > 0) {//当基准差值绩效大于0的情况
                                subRlAdapter.setCzTask("0元");
                                cz0 = 0;
                                floatArr.get(4).setValues(cz0);//基准差值绩效
                                bdCz0 = wadeSonWell.getValues() + cWadeDeCoRation;
                                floatArr.get(3).setValues(bdCz0);
                                subRlAdapter.setChae(bdCz0 + "", context.getResources().getColor(R.color.green));
                            } else if (cWadeDeCoRation == 0) {//当基准差值绩效等于0的情况
                                cz0 = 0;
                                bdCz0 = wadeSonWell.getValues();
                                subRlAdapter.setCzTask("0元");
                                floatArr.get(4).setValues(cz0);//基准差值绩效
                                floatArr.get(3).setValues(bdCz0);
                                subRlAdapter.setChae(bdCz0 + "", context.getResources().getColor(R.color.green));
                            } else {//当基准差值绩效小于0 的情况
                                // A negative difference adds its absolute value to row 1's child 0
                                // value and shows the result in red.
                                cz = Math.abs(cWadeDeCoRation);
                                bdCz0 = wadeSonWell.getValues() + cz;
                                floatArr.get(3).setValues(bdCz0);
                                subRlAdapter.setChae(bdCz0 + "", context.getResources().getColor(R.color.red));
                                // Example: row 1's child 0 is 500 and the difference is -100, so
                                // bdCz0 = 600, and 600 / 0.06 = 10000, which is stored in child 4
                                // and shown with "元".
                                int czTask = Math.round(formatDouble((float) (bdCz0 / 0.06)));
                                cz0 = czTask;
                                subRlAdapter.setCzTask(czTask + "元");
                                floatArr.get(4).setValues(cz0);//基准差值绩效
                            }

                            // The listener gets the clamped amount before it is saved in this
                            // row's count.
                            if (countListener != null) {
                                countListener.onOverCountChange(currentTextValue);//外部监听金额变化的回调监听接口中的方法
                            }
                            list.get(position).setCount(currentTextValue);

                            //超产绩效
                            overWagesDecoration = formatDouble(currentTextValue - bdFlage);
                            // After both clamps the amount is at least child 0, so this difference
                            // is never negative; the else branch covers zero.
                            if (overWagesDecoration > 0) {
                                floatArr.get(1).setValues(overWagesDecoration);//设置超产绩效
                                subRlAdapter.setJiXiao(overWagesDecoration + "");//同时去显示超产绩效对应的值显示在item中
                            } else {
                                floatArr.get(1).setValues(0.0F);
                                subRlAdapter.setJiXiao(0 + "");//清空item中超产绩效的文本
                            }
                            // Example: an excess of 300 gives 300 / 0.06 = 5000 for child 5. A
                            // zero excess gives 0.
                            overWagesCz = Math.round(formatDouble(overWagesDecoration / 0.06));
                            floatArr.get(5).setValues((float)(overWagesCz));//设置超产绩效差
                            subRlAdapter.setBdCz(overWagesCz + "");//同样在item中显示超产绩效差值
                            // Child 2 is child 0 as a percentage of the amount: 3000 of 4000 gives
                            // 75.0. Whenever child 0 is above zero the amount is not zero here.
                            if (currentTextValue != 0) {//判断计算经营占比的分母是否为0，不为0则进行计算
                                floatArr.get(2).setValues(formatDouble(bdFlage / currentTextValue * 100));//经营占比
                                subRlAdapter.setZhanBi(formatDouble(bdFlage / currentTextValue * 100));//同时显示在item中
                            }

                            // Moving focus to the name view takes focus off the amount editor
                            // before the keyboard is hidden.
                            holder.itemEventLabName.requestFocus();//获取焦点
                            numberKeyboard.hideKeyboard();//隐藏键盘
                        }
                    });

                    // Bound after the Done listener is set, so the first Done press already runs
                    // the calculation.
                    keyboardManager.bindToEditor(holder.itemEventLabMoney, numberKeyboard, true);//键盘管理和控制类设置绑定数字键盘并指定编辑器
                    if (isSubEnable) {//是否为可编辑状态
                        // Tapping the grey area focuses the amount editor, with the cursor at the
                        // end.
                        holder.rlEdit.setOnClickListener(new View.OnClickListener() {//为灰色区域添加焦点获取点击事件
                            @Override
                            public void onClick(View v) {
                                setEditTextSle(holder.itemEventLabMoney);//获取焦点，之后弹出键盘
                            }
                        });
                    } else {//为不可编辑状态，点击无响应
                        holder.rlEdit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                }
                // Row "2" keeps its amount disabled; its children's callback below writes the
                // amount instead.
                if (list.get(position).getParentId().equals("2")) {
                    holder.itemEventLabMoney.setEnabled(false);//基准工资编辑框不可用
                    holder.tvFlagMoney.setEnabled(false);
                }
            } else {
                // Rows that are neither "1" nor "2" get a disabled amount and a do-nothing click
                // on the grey area.
                holder.itemEventLabMoney.setEnabled(false);
                holder.tvFlagMoney.setEnabled(false);
                holder.rlEdit.setOnClickListener(new View.OnClickListener() {//不可编辑，点击无响应
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            // Children follow the same edit flag as the outer amount.
            subRlAdapter.setEditTextEnable(isSubEnable);
            // Row "1" child edits. et minus the counts of rows 3 and 2 gives cha. Example: et
            // 5000, with rows 3 and 2 at 800 and 700, gives cha 3500. If row 1 holds 3000, row 1
            // becomes 3500 and its child 0 grows by 500.
            if (list.get(position).getParentId().equals("1")) {
                subRlAdapter.setIManagerTextChangeListener(new PersonWagesSubRlAdapter.IManagerTextChange() {
                    @Override
                    public void onTextChange(int childIndex, float et, float currentEditValue) {//文本改变时的回调监听方法内容

                        WagesSetParent wagesSetParentDecoration = list.get(3);//获取桌面对象
                        WagesSetParent wagesSetParentCost = list.get(2);//获取费用定额集合
                        WagesSetParent wagesSetParentWell = list.get(1);//获取基准工资集合

                        double wagesMoney = wagesSetParentDecoration.getCount();//获取桌面值
                        double costMoney = wagesSetParentCost.getCount();//获取费用定额值
                        double wellMoney = wagesSetParentWell.getCount();//获取固定部分值

                        // Shows the count of row 1 as it was before this edit; both branches below
                        // replace the text.
                        if(null != tvMap.get(1)){
                            tvMap.get(1).setText(formatDouble(wellMoney)+"");
                        }
                        float cha = formatDouble((float) (et - wagesMoney - costMoney));
                        List<OaSalarySon> baseList = wagesSetParentWell.getSonList();//固定部分子集合集合
                        OaSalarySon son = baseList.get(0);//基准项
                        // Grow case: the rise of row 1's count is added to its child 0. The other
                        // children of row 1 are left as they are.
                        if(cha >= wellMoney) {
                            wagesSetParentWell.setCount(cha);
                            son.setValues(formatDouble(son.getValues() + (cha - wellMoney)));
                            //更新值
                            if (adapterMap.get(1) != null && adapterMap.get(1).getOtherHelp() != null) {
                                adapterMap.get(1).getOtherHelp().setText(son.getValues() + "");
                            }
                            if(tvMap.get(1) != null){
                                tvMap.get(1).setText(cha + "");
                            }
                        }else{
                             // Negative cha: row 1's child 0 is zeroed, then row 1's total is
                             // summed again below.
                             if(cha < 0){
                                 son.setValues(0.0F);
                                 //更新值
                                 if(adapterMap.get(1) != null && adapterMap.get(1).getOtherHelp() != null){
                                     adapterMap.get(1).getOtherHelp().setText("0.0");
                                 }
                             }else{

                                 // Shrink case. Example: row 1 holds 3000 and cha is 2800, so cha2
                                 // is 200; a child 0 value of 500 drops to 300, and below zero it
                                 // stops at 0.
                                 double cha2 = wellMoney - cha;//小差
                                 double cha3 = son.getValues() - cha2;//大差
                                 if(cha3 < 0){
                                     son.setValues(0.0F);
                                     //更新值
                                     if(adapterMap.get(1) != null && adapterMap.get(1).getOtherHelp() != null){
                                         adapterMap.get(1).getOtherHelp().setText("0.0");
                                     }
                                 }else {
                                     son.setValues(formatDouble(cha3));
                                     //更新值
                                     if (adapterMap.get(1) != null && adapterMap.get(1).getOtherHelp() != null) {
                                         adapterMap.get(1).getOtherHelp().setText(formatDouble(cha3) + "");
                                     }
                                 }
                             }
                             //重新计算固定部分合计（含基准项）
                             double totalWell = 0;
                            // Child 0 is counted too, so after a shrink, row 1's count is the sum of
                            // all its children, as after a grow.
                            for(int i = 0; i < wagesSetParentWell.getSonList().size(); i++){
                                totalWell += wagesSetParentWell.getSonList().get(i).getValues();
                            }
                            // Row 1's count becomes the rounded sum of all its children, not cha.
                            wagesSetParentWell.setCount(formatDouble(totalWell));
                            if(tvMap.get(1) != null){
                                tvMap.get(1).setText(formatDouble(totalWell) + "");
                            }
                        }
                        // Reports the rounded counts of rows 2 and 1 added together.
                        if (countListener != null) {
                            countListener.onWellCountChange(formatDouble(wagesSetParentCost.getCount() + wagesSetParentWell.getCount()));//基准绩效
                        }
                    }
                });
            }

            if(list.get(position).getParentId().equals("2")){
                // Row "2" child edits: row 1's count takes the edited value, and row 0's children
                // 3, 4 and 5 are worked out from it.
                subRlAdapter.setIManagerTextChangeListener(new PersonWagesSubRlAdapter.IManagerTextChange() {
                    @Override
                    public void onTextChange(int childIndex, float et, float currentEditValue) {//文本改变时的回调监听方法内容

                        //获取适配器集合中桌面，费用定额，基准绩效集合对象
                        WagesSetParent wagesSetParentDecoration = list.get(3);//获取桌面对象
                        WagesSetParent wagesSetParentCost = list.get(2);//获取费用定额集合
                        WagesSetParent wagesSetParentWell = list.get(1);//获取基准工资集合
                        WagesSetParent wagesSetParentOver = list.get(0);//获取经营工资集合

                        wagesSetParentWell.setCount(currentEditValue);//设置edtText后的金额
                        holder.itemEventLabMoney.setText(currentEditValue + "");
                        double wagesMoney = wagesSetParentDecoration.getCount();//获取桌面值
                        double costMoney = wagesSetParentCost.getCount();//获取费用定额值
                        double wellMoney = wagesSetParentWell.getCount();//获取固定部分值

                        OaSalarySon wadeSonManager = wagesSetParentOver.getSonList().get(0);
                        OaSalarySon overManagerJiXiao = wagesSetParentOver.getSonList().get(3);
                        OaSalarySon managerChaCz = wagesSetParentOver.getSonList().get(4);
                        OaSalarySon overManagerChaCz = wagesSetParentOver.getSonList().get(5);

                        double baseWages = wadeSonManager.getValues();
                        // Row 0's child 0 minus the counts of rows 3, 2 and 1. Example: 3000 - 800
                        // - 700 - 1800 = -300.
                        double BdCha = formatDouble(baseWages - wagesMoney - costMoney - wellMoney);//基准差
                        // Row 0's sub adapter, stored when position 0 was bound with children.
                        PersonWagesSubRlAdapter manageSubWageAdapter = adapterMap.get(0);//保底、基准、桌面用
                        //基准差绩效赋值
                        if (BdCha < 0) {
                            double CzBdCha = Math.abs(BdCha);
                            overManagerJiXiao.setValues(formatDouble(CzBdCha));//基准差绩效
                            manageSubWageAdapter.setChae(formatDouble(CzBdCha) + "", context.getResources().getColor(R.color.red));
                            int czTask = Math.round(formatDouble(CzBdCha / 0.06));
                            managerChaCz.setValues((float) czTask);
                            manageSubWageAdapter.setCzTask((czTask + ""));
                            if (overManagerChaCz.getValues() < czTask) {
                                manageSubWageAdapter.setBdCz((czTask + ""));
                                overManagerChaCz.setValues((float) czTask);
                            }
                        } else {
                            // At exactly zero, child 3 copies row 1's child 0 value. A positive
                            // difference stores the difference itself; both set child 4 to 0.
                            if (BdCha == 0) {
                                OaSalarySon wadeSonWell = wagesSetParentWell.getSonList().get(0);//基准工资中的基准项
                                overManagerJiXiao.setValues(wadeSonWell.getValues());
                                manageSubWageAdapter.setChae(wadeSonWell.getValues() + "", context.getResources().getColor(R.color.green));
                                managerChaCz.setValues(0.0F);
                                manageSubWageAdapter.setCzTask("0");
                            } else {
                                overManagerJiXiao.setValues(formatDouble(BdCha));//基准差绩效
                                manageSubWageAdapter.setChae(formatDouble(BdCha) + "", context.getResources().getColor(R.color.green));
                                managerChaCz.setValues(0.0F);
                                manageSubWageAdapter.setCzTask("0");
                            }
                        }
                        if (countListener != null) {
                            // Sent unrounded, unlike the row "1" callback, which rounds this sum.
                            countListener.onWellCountChange((float)(costMoney + wellMoney));//基准绩效
                        }
                    }
                });
            }

            // Row "5" child edits set this row's amount text and the count of the row at index 4,
            // whatever this row's position is.
            if(list.get(position).getParentId().equals("5")){
                subRlAdapter.setIManagerTextChangeListener(new PersonWagesSubRlAdapter.IManagerTextChange() {
                    @Override
                    public void onTextChange(int childIndex, float et, float currentEditValue) {
                        holder.itemEventLabMoney.setText(currentEditValue + "");
                        list.get(4).setCount(currentEditValue);
                    }
                });
            }
        }
        // A null hint shows as empty text.
        holder.itemEventNameHint.setText(list.get(position).getHint() != null ? list.get(position).getHint() : "");//设置外部item的附加属性TextView的内容
        holder.llRootView.setOnClickListener(new View.OnClickListener() {//当外部item自身回点击事件进行折叠动态的修改
            @Override
            public void onClick(View v) {
                // Flips the state that the last bind stored for this position.
                isOpenMap.put(position, !isOpenMap.get(position));//修改Map集合中对应的position的状态
                if (isOpenMap.get(position)) {//如果为展开
                    // Rows without children only change the arrow; their inner list stays hidden.
                    if (childlist != null && childlist.size() > 0) {
                        if (position == list.size() - 1) {
                            holder.line.setVisibility(View.VISIBLE);//最后一个position对应的item显示虚线
                        }
                        holder.rlcSub.setVisibility(View.VISIBLE);
                        if (position != -1) {
                            // scrollToPositionWithOffset with offset 0 puts the expanded row at
                            // the top, which scrollToPosition alone does not force.
                            mRecycleview.scrollToPosition(position);//设置滑动到指定位置的item处
                            ((LinearLayoutManager) mRecycleview.getLayoutManager()).scrollToPositionWithOffset(position, 0);//滑动不到底下的时候回自动滑动到位置
                        }
                    }
                    holder.ivDownOrUp.setBackgroundResource(R.drawable.chose_arrows);//小箭头对应的背景样式
                } else {
                    holder.ivDownOrUp.setBackgroundResource(R.drawable.unchose_arrows);//小箭头对应的背景样式
                    holder.rlcSub.setVisibility(View.GONE);//隐藏外部item对应的内部子适配器RecyclerView
                    // Collapsing the last row hides its divider completely (GONE). At bind time
                    // the divider is only INVISIBLE, which keeps its space.
                    if (position == list.size() - 1) {
                        holder.line.setVisibility(View.GONE);//隐藏最后一个position对应的item显示虚线
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();//获取外部适配器对应集合list的数据数量
    }

    /**
     * 将工资模块中有关经营超产绩效及基准绩效的金额的变化通知给外部使用
     */
    public interface IOnCountChangeListener {
        void onOverCountChange(float count);//超产

        void onWellCountChange(float count);//基础
    }

    /**
     * 控件管理类
     */
    protected class WagesHolder extends RecyclerView.ViewHolder {
        RecyclerView rlcSub;//最里侧的列表容器对象
        TextView itemEventLabName;//外层条目对应的名称
        EditText itemEventLabMoney;//外层条目对应的金额
        ImageView ivDownOrUp;//外层条目最右侧的箭头图标
        LinearLayout llRootView;//外层条目对应的根布局
        View rlEdit;//外层每个条目对应中间的灰色区域
        TextView tvFlagMoney;//外层金额前的标志
        TextView itemEventNameHint;
        View line;//分割线
        protected WagesHolder(View itemView) {
            super(itemView);
            // Turned off so each holder stays tied to the position whose listeners it carries.
            setIsRecyclable(false);//不循环利用
            rlcSub = (RecyclerView) itemView.findViewById(R.id.rlc_sub);
            itemEventLabName = (TextView) itemView.findViewById(R.id.itemEventLabName);
            itemEventLabMoney = (EditText) itemView.findViewById(R.id.itemEventLabMoney);
            ivDownOrUp = (ImageView) itemView.findViewById(R.id.iv_down_or_up);
            llRootView = (LinearLayout) itemView.findViewById(R.id.ll_root_wages);
            rlEdit = itemView.findViewById(R.id.rl_edit);//外层每个条目对应中间的灰色区域
            tvFlagMoney = (TextView) itemView.findViewById(R.id.tv_flag_money);//外层金额前的标志
            itemEventNameHint = (TextView) itemView.findViewById(R.id.itemEventNameHint);
            // The divider id comes from a different generated R class than the other views.
            line = itemView.findViewById(com.heiko.scan.R.id.line);
        }

        /**
         * Sums getBirthday of each entry parsed as a double into an int, truncating after each
         * step: "12.7" then "3.6" give 12, then 15, shown as "¥15".
         */
        protected void setData(DepartmentEmployee bean) {
            int price = 0;
            for (EmployeeInfo mainBean : bean.getList()) {
                price += Double.parseDouble(mainBean.getBirthday());
            }
            itemEventLabMoney.setText("¥"+price);
        }

    }

    /**
     * Rounds to one decimal: 1234.56 becomes round(12345.6) = 12346, which gives 1234.6; -0.05
     * gives round(-0.5) = 0, which gives 0.0.
     */
    private float formatDouble(double m){
        return (float) Math.round(m * 10.0) /(float) 10.0;
    }

    /**
     * The cursor moves to the end of the text, and the view is made focusable by touch before
     * focus is requested.
     */
    private void setEditTextSle(EditText editText) {
        editText.setFocusable(true);
        editText.setSelection(editText.getText().toString().length());
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * Plain values that callers set and read through the accessors below.
     */
    private double baseWages;//当前员工的保底工资
    private double wellWages;//当前员工的基准工资
    private double overWages;//当前员工的经营超产工资


    public double getBaseWages() {
        return baseWages;
    }

    public void setBaseWages(double baseWages) {
        this.baseWages = baseWages;
    }

    public double getWellWages() {
        return wellWages;
    }

    public void setWellWages(double wellWages) {
        this.wellWages = wellWages;
    }

    public double getOverWages() {
        return overWages;
    }

    public void setOverWages(double overWages) {
        this.overWages = overWages;
    }

    /**
     * One listener only; a new call replaces it. Passing null stops callbacks, since every call
     * site checks for null.
     */
    public void setOnCountChangeListener(IOnCountChangeListener listener) {
        countListener = listener;
    }
}
