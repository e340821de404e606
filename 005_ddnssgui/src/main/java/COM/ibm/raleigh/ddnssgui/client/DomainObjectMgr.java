package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.AliasHostObject;
import COM.ibm.raleigh.ddnssgui.common.BusyWaitFrame;
import COM.ibm.raleigh.ddnssgui.common.DDNSNetworkStringParser;
import COM.ibm.raleigh.ddnssgui.common.DomainObject;
import COM.ibm.raleigh.ddnssgui.common.DynamicOptionsObject;
import COM.ibm.raleigh.ddnssgui.common.NameAndIpAddress;
import COM.ibm.raleigh.ddnssgui.common.NameAndIpAddressList;
import COM.ibm.raleigh.ddnssgui.common.NameServerObject;
import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.ddnssgui.common.PrimaryDomain;
import COM.ibm.raleigh.ddnssgui.common.Question;
import COM.ibm.raleigh.ddnssgui.common.SecondaryDomain;
import COM.ibm.raleigh.ddnssgui.common.msgBox;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This class is the logic of the data manipulation
 *  between the DialogFrame, DynamicFrame, and the
 * information it gathers from them.
 */

public class DomainObjectMgr {

	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. " +
		"All rights reserved.\n";

	/**
	 * Resources for the main frame and for this class are obtained from
	 * an object resource bundle, specific to the current locale.
	 */
	private ResourceBundle resources;

	/**
	 *  The objects to manipulate
	 */
	private NameServerObject NameServ;
	public MainFrame MyParent;
	/**
	 * At most one of PriDom and SecDom is non-null. SaveAllData, SaveAndExit and
	 * getCurrentDomainName pick the primary or secondary path by testing PriDom first, so each
	 * entry point must null the other one.
	 */
	private PrimaryDomain PriDom;
	private SecondaryDomain SecDom;
	/**
	 * True until the domain has been sent with ADD. It decides between ADD plus LNK and MOD when
	 * saving, and whether the name is checked with the server first.
	 */
	private boolean NewDomainObject;
	/**
	 * Null until the options dialog is first opened, and then filled from PriDom. It is written
	 * back to PriDom on save only if that dialog was opened.
	 */
	private DynamicOptionsObject DynOpts;

	private PrimaryDomainFrame myPriDomPanel;
	private SecondaryDomainFrame mySecDomPanel;
	private DynamicOptionsFrame dynOptsFrame;
	/**
	 * Dynamic state when the domain was loaded. completePrimaryExit compares it with the saved
	 * state to tell the parent that the type changed.
	 */
	private boolean isDynamic;
	private msgBox optionsCheckBox;
	/**
	 * Hosts to generate keys for. It is set only while the options dialog is in secured mode, or
	 * from the stored host keys of an existing primary, and it is narrowed to the failed hosts
	 * after a failed GENKEY.
	 */
	private String [] genKeyList;
	private String genKeyFileDirectory;
	/**
	 * Set by sendHostForKeys and reset at the start of every SaveAllData.
	 */
	private boolean haveFailures;

	/**
	 *  Constructor
	 */
	public DomainObjectMgr(MainFrame start) {
		MyParent = start;
		resources = MyParent.clientResources;
		myPriDomPanel = new PrimaryDomainFrame(this);
		mySecDomPanel = new SecondaryDomainFrame(this);
	}

	/**
	* dispose both domain frames
	*/
	public void exit() {
		myPriDomPanel.dispose();
		mySecDomPanel.dispose();
	}

	/**
	 * tells whether either domain frame is showing.
	 */
	public boolean isShowing() {
		if(mySecDomPanel.isShowing() || myPriDomPanel.isShowing()) {
			return true;
		}
		return false;
	}

