/*
 * Event that carries a source and one boolean flag, compares equal on both, and merges by OR-ing
 * the flags.
 */
package unnamed;

import java.util.EventObject;

//------------------------------------------------------------------------------
public class FlaggedEvent extends EventObject
{
	private final boolean flag;
	
	public FlaggedEvent( Object source, boolean flag)
	{
		super(source);
		this.flag = flag;
	}

	public final boolean getFlag()
	{
		return flag;
	}

	public boolean equals( Object o )
	{
		if ( this == o )
		{
			return true;
		}
		if ( o == null || getClass() != o.getClass() )
		{
			return false;
		}

		final FlaggedEvent that = (FlaggedEvent) o;

		if ( flag != that.flag )
		{
			return false;
		}
		if ( getSource() != null ? !getSource().equals( that.getSource() ) : that.getSource() != null )
		{
			return false;
		}

		return true;
	}

	public int hashCode()
	{
		int result;
		result = ( getSource() != null ? getSource().hashCode() : 0 );
		// Mixes the source hash with the flag so that equal events hash alike, e.g. a source hash
		// of 10 with a true flag gives 29*10+1 = 291.
		result = 29 * result + ( flag ? 1 : 0 );
		return result;
	}
	
	/**
	 * Or's the flags of multiple events together
	 * @param e the other event
	 * @return a new event with the combined flag values
	 */
	public final FlaggedEvent merge(FlaggedEvent e)
	{
		// Keeps this event's source and ignores the other's; a null argument throws
		// NullPointerException.
		return new FlaggedEvent(getSource(), flag | e.flag); 
	}
}
