package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.gui.views.HalfOpenRange;
import wmt.common.gui.views.ResultListener;

/**
 * A header that shows a titled range of a timeline, with buttons that move the range one step
 * earlier or later; the listeners hear each range the user moves to.
 */
public final class NavigationPanel extends JPanel {
    /** The range shown. */
    HalfOpenRange currentView = HalfOpenRange.EMPTY;
    private TimelineFormatter labelProvider;
    private final JLabel rangeLabel = new JLabel();
    private final SortedMultiMap listeners = new SortedMultiMap();
    private ResultListener selection;

    public NavigationPanel(String title) {
        super(new BorderLayout());
        add(new JLabel(title), BorderLayout.WEST);
        add(this.rangeLabel, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));
        JButton earlier = new JButton("<");
        earlier.addActionListener(new DragMoveListener(this, -1, -1));
        JButton later = new JButton(">");
        later.addActionListener(new DragMoveListener(this, 1, 1));
        buttons.add(earlier);
        buttons.add(later);
        add(buttons, BorderLayout.EAST);
        updateLabel();
    }

    /** Tells the listeners of a range the user moved to. */
    static void fireRangeMoved(NavigationPanel panel) {
        panel.updateLabel();
        panel.listeners.forEachValue(new ViewUpdater(panel));
        if (panel.selection != null) {
            panel.selection.onResult(panel.currentView);
        }
    }

    public final void setLabelProvider(TimelineFormatter provider) {
        this.labelProvider = provider;
        updateLabel();
    }

    /** Shows the range, without telling the listeners. */
    public final void setView(HalfOpenRange view) {
        this.currentView = view;
        updateLabel();
    }

    public final HalfOpenRange getView() {
        return this.currentView;
    }

    /** The listener that hears the ranges chosen here, in place of any earlier one. */
    public final void setSelection(ResultListener listener) {
        this.selection = listener;
    }

    public final void addListener(ResultListener listener) {
        this.listeners.put(0, listener);
    }

    public final void removeListener(ResultListener listener) {
        this.listeners.removeValue(listener);
    }

    private void updateLabel() {
        if (this.labelProvider == null || !this.currentView.isNonEmpty()) {
            this.rangeLabel.setText("");
        } else {
            this.rangeLabel.setText(this.labelProvider.formatStart(this.currentView) + " - "
                    + this.labelProvider.formatEnd(this.currentView));
        }
    }
}