	/**
	 * request focus on the relevant frame
	 */
	public void requestFocus() {
		// The secondary frame wins when it is showing. Otherwise focus goes to the primary frame,
		// even if that frame is hidden.
		if(mySecDomPanel.isShowing()) {
			mySecDomPanel.requestFocus();
			mySecDomPanel.selectAll(0);
			mySecDomPanel.requestFocus(0);
		} else {
			myPriDomPanel.requestFocus();
			myPriDomPanel.selectAll(0);
			myPriDomPanel.requestFocus(0);
		}

	}

	/**
	 * initialize the primary domain panel.
	 */
	public void CreateNewPrimaryDomain(String NameOfNS) {
		// The request has the form "NSO=GET,name=ns1,ENSO,". The reply fills NameServ, whose first
		// name is later used for LNK requests.
		MyParent.dataOut.sendToServer("NSO=GET" + ",name=" + NameOfNS + "," +
			"ENSO" + ",");
		DDNSNetworkStringParser networkIn = MyParent.dataOut.receiveFromServer();
		NameServ = new NameServerObject(networkIn.getParsed());

		PriDom = new PrimaryDomain();
		Question staticFile, dataFile;
		// ask the server for the default data and static file names
		dataFile = new Question(Question.q_UniqueDomFileName);
		PriDom.setDataFileName(dataFile.getStringFromString(MyParent.dataOut));
		staticFile = new Question(Question.q_UniqueStaFileName);
		PriDom.setStaticFileName(staticFile.getStringFromString(MyParent.dataOut));
		NewDomainObject = true;
		DynOpts = null;
		InitPrimaryDomainFrame();

		// PriDom is now the live object, so SecDom is cleared to keep the primary path selected.
		SecDom = null;
		genKeyList = null;
		genKeyFileDirectory = null;
		// Taken after PriDom is built so that a new domain counts as changed only if the user
		// switches its type.
		isDynamic = PriDom.isDynamic();
	}
	/**
	 * initialize the secondary domain panel.
	 */
	public void CreateNewSecondaryDomain(String nServerName) {
		MyParent.dataOut.sendToServer("NSO=GET" + ",name=" + nServerName + "," +
			"ENSO" + ",");

		DDNSNetworkStringParser networkIn = MyParent.dataOut.receiveFromServer();
		NameServ = new NameServerObject(networkIn.getParsed());
		SecDom = new SecondaryDomain();
		Question dataFile;
		dataFile = new Question(Question.q_UniqueDomFileName);
		SecDom.setDataFileName(dataFile.getStringFromString(MyParent.dataOut));

		NewDomainObject = true;
		DynOpts = null;
		genKeyList = null;
		genKeyFileDirectory = null;

		InitSecondaryDomainFrame();
		// Clearing PriDom is what makes SaveAllData and SaveAndExit treat this as a secondary
		// domain.
		PriDom = null;
	}

	/**
	 * Initialize the previously defined domain of the given type.
	 * if the domain isn't found in the nameserver's domain list, a primary
	 * is created.
	 */
	public void UpdateExistingDomain(String nServerName, String domainName,
		boolean isPrimary) {

		// The domain and option state of any earlier edit are dropped before the server copy is
		// loaded.
		DomainObject obj = null;
		DDNSNetworkStringParser networkIn;
		DynOpts = null;
		genKeyList = null;
		genKeyFileDirectory = null;

		MyParent.dataOut.sendToServer("NSO=GET,name=" + nServerName + "," +
			"ENSO" + ",");
		networkIn = MyParent.dataOut.receiveFromServer();
		NameServ = new NameServerObject(networkIn.getParsed());

		if(isPrimary) {
			MyParent.dataOut.sendToServer("PDOM=GET,name=" +domainName + "," +
				"EPDOM" + "," );
			networkIn = MyParent.dataOut.receiveFromServer();
			obj  = new PrimaryDomain(networkIn.getParsed());
		} else {
			MyParent.dataOut.sendToServer("SDOM=GET,name=" + domainName + "," +
				"ESDOM" + "," );
			networkIn = MyParent.dataOut.receiveFromServer();
			obj = new SecondaryDomain(networkIn.getParsed());
		}
		if(obj != null) {
			NewDomainObject = false;
			if(obj instanceof PrimaryDomain) {
				PriDom = (PrimaryDomain)obj;
				SecDom = null;
				InitPrimaryDomainFrame();
				isDynamic = PriDom.isDynamic();
				// Existing host keys become the default key list, so they are regenerated on save
				// unless the options dialog clears them.
				genKeyList = PriDom.getHostKeys();
			} else {
				PriDom = null;
				SecDom = (SecondaryDomain)obj;
				InitSecondaryDomainFrame();
			}
		} else {
			CreateNewPrimaryDomain(nServerName);
		}
	}

