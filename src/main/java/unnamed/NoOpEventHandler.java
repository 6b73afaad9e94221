package unnamed;

/**
 * Listener that ignores every event it receives.
 */
final class NoOpEventHandler implements EventListener2 {
    public final void handleEvent(String target, int code, String data) {
    }
}
