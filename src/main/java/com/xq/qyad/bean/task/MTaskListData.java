/*
 * Groups a task list, sign data, an award task and phone data, with nested static classes for the
 * task list, the award task and its log entries. Each getter returns the stored reference as it
 * is, so an absent part is null and callers must check task_list or award_task before reaching
 * daily or log_list.
 */
package com.xq.qyad.bean.task;

import com.xq.qyad.bean.sign.MPhoneData;
import com.xq.qyad.bean.sign.MSignData;

import java.util.ArrayList;

public class MTaskListData {
    private TaskList task_list;
    /**
     * signs is typed as the nested MSignData.Sign, separate from the whole MSignData held in
     * sign_data.
     */
    private MSignData.Sign signs;
    private AwardTask award_task;
    private MSignData sign_data;
    private MPhoneData phone_data;

    public TaskList getTask_list() {
        return task_list;
    }

    public MSignData.Sign getSigns() {
        return signs;
    }

    public AwardTask getAward_task() {
        return award_task;
    }

    public MSignData getSign_data() {
        return sign_data;
    }

    public MPhoneData getPhone_data() {
        return phone_data;
    }

    public static class TaskList {
        private ArrayList<MTaskItem> daily;

        public ArrayList<MTaskItem> getDaily() {
            return daily;
        }
    }

    public static class AwardTask {
        private int status;
        private int success_count;
        private long user_task_id;
        private ArrayList<AwardLog> log_list;

        public int getStatus() {
            return status;
        }

        public int getSuccess_count() {
            return success_count;
        }

        public long getUser_task_id() {
            return user_task_id;
        }

        public ArrayList<AwardLog> getLog_list() {
            return log_list;
        }
    }

    public static class AwardLog {
        private int sign_status;

        public int getSign_status() {
            return sign_status;
        }
    }
}
