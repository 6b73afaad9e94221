/*
 * Stores the owner's circuit set in slot 0 of the listener's array, then disposes the dialog.
 */
package unnamed;

final class ResultCapture implements Runnable {
    public final void run() {
        holder.circuits[0] = holder.owner.getCircuitSet();
        holder.dialog.dispose();
    }

    private ConfirmAndCloseListener2 holder;

    ResultCapture(ConfirmAndCloseListener2 listener) {
        holder = listener;
    }
}
