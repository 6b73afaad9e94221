/*
 * Validatable source of a note and an icon, plus a flag for whether to show text.
 */
package wmt.common.framework;

import javax.swing.Icon;

public interface NoteDisplay extends Validatable
{
    boolean displayText();

    String getNote();

    Icon getIcon();
}
