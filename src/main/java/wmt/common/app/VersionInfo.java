/*
 * Parses a version descriptor and works out which files are needed locally for the version to run.
 * resolve compares the descriptor's remote set with the jars already in the working directory,
 * picks the candidate path with the smallest sizeMissingFrom, and keeps the segments still
 * missing. downloadFiles fetches each of those into the working directory, checking size and
 * checksum and reporting combined progress. The constructor, resolve and downloadFiles must run in
 * that order, since each uses fields the earlier step set.
 */
package wmt.common.app;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import unnamed.Messages;
import unnamed.ProgressEstimator;
import unnamed.XmlParser;

import wmt.common.components.ComponentException;
import wmt.common.framework.FileDownloader;
import wmt.common.framework.FileExporter;

public final class VersionInfo {
    private Version number;
    private String embeddedVersion;
    Version latestVersion;
    RangeSet chosen;
    private RangeSet chosenFiles;
    private RangeSet presentSet;
    private RangeSet remoteSet;
    private Element root;
    int fileCount;
    private long startTime;
    private ProgressEstimator progress;

    public VersionInfo(String xmlData) throws IOException, SAXException, VersionException, ComponentException {
        root = XmlParser.parseXml(xmlData);

        String ver = root.getAttribute("number");
        // DOM getAttribute returns an empty string for an absent attribute, so the length test
        // covers that case; without a number, construction fails with VersionException.
        if (ver == null || ver.length() == 0) {
            throw new VersionException(BrandingConfig.getApplicationShortName() + " cannot connect to " +
                    BrandingConfig.getProductName() + " because the software in\n" + "use does not support Auto-version.\n"
                                       + "Please contact your " + BrandingConfig.getCompanyName() + " Technical Help Desk.");
        } else {
            number = new Version(ver);
            String embedded = root.getAttribute("embedded");
            // A missing embedded attribute becomes "0.0.0", so getVersionLabel always has both
            // parts joined by a dash.
            embeddedVersion = (embedded == null || embedded.length() == 0) ? new String("0.0.0") : new String(embedded);
        }
    }

    public final String getProgressMessage() {
        // Usable only after resolve, which creates the estimator and sets startTime; elapsed time
        // counts from the end of resolve.
        String message = progress.describeProgress(fileCount, System.currentTimeMillis() - startTime);
        return Messages.progressPrefix.get() + " " + latestVersion + "... " + message + ".";
    }

    public final void resolve() throws VersionException, StartupException {
        File base = new File(System.getProperty("user.dir") + File.separator);

        FoundationCheck.checkCompatibility(root);
        remoteSet = new RangeSet(root);
        JarClassPath manager = new JarClassPath(base);
        presentSet = new RangeSet(manager.getEntries());
        // The target version is derived from the local set and the descriptor's number.
        latestVersion = presentSet.reachableFrom(number);
        // Candidate paths run from the zero version to the target over the combined local and
        // remote sets.
        chosen = pickBest((new RangeSet(presentSet, remoteSet)).findPaths(Version.getZero(), latestVersion));

        // pickBest returns null for an empty candidate list, which means no path reaches the
        // target.
        if (chosen == null) {
            throw new StartupException(BrandingConfig.getApplicationShortName() + " cannot locate a file, required for version " +
                    latestVersion + "\n" + "Please contact your " + BrandingConfig.getCompanyName() + " Technical Help Desk.");
        }

        // Only the part of the chosen set not already present is downloaded, and its total size
        // seeds the progress estimate.
        chosenFiles = chosen.difference(presentSet);
        progress = new ProgressEstimator(chosenFiles.totalSize());
        startTime = System.currentTimeMillis();
    }

    public final String getVersionLabel() {
        return new StringBuffer().append(number.toString()).append("-").append(embeddedVersion).toString();
    }

    public final String toString() {
        return "present=" + presentSet + " " + "remote=" + remoteSet;
    }

    /**
     * Strict less-than keeps the first set with the smallest delta: deltas 5, 2, 2 pick the second
     * set.
     */
    private RangeSet pickBest(List possible) {
        RangeSet chosenSet = null;
        int minSize = Integer.MAX_VALUE;
        for (Iterator sets = possible.iterator(); sets.hasNext(); ) {
            RangeSet set = (RangeSet) sets.next();
            int delta = set.sizeMissingFrom(presentSet);
            if (delta < minSize) {
                minSize = delta;
                chosenSet = set;
            }
        }
        return chosenSet;
    }

    /**
     * progressBase sums the sizes of finished segments so each ProgressScaler can report against
     * grandTotal: with segments of 40 and 60, the second reports from base 40 out of 100.
     */
    public final void downloadFiles(String prefix, ProgressListener progress) throws StartupException {
        String baseDir = System.getProperty("user.dir");
        int grandTotal = chosenFiles.totalSize();
        int progressBase = 0;
        for (Iterator segments = chosenFiles.iterator(); segments.hasNext(); ) {
            Segment segment = (Segment) segments.next();
            ProgressScaler subDetails = new ProgressScaler(this, progressBase, progress, grandTotal);
            FileExporter transfer = new FileDownloader();
            transfer.setCallback(subDetails);
            // Checked before anything is written for this segment, so a rejected name stops the
            // loop and leaves later segments unfetched.
            checkInsideBase(baseDir, segment.getFileName());
            transfer.createExportFile(prefix + segment.getFileName(), segment.getSize(), segment.getChecksum(),
                    baseDir + File.separator + segment.getFileName(), false, false, null);
            progressBase += segment.getSize();
        }
    }

    /**
     * Canonical paths resolve ".." and links, so a name such as "../x.jar" that lands outside the
     * base fails the prefix test. The added trailing separator keeps a sibling like "/app2" from
     * matching base "/app". A canonicalization IOException raises the same StartupException.
     */
    private static void checkInsideBase(String baseDir, String fileName) throws StartupException {
        String message = BrandingConfig.getApplicationShortName() + " cannot store the file " + fileName + "\n" +
                "Please contact your " + BrandingConfig.getCompanyName() + " Technical Help Desk.";
        try {
            String basePath = new File(baseDir).getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            String targetPath = new File(baseDir + File.separator + fileName).getCanonicalPath();
            if (!targetPath.startsWith(basePath)) {
                throw new StartupException(message);
            }
        } catch (IOException e) {
            throw new StartupException(message);
        }
    }
}
