/*
 * Assigns running offsets to field definitions and collects them. add stamps the current offset
 * into a definition with setValue and then moves past its size; advance skips space without adding
 * an entry.
 */
package wmt.common.sensormodels;

import java.util.ArrayList;
import java.util.List;

public final class FieldLayout
{
    private List entries;
    private int offset;


    public FieldLayout(int offset)
    {
        this.entries = new ArrayList();
        this.offset = offset;
    }


    /**
     * The definition itself is changed, so one shared by several layouts keeps whichever offset
     * was written last.
     */
    public final void add(FieldDefinition entry)
    {
        entry.setValue(this.offset);
        this.entries.add(entry);
        advance(entry.getSize());
    }


    public final void addAll(FieldDefinition... entries)
    {
        // offsets are assigned in the given order, the entries are stored in reverse order
        for (FieldDefinition field: entries)
        {
            field.setValue(this.offset);
            advance(field.getSize());
        }

        for (int i = (entries.length - 1); i >= 0; i--)
        {
            this.entries.add(entries[i]);
        }
    }


    public final void advance(int distance)
    {
        this.offset += distance;
    }


    public final FieldDefinition[] toArray()
    {
        return ((FieldDefinition[])this.entries.toArray(new FieldDefinition[this.entries.size()]));
    }
}
