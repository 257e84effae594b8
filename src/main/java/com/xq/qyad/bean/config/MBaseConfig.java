/*
 * Holds a set of int flags and counts, a wxkf string and a nested BdConfig, all exposed through
 * getters. today_double_num is the only field with a setter, so it is the one value code can
 * change after the object is built.
 */
package com.xq.qyad.bean.config;

public class MBaseConfig {
    private int is_black;
    private int today_all_video;
    private int today_video;
    private int video_count_show_cp;
    private int is_open_tx_reward_txq_dialog;
    private String wxkf;
    private int insert_screen;
    private int tixian_video_type;
    private int double_limit_num;
    private int today_double_num;
    private BdConfig baidu_ad;
    private int is_flhb;
    private int is_txq;

    public int getIs_black() {
        return is_black;
    }

    public int getToday_all_video() {
        return today_all_video;
    }

    public int getToday_video() {
        return today_video;
    }

    public int getVideo_count_show_cp() {
        return video_count_show_cp;
    }

    public int getIs_open_tx_reward_txq_dialog() {
        return is_open_tx_reward_txq_dialog;
    }

    public String getWxkf() {
        return wxkf;
    }

    public int getInsert_screen() {
        return insert_screen;
    }

    public int getTixian_video_type() {
        return tixian_video_type;
    }

    public int getDouble_limit_num() {
        return double_limit_num;
    }

    public int getToday_double_num() {
        return today_double_num;
    }

    /**
     * A change here affects only this object; nothing in this class sends it anywhere.
     */
    public void setToday_double_num(int today_double_num) {
        this.today_double_num = today_double_num;
    }

    public BdConfig getBaidu_ad() {
        return baidu_ad;
    }

    public int getIs_flhb() {
        return is_flhb;
    }

    public int getIs_txq() {
        return is_txq;
    }

    /**
     * Declares no members, so baidu_ad only tells whether it is null or present.
     */
    public static class BdConfig {
    }
}
