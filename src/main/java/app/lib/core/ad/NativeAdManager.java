package app.lib.core.ad;

import android.view.View;

import com.anythink.nativead.api.ATNativeAdView;

import app.core.base.ad.NativeAdHelper;

/** The one native ad of the pre-reward dialogs and the main screen; a new show replaces it. */
public class NativeAdManager {
    private static final NativeAdManager INSTANCE = new NativeAdManager();
    /**
     * At most one helper lives at a time. A null value means no ad is shown.
     */
    private NativeAdHelper current;

    public static NativeAdManager getInstance() {
        return INSTANCE;
    }

    public void show(ATNativeAdView container, int scene, View selfRenderView) {
        // The previous helper's container is destroyed before the new helper is made.
        destroy();
        current = new NativeAdHelper(container, scene, selfRenderView);
        // Whether an ad was served is not kept here.
        current.show();
    }

    public void destroy() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
