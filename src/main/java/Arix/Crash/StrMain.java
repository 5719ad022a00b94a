/*
 * Holds a list of strCol entries.
 */
package Arix.Crash;

import java.util.ArrayList;

class StrMain{
	public ArrayList<strCol> m_ColList = new ArrayList<strCol>();
}
