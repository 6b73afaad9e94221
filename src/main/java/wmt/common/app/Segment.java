package wmt.common.app;

/**
 * Descriptor for a diff jar file name. It has the format diff_Source_Target.jar.
 */
public final class Segment implements Comparable
{
    private final boolean valid;
    private final Version sourceName;
    private final Version targetName;
    private final int revision;
    private final long buildNumber;
    private static final String DIFF_JAR_EXTENSION = ".jar";
    private static final String DIFF_JAR_PREFIX = "diff_";
    private static final String SEPARATOR = "_";

    /**
     * Creates an object for the values in the parameters.
     *
     * @param _sourceName
     * @param _targetName
     * @param _revision
     * @param _buildNumber
     * @param _valid
     */
    private Segment(final Version _sourceName, final Version _targetName,
        final int _revision, final long _buildNumber, final boolean _valid)
    {
        this.sourceName = _sourceName;
        this.targetName = _targetName;
        // Revision and build number are always stored as zero here, whatever is passed in.
        this.revision = 0;
        this.buildNumber = 0L;
        this.valid = _valid;
    }

    /**
     * Creates an object with the given fileName. If it does not comply with
     * the diff_Source_Target.jar format, then it sets null names and sets
     * a flag to invalid. The name can be retrieved from <code>getTargetName</code>.
     *
     * @param fileName
     */
    public Segment(final String fileName)
    {
        // Parses into a temporary instance because final fields can only be set once, from a
        // single result.
        Segment tmpDiffName = parseFileName(fileName);
        this.sourceName = tmpDiffName.sourceName;
        this.targetName = tmpDiffName.targetName;
        this.revision = tmpDiffName.revision;
        this.buildNumber = tmpDiffName.buildNumber;
        this.valid = tmpDiffName.valid;
    }

    /**
     * Creates an object. The target name can be retrieved from
     * <code>getTargetName</code>.
     *
     * @param sourceName
     * @param targetName
     * @param revision
     * @param buildNumber
     */
    public Segment(final String sourceName, final String targetName,
        final String revision, final String buildNumber)
    {
        this.sourceName = new Version(sourceName);
        
        this.targetName = new Version(targetName);
        int rev = parseRevision(revision);
        // A null or non-numeric revision marks the name invalid and stores revision 0; a blank
        // revision counts as valid with revision 0.
        this.valid = (rev >= 0) ? true : false;
        this.revision = (valid) ? rev : 0;
        // A null or empty build number is stored as -1; a non-numeric one throws
        // NumberFormatException.
        if ((buildNumber == null) || (buildNumber.length() <= 0))
        {
        	this.buildNumber = -1;	
        }
        else
        {
        	this.buildNumber = Long.parseLong(buildNumber);
        }
    }

    /**
     * Tries to parse the fileName. If it fails, then it returns an invalid diff file name.
     *
     * @param fileName
     *
     * @return
     */
    private static Segment parseFileName(final String fileName)
    {
        int firstSeparator;
        int secondSeparator;
        int dotPos;
        Segment tmpDiffName = null;

        try
        {
            // The search for the separator starts after "diff_". For "diff_1.0_2.0.jar" the first
            // separator is at 8 and the target starts at 9.
            secondSeparator = (firstSeparator =
                fileName.indexOf(SEPARATOR, DIFF_JAR_PREFIX.length()))
                   + SEPARATOR.length();
            // The first ".jar" ends the target. A missing separator or extension gives -1,
            // substring throws, and the catch yields an invalid name.
            dotPos = fileName.indexOf(DIFF_JAR_EXTENSION);

            Version newSourceVersion =
                new Version(fileName.substring(DIFF_JAR_PREFIX.length(), firstSeparator));
            Version newTargetVersion =
                new Version(fileName.substring(secondSeparator, dotPos));
            tmpDiffName = new Segment(newSourceVersion, newTargetVersion,
                    0, 0, true);
        }
        catch (Exception e)
        {
            // An invalid name has null versions, so equals, isValid and compareTo throw
            // NullPointerException on it.
            tmpDiffName = new Segment(null, null, 0, 0, false);
        }

        return tmpDiffName;
    }

