/*
 * Wraps an Android AbsListView as a framework View and creates the AbsListAdapter that feeds it.
 * addView and removeAllViews edit the adapter's children and send change notifications, and
 * setListAdapter switches the adapter to on-demand rows. Item clicks reach ItemClickedListener
 * together with the row's framework view. Without a listener, onTouch forwards each touch to the
 * child under the finger, and turns a move or lift into a cancel once the finger has travelled
 * vertically past the touch slop. Subclasses supply updateLayoutParamsChild.
 */
package com.evradex.ui;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AdapterView;

import com.evradex.ui.listeners.ItemClickedListener;

public abstract class AbsListView extends View implements AdapterView.OnItemClickListener
{
	protected ItemClickedListener itemClickListener;
	/**
	 * Captured once from the first list constructed with a non-null view, and then shared by every
	 * instance.
	 */
	private static Drawable defaultSelector=null;
	private Drawable selector, savedSelector=null;
	protected android.widget.AbsListView androidAbsListView;
	private Boolean selectorEnabled;
	protected AbsListAdapter absListAdapter;
	private float touchStartY;
	private boolean touchMoved, touchInProgress=false;
	private int touchSlop;
	
	protected AbsListView(android.widget.AbsListView view)
	{
		if(defaultSelector==null && view!=null)
			defaultSelector=view.getSelector();
		selector=defaultSelector;
		
		contentStretchHeight=4;
		contentStretchWidth=4;

		androidAbsListView=view;
		// Stays transparent until setItemClickedListener installs the selector, so rows show no
		// highlight without a listener.
		androidAbsListView.setSelector(android.R.color.transparent);
		androidAbsListView.setDescendantFocusability(android.widget.ListView.FOCUS_AFTER_DESCENDANTS);
		// Must come after androidAbsListView is set, because the adapter's constructor reads its
		// context.
		absListAdapter=new AbsListAdapter(this);
		androidAbsListView.setFocusable(true);
		androidAbsListView.setFocusableInTouchMode(true);
		androidAbsListView.setOnTouchListener(this);
		androidAbsListView.setDrawSelectorOnTop(false);
		androidView=androidAbsListView;
		ViewConfiguration vc=ViewConfiguration.get(androidView.getContext());
		// The slop is in pixels, scaled for the display's density.
		touchSlop=vc.getScaledTouchSlop();
	}
	
	public void addView(View view)
	{
		checkUiThread();
		updateLayoutParamsChild(view);
		absListAdapter.children.add(view);
		notifyDataChanged();
	}
	
	@Override
	public View findView(int viewID)
	{
		// Searches this view's own tree first, then each child in order, and returns the first
		// match.
		View view=super.findView(viewID);
		
		if(view==null)
		{
			for(View child : absListAdapter.children)
			{
				view=child.findView(viewID);			
				if(view!=null)
					break;
			}
		}
		
		return view;
	}
	
	public void notifyDataChanged()
	{
		absListAdapter.notifyDataSetChanged();
		absListAdapter.notifyDataSetInvalidated();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id)
	{
		if(itemClickListener!=null)
			itemClickListener.onItemClicked(position, absListAdapter.getNeomadView(position, view));
	}
	
	@Override
	public boolean onTouch(android.view.View v, android.view.MotionEvent event)
	{
		if(itemClickListener==null)
		{
		    int x=(int)event.getX();
		    int y=(int)event.getY();
		    // pointToPosition gives an adapter position; subtracting the first visible position
		    // turns it into an index among the attached children.
		    int position=androidAbsListView.pointToPosition(x, y) - androidAbsListView.getFirstVisiblePosition();
		    if (position != AdapterView.INVALID_POSITION)
		    {
		        android.view.View child=androidAbsListView.getChildAt(position);
		        if (child != null)
		        {
		            MotionEvent newEvent=MotionEvent.obtain(event);
		            // The offset makes the copied event's coordinates relative to the child's
		            // top-left corner.
		            newEvent.offsetLocation(androidAbsListView.getScrollX() - child.getLeft(), androidAbsListView.getScrollY() - child.getTop());
		            
		            final int action=event.getAction();
	
					if(action==MotionEvent.ACTION_DOWN)
					{
						// A new gesture starts unmoved, from the point where the finger went down.
						touchStartY=event.getY();
						touchMoved=false;
					}
					else if((action==MotionEvent.ACTION_MOVE || action==MotionEvent.ACTION_UP) && !touchMoved)
					{
						float newY=event.getY();
						float slop=newY-touchStartY;
						// Vertical travel from the start beyond the slop in either direction marks
						// the gesture as moved until it ends. Example: slop 16, start 100, now 120
						// gives moved.
						touchMoved=slop>touchSlop || slop<-touchSlop;
					}
						
					if(action==MotionEvent.ACTION_MOVE)
					{
						// Since ACTION_MOVE (2) | ACTION_CANCEL (3) = 3, a moved gesture reaches
						// the child as a cancel; the same holds for UP (1).
						newEvent.setAction(touchMoved ? action|MotionEvent.ACTION_CANCEL : action);
						touchInProgress=true;
					}
					
					// The lift is rewritten only after a forwarded move, and it resets the gesture
					// state for the next touch.
					if(touchInProgress && action==MotionEvent.ACTION_UP)
					{
						newEvent.setAction(touchMoved ? action|MotionEvent.ACTION_CANCEL : action);
						touchMoved=false;
						touchInProgress=false;
					}
		            
					child.dispatchTouchEvent(newEvent);
		        }
		    }
		}
		// The base handler always runs as well, and its result is the one returned.
		return super.onTouch(v, event);
	}
	
	public void removeAllViews()
	{
		checkUiThread();
		absListAdapter.children.clear();
		notifyDataChanged();
	}
	
	@Override
	public void setFocusable(boolean focusable)
	{
		super.setFocusable(focusable);
		// Keeps touch-mode focusability in step with plain focusability.
		androidAbsListView.setFocusableInTouchMode(focusable);
	}
	
	public void setItemClickedListener(ItemClickedListener listener)
	{
		itemClickListener=listener;
		if(listener==null)
			androidAbsListView.setOnItemClickListener(null);
		else
		{
			androidAbsListView.setOnItemClickListener(this);
			// A null selectorEnabled counts as enabled. A cleared listener, or a disabled
			// selector, falls through to the transparent selector.
			if(selectorEnabled==null || selectorEnabled)
			{
				androidAbsListView.setSelector(selector);
				return;
			}
		}
		androidAbsListView.setSelector(android.R.color.transparent);
	}
	
	public void setListAdapter(ListAdapter listAdapter)
	{
		absListAdapter.listAdapter=listAdapter;
		notifyDataChanged();
	}
	
	public void setRowHeightAdapter(RowHeightAdapter heightAdapter)
	{
		absListAdapter.setRowHeightAdapter(heightAdapter);
	}
	
	protected abstract void updateLayoutParamsChild(View view);
}
