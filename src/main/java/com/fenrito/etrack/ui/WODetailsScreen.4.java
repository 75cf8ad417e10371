package com.fenrito.etrack.ui;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrito.etrack.R;
import com.fenrito.etrack.Rest.ApiClient;
import com.fenrito.etrack.Rest.ApiInterface;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.model.ShowrefRequest;
import com.fenrito.etrack.model.ShowrefResponsepojo;
import com.fenrito.etrack.model.WOServiceDataRequest;
import com.fenrito.etrack.model.WOServiceDataResponse;
import com.fenrito.etrack.util.Global;

import dmax.dialog.SpotsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for a single work-order service. WOServiceWebApiP loads the record and writes it into the
 * layout. It picks the detail sections from the service type name and sets which buttons and
 * fields the user may use from the status text.
 */
public class WODetailsScreen extends Activity {

    /**
     * Most of these labels are looked up again with findViewById each time WOServiceWebApiP fills
     * the screen. reqdate is written there without a lookup, so it must already be bound before
     * that method runs.
     */
    TextView contactname, customerName, serviceNum, service_name, showName, hstart, hfinish, telphone,
            reqdate, desc, Weight, quantity, text_cbm, val_qty,vlocationdetail;
    /**
     * InvoiceNo is written in WOServiceWebApiP without a lookup, so it must be bound before that
     * method runs.
     */
    TextView InvoiceNo;
    /**
     * text_status and text_exception are read and changed in WOServiceWebApiP without a lookup, so
     * both must be bound before it runs. exception_type is looked up there on each load.
     */
    EditText exception_type, text_status,
            text_exception;
    /**
     * mContext is used for the spinner, the 401 dialog and the login intent, so it must be set
     * before WOServiceWebApiP is called.
     */
    private Context mContext;
    /**
     * The signature popup and the damage-photo popup share these two fields. Each click replaces
     * them, so a cancel button always closes the popup built by the latest click.
     */
    AlertDialog alertDialog;
    AlertDialog.Builder alertDialogBuilder;
    /**
     * _24HourTime and _24HourDt are scratch values reused for every start and finish label.
     * _24HourSDF must parse an "HH:mm:ss" slice, and _12HourSDF formats the result for display.
     * Neither is created in WOServiceWebApiP, so both must exist before it runs.
     */
    String _24HourTime="";
    Date _24HourDt;
    SimpleDateFormat _24HourSDF;
    SimpleDateFormat _12HourSDF;

    /**
     * Holds the display names of the reference fields with access 1, in server order. Index i
     * labels layout_ref_(i+1) and is shown next to wO_Ref(i+1).
     */
    ArrayList<String> addrefproperty = new ArrayList<>();

    /**
     * Server values are stored as text built with String.valueOf, so a null from the response
     * becomes the four-letter text "null", not an empty string. TextUtils.isEmpty does not catch
     * such values. The checks below that compare against "null" depend on this conversion.
     */
    String masdID = null, reqDate = null, from_time = null,
            to_time = null, quan = null, show_name = null,
            contactName = null, phonenum = null, exceptionType = "",
            Mstr_WOService_Id = "", woID = null, assignedTo = null, serviceID = null,
            Mstr_Customer_Id = null, custName = null, showCode = null, serviceNo = null,
            status = null, SActualWeight = "", Scharge = "", Scurrency = "", statusID = "",
            SActualCBM = "", sTotalAmount = "", sExcepID = "", SHallNo = "",
            SActualQTY = "", isCompleted = "", JobNum = "",
            SActualLifts = "", SCustSignatureDate = "", sEmptyStorage = "",
            sPriorityStorage = "", ReceiverName = "", sOtherStorage = "", standnum = null,SHallStandNo="",
            sAccessableStorage = "", sFullStorage = "", SCustSignature = "",
            SAssignedtime = "", SInProgresstime = "", SCompletedtime = "", ESActualQuantity = "",
            ESActualVolume = "", PSActualQuantity = "", PSActualVolume = "", ASActualQuantity = "",
            ASActualVolume = "", FGSActualQuantity = "", FGSActualVolume = "",
            OSActualQuantity = "", OSActualVolume = "", serviceName = null, weight = null,
            cbm = null, Lifts = null, totalMins = null, seqNum = null, mstrShwID = null,
            invoiceNo = null, Dphoto = null,
            wO_Ref1="", wO_Ref2="", wO_Ref3="", wO_Ref4="", wO_Ref5="", wO_Ref6="", wO_Ref7="", wO_Ref8="",
            WOSignatureIMG = "", sMAWB = "", sHAWB = "", sETA = "", sTransportReference = "",
            sNotes = "", sWOTransportReference = "", sFlightNumber = "", comments = null,
            ESVolume = "", ESQuantity = "", PSVolume = "", PSQuantity = "", ASVolume = "",
            ASQuantity = "", FGSVolume = "", FGSQuantity = "", OSVolume = "", OSQuantity = "",
            sStagingLocation = "", sWarehouseLocation = "", HoursStart=null,HoursFinish=null,VehicleorLocationDetails=null,storagetypelist=null;
    /**
     * Used on a 401 response to turn remember-me off before the login screen opens.
     */
    AppPreferences _appPrefs;
    /**
     * Hold the "HH:mm:ss" slices cut from HoursStart and HoursFinish before they are parsed.
     */
    String splitDate="",splitDateFinish="";
    /**
     * TokenID is sent as the bearer token with both requests, so it must be set before
     * WOServiceWebApiP runs.
     */
    String TokenID = null,UNRRequiredDate = "", UNRTimeFrom = "", UNRTimeTo = "", UNRTotalMinutes = "", UNRCharge = "", UNRAssignedTo = "", _UNRStatus = "", UNRWeight = "", UNRCBM = "", UNRNoOfLifts = "", InvoiceParty = "", InvoicePartyContactName = "", InvoicePartyContactPhone = "", InvoicePartyContactEmail = "";
    /**
     * Holds reqDate with its "T" separator replaced by a space. It is empty only when reqDate
     * itself is empty.
     */
    String convertDate = "";

    /**
     * Loads one service record and fills the screen from it. id goes into the request body, while
     * the URL is built from the masdID field, so both must be set. When stsTxt is empty, the
     * server status is shown and the controls follow it. When stsTxt is given, that text replaces
     * the server status and the stricter rules near the end apply.
     */
    public void WOServiceWebApiP(final String id, final String stsTxt) {

        // The spinner shows before the first request. The catch block and both failure paths
        // dismiss it.
        final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);

