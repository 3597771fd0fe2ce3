/*
 * Draws one horizontal band of a vertically stacked sprite sheet into the top part of a
 * destination rectangle, picking the band from an angle in degrees; angle 0 picks band 12.
 */
package com.velrenor.velrenor_lite;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class SpriteVertical {

	int currentFrame 	= 0;
	int direction 		= 0;
	Bitmap b;
	int heightSpr;
	int widthSpr;
	
	int x;
	int y;
	
	int linhas;
	int xSpeed;
	int ySpeed;
	int linhaAt;
	
   	public SpriteVertical(Bitmap bmp, int linhasV){
	
   		b = bmp;
    	linhas = linhasV;
    	// Integer division splits the sheet evenly over linhasV bands, and any leftover pixel rows
    	// at the bottom are never drawn.
    	heightSpr = b.getHeight() / linhas;
    	widthSpr = b.getWidth();
    	y = 0;
    	x = 0;
    	xSpeed = 0;
    	ySpeed = 0;
   }

   private void update(){
   }

   @SuppressLint("DrawAllocation")
   public void onDraw(Canvas canvas, Rect dstV, int anguloV) {
	   
	   if (anguloV == 0){
		   linhaAt = 12; //torre
	   } else {
		   linhaAt = getLinha(anguloV);
	   }
	   
	   int srcX = 0;
	   int srcY = linhaAt * heightSpr;
	   Rect src = new Rect(srcX, srcY, srcX + widthSpr, srcY + heightSpr);
	   
	   // Only the top 52% of dstV's height is used, so a 100-pixel-tall dstV gives a 52-pixel
	   // destination.
	   Rect dst = new Rect(dstV.left, dstV.top, dstV.right, dstV.top +  (int)((dstV.bottom - dstV.top)*0.52));
	   
	   update();
	   canvas.drawBitmap(b, src, dst, null);
   }

   private int getLinha(int anguloV) {
	   
	   int lin = 13; 
	   
	   if ((anguloV >= 345) || (anguloV < 15)){
		   lin = 0;
	   } else 
		   if ((anguloV >= 15) && (anguloV < 345)){
			   // Each 30-degree sector from 15 up gets its own band: 100 gives (85/30)+1 = 3, and
			   // 344 gives 11.
			   lin = ((anguloV-15) / 30) +1;
		   
	   }
	   return lin;
   }
   
   
 
}
