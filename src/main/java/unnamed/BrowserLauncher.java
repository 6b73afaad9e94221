/*
 * Opens a URL in an external browser and reports any failure in a dialog instead of throwing it. A
 * browser override set in preferences takes precedence over every platform branch. Otherwise the
 * launcher depends on the platform: macOS goes through a file manager class loaded by reflection,
 * Windows through rundll32, and any other system through the first browser that the which command
 * finds.
 */
package unnamed;

import java.lang.reflect.Method;

import javax.swing.JOptionPane;

import wmt.common.app.AppPrefs;

//---------------------------------------------------------------------------
public final class BrowserLauncher
{
    //------------------------------------------------------------
    public static boolean isPosix()
    {
        // Any name not starting with Mac OS or Windows counts as POSIX.
        final String name = System.getProperty( "os.name" ); 
        
        if (name.startsWith( "Mac OS" ) || name.startsWith( "Windows" ))
        {
            return false;
        }
        else
        {
            return true;
        }
    }
    //------------------------------------------------------------

    /**
     * Opens the given URL in a web browser.
     */
    public static void openUrl( String url )
    {
        String osName = System.getProperty( "os.name" );
        try
            {
            if ( AppPrefs.hasBrowserOverride() == true )
            {
                Runtime.getRuntime().exec(new String[] {AppPrefs.getBrowserOverride(), url} );
            }
            else if( osName.startsWith( "Mac OS" ) )
            {
               // Looked up by reflection, so there is no compile-time dependency on the platform
               // class; a missing class or method ends up in the catch below.
               Class fileMgr = Class.forName("com.apple.eio.FileManager");
               Method openURL = fileMgr.getDeclaredMethod( "openURL", new Class[] {String.class} );
               openURL.invoke(null, url);
            }
            else if ( osName.startsWith( "Windows" ) )
            {
                Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + url); 
            }
            else
            { //assume Unix or Linux
                String[] browsers = {"firefox", "opera", "konqueror", "epiphany", "mozilla", "netscape" };
                String browser = null;
                // Stops at the first candidate whose which lookup exits with status 0, so the
                // array order is the preference order.
                for (int count = 0; count < browsers.length && browser == null; count++)
                {
                    if (Runtime.getRuntime().exec( new String[] {"which", browsers[count]} ) .waitFor() == 0)
                    {
                    browser = browsers[count];
                    }
                }
                // Throwing here sends the not-found case to the same dialog that launch errors
                // use.
                if ( browser == null )
                {
                    System.out.println( "Can't find a supported browser" );
                    throw new Exception("Could not find web browser.");
                }
                else
                {
                Runtime.getRuntime().exec( new String[] {browser, url} );
                }
            }
        }
        catch ( Exception e )
        {
            String errMsg = "Error attempting to launch web browser:" + "\n" + e.getLocalizedMessage();
            // Only POSIX users get the preferences hint, worded by whether an override is already
            // set.
            if (isPosix())
            {
                if ( AppPrefs.hasBrowserOverride() == true )
                {
                    errMsg = errMsg + "\nPerhaps you should change the browser override in Edit/Preferences";
                }
                else
                {
                    errMsg = errMsg + "\nPerhaps you should set the browser override in Edit/Preferences";
                }
            }
            JOptionPane.showMessageDialog( null, errMsg );
        }
    }
}
