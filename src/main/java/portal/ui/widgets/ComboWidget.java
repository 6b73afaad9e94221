/*
 * Shows the items of a list cell in a combo box, with an optional label, and keeps the box in step
 * with a selected-value cell. configure reads the cells from a PropertyMap, stores them in holders
 * and attaches WidgetUpdateHelpers that link each one to the combo with its own action. The
 * enabled state combines enabledTrigger, whether the items cell allows a selection, and a
 * capability cell. syncItems rebuilds the box only when its items differ from the list, and it
 * does so inside runQuietly. selectValue then selects the bound value, adding it as an extra item
 * when the list lacks it.
 */
package portal.ui.widgets;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;

import portal.publishers.ConstantBinding;
import portal.publishers.IndexedStore;
import portal.publishers.ListScalarAdaptor;
import portal.publishers.Stateful;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.AllTrueCombiner;
import unnamed.DisplayFlags;
import unnamed.FormLayout;
import unnamed.LabelFormatter;
import unnamed.OptionalText;
import unnamed.PropertyMap;
import unnamed.SelectionConditions;
import unnamed.TreeDebugWindow;
import unnamed.UiThread;
import unnamed.ValueHolder3;
import unnamed.ValueHolder5;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

public class ComboWidget implements LabeledWidget {
    private final ValueHolder3 sourceKey;
    private final ValueHolder3 valueKey;
    public final ValueHolder3 optionsKey;
    public final ValueHolder3 extraKey;
    public final ValueHolder3 enabledKey;
    private final ToggleGroupPanel panel;
    final JComboBox combo;
    final JLabel label;
    ValueHolder5 itemsSource;
    ValueHolder5 listSource;
    ValueHolder5 initialSource;
    ValueCell selectedValue;
    /**
     * Raised for the duration of each removeStaleItems call and lowered in its finally block, so
     * it counts nested calls in progress.
     */
    int updateDepth;
    private final ItemListener itemListener;
    private final WidgetUpdateHelper itemsHandler;
    private final WidgetUpdateHelper listHandler;
    private final WidgetUpdateHelper valueHandler;
    private ValueCell enabledTrigger;
    private final WidgetUpdateHelper panelStyler;
    private final WidgetUpdateHelper labelStyler;
    private final WidgetUpdateHelper valueStyler;
    /**
     * Copy of the items list that syncItems saw last. It is reset to an empty list while the items
     * cell is unsettled.
     */
    ArrayList cachedItems;
    /**
     * True while runQuietly has taken the item listener off the combo. Nested calls read it so
     * they leave the listener alone.
     */
    private boolean suppressEvents;

    /**
     * The items cell goes under valueKey and the selected cell under sourceKey. configure reads
     * them back under those same keys.
     */
    public final PropertyMap buildArgs(ValueCell value, ValueCell source) {
        PropertyMap args;
        return (args = new PropertyMap()).withEntry(valueKey, value).withEntry(sourceKey, source);
    }

    public ComboWidget() {
        this((String)null);
    }

    public ComboWidget(LabelFormatter vf) {
        // The formatter is called with no arguments and a colon is added, so a result of "Port"
        // gives the label "Port:". A null formatter gives no label.
        this(vf == null ? null : new StringBuffer().append(vf.format(new String[0])).append(":").toString());
    }

    public ComboWidget(String title) {
        this.sourceKey = new ValueHolder3(null);
        this.valueKey = new ValueHolder3(null);
        this.optionsKey = new ValueHolder3(OptionalText.EMPTY);
        this.extraKey = new ValueHolder3(new ConstantBinding(new HashMap(), (byte)0));
        this.enabledKey = new ValueHolder3(DisplayFlags.box(false));
        this.panel = new ToggleGroupPanel();
        this.combo = new FilteredComboBox(this);
        this.itemsSource = new ValueHolder5(null);
        this.listSource = new ValueHolder5(null);
        this.initialSource = new ValueHolder5(DisplayFlags.box(true));
        this.itemListener = new ItemStateRefreshListener(this);
        this.listHandler = new WidgetUpdateHelper();
        this.enabledTrigger = new DisabledPublisherState(this);
        this.panelStyler = new WidgetUpdateHelper();
        this.labelStyler = new WidgetUpdateHelper();
        this.valueStyler = new WidgetUpdateHelper();
        this.cachedItems = new ArrayList();
        // The widget starts enabled through the trigger, but the combo and the label stay disabled
        // until the bound cells allow otherwise.
        this.enabledTrigger.setValue(DisplayFlags.box(true));
        this.combo.setFont(PortalLookAndFeel.getUserTextFont());
        ListCellRenderer baseRenderer;
        // Wraps the combo's current renderer, so item highlighting can read the items, initial and
        // extra holders. setDecoratedRenderer builds the same wrapper around a renderer passed in.
        this.combo.setRenderer(new HighlightingCellRenderer(this.combo, baseRenderer = this.combo.getRenderer(), this.itemsSource, this.initialSource, this.listSource));
        this.panel.setLayout(new FormLayout());
        // Without a title only the combo sits in the form, and getLabel and getLabelComponent
        // return null.
        if (title == null) {
            this.label = null;
        }
        else {
            (this.label = new JLabel(title)).setLabelFor(this.combo);
            this.label.setFont(PortalLookAndFeel.getUserTextFont());
            this.panel.add(this.label, new GridBagBuilder(0, 0, (byte)0).anchorWest().setInsetsValues(0, 0, 0, 6).getConstraints());
            this.label.setEnabled(false);
        }
        this.panel.add(this.combo, new GridBagBuilder(1, 0, (byte)0).expandBoth().fillHorizontal().getConstraints());
        this.itemsHandler = new WidgetUpdateHelper();
        this.valueHandler = new WidgetUpdateHelper();
        this.combo.addFocusListener(new FocusRefreshListener(this));
        this.combo.setEnabled(false);
    }

