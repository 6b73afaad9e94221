/*
 * Computes a boolean from several cells and has no inverse. If the cell read as the override state
 * is false, the result is false. Otherwise the element type, the product level and the link type
 * decide it. getOperands returns the cells the result is recomputed from.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public final class ConditionalOperator2 implements Operation
{   
	private final ValueCell stateOperand;
	private final ValueCell enabledOperand;
	private final ValueCell negatedOperand;
	private final ValueHolder6  modeSource;
	private final ValueCell  modeOperand;
    private final ShelfSlot checker;

	public ConditionalOperator2(ValueCell overrideModeOperand, ValueCell overrideStateOperand, ValueCell flagOperand, ValueHolder6 overrideSource, ValueCell operand, ShelfSlot checker)
	{
		this.stateOperand = overrideModeOperand;
		this.enabledOperand = overrideStateOperand;
		this.negatedOperand = flagOperand;
		this.modeSource = overrideSource;
		this.modeOperand = operand;
        this.checker = checker;
	}
	
	public void inverse(Object value)
	{
	}

	public Object operate()
	{
		final ElementType overrideModeState = (ElementType) stateOperand.getValue();
		final Boolean overrideState = (Boolean) enabledOperand.getValue();
		
		if( !overrideState.booleanValue())
		{
			return Boolean.FALSE;
		}
		else
		{	
            // On IDU300_GE_20X with a PROTECTION link, only PRIMARY gives true; other link types
            // fall through to the checks below.
            if(modeSource.getLabel().getLevel() == ProductType.IDU300_GE_20X)
            {
		        if(modeOperand.getValue() == LinkType.PROTECTION)
		        {
		            return DisplayFlags.box(overrideModeState == ElementType.PRIMARY );
		        }
            }

			// QUATERNARY, QUINARY and special types are always false once the override is on.
			if( overrideModeState == ElementType.QUATERNARY || overrideModeState == ElementType.QUINARY )
			{
				return Boolean.FALSE;
			}
			if( overrideModeState.isSpecial())
			{
				return Boolean.FALSE;
			}
			
			// Types with a category give the negated flag cell, e.g. a flag of true gives false.
			if ( overrideModeState.hasCategory())
			{   
                if(checker.isChannel())
                {
				    return DisplayFlags.box( !((Boolean)negatedOperand.getValue()).booleanValue());
                }
                else
                {
				    return DisplayFlags.box( !((Boolean)negatedOperand.getValue()).booleanValue());
                }
			}
		}
		// Reached when the override is on and the type is neither QUATERNARY, QUINARY, special nor
		// categorised, unless the 20X PROTECTION case returned first.
		return Boolean.TRUE;
	}

	public Stateful[] getOperands()
	{
		return new ValueCell[]{stateOperand, enabledOperand, negatedOperand, modeSource, modeOperand };
	}
}
