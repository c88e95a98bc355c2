/*
 * Wraps an Android bitmap for drawing and for OpenGL texture upload, keeping its pixel size and a
 * texture size from OGLESMathUtils.upperPowerOfTwo. Images with a texture name or a nonzero
 * resource id register with OGLESTextureManager when they are built. The factory methods decode,
 * crop and transform, or scale, and they always build results with no name and resource id 0, so
 * those results are never registered.
 */
package com.evradex.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import com.evradex.app.Controller;
import com.evradex.app.ResManager;
import com.evradex.graphics.utils.OGLESMathUtils;
import com.evradex.graphics.utils.OGLESTextureManager;
import com.evradex.util.IOUtils;

import java.io.InputStream;

public class Image {
	
	private Bitmap bitmap;
	private Bitmap sourceBitmap;
	private int width, height;
	/**
	 * Longest side, in pixels, that createImage(InputStream) decodes at full size; larger images
	 * are subsampled.
	 */
	private static int maxDecodeSize = 2048;
	public String mTextureName;
	private int resourceId;
	
	public int mFinalWidth, mFinalHeight;
	public int[] mTextureId;
	public BitmapDrawable mAndroidDrawable;
	
	
	public Image(BitmapDrawable drawable, int resourceId){
		mAndroidDrawable = drawable;
		initialize(drawable.getBitmap(), null, resourceId);
		
		// This constructor takes no texture name, so only a resource id triggers registration.
		if (resourceId != 0) {
			OGLESTextureManager.getInstance().registerTextureForUpload(this);
		}
	}
	
	
	public Image(Bitmap bitmap, String textureName, int resourceId){
		mAndroidDrawable = new BitmapDrawable(bitmap);
		initialize(bitmap, textureName, resourceId);
		
		if (textureName != null || resourceId != 0) {
			OGLESTextureManager.getInstance().registerTextureForUpload(this);
		}
	}
	
	
	private void initialize(Bitmap bitmap, String textureName, int resourceId) {
		sourceBitmap = bitmap;
		width = sourceBitmap.getWidth();
		height = sourceBitmap.getHeight();
		mFinalWidth = OGLESMathUtils.upperPowerOfTwo(width);
		mFinalHeight = OGLESMathUtils.upperPowerOfTwo(height);
		mTextureId = new int[1];
		mTextureId[0] = -1;
		mTextureName = textureName;
		this.resourceId = resourceId;
	}
	
	
	public static Image createImage(Image image, int x, int y, int width, int height, int transform){
		
		// Transformation.
		Matrix matrix = null;
		// Also passed to Bitmap.createBitmap as its filter flag, so filtering is on only when a
		// transform is applied.
		boolean hasMatrix = false;
		
		if(transform != 0){
			
			hasMatrix = true;
			
			matrix = new Matrix();
			// With position and size all zero, every translation in parseTransform becomes zero,
			// which leaves only the flip or rotation.
			Graphics.parseTransform(transform, matrix, 0, 0, 0, 0);
		}
		
		// Scaling.
		float finalWidth;
		float finalHeight;
		int offsetX;
		int offsetY;
		float density = Density.getDensity();
		// The crop stops at the image's right and bottom edges, so a target larger than the rest
		// of the image keeps white margins.
		int cropWidth = Math.min(width, image.getWidth() - x);
		// Example at density 2: a 100×100 image cropped at (80, 0) with width 50 and height 30
		// gives cropWidth 20 and cropHeight 30, so a 40×60 area is drawn into a 100×60 output and
		// the right 60 pixels stay white.
		int cropHeight = Math.min(height, image.getHeight() - y);
		
		// Transformations that include a quarter rotation swap width and height.
		if(transform == 7 || transform == 4 || transform == 5 || transform == 6){
			
			// Here, we have to reverse what we just INPUTED. That is without density adaption yet!
				
			// Actual scaling occurs with density included.
			finalWidth = cropHeight * density;
			finalHeight = cropWidth * density;
			// The rotated output is height by width, scaled by density; for example, width 50 and
			// height 30 at density 1.5 give a 45×75 bitmap.
			offsetX = (int)(height * density);
			offsetY = (int)(width * density);
		}else{
			
			// Actual scaling occurs with density included.
			finalWidth = cropWidth * density;
			finalHeight = cropHeight * density;
			// The cropped source is drawn at its own size times density, so it is not stretched.
			offsetX = (int)(width * density);
			offsetY = (int)(height * density);
		}
		RectF destinationRectangle = new RectF(0, 0, finalWidth, finalHeight);
		
		// Crops cropWidth × cropHeight from (x, y).
		Bitmap sourceBitmap = Bitmap.createBitmap(image.getBitmap(), x, y, cropWidth, cropHeight, matrix != null ? matrix.toAndroidMatrix() : null, hasMatrix);
		// offsetX and offsetY give the output size; the int casts truncate, so 22.5 becomes 22,
		// and a zero size makes Bitmap.createBitmap throw IllegalArgumentException.
		Bitmap destinationBitmap = Bitmap.createBitmap(offsetX, offsetY, sourceBitmap.getConfig());
		
		Canvas destinationCanvas = new Canvas(destinationBitmap);
		// The opaque white fill comes first so that the uncovered margin and any transparent
		// source pixels end up white instead of transparent.
		destinationCanvas.drawColor(0xFFFFFFFF);
		destinationCanvas.drawBitmap(sourceBitmap, null, destinationRectangle, null);
		
		return new Image(destinationBitmap, null, 0);
	}
	
	
	public static Image createImage(InputStream stream) throws NullPointerException, IllegalArgumentException {
		
		if(stream == null){
			throw new NullPointerException("The input stream is null");	
		}
		
		byte[] byteArrayData = IOUtils.toByteArray(stream);
		
		BitmapFactory.Options decodeInfo = new BitmapFactory.Options();

		// Gets image size and type without the whole data
		decodeInfo.inJustDecodeBounds = true;
		
		BitmapFactory.decodeByteArray(byteArrayData, 0, byteArrayData.length, decodeInfo);
		
		if(decodeInfo.outHeight == -1 || decodeInfo.outWidth == -1){
			throw new IllegalArgumentException("The input stream is incorrectly formatted or cannot be decoded");	
		}

		decodeInfo.inJustDecodeBounds = false;
		int reqHeight = decodeInfo.outHeight;
		int reqWidth = decodeInfo.outWidth;
		
		// Decide which dimension to use based upon which decode size is maximal, to avoid out of memory errors.
		int decodeSize = 1;
		
		if ((reqWidth > maxDecodeSize) || (reqHeight > maxDecodeSize))
		{
			if (reqWidth < reqHeight)
			{
				// Example: 5000×3000 exceeds 2048 and the width is larger, so the sample size is
				// ceil(5000 / 2048) = 3; equal sides take the width branch and give the same
				// result.
				decodeSize = (int)Math.ceil((float)reqHeight/maxDecodeSize);
			}
			else
			{
				decodeSize = (int)Math.ceil((float)reqWidth/maxDecodeSize);
			}  
		}
		decodeInfo.inSampleSize = decodeSize;
		
		return new Image(new BitmapDrawable(BitmapFactory.decodeByteArray(byteArrayData, 0, byteArrayData.length, decodeInfo)), 0);
		
	}

	
	public static Image createScaledImage(Image image, int width, int height){
		
		return scaleBitmap(image.getBitmap(), width, height);
		
	}
	
	
	private static Image scaleBitmap(Bitmap tmpBmp, int width, int height) throws NullPointerException, IllegalArgumentException
	{
		if(tmpBmp == null){
			throw new NullPointerException("The image to scale is null");	
		}
		
		tmpBmp = Bitmap.createScaledBitmap(tmpBmp, width, height, true);
		
		BitmapDrawable tmpDrawable = new BitmapDrawable(tmpBmp);
		
		if(tmpDrawable.getBitmap() == null){
			throw new IllegalArgumentException("The image is incorrectly formatted or cannot be decoded");	
		}
		
		return new Image(tmpDrawable, 0);
	}
	
	
	public static Image createScaledImage(InputStream stream, int width, int height) throws NullPointerException, IllegalArgumentException {
		
		byte[] byteArrayData = IOUtils.toByteArray(stream);
		
		BitmapFactory.Options decodeInfo = new BitmapFactory.Options();

		// Decode without density scaling
		decodeInfo.inScaled = false;
		
		// decodeByteArray returns null for bytes it cannot decode, and scaleBitmap then turns that
		// null into a NullPointerException.
		Bitmap tmpBmp = BitmapFactory.decodeByteArray(byteArrayData, 0, byteArrayData.length, decodeInfo);
		 
		return scaleBitmap(tmpBmp, width, height);
	}


