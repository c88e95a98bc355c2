/*
 * Builds a comment form from a layout resource. It has a text area capped at the account's
 * per-status character limit, a video link section, a hidden photo preview, and send and cancel
 * buttons. Type 2 removes the video section; any other type keeps it. Send passes the text, a link
 * and any photo bytes to SendCommentViewListener, and cancel pops the screen. addPhoto reads the
 * stream on the calling thread, then sets up the preview and hides the wait dialog through
 * runOnUiThread.
 */
package com.ralverio.weareplaystation.screens.ui;

import com.evradex.app.Controller;
import com.evradex.graphics.Image;
import com.evradex.ui.Button;
import com.evradex.ui.HorizontalLayout;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.TextArea;
import com.evradex.ui.TextField;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.listeners.ClickListener;
import com.evradex.util.IOUtils;
import com.ralverio.weareplaystation.ApplicationPreferences;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.data.Account;
import com.ralverio.weareplaystation.util.ResolutionHelper;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class SendCommentView
{
	private VerticalLayout itemUI;
	private VerticalLayout parent;

	private Controller controller;
	private SendCommentViewListener listener;
	/**
	 * Type 2 means no video section; init and the send handler both check it.
	 */
	private int type;
	private String text = "";
	/**
	 * Stays null until addPhoto runs. Once set, send passes these bytes with an empty link.
	 */
	private byte[] imageData = null;
	/**
	 * Stays null when type is 2, because init only looks it up for other types.
	 */
	TextField sendVideoField = null;
	TextArea answerField;
	VerticalLayout sendVideoLayout;

	public SendCommentView(Controller controller, SendCommentViewListener listener, int type, String text)
	{
		this.controller = controller;
		this.listener = listener;
		this.type = type;
		this.text = text;
		itemUI = (VerticalLayout) View.inflateXML(R.layout.layout_send_comment);
		init(itemUI);
	}

	private void init(View itemView)
	{
		VerticalLayout mainLayout = (VerticalLayout) itemView.findView(R.id.MainLayout);
		mainLayout.setPadding(ResolutionHelper.getDpWithRatio(40));	

		TextLabel answerLabel = (TextLabel) itemView.findView(R.id.AnswerLabel);
		answerLabel.setFont(ResolutionHelper.FONT_ARIALB_LARGE);
		answerLabel.setMarginBottom(ResolutionHelper.getDpWithRatio(5));

		Account account = ApplicationPreferences.getAccount();
		answerField = (TextArea) itemView.findView(R.id.AnswerField);
		// The limit is read from the account's status_limit_chars array at the index of its
		// current status. A status outside the array throws ArrayIndexOutOfBoundsException.
		answerField.setMaxLength(account.getStatus_limit_chars()[account.getStatus()]);
		answerField.setText(text);
		answerField.setCornerRadius(0);

		TextLabel answerFieldInfo = (TextLabel) itemView.findView(R.id.AnswerFieldInfo);
		answerFieldInfo.setFont(ResolutionHelper.FONT_ARIAL_MEDIUM);
		answerFieldInfo.setMarginBottom(ResolutionHelper.getDpWithRatio(5));
		answerFieldInfo.setMarginRight(ResolutionHelper.getDpWithRatio(10));

		sendVideoLayout = (VerticalLayout) itemView.findView(R.id.SendVideLayout);
		sendVideoLayout.setPaddingTop(ResolutionHelper.getDpWithRatio(10));

		if (type == 2)
		{
			mainLayout.removeView(sendVideoLayout);
		}
		else
		{
			TextLabel sendVideoLabel = (TextLabel) itemView.findView(R.id.SendVideoLabel);
			sendVideoLabel.setFont(ResolutionHelper.FONT_ARIALB_LARGE);
			sendVideoLabel.setMarginBottom(ResolutionHelper.getDpWithRatio(5));
			sendVideoField = (TextField) itemView.findView(R.id.SendVideoField);
			sendVideoField.setFont(ResolutionHelper.FONT_ARIALI_MEDIUM);
			sendVideoField.setCornerRadius(0);
			sendVideoField.setDefaultText(R.string.TXT_COMMENT_VIDEO_INFO);
			sendVideoField.setPaddingTop(ResolutionHelper.getDpWithRatio(5));
			sendVideoField.setPaddingBottom(ResolutionHelper.getDpWithRatio(5));
			sendVideoField.setPaddingLeft(ResolutionHelper.getDpWithRatio(10));
			sendVideoField.setPaddingRight(ResolutionHelper.getDpWithRatio(10));
		}

		HorizontalLayout buttonBar = (HorizontalLayout) itemView.findView(R.id.ButtonBarContainer);
		buttonBar.setHeight(ResolutionHelper.BUTTON_BAR_HEIGHT);
		buttonBar.setMarginTop(ResolutionHelper.getDpWithRatio(40));
		Button cmdLeft = (Button) itemView.findView(R.id.ButtonLeft);
		cmdLeft.setFont(ResolutionHelper.FONT_AGD_LARGE);
		cmdLeft.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(View view)
			{
				String lien = "";
				// With type 2 the field is null, so it must not be read. When a photo was added,
				// the link is sent empty even if text was typed.
				if ((type != 2) && (imageData == null))
				{
					lien = sendVideoField.getText();
				}
				listener.sendComment(answerField.getText(), lien, imageData);
			}
		});
		Button cmdRight = (Button) itemView.findView(R.id.ButtonRight);
		cmdRight.setFont(ResolutionHelper.FONT_AGD_LARGE);
		cmdRight.setClickListener(new ClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				controller.popScreen();
			}
		});
	}

	/**
	 * Same move as CommandBarView.setParent: detach from the old layout, then add to the new one.
	 */
	public void setParent(VerticalLayout parent)
	{
		if (this.parent != null)
		{
			this.parent.removeView(itemUI);
			this.parent = null;
		}

		parent.addView(itemUI);
		this.parent = parent;
	}

	public void addPhoto(InputStream is)
	{
		// Lecture de l'image
		imageData = IOUtils.toByteArray(is);
		// imageData is set before decoding, so the bytes are sent on send even when no preview
		// image is made.
		final Image image = Image.createImage(new ByteArrayInputStream(imageData));

		// The bytes are read and decoded on the caller's thread; only the view changes run on the
		// UI thread.
		controller.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				ImageLabel previewImage = (ImageLabel) itemUI.findView(R.id.PreviewImage);
				previewImage.setMarginTop(ResolutionHelper.getDpWithRatio(15));
				previewImage.setMarginBottom(ResolutionHelper.getDpWithRatio(5));
				if (image != null)
				{
					previewImage.setImage(image);

					int resWidth, resHeight;

					// Orientation de l'image
					if (image.getWidth() > image.getHeight())
					{
						// Image paysage
						resWidth = ResolutionHelper.getImageWidthDP(R.drawable.n0084_comment_photo);
						// Landscape photos take the drawable's width and keep their aspect ratio.
						// For a 200 dp drawable width and an 800x600 dp photo, the height is 200 *
						// 600 / 800 = 150.
						resHeight = resWidth * image.getHeightDP() / image.getWidthDP();
					}
					else
					{
						// Image portrait
						resHeight = ResolutionHelper.getImageHeightDP(R.drawable.n0084_comment_photo);
						// Portrait or square photos take the drawable's height. For a 200 dp
						// height and a 600x900 dp photo, the width is 200 * 600 / 900 = 133, as
						// integer division drops the fraction.
						resWidth = resHeight * image.getWidthDP() / image.getHeightDP();
					}

					previewImage.setSize(resWidth, resHeight);

					previewImage.setVisible(true);
					// Once a photo preview is shown, the video section is taken off the form; the
					// send handler then ignores the link.
					itemUI.removeView(sendVideoLayout);
				}
				// The wait dialog is hidden whether or not the image decoded.
				WeArePlaystationGeneric.hideWaitDialog();
			}
		});
	}
}
