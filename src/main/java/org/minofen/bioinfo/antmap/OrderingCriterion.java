package org.minofen.bioinfo.antmap;

/**
 * This class gets correct criterion name to display.
 * 
 *
 */
public class OrderingCriterion {
	
	/** Constant values expressing ordering criteria 
	 * OC_LL is Log Likelihood criterion.
	 * OC_SARF is Sum of Adjacent Recombination Fractions criterion.
	 * */
	final public static int OC_LL = 0;
	/**
	 * These numeric codes are what getCriterionName maps. OC_LL is 0, which matches
	 * OrderingOptionBean's default criterion.
	 */
	final public static int OC_SARF = 1;
	
	/** Criterion Name */
	final public static String OC_LL_NAME = "LL";
	final public static String OC_SARF_NAME = "SARF";
	
	/**
	 * getCriterionName method of OrderingCriterion class
	 * 
	 * This is a simple method which converts criterion type
	 * to name.
	 * 
	 * @param criterion is one of the value like 
	 *                  {@link OrderingCriterion#OC_LL}, 
	 *                  {@link OrderingCriterion#OC_SARF}
	 * @return {@link String}
	 */
	public static String getCriterionName( int criterion ) {
		if ( criterion == OrderingCriterion.OC_LL ) {
			return OrderingCriterion.OC_LL_NAME;
		} else if (criterion == OrderingCriterion.OC_SARF ) {
			return OrderingCriterion.OC_SARF_NAME;
		} else {
			// Unknown codes yield "NA" rather than an exception.
			return "NA";
		}
	}
}
