/*
 * Holds app-wide runtime state in one lazily created shared instance: server configuration
 * objects, coin totals, task progress and flags read from many places. The base config, double
 * config and login record are written to ConfigStore as JSON when set. Each is reloaded from there
 * the first time its getter finds the field null. Whenever a base config arrives, applyBaseConfig
 * copies its values into plain fields such as the black flag, daily video limit, watch count and
 * double limits, and checks like canWatchMore or canDouble call ensureBaseConfig first. All fields
 * are public and unsynchronized, so callers read and write them directly.
 */
package app.data;

import static app.data.JsonUtils.fromJson;
import static app.data.JsonUtils.toJson;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.xq.qyad.bean.config.MBaseConfig;
import com.xq.qyad.bean.config.MDoubleConfig;
import com.xq.qyad.bean.fastapp.MFastAppConfig;
import com.xq.qyad.bean.home.MLogin;
import com.xq.qyad.bean.task.CTaskLocalData;
import com.xq.qyad.bean.task.MTaskItem;
import com.xq.qyad.bean.tx.MTXDataCash;
import com.xq.qyad.bean.tx.MTXTips;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 运行时数据单例，保存配置、金币、任务等在app各个地方使用的信息
 *
 */

public class RuntimeData {
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    public static volatile RuntimeData instance;
    public long lastActionTime;
    /**
     * Stays null until init is called with the Application; getContext only returns it.
     */
    public static Context context;//全局的application上下文

    /**
     * Both the enabled flag and a positive remaining count are required. The count starts at 5 and
     * is reset by setCurrentTask.
     */
    public boolean shouldShowLaxin() {
        AppLogger.log("LAXIN LOG","是否需要展示拉新 -》isNeedShowLX = "+laxinEnabled + " , and getLaxinRemaining = "+getLaxinRemaining());
        return laxinEnabled
                && getLaxinRemaining() > 0;
    }

    public void init(@NonNull Application application) {
        context = application.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }


    public RuntimeData() {


    }

    /**
     * The splash, banner and app ID getters all return the same fixed string.
     */
    public String getSplashId() {
        return "178006";
    }

    public String getBannerId() {
        return "178006";
    }

    public String getAppId() {
        return "178006";
    }

    public void recordActionTime() {
        this.lastActionTime = System.currentTimeMillis();
    }

    /**
     * True only within 50000 ms (50 s) of the last recordActionTime call. Before any call,
     * lastActionTime is 0 and the result is false.
     */
    public boolean isRecentlyActive() {
        long now = System.currentTimeMillis();
        return lastActionTime > 0
                && now - lastActionTime < 50000;
    }

