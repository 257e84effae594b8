/*
 * Callback told when a shown interstitial ad closes.
 */
package lib.app.core.listener;

public interface InterstitialListener {
    void onInterstitialAdClose();
}
