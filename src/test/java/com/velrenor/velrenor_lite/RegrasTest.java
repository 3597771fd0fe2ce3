/*
 * Checks, apart from the running game, the helper rules the game is built on. They cover when a
 * line of cubes counts as green, which eye frame an angle selects, the angle between two screen
 * points, and how moving text advances and resets. Each test builds its objects directly against
 * small bitmaps and a 40×40 canvas, with no activity started.
 */
package com.velrenor.velrenor_lite;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

// As regras das classes em que o jogo se apoia: Linha, SpriteVertical, Triangulo e Text.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegrasTest {

	/**
	 * Four pixels wide and fourteen 4-pixel frames tall, matching the 14 frames passed to
	 * SpriteVertical below.
	 */
	Bitmap bmp = Bitmap.createBitmap(4, 14 * 4, Bitmap.Config.ARGB_8888);
	Canvas canvas = new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
	
	/**
	 * The same bitmap serves all three images, so only the column and the colour vary between the
	 * cubes built here.
	 */
	Cubo cubo(int coluna, int cor) {
		return new Cubo(bmp, bmp, bmp, 4, coluna, 0, cor, RuntimeEnvironment.getApplication(), 40, 40);
	}
	
	@Test
	public void linhaSabeOndeHáCuboESeÉVerde() {
		Linha linha = new Linha();
		assertFalse(linha.existe(3));
		assertFalse(linha.isGreen());
		// Nine green cubes in columns 0 to 8 are not enough: the line turns green only once column
		// 9 also holds a green cube, and a yellow one there does not count.
		for (int i = 0; i < 9; i++)
			linha.setPos(i, cubo(i, 0));
		assertTrue(linha.existe(3));
		assertFalse(linha.existe(9));
		assertFalse(linha.isGreen());
		linha.setPos(9, cubo(9, 1));
		assertFalse(linha.isGreen());
		linha.setPos(9, cubo(9, 0));
		assertTrue(linha.isGreen());
	}
	
	@Test
	public void spriteEscolheOQuadroPeloÂngulo() {
		SpriteVertical olhos = new SpriteVertical(bmp, 14);
		// The pairs fit rounding the angle to the nearest 30 degrees over frames 0 to 11, with 350
		// wrapping to 0, while exactly 0 selects frame 12.
		int[][] ânguloQuadro = { { 0, 12 }, { 10, 0 }, { 350, 0 }, { 15, 1 }, { 44, 1 }, { 45, 2 }, { 180, 6 }, { 344, 11 } };
		for (int[] par : ânguloQuadro) {
			olhos.onDraw(canvas, new Rect(0, 0, 20, 20), par[0]);
			assertEquals("ângulo " + par[0], par[1], olhos.linhaAt);
		}
	}
	
	@Test
	public void ânguloEntreDoisPontosNosQuatroQuadrantes() {
		Triangulo tri = new Triangulo();
		// Screen y grows downward, so a point up and to the right is 45 degrees, and the angle
		// grows counterclockwise through the quadrants.
		assertEquals(45, tri.getAngDoisPontos(0, 0, 10, -10), 1);
		assertEquals(135, tri.getAngDoisPontos(0, 0, -10, -10), 1);
		assertEquals(225, tri.getAngDoisPontos(0, 0, -10, 10), 1);
		assertEquals(315, tri.getAngDoisPontos(0, 0, 10, 10), 1);
	}
	
	@Test
	public void textoChegaAoDestinoEVoltaAoComeço() {
		Text direita = new Text(10, Color.WHITE, 0, 0, 10, 0, 5);
		// With a last argument of 5 and the target 10 to the right, the first call moves x to 5
		// and returns true; the call that reaches the target returns false and puts x back at 0.
		assertTrue(direita.drawMove(canvas, "x"));
		assertEquals(5, direita.xAtual);
		assertFalse(direita.drawMove(canvas, "x"));
		assertEquals(0, direita.xAtual);
		Text acimaEsquerda = new Text(10, Color.WHITE, 20, 20, 0, 0, 10);
		// From 20,20 to 0,0 with a last argument of 10, arrival takes two moves and leaves y at 0.
		acimaEsquerda.move();
		assertFalse(acimaEsquerda.chegou);
		acimaEsquerda.move();
		assertTrue(acimaEsquerda.chegou);
		assertEquals(0, acimaEsquerda.yAtual);
		Text desce = new Text(10, Color.WHITE, 5, 0, 5, 10, 5); // só na vertical
		assertTrue(desce.drawMove(canvas, "x"));
		assertEquals(5, desce.xAtual);
		assertEquals(5, desce.yAtual);
	}
	
}
