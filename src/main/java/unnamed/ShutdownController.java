/*
 * Password callback whose matches reports true for any nonzero result from the downloader
 * controller's check, and whose reset disposes all frames before System.exit(0).
 */
package unnamed;

import java.awt.Frame;

final
class ShutdownController implements PasswordCallback {


    public final boolean matches(String s, char[] characters)
    {
        int result = host.controller.check(s, characters);

        return (result == 0) ? false: true;
    }

    public final void reset()
    {
        Frame appFrames[] = Frame.getFrames();

        for (int i = 0; i < appFrames.length; i++){
            appFrames[i].dispose();
        }

        System.exit(0);
    }

    private VersionDownloader host;

    ShutdownController(VersionDownloader target) {
        host = target;
    }

}
