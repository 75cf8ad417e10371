/*
 * Shows the delivery-order home screen: it reads the saved user details and token, fetches
 * per-status order counts and the full order list from the web API, and lists only the orders
 * whose status matches the selected status button. The counts response fills the dashboard fields.
 * The list response replaces doResp, and filterByStatus copies the matching entries into
 * filterDepot, which backs the ListView and the item-click lookup. A Timer polls the counts every
 * six seconds and refetches both when the server's max order id or any count differs from the
 * stored values. Logout deletes every locally stored WOSDetails row and returns to the login
 * screen.
 */
package com.fenrito.etrack.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrito.etrack.R;
import com.fenrito.etrack.Rest.ApiClient;
import com.fenrito.etrack.Rest.ApiInterface;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.data.MyNotificationOpenedHandler;
import com.fenrito.etrack.model.DODashboardResponsePojo;
import com.fenrito.etrack.model.DOServiceListResponsePOJO;
import com.fenrito.etrack.model.OfflineWOSModel;
import com.fenrito.etrack.util.DBAdapter;
import com.fenrito.etrack.util.Global;
import com.onesignal.OneSignal;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DOHomeScreen extends Activity {
    DBAdapter dbAdapter;
    /**
     * Created with the activity, scheduled once by setRefresh_activity and cancelled in onDestroy;
     * a cancelled java.util.Timer cannot be scheduled again.
     */
    Timer repeatTask = new Timer();
    Button logout, back, cancel;
    ListView doList;
    TextView username, text_exception, text_progress, val_active, val_completed, val_execption, val_inprogress, invoiceno, stand_no, date_time;
    TextView text_active, text_completed;
    LinearLayout inprogress, active, exception, completed;
    /**
     * selectState holds the status code of the highlighted button, and its default "74" matches
     * the Active button. The dashboard_* strings and DB_OrderMaxId keep the last counts and max
     * order id as text, so the timer can compare them with each new response.
     */
    String selectState = "74", uname = null, masdID = null, ecountry = null, ecountryCode = null, lastlogin = "", TokenID = null, dashboard_active = null, dashboard_completed = null, dashboard_exception = null, dashboard_inprogress = null, DB_OrderMaxId = null;
    CardView do_order;
    /**
     * Holds the full order list from the last successful list response and is replaced as a whole
     * each time.
     */
    ArrayList<DOServiceListResponsePOJO> doResp = new ArrayList<DOServiceListResponsePOJO>();
    /**
     * Holds the subset of doResp whose status equals selectState. The ListView adapter is built
     * over it, so a clicked row position indexes into this list.
     */
    ArrayList<DOServiceListResponsePOJO> filterDepot = new ArrayList<DOServiceListResponsePOJO>();
    private Context mContext;
    private AppPreferences _appPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.dohomescreen);
        mContext = this;
        // The same DBAdapter is used later by logout and clearData to read and delete WOSDetails
        // rows.
        dbAdapter = DBAdapter.getDBAdapterInstance(DOHomeScreen.this);
        _appPrefs = new AppPreferences(getApplicationContext());
        // Both user flags are set to true each time this screen is created.
        _appPrefs.saveUserInternal(true);
        _appPrefs.saveUser(true);
        // Each value falls back to an empty string when it is missing, so uname.toLowerCase()
        // below cannot hit a null.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
        uname = settings.getString("USERNAME", "");
        masdID = settings.getString("MasterID", "");
        ecountry = settings.getString("CountryE", "");
        ecountryCode = settings.getString("CountryCode", "");
        TokenID = settings.getString("Token", "");
        lastlogin = settings.getString("DateTime", "");
        doList = findViewById(R.id.lv_DO);
        logout = (Button) findViewById(R.id.btn_logout);
        back = (Button) findViewById(R.id.btn_close);
        username = (TextView) findViewById(R.id.username);
        val_active = findViewById(R.id.active_count);
        val_execption = findViewById(R.id.exception_count);
        val_completed = findViewById(R.id.completed_count);
        val_inprogress = findViewById(R.id.progress_count);
        do_order = findViewById(R.id.delivery_orders_card);
        text_active = findViewById(R.id.txt_active);
        text_exception = findViewById(R.id.txt_exception);
        text_completed = findViewById(R.id.txt_completed);
        text_progress = findViewById(R.id.txt_progress);
        invoiceno = findViewById(R.id.val_invoice);
        date_time = findViewById(R.id.val_datetime);
        stand_no = findViewById(R.id.val_standno);
        text_active = findViewById(R.id.txt_active);
        text_active = findViewById(R.id.txt_active);
        active = findViewById(R.id.btn_active);
        exception = findViewById(R.id.button_exception);
        completed = findViewById(R.id.btn_completed);

        // Registers the push handler, then tags the device with the lowercased, trimmed username;
        // "User1 " would be sent as "user1".
        OneSignal.startInit(this).setNotificationOpenedHandler(new MyNotificationOpenedHandler()).init();
        OneSignal.setInFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        OneSignal.sendTag("Username", uname.toLowerCase().trim().toString());

        // With no Wi-Fi or mobile network, no request is made and the timer is not started, so the
        // screen stays empty apart from the message.
        if (haveNetworkConnection(mContext)) {
            DashboardWebApi();
            DODashboardServiceList();
            // commit writes synchronously, so the false value of "strUserName" is stored before
            // the next line runs.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(DOHomeScreen.this.getApplicationContext());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("strUserName", false);
            editor.commit();

            // Both requests above are asynchronous, so this filter uses whatever doResp holds at
            // this moment, which is empty on first creation. The list callback filters again once
            // data arrives.
            filterByStatus(selectState);
            // Starts polling only on the online path; the first tick fires at once, before the
            // counts response has filled the stored values.
            setRefresh_activity();
        } else {
            // The listener passed by show_message ignores the result, so both buttons only close
            // the dialog.
            show_message("WIFI / 3G Switched Off", "Ok", "Cancel", false);
        }

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                show_message_logout("Sure, you want to logout ?", "Yes", "No", true);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(mContext, WOHomeScreen.class);
                // CLEAR_TOP removes any activities above an existing WOHomeScreen in the task, and
                // finish() removes this screen too.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                finish();
            }
        });
        // Each of the four status buttons highlights itself, resets the other three to the rounded
        // shape with black counts and gray labels, then stores its code in selectState and
        // refilters. Keeping selectState in step matters because the timer and the list callback
        // refilter with it.
        active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                findViewById(R.id.btn_active).setBackgroundResource(R.color.colorPrimary);
                val_active.setTextColor(Color.WHITE);
                text_active.setTextColor(Color.WHITE);
                findViewById(R.id.button_exception).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_execption.setTextColor(Color.BLACK);
                text_exception.setTextColor(Color.GRAY);
                findViewById(R.id.btn_completed).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_completed.setTextColor(Color.BLACK);
                text_completed.setTextColor(Color.GRAY);
                findViewById(R.id.btn_inprogress).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_inprogress.setTextColor(Color.BLACK);
                text_progress.setTextColor(Color.GRAY);
                // Active selects status 74, which filterByStatus compares with
                // String.valueOf(item.getStatus()).
                selectState = "74";
                filterByStatus("74");
            }
        });
        exception.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                findViewById(R.id.button_exception).setBackgroundResource(R.color.colorPrimary);
                val_execption.setTextColor(Color.WHITE);
                text_exception.setTextColor(Color.WHITE);
                findViewById(R.id.btn_active).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_active.setTextColor(Color.BLACK);
                text_active.setTextColor(Color.GRAY);
                findViewById(R.id.btn_completed).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_completed.setTextColor(Color.BLACK);
                text_completed.setTextColor(Color.GRAY);
                findViewById(R.id.btn_inprogress).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_inprogress.setTextColor(Color.BLACK);
                text_progress.setTextColor(Color.GRAY);
                // Exception selects status 76.
                selectState = "76";
                filterByStatus("76");
            }
        });
        completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                findViewById(R.id.btn_completed).setBackgroundResource(R.color.colorPrimary);
                val_completed.setTextColor(Color.WHITE);
                text_completed.setTextColor(Color.WHITE);
                findViewById(R.id.btn_active).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_active.setTextColor(Color.BLACK);
                text_active.setTextColor(Color.GRAY);
                findViewById(R.id.button_exception).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_execption.setTextColor(Color.BLACK);
                text_exception.setTextColor(Color.GRAY);
                findViewById(R.id.btn_inprogress).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_inprogress.setTextColor(Color.BLACK);
                text_progress.setTextColor(Color.GRAY);
                // Completed selects status 82.
                selectState = "82";
                filterByStatus("82");
            }
        });
        // Unlike the other three buttons, this view is looked up here rather than in the block
        // above.
        inprogress = (LinearLayout) findViewById(R.id.btn_inprogress);
        inprogress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                findViewById(R.id.btn_inprogress).setBackgroundResource(R.color.colorPrimary);
                val_inprogress.setTextColor(Color.WHITE);
                text_progress.setTextColor(Color.WHITE);
                findViewById(R.id.btn_active).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_active.setTextColor(Color.BLACK);
                text_active.setTextColor(Color.GRAY);
                findViewById(R.id.button_exception).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_execption.setTextColor(Color.BLACK);
                text_exception.setTextColor(Color.GRAY);
                findViewById(R.id.btn_completed).setBackgroundResource(R.drawable.rounded_shape_dialog);
                val_completed.setTextColor(Color.BLACK);
                text_completed.setTextColor(Color.GRAY);
                // In progress selects status 75.
                selectState = "75";
                filterByStatus("75");
            }
        });
        // Forwards the clicked order's fields to DODetailsScreen as string extras.
        doList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> list, View view, int pos, long id) {
                Intent intent = new Intent(mContext, DODetailsScreen.class);
                // pos indexes filterDepot, because the adapter last set on doList is always built
                // over filterDepot by filterByStatus.
                DOServiceListResponsePOJO obj = filterDepot.get(pos);
                // The text shown in the row's invoice view is sent as InvoiceNo, separately from
                // InvoiceNumber taken from the object below.
                intent.putExtra("InvoiceNo", ((TextView) view.findViewById(R.id.val_invoice)).getText().toString());
                intent.putExtra("HallNo", ((TextView) view.findViewById(R.id.val_hallno)).getText().toString());
                intent.putExtra("ShowName", obj.getShowName());
                intent.putExtra("MAWB", obj.getMAWB());
                intent.putExtra("JobNumber", obj.getJobNumber());
                intent.putExtra("OnStandDate", obj.getOnstandDate());
                intent.putExtra("Job_ID", obj.getJobID());
                // Putting HallNo a second time replaces the row-text value set above, so the
                // detail screen receives String.valueOf(obj.getHallNo()).
                intent.putExtra("HallNo", String.valueOf(obj.getHallNo()));
                intent.putExtra("StandNo", String.valueOf(obj.getStandNo()));
                intent.putExtra("StatusCode", String.valueOf(obj.getStatus()));
                intent.putExtra("InvoiceNumber", obj.getInvoiceNumber());
                intent.putExtra("TblTxDeliveryOrderID", obj.getTblTxDeliveryOrderID());
                startActivity(intent);
            }
        });
    }


    /**
     * Schedules the dashboard check at a fixed rate with no initial delay and a 6000 ms period, so
     * it runs every six seconds until onDestroy cancels the timer.
     */
    public void setRefresh_activity() {
        repeatTask.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The fields are read at each tick, so every check compares against the values
                // stored by the latest DashboardWebApi response.
                ReloadDashboardWebApi(DB_OrderMaxId, dashboard_active, dashboard_completed, dashboard_inprogress, dashboard_exception);
            }
        }, 0, 6000);
    }

    /**
     * Rebuilds filterDepot from doResp and sets a new adapter over it. Example: items with
     * statuses 74, 75 and 74 and selectState "74" leave two items. An empty selectState matches
     * nothing, so the list is shown empty.
     */
    public void filterByStatus(String selectState) {
        // Cleared first so repeated calls do not append duplicates.
        filterDepot.clear();
        if (doResp.size() > 0) {
            for (DOServiceListResponsePOJO item : doResp) {
                if (selectState.length() == 0) {
                    //do nothing
                } else {
                    String status = String.valueOf(item.getStatus());
                    // Status is compared as text, so the int status 74 matches "74" only with no
                    // padding or extra characters.
                    if (status.equals(selectState)) {
                        filterDepot.add(item);
                    }
                }
            }
        }
        //******************	show list******************//
        doList = findViewById(R.id.lv_DO);
        // A new adapter over filterDepot replaces whatever adapter the list had before, including
        // the one over doResp set in the list callback.
        ListAdapter adapter = new ListAdapter(mContext, R.id.lv_DO, filterDepot);
        doList.setAdapter(adapter);
        //******************	show list******************//
    }


    /**
     * Fetches the status counts and shows a spinner dialog until the response or failure arrives.
     */
    public void DashboardWebApi() {
        final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        // The URL ends with the saved MasterID; if that value is empty, the path ends with the
        // slash.
        String URL = Global.Url + "GETDODashboardStatusCnt/" + masdID;
        dialog.show();
        // The saved token is sent as a Bearer Authorization header; Retrofit runs the callbacks
        // below on the main thread on Android.
        Call<DODashboardResponsePojo[]> call = ApiClient.getClient().create(ApiInterface.class).DODashboardWebAirmails(URL, "Bearer " + TokenID);
        call.enqueue(new Callback<DODashboardResponsePojo[]>() {
            @Override
            public void onResponse(Call<DODashboardResponsePojo[]> call, Response<DODashboardResponsePojo[]> response) {
                int statusCode = response.code();
                try {
                    if (statusCode == 200) {
                        DODashboardResponsePojo[] list = response.body();
                        // Only the first element is used, and an empty array leaves the counts and
                        // stored values unchanged.
                        if (list.length > 0) {
                            // The counts are stored as strings so the timer can parse and compare
                            // them; val_* show the same values.
                            dashboard_active = String.valueOf(list[0].getActive());
                            dashboard_completed = String.valueOf(list[0].getCompleted());
                            dashboard_inprogress = String.valueOf(list[0].getInProgress());
                            dashboard_exception = String.valueOf(list[0].getException());
                            DB_OrderMaxId = String.valueOf(list[0].getOrderMaxId());
                            val_active.setText(dashboard_active);
                            val_completed.setText(dashboard_completed);
                            val_execption.setText(dashboard_exception);
                            val_inprogress.setText(dashboard_inprogress);
                        }
                    } else if (statusCode == 401) {
                        // On 401 the spinner is closed before the unauthorized dialog; its lambda
                        // clears remember-me and opens LoginScreen with CLEAR_TOP.
                        dialog.dismiss();
                        Unauthorized.showDialogOnclick(mContext, (dialog14, id) -> {
                            _appPrefs.saveRememberMe(false);
                            Intent intent = new Intent(mContext, LoginScreen.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            finish();
                        });
                    }
                    // Runs for every status code, including those other than 200 and 401, which
                    // change nothing else.
                    dialog.dismiss();
                } catch (Exception e) {
                    // Any exception thrown while reading the body still closes the spinner.
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DODashboardResponsePojo[]> call, Throwable t) {
                // On a network failure the snackbar's "try" action has an empty click handler, so
                // it only dismisses the snackbar.
                dialog.dismiss();
                Snackbar.make(DOHomeScreen.this.findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setActionTextColor(getResources().getColor(android.R.color.white))
                        .show();
            }
        });
    }

    /**
     * Called by the timer with the stored max id and counts. It refetches the counts without a
     * spinner and reloads everything when the server values differ. The fifth argument is compared
     * with the exception count.
     */
    public void ReloadDashboardWebApi(String order_max_idq, String dactive, String dcompleted, String dinprogress, String dpending) {
        String URL = Global.Url + "GETDODashboardStatusCnt/" + masdID;
        Call<DODashboardResponsePojo[]> call = ApiClient.getClient().create(ApiInterface.class).DODashboardWebAirmails(URL, "Bearer " + TokenID);
        call.enqueue(new Callback<DODashboardResponsePojo[]>() {
            @Override
            public void onResponse(Call<DODashboardResponsePojo[]> call, Response<DODashboardResponsePojo[]> response) {
                int statusCode = response.code();
                try {
                    if (statusCode == 200) {
                        DODashboardResponsePojo[] list = response.body();
                        if (list.length > 0) {
                            // Before the first counts response the stored values are null, so
                            // parseInt throws and the catch skips this tick without reloading.
                            int WSOrderID = Integer.parseInt(order_max_idq);
                            int orderMaxId = list[0].getOrderMaxId();
                            // A higher server max id means there are newer orders; for example,
                            // stored "120" and server 121 trigger a reload.
                            if (WSOrderID < orderMaxId) {
                                DashboardWebApi();
                                DODashboardServiceList();
                                filterByStatus(selectState);
                            }
                            // Any differing count also triggers a reload; stored active "5"
                            // against server 6 is one case. When both conditions hold, the reload
                            // runs twice in the same tick.
                            if (Integer.parseInt(dactive) != list[0].getActive()
                                    || Integer.parseInt(dinprogress) != list[0].getInProgress()
                                    || Integer.parseInt(dpending) != list[0].getException()
                                    || Integer.parseInt(dcompleted) != list[0].getCompleted()) {
                                DashboardWebApi();
                                DODashboardServiceList();
                                filterByStatus(selectState);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DODashboardResponsePojo[]> call, Throwable t) {
                Snackbar.make(DOHomeScreen.this.findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setActionTextColor(getResources().getColor(android.R.color.white))
                        .show();
            }
        });
    }

    public void DODashboardServiceList() {
        // Fetches the full order list for the MasterID, with "/0" as the last path segment, and
        // shows a spinner dialog while it waits.
        final AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);
        String URL = Global.Url + "GETDOListMobile/Select/" + masdID + "/0";
        dialog.show();
        Call<ArrayList<DOServiceListResponsePOJO>> call = ApiClient.getClient().create(ApiInterface.class).DOWebAirmails(URL, "Bearer " + TokenID);
        call.enqueue(new Callback<ArrayList<DOServiceListResponsePOJO>>() {
            @Override
            public void onResponse(Call<ArrayList<DOServiceListResponsePOJO>> call, Response<ArrayList<DOServiceListResponsePOJO>> response) {
                int statusCode = response.code();
                try {
                    if (statusCode == 200) {
                        // Replaces doResp with the response body, which the later filterByStatus
                        // calls read.
                        doResp = response.body();
                        if (doResp.size() > 0) {
                            // The adapter over the full list is replaced at once by
                            // filterByStatus, so the filtered list is what stays visible.
                            doList = (ListView) findViewById(R.id.lv_DO);
                            ListAdapter doListAdapter = new ListAdapter(mContext, R.id.lv_DO, doResp);
                            doList.setAdapter(doListAdapter);
                            filterByStatus(selectState);
                        } else {
                            // An empty response still refilters, so the previous rows are cleared
                            // before the snackbar shows.
                            filterByStatus(selectState);
                            Snackbar.make(DOHomeScreen.this.findViewById(android.R.id.content), "No delivery orders found.", Snackbar.LENGTH_LONG)
                                    .setAction("try", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    })
                                    .setActionTextColor(getResources().getColor(android.R.color.white))
                                    .show();
                        }
                    }
                    // Non-200 responses only close the spinner and leave doResp and the list as
                    // they were.
                    dialog.dismiss();
                } catch (Exception e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<DOServiceListResponsePOJO>> call, Throwable t) {
                dialog.dismiss();
                Snackbar.make(DOHomeScreen.this.findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setActionTextColor(getResources().getColor(android.R.color.white))
                        .show();
            }
        });
    }

    //**************************   Dialog for showing logout message   ****************************//
    private void show_message_logout(String messages, String positive, String negative, Boolean flag) {
        // Only the positive button logs out; the negative and neutral cases fall through without
        // action.
        UI_Message.confirm(this, messages, positive, negative, flag, new UI_Message.OnFinishListener() {
            @Override
            public boolean onFinish(Object result) {
                switch ((int) result) {
                    case DialogInterface.BUTTON_POSITIVE:
                        logout();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:
                        break;
                }
                return true;
            }
        });
    }

    ArrayList<OfflineWOSModel> clearAll = new ArrayList<OfflineWOSModel>();

    /**
     * Deletes every WOSDetails row one by one by AutoID, clears remember-me, and opens
     * LoginScreen.
     */
    private void logout() {
        // clearData appends to this same list and returns it, so clearing it first keeps rows from
        // a previous call out of the deletion loop.
        clearAll.clear();
        clearAll = clearData();
        for (int i = 0; i < clearAll.size(); i++) {
            // The where clause is built by concatenation, for example "AutoID=7" for AutoID 7.
            String where = "AutoID" + "=" + clearAll.get(i).getAutoID();
            dbAdapter.deleteRecordInDB("WOSDetails", where, null);
        }
        // Clearing remember-me after the deletions keeps the next launch from skipping the login
        // screen.
        _appPrefs.saveRememberMe(false);
        Intent intent = new Intent(mContext, LoginScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(mContext, WOHomeScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
    }

    /**
     * Adapter that renders one order per do_list_item row, reading from the list it was built
     * with.
     */
    class ListAdapter extends ArrayAdapter<DOServiceListResponsePOJO> {
        private ArrayList<DOServiceListResponsePOJO> mList;

        ListAdapter(Context context, int textViewResourceId, ArrayList<DOServiceListResponsePOJO> mList) {
            super(context, textViewResourceId, mList);
            // Stores the list reference that ArrayAdapter also uses, so getView and getCount read
            // the same list.
            this.mList = mList;
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View v = convertView;
            try {
                // A recycled row is reused as is and only its text is overwritten; a new row is
                // inflated with no parent.
                if (v == null) {
                    LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.do_list_item, null);
                }
                // A null entry leaves a recycled row showing its previous order's values.
                DOServiceListResponsePOJO p = mList.get(position);
                if (p != null) {
                    TextView unique_id = v.findViewById(R.id.unique_id);
                    // The serial number is the position plus one, so the first row shows "1" and
                    // numbering restarts for each filter.
                    int unique_serial = position + 1;
                    String r = String.valueOf(unique_serial).toString().trim();
                    unique_id.setText(r);
                    TextView invoiceno = v.findViewById(R.id.val_invoice);
                    invoiceno.setText(p.getInvoiceNumber());
                    // Replaces each 'T' with a space, so "yyyy-MM-ddTHH:mm" style text shows as
                    // "yyyy-MM-dd HH:mm".
                    String fromseq = p.getFromdate().replace("T", " ");
                    TextView fromdate = v.findViewById(R.id.val_fromdate);
                    fromdate.setText(fromseq);
                    String toseq = p.getTodate().replace("T", " ");
                    TextView todate = v.findViewById(R.id.val_todate);
                    todate.setText(toseq);
                    // An empty hall number shows "--"; otherwise hall and stand are joined, so
                    // hall "4" and stand "12" show "4/12". Any exception, such as a null date or
                    // hall, is caught and the row is returned partly filled.
                    if (p.getHallNo().contentEquals("")) {
                        TextView hallno = v.findViewById(R.id.val_hallno);
                        hallno.setText("--");
                    } else {
                        TextView hallno = v.findViewById(R.id.val_hallno);
                        hallno.setText(p.getHallNo() + "/" + p.getStandNo());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return v;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate as well, so on first start while online the list is requested twice.
        // It also runs when offline, where the failure path shows the snackbar.
        DODashboardServiceList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The list is requested again in onResume, not while the screen is pausing.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop the periodic dashboard refresh once the screen is gone
        repeatTask.cancel();
    }

    //**************************************** check network status ****************************************//
    public static boolean haveNetworkConnection(Context context) {
        // Counts only Wi-Fi or mobile as connected; a null active network, or any other network
        // type, gives false.
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns the default network's info, or null when there is none.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                haveConnectedWifi = true;
            } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                haveConnectedMobile = true;
            }
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    /**
     * Shows a confirm dialog whose result is ignored, so both buttons only close it.
     */
    private void show_message(String messages, String positive, String negative, Boolean flag) {
        UI_Message.confirm(this, messages, positive, negative, flag, new UI_Message.OnFinishListener() {
            @Override
            public boolean onFinish(Object result) {
                return true;
            }
        });
    }

    /**
     * Reads AutoID and the two booking line item ids of every WOSDetails row in ascending AutoID
     * order. It appends them to the clearAll field and returns that same list.
     */
    public ArrayList<OfflineWOSModel> clearData() {
        dbAdapter.openDataBase();
        final String SELECT_QUERY = "SELECT AutoID,Booking_LineItem_Detail_Id,Booking_LineItem_Header_Id FROM WOSDetails ORDER BY AutoID ASC;";
        ArrayList<ArrayList<String>> array = dbAdapter.selectRecordsFromDBList(SELECT_QUERY, null);
        for (int i = 0; i < array.size(); i++) {
            ArrayList<String> records = array.get(i);
            OfflineWOSModel model = new OfflineWOSModel();
            try {
                // If parsing fails, the model is still added, keeping only the fields set before
                // the exception.
                model.AutoID = Integer.parseInt(records.get(0));
                model.Booking_LineItem_Detail_Id = records.get(1);
                model.Booking_LineItem_Header_Id = records.get(2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Adds to the shared field, not to a fresh list, so callers must clear clearAll first
            // to avoid duplicates.
            clearAll.add(model);
        }
        return clearAll;
    }
}