	public int getHeight(){
		return height;
	}
	
	
	public int getHeightDP(){
		return Density.toDP(height);
	}
	
	
	public int getWidth(){
		return width;
	}
	

	public int getWidthDP(){
		return Density.toDP(width);
	}
	
	
	/**
	 * Every branch after the first returns a new bitmap: a named texture is decoded again through
	 * ResManager, a resource bitmap is copied as mutable so the drawable it comes from stays
	 * untouched, and otherwise sourceBitmap is copied as mutable.
	 */
	public Bitmap getBitmap(){
		
		Bitmap bitmapCopy;
		
		if (bitmap != null) {
			bitmapCopy = bitmap;
		} else if (mTextureName != null) {
			InputStream textureStream = ResManager.getResourceAsStream(mTextureName);
			try {
				bitmapCopy = BitmapFactory.decodeStream(textureStream);
			} finally {
				// Closing in finally releases the stream even when decoding throws.
				IOUtils.closeQuietly(textureStream);
			}
		} else if (resourceId != 0) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) Controller.sharedInstance.getContext().getResources().getDrawable(resourceId);
			bitmapCopy = bitmapDrawable.getBitmap().copy(bitmapDrawable.getBitmap().getConfig(), true);
		} else {
			// bitmap set by constructor
			bitmapCopy = sourceBitmap != null ? sourceBitmap.copy(sourceBitmap.getConfig(), true) : null;
		}
		return bitmapCopy;
	}

	
	/**
	 * Only named textures recycle sourceBitmap; getBitmap decodes those again from the stream, so
	 * it still works afterwards, but mAndroidDrawable wraps the same bitmap and must not be drawn
	 * after this call.
	 */
	public void recycle(){
		if (mTextureName != null && sourceBitmap != null) {
			sourceBitmap.recycle();
		}
	}
}