        // The URL path uses masdID, not the id argument. A null masdID is placed into the path as
        // the text "null".
        final String WOServiceUrl = Global.Url + "CRUDWOServiceData/SelectServiceID/" + masdID + "/False";
        // Only MstrWOServiceId depends on the caller. Every other field in this body is a fixed
        // literal, and its text fields carry the word "null" rather than Java null.
        WOServiceDataRequest obj = new WOServiceDataRequest();
        // A null or non-numeric id throws NumberFormatException here. This happens before the
        // spinner shows and outside any try, so the caller receives the exception.
        obj.setMstrWOServiceId(Integer.parseInt(id));
        obj.setWorkOrderId(2);
        obj.setServiceTypeId(3);
        obj.setRequiredDate("2018-08-07 00:00:00.000");
        obj.setTimeFrom("2018-08-07 00:00:00.000");
        obj.setTimeTo("2018-08-07 00:00:00.000");
        obj.setTotalMinutes(4);
        obj.setCharge(5.0);
        obj.setCurrency("null");
        obj.setAssignedTo(1);
        obj.setStatus(7);
        obj.setMstrShowID(8);
        obj.setInvoiceNo("null");
        obj.setTotalAmount(10.0);
        obj.setSequenceNumber(11);
        obj.setMstrExceptionId(0);
        obj.setExceptionDescription("null");
        obj.setDamagePhoto("null");
        obj.setSignature("null");
        obj.setIsCompleted(false);
        obj.setComments("null");
        obj.setStandNo("null");
        obj.setWeight("null");
        obj.setJobNumber("null");
        obj.setCBM("null");
        obj.setQty("null");
        obj.setNoOfLifts("null");
        obj.setServiceTypeName("null");
        obj.setAssigneeName("null");
        obj.setUserName("null");
        obj.setMstrCustomerId(27);
        obj.setCustomerName("null");
        obj.setShowcode("null");
        obj.setServiceNo("null");
        obj.setStatusType("null");
        obj.setDevSource("null");
        obj.setActualWeight("null");
        obj.setActualCBM("null");
        obj.setActualQty("null");
        obj.setActualNoOfLifts("null");
        obj.setWORef1("null");
        obj.setWORef2("null");
        obj.setWORef3("null");
        obj.setWORef4("null");
        obj.setWORef5("null");
        obj.setWORef6("null");
        obj.setWORef7("null");
        obj.setWORef8("null");
        obj.setReceiverName("null");
        obj.setShowName("null");
        obj.setPageNumber(1);
        obj.setPageSize(45);
        obj.setSortOrder("null");
        obj.setSortColumn("null");
        obj.setTotalRecord(1000);
        obj.setFiltered("null");
        obj.setUNRRequiredDate("2018-08-07 00:00:00.000");
        obj.setUNRTimeFrom("2018-08-07 00:00:00.000");
        obj.setUNRTimeTo("2018-08-07 00:00:00.000");
        obj.setUNRTotalMinutes(50);
        obj.setUNRAssignedTo(1);
        obj.setUNRStatus(52);
        obj.setUNRWeight("null");
        obj.setUNRCBM("null");
        obj.setUNRNoOfLifts("null");
        obj.setUNRComments("null");
        obj.setInvoiceParty("null");
        obj.setInvoicePartyContactName("null");
        obj.setInvoicePartyContactPhone("null");
        obj.setInvoicePartyContactEmail("null");
        obj.setVehicleorLocationDetails("null");
        obj.setWarehouseLocation("null");
        obj.setStagingLocation("null");
        obj.setStorageType("null");

        obj.setHoursStart("null");
        obj.setHoursFinish("2018-08-07 00:00:00.000");
        obj.setUNRHoursStart("2018-08-07 00:00:00.000");
        obj.setUNRHoursFinish("2018-08-07 00:00:00.000");
        obj.setUNRVehicleorLocationDetails("null");

        obj.setHallNo("null");
        obj.setHallStandNo("null");

        obj.setMAWB("null");
        obj.setHAWB("null");
        obj.setETA("null");


        obj.setTransportReference("null");
        obj.setNotes("null");
        obj.setFlightNumber("null");

        obj.setEmpTyStorage(78);
        obj.setESVolume("null");
        obj.setESQuantity("null");

        obj.setPriorityStorage(81);
        obj.setPSVolume("null");
        obj.setPSQuantity("null");

        obj.setAccessibleStorage(84);
        obj.setASVolume("null");
        obj.setASQuantity("null");

        obj.setFullGoodsStorage(87);
        obj.setFGSVolume("null");
        obj.setFGSQuantity("null");

        obj.setOTHERStorage(90);
        obj.setOSVolume("null");
        obj.setOSQuantity("null");

        obj.setCustSignature("null");
        obj.setCustSignatureDate("2018-08-07 00:00:00.000");

        obj.setAssignedTime("2018-08-07 00:00:00.000");
        obj.setInProgressTime("2018-08-07 00:00:00.000");
        obj.setCompletedTime("2018-08-07 00:00:00.000");

        obj.setESActualQuantity("null");
        obj.setESActualVolume("null");
        obj.setPSActualQuantity("null");
        obj.setPSActualVolume("null");
        obj.setASActualQuantity("null");
        obj.setASActualVolume("null");
        obj.setFGSActualQuantity("null");
        obj.setFGSActualVolume("null");
        obj.setOSActualQuantity("null");
        obj.setOSActualVolume("null");

        // Built before the request so that the nested callback can use it. This path depends on
        // neither id nor masdID.
        final String Shwrefurl = Global.Url + "CRUDShowref/3";
        dialog.show();

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Retrofit on Android delivers onResponse and onFailure on the main thread, which is why
        // the callbacks below change views directly.
        Call<ArrayList<WOServiceDataResponse>> createCall = apiInterface.GetWOList(WOServiceUrl, "Bearer " + TokenID, obj);

