/*
 * Sends a fixed set of editable fields as one request. handle gets an ItemRun from the context
 * provider for the lifecycle and refreshes the monitor. It then builds two parallel lists, field
 * ids and their values in array order so that index i of each belongs to the same field. It logs
 * both lists with a no-op callback and starts the run. iteratorOf is a separate helper that gets
 * an Iterator from a Collection, a Sized, or any object with a public no-argument iterator method.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import portal.publishers.EditableField;
import portal.publishers.NoopCallback;

public class SendRadioObjectTask implements EventHandler3
{


    //Fields
    private EditableField radioObjects[];
    private ContextProvider connectionFactory;
    private Refreshable2 taskMonitor;  


    //Constructors


    //SendRadioObjectTask
    public SendRadioObjectTask(ContextProvider component, Refreshable2 silence,
            EditableField... field)
    {
        connectionFactory = component;
        radioObjects = field;
        taskMonitor = silence;
    }


    //Methods


    //handle
    public final void handle(Lifecycle2 lifecycle)
    {
        ItemRun request = connectionFactory.handleRequest(lifecycle);
        taskMonitor.refresh();
        List idsList = new ArrayList();
        List objectList = new ArrayList();

        int i = 0;
        int j;
        for(EditableField field[] = radioObjects; i < (j = field.length); i++)
        {
            EditableField field1 = field[i];
            // Prints each field and value to standard output before it is added.
            System.out.println((new StringBuffer("SendRadioObjectTask::run ")).append(field1.getField()).append(" ").append(field1.getValue()).toString());
            idsList.add(field1.getField());
            objectList.add(field1.getValue());
        }

        request.logLists(idsList, objectList, new NoopCallback());
        request.start();
    }


    //SendRadioObjectTask
    private SendRadioObjectTask()
    {
        //Nothing
    }


    //iteratorOf
    public static Iterator iteratorOf(Object obj)
    {
        if(obj == null)
            throw new NullPointerException();
        if(obj instanceof java.util.Collection)
            return ((Collection)obj).iterator();
        if(obj instanceof Sized)
            return ((Sized)obj).iterator();
        try
        {
            // Any failure in the reflective lookup or call, including a method that does not
            // return an Iterator, is swallowed and ends in the UnsupportedOperationException
            // below.
            Method method = obj.getClass().getMethod("iterator", null);
            if(method != null)
                return (Iterator)method.invoke(obj, null);
        }
        catch(Exception ex1) { }
        throw new UnsupportedOperationException((new StringBuffer()).append("iterator call on ").append(obj.getClass()).toString());
    }


}
