package org.minofen.bioinfo.antmap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.minofen.bioinfo.common.FileFormatException;
import org.minofen.bioinfo.segregation.MarkerTypeGetter;
import org.minofen.bioinfo.segregation.SegType;

/**
 * This class reads a text file used for recording genotyping data. 
 * The MAPMAKER format is read for DH(doubled haploid), 
 * RIL(recombinant inbred line), F2(intercross) and BC(backcross) 
 * populations.
 * 
 * 
 */
public class SegDataReader {
	/** This holds a FileReader for opening a text file */
	private FileReader fr;
	
	/**
	 * This constructor opens a text file based on given {@link String} value.
	 * That is, it make a fr which is {@link FileReader} connected to given 
	 * text file.
	 * 
	 * @param fileName This is a {@link String} value which is a filepath.
	 * @throws Exception is thrown if {@link FileReader} is not instantiated by
	 *                   a given filepath(fileString) 
	 */
	public SegDataReader( String fileName ) throws Exception {
		// The file is opened here, so a missing file fails at construction rather than at read
		// time.
		fr = new FileReader(fileName);
	}
	
	/**
	 * This constructor opens a text file based on given {@link File} value.
	 * That is, it make a fr which is {@link FileReader} opening a given
	 * text file.
	 * 
	 * @param file This is a {@link File} value to be read
	 * @throws Exception is thrown if {@link FileReader} is not instantiated
	 */
	public SegDataReader( File file ) throws Exception {
		fr = new FileReader(file);
	}
	
	/**
	 * getSegData method of SegDataReader
	 * 
	 * This method returns a genotype data. It is stored in a 
	 * {@link SegDataBean} instance which is a entity bean for Genotype Data.
	 * Given file type using for a Genotyping datafile statement is used for
	 * deciding how to analyze a given datafile.
	 * 
	 * @param fileType This is a {@link String} which describes the type of 
	 *                 datafile
	 * @return {@link SegDataBean} having all the information of a given
	 *                 Genotyping datafile.
	 * @throws Exception is thrown if an input file has wrong format.
	 */
	public SegDataBean getSegData( final String fileType ) throws Exception {
		SegDataBean segDataBean = new SegDataBean();
		
		// Any other file type returns a default bean with segType -1.
		try {
			if ( fileType.equalsIgnoreCase("MAPMAKER") ) {
				segDataBean = readMapmakerData();
			}
		} finally {
			fr.close();
		}
		
		return segDataBean;
	}
	