	/**
	 * get the current name of the domain defined in the primary frame.
	 */
	public String getCurrentDomName(){
		// This always reads the primary panel, even while a secondary domain is being edited.
		return myPriDomPanel.getFullyQualifiedDomainName();
	}

	/**
	 * initialize and display the primary DomainFrame
	 */
	private void InitPrimaryDomainFrame() {

		myPriDomPanel.setFullyQualifiedDomainName(PriDom.getDomName());

		myPriDomPanel.setNotifyServerList(PriDom.getNotifySetforDomain());
		myPriDomPanel.setNotify(PriDom.getNotify());
		if(!NewDomainObject) {
			myPriDomPanel.setNameServerList(PriDom.getNameServerSetforDomain());
			myPriDomPanel.setSeparateDataState(PriDom.getSeparateDynStatData());
			myPriDomPanel.setStaticFileName(PriDom.getStaticFileName());
		} else {
			// A new primary starts with separate dynamic and static data and an empty name server
			// list. An existing one shows what the server returned.
			myPriDomPanel.setSeparateDataState(true);
			myPriDomPanel.setStaticFileName(PriDom.getStaticFileName());
			myPriDomPanel.setNameServerList(new NameAndIpAddressList());

		}
		// 1 = dynamic domain, 2 = static domain
		if(PriDom.isDynamic()) {
			myPriDomPanel.setDomainType(1);
		} else {
			myPriDomPanel.setDomainType(2);
		}
		myPriDomPanel.setAdminMailAddress(PriDom.getAdminEmail());
		myPriDomPanel.setSerialNumber(PriDom.getSerialNo());
		myPriDomPanel.setRefreshRate( PriDom.getRefreshRt());
		myPriDomPanel.setRetryInterval(PriDom.getRetryInterval());
		myPriDomPanel.setDefaultTTL(PriDom.getTTL());
		myPriDomPanel.setExpireTime(PriDom.getExpirationTime());

		myPriDomPanel.setDomainFileName(PriDom.getDataFileName());

		myPriDomPanel.setNSTTL(PriDom.getNameServerTTL());
		myPriDomPanel.setSOATTL(PriDom.getSoaTTL());
		myPriDomPanel.setUpdateCount(PriDom.getNoOfUpds());
		myPriDomPanel.setUpdateTime(PriDom.getUpdateTime());
		myPriDomPanel.setAutoReverseMapState(PriDom.getReverseMappingState());
		myPriDomPanel.setMailList(PriDom.getMailExchange());
		myPriDomPanel.setMXTTL(PriDom.getMailTTL());
		myPriDomPanel.setNotifyRetryTime(PriDom.getNotifyRetryTime());
		myPriDomPanel.setNotifyNumRetries(PriDom.getNotifyRetryNum());
		myPriDomPanel.setNotifyDelayTime(PriDom.getNotifyDelayTime());
		myPriDomPanel.setChildNameServers(PriDom.getChildNameServers());

		myPriDomPanel.getMinSize();

		myPriDomPanel.selectFirstTab();
		myPriDomPanel.setEnabled(true);
		myPriDomPanel.setEnabledButtons(true);
		myPriDomPanel.setVisible(true);
		myPriDomPanel.requestFocus();
	}

