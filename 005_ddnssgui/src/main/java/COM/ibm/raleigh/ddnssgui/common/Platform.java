/*
 * Holds one cpu/os pair and converts it to and from the flat tag=value form. toString writes
 * "PF,cpu=<cpu>,os=<os>,EPF". fromString reads that layout back from parallel key/value arrays,
 * such as those a ParsedVector gives. It starts at a PF key and returns how many entries it
 * consumed, so the caller can skip past them. equals compares both fields by their string content.
 */
package COM.ibm.raleigh.ddnssgui.common;

// The Platform class.
//
// The Platform class is the basis for Dynamic Dns Platform API objects.
//      This class is the definition of one Platform, and contains the
//      CPU name and the OS name fields.

public class Platform
{
	private static final String cStmt1 = "(c) Copyright Example Vendor 1997. All rights reserved.\n";

    public static final String PF_tag = "PF";
    public static final String EPF_tag = "EPF";

    private static final String cpu_tag = "cpu";
    private static final String os_tag = "os";

    private String cpu;
    private String os;

    public Platform()
    {
        cpu = new String();
        os = new String();
    }

    /**
     * A null argument leaves that field null. The no-argument constructor instead sets both fields
     * to empty strings.
     */
    public Platform(String cpuName, String osName)
    {
        if (cpuName != null)
        {
            cpu = new String(cpuName);
        }

        if (osName != null)
        {
            os = new String(osName);
        }

    }

    public String getCPU()
    {
        return(cpu);
    }

    public String getOS()
    {
        return(os);
    }

    public void setCPU(String cpuName)
    {
        if (cpuName != null)
        {
            cpu = new String(cpuName);
        }
        else
        {
            cpu = null;
        }
    }

    public void setOS(String osName)
    {
        if (osName != null)
        {
            os = new String(osName);
        }
        else
        {
            os = null;
        }
    }

    public String toString()
    {
        StringBuffer returnString = new StringBuffer(PF_tag);

        // A null field prints as "null". For example, cpu "x86" and os "AIX" give
        // "PF,cpu=x86,os=AIX,EPF".
        returnString.append(new String("," + cpu_tag + "=" + cpu));
        returnString.append(new String("," + os_tag + "=" + os));

        returnString.append("," + EPF_tag);

        return(returnString.toString());
    }

    /**
     * Returns the count consumed, which is 0 when keys[index] is not PF. For keys [PF, cpu, os,
     * EPF] and index 0 it reads three entries and returns 3, leaving EPF unread. The arrays must
     * extend past each position tested.
     */
    public int fromString(String keys[], Object[] values, int index)
    {
        int returnNumData = -1;
        int parseIndex = index;

        if (keys[parseIndex].equals(PF_tag))
        {
            parseIndex++;

            // The cpu and os entries are each optional. An absent one leaves that field at its
            // earlier value, and a present one with a null value becomes "".
            if (keys[parseIndex].equals(cpu_tag))
            {
                cpu = new String(values[parseIndex] == null ? "" : (String)values[parseIndex]);
                parseIndex++;
            }

            if (keys[parseIndex].equals(os_tag))
            {
                if (values[parseIndex] == null)
				{
					os = new String("");
					parseIndex++;
				}
				else
				{
					os = new String((String)values[parseIndex]);
                	parseIndex++;
				}
            }
        }
        returnNumData = parseIndex - index;
        return(returnNumData);
    }

    /**
     * The parameter is declared as Platform, and PlatformList.deletePlatform passes a
     * Platform-typed argument, so this method is the one its call selects.
     */
    public boolean equals(Platform other)
    {
        boolean returnBoolean = false;

        if (getCPU().equals(other.getCPU()) &&
            getOS().equals(other.getOS()))
        {
            returnBoolean = true;
        }

        return(returnBoolean);

    }
}
