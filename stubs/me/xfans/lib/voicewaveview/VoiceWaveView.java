// Stand-in for VoiceWaveView (not served; a renderer): draws its bars plainly; start/stop only switch the drawing between moving and still.
package me.xfans.lib.voicewaveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class VoiceWaveView extends View {
    private final List<Integer> bodyWaveList = new ArrayList<>();
    private final List<Integer> headerWaveList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WaveMode waveMode = WaveMode.UP_DOWN;
    private float lineWidth = 10f;
    private float lineSpace = 10f;
    private long duration = 200L;
    private int lineColor = Color.BLUE;
    private boolean running;
    private int step;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            step++;
            invalidate();
            postDelayed(this, duration);
        }
    };

    public VoiceWaveView(Context context) {
        super(context);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWaveMode(WaveMode waveMode) {
        this.waveMode = waveMode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void addBody(int height) {
        bodyWaveList.add(height);
    }

    public void addHeader(int height) {
        headerWaveList.add(height);
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        removeCallbacks(tick);
        postDelayed(tick, duration);
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
        step = 0;
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Integer> bars = new ArrayList<>(headerWaveList);
        bars.addAll(bodyWaveList);
        if (bars.isEmpty()) {
            return;
        }
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        float total = bars.size() * lineWidth + (bars.size() - 1) * lineSpace;
        float x = (getWidth() - total) / 2f + lineWidth / 2f;
        float cy = getHeight() / 2f;
        int n = bars.size();
        for (int i = 0; i < n; i++) {
            int index = waveMode == WaveMode.LEFT_RIGHT && running ? (i + step) % n : i;
            float h = Math.min(getHeight(), bars.get(index) / 100f * getHeight());
            // Motion here is two fixed heights, full and 0.6 of it, switched once per duration
            // tick. VoiceWaveView instead animates the bar heights smoothly.
            float scale = running && waveMode == WaveMode.UP_DOWN ? (step % 2 == 0 ? 1f : 0.6f) : 1f;
            canvas.drawLine(x, cy - h * scale / 2f, x, cy + h * scale / 2f, paint);
            x += lineWidth + lineSpace;
        }
    }
}
