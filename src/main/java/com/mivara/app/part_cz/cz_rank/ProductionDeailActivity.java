/*
 * Shows a paged list of production-value records for one employee, grouped under date header rows.
 * onCreate reads an employee id and a ProductionRank from the intent and loads page 1. Pull-down
 * reloads page 1 and pull-up asks for page `more`. Each response replaces `ranks`, which setList
 * (page 1) or moreList (later pages) flattens into `listItems` of header and content Items for the
 * adapter to draw. The ProductionRank from the intent is reused as the request object and its
 * creattime, page and empid are overwritten before each call.
 */
package com.mivara.app.part_cz.cz_rank;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_audit.entity.ProductionRank;
import com.mivara.app.part_cz.cz_salary.widget.wxiv.NineGridImageView;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.Page;
import com.mivara.app.yiqi.entity.YqPointEvent;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.PullToRefreshView;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProductionDeailActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

	private HintDialog dialog;

	private ListView mPullRefreshListView;
	private PullToRefreshView mPullToRefreshView;
	private ViewPagerListAdapter adapter;

	private List<Item> listItems = new ArrayList<Item>();

	/**
	 * Timestamp taken when page 1 is requested; later pages send this same value as creattime.
	 */
	private String ccurrentInTime;

	/**
	 * Holds only the most recently received page; the accumulated rows live in listItems.
	 */
	private List<ProductionRank> ranks = new ArrayList<ProductionRank>();

	/**
	 * Next page number for a footer refresh. setList resets it to 1 and moreList increments it
	 * after a non-empty result, so after page 1 it is 2 and after page 2 it is 3.
	 */
	private int more = 2;

    private String empid;
    private ProductionRank rank;
    private RelativeLayout rela_noproduction;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rank_deail);
		isFullScreen(findViewById(R.id.rl_title));

        empid=this.getIntent().getStringExtra("empid");
        rank= (ProductionRank) this.getIntent().getSerializableExtra("rank");
		dialog = new HintDialog(this);
		mPullRefreshListView = (ListView) findViewById(R.id.rwAudtPullLstView);
        mPullRefreshListView.setDividerHeight(0);
        mPullRefreshListView.setOnItemClickListener(this);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        rela_noproduction= (RelativeLayout) findViewById(R.id.rela_noproduction);
		configActionBar();
		initEvent();
		setListAdapter();
		// Runs after setListAdapter because moreList calls adapter.notifyDataSetChanged and needs
		// a non-null adapter.
		getScoreEventList(1);
	}

	private void configActionBar() {
		TextView mLabelTitle = (TextView) findViewById(R.id.msgActionBarLabTitle);
		mLabelTitle.setText(R.string.title_czmx);
		View filterView = findViewById(R.id.msgActionBarBoxFilter);
		filterView.setVisibility(View.INVISIBLE);
		View backView = findViewById(R.id.msgActionBarBoxBack);
		backView.setOnClickListener(this);
	}

	/**
	 * One row of the flattened list: type 1 is a date header, type 0 a record row; both carry the
	 * formatted date in title.
	 */
	private class Item {
		public int type; // 0 content 1 title
		public String title;
		public YqPointEvent entity;
		public ProductionRank rank;
	}

	private Item newTitleItem(String title) {
		Item item = new Item();
		item.type = 1;
		item.title = title;
		return item;
	}

	/**
	 * The date is stored on content rows too, so moreList can read the last row's title to
	 * continue grouping whatever that row's type is.
	 */
	private Item newContentItem(String title) {
		Item item = new Item();
		item.type = 0;
		item.title = title;
		return item;
	}

	public void setListAdapter() {
		adapter = new ViewPagerListAdapter(this);
		mPullRefreshListView.setAdapter(adapter);
	}

	/**
	 * 产值明细列表
	 * 
	 * @param page
	 */
	private void getScoreEventList(final int page) {
		// Dismissed in every callback path below, including the error branches.
		dialog.show();
		YqApiClient client = new YqApiClient();
        // Page 1 takes a fresh timestamp and sends an empty creattime; later pages send the
        // timestamp stored by page 1.
        if (page == 1) {
            ccurrentInTime = YqDateUtil.currentInTime();
            rank.setCreattime("");
        } else {
            rank.setCreattime(ccurrentInTime);
        }
        rank.setPage(String.valueOf(page));
        rank.setEmpid(empid);
        client.getProductionRankDeail(rank, new retrofit.Callback<ReturnVo<Page<ProductionRank>>>() {
					@Override
					public void success(
							ReturnVo<Page<ProductionRank>> returnVo,
							Response response) {
						dialog.dismiss();
						// Status 999 opens the re-login dialog and any other non-zero status shows
						// an error; both stop the refresh indicator first so it does not keep
						// spinning.
						if (returnVo.getStatusCode() == 999) {
							completeRefresh(page);
							YqBizHelper.loginAgainDialog(
									ProductionDeailActivity.this,
									returnVo.getMessage());
							return;
						} else if (returnVo.getStatusCode() != 0) {
							completeRefresh(page);
							getNetError(returnVo.getMessage());
							return;
						}
						// With no results, page 1 clears the list through setList, which shows the
						// empty-state layout. A later page changes nothing and does not advance
						// `more`, so the next pull-up asks for the same page again.
						if (returnVo.getData().getResults() == null
								|| returnVo.getData().getResults().isEmpty()) {
							if (page == 1) {
								ranks = new ArrayList<ProductionRank>();
								setList();
							}
							dialog.dismiss();
							completeRefresh(page);
							return;
						}
						// Replaces rather than appends; moreList merges these rows into listItems.
						ranks = returnVo.getData().getResults();
						if (page == 1) {
							setList();
						} else {
							moreList();
						}
						completeRefresh(page);
					}

					@Override
					public void failure(RetrofitError error) {
						dialog.dismiss();
						completeRefresh(page);
						getNetError(error.toString());
					}
				});
	}

	/**
	 * Ends the header indicator for page 1 and the footer indicator otherwise, matching the
	 * gesture that loaded that page; the first load from onCreate also ends the header one.
	 */
	private void completeRefresh(int page) {
		if (page == 1) {
			mPullToRefreshView.onHeaderRefreshComplete();
		} else {
			mPullToRefreshView.onFooterRefreshComplete();
		}
	}

	private void initEvent() {
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}

	/**
	 * Resetting `more` to 1 here means moreList's increment leaves it at 2 after a first page.
	 */
	private void setList() {
		listItems.clear();
		more = 1;
		moreList();
	}

	/**
	 * Walks ranks and adds a header whenever a record's formatted date differs from the previous
	 * row's. Because lastDate starts from the last existing row, a page that continues the same
	 * day adds no duplicate header. With the list ending on day A and a page dated A, A, B, the
	 * new rows are A, A, header B, B.
	 */
	private void moreList() {
		String lastDate = null;
		if (listItems.size() > 0) {
			// On an empty list lastDate stays null, and no date string equals null, so the first
			// row added is always a header.
			lastDate = listItems.get(listItems.size() - 1).title;
		}
		String currentDate = "";
		for (int i = 0; i < ranks.size(); i++) {
            ProductionRank rank=ranks.get(i);
			if (rank.getCreattime() != null) {
				currentDate = YqDateUtil.appToWithLineTime(rank.getCreattime());
			} else {
				// Records without a creattime are grouped under a header with an empty title.
				currentDate = "";
			}
			if (!currentDate.equals(lastDate)) {
				Item titleItem = newTitleItem(currentDate);
				listItems.add(titleItem);
			}
			Item item = newContentItem(currentDate);
			item.rank=ranks.get(i);
			listItems.add(item);
			lastDate = currentDate;
		}
		// A non-empty list hides the empty-state layout, advances the page counter and redraws. An
		// empty list only shows the empty-state layout.
		if (listItems.size() > 0) {
            rela_noproduction.setVisibility(View.GONE);
			more++;
			adapter.notifyDataSetChanged();
        } else {
          rela_noproduction.setVisibility(View.VISIBLE);
        }

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.msgActionBarBoxBack:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Requests the page after the last one that returned records.
		getScoreEventList(more);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		getScoreEventList(1);
	}

	/**
	 * Reads the activity's listItems directly, so every change to that list must be followed by
	 * notifyDataSetChanged.
	 */
	public class ViewPagerListAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		public ViewPagerListAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		class ViewHolder {
			private ViewGroup itemScoAdtBoxContent;
			private TextView itemScoAdtTxtTime;
			private TextView itemScoAdtTxtEventName;
			private TextView itemScoAdtTxtEventRemark;
			private TextView itemScoAdtTxtPoint;
            private RelativeLayout itemPoAdtBoxTitle;
            private TextView itemPoAdtTxtTitle;
            private TextView itemScoAdtTxtEventStatus;
            private NineGridImageView itemTaskImg;
            private TextView tvDate;
            private View line;
            private TextView itemObject;
            private TextView itemArrival_name;
            private TextView itemArrival;
            private ImageView ivNoPay;
		}

		@Override
		public int getCount() {
			return listItems.size();
		}

		@Override
		public Object getItem(int position) {
			return listItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			Item item = listItems.get(position);
            ProductionRank rank=item.rank;

			ViewHolder holder;
			// One layout holds both the header and the record part, and recycled views keep their
			// old visibility. Each branch below therefore sets the visibility of every part it
			// depends on.
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.item_view_production_value, null);
				holder = new ViewHolder();
				holder.itemScoAdtBoxContent = (ViewGroup) convertView
						.findViewById(R.id.itemScoAdtBoxContent);
				holder.itemScoAdtTxtTime = (TextView) convertView
						.findViewById(R.id.itemScoAdtTxtTime);
				holder.itemScoAdtTxtEventName = (TextView) convertView
						.findViewById(R.id.itemScoAdtTxtEventName);
				holder.itemScoAdtTxtEventRemark = (TextView) convertView
						.findViewById(R.id.itemScoAdtTxtEventRemark);
				holder.itemScoAdtTxtPoint = (TextView) convertView
						.findViewById(R.id.itemScoAdtTxtPoint);
                holder.itemObject = (TextView) convertView.findViewById(R.id.itemObject);
                holder.itemArrival_name= (TextView) convertView.findViewById(R.id.itemArrival_name);

                holder.itemArrival= (TextView) convertView.findViewById(R.id.itemArrival);
                holder.itemPoAdtTxtTitle=(TextView) convertView.findViewById(R.id.itemPoAdtTxtTitle);
				holder.ivNoPay = (ImageView) convertView.findViewById(R.id.iv_no_pay);
                holder.itemPoAdtBoxTitle = (RelativeLayout) convertView
                        .findViewById(R.id.itemPoAdtBoxTitle);
				holder.itemScoAdtTxtEventStatus = (TextView) convertView
						.findViewById(R.id.itemScoAdtTxtEventStatus);
				holder.itemTaskImg = (NineGridImageView) convertView
						.findViewById(R.id.itemTaskImg);
				holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
                holder.line = convertView.findViewById(R.id.line);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if (item.type == 1) {
				// Disabled so header rows do not react to clicks like record rows.
				convertView.setEnabled(false);
                holder.itemPoAdtTxtTitle.setText(item.title);
                holder.itemPoAdtBoxTitle.setVisibility(View.VISIBLE);
				holder.itemScoAdtBoxContent.setVisibility(View.GONE);
				holder.ivNoPay.setVisibility(View.GONE);
                holder.line.setVisibility(View.INVISIBLE);
			} else {
                // position - 1 always exists here because index 0 is always a header. The divider
                // is hidden on the first record under a header.
                if (listItems.get(position - 1).type == 1) {
                    holder.line.setVisibility(View.INVISIBLE);
                } else {
                    holder.line.setVisibility(View.VISIBLE);
                }
                convertView.setEnabled(true);
                holder.itemPoAdtBoxTitle.setVisibility(View.GONE);
                holder.itemScoAdtBoxContent.setVisibility(View.VISIBLE);
				holder.itemTaskImg.setVisibility(View.GONE);

                holder.itemObject.setText(rank.getEmployeename()!=null?rank.getEmployeename():"");
                holder.itemScoAdtTxtEventRemark.setText(rank.getRemark()!=null?rank.getRemark():"");
                holder.itemScoAdtTxtEventName.setText(rank.getEvename()!=null?rank.getEvename():"");
				// Shows the record time through YqDateUtil.currentTime; a null creattime leaves
				// the field blank.
				holder.itemScoAdtTxtTime.setText(rank.getCreattime()!=null ? YqDateUtil.currentTime(rank.getCreattime()) : "");
                holder.itemArrival.setText("产值经办");
                holder.itemArrival_name.setText(rank.getOperperson());

                // The status label is the same fixed text on every record row.
                holder.itemScoAdtTxtEventStatus.setText("通过");
                // Splits opertime on "-" and takes the second field as the month, so a
                // "yyyy-MM-dd" value gives "MM" and the label reads e.g. "05月产值". If the current
                // month is greater (07 against 05), the label uses the theme color; the same or a
                // larger month uses black. parseInt accepts the leading zero.
                if(rank.getOpertime()!=null){
                    String opertaMonth=rank.getOpertime().split("-")[1];
					String currt = new SimpleDateFormat("MM").format(new Date());
                    holder.tvDate.setText(opertaMonth+"月产值");
                    if(Integer.parseInt(currt)>Integer.parseInt(opertaMonth)) {
						holder.tvDate.setTextColor(getResources().getColor(R.color.themcolor));

					}else{
						holder.tvDate.setTextColor(getResources().getColor(R.color.black));

					}
                } else {
                    holder.tvDate.setText("");
                }

				// Shows the amount with a 元 suffix.
				holder.itemScoAdtTxtPoint.setText(rank.getCzSocre()+"元");

			}

			return convertView;
		}
	}

}
