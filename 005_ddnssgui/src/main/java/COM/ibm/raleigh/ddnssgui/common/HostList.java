package COM.ibm.raleigh.ddnssgui.common;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class HostList {

private static final
String cStmt1 =
	"(c) Copyright IBM Corp 1997. All rights reserved.\n";

public static final String HLIST_tag = new String("HLIST");
public static final String EHLIST_tag = new String("EHLIST");
public static final String reqName_tag = new String("ReqName");
/**
 * Sentinel meaning no limit. The constructors that take no count use it.
 */
public static final int ALL_HOSTS = 999999;

private static final String numNode_tag = new String("NumNode");
private static final String node_tag = new String("Node");

public static final String startNo_tag = new String("startNo");
public static final String getNo_tag = new String("getNo");

private String domName;

Vector theListOfHosts;

/* Tells class at which number to start returning results at when toString
 * is called. 0 would indicate start at beginning of the Vector.
 */
int startReturnAtNumber;
 
/* Tells how many hosts to return.
 */
int totalNumberToGet;
 
/* Size of whole Vector */
int totalNumberHave;

/**
 *  Used to process a message asking for a list of hosts for
 *  a domain.
 *
 * @param v -- ParsedVector
 * @param pObj -- ParsedObject
 * @param s -- a String
 * @param m -- ConfigurationManager
 *
 * @return String -- list of hosts in a domain.
 */
public static String handleReqForHostList(ParsedVector v, ParsedObject pObj,
															String s,
															ConfigurationManager m){

	String groupName = new String("");
	int startReturn = 0;
	int numberToReturn = ALL_HOSTS;

	// Find name of domain we need to find members of list in
	ParsedObject po = v.getElement(reqName_tag);
	if (po != null){
		String t = (String)po.getValue();
		if (t != null)
			groupName = new String(t);
	}

	// Find starting number.
	po = v.getElement(startNo_tag);
	if (po != null){
		String t = (String)po.getValue();
		if (t != null)
			startReturn = (new Integer(t)).intValue();
	}

	// Find number to return.
	po = v.getElement(getNo_tag);
	if (po != null){
		String t = (String)po.getValue();
		if (t != null)
			numberToReturn = (new Integer(t)).intValue();
	}

	/* Find all hosts in domain */
	Vector theList = m.getHostsForDomain(groupName);

	/* Sort list */
	QuickSort theSorter = new QuickSort();

	try{
		// A failed sort is ignored, and the hosts are sent in the order the manager returned them.
		theSorter.sort(theList);
	}
	catch(Exception E){
		// Currently do nothing
	}
	HostList theHostList = new HostList(groupName,theList,startReturn,numberToReturn);
	return theHostList.toString();
}

/**
 * Constructors.
 */
public HostList(String domName){
	// No list is held, so toString writes NumNode=0.
	this.domName = new String(domName);
	startReturnAtNumber=0;
	totalNumberToGet=ALL_HOSTS;
}
/**
 * Constructors.
 *
 * @param domName -- name of domain these hosts belong to.
 *
 */
public HostList(String domName, int startReturn, int numberToReturn){
	this.domName = new String(domName);
	startReturnAtNumber = startReturn;
	totalNumberToGet = numberToReturn;
}

/**
 * Constructors.
 *
 * @param domName -- name of domain these hosts belong to.
 * @param listOfHosts -- list of treenodes to maintain
 */
public HostList(String domName, Vector listOfHosts){
	this.domName = new String(domName);
	theListOfHosts = listOfHosts;
	startReturnAtNumber = 0;
	totalNumberToGet=ALL_HOSTS;
}

/**
 * Constructors.
 *
 * @param domName -- name of domain these hosts belong to.
 * @param listOfHosts -- list of treenodes to maintain
 * @param startReturn -- place to begin when calling toString()
 * @param numberToReturn -- tells how many we are actually returning.
 */
public HostList(String domName,
					Vector listOfHosts,
					int startReturn,
					int numberToReturn){

	this.domName = new String(domName);
	theListOfHosts = listOfHosts;
	startReturnAtNumber = startReturn;
	totalNumberToGet = numberToReturn;
}

/**
 * Constructors.
 *
 * @param pVector -- ParsedVector to extract list of hosts from
 * @param epool -- pool of tree items
 */
public HostList(ParsedVector pVector, Hashtable epool){

	theListOfHosts=null;

	// ReqName is not read back, so a list rebuilt from a string always has an empty domain name.
	this.domName = new String("");
	theListOfHosts = fromString(pVector,epool);

	return ;
}


/**
 * Returns at what number the return values started to be returned at.
 *
 * @return int -- number starting at
 */
public int getStartNo(){ return startReturnAtNumber;}

/**
 * Returns number of values being returned
 *
 * @return int - number being returned
 */ 
public int getReturnedNo(){ return totalNumberToGet+1;}
/**
 * Returns number of values in the original list
 *
 * @return int - number originally had
 */
public int getAllNo(){ return totalNumberHave;}

/**
 * toString method transforms this class and its data into a string so that
 * it can be sent across the net or through a pipe. However, it does not
 * generate the handshake that is need to confirm a proper transfer.
 *
 * @return X -- String that would be sent through a pipe or across a net.
 */
public String toString(){
	Enumeration e;

	StringBuffer theSB = new StringBuffer(HLIST_tag);
	theSB.append("," +reqName_tag +"=" +domName);

	if(theListOfHosts != null){
		if (theListOfHosts.isEmpty() == false){
			// NumNode is the full list size, not the number of nodes sent in this batch.
			theSB.append("," +numNode_tag +"=" +theListOfHosts.size());
			theSB.append("," +startNo_tag +"=" +startReturnAtNumber);
			TreeNode nextNode;
			int numWeAreReturning;

			// If we are returning all, don't let it keep counting!
			if (totalNumberToGet != ALL_HOSTS){
				numWeAreReturning =totalNumberToGet;
			}
			else{
				numWeAreReturning = theListOfHosts.size();
			}

			e = theListOfHosts.elements();

			// Increment enumerator to starting number!
			for (int counter=0;
						counter < startReturnAtNumber && e.hasMoreElements();
						counter++){
				// If startReturnAtNumber reaches the list size, the loop stops at the end and
				// nothing is returned.
				e.nextElement();
			} /* End of for */

			int counter=0;
			while((e.hasMoreElements() == true) &&
						(counter < numWeAreReturning)){
				nextNode = (TreeNode)e.nextElement();
				theSB.append("," +node_tag +","
																 +nextNode.toNetString());
				counter++;
			}
			// Keep track of how many nodes were actually returned.
			theSB.append("," +getNo_tag +"=" +String.valueOf(counter-1));
		}
		else {
			theSB.append(","
												+numNode_tag +"=0");
			// In this branch getNo carries the requested count unchanged and comes before startNo.
			theSB.append(","
												+getNo_tag +"=" +totalNumberToGet);
			theSB.append("," +startNo_tag +"=" +startReturnAtNumber);
		}
	}
	else {
		theSB.append(","
											+numNode_tag +"=0");
		theSB.append(","
											+getNo_tag +"=" +totalNumberToGet);
		theSB.append("," +startNo_tag +"=" +startReturnAtNumber);
	}
	theSB.append(","
									+EHLIST_tag +","
									+"");

	return theSB.toString();
}

/**
 * getTheList
 *
 * Returns the list that the Host List is holding
 *
 * @return Vector -- list being held in this class
 */
public Vector getTheList(){
	return theListOfHosts;
}

/**
 * Returns a vector by taking apart the list in a ParsedVector.
 *
 * @return Vector -- retreived from ParsedVector
 *
 * @param pVect -- ParsedVector to extract Vect from.
 */
public Vector fromString(ParsedVector pVect, Hashtable eItemPool){

	Vector MyVector;
	String t;

	t= (String)pVect.getElement(numNode_tag).getValue();
	if (t != null){
		totalNumberHave = (new Integer(t)).intValue();
		// Returns before reading startNo and getNo, so those fields keep their earlier values and
		// the list is null.
		if (totalNumberHave == 0){
			return null;
		}
	}
	t= (String)pVect.getElement(startNo_tag).getValue();
	if (t != null){
		startReturnAtNumber = (new Integer(t)).intValue();
	}
	t= (String)pVect.getElement(getNo_tag).getValue();
	if (t != null){
		totalNumberToGet = (new Integer(t)).intValue();
		// ALL_HOSTS is converted to the received total so later counts are real numbers.
		if (totalNumberToGet == ALL_HOSTS){
			totalNumberToGet=totalNumberHave;
		}
	}

	MyVector = new Vector(totalNumberHave);

	// Get keys in Vect
	String[] s = pVect.getKeys();

	int keyLength = s.length;
	int i=0;
	while (i < keyLength){
		if (s[i].equals(node_tag)){
			// "Node" appears once per host, so each node is read by its position i rather than
			// looked up by name.
			ParsedVector newVect = (ParsedVector)pVect.get(i).getValue();
			if (newVect != null){
				TreeNode	theNode = new TreeNode(newVect,eItemPool);

				MyVector.addElement(theNode);
			}
		}
		i++;
	} /* End of while */
	return MyVector;
}


}
