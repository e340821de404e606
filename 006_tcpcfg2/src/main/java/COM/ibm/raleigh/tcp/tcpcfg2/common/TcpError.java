package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;

/**
    An error with its text, severity and response.
*/
public class TcpError {
    /**
     * These tags open and close the record in toString, as in "Btr,...,Etr".
     */
    public static final String BTR_tag = new String("Btr");
    public static final String ETR_tag = new String("Etr");

    private static final String myErrorType_tag = new String("type");
    private static final String myErrorResponse_tag = new String("resp");
    private static final String myError_tag = new String("error");

    /**
     * Defaults: information severity and CONTINUE. They hold for any constructor or fromString
     * path that does not set them.
     */
    private int myErrorType = INFORMATION_ERROR;

    private int myErrorResponse = CONTINUE;

    private String myError;

    //Response types that the client can take.
    public static final int CONTINUE = 0;
    /**
     * Responses run 0 to 2 and severities 0 to 3. The ranges overlap, so a bare number does not
     * tell which kind it is.
     */
    public static final int REPAIR = 1;
    public static final int CLOSE_NOTEBOOK = 2;

	/**
	Modes that the the error can be displayed in.
	*/
	public static final int SEVERE_ERROR = 0;
	public static final int WARNING_ERROR = 1;
	public static final int INFORMATION_ERROR = 2;
	public static final int FATAL_ERROR = 3;


    /**
        Constructor.
    */
    TcpError() {
        // This prints on every call; it is not tied to the trace flag.
        System.out.println("in TcpError() constructor");
        loadInit();
    }   //TcpError


    /**
        Simple initialization constructor.

        Input:  e = A error message, ct = it's severity.
    */
    public TcpError(String e, int ct) {
        myErrorType = ct;
        myError = e;
        myErrorResponse = CONTINUE;
    }   //TcpError


    /**
        Parsed vector constructor.

        Input:  vector = A parsed vector.
    */
    public TcpError(ParsedVector vector) {
        System.out.println("@@@@@@@@@ CONSRUCTING TcpError from a ParsedVector");
        // Fields whose keys are absent keep their declared defaults. The text stays null when
        // there is no "error" key.
        fromString(vector);
    }   //TcpError


	//____________________________________________________
	//Name: getText
	//Type: Member Function
	//      -------
	//Function: Get the error text.
	//---------
	/**
	 * Get the error text.
	 *
	 * @return String
	 */
	public String getText() { return  myError ;}   //getText


	//____________________________________________________
	//Name: getType
	//Type: Member Function
	//      -------
	//Function: Get the error severity.
	//---------
	/**
	 * Get the error severity.
	 *
	 * @return int
	 */
	public int getType() { return myErrorType; } //getType


	//____________________________________________________
	//Name: getResponse
	//Type: Member Function
	//      -------
	//Function: Get myErrorResponse.
	//---------
	/**
	 * Get myErrorResponse.
	 *
	 * @return int
	 */
	public int getResponse() { return myErrorResponse; }   //getResponse


    //____________________________________________________
    //Name: loadInit
    //Type: Member Function
    //      -------
    //Function: Init the data.
    //---------
    /**
     * Init the data.
     *
     */
    private void loadInit() {
        myError = new String("");
        myErrorType = INFORMATION_ERROR;
        myErrorResponse = CONTINUE;
    }   //loadInit




	//____________________________________________________
	//Name: setResponse
	//Type: Member Function
	//      -------
	//Function: Set the error response.
	//---------
	/**
	 * Set the error response.
	 *
	 * @param e int of the response.
	 */
	public void setResponse(int e) { myErrorResponse = e; }   //setResponse



	//____________________________________________________
	//Name: setText
	//Type: Member Function
	//      -------
	//Function: Set the error text.
	//---------
	/**
	 * Set the error text.
	 *
	 * @param e String of the text.
	 */
	public void setText(String e) { myError = e; }   //setText



	//____________________________________________________
	//Name: setType
	//Type: Member Function
	//      -------
	//Function: Set the severity of the error.
	//---------
	/**
	 * Set the severity of the error.
	 *
	 * @param type int   The error number.
	 */
	public void setType(int type) {  myErrorType = type; }   //setType


	/**
	 * Initialize this object from a ParsedVector.
	 *
	 * @param vector ParsedVector
	 */
	public void fromString(ParsedVector vector) {
        //First get a list of the keys found in the vector.
        String[] sElKeys = vector.getKeys();

        //Next loop through the list of elements and save
        // their values from the vector into
        // this object.
        for(int i=0; i<sElKeys.length; i++) {
		  System.out.flush();
            if(sElKeys[i].equals(myErrorType_tag)) {
                String val = (String)vector.getElement(myErrorType_tag).getValue();
                if(val!=null) {
                    // Integer.valueOf throws NumberFormatException on non-numeric text. Any int is
                    // accepted, with no range check.
                    myErrorType = Integer.valueOf(val).intValue();
                }
            }else if(sElKeys[i].equals(myError_tag)) {
                String val = (String)vector.getElement(myError_tag).getValue();
                if(val!=null) {
                    myError = new String(val);
                }else {
                    myError = new String("");
                }
            }else if(sElKeys[i].equals(myErrorResponse_tag)) {
                String val = (String)vector.getElement(myErrorResponse_tag).getValue();
                if(val!=null) {
                    // A non-numeric value throws here as well, and any int is accepted.
                    myErrorResponse = Integer.valueOf(val).
                           intValue();
                }
            }
        }

    }   //fromString



	/**
	 * Create a string from this object.
	 *
	 * @return String
	 */
	public String toString() {
        // Severity 0 with response 1 and text "Disk full" gives "Btr,type=0,resp=1,error=Disk
        // full,Etr". The text is written as is.
        StringBuffer sb = new StringBuffer(BTR_tag);

        sb.append(
            new StringBuffer(",").append(myErrorType_tag).append("=").
                append(myErrorType).toString());

        sb.append(
            new StringBuffer(",").append(myErrorResponse_tag).append("=").
                append(myErrorResponse).toString());

        sb.append(new StringBuffer(",").append(myError_tag).append("=").
                  append(myError).toString());

        sb.append( new StringBuffer(",").append(ETR_tag).
                   toString());
        return sb.toString();
    }   //toString


}   //class TcpError
