package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Color;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.CollectionUtils;
import unnamed.MnemonicRegistry;
import unnamed.OptionalText;
import unnamed.TreeDebugWindow;

import portal.publishers.ConstantBinding;
import portal.publishers.Stateful;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

/**
 * Creates a gui check box with user supplied label.
 */
public class CheckBoxField implements ComponentHolder, LabeledWidget {
    final JCheckBox checkBox = new JCheckBox();
    final JLabel label = new JLabel();
    final EnablePanel checkBoxBinding = new EnablePanel(checkBox);
    private final JPanel panel = new JPanel(new BorderLayout());
    private final WidgetUpdateHelper publisherHelper = new WidgetUpdateHelper();
    ValueCell enabledSource;
    boolean enabledFlag = true;
    private ValueCell secondarySource;
    ValueCell tertiarySource;
    final Color defaultForeground;

    /**
     * Creates a check box with user supplied text and no mnemonic.
     *
     * @param text     Text to appear beside the checkbox.
     * @param mnemonic Ignored.
     */
    public CheckBoxField(String text, String mnemonic) {
        // The String mnemonic is dropped, so the check box gets no shortcut key.
        this(text, (Character) null);
    }

    /**
     * Creates a check box with user supplied text and mnemonic.
     *
     * @param tooltip  Text to appear beside the check box.
     * @param mnemonic Short cut key of the check box.  Null
     *                 indicates no mnemonic.
     */
    public CheckBoxField(String tooltip, Character mnemonic) {
        checkBox.setText(tooltip);
        if (mnemonic != null) {
            checkBox.setMnemonic(mnemonic.charValue());
        }
        // The foreground is stored before any state change, so the original color can be restored
        // later.
        defaultForeground = checkBox.getForeground();
        checkBox.setName("checkBox");
        checkBox.setOpaque(false);
        checkBox.addActionListener(new CheckBoxActionListener(this));
        // The check box starts disabled until bindAll attaches sources and the updater enables it.
        checkBoxBinding.setEnabled(false);
        checkBoxBinding.setAppearance(false);
        panel.add(checkBoxBinding.getComponent(), BorderLayout.WEST);
    }

    public final void setLabel(String label, Character mnemonic) {
        if (label != null) {
            // The label gets a trailing colon, for example "Name" becomes "Name:".
            this.label.setText(label + ":");
        }
        if (mnemonic != null) {
            this.label.setDisplayedMnemonic(mnemonic.charValue());
            // The same mnemonic is set on both the label and the check box, and setLabelFor points
            // the label's shortcut at the check box.
            checkBox.setMnemonic(mnemonic.charValue());
            this.label.setLabelFor(checkBox);
        }
    }

    /**
     * Returns the component of this widget.
     * @return The panel holding the check box.
     */
    public final JComponent getEditorComponent() {
        return panel;
    }

    /**
     * Binds value of this check box to the supplied value source.
     *
     * @param enabledSource Value source the check box is bound to.
     */
    public final void bindValue(ValueCell enabledSource) {
        // Passing the constant TRUE as the secondary source means only the primary source controls
        // the enabled state.
        bindPlain(enabledSource, ConstantBinding.TRUE);
    }

    /**
     * Binds the check box to the primary source, taking the secondary and
     * tertiary sources from the rendered and converted forms of the second source.
     *
     * @param enabledSource    Primary value source.
     * @param secondarySource  Source the secondary and tertiary sources are derived from.
     */
    public final void bindRange(ValueCell enabledSource,
                                ValueCell secondarySource) {
        // The inverse binding is fixed to TRUE here; bindInverseRange is the same call with FALSE.
        bindWithFlag(enabledSource, OptionalText.rendered(secondarySource),
                OptionalText.converted(secondarySource), true);
    }

    /**
     * Binds the check box to the primary source, taking the secondary and
     * tertiary sources from the rendered and converted forms of the second source,
     * with the inverse binding set to false.
     *
     * @param enabledSource    Primary value source.
     * @param secondarySource  Source the secondary and tertiary sources are derived from.
     */
    public final void bindInverseRange(ValueCell enabledSource,
                                       ValueCell secondarySource) {
        bindWithFlag(enabledSource, OptionalText.rendered(secondarySource),
                OptionalText.converted(secondarySource), false);
    }

