package com.velrenor.velrenor_lite;

import java.util.ArrayList;

public class Linha  {

	ArrayList<Cubo> linha 			= new ArrayList<Cubo>();

	public Linha(){
		
		Cubo c = new Cubo();
		
		c.verdadeiro = false;
		
		for (int i = 0; i <10; i++){
			linha.add(c);
		}
		
	}
	
	//verifica se todos os cubos da linha sao verdes
	public Boolean isGreen(){
		
		Boolean boo = false;
		
		for (Cubo cuboIt : linha) {
			
			if ((cuboIt.isInicializado() == true) && (cuboIt.getCor() == 0)){
				boo = true;
			} else {
				boo = false; 
				break;
			}
			
		}
		
		return boo;
	}
	
	//verifica se o proximo cubo jah passou da tela
	public Boolean passouDaTela(){
		return linha.get(0).passouDaTela();
	}
	
	public Boolean existe(int icol) {
		
		Boolean boo = false;
				
		if (linha.get(icol).isInicializado() == true){
			boo = true;
		}
			
		return boo;
	}
	
	//atualiza o cubo em uma coluna
	public void setPos(int i, Cubo cuboV) {
		linha.set(i, cuboV);
	}

	
	
}
