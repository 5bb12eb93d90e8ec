/*
 * Counts genotype classes in one marker's per-individual character codes and compares them with
 * the ratio expected for a population type. A call to test or one of the
 * testBC/testDH/testF2/testRIL methods overwrites every result field, so an instance holds only
 * the latest result. Each method resets the missing count, sets the class codes, tallies observed
 * counts and derives expected counts from the non-missing total. It then hands both arrays to
 * GOFChiSqrTest, keeps its getChiSqr and getP values, and copies the fields into a new
 * SegRatioBean.
 */
package org.minofen.bioinfo.segregation;

import org.minofen.bioinfo.stat.GOFChiSqrTest;

public class SegRatioTest {
	/**
	 * Both stay at their NA values until a test method runs; for every population type except F2,
	 * markerType is reset to MT_NA.
	 */
	private int segType = SegType.ST_NA;
	private int markerType = MarkerType.MT_NA;
	//以下はSegRatioBeanに格納される変数
	private int n_data = 0, n_miss = 0, n_class = 1;
	/**
	 * These one-slot arrays only hold until a test method replaces them with arrays sized for its
	 * classes.
	 */
	private char[] genotype = new char[n_class];
	private int[] n_obs = new int[n_class];
	private double[] n_exp = new double[n_class];
	private double chiSqr = 0.0, p = 0.0;

	public SegRatioTest() {
		super();
	}

	/**
	 * Passes the current array fields to the bean setters, so the bean reflects whichever test
	 * method ran last.
	 */
	private SegRatioBean setToSegRatioBean() {
		SegRatioBean segRatioBean = new SegRatioBean();
		segRatioBean.setSegType(segType);
		segRatioBean.setMarkerType(markerType);
		segRatioBean.setN_data(n_data);
		segRatioBean.setN_miss(n_miss);
		segRatioBean.setGenotype(genotype);
		segRatioBean.setN_obs(n_obs);
		segRatioBean.setN_exp(n_exp);
		segRatioBean.setChiSqr(chiSqr);
		segRatioBean.setP(p);
		
		return segRatioBean;	
	}
	
	/**
	 * Any segType other than the four known constants returns an empty bean without running a
	 * test, leaving the fields unchanged.
	 */
	public SegRatioBean test(int segType, char[] l) {
		SegRatioBean segRatioBean;
		if(segType==SegType.ST_F2){
			segRatioBean = testF2(l);
		} else if(segType==SegType.ST_BC){
			segRatioBean = testBC(l);
		} else if(segType==SegType.ST_DH){
			segRatioBean = testDH(l);
		} else if(segType==SegType.ST_RIL){
			segRatioBean = testRIL(l);
		} else {
			segRatioBean = new SegRatioBean();
		}
		
		return segRatioBean;
	}
	//A:H=1:1
	public SegRatioBean testBC(char[] l) {
		segType = SegType.ST_BC;
		markerType = MarkerType.MT_NA;
		//SegRatioBeanに格納
		n_data = l.length;
		// Reset is needed because the field keeps its count from the previous call.
		n_miss = 0;
		n_class = 2;
		genotype  = new char[n_class];
		genotype[0] = 'A'; genotype[1] = 'H';
		n_exp = new double[n_class];
		n_obs = new int[n_class];
		// Matching is exact and case-sensitive, so every character other than 'A' or 'H' is
		// counted as missing.
		for (int i = 0; i < l.length; i++) {
			if(l[i] == genotype[0])
				n_obs[0]++;
			else if (l[i] == genotype[1]) 		//("h") or ("H") :hetero
				n_obs[1]++;
			else						// ("--") or (".")	:missing
				n_miss++;
		}
		// expected counts exclude missing data
		n_exp[0] =  (n_data - n_miss) * 0.5;
		// Example: 10 entries with 2 missing give 8 scored, so both expected counts are 4.0.
		n_exp[1] =  (n_data - n_miss) * 0.5;
		
		GOFChiSqrTest gof = new GOFChiSqrTest(n_obs,n_exp);
		
		chiSqr = gof.getChiSqr();
		p = gof.getP();
		
		return setToSegRatioBean();
	}
	//A:B=1:1
	public SegRatioBean testDH(char[] l) {
		// Same counting as testBC, except the second class is 'B' instead of 'H'.
		segType = SegType.ST_DH;
		markerType = MarkerType.MT_NA;
		//SegRatioBeanに格納
		n_data = l.length;
		n_miss = 0;
		n_class = 2;
		genotype  = new char[n_class];
		genotype[0] = 'A';genotype[1] = 'B';
		n_exp = new double[n_class];
		
		//size
		n_obs = new int[n_class];
		
		//混在しているデータをカウントする
		for (int i = 0; i < l.length; i++) {
			if(l[i] == genotype[0])
				n_obs[0]++;
			else if (l[i] == genotype[1]) 		//("B") :homo
				n_obs[1]++;
			else						// ("--") or (".")	:missing
				n_miss++;
		}
		// expected counts exclude missing data
		n_exp[0] =  (n_data - n_miss) * 0.5;
		n_exp[1] =  (n_data - n_miss) * 0.5;
		
		GOFChiSqrTest gof = new GOFChiSqrTest(n_obs,n_exp);
		
		chiSqr = gof.getChiSqr();
		p = gof.getP();
			
			return setToSegRatioBean();
	}

