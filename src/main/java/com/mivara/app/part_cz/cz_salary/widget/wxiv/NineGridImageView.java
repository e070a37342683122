/*
 * Draws a group avatar: up to nine text tiles or loaded images packed into one box, arranged by
 * how many items there are. setHeadList chooses the gap, gives the list to the built-in adapter,
 * then calls setImagesData. setImagesData sets the column count, asks the adapter for one child
 * per item in order and requests a layout. onMeasure saves the final size in parentWidth and
 * parentHeight. onLayout then places each child with fixed coordinates chosen by item count, and
 * never uses the child's own measured size. The gap and column count are shared with the adapter,
 * so both must be set before any child is generated.
 */
package com.mivara.app.part_cz.cz_salary.widget.wxiv;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mivara.app.part_cz.cz_salary.entity.HeadPicBean;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.widgets.RoundImageView;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 仿微信的九宫格NineGridImageView控件<br/>
 * 允许显示1-9张图，4张时显示2×2，其他按每行最多3张排列
 */
public class NineGridImageView extends RelativeLayout {
    private List<HeadPicBean> mImgDataList;//图片的数据集
    /**
     * setImagesData keeps only the first this-many items; a value of zero or less turns the cut
     * off.
     */
    private int mMaxSize = 9;//最多显示多少张图
    /**
     * Pixels between cells, also used as the outer margin, so n columns use n+1 gaps across the
     * width.
     */
    private int mGap;//图片间距
    /**
     * 列数
     */
    private int mColumnCount;

    /**
     * Written by onMeasure and read by layoutChildrenView; zero until the first measure pass.
     */
    private int parentWidth;
    private int parentHeight;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //获取自定义属性
    public NineGridImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attribute index 0 of the styleable is read as a pixel dimension, falling back to 4 when
        // it is not set.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NineGridImageView);
        mGap = (int) a.getDimension(0, 4.0F);
        a.recycle();

        // Grid background for multi-item groups; the adapter clears it for a single item and
        // restores it otherwise.
        setBackgroundResource(R.drawable.wx_group_head);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // RelativeLayout measures the children here, and the box size is then replaced by this
        // view's own rules.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        parentWidth = measureWidth(widthMeasureSpec);
        parentHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(parentWidth, parentHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The passed bounds are unused; every position is computed from the saved parentWidth and
        // parentHeight, relative to this view.
        layoutChildrenView();
    }