	/**
	 * return the name of the current domain
	 */
	public String getCurrentDomainName() {
		if(PriDom != null) {
			return myPriDomPanel.getFullyQualifiedDomainName();
		}else if (SecDom != null){
			return mySecDomPanel.getFullyQualifiedDomainName();
		}
		return null;
	}

	/**
	 * initialize and display the secondary DomainFrame.
	 */
	private void InitSecondaryDomainFrame() {
		mySecDomPanel.setFullyQualifiedDomainName(SecDom.getDomName());

		mySecDomPanel.setNotify(SecDom.getNotify());

		mySecDomPanel.setNotifyServerList(SecDom.getNotifySetforDomain());
		mySecDomPanel.setNotifyRetryTime(SecDom.getNotifyRetryTime());
		mySecDomPanel.setNotifyNumRetries(SecDom.getNotifyRetryNum());
		mySecDomPanel.setNotifyDelayTime(SecDom.getNotifyDelayTime());

		mySecDomPanel.setDomainFileName(SecDom.getDataFileName());
		mySecDomPanel.setMasterServerList(SecDom.getMasterServersforDomain());
		mySecDomPanel.setNotifyServerList(SecDom.getNotifySetforDomain());

		mySecDomPanel.getMinSize();
		mySecDomPanel.selectFirstTab();
		mySecDomPanel.setEnabled(true);
		mySecDomPanel.setEnabledButtons(true);
		mySecDomPanel.setVisible(true);
		mySecDomPanel.requestFocus();
	}

	/**
	 *  display the Dynamic Options panel, and sets up fields
	 * depending upon the previous information the user entered in
	 * the PrimaryPanel.
	 */
	public void DynamicOptionsSelected() {
		// The primary frame stays disabled until the options dialog is saved or cancelled.
		myPriDomPanel.setEnabled(false);
		myPriDomPanel.setEnabledButtons(false);
		dynOptsFrame =  new DynamicOptionsFrame(this);

		// Edits kept from an earlier opening of the dialog win over the copy held in PriDom.
		if(DynOpts == null) {
			DynOpts = PriDom.getDynOpts();
		}
		dynOptsFrame.setBackupState(DynOpts.GetShouldBackupData());
		dynOptsFrame.setExpireTimeState(DynOpts.GetDeleteSig());
		dynOptsFrame.setExpireTime(DynOpts.GetDeleteTime());

		// 1 = secured mode, 0 = open mode
		if(DynOpts.GetPresecured()) {
			dynOptsFrame.setSecurityMode(1);
		} else {
			dynOptsFrame.setSecurityMode(0);
		}

		dynOptsFrame.setSendKeyState(DynOpts.GetSendKeysToSec());
		dynOptsFrame.setTimeSyncState(DynOpts.GetTimeSync());
		dynOptsFrame.setForwardTimeState(DynOpts.GetForwardTime());
		dynOptsFrame.setOverrideTTLState(DynOpts.GetOverrideTTL());
		dynOptsFrame.setOverrideTTL(DynOpts.GetOverrideVal());
		if(genKeyList != null) {
			dynOptsFrame.setGenKeyList(genKeyList);
		}
		if(genKeyFileDirectory != null) {
			dynOptsFrame.setDirectory(genKeyFileDirectory);
		}
		dynOptsFrame.getMinSize();

		dynOptsFrame.setVisible(true);
		dynOptsFrame.requestFocus();
		dynOptsFrame.requestFocus(0);
	}

