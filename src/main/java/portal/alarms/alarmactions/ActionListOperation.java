package portal.alarms.alarmactions;

import java.util.ArrayList;

import portal.publishers.ValueCell;
import portal.publishers.Operation2;

import unnamed.Scope;
import unnamed.ComponentRegistry;

import wmt.common.framework.ContextId;

/**
 * ActionListOperation. Builds the alarm tree operation for the visible
 * components plus the IDU context.
 */
final class ActionListOperation implements Operation2
{
	/**
	 * Create an ActionListOperation.
	 *
	 * @param alarmSource
	 * @param scope
	 * @param indexSource
	 * @param selectionSource
	 */
	ActionListOperation(ComponentRegistry alarmSource, 
				 		Scope scope, 
						ValueCell indexSource, 
						ValueCell selectionSource)
	{
		// Kept as given; operate reads the current values of both cells on each call.
		this.alarmSource = alarmSource;
		this.scope = scope;
		this.indexSource = indexSource;
		this.selectionSource = selectionSource;
		return;
	}

	public Object operate()
	{
		ArrayList list1;
		(list1 = new ArrayList(alarmSource.getVisibleComponents())).add(ContextId.IDU);
		// The casts assume the index cell holds an Integer and the selection cell a Boolean.
		return new AlarmActionTreeOperation(scope, list1, (Integer)indexSource.getValue(), (Boolean)selectionSource.getValue());
	}

	private ComponentRegistry alarmSource;
	private Scope scope;
	private ValueCell indexSource;
	private ValueCell selectionSource;
}
