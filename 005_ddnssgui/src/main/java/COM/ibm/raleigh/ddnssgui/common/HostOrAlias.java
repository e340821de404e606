/*
 * Holds one host name or alias entry of the name service configuration: its name, a dynamic flag,
 * and lists of SIG, KEY and other records. It converts the entry to and from the comma-separated
 * tagged sentence kept on disk. toString writes that sentence from HOA to EHOA, escaping SIG and
 * KEY records through DDNSStringTranslator. fromString rebuilds the fields from a ParsedVector of
 * key/value pairs read back from such a sentence. The two must agree on tag names and on layout:
 * each count tag is followed directly by that many record values.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.util.Vector;

/**
 * This class models an IP domain name service host name entry.
 * Each host or alias can have zero or more authentication and validation
 * records associated with it. Each of these records can be either static or
 * dynamic data. Written to the Name Service config files, each HOA represents
 * a sentence delimited by the keywords: HOA EHOA
 */

public class HostOrAlias extends FileItem {

	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";
	
	/**
	 * These tags are both written by toString and matched by fromString, so renaming any of them
	 * makes sentences already on disk unreadable by this class.
	 */
	public static final String HOA_tag = "HOA";
	public static final String EHOA_tag = "EHOA";
	private static final String hostName_tag = "HostName";
	private static final String dyn_tag = "Dyn";
	private static final String numSIG_tag = "NumSIG";
	private static final String sIGR_tag = "SIGR";
	private static final String numKEY_tag = "NumKey";
	private static final String kEYR_tag = "KEYR";
	private static final String numOther_tag = "NumOther";
	private static final String otherR_tag = "OtherR";

	public HostOrAlias() {
		super();
		// Entries start as static data with an empty host name and no other records.
		dynamicData = false;
		otherRecords = new Vector();
	}

	protected String hostName = new String(); // the hostname or alias

	protected Vector otherRecords; // other records associated with this host
								   // or alias These are kept as strings that
								   // have already been filtered by the
								   // DDNSStringTranslator.

	public HostOrAlias(boolean dynamicData) {
		this.dynamicData = dynamicData;
		otherRecords = new Vector();
	}

	public void setHostName(String hostName) {
		// Stores a copy; a null argument makes the String constructor throw NullPointerException,
		// so pass "" for an empty name.
		this.hostName = new String(hostName);
	}

	public String getHostName() {
		return hostName;
	}

	public void addOtherRec(String record) {
		otherRecords.addElement((Object)record);
	}
	
	public String[] getOtherRecs() {
		String[] aRecRetList = null;
		// Returns null rather than an empty array when there are no other records, so callers must
		// check for null.
		if (!otherRecords.isEmpty()) {
			aRecRetList = new String[otherRecords.size()];
			otherRecords.copyInto(aRecRetList); 
		}
		return aRecRetList;
	}
	
	public void setOtherRecs(String[] records) {
		// Replaces the whole list rather than appending to it; a null array leaves it empty.
		otherRecords = new Vector();
		if(records != null) {
			for(int i = 0; i < records.length; i++)
				otherRecords.addElement(records[i]);
		}
	}

	/**
	 * Write the data records that go with this HOA. Currently always
	 * returns null.
	 */
	public String[] writeDataRecords() {
		return null;
	} /*writeDataRecords*/

	public void Dump() {
		return;
	}

