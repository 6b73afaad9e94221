package unnamed;

import javax.swing.Icon;

/**
 * State of the SNTP time synchronisation as the terminal reports it, shown with an icon in the
 * sync field. The states are made from the reported codes by TextFieldFactory, so a code the
 * registry has not seen yet gets an Unknown(n) entry.
 */
public final class ModeOption3 extends EnumBase
{
    /** The registry that decodes the reported codes. */
    public static final EnumRegistry values = new EnumRegistry("SNTP sync state", ModeOption3.class, new TextFieldFactory());

    /**
     * The last argument is accepted but not stored; nothing reads it.
     */
    ModeOption3(String name, int code, Icon icon, boolean flag)
    {
        super(name, code, icon);
    }
}
