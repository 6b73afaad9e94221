/*
 * Stand-in for the radio terminal (not the product): the software load of the terminal's
 * modules. A pack (a jar or zip, taken by WebServer's /software-upload) carries its version in its
 * first .BDF entry (see version). Its load runs on a thread of its own over about 8 s, shown on
 * every module's context (the contexts that hold SW_LOAD_CONTROL at instance 0) as the client
 * reads it: SW_LOAD_CONTROL the state (SoftwareLoadControl: the running mode 1, 3 or 5; 7 idle,
 * 8 loaded and pending, 9 activated, 10 rolled back, 15 and 16 the activation's and the
 * rollback's error), SW_LOAD_PERCENTAGE the part loaded, SW_LOAD_STATUS a text. Preload only
 * (1, 5) ends in 8, Load and activate (3) in 9. Activated, the pack's version is every module's
 * SOFTWARE_VERSION (each one held), the NCC's VERSION_STRING and so the release; the version it
 * replaces is kept for a rollback. A SET of SW_LOAD_CONTROL on the NCC (idu) is a command for
 * all modules (see control).
 */
package terminal;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class SoftwareLoad implements Runnable
{
    /** The NCC's context, whose SW_LOAD_CONTROL the client writes. */
    static final int NCC = 0x2;
    static final String CONTROL = "SW_LOAD_CONTROL";

    /** SoftwareLoadControl's commands and states. */
    static final int CANCEL = 0;
    static final int ACTIVATE = 2;
    static final int LOAD_AND_ACTIVATE = 3;
    static final int ROLLBACK = 4;
    static final int IDLE = 7;
    static final int LOAD_OK = 8;
    static final int ACTIVATE_OK = 9;
    static final int ROLLBACK_OK = 10;
    static final int ACTIVATE_ERROR = 15;
    static final int ROLLBACK_ERROR = 16;

    /** The load's steps of 10 % and the time each takes. */
    private static final int STEPS = 10;
    private static final long STEP_TIME = 800;

    private final ObjectStore store;
    /** The thread of the load running, or null. */
    private Thread running;
    private int mode;
    private String loading;
    /** The version loaded and not yet active, and the one before the active one; or null. */
    private String pending;
    private String previous;

    public SoftwareLoad(ObjectStore store)
    {
        this.store = store;
    }

    /** The release the terminal runs: its NCC's VERSION_STRING. */
    String release()
    {
        return WebServer.text(store, NCC, Instances.ofInt(1), "VERSION_STRING");
    }

    /**
     * The pack's version, from its first .BDF entry as the client's SoftwareBundle reads it: the
     * PACKAGE line while the section (a VERSION line) is descriptor, else the part of the entry's
     * name after its last '-', '_' for '.'. An IllegalArgumentException says why there is none.
     */
    static String version(byte[] pack) throws IOException
    {
        ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(pack));
        ZipEntry entry;
        while ((entry = in.getNextEntry()) != null && !entry.getName().toUpperCase().endsWith(".BDF"))
        {
            // not a BDF entry
        }
        if (entry == null)
        {
            throw new IllegalArgumentException("no BDF file in the software pack");
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        String section = "descriptor";
        String line;
        while ((line = reader.readLine()) != null)
        {
            if (line.startsWith("VERSION "))
            {
                section = line.substring(8).trim().toLowerCase();
            }
            else if (section.equals("descriptor") && line.startsWith("PACKAGE "))
            {
                return line.substring(8).trim();
            }
        }
        String name = entry.getName().toUpperCase();
        name = name.substring(0, name.length() - 4);
        if (name.lastIndexOf('-') < 0 || name.endsWith("-"))
        {
            throw new IllegalArgumentException("no version in the BDF file " + entry.getName());
        }
        return name.substring(name.lastIndexOf('-') + 1).replace('_', '.');
    }

    /** Starts the load of the version in the mode (1, 3 or 5), in place of any load running. */
    synchronized void load(int mode, String version)
    {
        this.mode = mode;
        loading = version;
        running = new Thread(this, "software load");
        running.setDaemon(true);
        TerminalStandIn.log("software load of " + version + " in mode " + mode + " started");
        show(mode, 0, "Loading " + version);
        running.start();
    }

    public void run()
    {
        for (int step = 1; step <= STEPS; step++)
        {
            try
            {
                Thread.sleep(STEP_TIME);
            }
            catch (InterruptedException e)
            {
                return;
            }
            synchronized (this)
            {
                if (running != Thread.currentThread())
                {
                    return;
                }
                if (step < STEPS)
                {
                    show(mode, step * 100 / STEPS, "Loading " + loading);
                    continue;
                }
                running = null;
                if (mode == LOAD_AND_ACTIVATE)
                {
                    activate(loading);
                }
                else
                {
                    pending = loading;
                    show(LOAD_OK, 100, loading + " loaded, pending activation");
                }
                TerminalStandIn.log("software load of " + loading + " ended");
            }
        }
    }

    /**
     * Stops any load running, the modules idle; with none, the modules keep their state and only the
     * NCC's SW_LOAD_CONTROL, which takes the commands, reads idle. Whether one ran.
     */
    synchronized boolean stop()
    {
        boolean ran = running != null;
        running = null;
        if (ran)
        {
            show(IDLE, 0, "Idle");
        }
        else
        {
            ObjectInfo control = store.getDefinition(CONTROL);
            store.set(NCC, Instances.ofInt(0), control.id, ObjectStore.number(IDLE, control.size));
        }
        TerminalStandIn.log(ran ? "software load of " + loading + " stopped" : "no software load running");
        return ran;
    }

    /**
     * A SET of SW_LOAD_CONTROL on the NCC: 0 stops any load, 2 activates the version pending, 4
     * returns to the version before; other values are held as set.
     */
    synchronized void control(int command)
    {
        if (command == CANCEL)
        {
            stop();
        }
        else if (command == ACTIVATE && pending == null)
        {
            show(ACTIVATE_ERROR, 0, "No version pending activation");
        }
        else if (command == ACTIVATE)
        {
            activate(pending);
            pending = null;
        }
        else if (command == ROLLBACK && previous == null)
        {
            show(ROLLBACK_ERROR, 0, "No previous version to roll back to");
        }
        else if (command == ROLLBACK)
        {
            TerminalStandIn.log("software rolled back from " + release() + " to " + previous);
            apply(previous);
            previous = null;
            show(ROLLBACK_OK, 100, release() + " active, rolled back");
        }
    }

    /** The version becomes the active one, the one it replaces kept for a rollback. */
    private void activate(String version)
    {
        previous = release();
        apply(version);
        show(ACTIVATE_OK, 100, version + " active");
        TerminalStandIn.log("software " + version + " active, " + previous + " before it");
    }

    /** Every module's SOFTWARE_VERSION held, and the NCC's VERSION_STRING, set to the version. */
    private void apply(String version)
    {
        byte[] value = ObjectStore.octets(version.getBytes(StandardCharsets.UTF_8));
        for (Iterator i = held("SOFTWARE_VERSION").iterator(); i.hasNext();)
        {
            Object[] held = (Object[]) i.next();
            store.set(((Integer) held[0]).intValue(), (byte[]) held[1], ((ObjectInfo) held[2]).id, value);
        }
        store.set(NCC, Instances.ofInt(1), store.getDefinition("VERSION_STRING").id, value);
    }

    /** The state, the part loaded and the text, on every module's context. */
    private void show(int state, int percent, String status)
    {
        ObjectInfo control = store.getDefinition(CONTROL);
        ObjectInfo percentage = store.getDefinition("SW_LOAD_PERCENTAGE");
        byte[] text = ObjectStore.octets(status.getBytes(StandardCharsets.UTF_8));
        byte[] scalar = Instances.ofInt(0);
        for (Iterator i = held(CONTROL).iterator(); i.hasNext();)
        {
            Object[] held = (Object[]) i.next();
            int context = ((Integer) held[0]).intValue();
            if (Arrays.equals((byte[]) held[1], scalar))
            {
                store.set(context, scalar, control.id, ObjectStore.number(state, control.size));
                store.set(context, scalar, percentage.id, ObjectStore.number(percent, percentage.size));
                store.set(context, scalar, store.getDefinition("SW_LOAD_STATUS").id, text);
            }
        }
    }

    /** The values held of the object: context, instance and object. */
    private List held(String name)
    {
        List held = new ArrayList();
        for (Iterator i = store.heldValues().iterator(); i.hasNext();)
        {
            Object[] value = (Object[]) i.next();
            if (((ObjectInfo) value[2]).name.equals(name))
            {
                held.add(value);
            }
        }
        return held;
    }
}
