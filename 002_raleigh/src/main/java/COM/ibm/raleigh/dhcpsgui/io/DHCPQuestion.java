package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.ddnssgui.common.ParsedObject;
import COM.ibm.raleigh.ddnssgui.common.ParsedVector;

import java.io.File;

/**
 * DHCPQuestion can be from the server or to the server.  It gives specifics about an exchange between the GUI client and the Server.
 */
public class DHCPQuestion
{
  private static final String COPYRIGHT = "(c) Copyright Example Corp 1997. All rights reserved.\n";
  
  public static final String QUEST_tag = "QUEST";
  public static final String EQUEST_tag = "EQUEST";
  
  public static final String reqtype_tag = "ReqTyp";
  
  // RequestType is the type of request this is : 1 - file exists, 2 - ETC dir 3 - FileSeperator
  public static final int FILE_EXISTS = 1;
  public static final int QUERY_ETC = 2;  // Without a check name the server answers with its ETC dir in the ChkName field
  public static final int QUERY_FILE_SEPARATOR = 3;
 
  public static final String chkName_tag = "ChkName";  // Path or File name to check for
  
  private static final String ans_tag = "Ans";  // Boolean return value: t, f.
  
  private int requestNum;
  private String checkName;

  /**
   * Builds the response to a question received by the DHCPServer
   * 
   * @param receivedParsed
   * @param leadTag
   * @param originalString
   * @param theServer
   * @return response message to server
   */
  public static String getResponse( ParsedVector receivedParsed, ParsedObject leadTag, String originalString, DHCPServer theServer)
  {
    boolean isOK = false;
    int ReqNum = 0;
    String chkName = null;

    // Only grab the value out the "ReqTyp" and leave the type as a string
    ParsedObject tempObj = receivedParsed.getElement( reqtype_tag );
    if (tempObj != null)
    {
       String num = (String) tempObj.getValue();
       if (num != null)
       {
          ReqNum = Integer.valueOf(num).intValue();
       }   
    }   
    tempObj = receivedParsed.getElement( chkName_tag );
    if (tempObj != null)
    {
       chkName = new String((String) tempObj.getValue());
    }
    DHCPQuestion theQuestion = null;
    
    if (ReqNum == 0 || chkName == null)
    {
       // We do not have enough information - use the following defaults
       if (ReqNum == QUERY_ETC)
       {
          theQuestion = new DHCPQuestion( QUERY_ETC, theServer.getETCdir() );
          isOK = true;
       }
       else // Otherwise answer with the file separator
       {
          theQuestion = new DHCPQuestion( ReqNum, File.separator );
          isOK = true;
       }
    }
    else  // We have all the info needed to answer the question
    {
       theQuestion = new DHCPQuestion( ReqNum, chkName );
       switch (ReqNum)
       {
            case FILE_EXISTS:
                isOK = theServer.doesFileExist( chkName );
                break;
            default:
                break;
       }
    }
    if (isOK)
    {
       return theQuestion.toString( true ); // True == Postive response
    }
    else
    {
       return theQuestion.toString (false ); // False == Negative response
    }
  }

  /**
   * Description : Constructure
   * 
   * @param reqNum
   * @param chkNameInit
   */
  public DHCPQuestion( int reqNum, String chkNameInit )
  {
    requestNum = reqNum;

    checkName = new String( chkNameInit );
  }


  /**
   * Creates a question without a check name
   * 
   * @param reqNum
   */
  public DHCPQuestion( int reqNum )
  {
    requestNum = reqNum;
    checkName = null;

  }
  
  /**
   * Description : Here is how we make the question into a string
   * 
   * @param ans
   * @return String
   */
  public String toString( boolean ans )
  {
    StringBuffer temp = new StringBuffer(QUEST_tag);
    temp.append( buildRestOfString() );
    if (ans  == true)
       temp.append( ",Ans=t" );
    else
       temp.append( ",Ans=f" );   
    temp.append( ",EQUEST," );
    return temp.toString();
  }
  
  /**
   * This is the most base sort of question
   * 
   * @return String
   */
  public String toString()
  {
    StringBuffer temp = new StringBuffer(QUEST_tag);
    temp.append( buildRestOfString() );
    temp.append( ",EQUEST," );
    return temp.toString();
 }

 /**
  * Description : BuildRestOfString() for items that are the same between toString and the other toString
  *               ",ReqTyp=1,ChkName=/etc/dhcpsd.cfg" - example
  * 
  * @return String
  */
 private String buildRestOfString()
 {
   StringBuffer temp = new StringBuffer();
     
   temp.append( new StringBuffer(",ReqTyp=").append(String.valueOf( requestNum )).toString() );
   if (checkName != null)
   {
      temp.append( new StringBuffer (",ChkName=").append(checkName).toString() );
   }
   return temp.toString();
 }
 

 /**
  * Description : fromString - use this when a particular question is expected to return
  * Pass in the parsedVector
  * 
  * @param receivedParsed
  * @return true if ans = 't' ; otherwise return false
  */
 public boolean fromString( ParsedVector receivedParsed )
 {
   ParsedObject tempObj = receivedParsed.getElement( ans_tag );
   String ansStr = (String) tempObj.getValue();
   
   if (ansStr.equals("t"))
   {
      return true;
   }
   else
   {
      return false;
   }
 }
 
 /**
  * Description : Returns the name / dir pased to the server during formation
  * 
  * @param receivedParsed
  * @return ChkName
  */
 public String getReturnedString( ParsedVector receivedParsed )
 {
   ParsedObject tempObj = receivedParsed.getElement( chkName_tag );
   if (tempObj != null)
   {
      return new String((String) tempObj.getValue());
   }
   else
   {
      return null;
   }   
 }
 
}