    public boolean isPaused() {
        return false;
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static RuntimeData getInstance() {
        if (null == instance) {
            synchronized (RuntimeData.class) {
                if (null == instance)
                    instance = new RuntimeData();
            }
        }

        return instance;
    }

    //============================================配置信息↓↓========================================================

    public MBaseConfig baseConfig;
    public MDoubleConfig doubleConfig;
    public MFastAppConfig.MFastAppConfigItem fastAppConfigItem;
    public Boolean isBlack = false;
    public Boolean adEnabled = false;
    public int txRewardType;
    public int pendingTaskCount;
    public int watchCount;
    public int todayDoubleNum;
    /**
     * These defaults apply until applyBaseConfig overwrites the matching fields from a loaded base
     * config.
     */
    public int dailyVideoLimit = 50;
    public String exchangeRate = "100";
    public String wxkf;
    public int tixianVideoType = 4;
    public boolean insertScreenEnabled = true;
    public boolean laxinEnabled = false; // 默认关闭
    public boolean autoLoad = false;
    public int doubleLimitNum = 1;
    public int videoLimit = 99;
    public boolean redPacketOpened = false;


    public MBaseConfig.BdConfig baiduAd;

    public void setBaiduAd(MBaseConfig.BdConfig baiduAd) {
        this.baiduAd = baiduAd;
    }

    /**
     * Keeps the cached config's count in step with the field and saves it, so a later reload from
     * ConfigStore sees the new number. baseConfig must already be set.
     */
    public void incrementTodayDoubleNum() {
        int count = ++this.todayDoubleNum;
        baseConfig.setToday_double_num(count);
        ConfigStore.saveBaseConfig(toJson(baseConfig));
    }

    public void incrementWatchCount() {
        ++this.watchCount;
    }

    /**
     * The field is assigned before applyBaseConfig, which reads from this.baseConfig.
     */
    public void setBaseConfig(MBaseConfig config) {
        this.baseConfig = config;
        ConfigStore.saveBaseConfig(toJson(config));
        applyBaseConfig();
    }

    public void setDoubleConfig(MDoubleConfig config) {
        this.doubleConfig = config;
        ConfigStore.saveDoubleConfig(toJson(config));
    }


    /**
     * Needs a non-null baseConfig. Later setter calls on the copied fields are not written back to
     * the saved config, except todayDoubleNum through incrementTodayDoubleNum.
     */
    public final void applyBaseConfig() {
        setIsBlack(this.baseConfig.getIs_black() == 1);
        setDailyVideoLimit(this.baseConfig.getToday_all_video());
        setWatchCount(this.baseConfig.getToday_video());
        setVideoCountShow(this.baseConfig.getVideo_count_show_cp());
        setTxRewardType(this.baseConfig.getIs_open_tx_reward_txq_dialog());
        setWxkf(this.baseConfig.getWxkf());
        setInsertScreenEnabled(this.baseConfig.getInsert_screen() == 1);
        setTixianVideoType(this.baseConfig.getTixian_video_type());
        setDoubleLimitNum(this.baseConfig.getDouble_limit_num());
        setTodayDoubleNum(this.baseConfig.getToday_double_num());
        setBaiduAd(this.baseConfig.getBaidu_ad());
    }

    public MFastAppConfig.MFastAppConfigItem getFastAppConfigItem() {
        return this.fastAppConfigItem;
    }

    public void setFastAppConfigItem(MFastAppConfig.MFastAppConfigItem item) {
        this.fastAppConfigItem = item;
    }

    /**
     * Loads lazily, only while the field is null and the stored JSON is non-empty. With nothing
     * stored, it returns null and retries on the next call.
     */
    public MDoubleConfig getDoubleConfig() {
        if (this.doubleConfig == null) {
            String configJson = ConfigStore.getDoubleConfigJson();
            if (!TextUtils.isEmpty(configJson)) {
                this.doubleConfig = fromJson(configJson, MDoubleConfig.class);
            }
        }
        return this.doubleConfig;
    }

    /**
     * Does the same lazy load as ensureBaseConfig and returns the result, which is still null when
     * nothing was stored.
     */
    public MBaseConfig getBaseConfig() {
        if (this.baseConfig == null) {
            String baseConfigJson = ConfigStore.getBaseConfigJson();
            if (!TextUtils.isEmpty(baseConfigJson)) {
                this.baseConfig = fromJson(baseConfigJson, MBaseConfig.class);
                applyBaseConfig();
            }
        }
        return this.baseConfig;
    }

    public Boolean newUserFlag = false;

    public Boolean getNewUserFlag() {
        return this.newUserFlag;
    }

    public void setNewUserFlag(Boolean newUserFlag) {
        this.newUserFlag = newUserFlag;
    }

    public void setIsBlack(Boolean black) {
        this.isBlack = black;
    }

    public void setAdEnabled(Boolean adEnabled) {
        this.adEnabled = adEnabled;
    }

    public void setTxRewardType(int txRewardType) {
        this.txRewardType = txRewardType;
    }

    public void setPendingTaskCount(int pendingTaskCount) {
        this.pendingTaskCount = pendingTaskCount;
    }

    /**
     * 获取配置的是否为黑名单
     *
     * @return true:黑名单  false:非黑名单
     */
    public Boolean isBlack() {
        // Loads any stored config first, so the flag comes from it rather than the default false
        // whenever saved JSON exists.
        ensureBaseConfig();
        return this.isBlack;
    }

    public Boolean getAdEnabled() {
        return this.adEnabled;
    }

    public void setDailyVideoLimit(int dailyVideoLimit) {
        this.dailyVideoLimit = dailyVideoLimit;
    }

    /**
     * For example, with a limit of 50 and 49 watched this is true; after incrementWatchCount the
     * count is 50 and the result is false.
     */
    public boolean canWatchMore() {
        ensureBaseConfig();
        return watchCount < dailyVideoLimit;
    }

    public boolean isTxRewardEnabled() {
        return txRewardType == 1;
    }

    public int getPendingTaskCount() {
        return pendingTaskCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public void setTodayDoubleNum(int todayDoubleNum) {
        this.todayDoubleNum = todayDoubleNum;
    }

    public void setWxkf(String wxkf) {
        this.wxkf = wxkf;
    }

    public String getWxkf() {
        ensureBaseConfig();
        return this.wxkf;
    }

    public void setInsertScreenEnabled(boolean insertScreenEnabled) {
        this.insertScreenEnabled = insertScreenEnabled;
    }

    public boolean isInsertScreenEnabled() {
        ensureBaseConfig();
        return insertScreenEnabled;
    }

    public void setTixianVideoType(int tixianVideoType) {
        this.tixianVideoType = tixianVideoType;
    }

    public int getTixianVideoType() {
        ensureBaseConfig();
        return tixianVideoType;
    }

    public void setDoubleLimitNum(int doubleLimitNum) {
        this.doubleLimitNum = doubleLimitNum;
    }

    public boolean canDouble() {
        ensureBaseConfig();
        return this.todayDoubleNum < this.doubleLimitNum;
    }

    /**
     * Does nothing once baseConfig is set. Without stored JSON the field defaults stay, and the
     * load is retried on the next call.
     */
    public final void ensureBaseConfig() {
        if (this.baseConfig == null) {
            String baseConfigJson = ConfigStore.getBaseConfigJson();
            if (!TextUtils.isEmpty(baseConfigJson)) {
                this.baseConfig = fromJson(baseConfigJson, MBaseConfig.class);
                applyBaseConfig();
            }
        }
    }

    //=========================================== 金额 相关 =======================================================

    public Long totalCoins = 0L;
    public Long balance = 0L;
    public Long frozenCoins = 0L;
    public Long todayCoins = 0L;

    /**
     * 增加总金币、余额
     *
     * @param amount 增加数值
     */
    public void addCoins(long amount) {
        // The catch prints and swallows any exception from the boxed additions. If totalCoins
        // fails, neither field changes; if balance fails, totalCoins keeps its new value.
        try {
            totalCoins += amount;
            balance += amount;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 增加冻结金币
     */
    public void addFrozenCoins(long amount) {
        try {
            frozenCoins += amount;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addTodayCoins(long amount) {
        try {
            todayCoins += amount;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Long getTotalCoins() {
        return totalCoins;
    }

    public Long getBalance() {
        return balance;
    }

    public String getBalanceText() {
        // Divides by 10000 and truncates to two places: 123456 becomes 12.3456 and then 12.34.
        return String.valueOf(round(((double) balance / 10000), 2));
    }

    public Long getTodayCoins() {
        return todayCoins;
    }

    public Long getFrozenCoins() {
        return frozenCoins;
    }


    public void setFrozenCoins(Long frozenCoins) {
        this.frozenCoins = frozenCoins;
    }

    public void setTodayCoins(Long todayCoins) {
        this.todayCoins = todayCoins;
    }

    /**
     * A string that is not a whole number leaves the previous balance in place and only prints the
     * stack trace.
     */
    public void setBalance(String balance) {
        try {
            this.balance = Long.parseLong(balance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //========================================================================================

    /**
     * 设置总金币
     *
     * @param totalCoins 总金币
     */
    public void setTotalCoins(String totalCoins) {
        try {
            this.totalCoins = Long.parseLong(totalCoins);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public int videoCount;

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    // 按 scale 位小数截断
    public double round(Double v, int scale) {
        // Dividing by one with ROUND_DOWN cuts toward zero at scale places, so 12.3456 gives 12.34
        // and -1.239 gives -1.23. Going through Double.toString builds the decimal from the
        // double's shortest text form, and null counts as 0.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b;
        if (v == null) {
            b = new BigDecimal("0.0");
        } else {
            b = new BigDecimal(Double.toString(v));
        }
        BigDecimal one = new BigDecimal("1");
        return b.divide(one, scale, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * Loads lazily from the saved JSON only while the field is null. It stays null if nothing was
     * saved.
     */
    public MLogin getLogin() {
        if (login == null) {
            String configJson = ConfigStore.getLoginJson();
            if (!TextUtils.isEmpty(configJson)) {
                this.login = fromJson(configJson, MLogin.class);
            }
        }
        return login;
    }

    /**
     * Serializes the record even when it is null and stores that JSON.
     */
    public void setLogin(MLogin login) {
        this.login = login;
        ConfigStore.saveLogin(toJson(login));
    }

    public MLogin login;


    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    //============================================Task信息↓↓========================================================

    public MTaskItem getCurrentTask() {
        return currentTask;
    }

    public MTaskItem currentTask;

    public void setRedPacketOpened(boolean redPacketOpened) {
        this.redPacketOpened = redPacketOpened;
    }

    /**
     * Restored to 5 on every setCurrentTask before a drawn task may override it.
     */
    public int laxinRemaining = 5; //拉新次数，默认5

    public void setCurrentTask(MTaskItem currentTask) {
        this.currentTask = currentTask;
        // A null task or one with is_draw other than 1 keeps 5. Otherwise the count is times minus
        // vtimes, so 10 allowed and 7 done leave 3.
        this.laxinRemaining = 5;
        AppLogger.log("LAXIN LOG", "设置新的拉新 -》 没有下一个了？ = " + (currentTask == null));
        AppLogger.log("QYRuntimeData", "setLaxinTask");
        if (currentTask != null && currentTask.getIs_draw() == 1)
            this.setLaxinRemaining(currentTask.getTimes() - currentTask.getVtimes());
    }

    public void setLaxinEnabled(boolean laxinEnabled) {
        AppLogger.log("LAXIN LOG", "完成拉新，设置需要展示翻倍 -》 " + laxinEnabled);
        this.laxinEnabled = laxinEnabled;
    }

    public void setLaxinRemaining(int laxinRemaining) {
        AppLogger.log("LAXIN LOG", "完成拉新，设置需要展示拉新次数 -》 " + laxinRemaining);
        this.laxinRemaining = laxinRemaining;
    }

    /**
     * There is no lower bound, so the count can go below zero, which shouldShowLaxin treats as
     * none left.
     */
    public void decrementLaxinRemaining() {
        this.laxinRemaining--;
        AppLogger.log("LAXIN LOG", "完成拉新倍数展示，拉新次数 -》 " + laxinRemaining);
    }

    public int getLaxinRemaining() {
        return laxinRemaining;
    }


    public int getWithdrawTarget() {
        return withdrawTarget;
    }

    public void setWithdrawTarget(int withdrawTarget) {
        this.withdrawTarget = withdrawTarget;
    }


    //默认300
    public int withdrawTarget = 300;

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    /**
     * Rebuilds the local list from scratch and clears the current task first, so an empty input
     * leaves both empty. Each task whose scene is 8, whose is_draw is 1 and whose status is 1 or 2
     * calls setCurrentTask, so when several match the last one wins.
     */
    public void setTaskList(ArrayList<MTaskItem> tasks) {
        Log.e("QYRuntimeData", "setTaskList");
        this.currentTask = null;
        if (taskLocalDataList != null) {
            taskLocalDataList.clear();
        } else {
            taskLocalDataList = new ArrayList<>();
        }
        for (int i = 0; i < tasks.size(); i++) {
            CTaskLocalData cTaskLocalData = new CTaskLocalData();
            cTaskLocalData.setScene(tasks.get(i).getScene());
            cTaskLocalData.setTimes(tasks.get(i).getTimes());
            cTaskLocalData.setVtimes(tasks.get(i).getVtimes());
            cTaskLocalData.setItemid(tasks.get(i).getItemid());
            taskLocalDataList.add(cTaskLocalData);
            if (tasks.get(i).getScene() == 8
                    && tasks.get(i).getIs_draw() == 1
                    && (tasks.get(i).getTask_status() == 1 || tasks.get(i).getTask_status() == 2)) {
                setCurrentTask(tasks.get(i));
            }
        }
    }

    public ArrayList<MTXTips.MTXTipBean> tipList;

    /**
     * Reloads from ConfigStore whenever the cached list is null or empty.
     */
    public ArrayList<MTXTips.MTXTipBean> getTipList() {
        if (this.tipList == null || this.tipList.isEmpty()) {
            String tipsJson = ConfigStore.getTipsJson();
            if (!TextUtils.isEmpty(tipsJson)) {
                MTXTips mtxTips = fromJson(tipsJson, MTXTips.class);
                this.tipList = mtxTips.getList();
            }
        }
        // Never returns null: an empty list is created and cached. Lists of two or more are
        // shuffled in place on each call, so the cached list itself changes order.
        if (this.tipList == null)
            return this.tipList = new ArrayList<>();
        if (this.tipList.size() < 2)
            return this.tipList;
        Collections.shuffle(this.tipList);
        return this.tipList;
    }

    public boolean isTixianOpen() {
        return tixianOpen;
    }

    public boolean tixianOpen;
    public boolean doubleShown;
    public boolean launched;

    public boolean isDoubleShown() {
        return doubleShown;
    }

    public void setDoubleShown(boolean doubleShown) {
        this.doubleShown = doubleShown;
    }

    public int videoCountShow = 1;

    public void setVideoCountShow(int videoCountShow) {
        this.videoCountShow = videoCountShow;
    }

    public boolean shouldShowVideoAd() {
        ensureBaseConfig();
        // With 3, watch counts 0, 3 and 6 qualify. A value of 0 disables it and also avoids a
        // modulo by zero.
        return videoCountShow != 0 && watchCount % videoCountShow == 0;
    }

    public void setTixianOpen(boolean tixianOpen) {
        this.tixianOpen = tixianOpen;
    }

    public MTXDataCash getTxDataCash() {
        return this.txDataCash;
    }

    public void setTxDataCash(MTXDataCash txDataCash) {
        this.txDataCash = txDataCash;
    }

    public MTXDataCash txDataCash;

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String extraInfo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String userId = "0";

    public ArrayList<CTaskLocalData> taskLocalDataList;

    /**
     * Adds one to vtimes on every entry with the given scene, so duplicate scenes all advance. It
     * does nothing when the list is null or empty and leaves laxinRemaining untouched.
     */
    public void onTaskAdded(int scene) {
        Log.e("QYRuntimeData", "onTaskAdded ：scene = " + scene);
        if (this.taskLocalDataList == null || this.taskLocalDataList.size() == 0)
            return;

        for (int i = 0; i < taskLocalDataList.size(); i++) {
            if (taskLocalDataList.get(i).getScene() == scene) {
                this.taskLocalDataList.get(i).setVtimes(this.taskLocalDataList.get(i).getVtimes() + 1);
            }
        }

    }

    public int getVideoLimit() {
        return videoLimit;
    }

    public void setVideoLimit(int videoLimit) {
        this.videoLimit = videoLimit;
    }
}