	//A:H:B=1:2:1 , D:B=3:1, C:A=3:1
	public SegRatioBean testF2(char[] l) {
		segType = SegType.ST_F2;
		// The marker type chosen from the data selects which set of classes and which expected
		// ratio are used below.
		markerType = new MarkerTypeGetter().getMarkerType(l);
		
		//SegRatioBeanに格納
		n_data = l.length;
			n_miss = 0;

		// Codominant markers use three classes with a 1:2:1 expectation.
		if (markerType == MarkerType.MT_CODOM) {
			//genotype homo-hetero-homo
			n_class = 3;
			genotype  = new char[n_class];
			genotype[0] = 'A'; genotype[1] = 'H'; genotype[2] = 'B';
			n_exp = new double[n_class];
			
			//size
			n_obs = new int[n_class];
			
			//混在しているデータをカウントする
			for (int i = 0; i < l.length; i++) {
				if(l[i] == genotype[0])
					n_obs[0]++;
				else if (l[i] == genotype[1]) 		//("H") :hetero
					n_obs[1]++;
				else if (l[i] == genotype[2])	//("B")		:homo
					n_obs[2]++;
				else						// ("--") or (".")	:missing
					n_miss++;
			}
			// expected counts exclude missing data
			n_exp[0] =  (n_data - n_miss) * 0.25;
			// Example: 100 entries with 4 missing give 96 scored, so the expected counts are 24.0,
			// 48.0 and 24.0.
			n_exp[1] =  (n_data - n_miss) * 0.5;
			n_exp[2] =  (n_data - n_miss) * 0.25;
		} else if (markerType == MarkerType.MT_DOM_P1) {
			//genotype D-B
			n_class = 2;
			genotype  = new char[n_class];
			genotype[0] = 'D'; genotype[1] = 'B';
			n_exp = new double[n_class];
			
			//size
			n_obs = new int[n_class];
			
			//混在しているデータをカウントする
			for (int i = 0; i < l.length; i++) {
				if(l[i] == genotype[0])
					n_obs[0]++;
				else if (l[i] == genotype[1]) 		//("B")
					n_obs[1]++;
				else						// ("--") or (".")	:missing
					n_miss++;
			}
			// expected counts exclude missing data
			n_exp[0] =  (n_data - n_miss) * 0.75;
			// Example: 40 scored entries give expected counts of 30.0 for 'D' and 10.0 for 'B'.
			n_exp[1] =  (n_data - n_miss) * 0.25;
			
		} else {
			//genotype C-A
			n_class = 2;
			// Every marker type other than MT_CODOM and MT_DOM_P1 reaches this branch and is
			// scored as 'C' against 'A' at 3:1.
			genotype  = new char[n_class];
			genotype[0] = 'C'; genotype[1] = 'A';
			n_exp = new double[n_class];
			
			//size
			n_obs = new int[n_class];
			
			//混在しているデータをカウントする
			for (int i = 0; i < l.length; i++) {
				if(l[i] == genotype[0])
					n_obs[0]++;
				else if (l[i] == genotype[1]) 		//("A")
					n_obs[1]++;
				else						// ("--") or (".")	:missing
					n_miss++;
			}
			// expected counts exclude missing data
			n_exp[0] =  (n_data - n_miss) * 0.75;
			n_exp[1] =  (n_data - n_miss) * 0.25;
			
		}
		
		//カイ二乗検定
		GOFChiSqrTest gof = new GOFChiSqrTest(n_obs,n_exp);
		
		//chiSqr, pは計算後にset
		chiSqr = gof.getChiSqr();
		p = gof.getP();
		
		return setToSegRatioBean();
	}
	
	//A:B=1:1
	public SegRatioBean testRIL(char[] l) {
		// Apart from the segType recorded, this runs the same counting and 1:1 expectation as
		// testDH.
		segType = SegType.ST_RIL;
		markerType = MarkerType.MT_NA;
		
		//SegRatioBeanに格納 
		n_data = l.length;
		n_miss = 0;
		n_class = 2;
		genotype  = new char[n_class];
		genotype[0] = 'A';  genotype[1] = 'B';
		n_exp = new double[n_class];
		
		//size
		n_obs = new int[n_class];
		
		//混在しているデータをカウントする
		for (int i = 0; i < l.length; i++) {
			if(l[i] == genotype[0])
				n_obs[0]++;
			else if (l[i] == genotype[1]) 		//("B") :homo
				n_obs[1]++;
			else						// ("--") or (".")	:missing
				n_miss++;
		}
		// expected counts exclude missing data
		n_exp[0] =  (n_data - n_miss) * 0.5;
		n_exp[1] =  (n_data - n_miss) * 0.5;
		
		GOFChiSqrTest gof = new GOFChiSqrTest(n_obs,n_exp);
		
		chiSqr = gof.getChiSqr();
		p = gof.getP();
		
		return  setToSegRatioBean();
	}
	

}
