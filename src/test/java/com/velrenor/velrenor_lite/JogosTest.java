/*
 * Plays the game through the real activity and view via Hospedeiro, one behaviour per test. Taps
 * land on the centres of the game's own button and cube rectangles, drawn frames advance its
 * animations, and assertions read the game's fields and pixels of the last frame. Most tests first
 * wait out the intro with telaDoJogo. Tests that need cubes to react either run the Free draw and
 * countdown with liberaFree or set telaLiberada by hand. Some tests set game fields directly to
 * reach a state quickly, then draw a frame so the game reacts to it.
 */
package com.velrenor.velrenor_lite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

// Um teste para cada coisa que o jogo faz, pelo jogo aberto no Jogo como um jogador o abre.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JogosTest {

	Hospedeiro aparelho;
	CubosLite jogo;
	
	@Before
	public void abre() {
		aparelho = new Hospedeiro();
		jogo = aparelho.jogo();
	}
	
	/**
	 * Only cubes marked initialized are collected from every line, so the counts and
	 * before-and-after lists below skip empty slots.
	 */
	List<Cubo> cubos() {
		List<Cubo> lista = new ArrayList<Cubo>();
		for (Linha l : jogo.linhas)
			for (Cubo c : l.linha)
				if (c.isInicializado())
					lista.add(c);
		return lista;
	}
	
	Cubo cuboDaCor(int cor) {
		// A cube qualifies only if it is not dizzy and lies fully below the bars and inside the
		// canvas, so a tap on its centre reaches it and counts; as the test comments name them, 2
		// is red, 1 yellow and 0 green.
		for (Cubo c : cubos())
			if (c.cor == cor && c.tempoTonto == 0 && c.dst.top > jogo.fimDasBarras && c.dst.bottom <= jogo.canvasHeight)
				return c;
		throw new AssertionError("nenhum cubo da cor " + cor);
	}
	
	void toca(Rect alvo) {
		// One frame is drawn after the tap so the game advances and quadro shows the tap's effect
		// for pixel checks.
		aparelho.toca(alvo.centerX(), alvo.centerY());
		aparelho.desenha(1);
	}
	
	void liberaFree() {
		// Free draws all-zero goals, so once its draw and countdown end the cubes accept taps with
		// no level to finish.
		aparelho.telaDoJogo();
		toca(jogo.botFree.dst);
		aparelho.esperaLiberar();
	}
	
	int cor(Fig2 fig) { // perto do canto, fora da palavra do botão
		return aparelho.quadro.getPixel(fig.dst.left + 4, fig.dst.top + 4);
	}
	
	boolean tocouAlgumSom() {
		// Each R.raw constant is a raw resource id read statically with getInt(null), and the
		// shadow SoundPool reports whether any of them was played since the last clearPlayed.
		for (java.lang.reflect.Field f : R.raw.class.getFields())
			try {
				if (shadowOf(jogo.soundPool).wasResourcePlayed(f.getInt(null)))
					return true;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		return false;
	}
	
	@Test
	public void introAbreATelaDoJogo() {
		assertEquals(aparelho.tela.getWidth(), jogo.canvasWidth);
		assertEquals(aparelho.tela.getHeight(), jogo.canvasHeight);
		TreeSet<Integer> fases = new TreeSet<Integer>();
		// The 1000-frame cap keeps the loop finite, and the sorted set lets the check below
		// confirm that phases 0 to 7 each appeared.
		for (int i = 0; jogo.animIntro && i < 1000; i++) {
			fases.add(jogo.faseAnimIntro);
			if (jogo.faseAnimIntro == 5) // a torre: o cubo e três cópias acima dele
				assertEquals(4 * jogo.introFig.getH(), jogo.introFig.getBottom() - jogo.introFig.últimoDstClones.top);
			aparelho.desenha(1);
		}
		assertEquals("[0, 1, 2, 3, 4, 5, 6, 7]", fases.toString());
		aparelho.desenha(31);
		assertEquals(0, jogo.cubosQuantidadeInicial);
		assertTrue(cubos().size() >= 30);
		// Each slot of the bottom line, initialized or not, sits on the bottom edge of the canvas.
		for (Cubo c : jogo.linhas.get(0).linha)
			assertEquals(jogo.canvasHeight, c.dst.bottom);
		Fig2[] barra = { jogo.botLevel, jogo.botStats, jogo.botMusica, jogo.botEfeitos, jogo.botMais, jogo.botHelp };
		Fig2[] níveis = { jogo.botFree, jogo.botEasy, jogo.botMid, jogo.botHard, jogo.botNoWay };
		// Strict comparisons demand at least one pixel of gap between neighbouring buttons in each
		// row.
		for (int i = 1; i < barra.length; i++)
			assertTrue(barra[i - 1].dst.right < barra[i].dst.left);
		for (int i = 1; i < níveis.length; i++)
			assertTrue(níveis[i - 1].dst.right < níveis[i].dst.left);
		// The help button ends two pixels from the right edge, and the level row lies wholly below
		// the top bar.
		assertEquals(jogo.canvasWidth - 2, jogo.botHelp.dst.right);
		assertTrue(jogo.botFree.getTop() > jogo.botHelp.getBottom());
		// The ringer is silent while the game runs, normal while paused and silent again after
		// resuming, following Jogo's onPause and onResume.
		AudioManager som = (AudioManager) aparelho.controle.get().getSystemService(Context.AUDIO_SERVICE);
		assertEquals(AudioManager.RINGER_MODE_SILENT, som.getRingerMode());
		aparelho.controle.pause(); // fora do jogo a campainha volta
		assertEquals(AudioManager.RINGER_MODE_NORMAL, som.getRingerMode());
		aparelho.controle.resume();
		assertEquals(AudioManager.RINGER_MODE_SILENT, som.getRingerMode());
	}
	
	@Test
	public void toqueAbaixoDasBarrasEMaisAdicionamCubos() {
		aparelho.telaDoJogo();
		int antes = cubos().size();
		// A tap ten pixels below the Free button lands on empty play area, which adds cubes; the
		// plus button then adds at least five more.
		aparelho.toca(jogo.canvasWidth / 2, jogo.botFree.getBottom() + 10);
		aparelho.desenha(1);
		assertTrue(cubos().size() > antes);
		antes = cubos().size();
		toca(jogo.botMais.dst);
		assertTrue(cubos().size() >= antes + 5);
	}
	
	@Test
	public void freeSorteiaContaEDesbloqueia() {
		aparelho.telaDoJogo();
		toca(jogo.botFree.dst);
		// The clock starts at the tap, so the check below proves the draw animation lasted at
		// least 900 ms of real time before the countdown.
		long começo = System.currentTimeMillis();
		assertTrue(jogo.animSorteio);
		assertFalse(jogo.telaLiberada);
		// Frames wait 20 ms each, so the caps of 100 and 400 frames bound these loops to about 2
		// and 8 seconds.
		for (int i = 0; !jogo.animRegressiva && i < 100; i++)
			aparelho.desenha(1, 20);
		assertTrue(System.currentTimeMillis() - começo >= 900);
		TreeSet<Integer> contagem = new TreeSet<Integer>();
		for (int i = 0; jogo.animRegressiva && i < 400; i++) {
			aparelho.desenha(1, 20);
			contagem.add(jogo.anima321GoTempoRestante);
		}
		// The set keeps each countdown value once, so it is enough that 3, 2, 1 and 0 each
		// appeared.
		assertTrue(contagem.containsAll(List.of(3, 2, 1, 0)));
		assertTrue(jogo.telaLiberada);
		assertTrue(jogo.freeON);
		assertTrue(jogo.animBarraFases);
		// With the phase bar shown, the bars end at the bottom of the time icon, and cuboDaCor
		// only picks cubes below that line.
		assertEquals(jogo.iconTime.dst.bottom, jogo.fimDasBarras);
	}
	
	@Test
	public void toquesMudamACorETontos() {
		liberaFree();
		Cubo vermelho = cuboDaCor(2);
		// A tap turns red into yellow, swaps its bitmap, makes it dizzy for more than 60 frames
		// and counts one hit, which also becomes the record.
		toca(vermelho.dst);
		assertEquals(1, vermelho.cor);
		assertSame(jogo.cyellow, vermelho.bmpCubo);
		assertTrue(vermelho.tempoTonto > 60);
		assertEquals(1, jogo.hitsCurrent);
		assertEquals(1, jogo.hitsRecord);
		Cubo amarelo = cuboDaCor(1);
		toca(amarelo.dst);
		assertEquals(0, amarelo.cor);
		assertEquals(2, jogo.hitsCurrent);
		toca(vermelho.dst); // ainda tonto: todos ficam tontos e a conta zera
		aparelho.desenha(1);
		assertEquals(0, jogo.hitsCurrent);
		for (Cubo c : cubos())
			assertTrue(c.tempoTonto > 0);
		int tontos = cubos().size();
		aparelho.toca(jogo.canvasWidth / 2, jogo.fimDasBarras + 10); // cubos novos, não tontos: mais de 80% seguem tontos
		aparelho.desenha(2);
		assertTrue(cubos().size() > tontos);
		assertTrue(jogo.animandoTontos);
		// Seventy frames let the dizziness wear off, so the next taps count again.
		aparelho.desenha(70);
		toca(cuboDaCor(2).dst);
		assertEquals(1, jogo.hitsCurrent);
		toca(cuboDaCor(0).dst); // verde zera
		assertEquals(0, jogo.hitsCurrent);
	}
	
	@Test
	public void linhaVerdeFazATorreDescer() {
		liberaFree();
		Linha fundo = jogo.linhas.get(0);
		// The last real cube of the second line is kept so it can be followed down once the bottom
		// line clears.
		Cubo acima = null;
		for (Cubo c : jogo.linhas.get(1).linha)
			if (c.isInicializado())
				acima = c;
		// A red cube needs two taps, red to yellow and then yellow to green, while a yellow needs
		// one, so up to three rounds are allowed; the 71 frames between rounds let tapped cubes
		// stop being dizzy, since a tap on a dizzy cube resets the count.
		for (int rodada = 0; rodada < 3 && jogo.heightCurrent == 0; rodada++) {
			for (Cubo c : fundo.linha)
				if (c.cor == 1 || c.cor == 2)
					toca(c.dst);
			aparelho.desenha(71);
		}
		assertEquals(1, jogo.heightCurrent);
		assertEquals(1, jogo.heightRecord);
		assertEquals(1, jogo.totalHeightRecord);
		// Three frames later the green line is gone: a new line object sits at index 0, and the
		// kept cube is now in row 0 on the canvas bottom.
		aparelho.desenha(3);
		assertNotSame(fundo, jogo.linhas.get(0));
		assertEquals(0, acima.linha);
		assertEquals(jogo.canvasHeight, acima.dst.bottom);
		for (Linha l : jogo.linhas)
			for (Cubo c : l.linha)
				c.cor = 0;
		int antes = cubos().size();
		aparelho.desenha(1);
		assertTrue(cubos().size() >= antes + 3);
	}
	
	@Test
	public void olhosSeguemODedo() {
		aparelho.telaDoJogo();
		// Index 9 is only a fallback, since the loop picks the last initialized cube of the bottom
		// line.
		Cubo cubo = jogo.linhas.get(0).linha.get(9);
		for (Cubo c : jogo.linhas.get(0).linha)
			if (c.isInicializado())
				cubo = c;
		// Before any finger input the eyes use frame 12, the frame RegrasTest pairs with an angle
		// of exactly 0.
		assertEquals(12, cubo.olhos.linhaAt);
		// A move to the far left just below the bars points up and to the left of the cube, giving
		// an angle between 90 and 180 degrees and eye frames 3 to 6.
		aparelho.dedo(MotionEvent.ACTION_MOVE, 10, jogo.botFree.getBottom() + 10);
		aparelho.desenha(1);
		assertTrue(cubo.angulo > 90 && cubo.angulo < 180);
		assertTrue(cubo.olhos.linhaAt >= 3 && cubo.olhos.linhaAt <= 6);
	}
	
	@Test
	public void botãoDeEfeitosDesligaOsSons() {
		aparelho.telaDoJogo();
		toca(jogo.botEfeitos.dst);
		assertFalse(jogo.efeitoLigado);
		// The corner pixel shows the dim colour while effects are off; the brighter colour checked
		// later shows them on.
		assertEquals(Color.rgb(90, 60, 30), cor(jogo.botEfeitos));
		// Clearing the played list here means only sounds from the Free round below are counted.
		shadowOf(jogo.soundPool).clearPlayed();
		toca(jogo.botFree.dst);
		aparelho.esperaLiberar();
		toca(cuboDaCor(2).dst);
		assertEquals(1, jogo.hitsCurrent);
		assertFalse(tocouAlgumSom());
		toca(jogo.botEfeitos.dst);
		assertTrue(jogo.efeitoLigado);
		assertEquals(Color.rgb(255, 140, 0), cor(jogo.botEfeitos));
		toca(cuboDaCor(2).dst);
		assertTrue(tocouAlgumSom());
	}
	
	@Test
	public void botãoDeMúsicaLigaEDesliga() {
		aparelho.telaDoJogo();
		assertEquals(Color.rgb(80, 30, 80), cor(jogo.botMusica));
		toca(jogo.botMusica.dst);
		assertTrue(jogo.musicaLigada);
		// Music plays on mp2 in a loop, and the button's corner pixel switches between the dim and
		// the bright colour.
		assertTrue(jogo.mp2.isPlaying());
		assertTrue(jogo.mp2.isLooping());
		assertEquals(Color.rgb(200, 0, 200), cor(jogo.botMusica));
		toca(jogo.botMusica.dst);
		assertFalse(jogo.musicaLigada);
		assertFalse(jogo.mp2.isPlaying());
		assertEquals(Color.rgb(80, 30, 80), cor(jogo.botMusica));
	}
	
	@Test
	public void botãoStatsMostraORecordeEEsconde() {
		aparelho.telaDoJogo();
		// Unlocking by hand skips the Free draw, so this tap counts a hit without any phase
		// running.
		jogo.telaLiberada = true;
		toca(cuboDaCor(2).dst);
		toca(jogo.botStats.dst);
		// The stats panel runs for 199 frames and copies the last hit count and time; a black
		// pixel three bar heights down shows it being drawn.
		assertEquals(199, jogo.animStatus);
		assertEquals(1, jogo.lastHitsCurrent);
		assertEquals(0, jogo.lastTimeCurrent);
		assertEquals(Color.BLACK, aparelho.quadro.getPixel(15, jogo.alturaBarra * 3));
		aparelho.desenha(199);
		assertEquals(0, jogo.animStatus);
		// Opening the panel and tapping again closes it at once, without waiting out its frames.
		toca(jogo.botStats.dst);
		toca(jogo.botStats.dst);
		assertEquals(0, jogo.animStatus);
	}
	
	@Test
	public void ajudaMostraAsInstruçõesEEsconde() {
		aparelho.telaDoJogo();
		toca(jogo.botHelp.dst);
		// The help panel lasts 299 frames, and a tap on it, here three bar heights down at
		// mid-width, closes it straight away.
		assertEquals(299, jogo.animHelp);
		assertEquals(Color.rgb(230, 230, 230), aparelho.quadro.getPixel(jogo.canvasWidth / 2, jogo.alturaBarra * 3));
		aparelho.toca(jogo.canvasWidth / 2, jogo.alturaBarra * 3);
		aparelho.desenha(1);
		assertEquals(0, jogo.animHelp);
		toca(jogo.botHelp.dst);
		toca(jogo.botHelp.dst);
		assertEquals(0, jogo.animHelp);
	}
	
	@Test
	public void níveisTêmObjetivosEVitória() {
		aparelho.telaDoJogo();
		toca(jogo.botLevel.dst); // antes de uma fase começar não faz nada
		assertTrue(jogo.animBarraLevel);
		toca(jogo.botEasy.dst);
		assertEquals(1, jogo.faseEscolhida);
		assertFalse(jogo.freeON);
		// Easy draws a goal of 2 to 4 lines, the same range checked in
		// sorteioDosObjetivosDeCadaNível.
		assertTrue(jogo.faseLinhas >= 2 && jogo.faseLinhas <= 4);
		aparelho.esperaLiberar();
		assertTrue(jogo.telaLiberada);
		assertFalse(jogo.animBarraLevel);
		// While a phase runs, the level button toggles the level bar open and shut.
		toca(jogo.botLevel.dst);
		assertTrue(jogo.animBarraLevel);
		toca(jogo.botLevel.dst);
		assertFalse(jogo.animBarraLevel);
		// Setting the built lines to the goal brings victory within two frames, and tapping the
		// victory image closes it and starts a new draw.
		jogo.faseLinhasConstruídas = jogo.faseLinhas;
		aparelho.desenha(2);
		assertTrue(jogo.animVictory > 0);
		toca(jogo.victory.dst);
		assertEquals(0, jogo.animVictory);
		assertTrue(jogo.animSorteio);
	}
	
	@Test
	public void reiniciarZeraAFaseEConta() {
		liberaFree();
		toca(cuboDaCor(2).dst);
		assertEquals(1, jogo.hitsCurrent);
		// Restart clears the count and runs the countdown again, locking the screen until it ends.
		toca(jogo.iconRestart.dst);
		assertEquals(0, jogo.hitsCurrent);
		assertTrue(jogo.animRegressiva);
		assertFalse(jogo.telaLiberada);
	}
	
	@Test
	public void girarATelaRefazOLayout() {
		aparelho.telaDoJogo();
		int cubosAntes = cubos().size();
		aparelho.gira();
		aparelho.desenha(2);
		assertSame(jogo, aparelho.jogo());
		// After turning portrait into landscape the game object is kept, the cube size is a tenth
		// of the new width, and each bottom cube sits at column times that size on the bottom
		// edge.
		assertTrue(jogo.canvasWidth > jogo.canvasHeight);
		assertEquals(aparelho.tela.getWidth(), jogo.canvasWidth);
		assertEquals(jogo.canvasWidth / 10, jogo.tamanhoCubo);
		assertEquals(jogo.canvasWidth - 2, jogo.botHelp.dst.right);
		assertEquals(jogo.tamanhoCubo, jogo.botHelp.getW());
		for (Cubo c : jogo.linhas.get(0).linha) {
			assertEquals(c.coluna * jogo.tamanhoCubo, c.dst.left);
			assertEquals(jogo.canvasHeight, c.dst.bottom);
		}
		assertFalse(jogo.animIntro);
		// The intro does not play again after rotation, and no cubes are lost.
		assertTrue(cubos().size() >= cubosAntes);
	}
	
	@Test
	public void encheAdicionaRodadasDeTrintaCubos() {
		aparelho.telaDoJogo();
		List<Cubo> antes = cubos();
		// Two rounds add 60 cubes, 30 per round, of which exactly two are yellow.
		jogo.enche(2);
		List<Cubo> novos = cubos();
		novos.removeAll(antes);
		assertEquals(60, novos.size());
		int amarelos = 0;
		for (Cubo c : novos)
			if (c.cor == 1)
				amarelos++;
		assertEquals(2, amarelos);
	}
	
	// as regras em que essas coisas se apoiam
	
	@Test
	public void sorteioDosObjetivosDeCadaNível() {
		aparelho.telaDoJogo();
		Fig2[] botões = { jogo.botFree, jogo.botEasy, jogo.botMid, jogo.botHard, jogo.botNoWay };
		// Rows are Free, Easy, Mid, Hard and No Way, each holding the min and max of lines, time
		// and hits; Free's all-zero row means no goals.
		int[][] faixas = { { 0, 0, 0, 0, 0, 0 }, { 2, 4, 1, 2, 1, 11 }, { 10, 20, 2, 5, 5, 55 }, { 50, 100, 9, 10, 25, 275 }, { 900, 999, 80, 85, 450, 4950 } };
		for (int nível = 0; nível < 5; nível++) {
			// The level bar is reopened before every tap so each level button responds.
			jogo.animBarraLevel = true;
			toca(botões[nível].dst);
			assertEquals(nível == 0, jogo.freeON);
			int[] f = faixas[nível];
			int quadros = 0;
			// The goals are checked on every frame of the draw animation, not only at its end,
			// under a 2000-frame cap.
			do {
				assertTrue(jogo.faseLinhas >= f[0] && jogo.faseLinhas <= f[1]);
				assertTrue(jogo.faseTempo >= f[2] && jogo.faseTempo <= f[3]);
				assertTrue(jogo.faseAcertos >= f[4] && jogo.faseAcertos <= f[5]);
				aparelho.desenha(1);
			} while (jogo.animSorteio && ++quadros < 2000);
		}
	}
	
	@Test
	public void vitóriaNaMetaDeLinhasEFimDoTempo() {
		aparelho.telaDoJogo();
		// The phase is set by hand: a level with goals, a 3-line target, 2 lines built and a
		// minute left, so one frame must end nothing.
		jogo.animBarraLevel = jogo.freeON = jogo.faseLinhasConcluído = jogo.faseTempoConcluído = false;
		jogo.animBarraFases = jogo.telaLiberada = true;
		jogo.faseLinhas = 3;
		jogo.faseLinhasConstruídas = 2;
		jogo.tempoFaseFim = System.currentTimeMillis() + 60000;
		aparelho.desenha(1);
		assertEquals(0, jogo.animVictory);
		assertFalse(jogo.faseTempoConcluído);
		assertTrue(jogo.telaLiberada);
		// Reaching the target starts a victory lasting 100 and locks the screen.
		jogo.faseLinhasConstruídas = 3;
		aparelho.desenha(1);
		assertEquals(100, jogo.animVictory);
		assertFalse(jogo.telaLiberada);
		jogo.telaLiberada = true;
		// With under a second left, the test expects one frame to mark the time as done, lock the
		// screen and reopen the level bar.
		jogo.tempoFaseFim = System.currentTimeMillis() + 500;
		aparelho.desenha(1);
		assertTrue(jogo.faseTempoConcluído);
		assertFalse(jogo.telaLiberada);
		assertTrue(jogo.animBarraLevel);
	}
	
	@Test
	public void recordesDeAcertosTempoEVelocidade() {
		aparelho.telaDoJogo();
		jogo.telaLiberada = true;
		toca(cuboDaCor(2).dst);
		// Three hits set the hit record to 3 while the speed record stays 0.
		toca(cuboDaCor(2).dst);
		toca(cuboDaCor(2).dst);
		assertEquals(3, jogo.hitsRecord);
		assertEquals(0, jogo.cubosMinRecord);
		// Moving the start back 20 seconds makes the fourth hit set a time record of about 20
		// seconds, so the speed record becomes 4 × 60 / 20 = 12 hits per minute.
		jogo.beginTime -= 20000;
		toca(cuboDaCor(2).dst);
		assertEquals(4, jogo.hitsRecord);
		assertEquals(20, jogo.timeRecord, 1);
		assertEquals(4 * 60 / jogo.timeRecord, jogo.cubosMinRecord); // acertos por minuto
	}
	
}
