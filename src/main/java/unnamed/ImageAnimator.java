/*
 * Shows a static icon in a label and, while its timer runs, cycles the label through the added
 * frames. start, stop, setImage and addImage all end in showCurrent, which shows the static icon
 * while the timer is idle and the frame at index otherwise. The timer's listener shares index and
 * frames with this object. Two static rowChanges helpers are also here: each returns a Pair of a
 * row list and a RowBatch status, built from an old and a new table.
 */
package unnamed;

import java.awt.Image;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.Timer;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;
import portal.publishers.RadioPublishedTable;
import portal.publishers.RowBatch;
import portal.publishers.RowValues;
import portal.publishers.ValueCell;

public class ImageAnimator 
{
    private ImageIcon staticIcon;
    List frames;
    private JLabel label;
    private Timer timer;
    int index;

    public ImageAnimator(int capacity)
    {
        this.frames = new ArrayList();
        this.label = new JLabel();
        
        this.label.setName("animationLabel");       
        
        // Fires every 80 ms and repeats until stopped; the listener is handed this instance so it
        // can advance index.
        this.timer = new Timer(80, 
                new CyclingActionListener(this));
        this.timer.setRepeats(true);
    }
    
    public final void setImage(Image image) 
    {
        this.staticIcon = new ImageIcon(image);
        showCurrent();
    }
    
    public final void addImage(Image image) 
    {
        this.frames.add(new ImageIcon(image));
        showCurrent();
    }
    
    public final void start() 
    {
        // A second start is a no-op. An empty frame list is rejected before the timer starts, so
        // showCurrent never indexes an empty list.
        if (this.timer.isRunning()) {
            return;
        }
        if (this.frames.isEmpty()) {
            throw new IllegalStateException("No animation images added");
        }
        
        // The timer has to be running before showCurrent is called, or it would show the static
        // icon instead of a frame.
        this.timer.start();
        showCurrent();
    }
    
    public final void stop() 
    {
        this.timer.stop();
        // Resetting index makes the next start begin at the first frame. showCurrent then shows
        // the static icon because the timer has stopped.
        this.index = 0;
        showCurrent();
    }
    
    final void showCurrent() 
    {
        if (!this.timer.isRunning()) {
            // Until setImage is called, staticIcon is null, so the label shows no icon.
            this.label.setIcon(this.staticIcon);
            return;
        }
        
        this.label.setIcon((Icon)this.frames.get(this.index));
    }
    
    public final JComponent getComponent() {
        return this.label;
    }
    
    /**
     * Builds one row from oldTable, or from newTable when oldTable is null, and marks it as
     * changed by the tables given. The status stays GOOD unless both tables exist and a satisfied
     * column differs between them.
     */
    public static Pair rowChanges(Checkable forPublisher,
            MutableTable oldTable,
            MutableTable newTable,
            ValueCell flipTableOrder)
    {
        List 
                list = new ArrayList();
        
        // With both tables null, the result is an empty list with status GOOD.
        if (oldTable == null && newTable == null) {
            return new Pair(list, 
                    RowBatch.GOOD);
        }
        
        // flipTableOrder must hold a non-null Boolean. When it is true, the tables swap roles, so
        // the row is built from the original newTable whenever it is non-null.
        if (((Boolean)flipTableOrder.getValue())
                .booleanValue())
        {
            MutableTable temp = newTable;
            newTable = oldTable;
            oldTable = temp;
        }
        
        MutableTable source = oldTable != null 
                ? oldTable 
                : newTable;
        
        RowValues r1 = new RowValues(source);
        // The instance key is read from the row and written back into it.
        ObjectIdentifier2 val1 = 
                (ObjectIdentifier2)r1.getValue2(RadioPublishedTable.INSTANCE_COLUMN);
        
        r1 = r1.withValue(
                RadioPublishedTable.INSTANCE_COLUMN, 
                val1);
        
        RowBatch status = RowBatch.GOOD;
        
        // Columns are compared only when both tables exist. The first satisfied column whose
        // values differ adds one RowBatch and ends the scan, so status records at most one
        // mismatch.
        if (oldTable != null && newTable != null)
        {
            Checkable[] sets = source.getColumns();
            int arraySize = sets.length;
            
            int idx = 0;
            
            while (idx < arraySize)
            {
                // validate each column in the table
                Checkable set = sets[idx++];
                
                if (set.isSatisfied()
                        && !Checks.equalsNullSafe(
                                oldTable.getValue2(set), 
                                newTable.getValue2(set)))
                {
                    status = status.add(
                            new RowBatch(oldTable, 
                                    newTable, 
                                    flipTableOrder));
                    
                    break;
                }
            }
        }
        
        r1 = r1.withChanged(forPublisher, 
                Arrays.asList(
                CollectionUtils.filterNonNull(
                        new MutableTable[] { 
                                oldTable, 
                                newTable })));
        
        list.add(r1);
        
        return new Pair(list, 
                status);
    }
    
    /**
     * Emits one row per non-null table. Each row's instance key is rebuilt as {slot, first key
     * int, 0, 0}, where slot is 1 for oldTable and 2 for newTable; for example, a lone newTable
     * whose key starts with 7 gives {2, 7, 0, 0}. Each row is marked as changed by its own table
     * only.
     */
    public static Pair rowChanges(Checkable forPublisher,
            MutableTable oldTable,
            MutableTable newTable)
    {
        List list = new ArrayList();
        int i = 1;
        
        MutableTable[] sets = 
                new MutableTable[] {
            oldTable, 
            newTable };
        
        int idx = 0;
        MutableTable set;
        
        while (idx < sets.length) {
            // iterate through the sets
            // a key is retrieved for 
            // each row
            set = sets[idx++];
            
            if (set != null) {
                RowValues rows = new RowValues(set);
                ObjectIdentifier2 key = 
                        (ObjectIdentifier2)rows.getValue2(RadioPublishedTable.INSTANCE_COLUMN);
                
                rows = rows.withValue(
                        RadioPublishedTable.INSTANCE_COLUMN, 
                        new ObjectIdentifier2(
                        new int[] {i, key.getInt(0), 0, 0 }))
                        
                        .withChanged(forPublisher, 
                        Arrays.asList(
                        new MutableTable[] {
                set
                }));
                
                list.add(rows);
            }
            
            // i advances even for a null table, so the slot number always reflects the argument
            // position.
            i++;
        }
        
        return Pair.create(list, 
                RowBatch.GOOD);
    }
    
    /**
     * Delegates with a capacity of 0.
     */
    public ImageAnimator() {
        this(0);
    }
}
