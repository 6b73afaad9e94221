/*
 * Opens a zip archive, loads settings.xml through TerminalSettings into a sensor registry and an
 * interface map, and requires a cfg-active entry, whose bytes openActiveConfig and
 * readActiveConfig then serve. open must succeed first. After a failed open or a missing
 * cfg-active entry the zip is null, so openActiveConfig throws and readActiveConfig returns an
 * empty array.
 */
package wmt.common.app;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import unnamed.InterfaceAddressMap;

import wmt.common.framework.TerminalSettings;
import wmt.common.sensormodels.EntryRegistry;

public final class ConfigArchive {
    private ZipFile zip;
    private File file;

    private EntryRegistry settings = new EntryRegistry();
    private InterfaceAddressMap config = new InterfaceAddressMap();

    /**
     * If settings.xml cannot be read, settings become empty and config becomes null. A missing
     * cfg-active entry closes the zip again and throws FileNotFoundException. A zip opened before
     * is closed first.
     */
    public final void open(final File file) throws IOException {
        this.file = file;
        if (this.zip != null) {
            this.zip.close();
            this.zip = null;
        }
        this.zip = new ZipFile(this.file);
        ConfigArchive zcf = this;
        try {
            // A missing settings.xml makes openEntry throw FileNotFoundException, which the catch
            // below turns into empty settings.
            final TerminalSettings settings = new TerminalSettings(zcf.openEntry("settings.xml"));
            zcf.settings = settings.getSensors();
            zcf.config = settings.getInterfaces();
        } catch (Exception e) {
            zcf.settings = new EntryRegistry();
            zcf.config = null;
        }
        final String CONFIG_ENTRY = "cfg-active";
        ZipEntry activeEntry = zcf.zip.getEntry(CONFIG_ENTRY);
        if (activeEntry == null) {
            zcf.zip.close();
            zcf.zip = null;
            throw new FileNotFoundException(CONFIG_ENTRY);
        }
    }

    /**
     * Throws an IOException without a message when no archive is open.
     */
    public final InputStream openActiveConfig() throws IOException {
        if (zip == null) {
            throw new IOException();
        }
        return openEntry("cfg-active");
    }

    /**
     * Reads in chunks of up to 65536 bytes and grows the result by copying it after each read.
     * Reads of 65536 and then 34464 bytes give arrays of 65536 and then 100000 bytes. Any
     * exception is printed, and the bytes gathered so far are returned.
     */
    public final byte[] readActiveConfig() {
        byte[] bytes = new byte[0];
        try (BufferedInputStream buf = new BufferedInputStream(openActiveConfig())) {

            final int CHUNK_SIZE = 65536;

            byte[] currentBytes, newBytes;

            newBytes = new byte[CHUNK_SIZE];

            int currentSize = 0;

            int bytesRead = 0;

            while ((bytesRead = buf.read(newBytes)) != -1) {
                currentSize += bytesRead;
                currentBytes = bytes;
                bytes = new byte[currentSize];
                System.arraycopy(currentBytes, 0, bytes, 0, currentBytes.length);
                System.arraycopy(newBytes, 0, bytes, currentBytes.length, bytesRead);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bytes;
    }

    /**
     * Callers must ensure zip is open. A missing entry throws FileNotFoundException carrying the
     * entry name.
     */
    private InputStream openEntry(String name) throws IOException {
        final ZipEntry entry = zip.getEntry(name);
        if (entry == null) {
            throw new FileNotFoundException(name);
        }
        return zip.getInputStream(entry);
    }

    public final EntryRegistry getSettings() {
        return this.settings;
    }

    public final InterfaceAddressMap getConfig() {
        return this.config;
    }

    public final File getFile() {
        return this.file;
    }
}