    private void layoutChildrenView() {
        // Nothing to place before setImagesData has stored a list.
        if (mImgDataList == null) {
            return;
        }
        int childrenCount = mImgDataList.size();

        // Child i is assumed to belong to item i, because setImagesData adds exactly one child per
        // item, in order.
        for (int i = 0; i < childrenCount; i++) {
            View childrenView = getChildAt(i);
            int rowNum = i / mColumnCount;
            int columnNum = i % mColumnCount;
            // Square cell size, e.g. width 200, gap 4 and 3 columns gives (200-16)/3 = 61; with 2
            // columns it gives 94.
            int childWidth = (parentWidth - mGap * (mColumnCount + 1)) / mColumnCount;
            int childHeight = childWidth;
            // Edges of the gap-wide strip through the middle: with 200 and gap 4, centerTop 102,
            // centerBottom 98, centerLeft 102, centerRight 98.
            int centerTop = (parentHeight + mGap) / 2 ;
            int centerBottom = (parentHeight - mGap) / 2;
            int centerLeft = (parentWidth + mGap) / 2;
            int centerRight = (parentWidth - mGap) / 2 ;

            // Offset that centres one cell in the height; it is also used as a horizontal offset,
            // which assumes a square box.
            int start = (parentHeight - childHeight) / 2;//单个子View居中时的偏移
            int childLeft = mGap * (columnNum + 1) + childWidth * columnNum;
            int childTop = mGap * (rowNum + 1) + childHeight * rowNum;
            int childRight = childLeft + childWidth;
            int childBottom = childTop + childHeight;

            // One item: one column, one cell inset by the gap; setHeadList sets the gap to 0 here,
            // so the cell fills the box.
            if(childrenCount == 1){
                childrenView.layout(childLeft, childTop, childRight, childBottom);
            }else if(childrenCount == 2){//两张
                // Two items side by side, centred vertically.
                childrenView.layout(childLeft, start, childRight, (start + childHeight));
            }else if(childrenCount == 3){//三张
                // At 200x200 with gap 4: item 0 sits at left 53, top 4; items 1 and 2 sit below
                // the middle at top 102, at lefts 4 and 102.
                if(i == 0){
                    childrenView.layout(start, childTop, start + childWidth, childBottom);
                }else {
                    childTop = centerTop ;
                    childBottom = childTop + childHeight;

                    childLeft = mGap * i + (i - 1) * childWidth;
                    childRight = mGap * i + childHeight * i;
                    childrenView.layout(childLeft, childTop, childRight, childBottom);
                }
            }else if(childrenCount == 4){//四张,四宫格布局
                // Four items use the plain 2×2 grid coordinates.
                childrenView.layout(childLeft, childTop, childRight, childBottom);
            }else if(childrenCount == 5){//
                // Five items: two cells meet at the middle over a row of three. centerRight is
                // used for the vertical edge too, so a square box is assumed; e.g. item 0 spans
                // 37..98 on both axes.
                if(i == 0){
                    childLeft = centerRight - childWidth;
                    childTop = centerRight - childWidth;
                   childrenView.layout(childLeft, childTop, centerRight, centerRight);
                }else if(i == 1){
                    childTop = centerRight - childWidth;
                    childrenView.layout(centerLeft, childTop, centerLeft + childWidth, centerRight);
                }else {
                    // Lower row of three starts just below the centre strip; item 2 spans 4..65,
                    // item 4 spans 134..195.
                    childTop = centerTop ;
                    childBottom = childTop + childHeight;
                    childLeft = mGap * (i - 1) + (i - 2) * childWidth;
                    childRight = mGap * (i - 1) + childHeight * (i - 1);
                    childrenView.layout(childLeft, childTop, childRight, childBottom);
                }
            }else if(childrenCount == 6){
                // Six items: the top three end at centerBottom and the bottom three start at
                // centerTop, so together they sit around the middle.
                if(i < 3){
                    childTop = centerBottom - childHeight ;

                    childLeft = mGap * (i + 1) + childHeight * i;
                    childRight = mGap * (i + 1) + childHeight * (i + 1);
                    childrenView.layout(childLeft, childTop, childRight, centerBottom);
                }else {
                    childTop = centerTop ;
                    childBottom = childTop + childHeight;

                    childLeft = mGap * (i - 2) + (i - 3) * childWidth;
                    childRight = mGap * (i - 2) + childHeight * (i - 2);
                    childrenView.layout(childLeft, childTop, childRight, childBottom);
                }


            }else if(childrenCount == 7){
                // Seven items: one centred cell on top, three vertically centred in the middle,
                // three below. At 200 with cell 61, the top cell spans 69..130 across and the
                // bottom row starts at 102+30 = 132.
                if(i == 0){
                    childrenView.layout(start, mGap, start + childWidth, childWidth + mGap);
                }else if(i > 0 && i < 4){
                    childrenView.layout(mGap * i + (i - 1) * childWidth, start, mGap * i + childHeight * i, (start + childHeight));
                }else {
                    childTop = centerTop + childHeight /2;
                    childBottom = childTop + childHeight;
                    childLeft = mGap * (i - 3) + (i - 4) * childWidth;
                    childRight = mGap * (i - 3) + childHeight * (i - 3);
                    childrenView.layout(childLeft, childTop, childRight, childBottom);
                }
            }else if(childrenCount == 8){
                // Eight items: two cells either side of the middle on top, then three in the
                // centred row and three lower, as for seven.
                if(i == 0){
                    childrenView.layout( centerRight - childWidth, mGap, centerRight, childWidth + mGap);
                }else if(i == 1){
                    childrenView.layout(centerLeft, mGap, centerLeft + childWidth, childWidth + mGap);
                }else if(i > 1 && i < 5){
                    childLeft = mGap * (i - 1) + (i - 2) * childWidth;
                    childRight = mGap * (i - 1) + childHeight * (i - 1);
                    childrenView.layout(childLeft, start, childRight, (start + childHeight));
                }else {
                    childTop = centerTop + childHeight /2;
                    childBottom = childTop + childHeight;
                    childLeft = mGap * (i - 4) + (i - 5) * childWidth;
                    childRight = mGap * (i - 4) + childHeight * (i - 4);
                    childrenView.layout(childLeft, childTop, childRight, childBottom);
                }
            }else if(childrenCount == 9){
                // Nine items use the plain 3×3 grid.
                childrenView.layout(childLeft, childTop, childRight, childBottom);
            }
        }
    }

