/*
 * With "--xml" as the first argument, serves XML requests over stdin and stdout; otherwise it
 * opens the commander window.
 */
package portal.core.protocol.commander;

public class ProtocolCommanderLauncher {

    public static void main(String[] args) {
        if (args.length > 0 && args[0].equals("--xml")) {
            new XmlCommandProcessor(System.in, System.out);
        } else {
            CommanderWindow.launch();
        }
    }

}
