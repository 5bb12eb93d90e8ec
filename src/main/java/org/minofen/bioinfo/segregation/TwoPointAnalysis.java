/*
 * Estimates the recombination fraction between two markers from paired genotype codes, one array
 * per marker with one character per individual. Each public method first counts the index pairs
 * into a small contingency table, then derives r from it: in closed form for the BC, DH and RIL
 * designs, and through BisectionBean.solve with an Sr_* object for the F2 marker-type
 * combinations. The getR_* methods return only r. The getRecombinationBean_* methods also fill in
 * the counted n, a chi-square statistic with its p from ChiSquareDist, and a LOD score against r =
 * 0.5. The class holds no mutable state, and each call works only on its arguments.
 */
package org.minofen.bioinfo.segregation;

import org.minofen.bioinfo.common.BisectionBean;
import org.minofen.bioinfo.stat.ChiSquareDist;

public class TwoPointAnalysis {
  /**
   * Upper end of the interval [0, MAX_REC] passed to BisectionBean.solve in every F2 branch; the
   * -1 error returns lie outside it.
   */
  private static final double MAX_REC = 1.0;
    /**
     * Takes the nine-cell table of two codominant markers, indexed 3*(first class)+(second class).
     * Each cell contributes o²/(n·w), where w is 1/16 for corners, 2/16 for edges and 4/16 for the
     * centre, so the multipliers are 16, 8 and 4.
     */
    private double calcChi2_CC(int a[]){
        // sumup takes an inclusive last index, so 8 adds all nine cells.
        double n = sumup(a, 8);
        //Pearson chi-square for linkage
        double chi_t = (4 * (a[4] * a[4] + 2 * (a[1]*a[1] + a[3]*a[3] + a[5]*a[5] + a[7]*a[7]) + 4 * (a[0]*a[0] + a[2]*a[2] + a[6]*a[6] + a[8]*a[8]) )) / n - n;
        // Marginal of the first marker against 1:2:1: rows a0..a2, a3..a5 and a6..a8, weighted 4,
        // 2 and 4 over n.
        double chi_a = (2 * (2 * (a[0]+a[1]+a[2])*(a[0]+a[1]+a[2]) + (a[3]+a[4]+a[5])*(a[3]+a[4]+a[5]) + 2 * (a[6]+a[7]+a[8])*(a[6]+a[7]+a[8]) ) )/ n - n;
        // Same marginal test for the second marker, using the columns a0+a3+a6, a1+a4+a7 and
        // a2+a5+a8.
        double chi_b = (2 * (2 * (a[0]+a[3]+a[6])*(a[0]+a[3]+a[6]) + (a[1]+a[4]+a[7])*(a[1]+a[4]+a[7]) + 2 * (a[2]+a[5]+a[8])*(a[2]+a[5]+a[8]) ) )/ n - n;

        // Removes both marginal parts, leaving the association part that the caller tests with 4
        // df. For example, a = {1,2,1,2,4,2,1,2,1} (n=16) gives chi_t = 4·64/16 − 16 = 0, so the
        // result is 0.
        return chi_t - chi_a - chi_b;
    }

    /**
     * Takes the six-cell codominant × dominant table. Pairs (0,1), (2,3) and (4,5) share a
     * codominant class, and odd cells are the minority dominant class. The expected shares are
     * 3,1,6,2,3,1 out of 16, which gives multipliers of 16/3, 16, 8/3, 8, 16/3 and 16 on o²/n.
     */
    private double calcChi2_CD(int a[]){
        double n = sumup(a, 5);
        //Pearson chi-square for linkage
        double chi_t = (8 * (2 * a[0] * a[0] + a[2] * a[2] + 2 * a[4] * a[4] + 6 * a[1] * a[1] + 3 * a[3] * a[3] + 6 * a[5] * a[5])) / (3 * n) - n;
        // Dominant marginal against 3:1: the even cells get 4/3 and the odd cells get 4 on o²/n.
        double chi_a = (4 * ( (a[0]+a[2]+a[4]) * (a[0]+a[2]+a[4]) + 3 * (a[1]+a[3]+a[5]) * (a[1]+a[3]+a[5]) ) / (3 * n) )- n;
        // Codominant marginal against 1:2:1, with the groups weighted 4, 2 and 4 over n.
        double chi_b = (2 * (2 * (a[0] + a[1]) * (a[0] + a[1]) + (a[2] + a[3]) * (a[2] + a[3]) + 2 * (a[4] + a[5]) * (a[4] + a[5])) )/ n - n;
        return chi_t - chi_a - chi_b;
    }

