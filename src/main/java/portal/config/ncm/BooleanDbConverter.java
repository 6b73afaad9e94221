/*
 * Translates between a Boolean flag and a FlowControl setting in both directions: convert maps
 * true to OBEY_AND_GENERATE and false to DISABLED, and invoke boxes true for any FlowControl other
 * than DISABLED.
 */
package portal.config.ncm;

import portal.publishers.ValueConverter;

import unnamed.DisplayFlags;

import syviza.definition.FlowControl;

public final class BooleanDbConverter implements ValueConverter {

  public Object convert(Object value) {
    final Boolean flow = (Boolean)value;

    return flow ? FlowControl.OBEY_AND_GENERATE : FlowControl.DISABLED ;
  }

  public Object invoke(Object value) {
    final FlowControl flow = (FlowControl)value;

    // OBEY_AND_GENERATE therefore survives a round trip, while any other non-DISABLED value reads
    // as true.
    return DisplayFlags.box(flow != FlowControl.DISABLED);
  }

}
