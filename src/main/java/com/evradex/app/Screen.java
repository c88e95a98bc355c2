/*
 * Abstract base for app screens, shown either in a ScreenContainer or as a fragment under a
 * FragmentController. The do methods call the matching on hooks, which subclasses override, and
 * report any exception to the shared controller's showError. Only doCreate lets exceptions escape.
 * Look and title setters all forward to mScreenContainer, so setScreenContainer must run before
 * any of them. setContent wraps the given view in a reused vertical layout, which may have an
 * evaluation label above it, and installs that wrapper in the container. setResult stores a return
 * value and then closes the screen through the controller in fragment mode, or through the
 * container otherwise.
 */
package com.evradex.app;

import android.content.res.Configuration;
import android.os.Bundle;

import com.evradex.graphics.Background;
import com.evradex.graphics.Color;
import com.evradex.graphics.Font;
import com.evradex.graphics.Image;
import com.evradex.internal.DataResManager;
import com.evradex.ui.TextLabel;
import com.evradex.ui.VerticalLayout;
import com.evradex.ui.View;
import com.evradex.ui.menu.Menu;
import com.evradex.ui.menu.MenuItem;

/**
 * このクラスは、スクリーンの基礎になります.
 *
 * @see Controller
 */
public abstract class Screen implements AppCompSetters {

    /**
     * スクリーンコンテナ.
     */
    protected ScreenContainer mScreenContainer;
    /**
     * Stays null unless package code assigns it, and getScreenParams returns it as is.
     */
    ScreenParams screenParams = null;
    /**
     * Assigned by setResult just before the screen is closed.
     */
    ScreenParams result;
    /**
     * Must be set before setFullscreenMode or setResult, which both ask it whether fragment mode
     * is active.
     */
    protected Controller controller;

    /**
     * コンテンツ.
     */
    protected View mContent;
    /**
     * Created on the first setContent call and reused afterwards; it is emptied on every call.
     */
    private VerticalLayout contentLayout;
    /**
     * Made anew on each setContent call while the license is incomplete.
     */
    private TextLabel evaluationLabel;

    /**
     * Returns the Y coordinate of the content area in the window.
     *
     * @return Y coordinate of the content area, or 0 when no content is set
     */
    final int getContentY() {
        // Read when asked: setContent runs before the view is attached and laid out.
        if (this.mContent != null) {
            // getLocationInWindow fills {x, y}, so index 1 is the top edge; content drawn 48
            // pixels below the window top returns 48.
            int[] locations = new int[2];
            mContent.getUI().getLocationInWindow(locations);
            return locations[1];
        }
        return 0;
    }

    /**
     * 画面を作成します.
     *
     * onCreate() を呼び出します.
     *
     * @see Controller
     */
    protected void doCreate() {
        // Unlike the other do methods, there is no try here, so an exception from onCreate reaches
        // the caller.
        onCreate();
    }

    /**
     * The saved-state bundle is ignored, so creation runs the same way as with no bundle.
     */
    protected void doCreate(Bundle bundle) {
        doCreate();
    }


    /**
     * 画面を破棄します.
     *
     * onDestroy() で発生した例外はコントローラに通知されます.
     *
     * @see Controller
     */
    protected void doDestroy() {
        // The exception is caught and shown, so teardown carries on even when onDestroy fails.
        try {
            onDestroy();
        } catch (Exception e) {
            Controller.sharedInstance.showError(e);
        }
    }

    /**
     * メニューが選択されたとき、onMenuAction() を呼び出します.
     *
     * @param menuItem 選択されたメニュー
     */
    protected void doMenuAction(MenuItem menuItem) {
        try {
            onMenuAction(menuItem);
        } catch (Exception e) {
            Controller.sharedInstance.showError(e);
        }
    }

    /**
     * 画面のメニューを作成します.
     *
     * @param menu 作成されるメニュー.
     */
    protected void doMenuCreate(Menu menu) {
        try {
            onMenuCreate(menu);
        } catch (Exception e) {
            Controller.sharedInstance.showError(e);
        }
    }

    /**
     * 現在のスクリーンを一時停止します.
     */
    public void doPause() {
        try {
            onPause();
        } catch (Exception e) {
            Controller.sharedInstance.showError(e);
        }
    }

