package COM.ibm.raleigh.ddnssgui.common;

// The ParseObject class.
//
// The ParseObject class is the base object required for storing DDNS
//        us data. The key contains the ~tag value, and the value
//        contains the ~value value.  This class also stores methods for
//        returning atomic data as text.

public class ParsedObject
{
    private static final String cStmt1 = "(c) Copyright Example Vendor 1997. All rights reserved.\n";
    private static final String KEY_STRING = "key=";
    private static final String VALUE_STRING = "value=";
    private static final String NULL_STRING = "null";
    private static final String KEY_SEPARATOR_STRING = ",";

    private String key;                    // tag
    private Object value;                    // value


    /**
     * A null keyName leaves both key and value null; theValue is kept only together with a key.
     */
    public ParsedObject(String keyName, Object theValue)
    {
        if (keyName != null)
        {
            key = new String(keyName);
            value = theValue;
        }

    }

    public String getKey()
    {
        return(key);

    }

    public void setKey(String keyName)
    {
        // keyName must not be null, since new String(null) throws NullPointerException.
        key = new String(keyName);

    }

    public Object getValue()
    {
        return(value);

    }

    /**
     * Debug text such as key=cpu,value=x86; a null value prints as value=null.
     */
    public String toString()
    {
        StringBuffer returnString = new StringBuffer();
        returnString.append(KEY_STRING + key + KEY_SEPARATOR_STRING);

        if (value != null)
        {
            returnString.append(VALUE_STRING + value.toString());
        }
        else
        {
            returnString.append(VALUE_STRING + NULL_STRING);
        }

        return(returnString.toString());

    }

}
