/*
 * Exposes the Android contacts provider as a read-only ContactList. AndroidPIMList runs the People
 * query, and its enumeration calls create for each row, which builds a ContactItem on the cursor's
 * current row. Each ContactItem caches the mapped People columns through its preloading base. It
 * then runs two more queries keyed on the contact's _ID: one over contact methods to pick an
 * email, and one over phones to collect numbers with attribute flags. Fields 15 and 4 come from
 * those results, field 7 is derived by splitting the name, and the rest fall through to the cached
 * columns. Category, creation and editing methods return null, false or 0, or do nothing.
 */
package com.evradex.android.pim;

import android.database.Cursor;
import android.net.Uri;
import android.provider.Contacts;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.midlet.MIDlet;
import javax.microedition.pim.Contact;
import javax.microedition.pim.ContactList;
import javax.microedition.pim.PIMItem;

public class AndroidContactList extends AndroidPIMList implements ContactList {
	
	/**
	 * Maps a PIM field number to a People column; the keys are the only fields isSupportedField
	 * accepts, and the values become part of the queried projection.
	 */
	private static final Map<Integer, String> FIELD_COLUMNS = new HashMap<Integer, String>();
	/**
	 * Maps each column to its value type for preloading; every entry is String, so each mapped
	 * column is cached as a String.
	 */
	private static final Map<String, Class> FIELD_TYPES = new HashMap<String, Class>();
	
	static {
		FIELD_COLUMNS.put(17, Contacts.People._ID);
		FIELD_TYPES.put(Contacts.People._ID, String.class);
		
		FIELD_COLUMNS.put(6, Contacts.People.NAME);
		FIELD_TYPES.put(Contacts.People.NAME, String.class);
		
		FIELD_COLUMNS.put(15, Contacts.People.NUMBER);
		FIELD_TYPES.put(Contacts.People.NUMBER, String.class);
	}
	
	public AndroidContactList() {
		// The projection puts PRIMARY_EMAIL_ID and PRIMARY_PHONE_ID first and then the mapped
		// columns in map iteration order, so the item constructor can read both primary ids from
		// the row.
		super("Contacts", MIDlet.DEFAULT_MIDLET.getActivity().getContentResolver(),
			Contacts.People.CONTENT_URI,
			convert(FIELD_COLUMNS.values(), new String[] {Contacts.People.PRIMARY_EMAIL_ID, 
					Contacts.People.PRIMARY_PHONE_ID}));
	}
	
	/**
	 * Built on the list's cursor while it sits on one row; everything needed from that row is read
	 * in the constructor, because the enumeration moves the cursor on right after create returns.
	 */
	private final class ContactItem extends PreloadingAndroidPIMItem implements Contact {
		
		private String email;
		private ArrayList<ContactValue> phones;
		