        createCall.enqueue(new Callback<ArrayList<WOServiceDataResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<WOServiceDataResponse>> call, Response<ArrayList<WOServiceDataResponse>> response) {

                // Only a 200 response fills the screen, and a 401 leads to the login screen. Any
                // other code skips straight to the status rules.
                int statusCode = response.code();
                // Any exception thrown in this handler jumps to the catch at the end. That
                // includes a null body, a date string too short to cut, or an unparsable show id.
                // The catch dismisses the spinner and skips everything after the failing line,
                // including the status rules and the reference request.
                try {
                if (statusCode == 200) {
                    final ArrayList<WOServiceDataResponse> response_array = response.body();
                        // On an empty list nothing is copied, and mstrShwID keeps its previous
                        // value, which is null on a first load. ServiceMainDetailsWebAPI still
                        // runs, but parseInt then throws, so the reference request is not sent.
                        if (response_array.size() > 0) {
                            // Only the first element of the list is used. Any further elements are
                            // ignored.
                            Mstr_WOService_Id = String.valueOf(response_array.get(0).getMstrWOServiceId());
                            woID = String.valueOf(response_array.get(0).getWorkOrderId());
                            serviceID = String.valueOf(response_array.get(0).getServiceTypeId());
                            reqDate = String.valueOf(response_array.get(0).getRequiredDate());
                            from_time = String.valueOf(response_array.get(0).getTimeFrom());
                            to_time = String.valueOf(response_array.get(0).getTimeTo());
                            totalMins = String.valueOf(response_array.get(0).getTotalMinutes());
                            Scharge = String.valueOf(response_array.get(0).getCharge());
                            Scurrency = String.valueOf(response_array.get(0).getCurrency());
                            assignedTo = String.valueOf(response_array.get(0).getAssignedTo());
                            statusID = String.valueOf(response_array.get(0).getStatus());
                            mstrShwID = String.valueOf(response_array.get(0).getMstrShowID());
                            invoiceNo = String.valueOf(response_array.get(0).getInvoiceNo());
                            sTotalAmount = String.valueOf(response_array.get(0).getTotalAmount());
                            seqNum = String.valueOf(response_array.get(0).getSequenceNumber());
                            sExcepID = String.valueOf(response_array.get(0).getMstrExceptionId());
                            exceptionType = String.valueOf(response_array.get(0).getExceptionDescription());
                            Dphoto = String.valueOf(response_array.get(0).getDamagePhoto());
                            WOSignatureIMG = String.valueOf(response_array.get(0).getSignature());
                            isCompleted = String.valueOf(response_array.get(0).getIsCompleted());
                            comments = String.valueOf(response_array.get(0).getComments());
                            standnum = String.valueOf(response_array.get(0).getStandNo());
                            weight = String.valueOf(response_array.get(0).getWeight());
                            JobNum = String.valueOf(response_array.get(0).getJobNumber());
                            cbm = String.valueOf(response_array.get(0).getCBM());
                            quan = String.valueOf(response_array.get(0).getQty());
                            Lifts = String.valueOf(response_array.get(0).getNoOfLifts());
                            serviceName = String.valueOf(response_array.get(0).getServiceTypeName());
                            phonenum = String.valueOf(response_array.get(0).getAssigneeName());
                            contactName = String.valueOf(response_array.get(0).getUserName());
                            Mstr_Customer_Id = String.valueOf(response_array.get(0).getMstrCustomerId());
                            custName = String.valueOf(response_array.get(0).getCustomerName());
                            showCode = String.valueOf(response_array.get(0).getShowcode());
                            serviceNo = String.valueOf(response_array.get(0).getServiceNo());
                            status = String.valueOf(response_array.get(0).getStatusType());

                            SActualWeight = String.valueOf(response_array.get(0).getActualWeight());
                            SActualCBM = String.valueOf(response_array.get(0).getActualCBM());
                            SActualQTY = String.valueOf(response_array.get(0).getActualQty());
                            SActualLifts = String.valueOf(response_array.get(0).getActualNoOfLifts());

                            wO_Ref1 = String.valueOf(response_array.get(0).getWORef1());
                            wO_Ref2 = String.valueOf(response_array.get(0).getWORef2());
                            wO_Ref3 = String.valueOf(response_array.get(0).getWORef3());
                            wO_Ref4 = String.valueOf(response_array.get(0).getWORef4());
                            wO_Ref5 = String.valueOf(response_array.get(0).getWORef5());
                            wO_Ref6 = String.valueOf(response_array.get(0).getWORef6());
                            wO_Ref7 = String.valueOf(response_array.get(0).getWORef7());
                            wO_Ref8 = String.valueOf(response_array.get(0).getWORef8());

                            ReceiverName = String.valueOf(response_array.get(0).getReceiverName());
                            show_name = String.valueOf(response_array.get(0).getShowName());

                            UNRRequiredDate = String.valueOf(response_array.get(0).getUNRRequiredDate());
                            UNRTimeFrom = String.valueOf(response_array.get(0).getUNRTimeFrom());
                            UNRTimeTo = String.valueOf(response_array.get(0).getUNRTimeTo());
                            UNRTotalMinutes = String.valueOf(response_array.get(0).getUNRTotalMinutes());
                            UNRCharge = String.valueOf(response_array.get(0).getUNRCharge());
                            UNRAssignedTo = String.valueOf(response_array.get(0).getUNRAssignedTo());
                            _UNRStatus = String.valueOf(response_array.get(0).getUNRStatus());
                            UNRWeight = String.valueOf(response_array.get(0).getUNRWeight());
                            UNRCBM = String.valueOf(response_array.get(0).getUNRCBM());
                            UNRNoOfLifts = String.valueOf(response_array.get(0).getUNRWeight());
                            InvoiceParty = String.valueOf(response_array.get(0).getInvoiceParty());
                            InvoicePartyContactName = String.valueOf(response_array.get(0).getInvoicePartyContactName());
                            InvoicePartyContactPhone = String.valueOf(response_array.get(0).getInvoicePartyContactPhone());
                            InvoicePartyContactEmail = String.valueOf(response_array.get(0).getInvoicePartyContactEmail());
                            sStagingLocation = String.valueOf(response_array.get(0).getStagingLocation());
                            sWarehouseLocation = String.valueOf(response_array.get(0).getWarehouseLocation());
                            storagetypelist=String.valueOf(response_array.get(0).getStorageType());

                            // HoursStart and HoursFinish come from the same TimeFrom and TimeTo
                            // values as from_time and to_time. The hour labels below cut them by
                            // character position.
                            HoursStart=String.valueOf(response_array.get(0).getTimeFrom());
                            HoursFinish=String.valueOf(response_array.get(0).getTimeTo());
                            VehicleorLocationDetails=String.valueOf(response_array.get(0).getVehicleorLocationDetails());

                            SHallNo=String.valueOf(response_array.get(0).getHallNo());
                            SHallStandNo=String.valueOf(response_array.get(0).getHallStandNo());


                            sMAWB = String.valueOf(response_array.get(0).getMAWB());
                            sHAWB = String.valueOf(response_array.get(0).getHAWB());
                            sETA = String.valueOf(response_array.get(0).getETA());
                            // Only an empty string clears the label. The text "null" fails this
                            // check and is shown as it is.
                            if(TextUtils.isEmpty(sETA))
                            {
                                TextView val_eta = (TextView) findViewById(R.id.val_eta);
                                val_eta.setText("");
                            }
                            else{
                                String  convertEta="";
                                // Turns "yyyy-MM-ddTHH:mm:ss" into "yyyy-MM-dd HH:mm:ss" for
                                // display. Nothing else in the string is changed.
                                convertEta=sETA.replace("T", " ");
                                TextView val_eta = (TextView) findViewById(R.id.val_eta);
                                val_eta.setText(convertEta);
                            }


                            sTransportReference = String.valueOf(response_array.get(0).getTransportReference());
                            sWOTransportReference = String.valueOf(response_array.get(0).getWOtransportReference());
                            sNotes = String.valueOf(response_array.get(0).getNotes());
                            sFlightNumber = String.valueOf(response_array.get(0).getFlightNumber());

                            SCustSignature = String.valueOf(response_array.get(0).getCustSignature());
                            SCustSignatureDate = String.valueOf(response_array.get(0).getCustSignatureDate());

                            SAssignedtime = String.valueOf(response_array.get(0).getAssignedTime());
                            SInProgresstime = String.valueOf(response_array.get(0).getInProgressTime());
                            SCompletedtime = String.valueOf(response_array.get(0).getCompletedTime());

                            sEmptyStorage = String.valueOf(response_array.get(0).getEmpTyStorage());
                            ESVolume = String.valueOf(response_array.get(0).getESVolume());
                            ESQuantity = String.valueOf(response_array.get(0).getESQuantity());

                            sPriorityStorage = String.valueOf(response_array.get(0).getPriorityStorage());
                            PSVolume = String.valueOf(response_array.get(0).getPSVolume());
                            PSQuantity = String.valueOf(response_array.get(0).getPSQuantity());

                            sAccessableStorage = String.valueOf(response_array.get(0).getAccessibleStorage());
                            ASVolume = String.valueOf(response_array.get(0).getASVolume());
                            ASQuantity = String.valueOf(response_array.get(0).getASQuantity());

                            sFullStorage = String.valueOf(response_array.get(0).getFullGoodsStorage());
                            FGSVolume = String.valueOf(response_array.get(0).getFGSVolume());
                            FGSQuantity = String.valueOf(response_array.get(0).getFGSQuantity());

                            sOtherStorage = String.valueOf(response_array.get(0).getOTHERStorage());
                            OSVolume = String.valueOf(response_array.get(0).getOSVolume());
                            OSQuantity = String.valueOf(response_array.get(0).getOSQuantity());

                            ESActualQuantity = String.valueOf(response_array.get(0).getESActualQuantity());
                            ESActualVolume = String.valueOf(response_array.get(0).getESActualVolume());
                            PSActualQuantity = String.valueOf(response_array.get(0).getPSActualQuantity());
                            PSActualVolume = String.valueOf(response_array.get(0).getPSActualVolume());
                            ASActualQuantity = String.valueOf(response_array.get(0).getASActualQuantity());
                            ASActualVolume = String.valueOf(response_array.get(0).getASActualVolume());
                            FGSActualQuantity = String.valueOf(response_array.get(0).getFGSActualQuantity());
                            FGSActualVolume = String.valueOf(response_array.get(0).getFGSActualVolume());
                            OSActualQuantity = String.valueOf(response_array.get(0).getOSActualQuantity());
                            OSActualVolume = String.valueOf(response_array.get(0).getOSActualVolume());

                            TextView tv_mawb = (TextView) findViewById(R.id.val_mawb);
                            tv_mawb.setText(sMAWB);

                            TextView tv_hawb = (TextView) findViewById(R.id.val_hawb);
                            tv_hawb.setText(sHAWB);
                            TextView val_transport_ref = (TextView) findViewById(R.id.val_transport_ref);
                            val_transport_ref.setText(sTransportReference);

                            TextView val_wo_transport = (TextView) findViewById(R.id.val_wo_transport);
                            val_wo_transport.setText(sWOTransportReference);

                            TextView val_notes = (TextView) findViewById(R.id.val_notes);
                            val_notes.setText(sNotes);

                            TextView val_flight = (TextView) findViewById(R.id.val_flight);
                            val_flight.setText(sFlightNumber);

                            // A status passed by the caller takes precedence over the status
                            // stored on the server.
                            if (TextUtils.isEmpty(stsTxt)) {
                                text_status.setText(status);
                            } else {
                                text_status.setText(stsTxt);
                            }

                            InvoiceNo.setText(invoiceNo);

                            // The "T" is replaced so that the date part can be cut at the first
                            // space below.
                            if(TextUtils.isEmpty(reqDate))
                            {
                                convertDate="";
                            }
                            else {
                                convertDate=reqDate.replace("T", " ");
                            }
                            if(TextUtils.isEmpty(convertDate)){
                                reqdate.setText("--");
                            }
                            else{
                                // The date part is everything before the first space. With
                                // "yyyy-MM-ddTHH:mm:ss" turned into "yyyy-MM-dd HH:mm:ss", this
                                // shows "yyyy-MM-dd". Text without a space, such as "null", makes
                                // indexOf return -1 and substring throw, which ends the handler in
                                // the catch below.
                                reqdate.setText(convertDate.substring(0, convertDate.indexOf(' ')));
                            }

                            TextView val_stand_num = (TextView) findViewById(R.id.val_stand_num);
                            val_stand_num.setText(standnum);

                            TextView val_hall_stand = (TextView) findViewById(R.id.val_hall_stand);
                            val_hall_stand.setText(SHallNo);

                            customerName = (TextView) findViewById(R.id.val_customer);
                            customerName.setText(custName);

                            service_name = (TextView) findViewById(R.id.val_service_name);
                            service_name.setText(serviceName);

                            serviceNum = (TextView) findViewById(R.id.val_servicenum);
                            serviceNum.setText(serviceNo);

                            showName = (TextView) findViewById(R.id.val_showname);
                            showName.setText(show_name);

                            contactname = (TextView) findViewById(R.id.val_contact_name);
                            contactname.setText(contactName);

                            telphone = (TextView) findViewById(R.id.val_tel);
                            telphone.setText(phonenum);

                            exception_type = (EditText) findViewById(R.id.select_exception);
                            // The exception id is matched by substring in this order, and the
                            // first hit wins. Any id text containing 80 is labelled Delivered
                            // Damaged before 79, 81 and 139 are tried. An id matching none of them
                            // shows the text "null".
                            if (sExcepID.contains("80")) {
                                exception_type.setText("Delivered Damaged");
                            } else if (sExcepID.contains("79")) {
                                exception_type.setText("Number of packages discrepancy");
                            } else if (sExcepID.contains("81")) {
                                exception_type.setText("Other");
                            } else if (sExcepID.contains("139")) {
                                exception_type.setText("Exhibitor not on stand");
                            } else {
                                exception_type.setText("null");
                            }

                            desc = (TextView) findViewById(R.id.val_desc);
                            desc.setText(comments);


                            // Show the detail sections that fit the service type

                            if (service_name.getText().toString().contains("MHE Dismantling") || service_name.getText().toString().contains("MHE Erection")) {

                                // Service names are matched with case-sensitive contains, in the
                                // order of these branches, and the first hit wins. So "Unload &
                                // Reload" reaches neither the UNLOAD nor the RELOAD branch, only
                                // the freight list further down. These branches only switch
                                // sections on (and labour_qty off). None of them hides a section
                                // that an earlier call switched on.
                                findViewById(R.id.q_l_w).setVisibility(View.VISIBLE);
                                findViewById(R.id.labour_qty).setVisibility(View.GONE);
                                findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                findViewById(R.id.start_finish).setVisibility(View.VISIBLE);
                                text_cbm = (TextView) findViewById(R.id.val_cbm);
                                text_cbm.setText(cbm);

                                val_qty = (TextView) findViewById(R.id.val_quantity);
                                val_qty.setText(quan);

                                Weight = (TextView) findViewById(R.id.val_weight);
                                Weight.setText(weight);

                                hstart = (TextView) findViewById(R.id.val_hours_start);
                                // Characters 11 to 18 of "yyyy-MM-ddTHH:mm:ss..." are the time of
                                // day. For example, "yyyy-MM-ddT14:05:00" gives "14:05:00", which
                                // _24HourSDF parses and _12HourSDF reformats. A string shorter
                                // than 19 characters, such as "null", throws
                                // StringIndexOutOfBoundsException and ends the handler in the
                                // catch.
                                splitDate=HoursStart.substring(11, 19);
                                _24HourTime=splitDate;
                                _24HourDt = _24HourSDF.parse(_24HourTime);
                                hstart.setText(_12HourSDF.format(_24HourDt));

                                hfinish = (TextView) findViewById(R.id.val_house_finish);
                                splitDateFinish=HoursFinish.substring(11, 19);
                                _24HourTime=splitDateFinish;
                                _24HourDt = _24HourSDF.parse(_24HourTime);
                                hfinish.setText(_12HourSDF.format(_24HourDt));
                            } else if (service_name.getText().toString().contains("RELOAD")) {

                                findViewById(R.id.q_l_w).setVisibility(View.VISIBLE);
                                findViewById(R.id.labour_qty).setVisibility(View.GONE);
                                findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                findViewById(R.id.start_finish).setVisibility(View.VISIBLE);
                                // RELOAD adds the vehicle or location row on top of the quantity,
                                // weight and hours sections.
                                findViewById(R.id.locationdetails).setVisibility(View.VISIBLE);
                                text_cbm = (TextView) findViewById(R.id.val_cbm);
                                text_cbm.setText(cbm);
                                val_qty = (TextView) findViewById(R.id.val_quantity);
                                val_qty.setText(quan);
                                Weight = (TextView) findViewById(R.id.val_weight);
                                Weight.setText(weight);
                                hstart = (TextView) findViewById(R.id.val_hours_start);
                                splitDate=HoursStart.substring(11, 19);
                                _24HourTime=splitDate;
                                _24HourDt = _24HourSDF.parse(_24HourTime);
                                hstart.setText(_12HourSDF.format(_24HourDt));
                                hfinish = (TextView) findViewById(R.id.val_house_finish);
                                splitDateFinish=HoursFinish.substring(11, 19);
                                _24HourTime=splitDateFinish;
                                _24HourDt = _24HourSDF.parse(_24HourTime);
                                hfinish.setText(_12HourSDF.format(_24HourDt));
                                vlocationdetail=(TextView)findViewById(R.id.val_location_details);
                                vlocationdetail.setText(VehicleorLocationDetails);


                            } else if (service_name.getText().toString().contains("UNLOAD")||service_name.getText().toString().contains("Packing Materials")) {

                                // UNLOAD and Packing Materials use the same sections as RELOAD.
                                findViewById(R.id.q_l_w).setVisibility(View.VISIBLE);
                                findViewById(R.id.labour_qty).setVisibility(View.GONE);
                                findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                findViewById(R.id.start_finish).setVisibility(View.VISIBLE);
                                findViewById(R.id.locationdetails).setVisibility(View.VISIBLE);
                                text_cbm = (TextView) findViewById(R.id.val_cbm);
                                text_cbm.setText(cbm);
                                val_qty = (TextView) findViewById(R.id.val_quantity);
                                val_qty.setText(quan);
                                Weight = (TextView) findViewById(R.id.val_weight);
                                Weight.setText(weight);
                                hstart = (TextView) findViewById(R.id.val_hours_start);
                                splitDate=HoursStart.substring(11, 19);
                                _24HourTime=splitDate;
                                _24HourDt = _24HourSDF.parse(_24HourTime);
                                hstart.setText(_12HourSDF.format(_24HourDt));
                                hfinish = (TextView) findViewById(R.id.val_house_finish);
                                splitDateFinish=HoursFinish.substring(11, 19);
                                _24HourTime=splitDateFinish;
                                _24HourDt = _24HourSDF.parse(_24HourTime);
                                hfinish.setText(_12HourSDF.format(_24HourDt));
                                vlocationdetail=(TextView)findViewById(R.id.val_location_details);
                                vlocationdetail.setText(VehicleorLocationDetails);

                            } else if (service_name.getText().toString().contains("STAND")) {
                                // quantity
                                findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                // STAND shows only the labour quantity. Its hours labels are not
                                // filled here.
                                findViewById(R.id.labour_qty).setVisibility(View.VISIBLE);
                                quantity = (TextView) findViewById(R.id.val_labour_qty);
                                quantity.setText(quan);
                            } else if (service_name.getText().toString().contains("LABOUR IN") || service_name.getText().toString().contains("LABOUR OUT")) {
                                // quantity
                                // from time and to time
                                findViewById(R.id.labour_qty).setVisibility(View.VISIBLE);
                                // LABOUR IN and LABOUR OUT show the labour quantity together with
                                // start and finish hours.
                                findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                findViewById(R.id.start_finish).setVisibility(View.VISIBLE);
                                quantity = (TextView) findViewById(R.id.val_labour_qty);
                                quantity.setText(quan);
                                hstart = (TextView) findViewById(R.id.val_hours_start);
                                splitDate=HoursStart.substring(11, 19);
                                _24HourTime=splitDate;
                                _24HourDt = _24HourSDF.parse(_24HourTime);
                                hstart.setText(_12HourSDF.format(_24HourDt));
                                hfinish = (TextView) findViewById(R.id.val_house_finish);
                                splitDateFinish=HoursFinish.substring(11, 19);
                                _24HourTime=splitDateFinish;
                                _24HourDt = _24HourSDF.parse(_24HourTime);
                                hfinish.setText(_12HourSDF.format(_24HourDt));

                            } else if (service_name.getText().toString().contains("STORAGE")) {
                                // STORAGE writes to its own CBM and quantity views rather than
                                // val_cbm and val_quantity. StoragelistWebAPI fills the rest of
                                // this section.
                                findViewById(R.id.start_finish_storage).setVisibility(View.VISIBLE);
                                findViewById(R.id.storage_Qty).setVisibility(View.VISIBLE);
                                findViewById(R.id.storage_cbm).setVisibility(View.VISIBLE);

                                text_cbm = (TextView) findViewById(R.id.val_storage_cbm);
                                text_cbm.setText(cbm);
                                val_qty = (TextView) findViewById(R.id.val_storage_qty);
                                val_qty.setText(quan);

                                StoragelistWebAPI();

                            } else if (service_name.getText().toString().contains("Freight Agility WH (in)")||
                                    service_name.getText().toString().contains("Freight Agility WH (out)")||
                                    service_name.getText().toString().contains("Freight Client WH (in)")||
                                    service_name.getText().toString().contains("Freight Client WH (out)")||
                                    service_name.getText().toString().contains("Unload & Reload")||
                                    service_name.getText().toString().contains("Delivery Order (Client delivers)")||
                                    service_name.getText().toString().contains("Delivery Order")||
                                    service_name.getText().toString().contains("Return Cargo Order")||
                                    service_name.getText().toString().contains("Return Cargo Order (Client collects)")) {

                                // Freight warehouse and order types show staging and warehouse
                                // locations but no hours. "Delivery Order" alone also matches the
                                // "(Client delivers)" name, and "Return Cargo Order" matches its
                                // "(Client collects)" form.
                                findViewById(R.id.q_l_w).setVisibility(View.VISIBLE);
                                findViewById(R.id.location_details).setVisibility(View.VISIBLE);

                                ((TextView) findViewById(R.id.val_staging_location)).setText(sStagingLocation);
                                ((TextView) findViewById(R.id.val_warehouse_location)).setText(sWarehouseLocation);
                                findViewById(R.id.labour_qty).setVisibility(View.GONE);
                                findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                text_cbm = (TextView) findViewById(R.id.val_cbm);
                                text_cbm.setText(cbm);
                                val_qty = (TextView) findViewById(R.id.val_quantity);
                                val_qty.setText(quan);
                                Weight = (TextView) findViewById(R.id.val_weight);
                                Weight.setText(weight);


                            }
                            else if (service_name.getText().toString().contains("Freight Agility Site (in)")||
                                    service_name.getText().toString().contains("Freight Agility Site (out)")||
                                    service_name.getText().toString().contains("Freight Agility WH (Away)")) {

                                // The site and away freight types add the vehicle or location row
                                // to the warehouse layout.
                                findViewById(R.id.q_l_w).setVisibility(View.VISIBLE);
                                findViewById(R.id.labour_qty).setVisibility(View.GONE);
                                findViewById(R.id.location_details).setVisibility(View.VISIBLE);
                                findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                findViewById(R.id.locationdetails).setVisibility(View.VISIBLE);

                                ((TextView) findViewById(R.id.val_staging_location)).setText(sStagingLocation);
                                ((TextView) findViewById(R.id.val_warehouse_location)).setText(sWarehouseLocation);
                                text_cbm = (TextView) findViewById(R.id.val_cbm);
                                text_cbm.setText(cbm);
                                val_qty = (TextView) findViewById(R.id.val_quantity);
                                val_qty.setText(quan);
                                Weight = (TextView) findViewById(R.id.val_weight);
                                Weight.setText(weight);
                                vlocationdetail=(TextView)findViewById(R.id.val_location_details);
                                vlocationdetail.setText(VehicleorLocationDetails);

                            }
                        }

                } else if (statusCode == 401) {
                    // Unauthorized: show the dialog and go back to the login screen on click
                    Unauthorized.showDialogOnclick(mContext, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Remember-me is cleared first so that the login screen asks for
                            // credentials again. CLEAR_TOP together with finish removes this
                            // screen from the back stack.
                            _appPrefs.saveRememberMe(false);
                            Intent i = new Intent(mContext, LoginScreen.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            finish();
                        }
                    });
                }

                // This runs for every response code, including 401 and other non-200 codes. It
                // uses whatever text_status holds at this point, which may be left over from an
                // earlier load.
                if (TextUtils.isEmpty(stsTxt)) {
                    // Finished statuses are compared ignoring case. The other status groups below
                    // use contentEquals, which is case-sensitive.
                    if (text_status.getText().toString().equalsIgnoreCase("Completed") || text_status.getText().toString().equalsIgnoreCase("Received Warehouse") ||
                            text_status.getText().toString().equalsIgnoreCase("Received Show Site (staging area)") || text_status.getText().toString().equalsIgnoreCase("Loaded to vehicle") ||
                            text_status.getText().toString().equalsIgnoreCase("Collected")) {
                        // For a finished status neither next nor save can be used.
                        findViewById(R.id.next).setBackgroundResource(R.color.gray);
                        findViewById(R.id.next).setClickable(false);
                        findViewById(R.id.next).setFocusable(false);
                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);
                        text_exception.setEnabled(false);
                        text_exception.setFocusable(false);
                        text_exception.setClickable(false);
                        text_exception.setText("null");

                        // Completed also locks the status field. The other finished statuses still
                        // allow the status to be changed.
                        if(text_status.getText().toString().equalsIgnoreCase("Completed")){
                            text_status.setEnabled(false);
                            text_status.setFocusable(false);
                            text_status.setClickable(false);
                        }
                        else{
                            text_status.setEnabled(true);
                            text_status.setFocusable(true);
                            text_status.setClickable(true);
                        }

                        // The hours are shown for every finished status, whatever the service
                        // type. The cut has the same 19-character requirement as above.
                        findViewById(R.id.start_finish).setVisibility(View.VISIBLE);
                        hstart = (TextView) findViewById(R.id.val_hours_start);
                        splitDate=HoursStart.substring(11, 19);
                        _24HourTime=splitDate;
                        _24HourDt = _24HourSDF.parse(_24HourTime);
                        hstart.setText(_12HourSDF.format(_24HourDt));
                        hfinish = (TextView) findViewById(R.id.val_house_finish);
                        splitDateFinish =HoursFinish.substring(11, 19);
                        _24HourTime=splitDateFinish;
                        _24HourDt = _24HourSDF.parse(_24HourTime);
                        hfinish.setText(_12HourSDF.format(_24HourDt));

                        // Only an empty string hides the signature link. A missing signature that
                        // arrives as "null" still shows the link.
                        if (!TextUtils.isEmpty(WOSignatureIMG)) {
                            findViewById(R.id.show_view_signature).setVisibility(View.VISIBLE);
                            TextView uri = (TextView) findViewById(R.id.show_uri_signature);
                            uri.setPaintFlags(uri.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            uri.setText("Click here to view your signature");
                            uri.setPaintFlags(uri.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            uri.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    View convertView = LayoutInflater.from(WODetailsScreen.this).inflate(R.layout.show_signature, null);
                                    alertDialogBuilder = new AlertDialog.Builder(WODetailsScreen.this);
                                    // The popup is not cancellable, so only btncancel closes it.
                                    alertDialogBuilder.setCancelable(false);
                                    alertDialogBuilder.setView(convertView);
                                    alertDialog = alertDialogBuilder.create();

                                    TextView txtViewHeader = (TextView) convertView.findViewById(R.id.dia_lbl_header);

                                    ImageView view_sign = (ImageView) convertView.findViewById(R.id.view_sign);

                                    try {
                                        // Base64.decode throws IllegalArgumentException on
                                        // malformed input, which is caught and printed here.
                                        // decodeByteArray returns null for bytes that are not an
                                        // image. In both cases the popup still opens without a
                                        // picture.
                                        byte[] decodedString = Base64.decode(WOSignatureIMG, Base64.DEFAULT);
                                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                        view_sign.setImageBitmap(decodedByte);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    TextView btncancel = (TextView) convertView.findViewById(R.id.btncancel);
                                    btncancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            alertDialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                }
                            });


                        }
                    } else if (text_status.getText().toString().contentEquals("Exception")) {

                        // For the Exception status, save is off and next is on. The exception
                        // field is locked while the status stays editable.
                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);

                        findViewById(R.id.next).setBackgroundResource(R.color.colorPrimary);
                        findViewById(R.id.next).setClickable(true);
                        findViewById(R.id.next).setFocusable(true);

                        text_exception.setEnabled(false);
                        text_exception.setFocusable(false);
                        text_exception.setClickable(false);

                        text_status.setEnabled(true);
                        text_status.setFocusable(true);
                        text_status.setClickable(true);

                        // As with the signature, the text "null" counts as a present photo, and
                        // only an empty string hides the link.
                        if (!TextUtils.isEmpty(Dphoto)) {
                            findViewById(R.id.show_view).setVisibility(View.VISIBLE);
                            TextView uri = (TextView) findViewById(R.id.show_uri);
                            uri.setPaintFlags(uri.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            // The file name is built from the current time when the screen loads.
                            // It changes on every load and is not used to find the photo, which is
                            // always decoded from Dphoto.
                            uri.setText("AgilityeTrack1_" + String.valueOf(System.currentTimeMillis()) + ".jpeg");

                            uri.setPaintFlags(uri.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            uri.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    View convertView = LayoutInflater.from(WODetailsScreen.this)
                                            .inflate(R.layout.notify_received_show_image, null);
                                    alertDialogBuilder = new AlertDialog.Builder(WODetailsScreen.this);
                                    alertDialogBuilder.setCancelable(false);
                                    alertDialogBuilder.setView(convertView);
                                    alertDialog = alertDialogBuilder.create();

                                    TextView txtViewHeader = (TextView) convertView.findViewById(R.id.dia_lbl_header);

                                    ImageView show_image = (ImageView) convertView.findViewById(R.id.show_image);

                                    try {
                                        // Decode failures are handled as for the signature above,
                                        // leaving the image empty.
                                        byte[] decodedString = Base64.decode(Dphoto, Base64.DEFAULT);
                                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                        show_image.setImageBitmap(decodedByte);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    TextView btncancel = (TextView) convertView.findViewById(R.id.btncancel);
                                    btncancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            alertDialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                }
                            });


                        }

                    } else if (text_status.getText().toString().contentEquals("Assigned") ||
                            text_status.getText().toString().contentEquals("Arrive Warehouse") || text_status.getText().toString().contentEquals("Pending Fork lift")) {


                        // For these statuses both buttons and the exception field are read-only.
                        findViewById(R.id.next).setBackgroundResource(R.color.gray);
                        findViewById(R.id.next).setClickable(false);
                        findViewById(R.id.next).setFocusable(false);
                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);

