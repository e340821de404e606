/*
 * Walks two parallel vectors of choice names and values in step, yielding one display string per
 * index until the shorter vector runs out.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import java.util.Enumeration;
import java.util.Vector;

class DisplayableNamesEnumeration implements Enumeration{
	private int index;
	Vector choiceNames;
	Vector choiceValues;
	OptionSkeleton skeleton;
	
	public DisplayableNamesEnumeration(Vector names, Vector values, OptionSkeleton wizard){
		choiceNames = names;
		choiceValues = values;
		skeleton = wizard;
	}
	
	public boolean hasMoreElements(){
		if(index < choiceNames.size() && index < choiceValues.size())
			return true;
		else
			return false;
	}
	
	public Object nextElement(){
		Object output;

        // For RFC-architected Choice options only the name is shown; otherwise name "Low" with
        // value "1" yields "Low (1)".
        if(skeleton.isRFC_architected() && skeleton.getDatatype().equals("Choice"))
            output = choiceNames.elementAt(index);
        else
		    output = choiceNames.elementAt(index) + " (" + choiceValues.elementAt(index) + ")";
		index++;
		return output;
	}
}