    private double calcChi2_DD(int a[]){

        // The four cells are expected in the ratio 9:3:3:1, so the contrast a0 − 3a1 − 3a2 + 9a3
        // has mean 0. For example, 90,30,30,10 gives 90−90−90+90 = 0, so chi-square is 0.
        double n = sumup(a, 3);
        //Pearson chi-square for linkage; the contrast's variance is 9n
        return (a[0]-3*a[1]-3*a[2]+9*a[3])*(a[0]-3*a[1]-3*a[2]+9*a[3])/(9*n);
    }

    /**
     * Counts pairs of equal codes ('A','A' or 'H','H') as a and mixed pairs as b, then returns
     * b/(a+b). Any other character pair is ignored. A length mismatch returns -1.
     */
    public double getR_BC(char lt[], char lp[]){
        if(lt.length != lp.length)
            return -1;
        int a=0,b=0;
        for(int i=0; i<lt.length; i++){
            if((lt[i]=='A' && lp[i]=='A' ) || (lt[i]=='H' && lp[i]=='H'))
                a++;
            else if((lt[i]=='A' && lp[i]=='H' ) ||  (lt[i]=='H' && lp[i]=='A'))
                b++;
        }

        // With no countable pair this is 0/0, which gives NaN.
        return (double)b / (double)(a+b);
    }

    /**
     * Same counting as getR_BC, but over the codes 'A' and 'B'.
     */
    public double getR_DH(char lt[], char lp[]){
        if(lt.length != lp.length)
            return -1;
        int a=0,b=0;
        for(int i=0; i<lt.length; i++){
            if((lt[i]=='A' && lp[i]=='A' ) || (lt[i]=='B' && lp[i]=='B'))
                a++;
            else if((lt[i]=='A' && lp[i]=='B' ) || (lt[i]=='B' && lp[i]=='A'))
                b++;
        }
        return (double)b / (double)(a+b);
    }

