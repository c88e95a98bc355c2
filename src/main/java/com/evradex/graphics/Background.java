package com.evradex.graphics;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;

// Note: 3x3 grid. Useful to make gradiants
//	-------------
//	| 1 | 2 | 3 |
//	-------------
//	| 4 | 5 | 6 |
//	-------------
//	| 7 | 8 | 9 |
//	-------------

public class Background{
	
	
	/**
	 * Each cell is a bit mask. A coord picks the cells whose bits it fully contains, e.g. 4 picks
	 * only the left-middle cell and 8 only the right-middle one.
	 */
	private static int[][] gridValues = 
		{
			{20,	16,	24},
			{4,		3,	8},
			{36,	32,	40}
		};
	
	
	public Drawable androidBackground;
	private GradientDrawable gradient;
	
	
	private Background(Drawable backgroundDrawable){
		androidBackground = backgroundDrawable;
	}
	
	
	public static Background createWithColor(Color color){
		return new Background(new ColorDrawable(color.toARGB()));
	}
	
	
	public static Background createWithImage(Image image){
		// The background holds the image's own drawable object.
		return new Background(image.mAndroidDrawable);
	}
	
	
    /**
     * @param coord1 The coord of the first color specified.
     * @param coord2 The coord of the second color specified.
     * @param color1 The first color of the gradiant.
     * @param color2  The second color of the gradiant.
     * @return The gradient background.
     */
	public static Background createWithLinearGradient(int coord1, int coord2, Color color1, Color color2){
		
		// find grid
		int coord1row = 0;
		int coord1col = 0;
		int coord2row = 0;
		int coord2col = 0;
		
		for(int row = 0; row < gridValues.length; row++){
			for(int col = 0; col < gridValues[row].length; col++){
				
				int currentCell = gridValues[row][col];
				int previousCell1 = gridValues[coord1row][coord1col];
				int previousCell2 = gridValues[coord2row][coord2col];
				
				// A cell matches when all its bits are set in the coord. Among matching cells the
				// one with the most bits wins, the last in row-major order on a tie. A coord
				// matching no cell stays at row 0, column 0.
				if(currentCell == (currentCell & coord1)
						&& (previousCell1 != (previousCell1 & coord1)
						|| Integer.bitCount(currentCell) >= Integer.bitCount(previousCell1))){
					coord1row = row;
					coord1col = col;
				}
				if(currentCell == (currentCell & coord2)
						&& (previousCell2 != (previousCell2 & coord2)
						|| Integer.bitCount(currentCell) >= Integer.bitCount(previousCell2))){
					coord2row = row;
					coord2col = col;
				}
				
			}
		}
		
		// compute differential vector's offset, and thus getting orientation
		int differentialX = coord2col - coord1col;
		int differentialY = coord2row - coord1row;
		
		Orientation gradientOrientation = null;
		
		// Coords 4 and 8 give rows 1 and 1, columns 0 and 2, so differentialX = 2 and
		// differentialY = 0, which selects LEFT_RIGHT.
		if(differentialX == 0){
			if(differentialY > 0){
				gradientOrientation = Orientation.TOP_BOTTOM;
			}
			else if(differentialY < 0){
				gradientOrientation = Orientation.BOTTOM_TOP;
			}
			else{
				// differentialY == 0
				gradientOrientation = Orientation.TOP_BOTTOM;
			}
		}
		// This is not an else-if. When both differences are zero it runs too and again yields
		// TOP_BOTTOM.
		if(differentialY == 0){
			if(differentialX > 0){
				gradientOrientation = Orientation.LEFT_RIGHT;
			}
			else if(differentialX < 0){
				gradientOrientation = Orientation.RIGHT_LEFT;
			}
			else{
				// differentialX == 0
				gradientOrientation = Orientation.TOP_BOTTOM;
			}
		}
		
		// Reached only when both differences are non-zero, so the zero branches below never run.
		if(gradientOrientation == null){
			
			if(differentialX > 0){
				if(differentialY > 0){
					gradientOrientation = Orientation.TL_BR;
				}
				else if(differentialY < 0){
					gradientOrientation = Orientation.BL_TR;
				}
				else{
					// differentialY == 0
					gradientOrientation = Orientation.LEFT_RIGHT;
				}
			}
			
			else if(differentialX < 0){
				
				if(differentialY > 0){
					gradientOrientation = Orientation.TR_BL;
				}
				else if(differentialY < 0){
					gradientOrientation = Orientation.BR_TL;
				}
				else{
					// differentialY == 0
					gradientOrientation = Orientation.LEFT_RIGHT;
				}
			}
			else {
				// differentialX == 0
				if(differentialY > 0){
					gradientOrientation = Orientation.TOP_BOTTOM;
				}
				else if(differentialY < 0){
					gradientOrientation = Orientation.BOTTOM_TOP;
				}
				else{
					// differentialY == 0
					gradientOrientation = Orientation.TOP_BOTTOM;
				}
			}
		}
		
		int[] gradientColors = {color1.toARGB(), color2.toARGB()};
		GradientDrawable gradient = new GradientDrawable(gradientOrientation, gradientColors);
		
		gradient.setShape(GradientDrawable.RECTANGLE);
		
		Background background = new Background(gradient);
		// Kept so setCornerRadius can reach the drawable; colour and image backgrounds leave it
		// null.
		background.gradient = gradient;
		return background;
	}
	
	
	/** Changes the corner radius if the background is a gradient background.
	 * @param radius The corner radius in pixels.
	 */
	public void setCornerRadius(int radius){
		// Colour and image backgrounds ignore the radius.
		if(gradient != null)
			gradient.setCornerRadius(radius);
	}
	
	
}
