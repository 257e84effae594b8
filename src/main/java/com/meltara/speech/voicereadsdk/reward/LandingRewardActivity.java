/*
 * Shows a reward landing screen for a distributed advert. onCreate reads the landing page details
 * from the launching intent and derives the advert details and reward from them. It then finds and
 * wires the views, fills them from the page configuration, and on a fresh start records the reward
 * and plays a chain of animation steps. The RewardDialog attached into the top container is
 * dismissed through closeReward in three cases: a download-button click, the dialog's own close
 * listener, and request 5679 returning RESULT_OK. When the swipe-up guide is enabled, touches on
 * the content view can open the external guide activity with the same landing details.
 */
package com.meltara.speech.voicereadsdk.reward;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.helper.AdRewardUtils;
import com.meltara.speech.voicereadsdk.helper.ExternalGuideLauncher;
import com.meltara.speech.voicereadsdk.helper.SwipeUpTouchListener;
import com.meltara.speech.voicereadsdk.util.ActivityUtils;
import com.meltara.speech.voicereadsdk.util.FontUtils;
import com.meltara.speech.voicereadsdk.util.OnViewClickListener;
import com.meltara.speech.voicereadsdk.util.EventTracker;
import com.meltara.speech.voicereadsdk.util.ViewUtils;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.AdvertTypeConfig;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.PageConfig;
import com.meltara.speech.voicereadsdk.anim.AnimationUtils;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.base.BaseActivity;
import com.meltara.speech.voicereadsdk.step.AnimationStep;
import com.meltara.speech.voicereadsdk.step.StepRunner;
import com.meltara.speech.voicereadsdk.rewardanim.RewardCountAnimStep;
import com.meltara.speech.voicereadsdk.rewardanim.RewardCountStep;
import com.meltara.speech.voicereadsdk.rewardanim.RewardEnterStep;
import com.meltara.speech.voicereadsdk.record.AdRewardRecorder;
import com.meltara.speech.voicereadsdk.fragment.RewardDialog;
import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.SpeechVoiceMultipleExternalGuideActivity;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceVerticalTextSwitcher;
import com.meltara.speech.voicereadsdk.ui.widget.XzVoiceRoundImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The activity passes itself to ExternalGuideLauncher as both its first and second arguments, and
 * the swipe-up touch listener is built around that launcher.
 */
public  class LandingRewardActivity extends BaseActivity implements SwipeUpTouchListener.SwipeUpCallback {
    public LandingPageDetails landingPageDetails;
    public AdvertDistributeDetails advertDistributeDetails;
    /**
     * Derived once from the advert details in onCreate, before initViews and bindData read it.
     */
    public AdReward adReward;
    public RewardDialog rewardDialog;