		public ContactItem(Cursor cursor) {
			super(cursor, FIELD_COLUMNS, FIELD_TYPES);
			// Field 17 resolves to the preloaded _ID column, and that value keys both follow-up
			// queries below.
			String uid = this.getString(17, 0);
			
			// These string-keyed reads go straight to the cursor rather than the preloaded cache,
			// so they depend on the cursor still being on this contact's row.
			String phonePrimaryId = getString(Contacts.People.PRIMARY_PHONE_ID);
			String emailPrimaryId = getString(Contacts.People.PRIMARY_EMAIL_ID);
			
			// get the primary email address
			Uri contentMethodUri = Contacts.ContactMethods.CONTENT_URI;
			
			// Rows of every kind are returned for this person; non-email kinds are skipped inside
			// the loop.
			Cursor contentMethodCursor = contentResolver.query(
				contentMethodUri,
				new String[] {
					Contacts.ContactMethods._ID,
					Contacts.ContactMethods.KIND,
					Contacts.ContactMethods.DATA
					},
				Contacts.ContactMethods.PERSON_ID + "=?",
				new String[] {uid},
				null
				);
			
			int valueColumnIndex = contentMethodCursor.getColumnIndex(Contacts.ContactMethods.DATA);
			int typeColumnIndex = contentMethodCursor.getColumnIndex(Contacts.ContactMethods.KIND);
			int idColumnIndex = contentMethodCursor.getColumnIndex(Contacts.ContactMethods._ID);
			
			String primaryEmail = null;
			
			// Precedence is: the first email row, then any later email row, then the row whose id
			// equals the primary email id, which ends the loop.
			while(contentMethodCursor.moveToNext()) {
				String addr = contentMethodCursor.getString(valueColumnIndex);
				int kind = contentMethodCursor.getInt(typeColumnIndex);
				if(kind != Contacts.KIND_EMAIL)
					continue;
				String currId = contentMethodCursor.getString(idColumnIndex);
				
				/** the first email address is the fallback; later email
				 * entries replace it
				 */
				if(primaryEmail == null)
					primaryEmail = addr;
				if(kind == Contacts.KIND_EMAIL)
					primaryEmail = addr;
				if(currId != null)
					if(currId.equals(emailPrimaryId)) {
						primaryEmail = addr;
						/** there can only be one primary email, so if we find one 
						 * don't waste time looping through the rest of the
						 * results
						 */
						break;
					}
			}
			
			// Closed before the variable is reused for the phone query.
			contentMethodCursor.close();
			this.email = primaryEmail;
			
			
			// get the phone numbers for this contact
			Uri phonesUri = Contacts.Phones.CONTENT_URI;
			contentMethodCursor = contentResolver.query(
				phonesUri,
				new String[] {
					Contacts.Phones._ID,
					Contacts.Phones.NUMBER,
					Contacts.Phones.TYPE,
					Contacts.Phones.PERSON_ID
				},
				Contacts.Phones.PERSON_ID + "=?",
				new String[] {uid},
				null);
			
			valueColumnIndex = contentMethodCursor.getColumnIndex(
				Contacts.Phones.NUMBER);
			typeColumnIndex = contentMethodCursor.getColumnIndex(
				Contacts.Phones.TYPE);
			idColumnIndex = contentMethodCursor.getColumnIndex(
				Contacts.Phones._ID);
			
			ArrayList<ContactValue> numbers = new ArrayList<ContactValue>();
			
			while(contentMethodCursor.moveToNext()) {
				String value = contentMethodCursor.getString(valueColumnIndex);
				/** map the Android phone type to contact attribute flags
				 * (mobile, work, home, preferred)
				 */
				int type = contentMethodCursor.getInt(typeColumnIndex);
				// Android phone types are exclusive, so at most one of the three branches applies;
				// for example, a work number whose _ID equals the primary phone id ends as 0x200 |
				// 0x80 = 0x280, and a primary mobile as 16 | 0x80 = 144.
				int numberType = 0;
				
				if(type == Contacts.PhonesColumns.TYPE_MOBILE)
					numberType = 16;
				if(type == Contacts.PhonesColumns.TYPE_WORK)
					numberType |= 0x200;
				if(type == Contacts.PhonesColumns.TYPE_HOME)
					numberType |= 8;
				
				String currId = contentMethodCursor.getString(idColumnIndex);
				if(currId != null)
					if(currId.equals(phonePrimaryId))
						numberType |= 0x80;
				// Numbers keep the cursor's row order, which is the index order that getString and
				// getAttributes use for field 15.
				numbers.add(new ContactValue(value, numberType));
			}
			contentMethodCursor.close();
			this.phones = numbers;
			
		}
		
		/**
		 * Any field other than 15 reports a single value through the base item.
		 */
		public final int countValues(int field)
		{
			if(field == 15)
				return phones.size();
			else
				return super.countValues(field);
		}
		
		/**
		 * Field 4 reports 1 when an email was found and 0 otherwise; for field 15, an index
		 * outside 0 to countValues minus 1 throws from ArrayList.get.
		 */
		public final int getAttributes(int field, int index)
		{
			if(field == 15)
				return phones.get(index).getAttributes();
			else if(field == 4)
				return (email != null) ? 1 : 0;
			else
				return super.getAttributes(field, index);
		}

