package com.mivara.app.a.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.RenewVersion;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Screen that lists plan versions by head count and returns the chosen "people" string. It refuses
 * any plan smaller than the current one.
 */
public class RenewVersionActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;//版本

    private Button version_Btn;//确定按钮

    private ContactSelectAdapter mAdapter;

    private List<RenewVersion> renewVersions;

    private HintDialog dialog;

    /**
     * Head count of the current plan, kept as a string. It is used both to preselect the matching
     * row and as the lower bound when confirming.
     */
    private String limitcount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        dialog = new HintDialog(this);
        dialog.setText("正在获取数据...");
        dialog.show();
        configActionBar();
        init();
    }

    private void init() {
        // Must be read before getRenew, because the success callback compares each item's peoples
        // against it and onClick parses it.
        limitcount = getIntent().getStringExtra("limitcount");
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        version_Btn = (Button) findViewById(R.id.version_Btn);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        version_Btn.setOnClickListener(this);
        getRenew();
    }

    /**
     * 配置顶部栏信息
     */
    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setCustomView(R.layout.action_bar_message);
        ((TextView) actionbar.getCustomView().findViewById(
                R.id.msgActionBarLabTitle)).setText("升级方案");
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack)
                .setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.msgActionBarBoxBack:
                this.finish();
                break;

            case R.id.version_Btn:
                if (mAdapter == null || mAdapter.getSelectedPos() < 0) {
                    break;
                }
                Intent intent = new Intent();
                // Both strings are parsed as decimal ints, so the comparison is numeric. With a
                // limitcount of "20", choosing "10" is refused and "50" is accepted. A non-numeric
                // string throws NumberFormatException.
                String str =renewVersions.get(mAdapter.getSelectedPos()).getPeoples();
                if (Integer.parseInt(str)<Integer.parseInt(limitcount)){
                    showToast("选择版本不能低于当前版本");
                    // break leaves the switch without setResult or finish, so the screen stays
                    // open for another choice.
                    break;
                }
                // The head count goes back as the server's string, not as the parsed int.
                intent.putExtra("people", str);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void getRenew() {
        YqApiClient apiClient = new YqApiClient();
        apiClient.getRenewVersion(new Callback<ReturnVo<List<RenewVersion>>>() {
            @Override
            public void success(ReturnVo<List<RenewVersion>> listReturnVo, Response response) {
                dialog.dismiss();
                // Status 999 asks for a new login. 1999 clears the stored token, installs an empty
                // SysToken and shows the message through setNotWork. 0 fills the list. Any other
                // status is shown as a toast.
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(RenewVersionActivity.this, listReturnVo.getMessage());
                } else if (listReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), RenewVersionActivity.this);
                } else if (listReturnVo != null&&listReturnVo.getStatusCode() == 0) {
                    renewVersions = listReturnVo.getData();
                    Log.i("RenewVersion",renewVersions.toString());
                    for (RenewVersion renewVersion :renewVersions){
                        // Preselection uses exact string equality, unlike the numeric check on
                        // confirm, so "020" would not preselect a limitcount of "20".
                        if (renewVersion.getPeoples().equals(limitcount)){
                            renewVersion.setSelected(true);
                        }
                    }
                    mAdapter = new ContactSelectAdapter(RenewVersionActivity.this, renewVersions);
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getApplicationContext(), listReturnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Single-choice adapter. mSelectedPos holds the checked row, or -1 for none, and is mirrored
     * by the items' selected flags.
     */
    public class ContactSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context mContext;
        private LayoutInflater mInflater;
        private List<RenewVersion> mList;
        private int mSelectedPos = -1;

        public ContactSelectAdapter(Context context, List<RenewVersion> list) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
            mList = list;
            // With several flagged items, the last one found becomes the selected position.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isSelected()) {
                    mSelectedPos = i;
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ContactHolder holder = new ContactHolder(mInflater.inflate(R.layout.renew_version_item, parent, false));
            return holder;
        }

        /**
         * Empty on purpose: RecyclerView calls the payload overload, which does all the binding.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List payloads) {
            final ContactHolder contact = (ContactHolder) holder;
            // A non-empty payload list only needs the checked state refreshed, because the text
            // stays from the earlier full bind.
            if (payloads.isEmpty()) {
                RenewVersion renewVersion = mList.get(position);
                contact.people.setText(renewVersion.getPeoples() + "人版");
                // Plain concatenation. For example, money "100" and average "0.27" give
                // "100元/年（每人每天0.27元）".
                contact.money.setText(renewVersion.getMoney() + "元/年（每人每天" + renewVersion.getAverage() + "元）");
                contact.checkBox.setChecked(mSelectedPos == position);
            } else {
                contact.checkBox.setChecked(mSelectedPos == position);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old row is unchecked at once if it is visible. notifyItemChanged rebinds
                    // it after mSelectedPos has moved, so any later view of it shows it unchecked.
                    ContactHolder contactHolder = (ContactHolder) mRecyclerView.findViewHolderForLayoutPosition(mSelectedPos);
                    if (contactHolder != null) {
                        contactHolder.checkBox.setChecked(false);
                    }
                    if (mSelectedPos >= 0) {
                        notifyItemChanged(mSelectedPos);
                        mList.get(mSelectedPos).setSelected(false);
                    }
                    // The item flag is updated together with the index so that mList and
                    // mSelectedPos stay in agreement.
                    mSelectedPos = position;
                    mList.get(mSelectedPos).setSelected(true);
                    contact.checkBox.setChecked(true);
                }
            });
            // Same handler as the row, because the checkbox takes its own clicks and would
            // otherwise bypass the single-selection logic.
            contact.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactHolder contactHolder = (ContactHolder) mRecyclerView.findViewHolderForLayoutPosition(mSelectedPos);
                    if (contactHolder != null) {
                        contactHolder.checkBox.setChecked(false);
                    }
                    if (mSelectedPos >= 0) {
                        notifyItemChanged(mSelectedPos);
                        mList.get(mSelectedPos).setSelected(false);
                    }
                    mSelectedPos = position;
                    mList.get(mSelectedPos).setSelected(true);
                    contact.checkBox.setChecked(true);
                }
            });
        }

        /**
         * Returns -1 while no row is selected.
         */
        public int getSelectedPos() {
            return mSelectedPos;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ContactHolder extends RecyclerView.ViewHolder {

            public CheckBox checkBox;

            public TextView people;

            public TextView money;

            public ContactHolder(View itemView) {
                super(itemView);
                checkBox = (CheckBox) itemView.findViewById(R.id.Citem_checkBox);
                people = (TextView) itemView.findViewById(R.id.people);
                money = (TextView) itemView.findViewById(R.id.money);
            }
        }
    }

}
