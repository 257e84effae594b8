package lib.app.core.event;

/** The reward popup's result, posted through EventBus instead of an activity result. */
public class RewardResultEvent {
    /**
     * The scene tells each subscriber which reward this result belongs to.
     */
    public final int scene;
    public final boolean again;

    public RewardResultEvent(int scene, boolean again) {
        this.scene = scene;
        this.again = again;
    }
}
