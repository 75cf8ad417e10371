/*
 * Fills the signature screen from intent extras and supplies SignatureScreenBase with the URL,
 * JSON body and follow-up for the status post. readExtras stores the extras in fields, and
 * buildBody later reads those along with signature, receiverName, uname and masdID from the base.
 * onSubmitted then either returns home or, when flagDel is "1", runs submitDetails. submitDetails
 * reads the local WOSDetails queue, posts all of it in one call and deletes the sent rows only
 * after a 200 reply.
 */
package com.fenrito.etrack.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.fenrito.etrack.R;
import com.fenrito.etrack.Rest.ApiClient;
import com.fenrito.etrack.Rest.ApiInterface;
import com.fenrito.etrack.util.DBAdapter;
import com.fenrito.etrack.util.Global;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes the customer's signature and the receiver's name for one work-order service, opened by
 * WODetailsScreen's Next, and posts the status with the signature to CRUDWOServiceData. With
 * flagDel "1" (offline review) it then uploads and clears the WOSDetails rows as ExceptionScreen
 * does.
 */
public class WOSignatureScreen extends SignatureScreenBase {

    /**
     * These start empty, but readExtras overwrites them with getString results, which are null for
     * missing extras; the "1".equals checks below stay false on null.
     */
    String mWOserviceID = "", statusID = "", serviceNum = "", serviceName = "", invoice = "", exception = "",
            clearData = "";

    @Override
    protected void readExtras(Bundle extras) {
        mWOserviceID = extras.getString("Mstr_WOService_Id");
        statusID = extras.getString("StatusID");
        serviceNum = extras.getString("serviceNo");
        serviceName = extras.getString("serviceName");
        invoice = extras.getString("InvoiceNo");
        exception = extras.getString("exception");
        clearData = extras.getString("flagDel");

        // Falls back to the work-order service id when hasValue rejects serviceNum.
        addRow("Service No", hasValue(serviceNum) ? serviceNum : mWOserviceID);
        addRow("Service", serviceName);
        addRow("Invoice No", invoice);
        addRow("Exception", exception);
    }

    @Override
    protected boolean needsReceiverName() {
        return true;
    }

    @Override
    protected Class<?> homeScreen() {
        return WOHomeScreen.class;
    }

    @Override
    protected String url() {
        return Global.Url + "CRUDWOServiceData/1/" + masdID + "/True";
    }

    @Override
    protected JSONObject buildBody() throws Exception {
        JSONObject parameter = new JSONObject();
        parameter.put("Mstr_WOService_Id", mWOserviceID);
        parameter.put("Status", statusID);
        // The same Base64 signature goes out under both Signature and CustSignature.
        parameter.put("Signature", signature);
        parameter.put("Receiver_name", receiverName);
        parameter.put("CustSignature", signature);
        // Device local time with no zone offset, e.g. 14:05:09 on the device clock is sent as
        // ...T14:05:09; Locale.US keeps the digits ASCII.
        parameter.put("CustSignatureDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        parameter.put("UserName", uname);
        // Uses the same flagDel test as onSubmitted: "5" on the offline-review path, "1"
        // otherwise.
        parameter.put("FlagStatus", "1".equals(clearData) ? "5" : "1");
        return parameter;
    }

    @Override
    protected void onSubmitted() {
        if ("1".equals(clearData)) {
            submitDetails();
        } else {
            goHome();
        }
    }

    /**
     * As ExceptionScreen.submitDetails: every WOSDetails row, oldest first, with Printed
     * "Yes", goes to InsertBookingLTBoth/8; only on 200 are those rows deleted. Each row is sent as
     * column name to value, the same keys ExceptionScreen.readData's OfflineWOSModel fields give.
     */
    void submitDetails() {
        DBAdapter dbAdapter = DBAdapter.getDBAdapterInstance(mContext);
        final ArrayList<LinkedHashMap<String, String>> rows = new ArrayList<>();
        final ArrayList<String> autoIDs = new ArrayList<>();
        // AutoID is selected first so it can be kept apart from the uploaded values; CheckedStatus
        // is the one table column left out of the upload.
        Cursor cursor = dbAdapter.selectRecordsFromDB("SELECT AutoID,Booking_LineItem_Detail_Id,Booking_LineItem_Header_Id,ItemName," +
                "ItemDesc,ItemType,ItemQTY,Length,Breadth,Hieght,ItemValue,JobNumber,RefNumber,LineItem_HSStatus,HSCode,QRCode,ItemImage," +
                "ItemStatus,Volume,Currency,Weight,Mstr_Job_id,Participants,Warehouse,LocationID,warehouseDesc,LocationDesc,ItemValue1," +
                "Printed,Emailed,ServiceTypeName,Service_Id,PackageType,Packge_Id FROM WOSDetails ORDER BY AutoID ASC;", null);
        try {
            while (cursor.moveToNext()) {
                autoIDs.add(cursor.getString(0));
                LinkedHashMap<String, String> row = new LinkedHashMap<>();
                // Starts at 1 to skip AutoID; LinkedHashMap keeps the SELECT column order, and
                // NULL columns are put as null values.
                for (int i = 1; i < cursor.getColumnCount(); i++) {
                    row.put(cursor.getColumnName(i), cursor.getString(i));
                }
                // Every uploaded row is marked printed whatever is stored; putting an existing key
                // does not reorder a LinkedHashMap, so Printed keeps its place.
                row.put("Printed", "Yes");
                rows.add(row);
            }
        } finally {
            // Closing in finally frees the cursor even if reading a row throws; the database
            // itself stays open.
            cursor.close();
        }

        showProgress();
        String urlEndPoint = Global.Url + "InsertBookingLTBoth/8/" + masdID;
        // The whole queue goes in one request, so it is accepted or refused as a unit; an empty
        // table still posts an empty list.
        Call<Void> call = ApiClient.getClient().create(ApiInterface.class).save(urlEndPoint, "Bearer " + TokenID, rows);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                spotDialog.dismiss();
                if (response.code() == 200) {
                    // Only the AutoIDs read before the call are deleted, so rows queued while the
                    // request was out stay for the next upload.
                    for (String autoID : autoIDs) {
                        dbAdapter.deleteRecordInDB("WOSDetails", "AutoID=" + autoID, null);
                    }
                    Intent intent = new Intent(mContext, WOHomeScreen.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    finish();
                } else if (response.code() == 401) {
                    // A 401 keeps all rows; confirming the dialog clears remember-me and returns
                    // to LoginScreen.
                    Unauthorized.showDialogOnclick(mContext, (DialogInterface dialog, int which) -> {
                        _appPrefs.saveRememberMe(false);
                        Intent intent = new Intent(mContext, LoginScreen.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                        finish();
                    });
                } else {
                    showServerError();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                spotDialog.dismiss();
                // A failed call deletes nothing, so the same rows are sent again on the next
                // upload.
                showServerError();
            }
        });
    }
}
