/*
 * Builds java.lang.reflect.Proxy objects that expose a Table through a column interface. Each
 * interface method maps to a column, taken from a Column.Def or InstanceColumn annotation or, for
 * methods returning one of five decorator types, from the method name; such calls return a
 * decorator over the column and table. invoke resolves each method once and caches the handler per
 * proxy. getColumns, getTable, equals, DescribedNode and default methods have their own cases, and
 * anything else is looked up on the table's interfaces. Static caches keep one template proxy per
 * class and one weakly held proxy per table and class.
 */
package portal.publishers;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.CeMasterSlave;
import unnamed.CollectionUtils;
import unnamed.DescribedNode;
import unnamed.DisplayFlags;
import unnamed.Scope;
import syviza.definition.AttributeId;
import syviza.definition.ObjectDef;

public final class TableProxy implements InvocationHandler {

   /**
    * Method to NamedColumn map, used by getColumnFor through CollectionUtils.getOrPut.
    */
   private static final Map methodCache = new HashMap();

   final Table source;
   /**
    * Method to Invocable, filled by dispatch; after its first call a method skips the resolution
    * in invoke.
    */
   private final Map handlers = new HashMap();

   private final Class tableClass;

   private TableProxy(Table source, Class tableClass) {
      this.source = source;
      this.tableClass = tableClass;
   }

   public static void prefetch(Class tableClass) {
      new TableCacheWarmer(tableClass).start();
   }


   /**
    * Class to template proxy over a SingleRowTable of that class's columns; entries are never
    * removed.
    */
   private final static Map proxyCache = new HashMap();

   /**
    * Returns the shared TableColumns proxy of the given class, backed by a
    * single-row table over the columns of that class.
    */
   public static synchronized TableColumns createProxy(Class tableClass) {
      // A new SingleRowTable is built on every call, but only the first one for a class is kept in
      // the proxy.
      Table core = new SingleRowTable(getColumnsFor(tableClass));
      TableColumns proxy = (TableColumns)proxyCache.get(tableClass);
      if (proxy == null) {
         proxy = (TableColumns)Proxy.newProxyInstance(tableClass.getClassLoader(),
                                           new Class[] { tableClass },
                                           new TableProxy(core, tableClass));
         // One proxy per class for the whole process; the map is guarded by the class lock.
         proxyCache.put(tableClass, proxy);
      }
      return proxy;
   }

   /**
    * Returns the columns registered in the scope for the given arguments,
    * registering the proxy of the table if there are none yet.
    */
   public static TableColumns createWithFactory(Table table, Class tableClass, Scope scope, Object... args) {
      TableColumns cols;
      if ((cols = scope.registeredColumns(tableClass, args)) != null) {
         return cols;
      }
      // The args only key the scope registration. The proxy handed over is the cached one for this
      // table and class, so scopes sharing them share one proxy while it is still reachable.
      return scope.registerColumns(tableClass, getOrCreate(table,tableClass),args);
   }

   /**
    * createWithFactory under the name some callers use.
    */
   public static TableColumns getOrCreate(Table table, Class tableClass, Scope scope, Object... args) {
      return createWithFactory(table, tableClass, scope, args);
   }

   /**
    * Class to a WeakHashMap from table to WeakReference of proxy. Neither the table key nor the
    * proxy is kept alive here, so once a proxy is unreachable the next call builds a fresh one.
    */
   private final static Map weakProxyCache = new HashMap();

   /**
    * The proxies above under the names their callers use: over a given table, or over a table of
    * the class's own columns.
    */
   public static TableColumns create(Table table, Class tableClass) {
      return getOrCreate(table, tableClass);
   }

   public static TableColumns columnsOf(Table table, Class tableClass) {
      return getOrCreate(table, tableClass);
   }

   public static TableColumns wrap(Table table, Class tableClass) {
      return getOrCreate(table, tableClass);
   }

   public static TableColumns create(Class tableClass) {
      return createProxy(tableClass);
   }

