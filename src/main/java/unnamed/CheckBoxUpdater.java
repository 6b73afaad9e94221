/*
 * Refreshes one check-box menu item from a configurable operand, an expected object, a boolean
 * flag cell and a validity cell holding a ValueReason. When the owner's bg reports all enabled, it
 * derives selection, enablement and tooltip from these; otherwise
 * CheckBoxMenuEntry.updateAppearance styles the item.
 */
package unnamed;

import java.awt.Color;

import portal.publishers.ValueCell;

final class CheckBoxUpdater implements Refreshable2
{

    private Color foreground;
    private ConfigurableOperand state;
    private Object expected;
    private ValueCell flagSource;
    private ValueCell validitySource;
    private String tooltipPrefix;

    private CheckBoxMenuEntry owner;


    CheckBoxUpdater(CheckBoxMenuEntry entry, Color color, ConfigurableOperand operand,
                       Object expectedValue, ValueCell flagCell, ValueCell validityCell, String prefix)
    {
        super();
        owner = entry;
        foreground = color;
        state = operand;
        expected = expectedValue;
        flagSource = flagCell;
        validitySource = validityCell;
        tooltipPrefix = prefix;
    }

    public final void refresh()
    {
        owner.menuItem.setForeground(foreground);
        if(owner.bg.allEnabled())
        {
            // On means a nonzero second value; a null expected object matches any operand object.
            boolean enabled = state.getSecondValue().intValue() != 0;
            boolean matchesExpected = expected == null || expected.equals(state.getObject());
            boolean selected = enabled && matchesExpected;
            // An item whose operand is off is usable only while the flag cell holds true.
            boolean active = ((Boolean)flagSource.getValue()).booleanValue() || (matchesExpected && enabled);
            owner.menuItem.setSelected(selected);
            // With a valid state, an operand that is on but holds object B against expected A
            // gives an unselected, disabled item with the prefix-plus-suffix tooltip; an invalid
            // state disables the item in every case and shows the validity reason.
            owner.menuItem.setEnabled(((ValueReason)validitySource.getValue()).getVal() && active && (matchesExpected || !enabled));
            if(!((ValueReason)validitySource.getValue()).getVal())
                owner.menuItem.setToolTipText(((ValueReason)validitySource.getValue()).getReason());
            else
            if(matchesExpected || !enabled)
                owner.menuItem.setToolTipText(null);
            else
                owner.menuItem.setToolTipText((new StringBuffer(String.valueOf(tooltipPrefix))).append(Strings.TOOLTIP_SUFFIX.format(new String[0])).toString());
        } else
        {
            CheckBoxMenuEntry.updateAppearance(owner.menuItem, owner.bg);
        }
    }
}
