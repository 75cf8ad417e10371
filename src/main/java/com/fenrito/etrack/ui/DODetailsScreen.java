/*
 * Shows one delivery order on a portrait screen, lets the user change its status or report an
 * exception, and moves on to the signature, exception or home screen. onCreate reads ids from the
 * launching intent and default preferences, fills the header, then starts asynchronous Retrofit
 * requests for the status dropdown, the order record and its line items; their callbacks fill the
 * many String fields and set which buttons work. The status and exception popups rewrite the
 * status and exception texts, and the Next button reads those texts to pick the extras it sends
 * on. Save starts the SaveDetails task, which posts the fields copied from the order record back
 * as one JSON object. So a full save payload needs the order request to have succeeded first, and
 * the line-item popup pages through the shared list by way of the index field.
 */
package com.fenrito.etrack.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrito.etrack.R;
import com.fenrito.etrack.Rest.ApiClient;
import com.fenrito.etrack.Rest.ApiInterface;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.data.JsonWebAPICall;
import com.fenrito.etrack.model.DOLineItemRequest;
import com.fenrito.etrack.model.DOLineItemResponse;
import com.fenrito.etrack.model.DOServiceListRequestPOJO;
import com.fenrito.etrack.model.DOServiceListResponsePOJO;
import com.fenrito.etrack.model.ExceptionlistPOJO;
import com.fenrito.etrack.util.Global;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screen's state lives in fields that are shared by click listeners, Retrofit callbacks and
 * the SaveDetails task. Everything here runs on the main thread except SaveDetails.doInBackground,
 * which only reads these fields.
 */
public class DODetailsScreen extends Activity {
    TextView txt_desc, txt_exhibitor, txt_agent, txt_item_name, txt_itemtype, txt_lhw, txt_package, txt_status, txt_hs, txt_item_q;
    TextView countryname, moreLineItems;
    /**
     * exception_type stays null until the order request succeeds. At that point it is bound to the
     * same view as text_exception, so a write through either field changes the one exception box.
     */
    EditText text_status, text_exception, exception_type;
    ListView status_list;
    ArrayAdapter<String> status_adapter;
    /**
     * Each popup (line items, status, exception, signature, damage image) builds a new dialog into
     * this one field. So every cancel or pick handler dismisses whichever dialog was created most
     * recently.
     */
    AlertDialog alertDialog;
    private Context mContext;
    AlertDialog.Builder alertDialogBuilder;
    AppPreferences _appPrefs;
    Button btn_next, save, back;
    /**
     * Holds the raw response string of the save POST. onPostExecute gets the same value as its
     * result and treats null as failure.
     */
    String resresult = null;
    /**
     * Starts empty and is replaced by the response body in DOLineItemList. Element 0 is shown on
     * the main screen, and the line-item popup pages through elements 1 to size-1.
     */
    ArrayList<DOLineItemResponse> doline = new ArrayList<DOLineItemResponse>();
    /**
     * The label last picked in the status popup. It stays empty when the status only came from the
     * intent's code, and the Save listener and SaveDetails both test it for "In-Progress".
     */
    String statusList = "";
    String exceptionList = "";
    /**
     * Set from arrExceptionIds when an exception is picked, and empty until then. The Next button
     * and SaveDetails send it when the exception text matches none of their fixed labels.
     */
    String ExceptionID = "";
    /**
     * Item count, set from doline.size() when line items load and again each time the popup opens.
     * The popup's page label shows it minus one, because element 0 is not paged.
     */
    int line_details_count = 0;
    List<String> arrStatus = new ArrayList<String>();
    /**
     * arrException and arrExceptionIds are parallel lists filled by ServiceExceptionWebAPI, so the
     * same position pairs a label with its id. The exception popup clears both before each fetch.
     */
    ArrayList<String> arrException = new ArrayList<>();
    ArrayList<String> arrExceptionIds = new ArrayList<>();
    /**
     * arrdStatus and arrStatusIds are parallel lists filled once by StatusListDetailsWebAPI. The
     * status popup lists arrdStatus, and the Next button looks up an id at a label's position.
     */
    ArrayList<String> arrdStatus = new ArrayList<>();
    ArrayList<String> arrStatusIds = new ArrayList<>();
    ArrayList<String> arrIds = new ArrayList<>();
    /**
     * Read from default SharedPreferences in onCreate, with "" when missing. masdID is placed in
     * request URLs and sent as AssignedTo, and TokenID is sent as "Bearer " plus the token.
     */
    String ecountry = null, masdID = null, TokenID = null;
    /**
     * Filled from the IN_status_array string-array resource. It replaces the server list in the
     * status popup whenever the current status text is exactly "In-Progress".
     */
    String[] fewdata = null;
    /**
     * Taken with Bundle.getInt, so both are 0 when the intent lacks the key. sDOID selects the
     * order and its line items and is passed on as Delivery_ID; sJOBID goes into the line-item
     * request.
     */
    int sDOID, sJOBID;
    /**
     * The current page of the line-item popup. It starts at 1 because element 0 is already on the
     * main screen; next and previous move it by one, and cancel resets it to 1.
     */
    int index = 1;

