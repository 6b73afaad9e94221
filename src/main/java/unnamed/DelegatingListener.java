/*
 * Progress listener that does no work on the calling thread: each progress index and the
 * completion are wrapped in tasks and passed to VersionDownloader.schedule.
 */
package unnamed;

final
class DelegatingListener
        implements wmt.common.app.ProgressListener
{

    public final void onProgress(int index)
    {
        VersionDownloader.schedule(new ApplyIndexTask(this, index));
    }

    public final void onComplete()
    {
        VersionDownloader.schedule(new ReleaseTask2(this));
    }

    final VersionDownloader downloader;

    DelegatingListener(VersionDownloader target)
    {
        downloader = target;
    }
}
