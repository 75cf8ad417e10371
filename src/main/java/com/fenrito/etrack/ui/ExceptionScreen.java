/*
 * Records an exception against one work-order service: it fetches the service's full record from
 * the server, lets the user attach one photo from the camera or gallery, takes a typed
 * description, and posts the record back with these values. onCreate reads the login name, master
 * id and bearer token from default shared preferences and the service details from intent extras,
 * then WOServiceWebApi copies the first returned record into many String fields. On submit,
 * SaveDetails merges those fields, the intent values, the Base64 JPEG in encodedImage and the
 * typed text into one JSON body. When the flagDel extra is "1", a successful save goes on to
 * submitDetails, which uploads every row of the local WOSDetails table and deletes them on HTTP
 * 200; otherwise the user is sent to WOHomeScreen. One progress dialog, held in spotDialog, is
 * shared by these steps: showProgress must run before the save and before submitDetails, because
 * their completions dismiss it.
 */
package com.fenrito.etrack.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrito.etrack.R;
import com.fenrito.etrack.Rest.ApiClient;
import com.fenrito.etrack.Rest.ApiInterface;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.data.JsonWebAPICall;
import com.fenrito.etrack.model.OfflineWOSModel;
import com.fenrito.etrack.model.WOServiceDataRequest;
import com.fenrito.etrack.model.WOServiceDataResponse;
import com.fenrito.etrack.util.DBAdapter;
import com.fenrito.etrack.util.Global;

import dmax.dialog.SpotsDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All screen state lives in instance fields shared by the Retrofit callbacks, the AsyncTask and
 * the picture handlers; Retrofit callbacks and onPostExecute run on the main thread, while
 * doInBackground reads the fields from a worker thread.
 */
public class ExceptionScreen extends Activity {

    /**
     * Request code for the camera capture intent; onActivityResult matches it to read the returned
     * thumbnail.
     */
    private final int PICTURE_TAKEN_FROM_CAMERA = 1;
    /**
     * Request code for the gallery pick intent; onActivityResult matches it and resolves the
     * picked image through handleResultFromChooser.
     */
    private final int PICTURE_TAKEN_FROM_GALLERY = 2;
    private final int Branch_Selection = 3;

    private Context mContext;

    private static final String SHOWCASE_ID = "2";
    /**
     * Code for the storage permission request; onRequestPermissionsResult tells the storage result
     * from the camera result by this value.
     */
    private static final int PERMISSION_REQUEST_CODE = 4;
    /**
     * Code for the camera permission request; when it is granted, onRequestPermissionsResult goes
     * on to ask for storage.
     */
    private static final int PERMISSION_REQUEST_CODE_CAMERA = 5;
    private static final int PERMISSION_REQUEST_ACCESS = 6;

    ImageView show_img;
    LinearLayout camera, gallery;
    TextView showuri, showuri2;
    Button save, submit_exception, next_activity, clear_pic, clear_pic2;
    ListView status_list;
    EditText text_exception, text_status, enter_desc;
    android.app.AlertDialog spotDialog;
    AlertDialog.Builder alertDialogBuilder;
    AlertDialog alertDialog;
    TextView txt_service, txt_exception;
    DBAdapter dbAdapter;
    Bitmap thumbnail;
    ArrayAdapter<String> adapter;
    static Uri mImageCaptureUri;
    String picturePath = "";

    /**
     * Base64 JPEG of the latest picture, sent as DamagePhoto. It holds "" until a picture is taken
     * and again after the first clear button is tapped, so the save then sends an empty photo.
     */
    String encodedImage = "";

    /**
     * takenPictureData holds the last bitmap from the camera or gallery; the preview dialog shows
     * whatever it holds when the file label is tapped.
     */
    Bitmap bitmapImage = null, takenPictureData = null;


    private String captureimage;
    /**
     * Filled by WOServiceWebApi's response callback from the fetched record and sent back
     * unchanged by SaveDetails; each keeps its initial "" until that response arrives.
     */
    String sHallNo = "", sStandNo = "", sMAWB = "", sHAWB = "", sETA = "", sTransportReference = "", sNotes = "",
            sFlightNumber = "", ESVolume = "", ESQuantity = "", PSVolume = "", PSQuantity = "", ASVolume = "", ASQuantity = "",
            FGSVolume = "", FGSQuantity = "", OSVolume = "", OSQuantity = "", sStagingLocation = "", sWarehouseLocation = "", storagetypelist = "";
    /**
     * One Base64 string is appended for every picture handled in onActivityResult, while the save
     * sends only encodedImage.
     */
    ArrayList<String> arrayfilepath = new ArrayList<>();

    /**
     * Two sources feed these fields: serviceNum through sWOTransport are set from intent extras in
     * onCreate, and most of the rest from the fetched record. Fields still null at save time drop
     * out of the JSON body, because org.json removes a key when null is put under it.
     */
    String mWOserviceID = "", serviceNum = "", exception = "", statusval = "", invoice = "", excpID = "", vlocation = "", hstart = "",
            hfinish = "", quanexp = "", VehicleorLocationDetails = "", HoursFinish = "", resresult = null, masdID = null, uname = null, TokenID = null,
            desc_val = "", wO_Ref1 = "", wO_Ref2 = "", wO_Ref3 = "", wO_Ref4 = "", wO_Ref5 = "", wO_Ref6 = "", wO_Ref7 = "", wO_Ref8 = "",
            WOSignatureIMG = "", Dphoto = "", HoursStart = "", serviceName = null, showCode = null, custName = null, comments = null,
            weight = null, ServiceNo = null, Lifts = null, cbm = null, totalMins = null, serviceNo = null,standnum=null,
            reqDate = null, status = null, from_time = null, seqNum = null, woID = null, assignedTo = null, serviceID = null, mstrShwID = null,
            Mstr_Customer_Id = null, invoiceNo = null,storetypelist=null, sWOTransport = "", to_time = null, quan = null,
            show_name = null, contactName = null, phonenum = null, exceptionType = "", Mstr_WOService_Id = "", SActualWeight = "",
            Scharge = "", Scurrency = "", statusID = "", SActualCBM = "", sTotalAmount = "", sExcepID = "", SHallNo = "", SActualQTY = "",
            isCompleted = "", JobNum = "", SActualLifts = "", SCustSignatureDate = "", sEmptyStorage = "", sPriorityStorage = "",
            ReceiverName = "", sOtherStorage = "", SHallStandNo = "", sAccessableStorage = "", sFullStorage = "", SCustSignature = "",
            SAssignedtime = "", SInProgresstime = "", SCompletedtime = "", ESActualQuantity = "", ESActualVolume = "", PSActualQuantity = "", PSActualVolume = "",
            ASActualQuantity = "", ASActualVolume = "", FGSActualQuantity = "", FGSActualVolume = "", OSActualQuantity = "", OSActualVolume = "";

