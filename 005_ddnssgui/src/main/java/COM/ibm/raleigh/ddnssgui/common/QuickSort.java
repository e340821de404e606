package COM.ibm.raleigh.ddnssgui.common;

import java.util.Vector;

/**
 * Quicksort algorithm for the ddnss server and ddnssclient.
 */

public class QuickSort extends SortAlgorithm {
    /**
     * Recursively sort a range of the vector.
     *
     * @param x the vector.
     * @param lo0 lower bound of sort.
     * @param hi0 upper bound of sort.
     */

	private void QuickSort(Vector x,int lo0, int hi0)
			throws Exception
	{
		int lo = lo0;
		int hi = hi0;
		Comparable mid;

		if (stopRequested)
			return;

		if (hi0 > lo0) {

			/* Arbitrarily establishing partition element as the midpoint of
			 * the array.
			 */
			mid = partition(x,lo0,hi0);

			// loop through the array until indices cross
			while(lo <= hi) {
				/* find the first element that is greater than or equal to
				 * the partition element starting from the left Index.
				 */
				while( (lo < hi0) && (mid.compareTo((Comparable) x.elementAt(lo)) > 0))
					++lo;

				/* find an element that is smaller than or equal to
				 * the partition element starting from the right Index.
				 */
				while( (hi > lo0) && (mid.compareTo((Comparable) x.elementAt(hi)) < 0))
					--hi;

				// if the indexes have not crossed, swap
				if(lo <= hi) {
					swap(x,lo,hi);
					++lo;
					--hi;
				}
			}

			/* If the right index has not reached the left side of array
			 * must now sort the left partition.
			 */
			if(lo0 < hi)
				QuickSort(x,lo0,hi);

			/* If the left index has not reached the right side of array
			 * must now sort the right partition.
			 */
			if(lo < hi0)
				QuickSort(x,lo,hi0);

		}
	}

    /**
	 * Swap elements in the vector.
     *
     * @param a the vector.
     * @param i first element.
     * @param j second element.
     */

	private void swap(Vector a,int i,int j) {
		Object T;
		T = a.elementAt(i);
		a.setElementAt(a.elementAt(j),i);
		a.setElementAt(T,j);
	}

    /**
	 * Sort a vector.
     *
     * @param a the vector.
     */

	public void sort(Vector a)
			throws Exception
	{
		QuickSort(a,0, a.size()-1);
	}

    /**
	 * Find a partition element in the vector.
     *
     * @param a the vector.
     * @param l first element.
     * @param r last element.
     */

	private Comparable partition(Vector a,int l,int r) {
		return((Comparable) a.elementAt((l+r)/2));
	} //partition
} //QuickSort
