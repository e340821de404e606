package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.util.StringTokenizer;

 /*
	An IP Subnet Mask holds an IP subnet mask.
	It's really just an IPAddress, with all kinds of rules.

	Restrictions on an IP Subnet Mask:

	1. Must be in xxx.xxx.xxx.xxx format, or an integer from 8 to 31
	2. The first octet must be 255.
	3. The mask must be contiguous ones, with at least one zero:
		EXAMPLES...       RESULT...
		255.0.0.0	  OK
		254.0.0.0	  Not start with 255
		10.0.0.0	  Not start with 255
		255.255.0.0	  OK
		96.0.0.0	  Not start with 255
		255.255.255.0	  OK
		255.255.255.252	  OK
		255.255.255.255	  Not ending with zero
 */



public class IPSubnetMask extends Address {

    public static final String s = "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

     private final static String ERROR_INTEGER_MASK_VALUE =
	DHCPServerGUI.getResourceString("ERROR_INTEGER_MASK_VALUE");
     private final static String ERROR_MISSING_SUBNET_MASK =
	DHCPServerGUI.getResourceString("ERROR_MISSING_SUBNET_MASK");
     private final static String ERROR_MISSING_SUBNET_ADDRESS =
	DHCPServerGUI.getResourceString("ERROR_MISSING_SUBNET_ADDRESS");
    private final static String ERROR_MASK_FIRST_OCTET_NOT_255 =
	DHCPServerGUI.getResourceString("ERROR_MASK_FIRST_OCTET_NOT_255");
    private final static String ERROR_SUBNET_MASK_ALL_ONES =
	DHCPServerGUI.getResourceString("ERROR_SUBNET_MASK_ALL_ONES");
    private final static String ERROR_SUBNET_MASK_NONCONTIGUOUS_ONES =
	DHCPServerGUI.getResourceString("ERROR_SUBNET_MASK_NONCONTIGUOUS_ONES");
    private final static String ERROR_SUBNET_MASK_TOO_SHORT =
	DHCPServerGUI.getResourceString("ERROR_SUBNET_MASK_TOO_SHORT");

    /**
     * Nonzero only when the mask was set as a prefix length from 8 to 31. 0 means it was set in
     * dotted form, and getStringAddress picks its output format from this.
     */
    private int numberOfOnes;

    //convert from an int (numberOfOnes) to a 32 bit mask
    private static int onesTo32BitAddress(int onesArg){
       //goofy shifting math follows
       int integerAddress;
	integerAddress = 1; //to be shifted over
	// 1<<31 sets only the sign bit, and >> is an arithmetic shift that copies the sign bit, so
	// shifting by onesArg-1 leaves exactly onesArg leading ones. Example: 24 shifts by 23 to give
	// 0xFFFFFF00, which is 255.255.255.0. Callers must pass 1 to 32.
	integerAddress = integerAddress<<31; //leftmost bit of number
	onesArg = onesArg-1;
	integerAddress = integerAddress>>onesArg; //arithmetic shift fills in the ones
	return integerAddress;
    }

    public static Message validateAddress(String mask) {
	if(mask==null)
	    return new Message(ERROR_MISSING_SUBNET_MASK);

	String maskArg = mask.trim();

        //check to see if mask is an integer, instead of xxx.xxx.xxx.xxx format
        int numberOfOnes=0;

	try {numberOfOnes=Integer.parseInt(maskArg);}
	catch(NumberFormatException ex){
	   return validateDottedMask(maskArg);
	}
	// 31 keeps at least one zero bit, like the dotted rule against all ones. 8 matches the rule
	// that the first octet is 255.
	if(numberOfOnes<8 || numberOfOnes>31)
	   return new Message(ERROR_INTEGER_MASK_VALUE);
	else return null;
    }


    //convert from an int (numberOfOnes) to a String in dotted decimal format
    public static String convertToDottedDecimalFromOnes(String ones){
	if(ones==null)
	    return null;

	int onesAsInt;
	onesAsInt = Integer.parseInt(ones.trim());
	// Zero or a negative count gives the all-zero mask instead of going through the shift math.
	// Non-numeric text makes parseInt throw NumberFormatException, which is not caught here.
	if (onesAsInt<=0){
	   return "0.0.0.0";
	}

	String dottedMask;
	dottedMask = Address.integerToDottedDecimal(onesTo32BitAddress(onesAsInt));
	return dottedMask;
    }

