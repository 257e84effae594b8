package com.xq.qyad.ui.task;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.task.MTaskItem;
import com.xq.qyad.bean.task.MTaskListData;
import com.xq.qyad.ui.BaseFragment;

import java.util.ArrayList;

import app.data.AppLogger;
import app.data.RuntimeData;

/**
 * Stores the task tab's data and draws every section from it. Rows still waiting (sy_time > 0)
 * and a running cash cooldown start the one countdown timer.
 */
public class TaskListCallback extends BaseFragment.ResultCallback<BaseResultBean<MTaskListData>> {

    private TaskFragment owner;

    public TaskListCallback(TaskFragment fragment) {
        fragment.super();
        owner = fragment;
    }

    @Override
    public void onSuccess(BaseResultBean<MTaskListData> value) {
        if (!value.doesSuccess()) {
            AppLogger.log("TaskFragment", "getTaskList 失败");
            return;
        }
        AppLogger.log("TaskFragment", "getTaskList 成功");
        owner.taskListData = value.getData();
        ArrayList<MTaskItem> daily = owner.taskListData.getTask_list().getDaily();
        RuntimeData.getInstance().setTaskList(daily);
        // The cash section shows the scene 44 task (watch a video for coupons).
        owner.selectedTask = null;
        // Countdown positions are rebuilt from this list only.
        owner.countdownPositions.clear();
        int longest = 0;
        for (int i = 0; i < daily.size(); i++) {
            if (daily.get(i).getScene() == 44) {
                owner.selectedTask = daily.get(i);
            }
            if (daily.get(i).getSy_time() > 0) {
                owner.countdownPositions.add(i);
                // sy_time is in seconds; only the longest one sets the timer length.
                longest = Math.max(longest, daily.get(i).getSy_time());
            }
        }
        owner.updateVipTaskStatus(false);
        owner.bindTaskList();
        owner.bindSignDays();
        owner.signData = owner.taskListData.getSign_data();
        owner.bindSignSummary();
        owner.phoneData = owner.taskListData.getPhone_data();
        owner.bindPhoneChallenges();
        owner.bindAwardTask();
        owner.bindTxqProgress();
        // Two spare ticks let the cooldown text reach 0 and then restore the button.
        if (longest > 0 || owner.countdownMs > 0) {
            // Example: longest 30 s and countdownMs 10000 give 30000 + 2000 = 32000 ms.
            owner.startCountdown(Math.max(longest * 1000L, owner.countdownMs) + 2000);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        AppLogger.log("TaskFragment", "getTaskList 失败");
    }
}
