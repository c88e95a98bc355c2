/*
 * Insertion sort into a new Vector that leaves the input unchanged. Each element goes before the
 * first result element it compares at or below, so tied elements end up in reverse input order.
 */
package com.ralverio.weareplaystation.util;

import java.util.Vector;

public class Sorter
{
	public static Vector sort(Vector sort, Comparator comparator)
	{
		Vector result = new Vector();
		for (int i = 0; i < sort.size(); i++)
		{
			Object addingElement = sort.elementAt(i);

			int j = 0;
			for (j = 0; j < result.size(); j++)
			{
				int compareValue = comparator.compare(addingElement, result.elementAt(j));
				if (compareValue <= 0)
				{
					result.insertElementAt(addingElement, j);
					break;
				}
			}

			// Reaching the end means the element compared above every placed element, so it is
			// appended.
			if (j >= result.size())
			{
				result.addElement(addingElement);
			}
		}

		return result;
	}
}