    /**
     * Chooses a counting scheme from the two marker types and solves for r. Any type combination
     * not listed returns -1.
     */
    public double getR_F2(char lt[], char lp[], int t1, int t2){
        if(lt.length != lp.length)
            return -1;
        // Sized for the largest table. The dominant branches fill only cells 0..5 or 0..3.
        int a[] = new int[9];
        if(t1==MarkerType.MT_CODOM && t2==MarkerType.MT_CODOM){
            for(int i=0; i<lt.length; i++){
                if(lt[i]=='A' && lp[i]=='A' ) a[0]++;
                else if(lt[i]=='A' && lp[i]=='H') a[1]++;
                else if(lt[i]=='A' && lp[i]=='B') a[2]++;
                else if(lt[i]=='H' && lp[i]=='A') a[3]++;
                else if(lt[i]=='H' && lp[i]=='H') a[4]++;
                else if(lt[i]=='H' && lp[i]=='B') a[5]++;
                else if(lt[i]=='B' && lp[i]=='A') a[6]++;
                else if(lt[i]=='B' && lp[i]=='H') a[7]++;
                else if(lt[i]=='B' && lp[i]=='B') a[8]++;
            }
            // r is whatever BisectionBean.solve returns for Sr_CC built on these counts, searched
            // over [0, MAX_REC].
            return BisectionBean.solve(new Sr_CC(a), 0, MAX_REC, 0);
        }else if(t1==MarkerType.MT_CODOM && (t2==MarkerType.MT_DOM_P1 || t2==MarkerType.MT_DOM_P2)){
            for(int i=0; i<lt.length; i++){
                // Each cell merges two code pairs, so a cell's count does not depend on which
                // dominant code the second marker uses.
                if((lt[i]=='A' && lp[i]=='D') || (lt[i]=='B' && lp[i]=='C')) a[0]++;
                else if((lt[i]=='A' && lp[i]=='B') || (lt[i]=='B' && lp[i]=='A')) a[1]++;
                else if(lt[i]=='H' && (lp[i]=='D' || lp[i]=='C')) a[2]++;
                else if(lt[i]=='H' && (lp[i]=='B' || lp[i]=='A')) a[3]++;
                else if((lt[i]=='B' && lp[i]=='D') || (lt[i]=='A' && lp[i]=='C')) a[4]++;
                else if((lt[i]=='B' && lp[i]=='B') || (lt[i]=='A' && lp[i]=='A')) a[5]++;
            }
            return BisectionBean.solve(new Sr_CD(a), 0, MAX_REC, 0);
        }else if((t1==MarkerType.MT_DOM_P1 || t1==MarkerType.MT_DOM_P2) && t2==MarkerType.MT_CODOM){
            // Mirrors the previous branch with lt and lp swapped, so the same six-cell layout,
            // Sr_CD and calcChi2_CD apply unchanged.
            for(int i=0; i<lt.length; i++){
                if((lp[i]=='A' && lt[i]=='D') || (lp[i]=='B' && lt[i]=='C')) a[0]++;
                else if((lp[i]=='A' && lt[i]=='B') || (lp[i]=='B' && lt[i]=='A')) a[1]++;
                else if(lp[i]=='H' && (lt[i]=='D' || lt[i]=='C')) a[2]++;
                else if(lp[i]=='H' && (lt[i]=='B' || lt[i]=='A')) a[3]++;
                else if((lp[i]=='B' && lt[i]=='D') || (lp[i]=='A' && lt[i]=='C')) a[4]++;
                else if((lp[i]=='B' && lt[i]=='B') || (lp[i]=='A' && lt[i]=='A')) a[5]++;
            }
            return BisectionBean.solve(new Sr_CD(a), 0, MAX_REC, 0);
        }else if((t1==MarkerType.MT_DOM_P1 && t2==MarkerType.MT_DOM_P1) || (t1==MarkerType.MT_DOM_P2 && t2==MarkerType.MT_DOM_P2)){
            // Both markers share one dominant type. Matching codes go to a0 and a3, and mixed
            // codes go to a1 and a2.
            for(int i=0; i<lt.length; i++){
                if((lt[i]=='D' && lp[i]=='D') || (lt[i]=='C' && lp[i]=='C')) a[0]++;
                else if((lt[i]=='D' && lp[i]=='B') || (lt[i]=='C' && lp[i]=='A')) a[1]++;
                else if((lt[i]=='B' && lp[i]=='D') || (lt[i]=='A' && lp[i]=='C')) a[2]++;
                else if((lt[i]=='B' && lp[i]=='B') || (lt[i]=='A' && lp[i]=='A')) a[3]++;
            }
            return BisectionBean.solve(new Sr_DD_Cup(a), 0, MAX_REC, 0);
        }else if((t1==MarkerType.MT_DOM_P1 && t2==MarkerType.MT_DOM_P2) || (t1==MarkerType.MT_DOM_P2 && t2==MarkerType.MT_DOM_P1)){
            // Opposite dominant types pair 'D' with 'C' in a0, so this branch uses Sr_DD_Rep
            // instead of Sr_DD_Cup.
            for(int i=0; i<lt.length; i++){
                if((lt[i]=='D' && lp[i]=='C') || (lt[i]=='C' && lp[i]=='D')) a[0]++;
                else if((lt[i]=='D' && lp[i]=='A') || (lt[i]=='C' && lp[i]=='B')) a[1]++;
                else if((lt[i]=='B' && lp[i]=='C') || (lt[i]=='A' && lp[i]=='D')) a[2]++;
                else if((lt[i]=='B' && lp[i]=='A') || (lt[i]=='A' && lp[i]=='B')) a[3]++;
            }
            return BisectionBean.solve(new Sr_DD_Rep(a), 0, MAX_REC, 0);
        }else
            return -1;
    }

