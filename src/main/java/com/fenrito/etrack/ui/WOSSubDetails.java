/*
 * Shows one work-order line item received in an intent bundle, lets the user edit its length,
 * width and height with a live volume figure, and stores the item as a row in the local WOSDetails
 * table. Saving goes through warningDialog when any dimension is blank, then through saveSuccess,
 * which refuses to save once ten or more rows are stored and chooses between an insert and an
 * update in writeIntoDB. After a save the user can scan a QR code. onActivityResult parses the
 * code and, through an AsyncTask, queues a header or detail request whose response either opens
 * the next screen or explains why not. The list fields getallData, cursorCountI and
 * duplicateRecord are filled by appending in readData, duplicateData and exists, so callers clear
 * them first.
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
import com.fenrito.etrack.model.WosMainRequest;
import com.fenrito.etrack.model.WosMainRequestD;
import com.fenrito.etrack.model.WosMainResponse;
import com.fenrito.etrack.model.WosMainResponseD;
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

public class WOSSubDetails extends Activity {

    /**
     * Preferences wrapper used only to clear the remember-me flag when a request comes back with
     * status 401.
     */
    AppPreferences _appPrefs;
    TextView itemName, ptype;
    TextView savedItems, textVolume, textLineItem;
    /**
     * The three dimension fields. Every text watcher reads all three of them, so the volume
     * updates only when all three parse as numbers.
     */
    EditText edt_width, edt_height, edt_length;
    String selectedStatus;
    AlertDialog.Builder alertDialogBuilder;
    AlertDialog alertDialog, spotDialog;
    ArrayAdapter<String> status_adapter;
    Button save, subDetails, back, review, mainHeader;
    ListView packageList;
    private Context mContext;
    DBAdapter dbAdapter;
    Cursor cursor;
    /**
     * TokenID is sent as a Bearer header and masdID forms part of each request URL; both are read
     * from default shared preferences. count holds the SQL text used in getSavedCount, not a
     * number.
     */
    String TokenID = "", masdID = "", result = "", count = "";
    /**
     * Line items from the launching intent. The display loop in onCreate shows the last element,
     * while saving and the header, sub-details and scan flows read element 0, so those actions
     * need the list to be non-empty.
     */
    ArrayList<WosMainResponseD> wosMainResponsesD = new ArrayList<>();
    /**
     * Rows read back from WOSDetails. readData adds to this same list and returns it, so it is
     * reassigned to itself.
     */
    ArrayList<OfflineWOSModel> getallData = new ArrayList<>();
    String slength = "", swidth = "", sheight = "", sVolume = "";
    /**
     * Scratch values for the dimensions. The watchers overwrite length, width, height and volume
     * on each successful parse.
     */
    double length, width, height, volume;
    /**
     * Request codes that let onRequestPermissionsResult tell the camera answer from the storage
     * answer; the scanner itself is started with request code 0.
     */
    private static final int PERMISSION_REQUEST_CODE_CAMERA = 5;
    private static final int PERMISSION_REQUEST_CODE = 4;
    /**
     * Matches from duplicateData. A non-empty result after saveSuccess clears it means this detail
     * id is already stored.
     */
    ArrayList<OfflineWOSModel> cursorCountI = new ArrayList<>();
    /**
     * Values parsed from the last scanned QR text. onActivityResult resets all of them to empty
     * before each parse, so a label missing from the new code cannot carry over from the previous
     * scan.
     */
    String qrlabelID = "", qrCodeType = "", qrItemID = "", qrWOSItem = "", qrItemIDAT = "", qrWOSItemIDAT = "";
    /**
     * qrdbInvoiceValue receives the Service_Id of the newest stored row from exists() and is
     * compared with qrServiceID to decide whether a scan belongs to the same service.
     */
    String qrServiceID = "", qrdbInvoiceValue = "";
    /**
     * Server responses for the header and detail lookups; each is replaced by the response body
     * and passed on in a bundle.
     */
    ArrayList<WosMainResponse> depotWOS = new ArrayList<>();
    ArrayList<WosMainResponseD> depotWOSD = new ArrayList<>();
    /**
     * Result of exists(); it holds at most one row because that query ends in LIMIT 1.
     */
    ArrayList<OfflineWOSModel> duplicateRecord = new ArrayList<>();
    ArrayList<String> arrPID = new ArrayList<>();
    ArrayList<String> arrPtype = new ArrayList<>();


    /**
     * Reports a connection only when the active network is Wi-Fi or mobile data; any other active
     * network type, or no active network, gives false.
     */
    public static boolean haveNetworkConnection(Context context) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() != null) {

            if (cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI)
                haveConnectedWifi = true;
            else if (cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_MOBILE)
                haveConnectedMobile = true;
        } else {
            haveConnectedWifi = false;
            haveConnectedMobile = false;
        }

        return haveConnectedWifi || haveConnectedMobile;
    }

    /**
     * Wires the views, loads the saved-row count and the intent's line items, then installs the
     * listeners. View lookups and bundle parsing share one try, so an exception there, for example
     * from a missing BUNDLEWOSD extra, is printed and the rest of that block is skipped. The
     * listener setup after the try still runs.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.wos_sub_details);

        mContext = WOSSubDetails.this;

        try {

            save = findViewById(R.id.save_details);
            subDetails = findViewById(R.id.sub_details);
            back = findViewById(R.id.button_back);

            edt_width = findViewById(R.id.val_breadth);
            edt_height = findViewById(R.id.val_height);
            edt_length = findViewById(R.id.val_length);

            ptype = findViewById(R.id.val_package_type);
            itemName = findViewById(R.id.val_itemname);

            // Each field accepts digits plus a sign and a decimal point, so text such as -1.5 can
            // be typed; the watchers parse it with Double.parseDouble.
            edt_length.setKeyListener(DigitsKeyListener.getInstance(true, true));
            edt_height.setKeyListener(DigitsKeyListener.getInstance(true, true));
            edt_width.setKeyListener(DigitsKeyListener.getInstance(true, true));

            textVolume = findViewById(R.id.value_volume);
            textLineItem = findViewById(R.id.val_lineitem);

            savedItems = findViewById(R.id.lbl_saved);
            review = findViewById(R.id.btn_review);
            mainHeader = findViewById(R.id.main_header_service);

            _appPrefs = new AppPreferences(getApplicationContext());
            SharedPreferences sharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(mContext);
            TokenID = sharedPreferences.getString("Token", "");
            masdID = sharedPreferences.getString("MasterID", "");
            // getSavedCount below uses both dbAdapter and savedItems, so both must be assigned
            // before that call.
            dbAdapter = DBAdapter.getDBAdapterInstance(WOSSubDetails.this);
            getSavedCount();

            // The line items arrive as a serializable ArrayList under the key ArrayListWOSD inside
            // the BUNDLEWOSD extra. wosGetDetailsD builds its intent with the same two keys when
            // it reopens this screen.
            Bundle queueListBundle = getIntent().getBundleExtra(
                    "BUNDLEWOSD");
            wosMainResponsesD = (ArrayList<WosMainResponseD>) queueListBundle
                    .getSerializable("ArrayListWOSD");

            // Every pass writes to the same views, so when there are several elements the screen
            // ends up showing the last one.
            for (int i = 0; i < wosMainResponsesD.size(); i++) {
                TextView lbl_lineIteme = findViewById(R.id.val_lineitem);
                lbl_lineIteme.setText(String.valueOf(wosMainResponsesD.get(i).getBookingLineItemDetailId()));

                // A blank item name or warehouse description is shown as a dash instead of an
                // empty label.
                if (TextUtils.isEmpty(wosMainResponsesD.get(i).getItemName())) {
                    itemName.setText("-");
                } else {
                    itemName.setText(wosMainResponsesD.get(i).getItemName());
                }

                if (TextUtils.isEmpty(wosMainResponsesD.get(i).getWarehouseDesc())) {
                    ptype.setText("-");
                } else {
                    ptype.setText(wosMainResponsesD.get(i).getWarehouseDesc());
                }

                TextView lbl_servicName = findViewById(R.id.val_service_name);
                lbl_servicName.setText(wosMainResponsesD.get(i).getServiceTypeName());

                /* ITEM DETAILS */

                slength = String.valueOf(wosMainResponsesD.get(i).getLength());
                swidth = String.valueOf(wosMainResponsesD.get(i).getBreadth());
                sheight = String.valueOf(wosMainResponsesD.get(i).getHieght());
                sVolume = wosMainResponsesD.get(i).getVolume();

                // The values '0.0' and '0.00' count as no value, so a zero dimension leaves the
                // field empty and ready for input. Any other text, such as '12.5', is shown as it
                // is.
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

                // The volume row is hidden when the stored volume is empty or zero. sVolume is
                // taken directly as a String, so a null volume makes trim() throw and ends the try
                // block here.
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

        // Opens the work-order details screen for element 0's service id, with empty master and
        // review extras, then finishes this screen.
        mainHeader.setOnClickListener(arg0 -> {
            Intent intent = new Intent(mContext, WODetailsScreen.class);
            intent.putExtra("ServiceID", String.valueOf(wosMainResponsesD.get(0).getService_Id()));
            intent.putExtra("Mstr_WOService_Id", "");
            intent.putExtra("ReviewStatus", "");
            startActivity(intent);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            finish();
        });

        // Review is blocked while the saved-count label reads '0'; getSavedCount keeps that label
        // current.
        review.setOnClickListener(arg0 -> {

            final Dialog dialog;
            TextView btnOk;
            TextView header;

            if (savedItems.getText().toString().equalsIgnoreCase("0")) {

                dialog = new Dialog(mContext, R.style.DialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_success);
                dialog.setCancelable(false);

                header = dialog.findViewById(R.id.text_header);
                header.setText("There are no scanned items.");

                btnOk = dialog.findViewById(R.id.btnok);
                btnOk.setOnClickListener(arg01 -> dialog.dismiss());
                dialog.show();

            } else {
                // Without this clear, readData would add every row again to the rows already held,
                // and the loop below would update each row twice.
                getallData.clear();
                getallData = readData();

                // One ContentValues object is reused for every row. Only AutoID changes between
                // updates, and CheckedStatus stays 'true'.
                ContentValues values = new ContentValues();
                values.put("CheckedStatus", "true");
                // Rows are renumbered 1, 2, 3 in ascending AutoID order, so AutoIDs 4, 7 and 9
                // become 1, 2 and 3. When the AutoIDs start at 1 or higher, each new number is at
                // most the row's old one, so no row is moved onto a number still held by a row
                // waiting its turn.
                int auto_id = 0;
                for (int i = 0; i < getallData.size(); i++) {
                    int id = getallData.get(i).getAutoID();
                    auto_id++;

                    values.put("AutoID", auto_id);

                    // The where clause uses the row's old AutoID, read before renumbering, which
                    // is why id comes from the model and not from auto_id.
                    dbAdapter.updateRecordInDB("WOSDetails", values, "AutoID=" + id, null);
                }

                // Opens the offline-events screen without finishing this one.
                Intent intent = new Intent(mContext, SubmitOfflineEvents.class);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                startActivity(intent);
            }
        });

        // Passes element 0's detail id as SubID and its header id as ItemID to the header details
        // screen, then finishes.
        subDetails.setOnClickListener(arg0 -> {
            Intent intent = new Intent(mContext, WOSHeaderDetails.class);
            String headerID = wosMainResponsesD.get(0).getBookingLineItemHeaderId();
            String itemID = String.valueOf(wosMainResponsesD.get(0).getBookingLineItemDetailId());
            intent.putExtra("SubID", itemID);
            intent.putExtra("ItemID", headerID);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            startActivity(intent);
            finish();
        });

        // The three watchers are added after the fields were filled from the bundle, so those
        // first setText calls trigger no volume calculation; only later edits do.
        edt_height.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                try {
                    // Clearing this field hides the volume row. Otherwise all three fields are
                    // parsed. If either of the others is empty or not a number, parseDouble
                    // throws, the catch prints it, and the volume row keeps its previous
                    // visibility and text.
                    if (TextUtils.isEmpty(edt_height.getText().toString())) {
                        findViewById(R.id.layout_volume).setVisibility(View.GONE);
                    } else {
                        length = Double.parseDouble(edt_length.getText()
                                .toString());
                        width = Double
                                .parseDouble(edt_width.getText().toString());
                        height = Double.parseDouble(edt_height.getText()
                                .toString());
                        // The volume is the plain product: 2 x 3 x 4.5 = 27.0, which is shown as
                        // '27'.
                        volume = length * width * height;

                        findViewById(R.id.layout_volume).setVisibility(View.VISIBLE);
                        // The pattern keeps at most two decimals and drops trailing zeros: 1.234
                        // prints '1.23' and 27.0 prints '27'. A value below one, such as 0.5,
                        // prints '.5' because the pattern has no required integer digit.
                        DecimalFormat dft = new DecimalFormat("##.##");
                        String expectedoutput = dft.format(volume);

                        textVolume.setText(expectedoutput);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // Same calculation as the height watcher; here it is an empty width field that hides the
        // volume row.
        edt_width.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                try {
                    if (TextUtils.isEmpty(edt_width.getText().toString())) {
                        findViewById(R.id.layout_volume).setVisibility(View.GONE);
                    } else {
                        length = Double.parseDouble(edt_length.getText()
                                .toString());
                        width = Double
                                .parseDouble(edt_width.getText().toString());
                        height = Double.parseDouble(edt_height.getText()
                                .toString());
                        volume = length * width * height;

                        findViewById(R.id.layout_volume).setVisibility(View.VISIBLE);
                        DecimalFormat dft = new DecimalFormat("##.##");
                        String expectedoutput = dft.format(volume);

                        textVolume.setText(expectedoutput);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }


            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });

        // Same calculation again; here it is an empty length field that hides the volume row.
        edt_length.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                try {
                    if (TextUtils.isEmpty(edt_length.getText().toString())) {
                        findViewById(R.id.layout_volume).setVisibility(View.GONE);
                    } else {
                        length = Double.parseDouble(edt_length.getText()
                                .toString());
                        width = Double
                                .parseDouble(edt_width.getText().toString());
                        height = Double.parseDouble(edt_height.getText()
                                .toString());
                        volume = length * width * height;

                        findViewById(R.id.layout_volume).setVisibility(View.VISIBLE);
                        DecimalFormat dft = new DecimalFormat("##.##");
                        String expectedoutput = dft.format(volume);

                        textVolume.setText(expectedoutput);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // Returns to the home screen and finishes this activity; onBackPressed does the same.
        back.setOnClickListener(v -> {

            Intent intent = new Intent(WOSSubDetails.this, WOHomeScreen.class);
            startActivity(intent);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            finish();

        });

        // Picks a warning that names the blank dimensions. The checks run from all three blank, to
        // pairs, to single fields, so the first match is the most specific message. For example,
        // length '', width '2' and height '' fail the all-blank and length-width tests and stop at
        // 'length and height'. With all three fields filled, saveSuccess runs at once; a warning's
        // yes button reaches the same method.
        save.setOnClickListener(v -> {
            if (TextUtils.isEmpty(edt_length.getText().toString()) && TextUtils.isEmpty(edt_width.getText().toString()) && TextUtils.isEmpty(edt_height.getText().toString())) {
                warningDialog("Proceed without the length, width, and height values?");
            } else if (TextUtils.isEmpty(edt_length.getText().toString()) && TextUtils.isEmpty(edt_width.getText().toString())) {
                warningDialog("Proceed without the length and width values?");
            } else if (TextUtils.isEmpty(edt_length.getText().toString()) && TextUtils.isEmpty(edt_height.getText().toString())) {
                warningDialog("Proceed without the length and height values?");
            } else if (TextUtils.isEmpty(edt_width.getText().toString()) && TextUtils.isEmpty(edt_length.getText().toString())) {
                warningDialog("Proceed without the width and length values?");
            } else if (TextUtils.isEmpty(edt_width.getText().toString()) && TextUtils.isEmpty(edt_height.getText().toString())) {
                warningDialog("Proceed without the width and height values?");
            } else if (TextUtils.isEmpty(edt_height.getText().toString()) && TextUtils.isEmpty(edt_width.getText().toString())) {
                warningDialog("Proceed without the height and width values?");
            } else if (TextUtils.isEmpty(edt_height.getText().toString()) && TextUtils.isEmpty(edt_length.getText().toString())) {
                warningDialog("Proceed without the height and length values?");
            } else if (TextUtils.isEmpty(edt_length.getText().toString())) {
                warningDialog("Proceed without the length value?");
            } else if (TextUtils.isEmpty(edt_width.getText().toString())) {
                warningDialog("Proceed without the width value?");
            } else if (TextUtils.isEmpty(edt_height.getText().toString())) {
                warningDialog("Proceed without the height value?");
            } else {
                saveSuccess();
            }
        });
    }

    /**
     * Mirrors the back button: it opens the home screen and finishes instead of using the default
     * back behaviour.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(WOSSubDetails.this, WOHomeScreen.class);
        startActivity(intent);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
    }

    /**
     * Shown by saveSuccess when ten or more rows are already stored; its callback does nothing but
     * return true.
     */
    private void show_message() {
        UI_Message.confirm(mContext, "Maximum of 10 events can be scanned & updated at a time", "Ok", "Cancel", false,
                aBoolean -> true);

    }

    /**
     * Builds one WOSDetails row from element 0 of the line-item list, the three edited dimensions
     * and the item-name and package-type labels. A status containing '0' inserts a new row and
     * refreshes the count. Any other status updates every row whose Booking_LineItem_Detail_Id
     * equals element 0's id. Exceptions are printed and not rethrown.
     */
    protected void writeIntoDB(String status) {

        try {
            dbAdapter.openDataBase();
            ContentValues values = new ContentValues();

            values.put("Booking_LineItem_Detail_Id", wosMainResponsesD.get(0).getBookingLineItemDetailId() + "");
            values.put("Booking_LineItem_Header_Id", "0");
            values.put("ItemName", itemName.getText().toString().trim());
            // Changing this value would make duplicateData, which filters on ItemDesc 'I', miss
            // the rows saved here, and repeat saves would then insert instead of update.
            values.put("ItemDesc", "I");
            values.put("ItemType", wosMainResponsesD.get(0).getItemType());
            values.put("ItemQTY", wosMainResponsesD.get(0).getItemQTY() + "");
            values.put("Length", edt_length.getText().toString());
            values.put("Breadth", edt_width.getText().toString());
            values.put("Hieght", edt_height.getText().toString());
            values.put("ItemValue", wosMainResponsesD.get(0).getItemValue() + "");
            values.put("JobNumber", wosMainResponsesD.get(0).getJobNumber() + "");
            values.put("RefNumber", wosMainResponsesD.get(0).getRefNumber());
            values.put("LineItem_HSStatus", wosMainResponsesD.get(0).getItemValue1() + "");
            values.put("HSCode", wosMainResponsesD.get(0).getHSCode());
            values.put("QRCode", wosMainResponsesD.get(0).getQRCode() + "");
            values.put("ItemImage", wosMainResponsesD.get(0).getItemImage() + "");
            values.put("ItemStatus", "true");

            // A volume is stored only when all three dimensions are filled. Otherwise an empty
            // string is saved, even if the label still shows an older figure, such as 24, left
            // from before the height was cleared.
            if ((TextUtils.isEmpty(edt_length.getText().toString())) || (TextUtils.isEmpty(edt_height.getText().toString())) || (TextUtils.isEmpty(edt_width.getText().toString()))) {
                values.put("Volume", "");
            } else {
                values.put("Volume", textVolume.getText().toString());
            }

            values.put("Currency", wosMainResponsesD.get(0).getCurrency());
            values.put("Weight", wosMainResponsesD.get(0).getWeight());
            values.put("Mstr_Job_id", wosMainResponsesD.get(0).getMstrJobId() + "");
            values.put("Participants", wosMainResponsesD.get(0).getParticipants());
            values.put("Warehouse", wosMainResponsesD.get(0).getWarehouse() + "");
            values.put("LocationID", wosMainResponsesD.get(0).getLocationID() + "");
            values.put("warehouseDesc", "");
            values.put("LocationDesc", "");
            values.put("ItemValue1", wosMainResponsesD.get(0).getItemValue1() + "");
            values.put("Printed", wosMainResponsesD.get(0).getPrinted());
            values.put("Emailed", wosMainResponsesD.get(0).getEmailed() + "");
            values.put("ServiceTypeName", wosMainResponsesD.get(0).getServiceTypeName());
            values.put("Service_Id", wosMainResponsesD.get(0).getService_Id());
            values.put("CheckedStatus", "true");
            values.put("PackageType", ptype.getText().toString().trim());
            values.put("Packge_Id", "");


            // The test uses contains, not equals, so any status string holding the digit 0, such
            // as '10', also inserts.
            if (status.contains("0")) {
                dbAdapter.insertRecordsInDB("WOSDetails", null, values);
                getSavedCount();
            } else {
                String dbDetailID = String.valueOf(wosMainResponsesD.get(0).getBookingLineItemDetailId());
                // The detail id is joined unquoted into the where clause and no arguments array is
                // passed; every row carrying that id receives the same values.
                dbAdapter.updateRecordInDB("WOSDetails", values, "Booking_LineItem_Detail_Id=" + dbDetailID, null);

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Counts the rows in WOSDetails by selecting them all and reading the cursor size, then writes
     * the number into savedItems. The review button depends on that label reading '0' when the
     * table is empty. Errors are printed and leave the label unchanged.
     */
    public void getSavedCount() {
        try {
            count = "SELECT  * FROM WOSDetails";
            dbAdapter.openDataBase();
            cursor = dbAdapter.selectRecordsFromDB(count, null);
            int total = cursor.getCount();
            cursor.close();
            savedItems.setText(String.valueOf(total));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The count is refreshed in onStart, onResume and onPause, so the label is read again whenever
     * the activity comes back into view.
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
     * Loads every WOSDetails row, in ascending AutoID order, into OfflineWOSModel objects. The
     * column list in the query and the index reads below must stay in the same order: index 0 is
     * AutoID and index 32 is CheckedStatus.
     */
    public ArrayList<OfflineWOSModel> readData() {

        dbAdapter.openDataBase();

        String query = "SELECT AutoID,Booking_LineItem_Detail_Id,Booking_LineItem_Header_Id,ItemName,ItemDesc,ItemType,ItemQTY,Length,Breadth,Hieght,ItemValue,JobNumber,RefNumber,LineItem_HSStatus,HSCode,QRCode," +
                "ItemImage,ItemStatus,Volume,Currency,Weight,Mstr_Job_id,Participants,Warehouse,LocationID,warehouseDesc,LocationDesc,ItemValue1," +
                "Printed,Emailed,ServiceTypeName,Service_Id,CheckedStatus FROM WOSDetails ORDER BY AutoID ASC;";
        ArrayList<ArrayList<String>> rs = dbAdapter.selectRecordsFromDBList(query, null);
        for (int pos = 0; pos < rs.size(); pos++) {

            ArrayList<String> arrayData = rs.get(pos);
            OfflineWOSModel model = new OfflineWOSModel();
            try {

                // If AutoID fails to parse, the remaining fields stay unset, but the partly filled
                // model is still added below.
                model.AutoID = Integer.parseInt(arrayData.get(0));
                model.Booking_LineItem_Detail_Id = arrayData.get(1);
                model.Booking_LineItem_Header_Id = arrayData.get(2);
                model.ItemName = arrayData.get(3);
                model.ItemDesc = arrayData.get(4);
                model.ItemType = arrayData.get(5);
                model.ItemQTY = arrayData.get(6);
                model.Length = arrayData.get(7);
                model.Breadth = arrayData.get(8);
                model.Hieght = arrayData.get(9);
                model.ItemValue = arrayData.get(10);
                model.JobNumber = arrayData.get(11);
                model.RefNumber = arrayData.get(12);
                model.LineItem_HSStatus = arrayData.get(13);
                model.HSCode = arrayData.get(14);
                model.QRCode = arrayData.get(15);

                model.ItemImage = arrayData.get(16);
                model.ItemStatus = arrayData.get(17);
                model.Volume = arrayData.get(18);
                model.Currency = arrayData.get(19);
                model.Weight = arrayData.get(20);

                model.Mstr_Job_id = arrayData.get(21);
                model.Participants = arrayData.get(22);
                model.Warehouse = arrayData.get(23);
                model.LocationID = arrayData.get(24);
                model.warehouseDesc = arrayData.get(25);
                model.LocationDesc = arrayData.get(26);
                model.ItemValue1 = arrayData.get(27);
                model.Printed = arrayData.get(28);
                model.Emailed = arrayData.get(29);
                model.ServiceTypeName = arrayData.get(30);
                model.Service_Id = arrayData.get(31);
                model.CheckedStatus = arrayData.get(32);


            } catch (Exception e) {
                e.printStackTrace();
            }
            getallData.add(model);
        }
        return getallData;
    }

    /**
     * Finds stored rows for this line item detail id that were written with ItemDesc 'I', which
     * writeIntoDB always writes. It appends to the cursorCountI field, which saveSuccess clears
     * before calling.
     */
    public ArrayList<OfflineWOSModel> duplicateData(String itemID) {

        dbAdapter.openDataBase();
        String query = "SELECT Booking_LineItem_Detail_Id,ItemDesc FROM WOSDetails WHERE Booking_LineItem_Detail_Id='" + itemID + "' and ItemDesc='I'";
        ArrayList<ArrayList<String>> rs = dbAdapter.selectRecordsFromDBList(query, null);
        for (int pos = 0; pos < rs.size(); pos++) {

            ArrayList<String> arrayData = rs.get(pos);
            OfflineWOSModel model = new OfflineWOSModel();
            try {

                model.Booking_LineItem_Detail_Id = arrayData.get(0);
                model.ItemDesc = arrayData.get(1);


            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each match adds one model; saveSuccess only looks at whether the list is empty.
            cursorCountI.add(model);
        }
        return cursorCountI;
    }

    /**
     * Asks for camera access. When Android says a rationale should be shown, the request waits
     * until the user taps the dialog's only button; otherwise it is made at once. The answer
     * arrives in onRequestPermissionsResult with PERMISSION_REQUEST_CODE_CAMERA.
     */
    private void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            //If the user has denied the permission previously your code will come to this block

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("To capture photos, allow access to your camera.");
            builder.setNegativeButton("Ok", (dialogInterface, i) -> ActivityCompat.requestPermissions(WOSSubDetails.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE_CAMERA));

            builder.show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE_CAMERA);
        }
    }

    /**
     * Same pattern for external storage, answered with PERMISSION_REQUEST_CODE. It is reached
     * either after the camera is granted or straight from the scan prompt when the camera is
     * already allowed.
     */
    private void requestSdcardPermission() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //If the user has denied the permission previously your code will come to this block

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("To capture photos, allow access to your device's photos.");
            builder.setNegativeButton("Ok", (dialogInterface, i) -> ActivityCompat.requestPermissions(WOSSubDetails.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE));

            builder.show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Chains the grants: a granted camera request asks for storage next, and a granted storage
     * request starts the QR scanner with request code 0. Exactly one result is expected because
     * each request names a single permission. A denial only shows a toast, and the scan does not
     * start.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE_CAMERA) {
            //If permission is granted returned PackageManager.PERMISSION_GRANT so checking the result with PERMISSION_GRANTED
            if ((grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                requestSdcardPermission();
            } else {

                Toast.makeText(mContext, "Camera permission were not granted.", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == PERMISSION_REQUEST_CODE) {
            if ((grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                try {
                    Intent intent = new Intent(mContext, CaptureActivity.class);
                    intent.setAction("in.backfeed.ConsumerPhone.zxing.client.android.SCAN");
                    intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
                    // Request code 0 is what onActivityResult tests to recognise a scan result.
                    startActivityForResult(intent, 0);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } catch (Exception e) {

                    e.printStackTrace();
                }

            } else {
                Toast.makeText(mContext, "SDCARD permissions were not granted.", Toast.LENGTH_SHORT).show();

            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Parses a scanner result and decides which lookup to run. Only request code 0 with RESULT_OK
     * and a non-null intent is parsed. The else-if below belongs to the request-code test, so it
     * handles a cancelled result for any other request code, while a cancelled scan does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode == 0) {

            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    try {


                        // contents is not null-checked; a missing SCAN_RESULT extra throws inside
                        // the try and is printed.
                        String contents = intent.getStringExtra("SCAN_RESULT");
                        qrCodeType = "";
                        qrlabelID = "";
                        qrItemID = "";
                        qrItemIDAT = "";
                        qrWOSItem = "";
                        qrWOSItemIDAT = "";
                        qrServiceID = "";
                        // Commas and line breaks both separate fields, so 'QrcodeType:WOS,Label
                        // Id:12' becomes the tokens 'QrcodeType:WOS' and 'Label Id:12'.
                        String newString = contents.replaceAll(",", "\n");
                        String[] token = newString.split("\\r?\\n");

                        // The raw text must contain 'Qrcode', and the uppercased type must contain
                        // 'WOS', before any label is read; otherwise qrWOSItem stays empty.
                        if (contents.contains("Qrcode")) {
                            for (String aToken : token) {
                                if (aToken.trim().contains("QrcodeType:")) {
                                    qrCodeType = aToken.trim().replace("QrcodeType:", "").toUpperCase();

                                }
                            }
                            if (qrCodeType.contains("WOS")) {
                                for (String aToken : token) {
                                    if (aToken.trim().contains("Label Id:")) {
                                        // Only the prefix is removed, so a space after the colon
                                        // stays: 'Label Id: 12' yields ' 12'. Integer.valueOf
                                        // trims it later, but the length check below counts the
                                        // space.
                                        qrWOSItem = aToken.trim().replace("Label Id:", "");

                                    }


                                    if (aToken.trim().contains("Item Added At:")) {
                                        // The 'Item Added At' value selects the lookup: any value
                                        // containing 'H' uses the header lookup, and anything else
                                        // uses the detail lookup.
                                        qrWOSItemIDAT = aToken.trim().replace("Item Added At:", "");

                                    }
                                    if (aToken.trim().contains("Service_Id:")) {

                                        qrServiceID = aToken.trim().replace("Service_Id:", "");

                                    }
                                }
                            }
                        } else {

                            AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
                            builder1.setMessage("Invalid Qr Code")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", (dialog, id) -> {
                                    });
                            AlertDialog alert11 = builder1.create();
                            alert11.show();
                        }
                        // Scans are processed only when online. Offline, a message is shown and no
                        // lookup is run.
                        if (haveNetworkConnection(mContext)) {
                            // A label must be longer than one character, so an empty label or a
                            // bare single digit such as '7' counts as invalid, while ' 7' with its
                            // leading space passes.
                            if (qrWOSItem.length() > 1) {
                                ArrayList<String> arrID = new ArrayList<>();
                                arrID.add(qrWOSItem);
                                // Without a Service_Id the scan stops with a message and no lookup
                                // runs.
                                if (TextUtils.isEmpty(qrServiceID)) {

                                    validateInvoice();

                                } else {
                                    if (qrWOSItemIDAT.contains("H")) {

                                        duplicateRecord.clear();

                                        // exists() returns at most the newest stored row. The loop
                                        // below keeps the last element, which, given LIMIT 1, is
                                        // that row's Service_Id.
                                        duplicateRecord = exists();

                                        if (duplicateRecord.size() > 0) {

                                            for (int k = 0; k < duplicateRecord.size(); k++) {

                                                qrdbInvoiceValue = duplicateRecord.get(k).getInvoiceNo();

                                            }

                                            // If the scan has the same service as the newest
                                            // stored row, the lookup runs at once. A different
                                            // service goes to validateMulti, which asks whether to
                                            // review the stored rows or discard them and start
                                            // again. The comparison ignores case but does not
                                            // trim.
                                            if (qrdbInvoiceValue.equalsIgnoreCase(qrServiceID)) {
                                                showProgress();
                                                new qrWOSdetailsH().execute(arrID);

                                            } else {

                                                validateMulti(arrID, "H");
                                            }

                                        } else {
                                            // No stored rows means nothing can conflict, so the
                                            // lookup starts at once.
                                            showProgress();
                                            new qrWOSdetailsH().execute(arrID);

                                        }

                                    } else {

                                        // The detail path mirrors the header path above; it
                                        // differs only in the task it starts and the 'D' it passes
                                        // to validateMulti.
                                        duplicateRecord.clear();

                                        duplicateRecord = exists();

                                        if (duplicateRecord.size() > 0) {

                                            for (int j = 0; j < duplicateRecord.size(); j++) {

                                                qrdbInvoiceValue = duplicateRecord.get(j).getInvoiceNo();

                                            }

                                            if (qrdbInvoiceValue.equalsIgnoreCase(qrServiceID)) {

                                                showProgress();
                                                new qrWOSdetailsD().execute(arrID);

                                            } else {

                                                validateMulti(arrID, "D");
                                            }

                                        } else {
                                            showProgress();
                                            new qrWOSdetailsD().execute(arrID);

                                        }

                                    }

                                }


                            } else {

                                // Reached when the label is missing or one character long, which
                                // includes codes whose type was not WOS.
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
                                builder1.setMessage("Invalid Qr Code")
                                        .setCancelable(false)
                                        .setPositiveButton("OK", (dialog, id) -> {
                                        });
                                AlertDialog alert11 = builder1.create();
                                alert11.show();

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

            // Ends this screen and shows a 'Label ID not found' alert built on this activity's
            // context.
            finish();
            AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
            builder1.setMessage("Label ID not found")
                    .setCancelable(false)
                    .setPositiveButton("OK", (dialog, id) -> {
                    });
            AlertDialog alert11 = builder1.create();
            alert11.show();
        }

    }

    /**
     * Runs wosGetDetails off the main thread. Retrofit's enqueue returns as soon as the call is
     * queued, so doInBackground finishes, and onPostExecute dismisses the spinner, typically
     * before the server answers. The response itself is handled in the callback inside
     * wosGetDetails.
     */
    @SuppressLint("StaticFieldLeak")
    private class qrWOSdetailsH extends AsyncTask<ArrayList<String>, Void, Map<String, String>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Map<String, String> doInBackground(
                ArrayList<String>... params) {

            try {
                // Only a NumberFormatException from a non-numeric label id is caught here. The
                // label travels as element 0 of the single list passed to execute.
                wosGetDetails(params[0].get(0));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


            // No result is produced; returning null only lets onPostExecute run.
            return null;
        }

        @Override
        protected void onPostExecute(Map<String, String> result) {
            // spotDialog was set by showProgress, which every caller runs just before execute.
            spotDialog.dismiss();
        }

    }


    /**
     * Asks the booking-items endpoint about one line item. Only the line item id from the scan, a
     * delivery order id of 0 and a sub-line quantity of 0.0 get new values. Every other setter
     * copies the request's own getter, so that field keeps the value a new WosMainRequest starts
     * with. A 200 response with rows opens WOSMainDetails unless the first row's LHStatus is
     * 'Completed'.
     */
    public void wosGetDetails(String detailID) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(mContext);
        // MasterID is read again here, not taken from onCreate, so a value saved since then is
        // used.
        masdID = sharedPreferences.getString("MasterID", "");
        depotWOS.clear();
        // URL shape: base + 'GETBookingListItemsData/16/' + master id + '/DelOp'; a master id of
        // 42 gives .../GETBookingListItemsData/16/42/DelOp.
        String url = Global.Url
                + "GETBookingListItemsData/16/"
                + masdID + "/DelOp";
        WosMainRequest wosMainRequest = new WosMainRequest();

        // Integer.valueOf throws NumberFormatException for a non-numeric label, and the calling
        // task catches it.
        wosMainRequest.setTblTxBookingLineItemID(Integer.valueOf(detailID.trim()));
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

        // The token is sent with a 'Bearer ' prefix.
        Call<ArrayList<WosMainResponse>> call = apiService.getWos(
                url, "Bearer " + TokenID, wosMainRequest);
        call.enqueue(new Callback<ArrayList<WosMainResponse>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<WosMainResponse>> call, @NonNull Response<ArrayList<WosMainResponse>> response) {
                int statusCode = response.code();
                try {
                    // Only statuses 200 and 401 are handled; any other status code leaves the
                    // screen as it is, with no message.
                    if (statusCode == 200) {

                        depotWOS = response.body();

                        if (depotWOS.size() > 0) {

                            // Only the first row's LHStatus is checked; 'Completed', in any letter
                            // case, stops the open and shows a dialog instead.
                            if (depotWOS.get(0).getLHStatus().equalsIgnoreCase("Completed")) {

                                final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                                dialog.setContentView(R.layout.dialog_success);
                                dialog.setCancelable(false);

                                TextView header = dialog.findViewById(R.id.text_header);
                                header.setText("This Package is already completed.");

                                TextView btnOk = dialog.findViewById(R.id.btnok);

                                btnOk.setOnClickListener(arg0 -> {
                                    dialog.dismiss();

                                });

                                dialog.show();
                            } else {
                                // The whole list goes to WOSMainDetails under BUNDLEWOS and
                                // ArrayListWOS; this screen is not finished.
                                Intent intent = new Intent(mContext, WOSMainDetails.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(
                                        "ArrayListWOS", depotWOS);
                                intent.putExtra("BUNDLEWOS", bundle);
                                startActivity(intent);
                                overridePendingTransition(
                                        android.R.anim.fade_in,
                                        android.R.anim.fade_out);
                            }

                        } else {
                            // An empty list shows a toast and opens nothing.
                            Toast.makeText(getApplicationContext(),
                                    "No Data found.", Toast.LENGTH_LONG)
                                    .show();
                        }
                    } else if (statusCode == 401) {
                        // On 401, tapping the dialog button clears the remember-me flag and opens
                        // the login screen with clear-top, and then this activity finishes.
                        Unauthorized.showDialogOnclick(mContext, (dialog, which) -> {

                            _appPrefs.saveRememberMe(false);
                            Intent intent = new Intent(mContext, LoginScreen.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_right_in,
                                    R.anim.push_right_out);
                            finish();


                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<WosMainResponse>> call, @NonNull Throwable t) {

                // The action's handler is empty, so tapping 'try' only dismisses the snackbar.
                Snackbar snackbar = Snackbar
                        .make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("try", v -> {
                        })
                        .setActionTextColor(getResources().getColor(android.R.color.white));

                snackbar.show();


            }
        });
    }

    /**
     * Detail counterpart of qrWOSdetailsH, with the same early dismissal of the spinner, since
     * wosGetDetailsD also only queues its call.
     */
    @SuppressLint("StaticFieldLeak")
    private class qrWOSdetailsD extends AsyncTask<ArrayList<String>, Void, Map<String, String>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Map<String, String> doInBackground(
                ArrayList<String>... params) {

            try {
                wosGetDetailsD(params[0].get(0));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(Map<String, String> result) {
            spotDialog.dismiss();
        }

    }


    /**
     * Posts one line item id to the InsertBookingLineItemDetails endpoint. As in wosGetDetails,
     * every other field is copied from its own getter and keeps the new object's starting value. A
     * 200 response with rows reopens this screen for those rows unless the first row's ItemValue1
     * reads 'Completed'.
     */
    public void wosGetDetailsD(String detailID) {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(mContext);
        masdID = sharedPreferences.getString("MasterID", "");
        depotWOSD.clear();

        // URL shape: base + 'InsertBookingLineItemDetails/7/' + master id, with no suffix; a
        // master id of 42 gives .../InsertBookingLineItemDetails/7/42.
        String url = Global.Url + "InsertBookingLineItemDetails/7/" + masdID;
        WosMainRequestD subWOSRequest = new WosMainRequestD();

        // As in the header lookup, a non-numeric label throws here and the task catches it.
        subWOSRequest.setBookingLineItemDetailId(Integer.valueOf(detailID.trim()));
        subWOSRequest.setBookingLineItemHeaderId(subWOSRequest.getBookingLineItemHeaderId());
        subWOSRequest.setItemName(subWOSRequest.getItemName());
        subWOSRequest.setItemDesc(subWOSRequest.getItemDesc());
        subWOSRequest.setItemType(subWOSRequest.getItemType());
        subWOSRequest.setItemQTY(subWOSRequest.getItemQTY());
        subWOSRequest.setLength(subWOSRequest.getLength());
        subWOSRequest.setBreadth(subWOSRequest.getBreadth());
        subWOSRequest.setHieght(subWOSRequest.getHieght());
        subWOSRequest.setItemValue(subWOSRequest.getItemValue());
        subWOSRequest.setJobNumber(subWOSRequest.getJobNumber());
        subWOSRequest.setRefNumber(subWOSRequest.getRefNumber());
        subWOSRequest.setLineItemHSStatus(subWOSRequest.getLineItemHSStatus());
        subWOSRequest.setHSCode(subWOSRequest.getHSCode());
        subWOSRequest.setQRCode(subWOSRequest.getQRCode());
        subWOSRequest.setItemImage(subWOSRequest.getItemImage());
        subWOSRequest.setItemStatus(subWOSRequest.getItemStatus());
        subWOSRequest.setVolume(subWOSRequest.getVolume());
        subWOSRequest.setCurrency(subWOSRequest.getCurrency());
        subWOSRequest.setWeight(subWOSRequest.getWeight());
        subWOSRequest.setMstrJobId(subWOSRequest.getMstrJobId());
        subWOSRequest.setParticipants(subWOSRequest.getParticipants());
        subWOSRequest.setWarehouse(subWOSRequest.getWarehouse());
        subWOSRequest.setLocationID(subWOSRequest.getLocationID());
        subWOSRequest.setWarehouseDesc(subWOSRequest.getWarehouseDesc());
        subWOSRequest.setLocationDesc(subWOSRequest.getLocationDesc());
        subWOSRequest.setItemValue1(subWOSRequest.getItemValue1());
        subWOSRequest.setPrinted(subWOSRequest.getPrinted());
        subWOSRequest.setEmailed(subWOSRequest.getEmailed());

        ApiInterface apiService = ApiClient.getClient().create(
                ApiInterface.class);
        Call<ArrayList<WosMainResponseD>> call = apiService.getWosD(url, "Bearer " + TokenID, subWOSRequest);
        call.enqueue(new Callback<ArrayList<WosMainResponseD>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<WosMainResponseD>> call, @NonNull Response<ArrayList<WosMainResponseD>> response) {
                int statusCode = response.code();
                try {
                    if (statusCode == 200) {
                        depotWOSD = response.body();
                        if (depotWOSD.size() > 0) {
                            // The completed flag here is ItemValue1, the same value writeIntoDB
                            // stores in both ItemValue1 and LineItem_HSStatus.
                            if (depotWOSD.get(0).getItemValue1().toString().equalsIgnoreCase("Completed")) {
                                final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                                dialog.setContentView(R.layout.dialog_success);
                                dialog.setCancelable(false);

                                TextView header = dialog.findViewById(R.id.text_header);
                                header.setText("This Item is already completed.");

                                TextView btnOk = dialog.findViewById(R.id.btnok);

                                btnOk.setOnClickListener(arg0 -> {

                                    dialog.dismiss();

                                });

                                dialog.show();
                            } else {
                                // Starts a new WOSSubDetails with the response list under the keys
                                // onCreate reads. The current instance is not finished, so it
                                // stays underneath.
                                Intent intent = new Intent(WOSSubDetails.this, WOSSubDetails.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(
                                        "ArrayListWOSD", depotWOSD);
                                intent.putExtra("BUNDLEWOSD", bundle);
                                startActivity(intent);
                                overridePendingTransition(
                                        android.R.anim.fade_in,
                                        android.R.anim.fade_out);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    "No Data found.", Toast.LENGTH_LONG).show();
                        }
                    } else if (statusCode == 401) {
                        // Same 401 handling as the header lookup.
                        Unauthorized.showDialogOnclick(mContext, (dialog, which) -> {

                            _appPrefs.saveRememberMe(false);
                            Intent intent = new Intent(mContext, LoginScreen.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_right_in,
                                    R.anim.push_right_out);
                            finish();


                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<WosMainResponseD>> call, @NonNull Throwable t) {

                Snackbar snackbar = Snackbar
                        .make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("try", v -> {
                        })
                        .setActionTextColor(getResources().getColor(android.R.color.white));

                snackbar.show();
            }
        });
    }

    /**
     * Dismisses any spinner still showing before making a new one, so spotDialog refers to the one
     * the next task's onPostExecute will close.
     */
    private void showProgress() {
        if (spotDialog != null) {
            spotDialog.dismiss();

        }

        spotDialog = new SpotsDialog(mContext, R.style.Custom);
        spotDialog.show();
    }


    /**
     * Shown when haveNetworkConnection finds neither Wi-Fi nor mobile data.
     */
    private void show_network() {
        UI_Message.confirm(mContext, "WIFI / 3G Switched Off", "Ok", "Cancel", false,
                aBoolean -> true);
    }

    /**
     * Offered when the scanned Service_Id differs from that of the newest stored row. Review marks
     * and renumbers the stored rows and opens the offline-events screen. New deletes every stored
     * row and then runs the header or detail lookup chosen by status. The close button only
     * dismisses. arrData holds the scanned label id as its single element.
     */
    private void validateMulti(final ArrayList<String> arrData, final String status) {

        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCancelable(false);

        TextView header = dialog.findViewById(R.id.text_header);
        header.setText("You have pending items to Review or do you want to start the New service?");

        TextView txt_yes = dialog.findViewById(R.id.btnyes);
        TextView txt_no = dialog.findViewById(R.id.btnno);

        // The yes button is relabelled Review and the no button New, so yes keeps the stored rows
        // and no discards them.
        txt_no.setText("New");
        txt_yes.setText("Review");

        Button btnOk = dialog.findViewById(R.id.btn_close);

        txt_yes.setOnClickListener(arg0 -> {

            // Same renumbering as the review button in onCreate: ascending AutoIDs become 1, 2, 3,
            // and every row gets CheckedStatus 'true'.
            getallData.clear();
            getallData = readData();

            ContentValues values = new ContentValues();
            values.put("CheckedStatus", "true");
            int auto_id = 0;
            for (int i = 0; i < getallData.size(); i++) {
                auto_id++;

                values.put("AutoID", auto_id);
                int id = getallData.get(i).getAutoID();
                dbAdapter.updateRecordInDB("WOSDetails", values, "AutoID=" + id, null);

            }

            Intent intent = new Intent(mContext, SubmitOfflineEvents.class);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            startActivity(intent);
            dialog.dismiss();

        });

        // Rows are deleted one at a time by AutoID. After this loop the table is empty, so the
        // limit check in saveSuccess counts from zero again.
        txt_no.setOnClickListener(arg0 -> {

            getallData.clear();
            getallData = readData();

            for (int i = 0; i < getallData.size(); i++) {
                dbAdapter.deleteRecordInDB("WOSDetails", "AutoID=" + getallData.get(i).getAutoID(), null);

            }

            // The comparison ignores case, so 'h' also selects the header lookup; any other status
            // selects the detail lookup.
            if (status.equalsIgnoreCase("H")) {
                showProgress();
                new qrWOSdetailsH().execute(arrData);
            } else {
                showProgress();
                new qrWOSdetailsD().execute(arrData);
            }


            dialog.dismiss();

        });


        btnOk.setOnClickListener(arg0 -> {

            dialog.dismiss();


        });

        dialog.show();
    }

    /**
     * Reached when a WOS label was read but its Service_Id was missing or empty.
     */
    private void validateInvoice() {
        UI_Message.confirm(mContext, "Empty Service_Id.", "Ok", "Cancel", false,
                aBoolean -> true);

    }

    /**
     * Reads the Service_Id of the row with the highest AutoID into the model's InvoiceNo field,
     * adds it to duplicateRecord and returns that list. An empty table gives an empty list.
     */
    public ArrayList<OfflineWOSModel> exists() {

        dbAdapter.openDataBase();

        String query = "SELECT Service_Id FROM WOSDetails ORDER BY AutoID DESC LIMIT 1";
        ArrayList<ArrayList<String>> rs = dbAdapter.selectRecordsFromDBList(query, null);
        for (int pos = 0; pos < rs.size(); pos++) {

            ArrayList<String> arrayData = rs.get(pos);
            OfflineWOSModel model = new OfflineWOSModel();
            try {


                // Service_Id is stored in InvoiceNo, and onActivityResult reads it back through
                // getInvoiceNo.
                model.InvoiceNo = arrayData.get(0);


            } catch (Exception e) {
                e.printStackTrace();
            }
            duplicateRecord.add(model);
        }
        return duplicateRecord;
    }

    /**
     * Save step that follows any warning. It reloads every stored row to apply the row limit, then
     * checks whether this detail id is already stored to choose between update and insert, and
     * finally offers to scan the next item.
     */
    private void saveSuccess() {
        getallData.clear();
        getallData = readData();
        // More than nine rows blocks the save: with 9 stored, a tenth is still accepted; with 10
        // stored, the limit message shows and nothing is written.
        if (getallData.size() > 9) {
            show_message();
        } else {

            // duplicateData adds to cursorCountI, so without this clear an earlier match would
            // make a new item look like a repeat.
            cursorCountI.clear();
            // Looks up by the first element's detail id, the same key writeIntoDB updates on.
            cursorCountI = duplicateData(String.valueOf(wosMainResponsesD.get(0).getBookingLineItemDetailId()));

            if (cursorCountI.size() > 0) {

                // "1" makes writeIntoDB update by Booking_LineItem_Detail_Id instead of
                // inserting, so saving the same item twice keeps a single row.
                writeIntoDB("1");

                final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.dialog_scan);
                dialog.setCancelable(false);

                TextView header = dialog.findViewById(R.id.text_header);
                header.setText("Your item details were updated. Do you want to scan another item?");

                TextView txt_yes = dialog.findViewById(R.id.btnyes);
                TextView txt_no = dialog.findViewById(R.id.btnno);

                // Yes follows the permission chain: camera first, then storage. Only with both
                // granted does it launch the scanner directly; otherwise
                // onRequestPermissionsResult continues the chain. The dialog closes in every case.
                txt_yes.setOnClickListener(arg0 -> {

                    if (ActivityCompat.checkSelfPermission(mContext,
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
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    dialog.dismiss();

                });

                // No only closes the dialog; the saved row stays and the screen keeps its values.
                txt_no.setOnClickListener(arg0 -> {

                    dialog.dismiss();

                });

                dialog.show();

            } else {

                // "0" is the only status that inserts a new row; writeIntoDB checks
                // status.contains("0").
                writeIntoDB("0");

                final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.dialog_scan);
                dialog.setCancelable(false);

                TextView header = dialog.findViewById(R.id.text_header);
                header.setText("Your item details confirmed. Do you want to scan another item?");

                TextView txt_yes = dialog.findViewById(R.id.btnyes);
                TextView txt_no = dialog.findViewById(R.id.btnno);

                // Same permission chain and scanner launch as in the update branch above.
                txt_yes.setOnClickListener(arg0 -> {

                    if (ActivityCompat.checkSelfPermission(mContext,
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
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    dialog.dismiss();

                });

                txt_no.setOnClickListener(arg0 -> {

                    dialog.dismiss();

                });

                dialog.show();

            }
        }
    }


    /**
     * Confirms a save with blank dimensions. Yes runs saveSuccess, so the blank fields are stored
     * as empty strings and the volume column is left empty. No and the close button only dismiss,
     * which leaves the fields open for editing.
     */
    private void warningDialog(String warning) {


        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCancelable(false);

        TextView header = dialog.findViewById(R.id.text_header);
        header.setText(warning);

        TextView txt_yes = dialog.findViewById(R.id.btnyes);
        TextView txt_no = dialog.findViewById(R.id.btnno);

        Button btnOk = dialog.findViewById(R.id.btn_close);

        txt_yes.setOnClickListener(arg0 -> {

            saveSuccess();
            dialog.dismiss();

        });

        txt_no.setOnClickListener(arg0 -> dialog.dismiss());


        btnOk.setOnClickListener(arg0 -> {

            dialog.dismiss();


        });


        dialog.show();

    }
}
