package wmt.common.app;

import java.util.Arrays;
import java.util.StringTokenizer;

/**
 * A Version object represents a version as exactly 4 numeric values.
 *
 * It provides interfaces to compare these versions.
 */
public final
class Version
{
    // Class constants.
    
    public static final Version RELEASE_4_0_0 = new Version( "04.00.00" );
    /**
     * These constants are built before ZERO is set, so their strings must not be blank.
     */
    public static final Version RELEASE_5_0_0 = new Version( "05.00.00" );
    
    public
    Version( final String version )
    {
        // Adapt argument for processing.
        
        String versionString;
        
        // Check for bogus argument.
                
        if ( version == null || 
             version.trim().length() == 0 )
        {
            // Substitute the zero version string.
            
            versionString = Version.ZERO.toString();         
        }
        
        // Passed the test, use the actual characters passed.
        
        else
        {
            versionString = version;
        }
        
        // See if we should deal with a filename.
        
        String pattern = "radio";
        
        // Any string holding "radio" is taken as a file name. For "radio05.00.00 (x)" the text
        // between "radio" and " (" is kept, giving "05.00.00". Without " (" the end is ".jar".
        final boolean isFilename = ( versionString.indexOf( pattern ) >= 0 );
        
        // If this is a file name, strip off the end part.
        
        if ( isFilename )
        {
            // Cache a reference to the version string.
            
            String vstr = versionString;
            
            // Find the start of the actual version.
            
            final int vstart = vstr.indexOf( pattern ) + pattern.length();
            
            // Find the end of the version by looking for a " (" sequence.
            
            int vend = vstr.indexOf( " (" );
            
            // If the version string doesn't include a release description,
            // then look for the filename suffix instead.
            
            if ( vend < 0 )
            {
                // Find the end of the version by looking for a ".jar" sequence.
                
                vend = vstr.indexOf( ".jar" );
                
                // With neither marker, keep everything to the end of the string.
                
                if ( vend < 0 )
                {
                    vend = vstr.length();
                }
            }
            
            // Aim the version string at the version part.
            
            versionString = vstr.substring( vstart, vend );
        }
        
        // Let the parser do the rest.
        
        this.parse( versionString );
    }
    
    private void parse( String version )
    {
        // Strip off anything from an '@' on.
        
        final int at = version.indexOf('@');
        if ( at >= 0 )
        {
            version = version.substring(0, at);
        }
        
        // Look for a dash in front of the version proper.
        
        int dash = version.indexOf( '-' );
        
        // If we found one, keep only what follows it.
        
        if ( dash >= 0 )
        {
            version = version.substring( dash + 1 );
        }
        
        // Assign each of the dot-separated tokens into individual
        // numeric version parts.
        
        final StringTokenizer tokens = new StringTokenizer( version, "." );
        
        // Extra tokens past four are ignored; missing parts stay 0.
        for ( int i = 0; i < parts.length; i++ )
        {
            if ( tokens.hasMoreTokens() )
            {
                try
                {
                    this.parts[i] = Integer.parseInt( tokens.nextToken() );
                }
                catch ( NumberFormatException e )
                {
                    // A token that is not a number becomes 0 but still counts as a part.
                    this.parts[i] = 0;
                }
                
                // Track the number of parts we are actually retrieving
                // so we can reproduce this version string.
                
                this.partCount++;
            }
        }
    }
    
    /**
     * Prints only the parsed parts, so "4.1" prints "4.1", and leading zeros are lost: "05.00.00"
     * prints "5.0.0".
     */
    public final String toString()
    {
        // Create a buffer to construct this version string in.
        
        final StringBuffer vstr = new StringBuffer();
        
        // Add the first part.
        
        vstr.append( parts[0] );
        
        // For the remaining parts, add a dot followed by the part.
        
        for ( int i = 1; i < partCount; i++ )
        {
            vstr.append( "." );
            vstr.append( parts[i] );
        }
        
        // Realize the version string.
        
        return vstr.toString();
    }
    
