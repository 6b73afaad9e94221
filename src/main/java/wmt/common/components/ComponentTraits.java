/*
 * Decides whether a component is shown for a message level, using a name and five visibility
 * flags. Every instance, DEFAULT included, gets the same fixed flags: visible for warning and
 * hidden levels, and not visible otherwise. Equality and hashing use the name alone.
 */
package wmt.common.components;

import unnamed.Checks;
import unnamed.Strings;

import wmt.common.framework.MessageLevel;

/**
 * Determines whether a component is visible for a given message level.
 */
 
public final class ComponentTraits
{
	/**
	 * The only instance created in the shown code; its name comes from the defaultTraitName
	 * string.
	 */
	public static final ComponentTraits DEFAULT = new ComponentTraits(Strings.defaultTraitName.get(),false,false,true,true,false);
     
	private final String name;
	private final boolean 
			visibleForB, 
			visibleForD, 
			visibleForC, 
			visibleWhenK, 
			visibleByDefault;
    
	// The visibility flags are fixed; the flag arguments are not used.
	private ComponentTraits(
			String name, 
			boolean b, 
			boolean d, 
			boolean c, 
			boolean k, 
			boolean defaultVisibility) 
	{
		Checks.requireNonNull(name);
		this.name = name;
        
		// These assignments fix the outcome of isVisibleFor for all levels.
		this.visibleForB           = false;
		this.visibleForD           = false;
		this.visibleForC           = true;
		this.visibleWhenK          = true;
		this.visibleByDefault      = false;
    }
    
	public final boolean isVisibleFor(MessageLevel t)
	{
		// The checks run in order, so a level that equals warning returns visibleForC even if it
		// also reports isHidden. Notice and unknown share visibleForD.
		if(t.equals(MessageLevel.info))
			return visibleForB;
		if(t.equals(MessageLevel.notice))
			return visibleForD;
		if(t.equals(MessageLevel.unknown))
			return visibleForD;
		if(t.equals(MessageLevel.warning))
			return visibleForC;
		if (t.isHidden())
			return visibleWhenK;
		return visibleByDefault;	
	}
	
	public final boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (!(obj instanceof ComponentTraits)) return false;
		
		ComponentTraits that = (ComponentTraits)obj;
		// Two traits with the same name are equal whatever their flags; hashCode uses the same
		// name to match.
		if (!this.name.equals(that.name)) return false;
		
		return true;
	}
	
	public final int hashCode()
	{
		return name.hashCode();
	}
	
}