	/**
	 * get all the data from the domainFrame objects.
	 * @return a boolean telling us if the data is ok
	 * and to continue
	 */
	private boolean SaveAllData() {
		haveFailures = false;
		/*
		 * is this a primary domain?
		 */
		if(PriDom != null) {
			/*
			 * we have a primary domain instance, so get all its data.
			 */
			if(NewDomainObject) {
				// Question 2 checks the lowercased name with the server. Only a new domain is
				// checked, because an existing one already holds its name.
				Question check;
				check = new Question(Question.q_IsUniqueDomainName,
					myPriDomPanel.getFullyQualifiedDomainName().toLowerCase());
				if(!check.getReturnedTrueOrFalse(MyParent.dataOut)) {
					Object[] args = { myPriDomPanel.getFullyQualifiedDomainName().
						toLowerCase() };
					new msgBox(resources,
						resources.getString("APP_TITLE"),
						MessageFormat.format(resources.getString("MSG_TEXT"),args),
						1, false,myPriDomPanel);
					// SaveAndExit disabled the frame before calling here, so it must be re-enabled
					// or the user would be locked out.
					myPriDomPanel.setEnabled(true);
					myPriDomPanel.setEnabledButtons(true);
					return false;
				}
			}
			if(DynOpts != null) {
				PriDom.setDynOpts(DynOpts);
			}

			if(myPriDomPanel.getDomainType() == 1) {
				PriDom.makeDynamic();
			} else {
				PriDom.makeStatic();
			}
			PriDom.setNameServerSetforDomain(myPriDomPanel.getNameServerList());
			// Names are stored in lowercase, matching the form used in the check above.
			PriDom.setDomName(myPriDomPanel.getFullyQualifiedDomainName().toLowerCase());
			PriDom.setNotify(myPriDomPanel.getNotify());
			if(PriDom.getNotify()) {
				PriDom.setNotifySetforDomain(myPriDomPanel.getNotifyServerList());
			} else {
				// With notify off, the notify set is cleared rather than keeping the panel's list.
				PriDom.setNotifySetforDomain(null);
			}
			PriDom.setAdminEmail(myPriDomPanel.getAdminMailAddress());
			PriDom.setRefreshRt(myPriDomPanel.getRefreshRate());
			PriDom.setRetryInterval(myPriDomPanel.getRetryInterval());
			PriDom.setTTL(myPriDomPanel.getDefaultTTL());
			PriDom.setExpirationTime(myPriDomPanel.getExpireTime());
			PriDom.setDataFileName(myPriDomPanel.getDomainFileName());
			PriDom.setSoaTTL(myPriDomPanel.getSOATTL());
			PriDom.setNameServerTTL(myPriDomPanel.getNSTTL());
			PriDom.setUpdateTime(myPriDomPanel.getUpdateTime());
			PriDom.setNoOfUpds(myPriDomPanel.getUpdateCount());
			PriDom.setSeparateDynStatData(myPriDomPanel.getSeparateDataState());
			PriDom.setStaticFileName(myPriDomPanel.getStaticFileName());
			PriDom.setMailExchange(myPriDomPanel.getMailList());
			PriDom.setReverseMappingState(myPriDomPanel.getAutoReverseMapState());
			PriDom.setMailTTL(myPriDomPanel.getMXTTL());
			PriDom.setNotifyRetryTime(myPriDomPanel.getNotifyRetryTime());
			PriDom.setNotifyRetryNum(myPriDomPanel.getNotifyNumRetries());
			PriDom.setNotifyDelayTime(myPriDomPanel.getNotifyDelayTime());
			PriDom.setChildNameServers(myPriDomPanel.getChildNameServers());

		} else {
			/*
			 * we have a secondary domain instance, so get all its data.
			 */
			if(NewDomainObject) {
				Question check;
				check = new Question(Question.q_IsUniqueDomainName,
					mySecDomPanel.getFullyQualifiedDomainName().toLowerCase());

				if(!check.getReturnedTrueOrFalse(MyParent.dataOut)){
					Object[] args = { mySecDomPanel.getFullyQualifiedDomainName().
						toLowerCase() };

					new msgBox(resources,
						resources.getString("APP_TITLE"),
						MessageFormat.format(resources.getString("MSG_TEXT"),args),
						1, false,mySecDomPanel);
					mySecDomPanel.setEnabled(true);
					mySecDomPanel.setEnabledButtons(true);
					return false;
				}
			}
			// The secondary path needs SecDom to be non-null. It is reached only when PriDom is
			// null.
			SecDom.setDomName(mySecDomPanel.getFullyQualifiedDomainName().toLowerCase());
			SecDom.setNotify(mySecDomPanel.getNotify());
			if(SecDom.getNotify()) {
				SecDom.setNotifySetforDomain(mySecDomPanel.getNotifyServerList());
			} else {
				SecDom.setNotifySetforDomain(null);
			}
			SecDom.setNotifyRetryTime(mySecDomPanel.getNotifyRetryTime());
			SecDom.setNotifyRetryNum(mySecDomPanel.getNotifyNumRetries());
			SecDom.setNotifyDelayTime(mySecDomPanel.getNotifyDelayTime());
			SecDom.setDataFileName(mySecDomPanel.getDomainFileName());
			SecDom.setMasterServersforDomain(mySecDomPanel.getMasterServerList());
		}
		return true;
	}