    /**
     * Counts as getR_DH does, then returns b/(2a). With R = b/n this equals R/(2(1−R)). For
     * example, a=60 and b=40 give 40/120 ≈ 0.333.
     */
    public double getR_RIL(char lt[], char lp[]){
        if(lt.length != lp.length)
            return -1;
        int a=0,b=0;
        for(int i=0; i<lt.length; i++){
            if((lt[i]=='A' && lp[i]=='A' ) || (lt[i]=='B' && lp[i]=='B'))
                a++;
            else if((lt[i]=='A' && lp[i]=='B' ) || (lt[i]=='B' && lp[i]=='A'))
                b++;
        }
        // a = 0 would divide by zero, so 0.5 is returned instead, including when no pair is
        // countable.
        if(a==0) return 0.5;
        else return (double)b / (2*(double)a);
    }

    /**
     * Fills n, r, a 1-df chi-square for a 1:1 split and a LOD against r = 0.5. For example, a=60
     * and b=40 give r=0.4 and chi2 = 20²/100 = 4. A length mismatch sets only the error flag; with
     * no countable pair the values are NaN and the error flag is set.
     */
    public RecombinationBean getRecombinationBean_BC(char lt[], char lp[]){
      RecombinationBean rb = new RecombinationBean();
        if(lt.length != lp.length){
        	rb.setError(true);
            return rb;
        }
        int a=0,b=0;
        for(int i=0; i<lt.length; i++){
            if((lt[i]=='A' && lp[i]=='A' ) || (lt[i]=='H' && lp[i]=='H'))
                a++;
            else if((lt[i]=='A' && lp[i]=='H' ) ||  (lt[i]=='H' && lp[i]=='A'))
                b++;
        }

        // Only classified pairs count toward n; other codes are skipped.
        int n = a + b;
        double r = (double)b / (double)n;
        double chi2 = (double)((a-b)*(a-b))/(double)n;
        double p = ChiSquareDist.getUpperProb(1, chi2);
        // Log-likelihood ratio in base 10, which is 0 at r = 0.5. For a=60 and b=40, (40·ln0.4 +
        // 60·ln0.6 + 100·ln2)/ln10 ≈ 0.87.
        double lod = (b * Math.log(r) + a * Math.log(1d-r) - n * Math.log(0.5) ) / Math.log(10.0);
        rb.setN(n);
        rb.setValue(r);
        rb.setChi2(chi2);
        rb.setP(p);
        rb.setLod(lod);
        // The values are set before the flag, so on empty input the bean carries NaN fields with
        // the error flag set.
        rb.setError(n == 0);
        return rb;
    }

    /**
     * Same statistics as getRecombinationBean_BC, over equal 'A'/'B' pairs (a) and mixed pairs
     * (b).
     */
    public RecombinationBean getRecombinationBean_DH(char lt[], char lp[]){
      RecombinationBean rb = new RecombinationBean();
        if(lt.length != lp.length){
        	rb.setError(true);
            return rb;
        }
        int a=0,b=0;
        for(int i=0; i<lt.length; i++){
            if((lt[i]=='A' && lp[i]=='A' ) || (lt[i]=='B' && lp[i]=='B'))
                a++;
            else if((lt[i]=='A' && lp[i]=='B' ) || (lt[i]=='B' && lp[i]=='A'))
                b++;
        }

        int n = a + b;
        double r = (double)b / (double)n;
        double chi2 = (double)((a-b)*(a-b))/(double)n;
        double p = ChiSquareDist.getUpperProb(1, chi2);

        double lod = (b * Math.log(r) + a * Math.log(1d-r) - n * Math.log(0.5) ) / Math.log(10.0);
        rb.setN(n);
        rb.setValue(r);
        rb.setChi2(chi2);
        rb.setP(p);
        rb.setLod(lod);
        rb.setError(n == 0);
        return rb;
    }

