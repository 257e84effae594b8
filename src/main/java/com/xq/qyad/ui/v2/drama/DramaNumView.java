/*
 * Shows the RuntimeData balance as an amount with two decimals and the frozen-coin count, together
 * with how far each is from the targets 300 and 3000. refreshCoinData reads both values, sets the
 * texts and switches each hint between its reached and not-reached sublayout. showTipsWithAutoHide
 * pops the two hint layouts once, and a tap, hideTips or the delayed runnable hides them. The
 * tixian button opens that page through LoginNavigator.
 */
package com.xq.qyad.ui.v2.drama;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nnjj.dmqs.R;

import app.data.AppLogger;
import app.data.LoginNavigator;
import app.data.RuntimeData;

import java.math.BigDecimal;

public final class DramaNumView extends RelativeLayout {
    public final String TAG = "DramaNumView";
    public TextView redNumText;//红包余额
    public TextView goldNumText;//金币余额
    public ImageView tixianButton; // 提现按钮

    public RelativeLayout rpMoreLayout;//红包更多弹框
    public RelativeLayout rpMoreLayoutUnget;//红包更多弹框（未达成）
    public RelativeLayout rpMoreLayoutGet;//红包更多弹框（已达成）

    public TextView rpMoreNumText;//红包差距xx元
    public TextView rpMoreNumTxText;

    public RelativeLayout goldMoreLayout;//金币更多弹框
    public RelativeLayout goldMoreLayoutUnget;//金币更多弹框（未达成）
    public RelativeLayout goldMoreLayoutGet;//金币更多弹框（已达成）
    public TextView goldMoreNumText;

    public ImageView redIcon;//红包icon
    public ImageView goldIcon;//金币icon

    public DramaNumView(Context context, AttributeSet attrs) {
        super(context, attrs);

        AppLogger.log(TAG, "init");
        // Inflated with attachToRoot true, so the lookups below search this view's own children.
        LayoutInflater.from(context).inflate(R.layout.view_coin_show, this, true);

        redNumText = findViewById(R.id.red_num);
        goldNumText = findViewById(R.id.gold_num);
        tixianButton = findViewById(R.id.tixian_btn);

        rpMoreLayout = findViewById(R.id.rp_more_layout);
        rpMoreLayoutUnget = findViewById(R.id.rp_more_layout_unget);
        rpMoreLayoutGet = findViewById(R.id.rp_more_layout_get);

        rpMoreNumText = findViewById(R.id.rp_more_num);
        rpMoreNumTxText = findViewById(R.id.rp_more_num_tx);
        goldMoreLayout = findViewById(R.id.gold_more_layout);
        goldMoreLayoutUnget = findViewById(R.id.gold_more_layout_unget);
        goldMoreLayoutGet = findViewById(R.id.gold_more_layout_get);
        goldMoreNumText = findViewById(R.id.gold_more_num);

        redIcon = findViewById(R.id.red_icon);
        goldIcon = findViewById(R.id.gold_icon);

        // Tapping a hint only hides it; INVISIBLE keeps its space in the layout.
        rpMoreLayout.setOnClickListener(v -> {
            rpMoreLayout.setVisibility(INVISIBLE);
        });

        goldMoreLayout.setOnClickListener(v -> {
            goldMoreLayout.setVisibility(INVISIBLE);
        });

        tixianButton.setOnClickListener(v -> openTixian(context, v));

        redIcon.setBackgroundResource(R.mipmap.ic_reward_full_icon);
        goldIcon.setBackgroundResource(R.mipmap.ic_reward_full_txq);
    }

    private void openTixian(Context context, View v) {
        LoginNavigator.openTixian(context);
    }

