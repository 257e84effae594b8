package com.meltara.speech.voicereadsdk.bean.resp.landing;

import java.io.Serializable;
import java.util.List;

/**
 * The read plans of a read-paper advert, the new-user tips image and the tips shown when a plan
 * cannot be read.
 */
public class ReadPlanData implements Serializable {
    /**
     * readPlans is null when not filled in, and callers iterate it.
     */
    private List<ReadPlan> readPlans;
    private String newUserTipsImg;
    private List<String> guideFailureTips;

    public List<ReadPlan> getReadPlans() {
        return readPlans;
    }

    public String getNewUserTipsImg() {
        return newUserTipsImg;
    }

    public List<String> getGuideFailureTips() {
        return guideFailureTips;
    }

    /** One text to read aloud; the first plan with a countDown above 0 starts by itself after that many seconds. */
    public static class ReadPlan implements Serializable {
        private int order;
        private String content;
        private String button;
        /**
         * The count is in seconds. Zero or below means the plan never starts by itself.
         */
        private int countDown;

        public int getOrder() {
            return order;
        }

        public String getContent() {
            return content;
        }

        public String getButton() {
            return button;
        }

        public int getCountDown() {
            return countDown;
        }
    }
}
