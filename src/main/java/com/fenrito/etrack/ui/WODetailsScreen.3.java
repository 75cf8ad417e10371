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
import android.widget.LinearLayout;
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
 * Screen for one work-order service. WOServiceWebApi fills the string fields from the server and
 * sets the views; the fields keep their last values between loads.
 */
public class WODetailsScreen extends Activity {

    private Context mContext;
    EditText text_exception;
    EditText text_status;
    EditText exception_type;
    AppPreferences _appPrefs;

    /**
     * Both formats must exist before a response arrives, since the time slices are parsed and
     * formatted without a null check.
     */
    SimpleDateFormat _12HourSDF;
    SimpleDateFormat _24HourSDF;
    Date _24HourDt;
    String _24HourTime = "";
    android.app.AlertDialog alertDialog;
    AlertDialog.Builder alertDialogBuilder;

    /**
     * Display names of the show's reference fields that have access 1, rebuilt on each successful
     * reference reply. Position n, counted from 0, is shown with wO_Ref n+1.
     */
    ArrayList<String> addrefproperty = new ArrayList<>();

    /**
     * Forms the service part of the load URL, so it must be set before WOServiceWebApi runs.
     */
    String masdID = null;
    String Dphoto = null;
    String HoursStart=null;
    String HoursFinish=null;
    String VehicleorLocationDetails=null;
    String storagetypelist=null;

    String splitDate="";
    String splitDateFinish="";
    /**
     * Sent as the Bearer token on both requests.
     */
    String TokenID = null;


    /**
     * Values for reference slots 1 to 8, taken from the first result of the service load.
     */
    String wO_Ref1="";
    String wO_Ref2="";
    String wO_Ref3="";
    String wO_Ref4="";
    String wO_Ref5="";
    String wO_Ref6="";
    String wO_Ref7="";
    String wO_Ref8="";
    String WOSignatureIMG="";
    String sMAWB="";
    String sHAWB="";
    String sETA="";
    String sTransportReference="";
    String sNotes="";
    String sWOTransportReference="";
    String sFlightNumber="";
    String ESVolume="";
    String ESQuantity="";
    String PSVolume="";
    String PSQuantity="";
    String ASVolume="";
    String ASQuantity="";
    String FGSVolume="";
    String FGSQuantity="";
    String OSVolume="";
    String OSQuantity="";
    String sStagingLocation="";
    String sWarehouseLocation="";

    String serviceName=null ;
    String showCode=null;
    String custName=null;
    String comments=null;
    String weight=null;
    String Lifts=null;
    String cbm=null;
    String totalMins=null;
    String serviceNo=null;
    String standnum=null;
    String reqDate=null;
    String status=null;
    String from_time=null;
    String seqNum=null;
    String woID=null;
    String assignedTo = null;
    String serviceID=null;
    String mstrShwID=null;
    String Mstr_Customer_Id=null;
    String invoiceNo=null;
    String to_time=null;
    String quan=null;
    String show_name=null;
    String contactName=null;
    String phonenum=null;
    String exceptionType = "";
    String Mstr_WOService_Id = "";
    String SActualWeight = "";
    String Scharge = "";
    String Scurrency = "";
    String statusID = "";
    String SActualCBM = "";
    String sTotalAmount = "";
    String sExcepID = "";
    String SHallNo = "";
    String SActualQTY = "";
    String isCompleted = "";
    String JobNum = "";
    String SActualLifts = "";
    String SCustSignatureDate = "";
    String sEmptyStorage = "";
    String sPriorityStorage = "";
    String ReceiverName = "";
    String sOtherStorage = "";
    String SHallStandNo = "";
    String sAccessableStorage = "";
    String sFullStorage = "";
    String SCustSignature = "";
    String SAssignedtime = "";
    String SInProgresstime = "";
    String SCompletedtime = "";
    String ESActualQuantity = "";
    String ESActualVolume = "";
    String PSActualQuantity = "";
    String PSActualVolume = "";
    String ASActualQuantity = "";
    String ASActualVolume = "";
    String FGSActualQuantity = "";
    String FGSActualVolume = "";
    String OSActualQuantity = "";
    String OSActualVolume = "";
    String UNRRequiredDate = "";
    String UNRTimeFrom = "";
    String UNRTimeTo = "";
    String UNRTotalMinutes = "";
    String UNRCharge = "";
    String UNRAssignedTo = "";
    String _UNRStatus = "";
    String UNRWeight = "";
    String UNRCBM = "";
    String UNRNoOfLifts = "";
    String InvoiceParty = "";
    String InvoicePartyContactName = "";
    String InvoicePartyContactPhone = "";
    String InvoicePartyContactEmail = "";
    String convertDate ="";
    /**
     * Most of these are looked up inside the response handler; reqdate and InvoiceNo are used
     * directly and must be bound beforehand.
     */
    TextView customerName, service_name,serviceNum, showName, contactname, telphone, val_qty,quantity, Weight, desc, reqdate, hstart, hfinish, text_cbm,vlocationdetail, InvoiceNo;

