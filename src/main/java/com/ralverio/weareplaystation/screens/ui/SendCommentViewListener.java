/*
 * Receives a comment's text, link and optional photo bytes on send.
 */
package com.ralverio.weareplaystation.screens.ui;

public interface SendCommentViewListener
{
	void sendComment(String text, String lien, byte[] imageData);
}
