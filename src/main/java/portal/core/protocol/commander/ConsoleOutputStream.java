/*
 * Splits written bytes into lines and appends each completed line to the window as a status line,
 * dropping carriage returns. Every byte is also passed on to the console stream, one char per
 * byte.
 */
package portal.core.protocol.commander;

import java.io.OutputStream;
import java.io.PrintStream;

final class ConsoleOutputStream extends OutputStream {

    private StringBuffer lineBuffer = new StringBuffer();
    private PrintStream console;
    private CommanderWindow owner;

    ConsoleOutputStream(CommanderWindow owner, PrintStream console) {
        this.owner = owner;
        this.console = console;
    }

    public final void write(int b) {
        if (b == '\n') {
            owner.appendText(lineBuffer.toString(), true);
            lineBuffer.delete(0, lineBuffer.length());
        } else if (b == '\r') {}
        else {
            lineBuffer.append((char) b);
        }
        console.write(b);
    }

}
