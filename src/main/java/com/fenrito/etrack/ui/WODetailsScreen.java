package com.fenrito.etrack.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.model.PackageResponse;
import com.fenrito.etrack.model.WOServiceDataResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Android may destroy and recreate this activity, and none of these field values carry over on
 * their own.
 */
public class WODetailsScreen extends Activity{

	TextView countryname, serviceNum, standNo, telphone, contactname,
			customerName, reqdate, fromTime, total_tym, desc, quantity,
			service_name, showName, strqty, strvlm, val_qty,hstart,hfinish,
			Weight, vlocationdetail, Storage_V1,Storage_V2,
			Storage_V3,Storage_V4, Storage_V5, Storage_Q1,
			Storage_Q2, Storage_Q3,Storage_Q4, Storage_Q5, lquantity,
			text_cbm, InvoiceNo;
	Button btn_next, btnPackage;
	Button save;
	

	/**
	 * Starts null, unlike most strings on this screen, so a test for empty text alone does not
	 * cover it.
	 */
	String resresult = null;
	private Context mContext;

	int count = 0;
	ListView status_list;

	/**
	 * Empty rather than null, so these can be appended to or compared without a null check.
	 */
	String statusList = "", exceptionList = "", ExceptionID = "";
	ArrayAdapter<String> status_adapter;
	AlertDialog.Builder alertDialogBuilder;
	AlertDialog alertDialog;
	/**
	 * Every list is created with the instance, so it starts empty, never null.
	 */
	List<String> arrStatus = new ArrayList<String>();
	ArrayList<String> addrefproperty = new ArrayList<String>();
	ArrayList<String> arrException = new ArrayList<String>();
	ArrayList<String> arrExceptionIds = new ArrayList<String>();
	
	ArrayList<WOServiceDataResponse> woResponse = new ArrayList<WOServiceDataResponse>();
	
	ArrayList<String> arrdStatus = new ArrayList<String>();
	ArrayList<String> arrCheckBoxCount = new ArrayList<String>();
	ArrayList<String> arrStatusIds = new ArrayList<String>();
	ArrayList<String> arrdStatusIN = new ArrayList<String>();
	ArrayList<String> arrStatusINIds = new ArrayList<String>();

	ArrayList<String> arrIds = new ArrayList<String>();

	ArrayList<PackageResponse> depotP = new ArrayList<PackageResponse>();
	ArrayAdapter<String> adapter;
	String mWOserviceID = "", qty = "";
	/**
	 * These start null except splitDate and splitDateFinish, which start empty on the same
	 * declaration, so each needs the matching check before use.
	 */
	String masdID = null, mreqdate = null, timeform = null,
			Dphoto = null, HoursStart = null, HoursFinish = null,
			VehicleorLocationDetails = null, storagetypelist = null,splitDate="", splitDateFinish="";
	String ecountry = null;
	AppPreferences _appPrefs;

	String TokenID = null;

	String wO_Ref1 = "", wO_Ref2 = "", wO_Ref3 = "", wO_Ref4 = "", wO_Ref5 = "", wO_Ref6 = "", wO_Ref7 = "", wO_Ref8 = "";
	String WOSignatureIMG = "";
	String sHallNo = "", sStandNo = "", sMAWB = "", sHAWB = "", sETA = "",
			sTransportReference = "", sNotes = "",sWOTransportReference = "",sFlightNumber = "";
	String ESVolume = "", ESQuantity = "", PSVolume = "", PSQuantity = "",
			ASVolume = "", ASQuantity = "", FGSVolume = "", FGSQuantity = "",
			OSVolume = "", OSQuantity = "";
	String  sStagingLocation = "", sWarehouseLocation = "";
	/**
	 * All of these stay null until assigned.
	 */
	String serviceName = null, showCode = null, custName = null,
			comments = null, weight = null, ServiceNo = null, Lifts = null,
			cbm = null, totalMins = null, serviceNo = null, standnum = null,
			reqDate = null, status = null, from_time = null, seqNum = null,
			woID = null, assignedTo = null, serviceID = null,
			mstrShwID = null, Mstr_Customer_Id = null, invoiceNo = null,
			to_time = null, quan = null, show_name = null,
			contactName = null, phonenum = null;

	/**
	 * All of these start as empty strings.
	 */
	String exceptionType = "", Mstr_WOService_Id = "", SActualWeight = "",
			Scharge = "", Scurrency = "", statusID = "",
			SActualCBM = "", sTotalAmount = "", sExcepID = "",
			SHallNo = "", SActualQTY = "",
			isCompleted = "", JobNum = "", SActualLifts = "",
			SCustSignatureDate = "",sEmptyStorage = "", sPriorityStorage = "", 
			ReceiverName = "",sOtherStorage = "", SHallStandNo = "", sAccessableStorage = "",
			sFullStorage = "", SCustSignature = "", SAssignedtime = "",
			SInProgresstime = "", SCompletedtime = "",
			ESActualQuantity = "", 	ESActualVolume = "", PSActualQuantity = "",
			PSActualVolume = "", ASActualQuantity = "", ASActualVolume = "",
			FGSActualQuantity = "", 	FGSActualVolume = "", OSActualQuantity = "",
			OSActualVolume = "";
	String UNRRequiredDate = "",	UNRTimeFrom = "", UNRTimeTo = "", UNRTotalMinutes = "",
			UNRCharge = "", UNRAssignedTo = "",_UNRStatus= "",
			UNRWeight = "",UNRCBM = "",UNRNoOfLifts = "",InvoiceParty="",
			InvoicePartyContactName="",InvoicePartyContactPhone="",InvoicePartyContactEmail="";
	
	String wosMainH = "";
	
	/**
	 * Neither formatter is created here; both stay null until assigned, so formatting before that
	 * throws a NullPointerException.
	 */
	SimpleDateFormat _12HourSDF,_24HourSDF;
	/**
	 * _24HourDt starts null while _24HourTime starts empty, so the two need different checks.
	 */
	Date _24HourDt;
	String _24HourTime="";
	String reviewStatus = "";
	String convertDate = "";
	EditText exception_type, text_status,text_exception;
}