                        text_exception.setClickable(false);
                        text_exception.setEnabled(false);
                        text_exception.setFocusable(false);
                        text_exception.setText("null");

                    } else if (text_status.getText().toString().contentEquals("null")) {
                        // The status text "null" means the server sent no status. Here only the
                        // exception selector is usable, and it shows its prompt.
                        findViewById(R.id.next).setBackgroundResource(R.color.gray);
                        findViewById(R.id.next).setClickable(false);
                        findViewById(R.id.next).setFocusable(false);
                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);

                        text_exception.setClickable(true);
                        text_exception.setEnabled(true);
                        text_exception.setFocusable(true);
                        text_exception.setText("Select Exception");
                    } else {
                        // Any status not named above leaves every control read-only.
                        findViewById(R.id.next).setBackgroundResource(R.color.gray);
                        findViewById(R.id.next).setClickable(false);
                        findViewById(R.id.next).setFocusable(false);
                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);
                        text_exception.setClickable(false);
                        text_exception.setEnabled(false);
                        text_exception.setFocusable(false);
                        text_exception.setText("null");
                    }
                } else {
                    // With a status passed by the caller, a finished status enables next while
                    // locking both the status and exception fields.
                    if (text_status.getText().toString().equalsIgnoreCase("Completed") || text_status.getText().toString().equalsIgnoreCase("Received Warehouse") ||
                            text_status.getText().toString().equalsIgnoreCase("Received Show Site (staging area)") || text_status.getText().toString().equalsIgnoreCase("Loaded to vehicle") ||
                            text_status.getText().toString().equalsIgnoreCase("Collected")) {
                        findViewById(R.id.next).setBackgroundResource(R.color.colorPrimary);
                        findViewById(R.id.next).setClickable(true);
                        findViewById(R.id.next).setFocusable(true);

                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);
                        text_exception.setEnabled(false);
                        text_exception.setFocusable(false);
                        text_exception.setClickable(false);

                        text_status.setEnabled(false);
                        text_status.setFocusable(false);
                        text_status.setClickable(false);
                        text_exception.setText("null");


                    } else {
                        // Any other status passed by the caller locks both buttons and the status
                        // field, and opens the exception selector with its prompt.
                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);

                        findViewById(R.id.next).setBackgroundResource(R.color.gray);
                        findViewById(R.id.next).setClickable(false);
                        findViewById(R.id.next).setFocusable(false);

                        text_status.setEnabled(false);
                        text_status.setFocusable(false);
                        text_status.setClickable(false);

                        text_exception.setEnabled(true);
                        text_exception.setFocusable(true);
                        text_exception.setClickable(true);
                        text_exception.setText("Select Exception");
                    }
                }

                // This is called before the show id is parsed, so it still runs when the parse
                // below throws.
                ServiceMainDetailsWebAPI();

                //Fill Reference values

                final ShowrefRequest shwrefpost = new ShowrefRequest();
                // Only ShowId comes from the loaded record. The other fields of this request are
                // fixed.
                shwrefpost.setFieldId(0);
                shwrefpost.setFieldName(null);
                shwrefpost.setDisplayName(null);
                shwrefpost.setFormType(null);
                // A null or "null" mstrShwID throws NumberFormatException here. The catch below
                // handles it, and the reference request is never sent.
                shwrefpost.setShowId(Integer.parseInt(mstrShwID));
                shwrefpost.setAccess(0);

                ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                // This reuses the same bearer token. Its response usually arrives after the
                // spinner has been dismissed at the end of this handler.
                Call<ShowrefResponsepojo[]> createCall = apiInterface.GetQuoteList(Shwrefurl, "Bearer " + TokenID, shwrefpost);

                createCall.enqueue(new Callback<ShowrefResponsepojo[]>() {
                    @Override
                    public void onResponse(Call<ShowrefResponsepojo[]> call, Response<ShowrefResponsepojo[]> response) {

                        int statusCode = response.code();
                        // A non-200 reference response changes nothing on screen and leaves
                        // addrefproperty as it was.
                        if (statusCode == 200) {
                            final ShowrefResponsepojo[] responsepojos = response.body();

                            // The list is cleared before it is filled, so a repeat load does not
                            // append to the names from the last one.
                            addrefproperty.clear();
                            if (responsepojos.length > 0) {

                                // Collect the display names of the accessible reference fields
                                for (int i = 0; i < responsepojos.length; i++) {
                                    // Only fields with access 1 are kept, and skipped fields do
                                    // not keep a slot. Slot numbers therefore follow the filtered
                                    // order, so the third accessible name is paired with wO_Ref3
                                    // whatever its position in the server list.
                                    if (responsepojos[i].getAccess() == 1) {
                                        addrefproperty.add(String.valueOf(responsepojos[i].getDisplayName()));
                                    }
                                }

                                CardView id_references = (CardView) findViewById(R.id.id_references);

                                // Exactly one of these size blocks runs, and it fills slots 1 up
                                // to the list size. A list longer than eight matches no block and
                                // leaves the card hidden. A null, empty or "null" name skips only
                                // its own slot. For example, names [A, null, C] show slots 1 and 3
                                // and leave slot 2 hidden.
                                if(addrefproperty.size()==1)
                                {
                                    // The card becomes visible with the first usable name and
                                    // stays hidden if there is none.
                                    if ((addrefproperty.get(0) != null) && !TextUtils.equals(addrefproperty.get(0), "null") && !TextUtils.isEmpty(addrefproperty.get(0))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_1).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_1)).setText(addrefproperty.get(0));
                                        ((TextView) findViewById(R.id.val_ref_1)).setText(wO_Ref1.toString().trim());

                                    }

                                }

                                if(addrefproperty.size()==2)
                                {
                                    if ((addrefproperty.get(0) != null) && !TextUtils.equals(addrefproperty.get(0), "null") && !TextUtils.isEmpty(addrefproperty.get(0))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_1).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_1)).setText(addrefproperty.get(0));
                                        ((TextView) findViewById(R.id.val_ref_1)).setText(wO_Ref1.toString().trim());

                                    }

                                    if ((addrefproperty.get(1) != null) && !TextUtils.equals(addrefproperty.get(1), "null") && !TextUtils.isEmpty(addrefproperty.get(1))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_2).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_2)).setText(addrefproperty.get(1));
                                        ((TextView) findViewById(R.id.val_ref_2)).setText(wO_Ref2.toString().trim());

                                    }
                                }

                                if(addrefproperty.size()==3)
                                {
                                    if ((addrefproperty.get(0) != null) && !TextUtils.equals(addrefproperty.get(0), "null") && !TextUtils.isEmpty(addrefproperty.get(0))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_1).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_1)).setText(addrefproperty.get(0));
                                        ((TextView) findViewById(R.id.val_ref_1)).setText(wO_Ref1.toString().trim());
                                    }

                                    if ((addrefproperty.get(1) != null) && !TextUtils.equals(addrefproperty.get(1), "null") && !TextUtils.isEmpty(addrefproperty.get(1))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_2).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_2)).setText(addrefproperty.get(1));
                                        ((TextView) findViewById(R.id.val_ref_2)).setText(wO_Ref2.toString().trim());
                                    }

                                    if ((addrefproperty.get(2) != null) && !TextUtils.equals(addrefproperty.get(2), "null") && !TextUtils.isEmpty(addrefproperty.get(2))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_3).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_3)).setText(addrefproperty.get(2));
                                        ((TextView) findViewById(R.id.val_ref_3)).setText(wO_Ref3.toString().trim());
                                    }
                                }

                                if(addrefproperty.size()==4)
                                {
                                    if ((addrefproperty.get(0) != null) && !TextUtils.equals(addrefproperty.get(0), "null") && !TextUtils.isEmpty(addrefproperty.get(0))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_1).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_1)).setText(addrefproperty.get(0));
                                        ((TextView) findViewById(R.id.val_ref_1)).setText(wO_Ref1.toString().trim());

                                    }

                                    if ((addrefproperty.get(1) != null) && !TextUtils.equals(addrefproperty.get(1), "null") && !TextUtils.isEmpty(addrefproperty.get(1))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_2).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_2)).setText(addrefproperty.get(1));
                                        ((TextView) findViewById(R.id.val_ref_2)).setText(wO_Ref2.toString().trim());

                                    }

                                    if ((addrefproperty.get(2) != null) && !TextUtils.equals(addrefproperty.get(2), "null") && !TextUtils.isEmpty(addrefproperty.get(2))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_3).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_3)).setText(addrefproperty.get(2));
                                        ((TextView) findViewById(R.id.val_ref_3)).setText(wO_Ref3.toString().trim());

                                    }

                                    if ((addrefproperty.get(3) != null) && !TextUtils.equals(addrefproperty.get(3), "null") && !TextUtils.isEmpty(addrefproperty.get(3))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_4).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_4)).setText(addrefproperty.get(3));
                                        ((TextView) findViewById(R.id.val_ref_4)).setText(wO_Ref4.toString().trim());

                                    }

                                }

                                if(addrefproperty.size()==5)
                                {
                                    if ((addrefproperty.get(0) != null) && !TextUtils.equals(addrefproperty.get(0), "null") && !TextUtils.isEmpty(addrefproperty.get(0))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_1).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_1)).setText(addrefproperty.get(0));
                                        ((TextView) findViewById(R.id.val_ref_1)).setText(wO_Ref1.toString().trim());

                                    }

                                    if ((addrefproperty.get(1) != null) && !TextUtils.equals(addrefproperty.get(1), "null") && !TextUtils.isEmpty(addrefproperty.get(1))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_2).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_2)).setText(addrefproperty.get(1));
                                        ((TextView) findViewById(R.id.val_ref_2)).setText(wO_Ref2.toString().trim());
                                    }

                                    if ((addrefproperty.get(2) != null) && !TextUtils.equals(addrefproperty.get(2), "null") && !TextUtils.isEmpty(addrefproperty.get(2))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_3).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_3)).setText(addrefproperty.get(2));
                                        ((TextView) findViewById(R.id.val_ref_3)).setText(wO_Ref3.toString().trim());

                                    }

                                    if ((addrefproperty.get(3) != null) && !TextUtils.equals(addrefproperty.get(3), "null") && !TextUtils.isEmpty(addrefproperty.get(3))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_4).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_4)).setText(addrefproperty.get(3));
                                        ((TextView) findViewById(R.id.val_ref_4)).setText(wO_Ref4.toString().trim());
                                    }

                                    if ((addrefproperty.get(4) != null) && !TextUtils.equals(addrefproperty.get(4), "null") && !TextUtils.isEmpty(addrefproperty.get(4))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_5).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_5)).setText(addrefproperty.get(4));
                                        ((TextView) findViewById(R.id.val_ref_5)).setText(wO_Ref5.toString().trim());

                                    }

                                }

                                if(addrefproperty.size()==6)
                                {
                                    if ((addrefproperty.get(0) != null) && !TextUtils.equals(addrefproperty.get(0), "null") && !TextUtils.isEmpty(addrefproperty.get(0))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_1).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_1)).setText(addrefproperty.get(0));
                                        ((TextView) findViewById(R.id.val_ref_1)).setText(wO_Ref1.toString().trim());

                                    }

                                    if ((addrefproperty.get(1) != null) && !TextUtils.equals(addrefproperty.get(1), "null") && !TextUtils.isEmpty(addrefproperty.get(1))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_2).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_2)).setText(addrefproperty.get(1));
                                        ((TextView) findViewById(R.id.val_ref_2)).setText(wO_Ref2.toString().trim());
                                    }

                                    if ((addrefproperty.get(2) != null) && !TextUtils.equals(addrefproperty.get(2), "null") && !TextUtils.isEmpty(addrefproperty.get(2))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_3).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_3)).setText(addrefproperty.get(2));
                                        ((TextView) findViewById(R.id.val_ref_3)).setText(wO_Ref3.toString().trim());

                                    }

                                    if ((addrefproperty.get(3) != null) && !TextUtils.equals(addrefproperty.get(3), "null") && !TextUtils.isEmpty(addrefproperty.get(3))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_4).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_4)).setText(addrefproperty.get(3));
                                        ((TextView) findViewById(R.id.val_ref_4)).setText(wO_Ref4.toString().trim());
                                    }

                                    if ((addrefproperty.get(4) != null) && !TextUtils.equals(addrefproperty.get(4), "null") && !TextUtils.isEmpty(addrefproperty.get(4))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_5).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_5)).setText(addrefproperty.get(4));
                                        ((TextView) findViewById(R.id.val_ref_5)).setText(wO_Ref5.toString().trim());

                                    }

                                    if ((addrefproperty.get(5) != null) && !TextUtils.equals(addrefproperty.get(5), "null") && !TextUtils.isEmpty(addrefproperty.get(5))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_6).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_6)).setText(addrefproperty.get(5));
                                        ((TextView) findViewById(R.id.val_ref_6)).setText(wO_Ref6.toString().trim());

                                    }
                                }

                                if(addrefproperty.size()==7)
                                {
                                    if ((addrefproperty.get(0) != null) && !TextUtils.equals(addrefproperty.get(0), "null") && !TextUtils.isEmpty(addrefproperty.get(0))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_1).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_1)).setText(addrefproperty.get(0));
                                        ((TextView) findViewById(R.id.val_ref_1)).setText(wO_Ref1.toString().trim());

                                    }

                                    if ((addrefproperty.get(1) != null) && !TextUtils.equals(addrefproperty.get(1), "null") && !TextUtils.isEmpty(addrefproperty.get(1))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_2).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_2)).setText(addrefproperty.get(1));
                                        ((TextView) findViewById(R.id.val_ref_2)).setText(wO_Ref2.toString().trim());
                                    }

                                    if ((addrefproperty.get(2) != null) && !TextUtils.equals(addrefproperty.get(2), "null") && !TextUtils.isEmpty(addrefproperty.get(2))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_3).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_3)).setText(addrefproperty.get(2));
                                        ((TextView) findViewById(R.id.val_ref_3)).setText(wO_Ref3.toString().trim());

                                    }

                                    if ((addrefproperty.get(3) != null) && !TextUtils.equals(addrefproperty.get(3), "null") && !TextUtils.isEmpty(addrefproperty.get(3))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_4).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_4)).setText(addrefproperty.get(3));
                                        ((TextView) findViewById(R.id.val_ref_4)).setText(wO_Ref4.toString().trim());
                                    }

                                    if ((addrefproperty.get(4) != null) && !TextUtils.equals(addrefproperty.get(4), "null") && !TextUtils.isEmpty(addrefproperty.get(4))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_5).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_5)).setText(addrefproperty.get(4));
                                        ((TextView) findViewById(R.id.val_ref_5)).setText(wO_Ref5.toString().trim());

                                    }

                                    if ((addrefproperty.get(5) != null) && !TextUtils.equals(addrefproperty.get(5), "null") && !TextUtils.isEmpty(addrefproperty.get(5))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_6).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_6)).setText(addrefproperty.get(5));
                                        ((TextView) findViewById(R.id.val_ref_6)).setText(wO_Ref6.toString().trim());

                                    }

                                    if ((addrefproperty.get(6) != null) && !TextUtils.equals(addrefproperty.get(6), "null") && !TextUtils.isEmpty(addrefproperty.get(6))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_7).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_7)).setText(addrefproperty.get(6));
                                        ((TextView) findViewById(R.id.val_ref_7)).setText(wO_Ref7.toString().trim());

                                    }

                                }

                                // Eight is the largest size handled, and this is the only block
                                // that shows wO_Ref8.
                                if(addrefproperty.size()==8)
                                {
                                    if ((addrefproperty.get(0) != null) && !TextUtils.equals(addrefproperty.get(0), "null") && !TextUtils.isEmpty(addrefproperty.get(0))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_1).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_1)).setText(addrefproperty.get(0));
                                        ((TextView) findViewById(R.id.val_ref_1)).setText(wO_Ref1.toString().trim());

                                    }

                                    if ((addrefproperty.get(1) != null) && !TextUtils.equals(addrefproperty.get(1), "null") && !TextUtils.isEmpty(addrefproperty.get(1))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_2).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_2)).setText(addrefproperty.get(1));
                                        ((TextView) findViewById(R.id.val_ref_2)).setText(wO_Ref2.toString().trim());
                                    }

                                    if ((addrefproperty.get(2) != null) && !TextUtils.equals(addrefproperty.get(2), "null") && !TextUtils.isEmpty(addrefproperty.get(2))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_3).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_3)).setText(addrefproperty.get(2));
                                        ((TextView) findViewById(R.id.val_ref_3)).setText(wO_Ref3.toString().trim());

                                    }

                                    if ((addrefproperty.get(3) != null) && !TextUtils.equals(addrefproperty.get(3), "null") && !TextUtils.isEmpty(addrefproperty.get(3))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_4).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_4)).setText(addrefproperty.get(3));
                                        ((TextView) findViewById(R.id.val_ref_4)).setText(wO_Ref4.toString().trim());
                                    }

                                    if ((addrefproperty.get(4) != null) && !TextUtils.equals(addrefproperty.get(4), "null") && !TextUtils.isEmpty(addrefproperty.get(4))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_5).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_5)).setText(addrefproperty.get(4));
                                        ((TextView) findViewById(R.id.val_ref_5)).setText(wO_Ref5.toString().trim());

                                    }

                                    if ((addrefproperty.get(5) != null) && !TextUtils.equals(addrefproperty.get(5), "null") && !TextUtils.isEmpty(addrefproperty.get(5))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_6).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_6)).setText(addrefproperty.get(5));
                                        ((TextView) findViewById(R.id.val_ref_6)).setText(wO_Ref6.toString().trim());

                                    }
                                    if ((addrefproperty.get(6) != null) && !TextUtils.equals(addrefproperty.get(6), "null") && !TextUtils.isEmpty(addrefproperty.get(6))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_7).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_7)).setText(addrefproperty.get(6));
                                        ((TextView) findViewById(R.id.val_ref_7)).setText(wO_Ref7.toString().trim());

                                    }

                                    if ((addrefproperty.get(7) != null) && !TextUtils.equals(addrefproperty.get(7), "null") && !TextUtils.isEmpty(addrefproperty.get(7))) {
                                        id_references.setVisibility(View.VISIBLE);
                                        findViewById(R.id.layout_ref_8).setVisibility(View.VISIBLE);
                                        ((TextView) findViewById(R.id.txt_ref_8)).setText(addrefproperty.get(7));
                                        ((TextView) findViewById(R.id.val_ref_8)).setText(wO_Ref8.toString().trim());

                                    }

                                }


                                dialog.dismiss();


                            } else {
                                dialog.dismiss();
                            }
                        }

                    }


                    @Override
                    public void onFailure(Call<ShowrefResponsepojo[]> call, Throwable t) {
                        // A failed reference request keeps everything already filled from the
                        // first response.
                        dialog.dismiss();
                        Snackbar.make(findViewById(android.R.id.content),
                                "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                                .setAction("try", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();

                    }
                });
                // The spinner is dismissed right after the reference request is queued, so it does
                // not wait for that response. The dismiss calls inside the reference callback then
                // act on a dialog that is already closed.
                dialog.dismiss();

                } catch (Exception ex) {
                    // Reached when any step above throws. The stack trace is printed and the rest
                    // of the handler is skipped.
                    dialog.dismiss();
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<WOServiceDataResponse>> call, Throwable t) {
                // On a failed first request nothing is filled and the status rules do not run, so
                // the controls keep their current state.
                dialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content),
                        "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            }
        });

    }

}
