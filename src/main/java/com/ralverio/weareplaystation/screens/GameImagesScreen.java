/*
 * Shows a game's images full screen in a ViewPager, with one page per image URL. Each image is
 * loaded over HTTP the first time its page is created. onCreate takes the URL list from the screen
 * params and sizes the image cache to match, where null means not yet loaded. createPage returns a
 * cached image, or a placeholder plus a background thread that downloads, stores and shows the
 * image on the UI thread. onDestroy empties the cache, which those threads check before storing.
 */
package com.ralverio.weareplaystation.screens;

import com.evradex.app.ResManager;
import com.evradex.app.Screen;
import com.evradex.graphics.Color;
import com.evradex.graphics.Image;
import com.evradex.io.http.HttpRequest;
import com.evradex.io.http.HttpResponse;
import com.evradex.ui.ImageLabel;
import com.evradex.ui.PagerAdapter;
import com.evradex.ui.View;
import com.evradex.ui.ViewPager;
import com.evradex.util.IOUtils;
import com.ralverio.weareplaystation.R;
import com.ralverio.weareplaystation.WeArePlaystationGeneric;
import com.ralverio.weareplaystation.data.Game;

import java.io.InputStream;
import java.util.Vector;

public final class GameImagesScreen extends Screen implements
        PagerAdapter {

    /**
     * Static, so the list outlives the screen instance; a screen opened without params reuses the
     * last list set.
     */
    private static Vector imagesUrl;
    /**
     * Same length as imagesUrl: slot i holds the decoded image for URL i, or null before it loads.
     * Download threads lock on it.
     */
    private Vector images;
    private ViewPager pager;

    @Override
    protected void onCreate() {
        setSupportedOrientation(3);
        WeArePlaystationGeneric.showProgressDialog(ResManager
                .getString(R.string.TXT_LOADING));
        if (getScreenParams() != null) {
            final Game g = (Game) getScreenParams().getObject("game");
            imagesUrl = g.getImages();
        }
        images = new Vector();
        // setSize pads the vector with nulls, so every page index starts as not loaded and
        // elementAt is valid for each page.
        images.setSize(imagesUrl.size());
        // With no URLs there is no page 0 download to close the loading dialog, so it is closed
        // here.
        if (imagesUrl.size() == 0) {
            WeArePlaystationGeneric.hideProgressDialog();
        }
        pager = new ViewPager();
        pager.setPagerAdapter(this);
        pager.setCurrentPage(0);
        pager.setStretchMode(4, 4);
        setContent(pager);
    }

    @Override
    protected void onDestroy() {
        images.removeAllElements();
        super.onDestroy();
    }

    @Override
    public View createPage(final int pageNumber) {
        final int imageIndex = pageNumber;
        final ImageLabel imageLabel = new ImageLabel();
        imageLabel.setBorderColor(Color.BLACK);
        imageLabel.setImageScaleType(2);
        // A page whose image was already stored is shown without a new request.
        if (images.elementAt(imageIndex) != null) {
            imageLabel.setImage((Image) images.elementAt(imageIndex));
        } else {
            imageLabel.setImage(R.drawable.n0068_game_image);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HttpResponse response = null;
                    InputStream in = null;
                    // Up to four requests are made. The loop repeats while no image was obtained
                    // (failed request, non-200 code, null stream or undecodable data) and tries
                    // remain.
                    int tryNb = 4;
                    do {
                        final HttpRequest request = new HttpRequest(
                                (String) imagesUrl.elementAt(imageIndex));
                        response = request.execute();
                        if (response.isSuccess() && response.getHttpCode() == 200) {
                            in = response.getDataStream();
                            if (in != null) {
                                final InputStream data = in;
                                try {
                                    // If decoding throws IllegalArgumentException, in is reset to
                                    // null so the loop tries again; the stream is closed in either
                                    // case.
                                    final Image img = Image.createImage(in);
                                    synchronized (images) {
                                    // After onDestroy empties the vector its size is 0, so a
                                    // download that finishes late is dropped instead of being
                                    // stored.
                                    if (imageIndex < images.size()) {
                                        images.setElementAt(img,
                                                imageIndex);
                                        // The label is changed on the UI thread, reading back the
                                        // image just stored.
                                        controller.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                imageLabel.setImage((Image) images.elementAt(imageIndex));
                                            }
                                        });
                                    }
                                    }
                                } catch (final IllegalArgumentException iae) {
                                    in = null;
                                } finally {
                                    IOUtils.closeQuietly(data);
                                }
                            }
                        }
                        tryNb--;
                    } while ((in == null || !response.isSuccess())
                            && tryNb > 0);
                    // Closes the loading dialog from onCreate once the first page's attempts
                    // are over, whether or not its image was loaded.
                    if (imageIndex == 0) {
                        WeArePlaystationGeneric.hideProgressDialog();
                    }
                }
            }).start();
        }
        return imageLabel;
    }

    /**
     * Pages are not released here; downloaded images stay in the images vector until onDestroy.
     */
    @Override
    public void destroyPage(final int pageNumber, final View content) {

    }

    /**
     * The page count is the URL count, which onCreate also used to size images.
     */
    @Override
    public int getCount() {
        return imagesUrl.size();
    }
}