    /**
     * 一時停止した画面を再開します.
     */
    public void doResume() {
        try {
            onResume();
        } catch (Exception e) {
            Controller.sharedInstance.showError(e);
        }
    }

    /**
     * 指定されたIDを持つ画面部品を取得します.
     *
     * @param id 取得する画面部品ID
     * @return 指定したidに対応する画面部品、またはコンテンツがない場合はnull
     * @throws IllegalArgumentException    指定されたIDが不正な場合
     * @throws IllegalStateException       状態が不正な場合
     */
    protected View findView(int id) throws IllegalArgumentException,
            IllegalStateException {
        // Searches only inside the content view, not the wrapper or the evaluation label; returns
        // null when no content is set.
        View content = getContent();
        if (content != null) {
            return content.findView(id);
        }
        return content;
    }

    /**
     * この画面を表示するアクティビティを返します.
     *
     * @return この画面のアクティビティ
     */
    public ScreenActivity getActivity() {
        // Depends on setScreenContainer having been called.
        return mScreenContainer.getScreenActivity();
    }

    /**
     * 呼び出し元のスクリーンのコンテンツを取得します.
     *
     * @return 画面のコンテンツ
     * @see #setContent(View)
     */
    protected View getContent() {
        return mContent;
    }

    /**
     * 前の画面からこの画面に渡されたパラメータを返します.
     *
     * @return 画面パラメータ
     * @see Controller#pushScreen(Class, ScreenParams)
     */
    protected ScreenParams getScreenParams() {
        return screenParams;
    }

    /**
     * このメソッドは、ユーザーが本体の戻るボタンを押すと呼び出されます.
     *
     * デフォルトでは、アクティビティの backPressed() を呼び出します.
     * このメソッドをオーバーライドしたとき、戻るボタンの動作をカスタマイズできます.
     */
    protected void onBackPressed() {
        // The default hands the back press to the hosting activity; overriding this replaces that.
        getActivity().backPressed();
    }

    /**
     * 画面の作成時に呼び出されます.
     *
     * @see #setContent(View)
     */
    protected abstract void onCreate();

    /**
     * 画面が破棄されるときに呼び出されます.
     */
    protected void onDestroy() {
    }

    /**
     * キーイベントを処理します.
     *
     * @param evt キーイベント
     */
    protected void onKeyEvent(KeyEvent evt) {
    }

    /**
     * メニュー項目が選択されたときのアクションを定義します.
     *
     * @param menuItem 選択されたメニュー項目
     */
    protected void onMenuAction(MenuItem menuItem) {
    }

    /**
     * 画面のメニューを設定します.
     *
     * @param menu 作成するメニュー
     */
    protected void onMenuCreate(Menu menu) {
    }

    /**
     * スクリーンをポーズするときに呼ばれる処理メソッドです.
     */
    protected void onPause() {
    }

    /**
     * 停止した画面が再開したときの処理メソッドです.
     */
    protected void onResume() {
    }

    /**
     * 画面の状態を保存します.
     *
     * @param outState 出力バンドル
     */
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * タッチイベントを処理します.
     *
     * @param evt タッチイベント
     */
    protected void onTouchEvent(TouchEvent evt) {
    }

    /**
     * 現在の設定変更.
     *
     * @param newConfig 新しい設定
     */
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public final void setBackButtonText(String title) {
        mScreenContainer.setBackButtonText(title);
    }

    @Override
    public void setBackground(Background background) {
        mScreenContainer.setBackground(background);
    }

    @Override
    public void setBackgroundColor(Color backgroundColor) {
        mScreenContainer.setBackgroundColor(backgroundColor);
    }

    @Override
    public void setBackgroundImage(int resId) {
        // ResManager.getImage throws ResourceNotFoundException for an unknown id, and that
        // propagates before the container is touched.
        mScreenContainer.setBackgroundImage(ResManager.getImage(resId));
    }

    @Override
    public void setBackgroundImage(Image image) {
        mScreenContainer.setBackgroundImage(image);
    }

    /**
     * レイアウトリソースからコンテンツを作成し、画面に設定します.
     *
     * @param layoutResId 配置するレイアウトのリソースID
     * @see #setContent(View)
     */
    protected void setContent(int layoutResId) throws ResourceNotFoundException {
        // The layout is inflated first, so a missing id throws before any existing content is
        // removed.
        setContent(ResManager.getLayout(layoutResId));
    }