		public final String getString(int field, int index)
		{
			if(field == 15)
				return phones.get(index).getValue();
			else if(field == 4)
				return email;
			else
				return super.getString(field, index);
		}

		public final String[] getStringArray(int field, int index)
		{
			if(field == 7)
			{
				// Splits at the first space only: 'Ann Lee Smith' gives first 'Ann' and last 'Lee
				// Smith', 'Ann' gives first 'Ann' and last null, and a null name gives first null.
				String name = getString(6, 0);
				int spaceIndex = (name != null) ? name.indexOf(' ') : -1;
				
				String firstName;
				String lastName;
				// Field 16 has no entry in FIELD_COLUMNS, so its column name is null and the
				// cached lookup returns null.
				String additionalName = getString(16, 0);
				
				if(spaceIndex >= 0)
				{
					firstName = name.substring(0, spaceIndex);
					
					lastName = name.substring(spaceIndex + 1);
				}
				else
				{
					firstName = name;
					lastName = null;
				}

				// The array always has five slots, and the two honorific slots are always null.
				return new String[] {
					firstName, /** first name */
					lastName, /** last name */
					additionalName, /** additional names */
					null, /** honorific prefixes */
					null, /** honorific suffixes */
				};
			}
			else
				return super.getStringArray(field, index);
		}
		
		/**
		 * Returns 0 for whatever field is asked.
		 */
		public final int getPreferredIndex(int field) {
			return 0;
		}
	}
	
	/**
	 * Pairs one phone number with its attribute flags.
	 */
	private static final class ContactValue
	{
		private String value;
		
		private int attributes;
		
		public ContactValue(String value, int attributes)
		{
			super();
			
			this.value = value;
			this.attributes = attributes;
		}
		
		public final String getValue()
		{
			return value;
		}
		
		public final int getAttributes()
		{
			return attributes;
		}
	}

	@Override
	public Contact createContact() {
		return null;
	}

	@Override
	public Contact importContact(Contact arg0) {
		return null;
	}

	@Override
	public void removeContact(Contact arg0) {

	}

	@Override
	public void addCategory(String arg0) {
		
	}

	@Override
	public String[] getCategories() {
		return null;
	}

	@Override
	public boolean isCategory(String arg0) {
		return false;
	}

	@Override
	public Enumeration itemsByCategory(String arg0) {
		return null;
	}

	@Override
	public int maxCategories() {
		return 0;
	}

	@Override
	public void renameCategory(String arg0, String arg1) {

	}

	@Override
	public void deleteCategory(String arg0, boolean arg1) {

	}

	@Override
	public int getFieldDataType(int arg0) {
		return 0;
	}

	@Override
	public String getFieldLabel(int arg0) {
		return null;
	}

	@Override
	public int[] getSupportedFields() {
		return null;
	}

	/**
	 * True only for 17, 6 and 15, the keys of FIELD_COLUMNS.
	 */
	@Override
	public boolean isSupportedField(int arg0) {
		return FIELD_COLUMNS.containsKey(arg0);
	}

	@Override
	public int[] getSupportedArrayElements(int arg0) {
		return null;
	}

	@Override
	public boolean isSupportedArrayElement(int arg0, int arg1) {
		return false;
	}

	@Override
	public String getAttributeLabel(int arg0) {
		return null;
	}

	@Override
	public int[] getSupportedAttributes(int arg0) {
		return null;
	}

	@Override
	public boolean isSupportedAttribute(int arg0, int arg1) {
		return false;
	}

	/**
	 * Called by the list's enumeration once per row, before the cursor is moved on.
	 */
	@Override
	protected PIMItem create(Cursor cursor) {
		return new ContactItem(cursor);
	}

	@Override
	public int stringArraySize(int arg0) {
		return 0;
	}

	@Override
	public String getArrayElementLabel(int arg0, int arg1) {
		return null;
	}

	@Override
	public Enumeration items(String address) {
		return null;
	}
	
	@Override
	public Enumeration items(PIMItem item) {
		return null;
	}
	
	@Override
	public int maxValues(int field) {
		return 0;
	}
}
