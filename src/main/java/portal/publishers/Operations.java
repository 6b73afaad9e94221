/*
 * Builds derived ValueCells over Decimal values and shows Swing UI bound to a runnable's operands.
 * scaleByInt and scale2 wrap an instance of this class in an OperationNode whose operate applies
 * Decimal.scale to the left value with the right value; the other builders wrap divide and
 * multiply operations in a PublisherWrapper. showOverComponent attaches a GuardedTask to the
 * runnable's operands through a WidgetUpdateHelper, and showProgressDialog builds a modal dialog
 * whose ProgressUpdater is attached the same way to the source's operands.
 */
package portal.publishers;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import portal.ui.widgets.WidgetUpdateHelper;
import unnamed.Decimal;
import unnamed.FormLayout;
import unnamed.PublisherTransactionManager;
import unnamed.SpacerPanel;
import unnamed.Strings;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.WindowUtils;

public class Operations implements Operation2 {
    private ValueCell left;
    private ValueCell right;

    private Operations(ValueCell left, ValueCell right) {
        this.left = left;
        this.right = right;
    }

    /**
     * Wraps the int in a ConstantBinding so it can serve as the right operand; both cells are
     * passed to the node as its sources.
     */
    public static ValueCell scaleByInt(ValueCell value, int i) {
        ConstantBinding cb = new ConstantBinding(i);
        return new OperationNode(new Operations(value, cb), value, cb);
    }

    public static ValueCell scale2(ValueCell value, ValueCell factor) {
        return new OperationNode(new Operations(value, factor), value, factor);
    }

    /**
     * The divisor is 10 to the power decimalShift, e.g. shift 3 gives 1000; zero or negative
     * shifts give 1, and shifts above 18 exceed the long range and wrap around.
     */
    public static ValueCell shiftDecimal(ValueCell value, int decimalShift) {
        long divisorLong = 1;
        for (int i = 0; i < decimalShift; ++i) {
            divisorLong *= 10;
        }

        Decimal divisor = new Decimal(divisorLong);
        return new PublisherWrapper(new ScaledDivideOperation(value, divisor, decimalShift));
    }

    public static ValueCell scaleByFactor(ValueCell value, Decimal ratio) {
        return new PublisherWrapper(new MultiplyOperation(value, ratio));
    }

    public static ValueCell scaleByFactorOfSource(PublishedTableScalar source, Decimal ratio) {
        return new PublisherWrapper(new DivideOperation(source, ratio));
    }

    /**
     * Both cells are read at call time; each must hold a Decimal or the cast throws
     * ClassCastException, and a null left value throws NullPointerException.
     */
    public final Object operate() {
        return ((Decimal) this.left.getValue()).scale((Decimal) this.right.getValue());
    }

    /**
     * Leaves both cells null, so operate must not be called on an instance built this way.
     */
    public Operations() {
    }

    public static void showOverComponent(final Component component, final OperandRunnable runnable, final boolean closeOnSuccess) {
        final WidgetUpdateHelper helper = new WidgetUpdateHelper();
        GuardedTask task = new GuardedTask(helper, runnable, closeOnSuccess);
        // One helper is shared by the task and the attachment, and the task is tied to the given
        // component for every operand of the runnable.
        helper.attachAll(runnable.getOperands(), component, task);
    }

    /**
     * showOverComponent under the name some callers use.
     */
    public static void attach(final Component component, final OperandRunnable runnable, final boolean closeOnSuccess) {
        showOverComponent(component, runnable, closeOnSuccess);
    }

    /**
     * scale2 under the name some callers use: the value scaled by the factor cell.
     */
    public static ValueCell withFallback(ValueCell value, ValueCell factor) {
        return scale2(value, factor);
    }

    public static void showDialog(final OperandRunnable runnable, final String heading, JFrame parent) {
        ObservableTable progressWrapper = new ObservableTable(runnable);
        showProgressDialog(progressWrapper, heading, parent);
    }

    /**
     * Returns before the dialog is visible, because showing it is deferred with invokeLater; this
     * matters since setVisible on a modal dialog blocks until it closes.
     */
    public static void showProgressDialog(IndexedSource source, String heading, final JFrame parent) {
        final JDialog dialog = new JDialog(parent, heading, true);
        dialog.getContentPane().setLayout(new FormLayout());
        // The bar's maximum is fixed from the source's index at build time.
        JProgressBar progressBar = new JProgressBar(0, source.getIndex());
        JTextArea textPane = new JTextArea();
        textPane.setEditable(false);
        JScrollPane scroller = new JScrollPane(textPane);
        // The text area starts hidden; the updater gets the scroller, panel and button so it can
        // change them later.
        scroller.setVisible(false);
        SpacerPanel panel = new SpacerPanel();
        final JButton okButton = new JButton(Strings.PROGRESS_BUTTON_TEXT.format(new String[0]));
        // One-element arrays let the cancel listener and the updater share and flip the same
        // flags, since each is handed the array rather than a copy of a boolean.
        final boolean[] started = new boolean[]{false};
        final boolean[] done = new boolean[]{false};
        okButton.addActionListener(new CancelListener(started, done, source, dialog));
        // Components are stacked in rows 0 to 3: progress bar, spacer panel, hidden scroller, then
        // the button anchored west.
        dialog.getContentPane().add(progressBar, (new GridBagBuilder(0, 0, (byte) 0)).fillVerticalExpand().setInsetsValues(6, 6, 6, 6).getConstraints());
        dialog.getContentPane().add(panel, (new GridBagBuilder(0, 1, (byte) 0)).fillHorizontalExpand().setInsetsValues(6, 6, 6, 6).getConstraints());
        dialog.getContentPane().add(scroller, (new GridBagBuilder(0, 2, (byte) 0)).fillHorizontalExpand().setInsetsValues(6, 6, 6, 6).getConstraints());
        dialog.getContentPane().add(okButton, (new GridBagBuilder(0, 3, (byte) 0)).anchorWest().setInsetsValues(6, 6, 6, 6).getConstraints());
        dialog.setSize(420, 100);
        dialog.addWindowListener(new CloseHandler(source));
        WindowUtils.centerOnOwner(dialog);
        final WidgetUpdateHelper helper = new WidgetUpdateHelper();
        ProgressUpdater updater = new ProgressUpdater(progressBar, source, helper, started, dialog, done, okButton, panel, scroller, textPane);
        // The OK button is the component the updater is attached with, so the updater runs as the
        // source's operands change.
        helper.attachAll(source.getOperands(), okButton, updater);
        PublisherTransactionManager.dumpDepth();
        SwingUtilities.invokeLater(new ShowDialogTask(dialog));
    }
}
