/*
 * Reads from the registry's status items the set of slot contexts whose slot status flag is true.
 * Only items that are detected-expected, sit in a slot and have a pairable expected type are
 * looked up. The result is null when the registry fails validation or when any looked-up flag has
 * no validated value, so a set is returned only when every relevant flag is known.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class ExpectedComponentCollector
    implements portal.publishers.ValueReader
{
    private ComponentRegistry condition;
    private Scope            lookup;


    ExpectedComponentCollector(AssertingRule singleton,
                               ComponentRegistry condition, Scope lookup)
    {
        this.condition = condition;
        this.lookup    = lookup;
    }


    public final Object readValue(portal.publishers.PublishContext context)
    {
        if (context.addAndValidate(condition)) {
            boolean eligible = true;
            Set     result   = new HashSet();

            ModuleComponentInfo item;
            for (Iterator iter = condition.getStatusItems().iterator(); iter.hasNext();) {
                item = (ModuleComponentInfo)iter.next();
                wmt.common.framework.ContextId contextId = item.getContextId();
                // Only detected-expected items in a slot whose expected type can stand in a
                // protected (ring or protection) pair are checked.
                if (item.isDetectedExpected()
                    && contextId.isSlot()
                    && item.getExpectedComponentType().isPairable())
                {
                    portal.publishers.ValueCell tableScalar =
                        (portal.publishers.ValueCell)context.getValidated(contextId,
                            lookup.withFramework(contextId).scalarAll(syviza.definition.MibDefinitions.SLOT_STATUS_FLAG));
                    // A missing flag makes the whole read return null, while a false flag only
                    // leaves its slot out of the set.
                    eligible &= (tableScalar != null);
                    if ((tableScalar != null) && ((Boolean)tableScalar.getValue()).booleanValue())
                        result.add(contextId);
                }
            }
            return eligible ? result : null;
        }
        else {
            return null;
        }
    }
}