    /**
     * 指定されたビューを画面のコンテンツに設定します.
     *
     * @param layout 設定するビュー
     * @see #setContent(int)
     */
    protected void setContent(View layout) {
        // content
        if (contentLayout == null) {
            contentLayout = new VerticalLayout();
            contentLayout.setStretchMode(4, 4);
        }
        // Clearing the wrapper removes both the old content and any old label, so repeated calls
        // never stack views.
        contentLayout.removeAllViews();

        // Evaluation Label
        if (!DataResManager.isCompleteLicense()) {
            evaluationLabel = new TextLabel("Evaluation version\nwww.vendor.example");
            // The size is 1.2 times the default, truncated to an int: a default of 15 gives 18.
            evaluationLabel.setFont(Font.createFont(Font.DEFAULT, 1, (int)(Font.DEFAULT.getSize() * 1.2d)));
            evaluationLabel.setStretchMode(4, 2);
            evaluationLabel.setBackgroundColor(Color.argb(0xFFCCCCCC));
            evaluationLabel.setTextColor(Color.argb(0xFFFFFFFF));
            evaluationLabel.setContentAlignment(3);
            contentLayout.addView(evaluationLabel);
        }

        // A null layout is allowed: the wrapper is still installed, mContent becomes null,
        // getContentY returns 0 and findView returns null.
        if (layout != null) {
            contentLayout.addView(layout);
        }
        mContent = layout;

        // The container receives the wrapper's UI, not the layout itself, so the label and the
        // content are shown together.
        mScreenContainer.setContentView(contentLayout.getUI());
    }

    @Override
    public void setFullscreenMode(boolean fullscreenMode) {
        // In fragment mode the call does nothing, because the fragment shares its activity's
        // window.
        if (!controller.isFragmentController()) {
            mScreenContainer.setFullscreenMode(fullscreenMode);
        }
    }

    /**
     * 戻り値を設定して、現在のスクリーンを終了します.
     *
     * @param result 戻り値
     */
    protected final void setResult(ScreenParams result) {
        // The result is stored before the screen is closed, so it is already in place while
        // closing runs.
        this.result = result;
        if (controller.isFragmentController()) {
            // With a FragmentController, this pops the top fragment, but an open dialog is hidden
            // instead and the screen stays open.
            controller.popScreen();
        } else {
            mScreenContainer.finish();
        }
    }

    protected void setScreenContainer(ScreenContainer screenContainer) {
        this.mScreenContainer = screenContainer;
    }

    @Override
    public void setSupportedOrientation(int orientation) {
        mScreenContainer.setSupportedOrientation(orientation);
    }

    @Override
    public void setTitle(String titleText) {
        // A null or empty title also hides the title bar; the text is still passed on, and a
        // non-empty title does not show the bar again.
        if ((titleText == null) || titleText.equals("")) {
            mScreenContainer.setTitleBarVisible(false);
        }
        mScreenContainer.setTitle(titleText);
    }

    @Override
    public void setTitleBackground(Background background) {
        mScreenContainer.setTitleBackground(background);
    }

    @Override
    public final void setTitleBackgroundColor(Color backgroundColor) {
        mScreenContainer.setTitleBackgroundColor(backgroundColor);
    }

    @Override
    public void setTitleBackgroundImage(int resId) {
        mScreenContainer.setTitleBackgroundImage(resId);
    }

    @Override
    public void setTitleBackgroundImage(Image image) {
        mScreenContainer.setTitleBackgroundImage(image);
    }

    @Override
    public void setTitleBarStyle(int titleBarStyle) {
        mScreenContainer.setTitleBarStyle(titleBarStyle);
    }

    @Override
    public void setTitleBarTranslucent(boolean anAlpha) {
        mScreenContainer.setTitleBarTranslucent(anAlpha);
    }

    @Override
    public void setTitleBarVisible(boolean titleBarVisible) {
        mScreenContainer.setTitleBarVisible(titleBarVisible);
    }

    @Override
    public final void setTitleColor(Color titleTextColor) {
        mScreenContainer.setTitleColor(titleTextColor);
    }

    @Override
    public final void setTitleFont(Font titleFont) {
        mScreenContainer.setTitleFont(titleFont);
    }

    @Override
    public void setTitleView(View layout) {
        mScreenContainer.setTitleView(layout);
    }

}
