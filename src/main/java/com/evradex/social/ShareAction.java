package com.evradex.social;

import android.content.Intent;

import com.evradex.app.Controller;

/**
 *  A helper to manage sharing behavior
 * 
 *  @category Social
 */
public class ShareAction
{
	/**
	 * The field is private with no setter, so the chooser title is always this text.
	 */
	private String chooserTitle="Share With";
	private String subject, text;
	
	private ShareAction()
	{
	}

	/**
	 *  Creates a new <code>ShareAction</code> object
	 *	@return a new <code>ShareAction</code> object
	 */
	public static ShareAction newShareAction()
	{
		return new ShareAction();
	}
	
	/**
	 *  Sets the subject.
	 *  @param subject
	 *  @return <code>this</code>
	 */
	public ShareAction setSubject(String subject)
	{
		this.subject=subject;
		return this;
	}

	/**
	 *  Sets the text to be shared.
	 *  @param text
	 *  @return <code>this</code>
	 */
	public ShareAction setText(String text)
	{
		this.text=text;
		return this;
	}
	
	/**
	 *  Creates an <i>Intent</i> based on previously given parameters and launches the sharing dialog
	 */
	public void share()
	{		
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The MIME type is set only together with text, so a subject-only share sends an intent
        // with no type.
        if(text!=null)
        {
	        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
	        sendIntent.setType("text/plain");
        }
        if(subject!=null)
	        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The chooser wraps sendIntent, so the user picks a target on every share.
        Controller.sharedInstance.getContext().startActivity(Intent.createChooser(sendIntent, chooserTitle));
	}
}
