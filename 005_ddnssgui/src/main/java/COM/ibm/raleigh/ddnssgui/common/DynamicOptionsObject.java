/*
 * Carries nine dynamic-update option values from the constructor to whatever reads them later, one
 * getter and setter per value. No setter checks or converts its input, and every field is public,
 * so code can also read or change a value directly without the accessors.
 */
package COM.ibm.raleigh.ddnssgui.common;

/**
 * Holds the dynamic options that the user has set.
 **/

public class DynamicOptionsObject
{
    private static final String  cStmt1 = "(c) Copyright Example Vendor 1997. All rights reserved.\n";

    public boolean               Dy_PresecuredMode;
    public boolean               Dy_DoNotSendKeysToSec;
    public boolean               Dy_BackupDynData;
    public boolean               Dy_DeleteSigRecords;
    /**
     * Stored separately from Dy_DeleteSigRecords. Nothing here links the two values or checks this
     * one when deletion is off.
     */
    public int                   Dy_WhenToDeleteSigRecords;
    public boolean               Dy_ClientTimeSync;
    public boolean               Dy_ForwardTime;
    public boolean               Dy_OverrideTTL;
    /**
     * Kept apart from the Dy_OverrideTTL flag. It is stored even when that flag is false.
     */
    public int                   Dy_TTLOverrideValue;

    /**
     * All nine arguments are positional, and seven of them are booleans. Swapping two booleans
     * still compiles, so check the argument order against the parameter list.
     */
    public DynamicOptionsObject(boolean presecured, boolean doNotSendKeysToSec, boolean backupDynData, boolean deleteSigRecords, int whenToDeleteSigRecords, boolean clientTimeSync, boolean forwardTime, boolean overrideTTL, int ttlOverrideValue)
    {
        Dy_PresecuredMode        = presecured;
        Dy_DoNotSendKeysToSec    = doNotSendKeysToSec;
        Dy_BackupDynData         = backupDynData;
        Dy_DeleteSigRecords      = deleteSigRecords;
        Dy_WhenToDeleteSigRecords = whenToDeleteSigRecords;
        Dy_ClientTimeSync        = clientTimeSync;
        Dy_ForwardTime           = forwardTime;
        Dy_OverrideTTL           = overrideTTL;
        Dy_TTLOverrideValue      = ttlOverrideValue;
    }

    public void SetPresecured(boolean value)
    {
        Dy_PresecuredMode = value;
    }

    public boolean GetPresecured()
    {
        return Dy_PresecuredMode;
    }

    /**
     * Writes the do-not-send field without negating the value. Callers must pass true to stop keys
     * being sent.
     */
    public void SetSendKeysToSec(boolean value)
    {
        Dy_DoNotSendKeysToSec = value;
    }

    public boolean GetSendKeysToSec()
    {
        return Dy_DoNotSendKeysToSec;
    }

    public void SetShouldBackupData(boolean value)
    {
        Dy_BackupDynData = value;
    }

    public boolean GetShouldBackupData()
    {
        return Dy_BackupDynData;
    }

    public void SetDeleteSig(boolean value)
    {
        Dy_DeleteSigRecords = value;
    }

    public boolean GetDeleteSig()
    {
        return Dy_DeleteSigRecords;
    }

    /**
     * Any int is accepted, including zero and negatives. No range is enforced here.
     */
    public void SetDeleteTime(int value)
    {
        Dy_WhenToDeleteSigRecords = value;
    }

    public int GetDeleteTime()
    {
        return Dy_WhenToDeleteSigRecords;
    }

    public void SetTimeSync(boolean value)
    {
        Dy_ClientTimeSync = value;
    }

    public boolean GetTimeSync()
    {
        return Dy_ClientTimeSync;
    }


    public void SetForwardTime(boolean value)
    {
        Dy_ForwardTime = value;
    }

    public boolean GetForwardTime()
    {
        return Dy_ForwardTime;
    }

    public void SetOverrideTTL(boolean value)
    {
        Dy_OverrideTTL = value;
    }

    public boolean GetOverrideTTL()
    {
        return Dy_OverrideTTL;
    }

    /**
     * Stores the value as given. Overflow or negative values are not rejected.
     */
    public void SetOverrideVal(int value)
    {
        Dy_TTLOverrideValue = value;
    }

    public int GetOverrideVal()
    {
        return Dy_TTLOverrideValue;
    }

}
