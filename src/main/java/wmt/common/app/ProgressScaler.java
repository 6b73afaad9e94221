/*
 * Turns progress within one step into an overall percentage. It records offset + i as the
 * VersionInfo's fileCount and reports that count as a share of the total.
 */
package wmt.common.app;

// Referenced classes of package wmt.common.app:
//            VersionInfo

final class ProgressScaler
    implements ProgressListener
{
	public final void onProgress(int i)
    {
        owner.fileCount = offset + i;
        // Long arithmetic keeps 100 × count from overflowing. For example, offset 10, i 5 and
        // total 40 give 1500 / 40 = 37 (truncated); a total of 0 throws ArithmeticException.
        listener.onProgress((int)((100L * (long)owner.fileCount) / (long)total));
    }

	/**
	 * Completion is not forwarded to the wrapped listener.
	 */
	public final void onComplete()
    {
    }

    ProgressScaler(VersionInfo versionInfo, int fileOffset, ProgressListener progressListener, int totalFiles)
    {
        owner = versionInfo;
        offset = fileOffset;
        listener = progressListener;
        total = totalFiles;
    }

private VersionInfo owner;
    private int offset;
    private ProgressListener listener;
    private int total;
}
