package wmt.common.app;

import java.io.IOException;

import unnamed.IpAddress;
import unnamed.VersionDownloader;

public class VersionChecker {
    /**
     * Downloads /version.xml from the host. A null address throws IOException.
     */
    public String fetchVersion(final IpAddress addr) throws IOException {
        if (addr == null) {
            throw new IOException("No Host Specified");
        }
        final VersionDownloader downloader = new VersionDownloader(addr.toInetAddress(), "/version.xml", true, null);
        return downloader.download();
    }

    public VersionChecker() {
    }

    /**
     * The argument is not used.
     */
    public VersionChecker(final int ignored) {
    }
}
