/*
 * Fetches a file from a file URI or a remote URL into a target path, checks its size and CRC, and
 * gunzips it when asked. createExportFile writes into temporary files in the target's directory,
 * verifies a remote download after it arrives or a local source before copying it, decompresses if
 * requested, then renames the result onto the target. A ProgressListener set beforehand is given
 * to remote downloads only. On every exit, temporary files are deleted and the elapsed time is
 * printed.
 */
package wmt.common.framework;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import unnamed.VersionDownloader;
import unnamed.FileDialogs;
import unnamed.Strings;
import unnamed.CharBufferStub;

import wmt.common.app.Crc32Checker;
import wmt.common.app.ProgressListener;
import wmt.common.app.StartupException;

public final class FileDownloader implements FileExporter
{

    public FileDownloader()
    {
    }

    public void setCallback(ProgressListener context)
    {
        appContext = context;
    }

	public File createExportFile(String source, long expectedSize,
			long expectedCrc, String targetFile, boolean compress,
			boolean handleErrors, CharBufferStub progress)
			throws StartupException
	{
        long milestone = System.currentTimeMillis();
        
        // A null result means the source is not a usable file URI, so it is fetched as a URL.
        File localFile = toFile(source);
        
        File compressTarget = null;
        File downloadTarget = null;
        try
        {
            File targetFile1 = (new File(targetFile)).getAbsoluteFile();
            // With compress set, the raw download still goes to downloadTarget and the gunzipped
            // output goes to compressTarget, which is then the file renamed onto the target.
            compressTarget = compress ?
            		File.createTempFile(targetFile1.getName(), ".tmp",
            				targetFile1.getParentFile()) : null;
            downloadTarget = File.createTempFile(targetFile1.getName(), ".tmp",
                    targetFile1.getParentFile());
            
            File path = compress ? compressTarget : downloadTarget;
            
            if(localFile == null) {
                VersionDownloader downloader = new VersionDownloader(
                		new URL(source), progress);
                if(appContext != null)
                    downloader.setProgressListener(appContext);
                downloader.downloadTo(downloadTarget.getPath());
                verifyFile(downloadTarget, expectedSize, expectedCrc);
            } else {
                // A local source is verified before it is copied; if verification fails,
                // verifyFile deletes the source file itself.
                verifyFile(localFile, expectedSize, expectedCrc);
                FileDialogs.copyFile(localFile, downloadTarget);
            }
            
            if(compress)
                decompressTo(downloadTarget, compressTarget);
            
            // If the rename fails but a file already exists at the target, that existing file is
            // returned as the result.
            if(!path.renameTo(targetFile1) && !targetFile1.exists())
                throw new StartupException((new StringBuffer())
                        .append("Unable to complete download, please try again rename file failed ")
                        .append(path.getPath()).append(" to ").append(targetFile1.getPath())
                        .append(".").toString());
            
            return targetFile1;
        } catch(IOException e) {
        	throw new StartupException("Unable to save to this directory, trying USER_HOME instead.");
        } catch(Exception exception) {
        	exception.printStackTrace(System.out);
            throw new StartupException("Unable to complete download, please try again.");
        } finally {
        	// After a successful rename the temp file no longer exists at its old path, so its
        	// delete does nothing; on failure both temp files are removed.
        	if (downloadTarget != null)
        		downloadTarget.delete();
        	if (compressTarget != null)
        		compressTarget.delete();
        	
            System.out.println((new StringBuffer()).append(Strings.downloadLabel.format(new String[0]))
            		.append(" time taken ")
            		.append(System.currentTimeMillis() - milestone)
            		.append(" ms").toString());
        }
	}
    
    private static File toFile(String source) {
        try {
            // URI rejects bad syntax, and File(URI) rejects anything that is not an absolute
            // hierarchical file URI; any such throwable yields null.
            return new File(new URI(source));
        } catch(Throwable e) {
            return null;
        }
    }

    private static void decompressTo(File source, File destination) throws IOException
    {
        try (FileInputStream fileIn = new FileInputStream(source);
             GZIPInputStream in = new GZIPInputStream(fileIn);
             FileOutputStream out = new FileOutputStream(destination)) {
	        byte input[] = new byte[8000];
	        int len;
	        // read returns -1 at end of stream; try-with-resources closes all three streams even
	        // when reading fails.
	        while((len = in.read(input)) > -1) 
	            out.write(input, 0, len);
        }
    }

    public File prepareFile(File file)
    {
        String fileName = file.getAbsolutePath();
        // A name with no dot is kept whole.
        int i = fileName.lastIndexOf(".");
        // A dot inside a directory name is ignored: /a.d/fw has its last dot before the last
        // separator, so the whole path is kept, while /a/fw.bin.gz becomes /a/fw.bin.
        if (i <= fileName.lastIndexOf(File.separatorChar))
            i = fileName.length();
        return new File(fileName.substring(0, i));
    }

    private static void verifyFile(File file, long expectedFileSize,
                                   long expectedCRC32)
        throws StartupException
    {
        String path = file.getAbsolutePath();
        File actual = new File(path);
        long actualFileSize = actual.length();
        long difference = expectedFileSize - actualFileSize;
        // The size passes if it is within about 1% of the two sizes combined: expected 1000 and
        // actual 990 give difference 10 and margin 1990/100 = 19, so it passes. When both sizes
        // are 0 the margin is 0, so the check fails.
        long margin = (actualFileSize + expectedFileSize) / 100L;
        boolean fileSizeSeemsOkay = Math.abs(difference) < margin;
        boolean fileCRC32IsOkay = false;
        // the checksum is only computed once the size is within the margin
        if(fileSizeSeemsOkay)
        {
            // An expected CRC of -1 skips the checksum.
            if(expectedCRC32 == -1L)
            {
                fileCRC32IsOkay = true;
            } else
            {
                long actualCRC32 = Crc32Checker.computeCrc32(file);
                fileCRC32IsOkay = actualCRC32 == expectedCRC32;
            }
        }
        if(fileSizeSeemsOkay && fileCRC32IsOkay) return; 
        // Any failed check deletes the file; a zero-length file gets the empty-download message
        // instead of the bad-download one.
        file.delete();
        String message;
        if(actualFileSize == 0L)
            message = (new StringBuffer())
            		.append(Strings.emptyDownloadPrefix.format(new String[0]))
            		.append(file)
            		.append(Strings.emptyDownloadSuffix.format(new String[0]))
            		.toString();
        else
            message = (new StringBuffer())
            		.append(Strings.badDownloadPrefix.format(new String[0]))
            		.append(file)
            		.append(Strings.badDownloadSuffix.format(new String[0]))
            		.toString();
        throw new StartupException(message);
    }

    private ProgressListener appContext;
}
