/*
 * Lists the packages handed in through the launching intent and opens the booking line items for a
 * tapped package. A row tap takes that package's line item id, checks isOnline and posts it
 * through wosGetDetails; a non-empty 200 reply is forwarded to WOSMainDetails, and a 401 sends the
 * user to LoginScreen through the Unauthorized dialog. The header button and the back key both
 * start WODetailsScreen with the first package's service id and close this screen. The bearer
 * token is read once in onCreate, the MasterID afresh on each request.
 */
package com.fenrito.etrack.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrito.etrack.R;
import com.fenrito.etrack.Rest.ApiClient;
import com.fenrito.etrack.Rest.ApiInterface;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.model.PackageResponse;
import com.fenrito.etrack.model.WosMainRequest;
import com.fenrito.etrack.model.WosMainResponse;
import com.fenrito.etrack.util.Global;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WOSPackageList extends Activity {
    Context mContext;
    ListView subDetails;
    Button woDetails;
    /**
     * TokenID is read once in onCreate for the bearer header; masdID is refreshed from the
     * MasterID preference on every request.
     */
    String TokenID = "", masdID = "";
    /**
     * Packages from the intent; the adapter, the row click and the service id used for the way
     * back all read this list.
     */
    ArrayList<PackageResponse> responesObj = new ArrayList<>();
    ArrayList<WosMainResponse> depotWOS = new ArrayList<>();
    AppPreferences _appPrefs;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRequestedOrientation(1);
        setContentView(R.layout.package_list);
        this.mContext = this;
        this.woDetails = findViewById(R.id.header_id);
        try {
            _appPrefs = new AppPreferences(getApplicationContext());
            this.TokenID = PreferenceManager.getDefaultSharedPreferences(this.mContext).getString("Token", "");
            // Expects a "BUNDLEP" bundle extra with the list under "ArrayListP"; when it is
            // missing the catch below leaves the empty initial list and no adapter is set.
            this.responesObj = (ArrayList) getIntent().getBundleExtra("BUNDLEP").getSerializable("ArrayListP");
            this.subDetails = findViewById(R.id.list_sub_items);
            this.subDetails.setAdapter(new ListAdapter(this.mContext, R.id.list_sub_items, this.responesObj));
            this.subDetails.setOnItemClickListener((parent, clickedView, position, id) -> {
                // A package whose line item id is 310 is sent as "310", which wosGetDetails parses
                // back to 310 for the request.
                String status = String.valueOf(this.responesObj.get(position).getTblTxBookingLineItemID());
                if (isOnline()) {
                    wosGetDetails(status);
                } else {
                    show_message();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Attached after the try, so it exists even if the intent data failed to load; with an
        // empty list get(0) throws on click.
        this.woDetails.setOnClickListener(view -> {
            Intent intent = new Intent(this.mContext, WODetailsScreen.class);
            // Only the first package's service id is passed; the other two extras are sent as
            // empty strings.
            intent.putExtra("ServiceID", String.valueOf(this.responesObj.get(0).getServiceId()));
            intent.putExtra("Mstr_WOService_Id", "");
            intent.putExtra("ReviewStatus", "");
            startActivity(intent);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            // Finishing removes this screen from the back stack, so leaving WODetailsScreen does
            // not return here.
            finish();
        });
    }

    /**
     * Replaces the default back behaviour with the same navigation as the header button, so
     * WODetailsScreen is started afresh with the service id.
     */
    public void onBackPressed() {
        Intent intent = new Intent(this.mContext, WODetailsScreen.class);
        intent.putExtra("ServiceID", String.valueOf(this.responesObj.get(0).getServiceId()));
        intent.putExtra("Mstr_WOService_Id", "");
        intent.putExtra("ReviewStatus", "");
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
    }

    @SuppressLint("SetTextI18n")
    class ListAdapter extends ArrayAdapter<PackageResponse> {
        private ArrayList<PackageResponse> mList;

        ListAdapter(Context context, int i, ArrayList<PackageResponse> arrayList) {
            super(context, i, arrayList);
            mList = arrayList;
        }

        @SuppressLint({"InflateParams", "SetTextI18n"})
        @NonNull
        public View getView(int i, View view, @NonNull ViewGroup viewGroup) {
            try {
                if (view == null) {
                    view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.packaga_list_item, null);
                }
                PackageResponse responseType = mList.get(i);
                if (responseType != null) {
                    ((TextView) view.findViewById(R.id.unique_id_sub)).setText(String.valueOf(i + 1).trim());
                    ((TextView) view.findViewById(R.id.val_id)).setText("" + responseType.getTblTxBookingLineItemID());
                    ((TextView) view.findViewById(R.id.val_service_name)).setText(responseType.getServiceTypeName());
                    ((TextView) view.findViewById(R.id.val_package_type)).setText(responseType.getPackageType());
                    ((TextView) view.findViewById(R.id.val_status)).setText(responseType.getLHStatus());
                    // Filled rows return here; a null entry or a caught exception falls through to
                    // the final return with the row left as it was.
                    return view;
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            return view;
        }
    }

    /**
     * Same request and reply handling as the header lookup in WOSMainSubDetails, but keyed by the
     * tapped package's line item id.
     */
    public void wosGetDetails(String status) {
        this.depotWOS.clear();
        this.masdID = PreferenceManager.getDefaultSharedPreferences(this.mContext).getString("MasterID", "");
        // With MasterID "42" the URL is Global.Url followed by
        // GETBookingListItemsData/16/42/DelOp; an empty MasterID gives //DelOp.
        String makeServiceCallDepot = Global.Url + "GETBookingListItemsData/16/" + masdID + "/DelOp";
        WosMainRequest sendRequest = new WosMainRequest();
        // Only the line item id comes from the argument, with delivery order id and sub line item
        // quantity fixed at zero; every other field is set from the fresh object itself.
        sendRequest.setTblTxBookingLineItemID(Integer.valueOf(status));
        sendRequest.setTblTxBookingID(sendRequest.getTblTxBookingID());
        sendRequest.setInvoiceNumber(sendRequest.getInvoiceNumber());
        sendRequest.setItemName(sendRequest.getItemName());
        sendRequest.setItemType(sendRequest.getItemType());
        sendRequest.setItemDescription(sendRequest.getItemDescription());
        sendRequest.setItemQuantity(sendRequest.getItemQuantity());
        sendRequest.setBreadth(sendRequest.getBreadth());
        sendRequest.setHeight(sendRequest.getHeight());
        sendRequest.setLength(sendRequest.getLength());
        sendRequest.setItemValue(sendRequest.getItemValue());
        sendRequest.setRefNumber(sendRequest.getRefNumber());
        sendRequest.setJobNumber(sendRequest.getJobNumber());
        sendRequest.setLineItemHStatus(sendRequest.getLineItemHStatus());
        sendRequest.setHSCode(sendRequest.getHSCode());
        sendRequest.setMasterReference(sendRequest.getMasterReference());
        sendRequest.setItemImage(sendRequest.getItemImage());
        sendRequest.setItemAddedAt(sendRequest.getItemAddedAt());
        sendRequest.setQrImgPath(sendRequest.getQrImgPath());
        sendRequest.setQrCode(sendRequest.getQrCode());
        sendRequest.setStatus(sendRequest.getStatus());
        sendRequest.setVolume(sendRequest.getVolume());
        sendRequest.setWeight(sendRequest.getWeight());
        sendRequest.setCurrency(sendRequest.getCurrency());
        sendRequest.setSequenceNumber(sendRequest.getSequenceNumber());
        sendRequest.setMstrJobId(sendRequest.getMstrJobId());
        sendRequest.setPackgeId(sendRequest.getPackgeId());
        sendRequest.setTblTxDeliveryOrderID(0);
        sendRequest.setLHStatus(sendRequest.getLHStatus());
        sendRequest.setPackageType(sendRequest.getPackageType());
        sendRequest.setParticipants(sendRequest.getParticipants());
        sendRequest.setWarehouse(sendRequest.getWarehouse());
        sendRequest.setLocationID(sendRequest.getLocationID());
        sendRequest.setPrinted(sendRequest.getPrinted());
        sendRequest.setEmailed(sendRequest.getEmailed());
        sendRequest.setServiceId(sendRequest.getServiceId());
        sendRequest.setSubLineitemQty(0.0);
        sendRequest.setQrcodeType(sendRequest.getQrcodeType());
        // enqueue returns at once; the callback runs later with either the reply or a transport
        // failure.
        ApiClient.getClient().create(ApiInterface.class).getWos(makeServiceCallDepot, "Bearer " + this.TokenID, sendRequest).enqueue(new Callback<ArrayList<WosMainResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<WosMainResponse>> call, Response<ArrayList<WosMainResponse>> response) {
                int code = response.code();
                try {
                    if (code == 200) {
                        // A null body throws at size() and is only printed by the catch; an empty
                        // list shows the no-data toast instead.
                        depotWOS = response.body();
                        if (depotWOS.size() > 0) {

                            Intent intent = new Intent(mContext, WOSMainDetails.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ArrayListWOS", depotWOS);
                            intent.putExtra("BUNDLEWOS", bundle);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        } else {
                            Toast.makeText(getApplicationContext(), "No Data found.", Toast.LENGTH_LONG).show();
                        }
                        return;
                    } else if (code == 401) {
                        // When the dialog's listener fires, remember-me is cleared, LoginScreen
                        // starts with CLEAR_TOP so screens above an existing login screen in the
                        // task are removed, and this screen finishes.
                        Unauthorized.showDialogOnclick(mContext, (dialog, which) -> {
                            _appPrefs.saveRememberMe(false);
                            Intent intent = new Intent(mContext, LoginScreen.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            finish();
                        });
                        return;
                    } else {
                        // Status codes other than 200 and 401 are dropped without feedback.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<ArrayList<WosMainResponse>> call, Throwable th) {
                // Reached only on transport failures; error status codes arrive in onResponse
                // instead.
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", view -> {
                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            }
        });
    }

    /**
     * True only when an active network exists and reports CONNECTED; a null active network gives
     * false.
     */
    public boolean isOnline() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED;
    }

    private void show_message() {
        // The dialog's callback only returns true.
        UI_Message.confirm(this.mContext, "WIFI / 3G Switched Off", "Ok", "Cancel", false, dialog -> {
            return true;
        });
    }
}
