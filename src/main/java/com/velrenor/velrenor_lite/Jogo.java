/*
 * Hosts the game in one full-screen custom view that redraws itself without pause and passes
 * touches to the CubosLite game object. The game object is created only once the view first gets a
 * nonzero size, so the lifecycle and touch paths check it for null first. Later size changes, such
 * as a rotation, update its canvas size and flag the layout change instead of rebuilding it.
 * Pausing and resuming switch the ringer mode and catch a SecurityException from those calls.
 */
package com.velrenor.velrenor_lite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public class Jogo extends Activity {

	Tela tela;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tela = new Tela(this);
		setContentView(tela);
	}
	
	@Override
	protected void onPause() { // fora do jogo a campainha volta
		super.onPause();
		if (tela.jogo != null)
			try {
				tela.jogo.ajustarVolumes();
			} catch (SecurityException e) {
				e.printStackTrace();
			}
	}
	
	@Override
	protected void onResume() { // e no jogo fica muda de novo, como o CubosLite a deixa ao começar
		super.onResume();
		if (tela.jogo != null)
			try {
				tela.jogo.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
			} catch (SecurityException e) {
				e.printStackTrace();
			}
	}
	
	public static class Tela extends View {
		
		CubosLite jogo;
		Canvas últimoCanvas;
		
		public Tela(Context context) {
			super(context);
		}
		
		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			// Zero-sized passes before the first real layout are skipped, because the game sizes
			// itself from these values.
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
			// Requesting another draw from inside onDraw makes frames follow one another, which is
			// what drives the game's animations.
			invalidate();
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (jogo == null)
				return true;
			int x = (int) event.getX(), y = (int) event.getY();
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// Only a press checks buttons and cubes, using the canvas kept from the previous
				// frame; a move only steers the eyes, and a lift falls through the switch.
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