    // Loads the work order service details and fills the screen from them, choosing the
    // visible sections from the service name and the status.
    public void WOServiceWebApi(String woServiceId) {
        // A new spinner is made on each call. It is shown just before the request is queued, and
        // every exit of the first callback closes it.
        final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        // The path uses the field masdID, while the body carries the woServiceId argument; the two
        // are separate values.
        String address = Global.Url + "CRUDWOServiceData/SelectServiceID/" + masdID + "/False";
        int pageNumber = 1;
        int pageSize  =45;
        String filtered = "null";
        String column = "null";
        int WorkOrderId=2;
        int ServiceType_id =3;
        String RequiredDate ="2018-08-07 00:00:00.000";
        String TimeFrom = "2018-08-07 00:00:00.000";
        String TimeTo = "2018-08-07 00:00:00.000";
        int TotalMinutes = 4;
        double Charge =5.0;
        String Currency = "null";
        int AssignedTo =1;
        int Status =7;
        int MstrSowID = 8;
        String reqInvoiceNo = "null";
        double TotalAmount = 10;
        int SequenceNumber =11;
        int Mstr_Expection_ID = 0;
        String Description = "null";
        String DamagePhoto = "null";
        String Signature = "null";
        boolean reqIsCompleted = false;
        String Comments = "null";
        String standNo = "null";
        String reqWeight = "null";
        String JobNumber = "null";
        String CBM ="null";
        String qty ="null";
        String noOflifts ="null";
        String reqServiceName="null";
        String assigneeName="null";
        String userName="null";
        int Customer_Id = 27;
        String CustomerName="null";
        String showcode="null";
        String serviceno="null";
        String statusType="null";
        String DevSource="null";
        String ActualWeight="null";
        String ActualCBM="null";
        String ActualQty="null";
        String ActualnoOfLifts="null";
        String wORef1="null";
        String wORef2="null";
        String wORef3="null";
        String wORef4="null";
        String wORef5="null";
        String wORef6="null";
        String wORef7="null";
        String wORef8="null";
        String receiverName="null";
        String reqShowName="null";

        String reqUNRRequiredDate = "2018-08-07 00:00:00.000";
        String reqUNRTimeFrom = "2018-08-07 00:00:00.000";
        String reqUNRTimeTo = "2018-08-07 00:00:00.000";
        int reqUNRTotalMinutes = 50;
        int reqUNRAssignedTo = 1;
        int UNRStatus = 52;
        String reqUNRWeight = "null";
        String reqUNRCBM = "null";
        String reqUNRNoOfLifts = "null";
        String UNRComments = "null";
        String reqInvoiceParty = "null";
        String reqInvoicePartyContactName = "null";
        String reqInvoicePartyContactPhone = "null";
        String reqInvoicePartyContactEmail = "null";
        String reqVehicleorLocationDetails = "null";
        String WarehouseLocation = "null";
        String StagingLocation = "null";
        String StorageType = "null";
        String reqHoursStart = "null";
        String reqHoursFinish ="2018-08-07 00:00:00.000";
        String UNRHoursStart ="2018-08-07 00:00:00.000";
        String UNRHoursFinish ="2018-08-07 00:00:00.000";
        String UNRVehicleorLocationDetails ="null";
        String HallNo ="null";
        String HallStandNo ="null";
        String MAWB ="null";
        String HAWB ="null";
        String ETA ="null";
        String TransportReference = "null";
        String Notes="null";
        String FlightNumber ="null";
        int EmpTyStorage=78;
        String reqESVolume ="null";
        String reqESQuantity ="null";
        int PriorityStorage=81;
        String reqPSVolume ="null";
        String reqPSQuantity ="null";
        int AccessibleStorage=84;
        String reqASVolume ="null";
        String reqASQuantity ="null";
        int FullGoodsStorage=87;
        String reqFGSVolume ="null";
        String reqFGSQuantity ="null";
        int OTHERStorage=90;
        String reqOSVolume ="null";
        String reqOSQuantity ="null";
        String CustSignature="null";
        String CustSignatureDate="2018-08-07 00:00:00.000";
        String AssignedTime="2018-08-07 00:00:00.000";
        String InProgressTime="2018-08-07 00:00:00.000";
        String CompletedTime="2018-08-07 00:00:00.000";
        String reqESActualQuantity="null";
        String reqESActualVolume="null";
        String reqPSActualQuantity="null";
        String reqPSActualVolume="null";
        String reqASActualQuantity="null";
        String reqASActualVolume="null";
        String reqFGSActualQuantity="null";
        String reqFGSActualVolume="null";
        String reqOSActualQuantity="null";
        String reqOSActualVolume="null";

                WOServiceDataRequest wOServiceDataRequest = new WOServiceDataRequest();
                // Only this field takes the caller's value; every other field is the fixed local
                // declared above. parseInt throws NumberFormatException for a null or non-numeric
                // woServiceId before the spinner is shown or any request is sent.
                wOServiceDataRequest.setMstrWOServiceId(Integer.parseInt(woServiceId));
                wOServiceDataRequest.setWorkOrderId(WorkOrderId);
                wOServiceDataRequest.setServiceTypeId(ServiceType_id);
                wOServiceDataRequest.setRequiredDate(RequiredDate);
                wOServiceDataRequest.setTimeFrom(TimeFrom);
                wOServiceDataRequest.setTimeTo(TimeTo);
                wOServiceDataRequest.setTotalMinutes(TotalMinutes);
                wOServiceDataRequest.setCharge(Charge);
                wOServiceDataRequest.setCurrency(Currency);
                wOServiceDataRequest.setAssignedTo(AssignedTo);
                wOServiceDataRequest.setStatus(Status);
                wOServiceDataRequest.setMstrShowID(MstrSowID);
                wOServiceDataRequest.setInvoiceNo(reqInvoiceNo);
                wOServiceDataRequest.setTotalAmount(TotalAmount);
                wOServiceDataRequest.setSequenceNumber(SequenceNumber);
                wOServiceDataRequest.setMstrExceptionId(Mstr_Expection_ID);
                wOServiceDataRequest.setExceptionDescription(Description);
                wOServiceDataRequest.setDamagePhoto(DamagePhoto);
                wOServiceDataRequest.setSignature(Signature);
                wOServiceDataRequest.setIsCompleted(reqIsCompleted);
                wOServiceDataRequest.setComments(Comments);
                wOServiceDataRequest.setStandNo(standNo);
                wOServiceDataRequest.setWeight(reqWeight);
                wOServiceDataRequest.setJobNumber(JobNumber);
                wOServiceDataRequest.setCBM(CBM);
                wOServiceDataRequest.setQty(qty);
                wOServiceDataRequest.setNoOfLifts(noOflifts);
                wOServiceDataRequest.setServiceTypeName(reqServiceName);
                wOServiceDataRequest.setAssigneeName(assigneeName);
                wOServiceDataRequest.setUserName(userName);
                wOServiceDataRequest.setMstrCustomerId(Customer_Id);
                wOServiceDataRequest.setCustomerName(CustomerName);
                wOServiceDataRequest.setShowcode(showcode);
                wOServiceDataRequest.setServiceNo(serviceno);
                wOServiceDataRequest.setStatusType(statusType);
                wOServiceDataRequest.setDevSource(DevSource);
                wOServiceDataRequest.setActualWeight(ActualWeight);
                wOServiceDataRequest.setActualCBM(ActualCBM);
                wOServiceDataRequest.setActualQty(ActualQty);
                wOServiceDataRequest.setActualNoOfLifts(ActualnoOfLifts);
                wOServiceDataRequest.setWORef1(wORef1);
                wOServiceDataRequest.setWORef2(wORef2);
                wOServiceDataRequest.setWORef3(wORef3);
                wOServiceDataRequest.setWORef4(wORef4);
                wOServiceDataRequest.setWORef5(wORef5);
                wOServiceDataRequest.setWORef6(wORef6);
                wOServiceDataRequest.setWORef7(wORef7);
                wOServiceDataRequest.setWORef8(wORef8);
                wOServiceDataRequest.setReceiverName(receiverName);
                wOServiceDataRequest.setShowName(reqShowName);
                wOServiceDataRequest.setPageNumber(pageNumber);
                wOServiceDataRequest.setPageSize(pageSize);
                wOServiceDataRequest.setSortOrder(filtered);
                wOServiceDataRequest.setSortColumn(column);
                // Paging asks for page 1 of 45 rows with 1000 as the total. Sort order, sort
                // column and filter all carry the same "null" text.
                wOServiceDataRequest.setTotalRecord(1000);
                wOServiceDataRequest.setFiltered(filtered);

                wOServiceDataRequest.setUNRRequiredDate(reqUNRRequiredDate);
                wOServiceDataRequest.setUNRTimeFrom(reqUNRTimeFrom);
                wOServiceDataRequest.setUNRTimeTo(reqUNRTimeTo);
                wOServiceDataRequest.setUNRTotalMinutes(reqUNRTotalMinutes);
                wOServiceDataRequest.setUNRAssignedTo(reqUNRAssignedTo);
                wOServiceDataRequest.setUNRStatus(UNRStatus);
                wOServiceDataRequest.setUNRWeight(reqUNRWeight);
                wOServiceDataRequest.setUNRCBM(reqUNRCBM);
                wOServiceDataRequest.setUNRNoOfLifts(reqUNRNoOfLifts);
                wOServiceDataRequest.setUNRComments(UNRComments);
                wOServiceDataRequest.setInvoiceParty(reqInvoiceParty);
                wOServiceDataRequest.setInvoicePartyContactName(reqInvoicePartyContactName);
                wOServiceDataRequest.setInvoicePartyContactPhone(reqInvoicePartyContactPhone);
                wOServiceDataRequest.setInvoicePartyContactEmail(reqInvoicePartyContactEmail);
                wOServiceDataRequest.setVehicleorLocationDetails(reqVehicleorLocationDetails);
                wOServiceDataRequest.setWarehouseLocation(WarehouseLocation);
                wOServiceDataRequest.setStagingLocation(StagingLocation);
                wOServiceDataRequest.setStorageType(StorageType);
                wOServiceDataRequest.setHoursStart(reqHoursStart);
                wOServiceDataRequest.setHoursFinish(reqHoursFinish);
                wOServiceDataRequest.setUNRHoursStart(UNRHoursStart);
                wOServiceDataRequest.setUNRHoursFinish(UNRHoursFinish);
                wOServiceDataRequest.setUNRVehicleorLocationDetails(UNRVehicleorLocationDetails);
                wOServiceDataRequest.setHallNo(HallNo);
                wOServiceDataRequest.setHallStandNo(HallStandNo);

                wOServiceDataRequest.setMAWB(MAWB);
                wOServiceDataRequest.setHAWB(HAWB);
                wOServiceDataRequest.setETA(ETA);
                wOServiceDataRequest.setTransportReference(TransportReference);
                wOServiceDataRequest.setNotes(Notes);
                wOServiceDataRequest.setFlightNumber(FlightNumber);


                wOServiceDataRequest.setEmpTyStorage(EmpTyStorage);
                wOServiceDataRequest.setESVolume(reqESVolume);
                wOServiceDataRequest.setESQuantity(reqESQuantity);
                wOServiceDataRequest.setPriorityStorage(PriorityStorage);
                wOServiceDataRequest.setPSVolume(reqPSVolume);
                wOServiceDataRequest.setPSQuantity(reqPSQuantity);
                wOServiceDataRequest.setAccessibleStorage(AccessibleStorage);
                wOServiceDataRequest.setASVolume(reqASVolume);
                wOServiceDataRequest.setASQuantity(reqASQuantity);
                wOServiceDataRequest.setFullGoodsStorage(FullGoodsStorage);
                wOServiceDataRequest.setFGSVolume(reqFGSVolume);
                wOServiceDataRequest.setFGSQuantity(reqFGSQuantity);
                wOServiceDataRequest.setOTHERStorage(OTHERStorage);
                wOServiceDataRequest.setOSVolume(reqOSVolume);
                wOServiceDataRequest.setOSQuantity(reqOSQuantity);

                wOServiceDataRequest.setCustSignature(CustSignature);
                wOServiceDataRequest.setCustSignatureDate(CustSignatureDate);
                wOServiceDataRequest.setAssignedTime(AssignedTime);
                wOServiceDataRequest.setInProgressTime(InProgressTime);
                wOServiceDataRequest.setCompletedTime(CompletedTime);

                wOServiceDataRequest.setESActualQuantity(reqESActualQuantity);
                wOServiceDataRequest.setESActualVolume(reqESActualVolume);
                wOServiceDataRequest.setPSActualQuantity(reqPSActualQuantity);
                wOServiceDataRequest.setPSActualVolume(reqPSActualVolume);
                wOServiceDataRequest.setASActualQuantity(reqASActualQuantity);
                wOServiceDataRequest.setASActualVolume(reqASActualVolume);
                wOServiceDataRequest.setFGSActualQuantity(reqFGSActualQuantity);
                wOServiceDataRequest.setFGSActualVolume(reqFGSActualVolume);
                wOServiceDataRequest.setOSActualQuantity(reqOSActualQuantity);
                wOServiceDataRequest.setOSActualVolume(reqOSActualVolume);


        // Endpoint for the show reference fields, requested only after the service details have
        // been applied.
        final String API_KEY2 = Global.Url + "CRUDShowref/3";
        dialog.show();
        ApiInterface api2 = ApiClient.getClient().create(ApiInterface.class);
        // The full URL is passed on each call, and the token goes in as a Bearer header, so a null
        // TokenID is sent as "Bearer null". On Android, Retrofit delivers both callbacks on the
        // main thread, which the direct view updates below rely on.
        api2.GetWOList(address, "Bearer " + TokenID, wOServiceDataRequest).enqueue(new Callback<ArrayList<WOServiceDataResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<WOServiceDataResponse>> call, Response<ArrayList<WOServiceDataResponse>> response) {
                int statuscode = response.code();

                try {
                    // Only 200 fills the screen, and only 401 gets its own handling. Any other
                    // code skips straight to the status controls.
                    if (statuscode == 200) {
                        ArrayList<WOServiceDataResponse> wOServService = response.body();
                        // Only the first element is read; further elements are ignored, and an
                        // empty list fills nothing. A null body throws here and lands in the catch
                        // below.
                        if (wOServService.size() > 0) {
                            // For an object-typed getter that returns null, String.valueOf gives
                            // the four letters "null", not null or "". From here on, a missing
                            // field holds "null". The TextUtils.isEmpty checks below catch only an
                            // empty string sent by the server, and the later comparisons against
                            // "null" match this case.
                            Mstr_WOService_Id = String.valueOf(wOServService.get(0).getMstrWOServiceId());
                            woID = String.valueOf(wOServService.get(0).getWorkOrderId());
                            serviceID = String.valueOf(wOServService.get(0).getServiceTypeId());
                            reqDate = String.valueOf(wOServService.get(0).getRequiredDate());
                            from_time = String.valueOf(wOServService.get(0).getTimeFrom());
                            to_time = String.valueOf(wOServService.get(0).getTimeTo());
                            totalMins = String.valueOf(wOServService.get(0).getTotalMinutes());
                            Scharge = String.valueOf(wOServService.get(0).getCharge());
                            Scurrency = String.valueOf(wOServService.get(0).getCurrency());
                            assignedTo = String.valueOf(wOServService.get(0).getAssignedTo());
                            statusID = String.valueOf(wOServService.get(0).getStatus());
                            mstrShwID = String.valueOf(wOServService.get(0).getMstrShowID());
                            invoiceNo = String.valueOf(wOServService.get(0).getInvoiceNo());
                            sTotalAmount = String.valueOf(wOServService.get(0).getTotalAmount());
                            seqNum = String.valueOf(wOServService.get(0).getSequenceNumber());
                            sExcepID = String.valueOf(wOServService.get(0).getMstrExceptionId());
                            exceptionType = String.valueOf(wOServService.get(0).getExceptionDescription());
                            Dphoto = String.valueOf(wOServService.get(0).getDamagePhoto());
                            WOSignatureIMG = String.valueOf(wOServService.get(0).getSignature());
                            isCompleted = String.valueOf(wOServService.get(0).getIsCompleted());
                            comments = String.valueOf(wOServService.get(0).getComments());
                            standnum = String.valueOf(wOServService.get(0).getStandNo());
                            weight = String.valueOf(wOServService.get(0).getWeight());
                            JobNum = String.valueOf(wOServService.get(0).getJobNumber());
                            cbm = String.valueOf(wOServService.get(0).getCBM());
                            quan = String.valueOf(wOServService.get(0).getQty());
                            Lifts = String.valueOf(wOServService.get(0).getNoOfLifts());
                            serviceName = String.valueOf(wOServService.get(0).getServiceTypeName());
                            phonenum = String.valueOf(wOServService.get(0).getAssigneeName());
                            contactName = String.valueOf(wOServService.get(0).getUserName());
                            Mstr_Customer_Id = String.valueOf(wOServService.get(0).getMstrCustomerId());
                            custName = String.valueOf(wOServService.get(0).getCustomerName());
                            showCode = String.valueOf(wOServService.get(0).getShowcode());
                            serviceNo = String.valueOf(wOServService.get(0).getServiceNo());
                            status = String.valueOf(wOServService.get(0).getStatusType());
                            SActualWeight = String.valueOf(wOServService.get(0).getActualWeight());
                            SActualCBM = String.valueOf(wOServService.get(0).getActualCBM());
                            SActualQTY = String.valueOf(wOServService.get(0).getActualQty());
                            SActualLifts = String.valueOf(wOServService.get(0).getActualNoOfLifts());
                            wO_Ref1 = String.valueOf(wOServService.get(0).getWORef1());
                            wO_Ref2 = String.valueOf(wOServService.get(0).getWORef2());
                            wO_Ref3 = String.valueOf(wOServService.get(0).getWORef3());
                            wO_Ref4 = String.valueOf(wOServService.get(0).getWORef4());
                            wO_Ref5 = String.valueOf(wOServService.get(0).getWORef5());
                            wO_Ref6 = String.valueOf(wOServService.get(0).getWORef6());
                            wO_Ref7 = String.valueOf(wOServService.get(0).getWORef7());
                            wO_Ref8 = String.valueOf(wOServService.get(0).getWORef8());
                            ReceiverName = String.valueOf(wOServService.get(0).getReceiverName());
                            show_name = String.valueOf(wOServService.get(0).getShowName());

                            UNRRequiredDate = String.valueOf(wOServService.get(0).getUNRRequiredDate());
                            UNRTimeFrom = String.valueOf(wOServService.get(0).getUNRTimeFrom());
                            UNRTimeTo = String.valueOf(wOServService.get(0).getUNRTimeTo());
                            UNRTotalMinutes = String.valueOf(wOServService.get(0).getUNRTotalMinutes());
                            UNRCharge = String.valueOf(wOServService.get(0).getUNRCharge());
                            UNRAssignedTo = String.valueOf(wOServService.get(0).getUNRAssignedTo());
                            _UNRStatus = String.valueOf(wOServService.get(0).getUNRStatus());
                            UNRWeight = String.valueOf(wOServService.get(0).getUNRWeight());
                            UNRCBM = String.valueOf(wOServService.get(0).getUNRCBM());
                            UNRNoOfLifts = String.valueOf(wOServService.get(0).getUNRWeight());
                            
                            InvoiceParty = String.valueOf(wOServService.get(0).getInvoiceParty());
                            InvoicePartyContactName = String.valueOf(wOServService.get(0).getInvoicePartyContactName());
                            InvoicePartyContactPhone = String.valueOf(wOServService.get(0).getInvoicePartyContactPhone());
                            InvoicePartyContactEmail = String.valueOf(wOServService.get(0).getInvoicePartyContactEmail());

                            sStagingLocation = String.valueOf(wOServService.get(0).getStagingLocation());
                            sWarehouseLocation = String.valueOf(wOServService.get(0).getWarehouseLocation());
                            storagetypelist = String.valueOf(wOServService.get(0).getStorageType());
                            // Hours start and finish are read from the same time-from and time-to
                            // values as from_time and to_time.
                            HoursStart = String.valueOf(wOServService.get(0).getTimeFrom());
                            HoursFinish = String.valueOf(wOServService.get(0).getTimeTo());
                            VehicleorLocationDetails = String.valueOf(wOServService.get(0).getVehicleorLocationDetails());

                            SHallNo = String.valueOf(wOServService.get(0).getHallNo());
                            SHallStandNo = String.valueOf(wOServService.get(0).getHallStandNo());

                            sMAWB = String.valueOf(wOServService.get(0).getMAWB());
                            sHAWB = String.valueOf(wOServService.get(0).getHAWB());
                            sETA = String.valueOf(wOServService.get(0).getETA());

                            // sETA is "null" rather than empty when the server omits it, so that
                            // text is shown unchanged. Otherwise the "T" separator becomes a
                            // space, so "…T10:00:00" is shown as "… 10:00:00".
                            if (TextUtils.isEmpty(sETA)) {
                                TextView tv = (TextView) findViewById(R.id.val_eta);
                                tv.setText("");
                            } else {
                                String result = sETA.replace("T", " ");
                                TextView tv = (TextView) findViewById(R.id.val_eta);
                                tv.setText(result);
                            }

                            sTransportReference = String.valueOf(wOServService.get(0).getTransportReference());
                            sWOTransportReference = String.valueOf(wOServService.get(0).getWOtransportReference());
                            sNotes = String.valueOf(wOServService.get(0).getNotes());
                            sFlightNumber = String.valueOf(wOServService.get(0).getFlightNumber());

                            SCustSignature = String.valueOf(wOServService.get(0).getCustSignature());
                            SCustSignatureDate = String.valueOf(wOServService.get(0).getCustSignatureDate());
                            SAssignedtime = String.valueOf(wOServService.get(0).getAssignedTime());
                            SInProgresstime = String.valueOf(wOServService.get(0).getInProgressTime());
                            SCompletedtime = String.valueOf(wOServService.get(0).getCompletedTime());

                            sEmptyStorage = String.valueOf(wOServService.get(0).getEmpTyStorage());
                            ESVolume = String.valueOf(wOServService.get(0).getESVolume());
                            ESQuantity = String.valueOf(wOServService.get(0).getESQuantity());
                            sPriorityStorage = String.valueOf(wOServService.get(0).getPriorityStorage());
                            PSVolume = String.valueOf(wOServService.get(0).getPSVolume());
                            PSQuantity = String.valueOf(wOServService.get(0).getPSQuantity());

                            sAccessableStorage = String.valueOf(wOServService.get(0).getAccessibleStorage());
                            ASVolume = String.valueOf(wOServService.get(0).getASVolume());
                            ASQuantity = String.valueOf(wOServService.get(0).getASQuantity());

                            sFullStorage = String.valueOf(wOServService.get(0).getFullGoodsStorage());
                            FGSVolume = String.valueOf(wOServService.get(0).getFGSVolume());
                            FGSQuantity = String.valueOf(wOServService.get(0).getFGSQuantity());

                            sOtherStorage = String.valueOf(wOServService.get(0).getOTHERStorage());
                            OSVolume = String.valueOf(wOServService.get(0).getOSVolume());
                            OSQuantity = String.valueOf(wOServService.get(0).getOSQuantity());

                            ESActualQuantity = String.valueOf(wOServService.get(0).getESActualQuantity());
                            ESActualVolume = String.valueOf(wOServService.get(0).getESActualVolume());
                            PSActualQuantity = String.valueOf(wOServService.get(0).getPSActualQuantity());
                            PSActualVolume = String.valueOf(wOServService.get(0).getPSActualVolume());
                            ASActualQuantity = String.valueOf(wOServService.get(0).getASActualQuantity());
                            ASActualVolume = String.valueOf(wOServService.get(0).getASActualVolume());
                            FGSActualQuantity = String.valueOf(wOServService.get(0).getFGSActualQuantity());
                            FGSActualVolume = String.valueOf(wOServService.get(0).getFGSActualVolume());
                            OSActualQuantity = String.valueOf(wOServService.get(0).getOSActualQuantity());
                            OSActualVolume = String.valueOf(wOServService.get(0).getOSActualVolume());
                            TextView smawb = (TextView) findViewById(R.id.val_mawb);
                            smawb.setText(sMAWB);
                            TextView shawb = (TextView) findViewById(R.id.val_hawb);
                            shawb.setText(sHAWB);
                            TextView str = (TextView) findViewById(R.id.val_transport_ref);
                            str.setText(sTransportReference);
                            TextView swo = (TextView) findViewById(R.id.val_wo_transport);
                            swo.setText(sWOTransportReference);
                            TextView snotes = (TextView) findViewById(R.id.val_notes);
                            snotes.setText(sNotes);
                            TextView sflight = (TextView) findViewById(R.id.val_flight);
                            sflight.setText(sFlightNumber);


                            // text_status, text_exception, InvoiceNo and reqdate are used without
                            // a lookup, so they must be bound before a response arrives. The
                            // status checks below read text_status back rather than the status
                            // field.
                            text_status.setText(status);
                            InvoiceNo.setText(invoiceNo);


                            // An empty reqDate leads to the "--" placeholder below; "null" is not
                            // empty and goes on to the date slice.
                            if(TextUtils.isEmpty(reqDate)){
                                convertDate="";
                            }else{
                                String result = reqDate.replace("T", " ");
                                convertDate=result;
                            }

                            if (TextUtils.isEmpty(convertDate)) {
                                reqdate.setText("--");
                            }else{
                                // convertDate has its "T" turned into a space, so the text before
                                // the first space is the date part: "yyyy-MM-dd HH:mm:ss" keeps
                                // its first 10 characters. A value with no space, including "null"
                                // (which is not empty), makes indexOf return -1 and substring
                                // throw, and the outer catch ends the handler.
                                String split = convertDate.substring(0, convertDate.indexOf(" "));
                                reqdate.setText(split);
                            }

                            TextView sstand_no= (TextView)findViewById(R.id.val_stand_num);
                            sstand_no.setText(standnum);
                            TextView shallstand_no= (TextView)findViewById(R.id.val_hall_stand);
                            shallstand_no.setText(SHallNo);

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
                            // contains finds the digits anywhere in sExcepID, and the ids are
                            // tried in this order. The first listed id found inside the value
                            // picks the label; no match shows the text "null".
                            if (sExcepID.contains("80")) {
                                exception_type.setText("Delivered Damaged");
                            } else if (sExcepID.contains("79")) {
                                exception_type.setText("Number of packages discrepancy");
                            } else if (sExcepID.contains("81")) {
                                exception_type.setText("Other");
                            }else if (sExcepID.contains("139")) {
                                exception_type.setText("Exhibitor not on stand");
                            } else {
                                exception_type.setText("null");
                            }
                            desc = (TextView) findViewById(R.id.val_desc);
                            desc.setText(comments);

                            // These tests read the text just put into service_name, that is
                            // serviceName. contains is case-sensitive and the first matching
                            // branch wins, so the order of the tests decides the layout for a name
                            // that matches several. MHE Dismantling and MHE Erection skip this
                            // chain and use the final else. A name matching no test leaves the
                            // optional sections untouched.
                            if (!service_name.getText().toString().contains("MHE Dismantling") && !service_name.getText().toString().contains("MHE Erection")) {
                                if (service_name.getText().toString().contains("RELOAD")){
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
                                     // The slice takes characters 11 to 18, the time of day in a
                                     // "yyyy-MM-ddTHH:mm:ss" value, so "…T14:30:00" gives
                                     // "14:30:00". _24HourSDF parses that and _12HourSDF formats
                                     // it again. A value shorter than 19 characters, such as the
                                     // text "null", throws here. The outer catch then ends the
                                     // whole handler, so the status controls and reference slots
                                     // below are never set.
                                     splitDate = HoursStart.substring(11, 19);
                                    _24HourTime = splitDate;
                                    _24HourDt = _24HourSDF.parse(_24HourTime);

                                    hstart.setText(_12HourSDF.format(_24HourDt));

                                    hfinish = (TextView) findViewById(R.id.val_house_finish);
                                    splitDateFinish = HoursFinish.substring(11, 19);
                                    _24HourTime = splitDateFinish;
                                    _24HourDt = _24HourSDF.parse(_24HourTime);

                                    hfinish.setText(_12HourSDF.format(_24HourDt));
                                    vlocationdetail = (TextView) findViewById(R.id.val_location_details);
                                    vlocationdetail.setText(VehicleorLocationDetails);
                                }else if (service_name.getText().toString().contains("UNLOAD") || service_name.getText().toString().contains("Packing Materials")){
                                    // Same sections and time slicing as RELOAD. An UNLOAD or
                                    // Packing Materials name reaches this branch only when it does
                                    // not contain "RELOAD".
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
                                     splitDate = HoursStart.substring(11, 19);
                                    _24HourTime = splitDate;
                                    _24HourDt = _24HourSDF.parse(_24HourTime);

                                    hstart.setText(_12HourSDF.format(_24HourDt));

                                    hfinish = (TextView) findViewById(R.id.val_house_finish);
                                    splitDateFinish = HoursFinish.substring(11, 19);
                                    _24HourTime = splitDateFinish;
                                    _24HourDt = _24HourSDF.parse(_24HourTime);

                                    hfinish.setText(_12HourSDF.format(_24HourDt));
                                    vlocationdetail = (TextView) findViewById(R.id.val_location_details);
                                    vlocationdetail.setText(VehicleorLocationDetails);
                                }else if (service_name.getText().toString().contains("STAND")) {
                                    findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                    findViewById(R.id.labour_qty).setVisibility(View.VISIBLE);
                                    quantity = (TextView) findViewById(R.id.val_labour_qty);
                                    quantity.setText(quan);

                                } else if (service_name.getText().toString().contains("LABOUR IN") || service_name.getText().toString().contains("LABOUR OUT")) {
                                    findViewById(R.id.labour_qty).setVisibility(View.VISIBLE);
                                    findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                    findViewById(R.id.start_finish).setVisibility(View.VISIBLE);
                                    quantity = (TextView) findViewById(R.id.val_labour_qty);
                                    quantity.setText(quan);
                                    hstart = (TextView) findViewById(R.id.val_hours_start);
                                     // Same 11-to-19 time slice as above; a short value ends the
                                     // handler through the outer catch.
                                     splitDate = HoursStart.substring(11, 19);
                                    _24HourTime = splitDate;
                                    _24HourDt = _24HourSDF.parse(_24HourTime);

                                    hstart.setText(_12HourSDF.format(_24HourDt));

                                    hfinish = (TextView) findViewById(R.id.val_house_finish);
                                    splitDateFinish = HoursFinish.substring(11, 19);
                                    _24HourTime = splitDateFinish;
                                    _24HourDt = _24HourSDF.parse(_24HourTime);

                                    hfinish.setText(_12HourSDF.format(_24HourDt));

                                } else if (service_name.getText().toString().contains("STORAGE")) {
                                    findViewById(R.id.start_finish_storage).setVisibility(View.VISIBLE);
                                    findViewById(R.id.storage_Qty).setVisibility(View.VISIBLE);
                                    findViewById(R.id.storage_cbm).setVisibility(View.VISIBLE);

                                    text_cbm = (TextView) findViewById(R.id.val_storage_cbm);
                                    text_cbm.setText(cbm);

                                    val_qty = (TextView) findViewById(R.id.val_storage_qty);
                                    val_qty.setText(quan);
                                    StoragelistWebAPI();
                                } else if (service_name.getText().toString().contains("Freight Agility WH (in)") || service_name.getText().toString().contains("Freight Agility WH (out)") || service_name.getText().toString().contains("Freight Client WH (in)") || service_name.getText().toString().contains("Freight Client WH (out)") || service_name.getText().toString().contains("Unload & Reload") || service_name.getText().toString().contains("Delivery Order (Client delivers)") || service_name.getText().toString().contains("Delivery Order") || service_name.getText().toString().contains("Return Cargo Order") || service_name.getText().toString().contains("Return Cargo Order (Client collects)")) {
                                    findViewById(R.id.q_l_w).setVisibility(View.VISIBLE);
                                    findViewById(R.id.location_details).setVisibility(View.VISIBLE);

                                    TextView stv = (TextView) findViewById(R.id.val_staging_location);
                                    stv.setText(sStagingLocation);
                                    TextView swv = (TextView) findViewById(R.id.val_warehouse_location);
                                    swv.setText(sWarehouseLocation);
                                    findViewById(R.id.labour_qty).setVisibility(View.GONE);
                                    findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                    text_cbm = (TextView) findViewById(R.id.val_cbm);
                                    text_cbm.setText(cbm);
                                    val_qty = (TextView) findViewById(R.id.val_quantity);
                                    val_qty.setText(quan);
                                    Weight = (TextView) findViewById(R.id.val_weight);
                                    Weight.setText(weight);
                                } else if (service_name.getText().toString().contains("Freight Agility Site (in)") || service_name.getText().toString().contains("Freight Agility Site (out)") || service_name.getText().toString().contains("Freight Agility WH (Away)")) {
                                    findViewById(R.id.q_l_w).setVisibility(View.VISIBLE);
                                    findViewById(R.id.labour_qty).setVisibility(View.GONE);
                                    findViewById(R.id.location_details).setVisibility(View.VISIBLE);
                                    findViewById(R.id.start_total).setVisibility(View.VISIBLE);
                                    findViewById(R.id.locationdetails).setVisibility(View.VISIBLE);

                                    TextView stv = (TextView) findViewById(R.id.val_staging_location);
                                    stv.setText(sStagingLocation);
                                    TextView swv = (TextView) findViewById(R.id.val_warehouse_location);
                                    swv.setText(sWarehouseLocation);

                                    text_cbm = (TextView) findViewById(R.id.val_cbm);
                                    text_cbm.setText(cbm);
                                    val_qty = (TextView) findViewById(R.id.val_quantity);
                                    val_qty.setText(quan);
                                    Weight = (TextView) findViewById(R.id.val_weight);
                                    Weight.setText(weight);

                                    vlocationdetail = (TextView) findViewById(R.id.val_location_details);
                                    vlocationdetail.setText(VehicleorLocationDetails);
                                }

                            }
                            else {

                                // MHE services show the quantity, lifts and weight row and both
                                // times, but no location sections.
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
                                // Same 11-to-19 time slice; a short value ends the handler through
                                // the outer catch.
                                splitDate = HoursStart.substring(11, 19);
                                _24HourTime = splitDate;
                                _24HourDt = _24HourSDF.parse(_24HourTime);

                                hstart.setText(_12HourSDF.format(_24HourDt));

                                hfinish = (TextView) findViewById(R.id.val_house_finish);
                                splitDateFinish = HoursFinish.substring(11, 19);
                                _24HourTime = splitDateFinish;
                                _24HourDt = _24HourSDF.parse(_24HourTime);

                                hfinish.setText(_12HourSDF.format(_24HourDt));


                            }

                        }
                    }

                    else if (statuscode == 401) {
                        // On 401 the listener clears remember-me and returns to LoginScreen.
                        // CLEAR_TOP closes any activities above an existing LoginScreen in the
                        // task, and finish removes this screen.
                        Unauthorized.showDialogOnclick(mContext, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                _appPrefs.saveRememberMe(false);
                                Intent i = new Intent(mContext, LoginScreen.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                // overridePendingTransition takes effect only right after
                                // startActivity or finish, so it must stay between them.
                                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                finish();
                            }
                        });
                    }

                    // The status controls are set after the status-code branch, so they also run
                    // on 401, on other codes and on an empty list, reading whatever text_status
                    // already shows. These four statuses match with contains; the later ones need
                    // an exact contentEquals. The first matching branch wins.
                    if (text_status.getText().toString().contains("Completed") || text_status.getText().toString().contains("Received Warehouse") || text_status.getText().toString().contains("Received Show Site (staging area)") || text_status.getText().toString().contains("Loaded to vehicle")) {
                        findViewById(R.id.next).setBackgroundResource(R.color.gray);
                        findViewById(R.id.next).setClickable(false);
                        findViewById(R.id.next).setFocusable(false);
                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);

                        text_exception.setEnabled(false);
                        text_exception.setFocusable(false);
                        text_exception.setClickable(false);

                        text_status.setEnabled(false);
                        text_status.setFocusable(false);
                        text_status.setClickable(false);

                        // start_finish is shown for every service type that reaches this branch,
                        // and both times are parsed again. A short HoursStart or HoursFinish
                        // therefore throws here even for services whose branch above never parsed
                        // them.
                        findViewById(R.id.start_finish).setVisibility(View.VISIBLE);
                        hstart = (TextView) findViewById(R.id.val_hours_start);
                        splitDate = HoursStart.substring(11, 19);
                        _24HourTime = splitDate;
                        _24HourDt = _24HourSDF.parse(_24HourTime);

                        hstart.setText(_12HourSDF.format(_24HourDt));

                        hfinish = (TextView) findViewById(R.id.val_house_finish);
                        splitDateFinish = HoursFinish.substring(11, 19);
                        _24HourTime = splitDateFinish;
                        _24HourDt = _24HourSDF.parse(_24HourTime);

                        hfinish.setText(_12HourSDF.format(_24HourDt));

                        // The text "null" passes this check, so the link also appears when the
                        // server sent no signature.
                        if (!(TextUtils.isEmpty(WOSignatureIMG))) {
                            findViewById(R.id.show_view_signature).setVisibility(View.VISIBLE);


                            TextView woSignature = (TextView) findViewById(R.id.show_uri_signature);
                            woSignature.setPaintFlags(woSignature.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            String result = "Click here to view your signature";
                            woSignature.setText(result);
                            woSignature.setPaintFlags(woSignature.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                            woSignature.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    final View canceldialogView = LayoutInflater.from(WODetailsScreen.this).inflate(R.layout.show_signature, null);
                                    alertDialogBuilder = new AlertDialog.Builder(WODetailsScreen.this);
                                    // The dialog is not cancelable, so back does not close it;
                                    // only btncancel dismisses it. The dialog and its builder are
                                    // class fields replaced on each tap, and btncancel dismisses
                                    // whichever was created last.
                                    alertDialogBuilder.setCancelable(false);
                                    alertDialogBuilder.setView(canceldialogView);
                                    alertDialog = alertDialogBuilder.create();

                                    TextView canceldialogTitle = (TextView) canceldialogView.findViewById(R.id.dia_lbl_header);

                                    ImageView sh = (ImageView) canceldialogView.findViewById(R.id.view_sign);
                                    final byte[] byteArray;
                                    try {
                                        // Base64.decode throws IllegalArgumentException on
                                        // malformed input, which is caught here and leaves the
                                        // image empty. Bytes that are not an image make
                                        // decodeByteArray return null, which also leaves it empty.
                                        byteArray = Base64.decode(WOSignatureIMG, Base64.DEFAULT);
                                        Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                                        sh.setImageBitmap(bmp);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    TextView btnOk = (TextView) canceldialogView.findViewById(R.id.btncancel);
                                    btnOk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            alertDialog.dismiss();

                                        }
                                    });
                                    alertDialog.show();

                                }
                            });

                        }
                    } else if (text_status.getText().toString().contentEquals("Exception")) {
                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);

                        findViewById(R.id.next).setBackgroundResource(R.color.colorPrimary);
                        findViewById(R.id.next).setClickable(true);
                        findViewById(R.id.next).setFocusable(true);

                        text_exception.setEnabled(false);
                        text_exception.setFocusable(false);
                        text_exception.setClickable(false);

                        text_status.setEnabled(false);
                        text_status.setFocusable(false);
                        text_status.setClickable(false);
                        // The damage photo link follows the same "null" rule as the signature
                        // link.
                        if (!(TextUtils.isEmpty(Dphoto))) {
                            findViewById(R.id.show_view).setVisibility(View.VISIBLE);
                            TextView dphoto = (TextView) findViewById(R.id.show_uri);
                            dphoto.setPaintFlags(dphoto.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            // The link text is a label built from the current time, made once per
                            // load. It is only display text; the tap decodes Dphoto itself.
                            String uniqueid = "AgilityeTrack1_" + String.valueOf(System.currentTimeMillis()) + ".jpeg";
                            dphoto.setText(uniqueid);
                            dphoto.setPaintFlags(dphoto.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            dphoto.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    final View canceldialogView = LayoutInflater.from(WODetailsScreen.this).inflate(R.layout.notify_received_show_image, null);
                                    alertDialogBuilder = new AlertDialog.Builder(WODetailsScreen.this);
                                    alertDialogBuilder.setCancelable(false);
                                    alertDialogBuilder.setView(canceldialogView);
                                    alertDialog = alertDialogBuilder.create();

                                    TextView canceldialogTitle = (TextView) canceldialogView.findViewById(R.id.dia_lbl_header);

                                    ImageView sh = (ImageView) canceldialogView.findViewById(R.id.show_image);
                                    final byte[] byteArray;
                                    try {
                                        byteArray = Base64.decode(Dphoto, Base64.DEFAULT);
                                        Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                                        sh.setImageBitmap(bmp);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    TextView btnOk = (TextView) canceldialogView.findViewById(R.id.btncancel);
                                    btnOk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            alertDialog.dismiss();

                                        }
                                    });
                                    alertDialog.show();

                                }
                            });
                        }
                    } else if (text_status.getText().toString().contentEquals("Assigned") || text_status.getText().toString().contentEquals("Arrive Warehouse") || text_status.getText().toString().contentEquals("Pending Fork lift")) {
                        findViewById(R.id.next).setBackgroundResource(R.color.gray);
                        findViewById(R.id.next).setClickable(false);
                        findViewById(R.id.next).setFocusable(false);

                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);

                        text_exception.setClickable(false);
                        text_exception.setEnabled(false);
                        text_exception.setFocusable(false);
                        text_exception.setText("Select Exception");
                    } else if (text_status.getText().toString().contentEquals("In Progress")) {

                        findViewById(R.id.next).setBackgroundResource(R.color.colorPrimary);
                        findViewById(R.id.next).setClickable(true);
                        findViewById(R.id.next).setFocusable(true);

                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(true);
                        findViewById(R.id.save_details).setFocusable(true);

                        text_exception.setClickable(true);
                        text_exception.setEnabled(true);
                        text_exception.setFocusable(true);

                        text_status.setEnabled(true);
                        text_status.setFocusable(true);
                        text_status.setClickable(true);
                    }

                    else if (text_status.getText().toString().contentEquals("null")){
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
                        findViewById(R.id.next).setBackgroundResource(R.color.gray);
                        findViewById(R.id.next).setClickable(false);
                        findViewById(R.id.next).setFocusable(false);

                        findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                        findViewById(R.id.save_details).setClickable(false);
                        findViewById(R.id.save_details).setFocusable(false);
                        text_exception.setClickable(false);
                        text_exception.setEnabled(false);
                        text_exception.setFocusable(false);

                        text_status.setEnabled(false);
                        text_status.setFocusable(false);
                        text_status.setClickable(false);
                    }

                    // Reached on every path that did not throw, including 401 and empty responses.
                    ServiceMainDetailsWebAPI();

                    // show reference fields
                    ShowrefRequest showrefRequest = new ShowrefRequest();
                    showrefRequest.setFieldId(0);
                    showrefRequest.setFieldName(null);
                    showrefRequest.setDisplayName(null);
                    showrefRequest.setFormType(null);
                    // mstrShwID starts as null and becomes "null" when the response lacks it;
                    // either way parseInt throws, the outer catch takes over and the reference
                    // request is never sent. After a 401 or an empty list, mstrShwID still holds
                    // whatever an earlier load left in it.
                    showrefRequest.setShowId(Integer.parseInt(mstrShwID));
                    showrefRequest.setAccess(0);

                    ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
                    api.GetQuoteList(API_KEY2, "Bearer " + TokenID, showrefRequest).enqueue(new Callback<ShowrefResponsepojo[]>() {
                        @Override
                        public void onResponse(Call<ShowrefResponsepojo[]> call, Response<ShowrefResponsepojo[]> response) {

                            int statusCode = response.code();

                            // A non-200 reply changes nothing here; the spinner was already closed
                            // after queueing.
                            if (statusCode == 200) {
                                ShowrefResponsepojo[] quoteinfo = response.body();
                                // Cleared before refilling, so a repeated load does not append to
                                // the previous names.
                                addrefproperty.clear();
                                // An empty array leaves every slot and the card as they were.
                                if (quoteinfo.length > 0) {
                                    for (int i = 0; i < quoteinfo.length; i++) {

                                        // Only entries with access 1 are kept, in the server's
                                        // order. A kept name's position, not its field id, chooses
                                        // the slot, so the n-th kept name is paired with wO_Ref n.
                                        if (quoteinfo[i].getAccess() == 1) {
                                            addrefproperty.add(String.valueOf(quoteinfo[i].getDisplayName()));
                                        }
                                    }

                                    // The card becomes visible only when at least one name passes
                                    // the check below.
                                    CardView REFERENCE = (CardView)findViewById(R.id.id_references);


                                    // At most one of the size branches runs, and each shows slots
                                    // 1 up to the size. A count above 8 matches none and leaves
                                    // the card as it was. Slots are only ever made visible here,
                                    // never hidden, so a later load with fewer names keeps earlier
                                    // slots showing.
                                    if (addrefproperty.size() == 1) {

                                        // String.valueOf at the add step turns a null display name
                                        // into "null", which this test rejects along with the
                                        // empty string. A rejected name hides nothing; it only
                                        // leaves that slot untouched.
                                        if ((addrefproperty.get(0) != null) && ((!TextUtils.equals(addrefproperty.get(0), "null")) && (!TextUtils.isEmpty(addrefproperty.get(0))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF1= (LinearLayout) findViewById(R.id.layout_ref_1);
                                            LRF1.setVisibility(View.VISIBLE);
                                            TextView TRF1= (TextView)findViewById(R.id.txt_ref_1);
                                            TRF1.setText(addrefproperty.get(0));
                                            TextView VRF1= (TextView)findViewById(R.id.val_ref_1);
                                            VRF1.setText(wO_Ref1.toString().trim());

                                        }
                                    }

                                    if(addrefproperty.size() ==2){

                                        if ((addrefproperty.get(0) != null) && ((!TextUtils.equals(addrefproperty.get(0), "null")) && (!TextUtils.isEmpty(addrefproperty.get(0))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF1= (LinearLayout) findViewById(R.id.layout_ref_1);
                                            LRF1.setVisibility(View.VISIBLE);
                                            TextView TRF1= (TextView)findViewById(R.id.txt_ref_1);
                                            TRF1.setText(addrefproperty.get(0));
                                            TextView VRF1= (TextView)findViewById(R.id.val_ref_1);
                                            VRF1.setText(wO_Ref1.toString().trim());

                                        }

                                        if ((addrefproperty.get(1) != null) && ((!TextUtils.equals(addrefproperty.get(1), "null")) && (!TextUtils.isEmpty(addrefproperty.get(1))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF2= (LinearLayout) findViewById(R.id.layout_ref_2);
                                            LRF2.setVisibility(View.VISIBLE);
                                            TextView TRF2= (TextView)findViewById(R.id.txt_ref_2);
                                            TRF2.setText(addrefproperty.get(1));
                                            TextView VRF2= (TextView)findViewById(R.id.val_ref_2);
                                            VRF2.setText(wO_Ref2.toString().trim());

                                        }
                                    }

                                    if(addrefproperty.size() ==3){

                                        if ((addrefproperty.get(0) != null) && ((!TextUtils.equals(addrefproperty.get(0), "null")) && (!TextUtils.isEmpty(addrefproperty.get(0))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF1= (LinearLayout) findViewById(R.id.layout_ref_1);
                                            LRF1.setVisibility(View.VISIBLE);
                                            TextView TRF1= (TextView)findViewById(R.id.txt_ref_1);
                                            TRF1.setText(addrefproperty.get(0));
                                            TextView VRF1= (TextView)findViewById(R.id.val_ref_1);
                                            VRF1.setText(wO_Ref1.toString().trim());

                                        }

                                        if ((addrefproperty.get(1) != null) && ((!TextUtils.equals(addrefproperty.get(1), "null")) && (!TextUtils.isEmpty(addrefproperty.get(1))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF2= (LinearLayout) findViewById(R.id.layout_ref_2);
                                            LRF2.setVisibility(View.VISIBLE);
                                            TextView TRF2= (TextView)findViewById(R.id.txt_ref_2);
                                            TRF2.setText(addrefproperty.get(1));
                                            TextView VRF2= (TextView)findViewById(R.id.val_ref_2);
                                            VRF2.setText(wO_Ref2.toString().trim());

                                        }

                                        if ((addrefproperty.get(2) != null) && ((!TextUtils.equals(addrefproperty.get(2), "null")) && (!TextUtils.isEmpty(addrefproperty.get(2))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF3= (LinearLayout) findViewById(R.id.layout_ref_3);
                                            LRF3.setVisibility(View.VISIBLE);
                                            TextView TRF3= (TextView)findViewById(R.id.txt_ref_3);
                                            TRF3.setText(addrefproperty.get(2));
                                            TextView VRF3= (TextView)findViewById(R.id.val_ref_3);
                                            VRF3.setText(wO_Ref3.toString().trim());

                                        }
                                    }

                                    if(addrefproperty.size() ==4){
                                        if ((addrefproperty.get(0) != null) && ((!TextUtils.equals(addrefproperty.get(0), "null")) && (!TextUtils.isEmpty(addrefproperty.get(0))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF1= (LinearLayout) findViewById(R.id.layout_ref_1);
                                            LRF1.setVisibility(View.VISIBLE);
                                            TextView TRF1= (TextView)findViewById(R.id.txt_ref_1);
                                            TRF1.setText(addrefproperty.get(0));
                                            TextView VRF1= (TextView)findViewById(R.id.val_ref_1);
                                            VRF1.setText(wO_Ref1.toString().trim());

                                        }

                                        if ((addrefproperty.get(1) != null) && ((!TextUtils.equals(addrefproperty.get(1), "null")) && (!TextUtils.isEmpty(addrefproperty.get(1))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF2= (LinearLayout) findViewById(R.id.layout_ref_2);
                                            LRF2.setVisibility(View.VISIBLE);
                                            TextView TRF2= (TextView)findViewById(R.id.txt_ref_2);
                                            TRF2.setText(addrefproperty.get(1));
                                            TextView VRF2= (TextView)findViewById(R.id.val_ref_2);
                                            VRF2.setText(wO_Ref2.toString().trim());

                                        }

                                        if ((addrefproperty.get(2) != null) && ((!TextUtils.equals(addrefproperty.get(2), "null")) && (!TextUtils.isEmpty(addrefproperty.get(2))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF3= (LinearLayout) findViewById(R.id.layout_ref_3);
                                            LRF3.setVisibility(View.VISIBLE);
                                            TextView TRF3= (TextView)findViewById(R.id.txt_ref_3);
                                            TRF3.setText(addrefproperty.get(2));
                                            TextView VRF3= (TextView)findViewById(R.id.val_ref_3);
                                            VRF3.setText(wO_Ref3.toString().trim());

                                        }

                                        if ((addrefproperty.get(3) != null) && ((!TextUtils.equals(addrefproperty.get(3), "null")) && (!TextUtils.isEmpty(addrefproperty.get(3))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF4= (LinearLayout) findViewById(R.id.layout_ref_4);
                                            LRF4.setVisibility(View.VISIBLE);
                                            TextView TRF4= (TextView)findViewById(R.id.txt_ref_4);
                                            TRF4.setText(addrefproperty.get(3));
                                            TextView VRF4= (TextView)findViewById(R.id.val_ref_4);
                                            VRF4.setText(wO_Ref4.toString().trim());

                                        }
                                    }

                                    if(addrefproperty.size() ==5){
                                        if ((addrefproperty.get(0) != null) && ((!TextUtils.equals(addrefproperty.get(0), "null")) && (!TextUtils.isEmpty(addrefproperty.get(0))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF1= (LinearLayout) findViewById(R.id.layout_ref_1);
                                            LRF1.setVisibility(View.VISIBLE);
                                            TextView TRF1= (TextView)findViewById(R.id.txt_ref_1);
                                            TRF1.setText(addrefproperty.get(0));
                                            TextView VRF1= (TextView)findViewById(R.id.val_ref_1);
                                            VRF1.setText(wO_Ref1.toString().trim());

                                        }

                                        if ((addrefproperty.get(1) != null) && ((!TextUtils.equals(addrefproperty.get(1), "null")) && (!TextUtils.isEmpty(addrefproperty.get(1))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF2= (LinearLayout) findViewById(R.id.layout_ref_2);
                                            LRF2.setVisibility(View.VISIBLE);
                                            TextView TRF2= (TextView)findViewById(R.id.txt_ref_2);
                                            TRF2.setText(addrefproperty.get(1));
                                            TextView VRF2= (TextView)findViewById(R.id.val_ref_2);
                                            VRF2.setText(wO_Ref2.toString().trim());

                                        }

                                        if ((addrefproperty.get(2) != null) && ((!TextUtils.equals(addrefproperty.get(2), "null")) && (!TextUtils.isEmpty(addrefproperty.get(2))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF3= (LinearLayout) findViewById(R.id.layout_ref_3);
                                            LRF3.setVisibility(View.VISIBLE);
                                            TextView TRF3= (TextView)findViewById(R.id.txt_ref_3);
                                            TRF3.setText(addrefproperty.get(2));
                                            TextView VRF3= (TextView)findViewById(R.id.val_ref_3);
                                            VRF3.setText(wO_Ref3.toString().trim());

                                        }

                                        if ((addrefproperty.get(3) != null) && ((!TextUtils.equals(addrefproperty.get(3), "null")) && (!TextUtils.isEmpty(addrefproperty.get(3))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF4= (LinearLayout) findViewById(R.id.layout_ref_4);
                                            LRF4.setVisibility(View.VISIBLE);
                                            TextView TRF4= (TextView)findViewById(R.id.txt_ref_4);
                                            TRF4.setText(addrefproperty.get(3));
                                            TextView VRF4= (TextView)findViewById(R.id.val_ref_4);
                                            VRF4.setText(wO_Ref4.toString().trim());

                                        }

                                        if ((addrefproperty.get(4) != null) && ((!TextUtils.equals(addrefproperty.get(4), "null")) && (!TextUtils.isEmpty(addrefproperty.get(4))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF5= (LinearLayout) findViewById(R.id.layout_ref_5);
                                            LRF5.setVisibility(View.VISIBLE);
                                            TextView TRF5= (TextView)findViewById(R.id.txt_ref_5);
                                            TRF5.setText(addrefproperty.get(4));
                                            TextView VRF5= (TextView)findViewById(R.id.val_ref_5);
                                            VRF5.setText(wO_Ref5.toString().trim());

                                        }
                                    }

                                    if(addrefproperty.size() ==6){
                                        if ((addrefproperty.get(0) != null) && ((!TextUtils.equals(addrefproperty.get(0), "null")) && (!TextUtils.isEmpty(addrefproperty.get(0))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF1= (LinearLayout) findViewById(R.id.layout_ref_1);
                                            LRF1.setVisibility(View.VISIBLE);
                                            TextView TRF1= (TextView)findViewById(R.id.txt_ref_1);
                                            TRF1.setText(addrefproperty.get(0));
                                            TextView VRF1= (TextView)findViewById(R.id.val_ref_1);
                                            VRF1.setText(wO_Ref1.toString().trim());

                                        }

                                        if ((addrefproperty.get(1) != null) && ((!TextUtils.equals(addrefproperty.get(1), "null")) && (!TextUtils.isEmpty(addrefproperty.get(1))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF2= (LinearLayout) findViewById(R.id.layout_ref_2);
                                            LRF2.setVisibility(View.VISIBLE);
                                            TextView TRF2= (TextView)findViewById(R.id.txt_ref_2);
                                            TRF2.setText(addrefproperty.get(1));
                                            TextView VRF2= (TextView)findViewById(R.id.val_ref_2);
                                            VRF2.setText(wO_Ref2.toString().trim());

                                        }

                                        if ((addrefproperty.get(2) != null) && ((!TextUtils.equals(addrefproperty.get(2), "null")) && (!TextUtils.isEmpty(addrefproperty.get(2))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF3= (LinearLayout) findViewById(R.id.layout_ref_3);
                                            LRF3.setVisibility(View.VISIBLE);
                                            TextView TRF3= (TextView)findViewById(R.id.txt_ref_3);
                                            TRF3.setText(addrefproperty.get(2));
                                            TextView VRF3= (TextView)findViewById(R.id.val_ref_3);
                                            VRF3.setText(wO_Ref3.toString().trim());

                                        }

                                        if ((addrefproperty.get(3) != null) && ((!TextUtils.equals(addrefproperty.get(3), "null")) && (!TextUtils.isEmpty(addrefproperty.get(3))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF4= (LinearLayout) findViewById(R.id.layout_ref_4);
                                            LRF4.setVisibility(View.VISIBLE);
                                            TextView TRF4= (TextView)findViewById(R.id.txt_ref_4);
                                            TRF4.setText(addrefproperty.get(3));
                                            TextView VRF4= (TextView)findViewById(R.id.val_ref_4);
                                            VRF4.setText(wO_Ref4.toString().trim());

                                        }

                                        if ((addrefproperty.get(4) != null) && ((!TextUtils.equals(addrefproperty.get(4), "null")) && (!TextUtils.isEmpty(addrefproperty.get(4))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF5= (LinearLayout) findViewById(R.id.layout_ref_5);
                                            LRF5.setVisibility(View.VISIBLE);
                                            TextView TRF5= (TextView)findViewById(R.id.txt_ref_5);
                                            TRF5.setText(addrefproperty.get(4));
                                            TextView VRF5= (TextView)findViewById(R.id.val_ref_5);
                                            VRF5.setText(wO_Ref5.toString().trim());

                                        }

                                        if ((addrefproperty.get(5) != null) && ((!TextUtils.equals(addrefproperty.get(5), "null")) && (!TextUtils.isEmpty(addrefproperty.get(5))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF6= (LinearLayout) findViewById(R.id.layout_ref_6);
                                            LRF6.setVisibility(View.VISIBLE);
                                            TextView TRF6= (TextView)findViewById(R.id.txt_ref_6);
                                            TRF6.setText(addrefproperty.get(5));
                                            TextView VRF6= (TextView)findViewById(R.id.val_ref_6);
                                            VRF6.setText(wO_Ref6.toString().trim());

                                        }
                                    }

                                    if(addrefproperty.size() ==7){
                                        if ((addrefproperty.get(0) != null) && ((!TextUtils.equals(addrefproperty.get(0), "null")) && (!TextUtils.isEmpty(addrefproperty.get(0))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF1= (LinearLayout) findViewById(R.id.layout_ref_1);
                                            LRF1.setVisibility(View.VISIBLE);
                                            TextView TRF1= (TextView)findViewById(R.id.txt_ref_1);
                                            TRF1.setText(addrefproperty.get(0));
                                            TextView VRF1= (TextView)findViewById(R.id.val_ref_1);
                                            VRF1.setText(wO_Ref1.toString().trim());

                                        }

                                        if ((addrefproperty.get(1) != null) && ((!TextUtils.equals(addrefproperty.get(1), "null")) && (!TextUtils.isEmpty(addrefproperty.get(1))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF2= (LinearLayout) findViewById(R.id.layout_ref_2);
                                            LRF2.setVisibility(View.VISIBLE);
                                            TextView TRF2= (TextView)findViewById(R.id.txt_ref_2);
                                            TRF2.setText(addrefproperty.get(1));
                                            TextView VRF2= (TextView)findViewById(R.id.val_ref_2);
                                            VRF2.setText(wO_Ref2.toString().trim());

                                        }

                                        if ((addrefproperty.get(2) != null) && ((!TextUtils.equals(addrefproperty.get(2), "null")) && (!TextUtils.isEmpty(addrefproperty.get(2))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF3= (LinearLayout) findViewById(R.id.layout_ref_3);
                                            LRF3.setVisibility(View.VISIBLE);
                                            TextView TRF3= (TextView)findViewById(R.id.txt_ref_3);
                                            TRF3.setText(addrefproperty.get(2));
                                            TextView VRF3= (TextView)findViewById(R.id.val_ref_3);
                                            VRF3.setText(wO_Ref3.toString().trim());

                                        }

                                        if ((addrefproperty.get(3) != null) && ((!TextUtils.equals(addrefproperty.get(3), "null")) && (!TextUtils.isEmpty(addrefproperty.get(3))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF4= (LinearLayout) findViewById(R.id.layout_ref_4);
                                            LRF4.setVisibility(View.VISIBLE);
                                            TextView TRF4= (TextView)findViewById(R.id.txt_ref_4);
                                            TRF4.setText(addrefproperty.get(3));
                                            TextView VRF4= (TextView)findViewById(R.id.val_ref_4);
                                            VRF4.setText(wO_Ref4.toString().trim());

                                        }

                                        if ((addrefproperty.get(4) != null) && ((!TextUtils.equals(addrefproperty.get(4), "null")) && (!TextUtils.isEmpty(addrefproperty.get(4))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF5= (LinearLayout) findViewById(R.id.layout_ref_5);
                                            LRF5.setVisibility(View.VISIBLE);
                                            TextView TRF5= (TextView)findViewById(R.id.txt_ref_5);
                                            TRF5.setText(addrefproperty.get(4));
                                            TextView VRF5= (TextView)findViewById(R.id.val_ref_5);
                                            VRF5.setText(wO_Ref5.toString().trim());

                                        }

                                        if ((addrefproperty.get(5) != null) && ((!TextUtils.equals(addrefproperty.get(5), "null")) && (!TextUtils.isEmpty(addrefproperty.get(5))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF6= (LinearLayout) findViewById(R.id.layout_ref_6);
                                            LRF6.setVisibility(View.VISIBLE);
                                            TextView TRF6= (TextView)findViewById(R.id.txt_ref_6);
                                            TRF6.setText(addrefproperty.get(5));
                                            TextView VRF6= (TextView)findViewById(R.id.val_ref_6);
                                            VRF6.setText(wO_Ref6.toString().trim());
                                        }

                                        if ((addrefproperty.get(6) != null) && ((!TextUtils.equals(addrefproperty.get(6), "null")) && (!TextUtils.isEmpty(addrefproperty.get(6))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF7= (LinearLayout) findViewById(R.id.layout_ref_7);
                                            LRF7.setVisibility(View.VISIBLE);
                                            TextView TRF7= (TextView)findViewById(R.id.txt_ref_7);
                                            TRF7.setText(addrefproperty.get(6));
                                            TextView VRF7= (TextView)findViewById(R.id.val_ref_7);
                                            VRF7.setText(wO_Ref7.toString().trim());
                                        }
                                    }

                                    if(addrefproperty.size() == 8){
                                        if ((addrefproperty.get(0) != null) && ((!TextUtils.equals(addrefproperty.get(0), "null")) && (!TextUtils.isEmpty(addrefproperty.get(0))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF1= (LinearLayout) findViewById(R.id.layout_ref_1);
                                            LRF1.setVisibility(View.VISIBLE);
                                            TextView TRF1= (TextView)findViewById(R.id.txt_ref_1);
                                            TRF1.setText(addrefproperty.get(0));
                                            TextView VRF1= (TextView)findViewById(R.id.val_ref_1);
                                            VRF1.setText(wO_Ref1.toString().trim());

                                        }

                                        if ((addrefproperty.get(1) != null) && ((!TextUtils.equals(addrefproperty.get(1), "null")) && (!TextUtils.isEmpty(addrefproperty.get(1))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF2= (LinearLayout) findViewById(R.id.layout_ref_2);
                                            LRF2.setVisibility(View.VISIBLE);
                                            TextView TRF2= (TextView)findViewById(R.id.txt_ref_2);
                                            TRF2.setText(addrefproperty.get(1));
                                            TextView VRF2= (TextView)findViewById(R.id.val_ref_2);
                                            VRF2.setText(wO_Ref2.toString().trim());

                                        }

                                        if ((addrefproperty.get(2) != null) && ((!TextUtils.equals(addrefproperty.get(2), "null")) && (!TextUtils.isEmpty(addrefproperty.get(2))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF3= (LinearLayout) findViewById(R.id.layout_ref_3);
                                            LRF3.setVisibility(View.VISIBLE);
                                            TextView TRF3= (TextView)findViewById(R.id.txt_ref_3);
                                            TRF3.setText(addrefproperty.get(2));
                                            TextView VRF3= (TextView)findViewById(R.id.val_ref_3);
                                            VRF3.setText(wO_Ref3.toString().trim());

                                        }

                                        if ((addrefproperty.get(3) != null) && ((!TextUtils.equals(addrefproperty.get(3), "null")) && (!TextUtils.isEmpty(addrefproperty.get(3))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF4= (LinearLayout) findViewById(R.id.layout_ref_4);
                                            LRF4.setVisibility(View.VISIBLE);
                                            TextView TRF4= (TextView)findViewById(R.id.txt_ref_4);
                                            TRF4.setText(addrefproperty.get(3));
                                            TextView VRF4= (TextView)findViewById(R.id.val_ref_4);
                                            VRF4.setText(wO_Ref4.toString().trim());

                                        }

                                        if ((addrefproperty.get(4) != null) && ((!TextUtils.equals(addrefproperty.get(4), "null")) && (!TextUtils.isEmpty(addrefproperty.get(4))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF5= (LinearLayout) findViewById(R.id.layout_ref_5);
                                            LRF5.setVisibility(View.VISIBLE);
                                            TextView TRF5= (TextView)findViewById(R.id.txt_ref_5);
                                            TRF5.setText(addrefproperty.get(4));
                                            TextView VRF5= (TextView)findViewById(R.id.val_ref_5);
                                            VRF5.setText(wO_Ref5.toString().trim());

                                        }

                                        if ((addrefproperty.get(5) != null) && ((!TextUtils.equals(addrefproperty.get(5), "null")) && (!TextUtils.isEmpty(addrefproperty.get(5))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF6= (LinearLayout) findViewById(R.id.layout_ref_6);
                                            LRF6.setVisibility(View.VISIBLE);
                                            TextView TRF6= (TextView)findViewById(R.id.txt_ref_6);
                                            TRF6.setText(addrefproperty.get(5));
                                            TextView VRF6= (TextView)findViewById(R.id.val_ref_6);
                                            VRF6.setText(wO_Ref6.toString().trim());

                                        }

                                        if ((addrefproperty.get(6) != null) && ((!TextUtils.equals(addrefproperty.get(6), "null")) && (!TextUtils.isEmpty(addrefproperty.get(6))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF7= (LinearLayout) findViewById(R.id.layout_ref_7);
                                            LRF7.setVisibility(View.VISIBLE);
                                            TextView TRF7= (TextView)findViewById(R.id.txt_ref_7);
                                            TRF7.setText(addrefproperty.get(6));
                                            TextView VRF7= (TextView)findViewById(R.id.val_ref_7);
                                            VRF7.setText(wO_Ref7.toString().trim());

                                        }
                                        if ((addrefproperty.get(7) != null) && ((!TextUtils.equals(addrefproperty.get(7), "null")) && (!TextUtils.isEmpty(addrefproperty.get(7))))) {

                                            REFERENCE.setVisibility(View.VISIBLE);
                                            LinearLayout LRF8= (LinearLayout) findViewById(R.id.layout_ref_8);
                                            LRF8.setVisibility(View.VISIBLE);
                                            TextView TRF8= (TextView)findViewById(R.id.txt_ref_8);
                                            TRF8.setText(addrefproperty.get(7));
                                            TextView VRF8= (TextView)findViewById(R.id.val_ref_8);
                                            VRF8.setText(wO_Ref8.toString().trim());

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
                            // Same rule as the outer failure handler: network or conversion errors
                            // only, never a non-200 code.
                            dialog.dismiss();
                            Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                                    .setActionTextColor(getResources().getColor(android.R.color.white))
                                    .show();
                        }
                    });
                    // The spinner closes here, as soon as the reference request is queued, not
                    // when that request answers. The dismiss calls inside its callback then meet
                    // an already closed dialog, which Dialog.dismiss accepts.
                    dialog.dismiss();

                } catch (Exception e) {

                    // Any throw in the handler ends here, whether from date slicing, time parsing,
                    // show id parsing or a missing view. The spinner is closed, and the views keep
                    // whatever was set before the throw.
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<WOServiceDataResponse>> call, Throwable t) {
                // Retrofit calls this for network errors and for replies it cannot convert, not
                // for error status codes.
                dialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                        .setActionTextColor(getResources().getColor(android.R.color.white))
                        .show();
            }
        });
    }

}
