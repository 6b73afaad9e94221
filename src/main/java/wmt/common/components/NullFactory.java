/*
 * An item factory that returns null for any input.
 */
package wmt.common.components;

import portal.publishers.Table;

import syviza.definition.ObjectDef;

final class NullFactory implements ItemFactory
{
    public final Combinable create(Table values, int idx, ObjectDef[] items) 
    {
        return null;
    }
}
