/*
 * Shows one booking line item passed in through the intent, lets the user fill in its dimensions
 * and package type, and stores it as a package row (ItemDesc "P") in the local WOSDetails table.
 * It inserts a new row, or updates the one that already carries the same line item header id. The
 * three dimension fields feed a live volume figure. The saved-items label reads "stored row
 * count/MstrJobId", and the save, btn_review and scan-again paths split it on the slash to decide
 * whether anything is left to scan. After a save the user may scan another QR code, and the parsed
 * label id is sent to the server; depending on whether the code's added-at value contains "H", the
 * answer opens this screen again or the sub-item screen, after the newest stored Service_Id is
 * checked against the scanned one. Package types load asynchronously into two parallel lists that
 * saving depends on, and every callback that dismisses spotDialog expects showProgress to have
 * created it first.
 */
package com.fenrito.etrack.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrito.etrack.R;
import com.fenrito.etrack.Rest.ApiClient;
import com.fenrito.etrack.Rest.ApiInterface;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.model.OfflineWOSModel;
import com.fenrito.etrack.model.PackageListPOJO;
import com.fenrito.etrack.model.WosMainRequest;
import com.fenrito.etrack.model.WosMainRequestD;
import com.fenrito.etrack.model.WosMainResponse;
import com.fenrito.etrack.model.WosMainResponseD;
import com.fenrito.etrack.model.WosMainSubRequest;
import com.fenrito.etrack.model.WosMainSubRespone;
import com.fenrito.etrack.util.DBAdapter;
import com.fenrito.etrack.util.Global;

import dmax.dialog.SpotsDialog;

