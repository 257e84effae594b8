package app.lib.core.event;

/** Posted through EventBus by MainActivity.navigateToScene; TaskFragment answers it. */
public class VoiceShowEvent {
}