   public static TableColumns forClass(Class tableClass) {
      return createProxy(tableClass);
   }

   public static TableColumns template(Class tableClass) {
      return createProxy(tableClass);
   }

   /**
    * Synchronized on the class, so concurrent callers get the same proxy; WeakHashMap compares
    * tables with equals, so equal tables share a proxy.
    */
   public static synchronized TableColumns getOrCreate(Table table, Class tableClass) {
      Map proxyMap;
      if ((proxyMap = (Map)weakProxyCache.get(tableClass)) == null) {
         proxyMap = new WeakHashMap();
         weakProxyCache.put(tableClass,proxyMap);
      }

      WeakReference proxyRef = (WeakReference)proxyMap.get(table);
      TableColumns proxy = null;
      if (proxyRef != null) {
         proxy = (TableColumns)proxyRef.get();
      }
      if (proxy == null) {
         long ll = System.currentTimeMillis();
         proxy = (TableColumns)Proxy.newProxyInstance(tableClass.getClassLoader(),
            new Class[] { tableClass }, new TableProxy(table, tableClass));
         proxyMap.put(table, new WeakReference(proxy));

      }
      return proxy;
   }

   /**
    * Builds a new, uncached proxy that also implements Controller. Controller methods have no case
    * of their own in invoke, so they go through the same resolution as any other method.
    */
   public static TableColumns createFor(Table controller, Class tableClass) {
      return (TableColumns)Proxy.newProxyInstance(tableClass.getClassLoader(),
                                    new Class[] { tableClass, Controller.class },
                                    new TableProxy(controller, tableClass));
   }

//**************************************************************
// Handler proxy method,
//**************************************************************
   public final Object invoke(Object proxy, Method method, Object[] args)
         throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      long t = System.currentTimeMillis();

      Invocable handler;

      // check to see if we already looked up this method
      if ((handler = (Invocable)handlers.get(method)) != null) {
         return handler.invoke(args);
      }

      // the getColumns() method is specified by TableColumns Interface
      if (method.getName().equals("getColumns")) {
         // Matched by name alone, whatever the parameters.
         return dispatch( method, new ColumnsSupplier(this), args);
      }

      // the getTable() method is specified by TableColumns Interface
      if (method.getName().equals("getTable")) {
         return dispatch( method, new FieldReader(this), args);
      }

      Checkable column;
      ColumnDecorator decorator;

      // find the column of this method, could be method alias or
      // derived from annotated method

      column = getColumnFor(method);
      decorator = null;

      // Return types are compared exactly, so a subclass of a decorator type gets no decorator.
      // For example, an unannotated method DataColumn price() yields a DataColumn over NamedColumn
      // "price" and the source.
      if (method.getReturnType() == ColumnRow.class) {
         decorator = new ColumnRow(column, source);
      } else if (method.getReturnType() == BracketedElement.class) {
         decorator = new BracketedElement(column, source);
      } else if (method.getReturnType() == DataColumn.class) {
         decorator = new DataColumn(column, source);
      } else if (method.getReturnType() == StateColumn.class) {
         decorator = new StateColumn(column, source);
      } else if (method.getReturnType() == ColumnField.class) {
         decorator = new ColumnField(column, source);
      }

      if (decorator != null) {
         return dispatch( method, new ValueSupplier(this, decorator), args);
      }

