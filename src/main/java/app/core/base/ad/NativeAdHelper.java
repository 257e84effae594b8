package app.core.base.ad;

import android.view.View;

import com.anythink.nativead.api.ATNativeAdView;

import app.data.AppLogger;

/** One native ad of a scene, rendered into its self-render view inside the ad container. */
public class NativeAdHelper {
    private final ATNativeAdView container;
    private final int scene;
    private final View selfRenderView;

    public NativeAdHelper(ATNativeAdView container, int scene, View selfRenderView) {
        this.container = container;
        this.scene = scene;
        this.selfRenderView = selfRenderView;
    }

    /** Loads and shows the ad; false when none was served (the container is then hidden). */
    public boolean show() {
        // What renderAd returns is what show returns. The scene in the log tells apart the ads of
        // different scenes.
        boolean shown = container.renderAd(selfRenderView);
        AppLogger.log("NativeAdHelper", "show scene = " + scene + ", shown = " + shown);
        return shown;
    }

    /**
     * NativeAdManager calls this before it replaces the helper. The container is destroyed, not
     * just the ad.
     */
    public void release() {
        container.destroy();
    }
}