    /**
     * Divides by 10000 and truncates to two places: 12345 gives 1.2345, then 1.23. ROUND_DOWN
     * truncates toward zero, so -12345 gives -1.23. The double's string form is what BigDecimal
     * parses.
     */
    public final String formatMoney(long coins) {
        String v = String.valueOf(coins / 10000d);
        // 保留两位小数，多余部分直接舍去
        return new BigDecimal(v).setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * Lets showTipsWithAutoHide pop the hints only on its first call with show true; hideTips does
     * not reset it.
     */
    public boolean firstShow = true;//是否第一次展示
    /**
     * Created on the first pop with the calling thread's Looper, so that first call must come from
     * a thread that has one.
     */
    public Handler hideHandler;//隐藏

    public final void refreshCoinData() {
        Number myCoin = RuntimeData.getInstance().getBalance();//当前金币数量
        Number myTxq = RuntimeData.getInstance().getFrozenCoins();//当前现金券

        AppLogger.log(TAG, "refreshData myCoin = " + myCoin);
        AppLogger.log(TAG, "refreshData myTxq = " + myTxq);

        // 格式化为保留2位小数的金额字符串（单位：元）
        String formattedMyCoin = formatMoney(myCoin.longValue());

        // 解析为double值（单位：元）
        double rpCoinDouble = Double.parseDouble(formattedMyCoin);

        // The round trip through formatMoney and parseDouble drops trailing zeros: a balance of
        // 12000 gives 1.20, then shows 1.2元.
        redNumText.setText(rpCoinDouble + "元");
        goldNumText.setText(String.valueOf(myTxq));

        // 计算红包差额
        double diff = 300 - rpCoinDouble;
        // A gap of zero or less means the 300 target is met; 3000000 coins format to 300.00 and
        // switch to the reached layout.
        if (diff > 0) {
            // The gap is rounded to two places, so 300 - 1.23 shows 298.77.
            rpMoreNumText.setText(String.valueOf(Math.round(diff * 100) / 100.0));
            rpMoreLayoutUnget.setVisibility(VISIBLE);
            rpMoreLayoutGet.setVisibility(INVISIBLE);
        } else {
            rpMoreLayoutUnget.setVisibility(INVISIBLE);
            rpMoreLayoutGet.setVisibility(VISIBLE);
        }

        // 计算金币差额
        double goldDiff = 3000 - myTxq.doubleValue();
        // The gap is truncated to an int, so 3000 - 1234.5 shows 1765.
        if (goldDiff > 0) {
            goldMoreNumText.setText(String.valueOf((int) goldDiff));
            goldMoreLayoutUnget.setVisibility(VISIBLE);
            goldMoreLayoutGet.setVisibility(INVISIBLE);
        } else {
            goldMoreLayoutUnget.setVisibility(INVISIBLE);
            goldMoreLayoutGet.setVisibility(VISIBLE);
        }
    }

    public boolean isTipShowing = false;
    public boolean isTipVisible = false;//是否正在展示提现金币和红包

    /**
     * Every call copies show into both flags, but only the first call with show true makes the
     * hints visible and posts hideRunnable for 5000 ms; a false call leaves visible hints and a
     * pending hide as they are.
     */
    public final void showTipsWithAutoHide(boolean show) {
        isTipShowing = show;
        isTipVisible = show;
        if (firstShow && show) {
            rpMoreLayout.setVisibility(VISIBLE);
            goldMoreLayout.setVisibility(VISIBLE);
            firstShow = false;
            // 添加延时隐藏逻辑
            if (hideHandler == null) {
                hideHandler = new Handler();
            }
            // 设置5秒后自动隐藏
            hideHandler.postDelayed(hideRunnable, 5000);
        }
    }

    /**
     * Hides only the two outer hint layouts; their reached and not-reached children keep whatever
     * refreshCoinData set.
     */
    public void hideTips() {
        isTipShowing = false;
        isTipVisible = false;
        rpMoreLayout.setVisibility(INVISIBLE);
        goldMoreLayout.setVisibility(INVISIBLE);
    }

    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideTips();
        }
    };
}
