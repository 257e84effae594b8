package app.lib.core.event;

/** Posted through EventBus when the VIP reading page ends, with whether it was cancelled. */
public class VipCancelEvent {
    private final boolean cancelled;

    /**
     * Set once. It is true when the page ended by being cancelled.
     */
    public VipCancelEvent(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
