/*
 * Validates a row by checking whether its maintenance endpoint port value appears in the list of
 * valid ports. Equality and hashing are reflective, so two validators built over equal lists
 * compare equal.
 */
package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.ColumnValueGetter;
import portal.publishers.TableProxy;

import unnamed.DisplayFlags;
import unnamed.Expression2;
import unnamed.ReflectionUtils;
import unnamed.RowValidator;

final class MaintEndPointValidator
    implements RowValidator, Expression2
{
    public MaintEndPointValidator(List list)
    {
        // The proxy serves only to supply the column key for the port value.
        _key = (CeOamTables.MaintEndPoint)TableProxy.createProxy(CeOamTables.MaintEndPoint.class);
        _validPorts = list;
    }

    public final Boolean validate(ColumnValueGetter row)
    {
        // Uses List.contains, so matching relies on the port values' own equals. An empty list
        // rejects every row.
        return DisplayFlags.box(_validPorts.contains(row.getValue2(_key.port())));
    }

    public final boolean equals(Object obj)
    {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }

    final CeOamTables.MaintEndPoint _key;
    private final List _validPorts;
}
