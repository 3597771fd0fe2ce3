/*
 * Draws a string with a shadowed, anti-aliased paint, either at a fixed start point or animated
 * from the start toward an end point. move steps the current position by vel per call, and
 * drawMove draws until arrival and then jumps back to the start, so repeated calls loop the
 * animation.
 */
package com.velrenor.velrenor_lite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Text {
	
	Triangulo tri;
	Object var;
	public Paint paintText = new Paint();
	int vel = 1;
	int tamanho;
	int xi,yi,xAtual,yAtual,xf,yf;
	Boolean chegou = false;
	Boolean anim = false;

	
	public Text(int tamanho, int cor, int xi, int yi){
		
		this.tamanho = tamanho;
		this.xi = xi;
		this.yi = yi;
		xAtual = this.xi;
		yAtual = this.yi;
		
		paintText.setColor(cor);
		paintText.setAntiAlias(true);
		paintText.setTextSize(tamanho);
		paintText.setTextAlign(Paint.Align.LEFT);
		paintText.setShadowLayer(6,5,5, Color.BLACK);
	}
	
	public Text(int tamanho, int cor, int xi, int yi, int xf, int yf, int vel){
		
		this.tamanho = tamanho;
		this.xi = xi;
		this.yi = yi;
		this.xf = xf;
		this.yf = yf;
		this.vel = vel;
		xAtual = this.xi;
		yAtual = this.yi;
		
		paintText.setColor(cor);
		paintText.setAntiAlias(true);
		paintText.setTextSize(tamanho);
		paintText.setTextAlign(Paint.Align.LEFT);
		paintText.setShadowLayer(6,5,5, Color.BLACK);
		
	}
	
	
	public void draw(Canvas canvas, String string) {
		
		canvas.drawText(string, xAtual, yAtual, paintText);
	
	}
	
	/**
	 * setAlpha changes the shared paint, so later draw and drawMove calls keep this alpha.
	 */
	public void drawAlpha(Canvas canvas, String string, int $alpha){
		paintText.setAlpha($alpha);
		canvas.drawText(string, xAtual, yAtual, paintText);
		
	}
	
	public Boolean drawMove(Canvas canvas, String string){
		Boolean boo = false;
		
		move();
		
		//desenha enquanto nao chegou ao destino
		if ((chegou == false)){
			canvas.drawText(string, xAtual, yAtual, paintText);
			boo = true;
		} else {
			// The arrival frame draws nothing and returns false, and the next call starts again
			// from xi, yi.
			reset();
		}
		
		return boo;
	}
	
	public void reset(){
		xAtual = xi;
		yAtual = yi;
		chegou = false;
	}
	
	public void move(){
		
		// Each axis moves by vel, and arrival on either axis ends the move: xi 0, xf 10 and vel 3
		// reach 12 on the fourth call and set chegou.
		if (xf > xi){ //se move para a direita
			xAtual += vel;
			if (xAtual >= xf){
				chegou = true;
			}
		} else if (xf < xi) {
			xAtual -= vel;
			if (xAtual <= xf){
				chegou = true;
			}
		}
		
		if (yf != yi){
			
			if (yf > yi){
				yAtual += vel;
				if (yAtual >= yf){
					chegou = true;
				}
			} else {
				yAtual -= vel;	
				if (yAtual <= yf){
					chegou = true;
				}
			}
		}
	}
	
	
	

}
