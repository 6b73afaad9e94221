/*
 * Builds the value cells for one slot's event: start and end times read from a table of event
 * start and end columns, a snapshot cell derived from the metrics' secondary value, and a status
 * scalar. The start cell combines the decoded start time with the snapshot through a conditional
 * operation. The table row used is the last one counted by the slot configuration, and the status
 * key and item number depend on whether the configuration is a channel.
 */
package unnamed;

import portal.publishers.ExtendedRows;
import portal.publishers.OperationNode;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.PublishedTableScalar;
import portal.publishers.ValueCell;
import portal.publishers.ValueConverter2;
import syviza.definition.FrctlMib;
import syviza.definition.ObjectDef;

public final class TimeBoundPublishers {


       private final ValueCell startPublisher;
    
       private final ValueCell endPublisher;
    
       private final ValueCell snapPublisher;

       private final ValueCell scalarPublisher;

       final ShelfSlot config;

       /**
        * The two columns fetched for the event table; the start and end cells each read one of
        * them by key.
        */
       private static final ObjectDef[] keys =  new ObjectDef[]{FrctlMib
                      .eventScStartTimeKey, FrctlMib.eventScEndTimeKey};

        public TimeBoundPublishers(PublisherDatabase helper, 
                AdTree session,
                ShelfSlot config,
                DeviceMetrics metrics) {
            this.config = config;

            ExtendedRows rows = helper.getTable(TableQuery.create(session
                                    .getAd(), keys, 1000));
            
            // The row index is the configured count minus one, i.e. the last row: a count of 3
            // reads row 2, and a count of 0 gives -1.
            int index = this.config.getCount() - 1;

             PublishedTableScalar sysUpTime = 
                    new PublishedTableScalar(rows, index,
                            FrctlMib.eventScStartTimeKey);
            
            // The raw start time is converted with SortOrder.defaultType before it is combined
            // with the snapshot.
            PublishedEncodedScalar sysUpTimeSec = new PublishedEncodedScalar(
                    sysUpTime, new ValueConverter2(SortOrder.defaultType));
            

             this.endPublisher = new PublishedTableScalar(rows, index, 
                                     FrctlMib.eventScEndTimeKey);
            
             // The snapshot passes the metrics' secondary value through a QualityMapper that is
             // handed this object.
             this.snapPublisher = new PublishedEncodedScalar(
                             metrics.getSecondary(), new QualityMapper(this));
            
            // The operation and both of its inputs are passed together, so the start cell depends
            // on the decoded start time and on the snapshot.
            this.startPublisher = OperationNode.of(
                            new ConditionalValueOperation(
                               sysUpTimeSec, this.snapPublisher), 
                           sysUpTimeSec, this.snapPublisher);
            
                        
            final ObjectDef key; 
            final int itemIndex;
            
            // Status rows are 1-based. A channel uses its channel index and anything else uses its
            // port index; index 0 maps to item 1.
            if (this.config.isChannel()) {
                key = FrctlMib.eventChStatusKey;
                itemIndex = this.config.getChannelIndex() + 1;
            } else {
                key = FrctlMib.eventScStatusKey;
                itemIndex = this.config.getPortIndex() + 1;
            
            }
            // The status scalar is created inactive from the session's address, the chosen status
            // key and the 1-based item number wrapped in an ObjectIdentifier2.
            this.scalarPublisher = helper.getScalar( 
                    ValueKey2.createInactive(session
                      .getAd(), key, new ObjectIdentifier2(itemIndex),
                        4000));
        }
        
        /**
         * Each accessor returns a cell built once in the constructor; no new cells are created per
         * call.
         */
        public final ValueCell getScalar() {
            return this.scalarPublisher;
        }

        public final ValueCell getStart() {
            return this.startPublisher;
        
        }

        public final ValueCell getEnd() {
            return this.endPublisher;
        }

        public final ValueCell getSnap() {
            return this.snapPublisher;
        }

        /**
         * True when the device's hole is on this slot, so the details are shown: the snapshot
         * cell under the name the RWPR panel uses.
         */
        public final ValueCell getDetailFlag() {
            // Returns the same object as getSnap, so subscribing to either accessor watches one
            // cell.
            return this.snapPublisher;
        }

    }
