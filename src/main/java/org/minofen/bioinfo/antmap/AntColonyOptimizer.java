package org.minofen.bioinfo.antmap;

/**
 * An interface for an Artificial Ant Colony.
 */
public interface AntColonyOptimizer
{
	/**
	 * Runs one ACO session and returns the best tour found.
	 */
	TourBean findBestTour ();
}