    //generate the ClassMask for a given IPAddress.
    //This assumes your machine follows regular rules of
    //how many ones for A, B, and C class network masks
    public static String generateClassMask(String IPAddress){
	if(IPAddress==null)
	    return null;

	String firstOctetAsString;
	int firstOctetAsInt;

	String trimmedAddress = IPAddress.trim();
	// The address must contain a '.', otherwise substring throws with an index of -1.
	firstOctetAsString =
	  trimmedAddress.substring(0,trimmedAddress.indexOf('.'));
	if(firstOctetAsString==null)
	    return null;
	firstOctetAsInt = Integer.parseInt(firstOctetAsString);

	//pay attention to the class range from first octet.
	//if >0 and < 128, class A network
	//if >127 and <192 class B network
	//if >191 and <224, class C
	if(firstOctetAsInt>0 && firstOctetAsInt<128)
	    return "255.0.0.0";
	else if(firstOctetAsInt>127 && firstOctetAsInt<192)
	    return "255.255.0.0";
	else if(firstOctetAsInt>191 && firstOctetAsInt<224)
	    return "255.255.255.0";
	else
	    return null;
    }

     //return a generated mask for the passed in, dotted decimal address
     //The mask will always be the minimum mask
     //small enough such that a subnet exists to hold the address.
     //ASSUMES passed in address is validated
    public static String generateDottedMask(String IPAddress){
	//convert the passed in string to 32 bit Address
	int integerAddress = Address.dottedTo32BitAddress(IPAddress.trim());

	//look for the lowest "1" bit.  Its
	//index decides how far the mask reaches
	int onesPosition = 0;
	int bitMask = 0;
	for(int i=0;i<32;i++){
	    bitMask = 1<<i;
	    if((bitMask&integerAddress)!=0){
		onesPosition = i; //found the lowest 1
		break;
	    }
	}
	  //ones from the leftmost bit down to the lowest 1 of the address
	 bitMask = (1<<31)>>(31-onesPosition);

	//convert the bitmask to dotted decimal, return it
	return Address.integerToDottedDecimal(bitMask);

    }


     /**
     * Returns Message if invalid mask for the passed in address.  If the mask is valid for
     * the address, returns null.
     * The mask is valid when the address has no bits set outside the mask.  For example,
     * for 11.0.0.0 a mask=8 is valid, but for 11.1.0.0 a mask=8 is not
     * (mask=16 or 255.255.0.0 is OK there).
     * This method can only be called if the address and mask are themselves valid.
     *
     * @param address The address
     * @param mask The mask
     *
     * @return null if the mask is valid for the address, otherwise a Message that describes why it isn't
     */
    public static Message isValidMaskForAddress(String address, String mask){
	int addressAsInt, maskAsInt;

	if(address == null)
	   return new Message(ERROR_MISSING_SUBNET_ADDRESS);
	else if(mask==null)
	   return new Message(ERROR_MISSING_SUBNET_MASK);

	addressAsInt = Address.dottedTo32BitAddress(address.trim());
	String maskStrival = mask.trim();

	try{
	   // The integer form is not range checked here, so the caller must have validated it first.
	   maskAsInt = Integer.parseInt(maskStrival);
	   maskAsInt = IPSubnetMask.onesTo32BitAddress(maskAsInt);
	}
	catch(NumberFormatException nm){ //it must be in dotted decimal
	   maskAsInt =  Address.dottedTo32BitAddress(maskStrival);
	}

	//now compare the two.
	//if an ANDing of address and mask is the same as address, the mask is valid
	//in other words, compare the "network" bits of the mask as the network bits
	//of the address
	//If they're different, it means the address isn't really an address on that subnet.
	if( (addressAsInt & maskAsInt) != addressAsInt )
	    return new Message(ERROR_SUBNET_MASK_TOO_SHORT);

	return null;
    }//end isValidMaskForAddress



    public Message setMask(String mask){
	return setAddress(mask);
    }

    public String getMask(){
	return getStringAddress();
    }

     /**
     * Returns the numberOfOnes (e.g. "16").
     *
     * @return The  address in a string.  If numOnes is available,
     * the number, e.g. "16" is returned.  Otherwise the xxx.xxx.xxx.xxx format is returned
     */
    public String getStringAddress(){
       if(!valid) return(null);
       else if(numberOfOnes!=0)
          return (String.valueOf(numberOfOnes));
       else return address;

    }

