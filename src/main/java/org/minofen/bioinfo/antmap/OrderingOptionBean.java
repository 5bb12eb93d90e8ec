/*
 * Holds the settings for a marker ordering run: iteration limit, confirmation count, map function
 * code, criterion code, bootstrap count and group index. The constructor first sets built-in
 * defaults, then tries to replace them from an ordering.properties resource beside the class. The
 * getters and setters only expose the fields.
 */
package org.minofen.bioinfo.antmap;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Properties;

import org.minofen.bioinfo.segregation.MapFunction;

/**
 * This class holds ordering options.
 *
 */
public class OrderingOptionBean implements Serializable {

	/** Maximum Iteration */
	private int maxIteration;
	/** N of confirmation */
	private int	nConfirm;
	/** Map Length estimation method */
	private int	mapFunction;
	/** Ordering Criterion */
	private int criterion;
	/** The number of bootstrapping */
	private int nBootstrap;
	private int groupIndex;
	
	/** serial version UID */
	private static final long serialVersionUID = -3920222151085042694L;

	public OrderingOptionBean() {
		/** Maximum Iteration */
		maxIteration = 20;
		/** N of confirmation */
		nConfirm = 2;
		/** Map Length estimation method */
		mapFunction = MapFunction.MF_HALDANE;
		/** Ordering Criterion */
		criterion = OrderingCriterion.OC_LL;
		/** The number of bootstrapping */
		nBootstrap = 100;
		// Stays -1 unless the properties resource supplies a value.
		groupIndex = -1;
		
		// A missing resource makes props.load fail, and a missing key makes Integer.valueOf throw.
		// The empty catch then keeps whatever was assigned so far. Keys read before the failing
		// one keep their file values, and the rest keep the defaults above.
		try (InputStream is = this.getClass().getResourceAsStream("ordering.properties")) {
			Properties props = new Properties();
			props.load(is);
			maxIteration = Integer.valueOf(props.getProperty("maxIteration")).intValue();
			nConfirm = Integer.valueOf(props.getProperty("nConfirm")).intValue();
			mapFunction = Integer.valueOf(props.getProperty("mapFunction")).intValue();
			criterion = Integer.valueOf(props.getProperty("criterion")).intValue();
			nBootstrap = Integer.valueOf(props.getProperty("nBootstrap")).intValue();
			groupIndex = Integer.valueOf(props.getProperty("groupIndex")).intValue();

		} catch ( Exception e ) {
		}
	}
	
	public int getCriterion() {
		return criterion;
	}
	public int getGroupIndex() {
		return groupIndex;
	}
	public int getMapFunction() {
		return mapFunction;
	}
	public int getMaxIteration() {
		return maxIteration;
	}
	public int getNBootstrap() {
		return nBootstrap;
	}
	public int getNConfirm() {
		return nConfirm;
	}
	public void setCriterion(int criterion) {
		this.criterion = criterion;
	}
	public void setGroupIndex(int groupIndex) {
		this.groupIndex = groupIndex;
	}
	public void setMapFunction(int mapFunction) {
		this.mapFunction = mapFunction;
	}
	public void setMaxIteration(int maxIteration) {
		this.maxIteration = maxIteration;
	}
	public void setNBootstrap(int bootstrap) {
		nBootstrap = bootstrap;
	}
	public void setNConfirm(int confirm) {
		nConfirm = confirm;
	}
}
