/*
 * Lets a user file an exception against a booking, with a description and an optional photo, and
 * posts it as JSON to the server. onCreate reads the booking and exception identifiers from the
 * launching intent and the user id and token from default shared preferences. If a network is
 * active, it then starts getBookingData, whose callback fills the vehicle, driver, quantity,
 * volume and weight fields. The camera and gallery paths end in onActivityResult, which stores the
 * picture as a Base64 string in encodedImage. Submit runs SaveDetails, which reads all of these
 * shared fields in the background and opens WOHomeScreen once a non-null response arrives.
 */
package com.fenrito.etrack.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.text.InputType;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrito.etrack.R;
import com.fenrito.etrack.Rest.ApiClient;
import com.fenrito.etrack.Rest.ApiInterface;
import com.fenrito.etrack.data.AppPreferences;
import com.fenrito.etrack.data.JsonWebAPICall;
import com.fenrito.etrack.model.BookingDatum;
import com.fenrito.etrack.util.Global;

import dmax.dialog.SpotsDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Works entirely through its instance fields, so submission sends whatever the fetch, the photo
 * pick and the text box hold at the moment the user taps submit.
 */
public class ExceptionScreenNTF extends Activity{

    TextView txt_service,txt_exception;
    EditText et_desc;
    LinearLayout camera,gallery;
    Button submit_exception,btn_back,btn_cancel,clear_pic;
    TextView txt_uri;
    private Context mContext;
    /**
     * Request codes that onRequestPermissionsResult uses to tell the storage result (4) from the
     * camera result (5).
     */
    private static final int PERMISSION_REQUEST_CODE = 4,
            PERMISSION_REQUEST_CODE_CAMERA = 5;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult to decide how the
     * returned picture is read.
     */
    private final int PICTURE_TAKEN_FROM_CAMERA = 1,
            PICTURE_TAKEN_FROM_GALLERY = 2;
    /**
     * Holds the most recent picture for encoding and for the preview dialog; the clear button sets
     * it back to null.
     */
    Bitmap takenPictureData = null;
    ArrayList<String> arrayfilepath=new ArrayList<String>();
    AppPreferences _appPrefs;
    /**
     * Set from intent extras in onCreate; getString yields null for any missing key, and bookingID
     * is also passed back when the user leaves.
     */
    String bookingID=null,mstr_WOService_Id=null,exceptionText=null,excepID=null,statusID =null;
    String masdID =null;
    String uname =null,TokenID=null;
    String result = "";
    AlertDialog spotDialog;
    AlertDialog.Builder alertDialogBuilder;
    AlertDialog alertDialog;
    /**
     * Stay null until a 200 response from getBookingData fills them, so an early submission
     * carries no values for them.
     */
    String VehicleNo=null,VehicleorLocationDetails=null,DriverName=null,DriverPhoneNumber=null;
    ImageView show_img;
    /**
     * Returns true only when the active network is of type wifi or mobile; no active network, or
     * any other network type, gives false.
     */
    public static boolean haveNetworkConnection(Context mContext) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Throws a NullPointerException here if the connectivity service is null, before it is
        // used.
        cm.getClass();
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) { // connected to the internet
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                // connected to wifi
                haveConnectedWifi = true;
                haveConnectedMobile = false;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                haveConnectedWifi = false;
                haveConnectedMobile = true;
            }
        }
        return haveConnectedWifi || haveConnectedMobile;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed to portrait, so a rotation does not recreate the activity and wipe the fields
        // filled by the fetch and the photo pick.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.exception_screen);

        mContext = this;
        _appPrefs = new AppPreferences(getApplicationContext());

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);

        _appPrefs =new AppPreferences(getApplicationContext());
        _appPrefs.saveUserInternal(true);
        _appPrefs.saveUser(true);


        // Missing keys read as empty strings, so a missing token still yields an Authorization
        // value of "Bearer " followed by nothing.
        uname = pref.getString("USERNAME", "");

        masdID = pref.getString("MasterID", "");
        TokenID = pref.getString("Token", "");
        Bundle extras_bdas=getIntent().getExtras();
        bookingID=extras_bdas.getString("bookingId");
        mstr_WOService_Id=extras_bdas.getString("Mstr_WOService_Id");
        exceptionText=extras_bdas.getString("exception");
        excepID=extras_bdas.getString("exceptionId");
        statusID=extras_bdas.getString("statusID");

        txt_service=(TextView) findViewById(R.id.val_service_no);
        txt_exception=(TextView) findViewById(R.id.val_exp_case);
        et_desc=(EditText) findViewById(R.id.txtDesc);
        et_desc.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Setting the raw type without the multi-line flag keeps the Done action from
        // setImeOptions on the keyboard.
        et_desc.setRawInputType(InputType.TYPE_CLASS_TEXT);
        txt_exception.setText(exceptionText);

        camera=(LinearLayout) findViewById(R.id.choose_camera);
        gallery=(LinearLayout) findViewById(R.id.choose_gallery);

        submit_exception=(Button) findViewById(R.id.btn_submit);
        btn_back=(Button) findViewById(R.id.back);
        btn_cancel=(Button) findViewById(R.id.btn_cancel);

        txt_uri=(TextView) findViewById(R.id.show_uri);
        // Underlined so the picture name reads as a link; the tap handler that opens the preview
        // is attached only once a picture exists.
        txt_uri.setPaintFlags(txt_uri.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        clear_pic=(Button) findViewById(R.id.clear_img);
        // Hidden until onActivityResult has a picture to clear.
        findViewById(R.id.clear_img).setVisibility(View.GONE);

        camera.setOnClickListener(view -> getPictureFromCamera());
        gallery.setOnClickListener(view -> getPictureFromGallery());

        // Booking details are fetched only when haveNetworkConnection is true; otherwise the user
        // only sees a notice, and the detail fields stay null.
        if (haveNetworkConnection(mContext)) {
            getBookingData(bookingID);
        } else {
            show_message();
        }

        // Back, cancel and the system back key all share the same exit confirmation.
        btn_back.setOnClickListener(view -> {
            show_message_logout();
        });
        btn_cancel.setOnClickListener(view -> {
            show_message_logout();
        });

        // A new task is built on every tap because an AsyncTask instance can be executed only
        // once.
        submit_exception.setOnClickListener(view -> new SaveDetails().execute());

        clear_pic.setOnClickListener(view -> {
            findViewById(R.id.clear_img).setVisibility(View.GONE);
            txt_uri.setText("");
            // With encodedImage null, JSONObject.put drops the DamagePhoto key from the next
            // submission.
            encodedImage = null;
            takenPictureData = null;
        });

    }

    /**
     * Asks for confirmation. On Yes it returns to BookingDetailsScreen with the booking id, and
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in the task if there is one. Any other
     * button only closes the dialog.
     */
    private void show_message_logout() {
        boolean test=true;

        UI_Message.confirm(
                mContext,
                "Sure, you want to exit?",
                "Yes",
                "No",
                test,
                which -> {
                    if((Integer) which==UI_Message.OK_BUTTON){
                Intent i=new Intent(ExceptionScreenNTF.this,BookingDetailsScreen.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); i.putExtra("BookingId",bookingID) ;
                startActivity(i);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                finish();
                    }
                return true;
            });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICTURE_TAKEN_FROM_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    // ACTION_IMAGE_CAPTURE started without EXTRA_OUTPUT returns only a small
                    // thumbnail bitmap, under the "data" extra.
                    Bundle extras = data.getExtras();
                    // Fails fast with a NullPointerException if the result carries no extras.
                    extras.getClass();
                    takenPictureData = (Bitmap) extras.get("data");
                }
                break;
            case PICTURE_TAKEN_FROM_GALLERY:
                if (resultCode == Activity.RESULT_OK)
                    takenPictureData = this.handleResultFromChooser(data);
                break;
        }
        // Runs for any request code while a bitmap is held. If a later pick is cancelled, the
        // earlier picture is encoded again, appended again and given a fresh name.
        if (takenPictureData != null) {

            encodedImage=BitMapToString(takenPictureData);

            arrayfilepath.add(encodedImage);
            // Display name only, built from the current time in milliseconds; no file is written
            // under this name.
            txt_uri.setText("AgilityeTrack1_"+System.currentTimeMillis() + ".jpeg");
            txt_uri.setPaintFlags(txt_uri.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            findViewById(R.id.clear_img).setVisibility(View.VISIBLE);

            // Replaces any earlier tap handler. It reads takenPictureData when tapped, so the
            // preview always shows the field's current value.
            txt_uri.setOnClickListener(view -> {
                LayoutInflater factory = LayoutInflater.from(ExceptionScreenNTF.this);
                View barcodeDialog = factory.inflate(R.layout.notify_received_show_image, null);
                alertDialogBuilder = new AlertDialog.Builder(ExceptionScreenNTF.this);
                // Not cancellable, so only the cancel text inside the layout closes the preview.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setView(barcodeDialog);
                alertDialog = alertDialogBuilder.create();

                show_img = (ImageView) barcodeDialog.findViewById(R.id.show_image);
                show_img.setImageBitmap(takenPictureData);

                TextView btn_cancel = (TextView) barcodeDialog.findViewById(R.id.btncancel);
                btn_cancel.setOnClickListener(view1 -> alertDialog.dismiss());
                alertDialog.show();
            });
        }
    }
    /**
     * Compresses to JPEG at quality 100 and Base64-encodes with NO_WRAP so the string has no line
     * breaks inside the JSON. The text is about four thirds of the byte size: 30,000 JPEG bytes
     * become 40,000 characters.
     */
    public String BitMapToString(Bitmap bitmap){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,100, baos);
        byte [] b=baos.toByteArray();
        String temp= Base64.encodeToString(b, Base64.NO_WRAP);
        return temp;

    }

    /**
     * Resolves the picked content Uri to a file path through the MediaStore DATA column and
     * decodes that file with ToolBox. A null Uri returns null with no message. Any exception, such
     * as a null cursor, a missing column or a null path, shows a toast and also returns null.
     */
    private Bitmap handleResultFromChooser(Intent _intent) {

        Bitmap _chosenPictureBitmap = null;

        Uri _selectedImageURI = _intent.getData();

        if (_selectedImageURI != null) {
            try {
                String _retrievedPath = null;
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = this.getContentResolver().query(_selectedImageURI, filePathColumn, null, null, null);
                // Throws at once if the query returned no cursor, so the catch below shows the
                // error toast.
                cursor.getClass();
                // Only the first row is read; the picked Uri is expected to match one image.
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                // A missing column gives index -1 and getString throws, which lands in the catch
                // below.
                _retrievedPath = cursor.getString(columnIndex);
                cursor.close();

                File _file = new File(_retrievedPath);
                _chosenPictureBitmap = ToolBox.media_getBitmapFromFile(_file);
            } catch (Exception e) {
                ToolBox.dialog_showToastAlert(this, "Error getting selected image.", false);
            }
        }
        return _chosenPictureBitmap;
    }
    /**
     * Checks the camera permission first and then storage, requesting only the first one missing.
     * The capture is not started after a grant, so the user has to tap again.
     */
    private void getPictureFromCamera() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        }  else if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED) {
            requestSdcardPermission();
        } else {

            boolean _hasCamera = ToolBox.device_isHardwareFeatureAvailable(this,
                    PackageManager.FEATURE_CAMERA);

            // Both a camera and an app that handles the capture intent are needed, and the toast
            // text depends on which of the two is missing.
            if (_hasCamera && ToolBox.system_isIntentAvailable(this,
                    MediaStore.ACTION_IMAGE_CAPTURE)) {
                Intent _intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                this.startActivityForResult(_intent, PICTURE_TAKEN_FROM_CAMERA);
            } else {
                String _toastMsg;
                if (_hasCamera)
                    _toastMsg = "No application that can receive the intent capture_pic.";
                else
                    _toastMsg = "No capture_pic present!!";
                ToolBox.dialog_showToastAlert(this, _toastMsg, false);
            }

        }

    }
    /**
     * Needs the same two permissions as the camera path, camera included, before the picker opens;
     * a grant does not open it automatically.
     */
    private void getPictureFromGallery() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED) {
            requestSdcardPermission();
        } else {
            Intent _intent = new Intent(Intent.ACTION_PICK);
            _intent.setType("image/*");
            startActivityForResult(_intent, PICTURE_TAKEN_FROM_GALLERY);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
 /**
  * Both branches send the same storage request, so the rationale check does not change what
  * happens.
  */
 private void requestSdcardPermission() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSION_REQUEST_CODE);
        } else {

            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSION_REQUEST_CODE);

        }

    }

    /**
     * As with storage, both branches send the same camera request under code 5.
     */
    private void requestCameraPermission() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {

            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[]{Manifest.permission.CAMERA},
                            PERMISSION_REQUEST_CODE_CAMERA);
        } else {

            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[]{Manifest.permission.CAMERA},
                            PERMISSION_REQUEST_CODE_CAMERA);

        }

    }
    /**
     * A camera grant goes straight on to the storage request, so one camera tap can show two
     * system dialogs. Each result counts as granted only when exactly one result comes back and it
     * is PERMISSION_GRANTED.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE_CAMERA) {

            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestSdcardPermission();
            } else {

                Toast
                        .makeText(mContext,
                                "Camera permission were not granted.",
                                Toast.LENGTH_SHORT).show();

            }

        } else if (requestCode == PERMISSION_REQUEST_CODE) {

            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Toast
                        .makeText(mContext,
                                "SDCARD permission has been granted.",
                                Toast.LENGTH_SHORT).show();

            } else {

                Toast
                        .makeText(mContext,
                                "SDCARD permissions were not granted.",
                                Toast.LENGTH_SHORT).show();

            }

        } else {
            // Codes other than 4 and 5 go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
    /**
     * Routes the system back key to the exit confirmation instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        show_message_logout();
    }
    /**
     * Dismisses any dialog still held before replacing it, so spotDialog refers to one dialog at a
     * time, which onPostExecute later dismisses.
     */
    private void showProgress() {

        if (spotDialog != null) {
            spotDialog.dismiss();
        }

        spotDialog = new SpotsDialog(mContext, R.style.Custom);
        spotDialog.show();
    }

    @SuppressLint("StaticFieldLeak")
    private class SaveDetails extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            showProgress();
        }


        /**
         * Reads the description EditText from the background thread, and the thread lint warning
         * is suppressed for it.
         */
        @SuppressLint("WrongThread")
        @Override
        protected String doInBackground(String... lurl) {

            try {

                // org.json drops a key when put is given null, so unloaded booking details or a
                // missing photo leave those keys out instead of sending null.
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("SlotDetailID", bookingID);
                jsonObject.put("Mstr_WOService_Id", mstr_WOService_Id);

                jsonObject.put("VehicleorLocationDetails", VehicleorLocationDetails);
                jsonObject.put("VehicleNo", VehicleNo);
                jsonObject.put("DriverName", DriverName);
                jsonObject.put("DriverPhoneNumber", DriverPhoneNumber);
                jsonObject.put("Comments", et_desc.getText().toString().trim());
                jsonObject.put("Status", statusID);
                jsonObject.put("userID", masdID);
                jsonObject.put("Mstr_Exception_Id", excepID);
                jsonObject.put("ExceptionDescription", exceptionText);
                jsonObject.put("DamagePhoto", encodedImage);
                // Fields this screen does not collect are sent as empty strings.
                jsonObject.put("Signature", "");
                jsonObject.put("Receiver_name", "");
                jsonObject.put("WarehouseLocation", "");
                jsonObject.put("StagingLocation", "");
                jsonObject.put("Weight", weight);
                jsonObject.put("CBM", volume);
                jsonObject.put("Qty", qty);
                jsonObject.put("isCompleted", false);

                // Posts with the stored token as a Bearer header; the response text is kept in
                // result and returned.
                result = JsonWebAPICall.PostJsonString(Global.Url + "TfcMobileFormSubmission", jsonObject, "Bearer " + TokenID);

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return result;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            // Dismisses the dialog that onPreExecute opened through showProgress.
            spotDialog.dismiss();


            // A null result means an exception occurred. The action only closes the snackbar, and
            // the user resubmits with the same button.
            if (aVoid == null) {
                Snackbar snackbar = Snackbar
                        .make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("try", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });

                // Changing message text color
                snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
                snackbar.show();
            } else {
                try {

                    Intent i=new Intent(mContext,WOHomeScreen.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the URL by plain concatenation without encoding, so a null id appears as "null" in
     * the query. The call runs asynchronously through Retrofit, whose callbacks run on the main
     * thread on Android and can therefore update views.
     */
    public void getBookingData(String bookingID) {

        try {
            AlertDialog spotsDialog2 = new SpotsDialog(mContext, R.style.Custom);
            String get_url = Global.Url + "GetBookedSlotDetails?SlotDetailID="+bookingID+"&UserId="+masdID;
            spotsDialog2.show();

            ApiInterface apiservice = ApiClient.getClient().create(ApiInterface.class);
            Call<ArrayList<BookingDatum>> call = apiservice.getBooking(get_url,"Bearer "+ TokenID);
            call.enqueue(new Callback<ArrayList<BookingDatum>>() {
                @Override
                public void onResponse(Call<ArrayList<BookingDatum>> call, Response<ArrayList<BookingDatum>> response) {

                    int statusCode = response.code();
                    // The dialog is dismissed before the status check, so it closes on both
                    // success and error codes.
                    spotsDialog2.dismiss();

                    // Only status 200 is read. The body must hold at least one element, because
                    // only element zero is used and an empty list or null body throws here.
                    if (statusCode == 200) {

                        ArrayList<BookingDatum> bookingData = response.body();

                        txt_service.setText(String.valueOf(bookingData.get(0).getServiceNumber()));
                        // String.valueOf turns a null object from a getter into the text "null",
                        // so such values are sent as that text rather than left out.
                        VehicleorLocationDetails=String.valueOf(bookingData.get(0).getVehicleorLocationDetails());
                        VehicleNo=String.valueOf(bookingData.get(0).getVehicleNo());
                        DriverName=String.valueOf(bookingData.get(0).getDriverName());
                        DriverPhoneNumber=String.valueOf(bookingData.get(0).getDriverPhoneNumber());


                        qty=String.valueOf(bookingData.get(0).getQuantity());
                        volume=String.valueOf(bookingData.get(0).getVolume());
                        weight=String.valueOf(bookingData.get(0).getWeight());

                    } else {
                        // On any status other than 200 the fields stay null, so a later submission
                        // leaves those keys out.
                        Toast.makeText(getApplicationContext(), "Something went Wrong !", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<BookingDatum>> call, Throwable t) {
                    spotsDialog2.dismiss();
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Unable to connect to the server. Please try again.", Snackbar.LENGTH_LONG)
                            .setAction("try", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });

                    // Changing message text color
                    snackbar.setActionTextColor(getResources().getColor(android.R.color.white));


                    snackbar.show();
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    /**
     * Filled by getBookingData and onActivityResult, and read by SaveDetails when building the
     * JSON.
     */
    String weight=null,volume=null,qty=null,encodedImage=null;
    /**
     * Shown when no network is active at start. Both buttons only close the dialog, and the
     * booking details are not fetched again.
     */
    private void show_message(){
        boolean test=false;
        UI_Message.confirm(
                mContext,
                "WIFI / 3G Switched Off",
                "Ok",
                "Cancel",
                test,
                which -> true);
    }
}
