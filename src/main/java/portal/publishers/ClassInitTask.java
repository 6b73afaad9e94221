/*
 * Runnable that calls TableProxy.getColumnsFor on the class given at construction; the warmer
 * argument is not stored.
 */
package portal.publishers;

final class ClassInitTask
        implements Runnable {

    ClassInitTask(TableCacheWarmer warmer, Class type) {
        targetClass = type;
    }

    public final void run() {
        TableProxy.getColumnsFor(targetClass);
    }

    private Class targetClass;
}
