package unnamed;

import java.awt.Component;
import java.text.NumberFormat;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public final class FrequencyCellRenderer extends DefaultListCellRenderer
{

    public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // Null shows as empty text and zero as NONE; any other value must be a Number.
        if(value == null)
            setText("");
        else
        if(Decimal.ZERO.equals(value))
            setText("NONE");
        else
            setText(formatFrequency((Number)value));
        return this;
    }

    /**
     * The value is divided by 1000, so 2412000 gives "2,412 MHz" under a locale that groups
     * thousands; the fraction is dropped by intValue first.
     */
    public static String formatFrequency(Number number)
    {
        return (new StringBuffer()).append(numberFormat.format((double)number.intValue() / 1000D)).append(" MHz").toString();
    }

    private static NumberFormat numberFormat = NumberFormat.getNumberInstance();

}
