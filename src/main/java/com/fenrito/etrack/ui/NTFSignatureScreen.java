/*
 * Fills the shared signature flow with booking data: three string extras become two visible detail
 * rows and, together with the signed image and the user id, the submitted body.
 */
package com.fenrito.etrack.ui;

import android.content.Intent;
import android.os.Bundle;

import com.fenrito.etrack.R;
import com.fenrito.etrack.util.Global;

import org.json.JSONObject;

/**
 * Takes the customer's signature for one booking, opened by BookingDetailsScreen's Next for the
 * closing statuses, and posts it to TfcMobileFormSubmission with isCompleted true; then to
 * WOHomeScreen, as ExceptionScreenNTF does.
 */
public class NTFSignatureScreen extends SignatureScreenBase {

    String bookingID = "", mstr_WOService_Id = "", statusID = "";

    @Override
    protected void readExtras(Bundle extras) {
        // Reads the key "bookingId", while goBack writes "BookingId" for BookingDetailsScreen. The
        // two keys differ in case, and each must stay as its reader expects.
        bookingID = extras.getString("bookingId");
        mstr_WOService_Id = extras.getString("Mstr_WOService_Id");
        statusID = extras.getString("StatusID");

        addRow("Booking", bookingID);
        addRow("Service Id", mstr_WOService_Id);
    }

    @Override
    protected Class<?> homeScreen() {
        return WOHomeScreen.class;
    }

    /** Back returns to the booking, as ExceptionScreenNTF's Back does. */
    @Override
    protected void goBack() {
        Intent i = new Intent(mContext, BookingDetailsScreen.class);
        // CLEAR_TOP finishes the activities above an existing BookingDetailsScreen in the task, so
        // the back stack does not grow with each Back.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("BookingId", bookingID);
        startActivity(i);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
    }

    @Override
    protected String url() {
        return Global.Url + "TfcMobileFormSubmission";
    }

    @Override
    protected JSONObject buildBody() throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("SlotDetailID", bookingID);
        jsonObject.put("Mstr_WOService_Id", mstr_WOService_Id);
        jsonObject.put("Status", statusID);
        jsonObject.put("Signature", signature);
        jsonObject.put("userID", masdID);
        // isCompleted is always true from this screen, and the status itself comes from the
        // StatusID extra.
        jsonObject.put("isCompleted", true);
        return jsonObject;
    }
}
