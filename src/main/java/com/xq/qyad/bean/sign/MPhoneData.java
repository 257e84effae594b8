/*
 * Holds a list of PhoneListItem challenges, the current level, a can_challenge flag, and gold and
 * txq_num. getChallenges returns the stored list itself, so edits to it change this object.
 */
package com.xq.qyad.bean.sign;

import java.util.ArrayList;

public class MPhoneData {
    private ArrayList<PhoneListItem> challenges;
    private int current_challenge_level;
    private boolean can_challenge;
    private int gold;
    private int txq_num;

    public ArrayList<PhoneListItem> getChallenges() {
        return challenges;
    }

    public int getCurrent_challenge_level() {
        return current_challenge_level;
    }

    public boolean isCan_challenge() {
        return can_challenge;
    }

    public int getGold() {
        return gold;
    }

    public int getTxq_num() {
        return txq_num;
    }
}
