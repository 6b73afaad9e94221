package portal.publishers;

import unnamed.ComponentRegistry;
import unnamed.DescribedNode;
import unnamed.Strings;
import wmt.common.framework.ContextId;

/**
* a value whose state is collected together with the component registry for a context
*/
public final class ConfiguredValue implements ValueCell, DescribedNode
{
public final boolean isSettled()
{
	return wrapper.isSettled();
}


final public boolean isPending() {
    // Pending comes from m, while settled, status and value come from the collector.
    return m.isPending();
}

public final MessageBundle getStatus() {
    return wrapper.getStatus();
}

public final void subscribe(unnamed.Refreshable2 w)
{
	wrapper.subscribe(w);
}

public final void unsubscribe(unnamed.Refreshable2 w)
{
	wrapper.unsubscribe(w);
}

public final boolean isReady()
{
	return wrapper.isReady();
}

public final Object getValue()
{
	return wrapper.getValue();
}

public final boolean setValue(Object o)
{
	// Writes go straight to m, bypassing the collector.
	return m.setValue(o);
}

/**
 * @param contextID
 * @param units
 * @param m the value that has to be configured
 */
public ConfiguredValue(final ContextId contextID, ComponentRegistry units, 
				ValueCell m)
{
	this.m = m;
	wrapper = new StandardCollector();
	// The collector depends on both units and m, so a change to either re-runs the check task.
	wrapper.bind(new Subscribable[] {units, m}, new ConditionalCheckTask(this,units,contextID));
}
final ValueCell m;
final StandardCollector wrapper;

final public String getDescription()
{
	return Strings.me.format(new String[0]);
}

public final Object[] getChildren()
{
	return this.wrapper.getChildren();
}
}
