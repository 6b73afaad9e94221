/*
 * Callbacks from RadioFinder, made on its worker threads while listenerLock is held.
 */
package wmt.common.app;

public interface RadioListener {
    public void onRadioFound(HostEntry entry);

    public void onFinderFailed();
}
