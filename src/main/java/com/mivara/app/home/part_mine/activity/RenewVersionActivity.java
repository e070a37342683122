/*
 * Lets the user pick an edition, identified by a people count, from a server-supplied list and
 * returns it, refusing any edition smaller than the current one. init reads the "limitcount" extra
 * and then calls getRenew. getRenew fetches all editions, dismisses the waiting dialog, flags the
 * edition whose people count equals limitcount, and installs ContactSelectAdapter. The adapter
 * tracks one selected index and mirrors it in each item's selected flag. The confirm button
 * compares the chosen count with limitcount before putting it in the RESULT_OK intent.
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

public class RenewVersionActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private ContactSelectAdapter mAdapter;
    /**
     * The current edition's people count as a string; it drives both the exact-match preselection
     * and the numeric lower bound on confirm.
     */
    private String limitcount;
    private List<RenewVersion> renewVersions;
    private HintDialog dialog;
    private Button version_Btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        isFullScreen(findViewById(R.id.rl_title));
        dialog = new HintDialog(this);
        // Shown until either callback of the request dismisses it.
        dialog.show();
        configActionBar();
        init();
    }

    private void init() {
        limitcount = getIntent().getStringExtra("limitcount");

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        version_Btn = (Button) findViewById(R.id.version_Btn);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        version_Btn.setOnClickListener(this);

        getRenew();
    }

    private void configActionBar() {
        ((TextView) findViewById(R.id.msgActionBarLabTitle)).setText(R.string.title_sjfa);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msgActionBarBoxBack:
                finish();
                break;
            case R.id.version_Btn:
                // Ignored until the list has loaded and a row is selected.
                if (mAdapter == null || mAdapter.getSelectedPos() < 0) {
                    break;
                }
                Intent intent = new Intent();
                String people = renewVersions.get(mAdapter.getSelectedPos()).getPeoples();
                // Both strings must parse as integers, or parseInt throws NumberFormatException.
                // Example: limitcount "10" with a chosen "5" shows the toast and keeps the screen
                // open, while "10" or "20" is returned.
                if (Integer.parseInt(people) < Integer.parseInt(limitcount)) {
                    showToast("选择版本不能低于当前版本");
                }else {
                    // Returned as the unparsed string under the "people" key.
                    intent.putExtra("people", people);
                    setResult(RESULT_OK, intent);
                    finish();
                }
        }
    }

    private void getRenew() {
        YqApiClient yqApiClient = new YqApiClient();
        // Unlike the duration request, this request is sent with no parameters.
        yqApiClient.getRenewVersion(new retrofit.Callback<ReturnVo<List<RenewVersion>>>() {
            @Override
            public void success(ReturnVo<List<RenewVersion>> listReturnVo, Response response) {
                // Dismissed first so the dialog closes whichever status branch follows.
                dialog.dismiss();
                // Status 999 opens the re-login dialog and skips building the list.
                if (listReturnVo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(RenewVersionActivity.this, listReturnVo.getMessage());
                    return;
                }
                // Status 1999 clears the stored token table, installs an empty SysToken, and
                // passes the message to setNotWork.
                if (listReturnVo.getStatusCode() == 1999) {
                    clearTokenDb();
                    YqApplication.setToken(new SysToken());
                    setNotWork(listReturnVo.getMessage(), RenewVersionActivity.this);
                    return;
                }
                if (listReturnVo != null && listReturnVo.getStatusCode() == 0) {
                    renewVersions = listReturnVo.getData();

                    Log.i("RenewVersion",renewVersions.toString());
                    //设置默认项
                    for (RenewVersion renewVersion:renewVersions){
                        // The match compares strings, so "10" and "010" do not match, and a null
                        // limitcount preselects nothing. If several editions match, the adapter
                        // ends up selecting the last one.
                        if (renewVersion.getPeoples().equals(limitcount))
                            renewVersion.setSelected(true);
                    }
                    // The adapter shares this list, so its flag changes are also visible through
                    // renewVersions.
                    mAdapter = new ContactSelectAdapter(RenewVersionActivity.this, renewVersions);
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Other status codes show only the server message and leave the list empty.
                    Toast.makeText(RenewVersionActivity.this.getApplicationContext(), listReturnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                // On failure no adapter exists, so the confirm button does nothing.
                Toast.makeText(RenewVersionActivity.this.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Single-choice adapter: mSelectedPos holds the only selected row, or -1, and each
     * RenewVersion's selected flag is kept equal to it.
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

            // Starts from the flags set in getRenew; with several flagged rows the last index
            // wins.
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
         * Empty because all binding happens in the payload overload that RecyclerView calls.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position,
                                     List payloads) {
            final ContactHolder contact = (ContactHolder) holder;
            // A full bind happens only with no payloads; a non-empty payload list just syncs the
            // checkbox to mSelectedPos.
            if (payloads.isEmpty()) {
                RenewVersion agreementVO = mList.get(position);
                contact.people.setText(agreementVO.getPeoples() + "人版");
                // The price line joins the yearly money value with the per-person daily average
                // from getAverage.
                contact.money.setText(agreementVO.getMoney() + "元/年（每人每天"+agreementVO.getAverage()+"元）");
                contact.checkBox.setChecked((mSelectedPos == position));
            } else {
                contact.checkBox.setChecked((mSelectedPos == position));
            }

            // Selects the position captured at this bind when the row is tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactHolder tempHolder = (ContactHolder) mRecyclerView
                            .findViewHolderForLayoutPosition(mSelectedPos);
                    if (tempHolder != null) {
                        (contact).checkBox.setChecked(false);
                    }

                    // The rebind scheduled here runs after mSelectedPos has moved, so the previous
                    // row redraws unchecked. Example: from row 1 to row 3, row 1's flag is cleared
                    // and row 3's is set.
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

                    // Same steps as the row listener, so tapping the checkbox directly moves the
                    // selection too.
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
         * Read by the confirm button, where -1 means nothing is chosen.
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
             * Finds the label, price and checkbox views in renew_version_item.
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
