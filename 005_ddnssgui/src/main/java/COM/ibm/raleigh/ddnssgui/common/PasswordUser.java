/*
 * Callback for the result of a password check: it reports failure, cancellation or success.
 */
package COM.ibm.raleigh.ddnssgui.common;

// PasswordUser interface

public interface PasswordUser
{
	String cStmt1 = "(c) Copyright Example Vendor 1997. All rights reserved.\n";

    void passwordValidationFailed();
    void passwordValidationCancelled();
    void passwordValidationSucceeded();

}
