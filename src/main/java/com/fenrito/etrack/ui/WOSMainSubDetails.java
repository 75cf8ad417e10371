/*
 * Shows the sub line items handed in through the launching intent and lets the user drill into
 * them over the network. A row tap posts that row's detail id through wosGetDetailsD and, on a
 * non-empty 200 reply, opens WOSSubDetails with the returned list. The main button and the back
 * key both post the first row's header id through wosGetDetails and open WOSMainDetails with its
 * reply. Both requests use the bearer token read once in onCreate and read MasterID afresh each
 * time, and are only sent when isOnline reports a connected network, otherwise show_message runs.
 * A 401 reply leads through the Unauthorized dialog back to LoginScreen.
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
import com.fenrito.etrack.model.WosMainRequest;
import com.fenrito.etrack.model.WosMainRequestD;
import com.fenrito.etrack.model.WosMainResponse;
import com.fenrito.etrack.model.WosMainResponseD;
import com.fenrito.etrack.model.WosMainSubRespone;
import com.fenrito.etrack.util.Global;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WOSMainSubDetails extends Activity {
    Button mainWOS;
    Context mContext;
    ListView subDetails;
    /**
     * TokenID is loaded once in onCreate and sent as a bearer header; masdID is overwritten from
     * the MasterID preference on every request, so it holds the value used in the last URL.
     */
    String TokenID = "", masdID = "";
    /**
     * Rows received from the launching intent; the adapter, the row click handler and the header
     * lookups for the button and back key all index into this same list.
     */
    ArrayList<WosMainSubRespone> responesObj = new ArrayList<>();
    /**
     * Reply lists of the two requests; each request clears the old list and then replaces the
     * reference with the response body.
     */
    ArrayList<WosMainResponseD> depotWOSD = new ArrayList<>();
    ArrayList<WosMainResponse> depotWOS = new ArrayList<>();
    AppPreferences _appPrefs;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1 is the portrait orientation constant, so the screen stays upright.
        setRequestedOrientation(1);
        setContentView(R.layout.wos_main_sub_details);
        this.mContext = this;
        this.mainWOS = findViewById(R.id.main_details);
        try {
            _appPrefs = new AppPreferences(getApplicationContext());
            this.TokenID = PreferenceManager.getDefaultSharedPreferences(this.mContext).getString("Token", "");
            // Expects a Bundle extra "BUNDLE" holding a serializable list under "ARRAYLIST"; if
            // either is absent the exception is caught below, the field keeps its empty initial
            // list and the list view gets no adapter.
            this.responesObj = (ArrayList) getIntent().getBundleExtra("BUNDLE").getSerializable("ARRAYLIST");
            this.subDetails = findViewById(R.id.list_sub_items);
            this.subDetails.setAdapter(new ListAdapter(this.mContext, R.id.list_sub_items, this.responesObj));
            this.subDetails.setOnItemClickListener((parent, clickedView, position, id) -> {
                // The clicked row's numeric detail id is turned into text here and parsed back by
                // Integer.valueOf in wosGetDetailsD, e.g. 57 becomes "57" and then 57 again.
                String status = String.valueOf(this.responesObj.get(position).getBookingLineItemDetailId());
                if (isOnline()) {
                    wosGetDetailsD(status);
                } else {
                    show_message();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered outside the try, so the button gets its handler even when loading the intent
        // data failed.
        this.mainWOS.setOnClickListener(view -> {
            // Uses only the first row's header id; with an empty list get(0) throws an
            // IndexOutOfBoundsException inside the click.
            String mainStatus = String.valueOf(this.responesObj.get(0).getBookingLineItemHeaderId());
            if (isOnline()) {
                wosGetDetails(mainStatus);
            } else {
                show_message();
            }
        });
    }

    /**
     * Back does not call the default behaviour, so this screen is not closed; it runs the same
     * header lookup as the main button, and only a non-empty successful reply moves on to
     * WOSMainDetails.
     */
    public void onBackPressed() {
        String mainStatus = String.valueOf(this.responesObj.get(0).getBookingLineItemHeaderId());
        if (isOnline()) {
            wosGetDetails(mainStatus);
        } else {
            show_message();
        }
    }

    @SuppressLint("SetTextI18n")
    class ListAdapter extends ArrayAdapter<WosMainSubRespone> {
        private ArrayList<WosMainSubRespone> mList;

        ListAdapter(Context context, int i, ArrayList<WosMainSubRespone> arrayList) {
            super(context, i, arrayList);
            mList = arrayList;
        }

        @SuppressLint({"InflateParams", "SetTextI18n"})
        @NonNull
        public View getView(int i, View view, @NonNull ViewGroup viewGroup) {
            try {
                if (view == null) {
                    // Inflated only when the list offers no recycled row; inflating with a null
                    // parent means the root's layout params from the XML are not applied.
                    view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.wos_sub_list, null);
                }
                WosMainSubRespone responseType = mList.get(i);
                // A null entry leaves the row as it was, so a recycled row would keep the values
                // of the item it showed before.
                if (responseType != null) {
                    ((TextView) view.findViewById(R.id.unique_id_sub)).setText(String.valueOf(i + 1).trim());
                    ((TextView) view.findViewById(R.id.val_sub_id)).setText("" + responseType.getBookingLineItemDetailId());
                    ((TextView) view.findViewById(R.id.val_main)).setText(responseType.getBookingLineItemHeaderId());
                    ((TextView) view.findViewById(R.id.val_item_name)).setText(responseType.getItemName());
                    ((TextView) view.findViewById(R.id.val_item_qty)).setText("" + responseType.getItemQTY());
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            return view;
        }
    }

    /**
     * Posts a request built from the tapped row's detail id to the InsertBookingLineItemDetails
     * endpoint; the asynchronous reply decides whether WOSSubDetails opens.
     */
    public void wosGetDetailsD(String mainStatus) {
        this.depotWOSD.clear();
        this.masdID = PreferenceManager.getDefaultSharedPreferences(this.mContext).getString("MasterID", "");
        // With MasterID "42" the URL is Global.Url followed by InsertBookingLineItemDetails/7/42;
        // with no stored MasterID it ends in /7/.
        String makeServiceCallDepot = Global.Url + "InsertBookingLineItemDetails/7/" + this.masdID;
        WosMainRequestD sendRequest = new WosMainRequestD();
        // Only the detail id comes from the argument; each remaining field is set from the same
        // new request object, so it carries whatever a new WosMainRequestD starts with.
        sendRequest.setBookingLineItemDetailId(Integer.valueOf(mainStatus));
        sendRequest.setBookingLineItemHeaderId(sendRequest.getBookingLineItemHeaderId());
        sendRequest.setItemName(sendRequest.getItemName());
        sendRequest.setItemDesc(sendRequest.getItemDesc());
        sendRequest.setItemType(sendRequest.getItemType());
        sendRequest.setItemQTY(sendRequest.getItemQTY());
        sendRequest.setLength(sendRequest.getLength());
        sendRequest.setBreadth(sendRequest.getBreadth());
        sendRequest.setHieght(sendRequest.getHieght());
        sendRequest.setItemValue(sendRequest.getItemValue());
        sendRequest.setJobNumber(sendRequest.getJobNumber());
        sendRequest.setRefNumber(sendRequest.getRefNumber());
        sendRequest.setLineItemHSStatus(sendRequest.getLineItemHSStatus());
        sendRequest.setHSCode(sendRequest.getHSCode());
        sendRequest.setQRCode(sendRequest.getQRCode());
        sendRequest.setItemImage(sendRequest.getItemImage());
        sendRequest.setItemStatus(sendRequest.getItemStatus());
        sendRequest.setVolume(sendRequest.getVolume());
        sendRequest.setCurrency(sendRequest.getCurrency());
        sendRequest.setWeight(sendRequest.getWeight());
        sendRequest.setMstrJobId(sendRequest.getMstrJobId());
        sendRequest.setParticipants(sendRequest.getParticipants());
        sendRequest.setWarehouse(sendRequest.getWarehouse());
        sendRequest.setLocationID(sendRequest.getLocationID());
        sendRequest.setWarehouseDesc(sendRequest.getWarehouseDesc());
        sendRequest.setLocationDesc(sendRequest.getLocationDesc());
        sendRequest.setItemValue1(sendRequest.getItemValue1());
        sendRequest.setPrinted(sendRequest.getPrinted());
        sendRequest.setEmailed(sendRequest.getEmailed());
        // enqueue returns at once; the callback below runs later when either a reply or a
        // transport failure arrives.
        ApiClient.getClient().create(ApiInterface.class).getWosD(makeServiceCallDepot, "Bearer " + this.TokenID, sendRequest).enqueue(new Callback<ArrayList<WosMainResponseD>>() {
            @Override
            public void onResponse(Call<ArrayList<WosMainResponseD>> call, Response<ArrayList<WosMainResponseD>> response) {
                int code = response.code();
                try {
                    if (code == 200) {
                        // A 200 with no body leaves depotWOSD null, so the size check throws and
                        // the catch below only prints it.
                        depotWOSD = response.body();
                        if (depotWOSD.size() > 0) {
                            Intent intent = new Intent(mContext, WOSSubDetails.class);
                            Bundle bundle = new Bundle();
                            // The list travels as a serializable under "ArrayListWOSD" inside a
                            // "BUNDLEWOSD" bundle extra, the same nesting this screen uses for its
                            // own input.
                            bundle.putSerializable("ArrayListWOSD", depotWOSD);
                            intent.putExtra("BUNDLEWOSD", bundle);
                            startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        } else {
                            Toast.makeText(getApplicationContext(), "No Data found.", Toast.LENGTH_LONG).show();
                        }
                        return;
                    } else if (code == 401) {
                        // When the dialog's listener fires, the remember-me flag is cleared,
                        // LoginScreen is started with CLEAR_TOP so any screens above an existing
                        // login screen in the task are removed, and this screen finishes.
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
                        // Any other status code is dropped without feedback to the user.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<ArrayList<WosMainResponseD>> call, Throwable th) {
                // Runs for transport failures such as an unreachable server or a timeout; error
                // status codes do not come here, they reach onResponse.
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", view -> {
                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            }
        });
    }

    /**
     * Posts a request for the booking line items of the given header id to GETBookingListItemsData
     * and opens WOSMainDetails with a non-empty reply; shared by the main button and the back key.
     */
    public void wosGetDetails(String status) {
        this.depotWOS.clear();
        this.masdID = PreferenceManager.getDefaultSharedPreferences(this.mContext).getString("MasterID", "");
        // With MasterID "42" the URL is Global.Url followed by
        // GETBookingListItemsData/16/42/DelOp.
        String makeServiceCallDepot = Global.Url + "GETBookingListItemsData/16/" + masdID + "/DelOp";
        WosMainRequest sendRequest = new WosMainRequest();
        // The header id is stored as the request's line item id; the delivery order id and sub
        // line item quantity are fixed at zero, every other field keeps its new-object value.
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
        ApiClient.getClient().create(ApiInterface.class).getWos(makeServiceCallDepot, "Bearer " + this.TokenID, sendRequest).enqueue(new Callback<ArrayList<WosMainResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<WosMainResponse>> call, Response<ArrayList<WosMainResponse>> response) {
                int code = response.code();
                try {
                    if (code == 200) {
                        // Same handling as the detail reply: a null body throws at size() and is
                        // only printed, an empty list shows the no-data toast.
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
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<ArrayList<WosMainResponse>> call, Throwable th) {
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", view -> {
                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            }
        });
    }

    /**
     * True only when an active network exists and reports CONNECTED; with no active network, e.g.
     * in airplane mode, the info is null and the result is false.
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
