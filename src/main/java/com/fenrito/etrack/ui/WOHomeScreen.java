/*
 * Runs the work-order home screen. It reads the session values from default preferences, loads
 * dashboard counts and the user's service list from the server, and shows the list filtered by the
 * status tile the user picks. A Timer poll compares fresh dashboard counts and the highest order
 * id with the last ones, and refetches when they differ. Selected rows feed one delete request per
 * id. Scanned QR codes are split into lines and routed to label, booking, item or package lookups.
 * Users with the traffic role get only booking search and scanning, and logout or a 401 answer
 * deletes every local WOSDetails row before returning to login.
 */
package com.fenrito.etrack.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrito.etrack.R;
import com.fenrito.etrack.Rest.ApiClient;
import com.fenrito.etrack.Rest.ApiInterface;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.data.JsonWebAPICall;
import com.fenrito.etrack.data.MyNotificationOpenedHandler;
import com.fenrito.etrack.model.BookingDatum;
import com.fenrito.etrack.model.DashboardResponsePojo;
import com.fenrito.etrack.model.DeleteWORequest;
import com.fenrito.etrack.model.OfflineWOSModel;
import com.fenrito.etrack.model.ScanRequestPojo;
import com.fenrito.etrack.model.ScanResponsePojo;
import com.fenrito.etrack.model.ServiceListRequestPOJO;
import com.fenrito.etrack.model.ServiceListResponsePOJO;
import com.fenrito.etrack.model.WosLabelDatum;
import com.fenrito.etrack.model.WosMainRequest;
import com.fenrito.etrack.model.WosMainRequestD;
import com.fenrito.etrack.model.WosMainResponse;
import com.fenrito.etrack.model.WosMainResponseD;
import com.fenrito.etrack.util.DBAdapter;
import com.fenrito.etrack.util.Global;
import com.fenrito.etrack.util.IconizedMenu;
import com.onesignal.OneSignal;

import dmax.dialog.SpotsDialog;

import in.backfeed.ConsumerPhone.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity keeps its state in fields shared by the tile handlers, the list adapter, the poll
 * and the network callbacks. Most methods therefore read or replace the same lists rather than
 * passing them to each other.
 */
public class WOHomeScreen extends Activity {
    LinearLayout inprogress;
    /**
     * tab1 to tab3 are hidden for the traffic role at the end of onCreate; active, completed,
     * pending and inprogress are the four status tiles.
     */
    LinearLayout active,completed,pending,tab1,tab2,tab3;
    private Context mContext;
    TextView username, invoiceno, date_time, stand_no;
    public IconizedMenu PopupMenu;
    DBAdapter dbAdapter;
    String json_response;
    private AppPreferences _appPrefs;
    FloatingActionButton bookingSearchButton;
    Button QrCode, scanQRCodeBtn;
    ListView woList;
    String result = "";
    /**
     * The four status codes of the tile in view, starting with the active tile's set.
     * filterByStatus matches each non-empty one against an item's status and skips empty ones,
     * which is how the pending tile lists a single code.
     */
    String selectState = "1";
    String selectsub = "9";
    String selectsubone= "13";
    String selectsubtwo= "2";
    /**
     * Session values read from default preferences in onCreate. masdID goes into every request
     * path and TokenID into each Bearer header; the scan lookups reread masdID from preferences
     * before using it.
     */
    String uname = null;
    String masdID = null;
    String ecountry = null;
    String ecountryCode = null;
    String lastlogin = "";
    String TokenID = "";
    String agilityRole="";
    /**
     * Last counts from DashboardWebApi as strings, null until its first successful answer. Each
     * poll tick passes them to ReloadDashboardWebApi, which parses them back to compare with the
     * server's counts; dashboard_pending holds the exception count.
     */
    String dashboard_active = null;
    String dashboard_completed = null;
    String dashboard_pending = null;
    String dashboard_inprogress = null;
    /**
     * Highest order id from the last dashboard answer, the baseline a poll compares against to
     * notice new orders.
     */
    String DB_OrderMaxId = null;
    /**
     * depot is the full list from WODashboardServiceList, replaced on each 200 answer; filterDepot
     * is the subset for the tile in view, which the adapter shows and which select-all and row
     * clicks index into.
     */
    ArrayList<ServiceListResponsePOJO> depot = new ArrayList<ServiceListResponsePOJO>();
    ArrayList<ServiceListResponsePOJO> filterDepot = new ArrayList<ServiceListResponsePOJO>();
    /**
     * Static select-all checkbox whose listener is installed by ListAdapter.getView. It is
     * unchecked by the tile handlers, DashboardWebApi, WODashboardServiceList and
     * setRefresh_activity.
     */
    static CheckBox selectList;
    AlertDialog spotDialog;
    /**
     * Per-row checked state of the shown list, by position. Each new ListAdapter replaces it with
     * an array the size of its own list.
     */
    boolean[] itemChecked;
    /**
     * Select-all state: 0 before any select-all, 1 after select-all is checked, 2 after a row is
     * unchecked while it was non-zero. At 2 the select-all listener keeps the remaining selections
     * when select-all is unchecked.
     */
    int flag = 0;
    Button delete_all,btn_delivery_order;
    /**
     * Work-order ids selected for deletion, kept as strings; the delete confirmation sends one
     * woDelete per entry. Cleared on every tile change, dashboard fetch, list fetch and poll
     * start.
     */
    ArrayList<String> arrayDeleteItems = new ArrayList<>();
    private static final int PERMISSION_REQUEST_CODE = 4;
    private static final int PERMISSION_REQUEST_CODE_CAMERA = 5;
    /**
     * Raw answer of the version check, also saved to preferences by CheckVersion. presentversion
     * is compared with the AndroidVersion value parsed from that answer.
     */
    String version_result = "";
    String presentversion = "2.3";
    /**
     * Values parsed from the last scanned QR code. onActivityResult resets all of them before
     * parsing, so a field absent from the new code stays empty.
     */
    String qrlabelID = "";
    String qrCodeType = "";
    String qrItemID = "";
    String qrWOSItem = "";
    String qrItemIDAT = "";
    String qrWOSItemIDAT = "";
    String qrServiceID = "";
    String qrBookingId = "";
    /**
     * True for the traffic role; onCreate uses it to skip the dashboard, the list and the poll.
     */
    boolean isTrafficUser = false;
    /**
     * Set once a poll has seen a change; from then on onResume and onPause refetch the list, and
     * nothing in this class sets it back to false.
     */
    boolean reload = false;
    Button buttonScanLabel;
    EditText searchByBookingTextEdit;
    TextView notifycount;
    ArrayList<ScanResponsePojo> depotDO = new ArrayList<>();
    ArrayList<WosMainResponse> depotWOS = new ArrayList<>();
    ArrayList<WosMainResponseD> depotWOSD = new ArrayList<>();

