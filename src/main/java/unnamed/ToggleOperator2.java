/*
 * Presents a numeric field as a boolean gated by a condition cell. While the condition is true,
 * reading gives true for any non-zero value, and setting writes -1 or 0. While it is false,
 * reading gives false and setting is ignored. The owner argument is not kept.
 */
package unnamed;

import java.math.BigDecimal;

import portal.publishers.EditableField;
import portal.publishers.SettableOperation;
import portal.publishers.ValueCell;

final class ToggleOperator2
	implements SettableOperation
{	
	public Object operate()
	{
		if(((Boolean)condition.getValue()).booleanValue())
		{
			int tmp = ((Decimal)field.getValue()).intValue();
			int expected = 0;
			return DisplayFlags.box(tmp != expected ? true : false);
		}
		else
		{
			return DisplayFlags.box(false);
		}
	}

	public void set(Object value)
	{
		Boolean flag = (Boolean)value;
		if(((Boolean)condition.getValue()).booleanValue())
		{
			if(flag.booleanValue())
			{
				field.setValue(new Decimal(BigDecimal.valueOf(-1L)));
			} else
			{
				field.setValue(new Decimal(BigDecimal.valueOf(0L)));
			}
			return;
		} else
		{
			return;
		}
	}

	ToggleOperator2(Holder owner, ValueCell conditionCell, EditableField editableField)
	{
		condition = conditionCell;
		field = editableField;
	}

	private ValueCell condition;
	private EditableField field;

}
