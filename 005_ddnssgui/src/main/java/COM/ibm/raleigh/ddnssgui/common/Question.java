package COM.ibm.raleigh.ddnssgui.common;

import java.io.File;

/**
 * Question class for the ddnss server.
 */

public class Question
{
	static final private String
	cStmt1				= "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	public static final String
	QUEST_tag				= "QUEST",
	EQUEST_tag				= "EQUEST",
	reqtype_tag				= "ReqTyp",
	chkName_tag				= "ChkName",
	chkName2_tag			= "ChkName2";

	public static final int
	q_DomainIsPrimary		=  1,
	q_IsUniqueDomainName	=  2,
	q_IsUniqueHostName		=  3,
	q_ReverseDomainExists	=  4,
	q_DomainIsStatic		=  5,
	q_IsANameServer			=  6,
	q_DomainExists			=  7,
	q_readConfig			=  8,
	q_ETCvariable			= 10,
	q_UniqueDomFileName		= 11,
	q_UniqueStaFileName		= 12,
	q_IsAHost				= 13,
	q_IsAnAlias				= 14,
	q_IsARevHost			= 15,
	q_NeedToWriteFile		= 16,
	q_NameServerNamesChanged
	= 17,
	q_ServerIsUp			= 18,
	q_FileSeparator			= 19;

	private static final String
	ans_tag					= "Ans";

	private int
	requestNum;
	private String
	checkName;
	private String
	checkName2;

    /**
	 * Return a response to the client based on the question
     * asked.
	 *
	 * @param pv the parsed question.
	 * @param pParsed the question object.
	 * @param rs response string.
	 * @param cm configuration manager.
	 *
     * @return The response to the question.
     */

	public static String getResponse(ParsedVector pv,ParsedObject pParsed,
			String rs,ConfigurationManager cm) {
		String			sString		= null;
		int				iType		= 0;
		boolean			bResponse	= false;
		Question		q;
		ParsedObject	pObj;

		pObj	= pv.getElement(reqtype_tag);
		if(pObj != null) {
			sString		= (String) pObj.getValue();
			if(sString != null)
				iType		= (Integer.valueOf(sString)).intValue();
		}
		pObj	= pv.getElement(chkName_tag);
		if(pObj != null) {
			sString		= new String((String) pObj.getValue());
		} else {
			sString		= null;
		}

		// if it's not a generic question...
		if(iType != 0 && sString != null) {
			q			= new Question(iType,sString);
			switch(iType) {
			case q_DomainIsPrimary:
				bResponse	= cm.domainIsPrimary(sString);
				break;
			case q_IsUniqueDomainName:
				bResponse	= cm.isUniqueDomainName(sString);
				break;
			case q_IsUniqueHostName: {
				String sString2;
				pObj	= pv.getElement(chkName2_tag);
				if(pObj != null && pObj.getValue() != null) {
					sString2	= new String((String) pObj.getValue());
				} else {
					sString2	= null;
				}
				q		= new Question(iType,sString,sString2);
				// Without a domain the name is looked up as given.
				bResponse	= cm.isUniqueHostName(sString,
						(sString2 == null) ? "." : sString2);
				break;
			}
			case q_ReverseDomainExists:
				return(q.toString(cm.reverseDomExist(sString)));
			case q_DomainIsStatic:
				bResponse	= cm.domainIsStatic(sString);
				break;
			case q_IsANameServer:
				bResponse	= cm.isANameServer(sString);
				break;
			case q_DomainExists:
				bResponse	= cm.domainExists(sString);
				break;
			case q_readConfig:
				bResponse	= cm.readConfig(sString);
				break;
            case q_IsAHost:
				bResponse	= cm.hostExists(sString);
				break;
            case q_IsAnAlias:
				bResponse	= cm.aliasExists(sString);
				break;
			case q_IsARevHost:
				bResponse	= cm.revHostExists(sString);
				break;
			case q_NeedToWriteFile:
				return(q.toString(cm.shouldWriteDynamicFile(sString)));
			case q_NameServerNamesChanged:
				bResponse	= (cm.getFirstNameServer().nameServerNamesHaveChanged());
				break;
			}
			// else it's a predefined question from the client...
		} else {
			q			= new Question(iType);
			if(iType == q_readConfig) {
				bResponse = cm.readConfig(cm.getETCpath()+File.separator+"namedb"+
						File.separator+"named.bt");
				if(!bResponse)
					bResponse = cm.readConfig(cm.getETCpath()+File.separator+"namedb"+
							File.separator+"named.boot");
			}
			if(iType == q_ETCvariable) {
				return(q.toString(cm.getETCpath()));
			}
			if(iType == q_FileSeparator) {
				return(q.toString(File.separator));
			}
			if(iType == q_UniqueDomFileName) {
				return(q.toString(cm.theFileGenerator.getDomFileName()));
			}
			if(iType == q_UniqueStaFileName) {
				return(q.toString(cm.theFileGenerator.getStaticFileName()));
			}
			if(iType == q_ServerIsUp) {
				return(q.toString(cm.serverIsUp()));
			}
		}
		if(bResponse) {
			return(q.toString(true));
		} else {
			return(q.toString(false));
		}
	}

