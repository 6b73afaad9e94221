package unnamed;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class Messages{


    // C L A S S  M E M B E R S


    private static ResourceBundle bundle = null;

    public static String getMessage( String key ){
        // When the bundle failed to load, the key itself is shown as the text.
        if ( bundle == null ) {
         return key;
        }
        try {
           return bundle.getString( key );
        } catch (MissingResourceException e) {
            return "Missing message: " + key;
        }
    }

    private static ResourceBundle loadBundle( Locale locale, String baseName ){
		try {
         // A missing bundle yields null instead of an exception, so getMessage falls back to keys.
         return ResourceBundle.getBundle( baseName, locale );
        } catch (MissingResourceException e) {
        }
        return null;
    }

    static {
        // Any load failure is printed and leaves the bundle null; class initialisation is never
        // aborted.
        try {
            bundle = loadBundle( Locale.getDefault(), "net.sourceforge.retroweaver.harmony.runtime.internal.nls.messages" );
        } catch (Throwable t) {
			t.printStackTrace();
        }
    }
}
