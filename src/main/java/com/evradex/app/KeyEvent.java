/*
 * Wraps a native Android key event; only code in this package can create one.
 */
package com.evradex.app;

/**
 * このクラスは、キーイベントを表します.
 */
public class KeyEvent {
    private android.view.KeyEvent platformEvent;

    /**
     * プラットフォームイベントを使用して、キーイベントを生成します.
     *
     * @param platformEvent プラットフォームのネイティブイベント
     */
    KeyEvent(android.view.KeyEvent platformEvent) {
        this.platformEvent = platformEvent;
    }
}
