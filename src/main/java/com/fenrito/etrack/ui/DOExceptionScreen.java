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
import android.text.TextUtils;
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
import com.fenrito.etrack.model.DOServiceListRequestPOJO;
import com.fenrito.etrack.model.DOServiceListResponsePOJO;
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
 * A single activity instance holds all state as fields. Main-thread callbacks (the Retrofit
 * callback and the picture results) write these fields, and the SaveDetails background task reads
 * them.
 */
public class DOExceptionScreen extends Activity {
    LinearLayout gallery, camera;
    /**
     * takenPictureData is the most recently captured or picked image. It stays set until the first
     * clear button nulls it, and onActivityResult re-encodes it whenever it is non-null.
     */
    Bitmap takenPictureData = null, bitmapImage = null;
    Bitmap thumbnail;
    ImageView show_img;
    private Context mContext;
    Button save, submit_exception, next_activity, clear_pic, clear_pic2;
    EditText text_status, text_exception, enter_desc;
    ListView status_list;
    AlertDialog.Builder alertDialogBuilder;
    AlertDialog alertDialog;
    /**
     * The request codes must stay distinct from each other. onActivityResult switches on the
     * picture codes, and onRequestPermissionsResult tells the camera request apart from the
     * storage request.
     */
    private final int PICTURE_TAKEN_FROM_CAMERA = 1;
    private final int PICTURE_TAKEN_FROM_GALLERY = 2;
    private final int Branch_Selection = 3;
    private static final int PERMISSION_REQUEST_CODE = 4;
    private static final int PERMISSION_REQUEST_CODE_CAMERA = 5;
    /**
     * encodedImage is the Base64 JPEG of the current picture. SaveDetails sends it as DamageImage,
     * so it is an empty string when no picture was taken or after the first clear button was
     * pressed.
     */
    String picturePath = "", encodedImage = "";
    /**
     * sDOID is the Delivery_ID extra and the only real key in the fetch request body.
     * Bundle.getInt returns 0 when the extra is missing.
     */
    int sDOID;
    AppPreferences _appPrefs;
    /**
     * Each encoded picture is appended here. Nothing is removed on clear, so the list grows by one
     * entry for every non-null picture result.
     */
    ArrayList<String> arrayfilepath = new ArrayList<>();
    /**
     * excpID comes from the intent's exceptionId extra and is sent unchanged as Mstr_Exception_Id.
     */
    String mWOserviceID = "", exception = "", invoice = "", excpID = "",vlocation = "",hstart = "",hfinish = "",quanexp = "",sStatusValue = "";
    String uname, TokenID, sDO_Order = "";
    ArrayAdapter<String> adapter;
    /**
     * masdID is the MasterID preference. It forms a path segment of both the fetch and the update
     * URL, and it is also sent as AssignedTo on submit.
     */
    String resresult=null,masdID=null;
    /**
     * These fields mirror one delivery order record. They start as empty strings and are
     * overwritten by DODetailsAPI with String.valueOf of each getter, so a null from the server
     * becomes the four-letter text "null". A submit made before the fetch completes sends the
     * empty strings instead.
     */
    String CC_Type = "", CC_Number = "", CC_HolderName = "", Expiry_Date = "", Currency = "",
            Total_Amount = "", Cash_Amount = "", Received_Amount = "", Address = "",
            ContactPhone = "", Email = "" ,ServiceCharge = "", GST = "", GrandTotal = "",SequenceNumber = "",
            Customer = "",CustomerContact = "",CustomerEmail = "",AgentContact = "",
            AgentEmail = "",Customerphone = "",ContainerNo = "",ShipmentType = "",
            Origin = "",Destination = "",Quantity = "",Volume = "",AgentPhone = "",
            GEMSCountry = "",CIPLRefNo = "",Tbl_Tx_DeliveryOrder_ID="",Invoice_Number="",Mstr_Show_ID="",
            Job_ID="",Customer_FullName="",Agility_FullName="",Stand_No="",Hall_No="",MAWB="",HAWB="",
            OBL="",HBL="",MODE="",Vessel_Number="",Flight_Number="",Vehicle_Number="",Reference_Number="",
            Status="",Organizer_Id="",Collected_By="",Payment_Type="",ShowName="",JobNumber="",Name="",
            Onstand_Date="",Create_date="",Edit_date="",Createuser="",Edituser="",DO_Ref1="",DO_Ref2="",
            DO_Ref3="",DO_Ref4="",DO_Ref5="",CustSignDate="",StaffSignDate="",AssignedTo="",Fromdate="",
            Todate="",GEMSCUSTCODE="",DamageImage="",Description="",Staffname="",Tbl_Tx_Booking_ID="",Weight="",
            GEMSAgentCODE="",ExcID="",ExcDesc="",Exhibitor_on_site="",Exhibitor_cnum="",Agility_Signature="", Customer_Signature="";

