/*
 * Supplies rows for a list widget from a list of AddApplicationBean items, inflating a row layout
 * only when no recycled view is given and otherwise reusing the Holder kept in the view's tag. One
 * click listener, set from outside, is shared by every row's button. Each button also carries its
 * row position as its tag, so that listener can tell the rows apart.
 */
package com.mivara.app.a.yiqi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.app.a.yiqi.entity.AddApplicationBean;
import com.ralledor.app.R;

import java.util.List;

public class AddApplicationAdapter extends BaseAdapter {
	private Context context;
	private List<AddApplicationBean> list;
	private LayoutInflater inflater;
	/**
	 * Read each time a row is bound, so rows bound before setListener keep the listener they had
	 * until they are bound again.
	 */
	private View.OnClickListener listener;

	public AddApplicationAdapter(List<AddApplicationBean> list, Context context) {
		this.list = list;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public void setListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public Object getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	/**
	 * Caches a row's three child views so that binding a recycled row skips the findViewById
	 * lookups.
	 */
	class Holder {
		ImageView iv_application;
		TextView tv_applicationname;
		Button btn_addapplication;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.item_addapplication, null);
			holder.iv_application = (ImageView) convertView
					.findViewById(R.id.iv_application);
			holder.tv_applicationname = (TextView) convertView
					.findViewById(R.id.tv_applicationname);
			holder.btn_addapplication = (Button) convertView
					.findViewById(R.id.btn_addapplication);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		AddApplicationBean addApplicationBean = list.get(position);
		holder.iv_application.setImageResource(R.drawable.menu_my_score);
		holder.tv_applicationname.setText("我的积分");
		holder.btn_addapplication.setOnClickListener(listener);
		// The shared listener can read this Integer tag from the clicked view to learn which row's
		// button was pressed.
		holder.btn_addapplication.setTag(position);

		return convertView;
	}

}
