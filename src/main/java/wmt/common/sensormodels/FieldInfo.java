/*
 * Pairs a field definition with an index and flattens field groups into one array of such pairs.
 * collectFields walks the groups, then each group's fields, in order. It takes each index from the
 * definition's getValue, which FieldLayout sets to the field's offset, and the accessors read
 * through to the shared definition.
 */
package wmt.common.sensormodels;

import java.util.ArrayList;
import java.util.List;

import unnamed.GroupHeader;

public final class FieldInfo
{
    private final FieldDefinition field;
    private int index;


    private FieldInfo(FieldInfo oldInfo)
    {
        this(oldInfo.index, oldInfo.field);
    }


    /**
     * The copy shares the same FieldDefinition object; only the index is copied by value.
     */
    protected final Object clone()
    {
        return (new FieldInfo(this));
    }


    private FieldInfo(int index, FieldDefinition field)
    {
        this.index = index;
        this.field = field;
    }


    public final FieldDefinition getField()
    {
        return this.field;
    }


    public final int getFieldId()
    {
        return this.field.getSize();
    }


    public final String getFieldName()
    {
        return this.field.getLabel();
    }


    public final String getFieldDescription()
    {
        return this.field.getHelpText();
    }


    public final int getIndex()
    {
        return this.index;
    }


    public final boolean isHidden()
    {
        return this.field.isOptional();
    }


    public final GroupHeader getFieldType()
    {
        return this.field.getCategory();
    }


    /**
     * An empty array gives an empty result, while a null array or a null group throws
     * NullPointerException.
     */
    public static FieldInfo[] collectFields(FieldGroup[] fieldLists)
    {
        List fields = new ArrayList();

        for (int i = 0; i < fieldLists.length; i++)
        {
            FieldDefinition[] defs = fieldLists[i].getFields();

            for (int j = 0; j < defs.length; j++)
            {
                FieldDefinition fielddef = defs[j];
                fields.add(new FieldInfo(fielddef.getValue(), fielddef));
            }
        }
        
        return ((FieldInfo[])fields.toArray(new FieldInfo[fields.size()]));
    }
}