    /**
     * Copy of the flagDel extra; "1" selects FlagStatus "5" and the offline upload after a
     * successful save, any other value selects FlagStatus "1".
     */
    String clearData = "";

    /**
     * Both lists are reused between calls; readData and clearData() append to them, so callers
     * clear them first.
     */
    ArrayList<OfflineWOSModel> getallData = new ArrayList<>(), clearAll = new ArrayList<>();


    AppPreferences _appPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so a rotation does not rebuild the activity and lose the picture,
        // the fetched fields or the running task.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.exception_screen);
        mContext = this;
        // Database helper used later by readData, clearData() and the deletes in submitDetails.
        dbAdapter = DBAdapter.getDBAdapterInstance(this);

        _appPrefs = new AppPreferences(getApplicationContext());
        // Session values saved at login; a missing key gives "", which then goes into the URL path
        // (MasterID) and the bearer header (Token).
        SharedPreferences userDetails = PreferenceManager.getDefaultSharedPreferences(mContext);

        _appPrefs = new AppPreferences(getApplicationContext());
        _appPrefs.saveUserInternal(true);
        _appPrefs.saveUser(true);
        uname = userDetails.getString("USERNAME", "");
        masdID = userDetails.getString("MasterID", "");
        TokenID = userDetails.getString("Token", "");

        // getExtras() returns null when the activity is started without extras, and the next line
        // would then throw; callers must pass at least the keys read below.
        Bundle extras = getIntent().getExtras();
        serviceNum = extras.getString("serviceNo");
        exception = extras.getString("exception");
        mWOserviceID = extras.getString("Mstr_WOService_Id");
        statusval = extras.getString("StatusValue");
        invoice = extras.getString("InvoiceNo");
        excpID = extras.getString("exceptionId");
        vlocation = extras.getString("VehicleorLocation");
        hstart = extras.getString("HoursStartex");
        hfinish = extras.getString("HoursFinishex");
        quanexp = extras.getString("Quantity");
        storetypelist = extras.getString("StorageType");
        sWOTransport = extras.getString("WOTransport");
        // flagDel may be absent, which leaves clearData null; SaveDetails then fails on its
        // equalsIgnoreCase call and reports a connection error.
        clearData = extras.getString("flagDel");

