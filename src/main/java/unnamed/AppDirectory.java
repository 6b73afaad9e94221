package unnamed;

import java.io.File;

public final class AppDirectory
{
	private static AppDirectory INSTANCE = new AppDirectory();

	/**
	 * Creates the directory on first use; mkdir does not create missing parents.
	 */
	public static File directory()
	{
		File f = new File( Strings.APPLICATION_DIRECTORY.format(new String[0]) );
		// Make the directory if it doesn't exist
		if(!f.exists())
			f.mkdir();
		
		assert f.isDirectory();
		return f;
	}
}
