package wmt.common.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The terminal software versions that the release checks compare.
 */
public class VersionTest {

    @Test
    public void laterReleaseOrBuildIsNewer() {
        assertTrue(new Version("05.00.00").isNewerThan(Version.RELEASE_4_0_0));
        assertTrue(new Version("04.00.00.05").isNewerThan(new Version("04.00.00.03")));
        assertFalse(new Version("04.00.00.03").isNewerThan(new Version("04.00.00.05")));
        assertEquals(new Version("4.1"), new Version("4.1.0"));
    }

    @Test
    public void newerBuildCountsOnlyOnTheSameBaseRelease() {
        Version build5 = new Version("04.00.00.05");
        assertTrue(build5.isSameBaseWithNewerBuild(new Version("04.00.00.03")));
        assertFalse(build5.isSameBaseWithNewerBuild(new Version("04.00.02.00")));
    }
}