	/**
	 * Constructor for class Question.
	 *
	 * @param i integer request from the client.
	 * @param s1 string for the change in question.
	 */

	public Question(int i,String s1) {
		this.requestNum		= i;
		this.checkName		= new String(s1);
		this.checkName2		= null;
	}

	/**
	 * Constructor for class Question.
	 *
	 * @param i integer request from the client.
	 * @param s1 string for the change in question.
	 * @param s2 string for the question.
	 */

	public Question(int i,String s1,String s2) {
		this.requestNum		= i;
		this.checkName		= new String(s1);
		this.checkName2		= (s2 == null) ? null : new String(s2);
	}

	/**
	 * Constructor for class Question.
	 *
	 * @param i integer request from the client.
	 */

	public Question(int i) {
		this.requestNum		= i;
		this.checkName		= null;
	}

	/**
	 * Constructor for class Question.
	 *
	 * @param pv parsed vector sent by the client.
	 */

	public Question(ParsedVector pv) {
		fromString(pv);
	}

    /**
     * Return a string version of the Question with a boolean answer.
     * 
     * @return String version
     */

	public String toString(boolean b) {
		StringBuffer	toReturn	= new StringBuffer(QUEST_tag);

		toReturn.append(buildRestOfString());
		if(b) {
			toReturn.append(",Ans=t");
		} else {
			toReturn.append(",Ans=f");
		}
		toReturn.append(","+EQUEST_tag+",");
		return(toReturn.toString());
	}

    /**
     * Return a string version of the Question with a string answer.
     * 
     * @return String version
     */

	public String toString(String s) {
		StringBuffer	toReturn	= new StringBuffer(QUEST_tag);

		toReturn.append(buildRestOfString());
		toReturn.append(","+ans_tag+"="+s);
		toReturn.append(","+EQUEST_tag+",");
		return(toReturn.toString());
	}

    /**
     * Return a string version of the Question with an integer answer.
     * 
     * @return String version
     */

	public String toString(int i) {
		StringBuffer	toReturn	= new StringBuffer(QUEST_tag);

		toReturn.append(buildRestOfString());
		toReturn.append(","+ans_tag+"="+String.valueOf(i));
		toReturn.append(","+EQUEST_tag+",");
		return(toReturn.toString());
	}

    /**
     * Return a string version of the Question.
     * 
     * @return String version
     */

	public String toString() {
		StringBuffer	toReturn	= new StringBuffer(QUEST_tag);

		toReturn.append(buildRestOfString());
		toReturn.append(","+EQUEST_tag+",");
		return(toReturn.toString());
	}

	/**
	 * Build the request type and check name fields of the string.
	 *
	 * @return the tagged fields.
	 */

	private String buildRestOfString() {
		StringBuffer	toReturn	= new StringBuffer();

		toReturn.append(","+reqtype_tag+"="+String.valueOf(requestNum));
		if(checkName != null)
			toReturn.append(","+chkName_tag+"="+checkName);
		if(checkName2 != null)
			toReturn.append(","+chkName2_tag+"="+checkName2);
		return(toReturn.toString());
	}

    /**
     * Reads the answer from a parsed vector.
     *
     * @return true if the answer is "t", false otherwise.
     */

	public boolean fromString(ParsedVector pVector) {
		ParsedObject	po;
		String			s;

		po	= pVector.getElement(ans_tag);
		s	= new String((String) po.getValue());

		if(s.equals("t")) {
			return(true);
		} else {
			return(false);
		}
	}

	/**
	 * Gets this question answered from the network.
	 *
	 * @param h network handler.
	 * @return int answer.
	 */
	
	public int getIntFromString(NetworkHandler h) {
		ParsedVector	po;
		String			s;

		h.sendToServer(this.toString());
		po	= (h.receiveFromServer()).getParsed();
		s	= (String) po.getElement("Ans").getValue();
		if(s != null)
			return(Integer.valueOf(s));
			else
				return(0);
	}

	/**
	 * Gets this question answered from the network.
	 *
	 * @param h network handler.
	 * @return String answer.
	 */
	
	public String getStringFromString(NetworkHandler h) {
		ParsedVector	po;
		String			s;

		h.sendToServer(this.toString());
		po	= (h.receiveFromServer()).getParsed();
		s	= (String) po.getElement("Ans").getValue();
		if(s != null)
			return(s);
			else
				return(null);
	}

	/**
	 * Gets this question answered from the network.
	 *
	 * @param h network handler.
	 * @return boolean answer.
	 */
	
	public boolean getReturnedTrueOrFalse(NetworkHandler h) {
		h.sendToServer(this.toString());
		return(this.fromString((h.receiveFromServer()).getParsed()));
	}
}
