/*
 * Lets the user pick a renewal duration from options fetched from the server, and hands the chosen
 * number of years back to the calling screen. onCreate shows a waiting dialog and reads the
 * incoming "time" and "money" extras. getRenew then sends the money value to the server; its
 * callback dismisses the dialog, flags the option whose years equal the incoming time, and
 * installs ContactSelectAdapter. The adapter keeps one selected index in step with each item's
 * selected flag, and the confirm button reads that index to build the RESULT_OK intent.
 */
package com.mivara.app.home.part_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.RenewVersion;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class RenewTimeActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private ContactSelectAdapter mAdapter;
    /**
     * Years to preselect when the list arrives; taken from the "time" extra, or 3 when that extra
     * is absent.
     */
    private int time;
    /**
     * Sent to the server as the only filled field of the request.
     */
    private String money;
    /**
     * Null until a successful reply; the confirm handler indexes into it with the adapter's
     * selected position.
     */
    private List<RenewVersion> renewVersions;
    private HintDialog dialog;
    private Button version_Btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewtime);
        isFullScreen(findViewById(R.id.rl_title));
        dialog = new HintDialog(this);
        // Shown before the request starts; the success and failure callbacks each dismiss it.
        dialog.show();
        configActionBar();
        init();
    }

    private void init() {
        // Example: with no "time" extra this gives 3, so a reply listing 1, 3 and 5 years
        // preselects the second row.
        time = getIntent().getIntExtra("time", 3);
        money = getIntent().getStringExtra("money");
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        version_Btn = (Button) findViewById(R.id.version_Btn);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        version_Btn.setOnClickListener(this);
        getRenew();
    }

    private void configActionBar() {
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_xzsc);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.version_Btn:
                // Nothing happens until the list has loaded and a row is chosen, because mAdapter
                // stays null and the position stays -1 until then.
                if (mAdapter == null || mAdapter.getSelectedPos() < 0) {
                    break;
                }
                Intent intent = new Intent();
                // The result carries the chosen option's years under the same "time" key this
                // screen reads on entry.
                intent.putExtra("time",
                        renewVersions.get(mAdapter.getSelectedPos()).getYears());
                setResult(RESULT_OK, intent);
                finish();
        }
    }

    private void getRenew() {
        YqApiClient yqApiClient = new YqApiClient();

        // Only money is set on the request object before it is passed to getRenewTime.
        RenewVersion renewVersion = new RenewVersion();
        renewVersion.setMoney(money);
        yqApiClient.getRenewTime(renewVersion,new retrofit.Callback<ReturnVo<List<RenewVersion>>>() {
            @Override
            public void success(ReturnVo<List<RenewVersion>> listReturnVo, Response response) {
                // Dismissed before any status branch so the dialog does not outlive the reply.
                dialog.dismiss();
                // Status 999 shows the re-login dialog from YqBizHelper and stops without building
                // a list.
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(RenewTimeActivity.this, listReturnVo.getMessage());
                    return;
                }
                // Status 1999 clears the stored token table, replaces the in-memory token with an
                // empty SysToken, and passes the server message to setNotWork.
                if (listReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), RenewTimeActivity.this);
                    return;
                }
                if (listReturnVo != null && listReturnVo.getStatusCode() == 0) {
                    renewVersions = listReturnVo.getData();

                    Log.i("RenewVersion",renewVersions.toString());
                    //设置默认项
                    for (RenewVersion renewVersion1:renewVersions){
                        // If several options share the incoming years, all are flagged and the
                        // adapter constructor keeps the last such index; if none match, nothing is
                        // preselected.
                        if (renewVersion1.getYears() == time)
                            renewVersion1.setSelected(true);
                    }
                    // The adapter holds this same list object, so the selection flags it changes
                    // are also seen through renewVersions.
                    mAdapter = new ContactSelectAdapter(RenewTimeActivity.this, renewVersions);
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Any other status shows the server message as a toast and leaves the list
                    // empty.
                    Toast.makeText(RenewTimeActivity.this.getApplicationContext(), listReturnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                // A network or conversion failure only shows the error text; no list is built, so
                // the confirm button stays inert.
                Toast.makeText(RenewTimeActivity.this.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Single-choice RecyclerView adapter: mSelectedPos is the one selected row, or -1 when there
     * is none, and each row's RenewVersion selected flag mirrors it.
     */
    public class ContactSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context mContext;
        private LayoutInflater mInflater;
        private int mSelectedPos = -1;
        private List<RenewVersion> mList;

        public ContactSelectAdapter(Context context, List<RenewVersion> list) {
            this.mContext = context;
            this.mInflater = LayoutInflater.from(context);
            this.mList = list;

            // Derives the starting index from the flags set in getRenew; if several rows are
            // flagged, the last one wins.
            for (int i = 0; i < mList.size(); i++) {
                RenewVersion AgreementVO = mList.get(i);

                if (AgreementVO.isSelected()) {
                    mSelectedPos = i;
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ContactHolder(mInflater.inflate(R.layout.renew_version_item, parent, false));
        }

        /**
         * Left empty because RecyclerView calls the payload overload below, which does all binding
         * here.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position,
                                     List payloads) {
            final ContactHolder contact = (ContactHolder) holder;
            // An empty payload list means a full bind of both labels and the checkbox; a non-empty
            // one only refreshes the checkbox.
            if (payloads.isEmpty()) {
                RenewVersion agreementVO = mList.get(position);
                contact.people.setText(agreementVO.getYears() + "年");
                contact.money.setText(agreementVO.getMoney());
                contact.checkBox.setChecked((mSelectedPos == position));
            } else {
                contact.checkBox.setChecked((mSelectedPos == position));
            }

            // The listener captures the position from this bind, so a click selects the row as it
            // was bound at that time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactHolder tempHolder = (ContactHolder) mRecyclerView
                            .findViewHolderForLayoutPosition(mSelectedPos);
                    if (tempHolder != null) {
                        (contact).checkBox.setChecked(false);
                    }

                    // notifyItemChanged only schedules a rebind; by the time it runs, mSelectedPos
                    // already holds the new position, so the old row is redrawn unchecked.
                    // Example: moving from row 0 to row 2 clears row 0's flag, sets row 2's flag,
                    // and row 0 later rebinds with its checkbox off.
                    if (mSelectedPos >= 0) {
                        notifyItemChanged(mSelectedPos);
                        mList.get(mSelectedPos).setSelected(false);
                    }
                    mSelectedPos = position;
                    mList.get(mSelectedPos).setSelected(true);
                    (contact).checkBox.setChecked(true);
                }
            });

            (contact).checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Repeats the row listener's steps so that tapping the checkbox itself moves
                    // the selection the same way.
                    ContactHolder tempHolder = (ContactHolder) mRecyclerView
                            .findViewHolderForLayoutPosition(mSelectedPos);
                    if (tempHolder != null) {
                        (contact).checkBox.setChecked(false);
                    }

                    if (mSelectedPos >= 0) {
                        notifyItemChanged(mSelectedPos);
                        mList.get(mSelectedPos).setSelected(false);
                    }
                    mSelectedPos = position;
                    mList.get(mSelectedPos).setSelected(true);
                    (contact).checkBox.setChecked(true);
                }
            });
        }

        /**
         * Read by the confirm button; -1 means nothing is chosen.
         */
        public int getSelectedPos() {
            return mSelectedPos;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ContactHolder extends RecyclerView.ViewHolder {

            public TextView people;
            public TextView money;
            public CheckBox checkBox;

            /**
             * Looks up the years label, the price label and the checkbox inside
             * renew_version_item.
             */
            public ContactHolder(View view) {
                super(view);
                people = (TextView) itemView.findViewById(R.id.people);
                money = (TextView) itemView.findViewById(R.id.money);
                checkBox = (CheckBox) itemView.findViewById(R.id.Citem_checkBox);
            }
        }

    }
}
