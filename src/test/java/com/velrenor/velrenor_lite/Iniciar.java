package com.velrenor.velrenor_lite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// Abre o jogo como um jogador, sob o Robolectric (fora dos testes de sempre):
//   mvn -q test -Dtest=Iniciar -Dtoques="160,400 girar 20,60"
// cada toque x,y (ou "girar", que gira a tela) é seguido de -Dquadros quadros (60, um segundo);
// a tela é salva em target/ depois da introdução e depois de cada toque.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Iniciar {

	@Test
	public void joga() throws Exception {
		Hospedeiro aparelho = new Hospedeiro();
		int quadros = Integer.getInteger("quadros", 60);
		// Each frame sleeps 16 ms, close to 60 frames a second, so clock-driven animations move as
		// they do on a device. This loop has no frame limit.
		while (aparelho.jogo().animIntro)
			aparelho.desenha(1, 16);
		aparelho.desenha(quadros, 16);
		System.out.println(aparelho.salva("tela-0"));
		int n = 0;
		// An empty property splits into one empty token, which is skipped below.
		for (String toque : System.getProperty("toques", "").trim().split("\\s+")) {
			if (toque.isEmpty())
				continue;
			if (toque.equals("girar")) {
				aparelho.gira();
			} else {
				// A token that is not "x,y" throws and ends the run.
				String[] xy = toque.split(",");
				aparelho.toca(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
			}
			aparelho.desenha(quadros, 16);
			// Names count the steps, for example tela-1-160,400.png.
			System.out.println(aparelho.salva("tela-" + ++n + "-" + toque));
		}
	}
	
}
