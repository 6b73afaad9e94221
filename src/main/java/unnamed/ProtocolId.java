/*
 * Fixed set of three protocol identifiers, each holding the name of a multiframe type value as its
 * text. The private constructor allows no others, identity serves as equality, and allValues
 * publishes the three in a constant list cell.
 */
package unnamed;

import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;
import syviza.definition.NcmLSForceDS1MultiframeType;
import syviza.definition.NcmLsDs1MultiframeType;

public final class ProtocolId{
   public static final ProtocolId biId = new ProtocolId(NcmLSForceDS1MultiframeType.AUTOMATIC_FRAME_DETECTION.getName());
   public static final ProtocolId afPrimaryId = new ProtocolId(NcmLsDs1MultiframeType.FRAME_12.getName());
   public static final ProtocolId afSecondaryId = new ProtocolId(NcmLsDs1MultiframeType.FRAME_24.getName());
   private final String value;

   private ProtocolId(String value) {
      this.value = value;
   }

   public final String toString() {
      return this.value;
   }

   public static ValueCell allValues() {
      return ConstantBinding.ofList(new ProtocolId[]{biId, afPrimaryId, afSecondaryId});
   }
}