      // if the method is equal to the equals method, we handle
      // it differently based on what our target core is.
      if (method.equals(Object.class.getMethod("equals",
                                      new Class[] { Object.class } ))) {
         if (args[0] == null) {
            return DisplayFlags.box(false);
         } else if (TableColumns.class.isInstance(args[0])) {
            return DisplayFlags.box(source.equals(((TableColumns)args[0]).getTable()));
         } else {
            return DisplayFlags.box(false);
         }
      }
      else if (method.getDeclaringClass().equals(DescribedNode.class) && !(source instanceof DescribedNode)) {
         // no debug for this table: just report that is
         if (method.getReturnType().equals(String.class)) {
            // Status text: settled gives good, otherwise ready gives bad, otherwise no listeners.
            return "No Debug("+source.getClass().getName()+") : "+
               (source.isSettled() ? "good" : source.isReady() ? "bad" : "no listeners");
         }
         return new Object[0];
      }
      else if (method.isDefault() && !method.getDeclaringClass().isInstance(source)) {
         // a default method of the column interface runs on the proxy itself
         try {
            // invokeDefault runs the interface's own default body on the proxy; any failure is
            // wrapped in InvocationTargetException.
            return InvocationHandler.invokeDefault(proxy, method, args);
         } catch (Throwable e) {
            throw new InvocationTargetException(e);
         }
      }
      else {
         // otherwise we look for the method on the core
         List methods = getAllMethods(source.getClass());
         Method m;
         for (Iterator it = methods.iterator(); it.hasNext(); ) {
            if ( sameSignature(m = (Method)it.next(), method)) {
               // Once we find the method we want, dispatch calls to this method

               // dispatch the method call now and in the future
               return dispatch( method, new MethodInvoker(this, m), args);
            }
         }
         getAllMethods(source.getClass());

         // Reached when no interface of the table has a matching method; the message names the
         // method and the proxied class.
         throw new RuntimeException("unable to find method "+method.getName() +
                           " in "+tableClass.getName());
      }
   }

   private Object dispatch( Method proxyMethod, Invocable invoker, Object[] args)
      throws IllegalAccessException, InvocationTargetException {

      // The invoker is cached before it runs, so it stays cached even if this first call throws.
      handlers.put(proxyMethod, invoker);

      return invoker.invoke(args);
   }

   /**
    * Return types are not compared; parameter classes must be identical, so Integer and int
    * differ.
    */
   private static boolean sameSignature(Method m1, Method m2) {
      if (!m1.getName().equals(m2.getName())) {
         return false;
      }


      Class[] types1 = m1.getParameterTypes();
      Class[] types2 = m2.getParameterTypes();

      if (types1.length == types2.length) {
         for (int i=0; i<types1.length; ++i) {
            if (types1[i] != types2[i]) {
               return false;
            }
         }
         return true;
      }
      return false;
   }

   private static List getAllMethods(Class sourceClass) {
      List methods = new ArrayList();

      // The class itself is not added, only what collectInterfaces finds.
      Set ifaces = collectInterfaces(sourceClass, new HashSet());
      ifaces.add(Object.class);

      for (Iterator it = ifaces.iterator(); it.hasNext();) {
         Class iface = (Class)it.next();

         // getDeclaredMethods includes static and non-public methods of each type as well.
         Method[] ifaceMethods = iface.getDeclaredMethods();

         for (int i = 0; i < ifaceMethods.length; ++i) {
            methods.add(ifaceMethods[i]);
         }
      }

      return methods;
   }

   /**
    * The visited set stops a shared superinterface from being walked twice. The superclass chain
    * is followed until its parent is Object, and a null class, as reached from an interface, adds
    * Object.
    */
   private static Set collectInterfaces(Class sourceClass, Set interfaces) {
      if (sourceClass != null) {
         Class[] ifaces = sourceClass.getInterfaces();
         for (int i = 0; i < ifaces.length; ++i) {
            Class iface = ifaces[i];
            if (!interfaces.contains(iface)) {
               interfaces.add(iface);
               collectInterfaces(iface, interfaces);
            }
         }
         if (Object.class != sourceClass.getSuperclass()) {
            // if the super class is not java.lang.Object
            collectInterfaces(sourceClass.getSuperclass(), interfaces);
         }
      } else {
         interfaces.add(Object.class);
      }
      return interfaces;
   }


