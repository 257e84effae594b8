/*
 * Holds status and msg, two long ids, an is_correct flag, a today_hits count, a list of answer
 * strings, a list of MCCYWords, and two groups of cy, explain and chu strings numbered 1 and 2.
 * Every field is read-only through getters. The list getters return the stored lists themselves,
 * so edits to them change this object.
 */
package com.xq.qyad.bean.dt;

import java.util.ArrayList;

public class MCCYData {
    private int status;
    private String msg;
    private long idiom_id;
    private long logid;
    private int is_correct;
    private int today_hits;
    private ArrayList<String> answer_list;
    private ArrayList<MCCYWords> words;
    private String cy1;
    private String explain1;
    private String chu1;
    private String cy2;
    private String explain2;
    private String chu2;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public long getIdiom_id() {
        return idiom_id;
    }

    public long getLogid() {
        return logid;
    }

    public int getIs_correct() {
        return is_correct;
    }

    public int getToday_hits() {
        return today_hits;
    }

    public ArrayList<String> getAnswer_list() {
        return answer_list;
    }

    public ArrayList<MCCYWords> getWords() {
        return words;
    }

    public String getCy1() {
        return cy1;
    }

    public String getExplain1() {
        return explain1;
    }

    public String getChu1() {
        return chu1;
    }

    public String getCy2() {
        return cy2;
    }

    public String getExplain2() {
        return explain2;
    }

    public String getChu2() {
        return chu2;
    }
}