	/**
	 * Write this object to a single string.
	 */
	public String toString() {
		// For a static host www with one KEY record k and nothing else, this builds
		// HOA,HostName=www,Dyn=f,NumKey=1,KEYR="k",EHOA (k shown after escaping); whatever
		// fileCommentsToString returns goes right after the host name.
		StringBuffer toReturnBuf = new StringBuffer(HostOrAlias.HOA_tag); 
		toReturnBuf.append(new StringBuffer(",").append(HostOrAlias.hostName_tag).append("=").append(hostName).toString());

		toReturnBuf.append(this.fileCommentsToString());

		if (this.dynamicData == true) {
			toReturnBuf.append(","+HostOrAlias.dyn_tag+"=t");
		} else {
			toReturnBuf.append(","+HostOrAlias.dyn_tag+"=f");
		}

		int count = 0;
		if (!sIGRecords.isEmpty()) {
			// The count is written before its records so fromString knows how many following
			// values to take; an empty list writes neither count nor records.
			toReturnBuf.append(new StringBuffer(",").append(HostOrAlias.numSIG_tag).append("=").append(String.valueOf(sIGRecords.size())).toString());
			while (count < sIGRecords.size()) {
				try {
					String sigtoadd = (String) sIGRecords.elementAt(count);
					DDNSStringTranslator tempobj = new DDNSStringTranslator(sigtoadd);
				    toReturnBuf.append(new StringBuffer(",").append(HostOrAlias.sIGR_tag).append("=\"").append(tempobj.toEscapedString()).append("\"").toString());
					count++;
				} catch (ArrayIndexOutOfBoundsException e) {
					// elementAt throws this only for an index past the current size, which the
					// loop test already rules out; the break just stops writing this kind of
					// record.
					break;
				}
			}
		}

		if (!kEYRecords.isEmpty()) {
			toReturnBuf.append(new StringBuffer(",").append(HostOrAlias.numKEY_tag).append("=").append(String.valueOf(kEYRecords.size())).toString());
			count = 0;
			while (count < kEYRecords.size()) {
				try {
					String keytoadd = (String) kEYRecords.elementAt(count);
					DDNSStringTranslator tempobj = new DDNSStringTranslator(keytoadd);
					toReturnBuf.append(new StringBuffer(",").append(HostOrAlias.kEYR_tag).append("=\"").append(tempobj.toEscapedString()).append("\"").toString());
					count++;
				} catch (ArrayIndexOutOfBoundsException e) {
					break;
				}
			}
		}

		if (!otherRecords.isEmpty()) {
			toReturnBuf.append(new StringBuffer(",").append(HostOrAlias.numOther_tag).append("=").append(String.valueOf(otherRecords.size())).toString());
			count = 0;
			while (count < otherRecords.size()) {
				try {
					String othertoadd = (String) otherRecords.elementAt(count);
					// Unlike SIG and KEY records, these are quoted as they stand, with no
					// translator call, matching fromString, which reads them back without
					// unescaping.
					toReturnBuf.append(new StringBuffer(",").append(HostOrAlias.otherR_tag).append("=\"").append(othertoadd).append("\"").toString());
					count++;
				} catch (ArrayIndexOutOfBoundsException e) {
					break;
				}
			}
		}

		toReturnBuf.append(new StringBuffer(",").append(HostOrAlias.EHOA_tag).toString());
		return toReturnBuf.toString();
	} /*toString*/

