/*
 * Sends named events to VoiceAdServer, keyed by the advert's id and carrying extra params.
 * trackPageEvent is the shorthand for landing page details and sends no params.
 */
package com.meltara.speech.voicereadsdk.util;

import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.server.VoiceAdServer;

import java.util.Collections;
import java.util.Map;

/**
 * Reports page events of an advert to the voice-ad server.
 */
public class EventTracker {
    public static void trackEvent(String event, AdvertDistributeDetails details, Map<String, Object> params) {
        VoiceAdServer.get().report(event, details.getAdId(), params);
    }

    public static void trackPageEvent(String event, LandingPageDetails details) {
        // The empty map is immutable, so report must not try to add entries to it.
        trackEvent(event, details.getAdvertDetails(), Collections.emptyMap());
    }
}
