/*
 * Groups the three page configs of an advert type: the landing page texts, the swipe-up guide and
 * the read plans. The class and its parts are Serializable because LandingPageDetails writes the
 * whole object into a parcel. Any field type added here must also be Serializable, or writing the
 * parcel fails.
 */
package com.meltara.speech.voicereadsdk.bean.resp.landing;

import java.io.Serializable;

/**
 * The page configs of one advert type.
 */
public class AdvertTypeConfig implements Serializable {
    private PageConfig pageConfig;
    private SwipeUpGuideConfig swipeUpGuideConfig;
    private ReadPlanData readPlanData;

    public PageConfig getPageConfig() {
        return pageConfig;
    }

    public SwipeUpGuideConfig getSwipeUpGuideConfig() {
        return swipeUpGuideConfig;
    }

    public ReadPlanData getReadPlanData() {
        return readPlanData;
    }

    /** The swipe-up guide: status 1 turns it on. */
    public static class SwipeUpGuideConfig implements Serializable {
        /**
         * Raw status number from the server; callers compare it with 1 to decide whether the guide
         * shows.
         */
        private int swipeUpGuideStatus;
        private String swipeUpGuideTip;
        private String guideButtonText;

        public int getSwipeUpGuideStatus() {
            return swipeUpGuideStatus;
        }

        public String getSwipeUpGuideTip() {
            return swipeUpGuideTip;
        }

        public String getGuideButtonText() {
            return guideButtonText;
        }
    }
}