	/**
	 * get all the data from the specified frame, and save it along with
	 * everything saved in other frames.
	 * Do this only if the user presses the ok button.
	 *  after that we hide the panel and display the states in the parent
	 * frame by calling its changed function.
	 */
	public void SaveAndExit(Object caller) {
		if(caller instanceof PrimaryDomainFrame) {
			myPriDomPanel.setEnabled(false);
			myPriDomPanel.setEnabledButtons(false);
			/*
			 * we have a primary domain instance, so get all its data.
			 */
			if(SaveAllData()) {
				if(NewDomainObject) {
					// Every request is followed by a receive, even when the reply is not used, so
					// that requests and replies stay paired.
					MyParent.dataOut.sendToServer(PriDom.toString("ADD"));
					MyParent.dataOut.receiveFromServer();
					MyParent.dataOut.sendToServer(PriDom.toString("LNK","NameServ="+
						NameServ.firstName()));
					MyParent.dataOut.receiveFromServer();
					// Reverse-mapping domains get no "ns-updates" alias. Forward domains get one
					// pointing at the name server, added and then linked under the domain.
					if(!(PriDom.getDomName().endsWith("in-addr.arpa"))) {
						AliasHostObject myAlias = new AliasHostObject("ns-updates",
							NameServ.firstName());
						MyParent.dataOut.sendToServer(myAlias.toString("ADD","dname="+
							PriDom.getDomName()));
						MyParent.dataOut.receiveFromServer();
						MyParent.dataOut.sendToServer(myAlias.toString("LNK","dname="+
							PriDom.getDomName()));
						MyParent.dataOut.receiveFromServer();
					}
				} else {
					MyParent.dataOut.sendToServer(PriDom.toString("MOD"));
					MyParent.dataOut.receiveFromServer();
				}

				// Keys are generated only for a dynamic forward domain with at least one host
				// listed.
				if ( genKeyList != null &&
				 ! (PriDom.getDomName().endsWith("in-addr.arpa")) &&
				 genKeyList.length > 0 &&
				 myPriDomPanel.getDomainType() == 1 ) {
					sendHostForKeys(PriDom.getDomName());
				}
				// After a key failure the frame stays disabled and the failure panel decides the
				// next step through doneWithFailures. The domain is saved again with MOD first,
				// because it may already have been added.
				if(!haveFailures) {
					completePrimaryExit();
				} else {
					//
					//  we DO have failures, so save the state for safety
					//
					MyParent.dataOut.sendToServer(PriDom.toString("MOD"));
					MyParent.dataOut.receiveFromServer();
					return;
				}
			} else {
				return;
			}
		} else if(caller instanceof DynamicOptionsFrame) {
			dynOptsFrame.setEnabled(false);

			DynOpts.SetShouldBackupData(dynOptsFrame.getBackupState());
			DynOpts.SetDeleteSig(dynOptsFrame.getExpireTimeState());
			DynOpts.SetDeleteTime(dynOptsFrame.getExpireTime());

			// In secured mode the key list and directory are kept for the next save. In open mode
			// they are cleared, so no GENKEY request is sent.
			if(dynOptsFrame.getSecurityMode() == 1) {
				DynOpts.SetPresecured(true);
				genKeyList = dynOptsFrame.getGenKeyList();
				genKeyFileDirectory=  dynOptsFrame.getDirectory();
			} else {
				DynOpts.SetPresecured(false);
				genKeyList = null;
				genKeyFileDirectory = null;
			}

			DynOpts.SetSendKeysToSec(dynOptsFrame.getSendKeyState());
			DynOpts.SetTimeSync(dynOptsFrame.getTimeSyncState());
			DynOpts.SetForwardTime(dynOptsFrame.getForwardTimeState());
			DynOpts.SetOverrideTTL(dynOptsFrame.getOverrideTTLState());
			DynOpts.SetOverrideVal(dynOptsFrame.getOverrideTTL());

			// DynOpts keeps these values. They reach PriDom only when the primary frame is saved.
			dynOptsFrame.dispose();

			myPriDomPanel.setEnabled(true);
			myPriDomPanel.setEnabledButtons(true);
			myPriDomPanel.requestFocus();

		} else if(caller instanceof SecondaryDomainFrame) {
			mySecDomPanel.setEnabled(false);
			mySecDomPanel.setEnabledButtons(false);
			if(SaveAllData()) {
				if(NewDomainObject) {
					MyParent.dataOut.sendToServer(SecDom.toString("ADD"));
					MyParent.dataOut.receiveFromServer();
					MyParent.dataOut.sendToServer(SecDom.toString("LNK","NameServ="+
						NameServ.firstName()));
					MyParent.dataOut.receiveFromServer();
				} else {
					MyParent.dataOut.sendToServer(SecDom.toString("MOD"));
					MyParent.dataOut.receiveFromServer();
				}
				mySecDomPanel.setVisible(false);
				MyParent.changed(this,SecDom.getDomName());
				MyParent.requestFocus();
			}
		}
	}
	/**
	 * complete the exit from the Panel of a Primary domain.
	 */
	public void completePrimaryExit() {
		myPriDomPanel.setVisible(false);
		// The final true or false argument tells the parent whether the domain switched between
		// dynamic and static during this edit.
		if(isDynamic != PriDom.isDynamic()) {
			MyParent.changed(this,PriDom.getDomName(),true);
		} else {
			MyParent.changed(this,PriDom.getDomName(),false);
		}
		MyParent.requestFocus();
	}

