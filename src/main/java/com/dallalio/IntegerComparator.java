/*
 * Orders Integer objects in ascending order, so compare(3, 5) gives -1; arguments that aren't
 * Integer throw ClassCastException.
 */
package com.dallalio;

import java.util.Comparator;

public class IntegerComparator implements Comparator {
	
	public int compareValues(Integer o1, Integer o2) {
		if (o1==o2 || o1.intValue()==o2.intValue())
			return 0;
		if (o1<o2)
			return -1;
		return 1;
	}
	
	@Override
	public int compare(Object o1, Object o2) {
		return compareValues((Integer)o1,(Integer)o2);
	}
	
}
