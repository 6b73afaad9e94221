package unnamed;

import javax.swing.JTextField;

/**
 * The field of the prefix that the names of new circuits start with.
 */
final class PrefixField extends JTextField
{
    PrefixField(String prefix)
    {
        super(prefix, 12);
    }

    /**
     * The text without leading and trailing blanks.
     */
    final String getPrefix()
    {
        return getText().trim();
    }
}
