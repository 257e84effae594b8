/*
 * Holds several int flags and counts, a show-amount string and a nickname. Only is_xs_award,
 * xs_award and xs_txq_num have setters, so code can change those three in place after loading;
 * every other field is read-only.
 */
package com.xq.qyad.bean.home;

public class MLogin {
    private int is_xs_award;
    private int xs_award;
    private int xs_txq_num;
    private int xs_award_is_draw;
    private String xs_show_amount;
    private int is_tuiguang;
    private int is_wx_bind;
    private String nickname;

    public int getIs_xs_award() {
        return is_xs_award;
    }

    /**
     * Changing the value here changes only this object; nothing in this class stores or sends it.
     */
    public void setIs_xs_award(int is_xs_award) {
        this.is_xs_award = is_xs_award;
    }

    public int getXs_award() {
        return xs_award;
    }

    public void setXs_award(int xs_award) {
        this.xs_award = xs_award;
    }

    public int getXs_txq_num() {
        return xs_txq_num;
    }

    public void setXs_txq_num(int xs_txq_num) {
        this.xs_txq_num = xs_txq_num;
    }

    public int getXs_award_is_draw() {
        return xs_award_is_draw;
    }

    public String getXs_show_amount() {
        return xs_show_amount;
    }

    public int getIs_tuiguang() {
        return is_tuiguang;
    }

    public int getIs_wx_bind() {
        return is_wx_bind;
    }

    public String getNickname() {
        return nickname;
    }
}
