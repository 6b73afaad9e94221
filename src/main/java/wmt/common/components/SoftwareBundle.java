package wmt.common.components;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import portal.ui.widgets.StreamCloser;

import unnamed.Strings;

import wmt.common.framework.VersionNumber;

/**
 * Describes a software pack file. Its version is read from the BDF file inside
 * the pack or, failing that, derived from the name of that BDF file.
 */
 
public final class SoftwareBundle
{
	private final File				bundleFile;			
	private final String				bundleName;			// The BDF that is in the zip
	private final VersionNumber		descriptor;			// may come from the BDF contents or from its name
		    
	public SoftwareBundle(File file) throws ComponentException
	{
		bundleFile = file;
		if(bundleFile.exists())
		{
			JarFile jarFile = null;
			try
			{
				// Find the first BDF file in the pack.
				jarFile = new JarFile(bundleFile);
				// Throws ComponentException when the pack holds no BDF entry, so bundleName is
				// always set after this.
				JarEntry bdfEntry = findBdfEntry(jarFile, bundleFile);
				
				bundleName = bdfEntry.getName();
				
				// Null means the BDF contents gave no version, so the name is used instead.
				VersionNumber descriptor = readDescriptor(jarFile, bdfEntry);
				if(descriptor == null)
				{
					// Derive the version from the part of the BDF name after the last '-',
					// where '_' stands for '.'.
					String bundleFileHint = bundleName.toUpperCase();
					String extension = ".BDF";
					assert bundleFileHint.endsWith(extension.toUpperCase());
					// Strips the extension, so "PACK-1_2_3.BDF" gives "PACK-1_2_3" and then
					// "1.2.3".
					String hint = bundleFileHint.substring(0,bundleFileHint.length()-extension.length());
					int i = hint.lastIndexOf('-');
					if(i == -1)
						// no version in the name; use the default value
						this.descriptor = new VersionNumber(Strings.defaultBundleName.get()); 
					else
					{
						int start = i + 1;
						// The version part is expected to be exactly eight characters long.
						assert start == hint.length() - 8;
						String dotted = hint.substring(start).replace('_', '.');
						this.descriptor = new VersionNumber(dotted);
					}
				}
				else
					this.descriptor = descriptor;				
			}
			catch(IOException ex)
			{
				throw new ComponentException(ex.getMessage());
			}
			finally
			{
				// Runs on every path, so the jar is closed even when reading fails.
				StreamCloser.close2(jarFile);
			}
			
		}
		else
			throw new ComponentException("Software pack file '" + file + "' does not exist.");
	}
		
	/**
	 * Returns the first entry ending in ".BDF", ignoring case; later BDF entries are never looked
	 * at.
	 */
	private static JarEntry findBdfEntry(JarFile file, File actualFile) throws ComponentException
	{
		for(Enumeration entries = file.entries(); entries.hasMoreElements();)
		{	
			JarEntry entry = (JarEntry)entries.nextElement();
			String name = entry.getName();
			if(name.toUpperCase().endsWith(".BDF".toUpperCase()))
				return entry;
		}
		throw new ComponentException("Could not find a BDF file in the software pack " + actualFile);
	}
	
	private static VersionNumber readDescriptor(JarFile file, JarEntry bdfEntry) throws IOException
	{
		BufferedReader reader = null;
		try
		{
			reader = new BufferedReader(new InputStreamReader(file.getInputStream(bdfEntry)));
			String line;
			String currentKey = Strings.descriptorKey.get();
			String versionKeyword = Strings.versionKeyword.get() + " ";
			
			while((line = reader.readLine()) != null)
				if(line.startsWith(versionKeyword))
				{
					// Both keywords are taken as seven characters plus a space, so the value
					// starts at index 8.
					currentKey = line.substring(8).trim().toLowerCase();
				}
				else if(currentKey.equals(Strings.descriptorKey.get()) && line.startsWith(Strings.nameKeyword.get() + " "))
				{
					return new VersionNumber(line.substring(8).trim());
				}
				
			return null;
		}
		finally
		{
			if(reader != null)
				reader.close();
		}
	}
		
	public final VersionNumber getDescriptor()
	{
		return descriptor;
	}

	public final File getFile()
	{
		return bundleFile;
	}
	
	public final String toString()
	{
		return "SoftwareBundle[" + bundleFile + "]";
	}		
}