	/*-------------------------------------------------------------
	 * Clean up the itemFromDisk by extracting the parts we need
	 * and then do a translation
	 *-------------------------------------------------------------*/
	public void fromString(ParsedVector itemFromDisk) {
		this.clearComments(); // new data so clear out any old ones

		String[] keys = itemFromDisk.getKeys();

		// Walks the keys in file order; record keys such as SIGR also get visited but match no
		// branch, so their values are used only by the count branch before them.
		for (int count1 = 0; count1 < keys.length; count1++) {
			if (keys[count1].equals(HostOrAlias.hostName_tag)) {
				String value = (String) itemFromDisk.getElement(HostOrAlias.hostName_tag).getValue();
				if (value != null) {
					hostName = new String(value);
				} else {
					hostName = new String("");
				}
			} else if (keys[count1].equals(HostOrAlias.dyn_tag)) {
				String value = (String) itemFromDisk.getElement(HostOrAlias.dyn_tag).getValue();
				if (value != null) {
					if (value.equals("t")) {
						dynamicData = true;
					} else {
						dynamicData = false;
					}
				}
			} else if (keys[count1].equals(HostOrAlias.numSIG_tag)) {
				String value = (String) itemFromDisk.getElement(HostOrAlias.numSIG_tag).getValue();
				if (value != null) {
					// A non-numeric count makes Integer.valueOf throw NumberFormatException,
					// leaving the fields parsed before it already changed.
					int numSIGs = Integer.valueOf(value).intValue();
					if (numSIGs > 0) {
						sIGRecords = new Vector(numSIGs); // an optimization
						String sigstring;
		  				DDNSStringTranslator tempobj;
						for (int counter = 1; counter <= numSIGs; counter++) {
		  					// Records are taken by position, not by key: with NumSIG=2 at index 3,
		  					// the values at indexes 4 and 5 are read, so SIG records must sit
		  					// directly after their count. A null value is skipped, leaving the
		  					// list shorter than the count.
		  					sigstring = (String) itemFromDisk.get(count1 + counter).getValue();
		  					tempobj = new DDNSStringTranslator(sigstring);
		  					if (sigstring != null) {
								sIGRecords.addElement((Object)tempobj.fromEscapedString());
		  					}
			  			} // for
					} else {
						// A count of zero or less clears the list, while a count with no value
						// leaves the existing list untouched.
						sIGRecords = new Vector();
					}
				}
			} else if (keys[count1].equals(HostOrAlias.numKEY_tag)) {
				String value = (String) itemFromDisk.getElement(HostOrAlias.numKEY_tag).getValue();
				if (value != null) {
					int numKEYs= Integer.valueOf(value).intValue();
					if (numKEYs > 0) {
						kEYRecords = new Vector(numKEYs); // an optimization
						String keystring;
		  				DDNSStringTranslator tempobj;
						for (int counter = 1; counter <= numKEYs; counter++) {
		  					keystring = (String) itemFromDisk.get(count1 + counter).getValue();
		  					tempobj = new DDNSStringTranslator(keystring);
		  					if (keystring != null) {
								kEYRecords.addElement((Object)tempobj.fromEscapedString());
		  					}
			  			} // for
					} else {
						kEYRecords = new Vector();
					}
				}
			} else if (keys[count1].equals(HostOrAlias.numOther_tag)) {
				String value = (String) itemFromDisk.getElement(HostOrAlias.numOther_tag).getValue();
				if (value != null) {
					int numOTHERs= Integer.valueOf(value).intValue();
					if (numOTHERs > 0) {
						otherRecords = new Vector(numOTHERs); // an optimization
						String otherstring;
		  				for (int counter = 1; counter <= numOTHERs; counter++) {
		  				otherstring = (String)itemFromDisk.get(count1 + counter).getValue();
		  				if (otherstring != null) {
							// Kept as read, without unescaping, since toString writes these
							// records unescaped.
							otherRecords.addElement((Object)new String(otherstring));
		  				}
				  	} // for
					} else {
						otherRecords = new Vector();
					}
				}
			}
			else if (keys[count1].equals(FileItem.cmt_tag)) {
					
				    // Reads the value at this key's own index, so each comment entry in the
				    // sentence is added separately, in order.
				    String value = (String) itemFromDisk.getValues()[count1];
			 		DDNSStringTranslator tempobj = new DDNSStringTranslator(value);
					if (value != null)
				  		this.AddComment(tempobj.fromEscapedString());
			} 
		} // for
	} /*fromString*/


	/**
	 * Only returns KEY & SIG records.
	 * @return String[]
	 */
	public String[] getKeyAndSigRecs() {
		// Two KEY records k1, k2 and one SIG record s1 give {"KEY: k1", "KEY: k2", "SIG: s1"}: KEY
		// entries first, then SIG entries. With neither kind the result is an empty array, not
		// null.
		String[] kRecs = getKEYRecs();
		String[] sRecs = getSIGRecs();
		int aNumRecs = 0;
		int aNumKeyRecs = 0;
		if (kRecs != null) {
			aNumRecs = kRecs.length;
			aNumKeyRecs = kRecs.length;
		}
		if (sRecs != null)
			aNumRecs += sRecs.length;

		String[] totalRecs = new String[aNumRecs];

		for (int i = 0; i < aNumKeyRecs; i++) {
			totalRecs[i] = new StringBuffer("KEY: ").append(kRecs[i]).toString();
		}

		int k = 0;
		for (int i = aNumKeyRecs; i < aNumRecs; i++) {
			totalRecs[i] = new StringBuffer("SIG: ").append(sRecs[k++]).toString();
		}
		return totalRecs;
	}
} /*class HostOrAlias*/
