/*
 * Drives a commit over child items built from the device nodes that the option provider returns.
 * start and setConfig each reset and discard the old children, clear the collected names and the
 * outcome, rebuild the children from the provider, and then start or configure every child.
 * Children feed names back through addPendingNames and report through commitSucceeded or
 * commitFailed. Those two settle the outcome once no child is dirty and send listeners a
 * CommitCompletion event.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.CommitOutcome;
import wmt.common.framework.DeviceNode;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;
import wmt.common.framework.ServiceConfig;
import wmt.common.framework.TargetHost;
import wmt.common.sensormodels.ChannelSet;

public final class SensorConfigModel extends ServiceBase implements ServiceConfig
{
  ChannelSet channelSet;

  final TargetHost targetHost;

  /**
   * Starts empty, so the reset, enabled and dirty loops do nothing before the first rebuild.
   */
  private ChildItem[] _children = new ChildItem[0];

  /**
   * Must be set through setListener before start or setConfig, because both read the choices from
   * it.
   */
  private OptionProvider source;

  /**
   * Names published by the last successful commit; pendingNames collects them while the commit
   * runs.
   */
  String[] resultNames = new String[0];

  boolean committed = false;

  List pendingNames = new ArrayList();

  ActionMode state = ActionMode.CANCEL;

  /** How the last commit ended; null until one has ended. */
  CommitOutcome outcome = null;

  public SensorConfigModel(TargetHost targetHost, ChannelSet alarm,
                           NamedHandler commandHandler)
  {
    super(commandHandler);

    if (alarm == null || targetHost == null) {
      throw new NullPointerException();
    }

    channelSet = alarm;
    this.targetHost = targetHost;

    addServiceDependencies(channelSet);
  }

  public final void setListener(OptionProvider optionProvider)
  {
    if (optionProvider == null) {
      throw new NullPointerException();
    }

    source = optionProvider;
  }

  /**
   * True when at least one child is enabled; false when there are no children.
   */
  public final boolean isEnabled()
  {
    for (int cc = 0; cc < _children.length; ++cc) {
      ChildItem childItem = _children[cc];

      if (childItem.isEnabled()) {
        return true;
      }
    }

    return false;
  }

  public final ActionMode getConfig()
  {
    return state;
  }

  public final CommitOutcome getResult()
  {
    return outcome;
  }

  public final void start()
  {
    // start puts the state back to CANCEL, which commitSucceeded maps to COMPLETE.
    state = ActionMode.CANCEL;

    committed = false;

    outcome = null;

    pendingNames.clear();

    // The old children are reset before they are replaced, so each one is reset once before it is
    // dropped.
    resetChildren();

    rebuildChildren();

    for (int cc = 0; cc < _children.length; ++cc) {
      ChildItem childItem = _children[cc];
      childItem.start();
    }
  }

  public final void setConfig(ActionMode newState)
  {
    // Unlike start, this keeps the given state and calls applyConfig on each new child instead of
    // start.
    state = newState;

    committed = false;

    outcome = null;

    pendingNames.clear();

    resetChildren();

    rebuildChildren();

    for (int cc = 0; cc < _children.length; ++cc) {
      ChildItem childItem = _children[cc];

      childItem.applyConfig();
    }
  }

  public final String[] getArgs()
  {
    return resultNames;
  }

  public final boolean isRunning()
  {
    return committed;
  }

  final void fireCommitCompletion()
  {
    notifyModelChangeListeners("CommitCompletion", Boolean.TRUE);
  }

  final boolean anyChildDirty()
  {
    for (int cc = 0; cc < _children.length; ++cc) {
      ChildItem childItem = _children[cc];

      if (childItem.isDirty()) {
        return true;
      }
    }

    return false;
  }

  private void rebuildChildren()
  {
    // The child array is sized to the provider's current choices, with one ChildItem per device
    // node in the same order.
    DeviceNode[] childData = source.getChoices();
    _children = new ChildItem[childData.length];

    for (int cc = 0; cc < childData.length; ++cc) {
      DeviceNode childDatum = childData[cc];
      _children[cc] = new ChildItem(this, childDatum);
    }
  }

  private void resetChildren()
  {
    for (int cc = 0; cc < _children.length; ++cc) {
      ChildItem childItem;

      childItem = _children[cc];

      childItem.reset();
    }
  }

  /**
   * Names accumulate across calls and children until start or setConfig clears them; duplicates
   * are kept.
   */
  void addPendingNames(String[] names)
  {
    for (int cc = 0; cc < names.length; ++cc) {
      String name = names[cc];
      pendingNames.add(name);
    }
  }

  // Publishes the collected names once no child is still busy.
  void commitSucceeded()
  {
    if (!anyChildDirty()) {
      resultNames = (String[]) pendingNames.toArray(new String[pendingNames.size()]);
      committed = true;
      // The cancel that start sends (the restart after a commit, or Stop) leaves the devices idle
      // with nothing more to send: the commit is complete.
      outcome = (state == ActionMode.CANCEL) ? CommitOutcome.COMPLETE : CommitOutcome.SUCCEEDED;
      fireCommitCompletion();
    }
  }

  void commitFailed()
  {
    // Like commitSucceeded, this acts only once no child is dirty, and then it publishes an empty
    // name list.
    if (!anyChildDirty()) {
      resultNames = new String[0];
      committed = false;
      outcome = CommitOutcome.FAILED;
      fireCommitCompletion();
    }
  }

  /**
   * Tells listeners that a commit is being sent, as a CommitSending event.
   */
  void fireCommitSending()
  {
    notifyModelChangeListeners("CommitSending", Boolean.TRUE);
  }
}
