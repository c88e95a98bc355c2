/*
 * Backs an Android list with framework views in one of two modes. Without a ListAdapter, rows are
 * the views in the children list. With one, each row is produced on demand and wrapped in a
 * reusable VerticalLayout, which is stored as the tag of its Android view. It also supplies
 * alphabetical fast-scroll sections matched against a ListIndexer's row names. View-type and
 * enabled queries go to a replaceable ItemTypeAdapter. Observers registered here get the change
 * notifications that the owning AbsListView sends.
 */
package com.evradex.ui;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.Hashtable;

public class AbsListAdapter extends BaseAdapter implements SectionIndexer
{
	/**
	 * Used for counts and views only when listAdapter is null, though getItem reads it in both
	 * modes.
	 */
	protected ArrayList<View> children=new ArrayList<View>();
	protected final DataSetObservable dataSetObservable = new DataSetObservable();
	protected ListAdapter listAdapter;
	protected ListIndexer listIndexer;
	protected AbsListView absListView;
	final protected ArrayAdapter <String> headers;
	/**
	 * Keys are column numbers as decimal strings; values are passed to setContentAlignment.
	 */
	protected Hashtable <String, Integer> columnAlignment=new Hashtable <String, Integer>();
	/**
	 * getView uses this to turn a position into a column (position % nbCols) and a row (position /
	 * nbCols), so it must not be zero.
	 */
	protected int nbCols=1;
	protected static final String [] defaultIndexes;
    /**
     * Starts from the defaults because the static block fills them before any instance exists.
     */
    private String [] sections=defaultIndexes;
	private boolean multipleViewTypes=false;
	public ItemTypeAdapter typeAdapter;
	public ItemTypeAdapter defaultTypeAdapter;
	
	
	public AbsListAdapter(AbsListView view)
	{
		// Reports one view type with every row enabled. When multipleViewTypes is set, it reports
		// two types and disables rows of type 1.
		defaultTypeAdapter=new ItemTypeAdapter()
		{			
			@Override
			public final boolean areAllItemsEnabled()
			{
				return !multipleViewTypes;
			}
			
			@Override
			public final int getItemViewType(int position)
			{
				return 0;
			}
	
			@Override
			public final int getViewTypeCount()
			{
				return multipleViewTypes ? 2 : 1;
			}
	
			@Override
			public final boolean isEnabled(int position)
			{
				return !multipleViewTypes || getItemViewType(position)!=1;
			}
		};
		
		// Public and replaceable; every type and enabled query below goes through it.
		typeAdapter=defaultTypeAdapter;
		this.absListView=view;
		// Needs absListView.androidAbsListView to be set already, and AbsListView assigns it
		// before it creates this adapter.
		headers=new ArrayAdapter<String>(absListView.androidAbsListView.getContext(), android.R.layout.preference_category);
	}
	
	@Override
	public boolean areAllItemsEnabled()
	{
		return typeAdapter.areAllItemsEnabled();
	}

	@Override
	public int getCount()
	{
		return listAdapter==null ? children.size() : listAdapter.getCount();
	}

	@Override
	public Object getItem(int position)
	{
		return children!=null && position>=0 && position<children.size() ? children.get(position) : null;
	}

	@Override
	public long getItemId(int position)
	{
		// In adapter mode the position serves as the id, and hasStableIds reports false.
		if(listAdapter!=null)
			return position;
		return children.get(position).getId();
	}
	
	@Override
	public int getItemViewType(int position)
	{
		return typeAdapter.getItemViewType(position);
	}
	
	static
	{
		// Yields 27 one-character sections: "#" followed by A to Z.
		final String ll="#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		defaultIndexes=new String[ll.length()];
		for(int i=0; i<defaultIndexes.length; ++i)
			defaultIndexes[i]=String.valueOf(ll.charAt(i));
	}
	
	/**
	 * Prefers the framework view stored in the recycled Android view's tag, which is the row
	 * wrapper in adapter mode. Otherwise it falls back to the child at position, and returns null
	 * if neither exists.
	 */
	public View getNeomadView(int position, android.view.View convertView)
	{
		View root=null;
		android.view.View vrv=convertView;
		
		if(vrv!=null && vrv.getTag()!=null)
		{
			try
			{
				root=(View)vrv.getTag();
			}
			catch(ClassCastException e)
			{
				// the tag is not a neomad view
			}
		}
		
		if(root==null && children!=null && position>=0 && position<children.size())
			root=children.get(position);
		
		return root;
	}
	
	@Override
	public int getPositionForSection(int section)
	{
		// Scans backward from the requested section to find the first row whose name matches.
		// Example: if no name starts with "c", asking for "C" returns the first "b" row, and if
		// nothing matches down to section 0 the result is 0. Each section checked costs one
		// getName call per row.
		if(listIndexer!=null)
			for(int i=section; i>=0; --i)
				for(int j=0; j<getCount(); ++j)
				{
					String name=listIndexer.getName(j);
					if(name!=null && name.length()>0)
					{
						name=name.toLowerCase();
						char target=name.charAt(0);
						// "#" matches names whose first character is a digit '0'..'9'.
						if("#".equals(sections[i]))
						{
							for(int k=0x30; k<=0x39; ++k)
							{
								if(target==(char)k)
									return j;
							}
						}
						else if(name.startsWith(sections[i].toLowerCase()))
							return j;
					}
				}
		return 0;
	}

