/*
 * Pairs one bitmap with the rectangle it is drawn into. Helpers size that rectangle from the
 * bitmap's proportions and place it against the canvas edges or against another Fig2. Set the size
 * before placing, because the placement helpers read the current width and height, and dst starts
 * empty. Drawing helpers either draw at dst, move dst first, or draw copies without changing it.
 */
package com.velrenor.velrenor_lite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Fig2 {

	Context c;
	public Bitmap bmp;
	int resBmp;
	public Rect dst = new Rect();
	public Rect últimoDstClones = new Rect();
	Paint paint = new Paint();
	int canvasWidth, canvasHeight;
	
	public Fig2(Context contextV, int resV, int canvasWidthV, int canvasHeightV){
		c = contextV;
		canvasWidth = canvasWidthV;
		canvasHeight = canvasHeightV;
		setBmpResInt(resV);
	}
	
	//carrega o desenho só quando ele muda
	public void setBmpResInt(int resV){
		// Decoding only on a changed id avoids reloading the same resource on repeated calls.
		if (resV != resBmp){
			resBmp = resV;
			bmp = BitmapFactory.decodeResource(c.getResources(), resV);
		}
	}
	
	public void setCanvasWH(int w, int h){
		canvasWidth = w;
		canvasHeight = h;
	}
	
	public int getW(){
		return dst.width();
	}
	
	public int getH(){
		return dst.height();
	}
	
	public int getLeft(){
		return dst.left;
	}
	
	public int getTop(){
		return dst.top;
	}
	
	public int getBottom(){
		return dst.bottom;
	}
	
	public void setXY(int x, int y){
		dst.offsetTo(x, y);
	}
	
	public void setXYBottom(int x, int y){
		// Reads the current height, so y becomes the bottom edge only once the size has been set.
		dst.offsetTo(x, y - getH());
	}
	
	public void moveLeft(int d){
		dst.offset(-d, 0);
	}
	
	public void moveDown(int d){
		dst.offset(0, d);
	}
	
	public void zoom(float aumento){
		// Scales from the top-left corner; 100x50 with 1.5 becomes 150x75.
		dst.right = dst.left + (int)(getW() * aumento);
		dst.bottom = dst.top + (int)(getH() * aumento);
	}
	
	//tamanhos proporcionais ao desenho
	public void setDstRectProporcionalW(float largura){
		dst.right = dst.left + (int)largura;
		// Example: width 200 on a 400x300 bitmap gives height 150.
		dst.bottom = dst.top + (int)(largura * bmp.getHeight() / bmp.getWidth());
	}
	
	public void setDstRectProporcionalH(int altura){
		// Multiplies before dividing so integer division loses less; height 300 on a 400x300
		// bitmap gives width 400.
		dst.right = dst.left + altura * bmp.getWidth() / bmp.getHeight();
		dst.bottom = dst.top + altura;
	}
	
	public void setDstQuadr(int lado){
		dst.right = dst.left + lado;
		dst.bottom = dst.top + lado;
	}
	
	public void setDstAtRightOfScreen(int distância){
		dst.offsetTo(canvasWidth - getW() - distância, dst.top);
	}
	
	public void moveDstMeioTelaW(){
		dst.offsetTo((canvasWidth - getW()) / 2, dst.top);
	}
	
	public void setDstCentroW(){
		moveDstMeioTelaW();
	}
	
	//à esquerda da outra figura, no mesmo topo
	public void setDstEsquerda(Fig2 fig, int distância){
		setDstEsquerdaXY(fig.getLeft(), fig.getTop(), distância);
	}
	
	public void setDstAbaixo(Fig2 fig, int distância){
		dst.offsetTo(fig.getLeft(), fig.getBottom() + distância);
	}
	
	public void setDstEsquerdaXY(int x, int y, int distância){
		dst.offsetTo(x - getW() - distância, y);
	}
	
	public void setDstDireitaXY(int x, int y, int distância){
		dst.offsetTo(x + distância, y);
	}
	
	public Boolean contains(int x, int y){
		return dst.contains(x, y);
	}
	
	public void draw(Canvas canvas){
		canvas.drawBitmap(bmp, null, dst, null);
	}
	
	public void drawEsquerda(Fig2 fig, Canvas canvas, int distância){
		setDstEsquerda(fig, distância);
		draw(canvas);
	}
	
	public void drawCentro(Canvas canvas){
		// Moves dst to the canvas centre permanently, not just for this draw.
		dst.offsetTo((canvasWidth - getW()) / 2, (canvasHeight - getH()) / 2);
		draw(canvas);
	}
	
	//copias empilhadas acima da figura; a de cima fica em últimoDstClones
	public void drawAcimaClones(Canvas canvas, int distância, int quantidade){
		// Starts from dst and steps up by one height plus the gap for each copy; with height 50,
		// gap 10 and 3 copies, the tops land 60, 120 and 180 above dst.top, and dst itself is
		// neither moved nor drawn.
		últimoDstClones.set(dst);
		for (int i = 0; i < quantidade; i++){
			últimoDstClones.offset(0, -(getH() + distância));
			canvas.drawBitmap(bmp, null, últimoDstClones, null);
		}
	}
	
	public void drawAumentadoAcima(int aumento, Canvas canvas){
		// Stretches the bitmap upward by aumento pixels without changing dst.
		canvas.drawBitmap(bmp, null, new Rect(dst.left, dst.top - aumento, dst.right, dst.bottom), null);
	}
	
	public void drawRect(int left, int top, int right, int bottom, Canvas canvas){
		// Uses the default Paint and ignores both dst and the bitmap.
		canvas.drawRect(left, top, right, bottom, paint);
	}
	
}
