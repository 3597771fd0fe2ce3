package com.velrenor.velrenor_lite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CubosLite {
	

	/**
	 * Tag used by logMessage for the Android log.
	 */
	final String LOGS = "LogDebug";
	
	/**
	 * Time of the most recent hit; timeCurrent is its distance from beginTime in whole seconds.
	 */
	long lastTime;
	
	/**
	 * Set during the first-row pass of draw to the last cube that is not a settled green; it is
	 * the target of the periodic yellow or red highlight.
	 */
	Cubo cuboErrado;
	
	/**
	 * Cube side in pixels; setaDimensãoBotões makes it a tenth of the width so ten columns span
	 * the screen, e.g. 720 px wide gives 72 px cubes.
	 */
	public int tamanhoCubo;
	public int linhaCubo;
	/**
	 * Column for the next cube: add picks it from a rotating column pair and the column heights,
	 * while addCardapio steps it by one, wrapping after 9.
	 */
	public int colunaCubo = 9;
	
	int alturaBarra;
	
	/**
	 * Y of the white divider, one cube height plus 2 px above the bottom edge.
	 */
	public float alturaLinhaBranca;
	
	public Bitmap cgreen;
	public Bitmap cyellow;
	public Bitmap cred;
	public Bitmap cgrey;
	public Bitmap csorriso;
	public Bitmap mais;
	public Bitmap bmpOlhos;
	
	/**
	 * Color code of the cube being placed, as mapped by getCor: 0 green, 1 yellow, 2 red, 3
	 * smiling.
	 */
	int cor;
	
	/**
	 * One value per column, rebuilt by draw from occupied rows and read by add to steer new cubes
	 * away from tall columns; add zeroes it after placing.
	 */
	int colunas[] = new int[10];
	/**
	 * Rows of cubes; index 0 is the row tested for completion and the one removed once it has
	 * moved off the bottom.
	 */
	ArrayList<Linha> linhas = new ArrayList<Linha>();
	
	Random r;
	
	Context c;
	
	Canvas canvas;
	
	/**
	 * Sound IDs filled by carregaSons; sorteia picks one at random, while some callers use fixed
	 * indexes, so the load order matters.
	 */
	List<Integer> soundCerto;
	List<Integer> soundCinza;
	List<Integer> soundConta;
	List<Integer> soundErrado;
	List<Integer> soundFim;
	List<Integer> soundLine;
	List<Integer> soundVerde;
	List<Integer> soundVictory;
	
	/**
	 * Each countdown sound plays once per countdown; anima321go clears these when the countdown
	 * ends.
	 */
	Boolean tocou3 = false;
	Boolean tocou2 = false;
	Boolean tocou1 = false;
	Boolean tocouGreen = false;
	
	/**
	 * True for the free level (0), which has no objectives, so the bar shows live counters instead
	 * of progress bars.
	 */
	Boolean freeON = true;
	
	/**
	 * Make each final-seconds beep play once; cleared when the level time shows exactly zero.
	 */
	Boolean pi4 = false;
	Boolean pi3 = false;
	Boolean pi2 = false;
	Boolean pi1 = false;
	Boolean pifim = false;
	
	public Fig2 iconHeight, iconTime, iconHits, iconRestart;
	Text txtHits, txtTime, txtLines;
	public Fig2 introFig, baseIntro, txtGreen, txtTower;
	public Fig2 botHelp, botEfeitos, botMusica, botLevel, botStats, botMais;
	public Fig2 animGreen, animYellow, animRed;
	public Fig2 regressiva3, regressiva2, regressiva1, regressiva_go;
	public Fig2 botFree, botEasy, botMid, botHard, botNoWay;
	public Fig2 victory;
	public Fig2 instrucoes;
	public Fig2 propFree, propFull;
		
	/**
	 * Each intro stage plays its sound only once.
	 */
	Boolean intro6 = false;
	Boolean intro5 = false;
	Boolean intro4 = false;
	Boolean intro3 = false;
	Boolean intro2 = false;
	Boolean intro1 = false;
	
	/**
	 * True only after setaDimensãoBotões finishes without an exception; the constructor retries
	 * until then.
	 */
	Boolean carregouFiguras = false;
	
	Boolean centro = true;
	
	Boolean todosTontos = false;
	Boolean animandoTontos = false;
	Boolean desenhaTontos = false;
	Boolean decresceLinha = false;
	Boolean podeDecrescer = false;
	Boolean removeLinha = false;
	Boolean podeRemover = false;
	Boolean decresceu = false;
	Boolean ajustaLinhas = false;
	Boolean ajustaTamanhoCubos = false;
	
	public Boolean efeitoLigado = true;
	public Boolean musicaLigada = false;

	/**
	 * Incremented with every completed line, together with heightRecord.
	 */
	public long totalHeightRecord;
	
	/**
	 * beginTime is set by the first hit of a run and is pushed forward every frame while most
	 * cubes are dizzy; endTime marks the losing tap.
	 */
	long beginTime, endTime;
	
	public SoundPool soundPool;
	AudioManager audioManager;

	public MediaPlayer mp2;
	
	public int canvasWidth, canvasHeight;
	
	/**
	 * Pending tap and tilt from verCliques and setAngulo; draw resets the tap to -200 once it has
	 * been handled.
	 */
	int xClick, yClick, xAng, yAng;
	
	public Boolean visitarFull = false;
		
	public int timeRecord;
	public int hitsRecord;
	public int cubosMinRecord;
	public int cubosMinCurrent;
	public int timeCurrent;
	public int hitsCurrent = 0;
	public int heightCurrent;
	
	public int heightRecord = 0;
	
	/**
	 * Snapshots shown by the status panel, refreshed on hits, completed lines and the panel's last
	 * frame.
	 */
	int lastHeightCurrent = 0, lastHitsCurrent = 0, lastTimeCurrent = 0, lastCubosMinCurrent = 0;
	
	
	/**
	 * próximaÁreaDeColunasAdd cycles 0..4 and selects the column pair for the next add;
	 * anima321GoTempoRestante holds the countdown digit; framesDesenhados counts frames since the
	 * last highlight.
	 */
	int próximaÁreaDeColunasAdd = 0, anima321GoTempoRestante = 0, framesDesenhados = 0;
	
	/**
	 * menorLinha and menorColumn record the lowest row that has an empty cell and that cell's
	 * column; add compares menorColuna with the row count.
	 */
	public int totCubosInicializadosPrimeiraLinha = 0, menorLinha = 0, menorColuna = 0, totCubosInicializados = 0, totCubosTontos = 0, totCubosVerdes = 0;
	
	Paint paintText = new Paint(), paintLine = new Paint(), paintBarraTop = new Paint(), paintBarraLevel = new Paint(), paintRectFases = new Paint();
	
	Text textTotalHeightRecord;
	Text textHeightRecord;
	Text textHitsRecord;
	Text textTimeRecord;
	Text textCubosMinRecord;
	
	Text textHeightCurrent;
	Text textHitsCurrent;
	Text textTimeCurrent;
	Text textCubosMinCurrent;
	
	Boolean animTextCurrentHits = false;
	Boolean animTextCurrentTime = false;
	Boolean animTextCurrentCubosMin = false;
	
	/**
	 * Overlay switches checked by draw: intro, objective bar, forced level choice, level bar,
	 * objective draw and countdown.
	 */
	Boolean animIntro = true;
	Boolean animBarraFases = false;
	Boolean animBotEasy = true;
	Boolean animBarraLevel = true;
	Boolean animSorteio = false;
	Boolean animRegressiva = false;
	
	/**
	 * Cube taps count only while this is true; it is cleared during the countdown, on victory and
	 * when level time runs out.
	 */
	Boolean telaLiberada = false;
	Boolean faseAcertosConcluído = false;
	Boolean faseLinhasConcluído = false;
	Boolean faseTempoConcluído = true;
	
	/**
	 * Seconds from beginTime to the tap that ended the run.
	 */
	int tempoAtéErrar = 0;
	
	/**
	 * Per-frame countdowns: animStatus runs 200 frames, animHelp 300, animCuboErrado 20 and
	 * animVictory 100, and cubosQuantidadeInicial adds one batch per frame until 30 are done.
	 */
	int animStatus = 0, animTextHitsRecord = 0, animTextTimeRecord = 0, animTextCubosMinRecord = 0, animHelp = 0, animCuboErrado = 0,
		faseAnimIntro = 0, tempoFaseInt = 0, animVictory = 0, cubosQuantidadeInicial = 30, fimDasBarras = 0;
	
	/**
	 * Level targets from sorteiaFaseObjetivos: lines, minutes and hits, with progress and
	 * remaining seconds.
	 */
	int faseLinhas = 0, faseTempo = 0, faseAcertos = 0, faseEscolhida = 0, faseTempoRestante = 0, faseLinhasConstruídas = 0;
	
	public int faseAtual = 0;
	
	/**
	 * Level start and end in epoch ms, plus the countdown deadline, which is 0 while no countdown
	 * is running.
	 */
	long tempoFaseAtual, tempoFaseComeço, tempoFaseFim, tempoAnim321Go;
	
	/**
	 * Maps 0..99 to a color code. Values under 15 give green (15%), values 76..99 give yellow
	 * (24%) and the rest give red (61%); for example, a roll of 80 gives 1.
	 */
	private int escolheCor(){
		int escolhida = r.nextInt(100);
		if (escolhida < 15)
			escolhida = 0;
		else if (escolhida > 75)
			escolhida = 1; //amarelo
		else 				
			escolhida = 2; //vermelho
		return escolhida;
	}
	
	/**
	 * Codes outside 0..3 fall back to the yellow bitmap.
	 */
	private Bitmap getCor(int i){
		
		Bitmap b = cyellow;
		
		switch(i){
			case 0:
				b = cgreen;
				break;
			case 1:
				b = cyellow;
				break;
			case 2:
				b = cred;
				break;
			case 3:
				b = csorriso;
				break;
		}		
		return b;
	}
	
	/**
	 * Needs soundPool and c set first. Each load returns an ID that sound later plays, and the
	 * index order of each list is relied on by anima321go, playIntro and mostraBarraFases.
	 */
	private void carregaSons(){
		
		soundCerto = new ArrayList<Integer>();
		soundCinza = new ArrayList<Integer>();
		soundConta = new ArrayList<Integer>();
		soundErrado = new ArrayList<Integer>();
		soundFim = new ArrayList<Integer>();
		soundLine = new ArrayList<Integer>();
		soundVerde = new ArrayList<Integer>();
		soundVictory = new ArrayList<Integer>();
		
		soundCerto.add(soundPool.load(c, R.raw.certochanging, 1));
		soundCerto.add(soundPool.load(c, R.raw.certofine, 1));
		soundCerto.add(soundPool.load(c, R.raw.certogood, 1));
		soundCerto.add(soundPool.load(c, R.raw.certonice, 1));
		soundCerto.add(soundPool.load(c, R.raw.certoouch, 1));
		soundCerto.add(soundPool.load(c, R.raw.certothanks, 1));
		soundCerto.add(soundPool.load(c, R.raw.certoverywell, 1));
		soundCerto.add(soundPool.load(c, R.raw.certowelldone, 1));
		
		soundCinza.add(soundPool.load(c, R.raw.cinzaohcomeon, 1));
		soundCinza.add(soundPool.load(c, R.raw.cinzaohmen, 1));
		
		soundConta.add(soundPool.load(c, R.raw.conta3, 1));
		soundConta.add(soundPool.load(c, R.raw.conta2, 1));
		soundConta.add(soundPool.load(c, R.raw.conta1, 1));
		soundConta.add(soundPool.load(c, R.raw.contagreen, 1));
		
		soundErrado.add(soundPool.load(c, R.raw.erradohello, 1));
		soundErrado.add(soundPool.load(c, R.raw.erradohelp, 1));
		soundErrado.add(soundPool.load(c, R.raw.erradoineedtobegreen, 1));
		soundErrado.add(soundPool.load(c, R.raw.erradomememe, 1));
		soundErrado.add(soundPool.load(c, R.raw.erradorighthere, 1));
		
		soundFim.add(soundPool.load(c, R.raw.fimpi, 1));
		soundFim.add(soundPool.load(c, R.raw.fimtimeisover, 1));
		
		soundLine.add(soundPool.load(c, R.raw.linegreengreengreen, 1));
		soundLine.add(soundPool.load(c, R.raw.lineyeah, 1));
		
		soundVerde.add(soundPool.load(c, R.raw.verdecinzaohno, 1));
		soundVerde.add(soundPool.load(c, R.raw.verdeohmygod, 1));
		soundVerde.add(soundPool.load(c, R.raw.verdethisisbad, 1));
		
		soundVictory.add(soundPool.load(c, R.raw.victory, 1));
		soundVictory.add(soundPool.load(c, R.raw.victorygreentower, 1));
		
	}
	
	/**
	 * Does nothing until carregaBitmapsJogo has loaded csorriso, the last game bitmap, so no cube
	 * is made during the intro.
	 */
	private void add(){
		if (csorriso != null){
			int qtdCubos = 1, jcubosAdicionados;
			
			// Places three cubes when the row count exceeds twice menorColuna. For example, with 4
			// rows, menorColuna 1 gives three cubes, while menorColuna 3 gives one.
			if (linhas.size() > menorColuna * 2)
				qtdCubos = 3;
			
			for (jcubosAdicionados = 0; jcubosAdicionados < qtdCubos; jcubosAdicionados++) {
				int qnt = 0;
				cor = escolheCor();
				
				int colAbaixoMédia = r.nextInt(2);
				
				// Base column is twice the area (0..4) plus 0 or 1, so each call looks at the next
				// pair of columns, e.g. area 2 gives column 4 or 5.
				colunaCubo = ((próximaÁreaDeColunasAdd * 2) + colAbaixoMédia);
				
				próximaÁreaDeColunasAdd++;
				próximaÁreaDeColunasAdd %= 5;
				
				int média = 0, i;
				
				// Integer average of the ten column values, which are all zero right after a
				// previous add.
				for (i = 0; i < 10; i++) {
					média += colunas[i];
				}
					
				média /= colunas.length;
				
				try{

					// Up to five steps right, wrapping mod 10, while the current column is above
					// average. For example, if column 5 holds 6 with an average of 3, the cube
					// moves to 6; if column 6 holds 0, it stays there.
					if (colunas[colunaCubo] > média)
						colunaCubo++;
					colunaCubo %= 10;

					if (colunas[colunaCubo] > média)
						colunaCubo++;
					colunaCubo %= 10;
					
					if (colunas[colunaCubo] > média)
						colunaCubo++;
					colunaCubo %= 10;

					if (colunas[colunaCubo] > média)
						colunaCubo++;
					colunaCubo %= 10;

					if (colunas[colunaCubo] > média)
						colunaCubo++;
					colunaCubo %= 10;
					
					
				}catch (Exception e) {
					e.printStackTrace();
				}
				
				colunaCubo %= 10;
				
				if (linhas.size() == 0)	
					linhas.add(new Linha());
				
				// Puts the cube in the first row that lacks this column. If the last row already
				// has it, a new row is appended and, since the size grew, the same loop places the
				// cube there; qnt stops the search after one placement.
				for(i = 0; i < linhas.size() && qnt <= 0; i++){
					if (!linhas.get(i).existe(colunaCubo)){
						linhas.get(i).setPos(colunaCubo, new Cubo(getCor(cor), cgrey, bmpOlhos, tamanhoCubo, colunaCubo, i, cor, c, canvasWidth, canvasHeight));
						qnt++;
					}else if (i == linhas.size()-1){
						linhas.add(new Linha());
					}
				}
				
				// Resets the lowest-gap tracking so draw can record it afresh.
				menorColuna = 0;
				menorLinha = linhas.size();
				
						
			}
			
			colunas[0] = colunas[1] = colunas[2] = colunas[3] = colunas[4] = 
			colunas[5] = colunas[6] = colunas[7] = colunas[8] = colunas[9] = 0;
			
		}
			
	}
	
	/**
	 * Intro state machine with one step per frame: each case moves or scales the tower image until
	 * a target, then tempoFase holds it for a number of frames before faseAnimIntro advances.
	 */
	private void playIntro(Canvas canvas){
		try{
			canvas.drawARGB(0xff, 0x0a, 0x43, 0x89);
			
			switch (faseAnimIntro) {
			
			case 0:		
				// First frame only: enlarges the tower fivefold and places it just past the right
				// edge.
				introFig.zoom(5.00f);
				introFig.setXYBottom(canvasWidth+2, (int)(introFig.getBottom() / 10.01f));
				desenhaChãoProporcionalàTorre(canvas);
				introFig.draw(canvas);
				faseAnimIntro++;
				
				break;

			case 1:
				
				// Slides left 30 px per frame until the left edge is within a tenth of the image
				// width from the right side, then snaps, plays a sound and holds for 10 frames.
				if (introFig.getLeft() > canvasWidth - introFig.getW()/10.01f)
					introFig.moveLeft(30);
				else{
					introFig.setXY(introFig.getW()/10, introFig.getTop());
					if (!intro1){sound(soundErrado.get(0));intro1=true;}
					tempoFase(10);
				}
				
				desenhaChãoProporcionalàTorre(canvas);
				introFig.draw(canvas);
				break;
				
			case 2:
				
				if (introFig.getLeft() > 20)
					introFig.moveLeft(50);
				else{
					introFig.setXY(0, introFig.getTop());
					tempoFase(10);
				}
				
				desenhaChãoProporcionalàTorre(canvas);
				introFig.draw(canvas);
				break;
				
			case 3:
				
				// Shrinks 5% per frame while wider than the screen plus 20 px, then fits the width
				// exactly.
				if (introFig.getW() > canvasWidth + 20){
					introFig.zoom(0.95f);
					introFig.setXYBottom(0, (int)(introFig.getBottom() / 10.01f));
				}
				else{
					introFig.setDstRectProporcionalW(canvasWidth);
					introFig.setXYBottom(0, introFig.getBottom());
					introFig.setXYBottom(0, (int)(introFig.getBottom() / 10.01f));
					tempoFase(10);
				}
				
				desenhaChãoProporcionalàTorre(canvas);
				introFig.draw(canvas);
				break;
				
			case 4:
				
				// The tower's top should settle at a seventh of the screen height; it drops 100 px
				// per frame until within 20 px of that.
				int margemSuperior = canvasHeight/7;
				//margem superior é o TOP da torre, inicialmente!

				int alturaTorre = introFig.getBottom() - introFig.últimoDstClones.top;
				
				if (introFig.últimoDstClones.top < margemSuperior - 20)
					introFig.moveDown(100);
				else{
					introFig.setXYBottom(0, margemSuperior+alturaTorre);
					tempoFase(10);
				}
				
				desenhaChãoProporcionalàTorre(canvas);
				introFig.drawAcimaClones(canvas, 0, 3);
				introFig.draw(canvas);
				
				// Plays on this stage's first frame and again on the hold frame where the counter
				// reaches 1.
				if (!intro4 || tempoFaseInt == 1){sound(soundLine.get(0));intro4=true;}
				
				break;
				
			case 5:
				
				//Reservo uma margemSuperior para ver a torre, e usando de proporção faço a outra margem
				margemSuperior = introFig.últimoDstClones.top;
				// Shrinks 5% per frame while keeping the top fixed and scaling the height with the
				// width. For example, top 100, height 900 and width 600 shrinking to 570 put the
				// bottom at 100 + 570*900/600 = 955; this repeats until the bottom is above
				// canvasHeight minus half the top margin.
				int margemInferior = canvasHeight - (margemSuperior/2);
				alturaTorre = introFig.getBottom() - margemSuperior;
				int larguraTorre = introFig.getW();
				
				if (introFig.getBottom() > margemInferior){
					introFig.zoom(0.95f);
					int novaLarguraTorre = introFig.getW();
					
					int novaAlturaTorre = margemSuperior + ((novaLarguraTorre * alturaTorre) / larguraTorre);
					introFig.setXYBottom(0, novaAlturaTorre);
					introFig.moveDstMeioTelaW();
				}else{
					if (!intro5){sound(soundVictory.get(1));intro5=true;}
					tempoFase(50);
				}
				
				desenhaChãoProporcionalàTorre(canvas);				
				desenhaVelreNorProporcionalàTorre(canvas);

				introFig.drawAcimaClones(canvas, 0, 3);
				introFig.draw(canvas);
				
				break;
				
			case 6:
			
				// The instructions stage lasts the 100 frames counted by mostraInstruções.
				if (instrucoes == null)
					instrucoes = new Fig2(c, R.drawable.instrucoes, canvasWidth, canvasHeight);
					
				mostraInstruções(canvas);

				if (!intro6){sound(soundErrado.get(2));intro6=true;}
				
				break;
				
			default:		
				// Frees the intro bitmaps, then loads the game bitmaps. animIntro must be false
				// before setaDimensãoBotões, or that call would reload intro images instead of
				// sizing the game buttons.
				if (introFig.bmp != null){
					
					introFig.bmp.recycle();
					introFig.bmp = null;
					baseIntro.bmp.recycle();
					baseIntro.bmp = null;
					txtGreen.bmp.recycle();
					txtGreen.bmp = null;
					txtTower.bmp.recycle();
					txtTower.bmp = null;
					introFig = baseIntro = txtGreen = txtTower = null;
				}
				
				System.gc();
				carregaBitmapsJogo();
				animIntro = false;
				instrucoes.bmp.recycle();
				instrucoes.bmp = null;
				setaDimensãoBotões();
				break;
				
			}
		}catch (Exception e) {
			// Any failure during the intro skips straight to the game.
			animIntro = false;
			e.printStackTrace();
		}
	}
	
	/**
	 * Counts frames for the current intro stage. When the counter is zero it is loaded with
	 * tempoV, and the stage advances on the call that brings it back to zero; for example,
	 * tempoFase(10) advances on its tenth call, leaving 0 for the next stage.
	 */
	private void tempoFase(int tempoV){
		if (tempoFaseInt == 0)
			tempoFaseInt = tempoV;
		if (tempoFaseInt > 0){
			tempoFaseInt--;
			if (tempoFaseInt == 0){
				faseAnimIntro++;
			}
		}
	}

	/**
	 * The base image is 15 times the tower width, is placed below the tower with an offset of
	 * minus two tenths of its height, and is centered horizontally.
	 */
	public void desenhaChãoProporcionalàTorre(Canvas canvas){
		baseIntro.setDstRectProporcionalW(introFig.getW()*15);
		baseIntro.setDstAbaixo(introFig, -(introFig.getH()/10)*2);
		baseIntro.moveDstMeioTelaW();
		baseIntro.draw(canvas);
	}
	
	/**
	 * Both captions are 1.55 times the tower width, anchored to the top-left and top-right corners
	 * of the tower clones.
	 */
	public void desenhaVelreNorProporcionalàTorre(Canvas canvas){
		txtGreen.setDstRectProporcionalW((float) (introFig.getW()*1.55));
		txtGreen.setDstEsquerdaXY(introFig.últimoDstClones.left, introFig.últimoDstClones.top, 0);
		txtGreen.draw(canvas);
		
		txtTower.setDstRectProporcionalW((float)(introFig.getW()*1.55));
		txtTower.setDstDireitaXY(introFig.últimoDstClones.right, introFig.últimoDstClones.top, 0);
		txtTower.draw(canvas);
	}
	
	/**
	 * Recomputes sizes from the canvas, e.g. 720 px wide gives 72 px cubes and a 72 px bar. During
	 * the intro it only loads the intro images; otherwise it sizes and chains the game buttons.
	 * carregouFiguras stays false if any step throws.
	 */
	public void setaDimensãoBotões(){
		try {
			carregouFiguras = false;
			
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inTempStorage = new byte[16*1024];
			options.inPurgeable = true;
			
			tamanhoCubo = canvasWidth/10;
			alturaBarra = tamanhoCubo;
			alturaLinhaBranca = canvasHeight - tamanhoCubo*1 - 2;
			
			if (animIntro){
				setDimensõesInício();
			}else{
				botHelp.setDstQuadr(alturaBarra);
				botHelp.setCanvasWH(canvasWidth, canvasHeight);
				botMais.setDstQuadr(alturaBarra);
				botEfeitos.setDstQuadr(alturaBarra);
				botMusica.setDstQuadr(alturaBarra);
				botStats.setDstRectProporcionalH(alturaBarra);
				botLevel.setDstRectProporcionalH(alturaBarra);
				
				animGreen.setDstQuadr(tamanhoCubo);
				animYellow.setDstQuadr(tamanhoCubo);
				animRed.setDstQuadr(tamanhoCubo);
				
				// Five level buttons share the width minus 8 px of gaps, e.g. (720-8)/5 = 142 px.
				int larguraBotõesLevel = (canvasWidth - 8)/5;
				botFree.setDstRectProporcionalW(larguraBotõesLevel);
				botEasy.setDstRectProporcionalW(larguraBotõesLevel);
				botMid.setDstRectProporcionalW(larguraBotõesLevel);
				botHard.setDstRectProporcionalW(larguraBotõesLevel);
				botNoWay.setDstRectProporcionalW(larguraBotõesLevel);
				
				// Three objective icons share the width left after the restart icon and gaps, e.g.
				// (720-72-4)/3 = 214 px.
				int larguraBotõesFases = (canvasWidth - alturaBarra - 4)/3;
				iconHeight.setDstRectProporcionalW(larguraBotõesFases);
				iconTime.setDstRectProporcionalW(larguraBotõesFases);
				iconHits.setDstRectProporcionalW(larguraBotõesFases);
				iconRestart.setDstRectProporcionalW(alturaBarra);
				
				iconHits.setCanvasWH(canvasWidth, canvasHeight);
				// Hits sits below the music button at the right edge, and time, height and restart
				// follow to its left with 2 px gaps.
				iconHits.setDstAbaixo(botMusica, 2);
				iconHits.setDstAtRightOfScreen(2);
				iconTime.setDstEsquerda(iconHits, 2);
				iconHeight.setDstEsquerda(iconTime, 2);
				iconRestart.setDstEsquerda(iconHeight, 2);
				
				// Counter text is centered at 62% of the icon width, with its baseline at the icon
				// height divided by 1.4.
				int meioAreaTexto = (int)(iconHits.getW()*0.62);
				
				txtHits = new Text(alturaBarra/2, Color.WHITE, iconHits.getLeft()+meioAreaTexto, iconHits.getTop()+(int)(iconHits.getH()/1.4));
				txtHits.paintText.setTextAlign(Paint.Align.CENTER);
				
				txtTime = new Text(alturaBarra/2, Color.WHITE, iconTime.getLeft()+meioAreaTexto, iconTime.getTop()+(int)(iconTime.getH()/1.4));
				txtTime.paintText.setTextAlign(Paint.Align.CENTER);
				
				txtLines = new Text(alturaBarra/2, Color.WHITE, iconHeight.getLeft()+meioAreaTexto, iconHeight.getTop()+(int)(iconHeight.getH()/1.4));
				txtLines.paintText.setTextAlign(Paint.Align.CENTER);
				
				// A contagem regressiva não pode passar da área abaixo das barras
				int tamanho = tamanhoCubo*4;
				// Countdown digits are four cubes wide but capped to 80% of the space below the
				// level buttons.
				if (tamanho > canvasHeight - botFree.getBottom())
					tamanho = (int)((canvasHeight - botFree.getBottom())*0.8);
				
				regressiva3.setCanvasWH(canvasWidth, canvasHeight);
				regressiva3.setDstRectProporcionalW(tamanho);
				regressiva2.setCanvasWH(canvasWidth, canvasHeight);
				regressiva2.setDstRectProporcionalW(tamanho);
				regressiva1.setCanvasWH(canvasWidth, canvasHeight);
				regressiva1.setDstRectProporcionalW(tamanho);
				regressiva_go.setCanvasWH(canvasWidth, canvasHeight);
				regressiva_go.setDstRectProporcionalW(tamanho);
			}
			
			carregouFiguras = true;
		} catch (Exception e) {
			e.printStackTrace();
			carregouFiguras = false;
		}
	}
	
	private void setDimensõesInício(){
		try {
			baseIntro = new Fig2(c, R.drawable.intro_green_base, canvasWidth, canvasHeight);
			txtGreen = new Fig2(c, R.drawable.txt_green, canvasWidth, canvasHeight);
			txtTower = new Fig2(c, R.drawable.txt_tower, canvasWidth, canvasHeight);
			introFig = new Fig2(c, R.drawable.intro_green, canvasWidth, canvasHeight);
			introFig.setDstRectProporcionalW(canvasWidth);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Keeps laying out until setaDimensãoBotões succeeds; because animIntro starts true, this
	 * loads the intro images.
	 */
	public CubosLite(int w, int h, Context contextV) {
		c = contextV;
		canvasWidth = w;
		canvasHeight = h;
		
		while (!carregouFiguras){
			 setaDimensãoBotões();
		}
		
		r = new Random();
		
		paintBarraTop.setColor(Color.BLACK);
		paintBarraTop.setAntiAlias(true);
		
		paintRectFases.setColor(Color.RED);
		paintRectFases.setAntiAlias(true);
				
		paintLine.setColor(Color.WHITE);
		paintLine.setDither(true);
		paintLine.setStyle(Paint.Style.STROKE);
		paintLine.setStrokeWidth(3);
		
		xClick = yClick = xAng = yAng = heightRecord =  0;	
		
		audioManager = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
		try {
			// Silencing the ringer throws SecurityException without Do Not Disturb access, which
			// is caught so startup continues.
			audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		} catch (SecurityException e) { // sem acesso ao Não Perturbe (Android 7+)
			e.printStackTrace();
		}
		
		// Up to 10 simultaneous streams on the music stream; the sounds are loaded right after.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		
		carregaSons();
		
		mp2 = MediaPlayer.create(c, R.raw.faobeat_relax_n_time128);
		mp2.setLooping(true);
		
		// The nine stat lines start three bar heights down and are one bar apart, e.g. 216, 288
		// ... 792 px for a 72 px bar.
		int altura = alturaBarra * 3;
		int aumento = alturaBarra;
		int scaledSize = c.getResources().getDimensionPixelSize(R.dimen.myFontSize);
		int sideDistance = c.getResources().getDimensionPixelSize(R.dimen.sideDistance);
		
		textTotalHeightRecord = new Text(scaledSize, Color.WHITE, sideDistance, altura);
		
		altura += aumento;
		textHeightRecord = new Text(scaledSize, Color.CYAN, sideDistance, altura);
		
		altura += aumento;
		textHitsRecord = new Text(scaledSize, Color.WHITE, sideDistance, altura);
		
		altura += aumento;
		textTimeRecord = new Text(scaledSize, Color.CYAN, sideDistance, altura);
		
		altura += aumento;
		textCubosMinRecord = new Text(scaledSize, Color.WHITE, sideDistance, altura);
		
		altura += aumento;
		textHeightCurrent = new Text(scaledSize, Color.CYAN, sideDistance, altura);
		
		altura += aumento;
		textHitsCurrent = new Text(scaledSize, Color.WHITE, sideDistance, altura);
		
		altura += aumento;
		textTimeCurrent = new Text(scaledSize, Color.CYAN, sideDistance, altura);
		
		altura += aumento;
		textCubosMinCurrent = new Text(scaledSize, Color.WHITE, sideDistance, altura);
		
		telaLiberada = false;
		
		// Start time for the 20-second highlight cycle in draw.
		tempoJogoLigou = System.currentTimeMillis();
		
	}
	
	/**
	 * Sets both the ring and music volumes to their truncated average and restores normal ringer
	 * mode; for example, ring 4 and music 7 give 5.
	 */
	void ajustarVolumes(){
		
		float volMedia, volRing;

		volRing = audioManager.getStreamVolume(AudioManager.STREAM_RING);
		volMedia = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		
		volMédiaDosDois = (volRing + volMedia)/2;
		
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int)volMédiaDosDois, 0);
		audioManager.setStreamVolume(AudioManager.STREAM_RING, (int)volMédiaDosDois, 0);
		audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		
	}
	
	public void ligaMusica(){
		
		if (musicaLigada)
			mp2.start();
		
	}
	
	float volMédiaDosDois = 5;
	
	long tempoAnimSorteio = 0;
	
	/**
	 * Uses the current music stream volume as both channel volumes, with priority 0, no loop and
	 * normal rate; any failure is printed and ignored.
	 */
	public void sound(int sound){
		
		if (efeitoLigado){
			try {
				float volMedia;
				
				volMedia = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				
				soundPool.play(sound, volMedia, volMedia, 0, 0, 1f);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
	
	/**
	 * Each pass adds 30 cubes, one yellow and 29 green, stepping one column at a time, so every
	 * column gets three.
	 */
	public void enche(int linhasVar){
		int i, j;
		
		j = linhasVar;
		
		while (j > 0) {
			addCardapio(1);
			for (i = 0; i < 29; i++)
				addCardapio(0);
				
			j--;
		}
		
	}
	
	/**
	 * Same row placement as add, but on the next column in turn and with a given color.
	 */
	private void addCardapio(int corV){
		int qnt = 0;
		
		cor = corV;
		colunaCubo++;
		colunaCubo %= 10;
		
		if (linhas.size() == 0)	
			linhas.add(new Linha());
		
		for(int i = 0; i < linhas.size() && qnt <= 0; i++){
			if (!linhas.get(i).existe(colunaCubo)){
				linhas.get(i).setPos(colunaCubo, new Cubo(getCor(cor), cgrey, bmpOlhos, tamanhoCubo, colunaCubo, i, cor, c, canvasWidth, canvasHeight));
				qnt++;
			}else if (i == linhas.size()-1){
				linhas.add(new Linha());
			}
		}
		
	}
	
	/**
	 * Cube size becomes a sixteenth of the new width; setaDimensãoBotões later recomputes it as a
	 * tenth.
	 */
	public void setCanvasWidth(int canvasWidth) {
		this.canvasWidth = canvasWidth;
		this.tamanhoCubo = this.canvasWidth/16;
	}

	private void mostraBarraLevel(int alpha){
		// The background strip uses the level buttons' position from the previous frame, before
		// they are placed again below.
		canvas.drawRect(0, botNoWay.getTop(), canvasWidth, botNoWay.getBottom(), paintBarraLevel);
		
		botNoWay.setCanvasWH(canvasWidth, canvasHeight);
		botNoWay.setDstAbaixo(botMusica, 2);
		// Buttons are chained right to left with 2 px gaps, No Way at the right edge and Free at
		// the left.
		botNoWay.setDstAtRightOfScreen(2);
		botNoWay.draw(canvas);
		botHard.drawEsquerda(botNoWay, canvas, 2);
		botMid.drawEsquerda(botHard, canvas, 2);
		botEasy.drawEsquerda(botMid, canvas, 2);
		botFree.drawEsquerda(botEasy, canvas, 2);
		
	}
	
	private void mostraInstruções(Canvas canvas){
		// Início da Animação das Instruções
		if (animHelp == 0){
			
			canvas.drawARGB(0xff, 0x0, 0x0, 0x0);
			
		}
		
		// Portrait fits the instructions to the width below the top bar; landscape fits them to
		// the height below the bar and centers them horizontally.
		if (canvasWidth < canvasHeight){
			instrucoes.setDstRectProporcionalW(canvasWidth);
			instrucoes.setXY(0, alturaBarra);
		}else{
			instrucoes.drawRect(0, instrucoes.getTop(), canvasWidth, instrucoes.getBottom(), canvas);
			instrucoes.setDstRectProporcionalH(canvasHeight - alturaBarra);
			
			instrucoes.setXY(0, alturaBarra);
			instrucoes.setDstCentroW();
		}
		
		instrucoes.draw(canvas);
		
		// Drives the intro instructions stage, which advances after 100 frames.
		tempoFase(100);
	}
	
	private void mostraStatus(){

		// Drawn only in portrait; the panel from two bars plus 10 px down to 11.25 bars covers the
		// nine stat lines.
		if (canvasHeight >= canvasWidth){
			
			int alpha = 0xff;
			
			paintBarraTop.setAlpha(alpha);
			
			canvas.drawRect(10, alturaBarra * 2 + 10, canvasWidth-10, alturaBarra*11+alturaBarra/4, paintBarraTop);
			paintBarraTop.setAlpha(0xff);

			textTotalHeightRecord.drawAlpha(canvas, String.valueOf(totalHeightRecord)+" Total Height", alpha);
			
			textHeightRecord.drawAlpha(canvas, String.valueOf(heightRecord)+" Height Record", alpha);
			
			textHitsRecord.drawAlpha(canvas, String.valueOf(hitsRecord)+" Hits Record", alpha);
			
			textTimeRecord.drawAlpha(canvas, String.valueOf(timeRecord)+" Time Record", alpha);
			
			textCubosMinRecord.drawAlpha(canvas, String.valueOf(cubosMinRecord)+" Velocity Record", alpha);
			
			textHeightCurrent.drawAlpha(canvas, String.valueOf(lastHeightCurrent)+" Height", alpha);
			
			textHitsCurrent.drawAlpha(canvas, String.valueOf(lastHitsCurrent)+" Hits", alpha);
			
			textTimeCurrent.drawAlpha(canvas, String.valueOf(lastTimeCurrent)+" Seconds", alpha);
			
			textCubosMinCurrent.drawAlpha(canvas, String.valueOf(lastCubosMinCurrent)+" Velocity", alpha);
			
		}	
				
	}
	
	private void atualizaDesenhosBotoes(){
		// Seta ON/OFF os Desenhos dos Botões	

		if (efeitoLigado)
			botEfeitos.setBmpResInt(R.drawable.efeitos_on);
		else
			botEfeitos.setBmpResInt(R.drawable.efeitos_off);
		
		if (musicaLigada)
			botMusica.setBmpResInt(R.drawable.musica_on);
		else
			botMusica.setBmpResInt(R.drawable.musica_off);
		
	}
	
	private void ajustaCubos(){
		for (int i = linhas.size(); i > 0; i--){
			for (int j = 0; j < linhas.get(i).linha.size(); j++){
				if (linhas.get(i).linha.get(j).isInicializado()){
					if (!linhas.get(i-1).linha.get(j).isInicializado()){
						
					}
				}
			}
		}
	}
	
	/**
	 * Stores the tap for the next draw; canvas is also replaced here.
	 */
	public void verCliques(int xV, int yV, Canvas canvasV) {
		
		xClick = xV;
		yClick = yV;
		canvas = canvasV;
		
	}
	
	public void setAngulo(int x, int y){
		
		xAng = x;
		yAng = y;
		
	}
	
	private void logMessage(String str) {
		Log.i(LOGS, str);
	}

	/**
	 * Fills the part of the icon's text area given by atual/máximo. For example, with left 0 and
	 * width 175 the area spans 50..170 px, so 3 of 12 fills to 80 px. vermToVerde picks red,
	 * yellow, green order for goals and the reverse for elapsed time. Nothing is drawn when máximo
	 * is 0.
	 */
	private void desenhaRectFases(Fig2 fig, int atual, int máximo, Canvas canvas, Boolean vermToVerde){
		
		if (máximo != 0){
			float percentagemAtual = (float)atual/máximo;
			
			float áreaTextoLeft = fig.getLeft() + (float)(fig.getW()* 5 / 17.50);
			float áreaTextoRight = fig.getLeft() + (float)(fig.getW()* 17 / 17.50);
			
			float máximoW = áreaTextoRight - áreaTextoLeft;
			
			float percFigRight = áreaTextoLeft + máximoW * percentagemAtual;
			
			float percFigTop = (float)(fig.getH()* 0.50 / 5.20) + fig.getTop();
			float percFigBottom = (float)(fig.getH()* 4.50 / 5.20) + fig.getTop();
			
			if (vermToVerde){
				
				if (percentagemAtual <= 0.5)
					paintRectFases.setColor(Color.RED);
				else if (percentagemAtual < 1)
					paintRectFases.setColor(Color.YELLOW);
				else
					paintRectFases.setColor(Color.GREEN);
				
			}else{
				
				if (percentagemAtual <= 0.5)
					paintRectFases.setColor(Color.GREEN);
				else if (percentagemAtual < 1)
					paintRectFases.setColor(Color.YELLOW);
				else
					paintRectFases.setColor(Color.RED);
				
			}
			
			canvas.drawRect(áreaTextoLeft, percFigTop, percFigRight, percFigBottom, paintRectFases);
			
		}
		
	}
	
	private void anima321go(Canvas canvas){
		
		telaLiberada = false;
		
		// The deadline is set on the first call; 3999 ms makes the integer seconds read 3, 2, 1
		// and then 0.
		if (tempoAnim321Go == 0){
			tempoAnim321Go = System.currentTimeMillis()+3999;
		}
		
		// Truncation toward zero keeps the digit at 0 from 999 ms before the deadline until 999 ms
		// after it, so "go" shows for nearly two seconds; at -1000 ms it reads -1 and the default
		// case ends the countdown.
		anima321GoTempoRestante = (int) (tempoAnim321Go - System.currentTimeMillis()) / 1000;
		
		switch (anima321GoTempoRestante) {
			case 0:
				regressiva_go.drawCentro(canvas);
				if (!tocouGreen){sound(soundConta.get(3));tocouGreen=true;}
				// Runs on every "go" frame, so the level start and end times come from the last of
				// those frames.
				zerarFases();
				faseComeça();
				telaLiberada = true;
				break;
			case 1:
				regressiva1.drawCentro(canvas);
				if (!tocou1){sound(soundConta.get(2));tocou1=true;}
				break;
			case 2:
				regressiva2.drawCentro(canvas);
				if (!tocou2){sound(soundConta.get(1));tocou2=true;}
				break;
			case 3:
				regressiva3.drawCentro(canvas);
				if (!tocou3){sound(soundConta.get(0));tocou3=true;}
				break;
			default:
				telaLiberada = true;
				animRegressiva = false;
				tempoAnim321Go = 0;
				tocouGreen = tocou3 = tocou2 = tocou1 = false;
				break;
		}
	}
	
	/**
	 * The level ends faseTempo minutes after now, e.g. 2 gives 120000 ms; the level bar and forced
	 * level choice close and any victory or status overlay is dropped.
	 */
	public void faseComeça(){
		tempoFaseComeço = System.currentTimeMillis();
		tempoFaseFim = tempoFaseComeço + ((faseTempo * 60) * 1000);
		animBarraLevel = animBotEasy = false;
		animVictory = animStatus = 0;
	}
	
	private void iniciaSorteio(){
		animSorteio = true;
		tempoAnimSorteio = System.currentTimeMillis();
	}
	
	/**
	 * Shows the objective bar and starts the one-second objective draw for this level.
	 */
	private void iniciaFase(int fase){
		animBarraFases = true;
		animBarraLevel = false;
		faseAtual = fase;
		faseEscolhida = faseAtual;
		iniciaSorteio();
	}
	
	private void zerarFases(){
		
		faseAcertosConcluído = faseLinhasConcluído = faseTempoConcluído = false;
		
		faseLinhasConstruídas = heightCurrent = faseTempoRestante = hitsCurrent = 0;
		
	}
	
	/**
	 * Each target is mínimo + nextInt(100)*(faixa+1)/100, which lies in mínimo..mínimo+faixa. For
	 * example, level 2 gives 10..20 lines, 2..5 minutes and 5..55 hits (99*51/100 = 50). Level 0
	 * leaves every range at zero, so all targets are 0.
	 */
	private void sorteiaFaseObjetivos(){
		
		int faixaLinhas = 0;
		int mínimoLinhas = 0;
		int faixaTempo = 0;
		int mínimoTempo = 0;
		int faixaAcertos = 0;
		int mínimoAcertos = 0;
		
		switch (faseEscolhida){
			
			case 0:
				freeON = true;
				break;
			case 1:
				freeON = false;
				faixaLinhas = 2;
				mínimoLinhas = 2;
				faixaTempo = 1;
				mínimoTempo = 1;
				faixaAcertos = mínimoLinhas * 5;
				mínimoAcertos = mínimoLinhas / 2;
				break;
			case 2:
				freeON = false;
				faixaLinhas = 10;
				mínimoLinhas = 10;
				faixaTempo = 3;
				mínimoTempo = 2;
				faixaAcertos = mínimoLinhas * 5;
				mínimoAcertos = mínimoLinhas / 2;
				break;
			case 3:
				freeON = false;
				faixaLinhas = 50;
				mínimoLinhas = 50;
				faixaTempo = 1;
				mínimoTempo = 9;
				faixaAcertos = mínimoLinhas * 5;
				mínimoAcertos = mínimoLinhas / 2;
				break;
			case 4:
				freeON = false;
				faixaLinhas = 99;
				mínimoLinhas = 900;
				faixaTempo = 5;
				mínimoTempo = 80;
				faixaAcertos = mínimoLinhas * 5;
				mínimoAcertos = mínimoLinhas / 2;
				break;
				
		}
		
		faseLinhas = r.nextInt(100) * (faixaLinhas + 1) / 100 + mínimoLinhas;
		faseTempo = r.nextInt(100) * (faixaTempo + 1) / 100 + mínimoTempo;
		faseAcertos = r.nextInt(100) * (faixaAcertos + 1) / 100 + mínimoAcertos;
		
	}
	
	private int sorteia(List<Integer> listaInteger){
		
		// The list must be non-empty.
		return listaInteger.get(r.nextInt(listaInteger.size()));
		
	}
	
	/**
	 * Each group has its own try, so a failed group does not stop the later ones; csorriso is
	 * decoded last in the first group and gates add.
	 */
	private void carregaBitmapsJogo(){
		
		try {
			cgreen = BitmapFactory.decodeResource(c.getResources(), R.drawable.green);
			cyellow = BitmapFactory.decodeResource(c.getResources(), R.drawable.yellow);
			cred = BitmapFactory.decodeResource(c.getResources(), R.drawable.red);
			cgrey = BitmapFactory.decodeResource(c.getResources(), R.drawable.grey);
			bmpOlhos = BitmapFactory.decodeResource(c.getResources(), R.drawable.olhossprite);
			csorriso = BitmapFactory.decodeResource(c.getResources(), R.drawable.sorriso);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			
			botHelp = new Fig2(c, R.drawable.help, canvasWidth, canvasHeight);
			botMais = new Fig2(c, R.drawable.mais, canvasWidth, canvasHeight);
			botEfeitos = new Fig2(c, R.drawable.efeitos_on, canvasWidth, canvasHeight);
			botMusica = new Fig2(c, R.drawable.musica_on, canvasWidth, canvasHeight);
			botLevel = new Fig2(c, R.drawable.bot_level, canvasWidth, canvasHeight);
			botStats = new Fig2(c, R.drawable.stats, canvasWidth, canvasHeight);
			
			animGreen = new Fig2(c, R.drawable.anim_green, canvasWidth, canvasHeight);
			animYellow = new Fig2(c, R.drawable.anim_yellow, canvasWidth, canvasHeight);
			animRed = new Fig2(c, R.drawable.anim_red, canvasWidth, canvasHeight);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		try {
			
			botFree = new Fig2(c, R.drawable.bot_free, canvasWidth, canvasHeight);
			botEasy = new Fig2(c, R.drawable.bot_easy, canvasWidth, canvasHeight);
			botMid = new Fig2(c, R.drawable.bot_mid, canvasWidth, canvasHeight);
			botHard = new Fig2(c, R.drawable.bot_hard, canvasWidth, canvasHeight);
			botNoWay = new Fig2(c, R.drawable.bot_no_way, canvasWidth, canvasHeight);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			
			iconHeight = new Fig2(c, R.drawable.icon_height, canvasWidth, canvasHeight);
			iconTime = new Fig2(c, R.drawable.icon_time, canvasWidth, canvasHeight);
			iconHits = new Fig2(c, R.drawable.icon_hits, canvasWidth, canvasHeight);
			iconRestart = new Fig2(c, R.drawable.icon_restart, canvasWidth, canvasHeight);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			
			regressiva3 = new Fig2(c, R.drawable.regressiva3, canvasWidth, canvasHeight);
			regressiva2 = new Fig2(c, R.drawable.regressiva2, canvasWidth, canvasHeight);
			regressiva1 = new Fig2(c, R.drawable.regressiva1, canvasWidth, canvasHeight);
			regressiva_go = new Fig2(c, R.drawable.regressiva_go, canvasWidth, canvasHeight);
						
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	private void tst(String txt){
		
	}
	
	private class CustomTask extends AsyncTask<Void, Void, Void>{
		
		@Override
		protected Void doInBackground(Void... param) {
		    return null;
		}
		
		@Override
		protected void onPostExecute(Void param) {
			Toast.makeText(c, txtToast, Toast.LENGTH_SHORT).show();
			txtToast = null;
		}
		
	}
	
	String txtToast;
	
	/**
	 * A goal counts only if its target is non-zero. Reaching the line target starts the 100-frame
	 * victory and locks the board.
	 */
	private void avaliaFases(){
		
		if (!faseAcertosConcluído){
			faseAcertosConcluído = (hitsCurrent >= faseAcertos) && faseAcertos != 0;
		}
		
		if (!faseLinhasConcluído){
			faseLinhasConcluído = (faseLinhasConstruídas >= faseLinhas) && faseLinhas != 0;
			if (faseLinhasConcluído){
				animVictory = 100;
				telaLiberada = false;
			}
		}
		
		if (!faseTempoConcluído){
			// Integer seconds left; the level ends only on a frame where this truncates to exactly
			// 0, and then the level choice opens again.
			faseTempoRestante = (int) ((tempoFaseFim - System.currentTimeMillis()) / 1000);
			faseTempoConcluído = faseTempoRestante == 0 && faseLinhas != 0;
			if (faseTempoConcluído){
				faseTempoRestante = 0;
				telaLiberada = false;
				animBarraLevel = true;
				animBotEasy = true;
			}
		}
		
		
	}
	
	private void mostraBarraFases(Canvas canvas){
		
		canvas.drawRect(0, iconHits.getTop(), canvasWidth, iconHits.getBottom(), paintBarraLevel);
		
		if (freeON){
			
			txtHits.paintText.setColor(Color.WHITE);
			txtHits.draw(canvas, String.valueOf(hitsCurrent));
			
			txtTime.paintText.setColor(Color.WHITE);	
			
			// In free mode time runs from the first hit; it shows 0 if negative, above 100000 s or
			// while most cubes are dizzy.
			tempoAtual = (int) ((System.currentTimeMillis() - beginTime)/1000);
			
			if (tempoAtual < 0 || tempoAtual > 100000 || animandoTontos)
				tempoAtual = 0;
			
			txtTime.draw(canvas, String.valueOf(tempoAtual));
			
			txtLines.paintText.setColor(Color.WHITE);
			txtLines.draw(canvas, String.valueOf(heightCurrent));
			
			iconHits.draw(canvas);
			iconTime.draw(canvas);
			iconHeight.draw(canvas);
			iconRestart.draw(canvas);
			
		}else{
			
			avaliaFases();
			
			if (!faseAcertosConcluído){
				desenhaRectFases(iconHits, hitsCurrent, faseAcertos, canvas, true);
				txtHits.paintText.setColor(Color.WHITE);
				txtHits.draw(canvas, String.valueOf(hitsCurrent) +"/"+ String.valueOf(faseAcertos));
			}else{
				desenhaRectFases(iconHits, faseAcertos, faseAcertos, canvas, true);
				txtHits.paintText.setColor(Color.BLACK);
				txtHits.draw(canvas, String.valueOf(faseAcertos) +"/"+ String.valueOf(faseAcertos));
			}
			
			iconHits.draw(canvas);
						
			// During the draw or the countdown the time shows the full level length.
			if (tempoAnim321Go > 0 || tempoAnimSorteio > 0)
				faseTempoRestante = faseTempo*60;
			
			if (!faseTempoConcluído){
				
				txtTime.paintText.setColor(Color.WHITE);
				
				if (tempoAnim321Go > 0 || animVictory > 0 || faseTempoRestante < 0){
					txtTime.draw(canvas, String.valueOf(faseTempo*60));
				}else{
					// The time bar grows as time is used, turning yellow past half and red at the
					// end; one sound beeps at 5..2 s left and another plays at 1 s.
					desenhaRectFases(iconTime, (faseTempo*60) - faseTempoRestante, (faseTempo*60), canvas, false);
					txtTime.draw(canvas, String.valueOf(faseTempoRestante));
					if (faseTempoRestante == 5 && !pi4){ sound(soundFim.get(0)); pi4 = true; }
					if (faseTempoRestante == 4 && !pi3){ sound(soundFim.get(0)); pi3 = true; }
					if (faseTempoRestante == 3 && !pi2){ sound(soundFim.get(0)); pi2 = true; }
					if (faseTempoRestante == 2 && !pi1){ sound(soundFim.get(0)); pi1 = true; }
					if (faseTempoRestante == 1 && !pifim){ sound(soundFim.get(1)); pifim = true; }
				}	
				
			}else{
				// The beep flags are cleared only when the finished time reads 0.
				if (faseTempoRestante == 0){ txtTime.paintText.setColor(Color.WHITE); pifim = pi1 = pi2 = pi3 = pi4 = false; }
				else txtTime.paintText.setColor(Color.BLACK);
				txtTime.draw(canvas, String.valueOf(faseTempoRestante));
			}
			
			iconTime.draw(canvas);
			
			if (!faseLinhasConcluído){
				desenhaRectFases(iconHeight, faseLinhasConstruídas, faseLinhas, canvas, true);
				txtLines.paintText.setColor(Color.WHITE);
				txtLines.draw(canvas, String.valueOf(faseLinhasConstruídas) +"/"+ String.valueOf(faseLinhas));
			}else{
				desenhaRectFases(iconHeight, faseLinhas, faseLinhas, canvas, true);
				txtLines.paintText.setColor(Color.BLACK);
				txtLines.draw(canvas, String.valueOf(faseLinhas) +"/"+ String.valueOf(faseLinhas));
			}
			
			iconHeight.draw(canvas);
			iconRestart.draw(canvas);
		}
		
	}
	
	public int tempoAtual = 0;
	
	public Boolean mudouLayout = false;
	
	/**
	 * Each button is hit-tested on its own, and the tests run in this order every tap.
	 */
	private void clicouNumBotão(int xClickOK, int yClickOK){
		
		// Five add calls, each placing one or three cubes.
		if (botMais.contains(xClickOK, yClickOK))
			for (int i = 5; i > 0; i--)
				add();
		
		if (botEfeitos.contains(xClickOK, yClickOK))
			if (efeitoLigado){
				efeitoLigado = false;
				botEfeitos.setBmpResInt(R.drawable.efeitos_off);
			}else{
				efeitoLigado = true;
				botEfeitos.setBmpResInt(R.drawable.efeitos_on);
			}

		if (botMusica.contains(xClickOK, yClickOK))
			if (musicaLigada){
				musicaLigada = false;
				
				botMusica.setBmpResInt(R.drawable.musica_off);
				// Pauses the music and calls prepare, printing any exception it raises.
				mp2.pause();
				
				try {
					mp2.prepare();
				} catch (IllegalStateException e) {

					e.printStackTrace();
				} catch (IOException e) {

					e.printStackTrace();
				}
			}else{
				musicaLigada = true;
				botMusica.setBmpResInt(R.drawable.musica_on);
				ligaMusica();
			}
		
		if (botStats.contains(xClickOK, yClickOK)){	
			
			// Opens the 200-frame stats panel and closes help; the level bar is hidden unless a
			// level choice is forced.
			if (animStatus == 0){
				animStatus = 200;
				animHelp = 0;
				if (!animBotEasy)
					animBarraLevel = false;
			}
			else
				animStatus = 0;
			
		}
		
		if (botLevel.contains(xClickOK, yClickOK)){
			
			// While a level choice is forced (before the first level and after time runs out) the
			// level bar cannot be toggled.
			if (animBotEasy) return;
				
			if (!animBarraLevel){
				animBarraLevel = true;
				animHelp = 0;
				animStatus = 0;
			}else{
				animBarraLevel = false;
			}
			
		}
		
		if (iconRestart.contains(xClickOK, yClickOK)){
			// Restart works only with the level bar closed, the objective bar open and either line
			// targets or free mode; it reruns the countdown with cleared progress.
			if (!animBarraLevel && animBarraFases && (faseLinhas > 0 || freeON)){
				zerarFases();
				animRegressiva = true;
			}
		}
		
		if (animBarraLevel && animHelp == 0){
			
			if (botFree.contains(xClickOK, yClickOK))
				iniciaFase(0);
			if (botEasy.contains(xClickOK, yClickOK))
				iniciaFase(1);
			if (botMid.contains(xClickOK, yClickOK))
				iniciaFase(2);
			if (botHard.contains(xClickOK, yClickOK))
				iniciaFase(3);
			if (botNoWay.contains(xClickOK, yClickOK))
				iniciaFase(4);
			
		}
		
		if (victory != null){
			
			// Tapping the victory image ends it early and draws new objectives.
			if (victory.contains(xClickOK, yClickOK) && animVictory>0){
				animVictory = 0;
				iniciaSorteio();
			}
			
		}
			
		// Help shows a freshly decoded instructions image for 300 frames; a second tap recycles
		// it.
		if (botHelp.contains(xClickOK, yClickOK)){
			if (animHelp == 0){
				
				instrucoes = new Fig2(c, R.drawable.instrucoes, canvasWidth, canvasHeight);
				
				animHelp = 300;
				animStatus = 0;
			}else{
				instrucoes.bmp.recycle();
				animHelp = 0;
			}
		}
		
		if (instrucoes != null)
			if (instrucoes.contains(xClickOK, yClickOK))
				if (animHelp > 0)
					animHelp = 0;
		
		if (animBarraFases && !animBarraLevel){
			
			//FALTA ARRUMAR ESTES 3 BOTÕES
			if (iconHeight.contains(xClickOK, yClickOK)){
				
				
				
			}
			
			if (iconHits.contains(xClickOK, yClickOK)){
				
				
			}
			
			if (iconTime.contains(xClickOK, yClickOK)){
				
				
			}
			
		}
		
		
	}
	
	long tempoJogoLigou = 0;
	
	/**
	 * Handles the pending tap and renders one frame. Any exception is logged and the rest of the
	 * frame is skipped.
	 */
	public void draw(Canvas canvasV){ // Coração principal do jogo! Draw é onde tudo acontece!
		
		try {
			
			canvas = canvasV;
			
			if (animIntro){
				playIntro(canvas);
				return;
			}
			
			// The starting cubes appear over the first 30 game frames, one add call per frame.
			if (cubosQuantidadeInicial > 0  && !animIntro){
				add();
				cubosQuantidadeInicial--;
			}
						
			totCubosInicializados = 0;
			totCubosVerdes = 0;
			totCubosTontos = 0;
			
			canvas.drawARGB(0xff, 0x0a, 0x43, 0x89);
			
			// Flags
			
			totCubosTontos = 0;
			totCubosInicializados = 0;
			
			// Take the flags set during the previous frame and clear them so this frame can set
			// them again.
			desenhaTontos = todosTontos;
			todosTontos = false;
			podeDecrescer = decresceLinha;
			decresceLinha = false;
			podeRemover = removeLinha;
			removeLinha = false;
			
			// After a layout change, buttons are resized and every cube below gets the new size
			// and an x derived from its column.
			ajustaTamanhoCubos = mudouLayout;
			if (mudouLayout)
				setaDimensãoBotões();
			mudouLayout = false;
			
			// Fim das Flags
			
			int somaClickInicial = xClick+yClick;
			int xClickOK = xClick;
			int yClickOK = yClick;
			int xAngOK = xAng;
			int yAngOK = yAng;
			
			// cub is the column and lin the row of the current cell; areGreen counts settled
			// greens in the first row.
			int cub, lin, areGreen = 0;
			
			cub = lin = 0;
			
			for (Linha linhaIt : linhas) {
				
				for (Cubo cuboIt : linhaIt.linha) {
					if (cuboIt.isInicializado()) {
						
						// "ajusta" os cubos
						if (ajustaTamanhoCubos){
							cuboIt.canvasHeight = canvasHeight;
							cuboIt.canvasWidth = canvasWidth;
							cuboIt.tamanhoCubo = tamanhoCubo;
							cuboIt.dst.left = cuboIt.coluna*tamanhoCubo;
						}
												
						// Set for the frame after a row removal, renumbering each cube by its new
						// row index.
						if (ajustaLinhas){
							cuboIt.linha = lin;
						}
						
						if (podeDecrescer) { 
							cuboIt.decresceLinha(); 
						}

						if (xAngOK+yAngOK > 0){
							cuboIt.setAngulo(xAngOK, yAngOK);
						}
						
						// A dizzy-cube tap in the previous frame makes every cube dizzy for 70
						// ticks.
						if (desenhaTontos){ 
							cuboIt.tempoTonto = 70;
						}

						cuboIt.tempoTonto();
						
						// Taps above the lowest visible bar belong to buttons, not to cubes.
						fimDasBarras = botMusica.dst.bottom;
						
						if (animBarraLevel)
							fimDasBarras = botEasy.dst.bottom;
						if (animBarraFases)
							fimDasBarras = iconTime.dst.bottom;
						
						if (yClickOK > fimDasBarras && telaLiberada){
							
							animStatus = 0;
							
							//Foi clicado uma área Válida (canvas), testo se foi em algum cubo
							if (cuboIt.contains(xClickOK, yClickOK) && cuboIt.cor != 3) {
								
								// The hit is counted before the dizzy check below, so a hit on a
								// dizzy yellow or red cube is counted and then the run is reset.
								if (cuboIt.cor == 1 || cuboIt.cor == 2) {
									//Acertou
									
									if (!animandoTontos)
										sound(sorteia(soundCerto));
										
									if (hitsCurrent == 0) { 
										beginTime = System.currentTimeMillis(); 
									}
									
									lastTime = System.currentTimeMillis();
									
									lastHitsCurrent = ++hitsCurrent;
									
									if (hitsCurrent > hitsRecord){
										hitsRecord = hitsCurrent;
										animTextHitsRecord = 10;
									}
									
									try {
									
										timeCurrent = lastTimeCurrent = (int) (lastTime - beginTime)/1000;
										
										if (timeCurrent > timeRecord){
											timeRecord = timeCurrent;
											animTextTimeRecord = 10;
										}
										
										// Velocity in hits per minute needs more than 10 s and
										// more than 3 hits; for example, 20 hits in 40 s gives 30.
										if (timeCurrent > 10 && hitsCurrent > 3) {
											
											lastCubosMinCurrent = cubosMinCurrent = (int) ((float)hitsCurrent / timeCurrent * 60);
											
											if (cubosMinCurrent > cubosMinRecord){
												animTextCubosMinRecord = 10;
												cubosMinRecord = cubosMinCurrent;
											}
											
										}
										
									} 
									catch (Exception e) {
										e.printStackTrace();
									}
									
								}else {
									//Cor Verde
									if (!animandoTontos){
										sound(sorteia(soundVerde));
									}
									
									endTime = System.currentTimeMillis();
									tempoAtéErrar = (int) (endTime - beginTime) / 1000;
									
									heightCurrent = 0;
									hitsCurrent = 0;
									timeCurrent = 0;
									cubosMinCurrent = 0;
									
								}
								
								// A cube tapped again while still dizzy makes all cubes dizzy and
								// resets the run; otherwise the cube becomes dizzy for 70 ticks
								// and takes its next color.
								if (cuboIt.tempoTonto > 0){
									
									sound(sorteia(soundCinza));
									
									todosTontos = true;
																		
									endTime = System.currentTimeMillis();
									tempoAtéErrar = (int) (endTime - beginTime) / 1000;
									
									heightCurrent = 0;
									hitsCurrent = 0;
									timeCurrent = 0;
									cubosMinCurrent = 0;
									
								}else{
									
									cuboIt.tempoTonto = 70;
									
									int newCor = cuboIt.nextCor(canvas);
									cuboIt.setBmpCubo(getCor(newCor));
									
								}
								
							}
							
						}else if (yClickOK > fimDasBarras && !telaLiberada && animVictory <= 0 && (!animRegressiva || (animRegressiva && anima321GoTempoRestante == 0))){
							
							//Inicia o Level Selecionado
							if (cuboIt.contains(xClickOK, yClickOK)){ 
								
								iniciaFase(faseAtual);
								
							}
														
						}

						//Desenha o cubo
						cuboIt.draw(canvas);
						
						if (lin < 1) {
						
							if (cuboIt.isInicializado())
								totCubosInicializadosPrimeiraLinha++;
							// First-row greens get the smiling bitmap; settled greens are counted
							// and any other first-row cube becomes the highlight target.
							if (cuboIt.cor == 0){
								cuboIt.bmpCubo = csorriso;
							}
							
							if (cuboIt.getCor() == 0 && cuboIt.tempoTonto == 0 && !podeDecrescer)
								areGreen++;
							else{
								cuboErrado = cuboIt;
							}
						}
						
						if (cuboIt.isInicializado()){
							totCubosInicializados++;
							if (cuboIt.cor == 0)
								totCubosVerdes++;
							if (cuboIt.tempoTonto > 0)
								totCubosTontos++;
							// Occupied cells store lin+2 when lin exceeds the stored value. For
							// example, a column filled in rows 0..3 ends at 3, and a cube in row 4
							// raises it to 6.
							if (lin > colunas[cub])
								colunas[cub] = lin+2;
						}
						
					}else{
						
						// Records the lowest row with a gap; menorLinha only falls until the next
						// add resets it.
						if (lin < menorLinha){
							menorLinha = lin;
							menorColuna = cub;
						}
						
					}
					
					cub++;

				}
				
				lin++;
				cub = 0; 
				
				// Signals a removal once the first row's first cube has moved below the bottom
				// edge.
				if (linhas.size() >= 1)
					removeLinha = linhas.get(0).linha.get(0).dst.top >= canvasHeight;

			}
			
			// The previous frame found ten settled greens. This frame turns first-row greens into
			// code 3 (the loop stops after one row), plays the line sound and counts the line;
			// decresceu then permits one removal.
			if (podeDecrescer){
				
				int li = 1;
				
				for (Linha linhaIt : linhas) {
					
					for (Cubo cuboIt : linhaIt.linha){
						if (cuboIt.cor == 0)
							cuboIt.cor = 3;
					}
					
					li--;
					
					if (li == 0)
						break;
					
				}

				sound(sorteia(soundLine));
				ligaMusica();
				heightRecord++;
				
				totalHeightRecord++;
				faseLinhasConstruídas++;
				lastHeightCurrent = ++heightCurrent;
				
				podeDecrescer = false;
				decresceu = true;
				
			}

			ajustaLinhas = false;
			
			// The bottom row is dropped only once it is off-screen and a line was completed; the
			// remaining rows are renumbered next frame.
			if (podeRemover && decresceu){
				
				linhas.remove(0);
				podeRemover = decresceu = false;
				ajustaLinhas = true;
				
			}
			
			if (somaClickInicial == xClick + yClick){
				xClick = yClick = -200;
			}

			if (areGreen == 10) {
				decresceLinha = true;
			}
			
			// When every cube is green and there are at least two, nine more batches are added.
			if (totCubosInicializados == totCubosVerdes && totCubosInicializados > 1){
				
				for (int i = 0; i < 3; i++) 
					add();
				
			}

			// With no cubes this divides 0 by 0, giving NaN, and the comparison is false. Above
			// 80% dizzy, hit sounds are muted and the run timer keeps restarting.
			if ((float) totCubosTontos / totCubosInicializados > 0.8){
				animandoTontos = true;
				beginTime = System.currentTimeMillis();
			}else{
				animandoTontos = false;
			}
		
			if (somaClickInicial > 0){

				clicouNumBotão(xClickOK, yClickOK);
					
				//Ao clicar em qualquer lado da tela é “Add 1”
				if (yClickOK > fimDasBarras && (linhas.size() * tamanhoCubo < canvasHeight || totCubosInicializadosPrimeiraLinha < 10))
					add();
				
			}
			
			totCubosInicializadosPrimeiraLinha = 0;

			// TOP BAR - Desenha os botões com desenhos
			canvas.drawRect(0, 0, canvasWidth, alturaBarra + 4, paintBarraTop);
			
			botHelp.setDstAtRightOfScreen(2);
			botHelp.draw(canvas);
			
			atualizaDesenhosBotoes();
			
			botMais.drawEsquerda(botHelp, canvas, 2);
			botEfeitos.drawEsquerda(botMais, canvas, 2);
			botMusica.drawEsquerda(botEfeitos, canvas, 2);
			botStats.drawEsquerda(botMusica, canvas, 2);
			botLevel.drawEsquerda(botStats, canvas, 3);
			
			// Linha divisora
		    canvas.drawLine(0, alturaLinhaBranca, canvasWidth, alturaLinhaBranca, paintLine);
		    
		    // Aberturas Barras
		    
		    if (animStatus > 0){
				
				mostraStatus();
				// On the panel's last frame the shown values are refreshed from the current run.
				if (animStatus == 1){
					
					lastHeightCurrent = heightCurrent;
					lastHitsCurrent = hitsCurrent;
					lastTimeCurrent = timeCurrent;
					lastCubosMinCurrent = cubosMinCurrent;
					
				}
				animStatus--;
			}
			
			if (animTextHitsRecord > 0){
				// The record text flashes for 10 frames with alpha falling from 250 to 25.
				textHitsRecord.drawAlpha(canvas, String.valueOf(hitsRecord)+" Hits Record", 25 * animTextHitsRecord);
				animTextHitsRecord--;
			}
			
			if (animTextTimeRecord > 0){
				textTimeRecord.drawAlpha(canvas, String.valueOf(timeRecord)+" Time Record", 25 * animTextTimeRecord);
				animTextTimeRecord--;
			}
			
			if (animTextCubosMinRecord > 0){
				textCubosMinRecord.drawAlpha(canvas, String.valueOf(cubosMinRecord)+" Hits/Min. Record", 25 * animTextCubosMinRecord);
				animTextCubosMinRecord--;
			}
			
			//////// Victory
			if (animVictory > 0){

				// The victory image is fitted by width in portrait and by height in landscape. Its
				// sound plays on the eleventh frame (counter 90), and at zero the image is freed
				// and a new objective draw starts.
				victory = new Fig2(c, R.drawable.victory, canvasWidth, canvasHeight);
				
				if (canvasHeight > canvasWidth){ //Altura maior que largura, então minimaliza por parâmetro largura
					victory.setDstRectProporcionalW(canvasWidth);
				}else{
					victory.setDstRectProporcionalH(canvasHeight);
				}
				
				victory.drawCentro(canvas);
				
				if (animVictory == 90)
					sound(sorteia(soundVictory));
				
				animVictory--;
				
				if (animVictory == 0){
					victory.bmp.recycle();
					victory = null;
					iniciaSorteio();
				}
				
			}
			
			if (animHelp > 0){
				
				mostraInstruções(canvas);
				
				animHelp--;
				
				if (animHelp == 0){
					
					if (instrucoes.bmp != null){
						
						instrucoes.bmp.recycle();
						instrucoes.bmp = null;
					
					}
					
				}
				
			}
			
			// Whole seconds since the objective draw began.
			long tempoQuePassou = (System.currentTimeMillis() - tempoAnimSorteio) / 1000;
			
			// Sortei rápido e trocar FASE
			if (animSorteio && tempoQuePassou < 1){
				
				// Within the first second the count is 0, so new objectives are drawn on each
				// frame; after that the countdown starts.
				if (animSorteio) 
					if (tempoQuePassou % 300 == 0){
						zerarFases();
						sorteiaFaseObjetivos();
					}
				
			}else if (animSorteio && tempoQuePassou >= 1){
				
				animSorteio = false;
				tempoAnimSorteio = 0;
				animRegressiva = true;
				
			}
			
			// Anima Cubo Vermelho ou Amarelo
			framesDesenhados++;
			
			// A 20-frame highlight starts when the whole seconds since startup are a multiple of
			// 20 and more than 100 frames have passed since the last one, e.g. at 40 s.
			if ((System.currentTimeMillis() - tempoJogoLigou) / 1000 % 20 == 0 && tempoJogoLigou != 0)
				if (animCuboErrado == 0)
					if (framesDesenhados > 100){
						animCuboErrado = 20;
						framesDesenhados = 0;
					}
			
			// Skipped while most cubes or the target itself are dizzy. The yellow or red overlay
			// is drawn a tenth of a cube larger, and the sound plays only on the frame the
			// highlight starts, when framesDesenhados was just reset to 0.
			if (animCuboErrado > 0)
				if (!animandoTontos)
					if (cuboErrado.tempoTonto == 0){
						Rect novoDst = cuboErrado.dst;
						int aumento = tamanhoCubo/10;
						
						switch (cuboErrado.cor) {
						case 1:
							
							animYellow.dst = novoDst;
							animYellow.drawAumentadoAcima(aumento, canvas);
							
							break;
						case 2:
							
							animRed.dst = novoDst;
							animRed.drawAumentadoAcima(aumento, canvas);
							
							break;
						}
						
						if (framesDesenhados == 0){
							if (!animandoTontos)
								sound(sorteia(soundErrado));
						}
						
						
						animCuboErrado--;
					}	
			
			// Barra de Fases
			if (animBarraFases)
				mostraBarraFases(canvas);
			
			if (animBarraLevel){
				
				mostraBarraLevel((int)(animStatus*2.50));
				
			}
			
			if (animRegressiva)
				anima321go(canvas);
			
		} catch (Exception e) {
			logMessage("ERRO ERRO ERRO");
			e.printStackTrace();
		}
		
	}
	
}
