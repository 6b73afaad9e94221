package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * This file filter rejects all file which aren't swpack files. 
 */
public final class SwpackFileFilter extends FileFilter
{
	
	/**
	 * Create a new swpack file filter. 
	 * 
	 * @param client The package uploader which needs the filter.
	 */
	public SwpackFileFilter(PackageUploader client) 
	{
	}

	public final boolean accept( File f )
	{
		//Accept directories, so the user can browse.
		if (f.isDirectory())
			return true;
		String extension;
		String filename = f.getName();
		//Only accept files with *.swpack extension.
		if (filename.lastIndexOf(".") > 0) //$NON-NLS-1$
			if ((extension = filename.substring(filename.lastIndexOf(".") + 1)) != null) //$NON-NLS-1$				
				if (extension.equals("swpack")) //$NON-NLS-1$
					return true;
				else return false;
			else return false;
		else return false;
	}

	public final String getDescription()
	{
		return Strings.swpackFilterDescription.format(new String[0]);
	}
}
