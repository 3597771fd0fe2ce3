/*
 * Holds three points and a canvas and draws two white lines from the first point, one to each of
 * the others. setIniPoint builds the points from a start point, an angle and the canvas width, and
 * getAngDoisPontos measures screen angles. setCanvas must come before setIniPoint or onDraw.
 */
package com.velrenor.velrenor_lite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Triangulo {
	
	Canvas c;
	Paint p = new Paint();
	
	int hip, cAd, cOp;
	double tangente, seno, cosseno, pi = Math.PI;
	
	//Pontos do triangulo
	int x1, y1, x2, y2, x3, y3;
	
	
	public Triangulo(int $x1, int $y1, int $x2, int $y2, int $x3, int $y3){
		
		x1 = $x1;
		y1 = $y1;
		x2 = $x2;
		y2 = $y2;
		x3 = $x3;
		y3 = $y3;
		
	}
	
	public Triangulo(){
		
	}
	
	public void setPoints(int $x1, int $y1, int $x2, int $y2, int $x3, int $y3){
		
		x1 = $x1;
		y1 = $y1;
		x2 = $x2;
		y2 = $y2;
		x3 = $x3;
		y3 = $y3;
		
	}
	
	
	public Boolean contains(){
		Boolean boo = false;
		
		return boo;
	}
	
	public int getAngDoisPontos(int x1, int y1, int x2, int y2){
		int ang 	= 0;
		// Screen y grows downward, so a second point at or above the first gives 0 to 180; below
		// it, both legs flip and 180 is added: (0,0) to (10,10) gives 135+180 = 315.
		if (y2 <= y1){
			
			//1 triAngle
			
			cOp = (y1 - y2);
			cAd = x2 - x1;
			
		} else {
			//2 tri
			
			cOp = y2 - y1;
			cAd = x1 - x2;
			
			ang = 180;
			
		}
		
		tangente = Math.atan2(cOp, cAd);
		
		ang = ang + (int)toDegree(tangente);
		
		
		return ang;
	}
	
	
	public void setIniPoint(int $x1, int $y1, double $ang){
		
		double anguloIni = $ang;
		
		//ponto x1
		x1 = $x1;
		y1 = $y1;
		
		//ponto x2
		x2 = c.getWidth();
		y2 = $y1;
		
		//90 = infinito!
		if ($ang == 90){
			$ang = 60;
		}
		
		double aux = Math.toRadians($ang);
		seno 		= Math.sin(aux);
		cosseno 	= Math.cos(aux);
		tangente 	= Math.tan(aux);
		
		//ponto x3	(no topo ou na parte inferior da tela)
		x3 = x2;
		// The leg runs to the right edge: with width 100, x1 20 and 60 degrees, cOp is 138, so y3
		// is 138 above y1.
		cAd = c.getWidth() - x1;
		cOp = (int) (tangente * cAd);
		y3 = y1 - cOp;
		
		// At 90 degrees the 60-degree cOp only sets y2, and the third point runs straight up from
		// x1 to the top of the canvas.
		if (anguloIni == 90){
			y2 = y1 - cOp;
			x3 = x1;
			y3 = 0;
		}
		
	}
	
	public double toDegree(double radian) {
		
		return radian * (180 / this.pi);
		
	}
	
	
	public void onDraw(){
		p.setColor(Color.WHITE);
		p.setStrokeWidth(2);
		p.setAlpha(255);
		p.setAntiAlias(true);
		
		c.drawLine(x1, y1, x3, y3, p);	//hipotenusa
		c.drawLine(x1, y1, x2, y2, p);	//catOp
	}

	public void setCanvas(Canvas $c) {
		this.c = $c;
	}
}
