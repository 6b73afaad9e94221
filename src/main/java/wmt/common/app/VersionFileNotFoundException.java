/*
 * FileNotFoundException subtype with only the implicit no-argument constructor, so its message is
 * null.
 */
package wmt.common.app;

import java.io.FileNotFoundException;

public final class VersionFileNotFoundException extends FileNotFoundException {
}
