/*
 * Shows one label's details loaded from the server, lets the user enter length, width and height
 * in metres, and posts the edited record back. onCreate reads the LabelID extra and the bearer
 * token, checks connectivity, then calls getLabelData, whose Retrofit callback fills the string
 * fields and views from the first record returned. Three text watchers recompute the volume
 * whenever a dimension changes. Save checks the inputs and runs SaveDetails, which combines those
 * loaded fields with the current inputs into JSON, posts it off the UI thread and returns to
 * WOHomeScreen on a non-null reply. Because SaveDetails reads fields that only the load callback
 * fills, a save made before the load finishes sends their initial empty values.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrito.etrack.R;
import com.fenrito.etrack.Rest.ApiClient;
import com.fenrito.etrack.Rest.ApiInterface;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.data.JsonWebAPICall;
import com.fenrito.etrack.model.WosLabelDatum;
import com.fenrito.etrack.util.Global;

import dmax.dialog.SpotsDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LabelDetails extends Activity {


    Button save,  back;

    private Context mContext;

    AppPreferences _appPrefs;

    EditText edt_width, edt_height, edt_length;

    /**
     * Scratch values shared by all three text watchers; each watcher re-parses every input, so
     * these only hold the last successful calculation.
     */
    double length, width, height, volume;

    TextView textShowCode, textExhibitor, textInvoice, textHall, textStorage, textStand,textLabel, textVolume;

    /**
     * Filled in onCreate from the default shared preferences under the keys "Token" and
     * "MasterID", defaulting to empty strings; TokenID is sent as a Bearer header on both the load
     * and the save call.
     */
    String TokenID = "", masdID = "";

    String showCode = "";

    String exhibitorName = "";

    String invoiceParty = "";

    String hallNo = "";

    String StandNo = "";

    String labelID = "";

    String qrValue = "";

    String storageType = "";

    /**
     * Written by SaveDetails.doInBackground on a worker thread and returned to onPostExecute.
     */
    String result = "";

    String labelVal = "";

    /**
     * Raw text of the server's dimensions and volume, set only by the load callback and null until
     * then.
     */
    String sHeight, sWidth, sLength, sVolume;

    String serviceInvoicenum = "";


    /*
     * To Check Network Connectivity
     */
    public static boolean haveNetworkConnection(Context context) {

        boolean haveConnectedWifi = false;

        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();

        if (ni != null) {

            if (ni.getType() == ConnectivityManager.TYPE_WIFI) {

                haveConnectedWifi = true;
            } else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {

                haveConnectedMobile = true;
            }
        }
        return haveConnectedWifi || haveConnectedMobile;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.label_details);

        mContext = this;

        //Button Actions
        save     = findViewById(R.id.save_details);
        back     = findViewById(R.id.button_back);

        edt_width = findViewById(R.id.val_width);
        edt_height = findViewById(R.id.val_height);
        edt_length = findViewById(R.id.val_length);

        // Each dimension field accepts digits, a leading sign and a decimal point, so the
        // watchers' parseDouble calls normally see numeric text.
        edt_length.setKeyListener(DigitsKeyListener.getInstance(true,true));
        edt_height.setKeyListener(DigitsKeyListener.getInstance(true,true));
        edt_width.setKeyListener(DigitsKeyListener.getInstance(true,true));

        // Label Title
        textVolume  = findViewById(R.id.value_volume);
        textShowCode = findViewById(R.id.val_showcode);
        textExhibitor = findViewById(R.id.val_exhibitorname);
        textInvoice = findViewById(R.id.val_invoice);
        textHall =  findViewById(R.id.val_hallno);
        textStand =  findViewById(R.id.val_stand_num);
        textLabel = findViewById(R.id.val_labelid);
        textStorage = findViewById(R.id.val_storage);



        // The launching intent must carry extras; getExtras returns null otherwise and this line
        // throws before the screen is filled.
        labelVal = getIntent().getExtras().getString("LabelID");

        _appPrefs = new AppPreferences(getApplicationContext());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        TokenID = prefs.getString("Token", "");
        masdID = prefs.getString("MasterID", "");

        // Without Wi-Fi or mobile data no request is made, and the labels and inputs keep their
        // layout defaults.
        if (haveNetworkConnection(mContext)) {

            getLabelData();
        } else {

            String header = "WIFI / 3G Switched Off";
            String msgPositive = "Ok";
            String msgNegative = "Cancel";
            show_message(header, msgPositive, msgNegative, false);
        }

        // Starts a fresh WOHomeScreen and finishes this activity, so it does not remain on the
        // back stack; onBackPressed does the same.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(mContext, WOHomeScreen.class);
                startActivity(in);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                finish();
            }
        });

        // To Save updated Details
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Checks run in the order length, width, height, and only the first empty one is
                // reported.
                if (TextUtils.isEmpty(edt_length.getText().toString())) {

                    //If Length is empty
                    Toast.makeText(getApplicationContext(), "Enter length in metres", Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(edt_width.getText().toString())) {

                    // If Width is empty
                    Toast.makeText(getApplicationContext(), "Enter width in metres", Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(edt_height.getText().toString())) {

                    // If Height is empty
                    Toast.makeText(getApplicationContext(), "Enter height in metres", Toast.LENGTH_LONG).show();
                } else if(haveNetworkConnection(mContext)) {

                    // Compares the shown text exactly, so only "0" is rejected. A product such as
                    // 0.1 × 0.1 × 0.1 = 0.001 formats as "0" and is blocked, while 1.5 × 2 × 0.4
                    // formats as "1.2" and passes.
                    if (textVolume.getText().toString().trim().equalsIgnoreCase("0")){

                        Toast.makeText(getApplicationContext(), "Please enter valid input to get the Volume.", Toast.LENGTH_LONG).show();
                    } else {

                        //Update details
                        new SaveDetails().execute();
                    }
                }
                else {

                    String header = "WIFI / 3G Switched Off";
                    String msgPositive = "Ok";
                    String msgNegative = "Cancel";
                    show_message(header,msgPositive,msgNegative,false);
                }
            }
        });


        // To Calculate volume,if the user enters Height details

        edt_height.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {


                try{

                    // Clearing this field hides the volume row, but the old volume text remains in
                    // textVolume and is still what the save check and SaveDetails read.
                    if (TextUtils.isEmpty(edt_height.getText().toString())) {

                        findViewById(R.id.layout_volume).setVisibility(View.GONE);
                    } else {
                        length = Double.parseDouble(edt_length.getText().toString());
                        width = Double.parseDouble(edt_width.getText().toString());
                        height = Double.parseDouble(edt_height.getText().toString());
                        volume = (length * width * height);
                        findViewById(R.id.layout_volume).setVisibility(View.VISIBLE);
                        // "##.##" keeps at most two fraction digits and drops trailing zeros, but
                        // prints every integer digit. For example, 123.456 is shown as "123.46"
                        // and 2.50 as "2.5".
                        DecimalFormat precision = new DecimalFormat("##.##");
                        textVolume.setText(precision.format(volume));
                    }
                }catch (Exception e){

                    e.printStackTrace();
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

        });

        // To Calculate volume,if the user enters Width details
        edt_width.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {


                try{

                    if (TextUtils.isEmpty(edt_width.getText().toString())) {

                        findViewById(R.id.layout_volume).setVisibility(View.GONE);
                    } else {
                        length = Double.parseDouble(edt_length.getText().toString());
                        width = Double.parseDouble(edt_width.getText().toString());
                        height = Double.parseDouble(edt_height.getText().toString());
                        volume = (length * width * height);
                        findViewById(R.id.layout_volume).setVisibility(View.VISIBLE);
                        DecimalFormat precision = new DecimalFormat("##.##");
                        textVolume.setText(precision.format(volume));
                    }
                }catch (Exception e){

                    e.printStackTrace();
                }

            }



            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

        });

        // To Calculate volume,if the user enters Length details

        edt_length.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {


                try{

                    if (TextUtils.isEmpty(edt_length.getText().toString())) {

                        findViewById(R.id.layout_volume).setVisibility(View.GONE);

                    } else {
                        length = Double.parseDouble(edt_length.getText().toString());
                        width = Double.parseDouble(edt_width.getText().toString());
                        height = Double.parseDouble(edt_height.getText().toString());
                        volume = (length * width * height);
                        findViewById(R.id.layout_volume).setVisibility(View.VISIBLE);
                        DecimalFormat precision = new DecimalFormat("##.##");
                        textVolume.setText(precision.format(volume));
                    }
                }catch (Exception e){

                    e.printStackTrace();
                }

            }



            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

        });

    }


    @Override
    public void onBackPressed() {

        Intent in = new Intent(mContext, WOHomeScreen.class);
        startActivity(in);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
    }

    //To get Label Details
    public void getLabelData() {

        try {

            final AlertDialog dialog = new SpotsDialog(mContext,R.style.Custom);

            String url = Global.Url + "QRCodeLabelData/PrintLable/" + labelVal;

            dialog.show();

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            // The full URL is passed per call, and the token goes in the Authorization value as
            // "Bearer " plus the stored token.
            Call<ArrayList<WosLabelDatum>> call = apiService.getLabel(url, "Bearer " + TokenID);

            call.enqueue(new Callback<ArrayList<WosLabelDatum>>() {
                @Override
                public void onResponse(Call<ArrayList<WosLabelDatum>> call, Response<ArrayList<WosLabelDatum>> response) {

                    int statusCode = response.code();

                    // 200 Indicates success
                    if (statusCode == 200 && response.body() != null && !response.body().isEmpty()) {

                        ArrayList<WosLabelDatum> data = response.body();

                        // Only the first record is used. String.valueOf gives the text "null" for
                        // a null object, so the "--" fallbacks below replace only empty text.
                        showCode = String.valueOf(data.get(0).getShowCode());
                        exhibitorName = String.valueOf(data.get(0).getExhibitorName());
                        invoiceParty = String.valueOf(data.get(0).getInvoicePartyName());
                        hallNo = String.valueOf(data.get(0).getHallNo());
                        StandNo = String.valueOf(data.get(0).getStandNo());
                        labelID = String.valueOf(data.get(0).getLabeleId());
                        sLength = String.valueOf(data.get(0).getWosLength());
                        sWidth = String.valueOf(data.get(0).getWosWidth());
                        sHeight = String.valueOf(data.get(0).getWosHeight());
                        sVolume = String.valueOf(data.get(0).getWosVolume());


                        showCode = String.valueOf(data.get(0).getShowCode());
                        qrValue = String.valueOf(data.get(0).getQrcodeValue());
                        storageType = String.valueOf(data.get(0).getStorageType());

                        serviceInvoicenum = String.valueOf(data.get(0).getInvoiceNo());

                        textStorage.setText(storageType);

                        // If L,W,H contains Zero , leave the field empty
                        if (sLength.trim().equalsIgnoreCase("0.0") || TextUtils.isEmpty(sLength) || sLength.trim().equalsIgnoreCase("0.00")) {

                            edt_length.setText("");
                        } else {

                            edt_length.setText(sLength);
                        }

                        if (sWidth.trim().equalsIgnoreCase("0.0") || TextUtils.isEmpty(sWidth) || sWidth.trim().equalsIgnoreCase("0.00")) {
                            edt_width.setText("");
                        } else {
                            edt_width.setText(sWidth);

                        }

                        if (sHeight.trim().equalsIgnoreCase("0.0") || TextUtils.isEmpty(sHeight) || sHeight.trim().equalsIgnoreCase("0.00")) {
                            edt_height.setText("");
                        } else {
                            edt_height.setText(sHeight);

                        }

                        // Shown exactly as the server sent it. A value such as "0.0" therefore
                        // does not match the save check's "0" until a watcher reformats it.
                        textVolume.setText(sVolume);


                        if (TextUtils.isEmpty(showCode)) {
                            textShowCode.setText("--");
                        } else {
                            textShowCode.setText(showCode);
                        }

                        if (TextUtils.isEmpty(exhibitorName)) {
                            textExhibitor.setText("--");
                        } else {
                            textExhibitor.setText(exhibitorName);
                        }

                        if (TextUtils.isEmpty(invoiceParty)) {
                            textInvoice.setText("--");
                        } else {
                            textInvoice.setText(invoiceParty);
                        }

                        if (TextUtils.isEmpty(hallNo)) {
                            textHall.setText("--");
                        } else {
                            textHall.setText(hallNo);
                        }

                        if (TextUtils.isEmpty(StandNo)) {
                            textStand.setText("--");
                        } else {
                            textStand.setText(StandNo);
                        }

                        if (TextUtils.isEmpty(labelID)) {
                            textLabel.setText("--");
                        } else {
                            textLabel.setText(labelID);
                        }


                        dialog.dismiss();

                    } else {

                        dialog.dismiss();

                        Toast.makeText(getApplicationContext(), "Something went Wrong !", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<WosLabelDatum>> call, Throwable t) {

                    dialog.dismiss();

                    Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                            .setAction("try", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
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
     * An inner, non-static task, so it keeps a reference to this activity until onPostExecute has
     * run.
     */
    @SuppressLint("StaticFieldLeak")
    private class SaveDetails extends AsyncTask<String, String, String> {

        /**
         * Created, like the captured input strings below, when the task is constructed in the save
         * click handler on the UI thread.
         */
        AlertDialog dialog = new SpotsDialog(mContext, R.style.Custom);

        String updated_length = edt_length.getText().toString();

        String updated_width = edt_width.getText().toString();

        String updated_height = edt_height.getText().toString();

        String updated_volume = textVolume.getText().toString();


        @Override
        protected void onPreExecute() {

            dialog.show();
        }

        @Override
        protected String doInBackground(String... args) {

            try {


                JSONObject detailsObj = new JSONObject();

                //Get Date & Time
                @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa");

                Date date = new Date();

                //Create JSon
                detailsObj.put("ShowCode", showCode);
                detailsObj.put("LabeleId", labelID);
                detailsObj.put("QrcodeValue", qrValue);
                detailsObj.put("ExhibitorName", exhibitorName);
                detailsObj.put("InvoicePartyName", invoiceParty);
                detailsObj.put("HallNo", hallNo);
                detailsObj.put("StandNo", StandNo);
                detailsObj.put("StorageType", storageType);
                detailsObj.put("WosLength", updated_length);
                detailsObj.put("WosWidth", updated_width);
                detailsObj.put("WosHeight", updated_height);
                detailsObj.put("WosVolume", updated_volume);
                detailsObj.put("InvoiceNo", serviceInvoicenum);
                detailsObj.put("ScanbyUser", masdID);
                detailsObj.put("labelstatus", 1);
                detailsObj.put("labeldate", df.format(date));
                detailsObj.put("WosLable1", "");
                detailsObj.put("WosLable2", "");

                //Url
                String url = Global.Url + "CRUDLabelDataMobile/UpdateLableByMobile";

                // Any exception while building or posting goes to the catch and returns null.
                // Otherwise whatever PostJsonString returns is handed to onPostExecute.
                result = JsonWebAPICall.PostJsonString(url, detailsObj, "Bearer " + TokenID);

            } catch (Exception e) {

                e.printStackTrace();
                return null;
            }

            return result;

        }

        @Override
        protected void onPostExecute(String json) {

            // Null means failure and keeps the user on this screen with a snackbar. Any non-null
            // reply is treated as success without inspecting its content, and the screen returns
            // home.
            if (json == null) {

                Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .setActionTextColor(getResources().getColor(android.R.color.white))
                        .show();

            } else {

                try {

                    Intent in = new Intent(mContext, WOHomeScreen.class);
                    startActivity(in);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    finish();

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
            // Runs on both branches, so the progress dialog shown in onPreExecute is always
            // dismissed.
            dialog.dismiss();
        }

    }



    /**
     * Shows the two-button confirmation from UI_Message. The callback ignores its result and
     * returns true, so neither choice triggers further action here.
     */
    private void show_message(String header, String msgPositive, String msgNegative, Boolean is_next) {

        UI_Message.confirm(mContext, header, msgPositive, msgNegative, is_next, new UI_Message.OnFinishListener() {
            @Override
            public boolean onFinish(Object result) {
                return true;
            }
        });
    }
}
