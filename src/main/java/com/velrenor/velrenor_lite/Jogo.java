package com.velrenor.velrenor_lite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public class Jogo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new Tela(this));
	}
	
	public static class Tela extends View {
		
		CubosLite jogo;
		Canvas últimoCanvas;
		
		public Tela(Context context) {
			super(context);
		}
		
		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			if (w == 0 || h == 0)
				return;
			if (jogo == null){
				jogo = new CubosLite(w, h, getContext());
			}else{ //girou a tela
				jogo.canvasWidth = w;
				jogo.canvasHeight = h;
				jogo.mudouLayout = true;
			}
		}
		
		@Override
		protected void onDraw(Canvas canvas) {
			if (jogo != null)
				jogo.draw(canvas);
			últimoCanvas = canvas;
			invalidate();
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (jogo == null)
				return true;
			int x = (int) event.getX(), y = (int) event.getY();
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				jogo.verCliques(x, y, últimoCanvas);
				jogo.setAngulo(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				jogo.setAngulo(x, y);
				break;
			}
			return true;
		}
		
	}
	
}
