/*
 * Renders a row's tributary addresses as one comma-separated text built from each address's
 * describe output. When there are none, it returns a fixed notice instead. assign returns false
 * and writes nothing.
 */
package unnamed;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;
import portal.status.ip.IpInterfacesFactory;
import syviza.definition.MibDefinitions;

final class TributaryDescriptionFormatter implements Instantiator {

    TributaryDescriptionFormatter() {
    }

    public final boolean assign(MutableTable row, Object value) {
        return false;
    }

    public final Object instantiate(MutableTable row) {
        ItemKey2[] trbs =
            IpInterfacesFactory.buildAddresses(
                (String) row.getValue2(
                    MibDefinitions.tributaryString),
                (ByteArrayKey) row.getValue2(
                    MibDefinitions.tributaryBits));
        String description = "";
        // A null array and an empty array both produce the notice.
        if (trbs == null || trbs.length == 0) {
            description = "No Tributaries selected!";
        } else {
            for (int i = 0; i < trbs.length; i++) {
                String separator = "";
                // A comma follows every entry except the last, so three entries give a,b,c.
                if (i < trbs.length - 1) {
                    separator = ",";
                }
                // describe is passed false and the separator text formatted with no arguments.
                description +=
                    trbs[i].describe(
                        false,
                        Strings.separatorText.format(new String[0]))
                        + separator;
            }
        }
        return description;
    }
}
