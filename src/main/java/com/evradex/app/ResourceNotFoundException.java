package com.evradex.app;

import android.content.res.Resources;

/**
 * このクラスは、要求されたリソースが見つからない場合に投げられる例外を表します.
 *
 * @see ResManager#getBackground(int)
 * @see ResManager#getFont(int, int)
 * @see ResManager#getImage(int)
 * @see ResManager#getLayout(int)
 * @see ResManager#getSound(int)
 */
public class ResourceNotFoundException extends RuntimeException {

    /**
     * リソース例外からのコンストラクタ.
     *
     * @param ex 元のリソース例外
     */
    public ResourceNotFoundException(Resources.NotFoundException ex) {
        // Keeps the platform exception as the cause, so its message and stack trace stay
        // available.
        super(ex);
    }

    /**
     * メッセージからのコンストラクタ.
     *
     * @param message 例外メッセージ
     */
    public ResourceNotFoundException(String message) {
        // Used where a lookup signals absence by null or IOException rather than by a platform
        // exception.
        super(message);
    }

}
