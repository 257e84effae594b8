/*
 * Holds the task attached to a cash-out option, the object MTXDataCash exposes through getTask. It
 * carries an action code, a title, a status, a name and two counts, num and action_num_do. Each
 * field has a plain getter and setter that does no checking.
 */
package com.xq.qyad.bean.tx;

import com.xq.qyad.bean.BaseResponse;

public class MTXDataCashTask extends BaseResponse {
    private int action;
    /**
     * 任务标题
     */
    private String title;
    private int cash_status;
    private int num;
    private String name;
    /**
     * Explicitly 0, the same as an unset int, so it reads 0 until setAction_num_do is called.
     */
    private int action_num_do = 0;

    public int getAction() {
        return action;
    }

    public int getAction_num_do() {
        return action_num_do;
    }

    public int getCash_status() {
        return cash_status;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setAction_num_do(int action_num_do) {
        this.action_num_do = action_num_do;
    }

    public void setCash_status(int cash_status) {
        this.cash_status = cash_status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