    public ComboWidget(String title, IndexedStore wrapper, ValueCell selectedPublisher) {
        this(title);
        bindValues(new ListScalarAdaptor(wrapper), selectedPublisher);
    }

    public ComboWidget(String title, ValueCell itemsPublisher, ValueCell selectedPublisher) {
        this(title);
        bindValues(itemsPublisher, selectedPublisher);
    }

    public final void bindFromWrapper(IndexedStore wrapper, ValueCell selectedPublisher) {
        bindValues(new ListScalarAdaptor(wrapper), selectedPublisher);
    }

    public final void bindValues(ValueCell itemsPublisher, ValueCell selectedPublisher) {
        bindWithDefault(itemsPublisher, selectedPublisher, ConstantBinding.TRUE);
    }

    public final void bindWithDefault(ValueCell itemsPublisher, ValueCell selectedPublisher, ValueCell capNode) {
        // The capability cell is passed through OptionalText.transformed, and the enabled-key flag
        // is false. bindReadOnly differs by passing its cell unchanged and setting the flag to
        // true.
        this.configure(this.buildArgs(itemsPublisher, selectedPublisher).withEntry(optionsKey, OptionalText.transformed(capNode)).withEntry(enabledKey, DisplayFlags.box(false)));
    }

    public final void bindReadOnly(ValueCell itemsPublisher, ValueCell selectedPublisher, ValueCell optionsPublisher) {
        this.configure(this.buildArgs(itemsPublisher, selectedPublisher).withEntry(optionsKey, optionsPublisher).withEntry(enabledKey, DisplayFlags.box(true)));
    }

    /**
     * Call this after construction, and again to rebind. Each call attaches the same helpers again
     * to the new cells. The cells must be stored in their holders first, because the handlers and
     * conditions below read them back from there.
     */
    public final void configure(PropertyMap args) {
        ValueCell itemsPublisher = (ValueCell)args.lookup(valueKey);
        ValueCell selectedPublisher = (ValueCell)args.lookup(sourceKey);
        ValueCell capNode = (ValueCell)args.lookup(optionsKey);
        ValueCell extraNode = (ValueCell)args.lookup(extraKey);
        boolean enabledFlag = ((Boolean)args.lookup(enabledKey)).booleanValue();
        this.itemsSource.setValue(itemsPublisher);
        this.selectedValue = selectedPublisher;
        this.listSource.setValue(extraNode);
        // Each helper links one cell to the combo and its own action: the extra cell to
        // RepaintAction, the items cell to ReloadAction, and the selected cell to ClearAction.
        this.listHandler.attach((Subscribable)this.listSource.getValue(), this.combo, new RepaintAction(this));
        this.itemsHandler.attach((Subscribable)this.itemsSource.getValue(), this.combo, new ReloadAction(this));
        this.valueHandler.attach(selectedPublisher, this.combo, new ClearAction(this));
        // The combo counts as enabled only when all three are true: the trigger set by
        // setEnabledFlag, the selectability of the current items and selection, and the rendered
        // capability cell.
        ValueCell enabledValue = AllTrueCombiner.allOfThree(this.enabledTrigger, SelectionConditions.isSelectable((Stateful)this.itemsSource.getValue(), this.selectedValue), OptionalText.rendered(capNode));
        this.valueStyler.attach(enabledValue, this.combo, new BooleanSyncAction(this, enabledValue));
        // The panel and the label get the same enabled cell, and their tooltip text comes from the
        // capability cell through OptionalText.converted.
        WidgetUpdateHelper.attachVisibilityTooltip(this.panelStyler, enabledValue, this.panel, this.combo, enabledFlag, OptionalText.converted(capNode));
        if (this.label != null) {
            WidgetUpdateHelper.attachVisibilityTooltip(this.labelStyler, enabledValue, this.panel, this.label, enabledFlag, OptionalText.converted(capNode));
            TreeDebugWindow.showInspector(this.label, (Stateful)this.itemsSource.getValue());
        }
        TreeDebugWindow.showInspector(this.combo, this.selectedValue, itemsPublisher);
    }

