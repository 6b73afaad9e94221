/*
 * Derives a ProtocolId from the current forced-multiframe setting and multiframe type held in two
 * value holders; MultiframeSetter performs the reverse mapping.
 */
package portal.config.ncm;

import portal.publishers.Operation2;
import portal.publishers.ValueHolder;

import unnamed.ProtocolId;

import syviza.definition.NcmLSForceDS1MultiframeType;
import syviza.definition.NcmLsDs1MultiframeType;

final class MultiframeOperation implements Operation2 {

  MultiframeOperation(ValueHolder forceHolder, ValueHolder multiframeHolder) {
    force = forceHolder;
    multiframe = multiframeHolder;
  }

  public Object operate() {
    if (((NcmLSForceDS1MultiframeType)this.force.getValue()).equals(NcmLSForceDS1MultiframeType.AUTOMATIC_FRAME_DETECTION)) {
      // AUTOMATIC_FRAME_DETECTION yields biId whatever the multiframe type is.
      return ProtocolId.biId;
    } else if (((NcmLSForceDS1MultiframeType)this.force.getValue()).equals(NcmLSForceDS1MultiframeType.SEARCH_BY_MULTI_FRAME_TYPE) &&
        ((NcmLsDs1MultiframeType)this.multiframe.getValue()).equals(NcmLsDs1MultiframeType.FRAME_12)) {
      return ProtocolId.afPrimaryId;
    }
    // Every other combination ends here, including SEARCH_BY_MULTI_FRAME_TYPE with FRAME_24 and
    // any other forced setting.
    return ProtocolId.afSecondaryId;
  }

  private ValueHolder force;
  private ValueHolder multiframe;
}
