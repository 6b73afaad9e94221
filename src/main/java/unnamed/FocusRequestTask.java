/*
 * A Runnable that asks the given toggleable panel for keyboard focus when run.
 */
package unnamed;

final class FocusRequestTask implements Runnable {
    private ToggleablePanel component;

    FocusRequestTask(ConnectionGridPanel panel, ToggleablePanel toggle) {
        component = toggle;
    }

    public final void run() {
        component.requestFocus();
    }
}
