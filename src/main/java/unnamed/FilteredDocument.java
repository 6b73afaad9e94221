/*
 * Plain text document whose edits pass through an AddressDocumentFilter bound to the given address
 * field.
 */
package unnamed;

import javax.swing.text.PlainDocument;

//---------------------------------------------------------------------------
final class FilteredDocument extends PlainDocument
{
	public FilteredDocument(IpAddressField outer)
	{
		setDocumentFilter( new AddressDocumentFilter(outer));
	}
}
