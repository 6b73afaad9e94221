/*
 * Writes a chosen ProtocolId back to the forced-multiframe and multiframe-type holders, the
 * inverse of MultiframeOperation: biId selects automatic detection, afPrimaryId selects search
 * with FRAME_12, and afSecondaryId selects search with FRAME_24.
 */
package portal.config.ncm;

import portal.publishers.SettableOperation;
import portal.publishers.ValueHolder;

import unnamed.ProtocolId;

import syviza.definition.NcmLSForceDS1MultiframeType;
import syviza.definition.NcmLsDs1MultiframeType;

final class MultiframeSetter implements SettableOperation {

  MultiframeSetter(ValueHolder forceHolder, ValueHolder multiframeHolder) {
    force = forceHolder;
    multiframe = multiframeHolder;
  }

  public void set(Object value) {
    final ProtocolId protocol = (ProtocolId)value;
    if (protocol.equals(ProtocolId.biId)) {
      // The multiframe type is left as it was, since MultiframeOperation does not read it under
      // automatic detection.
      this.force.setValue(NcmLSForceDS1MultiframeType.AUTOMATIC_FRAME_DETECTION);
    } else if (protocol.equals(ProtocolId.afPrimaryId)) {
      this.force.setValue(NcmLSForceDS1MultiframeType.SEARCH_BY_MULTI_FRAME_TYPE);
      this.multiframe.setValue(NcmLsDs1MultiframeType.FRAME_12);
    } else if (protocol.equals(ProtocolId.afSecondaryId)) {
      this.force.setValue(NcmLSForceDS1MultiframeType.SEARCH_BY_MULTI_FRAME_TYPE);
      this.multiframe.setValue(NcmLsDs1MultiframeType.FRAME_24);
    }
  }

  private ValueHolder force;
  private ValueHolder multiframe;

}