    /**
     * Parse the given revision.
     *
     * @param revision
     *
     * @return
     */
    private static int parseRevision(final String revision)
    {
        // Revision is expected not to be null in case of a valid jar file name
        if (revision == null)
        {
            return -1;
        }
        if (revision.trim().length() == 0)
        {
            return 0;
        }
        try
        {
            return Integer.parseInt(revision);
        }
        catch (Exception e)
        {
            return -1;
        }
    }

    public final String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append(this.sourceName);
        buf.append("-");
        buf.append(this.targetName);
        buf.append("-");
        buf.append(this.revision);
        return buf.toString();
    }


    /* (non-Javadoc)
      *
      * @see java.lang.Object#equals(java.lang.Object)
      */
    public final boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null)
        {
            return false;
        }
        if (!(o instanceof Segment))
        {
            return false;
        }
        Segment diffJarNameToCompareWith = (Segment) o;
        // Only source and target are compared; revision and build number are ignored.
        if (!sourceName.equals(
                    diffJarNameToCompareWith.sourceName)
            || !targetName.equals(
                    diffJarNameToCompareWith.targetName))
        {
            return false;
        }
        return true;
    }

    /**
     * Returns if the diff jar is valid.
     *
     * @return
     */
    public final boolean isValid()
    {
        // A name is valid only when it was parsed and the source is not newer than the target.
        return valid && !sourceName.isNewerThan((Object) targetName);
    }

    /**
     * Gets the targetName;
     *
     * @return
     */
    public final Version getTargetName()
    {
        return targetName;
    }

    /**
     * Compares the DiffJarNames.
     *
     * @param o
     *
     * @return
     */
    public final int compareTo(final Object o)
    {
    	boolean returnValue = false;
    	
    	// Never returns a positive value for the argument when the receiver would be greater, so
    	// the ordering is not symmetric for unequal names.
    	if( this.equals(o) ){
    		return 0;
    	}else if(     this != o 
    				 && o != null
    			     && (o instanceof Segment) )
    	{
    		Segment diffJarNameToCompareWith = (Segment) o;

    		// Ordered by source version first, then by target version when the sources are equal.
    		if(	  (this.sourceName.isNewerThan((Object) diffJarNameToCompareWith.sourceName))
    		   || (    (this.sourceName.equals(diffJarNameToCompareWith.sourceName))
    		        && (this.targetName.isNewerThan((Object) diffJarNameToCompareWith.targetName)) ) )
    		{
    			returnValue = true;
    				
    		}
    	}
    	
    	if(returnValue){
    		return 1;
        } else {
            return -1;
        }
    }

    public final boolean matchesSource(final Version sourceName)
    {
        return this.sourceName.equals(sourceName);
    }

    public final long getBuildNumber()
    {
        return buildNumber;
    }

    public final int getRevision()
    {
        return this.revision;
    }

    /**
     * Converts a diff jar name to a parsable file name.
     *
     * @return
     */
    public final String toFileName()
    {
        String newSourceName = sourceName.toString();
        String newTargetName = targetName.toString();

        StringBuffer nameBuf = new StringBuffer();
        nameBuf.append(DIFF_JAR_PREFIX);
        nameBuf.append(toSafeName(newSourceName));
        nameBuf.append(SEPARATOR);
        nameBuf.append(toSafeName(newTargetName));
        nameBuf.append(DIFF_JAR_EXTENSION);
        return nameBuf.toString();
    }

    /**
     * Returns the safe name by converting it to a valid version.
     *
     * @param name
     *
     * @return
     */
    private static String toSafeName(final String name)
    {
        // Round-trips through Version so that the file name uses the normalized version text.
        return (new Version(name)).toString();
    }


    /**
     * The file name of this segment, as read by the downloader.
     */
    public final String getFileName()
    {
        return toFileName();
    }

    /**
     * The expected size of the file. The size attribute is held where the revision is.
     */
    public final int getSize()
    {
        return this.revision;
    }

    /**
     * The expected checksum of the file. The crc attribute is held where the build number is.
     */
    public final long getChecksum()
    {
        return this.buildNumber;
    }
}
