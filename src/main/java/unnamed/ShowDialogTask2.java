package unnamed;

/**
 * Shows an SNMP dialog with every message line collected so far; run on the event thread.
 */
final class ShowDialogTask2 implements Runnable {
    private final SnmpDialog dialog;

    ShowDialogTask2(SnmpDialog dialog) {
        this.dialog = dialog;
    }

    public final void run() {
        String[] lines;
        // The list is copied under its lock, so lines added meanwhile are shown next time.
        synchronized (this.dialog.readyLines) {
            lines = (String[]) this.dialog.readyLines.toArray(new String[0]);
        }
        this.dialog.showDialog(lines);
    }
}
