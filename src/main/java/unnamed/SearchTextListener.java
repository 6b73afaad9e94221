/*
 * Rebuilds the alarm panel's filter on every change to the search field's document. The filter is
 * the text filter alone, or the text filter ORed with a string matcher on the value of the panel's
 * change subject when that value is not null. The result is set on the panel's filter subject on
 * each change.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class SearchTextListener
    implements DocumentListener
{
    private AlarmPanel owner;


    SearchTextListener(AlarmPanel owner)
    {
        this.owner = owner;
    }


    public final void removeUpdate(DocumentEvent documentEvent)
    {
        publishText();
    }


    public final void insertUpdate(DocumentEvent documentEvent)
    {
        publishText();
    }


    public final void changedUpdate(DocumentEvent documentEvent)
    {
        publishText();
    }


    private void publishText()
    {
        String searchText = owner.searchField.getText();
        portal.publishers.TableFactory filter = new portal.publishers.TableFactory(searchText);
        if (owner.changeSubject.getValue() != null) {
            StringMatcher contextFilter = new StringMatcher(owner,
                    (String)owner.changeSubject.getValue());
            owner.filterSubject.setValue(new OrFilter(filter, contextFilter));
        }
        else
            owner.filterSubject.setValue(filter);
    }
}
