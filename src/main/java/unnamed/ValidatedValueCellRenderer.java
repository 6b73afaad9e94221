/*
 * Renders every list entry by reconfiguring this one panel with the value's text, an optional note
 * line beneath it, and a validity icon. For Validatable values the icon is validIcon when the
 * validity check result is empty. Otherwise it is the icon registered with setIconFor for the
 * level of the result's first entry, and a level with no registered icon shows none. The tooltip
 * comes from the result's display string and the accessible description from the value and result
 * text. Each call resets the texts, icons, tooltip and background, so nothing carries over from
 * one cell to the next.
 */
package unnamed;

import java.awt.Component;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import wmt.common.framework.Level2;
import wmt.common.framework.NoteDisplay;
import wmt.common.framework.SortedValueSet;
import wmt.common.framework.Validatable;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.PortalLookAndFeel;

public class ValidatedValueCellRenderer extends JPanel
        implements ListCellRenderer {

    public void setValidIcon(Icon icon) {
        validIcon = icon;
    }

    /**
     * Each level is registered once. With assertions enabled a second registration fails;
     * otherwise it replaces the earlier icon.
     */
    public void setIconFor(Level2 state, Icon icon) {
        Checks.requireNonNull(state, icon);
        if (!assertionsDisabled && iconsByState.containsKey(state))
            throw new AssertionError();
        else
            iconsByState.put(state, icon);
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // Values that are not Validatable show an empty cell with no icons, and updateTooltip then
        // clears the tooltip.
        if (!(value instanceof Validatable)) {
            setTexts("", null);
            iconLabel.setIcon(null);
            valueLabel.setIcon(null);
            updateTooltip(this, value);
        } else {
            if (value instanceof NoteDisplay) {
                NoteDisplay noteDisplay = (NoteDisplay) value;
                // A NoteDisplay may hide its text while still showing its own icon in the value
                // label.
                if (noteDisplay.displayText()) {
                    setTexts(noteDisplay.toString(), noteDisplay.getNote());
                    valueLabel.setText(noteDisplay.toString());
                } else {
                    setTexts("", null);
                }
                valueLabel.setIcon(noteDisplay.getIcon());
            } else {
                setTexts(value.toString(), null);
                valueLabel.setIcon(null);
            }
            SortedValueSet vcr = ((Validatable) value).getValidityCheckResult();
            Icon icon;
            // An empty result shows validIcon. Otherwise the first entry of the sorted set picks
            // the icon, which is null when its level was never registered.
            if (vcr.isEmpty())
                icon = validIcon;
            else
                icon = (Icon) iconsByState.get(vcr.first().getLevel());
            iconLabel.setIcon(icon);
            updateTooltip(this, value);
        }
        // The description starts as "NonValidatedValue". For Validatable values it becomes
        // "ValidatedValue" followed by the value text and the result text.
        String description = "NonValidatedValue";
        if (value instanceof Validatable) {
            SortedValueSet validityCheckResult = ((Validatable) value).getValidityCheckResult();
            description = (new StringBuffer()).append("ValidatedValue").append(value.toString()).append(", ").
                    append(validityCheckResult.toString()).toString();
        }
        getAccessibleContext().setAccessibleDescription(description);
        // PrimaryTwo is used when the cell is selected and SecondaryThree otherwise, both taken
        // from the look and feel.
        if (isSelected)
            setBackground(PortalLookAndFeel.getColor("PrimaryTwo"));
        else
            setBackground(PortalLookAndFeel.getColor("SecondaryThree"));
        return this;
    }

    /**
     * The value and icon labels follow the panel's enabled state.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        valueLabel.setEnabled(enabled);
        iconLabel.setEnabled(enabled);
    }

    private void setTexts(String text, String note) {
        valueLabel.setText(text);
        noteLabel.setText(note);
        // A null note hides the note row entirely.
        noteLabel.setVisible(note != null);
    }

    /**
     * Any exception while building the display string leaves no tooltip. An empty string is turned
     * into null so no empty tooltip appears.
     */
    public static void updateTooltip(JComponent component, Object value) {
        String tip = null;
        if (value instanceof Validatable)
            try {
                Validatable validatable = (Validatable) value;
                tip = validatable.getValidityCheckResult().toDisplayString();
            } catch (Exception ignored) {
            }
        if (tip != null && tip.length() == 0)
            tip = null;
        component.setToolTipText(tip);
    }

    public ValidatedValueCellRenderer() {
        validIcon = null;
        valueLabel = new JLabel();
        noteLabel = new JLabel();
        iconLabel = new JLabel();
        iconsByState = new HashMap();

        setLayout(new FormLayout());
        // The value label sits at column 0, row 0 and grows horizontally. The icon spans both rows
        // in column 1, and the note sits under the value.
        add(valueLabel, (new GridBagBuilder(0, 0, (byte) 0)).setInsets(new Insets(0, 2, 0, 6)).fillHorizontalExpand().getConstraints());
        add(iconLabel, GridBagBuilder.makeConstraints(1, 0, 1, 2, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 2)));
        add(noteLabel, (new GridBagBuilder(0, 1, (byte) 0)).setInsets(new Insets(0, 2, 0, 0)).getConstraints());
        valueLabel.setFont(PortalLookAndFeel.getUserTextFont());
        noteLabel.setFont(PortalLookAndFeel.getPlainSmallFont());
        noteLabel.setForeground(PortalLookAndFeel.getColor("SecondaryOne"));
        // Hidden until a value with a note is rendered.
        noteLabel.setVisible(false);
    }

    private final JLabel valueLabel;

    private final JLabel noteLabel;

    private final JLabel iconLabel;

    /**
     * Icons keyed by validity level, filled through setIconFor.
     */
    private final Map iconsByState;

    private Icon validIcon;

    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = !(ValidatedValueCellRenderer.class).desiredAssertionStatus();
    }

}
