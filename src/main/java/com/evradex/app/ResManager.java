package com.evradex.app;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.evradex.graphics.Background;
import com.evradex.graphics.Font;
import com.evradex.graphics.Image;
import com.evradex.internal.DataResManager;
import com.evradex.internal.ResInflater;
import com.evradex.media.Sound;
import com.evradex.ui.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * このクラスは、リソースを管理するリソースマネージャです.
 *
 * 各メソッドは、指定されたIDに対応するリソースを返します.
 */
public final class ResManager {

    /**
     * リソースファイルのIDから背景を取得します.
     *
     * @param bgResId 取得する背景のリソースID
     * @return 取得した背景
     * @throws ResourceNotFoundException リソースが見つからない場合
     */
    public static Background getBackground(int bgResId)
            throws ResourceNotFoundException {
        return ResInflater.inflateBackground(bgResId);
    }

    /**
     * リソースファイルのIDからフォントを取得します.
     *
     * @param fontResId 取得するフォントのリソースID
     * @return 取得したフォント
     * @see Font
     */
    public static Font getFont(int fontResId) {
        AssetManager assets = Application.currentApplication.getAssets();
        // The raw data for a font id holds the asset path, decoded with the platform default
        // charset.
        String fontFilePath = new String(DataResManager.getRawData(fontResId));
        // The asset is not checked first here, unlike getFont(int, int).
        return new Font(Typeface.createFromAsset(assets, fontFilePath));
    }

    /**
     * リソースファイルのIDから指定されたスタイルのフォントを取得します.
     *
     * @param fontResId 取得するフォントのリソースID
     * @param style      取得するフォントスタイル
     * @return 取得したフォント
     * @see Font
     */
    public static Font getFont(int fontResId, int style) {
        String fontFilePath = new String(DataResManager.getRawData(fontResId));
        AssetManager assets = Application.currentApplication.getAssets();
        try {
            // open throws IOException for a missing asset. That is caught below and reported as
            // ResourceNotFoundException.
            InputStream is = assets.open(fontFilePath);
            if (is == null) {
                throw new ResourceNotFoundException("Cannot found font resource with the resId : '" + fontResId + "'");
            }
            // the stream is only opened to check that the asset exists
            is.close();
            return Font.createFont(Typeface.createFromAsset(assets, fontFilePath), style);
        } catch (IOException e) {
            throw new ResourceNotFoundException("Cannot found font resource with the resId : '" + fontResId + "'");
        }
    }

    /**
     * リソースファイルのIDから画像を取得します.
     *
     * @param imageResId 取得する画像のリソースID
     * @return 取得した画像
     * @throws ResourceNotFoundException リソースが見つからない場合
     * @see Image
     */
    public static Image getImage(int imageResId)
            throws ResourceNotFoundException {
        try {
            Resources resources = Controller.sharedInstance.getContext().getResources();
            // Only NotFoundException is converted. A drawable that is not a BitmapDrawable fails
            // the cast with ClassCastException.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) resources.getDrawable(imageResId);
            return new Image(bitmapDrawable, imageResId);
        } catch (Resources.NotFoundException e) {
            throw new ResourceNotFoundException(e);
        }
    }

    /**
     * XMLレイアウトファイルのリソースIDからレイアウトを返します.
     *
     * @param layoutResId レイアウトのリソースID
     * @return 生成されたレイアウト
     * @throws ResourceNotFoundException リソースが見つからない場合
     */
    public static View getLayout(int layoutResId)
            throws ResourceNotFoundException {
        return ResInflater.inflateXML(layoutResId);
    }

    /**
     * 生のリソースファイルからデータを取得します.
     *
     * @param rawdataId データのリソースID
     * @return 取得したデータ
     * @throws ResourceNotFoundException リソースが見つからない場合
     */
    public static byte[] getRawData(int rawdataId) {
        // null from DataResManager means no such resource. Callers get an exception, never null.
        byte[] resourceData = DataResManager.getRawData(rawdataId);
        if (resourceData == null) {
            throw new ResourceNotFoundException("Cannot found rawdata resource with the resId : '" + rawdataId + "'");
        }
        return resourceData;
    }

    /**
     * 指定された名前のリソースのInputStreamを取得します.
     *
     * @param name 入力ストリームを取得するエントリ
     * @return リソースファイルのストリーム
     */
    public static InputStream getResourceAsStream(String name) {
        // Returned as given, with no null check, unlike getRawData.
        return DataResManager.getResourceAsStream(name);
    }

    /**
     * ID から音声を取得します.
     *
     * @param soundResId 取得するサウンドのリソースID
     * @return 取得した音
     * @see Sound
     */
    public static Sound getSound(int soundResId) {
        byte[] data = DataResManager.getRawData(soundResId);
        if (data == null) {
            throw new ResourceNotFoundException("Cannot found sound resource with the resId : '" + soundResId + "'");
        }

        return new Sound(data);
    }

    /**
     * リソースファイルのIDから文字列を取得します.
     *
     * @param stringResId 取得する文字列のリソースID
     * @return 取得した文字列
     * @throws ResourceNotFoundException リソースが見つからない場合
     */
    public static String getString(int stringResId) {
        // A null result is reported as ResourceNotFoundException instead of being returned.
        String stringValue = Application.getCurrent().getString(stringResId);
        if (stringValue == null) {
            throw new ResourceNotFoundException("Cannot found string resource with the resId : '" + stringResId + "'");
        }
        return stringValue;
    }


}
