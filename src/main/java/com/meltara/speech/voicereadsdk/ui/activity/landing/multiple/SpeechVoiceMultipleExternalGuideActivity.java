/*
 * Re-shows the advert's icon, name and page-config content, and labels the button from the
 * swipe-up guide config. A click first reports a landing-page click tagged "from" =
 * "swipe_up_guide", then hands the result to the caller and closes. Both intent extras are
 * required: the landing details under "extra_landing_page_details" and the guide config under
 * "extra_page_info". Neither read is checked, so a missing extra throws a NullPointerException
 * before the page shows.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.multiple;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.base.BaseActivity;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.AdvertTypeConfig;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.util.EventTracker;

import java.util.Collections;

/**
 * The page a swipe up opens: the advert once more with its button; the button returns RESULT_OK.
 */
public class SpeechVoiceMultipleExternalGuideActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlx_voice_activity_multiple_external_guide);
        LandingPageDetails details = getIntent().getParcelableExtra("extra_landing_page_details");
        AdvertTypeConfig.SwipeUpGuideConfig guideConfig =
                (AdvertTypeConfig.SwipeUpGuideConfig) getIntent().getSerializableExtra("extra_page_info");
        // advert is captured by the click lambda below, so the tracked event always refers to the
        // advert this page was opened for.
        AdvertDistributeDetails advert = details.getAdvertDetails();

        ImageLoader.getInstance().loadImage(this, advert.getIconUrl(), (ImageView) findViewById(R.id.xlx_voice_iv_icon));
        ((TextView) findViewById(R.id.xlx_voice_tv_app_name)).setText(advert.getAdName());
        ((TextView) findViewById(R.id.xlx_voice_tv_app_introduce)).setText(details.getAdvertTypeConfig().getPageConfig().getContent());
        TextView button = findViewById(R.id.xlx_voice_download_button);
        button.setText(guideConfig.getGuideButtonText());
        button.setOnClickListener(v -> {
            // The event is sent before setResult and finish, so the click is recorded even though
            // the page closes right after.
            EventTracker.trackEvent("advert_landing_page_click", advert, Collections.singletonMap("from", "swipe_up_guide"));
            // Leaving by back instead keeps Android's default RESULT_CANCELED, so the opener can
            // tell the two exits apart.
            setResult(RESULT_OK);
            finish();
        });
    }
}
