/*
 * Holds one cash-out option as a response bean: amounts, counts, display texts and two nested task
 * objects, filled through setters and read through getters. Only two readers do more than return a
 * field. isCanClick decides from cash_num and cash_num_do whether the option is usable, and
 * getSortId uses that result to push unusable options behind usable ones.
 */
package com.xq.qyad.bean.tx;

import com.xq.qyad.bean.BaseResponse;

public class MTXDataCash extends BaseResponse {
    /**
     * Raw sort key as set; getSortId may add an offset, so the getter can differ from what
     * setSortId stored.
     */
    private int sortId;
    private int cash_id;
    private int cash_type;
    /**
     * Read with cash_num_do by isCanClick and isCanClickOld, and so also decides the offset in
     * getSortId.
     */
    private int cash_num;
    private int cash_num_do;
    private int amount;
    private String amount_rmb;

    private String actual_rmb;
    private String show_amount;

    /**
     * 提现金额以人民币展示
     */
    private String show_amount_rmb;

    /**
     * 描述
     */
    private String description;

    /**
     * 福利金额
     */
    private String welfare_rmb;

    private int tips_type;

    private String content;

    private MTXDataCashTask task;

    private MTXDataCashTxqTask txq_task;

    public String getActual_rmb() {
        return actual_rmb;
    }

    public int getAmount() {
        return amount;
    }

    public String getAmount_rmb() {
        return amount_rmb;
    }

    public int getCash_id() {
        return cash_id;
    }

    public int getCash_num() {
        return cash_num;
    }

    public int getCash_num_do() {
        return cash_num_do;
    }

    public int getCash_type() {
        return cash_type;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getShow_amount() {
        return show_amount;
    }

    public String getShow_amount_rmb() {
        return show_amount_rmb;
    }

    /**
     * Adds 10000 when isCanClick is false, so an ascending sort puts unusable options last while
     * raw keys stay below 10000; e.g. sortId 3 gives 3 when clickable and 10003 when not.
     */
    public int getSortId() {
        int tSortId = 0;
        if (isCanClick()) {
            tSortId = sortId;
        } else {
            tSortId = sortId + 10000;
        }
        return tSortId;
    }

    public MTXDataCashTask getTask() {
        return task;
    }

    public int getTips_type() {
        return tips_type;
    }

    public MTXDataCashTxqTask getTxq_task() {
        return txq_task;
    }

    public String getWelfare_rmb() {
        return welfare_rmb;
    }

    /**
     * True only when cash_num is positive and cash_num_do is exactly 0; e.g. cash_num 2 with
     * cash_num_do 1 gives false here, though isCanClickOld gives true.
     */
    public boolean isCanClick() {
        boolean result = false;
        result = cash_num > 0;
        if (result) {
            result = cash_num_do == 0;
        }
        return result;
    }

    /**
     * Compares the two counts directly: cash_num 2 and cash_num_do 1 give true, and equal counts
     * give false.
     */
    public boolean isCanClickOld() {
        return cash_num > cash_num_do;
    }

    public void setActual_rmb(String actual_rmb) {
        this.actual_rmb = actual_rmb;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAmount_rmb(String amount_rmb) {
        this.amount_rmb = amount_rmb;
    }

    public void setCash_id(int cash_id) {
        this.cash_id = cash_id;
    }

    public void setCash_num(int cash_num) {
        this.cash_num = cash_num;
    }

    public void setCash_num_do(int cash_num_do) {
        this.cash_num_do = cash_num_do;
    }

    public void setCash_type(int cash_type) {
        this.cash_type = cash_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShow_amount(String show_amount) {
        this.show_amount = show_amount;
    }

    public void setShow_amount_rmb(String show_amount_rmb) {
        this.show_amount_rmb = show_amount_rmb;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public void setTask(MTXDataCashTask task) {
        this.task = task;
    }

    public void setTips_type(int tips_type) {
        this.tips_type = tips_type;
    }

    public void setTxq_task(MTXDataCashTxqTask txq_task) {
        this.txq_task = txq_task;
    }

    public void setWelfare_rmb(String welfare_rmb) {
        this.welfare_rmb = welfare_rmb;
    }
}