import in.backfeed.ConsumerPhone.zxing.client.android.CaptureActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WOSMainDetails extends Activity {
    AlertDialog.Builder alertDialogBuilder;
    /**
     * The package type picker; a list selection and its close text both dismiss it through this
     * field.
     */
    AlertDialog alertDialog;
    /**
     * Progress spinner created by showProgress and dismissed by the wosD callbacks and by both
     * AsyncTasks' onPostExecute; those dismiss calls assume showProgress ran first.
     */
    AlertDialog spotDialog;
    Button save, mainSub, mainH, back, review;
    TextView textVolume, savedItems, textLineItem;
    /**
     * Text forms of the dimensions and volume from the incoming line item, used only in onCreate
     * to decide which fields to prefill.
     */
    String slength = "", swidth = "", sheight = "", sVolume = "";
    DBAdapter dbAdapter;
    private Context mContext;
    /**
     * selectedStatus is the last picked package type; the qr fields hold the pieces parsed from
     * the latest scan and are reset to empty at the start of each scan result.
     */
    String selectedStatus, qrlabelID = "", qrCodeType = "", qrItemID = "", qrItemIDAT = "", qrWOSItem = "", qrWOSItemIDAT = "";
    /**
     * Filled by exists(), which appends to this same list and returns it, so callers clear it
     * before each call.
     */
    ArrayList<OfflineWOSModel> duplicateRecord = new ArrayList<>();
    Cursor cursor;
    /**
     * TokenID goes into every request as a bearer token and masdID into the URLs; count holds the
     * SQL text used by getSavedCount.
     */
    String TokenID = "", masdID = "", count = "", result = "";
    /**
     * Line item list from the launching intent; entry 0 supplies the columns writeIntoDB stores,
     * the job id in the saved label and the service id for the header screen.
     */
    ArrayList<WosMainResponse> wosMainResponses = new ArrayList<>();
    ArrayList<WosMainResponse> depotWOS = new ArrayList<>();
    ArrayList<WosMainResponseD> depotWOSD = new ArrayList<>();
    /**
     * Rows read by readData, which appends to this list and returns it; clearing it first keeps a
     * second read from doubling the rows.
     */
    ArrayList<OfflineWOSModel> getallData = new ArrayList<>();
    /**
     * Last parsed dimensions and their product, written by the three text watchers.
     */
    double length, width, height, volume;
    String qrServiceID = "", qrdbInvoiceValue = "";
    /**
     * Result lists of duplicateData, getPCount and getPI in that order; each of those methods
     * appends to its field and returns it.
     */
    ArrayList<OfflineWOSModel> cursorCount = new ArrayList<>();
    ArrayList<OfflineWOSModel> pCount = new ArrayList<>();
    ArrayList<OfflineWOSModel> pICount = new ArrayList<>();
    /**
     * Sub-item list from the wosD response, handed on to the sub-details screen.
     */
    ArrayList<WosMainSubRespone> depotMS = new ArrayList<WosMainSubRespone>();
    ArrayAdapter<String> status_adapter;
    /**
     * Parallel lists filled by packageList: arrPID.get(i) is the id of the package type at
     * arrPtype.get(i), which is how writeIntoDB turns the chosen text into Packge_Id.
     */
    ArrayList<String> arrPID = new ArrayList<String>();
    ArrayList<String> arrPtype = new ArrayList<String>();
    EditText ptype, itemName, edt_width, edt_height, edt_length;
    /**
     * The list inside the picker dialog; it is assigned when the picker opens, and packageList's
     * response also sets an adapter on it.
     */
    ListView packageList;
    AppPreferences _appPrefs;

    /**
     * Returns true when the active network is Wi-Fi or mobile data; no active network, or one of
     * any other type, gives false. Only the type is examined, so the result says nothing about
     * whether the server can be reached.
     */
    public static boolean haveNetworkConnection(Context mContext) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI)
                haveConnectedWifi = true;
            else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                haveConnectedMobile = true;
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    /**
     * Binds the views, reads the token and master id, starts the package type download and fills
     * the form from the intent's line item list. The listeners are attached after the try block,
     * so a failure while reading the intent data still leaves them in place.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.wos_details);
        mContext = this;
        try {

            save = findViewById(R.id.save_details);
            mainSub = findViewById(R.id.main_sub_details);
            back = findViewById(R.id.button_back);

            edt_width = findViewById(R.id.val_breadth);
            edt_height = findViewById(R.id.val_height);
            edt_length = findViewById(R.id.val_length);
            ptype = findViewById(R.id.val_package_type);
            itemName = findViewById(R.id.val_itemname);

            // Each dimension field accepts digits, a sign and a decimal point, which suits
            // Double.parseDouble in the watchers, though a lone sign or point still fails to parse
            // and is caught there.
            edt_length.setKeyListener(DigitsKeyListener.getInstance(true, true));
            edt_height.setKeyListener(DigitsKeyListener.getInstance(true, true));
            edt_width.setKeyListener(DigitsKeyListener.getInstance(true, true));

            textVolume = findViewById(R.id.value_volume);
            textLineItem = findViewById(R.id.val_lineitem);
            savedItems = findViewById(R.id.lbl_saved);
            review = findViewById(R.id.btn_review);
            mainH = findViewById(R.id.main_header_service);

            _appPrefs = new AppPreferences(getApplicationContext());

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            // Empty-string defaults mean a missing preference gives an empty token or id rather
            // than null.
            TokenID = prefs.getString("Token", "");
            masdID = prefs.getString("MasterID", "");

            // Shared database helper; each reader below calls openDataBase before querying through
            // it.
            dbAdapter = DBAdapter.getDBAdapterInstance(this);

            // wosMainResponses is still empty here, so get(0) inside getSavedCount throws and is
            // caught; the label gets its value when onStart and onResume run the same method after
            // onCreate.
            getSavedCount();
            // Runs asynchronously; until its response arrives arrPtype is empty, the picker shows
            // no entries and saveSuccess refuses every package type.
            packageList();

            Intent intent = getIntent();
            // The list is read as "ArrayListWOS" inside the "BUNDLEWOS" bundle, the same keys
            // wosGetDetails uses when it reopens this screen; a missing bundle throws into the
            // catch below and leaves the form unfilled.
            Bundle bundle = intent.getBundleExtra("BUNDLEWOS");

            wosMainResponses = (ArrayList<WosMainResponse>) bundle
                    .getSerializable("ArrayListWOS");

            // Every entry writes to the same views, so with several entries the form ends up
            // showing the last one.
            for (int i = 0; i < wosMainResponses.size(); i++) {
                TextView txtlineitem = (TextView) findViewById(R.id.val_lineitem);
                txtlineitem.setText(String.valueOf(wosMainResponses.get(i).getTblTxBookingLineItemID()));

                TextView txtservicetypename = (TextView) findViewById(R.id.val_service);
                txtservicetypename.setText(wosMainResponses.get(i).getServiceTypeName());

                TextView txtSubQty = (TextView) findViewById(R.id.val_sub_qty);
                txtSubQty.setText("" + wosMainResponses.get(i).getSubLineitemQty());

                if (TextUtils.isEmpty(wosMainResponses.get(i).getItemName())) {
                    itemName.setText("-");
                } else {
                    itemName.setText(wosMainResponses.get(i).getItemName());
                }

                if (TextUtils.isEmpty(wosMainResponses.get(i).getPackageType())) {
                    ptype.setText("-");
                } else {
                    ptype.setText(wosMainResponses.get(i).getPackageType());
                }

                // These fields are filled before the text watchers are attached further down, so
                // the prefill does not recompute the volume and the stored volume is shown as
                // given.
                slength = String.valueOf(wosMainResponses.get(i).getLength());
                swidth = String.valueOf(wosMainResponses.get(i).getBreadth());
                sheight = String.valueOf(wosMainResponses.get(i).getHeight());
                sVolume = wosMainResponses.get(i).getVolume();

                // A zero dimension, whether it reads "0.0" or "0.00", is shown as an empty field
                // so the save button treats it as missing; "12.5" would be shown as it is.
                if (slength.trim().equalsIgnoreCase("0.0") || TextUtils.isEmpty(slength) || slength.trim().equalsIgnoreCase("0.00")) {
                    edt_length.setText("");
                } else {
                    edt_length.setText(slength);
                }

                if (swidth.trim().equalsIgnoreCase("0.0") || TextUtils.isEmpty(swidth) || swidth.trim().equalsIgnoreCase("0.00")) {
                    edt_width.setText("");
                } else {
                    edt_width.setText(swidth);
                }

                if (sheight.trim().equalsIgnoreCase("0.0") || TextUtils.isEmpty(sheight) || sheight.trim().equalsIgnoreCase("0.00")) {
                    edt_height.setText("");
                } else {
                    edt_height.setText(sheight);
                }

                // The volume row is hidden when the stored volume is zero or empty, and otherwise
                // shows the server's value rather than a product of the three fields.
                if (sVolume.trim().equalsIgnoreCase("0.0") || TextUtils.isEmpty(sVolume) || sVolume.trim().equalsIgnoreCase("0.00")) {
                    findViewById(R.id.layout_volume).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.layout_volume).setVisibility(View.VISIBLE);
                    textVolume.setText(sVolume);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Builds the picker anew on each tap with a non-cancelable dialog, so types that arrived
        // after an earlier opening appear the next time it opens.
        ptype.setOnClickListener((View view1) -> {

            LayoutInflater layoutInflater = LayoutInflater.from(WOSMainDetails.this);
            View promptView = layoutInflater.inflate(R.layout.status_list, null);
            alertDialogBuilder = new AlertDialog.Builder(WOSMainDetails.this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setView(promptView);

            // create an alert dialog
            alertDialog = alertDialogBuilder.create();

            TextView textHeader = promptView.findViewById(R.id.dia_lbl_header);
            textHeader.setText("Select Package Type");

            packageList = promptView.findViewById(R.id.lv_status);
            // The adapter wraps arrPtype itself, so the picker lists whatever packageList last
            // stored; an empty list gives an empty picker.
            status_adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_dropdown_item, arrPtype);
            status_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            packageList.setAdapter(status_adapter);
            packageList.setOnItemClickListener((parent, view, position, id) -> {
                // The chosen text is an entry of arrPtype, so writeIntoDB can find its id.
                selectedStatus = packageList.getItemAtPosition(position).toString();
                ptype.setText(selectedStatus);
                alertDialog.dismiss();
            });

            // Because the dialog is not cancelable, this close text and a list selection are the
            // only ways out of the picker.
            TextView btnClose = promptView.findViewById(R.id.btncancel);
            btnClose.setOnClickListener((view2) -> alertDialog.dismiss());

            // Shows dialog
            alertDialog.show();
        });

        // The btn_review action needs at least one stored row: the part before the slash in the
        // saved label is the row count from getSavedCount, and "0" shows a message instead of
        // leaving the screen.
        review.setOnClickListener((View view1) -> {
            String pending = savedItems.getText().toString().trim();

            String[] review = pending.split("/");
            if (review[0].equalsIgnoreCase("0")) {
                final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_success);
                dialog.setCancelable(false);

                TextView resultValue = (TextView) dialog
                        .findViewById(R.id.text_header);
                resultValue.setText("There are no scanned items.");

                TextView btnyes = dialog.findViewById(R.id.btnok);

                btnyes.setOnClickListener((view -> {
                    dialog.dismiss();
                }));
                dialog.show();
            } else {
                // readData appends to getallData, so the list is cleared before reading; rows come
                // back in ascending AutoID order, which the renumbering below relies on.
                getallData.clear();
                getallData = readData();

                // Marks every stored row as checked and renumbers AutoID to 1..n in the same
                // order. The k-th row's old id is at least k, so each target id is free or already
                // the row's own when written: rows 4, 7 and 9 become 1, 2 and 3.
                int counter = 0;
                // One ContentValues is reused; each pass overwrites its AutoID while CheckedStatus
                // stays "true".
                ContentValues cv = new ContentValues();
                cv.put("CheckedStatus", "true");

                for (int i = 0; i < getallData.size(); i++) {
                    counter++;

                    int even_count = counter;
                    cv.put("AutoID", even_count);

                    int autoID = getallData.get(i).getAutoID();
                    dbAdapter.updateRecordInDB("WOSDetails", cv, "AutoID=" + autoID, null);
                }
                // Opens the offline submission screen without finishing this one.
                Intent i = new Intent(mContext, SubmitOfflineEvents.class);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                startActivity(i);
            }
        });

        // textLineItem holds the line item id set in onCreate; wosD parses it as an integer, and
        // its callbacks dismiss the spinner shown here.
        mainSub.setOnClickListener((View view1) -> {
            showProgress();
            wosD(textLineItem.getText().toString());
        });

        // Returns to the header screen for the service of entry 0, passing empty Mstr_WOService_Id
        // and ReviewStatus extras, and finishes this screen.
        mainH.setOnClickListener((View view1) -> {
            Intent mainHeads = new Intent(mContext, WODetailsScreen.class);
            String service_id = String.valueOf(wosMainResponses.get(0).getServiceId());
            mainHeads.putExtra("ServiceID", service_id);
            mainHeads.putExtra("Mstr_WOService_Id", "");
            mainHeads.putExtra("ReviewStatus", "");
            startActivity(mainHeads);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            finish();
        });

        // Each of the three watchers recomputes the volume once its own field changes. An empty
        // field hides the volume row; otherwise all three fields are parsed, so if another field
        // is still empty or holds only a sign or point, parseDouble throws, the catch logs it and
        // the row keeps its previous text.
        edt_height.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (TextUtils.isEmpty(edt_height.getText().toString())) {
                        findViewById(R.id.layout_volume).setVisibility(View.GONE);
                    } else {
                        length = Double.parseDouble(edt_length.getText().toString());
                        width = Double.parseDouble(edt_width.getText().toString());
                        height = Double.parseDouble(edt_height.getText().toString());

                        volume = length * width * height;
                        findViewById(R.id.layout_volume).setVisibility(View.VISIBLE);

                        // "##.##" keeps at most two decimals with half-even rounding, drops
                        // trailing zeros and uses the default locale's symbols: 12.5 × 4 × 2 shows
                        // "100", 1.5 × 1.5 × 1 shows "2.25", and 1.234 × 1 × 1 shows "1.23".
                        String finalVolumeCalculated = new DecimalFormat("##.##").format(volume);

                        textVolume.setText(finalVolumeCalculated);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Same computation as the height watcher, triggered by the width field.
        edt_width.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (TextUtils.isEmpty(edt_width.getText().toString())) {
                        findViewById(R.id.layout_volume).setVisibility(View.GONE);
                    } else {
                        length = Double.parseDouble(edt_length.getText().toString());
                        width = Double.parseDouble(edt_width.getText().toString());
                        height = Double.parseDouble(edt_height.getText().toString());

                        volume = length * width * height;
                        findViewById(R.id.layout_volume).setVisibility(View.VISIBLE);

                        String finalVolumeCalculated = new DecimalFormat("##.##").format(volume);

                        textVolume.setText(finalVolumeCalculated);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Same computation again for the length field; the three watchers share the length, width,
        // height and volume fields.
        edt_length.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (TextUtils.isEmpty(edt_length.getText().toString())) {
                        findViewById(R.id.layout_volume).setVisibility(View.GONE);
                    } else {
                        length = Double.parseDouble(edt_length.getText().toString());
                        width = Double.parseDouble(edt_width.getText().toString());
                        height = Double.parseDouble(edt_height.getText().toString());

                        volume = length * width * height;
                        findViewById(R.id.layout_volume).setVisibility(View.VISIBLE);

                        String finalVolumeCalculated = new DecimalFormat("##.##").format(volume);

                        textVolume.setText(finalVolumeCalculated);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Goes to the home screen with FLAG_ACTIVITY_CLEAR_TOP and finishes, the same path as
        // onBackPressed.
        back.setOnClickListener((View view1) -> {
            Intent main = new Intent(WOSMainDetails.this,
                    WOHomeScreen.class);
            main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(main);
            overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
            finish();
        });

        // Branches are tried in order, so the first matching message wins. All three empty asks
        // about all three, two empty names that pair, and one empty names that field; an empty
        // length with width and height filled reaches "Proceed without the length value?". Each
        // warning goes through warningDialog, whose Yes repeats the checks of the final branch.
        save.setOnClickListener((View view1) -> {

            if (TextUtils.isEmpty(edt_length.getText().toString()) && TextUtils.isEmpty(edt_width.getText().toString()) && TextUtils.isEmpty(edt_height.getText().toString())) {
                String dialogMessage = "Proceed without the length, width, and height values?";
                warningDialog(dialogMessage);
            } else if (TextUtils.isEmpty(edt_length.getText().toString()) && TextUtils.isEmpty(edt_width.getText().toString())) {
                String dialogMessage = "Proceed without the length and width values?";
                warningDialog(dialogMessage);
            } else if (TextUtils.isEmpty(edt_length.getText().toString()) && TextUtils.isEmpty(edt_height.getText().toString())) {
                String dialogMessage = "Proceed without the length and height values?";
                warningDialog(dialogMessage);
            } else if (TextUtils.isEmpty(edt_width.getText().toString()) && TextUtils.isEmpty(edt_length.getText().toString())) {
                String dialogMessage = "Proceed without the width and length values?";
                warningDialog(dialogMessage);
            } else if (TextUtils.isEmpty(edt_width.getText().toString()) && TextUtils.isEmpty(edt_height.getText().toString())) {
                String dialogMessage = "Proceed without the width and height values?";
                warningDialog(dialogMessage);
            } else if (TextUtils.isEmpty(edt_height.getText().toString()) && TextUtils.isEmpty(edt_width.getText().toString())) {
                String dialogMessage = "Proceed without the height and width values?";
                warningDialog(dialogMessage);
            } else if (TextUtils.isEmpty(edt_height.getText().toString()) && TextUtils.isEmpty(edt_length.getText().toString())) {
                String dialogMessage = "Proceed without the height and length values?";
                warningDialog(dialogMessage);
            } else if (TextUtils.isEmpty(edt_length.getText().toString())) {
                String dialogMessage = "Proceed without the length value?";
                warningDialog(dialogMessage);
            } else if (TextUtils.isEmpty(edt_width.getText().toString())) {
                String dialogMessage = "Proceed without the width value?";
                warningDialog(dialogMessage);
            } else if (TextUtils.isEmpty(edt_height.getText().toString())) {
                String dialogMessage = "Proceed without the height value?";
                warningDialog(dialogMessage);
            } else {
                // With all three dimensions present, the part after the slash in the saved label
                // is compared as text with the number of stored P rows. That part is the MstrJobId
                // that getSavedCount appended, so "3/5" with five P rows shows "All packages are
                // scanned." and saves nothing.
                String pending = savedItems.getText().toString().trim();

                String[] review = pending.split("/");

                // getPCount appends to pCount, so the list is cleared first for its size to be the
                // row count.
                pCount.clear();
                pCount = getPCount();

                if (review[1].equalsIgnoreCase(String.valueOf(pCount.size()))) {
                    final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_success);
                    dialog.setCancelable(false);

                    TextView resultValue = (TextView) dialog
                            .findViewById(R.id.text_header);
                    resultValue.setText("All packages are scanned.");

                    TextView btnyes = dialog.findViewById(R.id.btnok);

                    btnyes.setOnClickListener((view -> {
                        dialog.dismiss();
                    }));
                    dialog.show();
                } else if (!ptype.getText().toString().equalsIgnoreCase("NA") && !TextUtils.isEmpty(ptype.getText().toString().trim())) {
                    saveSuccess();
                } else {
                    final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_success);
                    dialog.setCancelable(false);

                    TextView resultValue = (TextView) dialog
                            .findViewById(R.id.text_header);
                    resultValue.setText("Package type is empty.");

                    TextView btnyes = dialog.findViewById(R.id.btnok);

                    btnyes.setOnClickListener((view -> {
                        dialog.dismiss();
                    }));
                    dialog.show();
                }
            }
        });
    }


    /**
     * Back opens the home screen with FLAG_ACTIVITY_CLEAR_TOP instead of returning to the previous
     * screen, and finishes this one.
     */
    @Override
    public void onBackPressed() {
        Intent main = new Intent(mContext,
                WOHomeScreen.class);
        main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(main);
        overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
        finish();
    }

    /**
     * Shown by saveSuccess when ten or more rows are already stored; the callback only returns
     * true.
     */
    private void show_message() {
        String ms = "Maximum of 10 events can be scanned & updated at a time";
        UI_Message.confirm(mContext, ms, "Ok", "Cancel", false, (status) -> {
            return true;
        });
    }

    /**
     * Shown when a scan arrives while haveNetworkConnection reports neither Wi-Fi nor mobile data.
     */
    private void show_network() {
        String ms = "WIFI / 3G Switched Off";
        UI_Message.confirm(mContext, ms, "Ok", "Cancel", false, (status) -> {
            return true;
        });
    }

    /**
     * Builds one WOSDetails row from line item entry 0 plus the edited name, dimensions, volume
     * and package type. When dataExists contains "0" the row is inserted; any other value, such as
     * the "1" that saveSuccess passes, updates every row carrying the same
     * Booking_LineItem_Header_Id.
     */
    protected void writeIntoDB(String dataExists) {
        try {
            dbAdapter.openDataBase();

            Cursor cursor = dbAdapter.selectRecordsFromDB(
                    "SELECT MIN(AutoID) as MinID FROM WOSDetails", null);
            cursor.moveToFirst();
            cursor.getInt(cursor.getColumnIndex("MinID"));
            cursor.close();

            ContentValues cv = new ContentValues();

            // Booking_LineItem_Detail_Id "0" and ItemDesc "P" mark the row as a package row, and
            // duplicateData and getPCount select on ItemDesc='P'.
            cv.put("Booking_LineItem_Detail_Id", "0");
            cv.put("Booking_LineItem_Header_Id", "" + wosMainResponses.get(0).getTblTxBookingLineItemID());
            cv.put("ItemName", itemName.getText().toString().trim());
            cv.put("ItemDesc", "P");
            cv.put("ItemType", wosMainResponses.get(0).getItemType());
            cv.put("ItemQTY", "" + wosMainResponses.get(0).getSubLineitemQty());
            // Dimensions are stored as typed, so a skipped dimension is saved as an empty string.
            cv.put("Length", edt_length.getText().toString());
            cv.put("Breadth", edt_width.getText().toString());
            cv.put("Hieght", edt_height.getText().toString());
            cv.put("ItemValue", "" + wosMainResponses.get(0).getItemValue());
            cv.put("JobNumber", "" + wosMainResponses.get(0).getJobNumber());
            cv.put("RefNumber", wosMainResponses.get(0).getRefNumber());
            cv.put("LineItem_HSStatus", "" + wosMainResponses.get(0).getLHStatus());
            cv.put("HSCode", wosMainResponses.get(0).getHSCode());
            cv.put("QRCode", wosMainResponses.get(0).getQrCode());
            cv.put("ItemImage", wosMainResponses.get(0).getItemImage());
            cv.put("ItemStatus", "true");

            // Volume is kept only when all three dimensions are present; with any one missing it
            // is stored empty even if the volume label still holds an older figure.
            if (TextUtils.isEmpty(edt_length.getText().toString()) || TextUtils.isEmpty(edt_height.getText().toString()) || TextUtils.isEmpty(edt_width.getText().toString())) {
                cv.put("Volume", "");
            } else {
                cv.put("Volume", textVolume.getText().toString());
            }

            cv.put("Currency", wosMainResponses.get(0).getCurrency());
            cv.put("Weight", wosMainResponses.get(0).getWeight());
            cv.put("Mstr_Job_id", "" + wosMainResponses.get(0).getMstrJobId());
            cv.put("Participants", wosMainResponses.get(0).getParticipants());
            cv.put("Warehouse", wosMainResponses.get(0).getWarehouse());
            cv.put("LocationID", "" + wosMainResponses.get(0).getLocationID());
            cv.put("warehouseDesc", "");
            cv.put("LocationDesc", "");
            cv.put("ItemValue1", "");
            cv.put("Printed", wosMainResponses.get(0).getPrinted());
            cv.put("Emailed", wosMainResponses.get(0).getEmailed());
            cv.put("ServiceTypeName", wosMainResponses.get(0).getServiceTypeName());
            cv.put("Service_Id", wosMainResponses.get(0).getServiceId());

            cv.put("CheckedStatus", "true");

            // If the text is not in arrPtype, indexOf gives -1 and the get below throws into the
            // catch, so nothing is written.
            int indexPtype = arrPtype.indexOf(ptype.getText().toString().trim());
            cv.put("PackageType", ptype.getText().toString().trim());
            // This relies on arrPID and arrPtype being parallel lists from packageList().
            // saveSuccess has already checked that the package type text is one of them.
            cv.put("Packge_Id", arrPID.get(indexPtype));

            // Only the insert changes the row count, so only that branch refreshes the label.
            if (dataExists.contains("0")) {
                dbAdapter.insertRecordsInDB("WOSDetails", null, cv);
                getSavedCount();
            } else {
                // The update carries no AutoID, so the row keeps its place in readData's ordering.
                String subID = String.valueOf(wosMainResponses.get(0).getTblTxBookingLineItemID());
                dbAdapter.updateRecordInDB("WOSDetails", cv, "Booking_LineItem_Header_Id=" + subID, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts every row in WOSDetails, not only P rows, and writes "count/MstrJobId" from entry 0
     * into the label; three rows and a job id of 12 read "3/12". The btn_review, save and
     * scan-again checks split this text on the slash.
     */
    public void getSavedCount() {
        try {
            count = "SELECT"
                    + "  *" + " FROM " + "WOSDetails";


            dbAdapter.openDataBase();
            // cursor is a field, but it is closed as soon as the count is taken.
            cursor = dbAdapter.selectRecordsFromDB(count, null);
            int cur_count = cursor.getCount();
            cursor.close();
            String cnt = cur_count + "/"
                    + wosMainResponses.get(0).getMstrJobId();
            savedItems.setText(cnt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onStart, onResume and onPause all recount, so the label is recomputed whenever the screen
     * starts, resumes or pauses.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getSavedCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getSavedCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSavedCount();
    }

    /**
     * Sends the given line item header id to the sub-item endpoint with detail id 1 and warehouse
     * and location 1. A 200 answer with entries opens the sub-details screen, an empty list shows
     * a message, and any other status shows a toast; both callbacks dismiss the spinner the caller
     * showed.
     */
    public void wosD(String subId) {

        depotMS.clear();

        //Sub-Request
        String url = Global.Url + "InsertBookingLineItemDetails/1/200";
        WosMainSubRequest wosMainSubRequest = new WosMainSubRequest();
        wosMainSubRequest.setBookingLineItemDetailId(1);
        // Integer.valueOf throws NumberFormatException for a non-numeric id before any request is
        // made.
        wosMainSubRequest.setBookingLineItemHeaderId(Integer.valueOf(subId));
        // Each get/set pair from here on writes a field's own current value back into itself, so
        // those fields go out as the new request object already holds them.
        wosMainSubRequest.setItemName(wosMainSubRequest.getItemName());
        wosMainSubRequest.setItemDesc(wosMainSubRequest.getItemDesc());
        wosMainSubRequest.setItemType(wosMainSubRequest.getItemType());
        wosMainSubRequest.setItemQTY(wosMainSubRequest.getItemQTY());
        wosMainSubRequest.setLength(wosMainSubRequest.getLength());
        wosMainSubRequest.setBreadth(wosMainSubRequest.getBreadth());
        wosMainSubRequest.setHieght(wosMainSubRequest.getHieght());
        wosMainSubRequest.setItemValue(wosMainSubRequest.getItemValue());
        wosMainSubRequest.setJobNumber(wosMainSubRequest.getJobNumber());
        wosMainSubRequest.setRefNumber(wosMainSubRequest.getRefNumber());
        wosMainSubRequest.setLineItemHSStatus(wosMainSubRequest.getLineItemHSStatus());
        wosMainSubRequest.setHSCode(wosMainSubRequest.getHSCode());
        wosMainSubRequest.setQRCode(wosMainSubRequest.getQRCode());
        wosMainSubRequest.setItemImage(wosMainSubRequest.getItemImage());
        wosMainSubRequest.setItemStatus(wosMainSubRequest.getItemStatus());
        wosMainSubRequest.setVolume(wosMainSubRequest.getVolume());
        wosMainSubRequest.setCurrency(wosMainSubRequest.getCurrency());
        wosMainSubRequest.setWeight(wosMainSubRequest.getWeight());
        wosMainSubRequest.setMstrJobId(wosMainSubRequest.getMstrJobId());
        wosMainSubRequest.setParticipants(wosMainSubRequest.getParticipants());
        wosMainSubRequest.setWarehouse(1);
        wosMainSubRequest.setLocationID(1);
        wosMainSubRequest.setWarehouseDesc(wosMainSubRequest.getWarehouseDesc());
        wosMainSubRequest.setLocationDesc(wosMainSubRequest.getLocationDesc());
        wosMainSubRequest.setItemValue1(wosMainSubRequest.getItemValue1());
        wosMainSubRequest.setPrinted(wosMainSubRequest.getPrinted());
        wosMainSubRequest.setEmailed(wosMainSubRequest.getEmailed());

        ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<WosMainSubRespone>> call = mApiInterface.getWosSub(url, "Bearer " + TokenID, wosMainSubRequest);

        // Retrofit delivers these callbacks on the main thread, which lets them touch dialogs and
        // start activities directly.
        call.enqueue(new Callback<ArrayList<WosMainSubRespone>>() {
            @Override
            public void onResponse(Call<ArrayList<WosMainSubRespone>> call, Response<ArrayList<WosMainSubRespone>> response) {
                int scode = response.code();

                spotDialog.dismiss();

                if (scode == 200) {
                    depotMS = response.body();

                    if (depotMS.size() > 0) {

                        Intent i = new Intent(mContext, WOSMainSubDetails.class);

                        Bundle args = new Bundle();
                        // The list travels as a Serializable under "ARRAYLIST" inside a bundle
                        // stored as the "BUNDLE" extra.
                        args.putSerializable("ARRAYLIST", depotMS);
                        i.putExtra("BUNDLE", args);
                        startActivity(i);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_success);
                        dialog.setCancelable(false);

                        TextView resultValue = (TextView) dialog
                                .findViewById(R.id.text_header);
                        resultValue.setText("There is no sub-item for this Package.");

                        TextView btnyes = dialog.findViewById(R.id.btnok);

                        btnyes.setOnClickListener((view -> {
                            dialog.dismiss();
                        }));
                        dialog.show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<WosMainSubRespone>> call, Throwable t) {
                spotDialog.dismiss();
                // The "try" action has an empty handler; tapping it only closes the bar.
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", new View.OnClickListener() {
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
     * Closes any spinner still showing before creating a new one, so spotDialog refers to the
     * newest spinner for the later dismiss calls.
     */
    private void showProgress() { //Its used for Showing Progress bar
        if (spotDialog != null)
            spotDialog.dismiss();
        spotDialog = new SpotsDialog(mContext, R.style.Custom);
        spotDialog.show();
    }

    /**
     * Reads all 33 columns of every WOSDetails row in ascending AutoID order into OfflineWOSModel
     * objects, appending them to getallData and returning that same list. The SELECT column order
     * fixes the indexes used below, so a column added to the query must be read at the same
     * position here.
     */
    public ArrayList<OfflineWOSModel> readData() {
        dbAdapter.openDataBase();

        String data_query = "SELECT AutoID,Booking_LineItem_Detail_Id,Booking_LineItem_Header_Id,ItemName,ItemDesc,ItemType,ItemQTY,Length,Breadth,Hieght,ItemValue,JobNumber,RefNumber,LineItem_HSStatus,HSCode,QRCode,ItemImage,ItemStatus,Volume,Currency,Weight,Mstr_Job_id,Participants,Warehouse,LocationID,warehouseDesc,LocationDesc,ItemValue1,Printed,Emailed,ServiceTypeName,Service_Id,CheckedStatus FROM WOSDetails ORDER BY AutoID ASC;";
        ArrayList<ArrayList<String>> arrlist = dbAdapter.selectRecordsFromDBList(
                data_query, null);

        for (int i = 0; i < arrlist.size(); ++i) {
            ArrayList<String> sqlrw = arrlist.get(i);
            OfflineWOSModel record = new OfflineWOSModel();

            // If a value fails, the fields already copied stay set, the rest keep their defaults,
            // and the record is still added.
            try {
                record.AutoID = Integer.parseInt(sqlrw.get(0));
                record.Booking_LineItem_Detail_Id = sqlrw.get(1);
                record.Booking_LineItem_Header_Id = sqlrw.get(2);
                record.ItemName = sqlrw.get(3);
                record.ItemDesc = sqlrw.get(4);
                record.ItemType = sqlrw.get(5);
                record.ItemQTY = sqlrw.get(6);
                record.Length = sqlrw.get(7);
                record.Breadth = sqlrw.get(8);
                record.Hieght = sqlrw.get(9);
                record.ItemValue = sqlrw.get(10);
                record.JobNumber = sqlrw.get(11);
                record.RefNumber = sqlrw.get(12);
                record.LineItem_HSStatus = sqlrw.get(13);
                record.HSCode = sqlrw.get(14);
                record.QRCode = sqlrw.get(15);
                record.ItemImage = sqlrw.get(16);
                record.ItemStatus = sqlrw.get(17);
                record.Volume = sqlrw.get(18);
                record.Currency = sqlrw.get(19);
                record.Weight = sqlrw.get(20);
                record.Mstr_Job_id = sqlrw.get(21);
                record.Participants = sqlrw.get(22);
                record.Warehouse = sqlrw.get(23);
                record.LocationID = sqlrw.get(24);
                record.warehouseDesc = sqlrw.get(25);
                record.LocationDesc = sqlrw.get(26);
                record.ItemValue1 = sqlrw.get(27);
                record.Printed = sqlrw.get(28);
                record.Emailed = sqlrw.get(29);
                record.ServiceTypeName = sqlrw.get(30);
                record.Service_Id = sqlrw.get(31);
                record.CheckedStatus = sqlrw.get(32);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Appending to the field rather than a local list means callers clear getallData
            // first; saveSuccess's ten-row limit depends on that.
            getallData.add(record);
        }
        return getallData;
    }

    /**
     * Returns the package rows stored for one line item header id, appended to cursorCount;
     * saveSuccess treats a non-empty result as already saved and updates instead of inserting.
     */
    public ArrayList<OfflineWOSModel> duplicateData(String dData) {
        dbAdapter.openDataBase();

        String data_query = "SELECT Booking_LineItem_Header_Id,ItemDesc FROM WOSDetails WHERE Booking_LineItem_Header_Id='" + dData + "' and ItemDesc='P'";

        ArrayList<ArrayList<String>> arrlist = dbAdapter.selectRecordsFromDBList(
                data_query, null);
        for (int it = 0; it < arrlist.size(); ++it) {
            ArrayList<String> sqlrw = arrlist.get(it);

            OfflineWOSModel record = new OfflineWOSModel();

            try {
                record.Booking_LineItem_Header_Id = sqlrw.get(0);
                record.ItemDesc = sqlrw.get(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cursorCount.add(record);
        }
        return cursorCount;
    }

    /**
     * Asks for the camera, first explaining why when Android reports that a rationale should be
     * shown; the answer arrives in onRequestPermissionsResult under
     * PERMISSION_REQUEST_CODE_CAMERA, which then moves on to storage.
     */
    private void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("To capture photos, allow access to your camera.");
            builder.setNegativeButton("Ok", (dialog, p1) -> ActivityCompat
                    .requestPermissions(WOSMainDetails.this,
                            new String[]{Manifest.permission.CAMERA},
                            PERMISSION_REQUEST_CODE_CAMERA));
            builder.show();
        } else {
            ActivityCompat
                    .requestPermissions(
                            WOSMainDetails.this,
                            new String[]{Manifest.permission.CAMERA},
                            PERMISSION_REQUEST_CODE_CAMERA);
        }
    }

    /**
     * Same pattern for external storage; a grant answered under PERMISSION_REQUEST_CODE opens the
     * scanner.
     */
    private void requestSdcardPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("To capture photos, allow access to your device's photos.");
            builder.setNegativeButton("Ok", (dialog, p1) -> ActivityCompat
                    .requestPermissions(WOSMainDetails.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSION_REQUEST_CODE));
            builder.show();
        } else {
            ActivityCompat
                    .requestPermissions(
                            WOSMainDetails.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Request codes that only need to differ from each other so onRequestPermissionsResult can
     * tell the camera answer from the storage answer.
     */
    private static final int PERMISSION_REQUEST_CODE = 4;
    private static final int PERMISSION_REQUEST_CODE_CAMERA = 5;


    /**
     * Each request asks for one permission, so a grant is exactly one result equal to
     * PERMISSION_GRANTED, and an empty array from an interrupted request counts as a refusal. A
     * camera grant leads to the storage request, a storage grant opens the scanner, and other
     * request codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE_CAMERA) {
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestSdcardPermission();
            } else {
                Toast.makeText(mContext, "Camera permission were not granted.",
                        Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    // Scanner results come back to onActivityResult under request code 0.
                    Intent intent = new Intent(mContext, CaptureActivity.class);
                    intent.setAction("in.backfeed.ConsumerPhone.zxing.client.android.SCAN");
                    intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
                    startActivityForResult(intent, 0);
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(mContext, "SDCARD permissions were not granted.",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions,
                    grantResults);
        }
    }

    /**
     * Handles scanner results under request code 0: it parses the scanned text, checks the
     * network, then chooses between the header and detail fetches.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    try {
                        ArrayList<String> arrayscan = new ArrayList<String>();
                        // getStringExtra returns null when no text was sent, and the exception
                        // that follows is caught at the end of this block.
                        String contents = intent.getStringExtra("SCAN_RESULT");
                        qrCodeType = "";
                        qrlabelID = "";
                        qrItemID = "";
                        qrItemIDAT = "";
                        qrWOSItem = "";
                        qrWOSItemIDAT = "";
                        qrServiceID = "";
                        qrdbInvoiceValue = "";

                        // Commas become line breaks so the text splits into one "key:value" entry
                        // per piece whichever separator the code uses. For example,
                        // "QrcodeType:wos,Label Id:123,Item Added At:H1,Service_Id:9" gives
                        // qrCodeType "WOS", qrWOSItem "123", qrWOSItemIDAT "H1" and qrServiceID
                        // "9".
                        String qrvalues = contents.replaceAll(",", "\n");
                        String qrvalues1[] = qrvalues.split("\\r?\\n");
                        // Only text containing "Qrcode" is parsed; the type value is upper-cased,
                        // so "wos" and "WOS" both take the WOS branch.
                        if (contents.contains("Qrcode")) {
                            for (String data1 : qrvalues1) {
                                if (data1.trim().contains("QrcodeType:")) {
                                    qrCodeType = data1.trim().replace("QrcodeType:", "");
                                    qrCodeType = qrCodeType.toUpperCase();
                                }
                            }
                            // Label id, added-at and service id are read only for WOS codes; for
                            // other types they stay empty, which leads to the invalid-code message
                            // further down when online.
                            if (qrCodeType.contains("WOS")) {
                                for (String data2 : qrvalues1) {
                                    // Each entry is trimmed before the key is removed, so a space
                                    // after the colon stays: "Label Id: 123" yields " 123", which
                                    // the fetch methods trim before parsing.
                                    if (data2.trim().contains("Label Id:")) {
                                        qrWOSItem = data2.trim().replace(
                                                "Label Id:", "");
                                    }
                                    if (data2.trim().contains("Item Added At:")) {
                                        qrWOSItemIDAT = data2.trim().replace(
                                                "Item Added At:", "");
                                    }
                                    if (data2.trim().contains("Service_Id:")) {
                                        qrServiceID = data2.trim().replace(
                                                "Service_Id:", "");
                                    }
                                }
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    mContext);
                            builder.setMessage("Invalid Qr Code")
                                    .setCancelable(false)
                                    .setPositiveButton(
                                            "OK",
                                            (dialog, id) -> {
                                            });

                            AlertDialog alert = builder.create();
                            alert.show();
                        }

                        // The network check comes after parsing, so an offline scan of a valid
                        // code only shows the network message.
                        boolean connection = haveNetworkConnection(mContext);

                        if (connection) {
                            // A label id needs at least two characters, counting a space left
                            // after the colon.
                            if (qrWOSItem.length() > 1) {

                                arrayscan.add(qrWOSItem);

                                // Without a Service_Id nothing is fetched, and validateInvoice
                                // only shows a message.
                                if (TextUtils.isEmpty(qrServiceID)) {
                                    validateInvoice();
                                } else {
                                    // An added-at value containing "H" takes the header path
                                    // through qrWOSdetailsH, which reopens this screen with the
                                    // fetched line item; anything else takes the detail path to
                                    // the sub-item screen.
                                    if (qrWOSItemIDAT.contains("H")) {

                                        // exists() returns at most one row, the Service_Id of the
                                        // newest stored row, so the loop leaves qrdbInvoiceValue
                                        // at that value. A match fetches straight away, a
                                        // difference asks through validateMulti whether to submit
                                        // the stored rows or start over, and an empty table
                                        // fetches directly; stored "9" with a scanned "9" fetches,
                                        // while a scanned "10" prompts.
                                        duplicateRecord.clear();
                                        duplicateRecord = exists();

                                        if (duplicateRecord.size() > 0) {
                                            for (int i = 0; i < duplicateRecord.size(); i++) {
                                                qrdbInvoiceValue = duplicateRecord.get(i).getInvoiceNo();
                                            }

                                            if (qrdbInvoiceValue.equalsIgnoreCase(qrServiceID)) {
                                                showProgress();
                                                new qrWOSdetailsH().execute(arrayscan);
                                            } else {
                                                validateMulti(arrayscan, "H");
                                            }
                                        } else {
                                            showProgress();
                                            new qrWOSdetailsH().execute(arrayscan);
                                        }
                                    } else {
                                        // Same decision as above, with the fetch going to the
                                        // detail path.
                                        duplicateRecord.clear();
                                        duplicateRecord = exists();

                                        if (duplicateRecord.size() > 0) {
                                            for (int i = 0; i < duplicateRecord.size(); i++) {
                                                qrdbInvoiceValue = duplicateRecord.get(i).getInvoiceNo();
                                            }

                                            if (qrdbInvoiceValue.equalsIgnoreCase(qrServiceID)) {
                                                showProgress();
                                                new qrWOSdetailsD().execute(arrayscan);
                                            } else {
                                                validateMulti(arrayscan, "D");
                                            }
                                        } else {
                                            showProgress();
                                            new qrWOSdetailsD().execute(arrayscan);
                                        }
                                    }
                                }
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(
                                        mContext);
                                builder.setMessage("Invalid Qr Code")
                                        .setCancelable(false)
                                        .setPositiveButton(
                                                "OK",
                                                (dialog, id) -> {
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                        } else {
                            show_network();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            finish();
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    mContext);
            builder.setMessage("Label ID not found")
                    .setCancelable(false)
                    .setPositiveButton(
                            "OK",
                            (dialog, id) -> {
                            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Fetches the line item whose id is the scanned label. Called from qrWOSdetailsH's background
     * step, it only builds and queues the request there, and the response is handled on the main
     * thread. A "Completed" LHStatus shows a message, another status opens this screen with the
     * new list, an empty list shows a toast, and 401 leads to the login screen after the
     * unauthorized dialog.
     */
    public void wosGetDetails(String qrCode) {

        depotWOS.clear();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // MasterID is read again here rather than taken from masdID, so the URL uses the current
        // preference value.
        masdID = prefs.getString("MasterID", "");

        String url = Global.Url + "GETBookingListItemsData/16/" + masdID + "/DelOp";

        WosMainRequest wosMainRequest = new WosMainRequest();
        // Integer.valueOf throws for a non-numeric label; the calling AsyncTask catches
        // NumberFormatException, so no request is sent and only the spinner closes.
        wosMainRequest.setTblTxBookingLineItemID(Integer.valueOf(qrCode.trim()));
        // The remaining get/set pairs copy each field onto itself; only the line item id, a
        // delivery order id of 0 and a sub-line quantity of 0.00 are given chosen values.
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
        wosMainRequest.setSubLineitemQty(0.00);
        wosMainRequest.setQrcodeType(wosMainRequest.getQrcodeType());

        ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<WosMainResponse>> call = mApiInterface.getWos(url, "Bearer " + TokenID, wosMainRequest);

        call.enqueue(new Callback<ArrayList<WosMainResponse>>() {
            @Override
            public void onResponse(Call<ArrayList<WosMainResponse>> call, Response<ArrayList<WosMainResponse>> response) {

                int scode = response.code();
                try {
                    if (scode == 200) {
                        depotWOS = response.body();
                        if (depotWOS.size() > 0) {
                            // The comparison ignores case, so "completed" also stops here.
                            if (depotWOS.get(0).getLHStatus().equalsIgnoreCase("Completed")) {
                                final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_success);
                                dialog.setCancelable(false);

                                TextView resultValue = (TextView) dialog
                                        .findViewById(R.id.text_header);
                                resultValue.setText("This Package is already completed.");

                                TextView btnyes = dialog.findViewById(R.id.btnok);

                                btnyes.setOnClickListener((view -> {
                                    dialog.dismiss();
                                }));
                                dialog.show();
                            } else {
                                // Starts a new copy of this activity on top of the current one,
                                // passing the list under the "ArrayListWOS" and "BUNDLEWOS" keys
                                // that onCreate reads.
                                Intent i = new Intent(mContext, WOSMainDetails.class);

                                Bundle args = new Bundle();
                                args.putSerializable("ArrayListWOS", depotWOS);
                                i.putExtra("BUNDLEWOS", args);
                                startActivity(i);
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "No Data found.", Toast.LENGTH_LONG).show();
                        }
                    } else if (scode == 401) {
                        // Confirming the unauthorized dialog turns off remember-me and opens the
                        // login screen with FLAG_ACTIVITY_CLEAR_TOP; other non-200 codes show
                        // nothing.
                        Unauthorized.showDialogOnclick(mContext, (dialog, which) -> {

                            _appPrefs.saveRememberMe(false);
                            Intent i = new Intent(mContext, LoginScreen.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            finish();
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<WosMainResponse>> call, Throwable t) {
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", view -> {
                });
                snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
                snackbar.show();
            }
        });
    }

    /**
     * AsyncTask for the header path. Its background step only calls wosGetDetails, which queues
     * the Retrofit call and returns, so no Map is built and null is returned.
     */
    @SuppressLint("StaticFieldLeak")
    private class qrWOSdetailsH extends
            AsyncTask<ArrayList<String>, Void, Map<String, String>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


        @SafeVarargs
        @Override
        protected final Map<String, String> doInBackground(ArrayList<String>... params) {
            try {
                // params[0].get(0) is the scanned label id placed in the list by onActivityResult
                // or validateMulti.
                wosGetDetails(params[0].get(0));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs once the call has been queued, so the spinner closes before the server answers.
         */
        @Override
        protected void onPostExecute(Map<String, String> map) {
            // dismiss the progress dialog
            spotDialog.dismiss();
        }

    }

    /**
     * Detail-path counterpart of wosGetDetails: the scanned label becomes the booking line item
     * detail id, and the returned list opens the sub-item screen unless its first entry's
     * ItemValue1 reads "Completed".
     */
    public void wosGetDetailsD(String qrCodeD) {

        depotWOSD.clear();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        masdID = prefs.getString("MasterID", "");

        String url = Global.Url + "InsertBookingLineItemDetails/7/" + masdID;

        WosMainRequestD wosMainRequestD = new WosMainRequestD();
        wosMainRequestD.setBookingLineItemDetailId(Integer.valueOf(qrCodeD.trim()));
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

        ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<WosMainResponseD>> call = mApiInterface.getWosD(url, "Bearer " + TokenID, wosMainRequestD);

        call.enqueue(new Callback<ArrayList<WosMainResponseD>>() {
            @Override
            public void onResponse(Call<ArrayList<WosMainResponseD>> call, Response<ArrayList<WosMainResponseD>> response) {

                int scode = response.code();
                try {
                    if (scode == 200) {
                        depotWOSD = response.body();
                        if (depotWOSD.size() > 0) {

                            // For detail items the completion status is read from ItemValue1,
                            // trimmed and compared ignoring case.
                            if (depotWOSD.get(0).getItemValue1().toString().trim().equalsIgnoreCase("Completed")) {
                                final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_success);
                                dialog.setCancelable(false);

                                TextView resultValue = (TextView) dialog
                                        .findViewById(R.id.text_header);
                                resultValue.setText("This Item is already completed.");

                                TextView btnyes = dialog.findViewById(R.id.btnok);

                                btnyes.setOnClickListener(view -> {
                                    dialog.dismiss();
                                });
                                dialog.show();
                            } else {
                                Intent i = new Intent(mContext, WOSSubDetails.class);

                                Bundle args = new Bundle();
                                // The list travels as "ArrayListWOSD" in a bundle stored as the
                                // "BUNDLEWOSD" extra.
                                args.putSerializable("ArrayListWOSD", depotWOSD);
                                i.putExtra("BUNDLEWOSD", args);
                                startActivity(i);
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "No Data found.", Toast.LENGTH_LONG).show();
                        }
                    } else if (scode == 401) {
                        Unauthorized.showDialogOnclick(mContext, (dialog, which) -> {

                            _appPrefs.saveRememberMe(false);
                            Intent i = new Intent(mContext, LoginScreen.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            finish();
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<WosMainResponseD>> call, Throwable t) {
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", view -> {
                });
                snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
                snackbar.show();
            }
        });
    }

    /**
     * AsyncTask for the detail path, built like qrWOSdetailsH but calling wosGetDetailsD.
     */
    @SuppressLint("StaticFieldLeak")
    private class qrWOSdetailsD extends
            AsyncTask<ArrayList<String>, Void, Map<String, String>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @SafeVarargs
        @Override
        protected final Map<String, String> doInBackground(ArrayList<String>... params) {
            try {
                wosGetDetailsD(params[0].get(0));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * As in qrWOSdetailsH, the spinner closes as soon as the request is queued.
         */
        @Override
        protected void onPostExecute(Map<String, String> map) {
            // dismiss the progress dialog
            spotDialog.dismiss();
        }

    }

    /**
     * Asks what to do when stored rows belong to a different Service_Id than the scan. The Review
     * choice marks and renumbers the stored rows and opens the submission screen; New deletes
     * every stored row and then fetches the scanned label through the path chosen by header; the
     * close button only dismisses.
     */
    private void validateMulti(final ArrayList<String> qr, final String header) {
        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCancelable(false);

        TextView resultValue = (TextView) dialog
                .findViewById(R.id.text_header);
        resultValue.setText("You have pending items to Review or do you want to start the New service?");

        TextView btnyes = (TextView) dialog.findViewById(R.id.btnyes);
        TextView btnno = (TextView) dialog.findViewById(R.id.btnno);
        btnno.setText("New");
        btnyes.setText("Review");
        Button btncancel = (Button) dialog.findViewById(R.id.btn_close);

        btnyes.setOnClickListener(view -> {
            // Same renumbering as the btn_review handler: rows read in ascending AutoID order get
            // ids 1..n, which cannot collide because the k-th row's old id is at least k.
            getallData.clear();
            getallData = readData();
            int counter = 0;
            ContentValues cv = new ContentValues();
            cv.put("CheckedStatus", "true");
            for (int i = 0; i < getallData.size(); i++) {
                counter++;

                int even_count = counter;
                cv.put("AutoID", even_count);

                int autoID = getallData.get(i).getAutoID();
                dbAdapter.updateRecordInDB("WOSDetails", cv, "AutoID=" + autoID, null);
            }

            Intent i = new Intent(mContext, SubmitOfflineEvents.class);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            startActivity(i);
            dialog.dismiss();
        });

        btnno.setOnClickListener(view -> {
            getallData.clear();
            getallData = readData();

            // Rows are deleted one AutoID at a time, leaving the table empty before the new fetch.
            for (int i = 0; i < getallData.size(); i++) {

                int autoID = getallData.get(i).getAutoID();
                dbAdapter.deleteRecordInDB("WOSDetails", "AutoID=" + autoID, null);
            }

            // Only "H", in any letter case, selects the header path; any other value goes to the
            // detail path.
            if (header.equalsIgnoreCase("H")) {
                showProgress();
                new qrWOSdetailsH().execute(qr);
            } else {
                showProgress();
                new qrWOSdetailsD().execute(qr);
            }
            dialog.dismiss();
        });

        btncancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Shown when the scanned code has no Service_Id; nothing is fetched.
     */
    private void validateInvoice() {
        String ms = "Empty Service_Id.";
        UI_Message.confirm(mContext, ms, "Ok", "Cancel", false, (status) -> {
            return true;
        });
    }

    /**
     * Reads the Service_Id of the row with the highest AutoID and stores it in the model's
     * InvoiceNo field, appending to duplicateRecord; an empty table gives an empty list.
     */
    public ArrayList<OfflineWOSModel> exists() {
        dbAdapter.openDataBase();

        String data_query = "SELECT Service_Id FROM WOSDetails ORDER BY AutoID DESC LIMIT 1";
        ArrayList<ArrayList<String>> arrlist = dbAdapter.selectRecordsFromDBList(
                data_query, null);
        for (int it = 0; it < arrlist.size(); ++it) {
            ArrayList<String> sqlrw = arrlist.get(it);

            OfflineWOSModel record = new OfflineWOSModel();

            try {
                record.InvoiceNo = sqlrw.get(0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            duplicateRecord.add(record);
        }
        return duplicateRecord;
    }

    /**
     * Checks run in this order: ten or more stored rows stop with a message, and a package type
     * not in arrPtype stops with a toast. Otherwise the row is updated when a P row for this line
     * item already exists, or inserted, and a dialog offers to scan another code. Because the
     * limit comes first, 9 stored rows pass but 10 refuse even an edit to an existing row.
     */
    private void saveSuccess() {
        getallData.clear();
        getallData = readData();
        if (getallData.size() > 9) {
            show_message();
        } else if (arrPtype.indexOf(ptype.getText().toString().trim()) < 0) {
            Toast.makeText(mContext, "Select a package type from the list.", Toast.LENGTH_LONG).show();
        } else {
            cursorCount.clear();
            // cursorCount is cleared because duplicateData appends to it; a non-empty result means
            // this line item's P row is already stored.
            cursorCount = duplicateData(String.valueOf(wosMainResponses.get(0).getTblTxBookingLineItemID()));

            if (cursorCount.size() > 0) {
                writeIntoDB("1");

                final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_scan);
                dialog.setCancelable(false);

                TextView resultValue = (TextView) dialog
                        .findViewById(R.id.text_header);
                resultValue.setText("Your package details were updated. Do you want to scan another item?");

                TextView btnyes = (TextView) dialog.findViewById(R.id.btnyes);
                TextView btnno = (TextView) dialog.findViewById(R.id.btnno);

                // Before opening the scanner, Yes repeats the all-scanned check, then asks for
                // camera and storage permission in turn; when a permission has to be requested,
                // the scanner is started later from onRequestPermissionsResult instead.
                btnyes.setOnClickListener((view -> {
                    String pending = savedItems.getText().toString().trim();
                    String[] review = pending.split("/");

                    pCount.clear();
                    pCount = getPCount();
                    if (review[1].equalsIgnoreCase(String.valueOf(pCount.size()))) {
                        final Dialog dialog1 = new Dialog(mContext, R.style.DialogTheme);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.setContentView(R.layout.dialog_success);
                        dialog1.setCancelable(false);

                        TextView resultValue1 = (TextView) dialog1
                                .findViewById(R.id.text_header);
                        resultValue1.setText("All packages are scanned.");

                        TextView btnyes1 = dialog1.findViewById(R.id.btnok);

                        btnyes1.setOnClickListener((view2 -> {
                            dialog1.dismiss();
                        }));
                        dialog1.show();
                    } else if (ActivityCompat.checkSelfPermission(mContext,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestCameraPermission();
                    } else if (ActivityCompat.checkSelfPermission(mContext,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestSdcardPermission();
                    } else {
                        try {
                            Intent intent = new Intent(mContext, CaptureActivity.class);
                            intent.setAction("in.backfeed.ConsumerPhone.zxing.client.android.SCAN");
                            intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
                            startActivityForResult(intent, 0);
                            overridePendingTransition(R.anim.push_left_in,
                                    R.anim.push_left_out);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The question dialog closes whichever branch ran above.
                    dialog.dismiss();
                }));
                btnno.setOnClickListener((view -> {
                    dialog.dismiss();
                }));

                dialog.show();
            } else {
                // A new row is inserted, and writeIntoDB refreshes the label after the insert.
                writeIntoDB("0");

                final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_scan);
                dialog.setCancelable(false);

                TextView resultValue = (TextView) dialog
                        .findViewById(R.id.text_header);
                resultValue.setText("Your package details confirmed. Do you want to scan another item?");

                TextView btnyes = (TextView) dialog.findViewById(R.id.btnyes);
                TextView btnno = (TextView) dialog.findViewById(R.id.btnno);

                // Same steps as the Yes button of the update dialog.
                btnyes.setOnClickListener((view -> {
                    String pending = savedItems.getText().toString().trim();
                    String[] review = pending.split("/");
                    pCount.clear();
                    pCount = getPCount();
                    if (review[1].equalsIgnoreCase(String.valueOf(pCount.size()))) {
                        final Dialog dialog1 = new Dialog(mContext, R.style.DialogTheme);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.setContentView(R.layout.dialog_success);
                        dialog1.setCancelable(false);

                        TextView resultValue1 = (TextView) dialog1
                                .findViewById(R.id.text_header);
                        resultValue1.setText("All packages are scanned.");

                        TextView btnyes1 = dialog1.findViewById(R.id.btnok);

                        btnyes1.setOnClickListener((view2 -> {
                            dialog1.dismiss();
                        }));
                        dialog1.show();
                    } else if (ActivityCompat.checkSelfPermission(mContext,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestCameraPermission();
                    } else if (ActivityCompat.checkSelfPermission(mContext,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestSdcardPermission();
                    } else {
                        try {
                            Intent intent = new Intent(mContext, CaptureActivity.class);
                            intent.setAction("in.backfeed.ConsumerPhone.zxing.client.android.SCAN");
                            intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
                            startActivityForResult(intent, 0);
                            overridePendingTransition(R.anim.push_left_in,
                                    R.anim.push_left_out);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    dialog.dismiss();
                }));
                btnno.setOnClickListener((view -> {
                    dialog.dismiss();
                }));
                dialog.show();
            }
        }
    }

    /**
     * Asks whether to save without the missing dimensions. Yes runs the same checks as the save
     * button's final branch, so a save with a skipped dimension goes through saveSuccess and
     * writeIntoDB stores an empty Volume; No and the close button only dismiss.
     */
    private void warningDialog(String dialogMessage) {
        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCancelable(false);

        TextView resultValue = (TextView) dialog
                .findViewById(R.id.text_header);
        resultValue.setText(dialogMessage);

        TextView btnyes = (TextView) dialog.findViewById(R.id.btnyes);
        TextView btnno = (TextView) dialog.findViewById(R.id.btnno);
        Button btncancel = (Button) dialog.findViewById(R.id.btn_close);

        btnyes.setOnClickListener((view -> {
            String pending = savedItems.getText().toString().trim();
            String[] review = pending.split("/");

            pCount.clear();
            pCount = getPCount();
            if (review[1].equalsIgnoreCase(String.valueOf(pCount.size()))) {
                final Dialog dialog1 = new Dialog(mContext, R.style.DialogTheme);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.dialog_success);
                dialog1.setCancelable(false);

                TextView resultValue1 = (TextView) dialog1
                        .findViewById(R.id.text_header);
                resultValue1.setText("All packages are scanned.");

                TextView btnyes1 = dialog1.findViewById(R.id.btnok);

                btnyes1.setOnClickListener((view2 -> {
                    dialog1.dismiss();
                }));
                dialog1.show();
            } else if (!ptype.getText().toString().equalsIgnoreCase("NA") && !TextUtils.isEmpty(ptype.getText().toString().trim())) {
                saveSuccess();
            } else {
                final Dialog dialog1 = new Dialog(mContext, R.style.DialogTheme);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.dialog_success);
                dialog1.setCancelable(false);

                TextView resultValue1 = (TextView) dialog1
                        .findViewById(R.id.text_header);
                resultValue1.setText("Package type is empty.");

                TextView btnyes1 = dialog1.findViewById(R.id.btnok);

                btnyes1.setOnClickListener((view2 -> {
                    dialog1.dismiss();
                }));
                dialog1.show();
            }

            // The warning closes after any of the three outcomes above.
            dialog.dismiss();
        }));
        btnno.setOnClickListener((view -> {
            dialog.dismiss();
        }));
        btncancel.setOnClickListener((view -> {
            dialog.dismiss();
        }));

        dialog.show();
    }

    /**
     * Collects the stored package rows, those with ItemDesc 'P', which writeIntoDB sets on each
     * row it writes; results are appended to pCount, so its size is the count only when callers
     * clear pCount first.
     */
    public ArrayList<OfflineWOSModel> getPCount() {
        dbAdapter.openDataBase();

        String data_query = "SELECT ItemDesc FROM WOSDetails WHERE ItemDesc='P'";

        ArrayList<ArrayList<String>> arrlist = dbAdapter.selectRecordsFromDBList(
                data_query, null);
        for (int it = 0; it < arrlist.size(); ++it) {
            ArrayList<String> sqlrw = arrlist.get(it);

            OfflineWOSModel record = new OfflineWOSModel();

            try {
                record.ItemDesc = sqlrw.get(0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            pCount.add(record);
        }
        return pCount;
    }

    /**
     * Reads LocationID and Mstr_Job_id of every stored row and appends them to pICount, which this
     * method does not clear, so repeated calls add the rows again.
     */
    public ArrayList<OfflineWOSModel> getPI() {
        dbAdapter.openDataBase();

        String data_query = "SELECT LocationID,Mstr_Job_id FROM WOSDetails";

        ArrayList<ArrayList<String>> arrlist = dbAdapter.selectRecordsFromDBList(
                data_query, null);
        for (int it = 0; it < arrlist.size(); ++it) {
            ArrayList<String> sqlrw = arrlist.get(it);

            OfflineWOSModel record = new OfflineWOSModel();

            try {
                record.LocationID = sqlrw.get(0);
                record.Mstr_Job_id = sqlrw.get(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            pICount.add(record);
        }
        return pICount;
    }

    /**
     * Fetches the package types used by the picker and by writeIntoDB. Responses other than 200
     * leave the lists as they were.
     */
    public void packageList() {

        // The bearer header uses TokenID, which onCreate reads from preferences before calling
        // this method.
        String url = Global.Url + "PkgData/12";

        ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<PackageListPOJO[]> call = mApiInterface.packagePOJO(url, "Bearer " + TokenID);

        call.enqueue(new Callback<PackageListPOJO[]>() {
            @Override
            public void onResponse(Call<PackageListPOJO[]> call, Response<PackageListPOJO[]> response) {

                int scode = response.code();

                if (scode == 200) {
                    try {
                        PackageListPOJO[] depot = response.body();

                        // Both lists are cleared and refilled in the same loop, so index i names
                        // the same package in each; a null body throws into the catch after the
                        // clear, leaving both lists empty.
                        arrPID.clear();
                        arrPtype.clear();

                        for (PackageListPOJO access : depot) {
                            arrPID.add(String.valueOf(access.getPkg_Id()));
                            arrPtype.add(String.valueOf(access.getPkg_Type()));
                        }

                        // packageList is null until the picker has been opened once, so this step
                        // can throw into the catch; the lists are already filled by then, and the
                        // picker builds its own adapter over arrPtype each time it opens.
                        ArrayAdapter statusAdapter = new ArrayAdapter(mContext, android.R.layout.simple_spinner_dropdown_item, arrPtype);
                        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        packageList.setAdapter(statusAdapter);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PackageListPOJO[]> call, Throwable t) {
                // A failed download leaves the lists as they were and only shows this bar.
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG).setAction("try", view -> {
                });
                snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
                snackbar.show();
            }
        });
    }
}
