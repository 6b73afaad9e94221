package unnamed;

import java.io.File;

/**
 * Uploads a software pack (.swpack, see SwpackFileFilter) on a thread of its own to the terminal
 * and to the remote terminals named by their addresses (the arguments), in an install mode
 * (ActionMode). Each target's progress and end go to the listener as events (target, code, text):
 * 1 carries a count, 0 the end, 2 a cancel and 3 an error (see MeasurementService's ErrorCallback);
 * the terminal itself is the target "terminal".
 * The transfer (the terminals' upload address, request and reply) is given nowhere in the client,
 * so no pack is sent: every target ends with error 3. While an uploader runs, isRunning is true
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

    /** Stops the upload: the targets not yet done end with a cancel. */
    public final void cancel() {
        this.cancelled = true;
        interrupt();
    }

    public final void run() {
        setRunning(true);
        try {
            String[] targets = new String[this.arguments.length + 1];
            targets[0] = TERMINAL;
            System.arraycopy(this.arguments, 0, targets, 1, this.arguments.length);
            for (int i = 0; i < targets.length; i++) {
                if (this.cancelled) {
                    report(targets[i], 2, Strings.uploadCancelled.format(new String[0]));
                } else if (this.mode.requiresLoad() && (this.filePath == null || !new File(this.filePath).isFile())) {
                    report(targets[i], 3, Strings.uploadError.format(new String[0]) + ": " + this.filePath);
                } else {
                    report(targets[i], 3, Strings.uploadError.format(new String[0])
                            + ": no software upload service is available for " + this.address);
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
