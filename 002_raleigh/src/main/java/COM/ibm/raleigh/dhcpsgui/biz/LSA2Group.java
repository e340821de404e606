package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.Parsing;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
* LSA2Group.java - LSA2Group Class
*
*/
public class LSA2Group extends ConfigItemWithExcludedAddresses
        implements SupportsScopedKeywords {
  
  public static final String s = "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";


    /*************************************************************************************************************/
    //
    //static class variables...
    //
    /*************************************************************************************************************/
    //data members

    public static final String TEXT_ILLEGAL_CHARS =
        DHCPServerGUI.getResourceString("TEXT_ILLEGAL_CHARS");
    public static final String ERROR_WRONG_SCOPE =
        DHCPServerGUI.getResourceString("ERROR_WRONG_SCOPE");
    public static final String ERROR_TOKENS_MISSING =
        DHCPServerGUI.getResourceString("ERROR_TOKENS_MISSING");
    public static final String 	TEXT_LSA2GROUP_NAME=
	DHCPServerGUI.getResourceString("TEXT_LSA2GROUP_NAME");
    public static final String TEXT_NETWORK_INTERFACE_LABEL=
        DHCPServerGUI.getResourceString("TEXT_NETWORK_INTERFACE_LABEL");
    public static final String TEXT_SYSTEM_ARCHITECTURE_LABEL=
        DHCPServerGUI.getResourceString("TEXT_SYSTEM_ARCHITECTURE_LABEL");


    //constants
    public static final String KEYWORD_LSA2GROUP_SA = "sa"; //-1 means unused
    public static final String KEYWORD_LSA2GROUP_NIT = "nit"; //-1 means unused
    

    /*************************************************************************************************************/
    //
    //instance variables/members...
    //
    /*************************************************************************************************************/

    private String nit, sa;
    private boolean validLSA2Group;

    /****************************************************************************************************/

  public LSA2Group(){
	super();
        nit = String.valueOf(-1);
        sa = String.valueOf(-1);
        validLSA2Group = false;
    }//end constructor()





  //********************* public static Object parse ***************************************
  //returns a new LSA2Group...
  //if error, a Message is returned instead
  //   ******************************************************************


    public static Object parse(ConfigItem parent, String line) {

        Message m;
	int numberOfTokens;
	LSA2Group newLSA2Group = new LSA2Group();

        if(!newLSA2Group.parentTypeIsValid(parent)) {
            return new Message(ConfigItem.ERROR_WRONG_SCOPE);
        }

	StringTokenizer st = new StringTokenizer(line, " "); 
	numberOfTokens = st.countTokens();

	if(numberOfTokens<1)
               return new Message(ERROR_TOKENS_MISSING);
	boolean hasNit=false;
	String nit=null;
	String sa=null;
	// The "sa" form may be followed by "nit", or "nit" may appear alone. A line with neither
	// prefix leaves both fields at "-1".
	if(line.startsWith(KEYWORD_LSA2GROUP_SA)){
	   st.nextToken();  //skip over "sa" token
           // Only one token is guaranteed, so a missing value after "sa" is reported as missing
           // tokens.
           if(!st.hasMoreTokens()) return new Message(ERROR_TOKENS_MISSING);
           sa = st.nextToken();
           m = newLSA2Group.setSa(sa);
           if(m!=null) return m;
	   // An empty string stands in when nothing follows the sa value, so the comparison below
	   // cannot throw.
	   String nextToken = st.hasMoreTokens() ? st.nextToken() : "";
	   // A token after sa that is not "nit" is consumed, but the alias is taken from the line
	   // text, so nothing is lost.
	   if(nextToken.equalsIgnoreCase(KEYWORD_LSA2GROUP_NIT)){
		hasNit=true;
		if(!st.hasMoreTokens()) return new Message(ERROR_TOKENS_MISSING);
		nit = st.nextToken();
        	m = newLSA2Group.setNit(nit);
        	if(m!=null) return m;
	    }
	}//end if "sa xxx" is being parsed
	else if(line.startsWith(KEYWORD_LSA2GROUP_NIT)){
		hasNit=true;
		st.nextToken();  //skip over "nit" token
		if(!st.hasMoreTokens()) return new Message(ERROR_TOKENS_MISSING);
		nit = st.nextToken();
        	m = newLSA2Group.setNit(nit);
        	if(m!=null) return m;
	}


	//now see if an alias was found
	String allAfter;
	// The alias is anchored after the last parsed field. Example: "sa 2 nit 3 (alias=x" looks
	// after "nit 3".
	if(hasNit){
	  allAfter =
	   Parsing.getAllAfter(line, KEYWORD_LSA2GROUP_NIT + " "+ nit );
	}
	else{
	  allAfter =
	   Parsing.getAllAfter(line, KEYWORD_LSA2GROUP_SA + " "+ sa );
	}

	//definitely want to report errors
	//back here if the alias ain't valid
	//because we've parsed fully out the
	//required fields and now we gotta deal
	//with the optional stuff
	String alias;
	if(allAfter!=null){
	   alias = allAfter.trim();
	   if(alias.length()>0){
		     //We've got optional stuff.  It's either
		     //the alias, or we require the "(".
		     //  nit 3 (alias=Requires "(", trailing ")" optional
		     alias = ConfigItem.breakOutAlias(alias);
		     newLSA2Group.setAlias(alias);
		     if(newLSA2Group.getAlias()==null) return new Message(TEXT_ILLEGAL_CHARS);
	    }//end if we've got stuff leftover
	}

	newLSA2Group.commit(parent);
	return newLSA2Group;


    }//end parse



//**********************************************************************


   public String toString(){
      String nit = getNit();
      String sa = getSa();
      StringBuffer myLineBuffer = new StringBuffer("");

      // sa is written before nit, in the order parse expects. Example: sa "2" and nit "3" give "sa
      // 2 nit 3".
      if(!sa.equals("-1"))
       myLineBuffer.append(KEYWORD_LSA2GROUP_SA + " " + sa + " ");
      if(!nit.equals("-1"))
       myLineBuffer.append(KEYWORD_LSA2GROUP_NIT + " " + nit);

	String aliasAsString = getAlias();
	boolean hasAlias = !(aliasAsString.equals(""));
        if(hasAlias)
        myLineBuffer.append(" (");

	if(hasAlias)  //must have Alias
	    myLineBuffer.append("alias=" + getAliasWithQuotes()); 

      return (myLineBuffer.toString());
    }//end toString



    /****************************************************************************************************/
    //
    //instance methods.
    //
    /****************************************************************************************************/


    public Message setNit(String nit){

	this.nit = nit;
	return null;
    }

    public Message setSa(String sa){

	this.sa = sa;
	return null;
    }


    public boolean parentTypeIsValid(ConfigItem parent) {
        return (parent instanceof BINLGlobal) ? true : false;
    }


   /**
     * Returns the nit as a String
     *
     * @return The nit a String.
     */
    public String getNit(){
        return nit;
    }
   /**
     * Returns the nit as an int
     *
     * @return The nit an int.
     */
    public int getNitAsInt(){
        // Throws NumberFormatException if nit is not numeric, because setNit stores any text.
        // getSaAsInt behaves the same.
        return (Integer.valueOf(nit).intValue());
    }

   /**
     * Returns the sa as a String
     *
     * @return The sa a String.
     */
    public String getSa(){
        return sa;
    }
   /**
     * Returns the sa as an int
     *
     * @return The sa an int.
     */
    public int getSaAsInt(){
        return (Integer.valueOf(sa).intValue());
    }




    /**************************  public validate**********************************************************************/
    public Message validate() {
	// Always accepts the item.
	return null;
    }

    public Message validateExcludedAddress(IPAddress a) {
	return null;
    }

   public LSA2Group getADuplicateLSA2Group(ConfigItem parent, 
		String nit, String sa){

	ConfigItem item;
	Enumeration e = parent.getConfigItems("COM.ibm.raleigh.dhcpsgui.biz.LSA2Group", false); //non-recursive
	while (e.hasMoreElements()) {
	    item = (ConfigItem)e.nextElement();
 	    //look at it, since its a LSA2Group.
		LSA2Group oldLSA2Group = (LSA2Group) item;
		//make sure they're not looking at the newLSA2Group
		if(oldLSA2Group == this) continue;
		//see if they're equalish
		if(  nit.equalsIgnoreCase(oldLSA2Group.getNit()) &&
		     sa.equalsIgnoreCase(oldLSA2Group.getSa()) )
		//then this is another LSA2Group
		    return oldLSA2Group;
	}//end while  


	
	return(null); //no dupe found
   }//end getADuplicateLSA2Group

    String getTypeSpecificScheme() {
        return "DHCP Pool";
    }

    public String getName() {

	String name;
	String alias = getAlias();

	if (!alias.equals("")) {  //we have an alias
	    name = getItemType() + " " + alias;
	}
	else {    //parseable, valid stuff
	    // Stays null when there is no alias and both sa and nit are "-1".
	    name = null;
	    if (!getSa().equals("-1")) {  //we have an SA
		if (!getNit().equals("-1")) {  //we have an NIT
		   name = KEYWORD_LSA2GROUP_SA + " " + getSa() + " " +
			KEYWORD_LSA2GROUP_NIT + " " + getNit(); 
		}
		else {       //we have an SA, but no NIT
		    name = KEYWORD_LSA2GROUP_SA + " " + getSa();
		}
	    }
	    else if (!getNit().equals("-1")) {  //we have an NIT
		name = KEYWORD_LSA2GROUP_NIT + " " + getNit();
	     }
	}

	return name;

    }


  public Enumeration getOneLineDescription() {
        Vector v = new Vector();

	String line = getItemType();

	//add alias, if there is one
	String alias = getAlias();
	if (!alias.equals(""))
	  line = line + " " + alias;

	line = line + "   ";

        // Compares the stored text, so non-numeric sa or nit is shown as is.
        if(!getSa().equals("-1"))  {
            line += TEXT_SYSTEM_ARCHITECTURE_LABEL + " " + getSa();
	    line = line + "   ";
	}

        if(!getNit().equals("-1")) {
            line += TEXT_NETWORK_INTERFACE_LABEL + " " + getNit();
	}

        v.addElement(line);


        return v.elements();
  }

  public String getItemType() { 
	return TEXT_LSA2GROUP_NAME;
  }

	
    //
    //shallow clone...
    //
	
    public Object itemClone() {
	// nit and sa are Strings, so sharing them with the copy needs no extra work.
	LSA2Group a = (LSA2Group) super.itemClone();

	//there are no complex replaceable objects


	return a;
    }//end itemClone

  public BINLServerParameters getBINLServerParameters( ConfigItem context ) {

	// Walks up from context, or from the parent when context is null, to the nearest
	// Configuration. Returns null if there is none.
	ConfigItem ptr = null;

	if( context != null )
	    ptr = context;
	else
	    ptr = getParent();

	while( ptr != null ) {
	    if( ptr instanceof Configuration ) {
		return ((Configuration)ptr).getBINLServerParameters();
	    }
	    ptr = ptr.getParent();
	}

	return null;
  }//end getBINLServerParameters

}//end LSA2Group
