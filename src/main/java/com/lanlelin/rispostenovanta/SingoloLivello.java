/*
 * Holds one level: its number, three question texts with an answer string for each, and the
 * drawable id for the third question. MappaStaticaLivelli fills one question and answer pair per
 * parsed line. The list fragment copies these fields into new instances for its rows, and
 * RisposteActivity reads them back by level number.
 */
package com.lanlelin.rispostenovanta;

import java.io.Serializable;

/**
 * Classe che identifica un livello, a sua volta suddiviso in tanti sotto
 * livelli
 * 
 * 
 */
public class SingoloLivello implements Serializable {

	/**
	 * Fixed id for Java serialization; changing it makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private int numeroLivello;

	private String domanda1;

	private String domanda2;

	private String domanda3;

	/**
	 * Answers in one string separated by ';'; RisposteActivity turns each one into its own
	 * bulleted line.
	 */
	private String risposte1;

	private String risposte2;

	private String risposte3;

	//Campo Image
	private int imageDomanda3;

	/**
	 * Leaves the strings null and the numbers 0. A level whose file lacks a sub-level keeps null
	 * in that pair, and the adapter's toUpperCase() calls then throw.
	 */
	public SingoloLivello() {

	}

	public SingoloLivello(int numeroLivello, String domanda1, String domanda2,
			String domanda3, String risposte1, String risposte2,
						  String risposte3, int imageDomanda3) {
		this.numeroLivello = numeroLivello;
		this.domanda1 = domanda1;
		this.domanda2 = domanda2;
		this.domanda3 = domanda3;
		this.risposte1 = risposte1;
		this.risposte2 = risposte2;
		this.risposte3 = risposte3;
        this.imageDomanda3 = imageDomanda3;
	}

	public int getNumeroLivello() {
		return this.numeroLivello;
	}

	public void setNumeroLivello(int numeroLivello) {
		this.numeroLivello = numeroLivello;
	}

	public String getDomanda1() {
		return domanda1;
	}

	public void setDomanda1(String domanda1) {
		this.domanda1 = domanda1;
	}

	public String getDomanda2() {
		return domanda2;
	}

	public void setDomanda2(String domanda2) {
		this.domanda2 = domanda2;
	}

	public String getDomanda3() {
		return domanda3;
	}

	public void setDomanda3(String domanda3) {
		this.domanda3 = domanda3;
	}

	public String getRisposte1() {
		return risposte1;
	}

	public void setRisposte1(String risposte1) {
		this.risposte1 = risposte1;
	}

	public String getRisposte2() {
		return risposte2;
	}

	public void setRisposte2(String risposte2) {
		this.risposte2 = risposte2;
	}

	public String getRisposte3() {
		return risposte3;
	}

	public void setRisposte3(String risposte3) {
		this.risposte3 = risposte3;
	}


	public int getImageDomanda3() {
		return imageDomanda3;
	}

	/**
	 * Resource id that getIdentifier gives for the drawable "l" plus the level number; it is 0
	 * when no such drawable exists.
	 */
	public void setImageDomanda3(int imageDomanda3) {
		this.imageDomanda3 = imageDomanda3;
	}

	@Override
	public String toString() {
		// MappaStaticaLivelli logs each loaded level with this.
		return "SingoloLivello{" +
				"numeroLivello=" + numeroLivello +
				", domanda1='" + domanda1 + '\'' +
				", domanda2='" + domanda2 + '\'' +
				", domanda3='" + domanda3 + '\'' +
				", risposte1='" + risposte1 + '\'' +
				", risposte2='" + risposte2 + '\'' +
				", risposte3='" + risposte3 + '\'' +
				", imageDomanda3=" + imageDomanda3 +
				'}';
	}
}
