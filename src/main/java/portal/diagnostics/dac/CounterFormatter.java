package portal.diagnostics.dac;

import java.text.DecimalFormat;

import portal.publishers.ReflectiveInvoker;

import unnamed.Decimal;

public final class CounterFormatter implements ReflectiveInvoker {

    /**
     * Formats a Decimal with no fraction digits and no grouping; for example, 12.6 becomes "13"
     * under the default HALF_EVEN rounding.
     */
    public Object invoke(Object value) {
        Decimal val = (Decimal) value;
        DecimalFormat temp = new DecimalFormat();
        temp.applyPattern("#0");
        temp.setMaximumFractionDigits(0);
        temp.setMinimumFractionDigits(0);
        return temp.format(val);
    }

}