    /**
     * 根据数据的数量初始化不同的View布局
     */
    public void setImagesData(List lists) {
        // An empty list hides the view and leaves the old children and data in place.
        if (lists == null || lists.isEmpty()) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        if (mMaxSize > 0 && lists.size() > mMaxSize) {
            // subList is a view onto the caller's list, not a copy.
            lists = lists.subList(0, mMaxSize);
        }

        // Only the column count is used here; the row count is ignored.
        int[] gridParam = calculateGridParam(lists.size());
        // Must be set before the children are generated, since the adapter sizes its text tiles
        // from mColumnCount.
        mColumnCount = gridParam[1];

        if (mImgDataList != null) {
            // On the first call there are no children yet to remove.
            this.removeAllViews();
        }

        for (int i = 0; i < lists.size(); i++) {
            View iv = getImageView(i);
            // Without an adapter view this returns before mImgDataList and the layout request are
            // updated.
            if (iv == null) return;
            addView(iv, iv.getLayoutParams());
        }

        // Stored after the children are added, so layoutChildrenView never reads more items than
        // there are children.
        mImgDataList = lists;
        // Starts a new measure pass followed by onLayout.
        requestLayout();
    }


    /**
     * 获取第i个View，由adapter生成
     */
    private View getImageView(final int i) {
        // Returns null while no adapter is set, which stops setImagesData from adding children.
        if (mAdapter != null) {
            return mAdapter.generateImageView(getContext(), i);
        }
        return null;
    }

    /**
     * 根据格子数计算行数和列数
     *
     * @param least 格子数
     * @return [行数, 列数]
     */
    protected static int[] calculateGridParam(int least) {
        // Examples: 1 gives [1,1], 2 gives [1,2], 3 or 4 give [2,2], 7 gives 7/3+1 = 3 rows by 3.
        int[] result = new int[2];
        if (least < 3) {
            //单行多列
            result[0] = 1;
            result[1] = least;
        } else if (least <= 4) {
            //田字格形式
            result[0] = 2;
            result[1] = 2;
        } else {
            result[0] = least / 3 + (least % 3 == 0 ? 0 : 1);
            result[1] = 3;
        }

        return result;
    }

    /**
     * NineGridImageViewAdapter
     */
    public void setAdapter(NineGridImageViewAdapter adapter) {
        // Existing children stay as they are; the adapter is used on the next setImagesData call.
        mAdapter = adapter;
    }

    public void setGap(int gap){
        // No relayout happens here; setHeadList calls this before setImagesData so the new gap is
        // in place when children are built.
        mGap = gap;
    }