    public XlxVoiceVerticalTextSwitcher downloadButton;
    public XlxVoiceVerticalTextSwitcher rewardPeopleView;
    public ImageView gestureView;
    /**
     * Stays false until the first download-button click, so the click event reports processStatus
     * 1 the first time and 2 on every later click.
     */
    public boolean hasClicked;
    public TextView rewardCountView;
    public TextView rewardNameView;
    public TextView loadMoreView;
    public View swipeLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityUtils.beforeCreate(this);
        // The theme is picked by screen size and set before super.onCreate and setContentView, so
        // the layout is inflated with it.
        setTheme(ViewUtils.isBigScreen(this)
                ? R.style.XlxVoiceSingleRewardBigScreen
                : R.style.XlxVoiceSingleRewardSmallScreen);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlx_voice_activity_landing_multiple_reward_external);

        // The intent must carry "extra_landing_page_details"; without it landingPageDetails is
        // null and the next line throws.
        landingPageDetails = getIntent().getParcelableExtra("extra_landing_page_details");
        advertDistributeDetails = landingPageDetails.getAdvertDetails();
        adReward = AdRewardUtils.getAdReward(advertDistributeDetails);

        // initViews must run before bindData, because bindData writes into the views found there
        // and uses adReward set just above.
        initViews();
        bindData();

        // Only a fresh start records the reward and plays the animation; on recreation the final
        // amount is shown at once, so the reward is not recorded a second time.
        if (savedInstanceState == null) {

            AdRewardRecorder.record(advertDistributeDetails);

            // The swipe hint starts fully transparent and the count reads "+0" before the steps
            // run.
            swipeLayout.setAlpha(0);
            // 奖励金额
            rewardCountView.setText("+0");
            // StepRunner gets the steps in list order: enter, count, count animation, then finish.
            ArrayList<AnimationStep> steps = new ArrayList<>();
            steps.add(new RewardEnterStep(this, adReward, R.drawable.xlx_voice_reward_enter_title));
            steps.add(new RewardCountStep(this, rewardCountView));
            steps.add(new RewardCountAnimStep(rewardCountView, adReward));
            steps.add(new RewardFinishStep(this));
            new StepRunner(steps).start();
        } else {
            // On recreation the count shows a plus sign before the formatted reward, so a
            // formatted count of "100" is shown as "+100".
            rewardCountView.setText(String.format("+%s", AdRewardUtils.getAdReward(advertDistributeDetails).getFormatRewardCount()));
        }
    }

    /**
     * Besides finding views, this sets the top margin, starts the gesture animation, installs the
     * download click handler and attaches the reward dialog, so closeReward cannot work before it
     * has run.
     */
    public void initViews() {
        View container = findViewById(R.id.xlx_voice_container_top);
        int margin = getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_9);
        ViewUtils.setTopMargin(container, margin);

        // 广告名称
        appNameView = findViewById(R.id.xlx_voice_tv_app_name);
        // 广告图标
        iconView = findViewById(R.id.xlx_voice_iv_icon);
        // 广告介绍
        introduceView = findViewById(R.id.xlx_voice_tv_app_introduce);
        FontUtils.applyFont(introduceView);
        // 下载按钮
        downloadButton = findViewById(R.id.xlx_voice_download_button);
        // 点击手势
        gestureView = findViewById(R.id.xlx_voice_iv_gesture);
        AnimationUtils.startGestureAnimation(gestureView);
        // 奖励金额
        rewardCountView = findViewById(R.id.xlx_voice_tv_reward_count);
        // 奖励币种
        rewardNameView = findViewById(R.id.xlx_voice_tv_reward_name);
        // 奖励人数
        rewardPeopleView = findViewById(R.id.xlx_voice_tv_reward_people);

        tipLayout = findViewById(R.id.xlx_voice_layout_tip2);
        tip2View = findViewById(R.id.xlx_voice_tv_tip2);
        titleView = findViewById(R.id.xlx_voice_tv_title);

        loadMoreView = findViewById(R.id.xlx_voice_tv_load_more);
        swipeLayout = findViewById(R.id.xlx_voice_layout_swipe);

        // The handler hides the gesture hint, dismisses the dialog and reports the click. It then
        // flags the dialog as interacted with and sets hasClicked last, so the event still sees
        // the value from before this click.
        downloadButton.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                gestureView.setVisibility(View.GONE);
                closeReward();
                //上报直接下载
                EventTracker.trackEvent("advert_landing_page_click", landingPageDetails.getAdvertDetails(),
                        Collections.singletonMap("processStatus", hasClicked ? 2 : 1));
                rewardDialog.userInteracted = true;
                hasClicked = true;
            }
        });

        // This text has no plus sign; onCreate replaces it with "+0" or "+<count>" right after
        // bindData.
        rewardCountView.setText(AdRewardUtils.getAdReward(advertDistributeDetails).getFormatRewardCount());
        rewardNameView.setText(AdRewardUtils.getAdReward(advertDistributeDetails).getRewardName());
        rewardDialog = RewardDialog.attach(
                getSupportFragmentManager(), R.id.xlx_voice_container_top,
                landingPageDetails,
                false,
                false);
        // Routes the dialog's own close action through closeReward, the same path the download
        // button takes.
        rewardDialog.closeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                closeReward();
            }
        };
    }

    public void closeReward() {
        rewardDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 5679 dismisses the dialog; any other code or
        // result is ignored.
        if (requestCode == 5679 && resultCode == RESULT_OK) {
            closeReward();
        }
    }

    /**
     * These view fields are filled in initViews and read in bindData.
     */
    public TextView appNameView;
    public TextView introduceView;
    public XzVoiceRoundImageView iconView;
    public TextView tip2View;
    public ViewGroup tipLayout;
    public TextView titleView;
    /**
     * Assumes the advert type config, its page config and the task button text list are all
     * non-null, since each is dereferenced without a check.
     */
    public void bindData() {
        // 广告图标
        ImageLoader.getInstance().loadImage(this, advertDistributeDetails.getIconUrl(), iconView);
        // 广告名称
        appNameView.setText(advertDistributeDetails.getAdName());

        PageConfig pageConfig = landingPageDetails.getAdvertTypeConfig().getPageConfig();
        titleView.setText(pageConfig.getTitle());
        rewardPeopleView.setTextList(pageConfig.getGetRewardPeopleTip());

        tipLayout.setVisibility(View.VISIBLE);
        tip2View.setText(pageConfig.getOverTaskButtonText());

        introduceView.setVisibility(View.VISIBLE);
        introduceView.setText(pageConfig.getContent());

        TextView rewardNotReceive = findViewById(R.id.xlx_voice_tv_reward_not_receive);
        rewardNotReceive.setText(pageConfig.getRewardTip());

        //动画类型
        ViewUtils.applyButtonAnimation(downloadButton, pageConfig.getTaskButtonAnimationType());
        AdvertTypeConfig advertTypeConfig = landingPageDetails.getAdvertTypeConfig();

        List<String> taskButtonText = advertTypeConfig.getPageConfig().getTaskButtonText();
        // Every "${rewardName}" in each button text is replaced by the reward info, so "Get
        // ${rewardName}" with info "50 coins" becomes "Get 50 coins"; texts without the
        // placeholder pass through unchanged.
        ArrayList<String> buttonTexts = new ArrayList<>(taskButtonText.size());
        for (String text : taskButtonText) {
            buttonTexts.add(text.replace("${rewardName}", adReward.getRewardInfo()));
        }
        downloadButton.setTextList(buttonTexts);

        // The swipe-up guide is wired only when its config exists and its status equals 1.
        // Otherwise the content view gets no touch listener and swipeLayout keeps its layout
        // visibility.
        if (null != advertTypeConfig.getSwipeUpGuideConfig()
                && advertTypeConfig.getSwipeUpGuideConfig().getSwipeUpGuideStatus() == 1) {

            //上滑页面
            Intent intent = new Intent(this, SpeechVoiceMultipleExternalGuideActivity.class);
            // The guide activity receives the same landing details, plus the swipe-up config under
            // "extra_page_info".
            intent.putExtra("extra_landing_page_details", landingPageDetails);
            intent.putExtra("extra_page_info", advertTypeConfig.getSwipeUpGuideConfig());
            ExternalGuideLauncher externalGuideLauncher = new ExternalGuideLauncher(this, this, intent);

            findViewById(android.R.id.content).setOnTouchListener(new SwipeUpTouchListener(this, externalGuideLauncher));
            loadMoreView.setText(advertTypeConfig.getSwipeUpGuideConfig().getSwipeUpGuideTip());
            swipeLayout.setVisibility(View.VISIBLE);
        }

    }
}
