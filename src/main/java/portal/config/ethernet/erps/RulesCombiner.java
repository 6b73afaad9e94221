package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.Operation2;
import unnamed.UsedValueValidator;
import unnamed.Strings;

/**
 * Create the validator for the mapping.
 */
final class RulesCombiner implements Operation2 {

        /* member variables */

        private portal.publishers.ValueCell first;
        private portal.publishers.ValueCell second;

        /*======================================================================
          methods
          ======================================================================*/

        /**
         * Create the validator.
         *
         * @param panel the owning panel.
         * @param values the binding to the list of used values.
         * @param value the binding to the value to check.
         */
        RulesCombiner(MepPanel panel, portal.publishers.ValueCell values, portal.publishers.ValueCell value) {
                this.first = values;
                this.second = value;
        }

        /**
         * A new validator is built from the current used-value list and value on each evaluation,
         * with the "value in use" message.
         */
        public final Object operate() {
                return new UsedValueValidator((List)first.getValue(),second.getValue(), Strings.valueInUse.format(new String[0]));
        }
}