	@Override
	public int getSectionForPosition(int position)
	{
		if(listIndexer!=null)
		{
			// Needs a non-empty name, since charAt(0) is read. Example with the default sections:
			// "7up" gives 0 ("#") and "apple" gives 1. A name matching no section also gives 0.
			String name=listIndexer.getName(position).toLowerCase();
			char target=name.charAt(0);
			for(int i=0; i<sections.length; ++i)
			{
				String alpha=sections[i].toLowerCase();
				if(("#".equals(alpha) && target>=0x30 && target<=0x39) || name.startsWith(alpha))
					return i;
			}
		}
		return 0;
	}

	@Override
	public Object[] getSections()
	{
		if(listIndexer!=null)
        {
            // Restores the defaults if sections has somehow become null.
            if(sections==null)
            	{setSections(defaultIndexes);}
			return sections;
		}
		else
			return new Object [0];
	}

	@Override
	public android.view.View getView(int position, android.view.View convertView, ViewGroup parent)
	{
		View view=null;
		// In adapter mode a recycled wrapper is reused only if its viewType equals this row's
		// type. Its first child is handed to listAdapter as the view to recycle, and the wrapper's
		// content is replaced only when a different view comes back.
		if(listAdapter!=null)
		{
			int itemType=typeAdapter!=null ? typeAdapter.getItemViewType(position) : -1;
			final android.view.View convert=convertView;
			VerticalLayout root=null;
			android.view.View vrv=convert;
			
			if(vrv!=null)
			{
				// Assumes every convertView came from this adapter and carries a VerticalLayout
				// tag.
				root=(VerticalLayout)vrv.getTag();
				if(root.viewType!=itemType)
					root=null;
			}
			
			View oldAndroidView=null;
			if(root!=null && root.children.size()>0)
				oldAndroidView=root.children.get(0);
			
			view=listAdapter.getView(position, oldAndroidView, absListView);
			
			if(root==null)
			{
				root=new VerticalLayout();
				root.setStretchMode(4, 2);
				// The tag lets later getView and getNeomadView calls recover the wrapper from a
				// recycled Android view.
				root.androidView.setTag(root);
				absListView.updateLayoutParamsChild(root);
			}
			
			if(!columnAlignment.isEmpty())
			{
				// Example: with nbCols 3, position 7 looks up column "1".
				Integer aligo=columnAlignment.get("" + position%nbCols);
				if(aligo!=null)
					root.setContentAlignment(aligo);
			}
			
			// rowHeightAdapter gets the row index, so position 7 with 3 columns gives row 2.
			// Without one, a defaultRowHeight of -1 leaves the height untouched.
			if(rowHeightAdapter!=null || defaultRowHeight>=0)
				root.setHeight(rowHeightAdapter!=null ? rowHeightAdapter.getRowHeight((int)Math.floor(position/nbCols), absListView) : defaultRowHeight);
			
			if(view!=oldAndroidView)
			{
				root.removeAllViews();
				
				if(view!=null)
				{
					// If the returned view already has a parent and there is no convertView, that
					// parent becomes the wrapper's Android view and observers are notified.
					// Otherwise the parent is emptied and the view moves into the wrapper.
					if(view.androidView.getParent()!=null)
					{
						if(convert==null)
						{
							root.androidView=(android.view.View)view.androidView.getParent();
								notifyDataSetChanged();
						}
						else
						{
							ViewGroup group=(ViewGroup)view.androidView.getParent();
							group.removeAllViews();
							root.addView(view);
						}	
					}
					else
						root.addView(view);
				}
				
			}
			view=root;
		}
		else
			view=children.get(position);
		// Returns convertView unchanged when no framework view was found.
		return view!=null ? view.androidView : convertView;
	}
	
	@Override
	public int getViewTypeCount()
	{
		return typeAdapter.getViewTypeCount();
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public boolean isEmpty()
	{
		return listAdapter==null ? children.isEmpty() : listAdapter.getCount()<=0;
	}

	@Override
	public boolean isEnabled(int position)
	{
		return typeAdapter.isEnabled(position);
	}

	@Override
	public void notifyDataSetChanged()
	{
		// Notifications go to this class's own observable because the register and unregister
		// overrides use it too; all four methods must share it.
		dataSetObservable.notifyChanged();
	}

	@Override
	public void notifyDataSetInvalidated()
	{
		dataSetObservable.notifyInvalidated();
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer)
	{
		dataSetObservable.registerObserver(observer);
	}
	
	public void setColumnAlignment(int col, int align)
	{
		columnAlignment.put("" + col, new Integer(align));
	}
	
	public void setNbCols(int cols)
	{
		nbCols=cols;
	}
	
	protected RowHeightAdapter rowHeightAdapter=null;
	protected int defaultRowHeight=-1;
	
	public void setRowHeightAdapter(RowHeightAdapter adapter)
	{
		rowHeightAdapter=adapter;
	}

	/**
	 * Passing null restores the defaults, so sections is never left null by this method.
	 */
	public void setSections(String [] elements)
	{	
		sections=elements;
		if(sections==null)
			sections=defaultIndexes;
	}
	
	@Override
	public void unregisterDataSetObserver(DataSetObserver observer)
	{
		dataSetObservable.unregisterObserver(observer);
	}
}
