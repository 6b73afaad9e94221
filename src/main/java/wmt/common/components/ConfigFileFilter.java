/*
 * Accepts only readable regular files exactly 170 bytes long. When a specific name is expected,
 * the file's parsed FileRecord must also carry that name. A null expectation or either wildcard
 * name accepts every file of that size.
 */
package wmt.common.components;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileRecord;
import unnamed.Strings;

final class ConfigFileFilter implements FileFilter
{

    public ConfigFileFilter(String newExpected) {
        primaryWildcard = Strings.PRIMARY_WILDCARD_NAME.format(new String[0]);
        secondaryWildcard = Strings.SECONDARY_WILDCARD_NAME.format(new String[0]);
        expectedName = newExpected;
    }

    public boolean accept(File file) {
        boolean fileOK = false;
        // Size is checked before any parsing, so files of other lengths never reach FileRecord.
        if(file.isFile() && file.canRead() && file.length() == 170L)
            if(expectedName == null || expectedName.equals(secondaryWildcard) || expectedName.equals(primaryWildcard)) {
                fileOK = true;
            } else {
            	try {
                FileRecord record  = new FileRecord(file);
                if (record.getName().equals(expectedName)) {
                    fileOK = true;
                }
            	} catch (Exception e) { 
            		// A file that FileRecord cannot read is rejected instead of letting accept
            		// throw.
            		fileOK = false;
            	}
            }

        return fileOK;
    }

    private final String primaryWildcard;
    private final String secondaryWildcard;
    private final String expectedName;
}