        // Must follow the reads above, since the request uses masdID, TokenID and mWOserviceID; it
        // returns at once and fills the fields later on the main thread.
        WOServiceWebApi();
        // Both clear buttons start hidden; onActivityResult shows the first one once a picture has
        // been taken.
        findViewById(R.id.clear_img).setVisibility(View.GONE);
        findViewById(R.id.clear_img2).setVisibility(View.GONE);
        camera = findViewById(R.id.choose_camera);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPictureFromCamera();
            }
        });
        gallery = findViewById(R.id.choose_gallery);
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPictureFromGallery();
            }
        });

        enter_desc = findViewById(R.id.txtDesc);
        txt_service = findViewById(R.id.val_service_no);
        // Service number and exception text come straight from the extras; the fetched record is
        // not used for these labels.
        txt_service.setText(serviceNum);

        txt_exception = findViewById(R.id.val_exp_case);
        txt_exception.setText(exception);


        submit_exception = findViewById(R.id.btn_submit);
        submit_exception.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showProgress must run before the task starts, since onPostExecute dismisses
                // spotDialog without a null check.
                showProgress();
                // An AsyncTask instance runs only once, so each tap builds a new one; building it
                // also captures the description text on the UI thread.
                new SaveDetails().execute();
            }


        });
        Button back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Back and Cancel both go through the same confirmation as the system back key.
                show_message_logout("Sure, you want to exit?", "Yes", "No", true);
            }

        });
        Button cancel = findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                show_message_logout("Sure, you want to exit?", "Yes", "No", true);
            }

        });

        showuri = findViewById(R.id.show_uri);
        // The underline marks the label as tappable; it is applied again after each picture
        // because the text is replaced.
        showuri.setPaintFlags(showuri.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        showuri2 = findViewById(R.id.show_uri2);

        clear_pic = findViewById(R.id.clear_img);
        clear_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing resets encodedImage to "", so a later save sends no photo;
                // takenPictureData and arrayfilepath keep their contents.
                findViewById(R.id.clear_img).setVisibility(View.GONE);
                showuri.setText("");
                encodedImage = "";

            }
        });

        clear_pic2 = findViewById(R.id.clear_img2);
        clear_pic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the second label's text and its button are cleared; encodedImage and
                // takenPictureData stay as they are.
                findViewById(R.id.clear_img2).setVisibility(View.GONE);
                showuri2.setText("");
            }
        });

    }

    /**
     * Fetches the service record by POSTing to CRUDWOServiceData/SelectServiceID/<masdID>/False
     * with the bearer token, then copies the first returned element into fields. The call is
     * asynchronous; a save made before the response arrives sends the initial values of those
     * fields.
     */
    public void WOServiceWebApi() {

        // This local dialog is separate from spotDialog, so dismissing one never closes the other.
        final android.app.AlertDialog SpotsDialog;
        SpotsDialog=new SpotsDialog(mContext,R.style.Custom);
        String urlEndPoint = Global.Url + "CRUDWOServiceData/SelectServiceID/" + masdID + "/False";

        WOServiceDataRequest woServiceDataRequest = new WOServiceDataRequest();
        // Only the service id in the body comes from this screen; a null or non-numeric
        // Mstr_WOService_Id extra makes parseInt throw NumberFormatException here, before any
        // request is sent.
        woServiceDataRequest.setMstrWOServiceId(Integer.parseInt(mWOserviceID));
        // Every other property below is a fixed literal; the "null" strings are the four-letter
        // text, not Java null, and are sent exactly as written.
        woServiceDataRequest.setWorkOrderId(2);
        woServiceDataRequest.setServiceTypeId(3);
        woServiceDataRequest.setRequiredDate("2018-08-07 00:00:00.000");
        woServiceDataRequest.setTimeFrom("2018-08-07 00:00:00.000");
        woServiceDataRequest.setTimeTo("2018-08-07 00:00:00.000");
        woServiceDataRequest.setTotalMinutes(4);
        woServiceDataRequest.setCharge(5.00);
        woServiceDataRequest.setCurrency("null");
        woServiceDataRequest.setAssignedTo(1);
        woServiceDataRequest.setStatus(7);
        woServiceDataRequest.setMstrShowID(8);
        woServiceDataRequest.setInvoiceNo("null");
        woServiceDataRequest.setTotalAmount(10.00);
        woServiceDataRequest.setSequenceNumber(11);
        woServiceDataRequest.setMstrExceptionId(0);
        woServiceDataRequest.setExceptionDescription("null");
        woServiceDataRequest.setDamagePhoto("null");
        woServiceDataRequest.setSignature("null");
        woServiceDataRequest.setIsCompleted(false);
        woServiceDataRequest.setComments("null");
        woServiceDataRequest.setStandNo("null");
        woServiceDataRequest.setWeight("null");
        woServiceDataRequest.setJobNumber("null");
        woServiceDataRequest.setCBM("null");
        woServiceDataRequest.setQty("null");
        woServiceDataRequest.setNoOfLifts("null");
        woServiceDataRequest.setServiceTypeName("null");
        woServiceDataRequest.setAssigneeName("null");
        woServiceDataRequest.setUserName("null");
        woServiceDataRequest.setMstrCustomerId(27);
        woServiceDataRequest.setCustomerName("null");
        woServiceDataRequest.setShowcode("null");
        woServiceDataRequest.setServiceNo("null");
        woServiceDataRequest.setStatusType("null");
        woServiceDataRequest.setDevSource("null");
        woServiceDataRequest.setActualWeight("null");
        woServiceDataRequest.setActualCBM("null");
        woServiceDataRequest.setActualQty("null");
        woServiceDataRequest.setActualNoOfLifts("null");
        woServiceDataRequest.setWORef1("null");
        woServiceDataRequest.setWORef2("null");
        woServiceDataRequest.setWORef3("null");
        woServiceDataRequest.setWORef4("null");
        woServiceDataRequest.setWORef5("null");
        woServiceDataRequest.setWORef6("null");
        woServiceDataRequest.setWORef7("null");
        woServiceDataRequest.setWORef8("null");
        woServiceDataRequest.setReceiverName("null");
        woServiceDataRequest.setShowName("null");
        woServiceDataRequest.setPageNumber(1);
        woServiceDataRequest.setPageSize(45);
        woServiceDataRequest.setSortOrder("null");
        woServiceDataRequest.setSortColumn("null");
        woServiceDataRequest.setTotalRecord(1000);
        woServiceDataRequest.setFiltered("null");
        woServiceDataRequest.setUNRRequiredDate("2018-08-07 00:00:00.000");
        woServiceDataRequest.setUNRTimeFrom("2018-08-07 00:00:00.000");
        woServiceDataRequest.setUNRTimeTo("2018-08-07 00:00:00.000");
        woServiceDataRequest.setUNRTotalMinutes(50);
        woServiceDataRequest.setUNRAssignedTo(1);
        woServiceDataRequest.setUNRStatus(52);
        woServiceDataRequest.setUNRWeight("null");
        woServiceDataRequest.setUNRCBM("null");
        woServiceDataRequest.setUNRNoOfLifts("null");
        woServiceDataRequest.setUNRComments("null");


        woServiceDataRequest.setInvoiceParty("null");
        woServiceDataRequest.setInvoicePartyContactName("null");
        woServiceDataRequest.setInvoicePartyContactPhone("null");
        woServiceDataRequest.setInvoicePartyContactEmail("null");
        woServiceDataRequest.setVehicleorLocationDetails("null");
        woServiceDataRequest.setWarehouseLocation("null");
        woServiceDataRequest.setStagingLocation("null");
        woServiceDataRequest.setStorageType("null");
        woServiceDataRequest.setHoursStart("null");
        woServiceDataRequest.setHoursFinish("2018-08-07 00:00:00.000");
        woServiceDataRequest.setUNRHoursStart("2018-08-07 00:00:00.000");
        woServiceDataRequest.setUNRHoursFinish("2018-08-07 00:00:00.000");
        woServiceDataRequest.setUNRVehicleorLocationDetails("null");
        woServiceDataRequest.setHallNo("null");
        woServiceDataRequest.setHallStandNo("null");
        woServiceDataRequest.setMAWB("null");
        woServiceDataRequest.setHAWB("null");
        woServiceDataRequest.setETA("null");
        woServiceDataRequest.setTransportReference("null");
        woServiceDataRequest.setNotes("null");
        woServiceDataRequest.setFlightNumber("null");

        woServiceDataRequest.setEmpTyStorage(78);
        woServiceDataRequest.setESVolume("null");
        woServiceDataRequest.setESQuantity("null");
        woServiceDataRequest.setPriorityStorage(81);
        woServiceDataRequest.setPSVolume("null");
        woServiceDataRequest.setPSQuantity("null");
        woServiceDataRequest.setAccessibleStorage(84);
        woServiceDataRequest.setASVolume("null");
        woServiceDataRequest.setASQuantity("null");
        woServiceDataRequest.setFullGoodsStorage(87);
        woServiceDataRequest.setFGSVolume("null");
        woServiceDataRequest.setFGSQuantity("null");
        woServiceDataRequest.setOTHERStorage(90);
        woServiceDataRequest.setOSVolume("null");
        woServiceDataRequest.setOSQuantity("null");

        woServiceDataRequest.setCustSignature("null");
        woServiceDataRequest.setCustSignatureDate("2018-08-07 00:00:00.000");
        woServiceDataRequest.setAssignedTime("2018-08-07 00:00:00.000");
        woServiceDataRequest.setInProgressTime("2018-08-07 00:00:00.000");
        woServiceDataRequest.setCompletedTime("2018-08-07 00:00:00.000");
        woServiceDataRequest.setESActualQuantity("null");
        woServiceDataRequest.setESActualVolume("null");
        woServiceDataRequest.setPSActualQuantity("null");
        woServiceDataRequest.setPSActualVolume("null");
        woServiceDataRequest.setASActualQuantity("null");
        woServiceDataRequest.setASActualVolume("null");
        woServiceDataRequest.setFGSActualQuantity("null");
        woServiceDataRequest.setFGSActualVolume("null");
        woServiceDataRequest.setOSActualQuantity("null");
        woServiceDataRequest.setOSActualVolume("null");

        // Shown before enqueue; every branch of onResponse and onFailure dismisses it.
        SpotsDialog.show();

        // The Authorization value is "Bearer " plus the stored token; an empty token gives just
        // "Bearer ".
        Call<ArrayList<WOServiceDataResponse>> call = ApiClient.getClient().create(ApiInterface.class).GetWOList(urlEndPoint, "Bearer " + TokenID, woServiceDataRequest);
        call.enqueue(new Callback<ArrayList<WOServiceDataResponse>>() {

            @Override
            public void onResponse(Call<ArrayList<WOServiceDataResponse>> call, Response<ArrayList<WOServiceDataResponse>> response) {

                int statusCode = response.code();
                try {

                    if (statusCode == 200) {
                        ArrayList<WOServiceDataResponse> getRes = response.body();
                        // A null body makes size() throw inside the try, and the catch below
                        // dismisses the dialog; an empty list leaves every field at its initial
                        // value.
                        if (getRes.size() > 0) {

                            // String.valueOf turns each value into text; where a getter returns
                            // null, the field holds the four-letter text "null", which the save
                            // then sends as a real string.
                            Mstr_WOService_Id = String.valueOf(getRes.get(0).getMstrWOServiceId());
                            woID = String.valueOf(getRes.get(0).getWorkOrderId());
                            serviceID = String.valueOf(getRes.get(0).getServiceTypeId());
                            reqDate = String.valueOf(getRes.get(0).getRequiredDate());
                            from_time = String.valueOf(getRes.get(0).getTimeFrom());
                            to_time = String.valueOf(getRes.get(0).getTimeTo());
                            totalMins = String.valueOf(getRes.get(0).getTotalMinutes());
                            Scharge = String.valueOf(getRes.get(0).getCharge());
                            Scurrency = String.valueOf(getRes.get(0).getCurrency());
                            assignedTo = String.valueOf(getRes.get(0).getAssignedTo());
                            statusID = String.valueOf(getRes.get(0).getStatus());
                            mstrShwID = String.valueOf(getRes.get(0).getMstrShowID());
                            invoiceNo = String.valueOf(getRes.get(0).getInvoiceNo());
                            sTotalAmount = String.valueOf(getRes.get(0).getTotalAmount());
                            seqNum = String.valueOf(getRes.get(0).getSequenceNumber());
                            sExcepID = String.valueOf(getRes.get(0).getMstrExceptionId());
                            exceptionType = String.valueOf(getRes.get(0).getExceptionDescription());
                            Dphoto = String.valueOf(getRes.get(0).getDamagePhoto());
                            WOSignatureIMG = String.valueOf(getRes.get(0).getSignature());
                            isCompleted = String.valueOf(getRes.get(0).getIsCompleted());
                            comments = String.valueOf(getRes.get(0).getComments());
                            standnum = String.valueOf(getRes.get(0).getStandNo());
                            weight = String.valueOf(getRes.get(0).getWeight());
                            JobNum = String.valueOf(getRes.get(0).getJobNumber());
                            cbm = String.valueOf(getRes.get(0).getCBM());
                            quan = String.valueOf(getRes.get(0).getQty());
                            Lifts = String.valueOf(getRes.get(0).getNoOfLifts());
                            serviceName = String.valueOf(getRes.get(0).getServiceTypeName());
                            // The assignee name goes into phonenum and the user name into
                            // contactName; neither field is read again in this class.
                            phonenum = String.valueOf(getRes.get(0).getAssigneeName());
                            contactName = String.valueOf(getRes.get(0).getUserName());
                            Mstr_Customer_Id = String.valueOf(getRes.get(0).getMstrCustomerId());
                            custName = String.valueOf(getRes.get(0).getCustomerName());
                            showCode = String.valueOf(getRes.get(0).getShowcode());
                            serviceNo = String.valueOf(getRes.get(0).getServiceNo());
                            status = String.valueOf(getRes.get(0).getStatusType());
                            SActualWeight = String.valueOf(getRes.get(0).getActualWeight());
                            SActualCBM = String.valueOf(getRes.get(0).getActualCBM());
                            SActualQTY = String.valueOf(getRes.get(0).getActualQty());
                            SActualLifts = String.valueOf(getRes.get(0).getActualNoOfLifts());
                            wO_Ref1 = String.valueOf(getRes.get(0).getWORef1());
                            wO_Ref2 = String.valueOf(getRes.get(0).getWORef2());
                            wO_Ref3 = String.valueOf(getRes.get(0).getWORef3());
                            wO_Ref4 = String.valueOf(getRes.get(0).getWORef4());
                            wO_Ref5 = String.valueOf(getRes.get(0).getWORef5());
                            wO_Ref6 = String.valueOf(getRes.get(0).getWORef6());
                            wO_Ref7 = String.valueOf(getRes.get(0).getWORef7());
                            wO_Ref8 = String.valueOf(getRes.get(0).getWORef8());
                            ReceiverName = String.valueOf(getRes.get(0).getReceiverName());
                            show_name = String.valueOf(getRes.get(0).getShowName());
                            sStagingLocation = String.valueOf(getRes.get(0).getStagingLocation());
                            sWarehouseLocation = String.valueOf(getRes.get(0).getWarehouseLocation());
                            // Fetched storage type goes into storagetypelist, but the save sends
                            // storetypelist from the StorageType extra instead.
                            storagetypelist = String.valueOf(getRes.get(0).getStorageType());
                            HoursStart = String.valueOf(getRes.get(0).getHoursStart());
                            HoursFinish = String.valueOf(getRes.get(0).getHoursFinish());
                            VehicleorLocationDetails = String.valueOf(getRes.get(0).getVehicleorLocationDetails());
                            SHallNo = String.valueOf(getRes.get(0).getHallNo());
                            SHallStandNo = String.valueOf(getRes.get(0).getHallStandNo());
                            sMAWB = String.valueOf(getRes.get(0).getMAWB());
                            sHAWB = String.valueOf(getRes.get(0).getHAWB());
                            sETA = String.valueOf(getRes.get(0).getETA());
                            sTransportReference = String.valueOf(getRes.get(0).getTransportReference());
                            sNotes = String.valueOf(getRes.get(0).getNotes());
                            sFlightNumber = String.valueOf(getRes.get(0).getFlightNumber());
                            SCustSignature = String.valueOf(getRes.get(0).getCustSignature());
                            SCustSignatureDate = String.valueOf(getRes.get(0).getCustSignatureDate());
                            SAssignedtime = String.valueOf(getRes.get(0).getAssignedTime());
                            SInProgresstime = String.valueOf(getRes.get(0).getInProgressTime());
                            SCompletedtime = String.valueOf(getRes.get(0).getCompletedTime());
                            sEmptyStorage = String.valueOf(getRes.get(0).getEmpTyStorage());
                            ESVolume = String.valueOf(getRes.get(0).getESVolume());
                            ESQuantity = String.valueOf(getRes.get(0).getESQuantity());
                            sPriorityStorage = String.valueOf(getRes.get(0).getPriorityStorage());
                            PSVolume = String.valueOf(getRes.get(0).getPSVolume());
                            PSQuantity = String.valueOf(getRes.get(0).getPSQuantity());
                            sAccessableStorage = String.valueOf(getRes.get(0).getAccessibleStorage());
                            ASVolume = String.valueOf(getRes.get(0).getASVolume());
                            ASQuantity = String.valueOf(getRes.get(0).getASQuantity());
                            sFullStorage = String.valueOf(getRes.get(0).getFullGoodsStorage());
                            FGSVolume = String.valueOf(getRes.get(0).getFGSVolume());
                            FGSQuantity = String.valueOf(getRes.get(0).getFGSQuantity());
                            sOtherStorage = String.valueOf(getRes.get(0).getOTHERStorage());
                            OSVolume = String.valueOf(getRes.get(0).getOSVolume());
                            OSQuantity = String.valueOf(getRes.get(0).getOSQuantity());
                            ESActualQuantity = String.valueOf(getRes.get(0).getESActualQuantity());
                            ESActualVolume = String.valueOf(getRes.get(0).getESActualVolume());
                            PSActualQuantity = String.valueOf(getRes.get(0).getPSActualQuantity());
                            PSActualVolume = String.valueOf(getRes.get(0).getPSActualVolume());
                            ASActualQuantity = String.valueOf(getRes.get(0).getASActualQuantity());
                            ASActualVolume = String.valueOf(getRes.get(0).getASActualVolume());
                            FGSActualQuantity = String.valueOf(getRes.get(0).getFGSActualQuantity());
                            FGSActualVolume = String.valueOf(getRes.get(0).getFGSActualVolume());
                            OSActualQuantity = String.valueOf(getRes.get(0).getOSActualQuantity());
                            OSActualVolume = String.valueOf(getRes.get(0).getOSActualVolume());

                        }
                    } else if (statusCode == 401) {
                        SpotsDialog.dismiss();
                        Unauthorized.showDialogOnclick(mContext, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Turning off remember-me before leaving stops the login screen
                                // from reusing the rejected session.
                                _appPrefs.saveRememberMe(false);
                                // back to the login screen
                                Intent intent = new Intent(mContext, LoginScreen.class);
                                // CLEAR_TOP removes activities above an existing LoginScreen in
                                // the task so that back does not return here.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                finish();

                            }
                        });

                    }

                    // Runs for 200, 401 and any other status; dismissing an already dismissed
                    // dialog has no effect.
                    SpotsDialog.dismiss();

                } catch (Exception e) {
                    // Any exception while copying fields, such as a missing body, also ends the
                    // wait indicator and only logs the trace.
                    SpotsDialog.dismiss();

                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ArrayList<WOServiceDataResponse>> call, Throwable t) {
                // Network or parse failure: the fields stay at their initial values and only a
                // snackbar reports it.
                SpotsDialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                            }
                        })
                        .setActionTextColor(getResources().getColor(android.R.color.white))
                        .show();
            }
        });

    }

    /**
     * Sends the whole service record with the typed exception and photo to
     * CRUDWOServiceData/1/<masdID>/True off the main thread, then chooses the next screen from the
     * result.
     */
    private class SaveDetails extends AsyncTask<String, String, String> {
        /**
         * Field initialisers run when the task is constructed in the click handler, so the
         * EditText is read on the UI thread before doInBackground starts.
         */
        String val = enter_desc.getText().toString();

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                JSONObject parameter = new JSONObject();

                // The id comes from the intent extra, not from the fetched Mstr_WOService_Id, so
                // the save targets the service this screen was opened for.
                parameter.put("Mstr_WOService_Id", mWOserviceID);
                parameter.put("WorkOrder_Id", woID);
                parameter.put("ServiceType_Id", serviceID);
                parameter.put("RequiredDate", reqDate);
                parameter.put("TimeFrom", from_time);
                parameter.put("TimeTo", to_time);
                parameter.put("TotalMinutes", totalMins);
                parameter.put("Charge", Scharge);
                parameter.put("Currency", Scurrency);
                parameter.put("AssignedTo", assignedTo);
                // Status is always the literal "7" here, not the fetched statusID.
                parameter.put("Status", "7");
                parameter.put("Mstr_Show_ID", mstrShwID);
                // Invoice number, exception id and quantity come from the intent, overriding the
                // fetched invoiceNo, sExcepID and quan.
                parameter.put("InvoiceNo", invoice);
                parameter.put("TotalAmount", sTotalAmount);
                parameter.put("SequenceNumber", seqNum);
                parameter.put("Mstr_Exception_Id", excpID);
                // Empty description text is sent as "", not left out.
                parameter.put("ExceptionDescription", val);
                // A full-quality Base64 JPEG can be large; it is sent inline as a JSON string.
                parameter.put("DamagePhoto", encodedImage);
                parameter.put("isCompleted", false);
                parameter.put("Comments", comments);
                // The HallStandNo key carries the fetched StandNo value.
                parameter.put("HallStandNo", standnum);
                parameter.put("Weight", weight);
                parameter.put("JobNumber", JobNum);
                parameter.put("CBM", cbm);
                parameter.put("Qty", quanexp);
                parameter.put("NoOfLifts", Lifts);
                parameter.put("ServiceTypeName", serviceName);
                // These fixed values replace the fetched ones, so AssigneeName and StatusType go
                // out empty and DevSource is always "Mobile".
                parameter.put("AssigneeName", "");
                parameter.put("UserName", uname);
                parameter.put("Mstr_Customer_Id", Mstr_Customer_Id);
                parameter.put("CustomerName", custName);
                parameter.put("Showcode", showCode);
                parameter.put("ServiceNo", serviceNo);
                parameter.put("StatusType", "");
                parameter.put("DevSource", "Mobile");
                // Putting null removes the key, so ActualWeight, ActualCBM, ActualQty,
                // ActualNoOfLifts, Receiver_name, SortOrder, SortColumn and Filtered are absent
                // from the body.
                parameter.put("ActualWeight", null);
                parameter.put("ActualCBM", null);
                parameter.put("ActualQty", null);
                parameter.put("ActualNoOfLifts", null);
                parameter.put("WO_Ref1", wO_Ref1);
                parameter.put("WO_Ref2", wO_Ref2);
                parameter.put("WO_Ref3", wO_Ref3);
                parameter.put("WO_Ref4", wO_Ref4);
                parameter.put("WO_Ref5", wO_Ref5);
                parameter.put("WO_Ref6", wO_Ref6);
                parameter.put("WO_Ref7", wO_Ref7);
                parameter.put("WO_Ref8", wO_Ref8);
                parameter.put("Receiver_name", null);
                parameter.put("ShowName", show_name);
                // Paging values are fixed literals and differ from those sent by WOServiceWebApi.
                parameter.put("PageNumber", 1);
                parameter.put("PageSize", 1000);
                parameter.put("SortOrder", null);
                parameter.put("SortColumn", null);
                parameter.put("TotalRecord", 0);
                parameter.put("Filtered", null);
                // Vehicle or location, hours and storage type come from the intent extras, not
                // from the fetched record.
                parameter.put("VehicleorLocationDetails", vlocation);
                parameter.put("HoursStart", hstart);
                parameter.put("HoursFinish", hfinish);
                parameter.put("StorageType", storetypelist);
                parameter.put("EmpTyStorage", sEmptyStorage);
                parameter.put("ESVolume", ESVolume);
                parameter.put("ESQuantity", ESQuantity);
                parameter.put("PriorityStorage", sPriorityStorage);
                parameter.put("PSVolume", PSVolume);
                parameter.put("PSQuantity", PSQuantity);
                parameter.put("AccessibleStorage", sAccessableStorage);
                parameter.put("ASVolume", ASVolume);
                parameter.put("ASQuantity", ASQuantity);
                parameter.put("FullGoodsStorage", sFullStorage);
                parameter.put("FGSVolume", FGSVolume);
                parameter.put("FGSQuantity", FGSQuantity);
                parameter.put("OTHERStorage", sOtherStorage);
                parameter.put("OSVolume", OSVolume);
                parameter.put("OSQuantity", OSQuantity);
                parameter.put("ESActualQuantity", ESActualQuantity);
                parameter.put("ESActualVolume", ESActualVolume);
                parameter.put("PSActualQuantity", PSActualQuantity);
                parameter.put("PSActualVolume", PSActualVolume);
                parameter.put("ASActualQuantity", ASActualQuantity);
                parameter.put("ASActualVolume", ASActualVolume);
                parameter.put("FGSActualQuantity", FGSActualQuantity);
                parameter.put("FGSActualVolume", FGSActualVolume);
                parameter.put("OSActualQuantity", OSActualQuantity);
                parameter.put("OSActualVolume", OSActualVolume);
                parameter.put("WarehouseLocation", sWarehouseLocation);
                parameter.put("StagingLocation", sStagingLocation);
                parameter.put("Transport_Reference_WOS", sWOTransport);
                // A null clearData throws here, which the catch turns into a null result.
                if (clearData.equalsIgnoreCase("1")) {
                    parameter.put("FlagStatus", "5");
                } else {
                    parameter.put("FlagStatus", "1");
                }

                String url = Global.Url + "CRUDWOServiceData/1/" + masdID + "/True";

                // Blocking HTTP POST; allowed here only because doInBackground runs on a worker
                // thread.
                resresult = JsonWebAPICall.PostJsonString(url, parameter, "Bearer " + TokenID);

            } catch (Exception e) {
                // Any exception ends the task with null, which leads to the connection error
                // snackbar.
                Log.e("ERROR", e.getMessage(), e);
                return null;
            }

            // Any non-null string counts as success; its content is not examined.
            return resresult;
        }

        @Override
        protected void onPostExecute(String result) {
            // Assumes the click handler ran showProgress before this task; a null spotDialog would
            // throw here.
            spotDialog.dismiss();
            if (result == null) {
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                            }
                        })
                        .setActionTextColor(getResources().getColor(android.R.color.white))
                        .show();
            } else {
                try {
                    // For flag "1" the save is followed by the offline upload; a fresh progress
                    // dialog replaces the one just dismissed, and submitDetails later closes it.
                    if (clearData.equalsIgnoreCase("1")) {
                        showProgress();
                        submitDetails();

                    } else {
                        // Without the flag, a successful save returns straight to WOHomeScreen and
                        // finishes this screen so back does not return to it.
                        Intent intent = new Intent(mContext, WOHomeScreen.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Shows a yes/no confirmation through UI_Message; only the positive button leaves, and the
     * other arguments are passed through unchanged.
     */
    private void show_message_logout(String message, String btn1, String btn2, Boolean cancelable) {
        UI_Message.confirm(mContext, message, btn1, btn2, cancelable, new UI_Message.OnFinishListener() {
            @Override
            public boolean onFinish(Object result) {
                // The result is cast to int, so the listener must receive a boxed Integer button
                // id.
                switch ((int) result) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // The activity is not finished here, so WOHomeScreen opens on top of it
                        // and back can return to this screen.
                        Intent intent = new Intent(ExceptionScreen.this, WOHomeScreen.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Turns a camera or gallery result into a bitmap, stores it as Base64 in encodedImage, and
     * shows a tappable label that opens a preview.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case PICTURE_TAKEN_FROM_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    // Without an output URI, the camera app returns only a small thumbnail bitmap
                    // in the "data" extra, so that thumbnail is what gets uploaded.
                    takenPictureData = (Bitmap) data.getExtras().get("data");
                }
                break;

            case PICTURE_TAKEN_FROM_GALLERY:
                if (resultCode == Activity.RESULT_OK)
                    takenPictureData = handleResultFromChooser(data);
                break;

            default:
                break;
        }

        // The block tests the field rather than this call's result, so it also runs when a bitmap
        // from an earlier pick is still held.
        if (takenPictureData != null) {

            // Replaces any earlier picture; the save sends only this latest encoding.
            encodedImage = BitMapToString(takenPictureData);
            arrayfilepath.add(encodedImage);
            // The label is display text only, a fixed prefix plus the current epoch milliseconds
            // and .jpeg, for example 1700000000000 gives prefix_1700000000000.jpeg; no file is
            // written under that name.
            showuri.setText("AgilityeTrack1_" + String.valueOf(System.currentTimeMillis()) + ".jpeg");
            showuri.setPaintFlags(showuri.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            findViewById(R.id.clear_img).setVisibility(View.VISIBLE);
            // Each picture sets a new listener that replaces the old one, and the dialog reads
            // takenPictureData when tapped, so it always previews the latest picture.
            showuri.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LayoutInflater layoutInflater
                            = LayoutInflater.from(ExceptionScreen.this);
                    final View promptView = layoutInflater.inflate(R.layout.notify_received_show_image, null);
                    alertDialogBuilder = new AlertDialog.Builder(ExceptionScreen.this);
                    // Not cancelable, so only the cancel button inside the layout closes the
                    // preview.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setView(promptView);
                    alertDialog = alertDialogBuilder.create();
                    TextView dia_lbl_header = (TextView) promptView.findViewById(R.id.dia_lbl_header);
                    show_img = promptView.findViewById(R.id.show_image);
                    show_img.setImageBitmap(takenPictureData);

                    TextView btn_cancel = promptView.findViewById(R.id.btncancel);
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {


                            alertDialog.dismiss();

                        }
                    });

                    // A new dialog is inflated on every tap; the shared alertDialog field points
                    // to the newest one, which is the one the cancel button dismisses.
                    alertDialog.show();
                }
            });


        }
    }

    /**
     * Encodes a bitmap as a Base64 JPEG string for the JSON body.
     */
    public String BitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps full detail and gives the largest output.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        // NO_WRAP leaves out line breaks so the string fits a JSON value; Base64 grows size by
        // 4/3, for example 3000 JPEG bytes become 4000 characters.
        String temp = Base64.encodeToString(b, Base64.NO_WRAP);
        return temp;
    }

    /**
     * Resolves a picked gallery item to a file path through MediaStore and decodes that file;
     * returns null when nothing is picked or any step fails.
     */
    private Bitmap handleResultFromChooser(Intent data) {

        Bitmap photo = null;
        String picturePath_from_gallery = "";
        // A null URI returns null without a message.
        Uri uri = data.getData();

        if (uri != null) {
            try {
                // Reading the DATA column yields a file system path, which ToolBox then decodes
                // from disk.
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, filePath, null, null, null);
                // A null cursor, an empty cursor or a missing column each throw below and end in
                // the toast in the catch.
                cursor.moveToFirst();

                picturePath_from_gallery = cursor.getString(cursor.getColumnIndex(filePath[0]));
                cursor.close();
                // The bitmap is decoded by ToolBox from the file path, not from the content URI.
                photo = ToolBox.media_getBitmapFromFile(new File(picturePath_from_gallery));
            } catch (Exception e) {
                // The failure is shown as a toast and the method returns null, so the screen keeps
                // its previous picture.
                ToolBox.dialog_showToastAlert(this, "Error getting selected image.", false);
            }
        }

        // Null here means no new picture.
        return photo;

    }

    /**
     * Each tap asks for at most one missing permission, camera first and then storage; after
     * granting, the user must tap again to launch the camera.
     */
    private void getPictureFromCamera() {

        // The camera path needs both camera and storage permissions before the intent is sent.
        if (ActivityCompat.checkSelfPermission(this.mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else if (ActivityCompat.checkSelfPermission(this.mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestSdcardPermission();
        } else {
            // Checks for camera hardware and for an app that handles the capture intent, so
            // startActivityForResult is not called with nothing to receive it.
            if (ToolBox.device_isHardwareFeatureAvailable(this, PackageManager.FEATURE_CAMERA)) {
                if (ToolBox.system_isIntentAvailable(this, MediaStore.ACTION_IMAGE_CAPTURE)) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, PICTURE_TAKEN_FROM_CAMERA);
                } else
                    ToolBox.dialog_showToastAlert(this, "No application that can receive the intent capture_pic.", false);
            } else
                ToolBox.dialog_showToastAlert(this, "No capture_pic present!!", false);
        }

    }

    /**
     * Picking from the gallery requires the same two permissions as the camera path, in the same
     * order.
     */
    private void getPictureFromGallery() {
        if (ActivityCompat.checkSelfPermission(this.mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else if (ActivityCompat.checkSelfPermission(this.mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestSdcardPermission();
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, PICTURE_TAKEN_FROM_GALLERY);
            // The fade transition applies to opening the picker.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Both branches make the same request, so the rationale check does not change what the user
     * sees; the answer comes back with code 4.
     */
    private void requestSdcardPermission() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            // The user denied the request previously, but didn't check the "Don't ask again" checkbox.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);

        } else {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }

    }

    /**
     * Same pattern as the storage request, answered with code 5.
     */
    private void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

            // The user denied the request previously, but didn't check the "Don't ask again" checkbox.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE_CAMERA);

        } else {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Codes 4 and 5 are handled here; any other code goes to the superclass.
        if (requestCode == PERMISSION_REQUEST_CODE_CAMERA) {
            // An empty grantResults, as when the request is interrupted, counts as denied; a
            // camera grant chains straight into the storage request.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestSdcardPermission();
            } else {
                Toast.makeText(this.mContext, "Camera permission were not granted.", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == PERMISSION_REQUEST_CODE) {
            // Check if the only required permission has been granted
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // SDCARD permission has been granted
                Toast.makeText(this.mContext, "SDCARD permission has been granted.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.mContext, "SDCARD permissions were not granted.", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Requests this activity did not issue are passed on to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }


    }

    /**
     * super is not called, so the back key alone never closes this screen; it only opens the exit
     * confirmation.
     */
    @Override
    public void onBackPressed() {
        show_message_logout("Sure, you want to exit?", "Yes", "No", true);
    }


    /**
     * Reads every WOSDetails row in AutoID order into OfflineWOSModel objects, appending them to
     * the getallData field and returning that same list.
     */
    public ArrayList<OfflineWOSModel> readData(String getPrintStatus) {
        dbAdapter.openDataBase();
        // The indexes used below must match the column order of this SELECT; 33 columns map to
        // indexes 0 to 32.
        ArrayList<ArrayList<String>> records = dbAdapter.selectRecordsFromDBList("SELECT Booking_LineItem_Detail_Id,Booking_LineItem_Header_Id,ItemName," +
                "ItemDesc,ItemType,ItemQTY,Length,Breadth,Hieght,ItemValue,JobNumber,RefNumber,LineItem_HSStatus,HSCode,QRCode,ItemImage," +
                "ItemStatus,Volume,Currency,Weight,Mstr_Job_id,Participants,Warehouse,LocationID,warehouseDesc,LocationDesc,ItemValue1," +
                "Printed,Emailed,ServiceTypeName,Service_Id,PackageType,Packge_Id FROM WOSDetails ORDER BY AutoID ASC;", null);

        // A table with no rows returns getallData unchanged, so a caller that cleared it first
        // sends an empty list.
        for (int i = 0; i < records.size(); i++) {
            ArrayList<String> singleRecord = records.get(i);
            OfflineWOSModel getValues = new OfflineWOSModel();

            try {
                getValues.Booking_LineItem_Detail_Id = singleRecord.get(0);
                getValues.Booking_LineItem_Header_Id = singleRecord.get(1);
                getValues.ItemName = singleRecord.get(2);
                getValues.ItemDesc = singleRecord.get(3);
                getValues.ItemType = singleRecord.get(4);
                getValues.ItemQTY = singleRecord.get(5);
                getValues.Length = singleRecord.get(6);
                getValues.Breadth = singleRecord.get(7);
                getValues.Hieght = singleRecord.get(8);
                getValues.ItemValue = singleRecord.get(9);
                getValues.JobNumber = singleRecord.get(10);
                getValues.RefNumber = singleRecord.get(11);
                getValues.LineItem_HSStatus = singleRecord.get(12);
                getValues.HSCode = singleRecord.get(13);
                getValues.QRCode = singleRecord.get(14);
                getValues.ItemImage = singleRecord.get(15);
                getValues.ItemStatus = singleRecord.get(16);
                getValues.Volume = singleRecord.get(17);
                getValues.Currency = singleRecord.get(18);
                getValues.Weight = singleRecord.get(19);
                getValues.Mstr_Job_id = singleRecord.get(20);
                getValues.Participants = singleRecord.get(21);
                getValues.Warehouse = singleRecord.get(22);
                getValues.LocationID = singleRecord.get(23);
                getValues.warehouseDesc = singleRecord.get(24);
                getValues.LocationDesc = singleRecord.get(25);
                getValues.ItemValue1 = singleRecord.get(26);
                // Printed at index 27 is not read; every row takes the caller's value instead,
                // "Yes" when called from submitDetails.
                getValues.Printed = getPrintStatus;
                getValues.Emailed = singleRecord.get(28);
                getValues.ServiceTypeName = singleRecord.get(29);
                getValues.Service_Id = singleRecord.get(30);
                getValues.PackageType = singleRecord.get(31);
                getValues.Packge_Id = singleRecord.get(32);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The model is added even when a get throws partway, so that row is uploaded with only
            // the fields set before the error.
            getallData.add(getValues);
        }


        // Returns the field itself, so the caller's assignment leaves getallData pointing to the
        // same list.
        return getallData;
    }

    /**
     * Reads the AutoID and both booking ids of every WOSDetails row, in AutoID order, into
     * clearAll; submitDetails uses the AutoIDs for row deletes.
     */
    public ArrayList<OfflineWOSModel> clearData() {
        dbAdapter.openDataBase();
        // Only three columns are read because deleting needs just the AutoID.
        ArrayList<ArrayList<String>> clear = dbAdapter.selectRecordsFromDBList("SELECT AutoID,Booking_LineItem_Detail_Id," +
                "Booking_LineItem_Header_Id FROM WOSDetails ORDER BY AutoID ASC;", null);
        for (int i = 0; i < clear.size(); i++) {
            ArrayList<String> ClearCol = clear.get(i);
            OfflineWOSModel getValues = new OfflineWOSModel();

            try {
                // A non-numeric AutoID leaves it unset, but the model is still added and a delete
                // is still attempted for it.
                getValues.AutoID = Integer.parseInt(ClearCol.get(0));
                getValues.Booking_LineItem_Detail_Id = ClearCol.get(1);
                getValues.Booking_LineItem_Header_Id = ClearCol.get(2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Appends to the shared clearAll list; the caller clears it first.
            clearAll.add(getValues);
        }
        return clearAll;
    }

    /**
     * Posts every WOSDetails row, with Printed forced to "Yes", to InsertBookingLTBoth. Only on
     * HTTP 200 are all rows then in the table deleted and the user taken home. On any other status
     * the rows stay in the table and "Something went wrong!" is shown, as SubmitOfflineEvents does.
     */
    public void submitDetails() {


        // The outer try covers only building and sending the call; errors inside the callbacks are
        // not caught here.
        try {
            // readData appends rather than replaces, so the list is emptied first to avoid sending
            // rows twice.
            getallData.clear();
            getallData = readData("Yes");
            // The endpoint path is InsertBookingLTBoth/8/<masdID>, with the 8 written as a fixed
            // literal.
            String urlEndPoint = Global.Url + "InsertBookingLTBoth/" + "8" + "/" + masdID;
            final android.app.AlertDialog SpotsDialog;
            SpotsDialog = new SpotsDialog(mContext, R.style.Custom);
            SpotsDialog.show();

            // The whole row list is sent as the request body, bearer token in the header.
            Call<Void> call = ApiClient.getClient().create(ApiInterface.class).save(urlEndPoint, "Bearer " + TokenID, getallData);
            call.enqueue(new Callback<Void>() {

                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {

                    // Closes both spotDialog, created by showProgress before this method was
                    // called, and the local dialog created above.
                    spotDialog.dismiss();
                    SpotsDialog.dismiss();
                    // Only 200 counts as success; other status codes leave the table unchanged.
                    if (response.code() == 200) {
                        clearAll.clear();
                        // The table is read again here instead of reusing getallData, so the
                        // deletes cover every row it holds when the response arrives.
                        clearAll = clearData();
                        for (int i = 0; i < clearAll.size(); i++) {
                            // Rows are deleted one by one with a where clause built from the id,
                            // for example AutoID 12 gives "AutoID=12".
                            dbAdapter.deleteRecordInDB("WOSDetails", "AutoID" + "=" + clearAll.get(i).getAutoID(), null);
                        }

                        Intent intent = new Intent(mContext, WOHomeScreen.class);
                        // CLEAR_TOP removes activities above an existing WOHomeScreen instance,
                        // and finish() removes this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                        finish();

                    } else {
                        Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // On network failure both dialogs close, the rows stay in the table, and a
                    // snackbar reports the error.
                    spotDialog.dismiss();
                    SpotsDialog.dismiss();
                    Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                            .setAction("try", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                }
                            })
                            .setActionTextColor(getResources().getColor(android.R.color.white))
                            .show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps one shared progress dialog: any earlier one is dismissed before a new one is created
     * and shown, so only one stays open and the latest is the one dismissed later.
     */
    private void showProgress() {
        if (spotDialog != null)
            spotDialog.dismiss();
        spotDialog = new SpotsDialog(this.mContext, R.style.Custom);
        spotDialog.show();
    }
}