    /**
     * Uses the same table layouts as getR_F2, but also computes n, chi-square, p and LOD.
     */
    public RecombinationBean getRecombinationBean_F2(char lt[], char lp[], int t1, int t2){
      RecombinationBean rb = new RecombinationBean();

        if(lt.length != lp.length){
        	rb.setError(true);
            return rb;
        }

        // These defaults are what the bean receives when no type branch matches: n=0, r=0, chi2=0,
        // p=1 and lod=0, with the error flag cleared.
        int a[] = new int[9];
        int n = 0;
        double r = 0;
        double chi2 = 0;
        double p = 1.0;
        double lod = 0;

        if(t1==MarkerType.MT_CODOM && t2==MarkerType.MT_CODOM){
            for(int i=0; i<lt.length; i++){
                if(lt[i]=='A' && lp[i]=='A' ) a[0]++;
                else if(lt[i]=='A' && lp[i]=='H') a[1]++;
                else if(lt[i]=='A' && lp[i]=='B') a[2]++;
                else if(lt[i]=='H' && lp[i]=='A') a[3]++;
                else if(lt[i]=='H' && lp[i]=='H') a[4]++;
                else if(lt[i]=='H' && lp[i]=='B') a[5]++;
                else if(lt[i]=='B' && lp[i]=='A') a[6]++;
                else if(lt[i]=='B' && lp[i]=='H') a[7]++;
                else if(lt[i]=='B' && lp[i]=='B') a[8]++;
            }

            // Returning here when n is 0 keeps the solver and calcChi2_CC, which divide by n, from
            // seeing an empty table.
            n = sumup(a, 8);
            if(n==0){
            	rb.setError(true);
                return rb;
            }
            // The LOD below uses this r, so r must be solved first.
            r = BisectionBean.solve(new Sr_CC(a), 0, MAX_REC, 0);
            chi2 = calcChi2_CC(a);
            // The four degrees of freedom match the 2×2 association left after removing both
            // marginals.
            p = ChiSquareDist.getUpperProb(4, chi2);

            // The n·log(0.5) term is cancelled term by term when r = 0.5, because 1 − 2r + 2r²
            // also equals 0.5 there. So LOD is 0 with no linkage.
            lod = ( (2*(a[0] + a[8]) + a[1] + a[3] + a[5] + a[7]) * Math.log(1d-r) + (a[1] + a[3] + a[5] + a[7] + 2*(a[2] + a[6])) * Math.log(r)
                        + a[4] * Math.log(1d-2*r+2d*r*r) - (2*(a[0] + a[2] + a[6] + a[8] + a[1] + a[3] + a[5] + a[7]) + a[4]) * Math.log(0.5))
                        / Math.log(10.0);

        }else if(t1==MarkerType.MT_CODOM && (t2==MarkerType.MT_DOM_P1 || t2==MarkerType.MT_DOM_P2) ){
            for(int i=0; i<lt.length; i++){
                if((lt[i]=='A' && lp[i]=='D') || (lt[i]=='B' && lp[i]=='C')) a[0]++;
                else if((lt[i]=='A' && lp[i]=='B') || (lt[i]=='B' && lp[i]=='A')) a[1]++;
                else if(lt[i]=='H' && (lp[i]=='D' || lp[i]=='C')) a[2]++;
                else if(lt[i]=='H' && (lp[i]=='B' || lp[i]=='A')) a[3]++;
                else if((lt[i]=='B' && lp[i]=='D') || (lt[i]=='A' && lp[i]=='C')) a[4]++;
                else if((lt[i]=='B' && lp[i]=='B') || (lt[i]=='A' && lp[i]=='A')) a[5]++;
            }
            n = sumup(a, 5);
            if(n==0){
            	rb.setError(true);
                return rb;
            }
            
            r = BisectionBean.solve(new Sr_CD(a), 0, MAX_REC, 0);
            chi2 = calcChi2_CD(a);
            // Two degrees of freedom for the 3×2 association.
            p = ChiSquareDist.getUpperProb(2, chi2);

            // At r = 0.5 the factors 1+r, 2−r and 1−r+r² become 1.5, 1.5 and 0.75, which the
            // subtracted terms cancel, so LOD is 0.
            lod = ( (a[0]+a[3]+2*a[5]) * Math.log(1d - r) + a[0] * Math.log(1d + r)
                        + (a[3]+a[4]+2*a[1]) * Math.log(r) + a[4] * Math.log(2d - r)
                        + a[2] * Math.log(1d-r+r*r)
                        - (a[0]+2*a[3]+a[4]+2*a[1]+2*a[5]) * Math.log(0.5)
                        - (a[0]+a[4]) * Math.log(1.5) - a[2] * Math.log(0.75) )
                        / Math.log(10.0);

        }else if( (t1==MarkerType.MT_DOM_P1 || t1==MarkerType.MT_DOM_P2) && t2==MarkerType.MT_CODOM){
            // lt and lp are swapped relative to the previous branch, so the same likelihood is
            // used below.
            for(int i=0; i<lt.length; i++){
                if((lp[i]=='A' && lt[i]=='D') || (lp[i]=='B' && lt[i]=='C')) a[0]++;
                else if((lp[i]=='A' && lt[i]=='B') || (lp[i]=='B' && lt[i]=='A')) a[1]++;
                else if(lp[i]=='H' && (lt[i]=='D' || lt[i]=='C')) a[2]++;
                else if(lp[i]=='H' && (lt[i]=='B' || lt[i]=='A')) a[3]++;
                else if((lp[i]=='B' && lt[i]=='D') || (lp[i]=='A' && lt[i]=='C')) a[4]++;
                else if((lp[i]=='B' && lt[i]=='B') || (lp[i]=='A' && lt[i]=='A')) a[5]++;
            }
            n = sumup(a, 5);
            if(n==0){
            	rb.setError(true);
                return rb;
            }

            r = BisectionBean.solve(new Sr_CD(a), 0, MAX_REC, 0);
            chi2 = calcChi2_CD(a);
            p = ChiSquareDist.getUpperProb(2, chi2);

            lod = ( (a[0]+a[3]+2*a[5]) * Math.log(1d - r) + a[0] * Math.log(1d + r)
                        + (a[3]+a[4]+2*a[1]) * Math.log(r) + a[4] * Math.log(2d - r)
                        + a[2] * Math.log(1d-r+r*r)
                        - (a[0]+2*a[3]+a[4]+2*a[1]+2*a[5]) * Math.log(0.5)
                        - (a[0]+a[4]) * Math.log(1.5) - a[2] * Math.log(0.75) )
                        / Math.log(10.0);
            
        }else if((t1==MarkerType.MT_DOM_P1 && t2==MarkerType.MT_DOM_P1) || (t1==MarkerType.MT_DOM_P2 && t2==MarkerType.MT_DOM_P2)){
            for(int i=0; i<lt.length; i++){
                if((lt[i]=='D' && lp[i]=='D') || (lt[i]=='C' && lp[i]=='C')) a[0]++;
                else if((lt[i]=='D' && lp[i]=='B') || (lt[i]=='C' && lp[i]=='A')) a[1]++;
                else if((lt[i]=='B' && lp[i]=='D') || (lt[i]=='A' && lp[i]=='C')) a[2]++;
                else if((lt[i]=='B' && lp[i]=='B') || (lt[i]=='A' && lp[i]=='A')) a[3]++;
            }

            // n is the sum of four cells, because sumup's index is inclusive.
            n = sumup(a, 3);
            if(n==0){
            	rb.setError(true);
                return rb;
            }
            r = BisectionBean.solve(new Sr_DD_Cup(a), 0, MAX_REC, 0);
            chi2 = calcChi2_DD(a);
            p = ChiSquareDist.getUpperProb(1, chi2);

            // At r = 0.5, 3−2r+r² = 2.25 and 2r−r² = 0.75, which match the subtracted constants,
            // so LOD is 0.
            lod = ( (a[0] * Math.log(3d-2*r+r*r) + (a[1]+a[2]) * Math.log(2d*r-r*r) + 2*a[3] * Math.log(1d-r)
                         - a[0] * Math.log(2.25) - (a[1]+a[2]) * Math.log(0.75) - 2*a[3] * Math.log(0.5)))
                           / Math.log(10.0);

        }else if((t1==MarkerType.MT_DOM_P1 && t2==MarkerType.MT_DOM_P2) || (t1==MarkerType.MT_DOM_P2 && t2==MarkerType.MT_DOM_P1)){
            for(int i=0; i<lt.length; i++){
                if((lt[i]=='D' && lp[i]=='C') || (lt[i]=='C' && lp[i]=='D')) a[0]++;
                else if((lt[i]=='D' && lp[i]=='A') || (lt[i]=='C' && lp[i]=='B')) a[1]++;
                else if((lt[i]=='B' && lp[i]=='C') || (lt[i]=='A' && lp[i]=='D')) a[2]++;
                else if((lt[i]=='B' && lp[i]=='A') || (lt[i]=='A' && lp[i]=='B')) a[3]++;
            }

            n = sumup(a, 3);
            if(n==0){
            	rb.setError(true);
                return rb;
            }
            // Same 9:3:3:1 chi-square as the same-type branch, because calcChi2_DD depends only on
            // the counts.
            r = BisectionBean.solve(new Sr_DD_Rep(a), 0, MAX_REC, 0);
            chi2 = calcChi2_DD(a);
            p = ChiSquareDist.getUpperProb(1, chi2);

            // At r = 0.5, 2+r² = 2.25 and 1−r² = 0.75, so this LOD is also 0 with no linkage.
            lod = ( (a[0] * Math.log(2d+r*r) + (a[1]+a[2]) * Math.log(1d-r*r) + 2*a[3] * Math.log(r)
                         - a[0] * Math.log(2.25) - (a[1]+a[2]) * Math.log(0.75) - 2*a[3] * Math.log(0.5)))
                           / Math.log(10.0);

        }

        // Reached by the matched branches with n > 0, and also by the unmatched case with the
        // defaults above. Both set error to false.
        rb.setN(n);
        rb.setValue(r);
        rb.setChi2(chi2);
        rb.setP(p);
        rb.setLod(lod);
        rb.setError(false);
        return rb;
    }

