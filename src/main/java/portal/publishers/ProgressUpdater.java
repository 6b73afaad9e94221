package portal.publishers;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;

import portal.ui.widgets.WidgetUpdateHelper;
import unnamed.Refreshable2;
import unnamed.SpacerPanel;

/**
 * Keeps the progress dialog's bar up to date while the source's operands settle; once all are
 * settled it runs the source and polls it with a timer until the work ends.
 */
final class ProgressUpdater implements Refreshable2 {
    JProgressBar progressBar;
    IndexedSource source;
    private boolean[] started;
    JDialog dialog;
    boolean[] errorFlags;
    private JButton okButton;
    private JScrollPane scroller;
    private JTextArea textPane;

    ProgressUpdater(JProgressBar progressBar, IndexedSource source, WidgetUpdateHelper helper, boolean[] started,
            JDialog dialog, boolean[] errorFlags, JButton okButton, SpacerPanel panel, JScrollPane scroller,
            JTextArea textPane) {
        this.progressBar = progressBar;
        this.source = source;
        this.started = started;
        this.dialog = dialog;
        this.errorFlags = errorFlags;
        this.okButton = okButton;
        this.scroller = scroller;
        this.textPane = textPane;
    }

    public final void refresh() {
        progressBar.setMaximum(source.getIndex());
        progressBar.setValue(source.getCount());
        if (started[0] || source.getCount() < source.getIndex()) {
            return;
        }
        // The helper stops listening by itself once the dialog is hidden.
        started[0] = true;
        source.run();
        Timer timer = new Timer(250, null);
        timer.setRepeats(false);
        timer.addActionListener(new ProgressTimerListener(this, timer));
        timer.start();
    }

    /**
     * Shows the error text under the bar and leaves the dialog open for the user to close.
     */
    static void showError(ProgressUpdater owner, String error) {
        owner.textPane.setText(error);
        owner.scroller.setVisible(true);
        owner.okButton.requestFocus();
        owner.dialog.setSize(420, 260);
        owner.dialog.validate();
    }
}
