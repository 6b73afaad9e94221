/*
 * Cell rule for the rate overlay built by SmxConfigPanel.createSource. The instantiate method
 * reads a row's tributary rate, and assign writes a chosen rate back to the same column.
 */
package portal.config.dac.smx;

import portal.publishers.ExtendedRows;
import portal.publishers.Instantiator;
import portal.publishers.MutableTable;

import unnamed.Strings;

import wmt.common.framework.TransmissionRate;

import syviza.definition.MibDefinitions;

final class ScalarSelector implements Instantiator {

    private ExtendedRows sourceCache;

    ScalarSelector(ExtendedRows scalars) {
        sourceCache = scalars;
    }

    /**
     * Returns whatever row.set reports; val must be a TransmissionRate or the cast throws.
     */
    public final boolean assign(MutableTable row, Object val) {
        TransmissionRate rate = (TransmissionRate)val;
        return row.set(MibDefinitions.tributaryRate,rate);
    }

    /**
     * Reading can change the row: an AUXILIARY rate is set to E1 in the row, and a message with
     * the replacement text and E1 is added to the rows passed at construction.
     */
    public final Object instantiate(MutableTable row) {
        ScalarSelector self = this;
        TransmissionRate defaultRate = (TransmissionRate)row.getValue2(MibDefinitions.tributaryRate);
        // an auxiliary rate is replaced by E1 and the change reported
        if(defaultRate == TransmissionRate.AUXILIARY) {
            defaultRate = TransmissionRate.E1;
            row.set(MibDefinitions.tributaryRate,defaultRate);
            self.sourceCache.addMessage((new StringBuffer()).append(Strings.rateReplacedMessage.format()).append(" ").append(defaultRate).toString());
        }
        return defaultRate;
    }
}
