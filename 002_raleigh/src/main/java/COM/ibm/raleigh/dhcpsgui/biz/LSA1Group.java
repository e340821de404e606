package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.Parsing;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
* LSA1Group.java - LSA1Group Class
*/
public class LSA1Group extends ConfigItemWithExcludedAddresses 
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
    public static final String 	TEXT_LSA1GROUP_NAME=
	DHCPServerGUI.getResourceString("TEXT_LSA1GROUP_NAME");
    public static final String TEXT_DUPLICATE_LSA1GROUP=
        DHCPServerGUI.getResourceString("TEXT_DUPLICATE_LSA1GROUP");
    public static final String TEXT_NETWORK_INTERFACE_LABEL=
        DHCPServerGUI.getResourceString("TEXT_NETWORK_INTERFACE_LABEL");

    //constants
    public static final String KEYWORD_LSA1GROUP = "lsa1nic";

    /*************************************************************************************************************/
    //
    //instance variables/members...
    //
    /*************************************************************************************************************/

    private String nic;
    private boolean validLSA1Group;

    /****************************************************************************************************/

  public LSA1Group(){
	super();
        // Nic is "1" until parse or setNic replaces it.
        nic = String.valueOf(1);
        validLSA1Group = false;
    }//end constructor()





  //********************* public static Object parse ***************************************
  //returns a new LSA1Group...
  //if error, a Message is returned instead
  //   ******************************************************************


    public static Object parse(ConfigItem parent, String line) {

        Message m;
	int numberOfTokens;
	LSA1Group newLSA1Group = new LSA1Group();

        // Only a BINLGlobal parent is accepted, and this is checked before any tokenizing.
        if(!newLSA1Group.parentTypeIsValid(parent)) {
            return new Message(ConfigItem.ERROR_WRONG_SCOPE);
        }

	StringTokenizer st = new StringTokenizer(line, " "); 
	numberOfTokens = st.countTokens();

	if(numberOfTokens<1)
               return new Message(ERROR_TOKENS_MISSING);
        // The first space-separated token is taken as the nic. setNic never rejects it.
        String nic = st.nextToken();
        m = newLSA1Group.setNic(nic);
        if(m!=null) return m;

	//now see if an alias was found
	String allAfter =
	   Parsing.getAllAfter(line, nic);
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
		     //  lsa1nic 3 (alias=Requires "(", trailing ")" optional
		     alias = ConfigItem.breakOutAlias(alias);
		     newLSA1Group.setAlias(alias);
		     // A null alias after setAlias is reported as illegal characters.
		     if(newLSA1Group.getAlias()==null) return new Message(TEXT_ILLEGAL_CHARS);
	    }//end if we've got stuff leftover
	}

	// Reached only when every check passed, since each error returns before this point.
	newLSA1Group.commit(parent);
	return newLSA1Group;


    }//end parse



//**********************************************************************


   public String toString(){
	String aliasAsString = getAlias();

	// getAlias must not be null here. Example: nic "3" with an alias gives lsa1nic 3 (alias=
	// followed by the quoted alias, with no closing parenthesis.
	boolean hasAlias = !(aliasAsString.equals(""));

      StringBuffer myLineBuffer = new StringBuffer(KEYWORD_LSA1GROUP + " ");
      myLineBuffer.append(getNic());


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


    public Message setNic(String nic){

	this.nic = nic;
	return null;
    }


    public boolean parentTypeIsValid(ConfigItem parent) {
        return (parent instanceof BINLGlobal) ? true : false;
    }



   /**
     * Returns the nic as a String
     *
     * @return The nic a String.
     */
    public String getNic(){
        return nic;
    }
   /**
     * Returns the nic as an int
     *
     * @return The nic an int.
     */
    public int getNicAsInt(){
        // Throws NumberFormatException if nic is not numeric, because setNic stores any text.
        return (Integer.valueOf(this.nic).intValue());
    }




    /**************************  public validate**********************************************************************/
    public Message validate() {
	// Always accepts the item.
	return null;
    }

    public Message validateExcludedAddress(IPAddress a) {
	return null;
    }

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
	    name = KEYWORD_LSA1GROUP + " " + getNic();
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
        line += TEXT_NETWORK_INTERFACE_LABEL + " " + getNic();

        v.addElement(line);

        return v.elements();
    }



  public String getItemType() {
	return TEXT_LSA1GROUP_NAME;
   }
	   
   public LSA1Group getADuplicateLSA1Group(ConfigItem parent, 
		String nicArg){

	ConfigItem item;
	// Searches only direct children of parent and skips this item. The match is case-insensitive,
	// and nicArg must not be null.
	Enumeration e = parent.getConfigItems("COM.ibm.raleigh.dhcpsgui.biz.LSA1Group", false); //non-recursive
	while (e.hasMoreElements()) {
	    item = (ConfigItem)e.nextElement();
 	    //look at it, since its a LSA1Group.
		LSA1Group oldLSA1Group = (LSA1Group) item;
		//make sure they're not looking at the newLSA1Group
		if(oldLSA1Group == this) continue;
		//see if they're equalish
		if(  nicArg.equalsIgnoreCase(oldLSA1Group.getNic()) )
		//then this is another LSA1Group
		    return oldLSA1Group;
	}//end while  


	
	return(null); //no dupe found
   }//end getADuplicateLSA1Group


    //
    //shallow clone...
    //
	
    public Object itemClone() {

	// nic is a String, so sharing it with the copy needs no extra work.
	LSA1Group a = (LSA1Group) super.itemClone();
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

  




}//end LSA1Group
