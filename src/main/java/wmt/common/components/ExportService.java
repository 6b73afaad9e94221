package wmt.common.components;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import unnamed.AppDirectory;
import unnamed.ResetModel;
import unnamed.Enableable;
import unnamed.Strings;

import wmt.common.app.BrandingConfig;
import wmt.common.app.UserAccount;
import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ComponentGroup;
import wmt.common.framework.ContextId;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;
import wmt.common.gui.utilities.Icons;

/**
 * Records data, writes it to a timestamped file, then submits the request. State 0 is idle, 1 is
 * recording and 2 is submitting.
 */
public final class ExportService extends ServiceBase implements Runnable {

    private final ComponentGroup source;
    private final Enableable recorder;
    private final ResetModel uploader;
    private boolean cancelled = false;
    private ContextId request;
    private File outputFile;
    private Icon icon = null;
    private String status = Strings.EXPORT_INITIAL_STATUS.format(new String[0]);
    private boolean saveFailed = false;
    private int state;
    private ScanMode mode;

    public ExportService(ComponentGroup source, Enableable recorder, ResetModel uploader, NamedHandler context) {
        super(context);
        this.source = source;
        this.recorder = recorder;
        this.uploader = uploader;
        addMonitoredModel(this.recorder);
        addMonitoredModel(this.uploader);
        addServiceDependencies(this.recorder);
        addServiceDependencies(this.uploader);
        addServiceDependencies(this.source);
    }

    public final void start(ContextId request, ScanMode mode) {
        cancelled = false;
        saveFailed = false;
        this.mode = mode;
        this.request = request;
        run();
    }

    public final boolean isReady() {
        return uploader.isReady();
    }

    public final boolean isSaving() {
        return (state == 1);
    }

    public final void cancel() {
        // Stopping the recorder after state is reset to 0 keeps the recorder event from writing a
        // file or submitting.
        if (state == 1) {
            state = 0;
            recorder.stop();
        }
    }

    public final void run() {
        // Account level 2 or mode none skips recording and the file and goes straight to
        // submitting.
        if ((UserAccount.create().getLevel() == 2)
                || mode == ScanMode.none) {
            state = 2;
            setStatus(null, Strings.EXPORT_SUBMITTING_STATUS.format(new String[0]));
            submit();
        } else {
            state = 1;
            setStatus(null, Strings.EXPORT_RECORDING_STATUS.format(new String[0]));
            // Recording runs enabled only in quick mode. Other modes still enter state 1 and wait
            // for the recorder to report that it stopped.
            recorder.setEnabled(mode == ScanMode.quick);
        }
        notifyModelChangeListeners();
    }

    private void submit() {
        uploader.submit(request);
    }

    public final boolean isActive() {
        return (state == 1 || state == 2);
    }

    public final Icon getIcon() {
        return icon;
    }

    public final String getStatus() {
        return status;
    }

    private void setStatus(Icon icon, String status) {
        this.icon = icon;
        this.status = status;
    }

    public final String getMessage() {
        if (state == 1) {
            return "";
        }
        String message = "";
        if (recorder.isFailed() || saveFailed) {
            message = Strings.EXPORT_FAILED_TEXT.format(new String[0]);
        } else {
            // Level 2 and mode none never write a file, so there is no path to report.
            if (UserAccount.create().getLevel() == 2 || mode == ScanMode.none) return message;
            message = Strings.EXPORT_SAVED_FILE_TEXT.format(new String[0]) + outputFile +
                    "\n" + "\n" + Strings.EXPORT_COMPANY_TEXT.format(new String[0]) + " " +
                    BrandingConfig.getCompanyName() + Strings.EXPORT_COMPANY_SUFFIX.format(new String[0]);
        }
        return message;
    }

    protected final void onMonitoredModelChange(AttributeEvent event) {
        if (event.getSource() == recorder) {
            // The first recorder event that shows it stopped during recording writes the file. A
            // write failure is flagged, but the request is still submitted.
            if (this.state == 1 && !recorder.isRunning()) {
                File directory = AppDirectory.directory();
                // The stamp has no colons or slashes, so it is usable in a file name.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd HH.mm.ss");
                String filename = Strings.EXPORT_FILE_PREFIX.format(new String[0]) + " " +
                        dateFormat.format(new Date(System.currentTimeMillis())) + ".dat";
                this.outputFile = new File(directory, filename).getAbsoluteFile();
                try {
                    FileOutputStream stream = new FileOutputStream(this.outputFile.getAbsolutePath());
                    try {
                        this.recorder.writeTo(stream);
                    } finally {
                        stream.close();
                    }
                } catch (IOException ioError) {
                    ioError.printStackTrace();
                    this.saveFailed = true;
                }
                this.state = 2;
                this.setStatus(null, Strings.EXPORT_SUBMITTING_STATUS.format(new String[0]));
                this.submit();
                this.notifyModelChangeListeners();
            }
        } else {
            if (event.getSource() == uploader) {
                if (this.state == 2 && !uploader.isRunning()) {
                    this.state = 0;
                    if (uploader.isSucceeded()) {
                        ImageIcon icon = Icons.EXPORT_RESULT.createIcon(this, false);
                        if (uploader.isConfirmed()) {
                            setStatus(icon, Strings.EXPORT_CONFIRMED_STATUS.format(new String[0]));
                        } else setStatus(icon, Strings.EXPORT_DONE_STATUS.format(new String[0]));
                    } else {
                        setStatus(null, Strings.EXPORT_ERROR_STATUS.format(new String[0]));
                    }
                    notifyModelChangeListeners();
                }
            }
        }
    }
}
