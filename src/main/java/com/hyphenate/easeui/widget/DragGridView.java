/*
 * Long-pressing an emoji grid item shows a preview popup, and sliding the finger switches the
 * preview to whichever item is under it. onItemLongClick starts the drag by storing the pressed
 * position and setting isDraging. onTouchEvent reads that shared state on each move and ends the
 * drag on up or cancel. The adapter must be an EmojiconGridAdapter and the context an Activity.
 */
package com.hyphenate.easeui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.hyphenate.easeui.adapter.EmojiconGridAdapter;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.model.EaseDefaultEmojiconDatas;
import com.hyphenate.easeui.widget.emojicon.EmojIconPopuWindow;

/**
 * 一个可以拖动的GridView 
 * 使用方法：DragGridView 此对象和Gridview的使用方法大致相同
 *
 */
public class DragGridView extends GridView implements AdapterView.OnItemLongClickListener{
	
	private int mDragItemPosition = -1; //创建一个变量来存放即将拖动的item的位置
	private EmojiconGridAdapter adapter;
	private boolean isDraging = false;
	private EmojIconPopuWindow popuWindow;
	private int[] icons;
	private OnLongClickEndListener listener;
	private int curPage;
	

	public DragGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
		icons = EaseDefaultEmojiconDatas.getIcons();
	}

	public DragGridView(Context context) {
		this(context, null);
	}
	
	public DragGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	private void initView() {
		setOnItemLongClickListener(this);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> view, View v, int position, long id) {
		// The cast requires an EmojiconGridAdapter to be set before any long press; the cached
		// adapter is then reused by onTouchEvent during moves.
		adapter = (EmojiconGridAdapter) getAdapter();
		if(listener != null){
			listener.onLongClickStart();
		}
		mDragItemPosition = position; // 将被拖动的item的位置记住 
		isDraging = true;
		// 最后一项不弹出预览
		if(position == adapter.getEmojiconList().size() - 1){
			// Still returns true, so the press is consumed and dragging has begun; sliding onto
			// another item will show its preview.
			return true;
		}
		EaseEmojicon emojicon = adapter.getEmojiconList().get(mDragItemPosition);
		showPopuWindow(emojicon.getName(), emojicon.getIcon(), v);
		return true;
	}
	
	private void showPopuWindow(String name, int icon, View v){
		// One popup is reused: the first call creates and shows it at v, and later calls dismiss
		// it and re-anchor it with the new emoji.
		if(popuWindow == null){
			popuWindow = new EmojIconPopuWindow((Activity) getContext(), name, icon);
			popuWindow.showUp(v);
		}else{
			popuWindow.dismiss();
			popuWindow.setNewIcon(name,icon, v);
		}
	}
	
	@Override  
    public boolean onTouchEvent(MotionEvent ev) {
		
        switch (ev.getAction()) {   
        case MotionEvent.ACTION_DOWN:
        	break;  
       
        case MotionEvent.ACTION_MOVE:
        	if(isDraging){
	        	int position = pointToPosition((int)ev.getX(), (int) ev.getY());  // 获取手指当前所在位置对应的item的position
	            // pointToPosition gives -1 over gaps, which is stored but shows nothing, so
	            // sliding from item 3 to a gap and back to 3 re-shows item 3.
	            if (position != mDragItemPosition) {  // 移动到了新的item上，更新预览
	            	mDragItemPosition = position;
	            	if (position != -1) {
		                // Child indexes count from the first visible item, e.g. position 10 with
		                // first visible 8 is child 2.
		                View v = getChildAt(position - getFirstVisiblePosition());
	            		if(mDragItemPosition == adapter.getEmojiconList().size() - 1){
	            			// Returns without calling super, leaving the previous preview showing.
	            			return true;
	            		}
	            		EaseEmojicon emojicon = adapter.getEmojiconList().get(mDragItemPosition);
	            		showPopuWindow(emojicon.getName(), emojicon.getIcon(), v);
	            	}
	            }
        	}
        	break;    

        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:   // 松手时关闭预览
        	// Up and cancel both end the drag, so each onLongClickStart is matched by one
        	// onLongClickEnd.
        	if(isDraging){
        		if(popuWindow != null){
        			popuWindow.dismiss();
        		}
        		isDraging = false;
        		if(listener != null){
        			listener.onLongClickEnd();
        		}
        	}
            break;   
        }
        return super.onTouchEvent(ev); 
    }

	public void setLongClickListener(OnLongClickEndListener listener){
		this.listener = listener;
	}
	
	public void setCurPage(int curPage){
		this.curPage = curPage;
	}
	
	public interface OnLongClickEndListener{
		void onLongClickStart();
		void onLongClickEnd();
	}
	
}