	/**
	 * called by the failure panel when the user chooses an action.
	 * @param request is a boolean telling us if the user pressed the
	 * 'redo' button.
	 */
	public void doneWithFailures(boolean request) {
		if(request) {
			/*
			 * we should retry the key generation failures.
			 */
			haveFailures = false;
			// The domain was already sent to the server before the failure, so the retry must use
			// MOD and not ADD it again.
			NewDomainObject = false;
			myPriDomPanel.setEnabled(true);
			myPriDomPanel.setEnabledButtons(true);
			myPriDomPanel.setFullyQualifiedDomainName(
				myPriDomPanel.getFullyQualifiedDomainName());
			myPriDomPanel.setVisible(true);
			myPriDomPanel.requestFocus();
		} else {
			completePrimaryExit();
		}
	}

	/**
	 * this is called by the cancel button being pressed.
	 * We reset the DynOpts variable to NULL, and hide this.panel,
	 * and display the states to the user in the parent frame
	 * by calling its changed function.
	 */
	public void CancelAndExit(Object caller) {

		if(caller instanceof PrimaryDomainFrame) {
			myPriDomPanel.setEnabled(false);
			myPriDomPanel.setEnabledButtons(false);
			// Dropping DynOpts means the next options dialog re-reads its values from PriDom.
			DynOpts = null;
			myPriDomPanel.setVisible(false);
			MyParent.changed(this);
			MyParent.requestFocus();
		} else if(caller instanceof DynamicOptionsFrame) {
			myPriDomPanel.setEnabled(true);
			dynOptsFrame.dispose();
			myPriDomPanel.requestFocus();
			myPriDomPanel.setEnabledButtons(true);
		} else if(caller instanceof SecondaryDomainFrame) {
			mySecDomPanel.setEnabled(false);
			mySecDomPanel.setEnabledButtons(false);
			mySecDomPanel.setVisible(false);
			MyParent.changed(this);
			MyParent.requestFocus();
		}
	}

