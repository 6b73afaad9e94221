package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Uploads a software pack (.swpack, see SwpackFileFilter) on a thread of its own to the terminal
 * and to the remote terminals named by their addresses (the arguments), in an install mode
 * (ActionMode). It posts a multipart form to the terminal's /software-upload (as the restore posts
 * to /restore-config): the mode's number, the user if one is given, the targets one a line and,
 * for a mode that loads, the pack's bytes. The terminal answers one event a line, "TARGET CODE
 * TEXT", and each goes to the listener in order: 1 carries a count, 0 the end, 2 a cancel and 3
 * an error (see MeasurementService's ErrorCallback); the terminal itself is the target "terminal".
 * Only when the post itself fails does each target end on the uploader's word: 2 when cancel
 * dropped the transfer, else 3 with the failure's text. While an uploader runs, isRunning is true
 * (GuiManager keeps the connection open for it).
 */
public final class PackageUploader extends Thread {
    private static final String TERMINAL = "terminal";
    /** The number of uploaders whose run has not ended. */
    private static int running = 0;

    private final EventListener2 listener;
    private final IpAddress address;
    private final ActionMode mode;
    private String filePath;
    private String user;
    private String[] arguments = new String[0];
    private volatile boolean cancelled;
    /** The post in progress, or null. */
    private volatile VersionDownloader transfer;

    public PackageUploader(EventListener2 listener, IpAddress address, ActionMode mode) {
        super("PackageUploader");
        this.listener = listener;
        this.address = address;
        this.mode = mode;
    }

    /**
     * Starts an uploader that cancels the install on the terminal at the address and on the
     * remote terminals, for the user; no listener hears of it.
     */
    public static void launch(IpAddress address, String user, String[] targets) {
        PackageUploader uploader = new PackageUploader(null, address, ActionMode.CANCEL);
        uploader.setUser(user);
        uploader.setArguments(targets);
        uploader.start();
    }

    public static synchronized boolean isRunning() {
        return running > 0;
    }

    private static synchronized void setRunning(boolean started) {
        running += started ? 1 : -1;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final void setUser(String user) {
        this.user = user;
    }

    /** The addresses of the remote terminals, besides the terminal itself. */
    public final void setArguments(String[] arguments) {
        this.arguments = arguments == null ? new String[0] : arguments;
    }

    /** Stops the upload: its connection is dropped and the targets end with a cancel. */
    public final void cancel() {
        this.cancelled = true;
        VersionDownloader open = this.transfer;
        if (open != null) {
            open.release();
        }
    }

    public final void run() {
        setRunning(true);
        try {
            Map fields = new LinkedHashMap();
            fields.put("mode", String.valueOf(this.mode.getValue()).getBytes("UTF-8"));
            if (this.user != null) {
                fields.put("user", this.user.getBytes("UTF-8"));
            }
            StringBuffer targets = new StringBuffer();
            for (int i = 0; i < this.arguments.length; i++) {
                targets.append(i == 0 ? "" : "\n").append(this.arguments[i]);
            }
            fields.put("targets", targets.toString().getBytes("UTF-8"));
            if (this.mode.requiresLoad()) {
                fields.put("pack", Files.readAllBytes(new File(this.filePath).toPath()));
            }
            this.transfer = new VersionDownloader(this.address, "/software-upload");
            if (this.cancelled) {
                this.transfer.release();
                throw new IOException();
            }
            StringTokenizer lines = new StringTokenizer(new String(this.transfer.post(fields), "UTF-8"), "\r\n");
            while (lines.hasMoreTokens()) {
                String line = lines.nextToken();
                int code = line.indexOf(' ');
                int text = line.indexOf(' ', code + 1);
                report(line.substring(0, code), Integer.parseInt(line.substring(code + 1, text < 0 ? line.length() : text)),
                        text < 0 ? "" : line.substring(text + 1));
            }
        } catch (IOException e) {
            String[] targets = new String[this.arguments.length + 1];
            targets[0] = TERMINAL;
            System.arraycopy(this.arguments, 0, targets, 1, this.arguments.length);
            for (int i = 0; i < targets.length; i++) {
                if (this.cancelled) {
                    report(targets[i], 2, Strings.uploadCancelled.format(new String[0]));
                } else {
                    report(targets[i], 3, Strings.uploadError.format(new String[0]) + ": " + e.getMessage());
                }
            }
        } finally {
            setRunning(false);
        }
    }

    private void report(String target, int code, String text) {
        if (this.listener != null) {
            this.listener.handleEvent(target, code, text);
        }
    }
}