    /**
     * 测量宽度
     *
     * @param pWidthMeasureSpec
     * @return
     */
    private int measureWidth(int pWidthMeasureSpec) {
        int result = 0;
        int widthMode = MeasureSpec.getMode(pWidthMeasureSpec);// 得到模式
        int widthSize = MeasureSpec.getSize(pWidthMeasureSpec);// 得到尺寸

        switch (widthMode) {
            /**
             * mode共有三种情况，取值分别为MeasureSpec.UNSPECIFIED, MeasureSpec.EXACTLY,
             * MeasureSpec.AT_MOST。
             * <p/>
             *
             *
             * MeasureSpec.EXACTLY是精确尺寸，
             * 当我们将控件的layout_width或layout_height指定为具体数值时如andorid
             * :layout_width="50dip"，或者为FILL_PARENT是都是控件大小已经确定的情况，都是精确尺寸。
             * <p/>
             *
             * MeasureSpec.AT_MOST是最大尺寸，
             * 当控件的layout_width或layout_height指定为WRAP_CONTENT时
             * ，控件大小一般随着控件的子空间或内容进行变化，此时控件尺寸只要不超过父控件允许的最大尺寸即可
             * 。因此，此时的mode是AT_MOST，size给出了父控件允许的最大尺寸。
             * <p/>
             *
             * MeasureSpec.UNSPECIFIED是未指定尺寸，这种情况不多，一般都是父控件是AdapterView，
             * 通过measure方法传入的模式。
             */
            case MeasureSpec.UNSPECIFIED:
                // A fixed default of 200 px is used when the parent gives no limit.
                result = 200;
                break;
            case MeasureSpec.AT_MOST:
                // Capped at 200 px: a limit of 150 gives 150 and a limit of 300 gives 200.
                result = Math.min(200, widthSize);
                break;
            case MeasureSpec.EXACTLY:
                result = widthSize;// 父控件为我们确定好大小，我们就用这个大小就行了。
                break;
        }
        return result;
    }

    /**
     * 测量高度
     *
     * @param pHeightMeasureSpec
     * @return
     */
    private int measureHeight(int pHeightMeasureSpec) {
        int result = 0;
        int heightMode = MeasureSpec.getMode(pHeightMeasureSpec);// 得到模式
        int heightSize = MeasureSpec.getSize(pHeightMeasureSpec);// 得到尺寸

        switch (heightMode) {
            /**
             * mode共有三种情况，取值分别为MeasureSpec.UNSPECIFIED, MeasureSpec.EXACTLY,
             * MeasureSpec.AT_MOST。
             * <p/>
             *
             *
             * MeasureSpec.EXACTLY是精确尺寸，
             * 当我们将控件的layout_width或layout_height指定为具体数值时如andorid
             * :layout_width="50dip"，或者为FILL_PARENT是都是控件大小已经确定的情况，都是精确尺寸。
             * <p/>
             *
             * MeasureSpec.AT_MOST是最大尺寸，
             * 当控件的layout_width或layout_height指定为WRAP_CONTENT时
             * ，控件大小一般随着控件的子空间或内容进行变化，此时控件尺寸只要不超过父控件允许的最大尺寸即可
             * 。因此，此时的mode是AT_MOST，size给出了父控件允许的最大尺寸。
             * <p/>
             *
             * MeasureSpec.UNSPECIFIED是未指定尺寸，这种情况不多，一般都是父控件是AdapterView，
             * 通过measure方法传入的模式。
             */
            case MeasureSpec.UNSPECIFIED:
                // Same 200 px default and cap as for the width.
                result = 200;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(200, heightSize);
                break;
            case MeasureSpec.EXACTLY:
                result = heightSize;
                break;
        }
        return result;
    }

