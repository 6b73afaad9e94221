/*
 * Exports data on a worker thread. For each context in key order it asks the UI thread to start a
 * readiness check, waits on the owner's flag, and downloads that context's numbered files into one
 * combined file. When every context succeeds, the combined inputs are merged, appended to the
 * output file, labelled with the owner's three output values and stored. Progress rises by one per
 * context and one for the store, and the finally block always sets the final count and any failure
 * message. run and uploadFile share the ok flag and errorMessage.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;

final class ExportTask implements Runnable {
	private final File file;
	private boolean ok;

	final Timer timer;
	portal.publishers.ValueCheck pending;
	/** The flag the export thread waits on for the current host; the timeout timer releases it. */
	Boolean[] waiting;
	final SortedMap sortedContext;
	private final boolean overwrite;
	private String errorMessage;
	private HostScanTask owner;

	public final void run() {
		try {
			final MbpcrFile outputFile = new MbpcrFile(this.file.getPath());
			final MbpcrFile destFile = new MbpcrFile();
			final Boolean[] value = new Boolean[1];

			// Without overwrite the existing file is loaded first so its contents are kept; any
			// load failure is ignored and the export goes on.
			if (!this.overwrite) {
				try {
					outputFile.load();
				}
				catch (Exception ex) {
				}
			}

			int index = 0;

			Iterator i = sortedContext.keySet().iterator();
			while (i.hasNext()) {
				// Cancelling the progress monitor stops the export between contexts, and the
				// finally block still reports the cancel message.
				if (!owner.progressMonitor.isActive()) {
					this.errorMessage = Strings.CANCELLED.format(new String[0]);
					this.ok = false;
					return;
				}
				final ContextId context = (ContextId) i.next();
				this.invokeOnEdt(value, context);
				// A false flag means the context never became ready, and the export stops after
				// this context.
				if (this.owner.awaitFlag(value)) {
					if (!this.uploadFile(destFile, context)) {
						// A message set by uploadFile, such as a cancel or IO message, is kept
						// instead of the generic download-failed text.
						this.errorMessage = this.errorMessage == null ? Strings.DOWNLOAD_FAILED.format(new String[0]) : this.errorMessage;
						this.ok = false;
					}
				} else {
					this.errorMessage = Strings.NOT_READY.format(new String[0]);
					this.ok = false;
				}
				// Stopped and cleared whether or not the context succeeded, so the next context
				// starts with no pending check.
				this.timer.stop();
				this.pending = null;
				index++;
				this.notifyRecord(context);
				this.owner.progressMonitor.setProgress(index);
				// Progress and the record notice come first, so a failed context still counts as
				// processed.
				if (!this.ok) {
					return;
				}
			}

			try {
				destFile.mergeInputs();
				outputFile.append(destFile);

				String fileComment = (String) this.owner.primaryOutput.getValue();
				outputFile.setSourceName(fileComment);

				fileComment = (String) this.owner.secondaryOutput.getValue();
				outputFile.setDescription(fileComment);

				fileComment = (String) this.owner.tertiaryOutput.getValue();
				outputFile.setLabel(fileComment);
				outputFile.store();
				this.owner.progressMonitor.setProgress(index+1);
			}
			catch (final Exception e) {
				this.errorMessage = e.getMessage();
				e.printStackTrace();
				this.ok = false;
			}
		}
		finally {
			if (!this.ok) {
				final StringBuffer buf = new StringBuffer().append(Strings.EXPORT_FAILED.format(new String[0]));
				buf.append(this.errorMessage == null ? "" : (": "+this.errorMessage));
				this.owner.progressMonitor.setMessage(buf.toString());
			}
			// The total is the number of contexts plus one, which fills the monitor on failure as
			// well as on success.
			this.owner.progressMonitor.setProgress(this.sortedContext.size() + 1);
		}
	}


	private void invokeOnEdt(Boolean[] b, ContextId contextId) {
		// Published before the UI task runs, so StartTask and awaitFlag use the same flag array.
		this.waiting = b;
		try {
			// invokeAndWait blocks until StartTask has run; an interruption or an exception inside
			// it is printed, and run still waits on the flag afterwards.
			SwingUtilities.invokeAndWait(new StartTask(this, b, contextId));
		} catch (InterruptedException e) {
			final InterruptedException interruptedException = e;
			e.printStackTrace();
		} catch (InvocationTargetException e1) {
			final InvocationTargetException invocationTargetException = e1;
			e1.printStackTrace();
		}
	}

	private void notifyRecord(final ContextId contextId) {
		try {
			SwingUtilities.invokeAndWait(new ResetTask2(this, contextId));
		} catch (InterruptedException e) {
			final InterruptedException interruptedException = e;
			e.printStackTrace();
		} catch (InvocationTargetException e1) {
			final InvocationTargetException invocationTargetException = e1;
			e1.printStackTrace();
		}
	}

	/**
	 * Downloads up to 16 files numbered 0 to 15 for the context and adds each to dest. A missing
	 * first file is waited for, a missing later file ends the list with success, and repeated IO
	 * errors, a refused input or cancellation fail the context.
	 */
	private boolean uploadFile(MbpcrFile dest, final ContextId contextId) {
		boolean isValid= true;

		// If the first file is missing 30 times in a row, the context fails after 29 one-second
		// waits.
		int maxFines = 30;
		int ioErrors = 0;
		int i = 0;
		for (i=0; i < 16; ++i) {
			if (!this.owner.progressMonitor.isActive()) {
				this.errorMessage = Strings.CANCELLED.format(new String[0]);
				this.ok = false;
				return false;
			}
			final PcrFile pcrFile = new PcrFile();
			try {
				// Built from the current connection's host name, the context's description and a
				// two-digit file number, for example file 3 is pcr_03.nv and file 12 is pcr_12.nv.
				final StringBuffer bufferURL = new StringBuffer().
					append("http://").
					append(ConnectionManager.getInstance().getCurrentAddress().getHostName()).
					append("/pcr_").append(contextId.describe()).
					append("/pcr_").
					append((i < 10) ? (Object) new StringBuffer().append("0").append(i).toString() : (Object) NumberUtil.boxInt(i)).
					append(".nv");

				pcrFile.download(bufferURL.toString());
			} catch (FileNotFoundException e) {
				// Only the first file is waited for; a later missing file means the context has no
				// more files, and the result so far is returned.
				if (i == 0) {
					if (--maxFines <= 0) {
						isValid = false;
						this.errorMessage = e.getMessage();
						e.printStackTrace();
						break;
					}

					try {
						Thread.sleep(1000);
						--i;
						continue;
					} catch (InterruptedException ignored) {
						return false;
					}
				}
				return isValid;
			} catch (IOException e2) {
				// The third consecutive IO error on the same file fails the context; the counter
				// is reset after each file that is added.
				if (++ioErrors < 3) {
					// retry the same file
					--i;
					continue;
				}
				isValid = false;
				this.errorMessage = e2.getMessage();
				e2.printStackTrace();
				break;
			}
			// The context fails if dest refuses the downloaded file.
			if (!dest.addInput(pcrFile)) {
				isValid = false;
				break;
			}
			ioErrors = 0;
		}
		return isValid;
	}

	private ExportTask(HostScanTask owner, File file, boolean overwrite, Map map, byte unused) {
		this.owner = owner;
		this.ok = true;
		// One-minute timer whose listener is given this task.
		this.timer = new Timer(60000, new RunActionListener(this));
		this.pending = null;
		this.file = file;
		this.overwrite = overwrite;
		// The TreeMap copy fixes the key order, so contexts are exported in sorted order, and
		// later changes to the given map do not reach the task.
		this.sortedContext = new TreeMap(map);
	}

	ExportTask(HostScanTask owner, File file, boolean overwrite, Map map) {
		this(owner, file, overwrite, map, (byte) 0);
	}
}
