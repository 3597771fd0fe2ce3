/*
 * Stands in for the device in Robolectric tests by starting the Jogo activity and pulling out its
 * game view. It then drives that view by drawing frames into an off-screen bitmap, sending touch
 * events and switching orientation. The waiting helpers poll the game's animation flags under
 * frame caps, so an animation that never ends stops the loop instead of hanging the test. The last
 * drawn frame stays in quadro for pixel checks and for saving as PNG.
 */
package com.velrenor.velrenor_lite;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// O papel do aparelho sob o Robolectric: a tela (quadros desenhados num Bitmap), o relógio e o dedo.
class Hospedeiro {

	ActivityController<Jogo> controle;
	Jogo.Tela tela;
	Bitmap quadro;
	Canvas canvas;
	
	Hospedeiro() {
		// Giving every media source default info lets the shadow MediaPlayer accept the game's
		// music files instead of rejecting unknown sources.
		ShadowMediaPlayer.setMediaInfoProvider(fonte -> new ShadowMediaPlayer.MediaInfo());
		controle = Robolectric.buildActivity(Jogo.class).setup();
		// setup() has already run create, start and resume, so the content frame's first child is
		// the Tela set in onCreate.
		tela = (Jogo.Tela) ((ViewGroup) controle.get().findViewById(android.R.id.content)).getChildAt(0);
	}
	
	CubosLite jogo() {
		return tela.jogo;
	}
	
	void desenha(int quadros, long pausa) {
		for (int i = 0; i < quadros; i++) {
			// The bitmap is rebuilt whenever the view size changes, as after gira, so each frame
			// matches the current screen.
			if (quadro == null || quadro.getWidth() != tela.getWidth() || quadro.getHeight() != tela.getHeight()) {
				quadro = Bitmap.createBitmap(tela.getWidth(), tela.getHeight(), Bitmap.Config.ARGB_8888);
				canvas = new Canvas(quadro);
			}
			tela.draw(canvas);
			try {
				Thread.sleep(pausa); // o relógio de verdade, que a contagem 3-2-1 lê
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}
	
	void desenha(int quadros) {
		desenha(quadros, 0);
	}
	
	void toca(int x, int y) {
		dedo(MotionEvent.ACTION_DOWN, x, y);
		dedo(MotionEvent.ACTION_UP, x, y);
	}
	
	void dedo(int ação, int x, int y) {
		long t = SystemClock.uptimeMillis();
		tela.dispatchTouchEvent(MotionEvent.obtain(t, t, ação, x, y, 0));
	}
	
	// desenha até a introdução acabar e os primeiros cubos estarem na tela
	void telaDoJogo() {
		// The cap of 1000 frames ends the loop even if the intro flag never clears.
		for (int i = 0; jogo().animIntro && i < 1000; i++)
			desenha(1);
		desenha(31);
	}
	
	// desenha, no ritmo do relógio, até a contagem 3-2-1-Go acabar
	void esperaLiberar() {
		desenha(2);
		// Each frame waits 20 ms, so the 500-frame cap allows about ten seconds of real time for
		// the draw and the countdown.
		for (int i = 0; (jogo().animSorteio || jogo().animRegressiva) && i < 500; i++)
			desenha(1, 20);
		desenha(1);
	}
	
	void gira() {
		boolean retrato = tela.getHeight() > tela.getWidth();
		// The qualifier flips to the orientation opposite to the view's current shape.
		RuntimeEnvironment.setQualifiers(retrato ? "+land" : "+port");
		controle.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
		// Idling the main looper runs the pending layout, so onSizeChanged has passed the new size
		// to the game before the next frame is drawn.
		ShadowLooper.idleMainLooper();
	}
	
	File salva(String nome) throws IOException {
		// The path is relative to the working directory, and quadro holds only what desenha drew
		// last, so desenha must run at least once first.
		File arquivo = new File("target", nome + ".png");
		try (FileOutputStream saída = new FileOutputStream(arquivo)) {
			quadro.compress(Bitmap.CompressFormat.PNG, 100, saída);
		}
		return arquivo;
	}
	
}