    static Uri mImageCaptureUri;
    TextView showuri,showuri2;
    private String captureimage;
    TextView txt_do_order, txt_exception;

    private static final String SHOWCASE_ID = "2";
    private static final int PERMISSION_REQUEST_ACCESS = 6;

    /**
     * Wires the screen. The fetch is started before the click listeners are attached, but its
     * result lands later on the main thread, so nothing here may read the record fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking to portrait avoids rotation recreating the activity, which would start a fresh
        // fetch and drop the picture held in the fields.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.do_exception_screen);
        mContext = this;
        _appPrefs = new AppPreferences(getApplicationContext());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        _appPrefs = new AppPreferences(getApplicationContext());
        _appPrefs.saveUserInternal(true);
        _appPrefs.saveUser(true);

        // Each preference defaults to an empty string when absent. TokenID is later sent as a
        // Bearer token and masdID goes into the URLs, so an empty value yields a blank header
        // token and an empty path segment.
        uname = prefs.getString("USERNAME", "");
        masdID = prefs.getString("MasterID", "");
        TokenID = prefs.getString("Token", "");

        // The launching intent must carry extras. getExtras returns null otherwise, and the next
        // line would throw before the layout is wired.
        Bundle getBundle = this.getIntent().getExtras();
        sDO_Order = getBundle.getString("InvoiceNum");
        exception = getBundle.getString("exception");
        excpID = getBundle.getString("exceptionId");
        sDOID = getBundle.getInt("Delivery_ID");
        sStatusValue = getBundle.getString("StatusValue");


        txt_do_order = (TextView) this.findViewById(R.id.val_do_order);
        txt_do_order.setText(sDO_Order);
        txt_exception = (TextView) this.findViewById(R.id.val_exp_case);
        txt_exception.setText(exception);

        // The request is asynchronous and returns at once. The record fields are filled only when
        // the callback runs.
        DODetailsAPI();


        // Both clear buttons stay hidden until a picture result makes the first one visible.
        findViewById(R.id.clear_img).setVisibility(View.GONE);
        findViewById(R.id.clear_img2).setVisibility(View.GONE);
        camera = (LinearLayout) this.findViewById(R.id.choose_camera);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPictureFromCamera(); // Capture Photo
            }
        });
        gallery = (LinearLayout) this.findViewById(R.id.choose_gallery);
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPictureFromGallery();
            }
        }); //Capture Gallery
        enter_desc = (EditText) this.findViewById(R.id.txtDesc);
        submit_exception = (Button) this.findViewById(R.id.btn_submit);
        submit_exception.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An AsyncTask instance can run only once, so each tap builds a new one. Its
                // constructor captures the description text at the moment of the tap.
                new SaveDetails().execute();
            }
        });
        Button btn_back = (Button) this.findViewById(R.id.back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and cancel share the same confirmation. Only a positive answer leaves the
                // screen.
                show_message_logout("Sure, you want to exit?", "Yes", "No", true);
            }
        });
        Button btn_cancel = (Button) this.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_message_logout("Sure, you want to exit?", "Yes", "No", true);
            }
        });
        showuri = (TextView) this.findViewById(R.id.show_uri);
        // The underline marks the picture label as clickable. It is applied again whenever a new
        // picture name is set.
        showuri.setPaintFlags(showuri.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        showuri2 = (TextView) this.findViewById(R.id.show_uri2);
        clear_pic = (Button) findViewById(R.id.clear_img);
        clear_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets the visible label and the held picture, and hides this button.
                findViewById(R.id.clear_img).setVisibility(View.GONE);
                showuri.setText("");
                // Nulling the bitmap and emptying the encoded string means the next submit sends
                // an empty DamageImage. The entry already added to arrayfilepath is kept.
                takenPictureData = null;
                encodedImage = "";
            }
        });

        clear_pic2 = (Button) findViewById(R.id.clear_img2);
        clear_pic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the second label and this button are reset here. No picture field is
                // touched.
                findViewById(R.id.clear_img2).setVisibility(View.GONE);
                showuri2.setText("");
            }
        });
    }

    /**
     * Fetches the delivery order with id sDOID and stores its first record in the string fields.
     * The body carries the id plus fixed placeholder values: some fields are Java null, some are
     * "", and some are the literal text "null". A progress dialog covers the call and is dismissed
     * on success, on 401, on any exception in the callback, and on transport failure.
     */
    public void DODetailsAPI() {
        final AlertDialog dia = new SpotsDialog(mContext, R.style.Custom);
        // The final path segment is the fixed text "False", whereas the update URL in SaveDetails
        // ends in "True".
        String Full_Url = Global.Url + "CRUDDeliveryOrder/SelectByID/" + masdID + "/" + "False";
        DOServiceListRequestPOJO pojo = new DOServiceListRequestPOJO();
        // This is the only field taken from the intent. Every other setter below sends a constant.
        pojo.setTblTxDeliveryOrderID(sDOID);
        pojo.setInvoiceNumber("null");
        pojo.setTblTxBookingID(null);
        pojo.setMstrShowID(null);
        pojo.setJobID(null);
        pojo.setCustomerSignature(null);
        pojo.setCustomerFullName("null");
        pojo.setAgilitySignature(null);
        pojo.setAgilityFullName("");
        pojo.setStandNo("");
        pojo.setHallNo("");
        pojo.setMAWB("null");
        pojo.setHAWB("null");
        pojo.setOBL("");
        pojo.setHBL("");
        pojo.setMODE("");
        pojo.setVesselNumber("");
        pojo.setVehicleNumber("");
        pojo.setReferenceNumber(null);
        pojo.setStatus(null);
        pojo.setOrganizerId(0);
        pojo.setCollectedBy(0);
        pojo.setPaymentType("null");
        pojo.setCCType(0);
        pojo.setCCNumber("");
        pojo.setCCHolderName("");
        pojo.setExpiryDate("");
        pojo.setCurrency("");
        pojo.setTotalAmount(null);
        pojo.setCashAmount(null);
        pojo.setReceivedAmount(null);
        pojo.setAddress("");
        pojo.setContactPhone("null");
        pojo.setEmail("null");
        pojo.setShowName("null");
        pojo.setGST(null);
        pojo.setGrandTotal(null);
        pojo.setSequenceNumber(null);
        pojo.setCustomer(null);
        pojo.setStaffname("null");
        // setJobNumber is called twice with the same value, so the request is unchanged.
        pojo.setJobNumber("null");
        pojo.setJobNumber("null");
        pojo.setName("null");
        pojo.setOnstandDate("null");
        pojo.setCreateDate("null");
        pojo.setEditDate("null");
        pojo.setCreateuser("null");
        pojo.setEdituser("null");
        pojo.setDORef1("null");
        pojo.setDORef2("null");
        pojo.setDORef3("null");
        pojo.setDORef4("null");
        pojo.setDORef5("null");
        pojo.setCustSignDate("null");
        pojo.setStaffSignDate("null");
        // Page 1 with size 1 asks for a single record, which matches the callback reading only
        // index 0.
        pojo.setPageNumber(1);
        pojo.setPageSize(1);
        pojo.setSortOrder(null);
        pojo.setSortColumn(null);
        pojo.setTotalRecord(0);
        pojo.setFiltered(null);
        pojo.setMarkForDelete(0);
        pojo.setDOPdf(null);
        pojo.setAssignedTo(null);

        pojo.setFromdate("null");
        pojo.setTodate("null");
        pojo.setGEMSCUSTCODE("null");
        pojo.setGEMSAGENTCODE("null");
        pojo.setCustomerContact("null");
        pojo.setCustomerEmail("null");
        pojo.setAgentContact("null");
        pojo.setAgentEmail("null");
        pojo.setCustomerphone("null");
        pojo.setAgentPhone("null");
        pojo.setContainerNo("null");
        pojo.setShipmentType("null");
        pojo.setOrigin("null");
        pojo.setDestination("null");
        pojo.setQuantity("null");
        pojo.setVolume("null");
        pojo.setWeight("null");
        pojo.setDescription("null");
        pojo.setGEMSCountry("null");
        pojo.setCIPLRefNo("null");
        pojo.setDamageImage(null);
        pojo.setExceptionDescription(null);
        pojo.setMstrExceptionId(null);
        pojo.setDevSource("null");
        pojo.setExhibitorContactnumber("null");
        pojo.setExhibitorOnSiteRepresentative("null");
        // The dialog is shown before the call is enqueued, so each callback path below must
        // dismiss it.
        dia.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The token from preferences is sent as an HTTP Bearer authorization value, for example
        // "Bearer abc" when TokenID is "abc".
        String bearerToken = "Bearer " + TokenID;
        Call<ArrayList<DOServiceListResponsePOJO>> call = apiService.GetDOList(Full_Url, bearerToken, pojo);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so writing fields and touching views here needs no extra
        // hand-off.
        call.enqueue(new Callback<ArrayList<DOServiceListResponsePOJO>>() {
            @Override
            public void onResponse(Call<ArrayList<DOServiceListResponsePOJO>> call, Response<ArrayList<DOServiceListResponsePOJO>> response) {
                int statusCode = response.code();
                try {
                    // Only a 200 response copies data. Status codes other than 200 and 401 fall
                    // through to the dismiss with no message shown.
                    if (statusCode == 200) {
                        // A null body makes size() throw. The catch below then dismisses the
                        // dialog, and the fields keep their empty defaults.
                        ArrayList<DOServiceListResponsePOJO> data = response.body();
                        if (data.size() > 0) {
                            // Each value goes through String.valueOf. An integer id of 42 becomes
                            // "42", and a null getter result becomes "null", which SaveDetails
                            // later sends as that text.
                            Tbl_Tx_DeliveryOrder_ID = String.valueOf(data.get(0).getTblTxDeliveryOrderID());
                            Tbl_Tx_Booking_ID = String.valueOf(data.get(0).getTblTxBookingID());
                            Invoice_Number = String.valueOf(data.get(0).getInvoiceNumber());
                            Mstr_Show_ID = String.valueOf(data.get(0).getMstrShowID());
                            Job_ID = String.valueOf(data.get(0).getJobID());
                            Customer_Signature = String.valueOf(data.get(0).getCustomerSignature());

                            Customer_FullName = String.valueOf(data.get(0).getCustomerFullName());
                            Agility_Signature = String.valueOf(data.get(0).getAgilitySignature());
                            Agility_FullName = String.valueOf(data.get(0).getAgilityFullName());
                            Stand_No = String.valueOf(data.get(0).getStandNo());
                            Hall_No = String.valueOf(data.get(0).getHallNo());
                            MAWB = String.valueOf(data.get(0).getMAWB());
                            HAWB = String.valueOf(data.get(0).getHAWB());
                            OBL = String.valueOf(data.get(0).getOBL());
                            HBL = String.valueOf(data.get(0).getHBL());
                            MODE = String.valueOf(data.get(0).getMODE());
                            Vessel_Number = String.valueOf(data.get(0).getVesselNumber());
                            Flight_Number = String.valueOf(data.get(0).getFlightNumber());
                            Vehicle_Number = String.valueOf(data.get(0).getVehicleNumber());
                            Reference_Number = String.valueOf(data.get(0).getReferenceNumber());
                            Status = String.valueOf(data.get(0).getStatus());
                            Organizer_Id = String.valueOf(data.get(0).getOrganizerId());
                            Collected_By = String.valueOf(data.get(0).getCollectedBy());

                            Payment_Type = String.valueOf(data.get(0).getPaymentType());
                            ShowName = String.valueOf(data.get(0).getShowName());
                            Staffname = String.valueOf(data.get(0).getStaffname());
                            JobNumber = String.valueOf(data.get(0).getJobNumber());
                            Name = String.valueOf(data.get(0).getName());
                            Onstand_Date = String.valueOf(data.get(0).getOnstandDate());
                            Create_date = String.valueOf(data.get(0).getCreateDate());
                            Edit_date = String.valueOf(data.get(0).getEditDate());
                            Createuser = String.valueOf(data.get(0).getCreateuser());
                            Edituser = String.valueOf(data.get(0).getEdituser());
                            DO_Ref1 = String.valueOf(data.get(0).getDORef1());
                            DO_Ref2 = String.valueOf(data.get(0).getDORef2());
                            DO_Ref3 = String.valueOf(data.get(0).getDORef3());
                            DO_Ref4 = String.valueOf(data.get(0).getDORef4());
                            DO_Ref5 = String.valueOf(data.get(0).getDORef5());

                            CustSignDate = String.valueOf(data.get(0).getCustSignDate());
                            StaffSignDate = String.valueOf(data.get(0).getStaffSignDate());
                            AssignedTo = String.valueOf(data.get(0).getAssignedTo());

                            Fromdate = String.valueOf(data.get(0).getFromdate());
                            Todate = String.valueOf(data.get(0).getTodate());
                            GEMSCUSTCODE = String.valueOf(data.get(0).getGEMSCUSTCODE());
                            GEMSAgentCODE = String.valueOf(data.get(0).getGEMSAGENTCODE());
                            DamageImage = String.valueOf(data.get(0).getDamageImage());
                            Description = String.valueOf(data.get(0).getDescription());
                            CC_Type = String.valueOf(data.get(0).getCCType());
                            CC_Number = String.valueOf(data.get(0).getCCNumber());
                            CC_HolderName = String.valueOf(data.get(0).getCCHolderName());
                            Expiry_Date = String.valueOf(data.get(0).getExpiryDate());
                            Currency = String.valueOf(data.get(0).getCurrency());
                            Total_Amount = String.valueOf(data.get(0).getTotalAmount());
                            Cash_Amount = String.valueOf(data.get(0).getCashAmount());
                            Received_Amount = String.valueOf(data.get(0).getReceivedAmount());
                            Address = String.valueOf(data.get(0).getAddress());
                            ContactPhone = String.valueOf(data.get(0).getContactPhone());
                            Email = String.valueOf(data.get(0).getEmail());
                            ServiceCharge = String.valueOf(data.get(0).getServiceCharge());
                            GST = String.valueOf(data.get(0).getGST());
                            GrandTotal = String.valueOf(data.get(0).getGrandTotal());
                            SequenceNumber = String.valueOf(data.get(0).getSequenceNumber());
                            Customer = String.valueOf(data.get(0).getCustomer());
                            CustomerContact = String.valueOf(data.get(0).getCustomerContact());
                            CustomerEmail = String.valueOf(data.get(0).getCustomerEmail());
                            AgentContact = String.valueOf(data.get(0).getAgentContact());
                            AgentEmail = String.valueOf(data.get(0).getAgentEmail());
                            Customerphone = String.valueOf(data.get(0).getCustomerphone());
                            ContainerNo = String.valueOf(data.get(0).getContainerNo());
                            ShipmentType = String.valueOf(data.get(0).getShipmentType());
                            Origin = String.valueOf(data.get(0).getOrigin());
                            Destination = String.valueOf(data.get(0).getDestination());
                            Quantity = String.valueOf(data.get(0).getQuantity());
                            Volume = String.valueOf(data.get(0).getVolume());
                            AgentPhone = String.valueOf(data.get(0).getAgentPhone());
                            GEMSCountry = String.valueOf(data.get(0).getGEMSCountry());
                            CIPLRefNo = String.valueOf(data.get(0).getCIPLRefNo());
                            Weight = String.valueOf(data.get(0).getWeight());
                            // ExcID and ExcDesc keep the server's existing exception values. The
                            // submit sends excpID from the intent and the typed description
                            // instead.
                            ExcID = String.valueOf(data.get(0).getMstrExceptionId());
                            ExcDesc = String.valueOf(data.get(0).getExceptionDescription());
                            // String.valueOf never yields an empty string for a null getter, so
                            // the empty checks in SaveDetails match only when the server itself
                            // returned "".
                            Exhibitor_cnum = String.valueOf(data.get(0).getExhibitorContactnumber());
                            Exhibitor_on_site = String.valueOf(data.get(0).getExhibitorOnSiteRepresentative());
                        } else {
                            // An empty list reuses the connection-failure message, so the user
                            // cannot tell a missing order from a network error.
                            Snackbar snackbar = Snackbar
                                    .make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                                    .setAction("try", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });

                            snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
                            snackbar.show();
                        }
                    } else if (statusCode == 401) {
                        // The dialog is dismissed before the unauthorized prompt appears. The
                        // dismiss after this block runs again, which a Dialog accepts.
                        dia.dismiss();
                        Unauthorized.showDialogOnclick(mContext, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming clears the remember-me flag and opens the login
                                // screen with CLEAR_TOP. It then finishes this activity so the
                                // user cannot return to it without signing in again.
                                _appPrefs.saveRememberMe(false);
                                Intent intent = new Intent(mContext, LoginScreen.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                DOExceptionScreen.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                finish();
                            }
                        });
                    }
                    // This runs for every status that reaches it without an exception, including
                    // 200 with an empty list.
                    dia.dismiss();
                } catch (Exception e) {
                    // Any exception while copying fields lands here. Fields assigned before the
                    // throw keep their new values, and the rest stay as they were.
                    dia.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<DOServiceListResponsePOJO>> call, Throwable t) {
                // Transport failures such as no network or a parse error of the body end here. The
                // fields stay empty, so a submit made now sends empty strings.
                dia.dismiss();
                Snackbar snackbar = Snackbar
                        .make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });

                snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
                snackbar.show();

            }
        });
    }

    /**
     * Shows a yes/no confirmation through UI_Message and, on the positive button, opens
     * DOHomeScreen with a slide animation. This activity is not finished here, unlike the
     * successful submit path, so it stays on the back stack below the new screen.
     */
    private void show_message_logout(String message, String type_positive, String type_negative, Boolean type_cancelable) {
        UI_Message.confirm(mContext, message, type_positive, type_negative, type_cancelable, new UI_Message.OnFinishListener() {
            @Override
            public boolean onFinish(Object result) {
                // The listener's result must be an Integer holding a DialogInterface button
                // constant. Any other type fails the cast.
                int iReturn = (int) result;
                if (iReturn == DialogInterface.BUTTON_POSITIVE) {
                    Intent intent = new Intent(DOExceptionScreen.this, DOHomeScreen.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
                return true;
            }
        });
    }

    /**
     * Stores the picture from either source into takenPictureData, then encodes it, adds it to
     * arrayfilepath and shows a clickable label that opens a preview dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {
            case PICTURE_TAKEN_FROM_CAMERA:
                if (resultCode == RESULT_OK) {

                    // With RESULT_OK the returned intent is assumed non-null. ACTION_IMAGE_CAPTURE
                    // without an output URI returns a small bitmap under the "data" extra.
                    Bundle extras = imageReturnedIntent.getExtras();
                    takenPictureData = (Bitmap) extras.get("data");

                }
                break;
            case PICTURE_TAKEN_FROM_GALLERY:
                if (resultCode == RESULT_OK) {
                    // handleResultFromChooser returns null on any failure, and the null check
                    // below then skips the encoding.
                    takenPictureData = handleResultFromChooser(imageReturnedIntent);
                }
                break;
        }

        // This check runs after the switch for any request code and any result. A cancelled pick
        // leaves the earlier bitmap in place, so it is re-encoded and appended again: photo, then
        // a cancelled gallery pick, leaves two identical entries in arrayfilepath and gives the
        // label a new name.
        if (takenPictureData != null) {
            encodedImage = BitMapToString(takenPictureData);
            arrayfilepath.add(encodedImage);

            // The label is for display only. It is a fixed prefix, then "1_", then the current
            // millisecond clock, then ".jpeg"; with a clock of 12345 it ends in "1_12345.jpeg". No
            // file with this name is written here.
            showuri.setText("AgilityeTrack" + "1"+ "_" +String.valueOf( System.currentTimeMillis())+ ".jpeg");
            showuri.setPaintFlags(showuri.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            findViewById(R.id.clear_img).setVisibility(View.VISIBLE);


            // The listener is set again on each result. It reads takenPictureData when the label
            // is clicked, not when the listener is attached.
            showuri.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    LayoutInflater inflater = LayoutInflater.from(DOExceptionScreen.this);
                    View promptView = inflater.inflate(R.layout.notify_received_show_image, null);
                    alertDialogBuilder = new AlertDialog.Builder(DOExceptionScreen.this);
                    // Because the dialog is not cancelable, the btncancel text is the only way to
                    // close it.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setView(promptView);
                    alertDialog = alertDialogBuilder.create();

                    TextView dia_header = (TextView) promptView.findViewById(R.id.dia_lbl_header);
                    show_img = (ImageView) promptView.findViewById(R.id.show_image);
                    show_img.setImageBitmap(takenPictureData);

                    TextView btnCancel = (TextView) promptView.findViewById(R.id.btncancel);
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();


                        }
                    });
                    alertDialog.show();
                }
            });

        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 and Base64-encodes the bytes. NO_WRAP keeps the
     * result on one line so it fits as a JSON string value. The text is 4 characters per 3 bytes
     * rounded up, so a 3000-byte JPEG becomes 4000 characters.
     */
    public String BitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        String temp = Base64.encodeToString(b, Base64.NO_WRAP);
        return temp;
    }

    /**
     * Turns a gallery result into a bitmap by looking up the file path of the picked content
     * through the MediaStore DATA column and loading that file through ToolBox. It returns null
     * when the intent has no URI or when any step throws; in the second case it also shows a
     * toast.
     */
    private Bitmap handleResultFromChooser(Intent intent) {
        Bitmap bm = null;

        Uri uri = intent.getData();
        if (uri != null) {
            try {
                // this is a general file, lets get the real path to it
                String filePath = null;
                String[] projection = {MediaStore.Images.Media.DATA};
                // A null cursor, an empty cursor, a missing DATA column or a null path all throw
                // further down. The catch handles each of them with the same toast.
                Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                // The result of moveToFirst is not checked. On an empty cursor getString throws,
                // and control goes to the catch.
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(projection[0]);
                filePath = cursor.getString(columnIndex);

                cursor.close();

                // load it
                File imageFile = new File(filePath);
                bm = ToolBox.media_getBitmapFromFile(imageFile);

            } catch (Exception ex) {
                ToolBox.dialog_showToastAlert(DOExceptionScreen.this, "Error getting selected image.", false);
            }
        }
        return bm;
    }


    /**
     * Gates the capture on two permissions, checked in order: camera first, then external storage.
     * Each tap asks for at most one missing permission and returns without launching. Once both
     * are granted, it also checks for camera hardware and for an app that handles
     * ACTION_IMAGE_CAPTURE before starting it.
     */
    private void getPictureFromCamera() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestSdcardPermission();
        } else {

            boolean bHasCameraFeature = ToolBox.device_isHardwareFeatureAvailable(DOExceptionScreen.this, PackageManager.FEATURE_CAMERA);

            // There are three outcomes. With hardware and a handler the capture starts; with
            // hardware but no handler a toast explains that; without hardware a different toast is
            // shown.
            if (bHasCameraFeature && ToolBox.system_isIntentAvailable(DOExceptionScreen.this, MediaStore.ACTION_IMAGE_CAPTURE)) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(takePictureIntent, PICTURE_TAKEN_FROM_CAMERA);
            } else if (bHasCameraFeature) {
                ToolBox.dialog_showToastAlert(DOExceptionScreen.this, "No application that can receive the intent capture_pic.", false);
            } else {
                ToolBox.dialog_showToastAlert(DOExceptionScreen.this, "No capture_pic present!!", false);
            }
        }
    }


    /**
     * Uses the same two permission checks, in the same order, as the camera path, so a gallery
     * pick also needs the camera permission. With both granted it opens an image picker whose
     * result comes back under PICTURE_TAKEN_FROM_GALLERY.
     */
    private void getPictureFromGallery() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestSdcardPermission();
        } else {

            // Intent to choose a photo from the gallery
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, PICTURE_TAKEN_FROM_GALLERY);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Asks for external storage access under PERMISSION_REQUEST_CODE. Both branches make the same
     * request, and the answer arrives in onRequestPermissionsResult.
     */
    private void requestSdcardPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CODE);
        } else {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Asks for camera access under PERMISSION_REQUEST_CODE_CAMERA. Both branches make the same
     * request, and a grant leads on to the storage request.
     */
    private void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    PERMISSION_REQUEST_CODE_CAMERA);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    PERMISSION_REQUEST_CODE_CAMERA);
        }
    }

    /**
     * A camera grant chains straight into the storage request, so the user sees both prompts in a
     * row. A storage answer only shows a toast. Neither branch relaunches the camera or picker, so
     * the user taps again to continue.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == PERMISSION_REQUEST_CODE_CAMERA) {
            // Exactly one grant result is expected. An empty array, which is delivered when the
            // request is interrupted, counts as a denial.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestSdcardPermission();
            } else {
                Toast.makeText(mContext, "Camera permission were not granted.", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(mContext, "SDCARD permission has been granted.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "SDCARD permissions were not granted.", Toast.LENGTH_SHORT).show();
            }


        } else {
            // Codes this screen does not own go to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Posts the updated delivery order. Its fields are initialised when the object is built on the
     * main thread, so the description text and the progress dialog are created at tap time.
     * doInBackground then reads the activity's record fields off the main thread.
     */
    private class SaveDetails extends AsyncTask<String, String, String> {
        private String resp;
        /**
         * The description is read once here. Edits made after the tap are not sent.
         */
        String val = enter_desc.getText().toString();
        final AlertDialog dia = new SpotsDialog(mContext, R.style.Custom);
        @Override
        protected void onPreExecute() {
            dia.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                JSONObject json = new JSONObject();
                // Ids are sent as the strings produced by String.valueOf, for example "42" rather
                // than the number 42.
                json.put("Tbl_Tx_DeliveryOrder_ID", Tbl_Tx_DeliveryOrder_ID);
                json.put("Invoice_Number", Invoice_Number);
                json.put("Tbl_Tx_Booking_ID", Tbl_Tx_Booking_ID);
                json.put("Mstr_Show_ID", Mstr_Show_ID);
                json.put("Job_ID", Job_ID);
                json.put("Customer_Signature", Customer_Signature);
                json.put("Customer_FullName", Customer_FullName);
                json.put("Agility_Signature", Agility_Signature);
                json.put("Agility_FullName", Agility_FullName);
                json.put("Stand_No", Stand_No);
                json.put("Hall_No", Hall_No);
                json.put("MAWB", MAWB);
                json.put("HAWB", HAWB);
                json.put("OBL", OBL);
                json.put("HBL", HBL);
                json.put("MODE", MODE);
                json.put("Vessel_Number", Vessel_Number);
                json.put("Flight_Number", Flight_Number);
                json.put("Vehicle_Number", Vehicle_Number);
                json.put("Reference_Number", Reference_Number);
                // Status is sent as the fixed text "76" in place of the fetched Status value.
                json.put("Status", "76");
                json.put("Organizer_Id", Organizer_Id);
                json.put("Collected_By", Collected_By);
                // The fetched payment text is mapped to a number. Text containing "Cash" gives 1
                // and is checked first, so "Cash/Card" also gives 1. Text containing "Card" but
                // not "Cash" gives 2. Any other text, such as "null", leaves Payment_Type out of
                // the JSON.
                if(Payment_Type.contains("Cash")) {
                    json.put("Payment_Type", 1);
                }
                else if(Payment_Type.contains("Card")) {
                    json.put("Payment_Type", 2);
                }
                json.put("CC_Type", CC_Type);
                json.put("CC_Number", CC_Number);
                json.put("CC_HolderName", CC_HolderName);
                json.put("Expiry_Date", Expiry_Date);
                json.put("Currency", Currency);
                json.put("Total_Amount", Total_Amount);
                json.put("Cash_Amount", Cash_Amount);
                json.put("Received_Amount", Received_Amount);
                json.put("Address", Address);
                json.put("ContactPhone", ContactPhone);
                json.put("Email", Email);
                json.put("ShowName", ShowName);
                json.put("ServiceCharge", ServiceCharge);
                json.put("GST", GST);
                json.put("GrandTotal", GrandTotal);
                json.put("SequenceNumber", SequenceNumber);
                json.put("Customer", Customer);
                json.put("Staffname", Staffname);
                json.put("JobNumber", JobNumber);
                json.put("Name", Name);
                json.put("Onstand_Date", Onstand_Date);
                json.put("Create_date", Create_date);
                json.put("Edit_date", Edit_date);
                json.put("Createuser", Createuser);
                json.put("Edituser", Edituser);
                json.put("DO_Ref1", DO_Ref1);
                json.put("DO_Ref2", DO_Ref2);
                json.put("DO_Ref3", DO_Ref3);
                json.put("DO_Ref4", DO_Ref4);
                json.put("DO_Ref5", DO_Ref5);
                json.put("CustSignDate", CustSignDate);
                json.put("StaffSignDate", StaffSignDate);
                // Paging values are zero here, whereas the fetch used 1. A put with a null value
                // removes the key in org.json, so SortOrder, SortColumn, Filtered and DOPdf are
                // absent from the payload.
                json.put("PageNumber", 0);
                json.put("PageSize", 0);
                json.put("SortOrder", null);
                json.put("SortColumn", null);
                json.put("TotalRecord", 0);
                json.put("Filtered", null);
                json.put("Mark_For_Delete", 0);
                json.put("DOPdf", null);
                // AssignedTo is set to the signed-in user's MasterID preference, not to the
                // fetched AssignedTo value.
                json.put("AssignedTo", masdID);

                    json.put("Fromdate", Fromdate);
                    json.put("Todate", Todate);
                    json.put("GEMSCUSTCODE", GEMSCUSTCODE);
                    json.put("GEMSAGENTCODE", GEMSAgentCODE);
                    json.put("CustomerContact", CustomerContact);
                    json.put("CustomerEmail", CustomerEmail);
                    json.put("AgentContact", AgentContact);
                    json.put("AgentEmail", AgentEmail);
                    json.put("Customerphone", Customerphone);
                    json.put("AgentPhone", AgentPhone);
                    json.put("ContainerNo", ContainerNo);
                    json.put("ShipmentType", ShipmentType);
                    json.put("Origin", Origin);
                    json.put("Destination", Destination);
                    json.put("Quantity", Quantity);
                    json.put("Volume", Volume);
                    json.put("Weight", Weight);
                    json.put("Description", Description);
                    json.put("GEMSCountry", GEMSCountry);
                    json.put("CIPLRefNo", CIPLRefNo);
                    //------------an exception---------
                    json.put("DamageImage", encodedImage);
                    json.put("Mstr_Exception_Id", excpID);
                    json.put("ExceptionDescription", val);
                    // An empty exhibitor value is replaced with the text "null". Since a null from
                    // the server already became "null" during the fetch, both cases send the same
                    // text.
                    if (TextUtils.isEmpty(Exhibitor_cnum)) {
                        json.put("Exhibitor_Contactnumber", "null");
                    }
                    else {
                        json.put("Exhibitor_Contactnumber", Exhibitor_cnum);
                    }

                    if (TextUtils.isEmpty(Exhibitor_on_site)) {
                        json.put("Exhibitor_on_site_representative", "null");
                    }
                    else {
                        json.put("Exhibitor_on_site_representative", Exhibitor_on_site);
                    }
                    // DevSource is always "Mobile" for submissions from this screen.
                    json.put("DevSource", "Mobile");

                // The update URL has the same shape as the fetch URL, except that its last segment
                // is "True".
                String apiURL = Global.Url + "CRUDDeliveryOrder/Update/" + masdID + "/" + "True";
                // The returned string is stored in resresult and returned. Any non-null value
                // counts as success in onPostExecute, whatever the server put in it.
                resresult = JsonWebAPICall.PostJsonString(apiURL, json, "Bearer " + TokenID);

            } catch (Exception e) {
                Log.e("ERROR", e.getMessage(), e);
                return null;
            }
            return resresult;
        }

        @Override
        protected void onPostExecute(String result) {
            // A null result keeps the user on this screen with the entered data, so they can
            // submit again.
            if (result == null) {
                Snackbar snackbar = Snackbar
                        .make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });

                snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
                snackbar.show();

            } else {
                try {
                    // Success opens DOHomeScreen and finishes this activity, so back does not
                    // return to the submitted form.
                    Intent in = new Intent(DOExceptionScreen.this, DOHomeScreen.class);
                    startActivity(in);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The dismiss sits after both branches, so the dialog closes whether the post
            // succeeded or not.
            dia.dismiss();

        }
    }

    /**
     * super.onBackPressed is not called, so the back key never closes the screen directly. It
     * opens the same confirmation as the back and cancel buttons.
     */
    @Override
    public void onBackPressed() {
        show_message_logout("Sure, you want to exit?", "Yes", "No", true);
    }
}
