package wmt.common.app;

// Referenced classes of package wmt.common.app:
//            VersionInfo

final class ProgressScaler
    implements ProgressListener
{
	/**
	 * The progress i is shifted by offset and stored on the owner, then reported as a percentage
	 * of total. The 100L keeps the multiplication from overflowing int. A total of 0 throws
	 * ArithmeticException.
	 */
	public final void onProgress(int i)
    {
        owner.fileCount = offset + i;
        listener.onProgress((int)((100L * (long)owner.fileCount) / (long)total));
    }

	public final void onComplete()
    {
    }

    ProgressScaler(VersionInfo versioninfo, int i, ProgressListener progresslistener, int j)
    {
        owner = versioninfo;
        offset = i;
        listener = progresslistener;
        total = j;
    }

private VersionInfo owner;
    private int offset;
    private ProgressListener listener;
    private int total;
}
