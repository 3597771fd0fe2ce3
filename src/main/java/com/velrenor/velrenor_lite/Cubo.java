/*
 * Draws one coloured block on a grid whose row 0 sits at the bottom of the canvas. The drawing
 * rectangle is rebuilt from the row on every draw and hit test, so each decresceLinha call moves
 * the block down one block until passouDaTela reports it off screen. While the tempoTonto
 * countdown is positive, the grey bitmap is drawn instead, and the eyes sprite is drawn on top at
 * the angle last set by setAngulo.
 */
package com.velrenor.velrenor_lite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Cubo {

	public int cor; // 0 verde, 1 amarelo, 2 vermelho, 3 sorrindo
	public int tempoTonto = 0;
	public Bitmap bmpCubo;
	Bitmap bmpCinza;
	SpriteVertical olhos;
	Triangulo tri = new Triangulo();
	int angulo = 0;
	public Rect dst = new Rect();
	public int tamanhoCubo, coluna, linha, canvasWidth, canvasHeight;
	public Boolean verdadeiro = true;
	
	public Cubo(){
	}
	
	public Cubo(Bitmap bmp, Bitmap cinza, Bitmap bmpOlhos, int tamanhoCuboV, int colunaV, int linhaV, int corV, Context c, int canvasWidthV, int canvasHeightV){
		bmpCubo = bmp;
		bmpCinza = cinza;
		olhos = new SpriteVertical(bmpOlhos, 14);
		tamanhoCubo = tamanhoCuboV;
		coluna = colunaV;
		linha = linhaV;
		cor = corV;
		canvasWidth = canvasWidthV;
		canvasHeight = canvasHeightV;
		// Only the constructor sets the left edge from the column, so later changes to coluna do
		// not move the block.
		dst.left = coluna * tamanhoCubo;
		posiciona();
	}
	
	//a linha 0 fica no fundo da tela, abaixo da linha branca
	private void posiciona(){
		// Example: with canvas height 800 and size 100, row 0 gives top 700 and bottom 800; row -1
		// gives top 800, which passouDaTela counts as past the screen.
		dst.set(dst.left, canvasHeight - tamanhoCubo * (linha + 1), dst.left + tamanhoCubo, canvasHeight - tamanhoCubo * linha);
	}
	
	public int getCor(){
		return cor;
	}
	
	public Boolean isInicializado(){
		return verdadeiro;
	}
	
	public void setBmpCubo(Bitmap bmp){
		bmpCubo = bmp;
	}
	
	public Boolean contains(int x, int y){
		posiciona();
		return dst.contains(x, y);
	}
	
	public void draw(Canvas canvas){
		posiciona();
		if (tempoTonto > 0)
			canvas.drawBitmap(bmpCinza, null, dst, null);
		else
			canvas.drawBitmap(bmpCubo, null, dst, null);
		olhos.onDraw(canvas, dst, angulo);
	}
	
	public void tempoTonto(){
		if (tempoTonto > 0)
			tempoTonto--;
	}
	
	//um passo para o verde: vermelho -> amarelo -> verde
	public int nextCor(Canvas canvas){
		if (cor > 0)
			cor--;
		return cor;
	}
	
	public void decresceLinha(){
		linha--;
	}
	
	public void setAngulo(int x, int y){
		// Uses the rectangle from the last draw or hit test, so the centre may lag a row change
		// made since then.
		angulo = tri.getAngDoisPontos(dst.centerX(), dst.centerY(), x, y);
	}
	
	public Boolean passouDaTela(){
		return dst.top >= canvasHeight;
	}
	
}
