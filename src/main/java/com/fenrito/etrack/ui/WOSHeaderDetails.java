/*
 * Shows the header fields of one booking line item and, when the user asks for its sub-line
 * details, fetches them and opens WOSSubDetails with the result. onCreate reads the token from
 * default shared preferences and the ItemID and SubID extras, then starts the header request at
 * once. The details button and the back key follow the same path: check connectivity, show a
 * spinner with showProgress, then call wosGetDetailsD, whose callbacks dismiss that spinner. Both
 * requests read MasterID from preferences into the URL and run asynchronously through Retrofit,
 * with results handled in their callbacks.
 */
package com.fenrito.etrack.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrito.etrack.R;
import com.fenrito.etrack.Rest.ApiClient;
import com.fenrito.etrack.Rest.ApiInterface;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.model.WosMainRequest;
import com.fenrito.etrack.model.WosMainRequestD;
import com.fenrito.etrack.model.WosMainResponse;
import com.fenrito.etrack.model.WosMainResponseD;
import com.fenrito.etrack.util.Global;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WOSHeaderDetails extends Activity {

    private Context mContext;

    /**
     * Set only by showProgress and dismissed unconditionally by both wosGetDetailsD callbacks, so
     * showProgress must run before every wosGetDetailsD call.
     */
    AlertDialog spotDialog;
    Button sub;
    Button save;
    /**
     * Read once in onCreate; if no token is stored it stays empty and requests carry just "Bearer
     * ".
     */
    String TokenID = "";
    String masdID = "";
    String result = "";
    /**
     * Cleared at the start of each header request and replaced by the response body on HTTP 200.
     */
    ArrayList<WosMainResponse> wosMainResponses = new ArrayList<>();
    AppPreferences _appPrefs;

    /**
     * Both come from the launch extras and are parsed with Integer.valueOf when sent, so they must
     * hold decimal integers.
     */
    String lineID = "";
    String subID = "";
    ArrayList<WosMainResponseD> depotWOSD = new ArrayList<>();

    /**
     * getActiveNetworkInfo returns null when no network is active, which counts as offline; only a
     * CONNECTED state counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED;

    }

    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.wos_header_details);

        mContext = this;

        SharedPreferences myPrefsq = PreferenceManager.getDefaultSharedPreferences(mContext);
        TokenID = myPrefsq.getString("Token", "");
        sub = findViewById(R.id.sub_details_view);
        // getExtras is dereferenced directly, so the launching intent must carry extras. A missing
        // ItemID or SubID gives null, which Integer.valueOf rejects with NumberFormatException.
        Bundle bundle = getIntent().getExtras();
        lineID = bundle.getString("ItemID");
        subID = bundle.getString("SubID");

        // The header request runs without an isOnline check; with no network it ends in onFailure
        // and its snackbar.
        wosGetDetails(lineID);

        // When offline, no spinner is shown and no request is sent; show_message only informs the
        // user.
        sub.setOnClickListener(view -> {
            if (isOnline()) {
                showProgress();
                wosGetDetailsD(subID);
            } else {
                show_message();
            }

        });
    }

    /**
     * ID must be a decimal integer; otherwise Integer.valueOf throws before any request is built,
     * and the exception reaches the caller.
     */
    public void wosGetDetails(String ID){
        wosMainResponses.clear();

        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        masdID = myPrefs.getString("MasterID", "");

        // With MasterID "12" the path appended to Global.Url is
        // GETBookingListItemsData/16/12/DelOp. MasterID is re-read on every call, so a changed
        // preference takes effect on the next request.
        String WosDetailsUrl = Global.Url + "GETBookingListItemsData/16/" + masdID + "/DelOp";

        // Only the line item ID and a few zeroed fields are set; the rest keep their defaults
        WosMainRequest wosMainRequest = new WosMainRequest();

        wosMainRequest.setTblTxBookingLineItemID(Integer.valueOf(ID));
        wosMainRequest.setTblTxBookingID(wosMainRequest.getTblTxBookingID());
        wosMainRequest.setInvoiceNumber(wosMainRequest.getInvoiceNumber());
        wosMainRequest.setItemName(wosMainRequest.getItemName());
        wosMainRequest.setItemType(wosMainRequest.getItemType());
        wosMainRequest.setItemDescription(wosMainRequest.getItemDescription());
        wosMainRequest.setItemQuantity(wosMainRequest.getItemQuantity());
        wosMainRequest.setBreadth(wosMainRequest.getBreadth());
        wosMainRequest.setHeight(wosMainRequest.getHeight());
        wosMainRequest.setLength(wosMainRequest.getLength());
        wosMainRequest.setItemValue(wosMainRequest.getItemValue());
        wosMainRequest.setRefNumber(wosMainRequest.getRefNumber());
        wosMainRequest.setJobNumber(wosMainRequest.getJobNumber());
        wosMainRequest.setLineItemHStatus(wosMainRequest.getLineItemHStatus());
        wosMainRequest.setHSCode(wosMainRequest.getHSCode());
        wosMainRequest.setMasterReference(wosMainRequest.getMasterReference());
        wosMainRequest.setItemImage(wosMainRequest.getItemImage());
        wosMainRequest.setItemAddedAt(wosMainRequest.getItemAddedAt());
        wosMainRequest.setQrImgPath(wosMainRequest.getQrImgPath());
        wosMainRequest.setQrCode(wosMainRequest.getQrCode());
        wosMainRequest.setStatus(wosMainRequest.getStatus());
        wosMainRequest.setVolume(wosMainRequest.getVolume());
        wosMainRequest.setWeight(wosMainRequest.getWeight());
        wosMainRequest.setCurrency(wosMainRequest.getCurrency());
        wosMainRequest.setSequenceNumber(wosMainRequest.getSequenceNumber());
        wosMainRequest.setMstrJobId(wosMainRequest.getMstrJobId());
        wosMainRequest.setPackgeId(wosMainRequest.getPackgeId());
        wosMainRequest.setTblTxDeliveryOrderID(0);
        wosMainRequest.setLHStatus(wosMainRequest.getLHStatus());
        wosMainRequest.setPackageType(wosMainRequest.getPackageType());
        wosMainRequest.setParticipants(wosMainRequest.getParticipants());
        wosMainRequest.setWarehouse(wosMainRequest.getWarehouse());
        wosMainRequest.setLocationID(wosMainRequest.getLocationID());
        wosMainRequest.setPrinted(wosMainRequest.getPrinted());
        wosMainRequest.setEmailed(wosMainRequest.getEmailed());
        wosMainRequest.setServiceId(wosMainRequest.getServiceId());
        wosMainRequest.setSubLineitemQty(0.0);
        wosMainRequest.setQrcodeType(wosMainRequest.getQrcodeType());

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        // The token is passed as "Bearer " plus TokenID alongside the request object built above.
        Call<ArrayList<WosMainResponse>> wosMainResponse = apiService.getWos(WosDetailsUrl, "Bearer " + TokenID, wosMainRequest);

        // Retrofit on Android delivers these callbacks on the main thread, so they can update
        // views directly.
        wosMainResponse.enqueue(new Callback<ArrayList<WosMainResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<WosMainResponse>> call, Response<ArrayList<WosMainResponse>> response) {
                int statusCode = response.code();

                try {
                    // Only HTTP 200 fills the views; any other code, including 401, just shows the
                    // generic toast.
                    if (statusCode == 200) {

                        // Only the first element is shown. A null body or empty list makes get(0)
                        // throw, which the catch below swallows, leaving the views as laid out.
                        wosMainResponses = response.body();

                        ((TextView) findViewById(R.id.val_lineitem)).setText(String.valueOf(wosMainResponses.get(0).getTblTxBookingLineItemID()));
                        ((TextView) findViewById(R.id.val_itemname)).setText(wosMainResponses.get(0).getItemName());
                        ((TextView) findViewById(R.id.val_package_type)).setText(wosMainResponses.get(0).getPackageType());
                        ((TextView) findViewById(R.id.val_item_qty)).setText("" + wosMainResponses.get(0).getItemQuantity());
                        ((TextView) findViewById(R.id.val_service)).setText(wosMainResponses.get(0).getServiceTypeName());
                        ((TextView) findViewById(R.id.val_sub_qty)).setText(""+wosMainResponses.get(0).getSubLineitemQty());


                    } else {

                        Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    // Exceptions here are only printed, so the screen shows no error for a
                    // malformed 200 response.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<WosMainResponse>> call, Throwable t) {


                // Network or conversion failures land here and leave the fields unfilled.
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)

                        .setAction("try", view -> {

                        });

                snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
                snackbar.show();
            }
        });

    }


    /**
     * Asks the server for the sub-line details of ID, which is subID from the extras. Only the
     * detail ID is set in the body; every other field is written back with its own default.
     */
    public void wosGetDetailsD(String ID){
        depotWOSD.clear();

        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        masdID = myPrefs.getString("MasterID", "");

        // With MasterID "12" the appended path is InsertBookingLineItemDetails/7/12.
        String WosDetailsUrl = Global.Url + "InsertBookingLineItemDetails/7/" + masdID;

        WosMainRequestD wosMainRequestD = new WosMainRequestD();

        wosMainRequestD.setBookingLineItemDetailId(Integer.valueOf(ID));
        wosMainRequestD.setBookingLineItemHeaderId(wosMainRequestD.getBookingLineItemHeaderId());
        wosMainRequestD.setItemName(wosMainRequestD.getItemName());
        wosMainRequestD.setItemDesc(wosMainRequestD.getItemDesc());
        wosMainRequestD.setItemType(wosMainRequestD.getItemType());
        wosMainRequestD.setItemQTY(wosMainRequestD.getItemQTY());
        wosMainRequestD.setLength(wosMainRequestD.getLength());
        wosMainRequestD.setBreadth(wosMainRequestD.getBreadth());
        wosMainRequestD.setHieght(wosMainRequestD.getHieght());
        wosMainRequestD.setItemValue(wosMainRequestD.getItemValue());
        wosMainRequestD.setJobNumber(wosMainRequestD.getJobNumber());
        wosMainRequestD.setRefNumber(wosMainRequestD.getRefNumber());
        wosMainRequestD.setLineItemHSStatus(wosMainRequestD.getLineItemHSStatus());
        wosMainRequestD.setHSCode(wosMainRequestD.getHSCode());
        wosMainRequestD.setQRCode(wosMainRequestD.getQRCode());
        wosMainRequestD.setItemImage(wosMainRequestD.getItemImage());
        wosMainRequestD.setItemStatus(wosMainRequestD.getItemStatus());
        wosMainRequestD.setVolume(wosMainRequestD.getVolume());
        wosMainRequestD.setCurrency(wosMainRequestD.getCurrency());
        wosMainRequestD.setWeight(wosMainRequestD.getWeight());
        wosMainRequestD.setMstrJobId(wosMainRequestD.getMstrJobId());
        wosMainRequestD.setParticipants(wosMainRequestD.getParticipants());
        wosMainRequestD.setWarehouse(wosMainRequestD.getWarehouse());
        wosMainRequestD.setLocationID(wosMainRequestD.getLocationID());
        wosMainRequestD.setWarehouseDesc(wosMainRequestD.getWarehouseDesc());
        wosMainRequestD.setLocationDesc(wosMainRequestD.getLocationDesc());
        wosMainRequestD.setItemValue1(wosMainRequestD.getItemValue1());
        wosMainRequestD.setPrinted(wosMainRequestD.getPrinted());
        wosMainRequestD.setEmailed(wosMainRequestD.getEmailed());

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        Call<ArrayList<WosMainResponseD>> wosMainResponseD = apiService.getWosD(WosDetailsUrl, "Bearer " + TokenID, wosMainRequestD);

        wosMainResponseD.enqueue(new Callback<ArrayList<WosMainResponseD>>() {
            @Override
            public void onResponse(Call<ArrayList<WosMainResponseD>> call, Response<ArrayList<WosMainResponseD>> response) {
                int statusCode = response.code();
                // Dismissed before the status check so the spinner closes whatever the outcome,
                // including when the body handling throws.
                spotDialog.dismiss();

                try {
                    if (statusCode == 200) {

                        depotWOSD = response.body();

                        // A null body throws here and is caught below, so the spinner is already
                        // gone but no message appears.
                        if (depotWOSD.size() > 0) {

                            Intent i = new Intent(mContext, WOSSubDetails.class);

                            Bundle bundle = new Bundle();
                            // The whole list goes as one Serializable inside a nested bundle;
                            // WOSSubDetails must read the BUNDLEWOSD extra and then the
                            // ArrayListWOSD key.
                            bundle.putSerializable("ArrayListWOSD", depotWOSD);
                            i.putExtra("BUNDLEWOSD", bundle);
                            // Each successful fetch starts a new WOSSubDetails;
                            // overridePendingTransition placed right after startActivity applies
                            // the push_left animations to that transition.
                            startActivity(i);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        } else {

                            // An empty list keeps the user on this screen.
                            Toast.makeText(getApplicationContext(), "No Data found.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<WosMainResponseD>> call, Throwable t) {
                // The failure path also dismisses the spinner, so it never stays up after a
                // request ends.
                spotDialog.dismiss();
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)

                        .setAction("try", view -> {

                        });

                snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
                snackbar.show();
            }
        });

    }






    /**
     * super.onBackPressed is not called, so back never closes this screen; it repeats the
     * details-button action instead.
     */
    public void onBackPressed() {
        if (isOnline()) {
            showProgress();
            wosGetDetailsD(subID);
        } else {
            show_message();
        }
    }

    private void show_message() {

        // The title is "eTrack" and only an Ok button is shown because showNed is false. The
        // callback ignores which button was pressed, so the dialog only informs.
        UI_Message.confirm(mContext, "WIFI / 3G Switched Off", "Ok", "Cancel", false,
                (Object arg) -> {


                    return true;
                });
    }


    /**
     * A previous spinner is dismissed before its reference is overwritten, so repeated taps or
     * back presses leave at most one spinner on screen.
     */
    private void showProgress() {
        if (spotDialog != null) {
            spotDialog.dismiss();
        }
        spotDialog = new SpotsDialog(mContext, R.style.Custom);
        spotDialog.show();
    }
}