    /**
     * Walks backwards from the last item and removes each one that is not in the list. It stops at
     * the first item that is null or present. With items [a, b, x, y] and list [a, b], it removes
     * y and x and stops at b.
     */
    private void removeStaleItems(List list) {
        try {
            ++updateDepth;
            if (list == null) {
                return;
            }
            for (int i = combo.getItemCount() - 1; i >= 0; i--) {
                Object item;
                if ((item = combo.getItemAt(i)) == null || list.contains(item)) {
                    return;
                }
                combo.removeItemAt(i);
            }
        }
        finally {
            --updateDepth;
        }
    }

    /**
     * Removes the item listener while the action runs, so the combo's own changes are not reported
     * as user picks. Only the outermost call adds the listener back, in the finally block, so
     * nested calls and exceptions leave the listener state as it should be.
     */
    private void runQuietly(Runnable action) {
        boolean original = this.suppressEvents;
        try {
            if (!this.suppressEvents) {
                this.suppressEvents = true;
                this.combo.removeItemListener(this.itemListener);
            }
            action.run();
        }
        finally {
            if (!original) {
                this.suppressEvents = false;
                this.combo.addItemListener(this.itemListener);
            }
        }
    }

    /**
     * A difference in size settles it at once. Otherwise the items are compared by position, with
     * null matching only null. Items [a, b] in the box against the list [a, c] differ at index 1.
     */
    final boolean itemsDiffer() {
        if (((List)((ValueCell)this.itemsSource.getValue()).getValue()).size() != this.combo.getItemCount()) {
            return true;
        }
        List candidate = (List)((ValueCell)this.itemsSource.getValue()).getValue();
        for (int i = 0; i < candidate.size(); ++i) {
            Object item = this.combo.getItemAt(i);
            if (item == null ? candidate.get(i) != null : !item.equals(candidate.get(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final JComponent getEditorComponent() {
        return this.panel;
    }

    public final void bind(ValueCell itemsPublisher, ValueCell selectedPublisher) {
        bindValues(itemsPublisher, selectedPublisher);
    }

    public final void bind(ValueCell itemsPublisher, ValueCell selectedPublisher, ValueCell capNode) {
        bindWithDefault(itemsPublisher, selectedPublisher, capNode);
    }

    // The callers below name the panel of the combo and its label in other words.

    public final JComponent getComponent() {
        return this.panel;
    }

    public final JComponent getPanel() {
        return this.panel;
    }

    public final JComponent getEditor() {
        return this.panel;
    }

    public final JComponent getField() {
        return this.panel;
    }

    public final JComponent component() {
        return this.panel;
    }

    /**
     * The text field of an editable combo.
     */
    public final JTextField getTextField() {
        // The cast throws ClassCastException if the combo's editor component is not a JTextField.
        return (JTextField) this.combo.getEditor().getEditorComponent();
    }

    public final void setAvailable(boolean available) {
        setEnabledFlag(available);
    }

    public final void addActionListener(ActionListener actionListener) {
        this.combo.addActionListener(actionListener);
    }

    public final JComboBox getComboBox() {
        return this.combo;
    }

    public final JLabel getLabel() {
        return this.label;
    }

    public final void setShown(boolean shown) {
        if (this.label != null) {
            this.label.setVisible(shown);
        }
        this.combo.setVisible(shown);
    }

    public final void setRenderer(ListCellRenderer renderer) {
        this.combo.setRenderer(renderer);
    }

    public final void setDecoratedRenderer(ListCellRenderer baseRenderer) {
        this.combo.setRenderer(new HighlightingCellRenderer(this.combo, baseRenderer, this.itemsSource, this.initialSource, this.listSource));
    }

    public final void setEnabledFlag(boolean isEnabled) {
        // The flag reaches the combo only through the enabled cell built in configure, which also
        // needs the other two conditions to hold.
        this.enabledTrigger.setValue(DisplayFlags.box(isEnabled));
    }

    /**
     * Sets the panel and the combo directly, and also sets the trigger, so the combined enabled
     * cell agrees with them.
     */
    public final void setReadOnly(boolean readOnly) {
        this.panel.setEnabled(!readOnly);
        this.combo.setEnabled(!readOnly);
        this.setEnabledFlag(!readOnly);
    }

    public final void setMnemonic(char mnemonic) {
        if (this.label != null) {
            this.label.setDisplayedMnemonic(mnemonic);
        }
    }

    /**
     * Sets the preferred width to that of a run of "w" characters in the combo's font, for example
     * "www" when width is 3. The current preferred height is kept.
     */
    public final void setWidthInChars(int width) {
        Dimension comboPrefSize;
        int comboHeight = (comboPrefSize = this.combo.getPreferredSize()).height;
        StringBuffer textSample = new StringBuffer();
        for (int i = 0; i < width; ++i) {
            textSample.append("w");
        }
        Rectangle2D bounds = this.combo.getFontMetrics(this.combo.getFont()).getStringBounds(textSample.toString(), this.combo.getGraphics());
        this.combo.setPreferredSize(new Dimension(bounds.getBounds().width, comboHeight));
    }

    @Override
    public final JComponent getLabelComponent() {
        return this.label;
    }

    static void dropStaleItems(ComboWidget widget, List list) {
        widget.removeStaleItems(list);
    }

    /**
     * The item the user picked becomes the selected value.
     */
    static void handleItemChange(ComboWidget widget) {
        new ComboSelectionNotifier(widget).run();
    }

    /**
     * Leaving the combo keeps the item it shows as the selected value.
     */
    static void handleFocusLost(ComboWidget widget) {
        new ComboSelectionNotifier(widget).run();
    }

    static void scheduleSync(ComboWidget widget) {
        UiThread.invoke(new ItemsSyncTask(widget));
    }

    /**
     * Runs the steps in this order: an unsettled items cell clears the cache and changes nothing
     * else. Matching items only refresh the cache, with a repaint when the cache was stale. Any
     * other case caches a copy and rebuilds the box quietly.
     */
    static void syncItems(ComboWidget widget) {
        if (!((ValueCell)widget.itemsSource.getValue()).isSettled()) {
            widget.cachedItems = new ArrayList();
            return;
        }
        if (!widget.itemsDiffer()) {
            // The cache is compared by list equality and replaced by a copy, so later changes to
            // the cell's list do not alter it.
            if (!widget.cachedItems.equals(((ValueCell)widget.itemsSource.getValue()).getValue())) {
                widget.cachedItems = new ArrayList((Collection)((ValueCell)widget.itemsSource.getValue()).getValue());
                widget.combo.repaint();
            }
            return;
        }
        widget.cachedItems = new ArrayList((Collection)((ValueCell)widget.itemsSource.getValue()).getValue());
        widget.runQuietly(new ComboRefresher(widget));
    }

    /**
     * A missing or unsettled selected cell clears the selection. A value that is in the settled
     * items list is selected, and then items trailing after the list's contents are dropped.
     */
    static void selectValue(ComboWidget widget) {
        if (widget.selectedValue != null && widget.selectedValue.isSettled()) {
            Object value = widget.selectedValue.getValue();
            // This branch covers items that are missing or unsettled, and values that are not in
            // the list. The value is then looked for among the items already in the box.
            if (widget.itemsSource.getValue() == null || !((ValueCell)widget.itemsSource.getValue()).isSettled()
                    || !((List)((ValueCell)widget.itemsSource.getValue()).getValue()).contains(value)) {
                // Look the value up among the items currently in the combo box.
                boolean found = false;
                for (int i = 0; i < widget.combo.getItemCount(); i++) {
                    if (value == null) {
                        System.out.println(new StringBuffer().append("ComboWidget::comboContains : null combo value ")
                                .append(widget.label == null ? null : widget.label.getText()).toString());
                    }
                    if (value != null && value.equals(widget.combo.getItemAt(i))) {
                        found = true;
                        break;
                    }
                }
                // An unknown value is added as an extra last item after the quiet task runs.
                // removeStaleItems can drop it later, once the value is back in the list.
                if (!found) {
                    widget.runQuietly(new ListRefreshTask(widget));
                    widget.combo.addItem(value);
                }
                widget.combo.setSelectedItem(value);
                return;
            }
            widget.combo.setSelectedItem(value);
            widget.removeStaleItems((List)((ValueCell)widget.itemsSource.getValue()).getValue());
        }
        else {
            widget.combo.setSelectedItem(null);
        }
    }
}