	/**
	 * this is called every time the name server list is changed.
	 * We take the IP address of each name server in the list, skip
	 * those given as a dash, and place the rest in the notify list.
	 */
	public void setNotifyList() {
		Vector hosts = new Vector();
		NameAndIpAddressList currList;
		String [] notifyList;

		currList = myPriDomPanel.getNameServerList();
		if(currList != null) {
			Enumeration theEnum = currList.elements();
			while(theEnum.hasMoreElements()) {
				String tmpStr = ((NameAndIpAddress)theEnum.nextElement()).
					getIpAddress();
				// Name servers with "-" as their address are skipped. If none remain, the notify
				// list is left as it was and is not cleared.
				if(!tmpStr.equals("-")) {
					hosts.addElement(tmpStr);
				}
			}
			if(!(hosts.isEmpty())) {
				notifyList = new String[hosts.size()];
				hosts.copyInto(notifyList);
				myPriDomPanel.setNotifyServerList(notifyList);
			}
		}
	}

	/**
	 * Explain the reason for this user wait, and then
	 * send the key generation request and block until a result returns.
	 */
	private void sendHostForKeys(String domain) {
		ParsedVector info;
		DDNSNetworkStringParser networkIn;

		// Stored host keys are removed before the request is built, so the request's host list
		// comes only from genKeyList.
		PriDom.removeHostKeys();
		BusyWaitFrame dialog = new BusyWaitFrame(resources,resources.getString("DOM_WAIT_MESSAGE"));
		dialog.setSize(300, 75);
		dialog.doLayout();
		dialog.setVisible(true);

		StringBuffer pdom;

		// With two hosts this builds "PDOM=GENKEY,dir=d,name=x.com,host=h1,host=h2,EPDOM,".
		pdom = new StringBuffer("PDOM=GENKEY,");
		pdom.append("dir=" + genKeyFileDirectory + ",");
		pdom.append("name="+ domain + ",");
		for(int i=0; i< genKeyList.length; i++) {
			pdom.append("host=" + genKeyList[i] + ",");
		}
		pdom.append("EPDOM,");

		MyParent.dataOut.sendToServer(pdom.toString());
		// This blocks until the server replies, while the wait dialog stays on screen.
		networkIn = MyParent.dataOut.receiveFromServer();
		info = networkIn.getParsed();

		if(!PriDom.getReturnCode(networkIn.getReturnCode())) {

			GenerateKeyFailed  failedKeys;
			// genKeyList is narrowed to the hosts returned in the reply, so a retry through
			// doneWithFailures resends only those hosts.
			genKeyList = PriDom.getReturnedList(info);

			failedKeys = new GenerateKeyFailed(this,PriDom.getDomName(),
				NameServ.firstName(),genKeyList);
			failedKeys.getMinSize();
			failedKeys.setVisible(true);
			failedKeys.requestFocus();
			haveFailures = true;
		} else {
			PriDom.removeHostKeys();
			haveFailures = false;
			// After successful generation the domain is saved with its host keys cleared.
			MyParent.dataOut.sendToServer(PriDom.toString("MOD"));
			MyParent.dataOut.receiveFromServer();
		}
		dialog.dispose();
	}
}
