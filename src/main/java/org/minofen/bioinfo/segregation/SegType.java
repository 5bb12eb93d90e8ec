/*
 * Integer constants naming the population types, with lookups that turn a constant into a long
 * code or a short display name.
 */
package org.minofen.bioinfo.segregation;

public class SegType {
	public final static int ST_F2 = 0;
	public final static int ST_BC = 1;
	public final static int ST_RIL = 2;
	public final static int ST_DH = 3;

	public final static int ST_NA = -1;
	
	public SegType() {
		super();
	}
	
	/**
	 * Every value other than the four type constants, including ST_NA, gives "unknown".
	 */
	public static String getSegTypeCode(int seg) {
		String code = "unknown";
		if (seg == ST_F2) 
			code = "f2 intercross";
		else if(seg == ST_BC)
			code = "f2 backcross";
		else if(seg == ST_RIL)
			code = "ri self";
		else if(seg == ST_DH)
			code = "dh";
		
		return code;
	}

	/**
	 * Unmatched values, including ST_NA, give "NA" rather than "unknown".
	 */
	public static String getSegTypeName(int seg) {
		String code = "NA";
		if (seg == ST_F2) 
			code = "F2";
		else if(seg == ST_BC)
			code = "BC";
		else if(seg == ST_RIL)
			code = "RIL";
		else if(seg == ST_DH)
			code = "DH";
		
		return code;
	}
	
}