    /**
     * Binds the check box to the primary and secondary sources, without a
     * tertiary source.
     *
     * @param enabledSource    Primary value source.
     * @param secondarySource  Secondary value source.
     */
    public final void bindPlain(ValueCell enabledSource, ValueCell secondarySource) {
        bindWithFlag(enabledSource, secondarySource, null, false);
    }

    /**
     * Binds the sources to this check box, with a constant inverse binding.
     *
     * @param enabledSource    Primary value source.
     * @param secondarySource  Secondary value source.
     * @param tertiarySource   Tertiary value source, may be null.
     * @param inverseRange     Value of the constant inverse binding.
     */
    public final void bindWithFlag(ValueCell enabledSource, ValueCell secondarySource,
                                   ValueCell tertiarySource, boolean inverseRange) {
        bindAll(enabledSource, secondarySource, tertiarySource,
                (inverseRange ? ConstantBinding.TRUE : ConstantBinding.FALSE));
    }

    /**
     * Binds the sources to this check box.
     *
     * @param enabledSource    Primary value source.
     * @param secondarySource  Secondary value source.
     * @param tertiarySource   Tertiary value source, may be null.
     * @param inverseBinding   Inverse binding source.
     */
    public final void bindAll(ValueCell enabledSource, ValueCell secondarySource,
                              ValueCell tertiarySource, ValueCell inverseBinding) {
        this.enabledSource = enabledSource;
        this.secondarySource = secondarySource;
        this.tertiarySource = tertiarySource;
        // Null sources, such as a missing tertiary source, are filtered out before attaching. The
        // inverse binding is attached but not stored in a field.
        publisherHelper.attachAll((Subscribable[]) CollectionUtils.filterNonNull(
                new Subscribable[]{enabledSource, secondarySource,
                        this.tertiarySource, inverseBinding}), panel,
                new CheckBoxStateUpdater(this, enabledSource, secondarySource,
                        inverseBinding));

        TreeDebugWindow.showInspector(checkBox, (Stateful[]) CollectionUtils
                .filterNonNull(new ValueCell[]{enabledSource, secondarySource,
                        this.tertiarySource}));
    }

    public final void setMnemonicChar(char mnemonic) {
        checkBox.setMnemonic(mnemonic);
    }

    /**
     * @see LabeledWidget
     */
    public final void addTo(MnemonicRegistry registry) {
        registry.setCheckBoxMnemonic(checkBox, -1, true);
    }

    public final void addToAt(MnemonicRegistry registry, int index) {
        // The check box takes part in the mnemonic registry only when it has non-empty text.
        registry.setCheckBoxMnemonic(checkBox, index, (checkBox.getText() != null) && (checkBox.getText().length() > 0));
    }

    public final void setToolTip(String tooltip) {
        checkBox.setToolTipText(tooltip);
    }

    /**
     * The flag is stored even though the check box stays disabled while either source lacks a
     * value. Before bindAll is called, the sources are null and this call fails.
     */
    public final void updateEnabled(boolean enabled) {
        enabledFlag = enabled;
        // secondarySource must hold a Boolean; a different value type fails the cast.
        checkBoxBinding.setEnabled(enabled && secondarySource.hasValue() &&
                enabledSource.hasValue() && (Boolean) secondarySource.getValue());
    }

    public final JLabel getLabel() {
        return label;
    }

    public final JCheckBox getCheckBox() {
        return checkBox;
    }

    // The callers below name the members above in other words.

    public final void bind(ValueCell enabledSource) {
        bindValue(enabledSource);
    }

    public final JComponent getComponent() {
        return panel;
    }

    public final JCheckBox getButton() {
        return checkBox;
    }

    public final Cursor getCursor() {
        return checkBox.getCursor();
    }

    public final void setEnabled(boolean enabled) {
        updateEnabled(enabled);
    }

    public final void setText(String text) {
        checkBox.setText(text);
    }

    /**
     * A null mnemonic leaves the mnemonic as it is.
     */
    public final void setText(String text, Character mnemonic) {
        checkBox.setText(text);
        if (mnemonic != null) {
            checkBox.setMnemonic(mnemonic.charValue());
        }
    }

    @Override
    public final JComponent getLabelComponent() {
        return label;
    }
}
