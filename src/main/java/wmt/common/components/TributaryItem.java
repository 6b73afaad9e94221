/*
 * Describes one tributary by a fixed index, a changeable name and an array of status types.
 * Equality and hashing are both delegated to ReflectionUtils on this object.
 */
package wmt.common.components;

import unnamed.Expression2;
import unnamed.ReflectionUtils;

import wmt.common.framework.NamedItem;

public final class TributaryItem
    implements Expression2
{

    public TributaryItem(int inTributaryIndex) {
        _index = inTributaryIndex;
    }
    public NamedItem[] getTributaryStatusTypes() {
        return _tributaryStatusTypes;
    }
    public void setTributaryStatusTypes(NamedItem[] tributaryStatusTypes) {
        _tributaryStatusTypes = tributaryStatusTypes;
    }
    public int getIndex() {
        return _index;
    }
    public String getName() {
        return _name;
    }
    public void setName(String tributaryName) {
        _name = tributaryName;
    }
    public String toString() {
        // Text is index, dash, name: index 3 named "A" gives "3 - A", and an unset name gives "3 -
        // null".
        return (new StringBuffer()).append(getIndex()).append(" - ").append(getName()).toString();
    }
    public boolean equals(Object obj) {
        return ReflectionUtils.reflectionEquals(this, obj);
    }
    public int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }
    private int _index;
    private String _name;
    private NamedItem _tributaryStatusTypes[];
}