	/**
	 * readMapmakerData method
	 * 
	 * This method stores all the information of a given Genotyping datafiles
	 * into a {@link SegDataBean}.
	 * 
	 * @return {@link SegDataBean} can hold all the information of a given
	 *                 Genotyping datafile.
	 * @throws Exception with specifying the case when a given datafile has 
	 *                   wrong format.
	 */
	private SegDataBean readMapmakerData() throws Exception {
		// Segregation types: -1 = unknown, 0 = F2, 1 = BC, 2 = RIL, 3 = DH
		int segType = SegType.ST_NA;
		int n_marker = 0, n_individual = 0;
		char[][] genotypeData = new char[1][1];
		String[] markerName = new String[1]; 
		
		// Variables indicate whether the file is described based on
		// expected structure.
		boolean caseFlag = false, symbolsFlag = false;
		boolean readFirstLine = false, readSecondLine = false;
		
		// Map for handling for 'symbols' and 'dat' values
		Map convertMap = new HashMap();

		try {
			BufferedReader br = new BufferedReader(fr);
			// markno is the marker being filled and count is the number of calls stored for it.
			// count carries over between lines, so one marker's data may span several lines.
			int lineno = 0, markno = 0, count = 0;
			
			while ( br.ready() ) {
				String line = br.readLine();
				lineno++;
				
				// If this line is empty or only a comment, skip to the next line.
				if ( line.length() == 0 || line.startsWith("#") ) {
					continue;
				}
				
				StringTokenizer st = new StringTokenizer(line);

				// Reading statement line for Genotyping data
				if ( ! readFirstLine ) {
					String temp;
					
					// The first non-comment line must read "data type" followed by f2 intercross
					// (0), f2 backcross (1), ri self (2) or dh (3); every other type is rejected.
					// A line with too few tokens throws NoSuchElementException from nextToken.
					if ( ( st.nextToken().equalsIgnoreCase("data") ) && 
							st.nextToken().equalsIgnoreCase("type") ) {
						temp = st.nextToken();

						if ( temp.equalsIgnoreCase("f2") ) {
							if ( ! st.hasMoreTokens() ) {
								throw new FileFormatException("Error in line" + lineno + " (unknown data type)");
							}
							temp = st.nextToken();
							if ( temp.equalsIgnoreCase("intercross") ) {
								segType = SegType.ST_F2;
							} else if ( temp.equalsIgnoreCase("backcross") ) {
								segType = SegType.ST_BC;
							}	
							/* Cross types other than intercross or backcross are not supported */
							else {
								throw new FileFormatException("Error in line" + lineno + " (unknown data type)");
							}
						}
						
						else if ( temp.equalsIgnoreCase("ri") ) {
							if ( ! st.hasMoreTokens() ) {
								throw new FileFormatException("Error in line" + lineno + " (unknown data type)");
							}
							temp = st.nextToken();
							if ( temp.equalsIgnoreCase("self") ) {
								segType = SegType.ST_RIL;
							} else if ( temp.equalsIgnoreCase("sib") ) {
								throw new FileFormatException("Sorry. Segregation type 'ri sib' is not supported!");
							} else {
								throw new FileFormatException("Error in line" + lineno + " (unknown data type)");
							}
						} 
						
						else if ( temp.equalsIgnoreCase("f3") ) {
							if ( ! st.hasMoreTokens() ) {
								throw new FileFormatException("Error in line" + lineno + " (unknown data type)");
							}
							temp = st.nextToken();
							if ( temp.equalsIgnoreCase("self") ) {
								throw new FileFormatException("Sorry. Segregation type 'f3 self' is not supported!");
							} else {
								throw new FileFormatException("Error in line" + lineno + " (unknown data type)");
							}
						} 
						
						else if ( temp.equalsIgnoreCase("dh") ) {
							segType = SegType.ST_DH;
						} 
						
						else {
							throw new FileFormatException("Error in line" + lineno + " (unknown data type)");
						}
					} 
					
					else {
						throw new FileFormatException("Error in line" + lineno + " (cannot find 'data type' statement)");
					}
					
					// This indicates that a statement is properly read
					readFirstLine = true;
					continue;
				}
				
				// Read header information from second line with optional headers
				if ( ! readSecondLine ) {
					// The second line holds the number of individuals, the number of markers and a
					// third token that is skipped, followed by optional flags. A non-integer count
					// throws NumberFormatException.
					n_individual = (new Integer(st.nextToken())).intValue();
					n_marker = (new Integer(st.nextToken())).intValue();
					st.nextToken();
					
					while ( st.hasMoreTokens() ) {
						String temp = st.nextToken();
						if ( temp.equalsIgnoreCase("case") ) {
							caseFlag = true;
						} else if ( temp.equalsIgnoreCase("symbols") ) {
							symbolsFlag = true;
						} else if ( symbolsFlag && (temp.indexOf('=') == 1) && (temp.length() == 3) ) {
							// After "symbols", each token of the form "x=y", exactly three
							// characters long, maps x to the uppercased y. Any other token rejects
							// the header.
							convertMap.put(
									new Character( temp.charAt(0) ),
									new Character( temp.toUpperCase().charAt(2) ) );
						} else {
							throw new FileFormatException("Error in line" + lineno + " (wrong header lines)");
						}
					}
					
					// The arrays are sized once, from the header counts.
					genotypeData = new char[n_marker][n_individual];
					markerName = new String[n_marker];
					
					// This indicates that the second line is properly read
					readSecondLine = true;
					continue;
				}
				
				// Read genotype data
				if ( readFirstLine && readSecondLine && (markno < n_marker) ) {
					if ( line.startsWith("*") ) {
						// A new "*" line while the previous marker is still short is an error,
						// reported on the previous line.
						if ( 0 < count ) {
							throw new FileFormatException("Error in line" + (lineno - 1) + " (the number of data is short)");
						}
						// The first token, without its '*', is the marker name and is not read as
						// data.
						markerName[markno] = (st.nextToken()).substring(1);
					}
					
					while ( st.hasMoreTokens() ) {
						String temp = st.nextToken();
						// Each character is one individual, and whitespace between tokens is
						// ignored. Reaching n_individual before the line ends means more calls
						// than were declared.
						for ( int i = 0; i < temp.length(); i++ ) {
							// because an individual line finished
							// but the lines continues
							if ( count == n_individual ) {
								throw new FileFormatException("Error in line" + (lineno  ) + " (the number of data is too much)");
							}
							char c = temp.charAt(i);
							// Without "case", calls are uppercased before the symbol lookup, so
							// only uppercase symbol keys can match.
							if ( ! caseFlag ) {
								c = Character.toUpperCase(c);
							}
							if ( symbolsFlag && convertMap.containsKey(new Character(c))) {
								genotypeData[markno][count] = (Character) convertMap.get(new Character(c));
							} else {
								genotypeData[markno][count] = c;
							}
							count++;
						}
					}
					// A marker is complete only when exactly n_individual calls are stored,
					// possibly after several lines.
					if ( count == n_individual ) {
						markno++;
						count = 0;
					}
				}
			}
		} catch (Exception e) {
			throw e;
		}
		
		SegDataBean segDataBean = new SegDataBean( segType, markerName, genotypeData );
		// Only F2 intercross data gets marker types, which are derived from the genotype rows.
		if ( segType == SegType.ST_F2 ) {
			segDataBean.setMarkerType( new MarkerTypeGetter().getMarkerTypeArray(genotypeData) );
		}

		return segDataBean;

	}


}
