/*
 * An ItemFactory whose create returns null for every table, index and definition array.
 */
package wmt.common.components;

final class NullFactory2 implements ItemFactory {

    public final Combinable create(portal.publishers.Table table, int i, syviza.definition.ObjectDef aobjectdef[]) {
        return null;
    }
}
