/*
 * Opens the work-order details screen when the user taps a OneSignal notification, copying fields
 * from the notification's additional data into intent extras. Without additional data, nothing is
 * opened. Any exception while the intent is built is printed, and the screen is then not started.
 * After that, button taps are logged with their action id.
 */
package com.fenrito.etrack.data;

import android.content.Intent;
import android.util.Log;

import com.fenrito.etrack.ui.MyApplication;
import com.fenrito.etrack.ui.WODetailsScreen;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class MyNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    // This fires when a notification is opened by tapping on it.
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        OSNotificationAction.ActionType actionType = result.action.type;
        JSONObject data = result.notification.payload.additionalData;


        if (data != null) {
            try {


                Intent pushIntent ;
                pushIntent= new Intent(MyApplication.getContext(), WODetailsScreen.class);
                // optString yields an empty string for a missing key, so absent fields arrive as
                // empty extras rather than null.
                String InvoiceNo=  String.valueOf(data.optString("InvoiceNo")).toString().trim();
                pushIntent.putExtra("InvoiceNo",InvoiceNo);
                pushIntent.putExtra("HallStandNo",data.optString("HallStandNo").toString().trim());
                String RequiredDate=data.optString("RequiredDate").toString().trim();
                // RequiredDate is split at its first space: a value "A B" gives RequiredDate "A"
                // and TimeFrom "B". With no space, indexOf returns -1 and substring(0,-1) throws,
                // so the catch block skips opening the screen.
                pushIntent.putExtra("RequiredDate",RequiredDate.substring(0,RequiredDate.indexOf(' ')));
                pushIntent.putExtra("TimeFrom",RequiredDate.substring(RequiredDate.indexOf(' ')+1));
                pushIntent.putExtra("TotalMinutes",data.optString("TotalMinutes").toString().trim());
                pushIntent.putExtra("ServiceTypeName",data.optString("ServiceTypeName").toString().trim());
                pushIntent.putExtra("CBM",data.optString("CBM").toString().trim());
                pushIntent.putExtra("NoOfLifts",data.optString("NoOfLifts").toString().trim());
                pushIntent.putExtra("Weight",data.optString("Weight").toString().trim());
                pushIntent.putExtra("ExceptionDescription",data.optString("ExceptionDescription").toString().trim());
                pushIntent.putExtra("Qty",data.optString("Qty").toString().trim());
                pushIntent.putExtra("Mstr_WOService_Id",data.optString("Mstr_WOService_Id").toString().trim());

                // NEW_TASK is required because the start comes from the application context rather
                // than from an activity. REORDER_TO_FRONT brings an existing details screen
                // forward instead of stacking a new copy.
                pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                MyApplication.getContext().startActivity(pushIntent);

            } catch (Exception ExceptionID) {
                ExceptionID.printStackTrace();
            }
        }

        if (actionType == OSNotificationAction.ActionType.ActionTaken) {
            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
            if (result.action.actionID.equals("ActionOne")) {


            } else if (result.action.actionID.equals("ActionTwo")) {

            }
        }

    }
}
