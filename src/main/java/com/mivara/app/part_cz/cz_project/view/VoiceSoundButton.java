package com.mivara.app.part_cz.cz_project.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

public class VoiceSoundButton extends RelativeLayout{
    private ImageView ivCtrl;
    private ImageView ivWatch;//未读
    private OnStartIvClickListener listener;
    private View rlRoot;

    private SeekBar seek;
    private TextView tvSecond;

    private MediaPlayer mediaPlayer;
    public boolean isFinish = true;
    private String voicePath;//语音路径
    public int itemPosition = -1;
    public int copyTimes = -1;
    private VoiceSoundHandler soundHandler ;
    private int viewWidth;
    private int screenWidth;
    private int seekLength;
    private float rootViewScreenWidthMargin;
    private String empId;
    private ChatModle chatModle;
    private int mediaPlayerDuration;
    private int currentPosition;

    public VoiceSoundButton(Context context) {
        this(context,null);
    }

    public VoiceSoundButton(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public VoiceSoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VoiceSoundButton,defStyleAttr,0);
        rootViewScreenWidthMargin = typedArray.getDimension(0,0);
        typedArray.recycle();
        initLayout(context);
    }

    private void initLayout(Context context) {
        empId = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        View inflate = LayoutInflater.from(context).inflate(R.layout.widget_voice_sound, this);

        tvSecond = inflate.findViewById(R.id.tv_second);
        seek = inflate.findViewById(R.id.seek);
        ivWatch = inflate.findViewById(R.id.iv_watch);

        ivCtrl = inflate.findViewById(R.id.iv_ctrl);
        rlRoot = inflate.findViewById(R.id.rl_root);
        View lightSeekBar = inflate.findViewById(R.id.lightSeekBar);
        ivCtrl.setOnClickListener(v -> {
            ctrlPlayer();
            if (listener!=null) listener.onStartClick();
        });
        // The touch band reaches 500 px above and below the seek bar so the thin bar is easier to
        // grab. X is clamped to the bar's width and Y is moved to its centre before the event is
        // passed on.
        lightSeekBar.setOnTouchListener((v, event) -> {
            Rect rect = new Rect();
            seek.getHitRect(rect);
            if (event.getY() >= rect.top-500 && event.getY() <= rect.bottom+500) {
                float y = rect.top + rect.height() / 2;
                float x = event.getX() - rect.left;//获取滑动的点的x坐标
                if (x < 0) x = 0;//不越过左边框
                else if (x > rect.width()) x = rect.width();//不越过右边框
                // This copy is in the seek bar's own coordinates: x is measured from rect.left and
                // y is its vertical middle. The original event is left untouched.
                MotionEvent event1 = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                if (listener!=null) listener.onStartClick();

                // This runs only when the shared handler is not already driving a view. It rebinds
                // the handler to this item, drops its pending ticks and installs the seek
                // listener. It reads chatModle, so setVoicePath must have run first.
                if (soundHandler==null||!soundHandler.isChangeTv) {
                    soundHandler = VoiceSoundHandler.getInstance();
                    soundHandler.setNeedView(tvSecond,seek,mediaPlayer,chatModle.getVoiceLength(),true,chatModle,itemPosition);
                    soundHandler.isLoop = true;
                    soundHandler.isChangeTv = true;
                    soundHandler.removeCallbacksAndMessages(null);
                    initSeekBarChangeListener();
                }
                return seek.onTouchEvent(event1);
            }
            return false;
        });
    }

    private void initSeekBarChangeListener(){
        // A voiceLength of 100 or less is taken as not yet in milliseconds and is rebuilt from
        // audioLength in seconds, e.g. 12 s becomes 12000. The bar's max is in milliseconds.
        if (chatModle.getVoiceLength()<=100){
            chatModle.setVoiceLength(chatModle.getAudioLength() * 1000);
        }

        if (chatModle!=null) seek.setMax(chatModle.getVoiceLength());
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                // The position goes into the model the handler is bound to when there is one,
                // otherwise into this view's model.
                if (soundHandler!=null&&soundHandler.isChangeTv){
                    if (soundHandler.getChatModle()!=null) soundHandler.getChatModle().setCurVoice(progress);
                    else chatModle.setCurVoice(progress);
                }
                tvSecond.setText(getRestTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Ticking stops while the thumb is dragged, so the periodic setProgress does not
                // pull it back.
                if (soundHandler!=null){
                    soundHandler.isLoop = false;
                    soundHandler.removeCallbacksAndMessages(null);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (mediaPlayer!=null){

                    String url = ChatVoiceManager.getInstance(getContext()).getUrl();
                    String path = chatModle.getPath().startsWith("http") ? chatModle.getPath():YqConstants.getSERVER().concat(chatModle.getPath());
                    // If the shared player already holds this item's URL, it seeks and resumes in
                    // place. Otherwise the position is saved and play() seeks to it once prepared.
                    if (path.equals(url)) {
                        mediaPlayer.seekTo(progress);
                        mediaPlayer.start();
                        isFinish = false;
                        if (soundHandler!=null) {
                            soundHandler.isLoop = true;
                            soundHandler.removeCallbacksAndMessages(null);
                            soundHandler.sendEmptyMessage(0);
                        }
                    }else {
                        if (soundHandler.getChatModle()!=null) soundHandler.getChatModle().setCurVoice(progress);
                        else chatModle.setCurVoice(progress);
                        play();
                    }
                    ivCtrl.setSelected(true);
                    ivCtrl.setImageResource(R.drawable.voice_start);
                }else {
                    if (soundHandler.getChatModle()!=null) soundHandler.getChatModle().setCurVoice(progress);
                    else chatModle.setCurVoice(progress);
                    play();
                    ivCtrl.setSelected(true);
                    ivCtrl.setImageResource(R.drawable.voice_start);
                }

            }
        });
    }

    private void changeProgress(int progress) {
        if (soundHandler!=null&&soundHandler.isChangeTv){
            if (soundHandler.getChatModle()!=null) soundHandler.getChatModle().setCurVoice(progress);
            else chatModle.setCurVoice(progress);

            tvSecond.setText(getRestTime(progress));
            if (soundHandler.getChatModle()!=null&&!soundHandler.getChatModle().getPath().equals(chatModle.getPath())){
            }
        }
    }

    public void resetView() {
        if (chatModle.getVoiceLength()<=100) chatModle.setVoiceLength(chatModle.getAudioLength() * 1000);
        ivCtrl.setImageResource(R.drawable.voice_stop);
        soundHandler = VoiceSoundHandler.getInstance();
        // The handler is cut off from this view when its bound item is more than 2 positions away,
        // e.g. bound 3 and this 7 differ by 4. Nearer items keep updating.
        if (VoiceSoundHandler.getInstance()!=null&&Math.abs(soundHandler.getItemPosition()-itemPosition)>2){
           //刷新界面的上下两个处了本item的地方 -- 两处防止view服用到本item界面
            soundHandler.isChangeTv = false;
        }
        seek.setMax(chatModle.getVoiceLength());
        seek.setProgress(chatModle.getCurVoice());
        // The listener is removed last. From here on, progress changes write no curVoice until
        // initSeekBarChangeListener runs again.
        seek.setOnSeekBarChangeListener(null);
    }

    /**
     * Reattaches a reused view to the player that is still playing, then ticks at once instead of
     * after 1 s.
     */
    public void resumeView() {
        //复用播放的界面
        soundHandler = VoiceSoundHandler.getInstance();
        if (soundHandler==null) return;
        mediaPlayer = ChatVoiceManager.getInstance(getContext()).getPlayer();
        if (mediaPlayer==null) return;

        initSeekBarChangeListener();
        mediaPlayer.setOnCompletionListener(mp -> {
            if (soundHandler!=null){
                seek.setProgress(0);
                tvSecond.setText(seekLength<10?"0"+seekLength:seekLength+"");
            }
            if (listener!=null) listener.onVoiceFinish(itemPosition);
            stopAnimation(false);
            chatModle.setCurVoice(0);
        });
        ivCtrl.setImageResource(R.drawable.voice_start);
        seek.setMax(chatModle.getVoiceLength());
        seek.setProgress(chatModle.getCurVoice());
        soundHandler.removeCallbacksAndMessages(null);
        soundHandler.setNeedView(tvSecond, seek, mediaPlayer, chatModle.getVoiceLength(), true,chatModle,itemPosition);
        soundHandler.isLoop = true;
        soundHandler.sendEmptyMessage(0);
    }

    public void ctrlPlayer() {
        // The toggled selected state decides the action: selected plays, unselected stops.
        ivCtrl.setSelected(!ivCtrl.isSelected());
        if (ivCtrl.isSelected()) {
            ivCtrl.setImageResource(R.drawable.voice_start);
            play();
        }else {
            ivCtrl.setImageResource(R.drawable.voice_stop);
            stopAnimation(true);
        }
    }

    public void setVoicePath(int position,ChatModle chatModle,boolean needRedPoint){
        voicePath = chatModle.getPath().startsWith("http") ? chatModle.getPath() : YqConstants.getSERVER().concat(chatModle.getPath());

        seekLength = chatModle.getAudioLength();
        this.chatModle = chatModle;
        this.itemPosition = position;
        copyTimes++;

        tvSecond.setText(seekLength<10?"0"+seekLength:seekLength+"");
        LayoutParams layoutParams = (LayoutParams) rlRoot.getLayoutParams();

        // The screen width is computed once per instance, less the margin from the styled
        // attribute.
        if (screenWidth==0) screenWidth = (int) (DisplayUtil.getScreenWidth(getContext())- rootViewScreenWidthMargin);
        // Under 30 s the bubble is half the width. From 30 to 59 s it grows by (half/100) per
        // second, and at 60 s or more it is full width. With a width of 1000 and 40 s: 500 + 5*40
        // = 700. The division truncates, e.g. 1080 gives 540/100 = 5.
        if (seekLength<30){
            viewWidth = screenWidth/2;
        }else if (seekLength<60) {
            viewWidth = screenWidth/2+(screenWidth/2/100)*seekLength;
        }else viewWidth = screenWidth;
        layoutParams.width = viewWidth;
        rlRoot.setLayoutParams(layoutParams);
        // Own messages never show the unread dot. Others show it until the database marks the path
        // as watched.
        if (needRedPoint) {
            if (empId.equals(chatModle.getEmpid())) ivWatch.setVisibility(INVISIBLE);
            else {
                boolean watch = DbManager.getInstance().checkChatWatch(empId, chatModle.getPath());
                ivWatch.setVisibility(watch ? INVISIBLE : VISIBLE);
            }
        }else ivWatch.setVisibility(INVISIBLE);
        seek.setProgress(chatModle.getCurVoice());
        initSeekBarChangeListener();
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public void play(){
        // Playback silently does nothing until setVoicePath has given both a path and a model.
        if (voicePath==null||chatModle==null||chatModle.getPath()==null) return;
        // The player is fetched before play() because onPrepared reads this field.
        mediaPlayer = ChatVoiceManager.getInstance(getContext()).getPlayer();
        // Items still waiting for upload play from voicePath. Others play from the model's path,
        // with relative paths prefixed by the server base.
        ChatVoiceManager.getInstance(getContext()).play(chatModle!=null&&chatModle.isNeedUpload() ? voicePath : chatModle.getPath().startsWith("http") ? chatModle.getPath() : YqConstants.getSERVER().concat(chatModle.getPath()), new ChatVoiceManager.MediaPlayCallback() {

            @Override
            public void onPrepared() {
                //准备好了 -- 开始动画
                mediaPlayerDuration = mediaPlayer.getDuration();
                chatModle.setVoiceLength(mediaPlayerDuration);
                mediaPlayer.seekTo(chatModle.getCurVoice());
                startAnimation();
                // The first playback marks the item as read in the database and hides the dot.
                if (ivWatch.getVisibility()== VISIBLE) {//显示  -- 未读
                    //更新数据库为已读 -- 隐藏未读图标
                    DbManager.getInstance().updateChatWatch(empId,chatModle.getPath());
                    ivWatch.setVisibility(INVISIBLE);
                }
            }

            @Override
            public void onComplete() {
                // A completion after the view has already stopped is ignored.
                if (isFinish) return;
                if (soundHandler!=null){
                    seek.setProgress(0);
                    tvSecond.setText(seekLength<10?"0"+seekLength:seekLength+"");
                }
                if (listener!=null) listener.onVoiceFinish(itemPosition);
                stopAnimation(false);
                chatModle.setCurVoice(0);
            }

            @Override
            public void onStop() {
                //先判断下是否正在播放 -- 不是就不执行
                if (!chatModle.isVoiceIsStart()) return;
                chatModle.setVoiceIsStart(false);
                ivCtrl.setImageResource(R.drawable.voice_stop);
                if (soundHandler!=null){
                    soundHandler.isLoop = false;
                    soundHandler.removeCallbacksAndMessages(null);
                    soundHandler.isChangeTv = false;
                }
                isFinish = true;
                ivCtrl.setSelected(false);
            }
        });
    }

    public void startAnimation() {
        chatModle.setVoiceIsStart(true);
        isFinish = false;
        seek.setMax(chatModle.getVoiceLength());
        seek.setProgress(chatModle.getCurVoice());
        if (mediaPlayer==null) return;
        mediaPlayer.start();
        soundHandler = VoiceSoundHandler.getInstance();
        soundHandler.setNeedView(tvSecond, seek,mediaPlayer,chatModle.getVoiceLength(),true,chatModle,itemPosition);
        soundHandler.isLoop = true;
        soundHandler.removeCallbacksAndMessages(null);
        // The first tick comes after 1 s; the bar was already set to the start position above.
        soundHandler.sendEmptyMessageDelayed(0,1000);
    }

    public void stopAnimation(boolean isUser) {
        // The model the handler is bound to is preferred, since that is the one playing, which may
        // not be this view's.
        if (soundHandler!=null&&soundHandler.getChatModle()!=null) {
            soundHandler.getChatModle().setVoiceIsStart(false);
        }else chatModle.setVoiceIsStart(false);

        mediaPlayer = ChatVoiceManager.getInstance(getContext()).getPlayer();
        if (mediaPlayer==null) return;
        // The position is read before the player is stopped.
        currentPosition = mediaPlayer.getCurrentPosition();
        ivCtrl.setImageResource(R.drawable.voice_stop);
        if (soundHandler!=null){
            soundHandler.isLoop = false;
            soundHandler.removeCallbacksAndMessages(null);
            soundHandler.isChangeTv = false;
        }
        ChatVoiceManager.getInstance(getContext()).stop();
        isFinish = true;
        ivCtrl.setSelected(false);
    }


    public String getRestTime(int currentPosiont){
        // This gives the remaining whole seconds, padded to two digits. For 12 s at 4600 ms:
        // 7400/1000 = 7.4, rounded to "07". A negative result shows "00".
        int round = Math.round((float) (seekLength * 1000 - currentPosiont) / 1000);
        if (round<10) return  "0"+(round>=0?round:"0");
        else return round+"";
    }

    /**
     * This formats seconds as m:ss, e.g. 125 becomes "2:05". From 3600 on the hours lead:
     * 3725 gives "1:02:05".
     */
    public String change(int second) {
        int i = second % 3600;
        int fen = 0;
        int miao = i;
        if (second >= 3600) {
            int shi = second / 3600;
            if (i != 0) {
                if (i >= 60) {
                    fen = i / 60;
                    miao = i % 60;
                    if (miao == 0) {
                        miao = 0;
                    }
                }
            } else {
                miao = 0;
            }
            return shi + (fen < 10 ? ":0" : ":") + fen + (miao < 10 ? ":0" : ":") + miao;
        } else {
            fen = second / 60;
            miao = second % 60;
            if (miao == 0) {
                miao = 0;
            }
        }
        return fen + (miao < 10 ? ":0" : ":") + miao;
    }

    public void setOnStartIvClickListener(OnStartIvClickListener listener){
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    public interface OnStartIvClickListener{
        void onStartClick();
        void onVoiceFinish(int itemPosition);
    }

}
