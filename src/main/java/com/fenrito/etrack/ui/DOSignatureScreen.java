/*
 * Supplies the delivery-order specifics to the shared signature flow. Extras are read into fields
 * during onCreate, and the same fields later feed the URL and body built off the UI thread.
 */
package com.fenrito.etrack.ui;

import android.os.Bundle;

import com.fenrito.etrack.util.Global;

import org.json.JSONObject;

/**
 * Takes the customer's signature for one delivery order, opened by DODetailsScreen's Next, and
 * posts the status with the signature to CRUDDeliveryOrder/Update; then back to DOHomeScreen.
 */
public class DOSignatureScreen extends SignatureScreenBase {

    int sDOID;
    String exception = "", sStatus = "";

    @Override
    protected void readExtras(Bundle extras) {
        sDOID = extras.getInt("Delivery_ID");
        exception = extras.getString("exception");
        // StatusID wins when it holds real text. Otherwise StatusValue is used, so an empty
        // StatusID or the text "null" falls through.
        sStatus = hasValue(extras.getString("StatusID")) ? extras.getString("StatusID") : extras.getString("StatusValue");

        addRow("Delivery Order", String.valueOf(sDOID));
        addRow("Exception", exception);
    }

    @Override
    protected Class<?> homeScreen() {
        return DOHomeScreen.class;
    }

    @Override
    protected String url() {
        // masdID is read from preferences by the base class and appears both in this path and as
        // AssignedTo in the body.
        return Global.Url + "CRUDDeliveryOrder/Update/" + masdID + "/True";
    }

    @Override
    protected JSONObject buildBody() throws Exception {
        JSONObject json = new JSONObject();
        json.put("Tbl_Tx_DeliveryOrder_ID", sDOID);
        json.put("Status", sStatus);
        json.put("Customer_Signature", signature);
        json.put("AssignedTo", masdID);
        json.put("DevSource", "Mobile");
        return json;
    }
}
