package com.fenrito.etrack.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrito.etrack.R;
import com.fenrito.etrack.Rest.ApiClient;
import com.fenrito.etrack.Rest.ApiInterface;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.data.JsonWebAPICall;
import com.fenrito.etrack.model.PackageResponse;
import com.fenrito.etrack.model.WosMainRequest;
import com.fenrito.etrack.util.Global;

import dmax.dialog.SpotsDialog;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WODetailsScreen extends Activity {
    EditText text_status;
    EditText exception_type;
    AppPreferences _appPrefs;
    private Context mContext;
    TextView InvoiceNo;
    String resresult =null;
    String statusList = "";
    String ExceptionID = "";
    ArrayList<String> arrdStatus = new ArrayList<>();
    ArrayList<String> arrStatusIds = new ArrayList<>();
    ArrayList<PackageResponse> depotP = new ArrayList<>();
    String mWOserviceID ="";

    String masdID = null;
    String HoursStart = null;
    String HoursFinish = null;
    String VehicleorLocationDetails = null;
    String storagetypelist = null;
    String TokenID = null;
    String wO_Ref1 ="";
    String wO_Ref2 ="";
    String wO_Ref3 ="";
    String wO_Ref4 ="";
    String wO_Ref5 ="";
    String wO_Ref6 ="";
    String wO_Ref7 ="";
    String wO_Ref8 ="";
    String sWOTransportReference ="";
    String ESVolume ="";
    String ESQuantity ="";
    String PSVolume ="";
    String PSQuantity ="";
    String ASVolume ="";
    String ASQuantity ="";
    String FGSVolume ="";
    String FGSQuantity ="";
    String OSVolume ="";
    String OSQuantity ="";
    String sStagingLocation ="";
    String sWarehouseLocation ="";
    String serviceName = null;
    String showCode = null;
    String custName = null;
    String comments = null;
    String weight = null;
    String Lifts = null;
    String cbm = null;
    String totalMins = null;
    String serviceNo = null;
    String standnum = null;
    String reqDate = null;
    String from_time = null;
    String seqNum = null;
    String woID = null;
    String assignedTo = null;
    String serviceID = null;
    String mstrShwID = null;
    String Mstr_Customer_Id = null;
    String to_time = null;
    String quan = null;
    String Scharge = "";
    String Scurrency = "";
    String JobNum = "";
    String sEmptyStorage = "";
    String sPriorityStorage = "";
    String sOtherStorage = "";
    String sAccessableStorage = "";
    String sFullStorage = "";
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
    String wosMainH = "";

    /**
     * Loads the package list for one service, then acts on it according to coming: "1" opens the
     * package list screen, and any other value starts the save flow through SaveDetails.
     * ServiceNumber must be a decimal integer string, because Integer.valueOf runs before the
     * request is sent and outside the try block.
     */
    public void getPackageDetails(String ServiceNumber,final String coming) {
        depotP.clear();
        SharedPreferences prefMaster = PreferenceManager.getDefaultSharedPreferences(mContext);
        // masdID is read here and reused later in the SaveDetails URL. SaveDetails is only started
        // from this method's callback, so masdID is always loaded by the time the save runs. An
        // absent key gives an empty path segment.
        masdID = prefMaster.getString("MasterID", "");
        final String url = Global.Url+"GETBookingListItemsData/18/"+masdID+"/DelOp";

        WosMainRequest mainResponse = new WosMainRequest();
        mainResponse.setTblTxBookingLineItemID(mainResponse.getTblTxBookingLineItemID());
        mainResponse.setTblTxBookingID(mainResponse.getTblTxBookingID());
        mainResponse.setInvoiceNumber(mainResponse.getInvoiceNumber());
        mainResponse.setItemName(mainResponse.getItemName());
        mainResponse.setItemType(mainResponse.getItemType());
        mainResponse.setItemDescription(mainResponse.getItemDescription());
        mainResponse.setItemQuantity(mainResponse.getItemQuantity());
        mainResponse.setBreadth(mainResponse.getBreadth());
        mainResponse.setHeight(mainResponse.getHeight());
        mainResponse.setLength(mainResponse.getLength());
        mainResponse.setItemValue(mainResponse.getItemValue());
        mainResponse.setRefNumber(mainResponse.getRefNumber());
        mainResponse.setJobNumber(mainResponse.getJobNumber());
        mainResponse.setLineItemHStatus(mainResponse.getLineItemHStatus());
        mainResponse.setHSCode(mainResponse.getHSCode());
        mainResponse.setMasterReference(mainResponse.getMasterReference());
        mainResponse.setItemImage(mainResponse.getItemImage());
        mainResponse.setItemAddedAt(mainResponse.getItemAddedAt());
        mainResponse.setQrImgPath(mainResponse.getQrImgPath());
        mainResponse.setQrCode(mainResponse.getQrCode());
        mainResponse.setStatus(mainResponse.getStatus());
        mainResponse.setVolume(mainResponse.getVolume());
        mainResponse.setWeight(mainResponse.getWeight());
        mainResponse.setCurrency(mainResponse.getCurrency());
        mainResponse.setSequenceNumber(mainResponse.getSequenceNumber());
        mainResponse.setMstrJobId(mainResponse.getMstrJobId());
        mainResponse.setPackgeId(mainResponse.getPackgeId());
        mainResponse.setTblTxDeliveryOrderID(0);
        mainResponse.setLHStatus(mainResponse.getLHStatus());
        mainResponse.setPackageType(mainResponse.getPackageType());
        mainResponse.setParticipants(mainResponse.getParticipants());
        mainResponse.setWarehouse(mainResponse.getWarehouse());
        mainResponse.setLocationID(mainResponse.getLocationID());
        mainResponse.setPrinted(mainResponse.getPrinted());
        mainResponse.setEmailed(mainResponse.getEmailed());
        // Besides this service id, only the delivery order id (0) and the sub-line quantity (0.0)
        // are set to fixed values on the request.
        mainResponse.setServiceId(Integer.valueOf(ServiceNumber));
        mainResponse.setSubLineitemQty(0.0);
        mainResponse.setQrcodeType(mainResponse.getQrcodeType());

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        // The token is sent as a Bearer header, and the callback runs on the main thread, so it
        // can show dialogs and start activities directly.
        Call<ArrayList<PackageResponse>> call = apiInterface.getPackage(url, "Bearer " + TokenID, mainResponse);
        call.enqueue(new Callback<ArrayList<PackageResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<PackageResponse>> call, Response<ArrayList<PackageResponse>> response) {
                int statusCode = response.code();
                try {
                    if(statusCode ==200) {
                        // The response body replaces the shared depotP list. The package list
                        // screen and the size checks below both read this new list.
                        depotP = response.body();
                        // Only "1" means "show the packages". Every other value of coming leads to
                        // a status save.
                        if (coming.equalsIgnoreCase("1")) {
                            if (depotP.size() > 0) {

                                Intent i = new Intent(mContext, WOSPackageList.class);
                                Bundle args = new Bundle();
                                args.putSerializable("ArrayListP", depotP);
                                i.putExtra("BUNDLEP", args);
                                startActivity(i);
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            } else {

                                // An empty list on the "1" path only shows a message and does not
                                // save anything.
                                final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_success);
                                dialog.setCancelable(false);
                                TextView headerText = dialog.findViewById(R.id.text_header);
                                headerText.setText("There is no Packages list for this service.");
                                TextView confirm = dialog.findViewById(R.id.btnok);
                                confirm.setOnClickListener(v -> dialog.dismiss());
                                dialog.show();
                            }
                        } else {

                            // When wosMainH is empty, the save is allowed only while statusList is
                            // "In Progress". Any other value shows "Please select Status" instead.
                            // When wosMainH is set, this check is skipped.
                            if (TextUtils.isEmpty(wosMainH)) {

                                if (statusList.equalsIgnoreCase("In Progress")) {
                                    // The question is asked only if the service has packages. With
                                    // no packages the save runs straight away with flag "0".
                                    if (depotP.size() > 0) {
                                        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.dialog_alert);
                                        dialog.setCancelable(false);
                                        TextView headerText = dialog.findViewById(R.id.text_header);
                                        headerText.setText("Do you want to change the Package details status?");
                                        TextView yes = (TextView) dialog.findViewById(R.id.btnyes);
                                        TextView no = (TextView) dialog.findViewById(R.id.btnno);
                                        Button cancel = dialog.findViewById(R.id.btn_close);
                                        // The string passed to SaveDetails becomes FlagStatus in
                                        // the request: "1" when the user agrees to change the
                                        // package status, and "0" otherwise.
                                        yes.setOnClickListener(view -> {
                                            new SaveDetails().execute("1");
                                            dialog.dismiss();
                                        });
                                        no.setOnClickListener(view -> {
                                            new SaveDetails().execute("0");
                                            dialog.dismiss();
                                        });

                                        // Closing the dialog this way does not save, unlike both
                                        // Yes and No.
                                        cancel.setOnClickListener(view -> dialog.dismiss());
                                        dialog.show();

                                    } else {
                                        new SaveDetails().execute("0");
                                    }
                                } else {
                                    android.support.design.widget.Snackbar.make(findViewById(android.R.id.content), "Please select Status",
                                            android.support.design.widget.Snackbar.LENGTH_LONG)
                                            .setAction("try", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                }
                                            }).setActionTextColor(getResources().getColor(android.R.color.white))
                                            .show();
                                }
                            } else {
                                // This branch mirrors the "In Progress" branch above but has no
                                // status check.
                                if (depotP.size() > 0) {
                                    final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.dialog_alert);
                                    dialog.setCancelable(false);
                                    TextView headerText = dialog.findViewById(R.id.text_header);
                                    headerText.setText("Do you want to change the Package details status?");
                                    TextView yes = (TextView) dialog.findViewById(R.id.btnyes);
                                    TextView no = (TextView) dialog.findViewById(R.id.btnno);
                                    Button cancel = dialog.findViewById(R.id.btn_close);
                                    yes.setOnClickListener(view -> {
                                        new SaveDetails().execute("1");
                                        dialog.dismiss();
                                    });
                                    no.setOnClickListener(view -> {
                                        new SaveDetails().execute("0");
                                        dialog.dismiss();
                                    });

                                    cancel.setOnClickListener(view -> dialog.dismiss());
                                    dialog.show();
                                } else {
                                    new SaveDetails().execute("0");
                                }
                            }
                        }
                    }
                    else  if(statusCode ==401){

                        // A 401 clears remember-me, sends the user back to the login screen and
                        // finishes this activity.
                        Unauthorized.showDialogOnclick(mContext, (dialog, i) -> {
                            _appPrefs.saveRememberMe(false);
                            Intent dsa = new Intent(mContext, LoginScreen.class);
                            dsa.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(dsa);
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            finish();
                        });

                    }
                    else {
                        Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {

                    // Any exception while handling the response is only printed, so the user sees
                    // no message.
                    e.printStackTrace();
                }



            }

            @Override
            public void onFailure(Call<ArrayList<PackageResponse>> call, Throwable e) {
                // The "try" action has an empty handler. The snackbar only reports the failure and
                // does not retry.
                android.support.design.widget.Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                        android.support.design.widget.Snackbar.LENGTH_LONG)
                        .setAction("try", view -> {

                        }).setActionTextColor(getResources().getColor(android.R.color.white))
                        .show();
            }
        });

    }

    /**
     * Posts the current work order service to the CRUD endpoint. A non-null result returns to
     * WOHomeScreen, and a null result shows the connection message.
     */
    private class SaveDetails extends AsyncTask<String,String,String> {

        AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        private String resp;
        /**
         * This field is set when the task is constructed, which happens on the main thread. It
         * holds the exception text as it was when Yes or No was tapped, not when the request is
         * sent.
         */
        String val = exception_type.getText().toString();

        @Override
        protected void onPreExecute() {

            dialog.show();
        }

        /**
         * doInBackground reads the status view off the main thread, and this annotation silences
         * that lint check.
         */
        @SuppressLint("WrongThread")
        @Override
        protected String doInBackground(String... args) {
            try {
                final String url = Global.Url+"CRUDWOServiceData/1/"+masdID+"/True";
                // Despite its name, this is the "1"/"0" flag passed to execute, and it is sent as
                // FlagStatus.
                String ServiceNumber = args[0].trim();
                // arrdStatus and arrStatusIds must stay parallel lists in the same order. If the
                // text is not in arrdStatus, indexOf returns -1, and get(-1) throws. The catch
                // then makes the task return null, so the user sees the connection message.
                int status = arrdStatus.indexOf(text_status.getText().toString().trim());
                final JSONObject postData = new JSONObject();
                // mWOserviceID takes priority, and wosMainH is used only when mWOserviceID is
                // empty.
                if(TextUtils.isEmpty(mWOserviceID)) {
                    postData.put("Mstr_WOService_Id", wosMainH);
                }
                else {
                    postData.put("Mstr_WOService_Id", mWOserviceID);
                }

                postData.put("WorkOrder_Id", woID);
                postData.put("ServiceType_Id", serviceID);
                postData.put("RequiredDate" ,reqDate);
                postData.put("TimeFrom", from_time);
                postData.put("TimeTo" ,to_time);
                postData.put("TotalMinutes", totalMins);
                postData.put("Charge", Scharge);
                postData.put("Currency" ,Scurrency);
                postData.put("AssignedTo", assignedTo);
                postData.put("Status", arrStatusIds.get(status));
                postData.put("Mstr_Show_ID", mstrShwID);
                postData.put("InvoiceNo",InvoiceNo);
                postData.put("TotalAmount", 11.0);
                postData.put("SequenceNumber",seqNum);
                postData.put("ExceptionDescription" ,val);
                // These checks are substring matches, and the first one that matches wins. Text
                // containing both "Other" and "Delivered" gets the "Other" id. Text that matches
                // none of them falls back to ExceptionID.
                if(val.contains("Other")){
                    postData.put("Mstr_Exception_Id","81");
                }
                else if(val.contains("Delivered")){
                    postData.put("Mstr_Exception_Id","80");
                }
                else if(val.contains("Number")){
                    postData.put("Mstr_Exception_Id","79");
                }
                else if(val.contains("Exhibitor")){
                    postData.put("Mstr_Exception_Id","139");
                }
                else {
                    postData.put("Mstr_Exception_Id", ExceptionID);
                }
                postData.put("DamagePhoto","");
                postData.put("isCompleted",false);
                postData.put("Comments",comments);
                postData.put("HallStandNo",standnum);
                postData.put("Weight",weight);
                postData.put("JobNumber",JobNum);
                postData.put("CBM",cbm);
                postData.put("Qty",quan);
                postData.put("NoOfLifts",Lifts);
                postData.put("ServiceTypeName",serviceName);
                postData.put("AssigneeName", "");
                postData.put("UserName", "");
                postData.put("Mstr_Customer_Id", Mstr_Customer_Id);
                postData.put("CustomerName", custName);
                postData.put("Showcode", showCode);
                postData.put("ServiceNo", serviceNo);
                postData.put("StatusType", "");
                postData.put("DevSource", "Mobile");
                // With org.json, putting a null value removes the key. Every entry given null
                // here, including fields that are still null such as woID or comments, is left out
                // of the request body entirely rather than sent as JSON null.
                postData.put("ActualWeight", null);
                postData.put("ActualCBM", null);
                postData.put("ActualQty", null);
                postData.put("ActualNoOfLifts", null);
                postData.put("WO_Ref1", wO_Ref1);
                postData.put("WO_Ref2", wO_Ref2);
                postData.put("WO_Ref3", wO_Ref3);
                postData.put("WO_Ref4", wO_Ref4);
                postData.put("WO_Ref5", wO_Ref5);
                postData.put("WO_Ref6", wO_Ref6);
                postData.put("WO_Ref7", wO_Ref7);
                postData.put("WO_Ref8", wO_Ref8);
                postData.put("Receiver_name", "");
                postData.put("ShowName", null);
                // This requests a single page of up to 1000 records.
                postData.put("PageNumber", 1);
                postData.put("PageSize", 1000);
                postData.put("SortOrder", null);
                postData.put("SortColumn", null);
                postData.put("TotalRecord", 0);
                postData.put("Filtered", null);
                postData.put("VehicleorLocationDetails", VehicleorLocationDetails);
                postData.put("HoursStart", HoursStart);
                postData.put("HoursFinish", HoursFinish);
                postData.put("StorageType", storagetypelist);
                postData.put("EmptyStorage", sEmptyStorage);
                postData.put("ESVolume", ESVolume);
                postData.put("ESQuantity", ESQuantity);
                postData.put("PriorityStorage", sPriorityStorage);
                postData.put("PSVolume", PSVolume);
                postData.put("PSQuantity", PSQuantity);
                postData.put("AccessibleStorage", sAccessableStorage);
                postData.put("ASVolume", ASVolume);
                postData.put("ASQuantity",ASQuantity);
                postData.put("FullGoodsStorage", sFullStorage);
                postData.put("FGSVolume",FGSVolume);
                postData.put("FGSQuantity", FGSQuantity);
                postData.put("OTHERStorage", sOtherStorage);
                postData.put("OSVolume",OSVolume);
                postData.put("OSQuantity", OSQuantity);

                postData.put("ESActualQuantity", ESActualQuantity);
                postData.put("ESActualVolume", ESActualVolume);
                postData.put("PSActualQuantity", PSActualQuantity);
                postData.put("PSActualVolume", PSActualVolume);
                postData.put("ASActualQuantity", ASActualQuantity);
                postData.put("ASActualVolume", ASActualVolume);
                postData.put("FGSActualQuantity", FGSActualQuantity);
                postData.put("FGSActualVolume", FGSActualVolume);
                postData.put("OSActualQuantity", OSActualQuantity);
                postData.put("OSActualVolume", OSActualVolume);

                postData.put("WarehouseLocation", sWarehouseLocation);
                postData.put("StagingLocation", sStagingLocation);
                postData.put("Transport_Reference_WOS", sWOTransportReference);
                postData.put("FlagStatus", ServiceNumber);

                // resresult is an activity field, so it keeps the last server reply after the task
                // ends. Only null versus non-null decides the outcome, and the reply's content is
                // not inspected.
                resresult = JsonWebAPICall.PostJsonString(url, postData, "Bearer " + TokenID);

            }
            catch (Exception e) {
                // Returning null sends every failure, including JSON, index and network errors, to
                // the same connection message in onPostExecute.
                Log.e("ERROR", e.getMessage(), e);
                return null;
            }
            return resresult;
        }

        @Override
        protected void onPostExecute(String res) {
            if (res == null) {
                android.support.design.widget.Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                        android.support.design.widget.Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).setActionTextColor(getResources().getColor(android.R.color.white))
                        .show();
            }
            else {
                // Any non-null reply counts as success. The user goes back to WOHomeScreen and
                // this screen is finished.
                try {
                    Intent intent = new Intent(WODetailsScreen.this, WOHomeScreen.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    finish();
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }

            }
            // The progress dialog is dismissed on both outcomes, after the navigation above.
            dialog.dismiss();
        }



    }

}
