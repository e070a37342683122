/*
 * Lets the user pick one of three amounts of extra people and submit that request once.
 * onCreateView inflates the layout, then init wires the rows and confirm button, preselects the
 * first row and asks the server how many people were already applied for. onClick keeps type and
 * applyNumber matched to the chosen row. Confirm calls commit only while the fetched count is 0,
 * and an accepted commit builds the notice dialog in show. Both requests answer through Retrofit
 * callbacks, where status 999 opens a login-again dialog.
 */
package com.mivara.app.a.lrf.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.Toast;

import com.mivara.app.a.lrf.entity.DayPeople;
import com.mivara.app.a.lrf.entity.MorePeopleDay;
import com.mivara.app.a.lrf.entity.RadipCommit;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.utils.YqBizHelper;
import com.mivara.app.a.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MorePeopleFragment extends Fragment implements View.OnClickListener {

	private View view;

	/**
	 * 申请加人个数
	 */
	private int apply_people_count;

	private TableRow tab_1, tab_2,tab_3;

	private Intent intent;

	/** 申请个数 */
	private int applyNumber;

	/** 申请类型 */
	private int type;

	private Button btn_confirm;

	private ImageView img_1, img_2,img_3;

	private int count;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(
				R.layout.activity_add_more_people, container, false);
		// init must run after inflate, because it finds every row, image and button inside view.
		init();
		return view;

	}


	private void init() {

		type = 1;
		tab_1 = (TableRow) view.findViewById(R.id.tab_1);
		tab_2 = (TableRow) view.findViewById(R.id.tab_2);
		tab_3 = (TableRow) view.findViewById(R.id.tab_3);

		img_1 = (ImageView) view.findViewById(R.id.img_1);
		img_2 = (ImageView) view.findViewById(R.id.img_2);
		img_3 = (ImageView) view.findViewById(R.id.img_3);

		btn_confirm = (Button) view.findViewById(R.id.btn_confirm);

		tab_1.setOnClickListener(this);
		tab_2.setOnClickListener(this);
		tab_3.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);

		// Default amount for the preselected first row, equal to the tab_1 case in onClick, so
		// confirming without tapping a row sends 3.
		applyNumber = 3;
		setRadioButton(type);
		// The count arrives asynchronously; apply_people_count stays 0 until the success callback
		// sets it, and confirm checks whatever value is there when pressed.
		getPeopleApplyCount();

	}
	/**
	 * 获得已经申请加人的个数
     */
	private void getPeopleApplyCount() {

		YqApiClient apiClient = new YqApiClient();

		RadipCommit radipCommit = new RadipCommit();

		radipCommit.setOrgId(DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());

		apiClient.getApplyCount(radipCommit,
				new Callback<ReturnVo<DayPeople>>() {

					@Override
					public void success(ReturnVo<DayPeople> dayPeople,
							Response response) {
						if (dayPeople == null) {
							return;
						}
						// 999 is tested before the generic branch, so it shows the login-again
						// dialog instead of a toast.
						if(dayPeople.getStatusCode() == 999){
							YqBizHelper.loginAgainDialog(getActivity(), dayPeople.getMessage());
							return;
						}
						if (dayPeople != null && dayPeople.getStatusCode() == 0) {

							// Only applyPeople is read; the same DayPeople reply also carries
							// applyDays.
							apply_people_count = dayPeople.getData()
									.getApplyPeople();

						} else {

							Toast.makeText(getActivity(),
									dayPeople.getMessage(), Toast.LENGTH_SHORT)
									.show();
						}
					}

					@Override
					public void failure(RetrofitError error) {
						// Any RetrofitError only shows a toast and leaves apply_people_count
						// unchanged.
						Toast.makeText(getActivity(), "连接服务器出错",
								Toast.LENGTH_SHORT).show();
					}

				});
	}

	@Override
	public void onClick(View v) {
		// Example: tapping tab_2 sets type 2 and applyNumber 5 and moves the selected image to
		// img_2; pressing confirm next sends 5 if the count is still 0.
		switch (v.getId()) {
		case R.id.tab_1:
			type = 1;
			applyNumber = 3;
			setRadioButton(type);
			break;
		case R.id.tab_2:
			type = 2;
			applyNumber = 5;
			setRadioButton(type);
			break;
		case R.id.tab_3:
			type = 3;
			applyNumber = 10;
			setRadioButton(type);
			break;

		case R.id.btn_confirm:
			// A positive count means an application already exists, so only a toast appears and
			// nothing is sent.
			if (apply_people_count > 0) {
				Toast.makeText(getActivity(), "该类申请只能提交一次",
						Toast.LENGTH_SHORT).show();
			} else {
				commit();
			}

			break;
		default:
			break;
		}

	}

	private void commit() {
		YqApiClient apiClient = new YqApiClient();
		MorePeopleDay morePeopleDay = new MorePeopleDay();
		// The apply type is always 1 here, whatever row is selected; the row only decides
		// applyNumber.
		morePeopleDay.setApplyType(1);
		morePeopleDay.setApplyNumber(applyNumber);
		morePeopleDay.setOrgId(DbManager.getInstance().getEmployeeInfo(true).getEnterpriseid());
		apiClient.getMorePeopleDay(morePeopleDay,
				new Callback<ReturnVo<String>>() {

					@Override
					public void success(ReturnVo<String> returnVo, Response response) {
						if(returnVo.getStatusCode() == 999){
							YqBizHelper.loginAgainDialog(getActivity(), returnVo.getMessage());
							return;
						}
						if (returnVo.getStatusCode() == 0) {
							// Status 0 means the server accepted the request; show builds the
							// confirmation dialog.
							show();


						} else {
							Toast.makeText(getActivity(),
									returnVo.getMessage(), Toast.LENGTH_SHORT)
									.show();
						}

					}

					@Override
					public void failure(RetrofitError error) {
						Toast.makeText(getActivity(), "连接服务器出错",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Both buttons only dismiss the dialog and start no further work.
	 */
	public void show() {
		final AlertDialog alertDialog = new AlertDialog(getActivity());
		alertDialog.setTitle("温馨提示");
		alertDialog.setMessage("尊敬的体验用户，您的申请已经成功提交，目前注册的企业较多，请您耐心等待！");
		alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		alertDialog.setNegativeButton("取消", true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
	}



	/**
	 * 根据传入的type值来设置那个tab为选中状态
	 * 
	 * @param type
	 *            标识
	 */
	private void setRadioButton(int type) {
		// 三个tab设置为未选中状态
		img_1.setBackground(getResources().getDrawable(
				R.drawable.chk_circle));
		img_2.setBackground(getResources().getDrawable(
				R.drawable.chk_circle));
		img_3.setBackground(getResources().getDrawable(
				R.drawable.chk_circle));
		// 根据type进行选中
		if (type == 1) {
			// All three images were reset just above, so exactly one ends up selected; any type
			// other than 1 or 2 selects img_3.
			img_1.setBackground(getResources().getDrawable(
					R.drawable.chk_circle_selected));
		} else if (type == 2) {
			img_2.setBackground(getResources().getDrawable(
					R.drawable.chk_circle_selected));
		}else {
			img_3.setBackground(getResources().getDrawable(
					R.drawable.chk_circle_selected));
		}

	}

}
