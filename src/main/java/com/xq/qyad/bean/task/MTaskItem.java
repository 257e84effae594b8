/*
 * Holds one task entry with ids, texts, counters and display values, nearly all readable only
 * through getters. Only vtimes, task_status and sy_time have setters, so they are the only fields
 * Java callers can change once the object is filled. Unassigned numbers stay 0 and strings stay
 * null, so callers of the String getters such as getTitle or getPackagename must allow null.
 */
package com.xq.qyad.bean.task;

public class MTaskItem {
    /**
     * id and logid are long while every other number here is int, so they can hold values past
     * 2147483647.
     */
    private long id;
    private long logid;
    private int scene;
    private String title;
    private String desc;
    private int times;
    private int vtimes;
    private int task_status;
    private int is_draw;
    private int itemid;
    private int sy_time;
    private int jg_time;
    private String packagename;
    private int amount;
    private int txq_num;
    private String show_amount;
    private String show_txq_num;
    private int show_style;
    private int high_icon;
    private String reward_rate;
    private String rate_ad_1;

    public long getId() {
        return id;
    }

    public long getLogid() {
        return logid;
    }

    public int getScene() {
        return scene;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getTimes() {
        return times;
    }

    public int getVtimes() {
        return vtimes;
    }

    /**
     * One of three setters; it changes only this object, and nothing else is updated or notified.
     */
    public void setVtimes(int vtimes) {
        this.vtimes = vtimes;
    }

    public int getTask_status() {
        return task_status;
    }

    public void setTask_status(int task_status) {
        this.task_status = task_status;
    }

    public int getIs_draw() {
        return is_draw;
    }

    public int getItemid() {
        return itemid;
    }

    public int getSy_time() {
        return sy_time;
    }

    public void setSy_time(int sy_time) {
        this.sy_time = sy_time;
    }

    public int getJg_time() {
        return jg_time;
    }

    public String getPackagename() {
        return packagename;
    }

    public int getAmount() {
        return amount;
    }

    public int getTxq_num() {
        return txq_num;
    }

    public String getShow_amount() {
        return show_amount;
    }

    public String getShow_txq_num() {
        return show_txq_num;
    }

    public int getShow_style() {
        return show_style;
    }

    public int getHigh_icon() {
        return high_icon;
    }

    public String getReward_rate() {
        return reward_rate;
    }

    public String getRate_ad_1() {
        return rate_ad_1;
    }
}
