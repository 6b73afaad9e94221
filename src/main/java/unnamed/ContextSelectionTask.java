package unnamed;

import java.util.Map;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;

/**
 * Selects the context of a list item in its panel.
 */
final class ContextSelectionTask implements OperandRunnable
{
  private final ConnectableKey context;

  private SwitchablePanel owner;

  ContextSelectionTask(SwitchablePanel sMPanel, ConnectableKey listItem)
  {
    owner = sMPanel;
    context = listItem;
  }

  public final Stateful[] getOperands()
  {
    // Runs off the context bindings so the device type can be looked up.
    return new Stateful[] { owner.dataSource };
  }

  public final void run()
  {
    ContextId contextId = context.getContextId();
    // The device type is null when the context is not in the bindings.
    Map bindings = (Map) owner.dataSource.getPublishedValue();
    ContextBinding deviceContextBinding = new ContextBinding(contextId,
        (DeviceType) bindings.get(contextId));
    owner.selection.setValue(deviceContextBinding);
    // The host is updated after the selection source is set, so it sees the new selection: the
    // dropdown is packed and placed again for its new content. This runs on each rebuild of the
    // dropdown's list too (its context is selected again), so it does not close the dropdown.
    owner.popup.refresh();
  }
}