    Button cancel;
    /**
     * Service id of the newest WOSDetails row, copied from exists() and compared with a scanned
     * service id.
     */
    String qrdbInvoiceValue = "";
    /**
     * Lists filled by readData, clearData and exists. Each of those appends to its field list and
     * returns it, so callers clear the field first.
     */
    ArrayList<OfflineWOSModel> getallData = new ArrayList<>();
    ArrayList<OfflineWOSModel> clearAll = new ArrayList<>();
    ArrayList<OfflineWOSModel> duplicateRecord = new ArrayList<OfflineWOSModel>();
    /**
     * One Timer carries every poll. onDestroy cancels it, which drops every task scheduled on it,
     * and a cancelled Timer cannot take new tasks.
     */
    Timer repeatTask = new Timer();
    CardView wo_order;
    TextView service_name,countryname,val_active,val_pending,val_completed,val_inprogress,text_active,text_pending,text_completed,text_progress;
    LinearLayout topViewForTrafficUser;
    int qrScan;
    /**
     * Scan count from the first label entry of getLabelData's answer, treated as 0 when absent.
     */
    int scanByuser;
    /**
     * True only when there is an active network and its type is Wi-Fi or mobile; no active
     * network, or any other type, gives false. It reports the active network's type, not whether
     * the server can be reached.
     */
    public static boolean haveNetworkConnection(Context context) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI)
                haveConnectedWifi = true;
            else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                haveConnectedMobile = true;
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.wohomescreen);
        mContext = this;

        dbAdapter = DBAdapter.getDBAdapterInstance(this);
        QrCode = (Button) findViewById(R.id.scan);
        username = (TextView) findViewById(R.id.username);
        btn_delivery_order = (Button)findViewById(R.id.delivery_order);
        delete_all = (Button) findViewById(R.id.button_delete);
        selectList = (CheckBox) findViewById(R.id.select_all);
        _appPrefs = new AppPreferences(getApplicationContext());
        _appPrefs.saveUserInternal(true);
        _appPrefs.saveUser(true);
        // getString with a default of "" leaves these values non-null, so uname can be lowercased
        // for the push tag below even when nothing was stored.
        SharedPreferences prfs = PreferenceManager.getDefaultSharedPreferences(mContext);
        uname = prfs.getString("USERNAME", "");
        masdID = prfs.getString("MasterID", "");
        ecountry = prfs.getString("CountryE", "");
        ecountryCode = prfs.getString("CountryCode", "");
        lastlogin = prfs.getString("DateTime", "");
        TokenID = prfs.getString("Token", "");
        agilityRole = prfs.getString("AgilityRole","");

        // Shows the user name with the country code in brackets, so user ABC with code XY reads
        // ABC(XY).
        username.setText(uname + "(" + ecountryCode + ")");
        woList = (ListView) findViewById(R.id.lv_WO);
        val_active = (TextView) findViewById(R.id.active_count);
        val_pending = (TextView) findViewById(R.id.pending_count);
        val_completed = (TextView) findViewById(R.id.completed_count);
        val_inprogress = (TextView) findViewById(R.id.progress_count);
        wo_order = (CardView) findViewById(R.id.work_orders_card);
        text_active = (TextView) findViewById(R.id.txt_active);
        text_pending = (TextView) findViewById(R.id.txt_pending);
        text_completed = (TextView) findViewById(R.id.txt_completed);
        text_progress = (TextView) findViewById(R.id.txt_progress);
        invoiceno = (TextView) findViewById(R.id.val_invoice);
        date_time = (TextView) findViewById(R.id.val_datetime);
        stand_no = (TextView) findViewById(R.id.val_standno);
        text_active = (TextView) findViewById(R.id.txt_active);
        text_active = (TextView) findViewById(R.id.txt_active);
        buttonScanLabel = (Button) findViewById(R.id.btn_qr);
        scanQRCodeBtn = (Button) findViewById(R.id.button2);
        topViewForTrafficUser = (LinearLayout)findViewById(R.id.topTab);
        searchByBookingTextEdit = (EditText)findViewById(R.id.et_booking);
        bookingSearchButton = (FloatingActionButton)findViewById(R.id.btn_search);
        tab1=(LinearLayout)findViewById(R.id.tab1);
        tab2=(LinearLayout)findViewById(R.id.tab2);
        tab3=(LinearLayout)findViewById(R.id.tab3);

        // Sets up the OneSignal push SDK with a handler for opened notifications and shows pushes
        // as notifications while the app is in front.
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new MyNotificationOpenedHandler())
                .init();
        OneSignal.setInFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        // Tags this device with the user name lowercased and trimmed, so " Abc " is sent as "abc".
        OneSignal.sendTag("Username", uname.toLowerCase().trim().toString());
        delete_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion needs at least one selected row and a network; with selections but no
                // network the tap does nothing, and the confirmation dialog runs the deletes.
                if (arrayDeleteItems.size() > 0) {
                    if (haveNetworkConnection(mContext)) {
                        show_message_delete("Sure, you want to delete WO ?", "Yes", "No", true);
                    }
                } else {
                    Snackbar.make(findViewById(android.R.id.content), "Please select at least one Work Order for delete.",
                            Snackbar.LENGTH_LONG)
                            .setAction("try", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .setActionTextColor(getResources().getColor(android.R.color.white))
                            .show();
                }
            }
        });

        // An empty role is simply not the traffic role here.
        if (agilityRole != null) {
            isTrafficUser = agilityRole.equalsIgnoreCase("Traffic User");
        }
        if (haveNetworkConnection(mContext)) {
            // version_result is still empty while onCreate runs, so when a non-empty result is
            // stored the inner comparison also starts CheckVersion; in effect the check runs on
            // each create that has a network.
            if (_appPrefs.getCheckVersion().equals("")) {
                new CheckVersion().execute("");
            } else {
                if (!_appPrefs.getCheckVersion().equals(version_result)) {
                    new CheckVersion().execute("");
                }
            }
            // Traffic users get neither counts nor list; their screen is the booking search and
            // scan view.
            if(!isTrafficUser) {
                DashboardWebApi();
                WODashboardServiceList();
            }
            // strUserName is written false here and true by the completed tile; this class never
            // reads it back.
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("strUserName", false);
            editor.commit();
            // depot is still empty here, so this shows an empty list until
            // WODashboardServiceList's response calls filterByStatus again.
            filterByStatus(selectState, selectsub,selectsubone,selectsubtwo);

            if(!isTrafficUser){
                setRefresh_activity();}

        } else {
            // Without a network nothing is loaded and no poll starts, but every listener below is
            // still attached.
            show_message("WIFI / 3G Switched Off", "Ok", "Cancel", false);
        }

        QrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button opens the ScanQRCode screen, while buttonScanLabel and scanQRCodeBtn
                // run scanAction, which checks permissions and starts the capture activity for a
                // result.
                Intent intent = new Intent(mContext, ScanQRCode.class);
                startActivity(intent);
            }
        });

        buttonScanLabel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                scanAction(v);
            }
        });

        bookingSearchButton.setOnClickListener(view1 -> {
            // Blank or whitespace-only input gets a prompt; other input is passed on untrimmed and
            // is encoded inside getBookingData.
            if(searchByBookingTextEdit.getText().toString().trim().equals("")){
                show_message("Please enter booking id ","ok","cancel",false);
            }else{
                getBookingData(searchByBookingTextEdit.getText().toString());
            }
        });

        scanQRCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanAction(v);
            }
        });

        btn_delivery_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the session values back under the same keys before DOHomeScreen starts.
                SharedPreferences prfs = PreferenceManager.getDefaultSharedPreferences(mContext);
                SharedPreferences.Editor edit = prfs.edit();
                edit.putString("USERNAME", uname);
                edit.putString("MasterID", masdID);
                edit.putString("CountryE", ecountry);
                edit.putString("CountryCode", ecountryCode);
                edit.commit();
                Intent intent = new Intent(mContext, DOHomeScreen.class);
                startActivity(intent);
            }
        });


        active = (LinearLayout) findViewById(R.id.btn_active);
        active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights this tile and resets the other three to the plain background and text
                // colors; each tile handler repeats this pattern for its own tile.
                findViewById(R.id.btn_active).setBackgroundResource(R.color.colorPrimary);
                val_active.setTextColor(-1);
                text_active.setTextColor(-1);
                findViewById(R.id.button_pending).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_pending.setTextColor(-16777216);
                text_pending.setTextColor(-7829368);
                findViewById(R.id.btn_completed).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_completed.setTextColor(-16777216);
                text_completed.setTextColor(-7829368);
                findViewById(R.id.btn_inprogress).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_inprogress.setTextColor(-16777216);
                text_progress.setTextColor(-7829368);
                // Each tile stores the status codes that filterByStatus matches. Polling and
                // deletes reuse these fields, so they must always match the visible tab.
                selectState = "1";
                selectsub = "9";
                selectsubone = "13";
                selectsubtwo = "2";
                // selectList is unchecked before filterByStatus runs. Its listener walks the
                // current filterDepot with the current itemChecked, and those two still match at
                // this point; filterByStatus replaces both. Clearing the list also keeps delete
                // selections from carrying over between tabs.
                arrayDeleteItems.clear();
                selectList.setChecked(false);
                filterByStatus(selectState, selectsub,selectsubone,selectsubtwo);

            }
        });


        // Popup Menu
        Button overlaymenu = (Button) findViewById(R.id.home_menu);
        overlaymenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUp(overlaymenu);

            }
        });


        pending = (LinearLayout) findViewById(R.id.button_pending);
        pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.button_pending).setBackgroundResource(R.color.colorPrimary);
                val_pending.setTextColor(-1);
                text_pending.setTextColor(-1);
                findViewById(R.id.btn_active).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_active.setTextColor(-16777216);
                text_active.setTextColor(-7829368);
                findViewById(R.id.btn_completed).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_completed.setTextColor(-16777216);
                text_completed.setTextColor(-7829368);
                findViewById(R.id.btn_inprogress).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_inprogress.setTextColor(-16777216);
                text_progress.setTextColor(-7829368);

                selectState = "7";
                // Blank codes are skipped by filterByStatus, so this tab lists a single status.
                selectsub = "";
                selectsubone = "";
                selectsubtwo = "";
                arrayDeleteItems.clear();
                selectList.setChecked(false);
                filterByStatus(selectState, selectsub,selectsubone,selectsubtwo);
            }
        });

        completed = (LinearLayout) findViewById(R.id.btn_completed);
        completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.btn_completed).setBackgroundResource(R.color.colorPrimary);
                val_completed.setTextColor(-1);
                text_completed.setTextColor(-1);
                findViewById(R.id.btn_active).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_active.setTextColor(-16777216);
                text_active.setTextColor(-7829368);
                findViewById(R.id.button_pending).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_pending.setTextColor(-16777216);
                text_pending.setTextColor(-7829368);
                findViewById(R.id.btn_inprogress).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_inprogress.setTextColor(-16777216);
                text_progress.setTextColor(-7829368);

                selectState = "6";
                selectsub = "10";
                selectsubone = "11";
                selectsubtwo = "18";
                arrayDeleteItems.clear();
                selectList.setChecked(false);
                // Passes literal codes equal to the fields just set, so the result matches passing
                // the fields.
                filterByStatus(selectState, "10","11","18");
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("strUserName", true);
                editor.commit();


            }
        });

        inprogress = (LinearLayout) findViewById(R.id.btn_inprogress);
        inprogress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.btn_inprogress).setBackgroundResource(R.color.colorPrimary);
                val_inprogress.setTextColor(-1);
                text_progress.setTextColor(-1);
                findViewById(R.id.btn_active).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_active.setTextColor(-16777216);
                text_active.setTextColor(-7829368);
                findViewById(R.id.button_pending).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_pending.setTextColor(-16777216);
                text_pending.setTextColor(-7829368);
                findViewById(R.id.btn_completed).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_completed.setTextColor(-16777216);
                text_completed.setTextColor(-7829368);

                selectState = "3";
                selectsub = "4";
                selectsubone = "8";
                selectsubtwo = "12";
                arrayDeleteItems.clear();
                selectList.setChecked(false);
                filterByStatus(selectState, selectsub,selectsubone,selectsubtwo);

            }
        });


        woList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {

                // The work-order id is read from the tapped row's val_WOID text, which getView
                // filled from getMstrWOServiceId, rather than from filterDepot by position.
                Intent intent = new Intent(mContext, WODetailsScreen.class);
                TextView itemIdtxt = (TextView) v.findViewById(R.id.val_WOID);
                intent.putExtra("Mstr_WOService_Id", itemIdtxt.getText().toString());
                intent.putExtra("ServiceID", "");
                intent.putExtra("ReviewStatus", "");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

        });
        // The traffic role hides the delivery-order button, the three tabs and both label-scan
        // buttons; every other role, including an empty one, hides the traffic search bar instead.
        if (agilityRole != null) {
            if (agilityRole.equalsIgnoreCase("Traffic User")) {
                btn_delivery_order.setVisibility(View.GONE);
                tab1.setVisibility(View.GONE);
                tab2.setVisibility(View.GONE);
                tab3.setVisibility(View.GONE);
                buttonScanLabel.setVisibility(View.GONE);
                QrCode.setVisibility(View.GONE);
            } else {
                topViewForTrafficUser.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Starts the scanner only when camera and storage permission are both granted. A missing
     * camera permission is requested first. Its grant chains to the storage request in
     * onRequestPermissionsResult, and the storage grant launches the scanner there, so the user
     * does not have to tap again.
     */
    void scanAction(View v) {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestSdcardPermission();
        } else {
            try {
                // Request code 0 is the value onActivityResult matches before reading SCAN_RESULT.
                Intent intent = new Intent(mContext, CaptureActivity.class);
                intent.setAction("in.backfeed.ConsumerPhone.zxing.client.android.SCAN");
                intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
                startActivityForResult(intent, 0);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds a new IconizedMenu over the menu button on each tap, so no menu state survives
     * between taps. Logout asks for confirmation; settings writes the name, country and last login
     * time to preferences before SettingsScreen starts; other items return false.
     */
    void showPopUp(View v) {
        PopupMenu = new com.fenrito.etrack.util.IconizedMenu(getWindow().getContext(), v);
        PopupMenu.getMenu();
        MenuInflater menuInflater = PopupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.menu_main, PopupMenu.getMenu());
        PopupMenu.setOnMenuItemClickListener(new IconizedMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.btn_logout:
                        show_message_logout();
                        return true;

                    case R.id.btn_settings:
                        SharedPreferences prfs = PreferenceManager.getDefaultSharedPreferences(mContext);
                        SharedPreferences.Editor edit = prfs.edit();
                        edit.putString("USERNAME", uname);
                        edit.putString("CountryE", ecountry);
                        edit.putString("LastLogin", lastlogin);
                        edit.commit();
                        Intent i = new Intent(mContext, SettingsScreen.class);
                        startActivity(i);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        return true;
                    default:
                        return false;
                }
            }
        });
        PopupMenu.show();

    }

    //Refresh Activity for every 6 sec

    public void setRefresh_activity() {
        // Any selection is cleared before polling starts, since a poll-triggered refetch replaces
        // the list that the selection indexes into.
        selectList.setChecked(false);
        arrayDeleteItems.clear();
        // Each call adds one more task to the same repeatTask Timer, and earlier tasks keep
        // running. woDelete calls this again after every successful delete, so each delete adds
        // another poll. The tasks run on the Timer's thread until onDestroy cancels it; each only
        // starts a network call from there.
        repeatTask.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The fields are read when each tick runs, so every poll compares against the
                // counts from the latest DashboardWebApi answer rather than those at scheduling
                // time. Ticks start at once and repeat every 6000 ms.
                ReloadDashboardWebApi(DB_OrderMaxId, dashboard_active, dashboard_completed, dashboard_inprogress, dashboard_pending);

            }
        }, 0, 6000);

    }


    /**
     * Rebuilds filterDepot from depot, keeping each item whose status text equals one of the
     * non-empty codes. With the active codes 1, 9, 13 and 2 and depot statuses 1, 7, 9 and 6, the
     * list holds the items with 1 and 9. An item is added once per matching code, so it appears
     * twice only if two codes are equal. An empty depot shows an empty list.
     */
    public void filterByStatus(String State, String SubState, String SubStateone, String SubStatetwo) {
        filterDepot.clear();
        if (depot.size() > 0) {
            for (ServiceListResponsePOJO netby : depot) {
                if (State.length() != 0) {
                    // getStatus() is compared by its text form, so a status of 9 matches the code
                    // string "9".
                    if (String.valueOf(netby.getStatus()).equals(State)) {
                        filterDepot.add(netby);
                    }
                }
                if (SubState.length() != 0) {
                    if (String.valueOf(netby.getStatus()).equals(SubState)) {
                        filterDepot.add(netby);
                    }
                }

                if (SubStateone.length() != 0) {
                    if (String.valueOf(netby.getStatus()).equals(SubStateone)) {
                        filterDepot.add(netby);
                    }
                }

                if (SubStatetwo.length() != 0) {
                    if (String.valueOf(netby.getStatus()).equals(SubStatetwo)) {
                        filterDepot.add(netby);
                    }}
            }
        }
        // Sets a fresh adapter on every call, which also resizes itemChecked to filterDepot and
        // leaves every row unchecked.
        woList = (ListView) findViewById(R.id.lv_WO);
        woList.setAdapter(new ListAdapter(mContext, R.id.lv_WO, filterDepot));
    }


    /**
     * Fetches the dashboard counts behind a spinner, stores them in the dashboard fields and tile
     * texts, and takes DB_OrderMaxId from the same answer. A 401 answer shows the unauthorized
     * dialog, whose button runs the same cleanup as logout.
     */
    public void DashboardWebApi() {
        selectList.setChecked(false);
        arrayDeleteItems.clear();
        final SpotsDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        // The dashboard path takes masdID as its only segment; ReloadDashboardWebApi builds the
        // same URL.
        final String dashboardUrl = Global.Url +"WoServiceDashboard/%s";
        String dUrl = String.format(dashboardUrl, masdID);
        dialog.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<DashboardResponsePojo[]> call = apiService.DashboardWebAirmails(dUrl, "Bearer " + TokenID);
        call.enqueue(new Callback<DashboardResponsePojo[]>() {
            @Override
            public void onResponse(Call<DashboardResponsePojo[]> call, Response<DashboardResponsePojo[]> response) {
                int statusCode = response.code();
                try {
                    if (statusCode == 200) {
                        // This local array shadows the depot field, so a dashboard answer leaves
                        // the service list untouched.
                        DashboardResponsePojo[] depot = response.body();
                        // Only the first entry is read. An empty array leaves counts and tile
                        // texts as they were; a null body throws inside the try, and the catch
                        // still closes the spinner.
                        if (depot.length > 0) {
                            dashboard_active = String.valueOf(depot[0].getActive());
                            dashboard_completed = String.valueOf(depot[0].getCompleted());
                            dashboard_inprogress = String.valueOf(depot[0].getInProgress());
                            dashboard_pending = String.valueOf(depot[0].getException());
                            DB_OrderMaxId = String.valueOf(depot[0].getOrderMaxId());
                            val_active.setText(dashboard_active);
                            val_completed.setText(dashboard_completed);
                            val_pending.setText(dashboard_pending);
                            val_inprogress.setText(dashboard_inprogress);
                        }
                    } else if (statusCode == 401) {
                        Unauthorized.showDialogOnclick(mContext, (dialog12, which) -> {
                            _appPrefs.saveRememberMe(false);
                            clearAll.clear();
                            clearAll = clearData();
                            for (int i = 0; i < clearAll.size(); i++) {
                                dbAdapter.deleteRecordInDB("WOSDetails",
                                        "AutoID=" + clearAll.get(i).getAutoID(), null);
                            }
                            Intent I = new Intent(mContext, LoginScreen.class);
                            I.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(I);
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            finish();
                        });
                    }
                    // Status codes other than 200 and 401 close the spinner without any message.
                    dialog.dismiss();
                } catch (Exception e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DashboardResponsePojo[]> call, Throwable t) {
                dialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                        Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setActionTextColor(getResources().getColor(android.R.color.white))
                        .show();
            }
        });
    }


    /**
     * Polling form of the dashboard call: no spinner, no selection reset, and nothing shown on
     * non-200 answers. It compares the server's first entry with the values passed in and, on any
     * difference, sets reload and refetches counts and list.
     */
    public void ReloadDashboardWebApi(String maxID, String active, String completed, String inprogress, String pending) {
        final String dashboardUrl = Global.Url +"WoServiceDashboard/%s";
        String dUrl = String.format(dashboardUrl, masdID);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<DashboardResponsePojo[]> call = apiService.DashboardWebAirmails(dUrl,"Bearer " + TokenID);
        call.enqueue(new Callback<DashboardResponsePojo[]>() {
            @Override

            public void onResponse(Call<DashboardResponsePojo[]> call, Response<DashboardResponsePojo[]> response) {
                int statusCode = response.code();
                try {
                    if (statusCode == 200) {
                        DashboardResponsePojo[] depot = response.body();
                        if (depot.length > 0) {

                            // Before the first dashboard answer maxID is null, so parseInt throws
                            // and the catch ends the tick quietly; polling only reacts once a
                            // baseline exists. With baseline 120 and a server value of 121, the
                            // comparison holds and the refetch starts.
                            if (Integer.parseInt(maxID) < depot[0].getOrderMaxId()) {
                                reload = true;                                DashboardWebApi();
                                WODashboardServiceList();
                                // This refilters the old depot right away; the new list is
                                // filtered again when WODashboardServiceList answers.
                                filterByStatus(selectState, selectsub,selectsubone,selectsubtwo);
                            }
                            // Any one of the four counts differing triggers a refetch, so a move
                            // between tiles is picked up even when the max order id is unchanged.
                            // When both checks hold in one answer, the refetch runs twice.
                            if (Integer.parseInt(active) != depot[0].getActive() || Integer.parseInt(inprogress) != depot[0].getInProgress() || Integer.parseInt(pending) != depot[0].getException() || Integer.parseInt(completed) != depot[0].getCompleted()) {
                                reload = true;
                                DashboardWebApi();
                                WODashboardServiceList();
                                filterByStatus(selectState, selectsub,selectsubone,selectsubtwo);
                            }
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DashboardResponsePojo[]> call, Throwable t) {
                // Each failed tick shows its own snackbar, so during an outage each scheduled task
                // shows one every 6 seconds.
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                        Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setActionTextColor(getResources().getColor(android.R.color.white))
                        .show();


            }
        });

    }


    /**
     * Holds only the row checkbox; the row's text views are looked up on every bind.
     */
    private class ViewHolder {
        CheckBox ck1;
    }

    /**
     * Adapter for the work-order rows. Its constructor replaces the activity's itemChecked with an
     * array sized to the list it is given, so the adapter built last defines which positions are
     * valid.
     */
    class ListAdapter extends ArrayAdapter<ServiceListResponsePOJO> {
        private ArrayList<ServiceListResponsePOJO> mList;

        ListAdapter(Context con, int resId, ArrayList<ServiceListResponsePOJO> list) {
            super(con, resId, list);
            this.mList = list;
            itemChecked =  new boolean[mList.size()];
        }


        @Override
        public View getView(final int position, View vi, @NonNull ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewHolder holder = null;
            if (vi == null) {
                vi = inflater.inflate(R.layout.wo_list_item, null);
                holder = new ViewHolder();
                holder.ck1 = (CheckBox) vi.findViewById(R.id.item_check_list);
                vi.setTag(holder);
            } else {
                holder = (ViewHolder) vi.getTag();
            }
            final ServiceListResponsePOJO listItems = mList.get(position);

            String datetime = null;
            if (listItems != null) {
                TextView id = (TextView) vi.findViewById(R.id.unique_id);
                // Rows are numbered from 1 by position in the shown list, not by any id.
                id.setText(String.valueOf(position + 1).toString().trim());
                TextView itemId = (TextView) vi.findViewById(R.id.val_WOID);
                // This text is the id the item-click handler sends to WODetailsScreen.
                itemId.setText("" + listItems.getMstrWOServiceId());
                TextView qty = (TextView) vi.findViewById(R.id.val_Qty);
                qty.setText(listItems.getQty());
                TextView invoice = (TextView) vi.findViewById(R.id.val_invoice);
                invoice.setText(listItems.getInvoiceNo());
                TextView exb = (TextView) vi.findViewById(R.id.val_exb);
                exb.setText(listItems.getCustomerName());
                TextView party = (TextView) vi.findViewById(R.id.val_party_name);
                party.setText(listItems.getInvoiceParty());
                TextView date = (TextView) vi.findViewById(R.id.val_datetime);
                datetime = listItems.getRequiredDate();
                // The "T" separating date and time in the server value becomes a space for
                // display.
                datetime = datetime.replace("T", " ");
                date.setText(datetime);
                TextView servce = (TextView) vi.findViewById(R.id.val_servce);
                servce.setText(listItems.getServiceTypeName());
                // An empty or null stand or hall number is shown as "--".
                if (TextUtils.isEmpty(listItems.getStandNo())) {
                    TextView stand = (TextView) vi.findViewById(R.id.val_standno);
                    stand.setText("--");
                } else {
                    TextView stand = (TextView) vi.findViewById(R.id.val_standno);
                    stand.setText(listItems.getStandNo());
                }
                if (TextUtils.isEmpty(listItems.getHallNo())) {
                    TextView hallno = (TextView) vi.findViewById(R.id.val_hallno);
                    hallno.setText("--");
                } else {
                    TextView hallno = (TextView) vi.findViewById(R.id.val_hallno);
                    hallno.setText(listItems.getHallNo());
                }
            }
            // A recycled view still holds the previous row's check, so the box is set from
            // itemChecked for this position each time.
            holder.ck1.setChecked(false);
            if (itemChecked[position]) {
                holder.ck1.setChecked(true);
            }
            else {
                holder.ck1.setChecked(false);
            }

            holder.ck1.setTag(position);
            ViewHolder finalHolder = holder;
            holder.ck1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // itemChecked holds each row's state by position, because row views are
                    // recycled. Indexing by position needs itemChecked to be as long as
                    // filterDepot. That holds because filterByStatus always builds the last
                    // adapter over filterDepot.
                    if (finalHolder.ck1.isChecked()) {
                        itemChecked[position] = true;
                        arrayDeleteItems.add(String.valueOf(listItems.getMstrWOServiceId()));

                    } else {
                        // With flag 0 the row is just unselected. After select-all, the branch
                        // below also unchecks select-all, and flag 2 tells that listener to keep
                        // the others. With three rows, select-all selects all three ids;
                        // unchecking row 2 then removes only its id, and rows 1 and 3 stay
                        // selected.
                        if (flag == 0) {
                            itemChecked[position] = false;
                            arrayDeleteItems.remove(String.valueOf(listItems.getMstrWOServiceId()));
                        } else {
                            try {
                                flag = 2;
                                itemChecked[position] = false;
                                finalHolder.ck1.setChecked(itemChecked[position]);
                                ServiceListResponsePOJO flist = (ServiceListResponsePOJO)filterDepot.get(position);
                                arrayDeleteItems.remove(String.valueOf(flist.getMstrWOServiceId()));
                                selectList.setChecked(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });

            // setOnCheckedChangeListener keeps a single listener, so the one from the latest
            // getView call wins and its finalHolder is that row's checkbox. Every row still takes
            // its state from itemChecked when notifyDataSetChanged redraws.
            selectList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        try {
                            // Select-all rebuilds the delete list from every filterDepot entry and
                            // marks each position, which relies on itemChecked being at least as
                            // long as filterDepot.
                            flag = 1;
                            arrayDeleteItems.clear();
                            int cnt = (filterDepot.size());
                            for (int i = 0; i < cnt; i++) {
                                itemChecked[i] = true;
                                finalHolder.ck1.setChecked(itemChecked[i]);
                                ServiceListResponsePOJO tFlist = (ServiceListResponsePOJO) filterDepot.get(i);
                                arrayDeleteItems.add(String.valueOf(tFlist.getMstrWOServiceId()));
                                // Redrawing makes each visible row read its new state from
                                // itemChecked.
                                notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // flag 2 means a single row was unchecked, so the other selections stay;
                        // any other value clears them all. flag stays 2 until select-all is
                        // checked again.
                        if (flag != 2) {
                            arrayDeleteItems.clear();
                            int cnt = (filterDepot.size());
                            for (int i = 0; i < cnt; i++) {
                                itemChecked[i] = false;
                                finalHolder.ck1.setChecked(itemChecked[i]);

                                ServiceListResponsePOJO flist = (ServiceListResponsePOJO) filterDepot.get(i);
                                arrayDeleteItems.remove(String.valueOf(flist.getMstrWOServiceId()));
                                notifyDataSetChanged();
                            }
                        }

                    }
                }
            });
            return vi;
        }
    }


    /**
     * Fetches the user's service list behind a spinner, stores it in depot and refilters for the
     * current tile. The body is a ServiceListRequestPOJO posted with the Bearer token.
     */
    public void WODashboardServiceList() {

        selectList.setChecked(false);
        arrayDeleteItems.clear();
        final SpotsDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        // The path carries masdID followed by a fixed False segment.
        String uriAPI = Global.Url + "CRUDWOServiceData/SelectByUserID/" + masdID + "/False";

        // Most fields are set from the object's own getters, so they keep the values a new
        // ServiceListRequestPOJO starts with. The paging fields ask for page 1 with up to 1000
        // rows, and the remaining literals are sent as they stand.
        ServiceListRequestPOJO jData = new ServiceListRequestPOJO();
        jData.setMstrWOServiceId(jData.getMstrWOServiceId());
        jData.setWorkOrderId(jData.getWorkOrderId());
        jData.setServiceTypeId(jData.getServiceTypeId());
        jData.setRequiredDate(jData.getRequiredDate());
        jData.setTimeFrom(jData.getTimeFrom());
        jData.setTimeTo(jData.getTimeTo());
        jData.setTotalMinutes(jData.getTotalMinutes());
        jData.setCharge(jData.getCharge());
        jData.setCurrency(jData.getCurrency());
        jData.setAssignedTo(jData.getAssignedTo());
        jData.setStatus(jData.getStatus());
        jData.setMstrShowID(jData.getMstrShowID());
        jData.setInvoiceNo(jData.getInvoiceNo());
        jData.setTotalAmount(jData.getTotalAmount());
        jData.setSequenceNumber(jData.getSequenceNumber());
        jData.setMstrExceptionId(jData.getMstrExceptionId());
        jData.setExceptionDescription(jData.getExceptionDescription());
        jData.setDamagePhoto(jData.getDamagePhoto());
        jData.setIsCompleted(jData.getIsCompleted());
        jData.setComments(jData.getComments());
        jData.setStandNo(jData.getStandNo());
        jData.setWeight(jData.getWeight());
        jData.setJobNumber(jData.getJobNumber());
        jData.setCBM(jData.getCBM());
        jData.setQty(jData.getQty());
        jData.setNoOfLifts(jData.getNoOfLifts());
        jData.setServiceTypeName(jData.getServiceTypeName());
        jData.setAssigneeName(jData.getAssigneeName());
        jData.setUserName(jData.getUserName());
        jData.setMstrCustomerId(jData.getMstrCustomerId());
        jData.setCustomerName(jData.getCustomerName());
        jData.setShowcode(jData.getShowcode());
        jData.setServiceNo(jData.getServiceNo());
        jData.setStatusType(jData.getStatusType());
        jData.setDevSource(jData.getDevSource());
        jData.setActualWeight(jData.getActualWeight());
        jData.setActualCBM(jData.getActualCBM());
        jData.setActualQty(jData.getActualQty());
        jData.setActualNoOfLifts(jData.getActualNoOfLifts());
        jData.setWORef1(jData.getWORef1());
        jData.setWORef2(jData.getWORef2());
        jData.setWORef3(jData.getWORef3());
        jData.setWORef4(jData.getWORef4());
        jData.setWORef5(jData.getWORef5());
        jData.setReceiverName(jData.getReceiverName());
        jData.setShowName(jData.getShowName());
        jData.setPageNumber(1);
        jData.setPageSize(1000);
        jData.setSortOrder(null);
        jData.setSortColumn(null);
        jData.setTotalRecord(0);
        jData.setFiltered(null);
        jData.setUNRRequiredDate(null);
        jData.setUNRTimeFrom("2018-07-10T12:21:36.761497+00:00");
        jData.setUNRTimeTo("2018-07-10T12:21:36.761497+00:00");
        jData.setUNRTotalMinutes(50);
        jData.setUNRCharge(51.0);
        jData.setUNRAssignedTo(1);
        jData.setUNRStatus(52);
        jData.setUNRWeight("53");
        jData.setUNRNoOfLifts("55");
        jData.setUNRComments("56");
        jData.setInvoiceParty("57");
        jData.setUNRCBM("54");
        jData.setInvoicePartyContactName("58");
        jData.setInvoicePartyContactPhone("59");
        jData.setInvoicePartyContactEmail("60");
        jData.setVehicleorLocationDetails("61");
        jData.setWarehouseLocation("62");
        jData.setStagingLocation("63");
        jData.setStorageType("64");
        jData.setHoursStart("65");
        jData.setHoursFinish("66");
        jData.setUNRHoursStart("67");
        jData.setUNRHoursFinish("68");
        jData.setUNRVehicleorLocationDetails("69");
        jData.setHallNo(jData.getHallNo());
        jData.setHallStandNo(jData.getHallStandNo());
        jData.setMAWB(jData.getMAWB());
        jData.setHAWB(jData.getHAWB());
        jData.setETA("2018-07-15T18:48:07.5134908+00:00");
        jData.setTransportReference(jData.getTransportReference());
        jData.setNotes(jData.getNotes());
        jData.setFlightNumber(jData.getFlightNumber());
        dialog.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<ServiceListResponsePOJO>> call = apiService.GetServicesList(uriAPI, "Bearer " + TokenID, jData);
        call.enqueue(new Callback<ArrayList<ServiceListResponsePOJO>>() {
            @Override
            public void onResponse(Call<ArrayList<ServiceListResponsePOJO>> call, Response<ArrayList<ServiceListResponsePOJO>> response) {
                int statusCode = response.code();
                try {
                    if (statusCode == 200) {
                        // Replaces depot wholesale. The unfiltered adapter set just below is
                        // replaced at once by filterByStatus's filtered one. An empty result
                        // shows the connection snackbar. Codes other than 200 only close the
                        // dialog, and the old list stays.
                        depot = response.body();
                        // A null body throws here, and the catch closes the spinner.
                        if (depot.size() > 0) {
                            woList = (ListView) findViewById(R.id.lv_WO);
                            woList.setAdapter(new ListAdapter(mContext, R.id.lv_WO, depot));
                            filterByStatus(selectState, selectsub,selectsubone,selectsubtwo);
                        } else {
                            Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                                    Snackbar.LENGTH_LONG)
                                    .setAction("try", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).setActionTextColor(getResources().getColor(android.R.color.white))
                                    .show();
                        }
                    }
                    dialog.dismiss();
                } catch (Exception e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<ServiceListResponsePOJO>> call, Throwable t) {
                dialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                        Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setActionTextColor(getResources().getColor(android.R.color.white))
                        .show();

            }
        });
    }


        /**
         * Deletes one work-order service. The body is a one-entry list whose MstrWOServiceId is
         * the given id, with IsDeleteMobile true and the other fields zero, empty or fixed. On a
         * 200 answer it refreshes the dashboard counts and starts a further poll; other codes and
         * failures show the retry snackbar.
         */
        public void woDelete(Integer workorder) {
        final SpotsDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        // masdID is part of the delete path, next to the id carried in the body.
        String uriAPI = Global.Url + "MobileDeleteWOS/MobileDelete/" + masdID;
        ArrayList<DeleteWORequest> jData = new ArrayList<>();
        DeleteWORequest ServiceRequest = new DeleteWORequest();
        ServiceRequest.setMstrWOServiceId(workorder);
        ServiceRequest.setWorkOrderId(0);
        ServiceRequest.setServiceTypeId(0);
        ServiceRequest.setRequiredDate("2019-05-28T11:37:45.8568791+05:30");
        ServiceRequest.setTimeFrom("2019-05-28T11:37:45.8568791+05:30");
        ServiceRequest.setTimeTo("2019-05-28T11:37:45.8568791+05:30");
        ServiceRequest.setTotalMinutes(0);
        ServiceRequest.setCharge(0.0);
        ServiceRequest.setCurrency("");
        ServiceRequest.setAssignedTo(0);
        ServiceRequest.setStatus(0);
        ServiceRequest.setMstrShowID(0);
        ServiceRequest.setInvoiceNo(String.valueOf(0));
        ServiceRequest.setTotalAmount(0.0);
        ServiceRequest.setSequenceNumber(0);
        ServiceRequest.setMstrExceptionId("");
        ServiceRequest.setExceptionDescription("");
        ServiceRequest.setDamagePhoto("");
        ServiceRequest.setSignature("");
        ServiceRequest.setIsCompleted(true);
        ServiceRequest.setComments("");
        ServiceRequest.setStandNo("");
        ServiceRequest.setWeight("");
        ServiceRequest.setJobNumber("");
        ServiceRequest.setCBM("");
        ServiceRequest.setQty("");
        ServiceRequest.setNoOfLifts("");
        ServiceRequest.setServiceTypeName("");
        ServiceRequest.setAssigneeName("");
        ServiceRequest.setUserName("");
        ServiceRequest.setMstrCustomerId(0);
        ServiceRequest.setCustomerName("");
        ServiceRequest.setShowcode("");
        ServiceRequest.setServiceNo("");
        ServiceRequest.setStatusType("");
        ServiceRequest.setDevSource("");
        ServiceRequest.setActualWeight("");
        ServiceRequest.setActualCBM("");
        ServiceRequest.setActualQty("");
        ServiceRequest.setActualNoOfLifts("");
        ServiceRequest.setWORef1("");
        ServiceRequest.setWORef2("");
        ServiceRequest.setWORef3("");
        ServiceRequest.setWORef4("");
        ServiceRequest.setWORef5("");
        ServiceRequest.setReceiverName("");
        ServiceRequest.setShowName("");
        ServiceRequest.setPageNumber(0);
        ServiceRequest.setPageSize(0);
        ServiceRequest.setSortOrder("");
        ServiceRequest.setSortColumn("");
        ServiceRequest.setTotalRecord(0);
        ServiceRequest.setFiltered("");
        ServiceRequest.setUNRRequiredDate("2019-05-28T11:37:45.8568791+05:30");
        ServiceRequest.setUNRTimeFrom("2019-05-28T11:37:45.8568791+05:30");
        ServiceRequest.setUNRTimeTo("2019-05-28T11:37:45.8568791+05:30");
        ServiceRequest.setUNRTotalMinutes(0);
        ServiceRequest.setUNRCharge(0.0);
        ServiceRequest.setUNRAssignedTo(0);
        ServiceRequest.setUNRStatus(0);
        ServiceRequest.setUNRWeight("0");
        ServiceRequest.setUNRCBM("0");
        ServiceRequest.setUNRNoOfLifts("");
        ServiceRequest.setUNRComments("");
        ServiceRequest.setInvoiceParty("");
        ServiceRequest.setInvoicePartyContactName("");
        ServiceRequest.setInvoicePartyContactPhone("");
        ServiceRequest.setInvoicePartyContactEmail("");
        ServiceRequest.setVehicleorLocationDetails("");
        ServiceRequest.setWarehouseLocation("");
        ServiceRequest.setStagingLocation("");
        ServiceRequest.setStorageType("");
        ServiceRequest.setHoursStart("");
        ServiceRequest.setHoursFinish("");
        ServiceRequest.setUNRHoursStart("");
        ServiceRequest.setUNRHoursFinish("");
        ServiceRequest.setUNRVehicleorLocationDetails("");
        ServiceRequest.setHallNo("");
        ServiceRequest.setHallStandNo("");
        ServiceRequest.setMAWB("");
        ServiceRequest.setHAWB("");
        ServiceRequest.setETA("");
        ServiceRequest.setTransportReference("");
        ServiceRequest.setNotes("");
        ServiceRequest.setFlightNumber("");
        ServiceRequest.setEmpTyStorage(0);
        ServiceRequest.setESVolume("");
        ServiceRequest.setESQuantity("");
        ServiceRequest.setPriorityStorage(0);
        ServiceRequest.setPSVolume("");
        ServiceRequest.setPSQuantity("");
        ServiceRequest.setAccessibleStorage(0);
        ServiceRequest.setASVolume("");
        ServiceRequest.setASQuantity("");
        ServiceRequest.setFullGoodsStorage(0);
        ServiceRequest.setFGSVolume("");
        ServiceRequest.setFGSQuantity("");
        ServiceRequest.setOTHERStorage(0);
        ServiceRequest.setOSVolume("");
        ServiceRequest.setOSQuantity("");
        ServiceRequest.setCustSignature("");
        ServiceRequest.setCustSignatureDate("2019-05-28T11:37:45.8568791+05:30");
        ServiceRequest.setAssignedTime("2019-05-28T11:37:45.8568791+05:30");
        ServiceRequest.setInProgressTime("2019-05-28T11:37:45.8568791+05:30");
        ServiceRequest.setCompletedTime("2019-05-28T11:37:45.8568791+05:30");
        ServiceRequest.setESActualQuantity("");
        ServiceRequest.setESActualVolume("");
        ServiceRequest.setPSActualQuantity("");
        ServiceRequest.setPSActualVolume("");
        ServiceRequest.setASActualQuantity("");
        ServiceRequest.setASActualVolume("");
        ServiceRequest.setFGSActualQuantity("");
        ServiceRequest.setFGSActualVolume("");
        ServiceRequest.setOSActualQuantity("");
        ServiceRequest.setOSActualVolume("");
        ServiceRequest.setIsDeleteMobile(true);
        jData.add(ServiceRequest);
        dialog.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The answer is judged by its status code alone; the body is not read.
        Call<Object> call = apiService.GetDeleteWO(uriAPI, "Bearer " + TokenID, jData);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                int statusCode = response.code();
                try {
                    if (statusCode == 200) {
                        dialog.dismiss();
                        DashboardWebApi();
                        setRefresh_activity();
                    } else {
                        dialog.dismiss();
                        Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                                Snackbar.LENGTH_LONG)
                                .setAction("try", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).setActionTextColor(getResources().getColor(android.R.color.white))
                                .show();
                    }
                    dialog.dismiss();
                } catch (Exception e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                dialog.dismiss();
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                        Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setActionTextColor(getResources().getColor(android.R.color.white))
                        .show();

            }
        });
    }


    /**
     * Asks before logging out, and only the positive button runs logout; the back button comes
     * here too.
     */
    private void show_message_logout() {
        UI_Message.confirm(mContext, "Sure, you want to logout ?", "Yes", "No", true, new UI_Message.OnFinishListener() {
            public boolean onFinish(Object returnData) {
                if (((Integer) returnData).intValue() == DialogInterface.BUTTON_POSITIVE) {
                    logout();
                }
                return true;

            }
        });
    }

    /**
     * Confirmation for a label already scanned by a user; Yes opens LabelDetails for qrlabelID,
     * the id from the last scan, which is the id getLabelData looked up.
     */
    private void showlabelID(String Header, String option1, String option2, Boolean boolean_back) {
        UI_Message.confirm(mContext, Header, option1, option2, boolean_back, new UI_Message.OnFinishListener() {
            @Override
            public boolean onFinish(Object returnData) {
                if (DialogInterface.BUTTON_POSITIVE == ((Integer) returnData).intValue()) {
                    Intent intent = new Intent(mContext, LabelDetails.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("LabelID", qrlabelID);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                return true;
            }
        });
    }
    /**
     * On Yes, sends one woDelete per selected id, each with its own spinner and answer; ids are
     * turned back from strings with Integer.valueOf.
     */
    private void show_message_delete(String Header, String Item1, String Item2, Boolean Cancel) {
        UI_Message.confirm(mContext, Header, Item1, Item2, Cancel, new UI_Message.OnFinishListener() {
            @Override
            public boolean onFinish(Object returnData) {
                if (((Integer) returnData).intValue() == DialogInterface.BUTTON_POSITIVE) {
                    for (int i = 0; i < arrayDeleteItems.size(); i++) {
                        woDelete(Integer.valueOf(arrayDeleteItems.get(i)));
                    }
                }
                return true;
            }
        });
    }


    /**
     * Turns off remember-me, deletes every WOSDetails row by the AutoID that clearData reads, then
     * opens LoginScreen with CLEAR_TOP and finishes this screen. The 401 handlers repeat these
     * same steps.
     */
    private void logout() {
        _appPrefs.saveRememberMe(false);
        // clearData appends to clearAll, so it is emptied first; otherwise rows from an earlier
        // read would be deleted again.
        clearAll.clear();
        clearAll = clearData();
        for (int i = 0; i < clearAll.size(); i++) {
            dbAdapter.deleteRecordInDB("WOSDetails",
                    "AutoID=" + clearAll.get(i).getAutoID(), null);
        }
        Intent I = new Intent(mContext, LoginScreen.class);
        I.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(I);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
    }

    @Override
    public void onBackPressed() {
        show_message_logout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once reload is set, each resume and each pause starts a list fetch with its spinner.
        if (reload) {
            WODashboardServiceList();}}

    @Override
    protected void onPause() {
        super.onPause();
        if (reload) {
            WODashboardServiceList();}

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops all scheduled polls; the Timer cannot be reused afterwards.
        repeatTask.cancel();
    }

    /**
     * Shows a confirm dialog whose buttons only close it.
     */
    private void show_message(String Header, String Item1, String Item2, Boolean Cancel) {
        UI_Message.confirm(mContext, Header, Item1, Item2, Cancel, new UI_Message.OnFinishListener() {
            public boolean onFinish(Object returnData) {
                return true;

            }
        });
    }

    /**
     * Shows the update prompt through confirmcheck; the positive button opens the app's store page
     * with an ACTION_VIEW intent.
     */
    private void CheckUpdates(String Header, String Item1, String Item2, Boolean Cancel) {
        UI_Message.confirmcheck(mContext, Header, Item1, Item2, Cancel, new UI_Message.OnFinishListener() {
            public boolean onFinish(Object returnData) {
                if (((Integer) returnData).intValue() == DialogInterface.BUTTON_POSITIVE) {
                    Intent true_intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fenrito.etrack&hl=en_IN"));
                    startActivity(true_intent);
                }
                return true;

            }
        });
    }

    /**
     * Runs the DO item lookup. QRScandetailsWebApi only queues its request, so doInBackground
     * returns at once and onPostExecute closes the spinner before the answer arrives; the callback
     * handles the answer later.
     */
    @SuppressLint("StaticFieldLeak")
    private class qrDOdetails extends AsyncTask<ArrayList<String>, Void, Map<String, String>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @SafeVarargs
        @Override
        protected final Map<String, String> doInBackground(ArrayList<String>... params) {
            // params[0] holds the item id and the Item Added At value, which QRScandetailsWebApi
            // takes as the type: exactly "D" opens SubMainItemDetails, anything else
            // MainItemDetails.
            QRScandetailsWebApi(params[0].get(0), params[0].get(1));
            return null;
        }

        @Override
        protected void onPostExecute(Map<String, String> data) {
            spotDialog.dismiss();
        }
    }

    /**
     * If the system asks for a rationale, a dialog explains the camera use and its Ok button sends
     * the request; otherwise the request goes out at once. Either way the answer arrives in
     * onRequestPermissionsResult.
     */
    private void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage("To capture photos, allow access to your camera.");
            builder.setNegativeButton("Ok",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            ActivityCompat.requestPermissions(WOHomeScreen.this, new String[]
                                    {Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE_CAMERA);
                        }
                    });
            builder.show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]
                    {Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE_CAMERA);
        }
    }

    /**
     * Same pattern for storage under PERMISSION_REQUEST_CODE; the storage grant is what finally
     * launches the scanner.
     */
    private void requestSdcardPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage("To capture photos, allow access to your device's photos.");
            builder.setNegativeButton("Ok",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            ActivityCompat.requestPermissions(WOHomeScreen.this, new String[]
                                    {Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                        }
                    });
            builder.show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]
                    {Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }


    /**
     * Each request asks for one permission, so a grant is exactly one result equal to
     * PERMISSION_GRANTED, and an empty result counts as denied. A camera grant moves on to the
     * storage request, a storage grant starts the scanner with the same extras scanAction uses,
     * and a denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE_CAMERA) {
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestSdcardPermission();
            } else {
                Toast.makeText(mContext, "Camera permission were not granted.", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    Intent intent = new Intent(mContext, CaptureActivity.class);
                    intent.setAction("in.backfeed.ConsumerPhone.zxing.client.android.SCAN");
                    intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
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
     * Asks the server for the current Android version. The spinner is created with the task and
     * shown before the request. doInBackground posts a JSON body with AndroidVersion set to
     * Android to Global.Url2, saves the raw answer in preferences, and returns null if anything
     * throws.
     */
    @SuppressLint("StaticFieldLeak")
    private class CheckVersion extends AsyncTask<String, String, String> {
        AlertDialog dialog2 = new SpotsDialog(mContext, R.style.Custom);

        @Override
        protected void onPreExecute() {
            dialog2.show();
        }
        @Override
        protected String doInBackground(String... strings) {
            try {
                JSONObject user_obj = new JSONObject();
                user_obj.put("AndroidVersion", "Android");
                version_result = JsonWebAPICall.PostJsonString2(Global.Url2, user_obj);
                _appPrefs.saveCheckVersion(version_result);

            } catch (Exception e) {
                Log.e("ERROR", e.getMessage(), e);
                return null;
            }
            return version_result;

        }

        @Override
        protected void onPostExecute(String result) {
            JSONArray mJsonArray = new JSONArray();
            // null means the request or the save failed; the retry snackbar shows and no version
            // comparison is made.
            if (result == null) {
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                        Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setActionTextColor(getResources().getColor(android.R.color.white))
                        .show();
            } else {
                try {
                    // An answer that is not a JSON array leaves the empty array, so the loop does
                    // nothing and json_response keeps any earlier value.
                    mJsonArray = new JSONArray(version_result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Every entry overwrites json_response, so the last entry's AndroidVersion is the
                // one compared.
                for (int i = 0; i < mJsonArray.length(); i++) {
                    JSONObject mJsonObject = null;
                    try {
                        mJsonObject = mJsonArray.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        json_response = mJsonObject.getString("AndroidVersion");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Any difference from presentversion brings up the prompt, not only a newer server
                // value.
                if (json_response != null && !json_response.equals(presentversion)) {
                    CheckUpdates("New Update Available ! Would you like to update it from Google play store ?", "Update", "Cancel", true);
                }
            }
            dialog2.dismiss();
        }

    }

    /**
     * Handles the scanner result. The text is split into lines, the QrcodeType line picks which
     * fields to read, and the first id present decides the lookup, in the order label, booking, DO
     * item, WOS item.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 0) {
            // A null intent carries no scan text.
            if (resultCode == RESULT_OK && intent != null) {
                try {
                    String contents = intent.getStringExtra("SCAN_RESULT");
                    qrCodeType = "";
                    qrlabelID = "";
                    qrBookingId = "";
                    qrItemID = "";
                    qrItemIDAT = "";
                    qrWOSItem = "";
                    qrWOSItemIDAT = "";
                    qrServiceID = "";
                    qrdbInvoiceValue = "";
                    // Commas and line breaks both separate fields. "QrcodeType:lbl,Label Id:77"
                    // gives the lines QrcodeType:lbl and Label Id:77, then the type LBL after
                    // uppercasing and qrlabelID 77.
                    contents = contents.replaceAll(",", "\n");
                    String[] list = contents.split("\\r?\\n");
                    // This local flag shadows the field and is recomputed from agilityRole for
                    // this scan.
                    Boolean isTrafficUser = false;
                    if (agilityRole != null) {
                        isTrafficUser = agilityRole.equalsIgnoreCase("Traffic User");
                    }
                    // Content without the case-sensitive text Qrcode gets the invalid-code dialog,
                    // and every id stays empty.
                    if (contents.contains("Qrcode")) {
                        for (String string : list) {
                            if (string.trim().contains("QrcodeType:")) {
                                qrCodeType = string.trim().replace("QrcodeType:", "").toUpperCase();
                            }
                        }

                        // The type is tested with contains in this order, and the first match
                        // wins, so a type containing LBL is read as a label even if it also
                        // contains TF, DO or WOS. Values keep anything after the key, so "Label
                        // Id: 77" gives " 77" with its space.
                        if (qrCodeType.contains("LBL")) {
                            for (String string : list) {
                                if (string.trim().contains("Label Id:")) {
                                    qrlabelID = string.trim().replace("Label Id:", "");
                                }
                            }
                        } else if (qrCodeType.contains("TF")) {
                            for (String string : list) {
                                if (string.trim().contains("Booking Id:")) {
                                    qrBookingId = string.trim().replace("Booking Id:", "");
                                }
                            }
                        } else if (qrCodeType.contains("DO")) {
                            for (String string : list) {
                                if (string.trim().contains("Item Id:")) {
                                    qrItemID = string.trim().replace("Item Id:", "");
                                }
                                if (string.trim().contains("Item Added At:")) {
                                    qrItemIDAT = string.trim().replace("Item Added At:", "");
                                }
                            }
                        } else if (qrCodeType.contains("WOS")) {
                            for (String string : list) {
                                if (string.trim().contains("Label Id:")) {
                                    qrWOSItem = string.trim().replace("Label Id:", "");
                                }
                                if (string.trim().contains("Item Added At:")) {
                                    qrWOSItemIDAT = string.trim().replace("Item Added At:", "");
                                }
                                if (string.trim().contains("Service_Id:")) {
                                    qrServiceID = string.trim().replace("Service_Id:", "");
                                }
                            }
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setMessage("Invalid Qr Code")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }

                    if (haveNetworkConnection(mContext)) {

                        // Traffic users can act only on booking codes, so label, DO item and WOS
                        // ids are dropped here.
                        if (isTrafficUser) {
                            qrlabelID = "";
                            qrItemID = "";
                            qrWOSItem = "";
                        }
                        // An id counts as present only with two or more characters, so a
                        // one-character id such as "7" falls through to the next kind or to the
                        // invalid-code dialog.
                        if (qrlabelID.length() > 1) {
                            getLabelData(qrlabelID);
                        }
                        else if(qrBookingId.length() > 1){
                            getBookingData(qrBookingId);
                        }else if (qrItemID.length() > 1) {
                            // The DO item lookup receives the item id and the Item Added At value;
                            // qrDOdetails closes the spinner that showProgress opens.
                            ArrayList<String> details = new ArrayList<>();
                            details.add(qrItemID);
                            details.add(qrItemIDAT);
                            showProgress();
                            new qrDOdetails().execute(details);
                        } else if (qrWOSItem.length() > 1) {
                            ArrayList<String> details = new ArrayList<>();
                            details.add(qrWOSItem);

                            // A WOS code with no Service_Id line only shows a message, and nothing
                            // is fetched.
                            if (TextUtils.isEmpty(qrServiceID)) {
                                validateInvoice();
                            } else {

                                // An Item Added At value containing H uses the header task
                                // qrWOSdetailsH; any other value uses the detail task
                                // qrWOSdetailsD.
                                if (qrWOSItemIDAT.contains("H")) {
                                    // exists appends to duplicateRecord, so it is cleared first,
                                    // and the loop keeps the newest row's Service_Id. A match with
                                    // the scanned Service_Id, ignoring case, goes straight on; a
                                    // different one lets the user choose between the stored items
                                    // and a new start; no stored row goes straight on.
                                    duplicateRecord.clear();
                                    duplicateRecord = exists();
                                    if (duplicateRecord.size() > 0) {
                                        for (int i = 0; i < duplicateRecord.size(); i++) {
                                            qrdbInvoiceValue = duplicateRecord.get(i).getInvoiceNo();
                                        }
                                        if (qrdbInvoiceValue.equalsIgnoreCase(qrServiceID)) {
                                            showProgress();
                                            new qrWOSdetailsH().execute(details);
                                        } else {
                                            validateMulti(details, "H");
                                        }
                                    } else {
                                        showProgress();
                                        new qrWOSdetailsH().execute(details);
                                    }

                                } else {
                                    // Same check as the H branch, ending in the detail task.
                                    duplicateRecord.clear();
                                    duplicateRecord = exists();
                                    if (duplicateRecord.size() > 0) {
                                        for (int i = 0; i < duplicateRecord.size(); i++) {
                                            qrdbInvoiceValue = duplicateRecord.get(i).getInvoiceNo();
                                        }
                                        if (qrdbInvoiceValue.equalsIgnoreCase(qrServiceID)) {
                                            showProgress();
                                            new qrWOSdetailsD().execute(details);
                                        } else {
                                            validateMulti(details, "D");
                                        }
                                    } else {
                                        showProgress();
                                        new qrWOSdetailsD().execute(details);
                                    }
                                }
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setMessage("Invalid Qr Code")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }

                    } else {
                        show_message("WIFI / 3G Switched Off", "Ok", "Cancel", false);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode == 0) {
            finish();
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage("Label ID not found")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        }
    }

    /**
     * Looks up a scanned label over GET behind a spinner. Any non-200 code, 401 included, gets the
     * generic toast, whereas the booking, DO item and WOS lookups run the unauthorized flow on
     * 401.
     */
    public void getLabelData(String id) {
        try {
            final SpotsDialog dialog = new SpotsDialog(mContext, R.style.Custom);
            final String redeemUrl = Global.Url + "QRCodeLabelData/PrintLable/%s";
            String finalUrl = String.format(redeemUrl, id);
            dialog.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<ArrayList<WosLabelDatum>> call = apiService.getLabel(finalUrl, "Bearer " + TokenID);
            call.enqueue(new Callback<ArrayList<WosLabelDatum>>() {
                @Override
                public void onResponse(@NonNull Call<ArrayList<WosLabelDatum>> call, @NonNull Response<ArrayList<WosLabelDatum>> response) {
                    int statusCode = response.code();
                    dialog.dismiss();
                    if (statusCode == 200 && !response.body().isEmpty()) {
                        ArrayList<WosLabelDatum> labelDataList = response.body();
                        // Only the first label entry decides. A non-zero scanbyUser asks whether
                        // to reopen; zero or none opens the label at once. An unknown label (an
                        // empty list) gets the message below.
                        scanByuser = labelDataList.get(0).getScanbyUser() == null ? 0 : labelDataList.get(0).getScanbyUser();
                        if(scanByuser != 0){
                            showlabelID("Item has already been completed. Do you want to reopen?", "Yes", "No", true);
                        }else {
                            Intent intent = new Intent(mContext, LabelDetails.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("LabelID", id);
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    }else {
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went Wrong !", Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<ArrayList<WosLabelDatum>> call, @NonNull Throwable t) {
                    dialog.dismiss();
                    Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                            Snackbar.LENGTH_LONG)
                            .setAction("try", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).setActionTextColor(getResources().getColor(android.R.color.white))
                            .show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up a booking by id for the user in masdID. A 200 answer with an empty list means the
     * id is unknown; a non-empty one opens BookingDetailsScreen with the id as given, and a 401
     * runs the unauthorized flow.
     */
    public void getBookingData(String id) {
        try {
            final SpotsDialog dialog = new SpotsDialog(mContext, R.style.Custom);
            final String redeemUrl = Global.Url + "GetBookedSlotDetails?SlotDetailID=%s&UserId=%s";
            // The booking id may be typed by the user, so it is encoded before going into the query
            String finalUrl = String.format(redeemUrl, Uri.encode(id),masdID);
            dialog.show();
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<ArrayList<BookingDatum>> call = apiService.getBooking(finalUrl, "Bearer " + TokenID);
            call.enqueue(new Callback<ArrayList<BookingDatum>>() {
                @Override
                public void onResponse(@NonNull Call<ArrayList<BookingDatum>> call, @NonNull Response<ArrayList<BookingDatum>> response) {
                    int statusCode = response.code();
                    dialog.dismiss();
                    if(statusCode == 200){
                        if(response.body().size() == 0){
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setMessage("Invalid Booking Id.")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", (dialog1, which) -> {
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }else {
                            Intent intent = new Intent(mContext, BookingDetailsScreen.class);
                            intent.putExtra("BookingId", id);
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    }else if(statusCode == 401){
                        Unauthorized.showDialogOnclick(mContext, (dialog12, which) -> {
                            _appPrefs.saveRememberMe(false);
                            clearAll.clear();
                            clearAll = clearData();
                            for (int i = 0; i < clearAll.size(); i++) {
                                dbAdapter.deleteRecordInDB("WOSDetails",
                                        "AutoID=" + clearAll.get(i).getAutoID(), null);
                            }
                            Intent I = new Intent(mContext, LoginScreen.class);
                            I.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(I);
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            finish();
                        });
                    }else {
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went Wrong !", Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<ArrayList<BookingDatum>> call, @NonNull Throwable t) {
                    dialog.dismiss();
                    Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                            Snackbar.LENGTH_LONG)
                            .setAction("try", view -> {
                            })
                            .setActionTextColor(getResources().getColor(android.R.color.white))
                            .show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the scanned DO item by line item id; every other body field is set from its own
     * getter and keeps its starting value. It is called from qrDOdetails.doInBackground, so the
     * request is queued from a worker thread, while Retrofit on Android runs the callbacks on the
     * main thread.
     */
    public void QRScandetailsWebApi(String id, String type) {
        // masdID is reread from preferences rather than taken from onCreate's copy.
        masdID = PreferenceManager.getDefaultSharedPreferences(mContext).getString("MasterID", "");
        String uri = Global.Url + "CRUDLineItemsMobile/Select/" + masdID;
        ScanRequestPojo ServiceRequest = new ScanRequestPojo();
        ServiceRequest.setItemDescription(ServiceRequest.getItemDescription());
        ServiceRequest.setExhibitorName(ServiceRequest.getExhibitorName());
        ServiceRequest.setShowName(ServiceRequest.getShowName());
        ServiceRequest.setStandNo(ServiceRequest.getStandNo());
        ServiceRequest.setMAWB(ServiceRequest.getMAWB());
        ServiceRequest.setHAWB(ServiceRequest.getHAWB());
        ServiceRequest.setStatus(ServiceRequest.getStatus());
        ServiceRequest.setQty(ServiceRequest.getQty());
        ServiceRequest.setWarehouseID(ServiceRequest.getWarehouseID());
        ServiceRequest.setLocationID(ServiceRequest.getLocationID());
        ServiceRequest.setType(ServiceRequest.getType());
        ServiceRequest.setLineItemID(id);
        ServiceRequest.setWarehouse(ServiceRequest.getWarehouse());
        ServiceRequest.setLocation(ServiceRequest.getLocation());
        ServiceRequest.setJobID(ServiceRequest.getJobID());
        ServiceRequest.setStatusID(ServiceRequest.getStatusID());
        ServiceRequest.setJobNumber(ServiceRequest.getJobNumber());
        ServiceRequest.setSource(ServiceRequest.getSource());
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<ScanResponsePojo>> call = apiService.GetScanList(uri, "Bearer " + TokenID, ServiceRequest);
        call.enqueue(new Callback<ArrayList<ScanResponsePojo>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<ScanResponsePojo>> call, @NonNull Response<ArrayList<ScanResponsePojo>> response) {
                int statusCode = response.code();
                try {
                    if (statusCode == 200) {
                        // depotDO is replaced by the answer list, which is then handed on whole to
                        // the next screen.
                        depotDO = response.body();
                        if (depotDO.size() > 0) {
                            // type is the Item Added At text from the code: exactly D opens the
                            // sub-item screen, and any other value opens the main item screen. An
                            // empty list opens and shows nothing.
                            if (type.contentEquals("D")) {
                                Intent intent = new Intent(mContext, SubMainItemDetails.class);
                                Bundle args = new Bundle();
                                // The whole answer list travels as a Serializable under ARRAYLIST
                                // inside the BUNDLE extra, so its elements have to be
                                // serializable.
                                args.putSerializable("ARRAYLIST", depotDO);
                                intent.putExtra("BUNDLE", args);
                                startActivity(intent);
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            } else {
                                Intent intent = new Intent(mContext, MainItemDetails.class);
                                Bundle args = new Bundle();
                                args.putSerializable("ARRAYLIST", depotDO);
                                intent.putExtra("BUNDLE", args);
                                startActivity(intent);
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                        }
                    } else if (statusCode == 401) {
                        Unauthorized.showDialogOnclick(mContext, (dialog1, which) -> {
                            _appPrefs.saveRememberMe(false);
                            clearAll.clear();
                            clearAll = clearData();
                            for (int i = 0; i < clearAll.size(); i++) {
                                dbAdapter.deleteRecordInDB("WOSDetails",
                                        "AutoID=" + clearAll.get(i).getAutoID(), null);
                            }
                            Intent I = new Intent(mContext, LoginScreen.class);
                            I.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(I);
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            finish();
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(@NonNull Call<ArrayList<ScanResponsePojo>> call, @NonNull Throwable t) {
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                        Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setActionTextColor(getResources().getColor(android.R.color.white))
                        .show();
            }
        });
    }


    /**
     * Fetches a WOS package by line item id. The id is trimmed and parsed with Integer.valueOf, so
     * " 77" becomes 77; a non-numeric id throws NumberFormatException, which the calling task
     * catches before any request is sent.
     */
    public void wosGetDetails(String id) {
        depotWOS.clear();
        masdID = PreferenceManager.getDefaultSharedPreferences(mContext).getString("MasterID", "");
        String uriAPI = Global.Url + "GETBookingListItemsData/16/" + masdID + "/DelOp";

        WosMainRequest jData = new WosMainRequest();
        jData.setTblTxBookingLineItemID(Integer.valueOf(id.trim()));
        jData.setTblTxBookingID(jData.getTblTxBookingID());
        jData.setInvoiceNumber(jData.getInvoiceNumber());
        jData.setItemName(jData.getItemName());
        jData.setItemType(jData.getItemType());
        jData.setItemDescription(jData.getItemDescription());
        jData.setItemQuantity(jData.getItemQuantity());
        jData.setBreadth(jData.getBreadth());
        jData.setHeight(jData.getHeight());
        jData.setLength(jData.getLength());
        jData.setItemValue(jData.getItemValue());
        jData.setRefNumber(jData.getRefNumber());
        jData.setJobNumber(jData.getJobNumber());
        jData.setLineItemHStatus(jData.getLineItemHStatus());
        jData.setHSCode(jData.getHSCode());
        jData.setMasterReference(jData.getMasterReference());
        jData.setItemImage(jData.getItemImage());
        jData.setItemAddedAt(jData.getItemAddedAt());
        jData.setQrImgPath(jData.getQrImgPath());
        jData.setQrCode(jData.getQrCode());
        jData.setStatus(jData.getStatus());
        jData.setVolume(jData.getVolume());
        jData.setWeight(jData.getWeight());
        jData.setCurrency(jData.getCurrency());
        jData.setSequenceNumber(jData.getSequenceNumber());
        jData.setMstrJobId(jData.getMstrJobId());
        jData.setPackgeId(jData.getPackgeId());
        jData.setTblTxDeliveryOrderID(0);
        jData.setLHStatus(jData.getLHStatus());
        jData.setPackageType(jData.getPackageType());
        jData.setParticipants(jData.getParticipants());
        jData.setWarehouse(jData.getWarehouse());
        jData.setLocationID(jData.getLocationID());
        jData.setPrinted(jData.getPrinted());
        jData.setEmailed(jData.getEmailed());
        jData.setServiceId(jData.getServiceId());
        jData.setSubLineitemQty(0.0);
        jData.setQrcodeType(jData.getQrcodeType());

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<WosMainResponse>> call = apiService.getWos(uriAPI, "Bearer " + TokenID, jData);
        call.enqueue(new Callback<ArrayList<WosMainResponse>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<WosMainResponse>> call, @NonNull Response<ArrayList<WosMainResponse>> response) {
                int statusCode = response.code();
                try {
                    if (statusCode == 200) {
                        depotWOS = response.body();
                        if (depotWOS.size() > 0) {
                            // Only the first entry's LHStatus is checked; Completed, in any letter
                            // case, shows an info dialog instead of opening WOSMainDetails.
                            if (depotWOS.get(0).getLHStatus().equalsIgnoreCase("Completed")) {
                                Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_success);
                                dialog.setCancelable(false);
                                TextView header = (TextView) dialog.findViewById(R.id.text_header);
                                header.setText("This Package is already completed.");
                                TextView ok = (TextView) dialog.findViewById(R.id.btnok);
                                ok.setOnClickListener(v -> dialog.dismiss());
                                dialog.show();
                            } else {
                                Intent intent = new Intent(mContext, WOSMainDetails.class);
                                Bundle args = new Bundle();
                                args.putSerializable("ArrayListWOS", depotWOS);
                                intent.putExtra("BUNDLEWOS", args);
                                startActivity(intent);
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "No Data found.", Toast.LENGTH_LONG).show();
                        }

                    } else if (statusCode == 401) {
                        Unauthorized.showDialogOnclick(mContext, (dialog1, which) -> {
                            _appPrefs.saveRememberMe(false);
                            clearAll.clear();
                            clearAll = clearData();
                            for (int i = 0; i < clearAll.size(); i++) {
                                dbAdapter.deleteRecordInDB("WOSDetails",
                                        "AutoID=" + clearAll.get(i).getAutoID(), null);
                            }
                            Intent I = new Intent(mContext, LoginScreen.class);
                            I.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(I);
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
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                        Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setActionTextColor(getResources().getColor(android.R.color.white))
                        .show();

            }
        });
    }


    /**
     * Keeps at most one spinner in spotDialog: an earlier one is closed before a new one is shown,
     * and the scan tasks' onPostExecute closes whichever is current.
     */
    private void showProgress() {

        if (spotDialog != null) {
            spotDialog.dismiss();
        }
        spotDialog = new SpotsDialog(mContext, R.style.Custom);
        spotDialog.show();
    }


    /**
     * Header lookup task. Like qrDOdetails it only queues wosGetDetails, so the spinner closes
     * right after queueing; a NumberFormatException from parsing the id is caught, and nothing is
     * fetched.
     */
    @SuppressLint("StaticFieldLeak")
    private class qrWOSdetailsH extends AsyncTask<ArrayList<String>, Void, Map<String, String>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @SafeVarargs
        @Override
        protected final Map<String, String> doInBackground(ArrayList<String>... params) {
            try {
                wosGetDetails(params[0].get(0));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Map<String, String> data) {
            spotDialog.dismiss();
        }
    }

    /**
     * Detail lookup task, shaped like qrWOSdetailsH but calling wosGetDetailsD.
     */
    @SuppressLint("StaticFieldLeak")
    private class qrWOSdetailsD extends AsyncTask<ArrayList<String>, Void, Map<String, String>> {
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

        @Override
        protected void onPostExecute(Map<String, String> data) {
            spotDialog.dismiss();
        }

    }

    /**
     * Fetches a WOS item detail by detail id, parsed as in wosGetDetails; every other body field
     * keeps its starting value. A first entry whose ItemValue1 reads Completed, in any case, shows
     * an info dialog; otherwise WOSSubDetails opens with the whole list.
     */
    public void wosGetDetailsD(String id) {
        depotWOSD.clear();
        masdID = PreferenceManager.getDefaultSharedPreferences(mContext).getString("MasterID", "");
        String uriAPI = Global.Url + "InsertBookingLineItemDetails/7/" + masdID;

        WosMainRequestD jData = new WosMainRequestD();
        jData.setBookingLineItemDetailId(Integer.valueOf(id.trim()));
        jData.setBookingLineItemHeaderId(jData.getBookingLineItemHeaderId());
        jData.setItemName(jData.getItemName());
        jData.setItemDesc(jData.getItemDesc());
        jData.setItemType(jData.getItemType());
        jData.setItemQTY(jData.getItemQTY());
        jData.setLength(jData.getLength());
        jData.setBreadth(jData.getBreadth());
        jData.setHieght(jData.getHieght());
        jData.setItemValue(jData.getItemValue());
        jData.setJobNumber(jData.getJobNumber());
        jData.setRefNumber(jData.getRefNumber());
        jData.setLineItemHSStatus(jData.getLineItemHSStatus());
        jData.setHSCode(jData.getHSCode());
        jData.setQRCode(jData.getQRCode());
        jData.setItemImage(jData.getItemImage());
        jData.setItemStatus(jData.getItemStatus());
        jData.setVolume(jData.getVolume());
        jData.setCurrency(jData.getCurrency());
        jData.setWeight(jData.getWeight());
        jData.setMstrJobId(jData.getMstrJobId());
        jData.setParticipants(jData.getParticipants());
        jData.setWarehouse(jData.getWarehouse());
        jData.setLocationID(jData.getLocationID());
        jData.setWarehouseDesc(jData.getWarehouseDesc());
        jData.setLocationDesc(jData.getLocationDesc());
        jData.setItemValue1(jData.getItemValue1());
        jData.setPrinted(jData.getPrinted());
        jData.setEmailed(jData.getEmailed());


        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<WosMainResponseD>> call = apiService.getWosD(uriAPI, "Bearer " + TokenID, jData);
        call.enqueue(new Callback<ArrayList<WosMainResponseD>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<WosMainResponseD>> call, @NonNull Response<ArrayList<WosMainResponseD>> response) {
                int statusCode = response.code();
                try {
                    if (statusCode == 200) {
                        depotWOSD = response.body();
                        if (depotWOSD.size() > 0) {
                            if (depotWOSD.get(0).getItemValue1().toString().equalsIgnoreCase("Completed")) {
                                Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_success);
                                dialog.setCancelable(false);
                                TextView header = (TextView) dialog.findViewById(R.id.text_header);
                                header.setText("This Item is already completed.");
                                TextView ok = (TextView) dialog.findViewById(R.id.btnok);
                                ok.setOnClickListener(v -> dialog.dismiss());
                                dialog.show();
                            } else {
                                Intent intent = new Intent(mContext, WOSSubDetails.class);
                                Bundle args = new Bundle();
                                args.putSerializable("ArrayListWOSD", depotWOSD);
                                intent.putExtra("BUNDLEWOSD", args);
                                startActivity(intent);
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "No Data found.", Toast.LENGTH_LONG).show();
                        }
                    } else if (statusCode == 401) {
                        Unauthorized.showDialogOnclick(mContext, (dialog1, which) -> {
                            _appPrefs.saveRememberMe(false);
                            clearAll.clear();
                            clearAll = clearData();
                            for (int i = 0; i < clearAll.size(); i++) {
                                dbAdapter.deleteRecordInDB("WOSDetails",
                                        "AutoID=" + clearAll.get(i).getAutoID(), null);
                            }
                            Intent I = new Intent(mContext, LoginScreen.class);
                            I.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(I);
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
                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.",
                        Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setActionTextColor(getResources().getColor(android.R.color.white))
                        .show();

            }
        });
    }

    /**
     * Reads the Service_Id of the newest WOSDetails row, the one with the highest AutoID, into an
     * OfflineWOSModel's InvoiceNo field. The row is appended to duplicateRecord, which is
     * returned; an empty table adds nothing.
     */
    public ArrayList<OfflineWOSModel> exists() {
        dbAdapter.openDataBase();
        String deliveryQuery = "SELECT Service_Id FROM WOSDetails ORDER BY AutoID DESC LIMIT 1";
        ArrayList<ArrayList<String>> D = dbAdapter.selectRecordsFromDBList(deliveryQuery, null);
        OfflineWOSModel dData = null;
        for (int i = 0; i < D.size(); i++) {
            ArrayList<String> delivery = D.get(i);
            dData = new OfflineWOSModel();
            try {
                dData.InvoiceNo = (delivery.get(0));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            duplicateRecord.add(dData);
        }
        return duplicateRecord;
    }

    /**
     * Asks what to do when the newest stored row belongs to another service. The yes button
     * renumbers and marks the stored rows, then opens SubmitOfflineEvents. The no button, labelled
     * New, deletes them and runs the chosen lookup, and the close button only dismisses. A type of
     * H picks the header task; anything else picks the detail task.
     */
    private void validateMulti(ArrayList<String> details, final String type) {
        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCancelable(false);
        TextView header = (TextView) dialog.findViewById(R.id.text_header);
        header.setText("You have pending items to Review or do you want to start the New service?");

        final TextView btnyes = (TextView) dialog.findViewById(R.id.btnyes);
        final TextView btnno = (TextView) dialog.findViewById(R.id.btnno);
        btnno.setText("New");
        btnyes.setText("Review");
        Button buttonClose = (Button) dialog.findViewById(R.id.btn_close);
        btnyes.setOnClickListener(v -> {
            // readData appends to getallData, so it is cleared first.
            getallData.clear();
            getallData = readData();
            int count = 0;
            // Rows are renumbered 1, 2, 3 in ascending AutoID order and marked CheckedStatus true,
            // so AutoIDs 4, 7 and 9 become 1, 2 and 3. With positive ids, each new number is at
            // most the old one and later rows have larger ids, so no update lands on a row not yet
            // renumbered.
            ContentValues cv = new ContentValues();
            cv.put("CheckedStatus", "true");
            for (int i = 0; i < getallData.size(); i++) {
                count = count + 1;
                cv.put("AutoID", count);
                int ID = getallData.get(i).getAutoID();
                dbAdapter.updateRecordInDB("WOSDetails", cv, "AutoID=" + ID, null);
            }
            Intent intent = new Intent(mContext, SubmitOfflineEvents.class);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            startActivity(intent);
            dialog.dismiss();
        });
        btnno.setOnClickListener(v -> {
            // Deletes every stored row, then shows a spinner and starts the H or D task with the
            // scanned id.
            getallData.clear();
            getallData = readData();
            for (int i = 0; i < getallData.size(); i++) {
                dbAdapter.deleteRecordInDB("WOSDetails",
                        "AutoID=" + getallData.get(i).getAutoID(), null);
            }
            if (type.equalsIgnoreCase("H")) {
                showProgress();
                new WOHomeScreen.qrWOSdetailsH().execute(details);
            } else {
                showProgress();
                new WOHomeScreen.qrWOSdetailsD().execute(details);
            }
            dialog.dismiss();
        });
        buttonClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Tells the user that the scanned code has no Service_Id; the buttons only close the dialog.
     */
    private void validateInvoice() {
        UI_Message.confirm(mContext, "Empty Service_Id.", "Ok", "Cancel", false, new UI_Message.OnFinishListener() {
            public boolean onFinish(Object returnData) {
                return true;
            }
        });
    }

    /**
     * Reads every WOSDetails row in ascending AutoID order, mapping the 33 selected columns by
     * position into OfflineWOSModel fields. If a value fails, such as a non-numeric AutoID, the
     * exception is printed and the partly filled model is still appended to getallData, which is
     * returned.
     */
    public ArrayList<OfflineWOSModel> readData() {
        dbAdapter.openDataBase();
        String deliveryQuery = "SELECT AutoID,Booking_LineItem_Detail_Id,Booking_LineItem_Header_Id,ItemName,"
                + "ItemDesc,ItemType,ItemQTY,Length,Breadth,Hieght,ItemValue,JobNumber,RefNumber,LineItem_HSStatus,HSCode,QRCode,ItemImage,ItemStatus,Volume,Currency,Weight,Mstr_Job_id,"
                + "Participants,Warehouse,LocationID,warehouseDesc,LocationDesc,ItemValue1,Printed,Emailed,"
                + "ServiceTypeName,Service_Id,CheckedStatus"
                + " FROM WOSDetails ORDER BY AutoID ASC;";
        ArrayList<ArrayList<String>> D = dbAdapter.selectRecordsFromDBList(deliveryQuery, null);
        OfflineWOSModel dData = null;
        for (int i = 0; i < D.size(); i++) {
            ArrayList<String> delivery = D.get(i);
            dData = new OfflineWOSModel();
            try {
                dData.AutoID = Integer.parseInt(delivery.get(0));
                dData.Booking_LineItem_Detail_Id = (delivery.get(1));
                dData.Booking_LineItem_Header_Id = (delivery.get(2));
                dData.ItemName = (delivery.get(3));
                dData.ItemDesc = (delivery.get(4));
                dData.ItemType = (delivery.get(5));
                dData.ItemQTY = (delivery.get(6));
                dData.Length = (delivery.get(7));
                dData.Breadth = (delivery.get(8));
                dData.Hieght = (delivery.get(9));
                dData.ItemValue = (delivery.get(10));
                dData.JobNumber = (delivery.get(11));
                dData.RefNumber = (delivery.get(12));
                dData.LineItem_HSStatus = (delivery.get(13));
                dData.HSCode = (delivery.get(14));
                dData.QRCode = (delivery.get(15));
                dData.ItemImage = (delivery.get(16));
                dData.ItemStatus = (delivery.get(17));
                dData.Volume = (delivery.get(18));
                dData.Currency = (delivery.get(19));
                dData.Weight = (delivery.get(20));
                dData.Mstr_Job_id = (delivery.get(21));
                dData.Participants = (delivery.get(22));
                dData.Warehouse = (delivery.get(23));
                dData.LocationID = (delivery.get(24));
                dData.warehouseDesc = (delivery.get(25));
                dData.LocationDesc = (delivery.get(26));
                dData.ItemValue1 = (delivery.get(27));
                dData.Printed = (delivery.get(28));
                dData.Emailed = (delivery.get(29));
                dData.ServiceTypeName = (delivery.get(30));
                dData.Service_Id = (delivery.get(31));
                dData.CheckedStatus = (delivery.get(32));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            getallData.add(dData);
        }
        return getallData;
    }

    //For Clearing Data
    public ArrayList<OfflineWOSModel> clearData() {
        dbAdapter.openDataBase();
        String deliveryQuery = "SELECT AutoID,Booking_LineItem_Detail_Id,Booking_LineItem_Header_Id"
                + " FROM WOSDetails ORDER BY AutoID ASC;";
        ArrayList<ArrayList<String>> D = dbAdapter.selectRecordsFromDBList(deliveryQuery, null);
        OfflineWOSModel dData;
        for (int i = 0; i < D.size(); i++) {
            ArrayList<String> delivery = D.get(i);
            dData = new OfflineWOSModel();
            try {
                dData.AutoID = Integer.parseInt(delivery.get(0));
                dData.Booking_LineItem_Detail_Id = (delivery.get(1));
                dData.Booking_LineItem_Header_Id = (delivery.get(2));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            clearAll.add(dData);
        }
        return clearAll;
    }
}