  /**
   * Counts as getRecombinationBean_DH does. r comes from b/(2a), as in getR_RIL, but a = 0 sets
   * the error flag instead of giving 0.5.
   */
  public RecombinationBean getRecombinationBean_RIL(char lt[], char lp[]){
    RecombinationBean rb = new RecombinationBean();
    if(lt.length != lp.length){
    	rb.setError(true);
        return rb;
    }
    int a=0,b=0;
    for(int i=0; i<lt.length; i++) {
        if ( (lt[i] == 'A' && lp[i] == 'A') || (lt[i] == 'B' && lp[i] == 'B')) {
            a++;
        }
        else if ( (lt[i] == 'A' && lp[i] == 'B') || (lt[i] == 'B' && lp[i] == 'A')) {
            b++;
        }
    }

    // In this case n, r, chi2, p and lod are all left unset.
    if(a==0){
    	rb.setError(true);
    }else {
        int n = a + b;
        double r = (double) b / (double) (2 * a);
        // Chi-square still tests the raw a:b split against 1:1, not r itself.
        double chi2 = (double) ((a - b) * (a - b)) / (double) n;
        double p = ChiSquareDist.getUpperProb(1, chi2);

        // At r = 0.5, ln(1+2r) = ln2, so the four terms cancel and LOD is 0.
        double lod = (b * Math.log(r) - n * Math.log(1d + 2*r) - b * Math.log(0.5) + n * Math.log(2.0) ) / Math.log(10.0);
        rb.setN(n);
        rb.setValue(r);
        rb.setChi2(chi2);
        rb.setP(p);
        rb.setLod(lod);
        rb.setError(false);
    }
      return rb;
  }


    /**
     * Sums m[0] through m[to] inclusive. The caller must pass to < m.length.
     */
    private int sumup(int m[], int to){
		int sum = 0;
		for(int i=0; i<=to; i++)
			sum+= m[i];
		return sum;
	}
}
