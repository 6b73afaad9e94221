package portal.config.ncm;

import portal.publishers.ValueConverter;

import unnamed.DisplayFlags;

import syviza.definition.FlowControl;

/**
 * Maps a check box value to a flow control setting and back.
 */
public final class BooleanDbConverter implements ValueConverter {

  public Object convert(Object arg0) {
    final Boolean flow = (Boolean)arg0;

    // Unboxing throws if the value is null.
    return flow ? FlowControl.OBEY_AND_GENERATE : FlowControl.DISABLED ;
  }

  public Object invoke(Object arg0) {
    final FlowControl flow = (FlowControl)arg0;

    // Any setting other than DISABLED reads back as true.
    return DisplayFlags.box(flow != FlowControl.DISABLED);
  }

}
