/*
 * Fetches renewal durations and their prices for an amount passed in by the caller, lists them
 * with one checkbox each, and returns the chosen number of years as the activity result. onCreate
 * shows a loading dialog, sets up the action bar, then init reads the extras and starts the
 * request in getRenew. On a successful response, entries whose years equal the incoming time are
 * flagged, and the adapter takes that flag as its initial selection. The confirm button reads the
 * adapter's selected index and uses it on renewVersions, which is the same list object the adapter
 * holds.
 */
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

public class RenewTimeActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;//年份

    private Button version_Btn;//确定按钮

    private ContactSelectAdapter mAdapter;

    private List<RenewVersion> renewVersions;

    private HintDialog dialog;

    /**
     * Years to preselect when the list arrives; init defaults it to 3 when the caller gives no
     * "time" extra.
     */
    private int time;

    /**
     * Amount sent with the request, so the server can price each duration against it.
     */
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewtime);
        // The dialog is shown before the request starts and dismissed at the top of both the
        // success and failure callbacks, so it stays up for the whole network round trip.
        dialog = new HintDialog(this);
        dialog.setText("正在获取数据...");
        dialog.show();
        configActionBar();
        init();
    }

    private void init() {
        time = getIntent().getIntExtra("time", 3);
        money = getIntent().getStringExtra("money");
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
                R.id.msgActionBarLabTitle)).setText("选择时长");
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
                // mAdapter is only created after a successful response, so confirming during
                // loading or after an error does nothing; -1 means no row is chosen yet.
                if (mAdapter == null || mAdapter.getSelectedPos() < 0) {
                    break;
                }
                Intent intent = new Intent();
                // The index is valid here because the adapter indexes the same list, so its
                // positions and renewVersions positions line up.
                intent.putExtra("time", renewVersions.get(mAdapter.getSelectedPos()).getYears());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void getRenew() {
        YqApiClient apiClient = new YqApiClient();
        RenewVersion renewVersion = new RenewVersion();
        renewVersion.setMoney(money);
        apiClient.getRenewTime(renewVersion, new Callback<ReturnVo<List<RenewVersion>>>() {
            @Override
            public void success(ReturnVo<List<RenewVersion>> listReturnVo, Response response) {
                dialog.dismiss();
                // Status 999 shows a dialog asking the user to log in again with the server's
                // message; 1999 first clears the stored token and replaces the app token with an
                // empty SysToken before showing the message.
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(RenewTimeActivity.this, listReturnVo.getMessage());
                } else if (listReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), RenewTimeActivity.this);
                } else if (listReturnVo != null&&listReturnVo.getStatusCode() == 0) {
                    renewVersions = listReturnVo.getData();
                    Log.i("RenewVersion",renewVersions.toString());
                    // Every entry whose years match is flagged. For example, years [1, 3, 5] with
                    // time 3 flags index 1, and the adapter then starts with mSelectedPos = 1.
                    for (RenewVersion renewVersion :renewVersions){
                        if (renewVersion.getYears()==time){
                            renewVersion.setSelected(true);
                        }
                    }
                    mAdapter = new ContactSelectAdapter(RenewTimeActivity.this, renewVersions);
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

    public class ContactSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context mContext;
        private LayoutInflater mInflater;
        private List<RenewVersion> mList;
        /**
         * Index of the checked row, or -1 when none is checked; it moves together with the
         * isSelected flags in mList.
         */
        private int mSelectedPos = -1;

        public ContactSelectAdapter(Context context, List<RenewVersion> list) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
            mList = list;
            // The loop does not stop at the first match, so if several entries are flagged the
            // last one becomes the selection.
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
         * Left empty because the three-argument overload below is overridden and does all the
         * binding.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List payloads) {
            final ContactHolder contact = (ContactHolder) holder;
            // Empty payloads mean a full bind of text, price and check state. Otherwise only the
            // check state is refreshed from mSelectedPos.
            if (payloads.isEmpty()) {
                RenewVersion renewVersion = mList.get(position);
                contact.people.setText(renewVersion.getYears() + "年");
                contact.money.setText(renewVersion.getMoney());
                contact.checkBox.setChecked(mSelectedPos == position);
            } else {
                contact.checkBox.setChecked(mSelectedPos == position);
            }
            // Moves the single selection to this row. With row 1 selected and row 2 tapped: row
            // 1's visible checkbox is unchecked, it is re-bound through notifyItemChanged(1), its
            // flag is cleared, then mSelectedPos becomes 2 and row 2 is flagged and checked.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The previous row's holder is null when that row is not laid out on screen.
                    // In that case only the notifyItemChanged below brings its checkbox up to
                    // date.
                    ContactHolder contactHolder = (ContactHolder) mRecyclerView.findViewHolderForLayoutPosition(mSelectedPos);
                    if (contactHolder != null) {
                        contactHolder.checkBox.setChecked(false);
                    }
                    // Skips the previous-row cleanup on the first pick, when mSelectedPos is still
                    // -1 and would be out of range for mList.
                    if (mSelectedPos >= 0) {
                        notifyItemChanged(mSelectedPos);
                        mList.get(mSelectedPos).setSelected(false);
                    }
                    // position is the value captured when this holder was bound, so it must be
                    // refreshed by rebinding if rows ever move.
                    mSelectedPos = position;
                    mList.get(mSelectedPos).setSelected(true);
                    contact.checkBox.setChecked(true);
                }
            });
            // Repeats the row logic so that tapping the checkbox itself gives the same
            // single-choice behaviour. Without this, the box could be toggled on its own, apart
            // from mSelectedPos.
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
         * Read by the activity's confirm button to choose which entry's years to return.
         */
        public int getSelectedPos() {
            return mSelectedPos;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Holds the checkbox, the years label and the price label of one inflated
         * renew_version_item row.
         */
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