    //Get Service API variables
    String Tbl_Tx_DeliveryOrder_ID = "", Invoice_Number = "", Mstr_Show_ID = "", Job_ID = "", Customer_Signature = "", Customer_FullName = "";
    /**
     * These fields, and the ones that follow up to the exhibitor fields, are copied from the first
     * order record through String.valueOf. A null getter value therefore becomes the four-letter
     * text "null", not an empty string, and SaveDetails sends every one of them back.
     */
    String Agility_Signature = "", Agility_FullName = "", Stand_No = "", Hall_No = "", MAWB = "", HAWB = "", OBL = "", HBL = "", MODE = "";
    String Vessel_Number = "", Flight_Number = "", Vehicle_Number = "", Reference_Number = "", Status = "", Organizer_Id = "";
    String Collected_By = "", Payment_Type = "", ShowName = "", JobNumber = "", Name = "", Onstand_Date = "", Create_date = "";
    String Edit_date = "", Createuser = "", Edituser = "", DO_Ref1 = "", DO_Ref2 = "", DO_Ref3 = "", DO_Ref4 = "", DO_Ref5 = "";
    String CustSignDate = "", StaffSignDate = "",AssignedTo="",Fromdate="",Todate="",GEMSCUSTCODE="",DamageImage="";
    String Description="",Staffname="",Tbl_Tx_Booking_ID="";
    String replaceOnStandDate="";
    String GEMSAgentCODE="";
    /**
     * Header values taken from the intent extras and shown as they are, except that the on-stand
     * date also has its T replaced. sDOOrder is passed to the exception screen as InvoiceNum.
     */
    String sShowName = "", sMAWB = "", sJobNum = "", sOnStandDate = "", SCode = "", sHallNum = "", sStandNum = "", sDOOrder = "", DOSignatureIMG = "";
    String CC_Type = "", CC_Number = "", CC_HolderName = "", Expiry_Date = "", Currency = "", Total_Amount = "", Cash_Amount = "", Received_Amount = ""
            , Address = "", ContactPhone = "", Email = "", ServiceCharge = "", GST = "", GrandTotal = "", SequenceNumber = ""
            , Customer = "", CustomerContact = "", CustomerEmail = "", AgentContact = "", AgentEmail = "", Customerphone = "",ContainerNo="";
    String ShipmentType="",Origin="",Destination="",Quantity="",Volume="",AgentPhone="",GEMSCountry="",CIPLRefNo="",Weight="";
    /**
     * ExcID holds the exception id of the order record as text and decides the initial exception
     * label. ExcDesc is filled but not read anywhere in this class.
     */
    String ExcID="",ExcDesc="";
    /**
     * Sent by SaveDetails. An empty value is replaced by the text "null", and a null from the
     * server already arrives as "null" through String.valueOf.
     */
    String Exhibitor_cnum="",Exhibitor_on_site="";
    /**
     * Scratch strings that the main screen and both popup pager handlers reuse. They are joined
     * with underscores in length, weight, height order for the dimensions label.
     */
    String txt_length = "", txt_height = "", txt_weight = "";
    /**
     * Order of work: layout, preference values, intent extras into the header, view lookups,
     * initial status text from the status code, then three network requests, and last the
     * listeners. The requests are asynchronous, so every listener is attached before any response
     * arrives, and a tap before loading finishes sees empty lists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.do_details_screen);
        mContext = this;
        _appPrefs = new AppPreferences(getApplicationContext());
        SharedPreferences _sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        masdID = _sharedPreferences.getString("MasterID", "");
        ecountry = _sharedPreferences.getString("CountryE", "");
        TokenID = _sharedPreferences.getString("Token", "");
        // The launching intent must carry extras. getExtras() returns null otherwise, and the
        // first getString call below would throw.
        Bundle extras = getIntent().getExtras();
        sShowName = extras.getString("ShowName", "");
        TextView showName = (TextView) findViewById(R.id.val_showname);
        showName.setText(sShowName);

        sMAWB = extras.getString("MAWB", "");
        TextView setMawb = (TextView) findViewById(R.id.val_mawb);
        setMawb.setText(sMAWB);

        sJobNum = extras.getString("JobNumber", "");
        TextView jobNumber = (TextView) findViewById(R.id.val_job_num);
        jobNumber.setText(sJobNum);

        sOnStandDate = extras.getString("OnStandDate", "");
        // The date arrives in ISO form with a T between date and time, e.g. "yyyy-MM-ddTHH:mm:ss"
        // is shown as "yyyy-MM-dd HH:mm:ss". Every T in the string is replaced, not only the
        // first.
        replaceOnStandDate = sOnStandDate.replace("T"," ");
        TextView standDate = (TextView) findViewById(R.id.val_date_time);
        standDate.setText(replaceOnStandDate);


        sHallNum = extras.getString("HallNo", "");
        TextView hallNumber = (TextView) findViewById(R.id.val_hallno);
        hallNumber.setText(sHallNum);

        sStandNum = extras.getString("StandNo", "");
        TextView standNumber = (TextView) findViewById(R.id.val_stand_num);
        standNumber.setText(sStandNum);

        sDOOrder = extras.getString("InvoiceNumber", "");
        // StatusCode is read as text and matched by substring just below, while the two ids are
        // ints.
        sDOID = extras.getInt("TblTxDeliveryOrderID");
        SCode = extras.getString("StatusCode", "");
        sJOBID = extras.getInt("Job_ID");
        //declaration of TextView, EditText
        txt_desc = (TextView) findViewById(R.id.val_desc);
        txt_exhibitor = (TextView) findViewById(R.id.val_exhibitor);
        txt_agent = (TextView) findViewById(R.id.val_agentname);
        text_exception = (EditText) findViewById(R.id.select_exception);
        countryname = (TextView) findViewById(R.id.country_name);
        save = (Button) findViewById(R.id.save_details);
        btn_next = (Button) findViewById(R.id.next);
        text_status = (EditText) findViewById(R.id.select_status);
        moreLineItems = (TextView) findViewById(R.id.more_items);
        // ORing in the underline flag keeps the paint flags the view already has, so the link
        // styling only adds underlining.
        moreLineItems.setPaintFlags(moreLineItems.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txt_itemtype = (TextView) findViewById(R.id.val_item_type);
        txt_item_name = (TextView) findViewById(R.id.val_item_name);
        txt_item_q = (TextView) findViewById(R.id.val_item_qty);
        txt_lhw = (TextView) findViewById(R.id.val_lhw);
        txt_package = (TextView) findViewById(R.id.val_package_type);
        txt_status = (TextView) findViewById(R.id.val_status);
        txt_hs = (TextView) findViewById(R.id.val_hs_code);
        back = (Button) findViewById(R.id.back);
        countryname.setText(ecountry);


        //Status text from SCode
        if (SCode.contains("82")) {
            text_status.setText("Completed");
        } else if (SCode.contains("75")){
            text_status.setText("In-Progress");
        }
        else if(SCode.contains("76")){
            text_status.setText("Exception");
        }
        else if(SCode.contains("74")){
            text_status.setText("Assigned");
           // Only this branch locks the exception box here. For the other codes, the state is
           // settled later by the order response according to the status text.
           text_exception.setClickable(false);
           text_exception.setEnabled(false);
           text_exception.setFocusable(false);

        }
        // Requested before the network check, so it runs even offline and then reports failure
        // through its own snackbar. It appends to arrdStatus without clearing, and onCreate is its
        // only caller.
        StatusListDetailsWebAPI();
        fewdata = getResources().getStringArray(R.array.IN_status_array);
        // The order record and its line items load only when WOHomeScreen.haveNetworkConnection
        // returns true. Otherwise the fields stay at their defaults and a message is shown.
        if (WOHomeScreen.haveNetworkConnection(mContext)) {
            WOServiceWebApi();
            DOLineItemList();


        } else {
            show_message("WIFI / 3G Switched Off", "Ok", "Cancel", false);
        }

        //Line items popup
        moreLineItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater layoutInflater = LayoutInflater.from(DODetailsScreen.this);
                View promptsView = layoutInflater.inflate(R.layout.line_items_list, null);
                alertDialogBuilder = new AlertDialog.Builder(DODetailsScreen.this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setView(promptsView);
                alertDialog = alertDialogBuilder.create();
                // Recounted at each opening from the current list, so the pager matches the data
                // even if the line items were fetched again.
                line_details_count = doline.size();
                // With exactly two items the popup has a single page, so the previous and next
                // buttons, the count label and the divider are all hidden.
                if (line_details_count == 2) {
                    Button input_prev = (Button) promptsView.findViewById(R.id.input_prev);
                    input_prev.setVisibility(View.GONE);
                    Button input_next = (Button) promptsView.findViewById(R.id.input_next);
                    input_next.setVisibility(View.GONE);
                    TextView line_count = (TextView) promptsView.findViewById(R.id.line_count);
                    line_count.setVisibility(View.GONE);
                    View input_prev1 = (View) promptsView.findViewById(R.id.view_line);
                    input_prev1.setVisibility(View.GONE);

                }
                // The popup opens on index 1, which is the first page, so there is nothing to go
                // back to. If a previous visit left index higher without cancel, the page shown is
                // that later index.
                Button input_prev = (Button) promptsView.findViewById(R.id.input_prev);
                input_prev.setVisibility(View.GONE);
                TextView item_type = (TextView) promptsView.findViewById(R.id.val_item_type);
                item_type.setText(doline.get(index).getItemType());

                TextView item_name = (TextView) promptsView.findViewById(R.id.val_item_name);
                item_name.setText(doline.get(index).getItemName());

                TextView item_qty = (TextView) promptsView.findViewById(R.id.val_item_qty);
                item_qty.setText(String.valueOf(doline.get(index).getItemQuantity()));

                txt_length = String.valueOf(doline.get(index).getLength());
                txt_weight = String.valueOf(doline.get(index).getWeight());
                txt_height = String.valueOf(doline.get(index).getHeight());
                TextView lhw = (TextView) promptsView.findViewById(R.id.val_lhw);
                // For example, length 120, weight 30 and height 80 give "120_30_80", even though
                // the view is the length-height-width field.
                lhw.setText(txt_length + "_" + txt_weight + "_" + txt_height);

                TextView pkg_type = (TextView) promptsView.findViewById(R.id.val_package_type);
                pkg_type.setText(doline.get(index).getPackageType());

                TextView check_status = (TextView) promptsView.findViewById(R.id.val_status);
                check_status.setText(doline.get(index).getLHStatus());

                TextView hs_code = (TextView) promptsView.findViewById(R.id.val_hs_code);
                hs_code.setText(doline.get(index).getHSCode());

                TextView cnt = (TextView) promptsView.findViewById(R.id.line_count);
                // The label is the page over the number of paged items. With four items the pages
                // read "1/3", "2/3" and "3/3".
                cnt.setText(index + "/" + String.valueOf(line_details_count - 1));
                final Button input_next = (Button) promptsView.findViewById(R.id.input_next);
                // Moves one item forward, makes previous visible and redraws every field from the
                // new index. When the index reaches the last element the next button hides, e.g.
                // at index 3 of four items.
                input_next.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            index = index + 1;
                            final Button input_prev = (Button) promptsView.findViewById(R.id.input_prev);
                            input_prev.setVisibility(View.VISIBLE);

                            TextView item_type = (TextView) promptsView.findViewById(R.id.val_item_type);
                            item_type.setText(doline.get(index).getItemType());

                            TextView item_name = (TextView) promptsView.findViewById(R.id.val_item_name);
                            item_name.setText(doline.get(index).getItemName());

                            TextView item_qty = (TextView) promptsView.findViewById(R.id.val_item_qty);
                            item_qty.setText(String.valueOf(doline.get(index).getItemQuantity()));

                            txt_length = String.valueOf(doline.get(index).getLength());
                            txt_weight = String.valueOf(doline.get(index).getWeight());
                            txt_height = String.valueOf(doline.get(index).getHeight());

                            TextView lhw = (TextView) promptsView.findViewById(R.id.val_lhw);
                            lhw.setText(txt_length + "_" + txt_weight + "_" + txt_height);

                            TextView pkg_type = (TextView) promptsView.findViewById(R.id.val_package_type);
                            pkg_type.setText(doline.get(index).getPackageType());

                            TextView check_status = (TextView) promptsView.findViewById(R.id.val_status);
                            check_status.setText(doline.get(index).getLHStatus());

                            TextView hs_code = (TextView) promptsView.findViewById(R.id.val_hs_code);
                            hs_code.setText(doline.get(index).getHSCode());
                            TextView cnt = (TextView) promptsView.findViewById(R.id.line_count);
                            cnt.setText(index + "/" + String.valueOf(line_details_count - 1));
                            if (index == line_details_count - 1) {
                                input_next.setVisibility(View.GONE);
                            }
                        }
                        catch (Exception e) {
                            // Any exception during paging, such as an index past the list end, is
                            // printed and ignored. Views updated before the throw keep their new
                            // values.
                            e.printStackTrace();
                        }                    }
                });
                final Button input_prev1 = (Button) promptsView.findViewById(R.id.input_prev);
                // Moves one item back and shows next again. Reaching index 1 hides previous,
                // through the same button found when the popup opened.
                input_prev1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            index = index - 1;
                            final Button input_next = (Button) promptsView.findViewById(R.id.input_next);
                            input_next.setVisibility(View.VISIBLE);
                            TextView item_type = (TextView) promptsView.findViewById(R.id.val_item_type);
                            item_type.setText(doline.get(index).getItemType());

                            TextView item_name = (TextView) promptsView.findViewById(R.id.val_item_name);
                            item_name.setText(doline.get(index).getItemName());

                            TextView item_qty = (TextView) promptsView.findViewById(R.id.val_item_qty);
                            item_qty.setText(String.valueOf(doline.get(index).getItemQuantity()));

                            txt_length = String.valueOf(doline.get(index).getLength());
                            txt_weight = String.valueOf(doline.get(index).getWeight());
                            txt_height = String.valueOf(doline.get(index).getHeight());

                            TextView lhw = (TextView) promptsView.findViewById(R.id.val_lhw);
                            lhw.setText(txt_length + "_" + txt_weight + "_" + txt_height);

                            TextView pkg_type = (TextView) promptsView.findViewById(R.id.val_package_type);
                            pkg_type.setText(doline.get(index).getPackageType());

                            TextView check_status = (TextView) promptsView.findViewById(R.id.val_status);
                            check_status.setText(doline.get(index).getLHStatus());

                            TextView hs_code = (TextView) promptsView.findViewById(R.id.val_hs_code);
                            hs_code.setText(doline.get(index).getHSCode());
                            TextView cnt = (TextView) promptsView.findViewById(R.id.line_count);
                            cnt.setText(index + "/" + String.valueOf(line_details_count - 1));
                            if (index == 1) {
                                input_prev.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                TextView cancel5 = (TextView) promptsView.findViewById(R.id.btncancel);
                cancel5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resetting here makes the next opening start on the first page. Tapping
                        // outside cannot close this dialog, because it was built with
                        // setCancelable(false).
                        index = 1;
                        alertDialog.dismiss();


                    }
                });
                alertDialog.show();

            }
        });
        //Status List(popup)
        text_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater layoutInflater = LayoutInflater.from(DODetailsScreen.this);
                View promptsView = layoutInflater.inflate(R.layout.status_list, null);
                alertDialogBuilder = new AlertDialog.Builder(DODetailsScreen.this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setView(promptsView);
                alertDialog = alertDialogBuilder.create();
                TextView header = (TextView) promptsView.findViewById(R.id.dia_lbl_header);
                header.setText("Select Status");
                status_list = (ListView) promptsView.findViewById(R.id.lv_status);
                arrStatus.clear();
                arrIds.clear();
                // Exact match only. "In-Progress" lists the fixed resource array, and any other
                // text lists the server statuses gathered so far. The adapter wraps the live
                // arrdStatus list, so it is empty if the dropdown request has not answered.
                if(text_status.getText().toString().equals("In-Progress")){
                    status_adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, fewdata);
                    status_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    status_list.setAdapter(status_adapter);
                }else{
                    status_adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrdStatus);
                    status_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    status_list.setAdapter(status_adapter);
                }
                status_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Substring branches, first match wins. Completed turns Next on and Save
                        // off and locks the exception box. Exception turns both off and opens the
                        // exception box with its prompt text. Assigned, Arrive Warehouse and
                        // Pending Fork lift turn both off but leave the exception box usable.
                        // In-Progress turns Save on, and any other label turns Next on.
                        statusList = status_list.getItemAtPosition(position).toString();
                        text_status.setText(statusList);
                        if (statusList.contains("Completed")) {
                            // Each button is switched by background colour plus clickable and
                            // focusable. With clickable false a touch does not reach its
                            // OnClickListener.
                            findViewById(R.id.next).setBackgroundResource(R.color.colorPrimary);
                            findViewById(R.id.next).setClickable(true);
                            findViewById(R.id.next).setFocusable(true);
                            findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                            findViewById(R.id.save_details).setClickable(false);
                            findViewById(R.id.save_details).setFocusable(false);
                            text_exception.setEnabled(false);
                            text_exception.setFocusable(false);
                            text_exception.setClickable(false);
                        }
                        else if (statusList.contains("Exception")) {
                            findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                            findViewById(R.id.save_details).setClickable(false);
                            findViewById(R.id.save_details).setFocusable(false);
                            findViewById(R.id.next).setBackgroundResource(R.color.gray);
                            findViewById(R.id.next).setClickable(false);
                            findViewById(R.id.next).setFocusable(false);
                            text_exception.setEnabled(true);
                            text_exception.setFocusable(true);
                            text_exception.setClickable(true);
                            text_exception.setText("Select Exception");

                        }else if(statusList.contains("Assigned")||statusList.contains("Arrive Warehouse")||statusList.contains("Pending Fork lift")){
                            findViewById(R.id.next).setBackgroundResource(R.color.gray);
                            findViewById(R.id.next).setClickable(false);
                            findViewById(R.id.next).setFocusable(false);
                            findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                            findViewById(R.id.save_details).setClickable(false);
                            findViewById(R.id.save_details).setFocusable(false);
                            text_exception.setClickable(true);
                            text_exception.setEnabled(true);
                            text_exception.setFocusable(true);
                        }
                        else if(statusList.contains("In-Progress")){
                            // Swaps the popup's list to the resource array right before the popup
                            // is dismissed, so the new adapter only lasts for this dialog.
                            ArrayAdapter adapter = new ArrayAdapter<String>(getApplicationContext(),android.R.layout.simple_list_item_1,fewdata);
                            status_list.setAdapter(adapter);
                            findViewById(R.id.next).setBackgroundResource(R.color.gray);
                            findViewById(R.id.next).setClickable(false);
                            findViewById(R.id.next).setFocusable(false);
                            findViewById(R.id.save_details).setBackgroundResource(R.color.colorPrimary);
                            findViewById(R.id.save_details).setClickable(true);
                            findViewById(R.id.save_details).setFocusable(true);
                            text_exception.setClickable(false);
                            text_exception.setEnabled(false);
                            text_exception.setFocusable(false);
                        }

                        else {
                            findViewById(R.id.next).setBackgroundResource(R.color.colorPrimary);
                            findViewById(R.id.next).setClickable(true);
                            findViewById(R.id.next).setFocusable(true);
                            findViewById(R.id.save_details).setBackgroundResource(R.color.gray);
                            findViewById(R.id.save_details).setClickable(false);
                            findViewById(R.id.save_details).setFocusable(false);
                            text_exception.setEnabled(false);
                            text_exception.setFocusable(false);
                            text_exception.setClickable(false);
                        }
                        // Runs after every branch, so a single pick always closes the popup.
                        alertDialog.dismiss();

                    }
                });
                TextView cancel3 = (TextView) promptsView.findViewById(R.id.btncancel);
                cancel3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });

        //Back button
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transition override comes before finish and sets the slide-out animation
                // used when leaving. onBackPressed repeats the same two steps.
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                finish();
            }
        });

        //Save Details
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(statusList.contains("In-Progress")) {
                    // A fresh task each time, because an AsyncTask instance can execute only once.
                    // Its exception text is read right here, as the task object is built.
                    new SaveDetails().execute();
                }
                else {
                    // The "try" action has an empty handler, so tapping it only dismisses the
                    // snackbar. Each snackbar in this class is built the same way.
                    Snackbar val = Snackbar.make(findViewById(android.R.id.content), "Please select Status", Snackbar.LENGTH_LONG)
                            .setAction("try", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                    val.setActionTextColor(getResources().getColor(android.R.color.white));
                    val.show();
                }
            }
        });

        //Exception popup
        text_exception.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater layoutInflater = LayoutInflater.from(DODetailsScreen.this);
                View promptsView = layoutInflater.inflate(R.layout.status_list, null);
                alertDialogBuilder = new AlertDialog.Builder(DODetailsScreen.this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setView(promptsView);
                alertDialog = alertDialogBuilder.create();
                TextView header = (TextView) promptsView.findViewById(R.id.dia_lbl_header);
                header.setText("Select Exception");
                status_list = (ListView) promptsView.findViewById(R.id.lv_status);
                arrException.clear();
                arrExceptionIds.clear();
                // The request's callback binds to status_list, which now points at this popup's
                // list. It also attaches the pick handler that opens the exception screen.
                ServiceExceptionWebAPI();
                TextView cancel4 = (TextView) promptsView.findViewById(R.id.btncancel);
                cancel4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();

            }
        });

        //Next screen
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All three forward branches map the exception label to an id with substring
                // checks, first match wins. If none matches, they fall back to ExceptionID. All
                // three also send StatusValue "82".
                if (text_status.getText().toString().contains("Completed")) {
                    Intent myIntent = new Intent(DODetailsScreen.this, DOSignatureScreen.class);
                    myIntent.putExtra("exception",text_exception.getText().toString()); // Putting key and value pair to next screen
                    if(text_exception.getText().toString().contains("Other")){
                        myIntent.putExtra("exceptionId", "81");
                    }
                    else if(text_exception.getText().toString().contains("Delivered")){
                        myIntent.putExtra("exceptionId", "80");
                    }
                    else if(text_exception.getText().toString().contains("Number of packages discrepancy")){
                        myIntent.putExtra("exceptionId", "79");
                    }
                    else if(text_exception.getText().toString().contains("Exhibitor not on stand")){
                        myIntent.putExtra("exceptionId", "139");
                    }
                    else
                    {
                        myIntent.putExtra("exceptionId",ExceptionID);
                    }

                    myIntent.putExtra("StatusValue","82");
                    // Delivery_ID is put as an int extra, while StatusValue and exceptionId are
                    // Strings.
                    myIntent.putExtra("Delivery_ID",sDOID);
                    DODetailsScreen.this.startActivity(myIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                }
                else if(text_status.getText().toString().contains("Exception"))
                {  Intent myIntent = new Intent(DODetailsScreen.this, DOSignatureScreen.class);
                    myIntent.putExtra("exception",text_exception.getText().toString()); // Putting key and value pair to next screen
                    if(text_exception.getText().toString().contains("Other")){
                        myIntent.putExtra("exceptionId", "81");
                    }
                    else if(text_exception.getText().toString().contains("Delivered")){
                        myIntent.putExtra("exceptionId", "80");
                    }
                    else if(text_exception.getText().toString().contains("Number of packages discrepancy")){
                        myIntent.putExtra("exceptionId", "79");
                    }
                    else if(text_exception.getText().toString().contains("Exhibitor not on stand")){
                        myIntent.putExtra("exceptionId", "139");
                    }
                    else
                    {
                        myIntent.putExtra("exceptionId",ExceptionID);
                    }
                    myIntent.putExtra("StatusValue","82");
                    myIntent.putExtra("Delivery_ID",sDOID);
                    DODetailsScreen.this.startActivity(myIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                else if(text_status.getText().toString().contains("In-Progress")){
                    // In-Progress keeps the user on this screen. The order has to be saved or
                    // given another status first.
                    Toast.makeText(mContext,"Please complete WorkOrder",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // This branch handles any status other than Completed, Exception and
                    // In-Progress. StatusID is sent only when the status text exactly matches an
                    // entry of arrdStatus after trimming.
                    Intent myIntent = new Intent(DODetailsScreen.this, DOSignatureScreen.class);
                    // indexOf returns -1 when no entry matches, and then no StatusID extra is
                    // added. For example, with arrdStatus ["Assigned", "Arrive Warehouse"] and the
                    // text "Arrive Warehouse " trimmed, the index is 1 and arrStatusIds.get(1) is
                    // sent.
                    int indexsub = arrdStatus.indexOf(text_status.getText().toString().trim());
                    if (indexsub >= 0) {
                        myIntent.putExtra("StatusID", arrStatusIds.get(indexsub));
                    }
                    myIntent.putExtra("exception",text_exception.getText().toString()); // Putting key and value pair to next screen
                    if(text_exception.getText().toString().contains("Other")){
                        myIntent.putExtra("exceptionId", "81");
                    }
                    else if(text_exception.getText().toString().contains("Delivered")){
                        myIntent.putExtra("exceptionId", "80");
                    }
                    else if(text_exception.getText().toString().contains("Number")){
                        myIntent.putExtra("exceptionId", "79");
                    }
                    else if(text_exception.getText().toString().contains("Exhibitor not on stand")){
                        myIntent.putExtra("exceptionId", "139");
                    }
                    else
                    {
                        myIntent.putExtra("exceptionId",ExceptionID);
                    }
                    myIntent.putExtra("StatusValue","82");
                    myIntent.putExtra("Delivery_ID",sDOID);
                    DODetailsScreen.this.startActivity(myIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }

            }
        });

    }


    //Get Service Called
    public void WOServiceWebApi() {
        // Fetches the delivery order sDOID and copies the first record into the String fields that
        // SaveDetails later sends. It sets the exception label from the record's exception id, and
        // sets buttons and the signature or damage-image links from the current status text.
        final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        // For example, with masdID "12" the path is CRUDDeliveryOrder/SelectByID/12/False after
        // Global.Url. SaveDetails posts to the matching Update path, which ends in /True.
        String URL = Global.Url + "CRUDDeliveryOrder/SelectByID/" + masdID + "/False";
        // Only TblTxDeliveryOrderID carries this screen's data. The other setters fill
        // placeholders of the text "null", empty strings, nulls or zeros, and paging is set to
        // page 1 of size 1.
        DOServiceListRequestPOJO postData = new DOServiceListRequestPOJO();
        postData.setTblTxDeliveryOrderID(sDOID);
        postData.setInvoiceNumber("null");
        postData.setTblTxBookingID(null);
        postData.setMstrShowID(null);
        postData.setJobID(null);
        postData.setCustomerSignature(null);
        postData.setCustomerFullName("null");
        postData.setAgilitySignature(null);
        postData.setAgilityFullName("");
        postData.setStandNo("");
        postData.setHallNo("");
        postData.setMAWB("null");
        postData.setHAWB("null");
        postData.setOBL("");
        postData.setHBL("");
        postData.setMODE("");
        postData.setVesselNumber("");
        postData.setVehicleNumber("");
        postData.setReferenceNumber(null);
        postData.setStatus(null);
        postData.setOrganizerId(0);
        postData.setCollectedBy(0);
        postData.setPaymentType("null");
        postData.setCCType(0);
        postData.setCCNumber("");
        postData.setCCHolderName("");
        postData.setExpiryDate("");
        postData.setCurrency("");
        postData.setTotalAmount(null);
        postData.setCashAmount(null);
        postData.setReceivedAmount(null);
        postData.setAddress("");
        postData.setContactPhone("null");
        postData.setEmail("null");
        postData.setShowName("null");
        postData.setGST(null);
        postData.setGrandTotal(null);
        postData.setSequenceNumber(null);
        postData.setCustomer(null);
        postData.setStaffname("null");
        postData.setJobNumber("null");
        postData.setJobNumber("null");
        postData.setName("null");
        postData.setOnstandDate("null");
        postData.setCreateDate("null");
        postData.setEditDate("null");
        postData.setCreateuser("null");
        postData.setEdituser("null");
        postData.setDORef1("null");
        postData.setDORef2("null");
        postData.setDORef3("null");
        postData.setDORef4("null");
        postData.setDORef5("null");
        postData.setCustSignDate("null");
        postData.setStaffSignDate("null");
        postData.setPageNumber(1);
        postData.setPageSize(1);
        postData.setSortOrder(null);
        postData.setSortColumn(null);
        postData.setTotalRecord(0);
        postData.setFiltered(null);
        postData.setMarkForDelete(0);
        postData.setDOPdf(null);
        postData.setAssignedTo(null);
        postData.setFromdate("null");
        postData.setTodate("null");
        postData.setGEMSCUSTCODE("null");
        postData.setGEMSAGENTCODE("null");
        postData.setCustomerContact("null");
        postData.setCustomerEmail("null");
        postData.setAgentContact("null");
        postData.setAgentEmail("null");
        postData.setCustomerphone("null");
        postData.setAgentPhone("null");
        postData.setContainerNo("null");
        postData.setShipmentType("null");
        postData.setOrigin("null");
        postData.setDestination("null");
        postData.setQuantity("null");
        postData.setVolume("null");
        postData.setWeight("null");
        postData.setDescription("null");
        postData.setGEMSCountry("null");
        postData.setCIPLRefNo("null");
        postData.setDamageImage(null);
        postData.setExceptionDescription(null);
        postData.setMstrExceptionId(null);
        postData.setDevSource("null");
        postData.setExhibitorContactnumber("null");
        postData.setExhibitorOnSiteRepresentative("null");

        // The spinner is shown before enqueueing. Each outcome below dismisses it: success, 401,
        // any other status, a thrown exception, or a transport failure.
        dialog.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Retrofit on Android delivers these callbacks on the main thread, so they can update
        // views directly.
        Call<ArrayList<DOServiceListResponsePOJO>> call = apiService.GetDOList(URL,"Bearer " + TokenID ,postData);
        call.enqueue(new Callback<ArrayList<DOServiceListResponsePOJO>>() {
            @Override
            public void onResponse(Call<ArrayList<DOServiceListResponsePOJO>> call, Response<ArrayList<DOServiceListResponsePOJO>> response) {

                int statuscode = response.code();
                try {

                    if (statuscode == 200) {
                        ArrayList<DOServiceListResponsePOJO> wodata = response.body();

                        // Only element 0 is read, even if more records arrive. An empty list leads
                        // to the snackbar at the end of this block.
                        if (wodata.size() > 0) {
                             // String.valueOf turns a number into its digits and a null into
                             // "null". So every field below holds some text after this point,
                             // never Java null.
                             Tbl_Tx_DeliveryOrder_ID = String.valueOf(wodata.get(0).getTblTxDeliveryOrderID());
                             Tbl_Tx_Booking_ID = String.valueOf(wodata.get(0).getTblTxBookingID());
                             Invoice_Number = String.valueOf(wodata.get(0).getInvoiceNumber());
                             Mstr_Show_ID = String.valueOf(wodata.get(0).getMstrShowID());
                             Job_ID = String.valueOf(wodata.get(0).getJobID());
                             Customer_Signature = String.valueOf(wodata.get(0).getCustomerSignature());
                             Customer_FullName = String.valueOf(wodata.get(0).getCustomerFullName());
                             Agility_Signature = String.valueOf(wodata.get(0).getAgilitySignature());
                             Agility_FullName = String.valueOf(wodata.get(0).getAgilityFullName());
                             Stand_No = String.valueOf(wodata.get(0).getStandNo());
                             Hall_No = String.valueOf(wodata.get(0).getHallNo());
                             MAWB = String.valueOf(wodata.get(0).getMAWB());
                             HAWB = String.valueOf(wodata.get(0).getHAWB());
                             OBL = String.valueOf(wodata.get(0).getOBL());
                             HBL = String.valueOf(wodata.get(0).getHBL());
                             MODE = String.valueOf(wodata.get(0).getMODE());
                             Vessel_Number = String.valueOf(wodata.get(0).getVesselNumber());
                             Flight_Number = String.valueOf(wodata.get(0).getFlightNumber());
                             Vehicle_Number = String.valueOf(wodata.get(0).getVehicleNumber());
                             Reference_Number = String.valueOf(wodata.get(0).getReferenceNumber());
                             Status = String.valueOf(wodata.get(0).getStatus());
                             Organizer_Id = String.valueOf(wodata.get(0).getOrganizerId());
                             Collected_By = String.valueOf(wodata.get(0).getCollectedBy());
                             Payment_Type = String.valueOf(wodata.get(0).getPaymentType());
                             ShowName = String.valueOf(wodata.get(0).getShowName());
                             Staffname = String.valueOf(wodata.get(0).getStaffname());
                             JobNumber = String.valueOf(wodata.get(0).getJobNumber());
                             Name = String.valueOf(wodata.get(0).getName());
                             Onstand_Date = String.valueOf(wodata.get(0).getOnstandDate());
                             Create_date = String.valueOf(wodata.get(0).getCreateDate());
                             Edit_date = String.valueOf(wodata.get(0).getEditDate());
                             Createuser = String.valueOf(wodata.get(0).getCreateuser());
                             Edituser = String.valueOf(wodata.get(0).getEdituser());
                             DO_Ref1 = String.valueOf(wodata.get(0).getDORef1());
                             DO_Ref2 = String.valueOf(wodata.get(0).getDORef2());
                             DO_Ref3 = String.valueOf(wodata.get(0).getDORef3());
                             DO_Ref4 = String.valueOf(wodata.get(0).getDORef4());
                             DO_Ref5 = String.valueOf(wodata.get(0).getDORef5());
                             CustSignDate = String.valueOf(wodata.get(0).getCustSignDate());
                             StaffSignDate = String.valueOf(wodata.get(0).getStaffSignDate());
                             AssignedTo = String.valueOf(wodata.get(0).getAssignedTo());
                             Fromdate = String.valueOf(wodata.get(0).getFromdate());
                             Todate = String.valueOf(wodata.get(0).getTodate());
                             GEMSCUSTCODE = String.valueOf(wodata.get(0).getGEMSCUSTCODE());
                             GEMSAgentCODE = String.valueOf(wodata.get(0).getGEMSAGENTCODE());
                             DamageImage = String.valueOf(wodata.get(0).getDamageImage());
                             Description = String.valueOf(wodata.get(0).getDescription());


                            CC_Type = String.valueOf(wodata.get(0).getCCType());
                            CC_Number = String.valueOf(wodata.get(0).getCCNumber());
                            CC_HolderName = String.valueOf(wodata.get(0).getCCHolderName());
                            Expiry_Date = String.valueOf(wodata.get(0).getExpiryDate());
                            Currency= String.valueOf(wodata.get(0).getCurrency());
                            Total_Amount = String.valueOf(wodata.get(0).getTotalAmount());
                            Cash_Amount = String.valueOf(wodata.get(0).getCashAmount());
                            Received_Amount = String.valueOf(wodata.get(0).getReceivedAmount());
                            Address = String.valueOf(wodata.get(0).getAddress());
                            ContactPhone = String.valueOf(wodata.get(0).getContactPhone());
                            Email = String.valueOf(wodata.get(0).getEmail());
                            ServiceCharge = String.valueOf(wodata.get(0).getServiceCharge());
                            GST = String.valueOf(wodata.get(0).getGST());
                            GrandTotal = String.valueOf(wodata.get(0).getGrandTotal());
                            SequenceNumber = String.valueOf(wodata.get(0).getSequenceNumber());
                            Customer = String.valueOf(wodata.get(0).getCustomer());
                            CustomerContact=String.valueOf(wodata.get(0).getCustomerContact());
                            CustomerEmail=String.valueOf(wodata.get(0).getCustomerEmail());
                            AgentContact=String.valueOf(wodata.get(0).getAgentContact());
                            AgentEmail=String.valueOf(wodata.get(0).getAgentEmail());
                            Customerphone=String.valueOf(wodata.get(0).getCustomerphone());
                            ContainerNo=String.valueOf(wodata.get(0).getContainerNo());
                            ShipmentType=String.valueOf(wodata.get(0).getShipmentType());
                            Origin=String.valueOf(wodata.get(0).getOrigin());
                            Destination=String.valueOf(wodata.get(0).getDestination());
                            Quantity=String.valueOf(wodata.get(0).getQuantity());
                            Volume=String.valueOf(wodata.get(0).getVolume());
                            AgentPhone=String.valueOf(wodata.get(0).getAgentPhone());
                            GEMSCountry=String.valueOf(wodata.get(0).getGEMSCountry());
                            CIPLRefNo=String.valueOf(wodata.get(0).getCIPLRefNo());
                            Weight=String.valueOf(wodata.get(0).getWeight());
                            ExcID= String.valueOf(wodata.get(0).getMstrExceptionId());
                            ExcDesc = String.valueOf(wodata.get(0).getExceptionDescription());
                            Exhibitor_cnum=String.valueOf(wodata.get(0).getExhibitorContactnumber());
                            Exhibitor_on_site=String.valueOf(wodata.get(0).getExhibitorOnSiteRepresentative());

                            // The header shows the description, the customer full name as
                            // exhibitor, and the staff name as agent.
                            txt_desc.setText(Description);
                            txt_exhibitor.setText(Customer_FullName);
                            txt_agent.setText(Staffname);
                            // exception_type is bound only here, to the field text_exception
                            // holds, which SaveDetails reads when it is constructed.
                            exception_type = (EditText) findViewById(R.id.select_exception);
                            // Substring checks on the id text, first match wins. For example ExcID
                            // "139" contains none of 81, 80 or 79 and shows "Exhibitor not on
                            // stand". A null id arrives as "null" and the box shows "null" too.
                            if (ExcID.contains("81")) {
                                exception_type.setText("Other");
                            } else if (ExcID.contains("80")) {
                                exception_type.setText("Delivered damaged");
                            } else if (ExcID.contains("79")) {
                                exception_type.setText("Number of packages discrepancy");
                            } else if (ExcID.contains("139")) {
                                exception_type.setText("Exhibitor not on stand");
                            }
                            else {
                                exception_type.setText("null");
                            }

                            // Branches on the status text as it stands when the response arrives.
                            // That is normally the text set from the intent's code, or a label the
                            // user picked if the popup was used first. Completed locks both
                            // buttons and both boxes, then offers the customer signature when one
                            // exists.
                            if (text_status.getText().toString().contains("Completed")) {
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


                                // A missing signature comes through as "null", which is not empty,
                                // so the link is shown then as well. BitmapFactory returns null
                                // for bytes that are not an image, and the view is then left
                                // blank.
                                if (!TextUtils.isEmpty(Customer_Signature)) {
                                    findViewById(R.id.show_view_signature).setVisibility(View.VISIBLE);

                                    TextView attachedFile = (TextView) findViewById(R.id.show_uri_signature);
                                    attachedFile.setPaintFlags(attachedFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                    attachedFile.setText("Click here to view your signature");
                                    attachedFile.setPaintFlags(attachedFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                    attachedFile.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            LayoutInflater layoutInflater = LayoutInflater.from(DODetailsScreen.this);
                                            View promptsView = layoutInflater.inflate(R.layout.show_signature, null);
                                            alertDialogBuilder = new AlertDialog.Builder(DODetailsScreen.this);
                                            alertDialogBuilder.setCancelable(false);
                                            alertDialogBuilder.setView(promptsView);
                                            alertDialog = alertDialogBuilder.create();

                                            TextView header = (TextView) promptsView.findViewById(R.id.dia_lbl_header);
                                            ImageView view_sign = (ImageView) promptsView.findViewById(R.id.view_sign);
                                            try{

                                                // Base64.decode throws IllegalArgumentException on
                                                // malformed input. The catch below prints it and
                                                // still shows the dialog without an image.
                                                byte[] decodedString = Base64.decode(Customer_Signature,Base64.DEFAULT);
                                                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                                view_sign.setImageBitmap(decodedByte);
                                            }
                                            catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            TextView cancel6 = (TextView) promptsView.findViewById(R.id.btncancel);
                                            cancel6.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                            alertDialog.show();

                                        }
                                    });
                                }
                            }
                            else if(text_status.getText().toString().contentEquals("Exception"))
                            {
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
                                if(!TextUtils.isEmpty(DamageImage)) {
                                    findViewById(R.id.show_view).setVisibility(View.VISIBLE);

                                    TextView attachedFile=(TextView)findViewById(R.id.show_uri);
                                    attachedFile.setPaintFlags(attachedFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                    // The label is a fixed prefix, the current time in
                                    // milliseconds and ".jpeg". It is display text only, and the
                                    // image shown comes from DamageImage, not from any file.
                                    long epoch = System.currentTimeMillis();
                                    String curTime = String.valueOf(epoch);
                                    String uniqueID = "AgilityeTrack1_" + curTime;
                                    uniqueID = uniqueID + ".jpeg";
                                    attachedFile.setText(uniqueID);
                                    attachedFile.setPaintFlags(attachedFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                    attachedFile.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            LayoutInflater layoutInflater = LayoutInflater.from(DODetailsScreen.this);
                                            View promptsView = layoutInflater.inflate(R.layout.notify_received_show_image, null);
                                            alertDialogBuilder = new AlertDialog.Builder(DODetailsScreen.this);
                                            alertDialogBuilder.setCancelable(false);
                                            alertDialogBuilder.setView(promptsView);
                                            alertDialog = alertDialogBuilder.create();

                                            TextView header = (TextView) promptsView.findViewById(R.id.dia_lbl_header);
                                            ImageView show_image=(ImageView)promptsView.findViewById(R.id.show_image);
                                            try{

                                            // Decoded from the order record's DamageImage text
                                            // each time the link is tapped. Bad input is caught
                                            // and printed, as for the signature.
                                            byte[] decodedString = Base64.decode(DamageImage,Base64.DEFAULT);
                                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                            show_image.setImageBitmap(decodedByte);
                                            }
                                            catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            TextView cancel6 = (TextView) promptsView.findViewById(R.id.btncancel);
                                            cancel6.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                            alertDialog.show();

                                        }
                                    });

                                }

                            }
                            else if(text_status.getText().toString().contentEquals("Assigned")||text_status.getText().toString().contentEquals("Arrive Warehouse")||text_status.getText().toString().contentEquals("Pending Fork lift")){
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
                            }
                            else if(text_status.getText().toString().contentEquals("In-Progress")){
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
                            else if(text_status.getText().toString().contentEquals("null"))
                            {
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
                            }
                            else
                            {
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


                        }
                        else {
                            Snackbar val = Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                                    .setAction("try", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });
                            val.setActionTextColor(getResources().getColor(android.R.color.white));
                            val.show();
                        }

                    }

                    else if (statuscode == 401) {
                        // On 401 the Unauthorized dialog's button turns off remember-me and opens
                        // the login screen. FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked
                        // above an existing login instance.
                        dialog.dismiss();
                        Unauthorized.showDialogOnclick(mContext, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                _appPrefs.saveRememberMe(false);
                                Intent intent = new Intent(mContext, LoginScreen.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                finish();

                            }
                        });
                    }
                    // Runs after every status code, including 401, which was already dismissed.
                    // Dismissing a dialog that is already gone has no effect.
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                } catch (Exception e) {
                    // Any exception, such as a null body on a 200 response, only closes the
                    // spinner and is printed. Fields not reached keep their earlier values.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<ArrayList<DOServiceListResponsePOJO>> call, Throwable t) {
                // On transport failure nothing on the screen changes besides the spinner and the
                // snackbar, and nothing retries.
                if (dialog != null) {
                    dialog.dismiss();
                }
                Snackbar val = Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                val.setActionTextColor(getResources().getColor(android.R.color.white));
                val.show();
            }
        });
    }

    //Line item list
    public void DOLineItemList() {
        // Loads the line items of order sDOID within job sJOBID. The fixed numbers in the URL and
        // request body are sent exactly as written.
        final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        String URL = Global.Url + "GETBookingListItemsData/"+10+"/"+masdID+"/DellBO";
        // Only MstrJobId and TblTxDeliveryOrderID take this screen's values. The rest are
        // placeholders of the text "null", nulls or fixed integers.
        DOLineItemRequest postData = new DOLineItemRequest();
        postData.setTblTxBookingLineItemID(1);
        postData.setTblTxBookingID("null");
        postData.setInvoiceNumber("null");
        postData.setItemName("null");
        postData.setItemDescription("null");
        postData.setItemType("null");
        postData.setItemQuantity(null);
        postData.setBreadth(null);
        postData.setHeight(null);
        postData.setLength(null);
        postData.setItemValue(null);
        postData.setRefNumber("null");
        postData.setJobNumber("null");
        postData.setLineItemHStatus(null);
        postData.setHSCode("null");
        postData.setMasterReference("null");
        postData.setItemImage(null);
        postData.setItemAddedAt("null");
        postData.setQrImgPath("null");
        postData.setQrCode("null");
        postData.setStatus(1);
        postData.setVolume("null");
        postData.setWeight("null");
        postData.setCurrency("null");
        postData.setSequenceNumber(24);
        postData.setMstrJobId(sJOBID);
        postData.setPackgeId(25);
        postData.setTblTxDeliveryOrderID(sDOID);
        postData.setLHStatus("null");
        postData.setPackageType("null");

        postData.setParticipants("null");
        postData.setWarehouse(1);
        postData.setLocationID(1);

        dialog.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<DOLineItemResponse>> call = apiService.GetDOList(URL,"Bearer " + TokenID, postData);
        call.enqueue(new Callback<ArrayList<DOLineItemResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<DOLineItemResponse>> call, Response<ArrayList<DOLineItemResponse>> response) {

                int statuscode = response.code();
                try {

                    if (statuscode == 200) {
                        // Replaces the shared list that the line-item popup reads. A null body
                        // throws on size() and is caught by the outer catch, which only closes the
                        // spinner.
                        doline = response.body();
                        if (doline.size() > 0) {
                            try {
                                // The JSONArray is built from the list only for its length, which
                                // equals the list size. Every pass writes the same values from
                                // element 0, so the main screen always shows the first item.
                                JSONArray m_jArry = new JSONArray(doline);
                                for (int i = 0; i < m_jArry.length(); i++) {

                                    txt_itemtype.setText(doline.get(0).getItemType());
                                    txt_item_name.setText(doline.get(0).getItemName());
                                    txt_item_q.setText(String.valueOf(doline.get(0).getItemQuantity()));
                                    txt_length = String.valueOf(doline.get(0).getLength());
                                    txt_weight = String.valueOf(doline.get(0).getWeight());
                                    txt_height = String.valueOf(doline.get(0).getHeight());
                                    txt_package.setText(doline.get(0).getPackageType());
                                    txt_lhw.setText(txt_length + "_" + txt_weight + "_" + txt_height);
                                    txt_status.setText(doline.get(0).getLHStatus());
                                    txt_hs.setText(doline.get(0).getHSCode());
                                    // The "more items" link is shown only for two or more items,
                                    // which keeps index 1 in range when the popup opens.
                                    line_details_count = doline.size();
                                    if (line_details_count > 1) {
                                        findViewById(R.id.more_items).setVisibility(View.VISIBLE);
                                    } else {
                                        findViewById(R.id.more_items).setVisibility(View.GONE);
                                    }


                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else {
                            // An empty list gets a snackbar. A non-200 status gets no message at
                            // all, only the spinner dismissal below.
                            Snackbar val = Snackbar.make(findViewById(android.R.id.content), "No Line item details found.", Snackbar.LENGTH_LONG)
                                    .setAction("try", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });
                            val.setActionTextColor(getResources().getColor(android.R.color.white));
                            val.show();
                        }
                    }

                    if (dialog != null) {
                        dialog.dismiss();
                    }

                } catch (Exception e) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<DOLineItemResponse>> call, Throwable t) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Snackbar val = Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                val.setActionTextColor(getResources().getColor(android.R.color.white));
                val.show();
            }
        });
    }


    // Exception List
    public void ServiceExceptionWebAPI() {
        // Fetches the exception choices into the open exception popup and attaches the handler for
        // picking one. A pick opens the exception screen directly, without going through Next.
        final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        String URL = Global.Url + "DropDownList/11";
        dialog.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ExceptionlistPOJO[]> call = apiService.serviceExceptionlist(URL, "Bearer " + TokenID);
        call.enqueue(new Callback<ExceptionlistPOJO[]>() {
            @Override
            public void onResponse(Call<ExceptionlistPOJO[]> call, Response<ExceptionlistPOJO[]> response) {
                int statuscode = response.code();
                if (statuscode == 200) {
                    try {
                        ExceptionlistPOJO[] exception = response.body();
                        // Appends label and id at the same position in the two lists, which the
                        // popup cleared just before this request.
                        for (int i = 0; i < exception.length; i++) {
                            arrException.add(String.valueOf(exception[i].getITEMVALUE()));
                            arrExceptionIds.add(String.valueOf(exception[i].getITEMTYPEID()));
                        }
                        ArrayAdapter adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrException);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // Uses status_list as it is when the response arrives. Normally that is
                        // the exception popup's list, assigned just before the request.
                        status_list.setAdapter(adapter);
                        status_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // A pick sets the exception text and marks the status text
                                // "Exception". It then opens the exception screen with the invoice
                                // number, the chosen id and label, StatusValue "76" and the
                                // delivery id, and closes the popup.
                                exceptionList = status_list.getItemAtPosition(position).toString();
                                text_exception.setText(exceptionList);
                                text_status.setText("Exception");

                                // A local index hides the line-item pager's field of the same
                                // name. indexOf returns the first match, so a repeated label
                                // resolves to the id of its first entry.
                                int index = arrException.indexOf(exceptionList);
                                ExceptionID = arrExceptionIds.get(index);
                                Intent myIntent = new Intent(DODetailsScreen.this, DOExceptionScreen.class);
                                myIntent.putExtra("InvoiceNum",sDOOrder); // Putting key and value pair to next screen
                                myIntent.putExtra("exceptionId",ExceptionID);
                                myIntent.putExtra("exception",exceptionList);
                                myIntent.putExtra("StatusValue","76");
                                myIntent.putExtra("Delivery_ID",sDOID);
                                DODetailsScreen.this.startActivity(myIntent);
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                alertDialog.dismiss();
                            }
                        });
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        e.printStackTrace();
                    }
                } else if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ExceptionlistPOJO[]> call, Throwable t) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Snackbar val = Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                val.setActionTextColor(getResources().getColor(android.R.color.white));
                val.show();

            }
        });
    }

    /**
     * Skips the default back handling and finishes with the same slide animation as the Back
     * button.
     */
    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
    }

    //No network message
    private void show_message(String msg, String ok, String cancel, Boolean cancelable) {
        // Offers only an acknowledgement. The finish listener ignores its result and returns true,
        // and the screen stays open with fields unfilled.
        UI_Message.confirm(mContext, msg, ok, cancel, cancelable, new UI_Message.OnFinishListener() {
            @Override
            public boolean onFinish(Object result) {

                return true;
            }
        });
    }

    //ListStatusAPIDetails
    public void StatusListDetailsWebAPI() {
        // Fetches the status choices once, from onCreate, appending labels and ids to the parallel
        // lists that the status popup and the Next button read.
        final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        String URL = Global.Url + "DropDownList/1010";
        dialog.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ExceptionlistPOJO[]> call = apiService.serviceExceptionlist(URL, "Bearer " + TokenID);
        call.enqueue(new Callback<ExceptionlistPOJO[]>() {
            @Override
            public void onResponse(Call<ExceptionlistPOJO[]> call, Response<ExceptionlistPOJO[]> response) {
                int statuscode = response.code();
                if (statuscode == 200) {
                    try {
                        ExceptionlistPOJO[] exception = response.body();
                        for (int i = 0; i < exception.length; i++) {
                            arrdStatus.add(String.valueOf(exception[i].getITEMVALUE()));
                            arrStatusIds.add(String.valueOf(exception[i].getITEMTYPEID()));
                        }
                        ArrayAdapter adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrdStatus);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // status_list is still null here unless a popup was opened before the
                        // response came. setAdapter then throws, and the catch below only closes
                        // the spinner; the lists above are already filled by that point.
                        status_list.setAdapter(adapter);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        e.printStackTrace();
                    }
                } else if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ExceptionlistPOJO[]> call, Throwable t) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Snackbar val = Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                val.setActionTextColor(getResources().getColor(android.R.color.white));
                val.show();

            }
        });
    }



    //SaveDetails
    private class SaveDetails extends AsyncTask<String, String, String> {
        /**
         * Posts the order back as JSON on a worker thread, then returns to the home screen. The
         * spinner is built along with the task, on the UI thread.
         */
        final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        /**
         * This is read once, on the UI thread, when the task object is built, from the exception
         * field that exception_type is also bound to.
         */
        String val=text_exception.getText().toString();

        /**
         * Runs on the UI thread before doInBackground, so the spinner shows while the POST is in
         * progress.
         */
        protected void onPreExecute() {
            if (dialog != null) {
                dialog.show();
            }
        }
        /**
         * Runs off the main thread and only reads fields. It builds the JSON body from values
         * copied by WOServiceWebApi, posts it, and returns the response text, or null if anything
         * throws.
         */
        @Override
        protected String doInBackground(String... strings) {
            try {
            JSONObject postdata = new JSONObject();
            // The ids are Strings, so they go out as JSON strings, e.g. "57" rather than 57. If
            // the order request never succeeded, each holds its initial "".
            postdata.put("Tbl_Tx_DeliveryOrder_ID",Tbl_Tx_DeliveryOrder_ID);
            postdata.put("Invoice_Number",Invoice_Number);
            postdata.put("Tbl_Tx_Booking_ID",Tbl_Tx_Booking_ID);
            postdata.put("Mstr_Show_ID",Mstr_Show_ID);
            postdata.put("Job_ID",Job_ID);
            postdata.put("Customer_Signature",Customer_Signature);
            postdata.put("Customer_FullName",Customer_FullName);
            postdata.put("Agility_Signature",Agility_Signature);
            postdata.put("Agility_FullName",Agility_FullName);
            postdata.put("Stand_No",Stand_No);
            postdata.put("Hall_No",Hall_No);
            postdata.put("MAWB",MAWB);
            postdata.put("HAWB",HAWB);
            postdata.put("OBL",OBL);
            postdata.put("HBL",HBL);
            postdata.put("MODE",MODE);
            postdata.put("Vessel_Number",Vessel_Number);
            postdata.put("Flight_Number",Flight_Number);
            postdata.put("Vehicle_Number",Vehicle_Number);
            postdata.put("Reference_Number",Reference_Number);
            // The Save listener only starts this task for an In-Progress pick, so Status is sent
            // as "75". In any other case the key would be left out.
            if (statusList.contains("In-Progress")) {
                postdata.put("Status","75");
            }
            postdata.put("Organizer_Id",Organizer_Id);
            postdata.put("Collected_By",Collected_By);
            // Maps the payment text to 1 or 2, checking "Cash" first. Any other value, including
            // "null", leaves the key out.
            if(Payment_Type.contains("Cash")){
                postdata.put("Payment_Type",1);
            }
            else if(Payment_Type.contains("Card")){
                postdata.put("Payment_Type",2);
            }
            postdata.put("CC_Type",CC_Type);
            postdata.put("CC_Number",CC_Number);
            postdata.put("CC_HolderName",CC_HolderName);
            postdata.put("Expiry_Date",Expiry_Date);
            postdata.put("Currency",Currency);
            postdata.put("Total_Amount",Total_Amount);
            postdata.put("Cash_Amount",Cash_Amount);
            postdata.put("Received_Amount",Received_Amount);
            postdata.put("Address",Address);
            postdata.put("ContactPhone",ContactPhone);
            postdata.put("Email",Email);
            postdata.put("ShowName",ShowName);
            postdata.put("ServiceCharge",ServiceCharge);
            postdata.put("GST",GST);
            postdata.put("GrandTotal",GrandTotal);
            postdata.put("SequenceNumber",SequenceNumber);
            postdata.put("Customer",Customer);
            postdata.put("Staffname",Staffname);
            postdata.put("JobNumber",JobNumber);
            postdata.put("Name",Name);
            postdata.put("Onstand_Date",Onstand_Date);
            postdata.put("Create_date",Create_date);
            postdata.put("Edit_date",Edit_date);
            postdata.put("Createuser",Createuser);
            postdata.put("Edituser",Edituser);
            postdata.put("DO_Ref1",DO_Ref1);
            postdata.put("DO_Ref2",DO_Ref2);
            postdata.put("DO_Ref3",DO_Ref3);
            postdata.put("DO_Ref4",DO_Ref4);
            postdata.put("DO_Ref5",DO_Ref5);
            postdata.put("CustSignDate",CustSignDate);
            postdata.put("StaffSignDate",StaffSignDate);
            // Android's org.json removes a key when it is put with a null value. So SortOrder,
            // SortColumn, Filtered and DOPdf are absent from the body, while the zero-valued
            // paging keys are sent.
            postdata.put("PageNumber",0);
            postdata.put("PageSize",0);
            postdata.put("SortOrder",null);
            postdata.put("SortColumn",null);
            postdata.put("TotalRecord",0);
            postdata.put("Filtered",null);
            postdata.put("Mark_For_Delete",0);
            postdata.put("DOPdf",null);
            // AssignedTo is the current user's id from preferences, not the value read from the
            // order record.
            postdata.put("AssignedTo",masdID);
            postdata.put("Fromdate",Fromdate);
            postdata.put("Todate",Todate);
            postdata.put("GEMSCUSTCODE",GEMSCUSTCODE);
            postdata.put("GEMSAGENTCODE",GEMSAgentCODE);
            postdata.put("CustomerContact",CustomerContact);
            postdata.put("CustomerEmail",CustomerEmail);
            postdata.put("AgentContact",AgentContact);
            postdata.put("AgentEmail",AgentEmail);
            postdata.put("Customerphone",Customerphone);
            postdata.put("AgentPhone",AgentPhone);
            postdata.put("ContainerNo",ContainerNo);
            postdata.put("ShipmentType",ShipmentType);
            postdata.put("Origin",Origin);
            postdata.put("Destination",Destination);
            postdata.put("Quantity",Quantity);
            postdata.put("Volume",Volume);
            postdata.put("Weight",Weight);
            postdata.put("Description",Description);
            postdata.put("GEMSCountry",GEMSCountry);
            postdata.put("CIPLRefNo",CIPLRefNo);
            postdata.put("DamageImage",DamageImage);
            // The description is the exception box's text, which may be the "null" or "Select
            // Exception" set earlier.
            postdata.put("ExceptionDescription", val);
            // Substring checks, first match wins. "Delivered damaged" gives "80" and "Exhibitor
            // not on stand" gives "139". The "Exhibitor " test needs the trailing space, and text
            // matching nothing sends ExceptionID.
            if (val.contains("Other")) {
                postdata.put("Mstr_Exception_Id", "81");
            }
            else if (val.contains("Delivered")) {
                postdata.put("Mstr_Exception_Id", "80");
            }
            else if (val.contains("Number")) {
                postdata.put("Mstr_Exception_Id", "79");
            }
            else if (val.contains("Exhibitor ")) {
                postdata.put("Mstr_Exception_Id", "139");
            }
            else {
                postdata.put("Mstr_Exception_Id", ExceptionID);
            }
            // An empty value becomes the text "null". A server null already arrived as "null", so
            // both cases send the same text.
            if(TextUtils.isEmpty(Exhibitor_cnum)) {
                postdata.put("Exhibitor_Contactnumber","null");

            }
            else
            {
                postdata.put("Exhibitor_Contactnumber",Exhibitor_cnum);
            }
            if(TextUtils.isEmpty(Exhibitor_on_site)) {
                postdata.put("Exhibitor_on_site_representative","null");
            }
            else
            {
                postdata.put("Exhibitor_on_site_representative",Exhibitor_on_site);
            }
            postdata.put("DevSource","Mobile");

            // Same base URL and user id as the fetch, with the Update action and a /True suffix.
            String URL =  Global.Url + "CRUDDeliveryOrder/Update/"+ masdID + "/True";
            // The POST runs synchronously on this worker thread, and its result goes both into
            // resresult and back to onPostExecute.
            resresult = JsonWebAPICall.PostJsonString(URL,postdata,"Bearer " + TokenID);
            }
            catch (Exception e)
            {
                Log.e("ERROR", e.getMessage(), e);
                // Returning null makes onPostExecute show the connection snackbar and stay on this
                // screen.
                return null;
            }
            return resresult;
        }


        /**
         * Runs on the UI thread. Any non-null result counts as success: its content is not
         * inspected, and the home screen opens as this one finishes. Null shows the snackbar, and
         * the spinner is dismissed in both cases.
         */
        protected void onPostExecute(String result) {
            if (result == null) {
                Snackbar val = Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                val.setActionTextColor(getResources().getColor(android.R.color.white));
                val.show();
            } else {

                try {
                    Intent myIntent = new Intent(DODetailsScreen.this, DOHomeScreen.class);
                    DODetailsScreen.this.startActivity(myIntent);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    DODetailsScreen.this.finish();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        }


    }
}