    /**
     * Stays null until setAdapter is called.
     */
    private NineGridImageViewAdapter mAdapter;
    /**
     * Built-in adapter that setHeadList installs; it reads the inherited headList, which setData
     * fills.
     */
    NineGridImageViewAdapter ivAdapter = new NineGridImageViewAdapter() {

        @Override
        protected void onDisplayImage(Context context, View imageView, HeadPicBean item) {

        }

        @Override
        protected View generateImageView(Context context, final int position) {
            // Position follows the order in which setImagesData asks for children.
            HeadPicBean headPicBean = headList.get(position);
            // Any sex value other than "3" gives a text tile; "3" gives an image loaded from the
            // URL.
            if(!headList.get(position).getSex().equals("3")){
                TextView tv = new TextView(context);
                // The text comes from the URL field, or from the name when that is empty, and
                // shows its last two characters.
                String str = headPicBean.getUrl();
                // Uses the declared layout width, since this runs from setImagesData before any
                // measure pass.
                int width = getLayoutParams().width;
                int size ;
                int textSize ;
                String text ;
                if(TextUtils.isEmpty(str)){
                    str = headPicBean.getName();
                }
                // Tile size, e.g. width 200, gap 4, 3 columns: |200-20|/3 = 60 at text size 5; 2
                // columns gives 90+4 = 94 at size 12.
                if(headList.size() > 6){
                    text = str.substring(str.length() >= 2 ? str.length() - 2 : str.length() - 1);
                    size = Math.abs((width - mGap * 5) / mColumnCount);
                    textSize = 5;
                }else if(headList.size() > 4){
                    text = str.substring(str.length() >= 2 ? str.length() - 2 : str.length() - 1);
                    size = Math.abs((width - mGap * 5) / mColumnCount);
                    textSize = 5;
                }else if(headList.size() > 1){
                    text = str.substring(str.length() >= 2 ? str.length() - 2 : str.length() - 1);
                    size = Math.abs((width - mGap * 5) / mColumnCount) + mGap;
                    textSize = 12;
                }else{
                    text = str.substring(str.length() >= 2 ? str.length() - 2 : str.length() - 1);
                    // A single item has gap 0 and one column, so the tile is the full width, e.g.
                    // 200.
                    size = (width - mGap * 2) / mColumnCount ;
                    textSize = 15;
                }
                // This size only sets the child's own measure; layoutChildrenView still places the
                // tile in its computed cell.
                LayoutParams layoutParams = new LayoutParams(size, size);
                tv.setLayoutParams(layoutParams);
                tv.setTextSize(textSize);
                tv.setTextColor(getResources().getColor(R.color.white));
                // A single tile takes a different background for "2" and "1", and the grid
                // background is cleared.
                if(headList.size() == 1){
                    if(headPicBean.getSex().equals("2")){
                        tv.setBackgroundResource(R.drawable.wx_group_tv_bg);
                    }else if(headPicBean.getSex().equals("1")){
                        tv.setBackgroundResource(R.drawable.wx_group_man_bg);
                    }
                    NineGridImageView.this.setBackgroundResource(0);
                }else{
                    if(headPicBean.getSex().equals("2")){
                        tv.setBackgroundResource(R.drawable.women_avator_bg);
                    }else if(headPicBean.getSex().equals("1")){
                        tv.setBackgroundResource(R.drawable.man_avator_bg);
                    }
                }
                tv.setText(text);
                tv.setGravity(Gravity.CENTER);
                // Resets the grid background for every tile, since an earlier single-item call may
                // have cleared it.
                if(headList.size() > 1){
                    NineGridImageView.this.setBackgroundResource(R.drawable.wx_group_head);
                }else{
                    NineGridImageView.this.setBackgroundResource(0);
                }
                return tv;
            }else{
                ImageView iv = null;
                if(headList.size() == 1){
                    // A lone image uses RoundImageView; images in a grid use a plain ImageView.
                    iv = new RoundImageView(context);
                }else{
                    iv = new ImageView(context);
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Glide shows no_photo while loading and on error; dontAnimate swaps in the image
                // with no transition.
                Glide.with(getContext())
                        .load(ImageUtil.getImagePath(headPicBean.getUrl()))
                        .placeholder(R.drawable.no_photo)
                        .dontAnimate()
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                           boolean isFromMemoryCache, boolean isFirstResource) {
                                // The background is set again once an image arrives, matching the
                                // rule the text tiles follow.
                                if(headList.size() > 1){
                                    NineGridImageView.this.setBackgroundResource(R.drawable.wx_group_head);
                                }else{
                                    NineGridImageView.this.setBackgroundResource(0);
                                }
                                // Returning false lets Glide put the image into the view itself.
                                return false;
                            }

                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                                       boolean isFirstResource) {
                                // Returning false lets Glide show the error drawable.
                                return false;
                            }
                        }).error(R.drawable.no_photo).into(iv);
                iv.setLayoutParams(layoutParams);
                return iv;
            }

        }

    };

    public void setHeadList(ArrayList<HeadPicBean> headList){

        // A single item gets no gap, so its cell covers the whole box.
        if(headList.size() == 1){
            setGap(0);
        }else{
            // 2 dp converted to pixels for this screen.
            setGap(DisplayUtil.dp2px(getContext(), 2));
        }
        // Data must reach the adapter before setImagesData, which asks the adapter to build a view
        // for each position.
        ivAdapter.setData(headList);
        setAdapter(ivAdapter);
        setImagesData(headList);
    }

}
