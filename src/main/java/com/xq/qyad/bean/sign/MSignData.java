/*
 * Nests read-only data: a Sign holding a list of Info entries and a User, plus a list of
 * TaskListItem. Every getter returns the stored reference, so reaching the user means
 * getSign().getUser(), and any level is null when its field was never set.
 */
package com.xq.qyad.bean.sign;

import java.util.ArrayList;

public class MSignData {
    private Sign sign;
    private ArrayList<TaskListItem> task_list;

    public Sign getSign() {
        return sign;
    }

    public ArrayList<TaskListItem> getTask_list() {
        return task_list;
    }

    /**
     * Groups the per-entry Info list with the single User record.
     */
    public static class Sign {
        private ArrayList<Info> info;
        private User user;

        public ArrayList<Info> getInfo() {
            return info;
        }

        public User getUser() {
            return user;
        }
    }

    /**
     * Three int day and today values, with no setters.
     */
    public static class User {
        private int isSignDays;
        private int sevenSignDays;
        private int isSignToday;

        public int getIsSignDays() {
            return isSignDays;
        }

        public int getSevenSignDays() {
            return sevenSignDays;
        }

        public int getIsSignToday() {
            return isSignToday;
        }
    }

    /**
     * One entry with an int type, an is_ecpm flag and a right_icon string.
     */
    public static class Info {
        private int type;
        private int is_ecpm;
        private String right_icon;

        public int getType() {
            return type;
        }

        public int getIs_ecpm() {
            return is_ecpm;
        }

        public String getRight_icon() {
            return right_icon;
        }
    }

    /**
     * One task row with an int num and a desc string.
     */
    public static class TaskListItem {
        private int num;
        private String desc;

        public int getNum() {
            return num;
        }

        public String getDesc() {
            return desc;
        }
    }
}
