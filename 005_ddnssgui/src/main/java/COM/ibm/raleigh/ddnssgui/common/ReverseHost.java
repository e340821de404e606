/*
 * Handles reverse-lookup (PTR) host records for DNS. A static dispatcher turns a parsed request
 * into an add, modify, delete, link, get or map call on a ConfigurationManager and wraps the
 * outcome in an RC=ACK or RC=NACK reply. Static helpers convert between dotted IPv4 addresses,
 * in-addr.arpa zone names and relative labels. They use the count of labels in the zone name to
 * decide how many address parts belong to the zone and how many to the host. Each instance holds
 * an inherited relative owner name, a PTR target name and a TTL. It writes itself both as
 * zone-file lines and as tagged comma-separated message text that fromString reads back from a
 * ParsedVector.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.util.StringTokenizer;
import java.util.Vector;

public class ReverseHost
    extends HostOrAlias
{
    private static final String cStmt1           = "(c) Copyright Example Systems 1997. All rights reserved.\n";

    /**
     * Opens a reverse-host record in message text, and EREVH_tag on the next line closes it, so
     * toString output and MAP replies are bracketed as REVH=<command>,...,EREVH,.
     */
    public static final String REVH_tag = new String("REVH");
    public static final String EREVH_tag = new String("EREVH");
    /**
     * Key under which the inherited HostOrAlias fields are nested, both when buildRestOfString
     * writes them and when fromString looks for a nested ParsedVector.
     */
    private static final String base_tag = new String("super");

    /**
     * Dispatches on the message type value and returns the reply text. The reply starts as rCodeSS
     * and is replaced only by a successful GET or MAP; then "RC=ACK," or "RC=NACK," is put in
     * front. An unrecognised type leaves the result false, so the reply is RC=NACK, followed by
     * rCodeSS.
     */
    public static String handleRevHostActions( ParsedVector queryPV,
                                               ParsedObject messageTypePO,
                                               String rCodeSS,
                                               ConfigurationManager theConfig )
    {
           StringBuffer response = new StringBuffer(rCodeSS);
           boolean rCodeB = false;
           // A missing dname element becomes the empty string, so every branch passes a non-null
           // domain to the configuration manager.
           ParsedObject dompo = queryPV.getElement("dname");
           String domName = null;
           if ( dompo != null )
           {
               domName = new String( (String)dompo.getValue() );
           }
           else
           {
               domName = new String( "" );
           }

           if ( messageTypePO.getValue().equals("ADD") )
           {
               // The record's fields come from the super, PTTL and PTRData keys that fromString
               // reads; keys the request lacks leave the constructor defaults.
               ReverseHost d = new ReverseHost( queryPV );
               rCodeB = theConfig.giveAHost( d, domName );
           }
           else if ( messageTypePO.getValue().equals("MOD") )
           {
               ReverseHost d = new ReverseHost( queryPV );
               // MOD builds the record the same way and also hands the raw request to updateAHost.
               rCodeB = theConfig.updateAHost( d, domName, queryPV );
           }
           else if ( messageTypePO.getValue().equals("DEL") )
           {
               // DEL needs only the name element; without it nothing is deleted and the reply is a
               // NACK.
               ParsedObject namepo = queryPV.getElement("name");
               if ( namepo != null )
               {
                   String hostName = (String)namepo.getValue();
                   rCodeB = theConfig.deleteAHost( hostName, domName );
               }
               else
               {
                   rCodeB = false;
               }
           }
           else if ( messageTypePO.getValue().equals("LNK") )
           {
               ReverseHost d = new ReverseHost( queryPV );
               // The host is looked up by the name decoded from the request and linked only if
               // found, but rCodeB is set true in either case, so LNK always answers ACK.
               HostOrAlias h = (HostOrAlias)theConfig.getAHost( d.getHostName(), domName );
               if ( h != null )
               {
                  theConfig.linkHost( h, domName );
               }

               rCodeB = true;
           }
           else if ( messageTypePO.getValue().equals("GET") )
           {
               ParsedObject namepo = queryPV.getElement("name");
               if ( namepo != null )
               {
                   String hostName = (String)namepo.getValue();
                   ReverseHost aRec = (ReverseHost)theConfig.getAHost( hostName, domName );

                   if ( aRec != null )
                   {
                       // On a hit the reply body becomes the record's own text, such as
                       // REVH=GET,super,...,PTTL=-1,PTRData=...,EREVH,; a miss keeps rCodeSS and
                       // gives a NACK.
                       String gotMsg = aRec.toString("GET");
                       response = new StringBuffer( gotMsg );
                       rCodeB = true;
                   }
                   else
                   {
                       rCodeB = false;
                   }
               }
               else
               {
                   rCodeB = false;
               }
           }
           else if ( messageTypePO.getValue().equals("MAP") )
           {
               String addr = null;
               String host = null;
               // 9 marks that no state was given; a MAP without a state element, or with state 9,
               // is refused below. hTTL stays -1 when ptrttl is absent.
               int hostState = 9;
               String dnameOfHost = null;
               int hTTL = -1;
               ParsedObject namepo = queryPV.getElement("name");
               if ( namepo != null )
               {
                   host = new String( (String)namepo.getValue() );
               }
               ParsedObject addrpo = queryPV.getElement("addr");
               if ( addrpo != null )
               {
                   addr = new String( (String)addrpo.getValue() );
               }

               ParsedObject ttlpo = queryPV.getElement("ptrttl");
               if ( ttlpo != null )
               {
                   String ttl = (String)ttlpo.getValue();
                   if ( ttl != null )
                   {
                       // Integer.valueOf throws NumberFormatException on non-numeric text, and
                       // nothing here catches it, so it leaves this method.
                       hTTL = Integer.valueOf(ttl).intValue();
                   }
               }

               ParsedObject statepo = queryPV.getElement("state");
               if ( statepo != null )
               {
                   String state = (String)statepo.getValue();
                   if ( state != null )
                   {
                       hostState = Integer.valueOf(state).intValue();
                   }
               }

               // Mapping happens only with an address, a host name and an explicit state;
               // otherwise dnameOfHost stays null and the reply is a NACK.
               if ( addr != null &&
                    host != null &&
                    hostState != 9 )
               {
                   if ( domName.equals(".") == false )
                   {
                       // outside the root domain the host is qualified
                       // with the domain name before mapping
                       StringBuffer hostWithDomain = new StringBuffer(host);
                       hostWithDomain.append(".").
                                      append(domName);
                       dnameOfHost = theConfig.addReverseMapping( addr,
                                                                  hostWithDomain.toString(),
                                                                  hostState,
                                                                  domName,
                                                                  hTTL);
                   }
                   else
                   {
                       dnameOfHost = theConfig.addReverseMapping( addr,
                                                                  host,
                                                                  hostState,
                                                                  domName,
                                                                  hTTL);
                   }

                   if ( dnameOfHost != null )
                   {
                       StringBuffer sb = new StringBuffer(ReverseHost.REVH_tag).
                               append("=MAP,").
                               append("addr=").
                               append(addr).
                               append(",").
                               append("name=").
                               append(host).
                               append(",").
                               append("state=").
                               append(hostState).
                               append(",").
                               append("dname=").
                               append(dnameOfHost).
                               append(",").
                               append("ptrttl=").
                               append(hTTL).
                               append(",").
                               append(ReverseHost.EREVH_tag).
                               append(",");
                       response = new StringBuffer( sb.toString() );
                   }
               }

               if ( dnameOfHost != null )
               {
                   rCodeB = true;
               }
               else
               {
                   rCodeB = false;
               }
           }

           if ( rCodeB == true )
           {
               try
               {
                   // The status prefix goes at offset 0 so it precedes whichever body was chosen
                   // above.
                   response.insert(0, "RC=ACK,");
               }
               catch (StringIndexOutOfBoundsException sioobE)
               {
               }
           }
           else
           {
               try
               {
                   response.insert(0, "RC=NACK,");
               }
               catch (StringIndexOutOfBoundsException sioobE)
               {
               }
           }

           return response.toString();
    }

    public static String reverseAddr( String addr, String dname )
    {
        String [] tokens = new String[4];
        String reversedAddr = "";
        int i = 3;
        int numSegments = ReverseHost.numAddrSegments( dname );

        StringTokenizer st = new StringTokenizer( addr, ".", false);
        if ( st.hasMoreTokens() )
        {
            String token = st.nextToken();
            // At most four parts are read; with fewer, the lowest slots of tokens stay null.
            while ( (token != null) && (i >= 0) )
            {
                tokens[i] = new String(token);
                i--;

                if ( st.hasMoreTokens() )
                {
                    token = st.nextToken();
                }
                else
                {
                    break;
                }
            }
        }

        // have to turn 3-2-1 into 1-2-3
        if ( numSegments == 3 )
        {
            reversedAddr = new String( tokens[0] );
        }
        else if ( numSegments == 2 )
        {
            reversedAddr = new String( tokens[0] + "." + tokens[1]);
        }
        else if ( numSegments == 1 )
        {
            reversedAddr = new String( tokens[0] + "." +
                                       tokens[1] + "." +
                                       tokens[2] );
        }

        return reversedAddr;
    }

    public static String getAddressFromHostName( String rname, String dname )
    {
        String [] tokens = new String[4];
        String addr = "";
        int i = 3;
        int numSegments = ReverseHost.numAddrSegments( dname );

        StringTokenizer st = new StringTokenizer( rname, ".", false);
        if ( st.hasMoreTokens() )
        {
            String token = st.nextToken();

            i = i - numSegments;
            while ( (token != null) && (i >= 0) )
            {
                tokens[i] = new String(token);
                i--;

                if ( st.hasMoreTokens() )
                {
                    token = st.nextToken();
                }
                else
                {
                    break;
                }
            }
        }

        // grab the front bits of the address
        String frontAddr = ReverseHost.addrFromReverseDom( dname );
        // turn 3-2-1 into 1-2-3
        if ( numSegments == 3 )
        {
            addr = new String( frontAddr + "." +
                               tokens[0] );
        }
        else if ( numSegments == 2 )
        {
            addr = new String( frontAddr + "." +
                               tokens[0] + "." +
                               tokens[1] );
        }
        else if ( numSegments == 1 )
        {
            addr = new String( frontAddr + "." +
                               tokens[0] + "." +
                               tokens[1] + "." +
                               tokens[2] );
        }

        return addr;
    }

    public static String reverseDomainFromAddrClassC( String addr )
    {
        String [] tokens = new String[3];
        String reversedDom = "";
        int i = 2;

        StringTokenizer st = new StringTokenizer( addr, ".", false);
        if ( st.hasMoreTokens() )
        {
            String token = st.nextToken();
            while ( (token != null) && (i >= 0) )
            {
                tokens[i] = new String(token);

                if ( st.hasMoreTokens() )
                {
                    token = st.nextToken();
                    // i is lowered only when another token follows, which is why reaching i < 0
                    // proves that a part beyond the zone exists.
                    i--;
                }
                else
                {
                    break;
                }
            }
        }

        if ( i < 0 )
        {
            reversedDom = new String( tokens[0] + "." +
                                      tokens[1] + "." +
                                      tokens[2] +
                                      ".in-addr.arpa");
        }

        return reversedDom;
    }

    public static String reverseDomainFromAddrClassB( String addr )
    {
        String [] tokens = new String[2];
        String reversedDom = "";
        int i = 1;

        StringTokenizer st = new StringTokenizer( addr, ".", false);
        if ( st.hasMoreTokens() )
        {
            String token = st.nextToken();
            while ( (token != null) && (i >= 0) )
            {
                tokens[i] = new String(token);

                if ( st.hasMoreTokens() )
                {
                    token = st.nextToken();
                    i--;
                }
                else
                {
                    break;
                }
            }
        }

        if ( i < 0 )
        {
            reversedDom = new String( tokens[0] + "." +
                                      tokens[1] +
                                      ".in-addr.arpa");
        }

        return reversedDom;
    }

    public static String reverseDomainFromAddrClassA( String addr )
    {
        String [] tokens = new String[1];
        String reversedDom = "";
        int i = 0;

        StringTokenizer st = new StringTokenizer( addr, ".", false);
        if ( st.hasMoreTokens() )
        {
            String token = st.nextToken();
            while ( (token != null) && (i >= 0) )
            {
                tokens[i] = new String(token);

                if ( st.hasMoreTokens() )
                {
                    token = st.nextToken();
                    i--;
                }
                else
                {
                    break;
                }
            }
        }

        if ( i < 0 )
        {
            reversedDom = new String( tokens[0] +
                                       ".in-addr.arpa");
        }

        return reversedDom;
    }

    /**
     * Reads the labels in front of the first ".in-addr.arpa", found without regard to case, and
     * returns them in address order: "30.20.10.in-addr.arpa" gives "10.20.30". A name without that
     * text, one that starts with it, or one with more than three leading labels gives "".
     */
    public static String addrFromReverseDom( String dom )
    {
        String [] tokens = null;
        String addr = "";
        int i = -1;

        Vector v_elem = new Vector();

        tokens = null;
        String str = dom.toLowerCase();
        int endIndex = str.indexOf(".in-addr.arpa");
        if ( endIndex > 0 )
        {
            // The cut is taken from the original string, so label case is kept; lowercasing was
            // used only for the search.
            String front = new String(dom.substring(0,endIndex));
            StringTokenizer st = new StringTokenizer( front, ".", false);
            if ( st.hasMoreTokens() )
            {
                String token = st.nextToken();
                while ( token != null )
                {
                    v_elem.addElement(new String(token));

                    if ( st.hasMoreTokens() )
                    {
                        token = st.nextToken();
                    }
                    else
                    {
                        token = null;
                        break;
                    }
                }

                tokens = new String[v_elem.size()];
                int idx = 0;
                // Filling tokens from the end makes the first label read land last, which reverses
                // the order.
                int j = v_elem.size()-1;
                while ( j >= 0 )
                {
                    tokens[j] = (String)v_elem.elementAt(idx++);
                    j--;
                }
            }
        }

        if ( v_elem.size() == 3 )
        {
            addr = new String( tokens[0] + "." +
                               tokens[1] + "." +
                               tokens[2] );
        }
        else if ( v_elem.size() == 2 )
        {
            addr = new String(
                tokens[0] + "." +
                tokens[1]);
        }
        else if ( v_elem.size() == 1 )
        {
            addr = new String( tokens[0] );
        }

        return addr;
    }

    /**
     * Counts the labels before ".in-addr.arpa" with the same parse as addrFromReverseDom. For
     * example, "20.10.IN-ADDR.ARPA" gives 2. A name without that text gives 0, which makes
     * reverseAddr and getAddressFromHostName return "".
     */
    public static int numAddrSegments( String dom )
    {
        String [] tokens = null;
        int i = -1;

        Vector v_elem = new Vector();

        tokens = null;
        String str = dom.toLowerCase();
        int endIndex = str.indexOf(".in-addr.arpa");
        if ( endIndex > 0 )
        {
            String front = new String(dom.substring(0,endIndex));
            StringTokenizer st = new StringTokenizer( front, ".", false);
            if ( st.hasMoreTokens() )
            {
                String token = st.nextToken();
                while ( token != null )
                {
                    v_elem.addElement(new String(token));

                    if ( st.hasMoreTokens() )
                    {
                        token = st.nextToken();
                    }
                    else
                    {
                        token = null;
                        break;
                    }
                }

                tokens = new String[v_elem.size()];
                int idx = 0;
                int j = v_elem.size()-1;
                while ( j >= 0 )
                {
                    tokens[j] = (String)v_elem.elementAt(idx++);
                    j--;
                }
            }
        }

        return v_elem.size();
    }

    /**
     * Keys for the TTL and PTR target in the message text built by buildRestOfString and read by
     * fromString.
     */
    private static final String pTTL_tag = new String("PTTL");
    private static final String pTRData_tag = new String("PTRData");

    /**
     * -1 means no TTL: writeDataRecords then leaves the TTL out of the PTR line, and
     * buildRestOfString writes PTTL=-1.
     */
    private int pTRrecTTL;
    /**
     * Target host name of the PTR record; the zone-file line appends a dot to it.
     */
    private String pTRData;

    public ReverseHost( String addr, String hName, String dname )
    {
        super();
        setHostName( reverseAddr( addr, dname ) );
        pTRrecTTL = -1;
        pTRData = hName;
    }

    public ReverseHost()
    {
        super();
        pTRrecTTL = -1;
        pTRData = "";
    }

    public ReverseHost( ParsedVector queryPV )
    {
        super();
        // TTL is set before fromString, so a request without a PTTL key keeps -1. pTRData is not
        // preset, so without a PTRData key it stays null, unlike the empty string the no-argument
        // constructor uses.
        pTRrecTTL = -1;
        fromString(queryPV);
    }

    public int getPTRttl()
    {
        return pTRrecTTL;
    }

    public void setPTRttl( int new_ttl )
    {
        pTRrecTTL = new_ttl;
    }

    /**
     * Only raises the TTL: from -1, 300 gives 300, and a later 100 leaves 300.
     */
    public void setGreaterPTRttl( int new_ttl )
    {
        if ( pTRrecTTL < new_ttl )
        {
            pTRrecTTL = new_ttl;
        }
    }

    public String getPTRhostname()
    {
        return pTRData;
    }

    public void setPTRhostname( String newName )
    {
        pTRData = newName;
    }

    public String[] writeDataRecords()
    {
        Vector v_elem = new Vector();

        // Create a PTR record of the form:
        // <name> [<ttl>] IN PTR <ptrdata> <dot>
        if ( pTRrecTTL >= 0 )
        {
            v_elem.addElement( new String( hostName +
                                    " " +
                                    String.valueOf(pTRrecTTL) +
                                    " IN    PTR   " +
                                    pTRData +
                                    "." ) );
        }
        else
        {
            v_elem.addElement( new String( hostName +
                                    " IN    PTR   " +
                                    pTRData +
                                    "." ) );
        }

        if ( sIGRecords.isEmpty() == false )
        {
            int i = 0;
            String recLine;

            while ( i < sIGRecords.size() )
            {
                recLine = new String();

                try
                {
                    recLine = (String)sIGRecords.elementAt(i);
                    StringBuffer rec = new StringBuffer("      ");
                    rec.append(recLine);
                    v_elem.addElement(rec.toString());
                }
                catch (ArrayIndexOutOfBoundsException e)
                {
                    break;
                }

                i++;
            }
        }

        if ( kEYRecords.isEmpty() == false )
        {
            int i = 0;
            String recLine;

            while ( i < kEYRecords.size() )
            {
                recLine = new String();

                try
                {
                    recLine = (String)kEYRecords.elementAt(i);
                    StringBuffer rec = new StringBuffer("      ");
                    rec.append(recLine);
                    v_elem.addElement(rec.toString());
                }
                catch (ArrayIndexOutOfBoundsException e)
                {
                    break;
                }

                i++;
            }
        }

        if ( v_elem.isEmpty() == false )
        {
            String recArr[] = new String[v_elem.size()];
            v_elem.copyInto( recArr );
            return recArr;
        }

        return null;
    }

    /**
     * Message form for a command: toString("GET") gives REVH=GET,super,<inherited
     * text>,PTTL=-1,PTRData=<target>,EREVH, and fromString reads the same keys back.
     */
    public String toString( String commandStr )
    {
        StringBuffer toStringResp = new StringBuffer( REVH_tag +
                "=" +
                commandStr );
        toStringResp.append(this.buildRestOfString());
        return toStringResp.toString();
    }

    /**
     * Same layout with ",dname" right after the command, so the domain is a positional field
     * rather than a key=value pair.
     */
    public String toString( String commandStr, String dname )
    {
        StringBuffer toStringResp = new StringBuffer( REVH_tag +
                                                "=" +
                                                commandStr +
                                                "," +
                                                dname );
        toStringResp.append(this.buildRestOfString());
        return toStringResp.toString();
    }

    private String buildRestOfString()
    {
        // The inherited fields come first under base_tag, and the closing EREVH tag is followed by
        // a comma like every other field.
        StringBuffer full = new StringBuffer();

        // first get the supers
        full.append( new StringBuffer(",").
                     append( base_tag ).append(",").
                     append( super.toString() ).toString() );

        full.append( new StringBuffer(",").append(pTTL_tag).
                     append("=").append(String.valueOf(pTRrecTTL) ).toString() );

        full.append( new StringBuffer(",").append(pTRData_tag).
                     append("=").append(pTRData).toString() );

        // tack on the reverse host tag
        full.append( new StringBuffer(",").append(EREVH_tag).
                     append(",").toString() );

        return full.toString();
    }

    /**
     * Walks the request's keys and copies only the three it knows. The nested super vector goes to
     * the inherited fromString, and PTTL is parsed as an integer; non-numeric text throws
     * NumberFormatException out of here. PTRData is copied, with null becoming "". Other top-level
     * keys, such as name or dname, are ignored.
     */
    public void fromString(ParsedVector queryPV)
    {
        String[] fullNames = queryPV.getKeys();

        for (int i=0; i<fullNames.length; i++)
        {
            if (fullNames[i].equals(base_tag))
            {
                // A super value that is null is skipped; a value that is not a ParsedVector throws
                // ClassCastException.
                ParsedVector pv = (ParsedVector)queryPV.getElement(base_tag).getValue();
                if (pv!=null) super.fromString( pv );
            }
            else if (fullNames[i].equals(pTTL_tag))
            {
                String smallString = (String) queryPV.getElement(pTTL_tag).getValue();
                if ( smallString != null )
                {
                    pTRrecTTL = Integer.valueOf(smallString).intValue();
                }
            }
            else if (fullNames[i].equals(pTRData_tag))
            {
                String smallString = (String) queryPV.getElement(pTRData_tag).getValue();
                if ( smallString != null )
                {
                    pTRData = new String(smallString);
                }
                else
                {
                    pTRData = new String("");
                }
            }
        }
    }
}
