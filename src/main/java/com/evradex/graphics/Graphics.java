/*
 * Turns a transformation code from 0 to 7 into a flip or rotation on a Matrix, then translates so
 * that the region at (currentX, currentY) keeps that top-left corner. Codes 4 to 7 swap its width
 * and height.
 */
package com.evradex.graphics;

public class Graphics {
	
	
	/**
	 * Fills the matrix with the mirror/rotation described by the transformation code (0 to 7).
	 */
    protected static void parseTransform(int transformation, Matrix matrix, int currentX, int currentY, int currentWidth, int currentHeight){
    	
    	// setScale and setRotate reset the matrix before the post calls append their steps, so
    	// earlier contents are discarded; code 0 leaves the matrix as it is.
    	switch(transformation){
    	
	    	case 0:
	    		// don't do anything
	    		break;
	    		
	    		
	    	case 1: // vertical flip
											
	    		matrix.setScale(1, -1);
	    		// y becomes 2Y + H − y, so with Y = 10 and H = 20, row 10 moves to 30 and row 30
	    		// moves to 10, and the band stays in place.
	    		matrix.postTranslate(0f, (currentY<<1) + currentHeight);
	    		
	    		break;
	    		
	    		
	    	case 2: // horizontal flip

	    		matrix.setScale(-1, 1);
	    		matrix.postTranslate((currentX<<1) + currentWidth, 0f);
	    		
	    		break;
	    		
	    		
	    	case 3: // rotate 180 degrees
											
	    		matrix.setRotate(180);
	    		matrix.postTranslate((currentX<<1) + currentWidth, (currentY<<1) + currentHeight);
	    		
	    		break;
	    		
	    		
	    	case 4: // horizontal flip, then rotate 270 degrees
											
	    		matrix.setScale(-1, 1);
	    		matrix.postRotate(270);
	    		matrix.postTranslate(currentX - currentY, currentY - currentX);
	    		
	    		break;
	    		
	    		
	    	case 5: // rotate 90 degrees
											
	    		matrix.setRotate(90);
	    		// (X, Y) maps to (X + H, Y) and (X + W, Y + H) maps to (X, Y + W), so the result
	    		// spans H wide and W tall from (X, Y).
	    		matrix.postTranslate(currentHeight + currentY + currentX, currentY - currentX);
	    		
	    		break;
	    		
	    		
	    	case 6: // rotate 270 degrees
											
	    		matrix.setRotate(270);
	    		matrix.postTranslate(currentX - currentY, currentWidth + currentX + currentY);
	    		
	    		break;
	    		
	    		
	    	case 7: // horizontal flip, then rotate 90 degrees
											
	    		matrix.setScale(-1, 1);
	    		matrix.postRotate(90);
	    		matrix.postTranslate(currentHeight + currentX + currentY, currentWidth + currentX + currentY);

	    		break;

	    		
	    	default:
	    		throw new IllegalArgumentException("Invalid transformation: " + transformation);
	    		
    	}
    }
	
	
}
