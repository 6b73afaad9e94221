package portal.alarms.alarmactions;

import portal.publishers.Operation2;
import portal.publishers.StrategyScalar;
import portal.publishers.ValueCell;
import portal.publishers.OperationNode;

import unnamed.EventEntry;
import unnamed.Scope;
import unnamed.AlarmTreeItem;
import unnamed.ModelStatus;
import unnamed.ReflectionUtils;
import unnamed.AlarmStateItem;
import unnamed.ComponentRegistry;
import unnamed.Expression2;

import wmt.common.framework.ContextId;
import wmt.common.framework.SelectableItem;

/**
 * AlarmActionItem. A wrapper class for presenting information, from an alarm
 * item and the current alarms selected for an alarm action, in a
 * selectable tree. This wrapper implements the set true/false in the
 * setSelected(boolean item) method and delegates most other methods to the
 * wrapped alarm state item.
 */
public final class AlarmActionItem implements AlarmTreeItem, Expression2, SelectableItem
{
	/**
	 * Fixed at creation; setSelected returns a new item instead of changing this one.
	 */
	private final boolean _selected;
	private final AlarmStateItem _alarmItem;
	private final ContextId _context;

	/**
	 * Create an AlarmActionItem.
	 * 
	 * @param item an alarm item.
	 * @param selected if selected is true, then a check box will be set
	 * otherwise a check box will not be set.
	 * @param context the context (unit) of the alarm.
	 */
	public AlarmActionItem(final AlarmStateItem item, 
						   final boolean selected, 
						   final ContextId context)
	{
		_alarmItem = item;
		_selected = selected;
		_context = context;
		return;
	}
	
	/**
	 * Builds a tree cell that is rebuilt whenever the component list, the unit selection or the
	 * chosen index changes.
	 */
	public static ValueCell createTree(final Scope panel, 
									   final ValueCell indexSource)
	{
		ComponentRegistry alarmSource = ComponentRegistry.forScope(panel);
		ValueCell selectionSource = ModelStatus.createUnitPublisher(panel);
		Operation2 listSource = new ActionListOperation(alarmSource, panel, indexSource, selectionSource);
		return new StrategyScalar(new OperationNode(listSource, 
													alarmSource, selectionSource, indexSource));
	}

	/**
	 * setSelected.
	 * 
	 * @param item is the new selected state.
	 * @return a copy of this item with the given selected state.
	 */
	public AlarmActionItem setSelected(final boolean item)
	{
		// A new item is returned so an item already in the tree is never changed in place.
		return new AlarmActionItem(_alarmItem, item, _context);
	}

	public EventEntry getAlarmInstance()
	{
		return _alarmItem.getAlarmInstance();
	}

	public String getName()
	{
		return _alarmItem.getName();
	}

	public String getToolTipText()
	{
		return _alarmItem.getToolTipText();
	}

	public boolean isRaised()
	{
		return _alarmItem.isRaised();
	}

	public boolean isSelected()
	{
		return _selected;
	}

	public String toString()
	{
		return _alarmItem + ":" + _selected;
	}

	/**
	 * Equality and hash come from every field, so two items that differ only in selection are not
	 * equal.
	 */
	public boolean equals(final Object item)
	{
		return ReflectionUtils.reflectionEquals(this, item);
	}

	public int hashCode()
	{
		return ReflectionUtils.reflectionHashCode(this);
	}

	public ContextId getContext()
	{
		return _context;
	}

	public boolean isSuppressed()
	{
		return _alarmItem.isSuppressed();
	}
}
