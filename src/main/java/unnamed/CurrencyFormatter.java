/*
 * Formats a Decimal through the shared decimal format from NumberFormats; any other argument type
 * fails the cast.
 */
package unnamed;

import portal.publishers.ReflectiveInvoker;

final class CurrencyFormatter implements ReflectiveInvoker {

    public final Object invoke(Object baseValue) {
        return NumberFormats.getInstance().getDecimalFormat().format(((Decimal)baseValue).bigDecimalValue());
    }

    CurrencyFormatter(DetailsPanel2 mainPanel) {
    }
}
