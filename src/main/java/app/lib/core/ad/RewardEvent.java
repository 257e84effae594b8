package app.lib.core.ad;

/** A rewarded video that reached its reward, by the scene it was shown for. */
public class RewardEvent {
    /**
     * Set once at construction. Receivers tell rewards apart by this scene number.
     */
    private final int sceneId;

    public RewardEvent(int sceneId) {
        this.sceneId = sceneId;
    }

    public int getSceneId() {
        return sceneId;
    }
}
