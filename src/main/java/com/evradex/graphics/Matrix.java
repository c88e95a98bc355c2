/*
 * Wraps android.graphics.Matrix: the set calls replace the whole matrix, and the post calls append
 * a step after the current ones.
 */
package com.evradex.graphics;

/** 
 * Wrapper around android.graphics.Matrix.
 */
public class Matrix{
	
	private android.graphics.Matrix matrix;
	
	
	public Matrix(){
		matrix = new android.graphics.Matrix();
	}
	

	public void postRotate(float degrees) {
		matrix.postRotate(degrees);
		
	}
	
	
	public void postTranslate(float dx, int dy) {
		matrix.postTranslate(dx, (float)dy);
		
	}
	
	
	public void postTranslate(int dx, float dy) {
		matrix.postTranslate((float)dx, dy);
		
	}
	
	
	public void postTranslate(int dx, int dy) {
		matrix.postTranslate(dx, dy);
		
	}
	
	
	public void setRotate(float degrees) {
		matrix.setRotate(degrees);
		
	}
	
	
	public void setScale(float sx, float sy) {
		matrix.setScale(sx, sy);
		
	}
	
	
	/**
	 * Returns the wrapped instance itself, so later calls on this wrapper change the matrix the
	 * caller holds.
	 */
	public android.graphics.Matrix toAndroidMatrix(){
		return matrix;
	}
	

	
}
