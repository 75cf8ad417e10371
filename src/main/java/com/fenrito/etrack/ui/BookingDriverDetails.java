/*
 * Shows a form for a booking's driver and vehicle details, prefilled from the launching intent's
 * extras, and submits the edited values to the server. The save handler checks three required
 * fields and connectivity, then copies the trimmed view text into the activity's fields. The
 * SaveDetails background task reads those shared fields to build a JSON body, posts it with the
 * stored bearer token and, on a non-null reply, returns to WOHomeScreen. The fields must therefore
 * be assigned before the task is executed.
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenrito.etrack.R;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.data.JsonWebAPICall;
import com.fenrito.etrack.util.Global;

import dmax.dialog.SpotsDialog;

import org.json.JSONObject;

public class BookingDriverDetails extends Activity
{
    private Context mContext;
    AppPreferences _appPrefs;
    /**
     * State shared by onCreate, the save handler and SaveDetails. The empty defaults are
     * overwritten from the extras, and Bundle.getString returns null for an absent key;
     * JSONObject.put with a null value drops that key from the request body.
     */
    String TokenID = "", masdID = "", result = "", slotDetailsId = "", mstr_WOService_Id = "",
            vehicleLocationDetails = "", vehicleNo = "", driverName = "", driverPhoneNumber = "", Comments ="", statusID = "";
    Button back, save;
    EditText et_vehicle_num, et_driver_name, et_mobile_num, et_location, et_comments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.booking_driver_details);
        mContext = this;
        _appPrefs = new AppPreferences(getApplicationContext());
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        // Falls back to an empty string when nothing is stored, so the request would then carry
        // the header "Bearer " with no token.
        TokenID = mPrefs.getString("Token", "");
        masdID = mPrefs.getString("MasterID", "");

        save = (Button) findViewById(R.id.save_details);
        back = (Button) findViewById(R.id.button_back);
        et_driver_name = findViewById(R.id.val_driver_name);
        et_mobile_num = findViewById(R.id.val_mobile_num);
        et_vehicle_num = findViewById(R.id.val_vehicle_num);
        et_location = findViewById(R.id.locationDetailsEdit);
        et_comments = findViewById(R.id.commentsEdit);

        // With a plain text input type and no multi-line flag, the keyboard shows a Done action
        // rather than a newline key for the comments field.
        et_comments.setImeOptions(EditorInfo.IME_ACTION_DONE);
        et_comments.setRawInputType(InputType.TYPE_CLASS_TEXT);

        // The intent must carry extras, because getExtras is dereferenced directly. Each key is
        // read without a default value.
        Bundle bundle = getIntent().getExtras();
        mstr_WOService_Id = bundle.getString("Mstr_WOService_Id");
        slotDetailsId = bundle.getString("SlotDetailID");
        statusID = bundle.getString("StatusID");
        driverName = bundle.getString("DriverName");
        driverPhoneNumber = bundle.getString("DriverNumber");
        vehicleNo = bundle.getString("VehicleNumber");
        vehicleLocationDetails = bundle.getString("VehicleLocation");
        Comments = bundle.getString("Comments");

        et_vehicle_num.setText(vehicleNo);
        et_driver_name.setText(driverName);
        et_mobile_num.setText(driverPhoneNumber);
        et_location.setText(vehicleLocationDetails);
        et_comments.setText(Comments);

        back.setOnClickListener(view -> {
            finish();
        });

        save.setOnClickListener(view -> {
            // Checks run in the order vehicle, driver name, mobile, and only the first empty one
            // is reported. The check uses the untrimmed text, so input made only of spaces passes
            // here and becomes empty after trimming below.
            if (TextUtils.isEmpty(et_vehicle_num.getText().toString()))
            {
                Toast.makeText(getApplicationContext(), "Enter vehicle number", Toast.LENGTH_LONG).show();
            }
            else if (TextUtils.isEmpty(et_driver_name.getText().toString()))
            {
                Toast.makeText(getApplicationContext(), "Enter driver name", Toast.LENGTH_LONG).show();
            }
            else if (TextUtils.isEmpty(et_mobile_num.getText().toString()))
            {
                Toast.makeText(getApplicationContext(), "Enter driver number", Toast.LENGTH_LONG).show();
            }
            else
            {
                if (haveNetworkConnection(mContext))
                {
                    // doInBackground reads these fields rather than the views, which must not be
                    // touched off the UI thread. Location and comments are optional and may be
                    // empty.
                    vehicleNo = et_vehicle_num.getText().toString().trim();
                    driverName = et_driver_name.getText().toString().trim();
                    driverPhoneNumber = et_mobile_num.getText().toString().trim();
                    vehicleLocationDetails = et_location.getText().toString().trim();
                    Comments = et_comments.getText().toString().trim();

                    new SaveDetails().execute();
                }
                else
                {
                    show_message();
                }
            }

        });

    }

    /**
     * The inner class keeps a reference to the activity, which the suppression silences.
     */
    @SuppressLint("StaticFieldLeak")
    private class SaveDetails extends AsyncTask<String, String, String>
    {
        /**
         * Built when the task is constructed on the UI thread, shown before the request and
         * dismissed in onPostExecute on both outcomes.
         */
        AlertDialog dialog = new SpotsDialog(BookingDriverDetails.this.mContext, R.style.Custom);
        protected void onPreExecute()
        {
            dialog.show();
        }

        protected String doInBackground(String... args)
        {
            try
            {
                JSONObject jsonData = new JSONObject();

                // Only the slot, service, vehicle, driver, comments, status and user values come
                // from this screen. The exception, photo, signature, receiver, location, weight,
                // CBM and quantity keys are sent as empty strings, and isCompleted is always true.
                jsonData.put("SlotDetailID", slotDetailsId);
                jsonData.put("Mstr_WOService_Id", mstr_WOService_Id);
                jsonData.put("VehicleorLocationDetails", vehicleLocationDetails);
                jsonData.put("VehicleNo",vehicleNo);
                jsonData.put("DriverName",driverName);
                jsonData.put("DriverPhoneNumber",driverPhoneNumber);
                jsonData.put("Comments",Comments);
                jsonData.put("Status",statusID);
                jsonData.put("userID",masdID);
                jsonData.put("Mstr_Exception_Id", "");
                jsonData.put("ExceptionDescription", "");
                jsonData.put("DamagePhoto", "");
                jsonData.put("Signature", "");
                jsonData.put("Receiver_name", "");
                jsonData.put("WarehouseLocation", "");
                jsonData.put("StagingLocation", "");
                jsonData.put("Weight", "");
                jsonData.put("CBM", "");
                jsonData.put("Qty", "");
                jsonData.put("isCompleted",true);

                // Any exception while building the JSON or during the call skips this return and
                // yields null, which onPostExecute reports as a connection failure.
                result = JsonWebAPICall.PostJsonString(Global.Url + "TfcMobileFormSubmission", jsonData,"Bearer " + TokenID);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return null;
            }
            return result;
        }

        protected void onPostExecute(String json)
        {
            // Only null counts as failure. Any non-null reply, whatever its content, is treated as
            // success and navigates home.
            if (json == null)
            {
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
                snackbar.show();
            }
            else
            {
                try
                {
                    Intent j = new Intent(mContext, WOHomeScreen.class);
                    startActivity(j);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    finish();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // Runs after either branch, including after finish() has been called in the success
            // path.
            dialog.dismiss();
        }
    }

    /**
     * Returns true only when an active network exists and its type is Wi-Fi or mobile. No active
     * network, or any other type such as Ethernet, gives false, and the connected state itself is
     * not checked.
     */
    public static boolean haveNetworkConnection(Context context) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null)
        {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) haveConnectedWifi = true;
            else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) haveConnectedMobile = true;
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    private void show_message()
    {
        // The callback only returns true, so the dialog works as a notice and the save is not
        // retried.
        UI_Message.confirm(mContext, "WIFI / 3G Switched Off", "Ok", "Cancel", false, ok -> {
            return true;
        });
    }

    @Override
    public void onBackPressed()
    {
        // Unlike the on-screen back button, which only finishes, the hardware back key opens
        // WOHomeScreen with the same slide animation used after a successful save.
        Intent back = new Intent(mContext, WOHomeScreen.class);
        startActivity(back);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
    }
}