    /**
     * All four parts are compared, so "4.1" equals "4.1.0" since unparsed parts are 0.
     */
    public final boolean equals( final Object obj )
    {
        // Equal to same object.
        
        if ( obj == this )
        {
            return true;
        }
        
        // Not equal to null.
        
        if ( obj == null )
        {
            return false;
        }
        
        // Not equal to different class.
        
        if ( !( obj instanceof Version ) )
        {
            return false;
        }
        
        // Compare versions.
        
        final Version v = (Version)obj;
        
        // Loop over the parts of the two versions.
        
        for ( int i = 0; i < this.parts.length; i++ )
        {
            // If the parts differ, return false.
            
            if ( this.parts[i] != v.parts[i] )
            {
                return false;
            }
        }
        
        // Otherwise, return true.
        
        return true;
    }
    
    /**
     * Hashes all four parts, consistent with equals.
     */
    public final int hashCode()
    {
        return Arrays.hashCode( this.parts );
    }
    
    /**
     * Compares only up to this version's part count; equal leading parts give false.
     */
    public final boolean isNewerThan( final Object obj )
    {
        // Rules:
        //  Not newer than self.
        //  Not newer than null.
        //  Not newer than different object.
        
        if ( obj == this )
        {
            return false;
        }
        
        if ( obj == null )
        {
            return false;
        }
        
        if ( !( obj instanceof Version ) )
        {
            return false;
        }
        
        // Compare versions.
        
        final Version v = (Version)obj;
        
        // Loop over the parts of the version.
        
        for ( int i = 0; i < partCount; i++ )
        {
            // If this one is less than the target, then it's not newer.
            
            if ( this.parts[i] < v.parts[i] )
            {
                return false;
            }
            
            // If this one is greater than the target, we can return true right here.
            
            else if ( this.parts[i] > v.parts[i] )
            {
                return true;
            }
        }
        
        // Otherwise, these parts are equivalent and so are the objects.
        
        return false;
    }

    /**
     * Check whether the given version has the same base release
     * (first three parts) as this one and an older build.
     * <p>
     * If, for example, this version is 4.0.0.5 and the
     * given version is 4.0.0.3, this method will return true.
     * <p>
     * If this version is 4.0.0.3 and the given version is
     * 4.0.2.0 or 4.0.0.5, this method will return false.
     * 
     * @param next
     * @return
     * 		True if both share the same base and this version has the newer build.
     */
    public final boolean isSameBaseWithNewerBuild(Version next)
    {
    	// The first three parts must match exactly.
    	final boolean sameBase = equals(parts, next.parts, 3);
		if (!sameBase) return false;
		
		return next.getBuild() < getBuild();
    }
    
    /**
     * Get the build number for this version.
     * <p>
     * Example:
     * <ul>
     * <li>4.0.2.3 returns 3.
     * <li>4.1.2 returns 0
     * </ul>
     */
    private int getBuild()
    {
    	// parts always has four entries, so this returns parts[3], which is 0 when fewer than four
    	// parts were parsed.
    	if (parts.length < 4) return 0;
    	return parts[3];
    }
    
    /*
     * Return true if the first n components of left and right are the same.
     */
    private static boolean equals(int[] left, int[] right, int n)
    {
		// Stops at n or at the length of left, whichever is smaller.
		for (int i = 0; i < left.length && i < n; i++)
		{
			if (left[i] != right[i]) return false;
		}
		return true;
    }
    
    /**
     * Get a zero version.
     * 
     * @return
     * 		A version with all fields set to 0.
     */
    public static Version getZero()
    {
        return Version.ZERO;
    }
    
    private int[] parts = new int[4];
    private int partCount = 0;
    
    private static final Version ZERO;
    
    static
    {
        // Create a version with the specified number of parts with a value
        // of 0.

        StringBuffer ZERO_VERSION = new StringBuffer("0");
        for (int i= 1; i < 4; ++i)
        {
        	ZERO_VERSION.append(".").append("0");
        }
        ZERO = new Version(ZERO_VERSION.toString());
    }
} // End of class.
