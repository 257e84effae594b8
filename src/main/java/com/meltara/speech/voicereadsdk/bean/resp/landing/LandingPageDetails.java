/*
 * Carries one advert and its type config between the voice-ad pages as a Parcelable extra.
 * SpeechVoiceSdk.showVoiceAd writes it and RewardDialog reads it back from its arguments. Both
 * parts travel inside the parcel as Java-serialized objects.
 */
package com.meltara.speech.voicereadsdk.bean.resp.landing;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;

/**
 * The advert and the config of its pages; handed between the pages as an intent extra.
 */
public class LandingPageDetails implements Parcelable {
    private AdvertDistributeDetails advertDetails;
    private AdvertTypeConfig advertTypeConfig;

    public AdvertDistributeDetails getAdvertDetails() {
        return advertDetails;
    }

    public AdvertTypeConfig getAdvertTypeConfig() {
        return advertTypeConfig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in createFromParcel: details first, then config.
        dest.writeSerializable(advertDetails);
        dest.writeSerializable(advertTypeConfig);
    }

    public static final Creator<LandingPageDetails> CREATOR = new Creator<LandingPageDetails>() {
        @Override
        public LandingPageDetails createFromParcel(Parcel source) {
            // The fields are set directly because the class has no setters; a part written as null
            // reads back as null.
            LandingPageDetails details = new LandingPageDetails();
            details.advertDetails = (AdvertDistributeDetails) source.readSerializable();
            details.advertTypeConfig = (AdvertTypeConfig) source.readSerializable();
            return details;
        }

        @Override
        public LandingPageDetails[] newArray(int size) {
            return new LandingPageDetails[size];
        }
    };
}