//**************************************************************
// Column access methods
//**************************************************************
   private static Map columnCache = new HashMap();

   /**
    * Results are cached per class for the life of the process. For a class, only the interfaces it
    * declares directly, with their superinterfaces, are scanned, not those of its superclass.
    * Column order follows getDeclaredMethods, which promises no order.
    */
   public static synchronized Checkable[] getColumnsFor(Class tableClass) {

      Checkable[] cols;
      if ((cols = (Checkable[]) columnCache.get(tableClass)) != null) {
         return cols;
      }

      List columns = new ArrayList();

      // An interface contributes its own methods before those of its superinterfaces.
      if (tableClass.isInterface()) {
         collectColumns(columns,tableClass);
      } else {
         Class[] ifaces = tableClass.getInterfaces();
         for (int i=0,m=ifaces.length; i<m; ++i) {
            collectColumns(columns, ifaces[i]);
         }
      }

      cols = (Checkable[]) columns.toArray(new Checkable[0]);
      columnCache.put(tableClass, cols);
      return cols;
   }

   /**
    * Same walk as getColumnsFor but uncached; each method's column is passed to
    * ColumnDecorator.asField, and null results are dropped.
    */
   public static ObjectDef[] getDefinitions(Class tableClass) {
      List definitions = new ArrayList();

      if (tableClass.isInterface()) {
         collectDefinitions(definitions,tableClass);
      } else {
         Class[] ifaces = tableClass.getInterfaces();
         for (int i=0,m=ifaces.length; i<m; ++i) {
            collectDefinitions(definitions, ifaces[i]);
         }
      }

      return (ObjectDef[]) definitions.toArray(new ObjectDef[0]);
   }

   /**
    * Adds the columns of this interface's methods, skipping those without one, then recurses into
    * each superinterface.
    */
   private static void collectColumns(List columns, Class tableClass) {
      Method[] methods = tableClass.getDeclaredMethods();
      for (int j=0; j<methods.length; ++j) {
         Checkable column;
         if ((column = getColumnFor(methods[j])) != null) {
            columns.add(column);
         }
      }
      Class[] ifaces = tableClass.getInterfaces();
      for (int i=0,m=ifaces.length; i<m; ++i) {
         collectColumns(columns, ifaces[i]);
      }
   }

   private static void collectDefinitions(List definitions, Class tableClass) {
      Method[] methods = tableClass.getDeclaredMethods();
      for (int j=0; j<methods.length; ++j) {
         ObjectDef definition;
         if ((definition = ColumnDecorator.asField(getColumnFor(methods[j]))) != null) {
            definitions.add(definition);
         }
      }
      Class[] ifaces = tableClass.getInterfaces();
      for (int i=0,m=ifaces.length; i<m; ++i) {
         collectDefinitions(definitions, ifaces[i]);
      }
   }

   /**
    * Method to column. Methods stored with a null column miss on every lookup, since get cannot
    * tell them apart from absent ones.
    */
   private static Map methodColumnCache = new HashMap();

   /**
    * Precedence is Column.Def, then InstanceColumn, then a decorator return type; a method
    * matching none maps to null. getColumns and getTable are excluded before the cache is
    * consulted. The method is synchronized because it fills the static caches.
    */
   private static synchronized Checkable getColumnFor(Method m) {
      if (m.getName().equals("getColumns") || m.getName().equals("getTable")) {
         return null;
      }

      Checkable c;

      if ((c = (Checkable)methodColumnCache.get(m)) != null) {
         return c;
      }

      c = null;
      Column.Def a = 
         (Column.Def) CeMasterSlave.findAnnotation(m, Column.Def.class);
      if (a != null) {
         c = AttributeId.valueOf(a.value()).toColumn();
      }
      else if (CeMasterSlave.findAnnotation(m, InstanceColumn.class) != null) {
         c = RadioPublishedTable.INSTANCE_COLUMN;
      }
      else if ((m.getReturnType().equals(ColumnRow.class)) || (m.getReturnType().equals(BracketedElement.class))
            || (m.getReturnType().equals(DataColumn.class)) || (m.getReturnType().equals(StateColumn.class))
            || (m.getReturnType().equals(ColumnField.class))) {
         c = (Checkable) CollectionUtils.getOrPut(methodCache, m, new NamedColumn(m.getName(), true));
      }

      methodColumnCache.put(m, c);
      return c;
   }
}
