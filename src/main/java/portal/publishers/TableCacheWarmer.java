/*
 * A background thread that visits the public member classes of a given class. For each member that
 * is an interface, it runs a ClassInitTask on the Swing event thread and waits for it to finish.
 */
package portal.publishers;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

final class TableCacheWarmer extends Thread {
    private Class owner;

    TableCacheWarmer(Class owner) {
        this.owner = owner;
    }

    public final void run() {
        Class[] nested;
        // getClasses returns the public member classes and interfaces, including inherited ones.
        int count = (nested = this.owner.getClasses()).length;

        for (int i = 0; i < count; ++i) {
            Class type;
            if ((type = nested[i]).isInterface()) {
                try {
                    // invokeAndWait blocks this thread until the task has run on the event thread,
                    // so the interfaces are handled one after another.
                    SwingUtilities.invokeAndWait(new ClassInitTask(this, type));
                } catch (InterruptedException e) {
                    // Failures are printed and the loop goes on with the next interface.
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }

        System.out.println("Finished caching tables");
    }
}