    /**
     * Always returns the dotted form, whichever way the mask was set.
     */
    public final String getDottedAddress(){
       if(!valid) return(null);
       else return address;
    }

    //set verifies the data and returns null (success)
    //or an error Message (failure)
    public Message setAddress(String maskArg){
	Message m;

	if(maskArg==null)
	    return new Message(ERROR_MISSING_SUBNET_MASK);

	maskArg = maskArg.trim();

        // numberOfOnes is assigned before the range check, so it is reset on the error path. That
        // path leaves address and valid untouched.
        try {numberOfOnes=Integer.parseInt(maskArg);
	    if(numberOfOnes<8 || numberOfOnes>31){
		numberOfOnes = 0;
		return new Message(ERROR_INTEGER_MASK_VALUE);
	    }
            //convert between mask & numberOfOnes
	    intAddress = onesTo32BitAddress(numberOfOnes);
	    //keep the dotted decimal version
	    address =  integerToDottedDecimal(intAddress);
	    valid = true;
	    return null;
        }
        catch(NumberFormatException ex){
	   m = validateDottedMask(maskArg);
	   if(m==null){
	      // The trimmed text is kept as typed, so getStringAddress returns it unchanged.
	      address = maskArg;
	      intAddress = dottedTo32BitAddress(address);
	      numberOfOnes = 0;
	      valid  = true;
	    }
	    else{
	      numberOfOnes = 0;
	      // On failure the address is cleared and valid is false, so both getters return null.
	      super.initAddress();
	      valid  = false;
	    }

	    return m;
        }
    }



    public Object clone() {
	IPSubnetMask a = (IPSubnetMask)super.clone();
	// Copied so the clone reports the same prefix or dotted form.
	a.numberOfOnes = numberOfOnes;
	return a;
    }

     /**
     * Validate maskArg as a dotted mask value.
     *
     * @return Error Message if this is not a valid mask, null if it is a successful validation
     *
     */
    private static Message validateDottedMask(String maskArg){
	int i;
	Message m;

	if(maskArg==null)
	    return new Message(Address.ERROR_MISSING_ADDRESS);
	maskArg = maskArg.trim();

	// The tokenizer below expects the four numeric octets that this format check is relied on to
	// guarantee.
	m = validateAddressFormat(maskArg);
	if(m!=null) return(m);

	boolean containsOneInRange = false;
	boolean containsInvalidMiddleOctet = false;

	int octets[] = new int[4];
	StringTokenizer st = new StringTokenizer(maskArg, ".");
	for(i=0;i<4;i++){
	   octets[i] =  Integer.parseInt(st.nextToken());
	}
	//make sure the first octet is 255, it must be!
	if(octets[0] != 255)
	    return new Message(ERROR_MASK_FIRST_OCTET_NOT_255);

	//see if it's totally contiguous or totally illegal
	for(i = 1;i<4;i++){

	     if(octets[i]==255){
		//either we already SAW a zero, or we already SAW a noncontiguous octet (like 252)
		if(containsOneInRange==true || containsInvalidMiddleOctet==true)
		    return new Message(ERROR_SUBNET_MASK_NONCONTIGUOUS_ONES);
		else
		    continue;
	     }
	     // These are the only octet values that have contiguous high ones and at least one zero
	     // bit.
	     switch(octets[i]){
		case 254:
		case 252:
		case 248:
		case 240:
		case 224:
		case 192:
		case 128:{
	           //valid middle octets
		   //error if a zero or another middle octet was already seen
		   if( containsOneInRange==true || containsInvalidMiddleOctet==true)
		       return new Message(ERROR_SUBNET_MASK_NONCONTIGUOUS_ONES);
		   else{
		      containsInvalidMiddleOctet=true; //now a risk for ineligible
		      continue;
		   }
		}
		case 0:{
		   containsOneInRange=true;
		   continue;
		}
		default:{
		     return new Message(ERROR_SUBNET_MASK_NONCONTIGUOUS_ONES);
		}

	    }
	}

	//at least one zero bit is required.
	//255.255.255.255 is not allowed
	if((containsOneInRange==false) && (containsInvalidMiddleOctet==false))
	{
	    return new Message(ERROR_SUBNET_MASK_ALL_ONES);
	}
	else
	    return null;
    }//end validateDottedMask







}
