package wmt.common.app;

import java.io.IOException;
import java.net.URL;

import unnamed.IpAddress;
import unnamed.VersionDownloader;

public class VersionChecker {
    /** The terminal's HTTP port. */
    private int port = 80;

    /**
     * Downloads /version.xml from the host's HTTP port. A null address throws IOException.
     */
    public String fetchVersion(final IpAddress addr) throws IOException {
        if (addr == null) {
            throw new IOException("No Host Specified");
        }
        final VersionDownloader downloader = new VersionDownloader(new URL("http://" + addr.toUrlString() + ":" + port + "/version.xml"), null);
        return downloader.download();
    }

    public VersionChecker() {
    }

    public VersionChecker(final int port) {
        this.port = port;
    }
}
