/*
 * Runs a circular countdown around a red-packet icon. A CountDownTimer ticking every 100 ms turns
 * the time left into a 0–100 progress value, and on finish the ring is filled and an RpAnimation
 * plays. startCountdown sets a new total; pauseCountdown cancels the timer while leftTime keeps
 * the remainder; resumeCountdown starts a fresh timer from that remainder. isCounting keeps a
 * second timer from starting, and a DramaPointListener, if set, hears the animation end and the
 * runnables' events.
 */
package com.xq.qyad.ui.v2.drama;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nnjj.dmqs.R;
import com.xq.qyad.widget.CircularProgressView;

import lib.app.core.view.drama.anim.RpAnimation;
import app.data.AppLogger;

/**
 * 红包倒计时进度组件
 */
public class DramaPointView extends RelativeLayout {
    public ImageView rpIcon;//红包icon
    public CircularProgressView progressView;
    public TextView numText;//红包金额
    public TextView countText;
    public TextView needChangeText;
    public Context context;
    /**
     * Progress divides by totalTime, so it must be above zero while a timer runs.
     */
    public long totalTime = 14 * 1000L; // 总时长14秒
    /**
     * Remaining milliseconds, updated on each tick and set to 0 at finish; resume restarts only
     * while it is above zero.
     */
    public long leftTime = 14 * 1000L;
    public Handler handler;
    public CountDownTimer countDownTimer;
    public boolean isCounting = false;
    public RpAnimation rpAnimation;

    public DramaPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * isCounting is cleared only when a timer exists.
     */
    public final void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            isCounting = false;
            countDownTimer = null;
        }
    }

    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_drama_round_count, this);
        rpIcon = findViewById(R.id.rp);
        progressView = findViewById(R.id.progress);
        numText = findViewById(R.id.num);
        countText = findViewById(R.id.count);
        needChangeText = findViewById(R.id.need_change);
    }

    public void startCountdown(int seconds) {
        // A call made while counting is ignored, so a running countdown keeps its old duration.
        if (isCounting) return;
        if (handler != null) {
            // Drops a pending changeRunnable so a queued onNeedChange does not fire into the new
            // countdown.
            handler.removeCallbacks(changeRunnable);
        }
        needChangeText.clearAnimation();
        needChangeText.setVisibility(GONE);
        this.totalTime = seconds * 1000;
        this.leftTime = seconds * 1000;
        startTimer(seconds * 1000);
    }

    public void pauseCountdown() {
        // leftTime keeps the last tick's value, so a later resume re-counts the time since that
        // tick.
        if (isCounting && leftTime > 0) {
            cancelCountdown();
        }
    }

    public final void onProgressOver() {
        Log.d("DramaPointView", "onProgressOver");
        isCounting = false;
        // Forces a full ring, because the timer's last onTick can come before the remaining time
        // reaches zero.
        progressView.setProgress(100);
        leftTime = 0L;
        showRpAnim();
    }

    public void resumeCountdown() {
        // Example: a 14 s countdown paused with 6000 ms left restarts a 6000 ms timer while
        // totalTime stays 14000, so progress resumes from 100 - 42 = 58.
        if (!isCounting && leftTime > 0) {
            startTimer(leftTime);
        }
    }

    public DramaPointListener listener;
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            numText.clearAnimation();
            numText.setVisibility(INVISIBLE);
            if (listener != null) {
                listener.onHideFinished();
            }
        }
    };

    public final void showRpAnim() {
        Log.d("DramaPointView", "showAnim");
        // Built once and reused; the callback reads listener when the animation ends, so a
        // listener set later is still notified.
        if (rpAnimation == null) {
            rpAnimation = new RpAnimation(rpIcon, new RpAnimation.AnimationEndListener() {
                @Override
                public void onAnimationEnd() {
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                }
            });
        }
        rpAnimation.start();
    }

    public final void startTimer(long durationMillis) {
        if (isCounting) return;
        isCounting = true;
        countDownTimer = new CountDownTimer(durationMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                AppLogger.log("DramaPointView", "onTick millisUntilFinished = " + millisUntilFinished);
                DramaPointView.this.leftTime = millisUntilFinished;
                AppLogger.log("DramaPointView", "onTick mLeftTime = " + DramaPointView.this.leftTime);
                // Example: totalTime 14000 with 7000 ms left gives 100 - 50 = 50; multiplying
                // before dividing keeps small remainders from rounding to zero.
                int progress = 100 - (int) ((DramaPointView.this.leftTime * 100) / totalTime);
                AppLogger.log("DramaPointView", "onTick progress = " + progress);
                progressView.setProgress(progress);
            }

            @Override
            public void onFinish() {
                onProgressOver();
            }
        };
        countDownTimer.start();
    }

    /**
     * 红包个数
     */
    public void setCountShow(String count) {
        // Null or empty hides the count but keeps its space.
        if (TextUtils.isEmpty(count)) {
            countText.setVisibility(INVISIBLE);
        } else {
            countText.setText(count);
            countText.setVisibility(VISIBLE);
        }
    }

    public void setListener(DramaPointListener listener) {
        this.listener = listener;
    }

    public interface DramaPointListener {
        //动画播放结束
        void onAnimationEnd();

        //隐藏结束
        void onHideFinished();

        //提示切换下一个
        void onNeedChange();
    }

    /**
     * startCountdown removes this runnable from handler before a new countdown begins.
     */
    public Runnable changeRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onNeedChange();
            }
        }
    };
}
