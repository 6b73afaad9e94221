/*
 * Refresh callback that writes an EthernetInternalPriority into every row of the given table under
 * ArrayPublisher.arrayKey, spreading the rows evenly over four lookup codes.
 */
package unnamed;

import portal.publishers.ArrayPublisher;
import portal.publishers.Table;
import syviza.definition.EthernetInternalPriority;

final class ArrayFiller implements Refreshable2 {
        public void refresh() {
            try {
                // An empty table skips the loop, so the division below never sees a zero row
                // count.
                for (int row = 0; row < this.table.size2(); row++) {
                    final EthernetInternalPriority priority = (EthernetInternalPriority) 
                    EthernetInternalPriority.descriptor.lookupOrThrow(
                                            (row << 2) / this.table.size2());
                    this.table.setValue(row, 
                            ArrayPublisher.arrayKey, priority);
                }
            } catch (final UnsupportedMibEncodingException ex) {
               ex.printStackTrace();
            }
        }

        private Table table;
        ArrayFiller(final SettingsPanel4 enclosing,
                                                final Table table) {
            this.table = table;
           
        }

    }
