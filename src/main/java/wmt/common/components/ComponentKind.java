package wmt.common.components;

import portal.publishers.Table;

import unnamed.Checks;
import unnamed.Strings;

import syviza.definition.ObjectDef;

/**
 * Fixed set of item kinds, each with a display label and a factory for turning table rows into
 * Combinable items.
 */
public final class ComponentKind {


    public static final ComponentKind FIRST_KIND = new ComponentKind(
            Strings.LIST_ITEM_SET_LABEL.format(new String[0]), ListItemSet.class, ListItemSet.factory
    );

    public static final ComponentKind SECOND_KIND = new ComponentKind(
            Strings.PAIRED_LISTS_LABEL.format(new String[0]), PairedLists.class, PairedLists.DEFAULT
    );

    public static final ComponentKind THIRD_KIND = new ComponentKind(
            Strings.SAMPLE_STATS_LABEL.format(new String[0]), SampleStats.class, SampleStats.FACTORY
    );

    public static final ComponentKind FOURTH_KIND = new ComponentKind(
            Strings.PERIOD_RSL_LABEL.format(new String[0]), PeriodRslData.class, PeriodRslData.EMPTY
    );

    public static final ComponentKind FIFTH_KIND = new ComponentKind(
            Strings.HIGH_LOW_VALUE_LABEL.format(new String[0]), HighLowValue.class, HighLowValue.EMPTY
    );

    /**
     * This kind has no factory, so createItem on it throws NullPointerException.
     */
    public static final ComponentKind SIXTH_KIND = new ComponentKind(
            Strings.INDEXED_ITEM_SET_LABEL.format(new String[0]), IndexedItemSet.class, null
    );

    private final ItemFactory factory;
    private final String label;

    private ComponentKind(String label, Class type, ItemFactory factory) {
        // The factory is not checked, and the type is only checked, never stored.
        Checks.requireNonNull(label,type);
        this.label = label;
        this.factory = factory;
    }

    public final String toString() {
        return label;
    }

    public final Combinable createItem(Table table, int rowIndex, ObjectDef[] items) {
        return factory.create(table, rowIndex, items);
    }
}
