/*
 * Lists ProductionType categories with their name, the number of entries in getList, and update
 * and delete buttons. Update opens AddValueTypeActivity for that type with request code 6, so the
 * host activity handles the edit in its result callback. Delete goes through a confirm dialog,
 * sends YqApiClient.deleteCztype and sets result code 6 on the host; the row leaves the local list
 * only when the server reply has status code 0.
 */
package com.mivara.app.part_cz.cz_audit.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_cz.cz_audit.entity.ProductionType;
import com.mivara.app.part_cz.cz_standard.activity.AddValueTypeActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RecyclerViewValueAdapter extends RecyclerView.Adapter<RecyclerViewValueAdapter.MyViewHolder> {
    private ArrayList<ProductionType> productionTypes;
    /**
     * An Activity is needed rather than a plain Context, because this adapter starts activities
     * for a result and sets the host's result code.
     */
    private Activity context;

    public RecyclerViewValueAdapter(Activity context, ArrayList<ProductionType> productionTypes) {
        this.context = context;
        this.productionTypes = productionTypes;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_value_bigclass, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ProductionType productionType = productionTypes.get(position);
        // A null getList counts as zero entries.
        int eventlengh = productionType.getList() == null ? 0 : productionType.getList().size();
        holder.tv_classname.setText(productionType.getCzname());
        holder.tv_eventlengh.setText(String.valueOf(eventlengh));
        // Delete is enabled only for types with fewer than two entries: a count of 1 shows the
        // red, enabled button, while a count of 3 shows it greyed out and disabled.
        if (eventlengh < 2) {
            holder.delete_rela.setBackgroundResource(R.drawable.button_red_shape);
            holder.delete_tv.setTextColor(context.getResources().getColor(R.color.red));
            holder.delete_rela.setEnabled(true);
        } else {
            holder.delete_rela.setBackgroundResource(R.drawable.box_white_border);
            holder.delete_tv.setTextColor(context.getResources().getColor(R.color.bcbcbc));
            holder.delete_rela.setEnabled(false);
        }
        // The divider is hidden only under the last row.
        holder.line.setVisibility(position == productionTypes.size() - 1 ? View.GONE : View.VISIBLE);
        holder.update_rela.setOnClickListener(v -> {
            //跳转到更新页面
            Intent intent = new Intent(context, AddValueTypeActivity.class);
            // The extras carry the type itself and the value 2 under add; the request code 6 is
            // what the host's result callback receives.
            intent.putExtra("productionType", productionType);
            intent.putExtra("add", 2);
            context.startActivityForResult(intent, 6);
        });

        holder.delete_rela.setOnClickListener(v -> showMyDialog(productionType, position));
    }

    @Override
    public int getItemCount() {
        return productionTypes.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_classname;
        TextView tv_eventlengh;
        TextView delete_tv;
        RelativeLayout update_rela, delete_rela;
        private View line;

        public MyViewHolder(View view) {
            super(view);
            tv_classname = view.findViewById(R.id.tv_classname);
            tv_eventlengh = view.findViewById(R.id.tv_eventlengh);
            delete_tv = view.findViewById(R.id.delete_tv);
            update_rela = view.findViewById(R.id.update_rela);
            delete_rela = view.findViewById(R.id.delete_rela);
            line = view.findViewById(com.heiko.scan.R.id.line);
        }
    }

    private void showMyDialog(final ProductionType productionType, final int position) {
        final AlertDialog dialog = new AlertDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage("确定删除该产值大类吗？");
        // Confirm closes the dialog, sends the delete request and marks the host activity's result
        // as 6.
        dialog.setPositiveButton("确定", true, v -> {
            dialog.dismiss();
            deleteValueType(productionType, position);
            if (context != null) {
                context.setResult(6);
            }
        });
        dialog.setNegativeButton("取消", true, v -> dialog.dismiss());
    }

    private void deleteValueType(ProductionType productionType, final int position) {
        // A new client is made for each deletion; the callback works with the position captured
        // when the row was bound.
        YqApiClient client = new YqApiClient();
        client.deleteCztype(productionType, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> callBack, Response response) {
                // Only a non-null reply with status code 0 changes the list; any other reply, or a
                // failed request, leaves it as it was.
                if (callBack != null && callBack.getStatusCode() == 0) {
                    notifyItemRemoved(position);//删除动画
                    productionTypes.remove(position);
                    notifyDataSetChanged();
                }
            }
            @Override
            public void failure(RetrofitError error) {
            }
        });
    }
}
