package lib.app.core.manager;

/** The reward of a rewarded video: the ecpm the ad network reported for it. */
public class LoginEvent {
    private final String ecpm;

    public LoginEvent(String ecpm) {
        this.ecpm = ecpm;
    }

    public String getEcpm() {
        return ecpm;
    }
}
